/*
 * Reads the text-properties part of a Lottie JSON document. parse walks the outer object, passes
 * the value under key "a" to parseAnimatableTextProperties, and skips every other key. The inner
 * parser fills four slots from keys "fc", "sc", "sw" and "t" through FloatValueParser, using the
 * same reader and composition, and packs them into a FontPair.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class AnimatableTextParser {
    /**
     * Options lets selectName match names by index: "a" is index 0, and an unmatched name returns
     * -1, which falls to the skip branch.
     */
    private static final JsonReader.Options fillColorKey = JsonReader.Options.of("a");
    private static final JsonReader.Options textPropertiesKeys = JsonReader.Options.of("fc", "sc", "sw", "t");

    private AnimatableTextParser() {
    }

    public static FontPair parse(JsonReader reader, AnimationComposition composition) throws IOException {
        FontPair animatableTextProperties = null;

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(fillColorKey)) {
                case 0:
                    animatableTextProperties = parseAnimatableTextProperties(reader, composition);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();

        // Returns a FontPair of four nulls when key "a" is absent, so callers never get null here.
        // If "a" appears twice, the later value wins.
        return animatableTextProperties == null ? new FontPair(null, null, null, null) : animatableTextProperties;
    }

    private static FontPair parseAnimatableTextProperties(JsonReader reader, AnimationComposition composition) throws IOException {
        FontFile fontColor = null;
        FontFile strokeColor = null;
        AnimatableFloatValue strokeWidth = null;
        AnimatableFloatValue tracking = null;

        reader.beginObject();
        while (reader.hasNext()) {
            // Indexes follow the order in textPropertiesKeys: 0 and 1 parse colors, and 2 and 3
            // parse floats. A missing key leaves its slot null, and a repeated key keeps its last
            // value.
            switch (reader.selectName(textPropertiesKeys)) {
                case 0:
                    fontColor = FloatValueParser.parseColor(reader, composition);
                    break;
                case 1:
                    strokeColor = FloatValueParser.parseColor(reader, composition);
                    break;
                case 2:
                    strokeWidth = FloatValueParser.parseFloat(reader, composition);
                    break;
                case 3:
                    tracking = FloatValueParser.parseFloat(reader, composition);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();

        return new FontPair(fontColor, strokeColor, strokeWidth, tracking);
    }
}
