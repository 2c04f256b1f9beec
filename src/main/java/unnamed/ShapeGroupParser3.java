/*
 * Reads the fields of one shape-path JSON object into a ShapePath, with the path geometry parsed
 * by AnimatableValueParsers.parseShapeData.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class ShapeGroupParser3 {

  static JsonReader.Options NAMES = JsonReader.Options.of("", "", "", "");

  private ShapeGroupParser3() {
  }

  /**
   * Never calls beginObject or endObject, so the caller must have opened the object and must close
   * it afterwards; absent keys leave name and shapePath null, index 0 and hidden false.
   */
  static ShapePath parse(JsonReader jsonReader, LottieComposition composition)
      throws IOException {
    String name = null;
    int index = 0;
    ShapePathValue shapePath = null;
    boolean hidden = false;

    while (jsonReader.hasNext()) {
      switch (jsonReader.selectName(NAMES)) {
        case 0:
          name = jsonReader.nextString();
          break;
        case 1:
          index = jsonReader.nextInt();
          break;
        case 2:
          shapePath = AnimatableValueParsers.parseShapeData(jsonReader, composition);
          break;
        case 3:
          hidden = jsonReader.nextBoolean();
          break;
        default:
          jsonReader.skipValue();
      }
    }

    return new ShapePath(name, index, shapePath, hidden);
  }
}
