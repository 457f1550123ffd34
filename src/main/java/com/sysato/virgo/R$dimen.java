/*
 * Declares the integer identifiers of the app's dimension resources, one public constant per
 * resource, so Java code can ask the platform for a size by id instead of by string name. No sizes
 * are stored here. A caller passes an id to a Resources method such as getDimension,
 * getDimensionPixelSize or getDimensionPixelOffset, and the platform looks up the value for the
 * current density and configuration. The constants are compile-time ints, so there is no shared
 * run-time state and no call order to respect. Values run from 2131165184 at the top to 2131166308
 * at the bottom and mostly rise by one per name in string order.
 */
package com.sysato.virgo;

/**
 * The class is final and has only a private constructor, so it cannot be subclassed or
 * instantiated from outside; every member is reached statically as R$dimen.name. If a field is
 * removed, each Java reference to it becomes a compile error rather than a failed lookup at run
 * time.
 */
public final class R$dimen {
  /**
   * Holds the smallest id in the list, 2131165184. Names made of capital letters and digits take
   * the first ids because uppercase letters sort before lowercase ones, so this run ends at
   * 2131165199 and the lowercase names start at 2131165200.
   */
  public static final int B1 = 2131165184;

  public static final int B2 = 2131165185;

  public static final int B3 = 2131165186;

  public static final int B4 = 2131165187;

  /**
   * Each field is a static final int with a literal initializer, so javac copies the number into
   * every class that reads it. A class compiled against an older copy of this list keeps the old
   * number until it is rebuilt, so callers and this list must come from the same build.
   */
  public static final int C1 = 2131165188;

  public static final int C2 = 2131165189;

  public static final int H1 = 2131165190;

  public static final int H2 = 2131165191;

  public static final int H3 = 2131165192;

  public static final int H4 = 2131165193;

  public static final int H5 = 2131165194;

  public static final int H6 = 2131165195;

  /**
   * Only the identifier is stored here. The size it names may be declared in dp, sp, px or another
   * unit, and that unit decides how the platform converts it, so nothing in this constant says
   * whether density or font scaling applies.
   */
  public static final int S0 = 2131165196;

  public static final int S1 = 2131165197;

  public static final int S2 = 2131165198;

  public static final int S3 = 2131165199;

  /**
   * The run of names starting with abc_ covers 2131165200 to 2131165280 as one block because the
   * names share a prefix and ids follow string order. Adding a resource whose name sorts inside
   * the block would push every later id up by one.
   */
  public static final int abc_action_bar_content_inset_material = 2131165200;

  public static final int abc_action_bar_content_inset_with_nav = 2131165201;

  /**
   * If this value is read with getDimensionPixelSize, the result is rounded to the nearest pixel,
   * and any nonzero value smaller than one pixel becomes 1. A size resolved that way cannot shrink
   * to zero on a low-density screen.
   */
  public static final int abc_action_bar_default_height_material = 2131165202;

  public static final int abc_action_bar_default_padding_end_material = 2131165203;

  public static final int abc_action_bar_default_padding_start_material = 2131165204;

  /**
   * View.setElevation takes a float in pixels, so an elevation id fits getDimension, which keeps
   * the fraction. For example, 4dp at density 2.625 becomes 10.5 instead of being rounded to a
   * whole pixel.
   */
  public static final int abc_action_bar_elevation_material = 2131165205;

  public static final int abc_action_bar_icon_vertical_padding_material = 2131165206;

  public static final int abc_action_bar_overflow_padding_end_material = 2131165207;

  public static final int abc_action_bar_overflow_padding_start_material = 2131165208;

  public static final int abc_action_bar_stacked_max_height = 2131165209;

  public static final int abc_action_bar_stacked_tab_max_width = 2131165210;

  public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165211;

  public static final int abc_action_bar_subtitle_top_margin_material = 2131165212;

  /**
   * A dp value converts as dp × (screen dpi / 160). For example, a 48dp size on a 420dpi screen
   * gives 48 × 2.625 = 126 pixels, and on a 160dpi screen exactly 48. The same physical size
   * therefore needs different pixel counts on different screens.
   */
  public static final int abc_action_button_min_height_material = 2131165213;

  public static final int abc_action_button_min_width_material = 2131165214;

  public static final int abc_action_button_min_width_overflow_material = 2131165215;

  public static final int abc_alert_dialog_button_bar_height = 2131165216;

  public static final int abc_alert_dialog_button_dimen = 2131165217;

  public static final int abc_button_inset_horizontal_material = 2131165218;

  public static final int abc_button_inset_vertical_material = 2131165219;

  public static final int abc_button_padding_horizontal_material = 2131165220;

  public static final int abc_button_padding_vertical_material = 2131165221;

  /**
   * The same id can resolve to different values under resource qualifiers such as sw600dp or land.
   * The platform picks the best match for the configuration in force at each lookup, so a pixel
   * value cached before a configuration change may be out of date afterwards.
   */
  public static final int abc_cascading_menus_min_smallest_width = 2131165222;

  public static final int abc_config_prefDialogWidth = 2131165223;

  public static final int abc_control_corner_material = 2131165224;

  public static final int abc_control_inset_material = 2131165225;

  public static final int abc_control_padding_material = 2131165226;

  public static final int abc_dialog_corner_radius_material = 2131165227;

  /**
   * A dimension resource can also be declared as a fraction instead of a length.
   * Resources.getFraction or getValue reads a fraction, while getDimension expects a length, so
   * the reading call has to match how the value was declared.
   */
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

  /**
   * An entry whose name speaks of alpha is still just an id in the dimension list. If its value is
   * declared as a plain number between 0 and 1, it has to be read with a call that returns a
   * float, such as getValue into a TypedValue. The whole-pixel accessors are meant for lengths,
   * not fractions.
   */
  public static final int abc_disabled_alpha_material_dark = 2131165239;

  public static final int abc_disabled_alpha_material_light = 2131165240;

  public static final int abc_dropdownitem_icon_width = 2131165241;

  public static final int abc_dropdownitem_text_padding_left = 2131165242;

  public static final int abc_dropdownitem_text_padding_right = 2131165243;

  public static final int abc_edit_text_inset_bottom_material = 2131165244;

  public static final int abc_edit_text_inset_horizontal_material = 2131165245;

  public static final int abc_edit_text_inset_top_material = 2131165246;

  /**
   * A z value adds to elevation when the platform places and shadows a view. View.setTranslationZ
   * also takes float pixels, so the result of getDimension can be passed straight to it.
   */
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

  /**
   * Three neighbouring ids are listed here, but nothing links them. Comparing the numbers
   * 2131165259, 2131165260 and 2131165261 says nothing about which resolved size is larger, since
   * only the resource values carry that.
   */
  public static final int abc_star_big = 2131165259;

  public static final int abc_star_medium = 2131165260;

  public static final int abc_star_small = 2131165261;

  public static final int abc_switch_padding = 2131165262;

  /**
   * TextView.setTextSize(float) treats its argument as sp, so a pixel value from getDimension has
   * to go through setTextSize(TypedValue.COMPLEX_UNIT_PX, value). For example, passing 42 pixels
   * to the one-argument form at density 3.0 and font scale 1.0 would draw text at 126 pixels.
   */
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

  /**
   * Paint.setTextSize accepts fractional pixels, so getDimension keeps more precision than the
   * rounding accessor. For example, if the value is declared as 14sp, density 2.625 and font scale
   * 1.0 give 36.75 pixels, while getDimensionPixelSize would give 37.
   */
  public static final int abc_text_size_medium_material = 2131165273;

  public static final int abc_text_size_menu_header_material = 2131165274;

  public static final int abc_text_size_menu_material = 2131165275;

  public static final int abc_text_size_small_material = 2131165276;

  public static final int abc_text_size_subhead_material = 2131165277;

  public static final int abc_text_size_subtitle_material_toolbar = 2131165278;

  public static final int abc_text_size_title_material = 2131165279;

  public static final int abc_text_size_title_material_toolbar = 2131165280;

  public static final int activity_horizontal_margin = 2131165281;

  public static final int activity_vertical_margin = 2131165282;

  /**
   * Height and width are separate resources, so an aspect ratio has to come from the two resolved
   * sizes. Dividing the ids themselves, 2131165283 by 2131165284, gives a number just under 1
   * whatever the real sizes are.
   */
  public static final int ai_preview_height = 2131165283;

  public static final int ai_preview_width = 2131165284;

  public static final int appcompat_dialog_background_inset = 2131165285;

  public static final int appraise_view_margin_top = 2131165286;

  /**
   * The ids in this group run from 2131165287 to 2131165298 only because the names share a prefix.
   * Their order reflects sorted names, not how the sizes relate once they are laid out.
   */
  public static final int async_multiplayer_pk_animation_layout_height = 2131165287;

  public static final int async_multiplayer_pk_animation_margin = 2131165288;

