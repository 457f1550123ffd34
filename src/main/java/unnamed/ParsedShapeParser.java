/*
 * Builds a ParsedShape from one JSON object by reading its keys in whatever order they appear. A
 * key that never appears leaves its value null, or false for the hidden flag.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class ParsedShapeParser {
    /**
     * Each key's position in this array is the case number used in the switch below, so "nm" is 0
     * and "hd" is 4; reordering the array means renumbering the cases.
     */
    private static final JsonReader.Options NAMES = JsonReader.Options.of(new String[]{"nm", "p", "s", "r", "hd"});

    private ParsedShapeParser() {
    }

    static ParsedShape parse(JsonReader reader, ParseContext context) throws IOException {
        String name = null;
        AnimatableValue<PointF, PointF> position = null;
        SplitVectorKeyframeData size = null;
        BlurrinessData count = null;
        boolean hidden = false;

        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0 -> name = reader.nextString();
                case 1 -> position = PositionParser.parseAnimatablePosition(reader, context);
                case 2 -> size = FloatValueParser.parseSplitVector(reader, context);
                case 3 -> count = FloatValueParser.parseFloat(reader, context);
                case 4 -> hidden = reader.nextBoolean();
                // Unknown keys are skipped so that the reader stays in step with the next key.
                default -> reader.skipValue();
            }
        }

        return new ParsedShape(name, position, size, count, hidden);
    }
}
