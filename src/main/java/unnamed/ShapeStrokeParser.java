package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class ShapeStrokeParser {

  private static final JsonReader.Options innerNames = JsonReader.Options.of("", "");

  private static JsonReader.Options names =
      JsonReader.Options.of(
          "",
          "",
          "",
          "",
          "",
          "",
          "",
          "",
          "");

  private ShapeStrokeParser() {
  }

  static ShapeStroke parse(JsonReader reader, LottieComposition composition) throws IOException {
    String name = null;
    FloatKeyframeAnimation3 offset = null;
    IntegerKeyframeProvider color = null;
    OpacityValue opacity = null;
    FloatKeyframeAnimation3 width = null;
    ShapeStroke.LineCapType capType = null;
    ShapeStroke.LineJoinType joinType = null;
    float miterLimit = 0f;
    boolean hidden = false;

    List<FloatKeyframeAnimation3> lineDashPattern = new ArrayList<>();

    while (reader.f()) {
      switch (reader.o(names)) {
        case 0:
          name = reader.k();
          break;
        case 1:
          color = AnimatableValueParsers.parseScalarKeyframes(reader, composition);
          break;
        case 2:
          width = AnimatableValueParsers.parsePointKeyframes(reader, composition);
          break;
        case 3:
          opacity = AnimatableValueParsers.parseBooleanKeyframes(reader, composition);
          break;
        case 4:
          capType = ShapeStroke.LineCapType.values()[reader.i() - 1];
          break;
        case 5:
          joinType = ShapeStroke.LineJoinType.values()[reader.i() - 1];
          break;
        case 6:
          miterLimit = (float) reader.h();
          break;
        case 7:
          hidden = reader.g();
          break;
        case 8:
          reader.b();
          while (reader.f()) {

            String n = null;
            FloatKeyframeAnimation3 va = null;
            reader.c();
            while (reader.f()) {
              int i = reader.o(innerNames);
              if (i != 0) {
                if (i != 1) {
                  reader.p();
                  reader.q();
                } else {
                  va = AnimatableValueParsers.parsePointKeyframes(reader, composition);
                }
              } else {
                n = reader.k();
              }
            }
            reader.e();

            switch (n) {
              case "o":
                offset = va;
                break;
              case "d":
              case "g":
                composition.w(true);
                lineDashPattern.add(va);
                break;
            }

          }
          reader.d();

          if (lineDashPattern.size() == 1) {
            // If there is only 1 value then it is assumed to be the array size of 2 (and that both
            // values are the same.
            lineDashPattern.add(lineDashPattern.get(0));
          }
          break;
        default:
          reader.q();
      }
    }

    return new ShapeStroke(name, offset, lineDashPattern, color, opacity, width, capType, joinType,
        miterLimit, hidden);
  }
}
