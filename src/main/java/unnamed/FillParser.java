package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class FillParser {
  private static JsonReader.a NAMES = JsonReader.a.a(
      "", "", "", "", ""
  );

  private FillParser() {}

  static com.airbnb.lottie.model.content.f parse(JsonReader reader, com.airbnb.lottie.f composition)
      throws IOException {
    String name = null;

    AnimatableValue<PointF, PointF> position = null;
    AnimatableColorValue color = null;
    AnimatableFloatValue floatValue = null;
    boolean hidden = false;

    while (reader.f()) {
      switch (reader.o(NAMES)) {
        case 0:
          name = reader.k();
          break;
        case 1:
          position = PathKeyframeParser.parsePoints(reader, composition);
          break;
        case 2:
          color = AnimatableValueParser.parseColor(reader, composition);
          break;
        case 3:
          floatValue = AnimatableValueParser.parseFloat(reader, composition);
          break;
        case 4:
          hidden = reader.g();
          break;
        default:
          reader.q();
      }
    }
    return new com.airbnb.lottie.model.content.f(name, position, color, floatValue, hidden);
  }
}
