/*
 * Reads the fields of one JSON object into a MergePaths: a name string, an integer mode mapped
 * through forId, and a hidden flag. The caller must already be inside the object, because this
 * method neither begins nor ends it.
 */
package unnamed;

import com.airbnb.lottie.model.content.MergePaths;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class MergePathsParser {
     static MergePaths parse(JsonReader reader) throws IOException {
        String name = null;
        MergePaths.MergePathsMode mode = null;
        // These defaults stand when a key is absent: name null, mode null, hidden false.
        boolean hidden = false;

        while(reader.hasNext()) {
            // selectName returns the index of the matched key in KEYS. An unmatched key falls to
            // default, which skips both its name and its value.
            switch(reader.selectName(KEYS)) {
            case 0:
                name = reader.nextString();
                break;
            case 1:
                int modeInt = reader.nextInt();
                mode = MergePaths.MergePathsMode.forId(modeInt);
                break;
            case 2:
                hidden = reader.nextBoolean();
                break;
            default:
                reader.skipName();
                reader.skipValue();
            }
        }

        return new MergePaths(name, mode, hidden);
    }

    private MergePathsParser() {
    }

    private static final JsonReader.Options KEYS = JsonReader.Options.of("", "", "");
}
