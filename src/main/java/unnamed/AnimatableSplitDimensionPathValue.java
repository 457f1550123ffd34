/*
 * Combines two separately animated float values into one point value: createAnimation builds an
 * animation for each dimension and pairs them in a SplitPointAnimation, and the value counts as
 * static only when both dimensions are.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class AnimatableSplitDimensionPathValue implements AnimatableValue<PointF, PointF> {
  private final AnimatableFloatValue xDimension;
  private final AnimatableFloatValue yDimension;

  public AnimatableSplitDimensionPathValue(AnimatableFloatValue xDimension,
                                           AnimatableFloatValue yDimension) {
    this.xDimension = xDimension;
    this.yDimension = yDimension;
  }

  @Override
  public BaseAnimation<PointF, PointF> createAnimation() {
    return new SplitPointAnimation(xDimension.createAnimation(), yDimension.createAnimation());
  }

  @Override
  public List<Keyframe<PointF>> getKeyframes() {
    // Keyframes live in the two per-axis values, so any call here throws.
    throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
  }

  @Override
  public boolean isStatic() {
    return xDimension.isStatic() && yDimension.isStatic();
  }
}
