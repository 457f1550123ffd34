/*
 * Holds int constants, one per dimension name, for callers that pass them where a dimension
 * identifier is expected; the class keeps no other state and has no methods. Every field is static
 * and final. All but customactivityoncrash_error_activity_error_details_text_size are set inline,
 * so they are compile-time constants and the compiler copies their values into any class that
 * reads them. That one field is set in the static initializer instead, so readers fetch it from
 * this class at run time. The final modifier and the private constructor keep the class from being
 * extended or created.
 */
package com.sysato.taurus_base;

/**
 * The values rise strictly along the names in ASCII order, so no two constants share a value. The
 * value list is not contiguous, so code must never work out one constant by adding an offset to
 * another. Uppercase letters sort before lowercase, which is why B1 through S3 hold the lowest
 * values even though they are declared last.
 */
public final class R$dimen {
  /**
   * This value, 2131165200, continues directly after S3 at 2131165199, so the uppercase block and
   * this name run together as one unbroken span.
   */
  public static final int abc_action_bar_content_inset_material = 2131165200;
  
  public static final int abc_action_bar_content_inset_with_nav = 2131165201;
  
  public static final int abc_action_bar_default_height_material = 2131165202;
  
  public static final int abc_action_bar_default_padding_end_material = 2131165203;
  
  public static final int abc_action_bar_default_padding_start_material = 2131165204;
  
  public static final int abc_action_bar_elevation_material = 2131165205;
  
  public static final int abc_action_bar_icon_vertical_padding_material = 2131165206;
  
  public static final int abc_action_bar_overflow_padding_end_material = 2131165207;
  
  public static final int abc_action_bar_overflow_padding_start_material = 2131165208;
  
  public static final int abc_action_bar_stacked_max_height = 2131165209;
  
  public static final int abc_action_bar_stacked_tab_max_width = 2131165210;
  
  public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165211;
  
  public static final int abc_action_bar_subtitle_top_margin_material = 2131165212;
  
  public static final int abc_action_button_min_height_material = 2131165213;
  
  public static final int abc_action_button_min_width_material = 2131165214;
  
  public static final int abc_action_button_min_width_overflow_material = 2131165215;
  
  public static final int abc_alert_dialog_button_bar_height = 2131165216;
  
  public static final int abc_alert_dialog_button_dimen = 2131165217;
  
  public static final int abc_button_inset_horizontal_material = 2131165218;
  
  public static final int abc_button_inset_vertical_material = 2131165219;
  
  public static final int abc_button_padding_horizontal_material = 2131165220;
  
  public static final int abc_button_padding_vertical_material = 2131165221;
  
  public static final int abc_cascading_menus_min_smallest_width = 2131165222;
  
  public static final int abc_config_prefDialogWidth = 2131165223;
  
  public static final int abc_control_corner_material = 2131165224;
  
  public static final int abc_control_inset_material = 2131165225;
  
  public static final int abc_control_padding_material = 2131165226;
  
  public static final int abc_dialog_corner_radius_material = 2131165227;
  
  public static final int abc_dialog_fixed_height_major = 2131165228;
  
  public static final int abc_dialog_fixed_height_minor = 2131165229;
  
  public static final int abc_dialog_fixed_width_major = 2131165230;
  
  public static final int abc_dialog_fixed_width_minor = 2131165231;
  
  public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165232;
  
  public static final int abc_dialog_list_padding_top_no_title = 2131165233;
  
  public static final int abc_dialog_min_width_major = 2131165234;
  
  public static final int abc_dialog_min_width_minor = 2131165235;
  
  public static final int abc_dialog_padding_material = 2131165236;
  
  public static final int abc_dialog_padding_top_material = 2131165237;
  
  public static final int abc_dialog_title_divider_material = 2131165238;
  
  public static final int abc_disabled_alpha_material_dark = 2131165239;
  
  public static final int abc_disabled_alpha_material_light = 2131165240;
  
