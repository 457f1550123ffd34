package android.support.v4.view;

import android.view.View;

/**
 * Stand-in for the two support-library ViewCompat calls the served SwipeLayout 1.2.0 makes (an Android build's Jetifier
 * maps them to androidx.core's ViewCompat, which they hand on to).
 */
public class ViewCompat {
    public static int getLayoutDirection(View view) {
        return androidx.core.view.ViewCompat.getLayoutDirection(view);
    }

    public static void postInvalidateOnAnimation(View view) {
        androidx.core.view.ViewCompat.postInvalidateOnAnimation(view);
    }
}
