/*
 * Parses one stroke object from a Lottie JSON stream into a StrokeShape, delegating animated
 * values to AnimatableValueParsers. Dash array entries are sorted into an offset or pattern
 * values. The composition is flagged as having a dash pattern once any pattern entry appears.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class ShapeStrokeParser {

  /**
   * Keys of each dash array entry: index 0 holds its kind, index 1 its animated value.
   */
  private static final JsonReader.Options innerNames = JsonReader.Options.of("", "");

  /**
   * Each key's position in this list is the case number in parse's switch, so the order must
   * match.
   */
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

  static StrokeShape parse(JsonReader reader, LottieComposition composition) throws IOException {
    String name = null;
    FloatKeyframeAnimation3 offset = null;
    OpacityValue color = null;
    IntegerKeyframeProvider opacity = null;
    FloatKeyframeAnimation3 width = null;
    ShapeStroke.LineCapType capType = null;
    ShapeStroke.LineJoinType joinType = null;
    // Fields absent from the JSON keep these defaults, and the object fields stay null.
    float miterLimit = 0f;
    boolean hidden = false;

    List<FloatKeyframeAnimation3> lineDashPattern = new ArrayList<>();

    while (reader.hasNext()) {
      switch (reader.selectName(names)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          color = AnimatableValueParsers.parseColor(reader, composition);
          break;
        case 2:
          width = AnimatableValueParsers.parseFloat(reader, composition);
          break;
        case 3:
          opacity = AnimatableValueParsers.parseInteger(reader, composition);
          break;
        case 4:
          // JSON values are 1-based, so 1 maps to the first enum constant. A value of 0 or one
          // past the enum size throws ArrayIndexOutOfBoundsException.
          capType = ShapeStroke.LineCapType.values()[reader.nextInt() - 1];
          break;
        case 5:
          joinType = ShapeStroke.LineJoinType.values()[reader.nextInt() - 1];
          break;
        case 6:
          miterLimit = (float) reader.nextDouble();
          break;
        case 7:
          hidden = reader.nextBoolean();
          break;
        case 8:
          reader.beginArray();
          while (reader.hasNext()) {

            String n = null;
            FloatKeyframeAnimation3 value = null;
            reader.beginObject();
            while (reader.hasNext()) {
              // Unknown keys inside an entry are skipped together with their values.
              int i = reader.selectName(innerNames);
              if (i != 0) {
                if (i != 1) {
                  reader.skipName();
                  reader.skipValue();
                } else {
                  value = AnimatableValueParsers.parseFloat(reader, composition);
                }
              } else {
                n = reader.nextString();
              }
            }
            reader.endObject();

            switch (n) {
              // An "o" entry becomes the offset, and "d" and "g" entries are appended to the
              // pattern in array order; entries of any other kind are dropped.
              case "o":
                offset = value;
                break;
              case "d":
              case "g":
                composition.setHasDashPattern(true);
                lineDashPattern.add(value);
                break;
            }

          }
          reader.endArray();

          // The same keyframe object then fills both slots.
          if (lineDashPattern.size() == 1) {
            // If there is only 1 value then it is assumed to be the array size of 2 (and that both
            // values are the same.
            lineDashPattern.add(lineDashPattern.get(0));
          }
          break;
        default:
          // Keys not in the names list are skipped along with their whole value.
          reader.skipValue();
      }
    }

    return new StrokeShape(name, offset, lineDashPattern, color, opacity, width, capType, joinType,
        miterLimit, hidden);
  }
}
