/*
 * Cross-fades two views while a ValueAnimator runs: FractionSplitter turns each frame's fraction
 * into two alphas, the first set on firstView and the second on secondView.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public class CrossfadeListener implements ValueAnimator.AnimatorUpdateListener {
   /**
    * Reused on every frame, so updates allocate nothing.
    */
   private final float[] alphaValues = new float[2];
   private final View firstView;
   private final View secondView;

   public CrossfadeListener(View first, View second) {
      this.firstView = first;
      this.secondView = second;
   }

   @Override
   public void onAnimationUpdate(ValueAnimator animation) {
      // The animator must produce Float values, or this cast throws.
      float fraction = (Float)animation.getAnimatedValue();
      FractionSplitter.splitFraction(fraction, this.alphaValues);
      if (this.firstView != null) {
         this.firstView.setAlpha(this.alphaValues[0]);
      }

      if (this.secondView != null) {
         this.secondView.setAlpha(this.alphaValues[1]);
      }

   }
}
