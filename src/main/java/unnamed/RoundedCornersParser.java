/*
 * Reads one rounded-corners object from a Lottie JSON reader, matching the keys nm, r and hd
 * through a prebuilt options table and skipping any other key. It returns a RoundedCornersShape
 * built from the name and radius, or null when hd is true.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class RoundedCornersParser {

  private static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "r", "hd");

  private RoundedCornersParser() {
  }

  static RoundedCornersShape parse(
    JsonReader reader, ParseContext context) throws IOException {
    String shapeName = null;
    AnimatableFloatValue cornerRadius = null;
    boolean hd = false;

    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          shapeName = reader.nextString();
          break;
        case 1:
          cornerRadius = FloatValueParser.parseFloat(reader, context, true);
          break;
        case 2:
          hd = reader.nextBoolean();
          break;
        default:
          reader.skipValue();
      }
    }

    // A missing key keeps its default of null name, null radius or hd false, so an empty object
    // still yields a shape with nulls.
    return hd ? null : new RoundedCornersShape(shapeName, cornerRadius);
  }

}
