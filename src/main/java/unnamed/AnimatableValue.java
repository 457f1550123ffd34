/*
 * Describes an animatable property that builds its animation and exposes keyframes.
 */
package unnamed;

import java.util.List;

public interface AnimatableValue<K, A> {
  BaseAnimation<K, A> createAnimation();

  boolean isStatic();

  List<Keyframe<K>> getKeyframes();
}
