/*
 * Holds one int constant per drawable resource name, the identifiers Android code passes where a
 * drawable is expected. Every value shares the upper half 0x7f08 and the values rise by exactly
 * one per declaration, from 0x7f08002f in the first field to 0x7f08061a in the last, so the 1516
 * fields hold 1516 distinct numbers with no gaps. The class holds no state and runs no code;
 * callers only read these fields.
 */
package com.sysato.taurus;

/**
 * Every field is static final int and set from a literal, so each is a compile-time constant. Java
 * copies such a value into every class that reads it when that class is compiled, so a reader
 * keeps the old number until it is recompiled, and the fields can serve as switch case labels. The
 * order of declaration matches the order of value throughout, which makes any field's value the
 * previous field's value plus one.
 */
public final class R$drawable {
  /**
   * Lowest value in the table and the base for every other field: the field k declarations further
   * on holds 0x7f08002f + k. For example, abc_vector_test comes 79 declarations later and holds
   * 0x7f08002f + 0x4f = 0x7f08007e.
   */
  public static final int _xpopup_shadow = 0x7f08002f;

  /**
   * Opens the run of 79 abc_ fields, 0x7f080030 through 0x7f08007e; the last of them,
   * abc_vector_test, is 0x7e - 0x30 = 78 places after this one, which counts to 79 with both ends
   * included.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080030;

  public static final int abc_action_bar_item_background_material = 0x7f080031;

  public static final int abc_btn_borderless_material = 0x7f080032;

  public static final int abc_btn_check_material = 0x7f080033;

  public static final int abc_btn_check_material_anim = 0x7f080034;

  /**
   * The suffixes 000 and 015 here are part of the names only: the two fields are neighbours at
   * 0x7f080035 and 0x7f080036, so the suffix gives no offset from any base value.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080035;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080036;

  public static final int abc_btn_colored_material = 0x7f080037;

  public static final int abc_btn_default_mtrl_shape = 0x7f080038;

  public static final int abc_btn_radio_material = 0x7f080039;

  public static final int abc_btn_radio_material_anim = 0x7f08003a;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08003b;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08003c;

  /**
   * As with the check fields above, the suffixes 00001 and 00012 carry no numeric meaning for the
   * values, which are the adjacent 0x7f08003d and 0x7f08003e.
   */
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

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080060;

  public static final int abc_popup_background_mtrl_mult = 0x7f080061;

  public static final int abc_ratingbar_indicator_material = 0x7f080062;

  public static final int abc_ratingbar_material = 0x7f080063;

  public static final int abc_ratingbar_small_material = 0x7f080064;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080065;

  /**
   * The suffixes 000 and 005 again do not map to offsets: the two values are consecutive,
   * 0x7f080066 and 0x7f080067.
   */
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
   * Last field of the abc_ run; the next value, 0x7f08007f, starts a different name set, so code
   * that walks a prefix by value must stop at 0x7f08007e.
   */
  public static final int abc_vector_test = 0x7f08007e;

  /**
   * Six activity_bar_pro_ fields hold 0x7f08007f through 0x7f080084. Each _v2 name sits right
   * after its base name: coach_default is 0x7f08007f and coach_default_v2 is 0x7f080080,
   * user_default is 0x7f080083 and user_default_v2 is 0x7f080084.
   */
  public static final int activity_bar_pro_coach_default = 0x7f08007f;

  public static final int activity_bar_pro_coach_default_v2 = 0x7f080080;

  public static final int activity_bar_pro_explode = 0x7f080081;

  public static final int activity_bar_pro_perfect = 0x7f080082;

  public static final int activity_bar_pro_user_default = 0x7f080083;

  public static final int activity_bar_pro_user_default_v2 = 0x7f080084;

  /**
   * The _normal and _selected pair are adjacent, 0x7f080085 then 0x7f080086, so the selected value
   * here is the normal value plus one.
   */
  public static final int add_normal = 0x7f080085;

  public static final int add_selected = 0x7f080086;

  public static final int avd_hide_password = 0x7f080087;

  public static final int avd_show_password = 0x7f080088;

  /**
   * Same pairing as above: back is 0x7f080089 and back_pressed is 0x7f08008a.
   */
  public static final int back = 0x7f080089;

  public static final int back_pressed = 0x7f08008a;

  public static final int base_loading_bg = 0x7f08008b;

  /**
   * Opens the run of 283 bg_ fields, 0x7f08008c through 0x7f0801a6 (0x11a apart). Hex-looking text
   * inside a name, such as 00274c here, is only part of the identifier and has no link to the
   * field's own value 0x7f08008c.
   */
  public static final int bg_00274c_radius_6 = 0x7f08008c;

  public static final int bg_141a31_radius_8 = 0x7f08008d;

  public static final int bg_374d9d_radius_8 = 0x7f08008e;

  public static final int bg_ability_column = 0x7f08008f;

  public static final int bg_ability_hint = 0x7f080090;

  public static final int bg_adviser_tag = 0x7f080091;

  public static final int bg_adviser_wechat_tips = 0x7f080092;

  public static final int bg_ai_course_new_record_tag = 0x7f080093;

  public static final int bg_ai_week_item_card = 0x7f080094;

  public static final int bg_async_pk_preview_rival = 0x7f080095;

  public static final int bg_async_pk_preview_self = 0x7f080096;

  public static final int bg_avatar_progressbar = 0x7f080097;

  /**
   * Five bg_barrage_ fields follow in spelling order, 0x7f080098 through 0x7f08009c; the two with
   * hex-looking suffixes come first because digits and lower letters before the word parts sort
   * that way.
   */
  public static final int bg_barrage_ab66b2 = 0x7f080098;

  public static final int bg_barrage_e2504c = 0x7f080099;

  public static final int bg_barrage_item_default = 0x7f08009a;

  public static final int bg_barrage_item_me = 0x7f08009b;

  public static final int bg_barrage_tag = 0x7f08009c;

  public static final int bg_bb_hands_up = 0x7f08009d;

  public static final int bg_bell = 0x7f08009e;

  public static final int bg_boxing_combination = 0x7f08009f;

  public static final int bg_boxing_feedback = 0x7f0800a0;

  public static final int bg_bpk_member = 0x7f0800a1;

  public static final int bg_btn_374d9d_radius_8 = 0x7f0800a2;

  public static final int bg_btn_ai_action = 0x7f0800a3;

  public static final int bg_btn_black = 0x7f0800a4;

  public static final int bg_btn_black_000000 = 0x7f0800a5;

  public static final int bg_btn_black_333333 = 0x7f0800a6;

  /**
   * Seven bg_btn_course_detail fields occupy 0x7f0800a7 through 0x7f0800ad; the plain name is the
   * lowest and each longer variant follows it.
   */
  public static final int bg_btn_course_detail = 0x7f0800a7;

  public static final int bg_btn_course_detail_blue = 0x7f0800a8;

  public static final int bg_btn_course_detail_free_sport = 0x7f0800a9;

  public static final int bg_btn_course_detail_pk_low_version = 0x7f0800aa;

  public static final int bg_btn_course_detail_selected = 0x7f0800ab;

  public static final int bg_btn_course_detail_unselected = 0x7f0800ac;

  public static final int bg_btn_course_detail_unselected_free_sport = 0x7f0800ad;

  public static final int bg_btn_device_confirm = 0x7f0800ae;

  public static final int bg_btn_family_dialog = 0x7f0800af;

  public static final int bg_btn_ffffff_radius_8 = 0x7f0800b0;

  public static final int bg_btn_member_buy = 0x7f0800b1;

  public static final int bg_btn_popu = 0x7f0800b2;

  public static final int bg_btn_reconnect = 0x7f0800b3;

  public static final int bg_btn_vip = 0x7f0800b4;

  public static final int bg_button_deebfb = 0x7f0800b5;

  public static final int bg_button_f4f5fa = 0x7f0800b6;

  public static final int bg_button_ffe0dd = 0x7f0800b7;

  public static final int bg_button_white_1 = 0x7f0800b8;

  public static final int bg_c4c4c4_radius_8 = 0x7f0800b9;

  public static final int bg_card_food_count = 0x7f0800ba;

  public static final int bg_card_new_update = 0x7f0800bb;

  public static final int bg_card_train_list_top = 0x7f0800bc;

  public static final int bg_cb_cycle = 0x7f0800bd;

  public static final int bg_challenge_bar_chart_normal = 0x7f0800be;

  public static final int bg_challenge_preview_tips = 0x7f0800bf;

  public static final int bg_circle_ff6868 = 0x7f0800c0;

  public static final int bg_comment_location_item = 0x7f0800c1;

  public static final int bg_complete_card = 0x7f0800c2;

  public static final int bg_complete_cur_weekly = 0x7f0800c3;

  public static final int bg_complete_plan_line = 0x7f0800c4;

  public static final int bg_complete_plan_line_left = 0x7f0800c5;

  public static final int bg_complete_plan_line_right = 0x7f0800c6;

  public static final int bg_complete_rank_blue = 0x7f0800c7;

  public static final int bg_complete_rank_grey = 0x7f0800c8;

  public static final int bg_complete_rank_red = 0x7f0800c9;

  public static final int bg_complete_trigger_next_course = 0x7f0800ca;

  public static final int bg_continuous_complete_end_head = 0x7f0800cb;

  /**
   * Ten bg_controller_ fields hold 0x7f0800cc through 0x7f0800d5. The _icon_selector variant of
   * fast_forward (0x7f0800cd) comes before the plain fast_forward selector (0x7f0800ce), so the
   * shorter name is not the lower value here.
   */
  public static final int bg_controller_bottom_tab_press = 0x7f0800cc;

  public static final int bg_controller_fast_forward_icon_selector = 0x7f0800cd;

  public static final int bg_controller_fast_forward_selector = 0x7f0800ce;

  public static final int bg_controller_heart_grey_selector = 0x7f0800cf;

  public static final int bg_controller_heart_mock_selector = 0x7f0800d0;

  public static final int bg_controller_heart_selector = 0x7f0800d1;

  public static final int bg_controller_live_interaction_selector = 0x7f0800d2;

  public static final int bg_controller_retreat_quickly_icon_selector = 0x7f0800d3;

  public static final int bg_controller_retreat_quickly_selector = 0x7f0800d4;

  public static final int bg_controller_setting_selector = 0x7f0800d5;

  public static final int bg_couple_dance_area_mask = 0x7f0800d6;

  public static final int bg_couple_dance_coach_mask = 0x7f0800d7;

  public static final int bg_course_card_normal = 0x7f0800d8;

  public static final int bg_course_detail_recommend_n = 0x7f0800d9;

  public static final int bg_course_detail_recommend_s = 0x7f0800da;

  public static final int bg_course_evaluation_input = 0x7f0800db;

  public static final int bg_ddaf6c_f6dbb1_radius_6 = 0x7f0800dc;

  public static final int bg_default_head = 0x7f0800dd;

  public static final int bg_device_index_oval = 0x7f0800de;

  public static final int bg_device_index_oval_selected = 0x7f0800df;

  public static final int bg_diary_created = 0x7f0800e0;

  public static final int bg_diary_rank_day = 0x7f0800e1;

  public static final int bg_diary_rank_week = 0x7f0800e2;

  public static final int bg_down_loading_bottom = 0x7f0800e3;

  public static final int bg_down_loading_middle = 0x7f0800e4;

  public static final int bg_down_loading_progress = 0x7f0800e5;

  public static final int bg_download_progressbar_green = 0x7f0800e6;

  public static final int bg_e6e7ec = 0x7f0800e7;

  public static final int bg_early_selector = 0x7f0800e8;

  public static final int bg_edit_text = 0x7f0800e9;

  public static final int bg_eff0f4_radius_20 = 0x7f0800ea;

  public static final int bg_encouragement_line0 = 0x7f0800eb;

  public static final int bg_encouragement_line0_separate = 0x7f0800ec;

  public static final int bg_enter_learn = 0x7f0800ed;

  public static final int bg_et_search_user_cursor = 0x7f0800ee;

  public static final int bg_evaluation_selector = 0x7f0800ef;

  public static final int bg_evaluation_submit_selector = 0x7f0800f0;

  public static final int bg_exchange_succ_info = 0x7f0800f1;

  public static final int bg_exclusive_adviser_tag = 0x7f0800f2;

  public static final int bg_expired_member = 0x7f0800f3;

  public static final int bg_f5f6fa_radius_8 = 0x7f0800f4;

  public static final int bg_focus = 0x7f0800f5;

  public static final int bg_friend_card = 0x7f0800f6;

  public static final int bg_friend_card_text = 0x7f0800f7;

  public static final int bg_gradient_gold_linear = 0x7f0800f8;

  /**
   * bg_gradient_linear1 to linear8 are consecutive, so linear n holds 0x7f0800f8 + n: linear1 is
   * 0x7f0800f9 and linear8 is 0x7f080100. The base 0x7f0800f8 itself belongs to
   * bg_gradient_gold_linear just above.
   */
  public static final int bg_gradient_linear1 = 0x7f0800f9;

  public static final int bg_gradient_linear2 = 0x7f0800fa;

  public static final int bg_gradient_linear3 = 0x7f0800fb;

  public static final int bg_gradient_linear4 = 0x7f0800fc;

  public static final int bg_gradient_linear5 = 0x7f0800fd;

  public static final int bg_gradient_linear6 = 0x7f0800fe;

  public static final int bg_gradient_linear7 = 0x7f0800ff;

  public static final int bg_gradient_linear8 = 0x7f080100;

  public static final int bg_gradient_quick_back = 0x7f080101;

  public static final int bg_gray_rectangle = 0x7f080102;

  public static final int bg_halo_medal = 0x7f080103;

  public static final int bg_heart_rate = 0x7f080104;

  public static final int bg_heart_rate_chart_marker = 0x7f080105;

