/*
 * Maps 653 drawable names to fixed int values, the resource ids that Android calls such as
 * Context.getDrawable(int) or ImageView.setImageResource(int) expect. The class holds no state
 * beyond these constants and has no methods, so no call order or setup applies. Code reads a field
 * and passes its value on. Every field is a public static final int set from a literal, so Java
 * treats each as a constant variable: readers get the value copied into their own class files, and
 * a reader built against an older value keeps it until it is recompiled. The values run from
 * 2131230767 to 2131232209, a span of 1443 integers, and no two fields hold the same value.
 */
package com.sysato.taurus_common;

/**
 * The $ is an ordinary identifier character here, so Java source names this top-level class as
 * R$drawable. It is final, so it cannot be subclassed, and it has only static members, so nothing
 * here depends on an instance.
 */
public final class R$drawable {

  /**
   * This is the only constructor and it is private, so code outside the class cannot create an
   * instance; every field is reached through the class name instead.
   */
  private R$drawable() {}

  /**
   * A leading underscore is legal in a Java identifier, and the name is used as it stands. At
   * 2131230767 this holds the lowest value in the class, one below abc_ab_share_pack_mtrl_alpha.
   */
  public static final int _xpopup_shadow = 2131230767;

  /**
   * The abc_ names that follow hold consecutive values with no gap: 79 fields from 2131230768 here
   * to 2131230846 at abc_vector_test, since 2131230846 - 2131230768 + 1 = 79.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230768;

  public static final int abc_action_bar_item_background_material = 2131230769;

  public static final int abc_btn_borderless_material = 2131230770;

  public static final int abc_btn_check_material = 2131230771;

  public static final int abc_btn_check_material_anim = 2131230772;

  /**
   * A number at the end of a name is only part of the identifier and does not give the value or
   * the spacing: _000 holds 2131230773 and _015 holds 2131230774, one apart rather than fifteen.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230773;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230774;

  public static final int abc_btn_colored_material = 2131230775;

  public static final int abc_btn_default_mtrl_shape = 2131230776;

  public static final int abc_btn_radio_material = 2131230777;

  public static final int abc_btn_radio_material_anim = 2131230778;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230779;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230780;

  /**
   * Here as well the suffixes _00001 and _00012 sit on values that differ by exactly one,
   * 2131230781 and 2131230782.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230781;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230782;

  public static final int abc_cab_background_internal_bg = 2131230783;

  public static final int abc_cab_background_top_material = 2131230784;

  public static final int abc_cab_background_top_mtrl_alpha = 2131230785;

  public static final int abc_control_background_material = 2131230786;

  public static final int abc_dialog_material_background = 2131230787;

  public static final int abc_edit_text_material = 2131230788;

  public static final int abc_ic_ab_back_material = 2131230789;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230790;

  public static final int abc_ic_clear_material = 2131230791;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230792;

  public static final int abc_ic_go_search_api_material = 2131230793;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230794;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230795;

  public static final int abc_ic_menu_overflow_material = 2131230796;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230797;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230798;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131230799;

  public static final int abc_ic_search_api_material = 2131230800;

  public static final int abc_ic_voice_search_api_material = 2131230801;

  /**
   * The _dark and _light pairs in this stretch hold neighbouring values, for example 2131230802
   * and 2131230803, so swapping the two names would quietly swap which drawable a caller gets.
   */
  public static final int abc_item_background_holo_dark = 2131230802;

  public static final int abc_item_background_holo_light = 2131230803;

  public static final int abc_list_divider_material = 2131230804;

  public static final int abc_list_divider_mtrl_alpha = 2131230805;

  public static final int abc_list_focused_holo = 2131230806;

  public static final int abc_list_longpressed_holo = 2131230807;

  public static final int abc_list_pressed_holo_dark = 2131230808;

  public static final int abc_list_pressed_holo_light = 2131230809;

  public static final int abc_list_selector_background_transition_holo_dark = 2131230810;

  public static final int abc_list_selector_background_transition_holo_light = 2131230811;

  public static final int abc_list_selector_disabled_holo_dark = 2131230812;

  public static final int abc_list_selector_disabled_holo_light = 2131230813;

  public static final int abc_list_selector_holo_dark = 2131230814;

  public static final int abc_list_selector_holo_light = 2131230815;

  /**
   * Passing one of these ints where a different resource type is expected still compiles, because
   * every field here is a plain int; only the value tells the resource apart.
   */
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230816;

  public static final int abc_popup_background_mtrl_mult = 2131230817;

  public static final int abc_ratingbar_indicator_material = 2131230818;

  public static final int abc_ratingbar_material = 2131230819;

  public static final int abc_ratingbar_small_material = 2131230820;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230821;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230822;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230823;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131230824;

  public static final int abc_scrubber_track_mtrl_alpha = 2131230825;

  public static final int abc_seekbar_thumb_material = 2131230826;

  public static final int abc_seekbar_tick_mark_material = 2131230827;

  public static final int abc_seekbar_track_material = 2131230828;

  public static final int abc_spinner_mtrl_am_alpha = 2131230829;

  public static final int abc_spinner_textfield_background_material = 2131230830;

  public static final int abc_star_black_48dp = 2131230831;

  public static final int abc_star_half_black_48dp = 2131230832;

  public static final int abc_switch_thumb_material = 2131230833;

  public static final int abc_switch_track_mtrl_alpha = 2131230834;

  public static final int abc_tab_indicator_material = 2131230835;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230836;

  public static final int abc_text_cursor_material = 2131230837;

  public static final int abc_text_select_handle_left_mtrl = 2131230838;

  public static final int abc_text_select_handle_middle_mtrl = 2131230839;

  public static final int abc_text_select_handle_right_mtrl = 2131230840;

  public static final int abc_textfield_activated_mtrl_alpha = 2131230841;

  public static final int abc_textfield_default_mtrl_alpha = 2131230842;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230843;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230844;

  public static final int abc_textfield_search_material = 2131230845;

  /**
   * abc_vector_test, at 2131230846, closes the consecutive abc_ run. The next field, add_normal,
   * holds 2131230853, so the six values 2131230847 through 2131230852 belong to no field in this
   * class.
   */
  public static final int abc_vector_test = 2131230846;