  /**
   * If a distance like this is declared negative, getDimensionPixelSize rounds to the nearest
   * pixel, with halves going away from zero. For example, -2.4 pixels becomes -2, -2.6 becomes -3,
   * and a nonzero value between -1 and 0 becomes -1 rather than 0.
   */
  public static final int async_pk_animation_x_axis_move_distance = 2131165289;

  public static final int async_pk_animation_y_axis_move_distance = 2131165290;

  public static final int async_pk_bg_height = 2131165291;

  public static final int async_pk_bg_margin = 2131165292;

  public static final int async_pk_head_icon_margin = 2131165293;

  public static final int async_pk_head_icon_side_length = 2131165294;

  public static final int async_pk_head_margin_animation_move_distance = 2131165295;

  public static final int async_pk_score_text_height = 2131165296;

  public static final int async_pk_score_text_margin = 2131165297;

  /**
   * If this value is declared in sp, the pixel result scales with both density and the user's font
   * size setting, where that scaling is linear. For example, 14sp at density 2.0 and font scale
   * 1.3 resolves to 36.4 pixels, which getDimensionPixelSize rounds to 36.
   */
  public static final int async_pk_score_text_size = 2131165298;

  public static final int bar_chart_bar_width = 2131165299;

  public static final int barrage_max_width = 2131165300;

  /**
   * An entry that comes from a library is merged into the app's single id space, so the app and
   * that library read the same constant. If the app declares a resource with the same name, it
   * replaces the value while the id stays the same.
   */
  public static final int cardview_compat_inset_shadow = 2131165301;

  public static final int cardview_default_elevation = 2131165302;

  public static final int cardview_default_radius = 2131165303;

  public static final int clock_face_margin_start = 2131165304;

  public static final int compat_button_inset_horizontal_material = 2131165305;

  public static final int compat_button_inset_vertical_material = 2131165306;

  /**
   * View.setPadding takes ints, so padding needs a whole-pixel accessor, and the two differ. For
   * example, 6dp at density 2.625 is 15.75 pixels: getDimensionPixelSize gives 16 and
   * getDimensionPixelOffset truncates to 15.
   */
  public static final int compat_button_padding_horizontal_material = 2131165307;

  public static final int compat_button_padding_vertical_material = 2131165308;

  public static final int compat_control_corner_material = 2131165309;

  public static final int compat_notification_large_icon_max_height = 2131165310;

  public static final int compat_notification_large_icon_max_width = 2131165311;

  public static final int complete_plan_node_current_width = 2131165312;

  public static final int complete_plan_node_head_margin = 2131165313;

  public static final int complete_plan_node_width = 2131165314;

  /**
   * Names that share a suffix but differ earlier sort apart. Here
   * continuous_complete_rank_item_height takes 2131165315, just before continuous_rank_item_height
   * at 2131165316, because 'c' sorts before 'r' after the shared first word.
   */
  public static final int continuous_complete_rank_item_height = 2131165315;

  public static final int continuous_rank_item_height = 2131165316;

  public static final int customactivityoncrash_activity_horizontal_margin = 2131165317;

  public static final int customactivityoncrash_activity_vertical_margin = 2131165318;

  public static final int customactivityoncrash_error_activity_error_details_text_size = 2131165319;

  public static final int def_drawer_elevation = 2131165320;

  /**
   * A resource name gives no guarantee about its value. This id resolves to whatever the resource
   * files declare under the name, so the actual size has to be checked there rather than inferred
   * from the field.
   */
  public static final int def_height = 2131165321;

  public static final int design_appbar_elevation = 2131165322;

  /**
   * Maximum and minimum values like this pair are kept consistent only by the resource files.
   * Nothing in this list checks that the resolved maximum is not below the minimum.
   */
  public static final int design_bottom_navigation_active_item_max_width = 2131165323;

  public static final int design_bottom_navigation_active_item_min_width = 2131165324;

  public static final int design_bottom_navigation_active_text_size = 2131165325;

  public static final int design_bottom_navigation_elevation = 2131165326;

  public static final int design_bottom_navigation_height = 2131165327;

  public static final int design_bottom_navigation_icon_size = 2131165328;

  public static final int design_bottom_navigation_item_max_width = 2131165329;

  public static final int design_bottom_navigation_item_min_width = 2131165330;

  public static final int design_bottom_navigation_label_padding = 2131165331;

  public static final int design_bottom_navigation_margin = 2131165332;

  public static final int design_bottom_navigation_shadow_height = 2131165333;

  public static final int design_bottom_navigation_text_size = 2131165334;

  public static final int design_bottom_sheet_elevation = 2131165335;

  public static final int design_bottom_sheet_modal_elevation = 2131165336;

  public static final int design_bottom_sheet_peek_height_min = 2131165337;

  /**
   * If a resolved stroke width of 0 reaches Paint.setStrokeWidth, the platform draws a one-pixel
   * hairline rather than nothing. Hiding a border therefore needs more than a zero width.
   */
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

  public static final int design_navigation_item_vertical_padding = 2131165350;

  public static final int design_navigation_max_width = 2131165351;

  public static final int design_navigation_padding_bottom = 2131165352;

  public static final int design_navigation_separator_vertical_padding = 2131165353;

  public static final int design_snackbar_action_inline_max_width = 2131165354;

  /**
   * Listing an entry here makes it a dimension resource, whatever its name suggests about colour
   * or transparency. The call that reads it must match the type and format it was declared with,
   * or the lookup fails.
   */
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
   * The digits and unit in this name are part of the identifier only. The declared value could
   * differ, and the platform returns that declared value, not the one the name implies.
   */
  public static final int dimen_20dp = 2131165370;

  public static final int dimen_24dp = 2131165371;

  public static final int dimen_2dp = 2131165372;

  public static final int dimen_4dp = 2131165373;

  public static final int dimen_8dp = 2131165374;

  public static final int disable_opacity = 2131165375;

  public static final int disabled_alpha_material_dark = 2131165376;

  public static final int disabled_alpha_material_light = 2131165377;

  /**
   * If the declared value is zero, every accessor returns 0, including getDimensionPixelSize,
   * because its at-least-one-pixel rule applies only to nonzero values. The id itself is nonzero,
   * as 0 means "no resource" to the platform.
   */
  public static final int dp_0 = 2131165378;

  /**
   * If the declared value is half a dp, the three accessors disagree on a 160dpi screen.
   * getDimension returns 0.5, getDimensionPixelOffset truncates to 0, and getDimensionPixelSize
   * returns 1, because it rounds 0.5 up and does not return 0 for a nonzero value.
   */
  public static final int dp_0_5 = 2131165379;

  public static final int dp_1 = 2131165380;

  public static final int dp_1_2 = 2131165381;

  public static final int dp_1_3 = 2131165382;

  public static final int dp_1_5 = 2131165383;

  /**
   * Ids follow string order, not numeric order. After dp_1_5 at 2131165383 comes dp_10 at
   * 2131165384 and then dp_100 at 2131165385, and dp_11 follows only at 2131165392, once every
   * name starting with dp_10 has been numbered.
   */
  public static final int dp_10 = 2131165384;

  public static final int dp_100 = 2131165385;

  public static final int dp_101 = 2131165386;

  public static final int dp_102 = 2131165387;

  public static final int dp_104 = 2131165388;

  public static final int dp_106 = 2131165389;

  public static final int dp_107 = 2131165390;

  public static final int dp_108 = 2131165391;

  public static final int dp_11 = 2131165392;

  public static final int dp_110 = 2131165393;

  public static final int dp_111 = 2131165394;

  public static final int dp_112 = 2131165395;

  public static final int dp_114 = 2131165396;

  public static final int dp_115 = 2131165397;

  public static final int dp_116 = 2131165398;

  public static final int dp_118 = 2131165399;

  public static final int dp_12 = 2131165400;

  public static final int dp_120 = 2131165401;

  public static final int dp_122 = 2131165402;

  public static final int dp_123 = 2131165403;

  public static final int dp_124 = 2131165404;

  public static final int dp_125 = 2131165405;

  public static final int dp_126 = 2131165406;

  public static final int dp_128 = 2131165407;

  /**
   * This name, used as it stands, takes 2131165408, between dp_128 at 2131165407 and dp_13 at
   * 2131165409. Its letter sorts after the digit 8, and its 2 sorts before the 3 of the next name.
   */
  public static final int dp_12ne = 2131165408;

  public static final int dp_13 = 2131165409;

  public static final int dp_130 = 2131165410;

  public static final int dp_132 = 2131165411;

  public static final int dp_134 = 2131165412;

  public static final int dp_135 = 2131165413;

  public static final int dp_139 = 2131165414;

  public static final int dp_14 = 2131165415;

  public static final int dp_140 = 2131165416;

  public static final int dp_141 = 2131165417;

  public static final int dp_142 = 2131165418;

  public static final int dp_144 = 2131165419;

  public static final int dp_148 = 2131165420;

  public static final int dp_15 = 2131165421;

  public static final int dp_150 = 2131165422;

  public static final int dp_152 = 2131165423;

  public static final int dp_156 = 2131165424;

