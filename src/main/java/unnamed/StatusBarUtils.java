package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour, translucency and icon mode.
 */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    public static int getStatusBarHeight() {
        return getStatusBarHeight(null);
    }

    public static int getStatusBarHeight(Context context) {
        final Resources res = context != null ? context.getResources() : Resources.getSystem();
        final int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /**
     * Colours the status bar with the colour as it is, not darkened.
     */
    public static void setColor(Activity activity, int color) {
        setColor(activity, color, 0);
    }

    /**
     * Colours the status bar; statusBarAlpha (0..255) darkens the colour.
     */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        if (activity == null) {
            return;
        }
        final Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(calculateStatusColor(color, statusBarAlpha));
    }

    /**
     * Lets the content (an image at the top) draw under the status bar, which is tinted black
     * with statusBarAlpha; needOffsetView, when given, is moved down by the status bar height.
     */
    public static void setTranslucentForImageView(Activity activity, int statusBarAlpha, View needOffsetView) {
        if (activity == null) {
            return;
        }
        final Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        final View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.argb(statusBarAlpha & 0xFF, 0, 0, 0));
        if (needOffsetView != null && !Boolean.TRUE.equals(needOffsetView.getTag(View.NO_ID))) {
            final ViewGroup.LayoutParams lp = needOffsetView.getLayoutParams();
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) lp).topMargin += getStatusBarHeight(activity);
                needOffsetView.setLayoutParams(lp);
                needOffsetView.setTag(View.NO_ID, Boolean.TRUE);
            }
        }
    }

    /**
     * As {@link #setTranslucentForImageView} for an activity whose fragments decide the top
     * spacing themselves, so the content root no longer fits the system windows.
     */
    public static void setTranslucentForImageViewInFragment(Activity activity, int statusBarAlpha, View needOffsetView) {
        setTranslucentForImageView(activity, statusBarAlpha, needOffsetView);
        if (activity == null) {
            return;
        }
        final ViewGroup content = activity.findViewById(android.R.id.content);
        final View root = content != null ? content.getChildAt(0) : null;
        if (root != null) {
            root.setFitsSystemWindows(false);
        }
    }

    public static void setTransparent(Activity activity) {
        setTranslucentForImageView(activity, 0, null);
    }

    public static void translucent(Activity activity) {
        setTranslucentForImageView(activity, 0, null);
    }

    /**
     * Dark status bar icons, for light backgrounds.
     */
    public static void setLightMode(Activity activity) {
        setIconMode(activity, true);
    }

    /**
     * Light status bar icons, for dark backgrounds.
     */
    public static void setDarkMode(Activity activity) {
        setIconMode(activity, false);
    }

    public static void setStatusBarDarkMode(Activity activity) {
        setDarkMode(activity);
    }

    private static void setIconMode(Activity activity, boolean darkIcons) {
        if (activity == null) {
            return;
        }
        final View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (darkIcons) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    private static int calculateStatusColor(int color, int alpha) {
        if (alpha == 0) {
            return color;
        }
        final float a = 1 - alpha / 255f;
        final int red = (int) (((color >> 16) & 0xff) * a + 0.5);
        final int green = (int) (((color >> 8) & 0xff) * a + 0.5);
        final int blue = (int) ((color & 0xff) * a + 0.5);
        return 0xff << 24 | red << 16 | green << 8 | blue;
    }
}
