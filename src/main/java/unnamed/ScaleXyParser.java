package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ScaleXyParser implements ValueParser<FloatPair> {

  public final static ScaleXyParser PARSER = new ScaleXyParser();

  private ScaleXyParser() {
  }

  @Override
  public FloatPair parse(JsonReader reader, float scale) throws IOException {
    boolean isArray = reader.m() == JsonReader.Token.BEGIN_ARRAY;

    if (isArray) {
      reader.b();
    }

    float x = (float) reader.h();
    float y = (float) reader.h();

    /* 跳过剩余的值 */
    while (reader.f()) {
      reader.q();
    }

    if (isArray) {
      reader.d();
    }
    return new FloatPair((x / 100f) * scale, (y / 100f) * scale);
  }
}