  public static final int abc_dropdownitem_icon_width = 2131165241;
  
  public static final int abc_dropdownitem_text_padding_left = 2131165242;
  
  public static final int abc_dropdownitem_text_padding_right = 2131165243;
  
  public static final int abc_edit_text_inset_bottom_material = 2131165244;
  
  public static final int abc_edit_text_inset_horizontal_material = 2131165245;
  
  public static final int abc_edit_text_inset_top_material = 2131165246;
  
  public static final int abc_floating_window_z = 2131165247;
  
  public static final int abc_list_item_height_large_material = 2131165248;
  
  public static final int abc_list_item_height_material = 2131165249;
  
  public static final int abc_list_item_height_small_material = 2131165250;
  
  public static final int abc_list_item_padding_horizontal_material = 2131165251;
  
  public static final int abc_panel_menu_list_width = 2131165252;
  
  public static final int abc_progress_bar_height_material = 2131165253;
  
  public static final int abc_search_view_preferred_height = 2131165254;
  
  public static final int abc_search_view_preferred_width = 2131165255;
  
  public static final int abc_seekbar_track_background_height_material = 2131165256;
  
  public static final int abc_seekbar_track_progress_height_material = 2131165257;
  
  public static final int abc_select_dialog_padding_start_material = 2131165258;
  
  public static final int abc_star_big = 2131165259;
  
  public static final int abc_star_medium = 2131165260;
  
  public static final int abc_star_small = 2131165261;
  
  public static final int abc_switch_padding = 2131165262;
  
  public static final int abc_text_size_body_1_material = 2131165263;
  
  public static final int abc_text_size_body_2_material = 2131165264;
  
  public static final int abc_text_size_button_material = 2131165265;
  
  public static final int abc_text_size_caption_material = 2131165266;
  
  public static final int abc_text_size_display_1_material = 2131165267;
  
  public static final int abc_text_size_display_2_material = 2131165268;
  
  public static final int abc_text_size_display_3_material = 2131165269;
  
  public static final int abc_text_size_display_4_material = 2131165270;
  
  public static final int abc_text_size_headline_material = 2131165271;
  
  public static final int abc_text_size_large_material = 2131165272;
  
  public static final int abc_text_size_medium_material = 2131165273;
  
  public static final int abc_text_size_menu_header_material = 2131165274;
  
  public static final int abc_text_size_menu_material = 2131165275;
  
  public static final int abc_text_size_small_material = 2131165276;
  
  public static final int abc_text_size_subhead_material = 2131165277;
  
  public static final int abc_text_size_subtitle_material_toolbar = 2131165278;
  
  public static final int abc_text_size_title_material = 2131165279;
  
  public static final int abc_text_size_title_material_toolbar = 2131165280;
  
  /**
   * The sequence jumps from 2131165280 to 2131165285 here, which shows the numbering skips values
   * between neighbouring names.
   */
  public static final int appcompat_dialog_background_inset = 2131165285;
  
  /**
   * Another jump, from 2131165285 to 2131165301. A new name placed between these two would take a
   * value inside that range to keep the ascending order.
   */
  public static final int cardview_compat_inset_shadow = 2131165301;
  
  public static final int cardview_default_elevation = 2131165302;
  
  public static final int cardview_default_radius = 2131165303;
  
  /**
   * The value steps from 2131165303 to 2131165305, skipping one value, while the compat_ entries
   * after it are consecutive up to 2131165311.
   */
  public static final int compat_button_inset_horizontal_material = 2131165305;
  
  public static final int compat_button_inset_vertical_material = 2131165306;
  
  public static final int compat_button_padding_horizontal_material = 2131165307;
  
  public static final int compat_button_padding_vertical_material = 2131165308;
  
  public static final int compat_control_corner_material = 2131165309;
  
  public static final int compat_notification_large_icon_max_height = 2131165310;
  
