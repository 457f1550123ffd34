/*
 * Maps string resource names to the int IDs passed to Android calls such as Context.getString or
 * TextView.setText, and the class is never instantiated. As compile-time constants, the values are
 * inlined into any code that reads them.
 */
package com.chad.library;

public final class R$string {
  /**
   * These IDs share the 0x7f14 prefix, where 0x14 is this package's type index for strings, unlike
   * 0x0d for layouts. Both kinds are plain int, so the compiler cannot catch a string ID passed
   * where a layout ID is expected.
   */
  public static final int abc_action_bar_home_description = 0x7f140127;
  public static final int abc_action_bar_up_description = 0x7f140128;
  public static final int abc_action_menu_overflow_description = 0x7f140129;
  public static final int abc_action_mode_done = 0x7f14012a;
  public static final int abc_activity_chooser_view_see_all = 0x7f14012b;
  public static final int abc_activitychooserview_choose_application = 0x7f14012c;
  public static final int abc_capital_off = 0x7f14012d;
  public static final int abc_capital_on = 0x7f14012e;
  public static final int abc_menu_alt_shortcut_label = 0x7f14012f;
  public static final int abc_menu_ctrl_shortcut_label = 0x7f140130;
  public static final int abc_menu_delete_shortcut_label = 0x7f140131;
  public static final int abc_menu_enter_shortcut_label = 0x7f140132;
  public static final int abc_menu_function_shortcut_label = 0x7f140133;
  public static final int abc_menu_meta_shortcut_label = 0x7f140134;
  public static final int abc_menu_shift_shortcut_label = 0x7f140135;
  public static final int abc_menu_space_shortcut_label = 0x7f140136;
  public static final int abc_menu_sym_shortcut_label = 0x7f140137;
  public static final int abc_prepend_shortcut_label = 0x7f140138;
  public static final int abc_search_hint = 0x7f140139;
  public static final int abc_searchview_description_clear = 0x7f14013a;
  public static final int abc_searchview_description_query = 0x7f14013b;
  public static final int abc_searchview_description_search = 0x7f14013c;
  public static final int abc_searchview_description_submit = 0x7f14013d;
  public static final int abc_searchview_description_voice = 0x7f14013e;
  public static final int abc_shareactionprovider_share_with = 0x7f14013f;
  public static final int abc_shareactionprovider_share_with_application = 0x7f140140;
  public static final int abc_toolbar_collapse_description = 0x7f140141;
  /**
   * The four brvah entries run consecutively from 0x7f140213 to 0x7f140216 but sit far from the
   * abc entries, so no ID should be derived by offset from another.
   */
  public static final int brvah_load_complete = 0x7f140213;
  public static final int brvah_load_end = 0x7f140214;
  public static final int brvah_load_failed = 0x7f140215;
  public static final int brvah_loading = 0x7f140216;
  public static final int search_menu_title = 0x7f14097c;
  public static final int status_bar_notification_info_overflow = 0x7f140a32;

  /**
   * Private constructor keeps the class a constants holder only.
   */
  private R$string() {
  }
}
