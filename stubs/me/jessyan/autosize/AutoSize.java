// Stand-in for AndroidAutoSize (me.jessyan.autosize), not served by Maven Central: density adaption so that the design
// width (or height) in dp fills the screen.
package me.jessyan.autosize;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import me.jessyan.autosize.internal.CancelAdapt;
import me.jessyan.autosize.internal.CustomAdapt;

public final class AutoSize {
    private AutoSize() {
    }

    /** Adapts the activity to the global design size, or to its own when it is a {@link CustomAdapt}. */
    public static void autoConvertDensityOfGlobal(Activity activity) {
        AutoSizeConfig config = AutoSizeConfig.getInstance().init(activity.getApplicationContext());
        onAdaptListener listener = config.getOnAdaptListener();
        if (listener != null) {
            listener.onAdaptBefore(activity, activity);
        }
        if (activity instanceof CancelAdapt) {
            cancelAdapt(activity.getResources());
        } else if (activity instanceof CustomAdapt) {
            CustomAdapt adapt = (CustomAdapt) activity;
            autoConvertDensity(activity.getResources(), adapt.getSizeInDp(), adapt.isBaseOnWidth());
        } else {
            autoConvertDensityOfGlobal(activity.getResources());
        }
        if (listener != null) {
            listener.onAdaptAfter(activity, activity);
        }
    }

    static void autoConvertDensityOfGlobal(Resources resources) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        boolean baseOnWidth = config.isBaseOnWidth();
        autoConvertDensity(resources, baseOnWidth ? config.getDesignWidthInDp() : config.getDesignHeightInDp(), baseOnWidth);
    }

    /** Sets density so that {@code sizeInDp} spans the screen width (or height). */
    public static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        if (resources == null || sizeInDp <= 0) {
            return;
        }
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        DisplayMetrics screen = Resources.getSystem().getDisplayMetrics();
        int screenSize = isBaseOnWidth ? screen.widthPixels : screen.heightPixels;
        float density = screenSize / sizeInDp;
        float fontScale = config.isExcludeFontScale() ? 1f : config.getInitScaledDensity() / config.getInitDensity();
        apply(resources.getDisplayMetrics(), density, density * fontScale, (int) (density * 160));
    }

    static void cancelAdapt(Resources resources) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        apply(resources.getDisplayMetrics(), config.getInitDensity(), config.getInitScaledDensity(), config.getInitDensityDpi());
    }

    private static void apply(DisplayMetrics metrics, float density, float scaledDensity, int densityDpi) {
        metrics.density = density;
        metrics.scaledDensity = scaledDensity;
        metrics.densityDpi = densityDpi;
    }
}
