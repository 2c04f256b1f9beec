/*
 * Turns one Lottie text-document JSON object into a DocumentData: parse reads keys in any order,
 * maps each to a field by its position in NAMES, and builds the result at the end. Fields absent
 * from the JSON keep the defaults declared at the top of parse. No state is kept between calls, so
 * the single shared INSTANCE serves every caller.
 */
package unnamed;

import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class DocumentDataParser implements ValueParser<DocumentData> {
  public static final DocumentDataParser INSTANCE = new DocumentDataParser();

  private DocumentDataParser() {
  }

  /**
   * Entry order fixes the case numbers in parse; moving an entry changes which field its key
   * fills.
   */
  private static final JsonReader.Options NAMES = JsonReader.Options.of("", "", "", "", "", "", "", "", "",
      "", "");

  @Override public DocumentData parse(JsonReader reader, float scale) throws IOException {
    String text = null;
    String fontName = null;
    float size = 0f;
    // Defaults used for absent keys are centered text, zero sizes and colors, and stroke drawn
    // over fill.
    DocumentData.Justification justification = DocumentData.Justification.CENTER;
    int tracking = 0;
    float lineHeight = 0f;
    float baselineShift = 0f;
    int fillColor = 0;
    int strokeColor = 0;
    float strokeWidth = 0f;
    boolean strokeOverFill = true;

    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          text = reader.nextString();
          break;
        case 1:
          fontName = reader.nextString();
          break;
        case 2:
          size = (float) reader.nextDouble();
          break;
        case 3:
          int justificationInt = reader.nextInt();
          // Codes below zero or above CENTER's ordinal fall back to CENTER, so a code of -1 gives
          // CENTER instead of an array index error.
          if (justificationInt > DocumentData.Justification.CENTER.ordinal() || justificationInt < 0) {
            justification = DocumentData.Justification.CENTER;
          } else {
            justification = DocumentData.Justification.values()[justificationInt];
          }
          break;
        case 4:
          tracking = reader.nextInt();
          break;
        case 5:
          lineHeight = (float) reader.nextDouble();
          break;
        case 6:
          baselineShift = (float) reader.nextDouble();
          break;
        case 7:
          fillColor = FloatListParser.jsonToColor(reader);
          break;
        case 8:
          strokeColor = FloatListParser.jsonToColor(reader);
          break;
        case 9:
          strokeWidth = (float) reader.nextDouble();
          break;
        case 10:
          strokeOverFill = reader.nextBoolean();
          break;
        // An unknown key makes selectName return -1 without consuming the name, so both the name
        // and its value are skipped to reach the next key.
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();

    return new DocumentData(text, fontName, size, justification, tracking, lineHeight, baselineShift,
        fillColor, strokeColor, strokeWidth, strokeOverFill);
  }
}
