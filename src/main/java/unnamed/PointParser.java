/*
 * Reads a point from a JSON stream and multiplies both coordinates by the scale factor. A single
 * shared instance is used, since the parser keeps no state.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class PointParser implements ValueParser<PointF> {

  public static final PointParser INSTANCE = new PointParser();

  private PointParser() {
  }

    @Override public PointF parse(JsonReader reader, float scale) throws IOException {
        JsonReader.Token token = reader.peek();
        if (token == JsonReader.Token.BEGIN_ARRAY) {
            return JsonValues.jsonToPoint(reader, scale);
        }
        if (token == JsonReader.Token.BEGIN_OBJECT) {
            return JsonValues.jsonToPoint(reader, scale);
        }
        // Bare numbers mean the reader is already inside an array: the first two become x and y,
        // and any further values are skipped. E.g. 3, 4 at scale 2 gives (6, 8).
        if (token == JsonReader.Token.NUMBER) {
            PointF point = new PointF((float) reader.nextDouble() * scale, (float) reader.nextDouble() * scale);
            while (reader.hasNext()) {
                reader.skipValue();
            }
            return point;
        }
        throw new IllegalArgumentException("Cannot convert json to point. Next token is " + token);
    }
}