  /**
   * bg_heart_rate_range_2 to _4 are consecutive, so range n holds 0x7f080104 + n: range_3 is
   * 0x7f080107. The base 0x7f080104 is bg_heart_rate, not a range field, and there is no range_1.
   */
  public static final int bg_heart_rate_range_2 = 0x7f080106;

  public static final int bg_heart_rate_range_3 = 0x7f080107;

  public static final int bg_heart_rate_range_4 = 0x7f080108;

  public static final int bg_home_avatar = 0x7f080109;

  public static final int bg_home_level = 0x7f08010a;

  public static final int bg_home_live = 0x7f08010b;

  public static final int bg_intimate_item = 0x7f08010c;

  public static final int bg_intimate_progress = 0x7f08010d;

  public static final int bg_item_card_records = 0x7f08010e;

  public static final int bg_item_course_ranking = 0x7f08010f;

  public static final int bg_item_course_ranking_white = 0x7f080110;

  public static final int bg_label_red_blue = 0x7f080111;

  public static final int bg_launcher_member_tip = 0x7f080112;

  public static final int bg_learn_title = 0x7f080113;

  /**
   * bg_level1_progressbar to bg_level6_progressbar are consecutive, so level n holds 0x7f080113 +
   * n: level4 is 0x7f080117 and level6 is 0x7f080119.
   */
  public static final int bg_level1_progressbar = 0x7f080114;

  public static final int bg_level2_progressbar = 0x7f080115;

  public static final int bg_level3_progressbar = 0x7f080116;

  public static final int bg_level4_progressbar = 0x7f080117;

  public static final int bg_level5_progressbar = 0x7f080118;

  public static final int bg_level6_progressbar = 0x7f080119;

  /**
   * The plain bg_level_progressbar (0x7f08011a) comes before its six worded variants.
   */
  public static final int bg_level_progressbar = 0x7f08011a;

  /**
   * The worded variants run in spelling order, not number order: five 0x7f08011b, four 0x7f08011c,
   * one 0x7f08011d, six 0x7f08011e, three 0x7f08011f, two 0x7f080120. Adding a level number to a
   * base therefore cannot reach the right field; a lookup needs an explicit mapping from number to
   * field.
   */
  public static final int bg_level_progressbar_five = 0x7f08011b;

  public static final int bg_level_progressbar_four = 0x7f08011c;

  public static final int bg_level_progressbar_one = 0x7f08011d;

  public static final int bg_level_progressbar_six = 0x7f08011e;

  public static final int bg_level_progressbar_three = 0x7f08011f;

  public static final int bg_level_progressbar_two = 0x7f080120;

  public static final int bg_level_top = 0x7f080121;

  public static final int bg_live_welcome = 0x7f080122;

  public static final int bg_loading = 0x7f080123;

  public static final int bg_login_btn_black_disable = 0x7f080124;

  public static final int bg_login_edit = 0x7f080125;

  public static final int bg_mbr_item = 0x7f080126;

  public static final int bg_mbr_popupwindow = 0x7f080127;

  public static final int bg_mbr_title = 0x7f080128;

  public static final int bg_member = 0x7f080129;

  public static final int bg_member_overdue = 0x7f08012a;

  public static final int bg_member_renew = 0x7f08012b;

  public static final int bg_message_detail_item = 0x7f08012c;

  public static final int bg_message_item_press = 0x7f08012d;

  public static final int bg_minigram_qr_code = 0x7f08012e;

  public static final int bg_network_error = 0x7f08012f;

  public static final int bg_non_member = 0x7f080130;

  public static final int bg_oval_white = 0x7f080131;

  public static final int bg_paln_guide = 0x7f080132;

  public static final int bg_pause_dialog = 0x7f080133;

  public static final int bg_pause_dialog_mini = 0x7f080134;

  public static final int bg_plan_info_layout = 0x7f080135;

  public static final int bg_player_progress = 0x7f080136;

  public static final int bg_player_progress_frees_sport = 0x7f080137;

  public static final int bg_playground_rank_item = 0x7f080138;

  public static final int bg_pop_back_center = 0x7f080139;

  public static final int bg_pop_back_left = 0x7f08013a;

  public static final int bg_pop_back_right = 0x7f08013b;

  public static final int bg_popup_device_info = 0x7f08013c;

  public static final int bg_position_check = 0x7f08013d;

  public static final int bg_power_fade_view = 0x7f08013e;

  public static final int bg_preview_challenge_left_line = 0x7f08013f;

  public static final int bg_preview_challenge_right_line = 0x7f080140;

  public static final int bg_preview_equip_item = 0x7f080141;

  public static final int bg_preview_line = 0x7f080142;

  public static final int bg_preview_live_left_line = 0x7f080143;

  public static final int bg_preview_live_right_line = 0x7f080144;

  public static final int bg_preview_plan = 0x7f080145;

  public static final int bg_preview_plan_ing = 0x7f080146;

  /**
   * Six bg_preview_tag_ fields hold 0x7f080147 through 0x7f08014c, ordered by the text of their
   * suffixes, which places the 26c897 suffix first and fb7c65 last.
   */
  public static final int bg_preview_tag_26c897 = 0x7f080147;

  public static final int bg_preview_tag_585cfa = 0x7f080148;

  public static final int bg_preview_tag_9d80c7 = 0x7f080149;

  public static final int bg_preview_tag_a0a6nd = 0x7f08014a;

  public static final int bg_preview_tag_eff0f4 = 0x7f08014b;

  public static final int bg_preview_tag_fb7c65 = 0x7f08014c;

  public static final int bg_rank_cell_item = 0x7f08014d;

  /**
   * Four bg_rank_cycle_ fields by spelling: blue 0x7f08014e, grey 0x7f08014f, red 0x7f080150,
   * white 0x7f080151.
   */
  public static final int bg_rank_cycle_blue = 0x7f08014e;

  public static final int bg_rank_cycle_grey = 0x7f08014f;

  public static final int bg_rank_cycle_red = 0x7f080150;

  public static final int bg_rank_cycle_white = 0x7f080151;

  public static final int bg_rank_top_one_default = 0x7f080152;

  public static final int bg_rank_top_one_selected = 0x7f080153;

  public static final int bg_rank_top_selected = 0x7f080154;

  /**
   * Six bg_realtime_calories_heart_ fields, blue through yellow, occupy 0x7f080155 through
   * 0x7f08015a in spelling order of the colour word.
   */
  public static final int bg_realtime_calories_heart_blue = 0x7f080155;

  public static final int bg_realtime_calories_heart_dark = 0x7f080156;

  public static final int bg_realtime_calories_heart_green = 0x7f080157;

  public static final int bg_realtime_calories_heart_org = 0x7f080158;

  public static final int bg_realtime_calories_heart_red = 0x7f080159;

  public static final int bg_realtime_calories_heart_yellow = 0x7f08015a;

  public static final int bg_recommend_tag = 0x7f08015b;

  public static final int bg_recommends = 0x7f08015c;

  public static final int bg_record_bar = 0x7f08015d;

  public static final int bg_record_switch = 0x7f08015e;

  public static final int bg_record_white_switch = 0x7f08015f;

  public static final int bg_rectangle_30606873 = 0x7f080160;

  public static final int bg_rectangle_66af9365 = 0x7f080161;

  public static final int bg_reserve = 0x7f080162;

  public static final int bg_right_dialog = 0x7f080163;

  public static final int bg_room_complete_all = 0x7f080164;

  public static final int bg_room_complete_all_training_camp = 0x7f080165;

  public static final int bg_round_choice_selected = 0x7f080166;

  public static final int bg_round_choice_unselected = 0x7f080167;

  public static final int bg_round_confirm = 0x7f080168;

  public static final int bg_sales_choice = 0x7f080169;

  public static final int bg_score_bar_progressed = 0x7f08016a;

  public static final int bg_score_bar_un_progressed = 0x7f08016b;

  public static final int bg_seekbar_view_thumb = 0x7f08016c;

  public static final int bg_sentiment_creator = 0x7f08016d;

  public static final int bg_skeleton_appointment_detail = 0x7f08016e;

  public static final int bg_skeleton_practicing_detail = 0x7f08016f;

  public static final int bg_solid_99999_radius_4 = 0x7f080170;

  public static final int bg_speech_main = 0x7f080171;

  public static final int bg_speech_text = 0x7f080172;

  public static final int bg_stadium_course_rank = 0x7f080173;

  public static final int bg_stadium_light = 0x7f080174;

  public static final int bg_sub_section_type = 0x7f080175;

  public static final int bg_summary_general_normal = 0x7f080176;

  public static final int bg_system_error = 0x7f080177;

  public static final int bg_system_error_shadow = 0x7f080178;

  public static final int bg_tab_layout_indicator = 0x7f080179;

  public static final int bg_tag = 0x7f08017a;

  public static final int bg_tag_ai = 0x7f08017b;

  public static final int bg_tag_serialized = 0x7f08017c;

  public static final int bg_team_mate = 0x7f08017d;

  public static final int bg_team_mate_barrage = 0x7f08017e;

  public static final int bg_team_tag = 0x7f08017f;

  /**
   * The three avatar fields follow spelling, not rank: copper 0x7f080180, gold 0x7f080181, silver
   * 0x7f080182, so gold is not the lowest value of the three.
   */
  public static final int bg_together_avatar_copper = 0x7f080180;

  public static final int bg_together_avatar_gold = 0x7f080181;

  public static final int bg_together_avatar_silver = 0x7f080182;

  public static final int bg_together_group_photo = 0x7f080183;

  public static final int bg_together_rank_stage = 0x7f080184;

  public static final int bg_together_room_halo = 0x7f080185;

  public static final int bg_together_top_course = 0x7f080186;

  public static final int bg_together_top_course_room_host = 0x7f080187;

  public static final int bg_together_training_complete_shadow = 0x7f080188;

  public static final int bg_together_user_ready = 0x7f080189;

  public static final int bg_topic_layout = 0x7f08018a;

  public static final int bg_train_onlookers = 0x7f08018b;

  public static final int bg_train_onlookers_btn = 0x7f08018c;

  public static final int bg_training_bar_chart_highest = 0x7f08018d;

  public static final int bg_training_bar_chart_lowest = 0x7f08018e;

  public static final int bg_training_bar_chart_normal = 0x7f08018f;

  /**
   * Six bg_training_bottom_controller_ fields hold 0x7f080190 through 0x7f080195, starting with
   * the _bg name and then the position words in spelling order.
   */
  public static final int bg_training_bottom_controller_bg = 0x7f080190;

  public static final int bg_training_bottom_controller_bottom_left = 0x7f080191;

  public static final int bg_training_bottom_controller_bottom_middle = 0x7f080192;

  public static final int bg_training_bottom_controller_bottom_right = 0x7f080193;

  public static final int bg_training_bottom_controller_left = 0x7f080194;

  public static final int bg_training_bottom_controller_top_left = 0x7f080195;

  public static final int bg_training_movement_timing_green = 0x7f080196;

  public static final int bg_training_movement_timing_grey = 0x7f080197;

  public static final int bg_training_player_mask_bottom = 0x7f080198;

  public static final int bg_training_player_mask_top = 0x7f080199;

  public static final int bg_training_progress_segment = 0x7f08019a;

  public static final int bg_training_recommend = 0x7f08019b;

  public static final int bg_training_small_controller_right = 0x7f08019c;

  public static final int bg_training_together_body_user = 0x7f08019d;

  public static final int bg_tv_homebg_card = 0x7f08019e;

  public static final int bg_volume = 0x7f08019f;

  public static final int bg_white_bottom_radius = 0x7f0801a0;

  public static final int bg_white_radius_100 = 0x7f0801a1;

  public static final int bg_white_radius_4 = 0x7f0801a2;

  public static final int bg_white_radius_8 = 0x7f0801a3;

  public static final int bg_white_round = 0x7f0801a4;

  public static final int bg_wifi_list = 0x7f0801a5;

  /**
   * Last bg_ field at 0x7f0801a6; the next value begins the bottom_tab_ set.
   */
  public static final int bg_yoga_ball = 0x7f0801a6;

  /**
   * Twelve bottom_tab_ fields form six pairs where each _sel value is its plain value plus one:
   * coach 0x7f0801a7 and coach_sel 0x7f0801a8, home 0x7f0801ad and home_sel 0x7f0801ae, schedule
   * 0x7f0801b1 and schedule_sel 0x7f0801b2.
   */
  public static final int bottom_tab_coach = 0x7f0801a7;

  public static final int bottom_tab_coach_sel = 0x7f0801a8;

  public static final int bottom_tab_community = 0x7f0801a9;

  public static final int bottom_tab_community_sel = 0x7f0801aa;

  public static final int bottom_tab_course = 0x7f0801ab;

  public static final int bottom_tab_course_sel = 0x7f0801ac;

  public static final int bottom_tab_home = 0x7f0801ad;

  public static final int bottom_tab_home_sel = 0x7f0801ae;

  public static final int bottom_tab_mine = 0x7f0801af;

  public static final int bottom_tab_mine_sel = 0x7f0801b0;

  public static final int bottom_tab_schedule = 0x7f0801b1;

  public static final int bottom_tab_schedule_sel = 0x7f0801b2;

  public static final int brvah_sample_footer_loading = 0x7f0801b3;

  public static final int brvah_sample_footer_loading_progress = 0x7f0801b4;

  public static final int btn_alter_quality_selector = 0x7f0801b5;

  public static final int btn_black = 0x7f0801b6;

  /**
   * Nine fields from 0x7f0801b7 to 0x7f0801bf mix checkbox and radio names, with btn_fouces_r6 at
   * 0x7f0801bb between the two groups because it sorts between them by spelling. Each state name
   * is followed by its transition name, such as checked 0x7f0801b7 then checked_to_unchecked
   * 0x7f0801b8.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f0801b7;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0801b8;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0801b9;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0801ba;

  public static final int btn_fouces_r6 = 0x7f0801bb;

  public static final int btn_radio_off_mtrl = 0x7f0801bc;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0801bd;

  public static final int btn_radio_on_mtrl = 0x7f0801be;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0801bf;

  public static final int btn_textcolor = 0x7f0801c0;

  /**
   * Three btn_yellow_r8 fields: the plain name 0x7f0801c1, then un_enabled 0x7f0801c2 and un_touch
   * 0x7f0801c3.
   */
  public static final int btn_yellow_r8 = 0x7f0801c1;