  public static final int compat_notification_large_icon_max_width = 2131165311;
  
  /**
   * Values resume at 2131165317 after 2131165311. The next two customactivityoncrash_ names take
   * 2131165318 and then 2131165319, the last of these set in the static block.
   */
  public static final int customactivityoncrash_activity_horizontal_margin = 2131165317;
  
  public static final int customactivityoncrash_activity_vertical_margin = 2131165318;
  
  /**
   * This is a blank final with no value on this line. Java requires it to be assigned exactly once
   * in the static initializer below, so deleting that assignment stops the class from compiling.
   * Because it is not a constant variable, it cannot appear as a switch case label or an
   * annotation value, unlike every other field here, and reading it triggers initialisation of
   * this class.
   */
  public static final int customactivityoncrash_error_activity_error_details_text_size;
  
  /**
   * 2131165320 follows the 2131165319 given to the blank final above, so the ascending order holds
   * across the static assignment.
   */
  public static final int def_drawer_elevation = 2131165320;
  
  public static final int def_height = 2131165321;
  
  public static final int design_appbar_elevation = 2131165322;
  
  public static final int design_bottom_navigation_active_item_max_width = 2131165323;
  
  public static final int design_bottom_navigation_active_item_min_width = 2131165324;
  
  public static final int design_bottom_navigation_active_text_size = 2131165325;
  
  public static final int design_bottom_navigation_elevation = 2131165326;
  
  public static final int design_bottom_navigation_height = 2131165327;
  
  public static final int design_bottom_navigation_icon_size = 2131165328;
  
  public static final int design_bottom_navigation_item_max_width = 2131165329;
  
  public static final int design_bottom_navigation_item_min_width = 2131165330;
  
  /**
   * The value skips from 2131165330 to 2131165332, so the two bottom navigation width entries and
   * this margin are not adjacent numbers.
   */
  public static final int design_bottom_navigation_margin = 2131165332;
  
  public static final int design_bottom_navigation_shadow_height = 2131165333;
  
  public static final int design_bottom_navigation_text_size = 2131165334;
  
  public static final int design_bottom_sheet_elevation = 2131165335;
  
  public static final int design_bottom_sheet_modal_elevation = 2131165336;
  
  public static final int design_bottom_sheet_peek_height_min = 2131165337;
  
  public static final int design_fab_border_width = 2131165338;
  
  public static final int design_fab_elevation = 2131165339;
  
  public static final int design_fab_image_size = 2131165340;
  
  public static final int design_fab_size_mini = 2131165341;
  
  public static final int design_fab_size_normal = 2131165342;
  
  public static final int design_fab_translation_z_hovered_focused = 2131165343;
  
  public static final int design_fab_translation_z_pressed = 2131165344;
  
  public static final int design_navigation_elevation = 2131165345;
  
  public static final int design_navigation_icon_padding = 2131165346;
  
  public static final int design_navigation_icon_size = 2131165347;
  
  public static final int design_navigation_item_horizontal_padding = 2131165348;
  
  public static final int design_navigation_item_icon_padding = 2131165349;
  
  /**
   * The value skips from 2131165349 to 2131165351 between the icon padding entry and this one.
   */
  public static final int design_navigation_max_width = 2131165351;
  
  public static final int design_navigation_padding_bottom = 2131165352;
  
  public static final int design_navigation_separator_vertical_padding = 2131165353;
  
  public static final int design_snackbar_action_inline_max_width = 2131165354;
  
  public static final int design_snackbar_action_text_color_alpha = 2131165355;
  
  public static final int design_snackbar_background_corner_radius = 2131165356;
  
  public static final int design_snackbar_elevation = 2131165357;
  
  public static final int design_snackbar_extra_spacing_horizontal = 2131165358;
  
  public static final int design_snackbar_max_width = 2131165359;
  
  public static final int design_snackbar_min_width = 2131165360;
  
  public static final int design_snackbar_padding_horizontal = 2131165361;
  
