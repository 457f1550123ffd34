/*
 * Holds the integer IDs for this module's drawable resources, one public constant per drawable
 * name, as a lookup table that code passes to the platform's resource APIs. Nothing is computed at
 * run time; the class only carries constants and cannot be instantiated. Each value follows the
 * platform's resource ID layout: the top byte is the package, the next byte is the resource type,
 * and the low sixteen bits are the entry index. All entries here share the prefix 0x7f08, and
 * their entry indexes rise in the same alphabetical order as the names.
 */
package com.sysato.android.module_taurus;

/**
 * Each field is a static final int with a constant initializer, so javac copies the value into
 * every class that reads it instead of loading this class. If these numbers change, every
 * dependent class must be recompiled, or it keeps the old ID and the resource lookup resolves to a
 * different drawable or fails.
 */
public final class R$drawable {
  /**
   * Worked layout for this first entry: 0x7f080030 splits into package byte 0x7f, type byte 0x08
   * and entry index 0x0030, which is 48 in decimal. The values must match the compiled resource
   * table exactly, so a hand edit here breaks the lookup instead of renaming anything.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080030;

  public static final int abc_action_bar_item_background_material = 0x7f080031;

  public static final int abc_btn_borderless_material = 0x7f080032;

  public static final int abc_btn_check_material = 0x7f080033;

  public static final int abc_btn_check_material_anim = 0x7f080034;

  /**
   * This constant and the next differ only by a numeric suffix, and their IDs differ by one. Each
   * is a separate drawable ID with its own table entry, not an animation frame index, so neither
   * can be derived from the other.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080035;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080036;

  public static final int abc_btn_colored_material = 0x7f080037;

  public static final int abc_btn_default_mtrl_shape = 0x7f080038;

  public static final int abc_btn_radio_material = 0x7f080039;

  public static final int abc_btn_radio_material_anim = 0x7f08003a;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08003b;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08003c;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08003d;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08003e;

  public static final int abc_cab_background_internal_bg = 0x7f08003f;

  public static final int abc_cab_background_top_material = 0x7f080040;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080041;

  public static final int abc_control_background_material = 0x7f080042;

  public static final int abc_dialog_material_background = 0x7f080043;

  public static final int abc_edit_text_material = 0x7f080044;

  public static final int abc_ic_ab_back_material = 0x7f080045;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080046;

  public static final int abc_ic_clear_material = 0x7f080047;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080048;

  public static final int abc_ic_go_search_api_material = 0x7f080049;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08004a;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08004b;

  public static final int abc_ic_menu_overflow_material = 0x7f08004c;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08004d;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08004e;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08004f;

  public static final int abc_ic_search_api_material = 0x7f080050;

  public static final int abc_ic_voice_search_api_material = 0x7f080051;

  public static final int abc_item_background_holo_dark = 0x7f080052;

  public static final int abc_item_background_holo_light = 0x7f080053;

  public static final int abc_list_divider_material = 0x7f080054;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080055;

  public static final int abc_list_focused_holo = 0x7f080056;

  public static final int abc_list_longpressed_holo = 0x7f080057;

  public static final int abc_list_pressed_holo_dark = 0x7f080058;

  public static final int abc_list_pressed_holo_light = 0x7f080059;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f08005a;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f08005b;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f08005c;

  public static final int abc_list_selector_disabled_holo_light = 0x7f08005d;

  public static final int abc_list_selector_holo_dark = 0x7f08005e;

  public static final int abc_list_selector_holo_light = 0x7f08005f;

  /**
   * The names in this class are ordinary Java identifiers taken from resource file names. A
   * drawable whose name would not be a legal identifier could not appear here under that name.
   */
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080060;

  public static final int abc_popup_background_mtrl_mult = 0x7f080061;

  public static final int abc_ratingbar_indicator_material = 0x7f080062;

  public static final int abc_ratingbar_material = 0x7f080063;

  public static final int abc_ratingbar_small_material = 0x7f080064;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080065;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080066;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080067;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080068;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080069;

  public static final int abc_seekbar_thumb_material = 0x7f08006a;

  public static final int abc_seekbar_tick_mark_material = 0x7f08006b;

  public static final int abc_seekbar_track_material = 0x7f08006c;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f08006d;

  public static final int abc_spinner_textfield_background_material = 0x7f08006e;

  public static final int abc_star_black_48dp = 0x7f08006f;

  public static final int abc_star_half_black_48dp = 0x7f080070;

  public static final int abc_switch_thumb_material = 0x7f080071;

  public static final int abc_switch_track_mtrl_alpha = 0x7f080072;

  public static final int abc_tab_indicator_material = 0x7f080073;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f080074;

  public static final int abc_text_cursor_material = 0x7f080075;

  public static final int abc_text_select_handle_left_mtrl = 0x7f080076;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f080077;

  public static final int abc_text_select_handle_right_mtrl = 0x7f080078;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080079;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f08007a;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08007b;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08007c;

  public static final int abc_textfield_search_material = 0x7f08007d;

  /**
   * The next entry jumps from index 0x7e to 0x87, skipping the eight indexes 0x7f through 0x86.
   * IDs in this class are therefore not contiguous, and no code should reach a drawable by adding
   * an offset to another constant's value.
   */
  public static final int abc_vector_test = 0x7f08007e;

  public static final int avd_hide_password = 0x7f080087;

  public static final int avd_show_password = 0x7f080088;

