/*
 * Holds IDs of raw resources, files kept unprocessed, which Resources.openRawResource(id) opens as
 * an InputStream and MediaPlayer.create(context, id) can play.
 */
package com.sysato.taurus_common;

public final class R$raw {
  public static final int aduio_wn_style3_reward = 0x7f130002;

  /**
   * The sound_effect fields run consecutively from 0x7f1301b2 to 0x7f1301bd, twelve values, with
   * sound_training_counting next at 0x7f1301be.
   */
  public static final int sound_effect_click = 0x7f1301b2;

  public static final int sound_effect_connected = 0x7f1301b3;

  public static final int sound_effect_last_one_action_count_down = 0x7f1301b4;

  public static final int sound_effect_last_three_seconds_count_down = 0x7f1301b5;

  public static final int sound_effect_last_two_action_count_down = 0x7f1301b6;

  public static final int sound_effect_screen_off = 0x7f1301b7;

  public static final int sound_effect_screen_on = 0x7f1301b8;

  public static final int sound_effect_slider = 0x7f1301b9;

  public static final int sound_effect_weight_down = 0x7f1301ba;

  public static final int sound_effect_weight_off = 0x7f1301bb;

  public static final int sound_effect_weight_on = 0x7f1301bc;

  public static final int sound_effect_weight_up = 0x7f1301bd;

  public static final int sound_training_counting = 0x7f1301be;

  public static final int warner_tautz_off_broadway = 0x7f1301ed;

  private R$raw() {}
}