  public static final int btn_yellow_r8_un_enabled = 0x7f0801c2;

  public static final int btn_yellow_r8_un_touch = 0x7f0801c3;

  public static final int choose_body_fat_scale_item_selector = 0x7f0801c4;

  public static final int circle_black_mask = 0x7f0801c5;

  public static final int circle_black_mask_66 = 0x7f0801c6;

  public static final int circle_black_with_white_border_large = 0x7f0801c7;

  public static final int circle_black_with_white_border_small = 0x7f0801c8;

  public static final int circle_gold = 0x7f0801c9;

  public static final int circle_gray_bg = 0x7f0801ca;

  public static final int circle_red_button = 0x7f0801cb;

  public static final int circle_silver = 0x7f0801cc;

  public static final int circle_solid_30f36b = 0x7f0801cd;

  public static final int circle_white = 0x7f0801ce;

  public static final int color_text_secondary_selector = 0x7f0801cf;

  public static final int comment_rect_ff5749_r20 = 0x7f0801d0;

  /**
   * Opens the run of 103 common_ fields, 0x7f0801d1 through 0x7f080237, the largest set of names
   * sharing one prefix outside the bg_ and ic_ sets.
   */
  public static final int common_blue_border_btn_selector = 0x7f0801d1;

  public static final int common_border_secondary_r14 = 0x7f0801d2;

  public static final int common_border_w1_777_r14 = 0x7f0801d3;

  public static final int common_border_w1_fff_r14 = 0x7f0801d4;

  public static final int common_btm_r8_1b1b1b = 0x7f0801d5;

  public static final int common_btm_r8_f4f5fa = 0x7f0801d6;

  public static final int common_btm_r8_ffffff = 0x7f0801d7;

  /**
   * common_btn_main_r4 stands alone at 0x7f0801d8; the r6 and r8 names that follow each form a
   * four-field family.
   */
  public static final int common_btn_main_r4 = 0x7f0801d8;

  /**
   * Each common_btn family holds four consecutive values in the order plain, _touch, _un_enabled,
   * _un_touch: main_r6 is 0x7f0801d9 through 0x7f0801dc and main_r8 is 0x7f0801dd through
   * 0x7f0801e0, so within a family the variant's value is the plain value plus 1, 2 or 3.
   */
  public static final int common_btn_main_r6 = 0x7f0801d9;

  public static final int common_btn_main_r6_touch = 0x7f0801da;

  public static final int common_btn_main_r6_un_enabled = 0x7f0801db;

  public static final int common_btn_main_r6_un_touch = 0x7f0801dc;

  public static final int common_btn_main_r8 = 0x7f0801dd;

  public static final int common_btn_main_r8_touch = 0x7f0801de;

  public static final int common_btn_main_r8_un_enabled = 0x7f0801df;

  public static final int common_btn_main_r8_un_touch = 0x7f0801e0;

  public static final int common_btn_r8_opacity = 0x7f0801e1;

  public static final int common_btn_r8_selected = 0x7f0801e2;

  /**
   * The second_ families repeat the same four-step layout: second_r6 is 0x7f0801e3 through
   * 0x7f0801e6 and second_r8 is 0x7f0801e7 through 0x7f0801ea, separated from the main_r8 family
   * by the two r8_opacity and r8_selected fields.
   */
  public static final int common_btn_second_r6 = 0x7f0801e3;

  public static final int common_btn_second_r6_touch = 0x7f0801e4;

  public static final int common_btn_second_r6_un_enabled = 0x7f0801e5;

  public static final int common_btn_second_r6_un_touch = 0x7f0801e6;

  public static final int common_btn_second_r8 = 0x7f0801e7;

  public static final int common_btn_second_r8_touch = 0x7f0801e8;

  public static final int common_btn_second_r8_un_enabled = 0x7f0801e9;

  public static final int common_btn_second_r8_un_touch = 0x7f0801ea;

  public static final int common_card_swipe_bg = 0x7f0801eb;

  public static final int common_card_swipe_bg_33000000 = 0x7f0801ec;

  public static final int common_circle_da3932 = 0x7f0801ed;

  public static final int common_edit_text_bg = 0x7f0801ee;

  public static final int common_editview_tag_bg = 0x7f0801ef;

  public static final int common_et_cursor_white = 0x7f0801f0;

  public static final int common_img_loading_normal = 0x7f0801f1;

  public static final int common_member_r4 = 0x7f0801f2;

  /**
   * Eleven common_oval_ fields hold 0x7f0801f3 through 0x7f0801fd; the border_fff_w1 name falls
   * between the hex-named ones by spelling, at 0x7f0801f8.
   */
  public static final int common_oval_374d9d = 0x7f0801f3;

  public static final int common_oval_3ec3da = 0x7f0801f4;

  public static final int common_oval_636ee1 = 0x7f0801f5;

  public static final int common_oval_9d80c7 = 0x7f0801f6;

  public static final int common_oval_becef7 = 0x7f0801f7;

  public static final int common_oval_border_fff_w1 = 0x7f0801f8;

  public static final int common_oval_e8ecff = 0x7f0801f9;

  public static final int common_oval_eeeeee = 0x7f0801fa;

  public static final int common_oval_f4f5fa = 0x7f0801fb;

  public static final int common_oval_ff6554 = 0x7f0801fc;

  public static final int common_oval_ffffff = 0x7f0801fd;

  /**
   * Opens 45 common_rect_ fields, 0x7f0801fe through 0x7f08022a.
   */
  public static final int common_rect_1aff6554_r3 = 0x7f0801fe;

  public static final int common_rect_1aff6554_r6_un_touch = 0x7f0801ff;

  public static final int common_rect_33ee9f19_r20 = 0x7f080200;

  public static final int common_rect_374d9d_r20 = 0x7f080201;

  public static final int common_rect_4d585cfa_r26 = 0x7f080202;

  public static final int common_rect_b4052c6_r12 = 0x7f080203;

  public static final int common_rect_border_ffffff_r6 = 0x7f080204;

  public static final int common_rect_e8ecff_r6 = 0x7f080205;

  public static final int common_rect_eefdf3_r4 = 0x7f080206;

  public static final int common_rect_f94709_r10 = 0x7f080207;

  public static final int common_rect_f9fafc_r4 = 0x7f080208;

  public static final int common_rect_f9fafc_r8 = 0x7f080209;

  /**
   * Radius numbers inside common_rect_ names sort as text, not as numbers: r100 (0x7f08020a) comes
   * before r11 (0x7f08020d), and r2_ (0x7f080218) comes after r29 (0x7f080217). Value order
   * therefore does not follow radius size.
   */
  public static final int common_rect_r100_26000000 = 0x7f08020a;

  public static final int common_rect_r100_4dffffff = 0x7f08020b;

  public static final int common_rect_r100_fb7c65 = 0x7f08020c;

  public static final int common_rect_r11_d9d9d9 = 0x7f08020d;

  public static final int common_rect_r12_000 = 0x7f08020e;

  public static final int common_rect_r12_f5f6fa = 0x7f08020f;

  public static final int common_rect_r12_ffffff = 0x7f080210;

  public static final int common_rect_r19_508dff_a10 = 0x7f080211;

  public static final int common_rect_r19_c572ff_a10 = 0x7f080212;

  public static final int common_rect_r19_ff5749_a8 = 0x7f080213;

  public static final int common_rect_r20_00274c = 0x7f080214;

  public static final int common_rect_r24_363b46 = 0x7f080215;

  public static final int common_rect_r24_8187a1 = 0x7f080216;

  public static final int common_rect_r29_b3f4f5fa = 0x7f080217;

  public static final int common_rect_r2_f4f5fa = 0x7f080218;

  public static final int common_rect_r32_6797e4 = 0x7f080219;

  public static final int common_rect_r4_dcdee5 = 0x7f08021a;

  public static final int common_rect_r4_f4f5fa = 0x7f08021b;

  public static final int common_rect_r4_f5f6fa = 0x7f08021c;

  public static final int common_rect_r6_374d9d = 0x7f08021d;

  public static final int common_rect_r84_1a636ee1 = 0x7f08021e;

  public static final int common_rect_r8_0a0d17 = 0x7f08021f;

  public static final int common_rect_r8_212732 = 0x7f080220;

  public static final int common_rect_r8_e6e7ec = 0x7f080221;

  public static final int common_rect_r8_f4f5fa = 0x7f080222;

  public static final int common_rect_r8_f5f6fa = 0x7f080223;

  public static final int common_rect_r8_f8f9fc = 0x7f080224;

  public static final int common_rect_r8_ffffff = 0x7f080225;

  public static final int common_rect_r8_list_selected = 0x7f080226;

  public static final int common_rect_s374d9d_r6 = 0x7f080227;

  public static final int common_rect_str1_374d9d_r8_f4f5fa = 0x7f080228;

  public static final int common_rect_top_lr10_ffffff = 0x7f080229;

  public static final int common_rect_w374d9d_r6 = 0x7f08022a;

  public static final int common_shape_disable_r8 = 0x7f08022b;

  public static final int common_shape_r100 = 0x7f08022c;

  public static final int common_shape_r4 = 0x7f08022d;

  public static final int common_shape_r6 = 0x7f08022e;

  public static final int common_shape_r8 = 0x7f08022f;

  public static final int common_shape_se6e7ec_radius_8 = 0x7f080230;

  public static final int common_stroke_r100 = 0x7f080231;

  public static final int common_text_secondary_primary_selected = 0x7f080232;

  public static final int common_top_r16_ffffff = 0x7f080233;

  public static final int common_top_r8_0dffffff = 0x7f080234;

  public static final int common_top_r8_ffffff = 0x7f080235;

  public static final int common_triangle_f8f9fc = 0x7f080236;

  /**
   * Last common_ field, 0x7f080237; the run began at 0x7f0801d1, so 0x237 - 0x1d1 = 102 steps
   * cover 103 fields.
   */
  public static final int common_unlock_the_member = 0x7f080237;

  public static final int continuous_comp_rank_item_selected = 0x7f080238;

  public static final int core_list_divider = 0x7f080239;

  public static final int core_permission_dialog_bg = 0x7f08023a;

  /**
   * Four couple_dance_ fields hold 0x7f08023b through 0x7f08023e; the two _test_ names come before
   * the two lottie mask names by spelling.
   */
  public static final int couple_dance_coach_test_01 = 0x7f08023b;

  public static final int couple_dance_coach_test_02 = 0x7f08023c;

  public static final int couple_dance_lottie_mask_left_hand = 0x7f08023d;

  public static final int couple_dance_lottie_mask_right_hand = 0x7f08023e;

  public static final int course_rect_9d80c7_r32 = 0x7f08023f;

  public static final int course_rect_e0616b_r32 = 0x7f080240;

  public static final int course_rect_ff5749_r32 = 0x7f080241;

  public static final int customactivityoncrash_error_image = 0x7f080242;

  /**
   * Five design_ fields occupy 0x7f080243 through 0x7f080247.
   */
  public static final int design_fab_background = 0x7f080243;

  public static final int design_ic_visibility = 0x7f080244;

  public static final int design_ic_visibility_off = 0x7f080245;

  public static final int design_password_eye = 0x7f080246;

  public static final int design_snackbar_background = 0x7f080247;

  public static final int device_using_ani = 0x7f080248;

  public static final int dialog_bottom_bg = 0x7f080249;

  public static final int dialog_scroll_bar_shape = 0x7f08024a;

  public static final int down_loading_oval_red_e83c23 = 0x7f08024b;

  public static final int et_cursor_black = 0x7f08024c;

  public static final int et_cursor_gray = 0x7f08024d;

  /**
   * Opens the 82 exo_ fields, 0x7f08024e through 0x7f08029f; the first 14, up to 0x7f08025b, share
   * the exo_controls_ prefix.
   */
  public static final int exo_controls_fastforward = 0x7f08024e;

  public static final int exo_controls_fullscreen_enter = 0x7f08024f;

  public static final int exo_controls_fullscreen_exit = 0x7f080250;

  public static final int exo_controls_next = 0x7f080251;

  public static final int exo_controls_pause = 0x7f080252;

  public static final int exo_controls_play = 0x7f080253;

  public static final int exo_controls_previous = 0x7f080254;

  public static final int exo_controls_repeat_all = 0x7f080255;

  public static final int exo_controls_repeat_off = 0x7f080256;

  public static final int exo_controls_repeat_one = 0x7f080257;

  public static final int exo_controls_rewind = 0x7f080258;

  public static final int exo_controls_shuffle_off = 0x7f080259;

  public static final int exo_controls_shuffle_on = 0x7f08025a;

  public static final int exo_controls_vr = 0x7f08025b;

  public static final int exo_edit_mode_logo = 0x7f08025c;

  /**
   * exo_ic_ fields follow at 0x7f08025d through 0x7f08026d, 17 values, after the single
   * exo_edit_mode_logo at 0x7f08025c.
   */
  public static final int exo_ic_audiotrack = 0x7f08025d;

  public static final int exo_ic_check = 0x7f08025e;

  public static final int exo_ic_chevron_left = 0x7f08025f;

  public static final int exo_ic_chevron_right = 0x7f080260;

  public static final int exo_ic_default_album_image = 0x7f080261;

  public static final int exo_ic_forward = 0x7f080262;

  public static final int exo_ic_fullscreen_enter = 0x7f080263;

  public static final int exo_ic_fullscreen_exit = 0x7f080264;