  /**
   * Indexes jump again from the 0x08 entries into the 0x1b7 range, and 0x1bb is skipped between
   * the next group and the radio group. Only the listed names are usable from this class.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f0801b7;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0801b8;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0801b9;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0801ba;

  public static final int btn_radio_off_mtrl = 0x7f0801bc;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0801bd;

  public static final int btn_radio_on_mtrl = 0x7f0801be;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0801bf;

  /**
   * Only this prefix group and the one beginning with selector_ near the end do not share a prefix
   * with other groups here. Their IDs sit in the same 0x7f08 range and are used exactly like the
   * rest.
   */
  public static final int core_list_divider = 0x7f080239;

  public static final int core_permission_dialog_bg = 0x7f08023a;

  public static final int design_fab_background = 0x7f080243;

  public static final int design_ic_visibility = 0x7f080244;

  public static final int design_ic_visibility_off = 0x7f080245;

  public static final int design_password_eye = 0x7f080246;

  public static final int design_snackbar_background = 0x7f080247;

  /**
   * The index jumps from 0x247 to 0x2a0 here. Any constant in this class can be passed where a
   * drawable resource ID is expected, whatever its prefix.
   */
  public static final int fcm_private_icon = 0x7f0802a0;

  /**
   * The next constant skips 0x2ec, one more gap in the sequence. The order of declaration follows
   * the names, so a new entry's position here gives no clue to its value.
   */
  public static final int ic_clear = 0x7f0802eb;

  public static final int ic_clock_black_24dp = 0x7f0802ed;

  public static final int ic_keyboard_black_24dp = 0x7f08033f;

  public static final int ic_mtrl_checked_circle = 0x7f08036f;

  public static final int ic_mtrl_chip_checked_black = 0x7f080370;

  public static final int ic_mtrl_chip_checked_circle = 0x7f080371;

  public static final int ic_mtrl_chip_close_circle = 0x7f080372;

  public static final int ic_pause = 0x7f08037b;

  public static final int ic_play = 0x7f080388;

  public static final int ic_play_arrow = 0x7f080389;

  public static final int ic_skip_next_off = 0x7f0803b4;

  public static final int ic_skip_next_on = 0x7f0803b5;

  public static final int ic_skip_prev_off = 0x7f0803b6;

  public static final int ic_skip_prev_on = 0x7f0803b7;

  public static final int ic_stop = 0x7f0803df;

  /**
   * The constants from here on continue the same alphabetical order as the ones above, rising from
   * 0x4e6 to 0x4ef across the material_ group.
   */
  public static final int material_cursor_drawable = 0x7f0804e6;

  public static final int material_ic_calendar_black_24dp = 0x7f0804e7;

  public static final int material_ic_clear_black_24dp = 0x7f0804e8;

  public static final int material_ic_edit_black_24dp = 0x7f0804e9;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0804ea;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0804eb;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0804ec;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0804ed;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0804ee;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0804ef;

  /**
   * These five media_session_service_notification names are consecutive, 0x4f0 through 0x4f4. Code
   * that switches on them must use the constants, because the values may differ in another build.
   */
  public static final int media_session_service_notification_ic_music_note = 0x7f0804f0;

  public static final int media_session_service_notification_ic_pause = 0x7f0804f1;

  public static final int media_session_service_notification_ic_play = 0x7f0804f2;

  public static final int media_session_service_notification_ic_skip_to_next = 0x7f0804f3;

  public static final int media_session_service_notification_ic_skip_to_previous = 0x7f0804f4;

  /**
   * The index skips from 0x505 to 0x509 and again to 0x50c within the mtrl_ group, so lookups must
   * use each constant by name.
   */
  public static final int mtrl_dialog_background = 0x7f080501;

  public static final int mtrl_dropdown_arrow = 0x7f080502;

  public static final int mtrl_ic_arrow_drop_down = 0x7f080503;

  public static final int mtrl_ic_arrow_drop_up = 0x7f080504;

  public static final int mtrl_ic_cancel = 0x7f080505;

  public static final int mtrl_ic_error = 0x7f080509;

  public static final int mtrl_popupmenu_background = 0x7f08050c;

  public static final int mtrl_tabs_default_indicator = 0x7f08051a;

  public static final int navigation_empty_icon = 0x7f080521;

  /**
   * The notification_ and notify_ entries run without gaps from 0x525 to 0x530. That is an
   * artifact of name order, not a guarantee that later versions keep them adjacent.
   */
  public static final int notification_action_background = 0x7f080525;

  public static final int notification_bg = 0x7f080526;

  public static final int notification_bg_low = 0x7f080527;

  public static final int notification_bg_low_normal = 0x7f080528;

  public static final int notification_bg_low_pressed = 0x7f080529;

  public static final int notification_bg_normal = 0x7f08052a;

  public static final int notification_bg_normal_pressed = 0x7f08052b;

  public static final int notification_icon_background = 0x7f08052c;

  public static final int notification_template_icon_bg = 0x7f08052d;

  public static final int notification_template_icon_low_bg = 0x7f08052e;

  public static final int notification_tile_bg = 0x7f08052f;

  public static final int notify_panel_notification_icon_bg = 0x7f080530;

  public static final int selector_base_fillet_border_bg = 0x7f08055c;

  /**
   * The name is used as it stands and is an ordinary entry ID like every other field in the class.
   */
  public static final int test_level_drawable = 0x7f0805c2;

  /**
   * These last two constants are the highest entry indexes in the class, 0x5c6 and 0x5c7.
   */
  public static final int tooltip_frame_dark = 0x7f0805c6;

  public static final int tooltip_frame_light = 0x7f0805c7;

  /**
   * The private constructor blocks instances, so the class serves only as a namespace for static
   * constants and exposes no state.
   */
  private R$drawable() {}
}
