/*
 * Reads the fields of a shape group whose object ShapeContentParser has already opened and
 * identified by type. The fields are a name, a hidden flag and an array of items, each item parsed
 * by ShapeContentParser.parseShape. Items that parse to null are dropped, and the object is left
 * open for the caller to close.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class ShapeGroupParser2 {
  private static JsonReader.Options NAMES =
      JsonReader.Options.of("", "", "");

  private ShapeGroupParser2() {
  }

  static com.airbnb.lottie.model.content.ShapeGroup parseGroup(
      JsonReader reader,
      com.airbnb.lottie.LottieComposition composition) throws IOException {
    String name = null;
    List<com.airbnb.lottie.model.content.ContentModel> items = new ArrayList<>();
    boolean hidden = false;

    // A missing name stays null, a missing flag stays false, and other keys are skipped.
    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          hidden = reader.nextBoolean();
          break;
        case 2:
          reader.beginArray();
          while (reader.hasNext()) {
            com.airbnb.lottie.model.content.ContentModel item = ShapeContentParser.parseShape(reader, composition);
            if (item != null) {
              items.add(item);
            }
          }
          reader.endArray();
          break;
        default:
          reader.skipValue();
      }
    }

    return new com.airbnb.lottie.model.content.ShapeGroup(name, items, hidden);
  }

}
