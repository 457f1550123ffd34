/*
 * Parses an animation position from JSON: either one path value, a keyframe array or a static
 * point, or separate animatable x and y values. Expression strings in x or y are skipped and
 * recorded as a single warning on the composition.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PositionParser {
  /**
   * Indices 0, 1 and 2 in the switch below match these keys in this order.
   */
  private static final JsonReader.Options POSITION_KEYS = JsonReader.Options.of("k", "x", "y");

  private PositionParser() {}

  static AnimatableValue<PointF, PointF> parseAnimatablePosition(
      JsonReader reader, AnimationComposition composition) throws IOException {

    AnimatablePathValue animatablePathValue = null;
    AnimatableFloatValue xAnimatable = null;
    AnimatableFloatValue yAnimatable = null;
    boolean hasExpressions = false;

    reader.beginObject();
    // Unknown keys are skipped together with their values so the reader stays aligned on the next
    // name.
    while (reader.peek() != JsonReader.Token.END_OBJECT) {
      switch (reader.selectName(POSITION_KEYS)) {
        case 0:
          animatablePathValue = parse(reader, composition);
          break;
        case 1:
          if (reader.peek() == JsonReader.Token.STRING) {
            reader.skipValue();
            hasExpressions = true;
          } else {
            xAnimatable = FloatValueParser.parseFloat(reader, composition);
          }
          break;
        case 2:
          if (reader.peek() == JsonReader.Token.STRING) {
            reader.skipValue();
            hasExpressions = true;
          } else {
            yAnimatable = FloatValueParser.parseFloat(reader, composition);
          }
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();

    if (hasExpressions) {
      composition.addWarning("Lottie doesn't support expressions.");
    }

    // A k path wins over split x and y; if neither was present, the split value gets two nulls.
    if (animatablePathValue != null) {
      return animatablePathValue;
    } else {
      return new AnimatableSplitDimensionPathValue(xAnimatable, yAnimatable);
    }
  }

  public static AnimatablePathValue parse(JsonReader reader, AnimationComposition composition)
      throws IOException {
    List<Keyframe<PointF>> keyframes = new ArrayList<>();

    // An array is read as keyframes whose end frames are then filled in; any other token is one
    // static point scaled by PathUtils.dpScale().
    if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
      reader.beginArray();
      while (reader.hasNext()) {
        keyframes.add(ShapePathParser.parse(reader, composition));
      }
      reader.endArray();
      KeyframesParser.setEndFrames(keyframes);
    } else {
      keyframes.add(new Keyframe<>(JsonValues.jsonToPoint(reader, PathUtils.dpScale())));
    }

    return new AnimatablePathValue(keyframes);
  }
}
