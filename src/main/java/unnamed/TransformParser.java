package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class TransformParser {
  private static JsonReader.a NAMES = JsonReader.a.a("");
  private static JsonReader.a TRANSFORM_NAMES = JsonReader.a.a("", "", "", "");

  private TransformParser() {}

  public static TransformModel parse(JsonReader reader, com.airbnb.lottie.f composition)
      throws IOException {
    reader.c();

    TransformModel anchorPoint = null;

    while (reader.f()) {
      switch (reader.o(NAMES)) {
        case 0:
          anchorPoint = parseTransform(reader, composition);
          break;
        default:
          reader.p();
          reader.q();
      }
    }
    reader.e();

    if (anchorPoint == null) {
      return new TransformModel(null, null, null, null);
    }

    return anchorPoint;
  }

  private static TransformModel parseTransform(JsonReader reader, com.airbnb.lottie.f composition)
      throws IOException {
    reader.c();
    IntegerKeyframeProvider anchorPoint = null;
    IntegerKeyframeProvider position = null;
    AnimatableFloatValue startOpacity = null;
    AnimatableFloatValue scale = null;

    while (reader.f()) {
      switch (reader.o(TRANSFORM_NAMES)) {
        case 0:
          anchorPoint = AnimatableValueParser.parseInteger(reader, composition);
          break;
        case 1:
          position = AnimatableValueParser.parseInteger(reader, composition);
          break;
        case 2:
          startOpacity = AnimatableValueParser.parseFloat(reader, composition);
          break;
        case 3:
          scale = AnimatableValueParser.parseFloat(reader, composition);
          break;
        default:
          reader.p();
          reader.q();
      }
    }
    reader.e();

    return new TransformModel(anchorPoint, position, startOpacity, scale);
  }
}
