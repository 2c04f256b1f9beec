/*
 * Turns one Lottie animatable-property object into keyframes, handing each keyframe to
 * KeyframeParser.parseKeyframe and then linking neighbours in setEndFrames. The "k" value may be
 * one plain value, a number array holding one plain value, or an array of keyframe objects; only
 * the last form is parsed as animated. A string in place of the object is an expression: it adds a
 * warning and yields an empty list.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Reads an animatable property {"k": value | [keyframe, ...]} into its keyframes. */
class KeyframeParser2 {
  private static final JsonReader.Options NAMES = JsonReader.Options.of("k");

  private KeyframeParser2() {
  }

  static <T> List<Keyframe<T>> parse(JsonReader reader, LottieComposition composition, float scale,
      ValueParser<T> valueParser) throws IOException {
    List<Keyframe<T>> keyframes = new ArrayList<>();
    if (reader.peek() == JsonReader.Token.STRING) {
      composition.addWarning("Lottie doesn't support expressions.");
      return keyframes;
    }
    reader.beginObject();
    while (reader.hasNext()) {
      if (reader.selectName(NAMES) != 0) {
        reader.skipName();
        reader.skipValue();
        continue;
      }
      if (reader.peek() != JsonReader.Token.BEGIN_ARRAY) {
        keyframes.add(KeyframeParser.parseKeyframe(reader, composition, scale, valueParser, false));
        continue;
      }
      reader.beginArray();
      if (reader.peek() == JsonReader.Token.NUMBER) {
        // A plain value written as a number list, e.g. a point [x, y].
        keyframes.add(KeyframeParser.parseKeyframe(reader, composition, scale, valueParser, false));
      } else {
        while (reader.hasNext()) {
          keyframes.add(KeyframeParser.parseKeyframe(reader, composition, scale, valueParser, true));
        }
      }
      reader.endArray();
    }
    reader.endObject();
    setEndFrames(keyframes);
    return keyframes;
  }

  /** Each keyframe ends where the next one starts; an unfinished last keyframe is dropped. */
  static <T> void setEndFrames(List<Keyframe<T>> keyframes) {
    // Stops one short of the end so every keyframe has a successor. For example, keyframes
    // starting at 0, 10 and 20 get end frames 10 and 20, and the last keeps its own.
    for (int i = 0; i < keyframes.size() - 1; i++) {
      Keyframe<T> keyframe = keyframes.get(i);
      Keyframe<T> next = keyframes.get(i + 1);
      keyframe.endFrame = next.startFrame;
      // A keyframe with no end value of its own takes the next one's start value, so it
      // interpolates toward it.
      if (keyframe.endValue == null && next.startValue != null) {
        keyframe.endValue = next.startValue;
      }
    }
    Keyframe<T> last = keyframes.isEmpty() ? null : keyframes.get(keyframes.size() - 1);
    // A lone keyframe is kept even when it is incomplete, because it is the property's only value.
    if (last != null && keyframes.size() > 1 && (last.startValue == null || last.endValue == null)) {
      keyframes.remove(last);
    }
  }
}