  public static final int exo_ic_pause_circle_filled = 0x7f080265;

  public static final int exo_ic_play_circle_filled = 0x7f080266;

  public static final int exo_ic_rewind = 0x7f080267;

  public static final int exo_ic_settings = 0x7f080268;

  public static final int exo_ic_skip_next = 0x7f080269;

  public static final int exo_ic_skip_previous = 0x7f08026a;

  public static final int exo_ic_speed = 0x7f08026b;

  public static final int exo_ic_subtitle_off = 0x7f08026c;

  public static final int exo_ic_subtitle_on = 0x7f08026d;

  /**
   * The 16 exo_icon_ fields run 0x7f08026e through 0x7f08027d; their names repeat many
   * exo_controls_ suffixes, but no fixed offset links the two sets because each set holds
   * different members.
   */
  public static final int exo_icon_circular_play = 0x7f08026e;

  public static final int exo_icon_fastforward = 0x7f08026f;

  public static final int exo_icon_fullscreen_enter = 0x7f080270;

  public static final int exo_icon_fullscreen_exit = 0x7f080271;

  public static final int exo_icon_next = 0x7f080272;

  public static final int exo_icon_pause = 0x7f080273;

  public static final int exo_icon_play = 0x7f080274;

  public static final int exo_icon_previous = 0x7f080275;

  public static final int exo_icon_repeat_all = 0x7f080276;

  public static final int exo_icon_repeat_off = 0x7f080277;

  public static final int exo_icon_repeat_one = 0x7f080278;

  public static final int exo_icon_rewind = 0x7f080279;

  public static final int exo_icon_shuffle_off = 0x7f08027a;

  public static final int exo_icon_shuffle_on = 0x7f08027b;

  public static final int exo_icon_stop = 0x7f08027c;

  public static final int exo_icon_vr = 0x7f08027d;

  /**
   * Three exo_media_action_ fields, 0x7f08027e through 0x7f080280, come before the eight
   * exo_notification_ fields at 0x7f080281 through 0x7f080288.
   */
  public static final int exo_media_action_repeat_all = 0x7f08027e;

  public static final int exo_media_action_repeat_off = 0x7f08027f;

  public static final int exo_media_action_repeat_one = 0x7f080280;

  public static final int exo_notification_fastforward = 0x7f080281;

  public static final int exo_notification_next = 0x7f080282;

  public static final int exo_notification_pause = 0x7f080283;

  public static final int exo_notification_play = 0x7f080284;

  public static final int exo_notification_previous = 0x7f080285;

  public static final int exo_notification_rewind = 0x7f080286;

  public static final int exo_notification_small_icon = 0x7f080287;

  public static final int exo_notification_stop = 0x7f080288;

  public static final int exo_rounded_rectangle = 0x7f080289;

  /**
   * The 22 exo_styled_controls_ fields close the exo_ set at 0x7f08028a through 0x7f08029f; 14 + 1
   * + 17 + 16 + 3 + 8 + 1 + 22 gives the 82 exo_ fields in total.
   */
  public static final int exo_styled_controls_audiotrack = 0x7f08028a;

  public static final int exo_styled_controls_check = 0x7f08028b;

  public static final int exo_styled_controls_fastforward = 0x7f08028c;

  public static final int exo_styled_controls_fullscreen_enter = 0x7f08028d;

  public static final int exo_styled_controls_fullscreen_exit = 0x7f08028e;

  public static final int exo_styled_controls_next = 0x7f08028f;

  public static final int exo_styled_controls_overflow_hide = 0x7f080290;

  public static final int exo_styled_controls_overflow_show = 0x7f080291;

  public static final int exo_styled_controls_pause = 0x7f080292;

  public static final int exo_styled_controls_play = 0x7f080293;

  public static final int exo_styled_controls_previous = 0x7f080294;

  public static final int exo_styled_controls_repeat_all = 0x7f080295;

  public static final int exo_styled_controls_repeat_off = 0x7f080296;

  public static final int exo_styled_controls_repeat_one = 0x7f080297;

  public static final int exo_styled_controls_rewind = 0x7f080298;

  public static final int exo_styled_controls_settings = 0x7f080299;

  public static final int exo_styled_controls_shuffle_off = 0x7f08029a;

  public static final int exo_styled_controls_shuffle_on = 0x7f08029b;

  public static final int exo_styled_controls_speed = 0x7f08029c;

  public static final int exo_styled_controls_subtitle_off = 0x7f08029d;

  public static final int exo_styled_controls_subtitle_on = 0x7f08029e;

  public static final int exo_styled_controls_vr = 0x7f08029f;

  public static final int fcm_private_icon = 0x7f0802a0;

  public static final int fg_card_indicator_focus = 0x7f0802a1;

  public static final int fg_card_indicator_not_focus = 0x7f0802a2;

  public static final int fibo_rank_bottom_bar = 0x7f0802a3;

  public static final int fibo_rank_center_bg = 0x7f0802a4;

  public static final int gradient_ff5749_c572ff_r20 = 0x7f0802a5;

  public static final int gradient_home_tab_bottom = 0x7f0802a6;

  public static final int head = 0x7f0802a7;

  public static final int head_back_button_bg = 0x7f0802a8;

  public static final int heart_rate_chart_best_area = 0x7f0802a9;

  /**
   * Five heart_rate_icon_ colour fields hold 0x7f0802aa through 0x7f0802ae in spelling order of
   * the colour word.
   */
  public static final int heart_rate_icon_blue = 0x7f0802aa;

  public static final int heart_rate_icon_green = 0x7f0802ab;

  public static final int heart_rate_icon_orange = 0x7f0802ac;

  public static final int heart_rate_icon_red = 0x7f0802ad;

  public static final int heart_rate_icon_yellow = 0x7f0802ae;

  public static final int heart_rate_line_chart_fade_red = 0x7f0802af;

  public static final int heart_rate_mark_down_anchor = 0x7f0802b0;

  public static final int heart_rate_mark_up_anchor = 0x7f0802b1;

  public static final int home_avatar_decorate = 0x7f0802b2;

  public static final int home_bg_decorate = 0x7f0802b3;

  /**
   * Opens the run of 457 ic_ fields, 0x7f0802b4 through 0x7f08047c, which includes the 72 ic_svg_
   * fields further on.
   */
  public static final int ic_abnormal = 0x7f0802b4;

  public static final int ic_accompany_heart = 0x7f0802b5;

  public static final int ic_action_notify_cancel = 0x7f0802b6;

  public static final int ic_add = 0x7f0802b7;

  public static final int ic_add_friends = 0x7f0802b8;

  public static final int ic_adviser = 0x7f0802b9;

  /**
   * Five ic_ai_plan_type_ fields hold 0x7f0802ba through 0x7f0802be, with _default first.
   */
  public static final int ic_ai_plan_type_default = 0x7f0802ba;

  public static final int ic_ai_plan_type_heart_rate = 0x7f0802bb;

  public static final int ic_ai_plan_type_lower_limb = 0x7f0802bc;

  public static final int ic_ai_plan_type_upper_limb = 0x7f0802bd;

  public static final int ic_ai_plan_type_waist = 0x7f0802be;

  public static final int ic_arrow_back_black_24 = 0x7f0802bf;

  public static final int ic_arrow_left = 0x7f0802c0;

  public static final int ic_arrow_triangle = 0x7f0802c1;

  public static final int ic_at_all = 0x7f0802c2;

  public static final int ic_avatar_available = 0x7f0802c3;

  public static final int ic_award = 0x7f0802c4;

  public static final int ic_barrage_medal = 0x7f0802c5;

  public static final int ic_bb_hands_up_close = 0x7f0802c6;

  public static final int ic_bb_hands_up_disable = 0x7f0802c7;

  public static final int ic_bell = 0x7f0802c8;

  public static final int ic_bluetooth = 0x7f0802c9;

  public static final int ic_body_fat_scale = 0x7f0802ca;

  /**
   * Seven ic_boxing_action_ fields occupy 0x7f0802cb through 0x7f0802d1; the default_normal name
   * comes first and the six _light names follow.
   */
  public static final int ic_boxing_action_default_normal = 0x7f0802cb;

  public static final int ic_boxing_action_yj_light = 0x7f0802cc;

  public static final int ic_boxing_action_yq_light = 0x7f0802cd;

  public static final int ic_boxing_action_yys_light = 0x7f0802ce;

  public static final int ic_boxing_action_zj_light = 0x7f0802cf;

  public static final int ic_boxing_action_zq_light = 0x7f0802d0;

  public static final int ic_boxing_action_zys_light = 0x7f0802d1;

  public static final int ic_boxing_arena_high_light = 0x7f0802d2;

  public static final int ic_boxing_arena_normal = 0x7f0802d3;

  public static final int ic_boxing_tip = 0x7f0802d4;

  public static final int ic_btn_cancel = 0x7f0802d5;

  public static final int ic_btn_confirm = 0x7f0802d6;

  public static final int ic_calendar = 0x7f0802d7;

  public static final int ic_calorie = 0x7f0802d8;

  public static final int ic_calorie_bg_v2 = 0x7f0802d9;

  public static final int ic_camera = 0x7f0802da;

  public static final int ic_camera_close = 0x7f0802db;

  public static final int ic_camera_error = 0x7f0802dc;

  public static final int ic_camera_mask = 0x7f0802dd;

  public static final int ic_challenge = 0x7f0802de;

  public static final int ic_challenge_prize = 0x7f0802df;

  public static final int ic_challenge_score = 0x7f0802e0;

  public static final int ic_challenge_time = 0x7f0802e1;

  public static final int ic_check = 0x7f0802e2;

  public static final int ic_check_box_pk_checked = 0x7f0802e3;

  public static final int ic_check_box_pk_unchecked = 0x7f0802e4;

  public static final int ic_check_green = 0x7f0802e5;

  public static final int ic_chevron_down = 0x7f0802e6;

  public static final int ic_chevron_left = 0x7f0802e7;

  public static final int ic_chevron_right = 0x7f0802e8;

  public static final int ic_chevron_up = 0x7f0802e9;

  public static final int ic_circle = 0x7f0802ea;

  public static final int ic_clear = 0x7f0802eb;

  public static final int ic_clear_black_24 = 0x7f0802ec;

  public static final int ic_clock_black_24dp = 0x7f0802ed;

  public static final int ic_close = 0x7f0802ee;

  public static final int ic_coffe = 0x7f0802ef;

  public static final int ic_collect = 0x7f0802f0;

  public static final int ic_combination_clock = 0x7f0802f1;

  public static final int ic_comment = 0x7f0802f2;

  public static final int ic_complete = 0x7f0802f3;

  public static final int ic_complete_boxing = 0x7f0802f4;

  public static final int ic_complete_filled = 0x7f0802f5;

  public static final int ic_complete_group = 0x7f0802f6;

  public static final int ic_complete_like = 0x7f0802f7;

  public static final int ic_complete_logo_sysato = 0x7f0802f8;

  public static final int ic_complete_weekly = 0x7f0802f9;

  public static final int ic_connection_progress = 0x7f0802fa;

  public static final int ic_couple_dance_guest = 0x7f0802fb;

  public static final int ic_course_detail_preview = 0x7f0802fc;

  public static final int ic_cross = 0x7f0802fd;

  public static final int ic_cross_filled = 0x7f0802fe;

  public static final int ic_customer = 0x7f0802ff;

  public static final int ic_decoration = 0x7f080300;

  public static final int ic_delete = 0x7f080301;

  public static final int ic_diary_just = 0x7f080302;

  public static final int ic_digital_rhythm_photo_bg_default = 0x7f080303;

  public static final int ic_done_circle_blue = 0x7f080304;

  public static final int ic_dot_active = 0x7f080305;

  public static final int ic_dot_inactive = 0x7f080306;

  public static final int ic_dot_success = 0x7f080307;

  public static final int ic_download = 0x7f080308;

  public static final int ic_download2 = 0x7f080309;

  public static final int ic_edit = 0x7f08030a;

  public static final int ic_emoji_like = 0x7f08030b;

  public static final int ic_emoji_number_1 = 0x7f08030c;

  public static final int ic_emoji_rocket = 0x7f08030d;

  public static final int ic_en_watermark = 0x7f08030e;

  public static final int ic_error_diary_deleted = 0x7f08030f;

  public static final int ic_error_diary_member = 0x7f080310;

  public static final int ic_evaluate = 0x7f080311;

  public static final int ic_evaluate_filled = 0x7f080312;

  public static final int ic_f_head = 0x7f080313;

  public static final int ic_feedback = 0x7f080314;

  /**
   * Nine ic_feedback_precheck_ fields hold 0x7f080315 through 0x7f08031d, directly after
   * ic_feedback at 0x7f080314.
   */
  public static final int ic_feedback_precheck_close_to_left = 0x7f080315;

  public static final int ic_feedback_precheck_close_to_right = 0x7f080316;

  public static final int ic_feedback_precheck_face_slim = 0x7f080317;

  public static final int ic_feedback_precheck_keep_straight = 0x7f080318;

  public static final int ic_feedback_precheck_left_right_change = 0x7f080319;

  public static final int ic_feedback_precheck_move_backward = 0x7f08031a;

  public static final int ic_feedback_precheck_move_forward = 0x7f08031b;

  public static final int ic_feedback_precheck_sideway_slim = 0x7f08031c;

  public static final int ic_feedback_precheck_valid_body = 0x7f08031d;

  /**
   * This name does not sit in spelling order between its neighbours, which begin ic_feedback and
   * ic_free, yet its value 0x7f08031e still continues the plus-one sequence. The rule that holds
   * across the table is that value order follows declaration order, not spelling.
   */
  public static final int ic_sysato_logo_2 = 0x7f08031e;

  public static final int ic_free_sport_pause_btn = 0x7f08031f;

  public static final int ic_free_sport_play_btn = 0x7f080320;

  public static final int ic_group_photo_focus_frame = 0x7f080321;

