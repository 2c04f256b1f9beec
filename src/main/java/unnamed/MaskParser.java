/*
 * Reads one Lottie mask object from a JSON stream and builds a Mask from it. Keys may come in any
 * order. The mode letter selects add, subtract, none or intersect; "pt" parses the animated shape
 * path, "o" the animated opacity and "inv" the inverted flag. Other keys are skipped. Fields
 * missing from the JSON reach the Mask constructor as null or false.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.Logger;

import java.io.IOException;

class MaskParser {
  private MaskParser() {}

  static Mask parse(JsonReader reader, LottieComposition composition) throws IOException {
    reader.beginObject();

    Mask.MaskMode mode = null;
    IntegerKeyframeProvider opacity = null;
    ShapePathValue maskPath = null;
    boolean inverted = false;

    while (reader.hasNext()) {
      switch (reader.nextName()) {
        case "mode":
          String maskMode = reader.nextString();
          switch (maskMode) {
            case "a":
              mode = Mask.MaskMode.MASK_MODE_ADD;
              break;
            case "s":
              mode = Mask.MaskMode.MASK_MODE_SUBTRACT;
              break;
            case "n":
              mode = Mask.MaskMode.MASK_MODE_NONE;
              break;
            // Intersect keeps its own mode, but the composition records a warning that it is drawn
            // like add.
            case "i":
              composition.addWarning(
                  "Animation contains intersect masks. They are not supported but will be treated" +
                      " like add masks.");
              mode = Mask.MaskMode.MASK_MODE_INTERSECT;
              break;
            // An unknown letter falls back to add and is logged, so the parse does not fail.
            default:
              Logger.warning("Unknown mask mode " + maskMode + ". Defaulting to Add.");
              mode = Mask.MaskMode.MASK_MODE_ADD;
          }
          break;
        case "pt":
          maskPath = AnimatableValueParsers.parseShapeData(reader, composition);
          break;
        case "o":
          opacity = AnimatableValueParsers.parseInteger(reader, composition);
          break;
        case "inv":
          inverted = reader.nextBoolean();
          break;
        default:
          // Skipping an unknown value keeps the reader positioned at the next name.
          reader.skipValue();
      }
    }

    reader.endObject();

    return new Mask(mode, maskPath, opacity, inverted);
  }
}
