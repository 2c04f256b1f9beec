package unnamed;

import android.graphics.Color;
import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Reads points, point lists and colours written as JSON number lists. */
class FloatListParser {
  private static final JsonReader.Options POINT_NAMES = JsonReader.Options.of("x", "y");

  private FloatListParser() {
  }

  /** A point from [x, y, ...] or {"x": .., "y": ..}, multiplied by scale. */
  static PointF parsePoint(JsonReader reader, float scale) throws IOException {
    float x = 0f;
    float y = 0f;
    if (reader.peek() == JsonReader.Token.BEGIN_OBJECT) {
      reader.beginObject();
      while (reader.hasNext()) {
        switch (reader.selectName(POINT_NAMES)) {
          case 0:
            x = parseFloat(reader);
            break;
          case 1:
            y = parseFloat(reader);
            break;
          default:
            reader.skipName();
            reader.skipValue();
        }
      }
      reader.endObject();
    } else {
      reader.beginArray();
      x = (float) reader.nextDouble();
      y = (float) reader.nextDouble();
      while (reader.hasNext()) {
        reader.skipValue();
      }
      reader.endArray();
    }
    return new PointF(x * scale, y * scale);
  }

  /** A list of points: [[x, y], [x, y], ...]. */
  static List<PointF> parsePoints(JsonReader reader, float scale) throws IOException {
    List<PointF> points = new ArrayList<>();
    reader.beginArray();
    while (reader.hasNext()) {
      points.add(parsePoint(reader, scale));
    }
    reader.endArray();
    return points;
  }

  /** A colour from [r, g, b] or [r, g, b, a], channels 0..1 or 0..255. */
  static int jsonToColor(JsonReader reader) throws IOException {
    reader.beginArray();
    double r = reader.nextDouble() * 255;
    double g = reader.nextDouble() * 255;
    double b = reader.nextDouble() * 255;
    boolean hasAlpha = reader.hasNext();
    double a = hasAlpha ? reader.nextDouble() * 255 : 255;
    while (reader.hasNext()) {
      reader.skipValue();
    }
    reader.endArray();
    if (r > 255 || g > 255 || b > 255 || a > 255) {
      r /= 255;
      g /= 255;
      b /= 255;
      if (hasAlpha) {
        a /= 255;
      }
    }
    return Color.argb((int) a, (int) r, (int) g, (int) b);
  }

  /** A number, or the first number of an array. */
  static float parseFloat(JsonReader reader) throws IOException {
    if (reader.peek() != JsonReader.Token.BEGIN_ARRAY) {
      return (float) reader.nextDouble();
    }
    reader.beginArray();
    float value = (float) reader.nextDouble();
    while (reader.hasNext()) {
      reader.skipValue();
    }
    reader.endArray();
    return value;
  }
}