  public static final int dp_157 = 2131165425;

  /**
   * Like dp_12ne, this name is placed by string order. Its id 2131165426 falls between dp_157 at
   * 2131165425 and dp_16 at 2131165427.
   */
  public static final int dp_15ne = 2131165426;

  public static final int dp_16 = 2131165427;

  public static final int dp_161 = 2131165428;

  public static final int dp_162 = 2131165429;

  public static final int dp_163 = 2131165430;

  public static final int dp_164 = 2131165431;

  public static final int dp_168 = 2131165432;

  public static final int dp_17 = 2131165433;

  public static final int dp_170 = 2131165434;

  public static final int dp_172 = 2131165435;

  public static final int dp_174 = 2131165436;

  public static final int dp_175 = 2131165437;

  public static final int dp_176 = 2131165438;

  public static final int dp_179 = 2131165439;

  public static final int dp_18 = 2131165440;

  public static final int dp_180 = 2131165441;

  public static final int dp_185 = 2131165442;

  public static final int dp_186 = 2131165443;

  public static final int dp_19 = 2131165444;

  public static final int dp_190 = 2131165445;

  public static final int dp_194 = 2131165446;

  public static final int dp_195 = 2131165447;

  /**
   * String order places dp_2 at 2131165448, right after dp_195 at 2131165447 and before dp_20 at
   * 2131165449. Under this numbering, a new name such as dp_199 would take 2131165448 and shift
   * dp_2 and every later id up by one.
   */
  public static final int dp_2 = 2131165448;

  public static final int dp_20 = 2131165449;

  public static final int dp_200 = 2131165450;

  public static final int dp_203 = 2131165451;

  public static final int dp_204 = 2131165452;

  public static final int dp_21 = 2131165453;

  public static final int dp_210 = 2131165454;

  public static final int dp_216 = 2131165455;

  public static final int dp_22 = 2131165456;

  public static final int dp_220 = 2131165457;

  public static final int dp_226 = 2131165458;

  public static final int dp_228 = 2131165459;

  public static final int dp_23 = 2131165460;

  public static final int dp_236 = 2131165461;

  public static final int dp_24 = 2131165462;

  public static final int dp_246 = 2131165463;

  public static final int dp_25 = 2131165464;

  public static final int dp_250 = 2131165465;

  public static final int dp_257 = 2131165466;

  public static final int dp_258 = 2131165467;

  public static final int dp_259 = 2131165468;

  public static final int dp_26 = 2131165469;

  public static final int dp_260 = 2131165470;

  public static final int dp_262 = 2131165471;

  public static final int dp_267 = 2131165472;

  public static final int dp_27 = 2131165473;

  public static final int dp_272 = 2131165474;

  public static final int dp_278 = 2131165475;

  public static final int dp_28 = 2131165476;

  public static final int dp_280 = 2131165477;

  public static final int dp_288 = 2131165478;

  public static final int dp_29 = 2131165479;

  /**
   * dp_3 holds 2131165480, and the next id, 2131165481, belongs to dp_3_5, which is written far
   * below. The id order therefore differs from the order the fields are written in, and code
   * working over a range of ids cannot assume the written order.
   */
  public static final int dp_3 = 2131165480;

  /**
   * This field is numbered 2131165482. The id just before it belongs to dp_3_5 and the one just
   * after to dp_30_5, so the three consecutive ids around this field belong to fields written in
   * scattered places.
   */
  public static final int dp_30 = 2131165482;

  public static final int dp_300 = 2131165484;

  public static final int dp_306 = 2131165485;

  /**
   * Its id, 2131165483, lies between dp_30 at 2131165482 and dp_300 at 2131165484, even though the
   * field is written after dp_306. The platform matches the numbers, not the position of the
   * fields.
   */
  public static final int dp_30_5 = 2131165483;

  public static final int dp_31 = 2131165486;

  public static final int dp_310 = 2131165487;

  public static final int dp_315 = 2131165488;

  public static final int dp_32 = 2131165489;

  public static final int dp_320 = 2131165490;

  public static final int dp_324 = 2131165491;

  public static final int dp_33 = 2131165492;

  public static final int dp_335 = 2131165493;

  public static final int dp_34 = 2131165494;

  public static final int dp_343 = 2131165495;

  public static final int dp_35 = 2131165496;

  public static final int dp_36 = 2131165497;

  public static final int dp_37 = 2131165498;

  public static final int dp_38 = 2131165499;

  public static final int dp_386 = 2131165500;

  public static final int dp_39 = 2131165501;

  /**
   * This field is written after dp_39 at 2131165501 but numbered 2131165481, right after dp_3. The
   * values drop at this point in the list because the numbering puts the underscore name next to
   * its base name.
   */
  public static final int dp_3_5 = 2131165481;

  public static final int dp_4 = 2131165502;

  public static final int dp_40 = 2131165503;

  public static final int dp_400 = 2131165504;

  public static final int dp_41 = 2131165505;

  public static final int dp_42 = 2131165506;

  public static final int dp_43 = 2131165507;

  public static final int dp_44 = 2131165508;

  public static final int dp_45 = 2131165509;

  public static final int dp_450 = 2131165510;

  public static final int dp_46 = 2131165511;

  public static final int dp_47 = 2131165512;

  public static final int dp_48 = 2131165513;

  public static final int dp_480 = 2131165514;

  public static final int dp_49 = 2131165515;

  public static final int dp_5 = 2131165516;

  public static final int dp_50 = 2131165517;

  public static final int dp_51 = 2131165518;

  public static final int dp_52 = 2131165519;

  public static final int dp_53 = 2131165520;

  public static final int dp_54 = 2131165521;

  public static final int dp_55 = 2131165522;

  public static final int dp_56 = 2131165523;

  public static final int dp_57 = 2131165524;

  public static final int dp_58 = 2131165525;

  public static final int dp_59 = 2131165526;

  public static final int dp_6 = 2131165527;

  public static final int dp_60 = 2131165529;

  public static final int dp_61 = 2131165530;

  public static final int dp_62 = 2131165531;

  public static final int dp_63 = 2131165532;

  public static final int dp_64 = 2131165533;

  public static final int dp_65 = 2131165534;

  public static final int dp_66 = 2131165535;

  public static final int dp_67 = 2131165536;

  public static final int dp_68 = 2131165537;

  public static final int dp_69 = 2131165538;

  /**
   * This follows the same pattern as dp_3_5. It is numbered 2131165528, between dp_6 at 2131165527
   * and dp_60 at 2131165529, though it is written after dp_69 at 2131165538.
   */
  public static final int dp_6_5 = 2131165528;

  public static final int dp_7 = 2131165539;

  public static final int dp_70 = 2131165540;

  public static final int dp_72 = 2131165541;

  public static final int dp_73 = 2131165542;

  public static final int dp_74 = 2131165543;

  public static final int dp_75 = 2131165544;

  public static final int dp_76 = 2131165545;

  public static final int dp_77 = 2131165546;

  public static final int dp_78 = 2131165547;

  public static final int dp_8 = 2131165548;

  public static final int dp_80 = 2131165549;

  public static final int dp_81 = 2131165550;

  public static final int dp_82 = 2131165551;

  public static final int dp_83 = 2131165552;

  public static final int dp_84 = 2131165553;

  public static final int dp_86 = 2131165554;

  public static final int dp_87 = 2131165555;

  public static final int dp_88 = 2131165556;

  public static final int dp_89 = 2131165557;

  public static final int dp_9 = 2131165558;

  public static final int dp_90 = 2131165559;

  public static final int dp_92 = 2131165560;

  public static final int dp_93 = 2131165561;

  public static final int dp_94 = 2131165562;

  public static final int dp_95 = 2131165563;

  public static final int dp_96 = 2131165564;

  public static final int dp_98 = 2131165565;

  public static final int dp_99 = 2131165566;

  /**
   * The names starting with exo_ span 2131165567 to 2131165601. Each size is reached by the same
   * id whether the request comes from Java or from a layout, and a theme attribute can point at
   * one of them without affecting the others.
   */
  public static final int exo_error_message_height = 2131165567;

  public static final int exo_error_message_margin_bottom = 2131165568;

  public static final int exo_error_message_text_padding_horizontal = 2131165569;

  public static final int exo_error_message_text_padding_vertical = 2131165570;

  public static final int exo_error_message_text_size = 2131165571;

  public static final int exo_icon_horizontal_margin = 2131165572;

  public static final int exo_icon_padding = 2131165573;

  public static final int exo_icon_padding_bottom = 2131165574;

  /**
   * A size used for both sides of an icon stays square only if both sides use the same accessor.
   * For example, 22dp at density 2.625 is 57.75 pixels, giving 58 from getDimensionPixelSize but
   * 57 from getDimensionPixelOffset.
   */
  public static final int exo_icon_size = 2131165575;

  public static final int exo_icon_text_size = 2131165576;

  public static final int exo_media_button_height = 2131165577;

  public static final int exo_media_button_width = 2131165578;

