/*
 * Shared stateless ValueParser that reads one number through FloatListParser and returns it
 * multiplied by scale.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** Reads a float. */
class OpacityValueParser implements ValueParser<Float> {
  static final OpacityValueParser INSTANCE = new OpacityValueParser();

  private OpacityValueParser() {
  }

  @Override public Float parse(JsonReader reader, float scale) throws IOException {
    return FloatListParser.parseFloat(reader) * scale;
  }
}
