/*
 * Reads a shape group's name, color, opacity, transform and hidden flag from the current JSON
 * object; the caller opens and closes that object.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class ShapeGroupParser {
  private static final JsonReader.Options PROPERTY_NAMES = JsonReader.Options.of("nm", "c", "o", "tr", "hd");

  private ShapeGroupParser() {}

  static ShapeGroup parseShapeGroup(
      JsonReader reader, AnimationComposition composition) throws IOException {
    String name = null;
    AnimatableFloatValue color = null;
    AnimatableFloatValue opacity = null;
    AnimatableTransform transform = null;
    boolean hidden = false;

    // Keys outside the five known names are skipped; absent properties stay null, or false for
    // hidden.
    while (reader.hasNext()) {
      switch (reader.selectName(PROPERTY_NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          color = FloatValueParser.parseFloat(reader, composition, false);
          break;
        case 2:
          opacity = FloatValueParser.parseFloat(reader, composition, false);
          break;
        case 3:
          // The transform delegates to its own parser, which consumes the whole nested value.
          transform = AnimatableTransformParser.parse(reader, composition);
          break;
        case 4:
          hidden = reader.nextBoolean();
          break;
        default:
          reader.skipValue();
      }
    }

    return new ShapeGroup(name, color, opacity, transform, hidden);
  }
}
