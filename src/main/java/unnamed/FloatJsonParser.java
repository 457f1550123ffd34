/*
 * Stateless parser that reads a single float from a Lottie JSON reader and multiplies it by the
 * scale, shared through INSTANCE.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class FloatJsonParser implements ValueParser<Float> {
  public static final FloatJsonParser INSTANCE = new FloatJsonParser();

  private FloatJsonParser() {
  }

  @Override public Float parse(JsonReader reader, float scale)
          throws IOException {
    return JsonValues.readFloat(reader) * scale;
  }
}