  public static final int exo_setting_width = 2131165579;

  public static final int exo_settings_height = 2131165580;

  public static final int exo_settings_icon_size = 2131165581;

  public static final int exo_settings_main_text_size = 2131165582;

  public static final int exo_settings_offset = 2131165583;

  public static final int exo_settings_sub_text_size = 2131165584;

  public static final int exo_settings_text_height = 2131165585;

  public static final int exo_small_icon_height = 2131165586;

  public static final int exo_small_icon_horizontal_margin = 2131165587;

  public static final int exo_small_icon_padding_horizontal = 2131165588;

  public static final int exo_small_icon_padding_vertical = 2131165589;

  public static final int exo_small_icon_width = 2131165590;

  public static final int exo_styled_bottom_bar_height = 2131165591;

  public static final int exo_styled_bottom_bar_margin_top = 2131165592;

  public static final int exo_styled_bottom_bar_time_padding = 2131165593;

  public static final int exo_styled_controls_padding = 2131165594;

  public static final int exo_styled_minimal_controls_margin_bottom = 2131165595;

  public static final int exo_styled_progress_bar_height = 2131165596;

  public static final int exo_styled_progress_dragged_thumb_size = 2131165597;

  public static final int exo_styled_progress_enabled_thumb_size = 2131165598;

  public static final int exo_styled_progress_layout_height = 2131165599;

  public static final int exo_styled_progress_margin_bottom = 2131165600;

  public static final int exo_styled_progress_touch_target_height = 2131165601;

  /**
   * The names starting with f_margin_ form their own run from 2131165602 to 2131165612, again in
   * string order. f_margin_10 and f_margin_16 come before f_margin_8, which closes the run.
   */
  public static final int f_margin_1 = 2131165602;

  public static final int f_margin_10 = 2131165603;

  public static final int f_margin_16 = 2131165604;

  public static final int f_margin_17 = 2131165605;

  public static final int f_margin_20 = 2131165606;

  public static final int f_margin_221 = 2131165607;

  public static final int f_margin_28 = 2131165608;

  public static final int f_margin_31 = 2131165609;

  public static final int f_margin_50 = 2131165610;

  public static final int f_margin_76 = 2131165611;

  public static final int f_margin_8 = 2131165612;

  public static final int fastscroll_default_thickness = 2131165613;

  public static final int fastscroll_margin = 2131165614;

  public static final int fastscroll_minimum_range = 2131165615;

  /**
   * The names starting with font_size_ begin at 2131165616 with this one. Under string order, the
   * two-digit names starting with 1 sort before font_size_7, font_size_8 and font_size_9, which
   * close the run at 2131165647 to 2131165650.
   */
  public static final int font_size_10 = 2131165616;

  public static final int font_size_11 = 2131165617;

  public static final int font_size_12 = 2131165618;

  public static final int font_size_13 = 2131165619;

  /**
   * Here the underscore name is written where its id places it: font_size_13 is 2131165619, this
   * field is 2131165620 and font_size_14 is 2131165621. Its neighbours in the written list and in
   * the numbering match.
   */
  public static final int font_size_13_5 = 2131165620;

  public static final int font_size_14 = 2131165621;

  public static final int font_size_15 = 2131165622;

  public static final int font_size_16 = 2131165623;

  public static final int font_size_16_5 = 2131165624;

  public static final int font_size_17 = 2131165625;

  public static final int font_size_18 = 2131165626;

  /**
   * getDimension returns a float, so a fractional size keeps its fraction until the caller rounds
   * it. For example, if this value is declared as 18.25sp, density 2.0 and font scale 1.0 give
   * 36.5 pixels, which getDimensionPixelSize rounds up to 37.
   */
  public static final int font_size_18_25 = 2131165627;

  public static final int font_size_19 = 2131165628;

  public static final int font_size_20 = 2131165629;

  public static final int font_size_21 = 2131165630;

  public static final int font_size_22 = 2131165631;

  public static final int font_size_22_5 = 2131165632;

  public static final int font_size_24 = 2131165633;

  public static final int font_size_25 = 2131165634;

  public static final int font_size_26 = 2131165635;

  public static final int font_size_27 = 2131165636;

  public static final int font_size_28 = 2131165637;

  public static final int font_size_29 = 2131165638;

  public static final int font_size_30 = 2131165639;

  public static final int font_size_32 = 2131165640;

  public static final int font_size_36 = 2131165641;

  public static final int font_size_38 = 2131165642;

  public static final int font_size_40 = 2131165643;

  public static final int font_size_44 = 2131165644;

  public static final int font_size_52 = 2131165645;

  public static final int font_size_56 = 2131165646;

  /**
   * This field is numbered 2131165647, after font_size_56, because '7' sorts after '5'.
   * font_size_72 follows at 2131165648, before font_size_8.
   */
  public static final int font_size_7 = 2131165647;

  public static final int font_size_72 = 2131165648;

  public static final int font_size_8 = 2131165649;

  public static final int font_size_9 = 2131165650;

  /**
   * A name that matches another but ends in an extra digit sorts straight after it, as with the
   * trailing 2 here. Each such pair therefore holds neighbouring ids, here 2131165651 and
   * 2131165652.
   */
  public static final int heart_rate_chart_marker_height = 2131165651;

  public static final int heart_rate_chart_marker_height2 = 2131165652;

  public static final int heart_rate_chart_marker_width = 2131165653;

  public static final int heart_rate_chart_marker_width2 = 2131165654;

  public static final int highlight_alpha_material_colored = 2131165655;

  public static final int highlight_alpha_material_dark = 2131165656;

  public static final int highlight_alpha_material_light = 2131165657;

  public static final int hint_alpha_material_dark = 2131165658;

  public static final int hint_alpha_material_light = 2131165659;

  public static final int hint_pressed_alpha_material_dark = 2131165660;

  public static final int hint_pressed_alpha_material_light = 2131165661;

  public static final int interaction_dialog_margin_top = 2131165662;

  /**
   * Limits on movement per frame or on speed are still stored as dimensions, so density scaling
   * applies when they are read. For example, a limit of 20dp resolves to 40 pixels at density 2.0
   * and to 60 at density 3.0, keeping the physical distance about the same.
   */
  public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165663;

  public static final int item_touch_helper_swipe_escape_max_velocity = 2131165664;

  public static final int item_touch_helper_swipe_escape_velocity = 2131165665;

  public static final int key_frame_body_height = 2131165666;

  public static final int key_frame_body_width = 2131165667;

  public static final int key_frame_time_line_margin_bottom = 2131165668;

  public static final int launcher_bottom_navigation_height = 2131165669;

  public static final int launcher_bottom_navigation_line_height = 2131165670;

  public static final int launcher_bottom_navigation_line_width = 2131165671;

  public static final int launcher_bottom_navigation_slide_icon_side = 2131165672;

  public static final int launcher_bottom_navigation_slide_wave_icon_side = 2131165673;

  public static final int launcher_head_icon_side = 2131165674;

  public static final int launcher_top_gesture_side_2 = 2131165675;

  public static final int launcher_top_navigation_arrows_height = 2131165676;

  public static final int launcher_top_navigation_arrows_width = 2131165677;

  public static final int layout_margin_5 = 2131165678;

  public static final int layout_margin_50 = 2131165679;

  public static final int live_qa_detail_margin_bottom = 2131165680;

  public static final int live_qa_detail_margin_top = 2131165681;

  /**
   * The names starting with m3_ occupy 2131165682 up to 2131165975. Because each is in this app's
   * list, a resource with the same name declared in the app can replace its value while the id
   * stays the same.
   */
  public static final int m3_alert_dialog_action_bottom_padding = 2131165682;

  public static final int m3_alert_dialog_action_top_padding = 2131165683;

  public static final int m3_alert_dialog_corner_size = 2131165684;

  public static final int m3_alert_dialog_elevation = 2131165685;

  public static final int m3_alert_dialog_icon_margin = 2131165686;

  public static final int m3_alert_dialog_icon_size = 2131165687;

  public static final int m3_alert_dialog_title_bottom_margin = 2131165688;

  public static final int m3_appbar_expanded_title_margin_bottom = 2131165689;

  public static final int m3_appbar_expanded_title_margin_horizontal = 2131165690;

  public static final int m3_appbar_scrim_height_trigger = 2131165691;

  public static final int m3_appbar_scrim_height_trigger_large = 2131165692;

  public static final int m3_appbar_scrim_height_trigger_medium = 2131165693;

  public static final int m3_appbar_size_compact = 2131165694;

  public static final int m3_appbar_size_large = 2131165695;

  public static final int m3_appbar_size_medium = 2131165696;

  /**
   * Offsets may be declared negative, and the whole-pixel accessors then differ. For example, for
   * -1.5 pixels getDimensionPixelOffset truncates toward zero to -1, while getDimensionPixelSize
   * rounds to -2.
   */
  public static final int m3_badge_horizontal_offset = 2131165697;

  public static final int m3_badge_radius = 2131165698;

