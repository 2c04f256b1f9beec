/*
 * Reads an x/y pair given as percentages, either bare or inside an array, skips any further
 * values, and returns both numbers divided by 100 and multiplied by scale.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ScaleXyParser implements ValueParser<FloatPair> {

  public final static ScaleXyParser PARSER = new ScaleXyParser();

  private ScaleXyParser() {
  }

  @Override
  public FloatPair parse(JsonReader reader, float scale) throws IOException {
    boolean isArray = reader.peek() == JsonReader.Token.BEGIN_ARRAY;

    if (isArray) {
      reader.beginArray();
    }

    float x = (float) reader.nextDouble();
    float y = (float) reader.nextDouble();

    /* 跳过剩余的值 */
    while (reader.hasNext()) {
      reader.skipValue();
    }

    if (isArray) {
      reader.endArray();
    }
    // Example: [50, 200] with scale 1 gives (0.5, 2.0).
    return new FloatPair((x / 100f) * scale, (y / 100f) * scale);
  }
}
