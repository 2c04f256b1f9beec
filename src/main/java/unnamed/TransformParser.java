/*
 * Parses a Lottie transform from JSON. parse opens the outer object, hands the value of its one
 * recognised key to parseTransform and skips every other entry. parseTransform reads anchorPoint,
 * position, startOpacity and scale by their index in TRANSFORM_NAMES and builds a TransformModel
 * from them.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class TransformParser {
  private static JsonReader.Options NAMES = JsonReader.Options.of("");
  private static JsonReader.Options TRANSFORM_NAMES = JsonReader.Options.of("", "", "", "");

  private TransformParser() {}

  public static TransformModel parse(JsonReader reader, LottieComposition composition)
      throws IOException {
    reader.beginObject();

    TransformModel transform = null;

    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          transform = parseTransform(reader, composition);
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();

    // When the recognised key never appears, parse returns a default TransformModel, so the result
    // is never null.
    if (transform == null) {
      return new TransformModel();
    }

    return transform;
  }

  private static TransformModel parseTransform(JsonReader reader, LottieComposition composition)
      throws IOException {
    reader.beginObject();
    PointKeyframeAnimation anchorPoint = null;
    PointKeyframeAnimation position = null;
    FloatKeyframeAnimation3 startOpacity = null;
    ColorKeyframeAnimation scale = null;

    while (reader.hasNext()) {
      switch (reader.selectName(TRANSFORM_NAMES)) {
        case 0:
          anchorPoint = AnimatableValueParsers.parsePoint(reader, composition);
          break;
        case 1:
          position = AnimatableValueParsers.parsePoint(reader, composition);
          break;
        case 2:
          startOpacity = AnimatableValueParsers.parseFloat(reader, composition, false);
          break;
        case 3:
          scale = AnimatableValueParsers.parseScale(reader, composition);
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();

    // Passes null for every constructor slot except anchor point, position, scale and the final
    // startOpacity argument.
    return new TransformModel(anchorPoint, position, null, scale, null, null, null, null, startOpacity);
  }
}
