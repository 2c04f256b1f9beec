/*
 * Reads a trim path from the keys of a Lottie JSON object the caller has opened and builds the
 * library's ShapeTrimPath.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.parser.AnimatableValueParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class ShapeTrimPathParser {
  /**
   * Here the order differs from the other parsers: 0 is the start, 1 the end, 2 the offset, 3 the
   * name, 4 the type and 5 the hidden flag.
   */
  private static final JsonReader.Options NAMES = JsonReader.Options.of("s", "e", "o", "nm", "m", "hd");

  private ShapeTrimPathParser() {
  }

  static ShapeTrimPath parse(JsonReader reader, LottieComposition composition) throws IOException {
    String name = null;
    // The type stays null when there is no "m" key.
    ShapeTrimPath.Type type = null;
    AnimatableFloatValue start = null;
    AnimatableFloatValue end = null;
    AnimatableFloatValue offset = null;
    boolean hidden = false;

    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          // The start, end and offset are all read without density scaling.
          start = AnimatableValueParser.parseFloat(reader, composition, false);
          break;
        case 1:
          end = AnimatableValueParser.parseFloat(reader, composition, false);
          break;
        case 2:
          offset = AnimatableValueParser.parseFloat(reader, composition, false);
          break;
        case 3:
          name = reader.nextString();
          break;
        case 4:
          // The numeric "m" code is turned into a type by the library's forId.
          type = ShapeTrimPath.Type.forId(reader.nextInt());
          break;
        case 5:
          hidden = reader.nextBoolean();
          break;
        default:
          // Unknown keys are skipped along with their values.
          reader.skipName();
          reader.skipValue();
      }
    }

    // The constructor takes the name and type first, followed by start, end and offset.
    return new ShapeTrimPath(name, type, start, end, offset, hidden);
  }
}
