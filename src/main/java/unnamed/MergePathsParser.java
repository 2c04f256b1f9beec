package unnamed;

import com.airbnb.lottie.model.content.MergePaths;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class MergePathsParser {
     static MergePaths parse(JsonReader reader) throws IOException {
        String name = null;
        MergePaths.MergePathsMode mode = null;
        boolean hidden = false;

        while(reader.f()) {
            switch(reader.o(KEYS)) {
            case 0:
                name = reader.k();
                break;
            case 1:
                int modeInt = reader.i();
                mode = MergePaths.MergePathsMode.forId(modeInt);
                break;
            case 2:
                hidden = reader.g();
                break;
            default:
                reader.p();
                reader.q();
            }
        }

        return new MergePaths(name, mode, hidden);
    }

    private MergePathsParser() {
    }

    private static final JsonReader.a KEYS = JsonReader.a.a("", "", "");
}