  public static final int design_snackbar_padding_vertical = 2131165362;
  
  public static final int design_snackbar_padding_vertical_2lines = 2131165363;
  
  public static final int design_snackbar_text_size = 2131165364;
  
  public static final int design_tab_max_width = 2131165365;
  
  public static final int design_tab_scrollable_min_width = 2131165366;
  
  public static final int design_tab_text_size = 2131165367;
  
  public static final int design_tab_text_size_2line = 2131165368;
  
  public static final int design_textinput_caption_translate_y = 2131165369;
  
  /**
   * The value jumps from 2131165369 to 2131165376, and the two disabled_alpha entries then take
   * consecutive values.
   */
  public static final int disabled_alpha_material_dark = 2131165376;
  
  public static final int disabled_alpha_material_light = 2131165377;
  
  /**
   * The names sort as text, not as numbers: dp_10 (2131165384) comes before dp_4 (2131165502) and
   * dp_40 (2131165503) because the character 1 sorts before 4. For the same reason dp_48 at
   * 2131165513 follows dp_40.
   */
  public static final int dp_10 = 2131165384;
  
  public static final int dp_4 = 2131165502;
  
  public static final int dp_40 = 2131165503;
  
  public static final int dp_48 = 2131165513;
  
  /**
   * A gap of one hundred separates dp_48 at 2131165513 from this value at 2131165613. The three
   * fastscroll_ values are consecutive.
   */
  public static final int fastscroll_default_thickness = 2131165613;
  
  public static final int fastscroll_margin = 2131165614;
  
  public static final int fastscroll_minimum_range = 2131165615;
  
  /**
   * The value moves from 2131165615 to 2131165655. The highlight_ and hint_ entries then run
   * without a break up to 2131165661.
   */
  public static final int highlight_alpha_material_colored = 2131165655;
  
  public static final int highlight_alpha_material_dark = 2131165656;
  
  public static final int highlight_alpha_material_light = 2131165657;
  
  public static final int hint_alpha_material_dark = 2131165658;
  
  public static final int hint_alpha_material_light = 2131165659;
  
  public static final int hint_pressed_alpha_material_dark = 2131165660;
  
  public static final int hint_pressed_alpha_material_light = 2131165661;
  
  /**
   * 2131165663 follows 2131165661, skipping one value, and the three item_touch_helper_ entries
   * are consecutive.
   */
  public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165663;
  
  public static final int item_touch_helper_swipe_escape_max_velocity = 2131165664;
  
  public static final int item_touch_helper_swipe_escape_velocity = 2131165665;
  
  /**
   * This is the widest step among the lowercase names, from 2131165665 to 2131165993. The next
   * entry also skips one value, taking 2131165995 instead of 2131165994.
   */
  public static final int material_emphasis_disabled = 2131165993;
  
  public static final int material_emphasis_high_type = 2131165995;
  
  public static final int material_emphasis_medium = 2131165996;
  
  /**
   * The value jumps from 2131165996 to 2131166013. From here on, the mtrl_ names occupy the range
   * up to 2131166207, with gaps.
   */
  public static final int mtrl_alert_dialog_background_inset_bottom = 2131166013;
  
  public static final int mtrl_alert_dialog_background_inset_end = 2131166014;
  
  public static final int mtrl_alert_dialog_background_inset_start = 2131166015;
  
  public static final int mtrl_alert_dialog_background_inset_top = 2131166016;
  
  public static final int mtrl_alert_dialog_picker_background_inset = 2131166017;
  
  public static final int mtrl_badge_horizontal_edge_offset = 2131166018;
  
  public static final int mtrl_badge_long_text_horizontal_padding = 2131166019;
  
  public static final int mtrl_badge_radius = 2131166020;
  
  public static final int mtrl_badge_text_horizontal_edge_offset = 2131166021;
  
  public static final int mtrl_badge_text_size = 2131166022;
  
