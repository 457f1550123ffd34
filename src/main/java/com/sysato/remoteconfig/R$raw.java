/*
 * Holds int identifiers for raw sound resources, one per clip, so code can name a sound by
 * constant instead of by file.
 */
package com.sysato.remoteconfig;

public final class R$raw {
    /**
     * Private so the class is never instantiated; it only carries constants.
     */
    private R$raw() {
    }

    /**
     * Static final ints are inlined into callers, so changing one needs those callers recompiled.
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