  public static final int m3_badge_vertical_offset = 2131165699;

  public static final int m3_badge_with_text_horizontal_offset = 2131165700;

  public static final int m3_badge_with_text_radius = 2131165701;

  public static final int m3_badge_with_text_vertical_offset = 2131165702;

  public static final int m3_bottom_nav_item_active_indicator_height = 2131165703;

  public static final int m3_bottom_nav_item_active_indicator_margin_horizontal = 2131165704;

  public static final int m3_bottom_nav_item_active_indicator_width = 2131165705;

  public static final int m3_bottom_nav_item_padding_bottom = 2131165706;

  public static final int m3_bottom_nav_item_padding_top = 2131165707;

  public static final int m3_bottom_nav_min_height = 2131165708;

  public static final int m3_bottom_sheet_drag_handle_bottom_padding = 2131165709;

  public static final int m3_bottom_sheet_elevation = 2131165710;

  public static final int m3_bottom_sheet_modal_elevation = 2131165711;

  public static final int m3_bottomappbar_fab_cradle_margin = 2131165712;

  public static final int m3_bottomappbar_fab_cradle_rounded_corner_radius = 2131165713;

  public static final int m3_bottomappbar_fab_cradle_vertical_offset = 2131165714;

  public static final int m3_bottomappbar_fab_end_margin = 2131165715;

  public static final int m3_bottomappbar_height = 2131165716;

  public static final int m3_bottomappbar_horizontal_padding = 2131165717;

  public static final int m3_btn_dialog_btn_min_width = 2131165718;

  public static final int m3_btn_dialog_btn_spacing = 2131165719;

  public static final int m3_btn_disabled_elevation = 2131165720;

  public static final int m3_btn_disabled_translation_z = 2131165721;

  public static final int m3_btn_elevated_btn_elevation = 2131165722;

  public static final int m3_btn_elevation = 2131165723;

  public static final int m3_btn_icon_btn_padding_left = 2131165724;

  public static final int m3_btn_icon_btn_padding_right = 2131165725;

  public static final int m3_btn_icon_only_default_padding = 2131165726;

  public static final int m3_btn_icon_only_default_size = 2131165727;

  public static final int m3_btn_icon_only_icon_padding = 2131165728;

  public static final int m3_btn_icon_only_min_width = 2131165729;

  public static final int m3_btn_inset = 2131165730;

  public static final int m3_btn_max_width = 2131165731;

  public static final int m3_btn_padding_bottom = 2131165732;

  public static final int m3_btn_padding_left = 2131165733;

  public static final int m3_btn_padding_right = 2131165734;

  public static final int m3_btn_padding_top = 2131165735;

  public static final int m3_btn_stroke_size = 2131165736;

  public static final int m3_btn_text_btn_icon_padding_left = 2131165737;

  public static final int m3_btn_text_btn_icon_padding_right = 2131165738;

  public static final int m3_btn_text_btn_padding_left = 2131165739;

  public static final int m3_btn_text_btn_padding_right = 2131165740;

  public static final int m3_btn_translation_z_base = 2131165741;

  public static final int m3_btn_translation_z_hovered = 2131165742;

  public static final int m3_card_dragged_z = 2131165743;

  public static final int m3_card_elevated_dragged_z = 2131165744;

  public static final int m3_card_elevated_elevation = 2131165745;

  public static final int m3_card_elevated_hovered_z = 2131165746;

  public static final int m3_card_elevation = 2131165747;

  public static final int m3_card_hovered_z = 2131165748;

  public static final int m3_card_stroke_width = 2131165749;

  public static final int m3_chip_checked_hovered_translation_z = 2131165750;

  public static final int m3_chip_corner_size = 2131165751;

  public static final int m3_chip_disabled_translation_z = 2131165752;

  public static final int m3_chip_dragged_translation_z = 2131165753;

  public static final int m3_chip_elevated_elevation = 2131165754;

  public static final int m3_chip_hovered_translation_z = 2131165755;

  public static final int m3_chip_icon_size = 2131165756;

  public static final int m3_comp_assist_chip_container_height = 2131165757;

  public static final int m3_comp_assist_chip_elevated_container_elevation = 2131165758;

  public static final int m3_comp_assist_chip_flat_container_elevation = 2131165759;

  public static final int m3_comp_assist_chip_flat_outline_width = 2131165760;

  public static final int m3_comp_assist_chip_with_icon_icon_size = 2131165761;

  public static final int m3_comp_bottom_app_bar_container_elevation = 2131165762;

  public static final int m3_comp_bottom_app_bar_container_height = 2131165763;

  public static final int m3_comp_checkbox_selected_disabled_container_opacity = 2131165764;

  public static final int m3_comp_circular_progress_indicator_active_indicator_width = 2131165765;

  public static final int m3_comp_divider_thickness = 2131165766;

  public static final int m3_comp_elevated_button_container_elevation = 2131165767;

  public static final int m3_comp_elevated_button_disabled_container_elevation = 2131165768;

  public static final int m3_comp_extended_fab_primary_container_elevation = 2131165769;

  public static final int m3_comp_extended_fab_primary_container_height = 2131165770;

  public static final int m3_comp_extended_fab_primary_focus_container_elevation = 2131165771;

  public static final int m3_comp_extended_fab_primary_focus_state_layer_opacity = 2131165772;

  public static final int m3_comp_extended_fab_primary_hover_container_elevation = 2131165773;

  public static final int m3_comp_extended_fab_primary_hover_state_layer_opacity = 2131165774;

  public static final int m3_comp_extended_fab_primary_icon_size = 2131165775;

  public static final int m3_comp_extended_fab_primary_pressed_container_elevation = 2131165776;

  public static final int m3_comp_extended_fab_primary_pressed_state_layer_opacity = 2131165777;

  public static final int m3_comp_fab_primary_container_elevation = 2131165778;

  public static final int m3_comp_fab_primary_container_height = 2131165779;

  public static final int m3_comp_fab_primary_focus_state_layer_opacity = 2131165780;

  public static final int m3_comp_fab_primary_hover_container_elevation = 2131165781;

  public static final int m3_comp_fab_primary_hover_state_layer_opacity = 2131165782;

  public static final int m3_comp_fab_primary_icon_size = 2131165783;

  public static final int m3_comp_fab_primary_large_container_height = 2131165784;

  public static final int m3_comp_fab_primary_large_icon_size = 2131165785;

  public static final int m3_comp_fab_primary_pressed_container_elevation = 2131165786;

  public static final int m3_comp_fab_primary_pressed_state_layer_opacity = 2131165787;

  public static final int m3_comp_fab_primary_small_container_height = 2131165788;

  public static final int m3_comp_fab_primary_small_icon_size = 2131165789;

  public static final int m3_comp_filled_autocomplete_menu_container_elevation = 2131165790;

  public static final int m3_comp_filled_button_container_elevation = 2131165791;

  public static final int m3_comp_filled_button_with_icon_icon_size = 2131165792;

  public static final int m3_comp_filled_text_field_disabled_active_indicator_opacity = 2131165793;

  public static final int m3_comp_filter_chip_container_height = 2131165794;

  public static final int m3_comp_filter_chip_elevated_container_elevation = 2131165795;

  public static final int m3_comp_filter_chip_flat_container_elevation = 2131165796;

  public static final int m3_comp_filter_chip_flat_unselected_outline_width = 2131165797;

  public static final int m3_comp_filter_chip_with_icon_icon_size = 2131165798;

  public static final int m3_comp_input_chip_container_elevation = 2131165799;

  public static final int m3_comp_input_chip_container_height = 2131165800;

  public static final int m3_comp_input_chip_unselected_outline_width = 2131165801;

  public static final int m3_comp_input_chip_with_avatar_avatar_size = 2131165802;

  public static final int m3_comp_input_chip_with_leading_icon_leading_icon_size = 2131165803;

  public static final int m3_comp_linear_progress_indicator_active_indicator_height = 2131165804;

  public static final int m3_comp_navigation_rail_active_indicator_height = 2131165805;

  public static final int m3_comp_navigation_rail_active_indicator_width = 2131165806;

  public static final int m3_comp_navigation_rail_container_elevation = 2131165807;

  public static final int m3_comp_navigation_rail_container_width = 2131165808;

  public static final int m3_comp_navigation_rail_icon_size = 2131165809;

  public static final int m3_comp_outlined_autocomplete_menu_container_elevation = 2131165810;

  public static final int m3_comp_outlined_button_disabled_outline_opacity = 2131165811;

  public static final int m3_comp_outlined_button_outline_width = 2131165812;

  public static final int m3_comp_outlined_text_field_disabled_input_text_opacity = 2131165813;

  public static final int m3_comp_outlined_text_field_disabled_label_text_opacity = 2131165814;

  public static final int m3_comp_outlined_text_field_disabled_supporting_text_opacity = 2131165815;

  public static final int m3_comp_outlined_text_field_focus_outline_width = 2131165816;

  public static final int m3_comp_outlined_text_field_outline_width = 2131165817;

