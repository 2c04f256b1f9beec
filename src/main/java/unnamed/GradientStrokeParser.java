/*
 * Reads a Lottie gradient-stroke object into a GradientStroke. It reuses
 * GradientFillParser.parseGradient for the gradient and AnimatableValueParsers for the animated
 * values. As with the fill parser, parse expects the reader to be inside the object already and
 * walks its keys until hasNext is false, skipping unknown ones. The "d" array is handled inline:
 * each entry names its role with "n", entries named "d" or "g" become dash-pattern lengths, and an
 * entry named "o" becomes the dash offset.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class GradientStrokeParser {
  /**
   * Key order fixes the case numbers in parse's switch; "d" at index 11 is the dash array.
   */
  private static final JsonReader.Options NAMES =
      JsonReader.Options.of("nm", "g", "o", "t", "s", "e", "w", "lc", "lj", "ml", "hd", "d");
  /**
   * Inside one dash entry, "n" names the entry's role and "v" holds its animatable length.
   */
  private static final JsonReader.Options DASH_NAMES = JsonReader.Options.of("n", "v");

  private GradientStrokeParser() {
  }

  static GradientStroke parse(JsonReader reader, LottieComposition composition) throws IOException {
    String name = null;
    GradientColorModel color = null;
    IntegerKeyframeProvider opacity = null;
    GradientType gradientType = null;
    PointKeyframeAnimation startPoint = null;
    PointKeyframeAnimation endPoint = null;
    FloatKeyframeAnimation3 width = null;
    ShapeStroke.LineCapType capType = null;
    ShapeStroke.LineJoinType joinType = null;
    // Kept when the JSON has no "ml"; lineDashPattern starts as an empty list rather than null.
    float miterLimit = 0f;
    boolean hidden = false;
    FloatKeyframeAnimation3 offset = null;
    List<FloatKeyframeAnimation3> lineDashPattern = new ArrayList<>();

    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          color = GradientFillParser.parseGradient(reader, composition);
          break;
        case 2:
          opacity = AnimatableValueParsers.parseInteger(reader, composition);
          break;
        case 3:
          gradientType = reader.nextInt() == 1 ? GradientType.LINEAR : GradientType.RADIAL;
          break;
        case 4:
          startPoint = AnimatableValueParsers.parsePoint(reader, composition);
          break;
        case 5:
          endPoint = AnimatableValueParsers.parsePoint(reader, composition);
          break;
        case 6:
          width = AnimatableValueParsers.parseFloat(reader, composition);
          break;
        case 7:
          // The JSON counts from 1, so 1 picks values()[0]. A 0, or a number past the enum's size,
          // throws ArrayIndexOutOfBoundsException.
          capType = ShapeStroke.LineCapType.values()[reader.nextInt() - 1];
          break;
        case 8:
          joinType = ShapeStroke.LineJoinType.values()[reader.nextInt() - 1];
          break;
        case 9:
          miterLimit = (float) reader.nextDouble();
          break;
        case 10:
          hidden = reader.nextBoolean();
          break;
        case 11:
          reader.beginArray();
          while (reader.hasNext()) {
            String n = null;
            FloatKeyframeAnimation3 value = null;
            reader.beginObject();
            while (reader.hasNext()) {
              switch (reader.selectName(DASH_NAMES)) {
                case 0:
                  n = reader.nextString();
                  break;
                case 1:
                  value = AnimatableValueParsers.parseFloat(reader, composition);
                  break;
                default:
                  reader.skipName();
                  reader.skipValue();
              }
            }
            reader.endObject();
            // An entry is classified only after its whole object is read, because "n" and "v" may
            // come in either order. Entries with any other name are dropped.
            if ("o".equals(n)) {
              offset = value;
            } else if ("d".equals(n) || "g".equals(n)) {
              // Flags the composition as soon as one dash or gap length is found.
              composition.setHasDashPattern(true);
              lineDashPattern.add(value);
            }
          }
          reader.endArray();
          if (lineDashPattern.size() == 1) {
            // One value stands for a dash and a gap of the same length.
            lineDashPattern.add(lineDashPattern.get(0));
          }
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }

    return new GradientStroke(name, gradientType, color, opacity, startPoint, endPoint, width, capType,
        joinType, miterLimit, lineDashPattern, offset, hidden);
  }
}