  /**
   * The value steps from 2131166022 to 2131166025, so the badge text size and this radius are
   * three apart.
   */
  public static final int mtrl_badge_with_text_radius = 2131166025;
  
  public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131166026;
  
  public static final int mtrl_bottomappbar_fab_bottom_margin = 2131166027;
  
  public static final int mtrl_bottomappbar_fab_cradle_margin = 2131166028;
  
  public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131166029;
  
  public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131166030;
  
  public static final int mtrl_bottomappbar_height = 2131166031;
  
  public static final int mtrl_btn_corner_radius = 2131166032;
  
  public static final int mtrl_btn_dialog_btn_min_width = 2131166033;
  
  public static final int mtrl_btn_disabled_elevation = 2131166034;
  
  public static final int mtrl_btn_disabled_z = 2131166035;
  
  public static final int mtrl_btn_elevation = 2131166036;
  
  public static final int mtrl_btn_focused_z = 2131166037;
  
  public static final int mtrl_btn_hovered_z = 2131166038;
  
  public static final int mtrl_btn_icon_btn_padding_left = 2131166039;
  
  public static final int mtrl_btn_icon_padding = 2131166040;
  
  public static final int mtrl_btn_inset = 2131166041;
  
  public static final int mtrl_btn_letter_spacing = 2131166042;
  
  /**
   * 2131166044 follows 2131166042 and skips one value. The four padding entries then run
   * consecutively to 2131166047.
   */
  public static final int mtrl_btn_padding_bottom = 2131166044;
  
  public static final int mtrl_btn_padding_left = 2131166045;
  
  public static final int mtrl_btn_padding_right = 2131166046;
  
  public static final int mtrl_btn_padding_top = 2131166047;
  
  public static final int mtrl_btn_pressed_z = 2131166048;
  
  /**
   * 2131166050 follows the 2131166048 of mtrl_btn_pressed_z and skips one value. The run of
   * numbers then continues to mtrl_btn_z at 2131166055.
   */
  public static final int mtrl_btn_stroke_size = 2131166050;
  
  public static final int mtrl_btn_text_btn_icon_padding = 2131166051;
  
  public static final int mtrl_btn_text_btn_padding_left = 2131166052;
  
  public static final int mtrl_btn_text_btn_padding_right = 2131166053;
  
  public static final int mtrl_btn_text_size = 2131166054;
  
  public static final int mtrl_btn_z = 2131166055;
  
  /**
   * The calendar values start at 2131166057 after mtrl_btn_z at 2131166055 and then rise by one
   * per name up to 2131166097. The card entries continue that unbroken run.
   */
  public static final int mtrl_calendar_action_height = 2131166057;
  
  public static final int mtrl_calendar_action_padding = 2131166058;
  
  public static final int mtrl_calendar_bottom_padding = 2131166059;
  
  public static final int mtrl_calendar_content_padding = 2131166060;
  
  public static final int mtrl_calendar_day_corner = 2131166061;
  
  public static final int mtrl_calendar_day_height = 2131166062;
  
  public static final int mtrl_calendar_day_horizontal_padding = 2131166063;
  
  public static final int mtrl_calendar_day_today_stroke = 2131166064;
  
  public static final int mtrl_calendar_day_vertical_padding = 2131166065;
  
  public static final int mtrl_calendar_day_width = 2131166066;
  
  public static final int mtrl_calendar_days_of_week_height = 2131166067;
  
  public static final int mtrl_calendar_dialog_background_inset = 2131166068;
  
  public static final int mtrl_calendar_header_content_padding = 2131166069;
  
  public static final int mtrl_calendar_header_content_padding_fullscreen = 2131166070;
  
  public static final int mtrl_calendar_header_divider_thickness = 2131166071;
  
  public static final int mtrl_calendar_header_height = 2131166072;
  
  public static final int mtrl_calendar_header_height_fullscreen = 2131166073;
  
