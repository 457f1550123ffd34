package android.support.v4.view;

/**
 * Stand-in for the support-library GravityCompat call the served SwipeLayout 1.2.0 makes (an Android build's Jetifier
 * maps it to androidx.core's GravityCompat, which it hands on to).
 */
public class GravityCompat {
    public static int getAbsoluteGravity(int gravity, int layoutDirection) {
        return androidx.core.view.GravityCompat.getAbsoluteGravity(gravity, layoutDirection);
    }
}