  /**
   * add_normal and add_selected hold 2131230853 and 2131230854. A caller that swaps between a
   * normal and a selected image must pick between two separate ids; nothing here ties them
   * together.
   */
  public static final int add_normal = 2131230853;

  public static final int add_selected = 2131230854;

  public static final int avd_hide_password = 2131230855;

  public static final int avd_show_password = 2131230856;

  /**
   * base_loading_bg holds 2131230859, three above avd_show_password at 2131230856, so 2131230857
   * and 2131230858 are held by no field here.
   */
  public static final int base_loading_bg = 2131230859;

  /**
   * The bg_btn_ run starts at 2131230883, which leaves the 23 values 2131230860 through 2131230882
   * unused by this class; bg_btn_ai_action through bg_btn_course_detail_unselected_free_sport are
   * then consecutive up to 2131230893.
   */
  public static final int bg_btn_ai_action = 2131230883;

  public static final int bg_btn_black = 2131230884;

  public static final int bg_btn_black_000000 = 2131230885;

  public static final int bg_btn_black_333333 = 2131230886;

  public static final int bg_btn_course_detail = 2131230887;

  public static final int bg_btn_course_detail_blue = 2131230888;

  public static final int bg_btn_course_detail_free_sport = 2131230889;

  public static final int bg_btn_course_detail_pk_low_version = 2131230890;

  public static final int bg_btn_course_detail_selected = 2131230891;

  public static final int bg_btn_course_detail_unselected = 2131230892;

  public static final int bg_btn_course_detail_unselected_free_sport = 2131230893;

  /**
   * bg_btn_ffffff_radius_8 holds 2131230896, skipping 2131230894 and 2131230895 after the previous
   * field.
   */
  public static final int bg_btn_ffffff_radius_8 = 2131230896;

  public static final int bg_btn_member_buy = 2131230897;

  public static final int bg_btn_vip = 2131230900;

  public static final int bg_card_new_update = 2131230907;

  public static final int bg_circle_ff6868 = 2131230912;

  /**
   * bg_download_progressbar_green at 2131230950 is 38 above bg_circle_ff6868 at 2131230912, so the
   * 37 values between them are held by no field in this class.
   */
  public static final int bg_download_progressbar_green = 2131230950;

  public static final int bg_e6e7ec = 2131230951;

  /**
   * The gradient names come as one block: bg_gradient_gold_linear holds 2131230968 and
   * bg_gradient_linear1 to bg_gradient_linear8 hold 2131230969 to 2131230976. Linear1 is therefore
   * gold plus one, and linearN is 2131230968 + N for N from 1 to 8.
   */
  public static final int bg_gradient_gold_linear = 2131230968;

  public static final int bg_gradient_linear1 = 2131230969;

  public static final int bg_gradient_linear2 = 2131230970;

  public static final int bg_gradient_linear3 = 2131230971;

  public static final int bg_gradient_linear4 = 2131230972;

  public static final int bg_gradient_linear5 = 2131230973;

  public static final int bg_gradient_linear6 = 2131230974;

  public static final int bg_gradient_linear7 = 2131230975;

  public static final int bg_gradient_linear8 = 2131230976;

  public static final int bg_gray_rectangle = 2131230978;

  /**
   * The level progress bars follow the same pattern, bg_levelN_progressbar = 2131230995 + N for N
   * from 1 to 6; for N = 3 that gives 2131230998, matching the field below.
   */
  public static final int bg_level1_progressbar = 2131230996;

  public static final int bg_level2_progressbar = 2131230997;

  public static final int bg_level3_progressbar = 2131230998;

  public static final int bg_level4_progressbar = 2131230999;

  public static final int bg_level5_progressbar = 2131231000;

  public static final int bg_level6_progressbar = 2131231001;

  /**
   * bg_level_top holds 2131231009, eight above bg_level6_progressbar, so it does not continue the
   * levelN formula: N = 7 would give 2131231002.
   */
  public static final int bg_level_top = 2131231009;

  public static final int bg_login_btn_black_disable = 2131231012;

  public static final int bg_member_overdue = 2131231018;

  /**
   * The three bg_pop_back_ fields hold 2131231033 to 2131231035, yet they come before the
   * bg_player_progress fields, which hold the lower 2131231030 and 2131231031. Neighbours in this
   * listing therefore do not always hold neighbouring values. No field holds 2131231032.
   */
  public static final int bg_pop_back_center = 2131231033;

  public static final int bg_pop_back_left = 2131231034;

  public static final int bg_pop_back_right = 2131231035;

  /**
   * bg_player_progress at 2131231030 is lower than the field just above it, the one spot in this
   * class where a field's value is lower than its predecessor's. Any tool that assumes values rise
   * down the listing would go wrong here.
   */
  public static final int bg_player_progress = 2131231030;

  public static final int bg_player_progress_frees_sport = 2131231031;

  /**
   * bg_sales_choice holds 2131231081, well above bg_player_progress_frees_sport at 2131231031, so
   * the rising order picks up again from this field.
   */
  public static final int bg_sales_choice = 2131231081;

  public static final int bg_team_tag = 2131231103;

  public static final int bg_volume = 2131231135;

  /**
   * bg_white_bottom_radius, bg_white_radius_4 and bg_white_round hold 2131231136, 2131231138 and
   * 2131231140, two apart each time, with the odd values in between held by no field here.
   */
  public static final int bg_white_bottom_radius = 2131231136;

  public static final int bg_white_radius_4 = 2131231138;

  public static final int bg_white_round = 2131231140;

  /**
   * From brvah_sample_footer_loading at 2131231155 to btn_yellow_r8_un_touch at 2131231171, the 17
   * fields hold consecutive values with no gap, since 2131231171 - 2131231155 + 1 = 17.
   */
  public static final int brvah_sample_footer_loading = 2131231155;

  public static final int brvah_sample_footer_loading_progress = 2131231156;

  public static final int btn_alter_quality_selector = 2131231157;

  public static final int btn_black = 2131231158;

  public static final int btn_checkbox_checked_mtrl = 2131231159;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231160;

