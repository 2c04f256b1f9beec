/*
 * Stateless singleton parser that reads a point from JSON and multiplies its coordinates by the
 * given scale.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class PointParser implements ValueParser<PointF> {
  public static final PointParser INSTANCE = new PointParser();

  private PointParser() {}

  @Override public PointF parse(JsonReader reader, float scale) throws IOException {
    JsonReader.Token token = reader.peek();
    if (token == JsonReader.Token.BEGIN_ARRAY) {
      return FloatListParser.parsePoint(reader, scale);
    } else if (token == JsonReader.Token.BEGIN_OBJECT) {
      return FloatListParser.parsePoint(reader, scale);
    } else if (token == JsonReader.Token.NUMBER) {
      // With bare numbers, the first two numbers become x and y, each times scale; for example, 3
      // and 4 with scale 2 give (6,8). Any further values before the container ends are skipped.
      // Arrays and objects are handed to FloatListParser, and any other token throws.
      PointF point = new PointF(
          (float) reader.nextDouble() * scale, (float) reader.nextDouble() * scale);
      while (reader.hasNext()) {
        reader.skipValue();
      }
      return point;
    } else {
      throw new IllegalArgumentException(
          "Cannot convert json to point. Next token is " + token);
    }
  }
}
