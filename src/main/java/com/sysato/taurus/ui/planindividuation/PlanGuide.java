package com.sysato.taurus.ui.planindividuation;

import com.tencent.mmkv.MMKV;

/**
 * The one-time "start a plan" animation for a user who never joined a plan: it plays until shown
 * once on this phone.
 */
public final class PlanGuide {

    private static final String KEY_SHOWN = "plan_guide_ani_shown";
    private static Boolean shown;

    private PlanGuide() {
    }

    /** Reads whether the animation was already shown. */
    public static void init() {
        shown = MMKV.defaultMMKV().decodeBool(KEY_SHOWN, false);
    }

    public static boolean needShowAni() {
        if (shown == null) {
            init();
        }
        return !shown;
    }

    /** Records that the animation was shown. */
    public static void show() {
        shown = true;
        MMKV.defaultMMKV().encode(KEY_SHOWN, true);
    }
}