  public static final int btn_checkbox_unchecked_mtrl = 2131231161;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231162;

  public static final int btn_fouces_r6 = 2131231163;

  public static final int btn_radio_off_mtrl = 2131231164;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131231165;

  public static final int btn_radio_on_mtrl = 2131231166;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131231167;

  public static final int btn_textcolor = 2131231168;

  /**
   * btn_yellow_r8, btn_yellow_r8_un_enabled and btn_yellow_r8_un_touch are three separate ids,
   * 2131231169 to 2131231171. A caller that shows a different look per button state has to choose
   * among them itself.
   */
  public static final int btn_yellow_r8 = 2131231169;

  public static final int btn_yellow_r8_un_enabled = 2131231170;

  public static final int btn_yellow_r8_un_touch = 2131231171;

  /**
   * color_text_secondary_selector holds 2131231183, skipping the eleven values 2131231172 through
   * 2131231182 after btn_yellow_r8_un_touch.
   */
  public static final int color_text_secondary_selector = 2131231183;

  /**
   * The common_ names that follow hold consecutive values: 102 fields from 2131231186 here to
   * 2131231287 at common_unlock_the_member, as 2131231287 - 2131231186 + 1 = 102.
   */
  public static final int common_border_secondary_r14 = 2131231186;

  public static final int common_border_w1_777_r14 = 2131231187;

  public static final int common_border_w1_fff_r14 = 2131231188;

  public static final int common_btm_r8_1b1b1b = 2131231189;

  public static final int common_btm_r8_f4f5fa = 2131231190;

  public static final int common_btm_r8_ffffff = 2131231191;

  /**
   * The main-button names come in a fixed four-way set per radius: the plain name, then _touch,
   * _un_enabled and _un_touch on the next three values. For _r6 that is 2131231193 to 2131231196,
   * and for _r8 2131231197 to 2131231200.
   */
  public static final int common_btn_main_r4 = 2131231192;

  public static final int common_btn_main_r6 = 2131231193;

  public static final int common_btn_main_r6_touch = 2131231194;

  public static final int common_btn_main_r6_un_enabled = 2131231195;

  public static final int common_btn_main_r6_un_touch = 2131231196;

  public static final int common_btn_main_r8 = 2131231197;

  public static final int common_btn_main_r8_touch = 2131231198;

  public static final int common_btn_main_r8_un_enabled = 2131231199;

  public static final int common_btn_main_r8_un_touch = 2131231200;

  public static final int common_btn_r8_opacity = 2131231201;

  public static final int common_btn_r8_selected = 2131231202;

  /**
   * The second-button set mirrors the main-button set one block later: common_btn_second_r6 is
   * 2131231203, ten above common_btn_main_r6 at 2131231193, and the r8 set begins at 2131231207.
   */
  public static final int common_btn_second_r6 = 2131231203;

  public static final int common_btn_second_r6_touch = 2131231204;

  public static final int common_btn_second_r6_un_enabled = 2131231205;

  public static final int common_btn_second_r6_un_touch = 2131231206;

  public static final int common_btn_second_r8 = 2131231207;

  public static final int common_btn_second_r8_touch = 2131231208;

  public static final int common_btn_second_r8_un_enabled = 2131231209;

  public static final int common_btn_second_r8_un_touch = 2131231210;

  public static final int common_card_swipe_bg = 2131231211;

  public static final int common_card_swipe_bg_33000000 = 2131231212;

  public static final int common_circle_da3932 = 2131231213;

  public static final int common_edit_text_bg = 2131231214;

  public static final int common_editview_tag_bg = 2131231215;

  public static final int common_et_cursor_white = 2131231216;

  public static final int common_img_loading_normal = 2131231217;

  public static final int common_member_r4 = 2131231218;

  public static final int common_oval_374d9d = 2131231219;

  public static final int common_oval_3ec3da = 2131231220;

  public static final int common_oval_636ee1 = 2131231221;

  public static final int common_oval_9d80c7 = 2131231222;

  public static final int common_oval_becef7 = 2131231223;

  public static final int common_oval_border_fff_w1 = 2131231224;

  public static final int common_oval_e8ecff = 2131231225;

  public static final int common_oval_eeeeee = 2131231226;

  public static final int common_oval_f4f5fa = 2131231227;

  public static final int common_oval_ff6554 = 2131231228;

  public static final int common_oval_ffffff = 2131231229;

  /**
   * Names that mix digits and letters, such as 1aff6554, are used exactly as written; the
   * characters have no bearing on the value, which is simply the next integer, 2131231230.
   */
  public static final int common_rect_1aff6554_r3 = 2131231230;

  public static final int common_rect_1aff6554_r6_un_touch = 2131231231;

  public static final int common_rect_33ee9f19_r20 = 2131231232;

  public static final int common_rect_374d9d_r20 = 2131231233;

  public static final int common_rect_4d585cfa_r26 = 2131231234;

  public static final int common_rect_b4052c6_r12 = 2131231235;

  public static final int common_rect_border_ffffff_r6 = 2131231236;

  public static final int common_rect_e8ecff_r6 = 2131231237;

  public static final int common_rect_eefdf3_r4 = 2131231238;

  public static final int common_rect_f94709_r10 = 2131231239;

  public static final int common_rect_f9fafc_r4 = 2131231240;

  public static final int common_rect_f9fafc_r8 = 2131231241;

  public static final int common_rect_r100_26000000 = 2131231242;

  public static final int common_rect_r100_4dffffff = 2131231243;

  public static final int common_rect_r100_fb7c65 = 2131231244;

  public static final int common_rect_r11_d9d9d9 = 2131231245;

  public static final int common_rect_r12_000 = 2131231246;

  public static final int common_rect_r12_f5f6fa = 2131231247;

  public static final int common_rect_r12_ffffff = 2131231248;

  public static final int common_rect_r19_508dff_a10 = 2131231249;

  public static final int common_rect_r19_c572ff_a10 = 2131231250;

  /**
   * Field names must stay unique Java identifiers, so two drawables cannot share a name here even
   * where their names differ only by a trailing part such as _a10 and _a8.
   */
  public static final int common_rect_r19_ff5749_a8 = 2131231251;