  public static final int ic_group_photo_mask = 0x7f080322;

  public static final int ic_group_photo_print = 0x7f080323;

  public static final int ic_group_photo_title_night_cat = 0x7f080324;

  public static final int ic_hashtag = 0x7f080325;

  public static final int ic_head_default = 0x7f080326;

  public static final int ic_heart_gray = 0x7f080327;

  public static final int ic_heart_green = 0x7f080328;

  public static final int ic_heart_level_low = 0x7f080329;

  public static final int ic_heart_rate = 0x7f08032a;

  public static final int ic_heart_rate_bg_v2 = 0x7f08032b;

  public static final int ic_heart_rate_seek_left_dark = 0x7f08032c;

  public static final int ic_heart_rate_seek_right_dark = 0x7f08032d;

  public static final int ic_heart_rating = 0x7f08032e;

  public static final int ic_heartbreak = 0x7f08032f;

  public static final int ic_heartrate = 0x7f080330;

  public static final int ic_home_cal = 0x7f080331;

  public static final int ic_home_heart = 0x7f080332;

  public static final int ic_home_live_start_btn = 0x7f080333;

  public static final int ic_home_weight = 0x7f080334;

  public static final int ic_icon_content_16_arrow_right = 0x7f080335;

  public static final int ic_icon_mine_family = 0x7f080336;

  public static final int ic_icon_nav_turnoff = 0x7f080337;

  public static final int ic_image = 0x7f080338;

  public static final int ic_info = 0x7f080339;

  public static final int ic_information = 0x7f08033a;

  public static final int ic_intensity = 0x7f08033b;

  public static final int ic_interaction = 0x7f08033c;

  public static final int ic_item_rank_dash = 0x7f08033d;

  public static final int ic_item_summary_rank_dash = 0x7f08033e;

  public static final int ic_keyboard_black_24dp = 0x7f08033f;

  public static final int ic_laboratory = 0x7f080340;

  public static final int ic_latest_project_new = 0x7f080341;

  public static final int ic_launcher = 0x7f080342;

  public static final int ic_launcher_background = 0x7f080343;

  /**
   * Four ic_launcher_slide_ fields: left 0x7f080344, left_normal 0x7f080345, right 0x7f080346,
   * right_normal 0x7f080347.
   */
  public static final int ic_launcher_slide_left = 0x7f080344;

  public static final int ic_launcher_slide_left_normal = 0x7f080345;

  public static final int ic_launcher_slide_right = 0x7f080346;

  public static final int ic_launcher_slide_right_normal = 0x7f080347;

  public static final int ic_lean_mass = 0x7f080348;

  public static final int ic_learn_title = 0x7f080349;

  public static final int ic_left_enter_stroke = 0x7f08034a;

  public static final int ic_lessons = 0x7f08034b;

  public static final int ic_level = 0x7f08034c;

  public static final int ic_light_error = 0x7f08034d;

  public static final int ic_light_high = 0x7f08034e;

  public static final int ic_light_low = 0x7f08034f;

  public static final int ic_like = 0x7f080350;

  public static final int ic_like_filled = 0x7f080351;

  public static final int ic_live_cue = 0x7f080352;

  public static final int ic_live_room_heart = 0x7f080353;

  public static final int ic_live_room_more = 0x7f080354;

  public static final int ic_live_room_more_bg = 0x7f080355;

  public static final int ic_loading = 0x7f080356;

  public static final int ic_lottie_combo_effect = 0x7f080357;

  public static final int ic_m3_chip_check = 0x7f080358;

  public static final int ic_m3_chip_checked_circle = 0x7f080359;

  public static final int ic_m3_chip_close = 0x7f08035a;

  public static final int ic_magic_group_photo_bg = 0x7f08035b;

  public static final int ic_magic_group_photo_title = 0x7f08035c;

  public static final int ic_magic_photo_mask_top_shadow = 0x7f08035d;

  public static final int ic_magic_rank_top = 0x7f08035e;

  public static final int ic_magic_stage_rank_crown = 0x7f08035f;

  /**
   * The stage rank fields follow spelling, not rank: one 0x7f080360, three 0x7f080361, two
   * 0x7f080362, so rank two is the highest value.
   */
  public static final int ic_magic_stage_rank_one = 0x7f080360;

  public static final int ic_magic_stage_rank_three = 0x7f080361;

  public static final int ic_magic_stage_rank_two = 0x7f080362;

  public static final int ic_measure_complete = 0x7f080363;

  public static final int ic_measure_complete_pot = 0x7f080364;

  public static final int ic_medal_default = 0x7f080365;

  public static final int ic_menu = 0x7f080366;

  public static final int ic_mine_family = 0x7f080367;

  public static final int ic_mine_vip = 0x7f080368;

  public static final int ic_mirror = 0x7f080369;

  public static final int ic_mirror_empty_line = 0x7f08036a;

  public static final int ic_mirror_inactive = 0x7f08036b;

  public static final int ic_mirror_success = 0x7f08036c;

  public static final int ic_mirror_volume = 0x7f08036d;

  public static final int ic_more = 0x7f08036e;

  public static final int ic_mtrl_checked_circle = 0x7f08036f;

  public static final int ic_mtrl_chip_checked_black = 0x7f080370;

  public static final int ic_mtrl_chip_checked_circle = 0x7f080371;

  public static final int ic_mtrl_chip_close_circle = 0x7f080372;

  public static final int ic_music = 0x7f080373;

  public static final int ic_no_network = 0x7f080374;

  public static final int ic_notification = 0x7f080375;

  public static final int ic_number_up = 0x7f080376;

  public static final int ic_onboarding_guide_simple = 0x7f080377;

  public static final int ic_onboarding_logo = 0x7f080378;

  public static final int ic_order = 0x7f080379;

  public static final int ic_outside = 0x7f08037a;

  public static final int ic_pause = 0x7f08037b;

  public static final int ic_people = 0x7f08037c;

  public static final int ic_people_volume = 0x7f08037d;

  public static final int ic_phone = 0x7f08037e;

  public static final int ic_pk_tips_arrows = 0x7f08037f;

  public static final int ic_plan = 0x7f080380;

  public static final int ic_plan_practicing_complete = 0x7f080381;

  public static final int ic_plan_progress_complete = 0x7f080382;

  public static final int ic_plan_progress_empty = 0x7f080383;

  public static final int ic_plan_training_camp = 0x7f080384;

  public static final int ic_plan_training_complete_calorie = 0x7f080385;

  public static final int ic_plan_training_complete_course = 0x7f080386;

  public static final int ic_plan_training_complete_duration = 0x7f080387;

  public static final int ic_play = 0x7f080388;

  public static final int ic_play_arrow = 0x7f080389;

  /**
   * Seven ic_pose_ fields hold 0x7f08038a through 0x7f080390; each _deep name comes right after
   * its base name, such as left_hand_up 0x7f08038b then left_hand_up_deep 0x7f08038c.
   */
  public static final int ic_pose_hand_vs = 0x7f08038a;

  public static final int ic_pose_left_hand_up = 0x7f08038b;

  public static final int ic_pose_left_hand_up_deep = 0x7f08038c;

  public static final int ic_pose_left_leg_up = 0x7f08038d;

  public static final int ic_pose_right_hand_up = 0x7f08038e;

  public static final int ic_pose_right_hand_up_deep = 0x7f08038f;

  public static final int ic_pose_right_leg_up = 0x7f080390;

  public static final int ic_position_check_failed = 0x7f080391;

  public static final int ic_position_check_succ = 0x7f080392;

  public static final int ic_power_line = 0x7f080393;

  public static final int ic_preference = 0x7f080394;

  public static final int ic_present = 0x7f080395;

  public static final int ic_preview_name = 0x7f080396;

  public static final int ic_qrcode = 0x7f080397;

  public static final int ic_question = 0x7f080398;

  public static final int ic_rank_cell_mask = 0x7f080399;

  public static final int ic_rank_line = 0x7f08039a;

  public static final int ic_recommend_preview_mask = 0x7f08039b;

  public static final int ic_record_stop = 0x7f08039c;

  public static final int ic_recorder = 0x7f08039d;

  public static final int ic_red_alert_small_up = 0x7f08039e;

  public static final int ic_red_envelopes = 0x7f08039f;

  public static final int ic_refresh = 0x7f0803a0;

  public static final int ic_refresh2 = 0x7f0803a1;

  public static final int ic_resource_class = 0x7f0803a2;

  public static final int ic_ringing_blue = 0x7f0803a3;

  public static final int ic_row = 0x7f0803a4;

  public static final int ic_save = 0x7f0803a5;

  public static final int ic_save_filled = 0x7f0803a6;

  public static final int ic_screen_record = 0x7f0803a7;

  public static final int ic_search = 0x7f0803a8;

  public static final int ic_search_black_24 = 0x7f0803a9;

  public static final int ic_section_score_max = 0x7f0803aa;

  public static final int ic_section_score_min = 0x7f0803ab;

  public static final int ic_sensor_off = 0x7f0803ac;

  public static final int ic_sensor_on = 0x7f0803ad;

  public static final int ic_set = 0x7f0803ae;

  public static final int ic_setting = 0x7f0803af;

  public static final int ic_several = 0x7f0803b0;

  public static final int ic_share = 0x7f0803b1;

  public static final int ic_shield = 0x7f0803b2;

  public static final int ic_simple_star = 0x7f0803b3;

  /**
   * Four skip fields in off/on pairs: next_off 0x7f0803b4, next_on 0x7f0803b5, prev_off
   * 0x7f0803b6, prev_on 0x7f0803b7, so each _on value is its _off value plus one.
   */
  public static final int ic_skip_next_off = 0x7f0803b4;

  public static final int ic_skip_next_on = 0x7f0803b5;

  public static final int ic_skip_prev_off = 0x7f0803b6;

  public static final int ic_skip_prev_on = 0x7f0803b7;

  /**
   * Seven ic_social_ fields occupy 0x7f0803b8 through 0x7f0803be.
   */
  public static final int ic_social_alipay = 0x7f0803b8;

  public static final int ic_social_link = 0x7f0803b9;

  public static final int ic_social_sina = 0x7f0803ba;

  public static final int ic_social_wechat = 0x7f0803bb;

  public static final int ic_social_wechat_circle = 0x7f0803bc;

  public static final int ic_social_wechat_filled = 0x7f0803bd;

  public static final int ic_social_wechat_pay = 0x7f0803be;

  public static final int ic_speech_speak_flash = 0x7f0803bf;

  public static final int ic_splash_screen_logo = 0x7f0803c0;

  public static final int ic_square = 0x7f0803c1;

  public static final int ic_square_filled = 0x7f0803c2;

  /**
   * The 27 ic_stadium_ fields run 0x7f0803c3 through 0x7f0803dd.
   */
  public static final int ic_stadium_banner = 0x7f0803c3;

  public static final int ic_stadium_bg_inner_circle = 0x7f0803c4;

  public static final int ic_stadium_bg_middle_circle = 0x7f0803c5;

  public static final int ic_stadium_bg_outer_circle = 0x7f0803c6;

  public static final int ic_stadium_bg_stage = 0x7f0803c7;

  public static final int ic_stadium_complete_capture_stage = 0x7f0803c8;

  public static final int ic_stadium_complete_splash_bg = 0x7f0803c9;

  public static final int ic_stadium_end_bg = 0x7f0803ca;

  public static final int ic_stadium_end_splash_banner = 0x7f0803cb;

  public static final int ic_stadium_hand_up_bg = 0x7f0803cc;

  public static final int ic_stadium_hand_up_left_stage = 0x7f0803cd;

  public static final int ic_stadium_hand_up_left_stage_bg = 0x7f0803ce;

  public static final int ic_stadium_hand_up_right_stage = 0x7f0803cf;

  public static final int ic_stadium_hand_up_right_stage_bg = 0x7f0803d0;

  public static final int ic_stadium_loudspeaker = 0x7f0803d1;

  public static final int ic_stadium_phone = 0x7f0803d2;

  public static final int ic_stadium_rank_bg = 0x7f0803d3;

  public static final int ic_stadium_rank_bg_blue_light = 0x7f0803d4;

  public static final int ic_stadium_rank_bg_blue_stage = 0x7f0803d5;

  public static final int ic_stadium_rank_bg_red_light = 0x7f0803d6;

  public static final int ic_stadium_rank_bg_red_stage = 0x7f0803d7;

  public static final int ic_stadium_rank_calculate_bg = 0x7f0803d8;

  public static final int ic_stadium_splash_banner = 0x7f0803d9;

  public static final int ic_stadium_splash_bg = 0x7f0803da;

  public static final int ic_stadium_user_title_head = 0x7f0803db;

  public static final int ic_stadium_vote_bg_light_blue = 0x7f0803dc;

  public static final int ic_stadium_vote_bg_light_red = 0x7f0803dd;

  public static final int ic_stat_notify_dfu = 0x7f0803de;

  public static final int ic_stop = 0x7f0803df;

  public static final int ic_store = 0x7f0803e0;

  public static final int ic_sub = 0x7f0803e1;

  public static final int ic_subscribe = 0x7f0803e2;

  public static final int ic_subscribe_1 = 0x7f0803e3;

  public static final int ic_subscription = 0x7f0803e4;

  public static final int ic_sv_cb_false = 0x7f0803e5;

  public static final int ic_sv_cb_true = 0x7f0803e6;

  /**
   * Opens the 72 ic_svg_ fields, 0x7f0803e7 through 0x7f08042e (0x47 apart).
   */
  public static final int ic_svg_adipose_layer = 0x7f0803e7;

  public static final int ic_svg_bf = 0x7f0803e8;

  public static final int ic_svg_blanket = 0x7f0803e9;

  public static final int ic_svg_bmi_24 = 0x7f0803ea;

  public static final int ic_svg_bmr = 0x7f0803eb;

  public static final int ic_svg_butt = 0x7f0803ec;