  public static final int m3_comp_primary_navigation_tab_active_focus_state_layer_opacity = 2131165818;

  public static final int m3_comp_primary_navigation_tab_active_hover_state_layer_opacity = 2131165819;

  public static final int m3_comp_primary_navigation_tab_active_indicator_height = 2131165820;

  public static final int m3_comp_primary_navigation_tab_active_pressed_state_layer_opacity = 2131165821;

  public static final int m3_comp_primary_navigation_tab_divider_height = 2131165822;

  public static final int m3_comp_primary_navigation_tab_inactive_focus_state_layer_opacity = 2131165823;

  public static final int m3_comp_primary_navigation_tab_inactive_hover_state_layer_opacity = 2131165824;

  public static final int m3_comp_primary_navigation_tab_inactive_pressed_state_layer_opacity = 2131165825;

  public static final int m3_comp_primary_navigation_tab_with_icon_icon_size = 2131165826;

  public static final int m3_comp_search_bar_avatar_size = 2131165827;

  public static final int m3_comp_search_bar_container_elevation = 2131165828;

  public static final int m3_comp_search_bar_container_height = 2131165829;

  public static final int m3_comp_search_bar_hover_state_layer_opacity = 2131165830;

  public static final int m3_comp_search_bar_pressed_state_layer_opacity = 2131165831;

  public static final int m3_comp_search_view_container_elevation = 2131165832;

  public static final int m3_comp_search_view_docked_header_container_height = 2131165833;

  public static final int m3_comp_search_view_full_screen_header_container_height = 2131165834;

  public static final int m3_comp_secondary_navigation_tab_active_indicator_height = 2131165835;

  public static final int m3_comp_secondary_navigation_tab_focus_state_layer_opacity = 2131165836;

  public static final int m3_comp_secondary_navigation_tab_hover_state_layer_opacity = 2131165837;

  public static final int m3_comp_secondary_navigation_tab_pressed_state_layer_opacity = 2131165838;

  public static final int m3_comp_sheet_bottom_docked_modal_container_elevation = 2131165839;

  public static final int m3_comp_sheet_bottom_docked_standard_container_elevation = 2131165840;

  public static final int m3_comp_slider_disabled_active_track_opacity = 2131165841;

  public static final int m3_comp_slider_disabled_handle_opacity = 2131165842;

  public static final int m3_comp_slider_disabled_inactive_track_opacity = 2131165843;

  public static final int m3_comp_slider_inactive_track_height = 2131165844;

  public static final int m3_comp_suggestion_chip_container_height = 2131165845;

  public static final int m3_comp_suggestion_chip_elevated_container_elevation = 2131165846;

  public static final int m3_comp_suggestion_chip_flat_container_elevation = 2131165847;

  public static final int m3_comp_suggestion_chip_flat_outline_width = 2131165848;

  public static final int m3_comp_suggestion_chip_with_leading_icon_leading_icon_size = 2131165849;

  public static final int m3_comp_switch_disabled_selected_handle_opacity = 2131165850;

  public static final int m3_comp_switch_disabled_selected_icon_opacity = 2131165851;

  public static final int m3_comp_switch_disabled_track_opacity = 2131165852;

  public static final int m3_comp_switch_disabled_unselected_handle_opacity = 2131165853;

  public static final int m3_comp_switch_disabled_unselected_icon_opacity = 2131165854;

  public static final int m3_comp_switch_selected_focus_state_layer_opacity = 2131165855;

  public static final int m3_comp_switch_selected_hover_state_layer_opacity = 2131165856;

  public static final int m3_comp_switch_selected_pressed_state_layer_opacity = 2131165857;

  public static final int m3_comp_switch_track_height = 2131165858;

  public static final int m3_comp_switch_track_width = 2131165859;

  public static final int m3_comp_switch_unselected_focus_state_layer_opacity = 2131165860;

  public static final int m3_comp_switch_unselected_hover_state_layer_opacity = 2131165861;

  public static final int m3_comp_switch_unselected_pressed_state_layer_opacity = 2131165862;

  public static final int m3_comp_text_button_focus_state_layer_opacity = 2131165863;

  public static final int m3_comp_text_button_hover_state_layer_opacity = 2131165864;

  public static final int m3_comp_text_button_pressed_state_layer_opacity = 2131165865;

  public static final int m3_datepicker_elevation = 2131165866;

  public static final int m3_divider_heavy_thickness = 2131165867;

  public static final int m3_extended_fab_bottom_padding = 2131165868;

  public static final int m3_extended_fab_end_padding = 2131165869;

  public static final int m3_extended_fab_icon_padding = 2131165870;

  public static final int m3_extended_fab_min_height = 2131165871;

  public static final int m3_extended_fab_start_padding = 2131165872;

  public static final int m3_extended_fab_top_padding = 2131165873;

  public static final int m3_fab_border_width = 2131165874;

  public static final int m3_fab_corner_size = 2131165875;

  public static final int m3_fab_translation_z_hovered_focused = 2131165876;

  public static final int m3_fab_translation_z_pressed = 2131165877;

  public static final int m3_large_fab_max_image_size = 2131165878;

  public static final int m3_large_fab_size = 2131165879;

  public static final int m3_menu_elevation = 2131165880;

  public static final int m3_navigation_drawer_layout_corner_size = 2131165881;

  public static final int m3_navigation_item_horizontal_padding = 2131165882;

  public static final int m3_navigation_item_icon_padding = 2131165883;

  public static final int m3_navigation_item_shape_inset_bottom = 2131165884;

  public static final int m3_navigation_item_shape_inset_end = 2131165885;

  public static final int m3_navigation_item_shape_inset_start = 2131165886;

  public static final int m3_navigation_item_shape_inset_top = 2131165887;

  public static final int m3_navigation_item_vertical_padding = 2131165888;

  public static final int m3_navigation_menu_divider_horizontal_padding = 2131165889;

  public static final int m3_navigation_menu_headline_horizontal_padding = 2131165890;

  public static final int m3_navigation_rail_default_width = 2131165891;

  public static final int m3_navigation_rail_elevation = 2131165892;

  public static final int m3_navigation_rail_icon_size = 2131165893;

  public static final int m3_navigation_rail_item_active_indicator_height = 2131165894;

  public static final int m3_navigation_rail_item_active_indicator_margin_horizontal = 2131165895;

  public static final int m3_navigation_rail_item_active_indicator_width = 2131165896;

  public static final int m3_navigation_rail_item_min_height = 2131165897;

  public static final int m3_navigation_rail_item_padding_bottom = 2131165898;

  public static final int m3_navigation_rail_item_padding_top = 2131165899;

  public static final int m3_ripple_default_alpha = 2131165900;

  public static final int m3_ripple_focused_alpha = 2131165901;

  public static final int m3_ripple_hovered_alpha = 2131165902;

  public static final int m3_ripple_pressed_alpha = 2131165903;

  public static final int m3_ripple_selectable_pressed_alpha = 2131165904;

  public static final int m3_searchbar_elevation = 2131165905;

  public static final int m3_searchbar_height = 2131165906;

  public static final int m3_searchbar_margin_horizontal = 2131165907;

  public static final int m3_searchbar_margin_vertical = 2131165908;

  public static final int m3_searchbar_outlined_stroke_width = 2131165909;

  public static final int m3_searchbar_padding_start = 2131165910;

  public static final int m3_searchbar_text_margin_start_no_navigation_icon = 2131165911;

  public static final int m3_searchbar_text_size = 2131165912;

  public static final int m3_searchview_divider_size = 2131165913;

  public static final int m3_searchview_elevation = 2131165914;

  public static final int m3_searchview_height = 2131165915;

  public static final int m3_side_sheet_modal_elevation = 2131165916;

  public static final int m3_side_sheet_standard_elevation = 2131165917;

  public static final int m3_side_sheet_width = 2131165918;

  public static final int m3_simple_item_color_hovered_alpha = 2131165919;

  public static final int m3_simple_item_color_selected_alpha = 2131165920;

  public static final int m3_slider_inactive_track_height = 2131165921;

  public static final int m3_slider_thumb_elevation = 2131165922;

  public static final int m3_small_fab_max_image_size = 2131165923;

  public static final int m3_small_fab_size = 2131165924;

  public static final int m3_snackbar_action_text_color_alpha = 2131165925;

  public static final int m3_snackbar_margin = 2131165926;

  public static final int m3_sys_elevation_level0 = 2131165927;

  public static final int m3_sys_elevation_level1 = 2131165928;

  public static final int m3_sys_elevation_level2 = 2131165929;

  public static final int m3_sys_elevation_level3 = 2131165930;

  public static final int m3_sys_elevation_level4 = 2131165931;

  public static final int m3_sys_elevation_level5 = 2131165932;

  /**
   * The control values in these easing groups are numbers, not pixel lengths. If they are passed
   * to the platform's PathInterpolator, the x1, y1, x2 and y2 of one curve must come from the same
   * group. Rounding to whole pixels would turn a fraction such as 0.3 into 0.
   */
  public static final int m3_sys_motion_easing_emphasized_accelerate_control_x1 = 2131165933;