  public static final int common_rect_r20_00274c = 2131231252;

  public static final int common_rect_r24_363b46 = 2131231253;

  public static final int common_rect_r24_8187a1 = 2131231254;

  public static final int common_rect_r29_b3f4f5fa = 2131231255;

  public static final int common_rect_r2_f4f5fa = 2131231256;

  public static final int common_rect_r32_6797e4 = 2131231257;

  public static final int common_rect_r4_dcdee5 = 2131231258;

  public static final int common_rect_r4_f4f5fa = 2131231259;

  public static final int common_rect_r4_f5f6fa = 2131231260;

  public static final int common_rect_r6_374d9d = 2131231261;

  public static final int common_rect_r84_1a636ee1 = 2131231262;

  public static final int common_rect_r8_0a0d17 = 2131231263;

  public static final int common_rect_r8_212732 = 2131231264;

  public static final int common_rect_r8_e6e7ec = 2131231265;

  public static final int common_rect_r8_f4f5fa = 2131231266;

  public static final int common_rect_r8_f5f6fa = 2131231267;

  public static final int common_rect_r8_f8f9fc = 2131231268;

  public static final int common_rect_r8_ffffff = 2131231269;

  public static final int common_rect_r8_list_selected = 2131231270;

  public static final int common_rect_s374d9d_r6 = 2131231271;

  public static final int common_rect_str1_374d9d_r8_f4f5fa = 2131231272;

  public static final int common_rect_top_lr10_ffffff = 2131231273;

  public static final int common_rect_w374d9d_r6 = 2131231274;

  public static final int common_shape_disable_r8 = 2131231275;

  public static final int common_shape_r100 = 2131231276;

  public static final int common_shape_r4 = 2131231277;

  public static final int common_shape_r6 = 2131231278;

  public static final int common_shape_r8 = 2131231279;

  public static final int common_shape_se6e7ec_radius_8 = 2131231280;

  public static final int common_stroke_r100 = 2131231281;

  public static final int common_text_secondary_primary_selected = 2131231282;

  public static final int common_top_r16_ffffff = 2131231283;

  public static final int common_top_r8_0dffffff = 2131231284;

  public static final int common_top_r8_ffffff = 2131231285;

  public static final int common_triangle_f8f9fc = 2131231286;

  /**
   * common_unlock_the_member closes the common_ run at 2131231287. core_list_divider follows at
   * 2131231289, so 2131231288 is held by no field here.
   */
  public static final int common_unlock_the_member = 2131231287;

  public static final int core_list_divider = 2131231289;

  public static final int core_permission_dialog_bg = 2131231290;

  /**
   * customactivityoncrash_error_image holds 2131231298. The design_ fields after it continue one
   * step at a time to 2131231303 at design_snackbar_background.
   */
  public static final int customactivityoncrash_error_image = 2131231298;

  public static final int design_fab_background = 2131231299;

  public static final int design_ic_visibility = 2131231300;

  public static final int design_ic_visibility_off = 2131231301;

  public static final int design_password_eye = 2131231302;

  public static final int design_snackbar_background = 2131231303;

  /**
   * exo_controls_fastforward starts at 2131231310. From here through exo_icon_vr at 2131231357 the
   * 48 exo_ fields hold consecutive values, as 2131231357 - 2131231310 + 1 = 48.
   */
  public static final int exo_controls_fastforward = 2131231310;

  public static final int exo_controls_fullscreen_enter = 2131231311;

  public static final int exo_controls_fullscreen_exit = 2131231312;

  public static final int exo_controls_next = 2131231313;

  public static final int exo_controls_pause = 2131231314;

  public static final int exo_controls_play = 2131231315;

  public static final int exo_controls_previous = 2131231316;

  public static final int exo_controls_repeat_all = 2131231317;

  public static final int exo_controls_repeat_off = 2131231318;

  public static final int exo_controls_repeat_one = 2131231319;

  public static final int exo_controls_rewind = 2131231320;

  public static final int exo_controls_shuffle_off = 2131231321;

  public static final int exo_controls_shuffle_on = 2131231322;

  public static final int exo_controls_vr = 2131231323;

  public static final int exo_edit_mode_logo = 2131231324;

  public static final int exo_ic_audiotrack = 2131231325;

  public static final int exo_ic_check = 2131231326;

  public static final int exo_ic_chevron_left = 2131231327;

  public static final int exo_ic_chevron_right = 2131231328;

  public static final int exo_ic_default_album_image = 2131231329;

  public static final int exo_ic_forward = 2131231330;

  /**
   * Several actions have more than one id under different prefixes, such as
   * exo_controls_fullscreen_enter, exo_ic_fullscreen_enter, exo_icon_fullscreen_enter and
   * exo_styled_controls_fullscreen_enter. Each has its own value, so changing one caller's id
   * leaves the others as they are.
   */
  public static final int exo_ic_fullscreen_enter = 2131231331;

  public static final int exo_ic_fullscreen_exit = 2131231332;

  public static final int exo_ic_pause_circle_filled = 2131231333;

  public static final int exo_ic_play_circle_filled = 2131231334;

  public static final int exo_ic_rewind = 2131231335;

  public static final int exo_ic_settings = 2131231336;

  public static final int exo_ic_skip_next = 2131231337;

  public static final int exo_ic_skip_previous = 2131231338;

  public static final int exo_ic_speed = 2131231339;

  public static final int exo_ic_subtitle_off = 2131231340;

  public static final int exo_ic_subtitle_on = 2131231341;

  public static final int exo_icon_circular_play = 2131231342;

  public static final int exo_icon_fastforward = 2131231343;

  public static final int exo_icon_fullscreen_enter = 2131231344;

  public static final int exo_icon_fullscreen_exit = 2131231345;

  public static final int exo_icon_next = 2131231346;

  public static final int exo_icon_pause = 2131231347;

  public static final int exo_icon_play = 2131231348;

  public static final int exo_icon_previous = 2131231349;

  public static final int exo_icon_repeat_all = 2131231350;

  public static final int exo_icon_repeat_off = 2131231351;

