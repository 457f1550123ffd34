// Stand-in for AndroidAutoSize (me.jessyan.autosize), not served by Maven Central: the design size (manifest meta-data
// design_width_in_dp / design_height_in_dp, else 360 x 640) and the adaption switches.
package me.jessyan.autosize;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private boolean initialized;
    private int designWidthInDp = 360;
    private int designHeightInDp = 640;
    private boolean baseOnWidth = true;
    private boolean excludeFontScale;
    private onAdaptListener onAdaptListener;
    private float initDensity;
    private float initScaledDensity;
    private int initDensityDpi;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /** Reads the design size from the manifest and remembers the system density, once. */
    public synchronized AutoSizeConfig init(Context context) {
        if (initialized) {
            return this;
        }
        initialized = true;
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        initDensity = metrics.density;
        initScaledDensity = metrics.scaledDensity;
        initDensityDpi = metrics.densityDpi;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null) {
                designWidthInDp = meta.getInt("design_width_in_dp", designWidthInDp);
                designHeightInDp = meta.getInt("design_height_in_dp", designHeightInDp);
            }
        } catch (PackageManager.NameNotFoundException | RuntimeException ignored) {
            // keep the defaults
        }
        return this;
    }

    public boolean isBaseOnWidth() {
        return baseOnWidth;
    }

    public AutoSizeConfig setBaseOnWidth(boolean baseOnWidth) {
        this.baseOnWidth = baseOnWidth;
        return this;
    }

    public boolean isExcludeFontScale() {
        return excludeFontScale;
    }

    public AutoSizeConfig setExcludeFontScale(boolean excludeFontScale) {
        this.excludeFontScale = excludeFontScale;
        return this;
    }

    public onAdaptListener getOnAdaptListener() {
        return onAdaptListener;
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener listener) {
        this.onAdaptListener = listener;
        return this;
    }

    public int getDesignWidthInDp() {
        return designWidthInDp;
    }

    public int getDesignHeightInDp() {
        return designHeightInDp;
    }

    float getInitDensity() {
        return initDensity > 0 ? initDensity : Resources.getSystem().getDisplayMetrics().density;
    }

    float getInitScaledDensity() {
        return initScaledDensity > 0 ? initScaledDensity : Resources.getSystem().getDisplayMetrics().scaledDensity;
    }

    int getInitDensityDpi() {
        return initDensityDpi > 0 ? initDensityDpi : Resources.getSystem().getDisplayMetrics().densityDpi;
    }
}
