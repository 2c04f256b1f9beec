package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class KeyframeParser3 {

    private KeyframeParser3() {
    }

    static PathKeyframe parseKeyframe(JsonReader reader, com.airbnb.lottie.f composition) throws IOException {
        boolean caperizeBug = reader.peek() == JsonReader.Token.BEGIN_OBJECT;

        Keyframe keyframe = KeyframeParser.parseKeyframe(reader, composition, PathUtils.getFrameRate(), LottieDefaults.LINEAR_INTERPOLATOR, caperizeBug);
        return new PathKeyframe(composition, keyframe);
    }
}