  public static final int exo_icon_repeat_one = 2131231352;

  public static final int exo_icon_rewind = 2131231353;

  public static final int exo_icon_shuffle_off = 2131231354;

  public static final int exo_icon_shuffle_on = 2131231355;

  public static final int exo_icon_stop = 2131231356;

  public static final int exo_icon_vr = 2131231357;

  /**
   * exo_notification_fastforward holds 2131231361, skipping 2131231358 to 2131231360. From here to
   * exo_styled_controls_vr at 2131231391 the 31 fields are again consecutive.
   */
  public static final int exo_notification_fastforward = 2131231361;

  public static final int exo_notification_next = 2131231362;

  public static final int exo_notification_pause = 2131231363;

  public static final int exo_notification_play = 2131231364;

  public static final int exo_notification_previous = 2131231365;

  public static final int exo_notification_rewind = 2131231366;

  public static final int exo_notification_small_icon = 2131231367;

  public static final int exo_notification_stop = 2131231368;

  public static final int exo_rounded_rectangle = 2131231369;

  public static final int exo_styled_controls_audiotrack = 2131231370;

  public static final int exo_styled_controls_check = 2131231371;

  public static final int exo_styled_controls_fastforward = 2131231372;

  public static final int exo_styled_controls_fullscreen_enter = 2131231373;

  public static final int exo_styled_controls_fullscreen_exit = 2131231374;

  public static final int exo_styled_controls_next = 2131231375;

  public static final int exo_styled_controls_overflow_hide = 2131231376;

  public static final int exo_styled_controls_overflow_show = 2131231377;

  public static final int exo_styled_controls_pause = 2131231378;

  public static final int exo_styled_controls_play = 2131231379;

  public static final int exo_styled_controls_previous = 2131231380;

  public static final int exo_styled_controls_repeat_all = 2131231381;

  public static final int exo_styled_controls_repeat_off = 2131231382;

  public static final int exo_styled_controls_repeat_one = 2131231383;

  public static final int exo_styled_controls_rewind = 2131231384;

  public static final int exo_styled_controls_settings = 2131231385;

  public static final int exo_styled_controls_shuffle_off = 2131231386;

  public static final int exo_styled_controls_shuffle_on = 2131231387;

  public static final int exo_styled_controls_speed = 2131231388;

  public static final int exo_styled_controls_subtitle_off = 2131231389;

  public static final int exo_styled_controls_subtitle_on = 2131231390;

  public static final int exo_styled_controls_vr = 2131231391;

  /**
   * fcm_private_icon at 2131231392 follows exo_styled_controls_vr directly, one value higher.
   */
  public static final int fcm_private_icon = 2131231392;

  /**
   * gradient_home_tab_bottom holds 2131231398, five values above fcm_private_icon.
   */
  public static final int gradient_home_tab_bottom = 2131231398;

  /**
   * The ic_ section begins at 2131231412 and, unlike the abc_, common_ and exo_ runs, is full of
   * gaps; ic_abnormal and ic_action_notify_cancel, for example, are two apart at 2131231412 and
   * 2131231414.
   */
  public static final int ic_abnormal = 2131231412;

  public static final int ic_action_notify_cancel = 2131231414;

  public static final int ic_add = 2131231415;

  public static final int ic_add_friends = 2131231416;

  public static final int ic_adviser = 2131231417;

  public static final int ic_arrow_left = 2131231424;

  public static final int ic_arrow_triangle = 2131231425;

  public static final int ic_at_all = 2131231426;

  public static final int ic_award = 2131231428;

  public static final int ic_bluetooth = 2131231433;

  public static final int ic_body_fat_scale = 2131231434;

  public static final int ic_calendar = 2131231447;

  public static final int ic_calorie = 2131231448;

  public static final int ic_camera = 2131231450;

  public static final int ic_challenge = 2131231454;

  public static final int ic_check = 2131231458;

  public static final int ic_check_box_pk_checked = 2131231459;

  public static final int ic_check_box_pk_unchecked = 2131231460;

  public static final int ic_chevron_down = 2131231462;

  public static final int ic_chevron_left = 2131231463;

  public static final int ic_chevron_right = 2131231464;

  public static final int ic_chevron_up = 2131231465;

  public static final int ic_circle = 2131231466;

  public static final int ic_clear = 2131231467;

  public static final int ic_clock_black_24dp = 2131231469;

  public static final int ic_close = 2131231470;

  /**
   * The spelling is used as it stands, and callers must match it exactly, since a Java field
   * reference is resolved by its exact name.
   */
  public static final int ic_coffe = 2131231471;

  public static final int ic_collect = 2131231472;

  public static final int ic_comment = 2131231474;

  public static final int ic_complete = 2131231475;

  public static final int ic_complete_filled = 2131231477;

  public static final int ic_connection_progress = 2131231482;

  public static final int ic_cross = 2131231485;

  public static final int ic_cross_filled = 2131231486;

  public static final int ic_customer = 2131231487;

  public static final int ic_delete = 2131231489;

  public static final int ic_dot_active = 2131231493;

  public static final int ic_dot_inactive = 2131231494;

  public static final int ic_dot_success = 2131231495;

  public static final int ic_download = 2131231496;

  /**
   * A digit suffix such as the 2 in ic_download2 marks a separate drawable with its own value,
   * 2131231497, one above ic_download; it does not index into ic_download.
   */
  public static final int ic_download2 = 2131231497;

  public static final int ic_edit = 2131231498;

  public static final int ic_evaluate = 2131231505;

  public static final int ic_evaluate_filled = 2131231506;

  public static final int ic_f_head = 2131231507;

  public static final int ic_feedback = 2131231508;

  public static final int ic_hashtag = 2131231525;

  public static final int ic_heart_gray = 2131231527;

  public static final int ic_heart_green = 2131231528;

  public static final int ic_heartbreak = 2131231535;

  public static final int ic_heartrate = 2131231536;

  public static final int ic_home_live_start_btn = 2131231539;

  public static final int ic_image = 2131231544;

  public static final int ic_information = 2131231546;

  public static final int ic_interaction = 2131231548;

  public static final int ic_keyboard_black_24dp = 2131231551;

