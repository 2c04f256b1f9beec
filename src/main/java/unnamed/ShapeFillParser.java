/*
 * Reads a shape fill from the keys of a Lottie JSON object the caller has opened and builds this
 * package's ShapeFill from them.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class ShapeFillParser {
  /**
   * Key positions match the switch cases: 0 is the name, 1 the colour, 2 the opacity, 3 the fill
   * rule and 4 the hidden flag.
   */
  private static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "c", "o", "r", "hd");

  private ShapeFillParser() {
  }

  static ShapeFill parse(JsonReader reader, LottieComposition composition) throws IOException {
    String name = null;
    OpacityValue color = null;
    IntegerKeyframeProvider opacity = null;
    // Starting at 1 makes a missing "r" key give a winding fill.
    int fillTypeInt = 1;
    boolean hidden = false;

    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          color = AnimatableValueParsers.parseColor(reader, composition);
          break;
        case 2:
          opacity = AnimatableValueParsers.parseInteger(reader, composition);
          break;
        case 3:
          fillTypeInt = reader.nextInt();
          break;
        case 4:
          hidden = reader.nextBoolean();
          break;
        default:
          // Unknown keys are skipped along with their values.
          reader.skipName();
          reader.skipValue();
      }
    }

    // Only the code 1 maps to WINDING; any other code, 2 for example, gives EVEN_ODD.
    Path.FillType fillType = fillTypeInt == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD;
    return new ShapeFill(name, fillType, color, opacity, hidden);
  }
}
