/*
 * Reads a Lottie gradient-fill object into a GradientFill, one key at a time, and skips unknown
 * keys. parseGradientFill expects the reader to be inside the object already and never calls
 * beginObject or endObject. parseGradient opens and closes the nested gradient object itself, and
 * GradientStrokeParser reuses it. When a key repeats, its later value overwrites the earlier one.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class GradientFillParser {
  /**
   * Each key's index is the case label it hits in parseGradientFill's switch, so reordering the
   * keys changes which field each value lands in.
   */
  private static final JsonReader.Options NAMES =
      JsonReader.Options.of("nm", "g", "o", "t", "s", "e", "r", "hd");
  private static final JsonReader.Options GRADIENT_NAMES = JsonReader.Options.of("p", "k");

  private GradientFillParser() {
  }

  static GradientFill parseGradientFill(JsonReader reader, LottieComposition composition)
      throws IOException {
    String name = null;
    GradientColorModel color = null;
    IntegerKeyframeProvider opacity = null;
    GradientType gradientType = null;
    PointKeyframeAnimation startPoint = null;
    PointKeyframeAnimation endPoint = null;
    // These defaults stand when the JSON omits "r" or "hd"; every other local stays null if its
    // key is missing.
    Path.FillType fillType = Path.FillType.WINDING;
    boolean hidden = false;

    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          color = parseGradient(reader, composition);
          break;
        case 2:
          opacity = AnimatableValueParsers.parseInteger(reader, composition);
          break;
        case 3:
          // Type 1 gives LINEAR; any other number, such as 2, gives RADIAL.
          gradientType = reader.nextInt() == 1 ? GradientType.LINEAR : GradientType.RADIAL;
          break;
        case 4:
          startPoint = AnimatableValueParsers.parsePoint(reader, composition);
          break;
        case 5:
          endPoint = AnimatableValueParsers.parsePoint(reader, composition);
          break;
        case 6:
          // 1 gives WINDING; any other number, such as 2, gives EVEN_ODD.
          fillType = reader.nextInt() == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD;
          break;
        case 7:
          hidden = reader.nextBoolean();
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }

    return new GradientFill(name, gradientType, fillType, color, opacity, startPoint, endPoint, hidden);
  }

  /** Reads a gradient object: the number of colour stops, then their keyframes. */
  static GradientColorModel parseGradient(JsonReader reader, LottieComposition composition)
      throws IOException {
    GradientColorModel color = null;
    // Stays -1 until "p" is read. If "k" comes before "p" in the object, the count passed along
    // for the keyframes is still -1.
    int points = -1;
    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(GRADIENT_NAMES)) {
        case 0:
          points = reader.nextInt();
          break;
        case 1:
          // Passes along the stop count already read from "p"; a "p" that appears after "k" does
          // not reach this call.
          color = AnimatableValueParsers.parseGradientColor(reader, composition, points);
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();
    // Null when the object has no "k" key.
    return color;
  }
}