  public static final int ic_laboratory = 2131231552;

  public static final int ic_launcher = 2131231554;

  /**
   * ic_launcher and ic_launcher_background are consecutive, 2131231554 and 2131231555, and they
   * are two separate ids; passing one where the other is meant still compiles.
   */
  public static final int ic_launcher_background = 2131231555;

  public static final int ic_lean_mass = 2131231560;

  public static final int ic_lessons = 2131231563;

  public static final int ic_level = 2131231564;

  public static final int ic_light_high = 2131231566;

  public static final int ic_light_low = 2131231567;

  public static final int ic_like = 2131231568;

  public static final int ic_like_filled = 2131231569;

  public static final int ic_loading = 2131231574;

  public static final int ic_mine_family = 2131231591;

  public static final int ic_mine_vip = 2131231592;

  public static final int ic_mirror = 2131231593;

  public static final int ic_mirror_inactive = 2131231595;

  public static final int ic_mirror_success = 2131231596;

  public static final int ic_mirror_volume = 2131231597;

  public static final int ic_more = 2131231598;

  public static final int ic_mtrl_checked_circle = 2131231599;

  public static final int ic_mtrl_chip_checked_black = 2131231600;

  public static final int ic_mtrl_chip_checked_circle = 2131231601;

  public static final int ic_mtrl_chip_close_circle = 2131231602;

  public static final int ic_music = 2131231603;

  public static final int ic_notification = 2131231605;

  public static final int ic_order = 2131231609;

  public static final int ic_outside = 2131231610;

  public static final int ic_pause = 2131231611;

  public static final int ic_people = 2131231612;

  public static final int ic_people_volume = 2131231613;

  public static final int ic_pk_tips_arrows = 2131231615;

  public static final int ic_plan = 2131231616;

  public static final int ic_plan_practicing_complete = 2131231617;

  public static final int ic_play = 2131231624;

  public static final int ic_play_arrow = 2131231625;

  public static final int ic_preference = 2131231636;

  public static final int ic_present = 2131231637;

  public static final int ic_qrcode = 2131231639;

  public static final int ic_question = 2131231640;

  public static final int ic_red_alert_small_up = 2131231646;

  public static final int ic_refresh = 2131231648;

  public static final int ic_refresh2 = 2131231649;

  public static final int ic_resource_class = 2131231650;

  public static final int ic_row = 2131231652;

  public static final int ic_save = 2131231653;

  public static final int ic_save_filled = 2131231654;

  public static final int ic_search = 2131231656;

  public static final int ic_set = 2131231662;

  public static final int ic_setting = 2131231663;

  public static final int ic_several = 2131231664;

  public static final int ic_share = 2131231665;

  public static final int ic_shield = 2131231666;

  /**
   * The skip icons come as on/off pairs on consecutive values: ic_skip_next_off 2131231668 and _on
   * 2131231669, ic_skip_prev_off 2131231670 and _on 2131231671.
   */
  public static final int ic_skip_next_off = 2131231668;

  public static final int ic_skip_next_on = 2131231669;

  public static final int ic_skip_prev_off = 2131231670;

  public static final int ic_skip_prev_on = 2131231671;

  public static final int ic_social_alipay = 2131231672;

  public static final int ic_social_link = 2131231673;

  public static final int ic_social_sina = 2131231674;

  public static final int ic_social_wechat = 2131231675;

  public static final int ic_social_wechat_circle = 2131231676;

  public static final int ic_social_wechat_filled = 2131231677;

  public static final int ic_social_wechat_pay = 2131231678;

  public static final int ic_splash_screen_logo = 2131231680;

  public static final int ic_square = 2131231681;

  public static final int ic_square_filled = 2131231682;

  public static final int ic_stat_notify_dfu = 2131231710;

  public static final int ic_stop = 2131231711;

  public static final int ic_store = 2131231712;

  public static final int ic_sub = 2131231713;

  public static final int ic_subscribe = 2131231714;

  public static final int ic_subscribe_1 = 2131231715;

  public static final int ic_subscription = 2131231716;

  public static final int ic_sv_cb_false = 2131231717;

  public static final int ic_sv_cb_true = 2131231718;

  /**
   * From ic_svg_adipose_layer at 2131231719 to ic_svg_yoga_pillow at 2131231790, the 72 ic_svg_
   * fields hold consecutive values with no gap, since 2131231790 - 2131231719 + 1 = 72.
   */
  public static final int ic_svg_adipose_layer = 2131231719;

  public static final int ic_svg_bf = 2131231720;

  public static final int ic_svg_blanket = 2131231721;

  public static final int ic_svg_bmi_24 = 2131231722;

  public static final int ic_svg_bmr = 2131231723;

  public static final int ic_svg_butt = 2131231724;

  /**
   * Many ic_svg_ names have a _highlight partner exactly one value higher, such as ic_svg_butt
   * 2131231724 and ic_svg_butt_highlight 2131231725. Code may rely on that step, but the class
   * does not enforce it.
   */
  public static final int ic_svg_butt_highlight = 2131231725;

  public static final int ic_svg_chair = 2131231726;

  public static final int ic_svg_dumbbell = 2131231727;

  public static final int ic_svg_elastic_band = 2131231728;

  public static final int ic_svg_elastic_ring = 2131231729;

  public static final int ic_svg_elbow = 2131231730;

  public static final int ic_svg_elbow_highlight = 2131231731;

  public static final int ic_svg_f_black = 2131231732;

  public static final int ic_svg_f_colored = 2131231733;

  public static final int ic_svg_fascia_ball = 2131231734;

  /**
   * ic_svg_sysato_cn and ic_svg_sysato_en hold 2131231735 and 2131231736, between
   * ic_svg_fascia_ball at 2131231734 and ic_svg_foam_roller at 2131231737. Value order therefore
   * does not follow name order everywhere either: by name these two would sort after the f
   * entries.
   */
  public static final int ic_svg_sysato_cn = 2131231735;

  public static final int ic_svg_sysato_en = 2131231736;

  public static final int ic_svg_foam_roller = 2131231737;

  public static final int ic_svg_foot = 2131231738;

