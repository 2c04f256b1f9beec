package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class FillParser {
  private static JsonReader.Options NAMES = JsonReader.Options.of(
      "", "", "", "", ""
  );

  private FillParser() {}

  static com.airbnb.lottie.model.content.f parse(JsonReader reader, LottieComposition composition)
      throws IOException {
    String name = null;

    AnimatableValue<PointF, PointF> position = null;
    AnimatableColorValue color = null;
    AnimatableFloatValue floatValue = null;
    boolean hidden = false;

    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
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
          hidden = reader.nextBoolean();
          break;
        default:
          reader.skipValue();
      }
    }
    return new com.airbnb.lottie.model.content.f(name, position, color, floatValue, hidden);
  }
}
