/*
 * Builds a new PathAnimation over the inherited keyframe list on every createAnimation call.
 */
package unnamed;

import android.graphics.Path;

import java.util.List;

public class PathKeyframeProvider extends BaseKeyframeAnimation2<MotionKeyframeValue, Path> {
   public PathKeyframeProvider(List<Keyframe<MotionKeyframeValue>> keyframes) {
      super(keyframes);
   }

   @Override
   public PathAnimation createAnimation() {
      return new PathAnimation(this.keyframes);
   }
}
