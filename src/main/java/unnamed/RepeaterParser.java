/*
 * Reads a repeater from the keys of a Lottie JSON object the caller has opened, and returns the
 * library's Repeater type.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.model.content.Repeater;
import com.airbnb.lottie.parser.AnimatableTransformParser;
import com.airbnb.lottie.parser.AnimatableValueParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class RepeaterParser {
  /**
   * Key positions match the switch cases: 0 is the name, 1 the copies, 2 the offset, 3 the
   * transform and 4 the hidden flag.
   */
  private static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "c", "o", "tr", "hd");

  private RepeaterParser() {
  }

  /**
   * Keys that are absent leave their values null, or hidden false.
   */
  static Repeater parse(JsonReader reader, LottieComposition composition) throws IOException {
    String name = null;
    AnimatableFloatValue copies = null;
    AnimatableFloatValue offset = null;
    AnimatableTransform transform = null;
    boolean hidden = false;

    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          // The copies and offset values are read without density scaling.
          copies = AnimatableValueParser.parseFloat(reader, composition, false);
          break;
        case 2:
          offset = AnimatableValueParser.parseFloat(reader, composition, false);
          break;
        case 3:
          transform = AnimatableTransformParser.parse(reader, composition);
          break;
        case 4:
          hidden = reader.nextBoolean();
          break;
        default:
          reader.skipName();
          // Unknown keys are skipped along with their values, so new fields in the JSON do not
          // break parsing.
          reader.skipValue();
      }
    }

    // The single-type import of com.airbnb.lottie.model.content.Repeater takes precedence over
    // this package's Repeater, so this builds the library class.
    return new Repeater(name, copies, offset, transform, hidden);
  }
}
