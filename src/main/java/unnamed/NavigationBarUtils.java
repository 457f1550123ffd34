package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Whether the screen shows a navigation bar, and its height, for bottom sheets that pad
 * themselves above it.
 */
public class NavigationBarUtils {

    /**
     * True when the activity's window currently reserves space at the bottom for the navigation
     * bar; false before the window is attached or with gesture-only navigation.
     */
    public static boolean checkHasNavigationBar(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return false;
        }
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(activity.getWindow().getDecorView());
        return insets != null && insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom > 0;
    }

    /**
     * The system's navigation bar height in pixels, 0 when the system defines none.
     */
    public static int getNavigationBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        int resId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
