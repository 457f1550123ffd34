package unnamed;

import android.content.res.Resources;

/**
 * The dp/px and screen helpers of {@link DensityUtils}, plus conversions by the system density
 * for code without a context.
 */
public final class DisplayUtils extends DensityUtils {

    private DisplayUtils() {
        super();
    }

    public static float dpScale() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static int getDp(float dp) {
        return (int) (dp * dpScale() + 0.5f);
    }

    public static int getDp(int dp) {
        return getDp((float) dp);
    }
}