  /**
   * Sixteen ic_svg_ names have a _highlight partner placed right after them, so in each such pair
   * the highlight value is the base value plus one: butt 0x7f0803ec and butt_highlight 0x7f0803ed,
   * waist 0x7f080429 and waist_highlight 0x7f08042a.
   */
  public static final int ic_svg_butt_highlight = 0x7f0803ed;

  public static final int ic_svg_chair = 0x7f0803ee;

  public static final int ic_svg_dumbbell = 0x7f0803ef;

  public static final int ic_svg_elastic_band = 0x7f0803f0;

  public static final int ic_svg_elastic_ring = 0x7f0803f1;

  public static final int ic_svg_elbow = 0x7f0803f2;

  public static final int ic_svg_elbow_highlight = 0x7f0803f3;

  public static final int ic_svg_f_black = 0x7f0803f4;

  public static final int ic_svg_f_colored = 0x7f0803f5;

  public static final int ic_svg_fascia_ball = 0x7f0803f6;

  public static final int ic_svg_sysato_cn = 0x7f0803f7;

  public static final int ic_svg_sysato_en = 0x7f0803f8;

  public static final int ic_svg_foam_roller = 0x7f0803f9;

  public static final int ic_svg_foot = 0x7f0803fa;

  public static final int ic_svg_foot_highlight = 0x7f0803fb;

  public static final int ic_svg_hand = 0x7f0803fc;

  public static final int ic_svg_hand_highlight = 0x7f0803fd;

  public static final int ic_svg_happy = 0x7f0803fe;

  public static final int ic_svg_happy_highlight = 0x7f0803ff;

  public static final int ic_svg_head = 0x7f080400;

  public static final int ic_svg_head_highlight = 0x7f080401;

  public static final int ic_svg_health = 0x7f080402;

  public static final int ic_svg_health_highlight = 0x7f080403;

  public static final int ic_svg_knee = 0x7f080404;

  public static final int ic_svg_knee_highlight = 0x7f080405;

  public static final int ic_svg_lean_mass = 0x7f080406;

  /**
   * The off/on pairs here put _off first, so _on is _off plus one: like_off 0x7f080407, like_on
   * 0x7f080408; the okay and unlike pairs further down follow the same layout.
   */
  public static final int ic_svg_like_off = 0x7f080407;

  public static final int ic_svg_like_on = 0x7f080408;

  public static final int ic_svg_mass = 0x7f080409;

  public static final int ic_svg_muscles = 0x7f08040a;

  public static final int ic_svg_muscles_highlight = 0x7f08040b;

  public static final int ic_svg_offal_fat = 0x7f08040c;

  public static final int ic_svg_okay_off = 0x7f08040d;

  public static final int ic_svg_okay_on = 0x7f08040e;

  /**
   * The five percent fields sort as text: 0 is 0x7f08040f, 100 is 0x7f080410, 25 is 0x7f080411, 50
   * is 0x7f080412, 75 is 0x7f080413. A value computed as base plus percent/25 would therefore pick
   * the wrong field for 25 through 100.
   */
  public static final int ic_svg_percent_0 = 0x7f08040f;

  public static final int ic_svg_percent_100 = 0x7f080410;

  public static final int ic_svg_percent_25 = 0x7f080411;

  public static final int ic_svg_percent_50 = 0x7f080412;

  public static final int ic_svg_percent_75 = 0x7f080413;

  public static final int ic_svg_pilates_ball = 0x7f080414;

  public static final int ic_svg_pr = 0x7f080415;

  public static final int ic_svg_recovery = 0x7f080416;

  public static final int ic_svg_recovery_highlight = 0x7f080417;

  public static final int ic_svg_relax = 0x7f080418;

  public static final int ic_svg_relax_highlight = 0x7f080419;

  public static final int ic_svg_resource_false = 0x7f08041a;

  public static final int ic_svg_resource_true = 0x7f08041b;

  public static final int ic_svg_sandbag = 0x7f08041c;

  public static final int ic_svg_shaping = 0x7f08041d;

  public static final int ic_svg_shaping_highlight = 0x7f08041e;

  public static final int ic_svg_shoulder = 0x7f08041f;

  public static final int ic_svg_shoulder_highlight = 0x7f080420;

  public static final int ic_svg_slim = 0x7f080421;

  public static final int ic_svg_slim_highlight = 0x7f080422;

  public static final int ic_svg_strong = 0x7f080423;

  public static final int ic_svg_strong_highlight = 0x7f080424;

  public static final int ic_svg_totalbody_water_ = 0x7f080425;

  public static final int ic_svg_towel = 0x7f080426;

  public static final int ic_svg_unlike_off = 0x7f080427;

  public static final int ic_svg_unlike_on = 0x7f080428;

  public static final int ic_svg_waist = 0x7f080429;

  public static final int ic_svg_waist_highlight = 0x7f08042a;

  public static final int ic_svg_weight = 0x7f08042b;

  public static final int ic_svg_yoga_block = 0x7f08042c;

  public static final int ic_svg_yoga_mat = 0x7f08042d;

  public static final int ic_svg_yoga_pillow = 0x7f08042e;

  /**
   * Five ic_tabbar_ fields hold 0x7f08042f through 0x7f080433.
   */
  public static final int ic_tabbar_community = 0x7f08042f;

  public static final int ic_tabbar_course = 0x7f080430;

  public static final int ic_tabbar_home = 0x7f080431;

  public static final int ic_tabbar_mine = 0x7f080432;

  public static final int ic_tabbar_schedule = 0x7f080433;

  public static final int ic_tag = 0x7f080434;

  public static final int ic_tag_capsule_coach = 0x7f080435;

  public static final int ic_test = 0x7f080436;

  public static final int ic_time = 0x7f080437;

  public static final int ic_toast_alert_black = 0x7f080438;

  public static final int ic_toast_alert_white = 0x7f080439;

  /**
   * Eight ic_together_emoji_ fields hold 0x7f08043a through 0x7f080441. The eight small_emoji_
   * fields use the same suffixes in the same order 17 places later, so each small value is the
   * large value plus 0x11: bowing 0x7f08043a becomes 0x7f08044b.
   */
  public static final int ic_together_emoji_bowing = 0x7f08043a;

  public static final int ic_together_emoji_crying = 0x7f08043b;

  public static final int ic_together_emoji_fish = 0x7f08043c;

  public static final int ic_together_emoji_grinning = 0x7f08043d;

  public static final int ic_together_emoji_pensive = 0x7f08043e;

  public static final int ic_together_emoji_smiling = 0x7f08043f;

  public static final int ic_together_emoji_thumbs_up = 0x7f080440;

  public static final int ic_together_emoji_tired = 0x7f080441;

  public static final int ic_together_frame_bg_mask = 0x7f080442;

  public static final int ic_together_logo = 0x7f080443;

  public static final int ic_together_photo_bg = 0x7f080444;

  public static final int ic_together_photo_bg_light = 0x7f080445;

  public static final int ic_together_photo_mask = 0x7f080446;

  public static final int ic_together_photo_mask_shadow = 0x7f080447;

  /**
   * The three ic_together_rank_ fields are consecutive, so rank n holds 0x7f080447 + n: rank_1 is
   * 0x7f080448 and rank_3 is 0x7f08044a.
   */
  public static final int ic_together_rank_1 = 0x7f080448;

  public static final int ic_together_rank_2 = 0x7f080449;

  public static final int ic_together_rank_3 = 0x7f08044a;

  public static final int ic_together_small_emoji_bowing = 0x7f08044b;

  public static final int ic_together_small_emoji_crying = 0x7f08044c;

  public static final int ic_together_small_emoji_fish = 0x7f08044d;

  public static final int ic_together_small_emoji_grinning = 0x7f08044e;

  public static final int ic_together_small_emoji_pensive = 0x7f08044f;

  public static final int ic_together_small_emoji_smiling = 0x7f080450;

  public static final int ic_together_small_emoji_thumbs_up = 0x7f080451;

  public static final int ic_together_small_emoji_tired = 0x7f080452;

  public static final int ic_together_training_barrage_heart = 0x7f080453;

  public static final int ic_together_training_barrage_namaste = 0x7f080454;

  public static final int ic_together_training_barrage_shower = 0x7f080455;

  public static final int ic_together_training_complete_calorie = 0x7f080456;

  public static final int ic_together_training_complete_player = 0x7f080457;

  public static final int ic_together_training_complete_upvote = 0x7f080458;

  /**
   * By spelling, ic_top_three_num (0x7f080459) comes before ic_top_two_num (0x7f08045a).
   */
  public static final int ic_top_three_num = 0x7f080459;

  public static final int ic_top_two_num = 0x7f08045a;

  public static final int ic_touch_wave = 0x7f08045b;

  public static final int ic_training_backward_with_30 = 0x7f08045c;

  public static final int ic_training_backward_with_time = 0x7f08045d;

  public static final int ic_training_complete_heart_rate_avg = 0x7f08045e;

  public static final int ic_training_complete_my_rank = 0x7f08045f;

  public static final int ic_training_forward_with_30 = 0x7f080460;

  public static final int ic_training_forward_with_time = 0x7f080461;

  public static final int ic_training_next = 0x7f080462;

  public static final int ic_training_pause = 0x7f080463;

  public static final int ic_training_pre = 0x7f080464;

  public static final int ic_training_weekly_clock = 0x7f080465;

  public static final int ic_turnoff = 0x7f080466;

  public static final int ic_upgrade = 0x7f080467;

  public static final int ic_upgrade_fail = 0x7f080468;

  public static final int ic_upgrade_up = 0x7f080469;

  public static final int ic_visibility_off = 0x7f08046a;

  public static final int ic_visibility_up = 0x7f08046b;

  public static final int ic_voice = 0x7f08046c;

  public static final int ic_voice_on = 0x7f08046d;

  public static final int ic_volume = 0x7f08046e;

  public static final int ic_volume_mute = 0x7f08046f;

  public static final int ic_volume_up = 0x7f080470;

  public static final int ic_warning = 0x7f080471;

  public static final int ic_watch = 0x7f080472;

  public static final int ic_wifi_error_small = 0x7f080473;

  public static final int ic_wifi_need_verfiy = 0x7f080474;

  public static final int ic_wifi_no_network = 0x7f080475;

  /**
   * The five ic_wifi_notification_ fields are consecutive with single-digit suffixes, so suffix n
   * holds 0x7f080476 + n: _0 is 0x7f080476 and _4 is 0x7f08047a.
   */
  public static final int ic_wifi_notification_0 = 0x7f080476;

  public static final int ic_wifi_notification_1 = 0x7f080477;

  public static final int ic_wifi_notification_2 = 0x7f080478;

  public static final int ic_wifi_notification_3 = 0x7f080479;

  public static final int ic_wifi_notification_4 = 0x7f08047a;

  public static final int ic_yoga_ball_mask = 0x7f08047b;

  /**
   * Last ic_ field at 0x7f08047c; icon_ names begin with the next value.
   */
  public static final int ic_yoga_wave = 0x7f08047c;

  /**
   * Opens the 44 icon_ fields, 0x7f08047d through 0x7f0804a8.
   */
  public static final int icon_ai_detail_explain_tips = 0x7f08047d;

  public static final int icon_barrage_like = 0x7f08047e;

  public static final int icon_barrage_stage = 0x7f08047f;

  public static final int icon_calorie = 0x7f080480;

  public static final int icon_card_people = 0x7f080481;

  public static final int icon_close = 0x7f080482;

  public static final int icon_coach = 0x7f080483;

  public static final int icon_content_16_tag_check = 0x7f080484;

  public static final int icon_content_completed = 0x7f080485;

  public static final int icon_content_exit = 0x7f080486;

  public static final int icon_content_heart_green_pre = 0x7f080487;

  public static final int icon_content_heart_grey_pre = 0x7f080488;

  public static final int icon_content_heart_mock_green_pre = 0x7f080489;

  public static final int icon_content_loading_white = 0x7f08048a;

  public static final int icon_controller_fast_forward_pre = 0x7f08048b;

  public static final int icon_controller_retreat_quickly_pre = 0x7f08048c;

  public static final int icon_controller_setting_pre = 0x7f08048d;

  public static final int icon_delete_normal = 0x7f08048e;

  public static final int icon_delete_selected = 0x7f08048f;

  public static final int icon_divider = 0x7f080490;

  public static final int icon_equip_show_more = 0x7f080491;

  public static final int icon_equipment_mock = 0x7f080492;

  public static final int icon_feedback_improvement = 0x7f080493;

  public static final int icon_feedback_text = 0x7f080494;

  public static final int icon_heart = 0x7f080495;

  public static final int icon_mine_phone = 0x7f080496;

  public static final int icon_mine_phone_black = 0x7f080497;

  public static final int icon_more = 0x7f080498;

  public static final int icon_music = 0x7f080499;

  public static final int icon_nav_arrow_back = 0x7f08049a;

  public static final int icon_nav_close_white = 0x7f08049b;

  public static final int icon_plan_check = 0x7f08049c;

  public static final int icon_plan_uncheck = 0x7f08049d;

  public static final int icon_replace_success = 0x7f08049e;

  public static final int icon_schedule_coach = 0x7f08049f;

  public static final int icon_schedule_duration = 0x7f0804a0;

  public static final int icon_schedule_intensity = 0x7f0804a1;

  public static final int icon_stage_music = 0x7f0804a2;

  public static final int icon_tag_live = 0x7f0804a3;

  public static final int icon_time = 0x7f0804a4;

  public static final int icon_train_onlookers_mask = 0x7f0804a5;

  public static final int icon_training_energy = 0x7f0804a6;

  public static final int icon_training_level = 0x7f0804a7;

  public static final int icon_training_time = 0x7f0804a8;

  /**
   * Four item_bg_ rank fields in other/self pairs: rank_other 0x7f0804a9, rank_self 0x7f0804aa,
   * summary_rank_other 0x7f0804ab, summary_rank_self 0x7f0804ac.
   */
  public static final int item_bg_rank_other = 0x7f0804a9;

