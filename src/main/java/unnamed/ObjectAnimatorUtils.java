/*
 * A static helper that forwards setAutoCancel to an ObjectAnimator; its private constructor blocks
 * instantiation.
 */
package unnamed;

import android.animation.ObjectAnimator;

public class ObjectAnimatorUtils {
   private ObjectAnimatorUtils() {
   }

   public static void setAutoCancel(ObjectAnimator animator, boolean autoCancel) {
      animator.setAutoCancel(autoCancel);
   }
}