  public static final int ic_svg_foot_highlight = 2131231739;

  public static final int ic_svg_hand = 2131231740;

  public static final int ic_svg_hand_highlight = 2131231741;

  public static final int ic_svg_happy = 2131231742;

  public static final int ic_svg_happy_highlight = 2131231743;

  public static final int ic_svg_head = 2131231744;

  public static final int ic_svg_head_highlight = 2131231745;

  public static final int ic_svg_health = 2131231746;

  public static final int ic_svg_health_highlight = 2131231747;

  public static final int ic_svg_knee = 2131231748;

  public static final int ic_svg_knee_highlight = 2131231749;

  public static final int ic_svg_lean_mass = 2131231750;

  public static final int ic_svg_like_off = 2131231751;

  public static final int ic_svg_like_on = 2131231752;

  public static final int ic_svg_mass = 2131231753;

  public static final int ic_svg_muscles = 2131231754;

  public static final int ic_svg_muscles_highlight = 2131231755;

  public static final int ic_svg_offal_fat = 2131231756;

  public static final int ic_svg_okay_off = 2131231757;

  public static final int ic_svg_okay_on = 2131231758;

  /**
   * The percent suffix does not give the value order. ic_svg_percent_0 is 2131231759, _100 is
   * 2131231760, _25 is 2131231761, _50 is 2131231762 and _75 is 2131231763. Code that maps a
   * percentage to an id must name each field; adding 25 to a value does not reach the next step.
   */
  public static final int ic_svg_percent_0 = 2131231759;

  public static final int ic_svg_percent_100 = 2131231760;

  public static final int ic_svg_percent_25 = 2131231761;

  public static final int ic_svg_percent_50 = 2131231762;

  public static final int ic_svg_percent_75 = 2131231763;

  public static final int ic_svg_pilates_ball = 2131231764;

  public static final int ic_svg_pr = 2131231765;

  public static final int ic_svg_recovery = 2131231766;

  public static final int ic_svg_recovery_highlight = 2131231767;

  public static final int ic_svg_relax = 2131231768;

  public static final int ic_svg_relax_highlight = 2131231769;

  public static final int ic_svg_resource_false = 2131231770;

  public static final int ic_svg_resource_true = 2131231771;

  public static final int ic_svg_sandbag = 2131231772;

  public static final int ic_svg_shaping = 2131231773;

  public static final int ic_svg_shaping_highlight = 2131231774;

  public static final int ic_svg_shoulder = 2131231775;

  public static final int ic_svg_shoulder_highlight = 2131231776;

  public static final int ic_svg_slim = 2131231777;

  public static final int ic_svg_slim_highlight = 2131231778;

  public static final int ic_svg_strong = 2131231779;

  public static final int ic_svg_strong_highlight = 2131231780;

  /**
   * The trailing underscore belongs to the identifier, so a reference to ic_svg_totalbody_water
   * without it would not compile.
   */
  public static final int ic_svg_totalbody_water_ = 2131231781;

  public static final int ic_svg_towel = 2131231782;

  public static final int ic_svg_unlike_off = 2131231783;

  public static final int ic_svg_unlike_on = 2131231784;

  public static final int ic_svg_waist = 2131231785;

  public static final int ic_svg_waist_highlight = 2131231786;

  public static final int ic_svg_weight = 2131231787;

  public static final int ic_svg_yoga_block = 2131231788;

  public static final int ic_svg_yoga_mat = 2131231789;

  public static final int ic_svg_yoga_pillow = 2131231790;

  /**
   * The ic_tabbar_ ids run from 2131231791 to 2131231795 in the order community, course, home,
   * mine, schedule. Any code that indexes tabs by value offset would follow this name order rather
   * than any order of tabs on screen.
   */
  public static final int ic_tabbar_community = 2131231791;

  public static final int ic_tabbar_course = 2131231792;

  public static final int ic_tabbar_home = 2131231793;

  public static final int ic_tabbar_mine = 2131231794;

  public static final int ic_tabbar_schedule = 2131231795;

  public static final int ic_tag = 2131231796;

  public static final int ic_tag_capsule_coach = 2131231797;

  public static final int ic_test = 2131231798;

  public static final int ic_time = 2131231799;

  public static final int ic_toast_alert_black = 2131231800;

  public static final int ic_toast_alert_white = 2131231801;

  /**
   * ic_turnoff at 2131231846 is 45 above ic_toast_alert_white at 2131231801, so the 44 values
   * between them belong to no field here.
   */
  public static final int ic_turnoff = 2131231846;

  public static final int ic_visibility_off = 2131231850;

  public static final int ic_visibility_up = 2131231851;

  public static final int ic_voice = 2131231852;

  public static final int ic_volume = 2131231854;

  public static final int ic_volume_up = 2131231856;

  public static final int ic_watch = 2131231858;

  /**
   * The icon_ group begins at 2131231874 and is sparse; icon_delete_normal and
   * icon_delete_selected are a consecutive pair at 2131231886 and 2131231887.
   */
  public static final int icon_close = 2131231874;

  public static final int icon_content_16_tag_check = 2131231876;

  public static final int icon_content_completed = 2131231877;

  public static final int icon_content_exit = 2131231878;

  public static final int icon_content_loading_white = 2131231882;

  public static final int icon_delete_normal = 2131231886;

  public static final int icon_delete_selected = 2131231887;

  public static final int icon_mine_phone = 2131231894;

  public static final int icon_mine_phone_black = 2131231895;

  public static final int icon_nav_close_white = 2131231899;

  public static final int icon_replace_success = 2131231902;

  public static final int iv_at = 2131231917;

  /**
   * launch_bg_transparent and launch_bg_white are consecutive at 2131231927 and 2131231928.
   */
  public static final int launch_bg_transparent = 2131231927;

  public static final int launch_bg_white = 2131231928;

  public static final int layer_red_alert_size_16 = 2131231936;

  public static final int login_phone_input_bg_normal = 2131231939;

  public static final int login_phone_input_bg_selected = 2131231940;