  public static final int mtrl_calendar_header_selection_line_height = 2131166074;
  
  public static final int mtrl_calendar_header_text_padding = 2131166075;
  
  public static final int mtrl_calendar_header_toggle_margin_bottom = 2131166076;
  
  public static final int mtrl_calendar_header_toggle_margin_top = 2131166077;
  
  public static final int mtrl_calendar_landscape_header_width = 2131166078;
  
  public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2131166079;
  
  public static final int mtrl_calendar_month_horizontal_padding = 2131166080;
  
  public static final int mtrl_calendar_month_vertical_padding = 2131166081;
  
  public static final int mtrl_calendar_navigation_bottom_padding = 2131166082;
  
  public static final int mtrl_calendar_navigation_height = 2131166083;
  
  public static final int mtrl_calendar_navigation_top_padding = 2131166084;
  
  public static final int mtrl_calendar_pre_l_text_clip_padding = 2131166085;
  
  public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 2131166086;
  
  public static final int mtrl_calendar_selection_text_baseline_to_bottom = 2131166087;
  
  public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2131166088;
  
  public static final int mtrl_calendar_selection_text_baseline_to_top = 2131166089;
  
  public static final int mtrl_calendar_text_input_padding_top = 2131166090;
  
  public static final int mtrl_calendar_title_baseline_to_top = 2131166091;
  
  public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 2131166092;
  
  public static final int mtrl_calendar_year_corner = 2131166093;
  
  public static final int mtrl_calendar_year_height = 2131166094;
  
  public static final int mtrl_calendar_year_horizontal_padding = 2131166095;
  
  public static final int mtrl_calendar_year_vertical_padding = 2131166096;
  
  public static final int mtrl_calendar_year_width = 2131166097;
  
  public static final int mtrl_card_checked_icon_margin = 2131166098;
  
  public static final int mtrl_card_checked_icon_size = 2131166099;
  
  public static final int mtrl_card_corner_radius = 2131166100;
  
  public static final int mtrl_card_dragged_z = 2131166101;
  
  public static final int mtrl_card_elevation = 2131166102;
  
  public static final int mtrl_card_spacing = 2131166103;
  
  public static final int mtrl_chip_pressed_translation_z = 2131166104;
  
  public static final int mtrl_chip_text_size = 2131166105;
  
  public static final int mtrl_exposed_dropdown_menu_popup_elevation = 2131166106;
  
  public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2131166107;
  
  public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 2131166108;
  
  public static final int mtrl_extended_fab_bottom_padding = 2131166109;
  
  public static final int mtrl_extended_fab_disabled_elevation = 2131166110;
  
  public static final int mtrl_extended_fab_disabled_translation_z = 2131166111;
  
  public static final int mtrl_extended_fab_elevation = 2131166112;
  
  public static final int mtrl_extended_fab_end_padding = 2131166113;
  
  public static final int mtrl_extended_fab_end_padding_icon = 2131166114;
  
  public static final int mtrl_extended_fab_icon_size = 2131166115;
  
  public static final int mtrl_extended_fab_icon_text_spacing = 2131166116;
  
  public static final int mtrl_extended_fab_min_height = 2131166117;
  
  public static final int mtrl_extended_fab_min_width = 2131166118;
  
  public static final int mtrl_extended_fab_start_padding = 2131166119;
  
  public static final int mtrl_extended_fab_start_padding_icon = 2131166120;
  
  public static final int mtrl_extended_fab_top_padding = 2131166121;
  
  public static final int mtrl_extended_fab_translation_z_base = 2131166122;
  
  public static final int mtrl_extended_fab_translation_z_hovered_focused = 2131166123;
  
  public static final int mtrl_extended_fab_translation_z_pressed = 2131166124;
  
  public static final int mtrl_fab_elevation = 2131166125;
  
  public static final int mtrl_fab_min_touch_target = 2131166126;
  
