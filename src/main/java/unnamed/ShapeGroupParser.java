/*
 * Reads one JSON object into a CircleShape, mapping the five keys in NAMES by index to name,
 * position keyframes, size, reversed and hidden; unknown keys are skipped. The caller's hdInt sets
 * the initial hidden state, and a hidden field inside the object overrides it.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class ShapeGroupParser {

    private static JsonReader.Options NAMES = JsonReader.Options.of("", "", "", "", "");

    private ShapeGroupParser() {
    }

    static CircleShape parseShapeGroup(JsonReader reader, LottieComposition composition, int hdInt) throws IOException {
        String name = null;
        KeyframeList<PointF, PointF> position = null;
        PointKeyframeAnimation size = null;
        // Hidden only when the value is 3: hdInt 3 gives true, while 2 gives false.
        boolean hidden = hdInt == 3;
        boolean reversed = false;

        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    position = PathKeyframeParser.parse(reader, composition);
                    break;
                case 2:
                    size = AnimatableValueParsers.parsePoint(reader, composition);
                    break;
                case 3:
                    reversed = reader.nextBoolean();
                    break;
                case 4:
                    hidden = reader.nextInt() == 3;
                    break;
                default:
                    // The continue here behaves like a break, because nothing follows the switch
                    // inside the loop.
                    reader.skipName();
                    reader.skipValue();
                    continue;
            }
        }
        return new CircleShape(name, position, size, hidden, reversed);
    }
}
