/*
 * Reads one shape object from Lottie JSON into a RectangleShape. Each key is dispatched by its
 * index in NAMES, and unknown keys are skipped.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class FillParser {
  private static JsonReader.Options NAMES = JsonReader.Options.of(
      "", "", "", "", ""
  );

  private FillParser() {}

  /**
   * Keys may come in any order. Absent keys leave name, position, color and floatValue null and
   * hidden false. The reader must already be inside the object, because this loop neither begins
   * nor ends it.
   */
  static RectangleShape parse(JsonReader reader, LottieComposition composition)
      throws IOException {
    String name = null;

    KeyframeList<PointF, PointF> position = null;
    OpacityValue color = null;
    FloatKeyframeAnimation3 floatValue = null;
    boolean hidden = false;

    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          position = PathKeyframeParser.parse(reader, composition);
          break;
        case 2:
          color = AnimatableValueParsers.parseColor(reader, composition);
          break;
        case 3:
          floatValue = AnimatableValueParsers.parseFloat(reader, composition);
          break;
        case 4:
          hidden = reader.nextBoolean();
          break;
        default:
          reader.skipValue();
      }
    }
    return new RectangleShape(name, position, color, floatValue, hidden);
  }
}