  public static final int mtrl_fab_translation_z_hovered_focused = 2131166127;
  
  public static final int mtrl_fab_translation_z_pressed = 2131166128;
  
  public static final int mtrl_high_ripple_default_alpha = 2131166129;
  
  public static final int mtrl_high_ripple_focused_alpha = 2131166130;
  
  public static final int mtrl_high_ripple_hovered_alpha = 2131166131;
  
  public static final int mtrl_high_ripple_pressed_alpha = 2131166132;
  
  public static final int mtrl_low_ripple_default_alpha = 2131166133;
  
  public static final int mtrl_low_ripple_focused_alpha = 2131166134;
  
  public static final int mtrl_low_ripple_hovered_alpha = 2131166135;
  
  public static final int mtrl_low_ripple_pressed_alpha = 2131166136;
  
  public static final int mtrl_min_touch_target_size = 2131166137;
  
  /**
   * The value moves from 2131166137 to 2131166140, then the navigation entries are consecutive up
   * to 2131166145.
   */
  public static final int mtrl_navigation_elevation = 2131166140;
  
  public static final int mtrl_navigation_item_horizontal_padding = 2131166141;
  
  public static final int mtrl_navigation_item_icon_padding = 2131166142;
  
  public static final int mtrl_navigation_item_icon_size = 2131166143;
  
  public static final int mtrl_navigation_item_shape_horizontal_margin = 2131166144;
  
  public static final int mtrl_navigation_item_shape_vertical_margin = 2131166145;
  
  /**
   * The value jumps from 2131166145 to 2131166169. The shape, slider and snackbar entries then run
   * without a break to 2131166184.
   */
  public static final int mtrl_shape_corner_size_large_component = 2131166169;
  
  public static final int mtrl_shape_corner_size_medium_component = 2131166170;
  
  public static final int mtrl_shape_corner_size_small_component = 2131166171;
  
  public static final int mtrl_slider_halo_radius = 2131166172;
  
  public static final int mtrl_slider_label_padding = 2131166173;
  
  public static final int mtrl_slider_label_radius = 2131166174;
  
  public static final int mtrl_slider_label_square_side = 2131166175;
  
  public static final int mtrl_slider_thumb_elevation = 2131166176;
  
  public static final int mtrl_slider_thumb_radius = 2131166177;
  
  public static final int mtrl_slider_track_height = 2131166178;
  
  public static final int mtrl_slider_track_side_padding = 2131166179;
  
  public static final int mtrl_slider_widget_height = 2131166180;
  
  public static final int mtrl_snackbar_action_text_color_alpha = 2131166181;
  
  public static final int mtrl_snackbar_background_corner_radius = 2131166182;
  
  public static final int mtrl_snackbar_background_overlay_color_alpha = 2131166183;
  
  public static final int mtrl_snackbar_margin = 2131166184;
  
  /**
   * The value steps from 2131166184 to 2131166188, and then from 2131166188 to 2131166192 at the
   * next entry.
   */
  public static final int mtrl_switch_thumb_elevation = 2131166188;
  
  public static final int mtrl_textinput_box_corner_radius_medium = 2131166192;
  
  public static final int mtrl_textinput_box_corner_radius_small = 2131166193;
  
  public static final int mtrl_textinput_box_label_cutout_padding = 2131166194;
  
  public static final int mtrl_textinput_box_stroke_width_default = 2131166195;
  
  public static final int mtrl_textinput_box_stroke_width_focused = 2131166196;
  
  public static final int mtrl_textinput_counter_margin_start = 2131166197;
  
  public static final int mtrl_textinput_end_icon_margin_start = 2131166198;
  
  public static final int mtrl_textinput_outline_box_expanded_padding = 2131166199;
  
  public static final int mtrl_textinput_start_icon_margin_end = 2131166200;
  
  public static final int mtrl_toolbar_default_height = 2131166201;
  
