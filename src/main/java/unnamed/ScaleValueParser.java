/*
 * Shared stateless ValueParser that reads a number, multiplies it by scale and rounds the result
 * to the nearest integer. For example, 0.5 with a scale of 255 gives 127.5, which rounds to 128.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** Reads an integer, e.g. an opacity. */
class ScaleValueParser implements ValueParser<Integer> {
  static final ScaleValueParser INSTANCE = new ScaleValueParser();

  private ScaleValueParser() {
  }

  @Override public Integer parse(JsonReader reader, float scale) throws IOException {
    return Math.round(FloatListParser.parseFloat(reader) * scale);
  }
}
