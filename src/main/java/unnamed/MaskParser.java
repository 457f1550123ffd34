/*
 * Reads one mask object from a Lottie JSON stream and builds a Mask from its mode, path, opacity
 * and inverted flag. Keys may come in any order; unknown keys are skipped, and a repeated key
 * keeps its last value.
 */
package unnamed;

import com.airbnb.lottie.model.content.Mask;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class MaskParser {

  private MaskParser() {
  }

  static Mask parse(JsonReader reader, AnimationComposition composition) throws IOException {
    // Stays null if the object has no "mode" key, and inverted defaults to false.
    Mask.MaskMode mode = null;

    boolean inverted = false;
    ShapeKeyframeData maskPath = null;
    PathKeyframeProvider opacity = null;

    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      switch (name) {
        case "mode":
          String modeName = reader.nextString();
          switch (modeName) {
            case "a":
              mode = Mask.MaskMode.MASK_MODE_ADD;
              break;
            case "s":
              mode = Mask.MaskMode.MASK_MODE_SUBTRACT;
              break;
            case "n":
              mode = Mask.MaskMode.MASK_MODE_NONE;
              break;
            case "i":
              // Records a warning on the composition but keeps MASK_MODE_INTERSECT as the mode.
              composition.addWarning("Animation contains intersect masks. They are not supported but will be treated like add masks.");
              mode = Mask.MaskMode.MASK_MODE_INTERSECT;
              break;
            default:
              // Any other code is logged and mapped to MASK_MODE_ADD.
              LogFacade.warning("Unknown mask mode " + modeName + ". Defaulting to Add.");
              mode = Mask.MaskMode.MASK_MODE_ADD;
          }
          break;
        case "pt":
          maskPath = FloatValueParser.parseDimension(reader, composition);
          break;
        case "o":
          opacity = FloatValueParser.parseShapeData(reader, composition);
          break;
        case "inv":
          inverted = reader.nextBoolean();
          break;
        default:
          // skipValue consumes the whole value, nested objects included, so the next nextName
          // lines up with the following key.
          reader.skipValue();
          break;
      }
    }
    reader.endObject();
    return new Mask(mode, maskPath, opacity, inverted);
  }
}