  public static final int mtrl_tooltip_arrowSize = 2131166202;
  
  public static final int mtrl_tooltip_cornerSize = 2131166203;
  
  public static final int mtrl_tooltip_minHeight = 2131166204;
  
  public static final int mtrl_tooltip_minWidth = 2131166205;
  
  public static final int mtrl_tooltip_padding = 2131166206;
  
  public static final int mtrl_transition_shared_axis_slide_distance = 2131166207;
  
  /**
   * 2131166208 directly follows the 2131166207 of the last mtrl_ entry. The notification_ entries
   * keep that run going to 2131166222.
   */
  public static final int notification_action_icon_size = 2131166208;
  
  public static final int notification_action_text_size = 2131166209;
  
  public static final int notification_big_circle_margin = 2131166210;
  
  public static final int notification_content_margin_start = 2131166211;
  
  public static final int notification_large_icon_height = 2131166212;
  
  public static final int notification_large_icon_width = 2131166213;
  
  public static final int notification_main_column_padding_top = 2131166214;
  
  public static final int notification_media_narrow_margin = 2131166215;
  
  public static final int notification_right_icon_size = 2131166216;
  
  public static final int notification_right_side_padding_top = 2131166217;
  
  public static final int notification_small_icon_background_padding = 2131166218;
  
  public static final int notification_small_icon_size_as_large = 2131166219;
  
  public static final int notification_subtext_size = 2131166220;
  
  public static final int notification_top_pad = 2131166221;
  
  public static final int notification_top_pad_large_text = 2131166222;
  
  /**
   * sp_12 and sp_14 are two apart, at 2131166258 and 2131166260, so one cannot be derived from the
   * other by adding one.
   */
  public static final int sp_12 = 2131166258;
  
  public static final int sp_14 = 2131166260;
  
  /**
   * The value jumps from 2131166260 to 2131166286. The tooltip_ entries are then consecutive up to
   * 2131166293, the largest value in the class.
   */
  public static final int tooltip_corner_radius = 2131166286;
  
  public static final int tooltip_horizontal_padding = 2131166287;
  
  public static final int tooltip_margin = 2131166288;
  
  public static final int tooltip_precise_anchor_extra_offset = 2131166289;
  
  public static final int tooltip_precise_anchor_threshold = 2131166290;
  
  public static final int tooltip_vertical_padding = 2131166291;
  
  public static final int tooltip_y_offset_non_touch = 2131166292;
  
  public static final int tooltip_y_offset_touch = 2131166293;
  
  /**
   * B1 holds 2131165184, the smallest value in the class. The sixteen names from B1 to S3 take the
   * consecutive values 2131165184 to 2131165199 in declaration order.
   */
  public static final int B1 = 2131165184;
  
  public static final int B2 = 2131165185;
  
  public static final int B3 = 2131165186;
  
  public static final int B4 = 2131165187;
  
  public static final int C1 = 2131165188;
  
  public static final int C2 = 2131165189;
  
  public static final int H1 = 2131165190;
  
  public static final int H2 = 2131165191;
  
  public static final int H3 = 2131165192;
  
  public static final int H4 = 2131165193;
  
  public static final int H5 = 2131165194;
  
  public static final int H6 = 2131165195;
  
  public static final int S0 = 2131165196;
  
  public static final int S1 = 2131165197;
  
  public static final int S2 = 2131165198;
  
  public static final int S3 = 2131165199;
  
  static {
    // This assignment gives the blank final its value, 2131165319. That value sits between the
    // 2131165318 and 2131165320 of its neighbours, keeping the ascending order. Because readers do
    // not inline this field, changing the value here reaches them without recompiling them, which
    // is not true of the inline constants.
    customactivityoncrash_error_activity_error_details_text_size = 2131165319;
  }
  
  /**
   * The private constructor blocks instances. Together with the final class modifier, this leaves
   * the static constants as the only way to use the class.
   */
  private R$dimen() {}
}
