/*
 * Reads one JSON text document object into a DocumentData. Each field starts at a default and is
 * overwritten only when its key appears, so text and fontName stay null if absent. Keys are
 * matched against NAMES, and keys not in it are skipped with their values.
 */
package unnamed;

import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class DocumentDataParser implements ValueParser<DocumentData> {
  public static final DocumentDataParser INSTANCE = new DocumentDataParser();

  /**
   * A key's position in this list is its case number in parse, so inserting a key shifts every
   * later case.
   */
  private static final JsonReader.Options NAMES = JsonReader.Options.of("t", "f", "s", "j", "tr", "lh", "ls", "fc", "sc", "sw", "of");

  private DocumentDataParser() {
  }

  @Override public DocumentData parse(JsonReader reader, float scale) throws IOException {
    String text = null;
    DocumentData.Justification justification = DocumentData.Justification.CENTER;
    int tracking = 0;
    float fontSize = 0;
    int color = 0;
    int strokeColor = 0;
    float strokeWidth = 0;
    float lineHeight = 0;
    String fontName = null;
    float baselineShift = 0f;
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
          fontSize = (float) reader.nextDouble();
          break;
        case 3:
          // Only values from 0 up to CENTER's ordinal index values(). Anything else, such as -1 or
          // a number above CENTER's ordinal, leaves CENTER.
          int justificationInt = reader.nextInt();
          justification = DocumentData.Justification.CENTER;
          if (justificationInt <= DocumentData.Justification.CENTER.ordinal() && justificationInt >= 0) {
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
          color = JsonValues.jsonToColor(reader);
          break;
        case 8:
          strokeColor = JsonValues.jsonToColor(reader);
          break;
        case 9:
          strokeWidth = (float) reader.nextDouble();
          break;
        case 10:
          strokeOverFill = reader.nextBoolean();
          break;
        // An unmatched key is not consumed by selectName, so both its name and its value are
        // skipped to reach the next key.
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();
    return new DocumentData(text, fontName, fontSize, justification, tracking, lineHeight, baselineShift, color,
        strokeColor, strokeWidth, strokeOverFill);
  }
}
