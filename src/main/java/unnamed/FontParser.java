/*
 * Reads one font character entry from a JSON stream into a TextStyle. It matches the object's
 * fields against fixed option tables, keeps the character, size, width, style and family, and
 * hands each element of the nested data.shapes array to ContentModelParser. Unrecognised names at
 * either level are skipped with their values, so the reader ends just past the object.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class FontParser {

  private final static JsonReader.Options FONT_FIELDS = JsonReader.Options
      .of("ch", "size", "w", "style", "fFamily", "data");
  private final static JsonReader.Options SHAPE_FIELDS = JsonReader.Options.of("shapes");

  private FontParser() {
  }

  static TextStyle parse(JsonReader reader,
      AnimationComposition composition) throws IOException {
    List<ShapeGroup> shapes = new ArrayList<>();
    // Fields absent from the JSON keep these defaults: character 0, size and width 0, style and
    // family null.
    char c = 0;
    double size = 0;
    double w = 0;
    String style = null;
    String family = null;
    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(FONT_FIELDS)) {
        case 0:
          // Only the first character of the string is kept; an empty string makes charAt throw.
          c = reader.nextString().charAt(0);
          break;
        case 1:
          size = reader.nextDouble();
          break;
        case 2:
          w = reader.nextDouble();
          break;
        case 3:
          style = reader.nextString();
          break;
        case 4:
          family = reader.nextString();
          break;
        case 5:
          // Data
          reader.beginObject();
          while (reader.hasNext()) {
            switch (reader.selectName(SHAPE_FIELDS)) {
              case 0:
                reader.beginArray();
                while (reader.hasNext()) {
                  // Each parsed element is cast to ShapeGroup, so any other content type here
                  // fails with ClassCastException.
                  shapes.add((ShapeGroup) ContentModelParser.parse(reader, composition));
                }
                reader.endArray();
                break;
              default:
                reader.skipName();
                reader.skipValue();
            }
          }
          reader.endObject();
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();
    return new TextStyle(shapes, c, size, w, style, family);
  }
}