  public static final int m3_sys_motion_easing_emphasized_accelerate_control_x2 = 2131165934;

  public static final int m3_sys_motion_easing_emphasized_accelerate_control_y1 = 2131165935;

  public static final int m3_sys_motion_easing_emphasized_accelerate_control_y2 = 2131165936;

  public static final int m3_sys_motion_easing_emphasized_decelerate_control_x1 = 2131165937;

  public static final int m3_sys_motion_easing_emphasized_decelerate_control_x2 = 2131165938;

  public static final int m3_sys_motion_easing_emphasized_decelerate_control_y1 = 2131165939;

  public static final int m3_sys_motion_easing_emphasized_decelerate_control_y2 = 2131165940;

  public static final int m3_sys_motion_easing_legacy_accelerate_control_x1 = 2131165941;

  public static final int m3_sys_motion_easing_legacy_accelerate_control_x2 = 2131165942;

  public static final int m3_sys_motion_easing_legacy_accelerate_control_y1 = 2131165943;

  public static final int m3_sys_motion_easing_legacy_accelerate_control_y2 = 2131165944;

  public static final int m3_sys_motion_easing_legacy_control_x1 = 2131165945;

  public static final int m3_sys_motion_easing_legacy_control_x2 = 2131165946;

  public static final int m3_sys_motion_easing_legacy_control_y1 = 2131165947;

  public static final int m3_sys_motion_easing_legacy_control_y2 = 2131165948;

  public static final int m3_sys_motion_easing_legacy_decelerate_control_x1 = 2131165949;

  public static final int m3_sys_motion_easing_legacy_decelerate_control_x2 = 2131165950;

  public static final int m3_sys_motion_easing_legacy_decelerate_control_y1 = 2131165951;

  public static final int m3_sys_motion_easing_legacy_decelerate_control_y2 = 2131165952;

  public static final int m3_sys_motion_easing_linear_control_x1 = 2131165953;

  public static final int m3_sys_motion_easing_linear_control_x2 = 2131165954;

  public static final int m3_sys_motion_easing_linear_control_y1 = 2131165955;

  public static final int m3_sys_motion_easing_linear_control_y2 = 2131165956;

  public static final int m3_sys_motion_easing_standard_accelerate_control_x1 = 2131165957;

  public static final int m3_sys_motion_easing_standard_accelerate_control_x2 = 2131165958;

  public static final int m3_sys_motion_easing_standard_accelerate_control_y1 = 2131165959;

  public static final int m3_sys_motion_easing_standard_accelerate_control_y2 = 2131165960;

  public static final int m3_sys_motion_easing_standard_control_x1 = 2131165961;

  public static final int m3_sys_motion_easing_standard_control_x2 = 2131165962;

  public static final int m3_sys_motion_easing_standard_control_y1 = 2131165963;

  public static final int m3_sys_motion_easing_standard_control_y2 = 2131165964;

  public static final int m3_sys_motion_easing_standard_decelerate_control_x1 = 2131165965;

  public static final int m3_sys_motion_easing_standard_decelerate_control_x2 = 2131165966;

  public static final int m3_sys_motion_easing_standard_decelerate_control_y1 = 2131165967;

  public static final int m3_sys_motion_easing_standard_decelerate_control_y2 = 2131165968;

  public static final int m3_sys_state_dragged_state_layer_opacity = 2131165969;

  public static final int m3_sys_state_focus_state_layer_opacity = 2131165970;

  public static final int m3_sys_state_hover_state_layer_opacity = 2131165971;

  public static final int m3_sys_state_pressed_state_layer_opacity = 2131165972;

  public static final int m3_timepicker_display_stroke_width = 2131165973;

  public static final int m3_timepicker_window_elevation = 2131165974;

  public static final int m3_toolbar_text_size_title = 2131165975;

  /**
   * The names starting with material_ run from 2131165976 to 2131166012, directly after the last
   * m3_ entry. They follow it because, after the shared 'm', '3' sorts before 'a'.
   */
  public static final int material_bottom_sheet_max_width = 2131165976;

  public static final int material_clock_display_height = 2131165977;

  public static final int material_clock_display_padding = 2131165978;

  public static final int material_clock_display_width = 2131165979;

  public static final int material_clock_face_margin_top = 2131165980;

  public static final int material_clock_hand_center_dot_radius = 2131165981;

  public static final int material_clock_hand_padding = 2131165982;

  public static final int material_clock_hand_stroke_width = 2131165983;

  public static final int material_clock_number_text_size = 2131165984;

  public static final int material_clock_period_toggle_height = 2131165985;

  public static final int material_clock_period_toggle_horizontal_gap = 2131165986;

  public static final int material_clock_period_toggle_vertical_gap = 2131165987;

  public static final int material_clock_period_toggle_width = 2131165988;

  public static final int material_clock_size = 2131165989;

  public static final int material_cursor_inset = 2131165990;

  public static final int material_cursor_width = 2131165991;

  public static final int material_divider_thickness = 2131165992;

  public static final int material_emphasis_disabled = 2131165993;

  public static final int material_emphasis_disabled_background = 2131165994;

  public static final int material_emphasis_high_type = 2131165995;

  public static final int material_emphasis_medium = 2131165996;

  public static final int material_filled_edittext_font_1_3_padding_bottom = 2131165997;

  public static final int material_filled_edittext_font_1_3_padding_top = 2131165998;

  public static final int material_filled_edittext_font_2_0_padding_bottom = 2131165999;

  public static final int material_filled_edittext_font_2_0_padding_top = 2131166000;

  public static final int material_font_1_3_box_collapsed_padding_top = 2131166001;

  public static final int material_font_2_0_box_collapsed_padding_top = 2131166002;

  public static final int material_helper_text_default_padding_top = 2131166003;

  public static final int material_helper_text_font_1_3_padding_horizontal = 2131166004;

  public static final int material_helper_text_font_1_3_padding_top = 2131166005;

  public static final int material_input_text_to_prefix_suffix_padding = 2131166006;

  public static final int material_textinput_default_width = 2131166007;

  public static final int material_textinput_max_width = 2131166008;

  public static final int material_textinput_min_width = 2131166009;

  /**
   * A minimum screen size is meaningful only when compared in the same unit. The resolved pixel
   * value matches widths from DisplayMetrics, but comparing it with screenWidthDp, which is in dp,
   * would mix units.
   */
  public static final int material_time_picker_minimum_screen_height = 2131166010;

  public static final int material_time_picker_minimum_screen_width = 2131166011;

  public static final int material_timepicker_dialog_buttons_margin_top = 2131166012;

  /**
   * The names starting with mtrl_ continue the numbering from 2131166013 to 2131166207. They
   * follow the material_ block because 't' sorts after 'a' after the shared 'm'.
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

  public static final int mtrl_badge_toolbar_action_menu_item_horizontal_offset = 2131166023;

  public static final int mtrl_badge_toolbar_action_menu_item_vertical_offset = 2131166024;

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

  /**
   * TextView.setLetterSpacing takes a value in ems, not pixels, so a resource read for it has to
   * be declared without a unit. A density-scaled pixel amount would be far too large for that
   * call.
   */
  public static final int mtrl_btn_letter_spacing = 2131166042;

  public static final int mtrl_btn_max_width = 2131166043;

  public static final int mtrl_btn_padding_bottom = 2131166044;

  public static final int mtrl_btn_padding_left = 2131166045;

  public static final int mtrl_btn_padding_right = 2131166046;

  public static final int mtrl_btn_padding_top = 2131166047;

  public static final int mtrl_btn_pressed_z = 2131166048;

  public static final int mtrl_btn_snackbar_margin_horizontal = 2131166049;

  public static final int mtrl_btn_stroke_size = 2131166050;

  public static final int mtrl_btn_text_btn_icon_padding = 2131166051;

  public static final int mtrl_btn_text_btn_padding_left = 2131166052;

  public static final int mtrl_btn_text_btn_padding_right = 2131166053;

  public static final int mtrl_btn_text_size = 2131166054;

  public static final int mtrl_btn_z = 2131166055;

  public static final int mtrl_calendar_action_confirm_button_min_width = 2131166056;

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

  public static final int mtrl_navigation_bar_item_default_icon_size = 2131166138;

  public static final int mtrl_navigation_bar_item_default_margin = 2131166139;

  public static final int mtrl_navigation_elevation = 2131166140;

  public static final int mtrl_navigation_item_horizontal_padding = 2131166141;

  public static final int mtrl_navigation_item_icon_padding = 2131166142;

  public static final int mtrl_navigation_item_icon_size = 2131166143;

  public static final int mtrl_navigation_item_shape_horizontal_margin = 2131166144;

  public static final int mtrl_navigation_item_shape_vertical_margin = 2131166145;

  public static final int mtrl_navigation_rail_active_text_size = 2131166146;

