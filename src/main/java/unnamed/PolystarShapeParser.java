/*
 * Reads a polystar shape from the keys of a Lottie JSON object already opened by the caller and
 * builds the library's PolystarShape from them.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.PolystarShape;
import com.airbnb.lottie.parser.AnimatablePathValueParser;
import com.airbnb.lottie.parser.AnimatableValueParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class PolystarShapeParser {
  /**
   * The position of each key here is the case number that selectName returns in parse.
   */
  private static final JsonReader.Options NAMES =
      JsonReader.Options.of("nm", "sy", "pt", "p", "r", "or", "os", "ir", "is", "hd");
  private static final JsonReader.Options POSITION_NAMES = JsonReader.Options.of("k");

  private PolystarShapeParser() {
  }

  /**
   * Each value stays null, and hidden stays false, when its key is absent, and PolystarShape
   * receives it that way.
   */
  static PolystarShape parse(JsonReader reader, LottieComposition composition) throws IOException {
    String name = null;
    PolystarShape.Type type = null;
    AnimatableFloatValue points = null;
    AnimatableValue<PointF, PointF> position = null;
    AnimatableFloatValue rotation = null;
    AnimatableFloatValue outerRadius = null;
    AnimatableFloatValue outerRoundedness = null;
    AnimatableFloatValue innerRadius = null;
    AnimatableFloatValue innerRoundedness = null;
    boolean hidden = false;

    while (reader.hasNext()) {
      // An unknown key yields -1 and falls to the default branch, which skips both the name and
      // its value.
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          type = PolystarShape.Type.forValue(reader.nextInt());
          break;
        case 2:
          // The false flag reads the points count unscaled; rotation and the two roundness values
          // are read the same way.
          points = AnimatableValueParser.parseFloat(reader, composition, false);
          break;
        case 3:
          // The position's value or keyframes stand under "k".
          reader.beginObject();
          while (reader.hasNext()) {
            if (reader.selectName(POSITION_NAMES) == 0) {
              position = AnimatablePathValueParser.parse(reader, composition);
            } else {
              // Every key other than "k" is skipped along with its value.
              reader.skipName();
              reader.skipValue();
            }
          }
          // Closing the object returns the reader to the outer key loop.
          reader.endObject();
          break;
        case 4:
          rotation = AnimatableValueParser.parseFloat(reader, composition, false);
          break;
        case 5:
          // The two-argument overload scales by screen density, so the outer and inner radii come
          // out in device units while the other floats do not.
          outerRadius = AnimatableValueParser.parseFloat(reader, composition);
          break;
        case 6:
          outerRoundedness = AnimatableValueParser.parseFloat(reader, composition, false);
          break;
        case 7:
          innerRadius = AnimatableValueParser.parseFloat(reader, composition);
          break;
        case 8:
          innerRoundedness = AnimatableValueParser.parseFloat(reader, composition, false);
          break;
        case 9:
          hidden = reader.nextBoolean();
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }

    // The constructor takes the inner radius and roundness before the outer ones, which is the
    // reverse of the order in which they are read.
    return new PolystarShape(name, type, points, position, rotation, innerRadius, outerRadius,
        innerRoundedness, outerRoundedness, hidden);
  }
}