  public static final int item_bg_rank_self = 0x7f0804aa;

  public static final int item_bg_summary_rank_other = 0x7f0804ab;

  public static final int item_bg_summary_rank_self = 0x7f0804ac;

  public static final int iv_at = 0x7f0804ad;

  /**
   * Nine fields sharing this prefix hold 0x7f0804ae through 0x7f0804b6.
   */
  public static final int jpush_btn_blue_bg = 0x7f0804ae;

  public static final int jpush_btn_grey_bg = 0x7f0804af;

  public static final int jpush_cancel_btn_bg = 0x7f0804b0;

  public static final int jpush_close = 0x7f0804b1;

  public static final int jpush_ic_richpush_actionbar_back = 0x7f0804b2;

  public static final int jpush_ic_richpush_actionbar_divider = 0x7f0804b3;

  public static final int jpush_interstitial_bg = 0x7f0804b4;

  public static final int jpush_richpush_btn_selector = 0x7f0804b5;

  public static final int jpush_richpush_progressbar = 0x7f0804b6;

  public static final int launch_bg_transparent = 0x7f0804b7;

  public static final int launch_bg_white = 0x7f0804b8;

  public static final int layer_card_people = 0x7f0804b9;

  /**
   * The six layer_level_progressbar_ fields use the same worded suffixes in the same spelling
   * order as the bg_level_progressbar_ ones, so each layer value is its bg value plus 0x39f: five
   * is 0x7f08011b there and 0x7f0804ba here, two is 0x7f080120 there and 0x7f0804bf here.
   */
  public static final int layer_level_progressbar_five = 0x7f0804ba;

  public static final int layer_level_progressbar_four = 0x7f0804bb;

  public static final int layer_level_progressbar_one = 0x7f0804bc;

  public static final int layer_level_progressbar_six = 0x7f0804bd;

  public static final int layer_level_progressbar_three = 0x7f0804be;

  public static final int layer_level_progressbar_two = 0x7f0804bf;

  public static final int layer_red_alert_size_16 = 0x7f0804c0;

  public static final int loading_fail = 0x7f0804c1;

  public static final int loading_upload = 0x7f0804c2;

  public static final int login_phone_input_bg_normal = 0x7f0804c3;

  public static final int login_phone_input_bg_selected = 0x7f0804c4;

  /**
   * Four lottie_ fields hold 0x7f0804c5 through 0x7f0804c8.
   */
  public static final int lottie_emoji_bath = 0x7f0804c5;

  public static final int lottie_emoji_hands_to_heart = 0x7f0804c6;

  public static final int lottie_emoji_namaste = 0x7f0804c7;

  public static final int lottie_medal_icon_img_3 = 0x7f0804c8;

  /**
   * Eleven m3_ fields occupy 0x7f0804c9 through 0x7f0804d3.
   */
  public static final int m3_appbar_background = 0x7f0804c9;

  public static final int m3_avd_hide_password = 0x7f0804ca;

  public static final int m3_avd_show_password = 0x7f0804cb;

  public static final int m3_password_eye = 0x7f0804cc;

  public static final int m3_popupmenu_background_overlay = 0x7f0804cd;

  public static final int m3_radiobutton_ripple = 0x7f0804ce;

  public static final int m3_selection_control_ripple = 0x7f0804cf;

  public static final int m3_tabs_background = 0x7f0804d0;

  public static final int m3_tabs_line_indicator = 0x7f0804d1;

  public static final int m3_tabs_rounded_line_indicator = 0x7f0804d2;

  public static final int m3_tabs_transparent_background = 0x7f0804d3;

  /**
   * Eighteen main_ fields hold 0x7f0804d4 through 0x7f0804e5.
   */
  public static final int main_border1_point_3_white_r8 = 0x7f0804d4;

  public static final int main_home_banner_gradient_bg = 0x7f0804d5;

  public static final int main_home_living_gradient_bg = 0x7f0804d6;

  public static final int main_official_tab_bg_shape = 0x7f0804d7;

  public static final int main_shape_6797e4_r20 = 0x7f0804d8;

  public static final int main_shape_ffffffff_r20 = 0x7f0804d9;

  public static final int main_shape_gold_r20 = 0x7f0804da;

  public static final int main_shape_indigo_r20 = 0x7f0804db;

  public static final int main_shape_left_e6e7ec_radius_8 = 0x7f0804dc;

  public static final int main_shape_ova_e6e7ec = 0x7f0804dd;

  public static final int main_shape_s53777ff_r6 = 0x7f0804de;

  public static final int main_shape_sd9d9d9_r6 = 0x7f0804df;

  public static final int main_shape_sfb7c65_r20 = 0x7f0804e0;

  public static final int main_shape_sff6554_r6 = 0x7f0804e1;

  public static final int main_shape_sff6554_r8 = 0x7f0804e2;

  public static final int main_shape_sfff_r20 = 0x7f0804e3;

  public static final int main_shape_special_r20 = 0x7f0804e4;

  public static final int main_shape_top_f4f5fa_radius_16 = 0x7f0804e5;

  /**
   * Ten material_ fields occupy 0x7f0804e6 through 0x7f0804ef.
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
   * Five media_session_service_notification_ fields hold 0x7f0804f0 through 0x7f0804f4.
   */
  public static final int media_session_service_notification_ic_music_note = 0x7f0804f0;

  public static final int media_session_service_notification_ic_pause = 0x7f0804f1;

  public static final int media_session_service_notification_ic_play = 0x7f0804f2;

  public static final int media_session_service_notification_ic_skip_to_next = 0x7f0804f3;

  public static final int media_session_service_notification_ic_skip_to_previous = 0x7f0804f4;

  public static final int mobile_bg_stadium_light = 0x7f0804f5;

  /**
   * Opens the 37 mtrl_ fields, 0x7f0804f6 through 0x7f08051a; ten of them, 0x7f0804f7 through
   * 0x7f080500, share the mtrl_checkbox_button prefix.
   */
  public static final int mtrl_bottomsheet_drag_handle = 0x7f0804f6;

  public static final int mtrl_checkbox_button = 0x7f0804f7;

  public static final int mtrl_checkbox_button_checked_unchecked = 0x7f0804f8;

  public static final int mtrl_checkbox_button_icon = 0x7f0804f9;

  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f0804fa;

  public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f0804fb;

  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f0804fc;

  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f0804fd;

  public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f0804fe;

  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f0804ff;

  public static final int mtrl_checkbox_button_unchecked_checked = 0x7f080500;

  public static final int mtrl_dialog_background = 0x7f080501;

  public static final int mtrl_dropdown_arrow = 0x7f080502;

  public static final int mtrl_ic_arrow_drop_down = 0x7f080503;

  public static final int mtrl_ic_arrow_drop_up = 0x7f080504;

  public static final int mtrl_ic_cancel = 0x7f080505;

  public static final int mtrl_ic_check_mark = 0x7f080506;

  public static final int mtrl_ic_checkbox_checked = 0x7f080507;

  public static final int mtrl_ic_checkbox_unchecked = 0x7f080508;

  public static final int mtrl_ic_error = 0x7f080509;

  public static final int mtrl_ic_indeterminate = 0x7f08050a;

  public static final int mtrl_navigation_bar_item_background = 0x7f08050b;

  public static final int mtrl_popupmenu_background = 0x7f08050c;

  public static final int mtrl_popupmenu_background_overlay = 0x7f08050d;

  /**
   * Ten mtrl_switch_thumb fields hold 0x7f08050e through 0x7f080517, the plain name first; the two
   * mtrl_switch_track fields follow at 0x7f080518 and 0x7f080519.
   */
  public static final int mtrl_switch_thumb = 0x7f08050e;

  public static final int mtrl_switch_thumb_checked = 0x7f08050f;

  public static final int mtrl_switch_thumb_checked_pressed = 0x7f080510;

  public static final int mtrl_switch_thumb_checked_unchecked = 0x7f080511;

  public static final int mtrl_switch_thumb_pressed = 0x7f080512;

  public static final int mtrl_switch_thumb_pressed_checked = 0x7f080513;

  public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f080514;

  public static final int mtrl_switch_thumb_unchecked = 0x7f080515;

  public static final int mtrl_switch_thumb_unchecked_checked = 0x7f080516;

  public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f080517;

  public static final int mtrl_switch_track = 0x7f080518;

  public static final int mtrl_switch_track_decoration = 0x7f080519;

  public static final int mtrl_tabs_default_indicator = 0x7f08051a;

  /**
   * The six nav_icon_selector_ fields (0x7f08051b through 0x7f080520) use the same six suffixes as
   * the bottom_tab_ pairs, but no single offset links them: coach differs by 0x374 (0x7f0801a7 to
   * 0x7f08051b) while community differs by 0x373, because the bottom_tab_ set interleaves _sel
   * fields.
   */
  public static final int nav_icon_selector_coach = 0x7f08051b;

  public static final int nav_icon_selector_community = 0x7f08051c;

  public static final int nav_icon_selector_course = 0x7f08051d;

  public static final int nav_icon_selector_home = 0x7f08051e;

  public static final int nav_icon_selector_mine = 0x7f08051f;

  public static final int nav_icon_selector_schedule = 0x7f080520;

  public static final int navigation_empty_icon = 0x7f080521;

  /**
   * Three network_detect_ fields in spelling order: bad 0x7f080522, excellent 0x7f080523, good
   * 0x7f080524.
   */
  public static final int network_detect_bad = 0x7f080522;

  public static final int network_detect_excellent = 0x7f080523;

  public static final int network_detect_good = 0x7f080524;

  /**
   * Eleven notification_ fields hold 0x7f080525 through 0x7f08052f;
   * notify_panel_notification_icon_bg at 0x7f080530 uses a different prefix and is not part of
   * this set.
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

  /**
   * Nineteen oval_ fields hold 0x7f080531 through 0x7f080543, with hex-named ones first and
   * oval_red and oval_update_red last.
   */
  public static final int oval_000000 = 0x7f080531;

  public static final int oval_05144b = 0x7f080532;

  public static final int oval_222222 = 0x7f080533;

  public static final int oval_30f36b = 0x7f080534;

  public static final int oval_323544 = 0x7f080535;

  public static final int oval_374d9d = 0x7f080536;

  public static final int oval_3858cf = 0x7f080537;

  public static final int oval_b3b3b3 = 0x7f080538;

  public static final int oval_b4ffe9 = 0x7f080539;

  public static final int oval_b8b8b8 = 0x7f08053a;

  public static final int oval_d9d9d9 = 0x7f08053b;

  public static final int oval_dcdeef = 0x7f08053c;

  public static final int oval_e6524e = 0x7f08053d;

  public static final int oval_ecedf2 = 0x7f08053e;

  public static final int oval_ed6556 = 0x7f08053f;

  public static final int oval_f6f6f6 = 0x7f080540;

  public static final int oval_ff6554 = 0x7f080541;

  public static final int oval_red = 0x7f080542;

  public static final int oval_update_red = 0x7f080543;

  public static final int plan_circle_4d000000 = 0x7f080544;

  public static final int plan_rect_r30_b3222222 = 0x7f080545;

  public static final int plan_rect_r8_4d000000 = 0x7f080546;

  /**
   * Five progress_ fields occupy 0x7f080547 through 0x7f08054b.
   */
  public static final int progress_circle_rotate_white = 0x7f080547;

  public static final int progress_circle_shape = 0x7f080548;

  public static final int progress_comment_circle_shape = 0x7f080549;

  public static final int progress_image_detail_loading = 0x7f08054a;

  public static final int progress_white_circle_shape = 0x7f08054b;

  public static final int qrcode_scan_line = 0x7f08054c;

  public static final int realtime_left_mask = 0x7f08054d;

  /**
   * Four realtime_rank_ fields hold 0x7f08054e through 0x7f080551.
   */
  public static final int realtime_rank_champion = 0x7f08054e;

  public static final int realtime_rank_item_champion_bg = 0x7f08054f;

  public static final int realtime_rank_ruler_comm_bg = 0x7f080550;

  public static final int realtime_rank_ruler_no1_bg = 0x7f080551;

  /**
   * The retry_btn_ trio holds default 0x7f080552, press 0x7f080553 and selector 0x7f080554.
   */
  public static final int retry_btn_default = 0x7f080552;

  public static final int retry_btn_press = 0x7f080553;

  public static final int retry_btn_selector = 0x7f080554;

  public static final int ring_white_stroke_2 = 0x7f080555;

  public static final int score_indicator_disabled = 0x7f080556;

  public static final int score_indicator_enabled = 0x7f080557;

  public static final int select_icon_heart = 0x7f080558;

  public static final int select_icon_heart_white = 0x7f080559;

  public static final int select_rank_arrow = 0x7f08055a;

  public static final int select_taurus_checkbox = 0x7f08055b;

  public static final int selector_base_fillet_border_bg = 0x7f08055c;

  public static final int selector_check_box = 0x7f08055d;

  public static final int selector_free_sport_play_btn = 0x7f08055e;

  public static final int selector_pickerview_btn = 0x7f08055f;

  /**
   * The six shap_ fields (0x7f080560 through 0x7f080565) and the 41 shape_ fields after them
   * (0x7f080566 through 0x7f08058e) are separate name sets; a search by prefix must use each
   * spelling as written.
   */
  public static final int shap_accompany_oval_stroke_white = 0x7f080560;

  public static final int shap_circle_d8d8d8 = 0x7f080561;

  public static final int shap_circle_ffffff = 0x7f080562;

  public static final int shap_circle_stroke_white = 0x7f080563;

  public static final int shap_oval_stroke_white = 0x7f080564;

  public static final int shap_rank_surpass_bg = 0x7f080565;

  public static final int shape_appointment_tag = 0x7f080566;

