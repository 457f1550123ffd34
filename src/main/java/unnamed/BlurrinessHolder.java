/*
 * Wraps a single animatable blurriness value, set once in the constructor and returned unchanged
 * by the getter.
 */
package unnamed;

public class BlurrinessHolder {
  final AnimatableFloatValue blurriness;

  public BlurrinessHolder(AnimatableFloatValue blurriness) {
    this.blurriness = blurriness;
  }

  public AnimatableFloatValue getBlurriness() {
    return blurriness;
  }
}