  public static final int mtrl_navigation_rail_compact_width = 2131166147;

  public static final int mtrl_navigation_rail_default_width = 2131166148;

  public static final int mtrl_navigation_rail_elevation = 2131166149;

  public static final int mtrl_navigation_rail_icon_margin = 2131166150;

  public static final int mtrl_navigation_rail_icon_size = 2131166151;

  public static final int mtrl_navigation_rail_margin = 2131166152;

  public static final int mtrl_navigation_rail_text_bottom_margin = 2131166153;

  public static final int mtrl_navigation_rail_text_size = 2131166154;

  public static final int mtrl_progress_circular_inset = 2131166155;

  public static final int mtrl_progress_circular_inset_extra_small = 2131166156;

  public static final int mtrl_progress_circular_inset_medium = 2131166157;

  public static final int mtrl_progress_circular_inset_small = 2131166158;

  public static final int mtrl_progress_circular_radius = 2131166159;

  public static final int mtrl_progress_circular_size = 2131166160;

  public static final int mtrl_progress_circular_size_extra_small = 2131166161;

  public static final int mtrl_progress_circular_size_medium = 2131166162;

  public static final int mtrl_progress_circular_size_small = 2131166163;

  public static final int mtrl_progress_circular_track_thickness_extra_small = 2131166164;

  public static final int mtrl_progress_circular_track_thickness_medium = 2131166165;

  public static final int mtrl_progress_circular_track_thickness_small = 2131166166;

  public static final int mtrl_progress_indicator_full_rounded_corner_radius = 2131166167;

  public static final int mtrl_progress_track_thickness = 2131166168;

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

  public static final int mtrl_snackbar_message_margin_horizontal = 2131166185;

  public static final int mtrl_snackbar_padding_horizontal = 2131166186;

  public static final int mtrl_switch_text_padding = 2131166187;

  public static final int mtrl_switch_thumb_elevation = 2131166188;

  public static final int mtrl_switch_thumb_size = 2131166189;

  public static final int mtrl_switch_track_height = 2131166190;

  public static final int mtrl_switch_track_width = 2131166191;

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

  /**
   * A slide distance used with View.setTranslationX or an animator has to be a float in pixels,
   * which getDimension supplies. The same dp value then moves a view the same physical distance on
   * screens of different density.
   */
  public static final int mtrl_transition_shared_axis_slide_distance = 2131166207;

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
   * The names starting with pickerview_ run from 2131166223 to 2131166227. If their text sizes are
   * declared in sp, they follow the user's font scale, while a bar height or padding declared in
   * dp does not.
   */
  public static final int pickerview_textsize = 2131166223;

  public static final int pickerview_topbar_btn_textsize = 2131166224;

  public static final int pickerview_topbar_height = 2131166225;

  public static final int pickerview_topbar_padding = 2131166226;

  public static final int pickerview_topbar_title_textsize = 2131166227;

  public static final int preview_equip_height = 2131166228;

  public static final int preview_equip_padding_top = 2131166229;

  public static final int preview_video_height = 2131166230;

  public static final int preview_video_width = 2131166231;

  public static final int progress_bar_space = 2131166232;

  /**
   * Cell width and height are separate ids, and resolving each with getDimensionPixelSize rounds
   * them independently. For example, 75dp by 45dp at density 2.625 gives 196.875 and 118.125,
   * which become 197 and 118, so the pixel ratio drifts slightly from the declared one.
   */
  public static final int rank_cell_height = 2131166233;

  public static final int rank_cell_width = 2131166234;

  public static final int rank_switch_width = 2131166235;

  public static final int ranking_summary_icon_size_highlight = 2131166236;

  public static final int ranking_summary_icon_size_normal = 2131166237;

  public static final int ranking_summary_score_text_size_highlight = 2131166238;

  public static final int ranking_summary_score_text_size_normal = 2131166239;

  public static final int ranking_summary_text_size_highlight = 2131166240;

  public static final int ranking_summary_text_size_normal = 2131166241;

  public static final int realtime_rank_cell_height = 2131166242;

  public static final int realtime_rank_cell_me_height = 2131166243;

  public static final int realtime_rank_cell_me_width = 2131166244;

  public static final int realtime_rank_cell_width = 2131166245;

  public static final int score_bar_medal_height = 2131166246;

  public static final int score_bar_medal_width = 2131166247;

  public static final int score_bar_padding_vertical = 2131166248;

  public static final int score_bar_score_height = 2131166249;

  public static final int score_bar_width = 2131166250;

  public static final int skin_dialog_list_padding_bottom_no_buttons = 2131166251;

  public static final int skin_dialog_list_padding_top_no_title = 2131166252;

  public static final int skin_dialog_padding_top = 2131166253;

  public static final int skin_dialog_title_divider = 2131166254;

  public static final int skin_select_dialog_padding_start = 2131166255;

  /**
   * The names starting with sp_ run from 2131166256 to 2131166273 and end with sp_8 because of
   * string order. The prefix promises no unit, so whether font scaling applies depends on how each
   * resource is declared.
   */
  public static final int sp_10 = 2131166256;

  public static final int sp_11 = 2131166257;

  public static final int sp_12 = 2131166258;

  public static final int sp_13 = 2131166259;

  public static final int sp_14 = 2131166260;

  public static final int sp_15 = 2131166261;

  public static final int sp_16 = 2131166262;

  public static final int sp_18 = 2131166263;

  public static final int sp_20 = 2131166264;

  public static final int sp_22 = 2131166265;

  public static final int sp_24 = 2131166266;

  public static final int sp_26 = 2131166267;

  public static final int sp_28 = 2131166268;

  public static final int sp_30 = 2131166269;

  public static final int sp_32 = 2131166270;

  public static final int sp_36 = 2131166271;

  public static final int sp_42 = 2131166272;

  public static final int sp_8 = 2131166273;

  public static final int speech_area_height = 2131166274;

  public static final int speech_bubble_margin_start = 2131166275;

  public static final int speech_bubble_margin_top = 2131166276;

  public static final int speech_bubble_size = 2131166277;

  public static final int speech_first_line_height = 2131166278;

  public static final int speech_first_line_margin_top = 2131166279;

  /**
   * In this group the body entries, 2131166280 and 2131166281, come before stage_height and
   * stage_width. After the shared "stage_", 'b' sorts before both 'h' and 'w'.
   */
  public static final int stage_body_height = 2131166280;

  public static final int stage_body_width = 2131166281;

  public static final int stage_height = 2131166282;

  public static final int stage_width = 2131166283;

  public static final int tag_height = 2131166284;

  public static final int together_head_icon_side = 2131166285;

  /**
   * A threshold and an extra offset are separate resources, and any rule combining them lives in
   * the code that reads them. If both are compared, resolving them with the same accessor keeps
   * rounding from putting the comparison off by one pixel.
   */
  public static final int tooltip_corner_radius = 2131166286;

  public static final int tooltip_horizontal_padding = 2131166287;

  public static final int tooltip_margin = 2131166288;

  public static final int tooltip_precise_anchor_extra_offset = 2131166289;

  public static final int tooltip_precise_anchor_threshold = 2131166290;

  public static final int tooltip_vertical_padding = 2131166291;

  public static final int tooltip_y_offset_non_touch = 2131166292;

  public static final int tooltip_y_offset_touch = 2131166293;

  public static final int training_complete_score_bar_chinese_text_margin_bottom = 2131166294;

  public static final int training_complete_score_bar_chinese_text_size = 2131166295;

  public static final int training_complete_score_bar_text_margin_bottom = 2131166296;

  public static final int training_complete_score_bar_text_size = 2131166297;

  /**
   * A move distance applied to a view's translation has to be in float pixels, which getDimension
   * supplies. If the value is declared negative, the view moves in the opposite direction, so the
   * sign comes entirely from the resource.
   */
  public static final int training_couple_dance_head_x_animation_move = 2131166298;

  public static final int training_couple_dance_score_y_animation_move = 2131166299;

  public static final int training_preview_game_video_margin_bottom = 2131166300;

  public static final int training_preview_live_video_margin_top = 2131166301;

  public static final int training_preview_other_video_margin_top = 2131166302;

  public static final int training_star_margin_left = 2131166303;

  public static final int training_star_size = 2131166304;

  /**
   * The last run, starting with yoga_ball_, ends the list. yoga_ball_dot_size comes first at
   * 2131166305 because 'd' sorts before 'm' and 's'.
   */
  public static final int yoga_ball_dot_size = 2131166305;

  public static final int yoga_ball_margin_bottom = 2131166306;

  public static final int yoga_ball_margin_left = 2131166307;

  /**
   * Holds the highest id in the class. Under this numbering, a new resource whose name sorts after
   * this one would take 2131166309, while one sorting earlier would renumber every field that
   * follows it.
   */
  public static final int yoga_ball_size = 2131166308;

  /**
   * The constructor is private, so no instance can be made from outside. All fields are reached
   * statically, and an instance would carry no data.
   */
  private R$dimen() {}
}
