/*
 * Parses one shape object from a Lottie shapes array. It reads keys until it finds the type, then
 * dispatches to the parser for that type, which consumes the rest of the object from the same
 * reader. Fields left unread are skipped here and the object is closed, so each type parser must
 * leave the reader inside that object. ShapeGroupParser2 calls this method for every item of a
 * group, so nested groups are parsed by recursion.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.parser.AnimatableTransformParser;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.Logger;

import java.io.IOException;

class ShapeContentParser {
  /**
   * Index 0 is the type key and index 1 the integer read into hdInt, matching the cases of the
   * switch below.
   */
  private static JsonReader.Options NAMES = JsonReader.Options.of("", "");

  private ShapeContentParser() {
  }

  /**
   * Reads the shape type and hands the rest of the object to the parser for that type.
   * Returns null when the object has no type.
   */
  @Nullable
  static com.airbnb.lottie.model.content.ContentModel parseShape(
      JsonReader reader,
      com.airbnb.lottie.LottieComposition composition) throws IOException {

    String type = null;
    // Keeps the default 2 unless that integer field appears before the type; the value is passed
    // only to the "el" parser.
    int hdInt = 2;
    reader.beginObject();
    // Stop at the type; the matching parser reads the remaining fields.
    typeLoop:
    while (reader.hasNext()) {
      // Because the loop stops at the type, fields after it are never seen here; for example, an
      // integer field placed after the type leaves hdInt at 2.
      switch (reader.selectName(NAMES)) {
        case 0:
          type = reader.nextString();
          break typeLoop;
        case 1:
          hdInt = reader.nextInt();
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }

    if (type == null) {
      return null;
    }

    com.airbnb.lottie.model.content.ContentModel newShape = null;
    switch (type) {
      case "fl":
        newShape = ShapeFillParser.parse(reader, composition);
        break;
      case "gs":
        newShape = GradientStrokeParser.parse(reader, composition);
        break;
      case "tr":
        newShape = AnimatableTransformParser.parse(reader, composition);
        break;
      case "gf":
        newShape = GradientFillParser.parseGradientFill(reader, composition);
        break;
      case "gr":
        newShape = ShapeGroupParser2.parseGroup(reader, composition);
        break;
      case "sr":
        newShape = PolystarShapeParser.parse(reader, composition);
        break;
      case "tm":
        newShape = ShapeTrimPathParser.parse(reader, composition);
        break;
      case "rp":
        newShape = RepeaterParser.parse(reader, composition);
        break;
      case "rc":
        newShape = FillParser.parse(reader, composition);
        break;
      case "st":
        newShape = ShapeStrokeParser.parse(reader, composition);
        break;
      case "el":
        newShape = ShapeGroupParser.parseShapeGroup(reader, composition, hdInt);
        break;
      case "sh":
        newShape = ShapeGroupParser3.parse(reader, composition);
        break;
      case "mm":
        newShape = MergePathsParser.parse(reader);
        // Merge paths are still parsed, and the warning is recorded on the composition so callers
        // can tell the feature is in use.
        composition.addWarning("Animation contains merge paths. Merge paths are only supported on KitKat+ and must be manually enabled by calling enableMergePathsForKitKatAndAbove().");
        break;
      // Unknown types leave newShape null, and the loop below skips the whole rest of the object.
      default:
          Logger.warning("Unknown shape type " + type);
    }

    // Skips whatever the chosen parser did not read, so the reader ends after this object before
    // it is closed.
    while (reader.hasNext()) {
      reader.skipValue();
    }
    reader.endObject();

    return newShape;
  }
}
