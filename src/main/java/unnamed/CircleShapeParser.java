/*
 * Reads one JSON object key by key with a Lottie JsonReader and builds an nh0 from its name,
 * position, size, reversed and hidden values. Keys that never appear keep their defaults: null for
 * name, position and size, and false for hidden.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class CircleShapeParser {

    /**
     * The order of these names fixes the indexes that selectName returns, so it must match the
     * switch cases below.
     */
    private static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "p", "s", "hd", "d");

    private CircleShapeParser() {
    }

    static nh0 parse(
            JsonReader reader, ci4 parseContext, final int d)
            throws IOException {

        String name = null;
        AnimatableValue<PointF, PointF> position = null;
        xf size = null;
        // Starts from the caller's d, and a "d" key read later overrides it; both count the value
        // 3 as reversed.
        boolean reversed = d == 3;
        boolean hidden = false;

        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    position = wf.a(reader, parseContext);
                    break;
                case 2:
                    size = hg.e(reader, parseContext);
                    break;
                case 3:
                    hidden = reader.nextBoolean();
                    break;
                case 4:
                    reversed = reader.nextInt() == 3;
                    break;
                default:
                    // An unknown key's name and value are both skipped so the reader moves on to
                    // the next key.
                    reader.skipName();
                    reader.skipValue();
            }
        }

        return new nh0(name, position, size, reversed, hidden);
    }
}
