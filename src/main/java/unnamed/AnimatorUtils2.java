package unnamed;

import android.animation.ObjectAnimator;

public class AnimatorUtils2 {
   private AnimatorUtils2() {
   }

   /**
    * When true, starting this animator cancels running ones with the same target and properties.
    */
   public static void setAutoCancel(ObjectAnimator animator, boolean autoCancel) {
      animator.setAutoCancel(autoCancel);
   }
}