  public static final int shape_bg_9d80c7_radius_20 = 0x7f080567;

  public static final int shape_bg_bcbbbc_radius_20 = 0x7f080568;

  public static final int shape_bg_eeeeee_radius_4 = 0x7f080569;

  public static final int shape_bg_f4f5fa_radius_100 = 0x7f08056a;

  public static final int shape_bg_f4f5fa_radius_8 = 0x7f08056b;

  public static final int shape_bg_festival_course = 0x7f08056c;

  public static final int shape_bg_ff6554_radius_6 = 0x7f08056d;

  public static final int shape_bg_ff6554_radius_8 = 0x7f08056e;

  public static final int shape_bg_ffffff_bottom_radius_12 = 0x7f08056f;

  public static final int shape_bg_ffffff_radius_100 = 0x7f080570;

  public static final int shape_bg_music_week_new = 0x7f080571;

  public static final int shape_bg_permission_selector = 0x7f080572;

  public static final int shape_bg_radius_20 = 0x7f080573;

  public static final int shape_bg_stroke_r20_sapphire = 0x7f080574;

  public static final int shape_bg_stroke_r6_fff = 0x7f080575;

  public static final int shape_btn_eeeeee_radius_4 = 0x7f080576;

  public static final int shape_btn_fafafa_radius_12 = 0x7f080577;

  public static final int shape_btn_red_radius_4 = 0x7f080578;

  public static final int shape_circle = 0x7f080579;

  public static final int shape_circle_mask = 0x7f08057a;

  public static final int shape_comment_cursor = 0x7f08057b;

  public static final int shape_complete_score_layout_bg = 0x7f08057c;

  /**
   * Four shape_course_rank_item_ fields: bottom_selected 0x7f08057d, onlyone_selected 0x7f08057e,
   * selected 0x7f08057f, top_selected 0x7f080580.
   */
  public static final int shape_course_rank_item_bottom_selected = 0x7f08057d;

  public static final int shape_course_rank_item_onlyone_selected = 0x7f08057e;

  public static final int shape_course_rank_item_selected = 0x7f08057f;

  public static final int shape_course_rank_item_top_selected = 0x7f080580;

  public static final int shape_eeeeee_radius_2 = 0x7f080581;

  public static final int shape_learn_stage1 = 0x7f080582;

  public static final int shape_learn_stage2 = 0x7f080583;

  public static final int shape_live_item_heart_bg = 0x7f080584;

  public static final int shape_plan_detail_tab = 0x7f080585;

  public static final int shape_player_thumb = 0x7f080586;

  /**
   * Four shape_pose_ fields hold bg 0x7f080587, fail 0x7f080588, normal 0x7f080589 and success
   * 0x7f08058a; shape_stroke_pose_fail sits apart at 0x7f08058d.
   */
  public static final int shape_pose_bg = 0x7f080587;

  public static final int shape_pose_fail = 0x7f080588;

  public static final int shape_pose_normal = 0x7f080589;

  public static final int shape_pose_success = 0x7f08058a;

  public static final int shape_skeleton_circle_mask = 0x7f08058b;

  public static final int shape_stroke_btn_r6 = 0x7f08058c;

  public static final int shape_stroke_pose_fail = 0x7f08058d;

  public static final int shape_team_tag = 0x7f08058e;

  public static final int skeleton_diary_detail = 0x7f08058f;

  /**
   * Six skin_btn_ fields occupy 0x7f080590 through 0x7f080595.
   */
  public static final int skin_btn_check = 0x7f080590;

  public static final int skin_btn_check_box = 0x7f080591;

  public static final int skin_btn_check_box_outline_blank = 0x7f080592;

  public static final int skin_btn_radio = 0x7f080593;

  public static final int skin_btn_radio_checked = 0x7f080594;

  public static final int skin_btn_radio_unchecked = 0x7f080595;

  /**
   * Forty stadium_light_bg_ fields with five-digit zero-padded suffixes, so suffix NN holds
   * 0x7f080596 + NN: 00010 is 0x7f0805a0 and 00039 is 0x7f0805bd. The padding makes spelling and
   * number order agree, which is why 00009 (0x7f08059f) is directly followed by 00010.
   */
  public static final int stadium_light_bg_00000 = 0x7f080596;

  public static final int stadium_light_bg_00001 = 0x7f080597;

  public static final int stadium_light_bg_00002 = 0x7f080598;

  public static final int stadium_light_bg_00003 = 0x7f080599;

  public static final int stadium_light_bg_00004 = 0x7f08059a;

  public static final int stadium_light_bg_00005 = 0x7f08059b;

  public static final int stadium_light_bg_00006 = 0x7f08059c;

  public static final int stadium_light_bg_00007 = 0x7f08059d;

  public static final int stadium_light_bg_00008 = 0x7f08059e;

  public static final int stadium_light_bg_00009 = 0x7f08059f;

  public static final int stadium_light_bg_00010 = 0x7f0805a0;

  public static final int stadium_light_bg_00011 = 0x7f0805a1;

  public static final int stadium_light_bg_00012 = 0x7f0805a2;

  public static final int stadium_light_bg_00013 = 0x7f0805a3;

  public static final int stadium_light_bg_00014 = 0x7f0805a4;

  public static final int stadium_light_bg_00015 = 0x7f0805a5;

  public static final int stadium_light_bg_00016 = 0x7f0805a6;

  public static final int stadium_light_bg_00017 = 0x7f0805a7;

  public static final int stadium_light_bg_00018 = 0x7f0805a8;

  public static final int stadium_light_bg_00019 = 0x7f0805a9;

  public static final int stadium_light_bg_00020 = 0x7f0805aa;

  public static final int stadium_light_bg_00021 = 0x7f0805ab;

  public static final int stadium_light_bg_00022 = 0x7f0805ac;

  public static final int stadium_light_bg_00023 = 0x7f0805ad;

  public static final int stadium_light_bg_00024 = 0x7f0805ae;

  public static final int stadium_light_bg_00025 = 0x7f0805af;

  public static final int stadium_light_bg_00026 = 0x7f0805b0;

  public static final int stadium_light_bg_00027 = 0x7f0805b1;

  public static final int stadium_light_bg_00028 = 0x7f0805b2;

  public static final int stadium_light_bg_00029 = 0x7f0805b3;

  public static final int stadium_light_bg_00030 = 0x7f0805b4;

  public static final int stadium_light_bg_00031 = 0x7f0805b5;

  public static final int stadium_light_bg_00032 = 0x7f0805b6;

  public static final int stadium_light_bg_00033 = 0x7f0805b7;

  public static final int stadium_light_bg_00034 = 0x7f0805b8;

  public static final int stadium_light_bg_00035 = 0x7f0805b9;

  public static final int stadium_light_bg_00036 = 0x7f0805ba;

  public static final int stadium_light_bg_00037 = 0x7f0805bb;

  public static final int stadium_light_bg_00038 = 0x7f0805bc;

  /**
   * Last of the 40 frames; 0x5bd - 0x596 = 0x27 = 39 steps, so frames 00000 to 00039 fill the
   * range with none missing.
   */
  public static final int stadium_light_bg_00039 = 0x7f0805bd;

  public static final int stadium_progress_bar = 0x7f0805be;

  public static final int stadium_rank_empty = 0x7f0805bf;

  public static final int stillavatar = 0x7f0805c0;

  public static final int tag_capsule_gray = 0x7f0805c1;

  public static final int test_level_drawable = 0x7f0805c2;

  public static final int together_stage_body_bg = 0x7f0805c3;

  public static final int together_user_head_mask = 0x7f0805c4;

  public static final int together_user_head_mask2 = 0x7f0805c5;

  public static final int tooltip_frame_dark = 0x7f0805c6;

  public static final int tooltip_frame_light = 0x7f0805c7;

  public static final int training_limit_time_for_time_normal = 0x7f0805c8;

  /**
   * Four training_score_ fields in spelling order: bad 0x7f0805c9, miss 0x7f0805ca, not_bad
   * 0x7f0805cb, perfect 0x7f0805cc, so the value order does not match any grading order.
   */
  public static final int training_score_bad_lottie_icon = 0x7f0805c9;

  public static final int training_score_miss_lottie_icon = 0x7f0805ca;

  public static final int training_score_not_bad_lottie_icon = 0x7f0805cb;

  public static final int training_score_perfect_lottie_icon = 0x7f0805cc;

  /**
   * The two view_toast_ fields are adjacent: black_bg 0x7f0805cd, white_bg 0x7f0805ce.
   */
  public static final int view_toast_black_bg = 0x7f0805cd;

  public static final int view_toast_white_bg = 0x7f0805ce;

  public static final int wave_default = 0x7f0805cf;

  public static final int weibosdk_common_shadow_top = 0x7f0805d0;

  public static final int weibosdk_empty_failed = 0x7f0805d1;

  /**
   * Seventy-two xiaoren_ frames with zero-padded suffixes, so suffix NN holds 0x7f0805d2 + NN:
   * 00046 is 0x7f080600 and 00071 is 0x7f080619, a span of 0x47 = 71 steps with no gaps.
   */
  public static final int xiaoren_00000 = 0x7f0805d2;

  public static final int xiaoren_00001 = 0x7f0805d3;

  public static final int xiaoren_00002 = 0x7f0805d4;

  public static final int xiaoren_00003 = 0x7f0805d5;

  public static final int xiaoren_00004 = 0x7f0805d6;

  public static final int xiaoren_00005 = 0x7f0805d7;

  public static final int xiaoren_00006 = 0x7f0805d8;

  public static final int xiaoren_00007 = 0x7f0805d9;

  public static final int xiaoren_00008 = 0x7f0805da;

  public static final int xiaoren_00009 = 0x7f0805db;

  public static final int xiaoren_00010 = 0x7f0805dc;

  public static final int xiaoren_00011 = 0x7f0805dd;

  public static final int xiaoren_00012 = 0x7f0805de;

  public static final int xiaoren_00013 = 0x7f0805df;

  public static final int xiaoren_00014 = 0x7f0805e0;

  public static final int xiaoren_00015 = 0x7f0805e1;

  public static final int xiaoren_00016 = 0x7f0805e2;

  public static final int xiaoren_00017 = 0x7f0805e3;

  public static final int xiaoren_00018 = 0x7f0805e4;

  public static final int xiaoren_00019 = 0x7f0805e5;

  public static final int xiaoren_00020 = 0x7f0805e6;

  public static final int xiaoren_00021 = 0x7f0805e7;

  public static final int xiaoren_00022 = 0x7f0805e8;

  public static final int xiaoren_00023 = 0x7f0805e9;

  public static final int xiaoren_00024 = 0x7f0805ea;

  public static final int xiaoren_00025 = 0x7f0805eb;

  public static final int xiaoren_00026 = 0x7f0805ec;

  public static final int xiaoren_00027 = 0x7f0805ed;

  public static final int xiaoren_00028 = 0x7f0805ee;

  public static final int xiaoren_00029 = 0x7f0805ef;

  public static final int xiaoren_00030 = 0x7f0805f0;

  public static final int xiaoren_00031 = 0x7f0805f1;

  public static final int xiaoren_00032 = 0x7f0805f2;

  public static final int xiaoren_00033 = 0x7f0805f3;

  public static final int xiaoren_00034 = 0x7f0805f4;

  public static final int xiaoren_00035 = 0x7f0805f5;

  public static final int xiaoren_00036 = 0x7f0805f6;

  public static final int xiaoren_00037 = 0x7f0805f7;

  public static final int xiaoren_00038 = 0x7f0805f8;

  public static final int xiaoren_00039 = 0x7f0805f9;

  public static final int xiaoren_00040 = 0x7f0805fa;

  public static final int xiaoren_00041 = 0x7f0805fb;

  public static final int xiaoren_00042 = 0x7f0805fc;

  public static final int xiaoren_00043 = 0x7f0805fd;

  public static final int xiaoren_00044 = 0x7f0805fe;

  public static final int xiaoren_00045 = 0x7f0805ff;

  public static final int xiaoren_00046 = 0x7f080600;

  public static final int xiaoren_00047 = 0x7f080601;

  public static final int xiaoren_00048 = 0x7f080602;

  public static final int xiaoren_00049 = 0x7f080603;

  public static final int xiaoren_00050 = 0x7f080604;

  public static final int xiaoren_00051 = 0x7f080605;

  public static final int xiaoren_00052 = 0x7f080606;

  public static final int xiaoren_00053 = 0x7f080607;

  public static final int xiaoren_00054 = 0x7f080608;

  public static final int xiaoren_00055 = 0x7f080609;

  public static final int xiaoren_00056 = 0x7f08060a;

  public static final int xiaoren_00057 = 0x7f08060b;

  public static final int xiaoren_00058 = 0x7f08060c;

  public static final int xiaoren_00059 = 0x7f08060d;

  public static final int xiaoren_00060 = 0x7f08060e;

  public static final int xiaoren_00061 = 0x7f08060f;

  public static final int xiaoren_00062 = 0x7f080610;

  public static final int xiaoren_00063 = 0x7f080611;

  public static final int xiaoren_00064 = 0x7f080612;

  public static final int xiaoren_00065 = 0x7f080613;

  public static final int xiaoren_00066 = 0x7f080614;

  public static final int xiaoren_00067 = 0x7f080615;

  public static final int xiaoren_00068 = 0x7f080616;

  public static final int xiaoren_00069 = 0x7f080617;

  public static final int xiaoren_00070 = 0x7f080618;

  public static final int xiaoren_00071 = 0x7f080619;

  /**
   * Highest value in the table, 0x7f08061a, one past the last frame; 0x61a - 0x2f = 1515 steps
   * from the first field gives the 1516 fields in total.
   */
  public static final int xiaoren_disable = 0x7f08061a;

  /**
   * The only constructor is private and empty, so no code outside this class can create an
   * instance; the fields are read as R$drawable.name without one.
   */
  private R$drawable() {}
}