  /**
   * main_shape_sff6554_r8 holds 2131231970. The material_ fields that follow begin at 2131231974,
   * leaving 2131231971 to 2131231973 unused here.
   */
  public static final int main_shape_sff6554_r8 = 2131231970;

  /**
   * material_cursor_drawable through material_ic_menu_arrow_up_black_24dp are ten consecutive
   * values, 2131231974 to 2131231983. The media_session_ fields continue without a gap to
   * 2131231988.
   */
  public static final int material_cursor_drawable = 2131231974;

  public static final int material_ic_calendar_black_24dp = 2131231975;

  public static final int material_ic_clear_black_24dp = 2131231976;

  public static final int material_ic_edit_black_24dp = 2131231977;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231978;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231979;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231980;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231981;

  public static final int material_ic_menu_arrow_down_black_24dp = 2131231982;

  public static final int material_ic_menu_arrow_up_black_24dp = 2131231983;

  public static final int media_session_service_notification_ic_music_note = 2131231984;

  public static final int media_session_service_notification_ic_pause = 2131231985;

  public static final int media_session_service_notification_ic_play = 2131231986;

  public static final int media_session_service_notification_ic_skip_to_next = 2131231987;

  public static final int media_session_service_notification_ic_skip_to_previous = 2131231988;

  /**
   * The mtrl_ ids are sparse, from 2131232001 to 2131232026; mtrl_ic_cancel at 2131232005 and
   * mtrl_ic_error at 2131232009 are four apart.
   */
  public static final int mtrl_dialog_background = 2131232001;

  public static final int mtrl_dropdown_arrow = 2131232002;

  public static final int mtrl_ic_arrow_drop_down = 2131232003;

  public static final int mtrl_ic_arrow_drop_up = 2131232004;

  public static final int mtrl_ic_cancel = 2131232005;

  public static final int mtrl_ic_error = 2131232009;

  public static final int mtrl_popupmenu_background = 2131232012;

  public static final int mtrl_tabs_default_indicator = 2131232026;

  public static final int navigation_empty_icon = 2131232033;

  /**
   * The notification_ and notify_ fields hold twelve consecutive values from 2131232037 to
   * 2131232048, since 2131232048 - 2131232037 + 1 = 12.
   */
  public static final int notification_action_background = 2131232037;

  public static final int notification_bg = 2131232038;

  public static final int notification_bg_low = 2131232039;

  public static final int notification_bg_low_normal = 2131232040;

  public static final int notification_bg_low_pressed = 2131232041;

  public static final int notification_bg_normal = 2131232042;

  public static final int notification_bg_normal_pressed = 2131232043;

  public static final int notification_icon_background = 2131232044;

  public static final int notification_template_icon_bg = 2131232045;

  public static final int notification_template_icon_low_bg = 2131232046;

  public static final int notification_tile_bg = 2131232047;

  public static final int notify_panel_notification_icon_bg = 2131232048;

  /**
   * The oval_ fields hold 2131232051, 2131232053, 2131232054, 2131232059, 2131232060, 2131232062,
   * 2131232063 and 2131232064; the gaps between them are values held by no field in this class.
   */
  public static final int oval_222222 = 2131232051;

  public static final int oval_323544 = 2131232053;

  public static final int oval_374d9d = 2131232054;

  public static final int oval_d9d9d9 = 2131232059;

  public static final int oval_dcdeef = 2131232060;

  public static final int oval_ecedf2 = 2131232062;

  public static final int oval_ed6556 = 2131232063;

  public static final int oval_f6f6f6 = 2131232064;

  /**
   * progress_circle_shape at 2131232072 and progress_image_detail_loading at 2131232074 are two
   * apart, with 2131232073 held by no field here.
   */
  public static final int progress_circle_rotate_white = 2131232071;

  public static final int progress_circle_shape = 2131232072;

  public static final int progress_image_detail_loading = 2131232074;

  public static final int progress_white_circle_shape = 2131232075;

  /**
   * retry_btn_default, retry_btn_press and retry_btn_selector are three consecutive values,
   * 2131232082 to 2131232084, and each is usable on its own.
   */
  public static final int retry_btn_default = 2131232082;

  public static final int retry_btn_press = 2131232083;

  public static final int retry_btn_selector = 2131232084;

  public static final int select_icon_heart = 2131232088;

  public static final int select_icon_heart_white = 2131232089;

  public static final int select_taurus_checkbox = 2131232091;

  public static final int selector_base_fillet_border_bg = 2131232092;

  public static final int selector_check_box = 2131232093;

  public static final int selector_pickerview_btn = 2131232095;

  /**
   * The shape_ group runs from 2131232102 to 2131232142 with wide gaps; shape_bg_f4f5fa_radius_100
   * at 2131232106 and shape_circle_mask at 2131232122 are 16 apart.
   */
  public static final int shape_appointment_tag = 2131232102;

  public static final int shape_bg_9d80c7_radius_20 = 2131232103;

  public static final int shape_bg_bcbbbc_radius_20 = 2131232104;

  public static final int shape_bg_f4f5fa_radius_100 = 2131232106;

  public static final int shape_circle_mask = 2131232122;

  public static final int shape_player_thumb = 2131232134;

  public static final int shape_skeleton_circle_mask = 2131232139;

  public static final int shape_stroke_btn_r6 = 2131232140;

  public static final int shape_team_tag = 2131232142;

  /**
   * test_level_drawable holds 2131232194, 52 above shape_team_tag at 2131232142.
   */
  public static final int test_level_drawable = 2131232194;

  public static final int tooltip_frame_dark = 2131232198;

  public static final int tooltip_frame_light = 2131232199;

  /**
   * view_toast_black_bg and view_toast_white_bg are a consecutive pair at 2131232205 and
   * 2131232206.
   */
  public static final int view_toast_black_bg = 2131232205;

  public static final int view_toast_white_bg = 2131232206;

  public static final int weibosdk_common_shadow_top = 2131232208;

  /**
   * weibosdk_empty_failed holds 2131232209, the highest value in the class. With 2131230767 the
   * lowest, the 653 fields cover 1443 possible values, so a value read from elsewhere that falls
   * in this range is not sure to match any field.
   */
  public static final int weibosdk_empty_failed = 2131232209;
}
