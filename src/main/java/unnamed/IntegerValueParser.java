/*
 * Stateless singleton parser that reads one JSON number, multiplies it by the scale and rounds it
 * to an Integer.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class IntegerValueParser implements ValueParser<Integer> {

  public static final IntegerValueParser instance = new IntegerValueParser();

  @Override
  public Integer parse(JsonReader reader, float scale) throws IOException {
    // Rounds half up on the scaled float. For example, 2.4 at scale 2 gives 4.8, which becomes 5,
    // and -2.5 becomes -2.
    return Math.round(JsonValues.readValue(reader) * scale);
  }

  private IntegerValueParser() {
  }
}
