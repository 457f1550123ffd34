/*
 * Keyframe animation over shape data; each createAnimation call wraps the inherited shapeData in a
 * new ShapeAnimation.
 */
package unnamed;

import java.util.List;

public class ShapeKeyframeAnimation extends BaseKeyframeAnimation<ShapeData, ShapeData> {
  public ShapeKeyframeAnimation(List<Keyframe<ShapeData>> keyframes) {
    super(keyframes);
  }

  @Override public BaseAnimation<ShapeData, ShapeData> createAnimation() {
    return new ShapeAnimation(shapeData);
  }
}
