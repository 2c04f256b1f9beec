/*
 * Builds a point animation from either an array of keyframes or a single static point.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Reads a position: a list of path keyframes, or one fixed point. */
class PathKeyframeParser {
  private PathKeyframeParser() {
  }

  static PointKeyframeAnimation parse(JsonReader reader, LottieComposition composition) throws IOException {
    List<Keyframe<PointF>> keyframes = new ArrayList<>();
    // Only an array means keyframes; any other token is read as one fixed point.
    if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
      reader.beginArray();
      while (reader.hasNext()) {
        keyframes.add(KeyframeParser3.parseKeyframe(reader, composition));
      }
      reader.endArray();
      // This runs only after every keyframe is read, because it works on the whole list.
      KeyframeParser2.setEndFrames(keyframes);
    } else {
      // The fixed point is scaled by the screen density factor.
      keyframes.add(new Keyframe<>(FloatListParser.parsePoint(reader, Utils.dpScale())));
    }
    return new PointKeyframeAnimation(keyframes);
  }
}
