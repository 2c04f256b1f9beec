/*
 * Stateless singleton that hands colour arrays to FloatListParser.jsonToColor. The scale argument
 * is ignored, since colours are not scaled.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** Reads a colour. */
class ColorValueParser implements ValueParser<Integer> {
  static final ColorValueParser INSTANCE = new ColorValueParser();

  private ColorValueParser() {
  }

  @Override public Integer parse(JsonReader reader, float scale) throws IOException {
    return FloatListParser.jsonToColor(reader);
  }
}
