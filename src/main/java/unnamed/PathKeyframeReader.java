/*
 * Reads one path property from JSON. A leading object token marks it as animated, and
 * KeyframeReader then parses it with the display dp scale and PathValueParser; the result is
 * wrapped with its composition.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class PathKeyframeReader {

  private PathKeyframeReader() {
  }

  static PathKeyframeData parse(JsonReader reader, AnimationComposition composition) throws IOException {
    boolean animated = reader.peek() == JsonReader.Token.BEGIN_OBJECT;
    AnimationKeyframe keyframe = KeyframeReader.parse(
        reader,
        composition,
        DisplayUtils.dpScale(),
        PathValueParser.INSTANCE,
        animated,
        false);

    return new PathKeyframeData(composition, keyframe);
  }
}
