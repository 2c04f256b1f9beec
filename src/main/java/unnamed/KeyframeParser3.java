/*
 * Parses one path keyframe from Lottie JSON: an object token means an animated keyframe, any other
 * token a static value. Points are scaled by screen density, and the result is wrapped as a
 * PathKeyframe.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.Utils;

import java.io.IOException;

class KeyframeParser3 {

    private KeyframeParser3() {
    }

    static PathKeyframe parseKeyframe(JsonReader reader, com.airbnb.lottie.LottieComposition composition) throws IOException {
        boolean animated = reader.peek() == JsonReader.Token.BEGIN_OBJECT;

        Keyframe keyframe = KeyframeParser.parseKeyframe(reader, composition, Utils.dpScale(), PointParser.INSTANCE, animated);
        return new PathKeyframe(composition, keyframe);
    }
}
