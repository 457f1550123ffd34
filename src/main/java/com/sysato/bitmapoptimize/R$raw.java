/*
 * Holds integer constants that name sound_ entries, in a final class that cannot be created. Java
 * inlines these compile-time constants into the classes that read them, so callers must be
 * recompiled after any change.
 */
package com.sysato.bitmapoptimize;

public final class R$raw {
    private R$raw() {}

    /**
     * The thirteen values run one apart, 2131952050 through 2131952062, in name order.
     */
    public static final int sound_effect_click = 2131952050;
    public static final int sound_effect_connected = 2131952051;
    public static final int sound_effect_last_one_action_count_down = 2131952052;
    public static final int sound_effect_last_three_seconds_count_down = 2131952053;
    public static final int sound_effect_last_two_action_count_down = 2131952054;
    public static final int sound_effect_screen_off = 2131952055;
    public static final int sound_effect_screen_on = 2131952056;
    public static final int sound_effect_slider = 2131952057;
    public static final int sound_effect_weight_down = 2131952058;
    public static final int sound_effect_weight_off = 2131952059;
    public static final int sound_effect_weight_on = 2131952060;
    public static final int sound_effect_weight_up = 2131952061;
    public static final int sound_training_counting = 2131952062;
}
