package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class ShapeGroupParser3 {

  static JsonReader.a NAMES = JsonReader.a.a("", "", "", "");

  private ShapeGroupParser3() {
  }

  static com.airbnb.lottie.model.content.k parse(JsonReader jsonReader, com.airbnb.lottie.f composition)
      throws IOException {
    String name = null;
    int hiddenInt = 0;
    AnimatableShapeValue shapePath = null;
    boolean hidden = false;

    while (jsonReader.f()) {
      switch (jsonReader.o(NAMES)) {
        case 0:
          name = jsonReader.k();
          break;
        case 1:
          hiddenInt = jsonReader.i();
          break;
        case 2:
          shapePath = AnimatableValueParsers.parseShapeKeyframes(jsonReader, composition);
          break;
        case 3:
          hidden = jsonReader.g();
          break;
        default:
          jsonReader.q();
      }
    }

    return new com.airbnb.lottie.model.content.k(name, hiddenInt, shapePath, hidden);
  }
}
