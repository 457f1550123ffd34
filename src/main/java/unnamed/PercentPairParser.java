/*
 * Reads two numbers, optionally wrapped in a JSON array, and turns them from percentages into
 * scaled values: [50, 25] with scale 2 gives 1.0 and 0.5.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class PercentPairParser implements t58<do6> {
  public static final PercentPairParser INSTANCE = new PercentPairParser();

  private PercentPairParser() {}

  @Override public do6 parse(JsonReader reader, float scale) throws IOException {
    boolean isArray = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
    if (isArray) {
      reader.beginArray();
    }

    float x = (float) reader.nextDouble();
    float y = (float) reader.nextDouble();
    // Inside an array, values after the first two are skipped so endArray meets the closing
    // bracket.
    while (reader.hasNext()) {
      reader.skipValue();
    }

    if (isArray) {
      reader.endArray();
    }

    // values are percentages, scaled to the target size
    x = (x / 100f * scale);
    y = (y / 100f * scale);

    return new do6(x, y);
  }

}
