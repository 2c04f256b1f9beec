package unnamed;

import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class DocumentDataParser implements ValueParser<DocumentData> {
  public static final DocumentDataParser INSTANCE = new DocumentDataParser();

  private DocumentDataParser() {
  }

  private static final JsonReader.a NAMES = JsonReader.a.a("", "", "", "", "", "", "", "", "",
      "", "");

  @Override public DocumentData parse(JsonReader reader, float scale) throws IOException {
    String text = null;
    String fontName = null;
    float size = 0f;
    DocumentData.Justification justification = DocumentData.Justification.CENTER;
    int tracking = 0;
    float lineHeight = 0f;
    float baselineShift = 0f;
    int fillColor = 0;
    int strokeColor = 0;
    float strokeWidth = 0f;
    boolean strokeOverFill = true;

    reader.c();
    while (reader.f()) {
      switch (reader.o(NAMES)) {
        case 0:
          text = reader.k();
          break;
        case 1:
          fontName = reader.k();
          break;
        case 2:
          size = (float) reader.h();
          break;
        case 3:
          int justificationInt = reader.i();
          if (justificationInt > DocumentData.Justification.CENTER.ordinal() || justificationInt < 0) {
            justification = DocumentData.Justification.CENTER;
          } else {
            justification = DocumentData.Justification.values()[justificationInt];
          }
          break;
        case 4:
          tracking = reader.i();
          break;
        case 5:
          lineHeight = (float) reader.h();
          break;
        case 6:
          baselineShift = (float) reader.h();
          break;
        case 7:
          fillColor = JsonUtils.jsonToColor(reader);
          break;
        case 8:
          strokeColor = JsonUtils.jsonToColor(reader);
          break;
        case 9:
          strokeWidth = (float) reader.h();
          break;
        case 10:
          strokeOverFill = reader.g();
          break;
        default:
          reader.p();
          reader.q();
      }
    }
    reader.e();

    return new DocumentData(text, fontName, size, justification, tracking, lineHeight, baselineShift,
        fillColor, strokeColor, strokeWidth, strokeOverFill);
  }
}
