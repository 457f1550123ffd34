package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * dp/px conversion and screen size helpers.
 */
public class DensityUtils {

    protected DensityUtils() {
    }

    private static DisplayMetrics metrics(Context context) {
        return context != null ? context.getResources().getDisplayMetrics()
                : Resources.getSystem().getDisplayMetrics();
    }

    public static float getDensity(Context context) {
        return metrics(context).density;
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * getDensity(context) + 0.5f);
    }

    public static int dp2px(Context context, int dp) {
        return dp2px(context, (float) dp);
    }

    public static float dp2pxFloat(Context context, float dp) {
        return dp * getDensity(context);
    }

    public static float dp2pxFloat(Context context, int dp) {
        return dp2pxFloat(context, (float) dp);
    }

    public static float px2dpFloat(Context context, float px) {
        return px / getDensity(context);
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /**
     * The display size in pixels, x = width and y = height.
     */
    public static Point getScreenSize(Context context) {
        final Point size = new Point();
        final WindowManager wm = context == null ? null
                : (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getSize(size);
        } else {
            final DisplayMetrics dm = metrics(context);
            size.set(dm.widthPixels, dm.heightPixels);
        }
        return size;
    }

    public static int getStatusBarHeight(Context context) {
        return StatusBarUtils.getStatusBarHeight(context);
    }

    /**
     * A foldable opened flat has a near-square screen: its short side is more than
     * 0.7 of its long side, where a phone's is about half.
     */
    public static boolean isFoldScreenUnfoldStatus(Context context) {
        final DisplayMetrics dm = metrics(context);
        final int shortSide = Math.min(dm.widthPixels, dm.heightPixels);
        final int longSide = Math.max(dm.widthPixels, dm.heightPixels);
        return longSide > 0 && shortSide > longSide * 0.7f;
    }
}
