/*
 * Holds a fixed table of named int constants, one per layout name, which other code reads by field
 * name; the class has no logic, and loading it runs nothing because every field is a compile-time
 * constant. Values start at 0x7f0d0000 and each field is exactly one more than the field above it.
 * The 1165 fields therefore fill the range 0x7f0d0000 to 0x7f0d048c with no gaps and no repeats.
 * Names run in ascending character order, with an underscore sorting before any letter or digit,
 * so a value's distance from 0x7f0d0000 equals its name's position in that order.
 */
package com.sysato.taurus;

/**
 * Declared final with only a private constructor, so the class can neither be subclassed nor
 * instantiated by other classes. It serves only as a namespace for the constants. Each field is
 * static, final and set from a literal, so the Java compiler copies the value into every caller;
 * an edited value reaches only callers that are recompiled.
 */
public final class R$layout {
  /**
   * Offset 0, the start of the range. Names with a leading underscore come before every lettered
   * name because '_' (0x5F) sorts below 'a' (0x61). That gives this group the lowest values.
   */
  public static final int _xpopup_adapter_text = 0x7f0d0000;

  public static final int _xpopup_adapter_text_match = 0x7f0d0001;

  public static final int _xpopup_attach_impl_list = 0x7f0d0002;

  public static final int _xpopup_attach_popup_view = 0x7f0d0003;

  public static final int _xpopup_bottom_impl_list = 0x7f0d0004;

  public static final int _xpopup_bottom_popup_view = 0x7f0d0005;

  public static final int _xpopup_bubble_attach_popup_view = 0x7f0d0006;

  public static final int _xpopup_center_impl_confirm = 0x7f0d0007;

  public static final int _xpopup_center_impl_list = 0x7f0d0008;

  public static final int _xpopup_center_impl_loading = 0x7f0d0009;

  public static final int _xpopup_center_popup_view = 0x7f0d000a;

  public static final int _xpopup_divider = 0x7f0d000b;

  public static final int _xpopup_drawer_popup_view = 0x7f0d000c;

  public static final int _xpopup_fullscreen_popup_view = 0x7f0d000d;

  public static final int _xpopup_image_viewer_popup_view = 0x7f0d000e;

  public static final int _xpopup_partshadow_popup_view = 0x7f0d000f;

  public static final int _xpopup_position_popup_view = 0x7f0d0010;

  /**
   * Offset 17 (0x11): the seventeen underscore names above take offsets 0 to 16, so the first
   * lettered name gets 0x7f0d0000 + 17 = 0x7f0d0011.
   */
  public static final int abc_action_bar_title_item = 0x7f0d0011;

  public static final int abc_action_bar_up_container = 0x7f0d0012;

  public static final int abc_action_menu_item_layout = 0x7f0d0013;

  public static final int abc_action_menu_layout = 0x7f0d0014;

  public static final int abc_action_mode_bar = 0x7f0d0015;

  public static final int abc_action_mode_close_item_material = 0x7f0d0016;

  public static final int abc_activity_chooser_view = 0x7f0d0017;

  public static final int abc_activity_chooser_view_list_item = 0x7f0d0018;

  public static final int abc_alert_dialog_button_bar_material = 0x7f0d0019;

  public static final int abc_alert_dialog_material = 0x7f0d001a;

  public static final int abc_alert_dialog_title_material = 0x7f0d001b;

  public static final int abc_cascading_menu_item_layout = 0x7f0d001c;

  public static final int abc_dialog_title_material = 0x7f0d001d;

  public static final int abc_expanded_menu_layout = 0x7f0d001e;

  public static final int abc_list_menu_item_checkbox = 0x7f0d001f;

  public static final int abc_list_menu_item_icon = 0x7f0d0020;

  public static final int abc_list_menu_item_layout = 0x7f0d0021;

  public static final int abc_list_menu_item_radio = 0x7f0d0022;

  public static final int abc_popup_menu_header_item_layout = 0x7f0d0023;

  public static final int abc_popup_menu_item_layout = 0x7f0d0024;

  public static final int abc_screen_content_include = 0x7f0d0025;

  public static final int abc_screen_simple = 0x7f0d0026;

  public static final int abc_screen_simple_overlay_action_mode = 0x7f0d0027;

  public static final int abc_screen_toolbar = 0x7f0d0028;

  public static final int abc_search_dropdown_item_icons_2line = 0x7f0d0029;

  public static final int abc_search_view = 0x7f0d002a;

  public static final int abc_select_dialog_material = 0x7f0d002b;

  public static final int abc_tooltip = 0x7f0d002c;

  /**
   * Offset 45 (0x2d) = 17 underscore names + 28 abc_ names. Adding a name anywhere before this
   * point would shift this value and every later one up by one. Recompiled callers follow the
   * shift, but any copy of an old number kept outside compiled code would then name a different
   * entry.
   */
  public static final int activity_about_us = 0x7f0d002d;

  public static final int activity_account_security = 0x7f0d002e;

  public static final int activity_agreement = 0x7f0d002f;

  public static final int activity_app_upgrading = 0x7f0d0030;

  public static final int activity_appointment_detail = 0x7f0d0031;

  public static final int activity_area_select_layout = 0x7f0d0032;

  public static final int activity_assessment_detail = 0x7f0d0033;

  public static final int activity_assessment_physical = 0x7f0d0034;

  public static final int activity_assessment_question = 0x7f0d0035;

  public static final int activity_assessment_report = 0x7f0d0036;

  public static final int activity_auth_child_account_layout = 0x7f0d0037;

  public static final int activity_auth_old_phone_layout = 0x7f0d0038;

  public static final int activity_auth_phone_layout = 0x7f0d0039;

  public static final int activity_bind_body_fat_scale = 0x7f0d003a;

  public static final int activity_bind_phone = 0x7f0d003b;

  public static final int activity_bind_phone_code = 0x7f0d003c;

  public static final int activity_ble_update_device_name = 0x7f0d003d;

  public static final int activity_body_fat_scale_detail = 0x7f0d003e;

  public static final int activity_body_fat_scale_use_guide = 0x7f0d003f;

  public static final int activity_calendar_notify = 0x7f0d0040;

  public static final int activity_camera_take_container = 0x7f0d0041;

  public static final int activity_camera_webview = 0x7f0d0042;

  public static final int activity_capture = 0x7f0d0043;

  public static final int activity_comment_detail_blank = 0x7f0d0044;

  public static final int activity_complete_prefile_guide = 0x7f0d0045;

  public static final int activity_container = 0x7f0d0046;

  public static final int activity_course_game_play = 0x7f0d0047;

  public static final int activity_course_play = 0x7f0d0048;

  public static final int activity_course_summary = 0x7f0d0049;

  public static final int activity_design_demo = 0x7f0d004a;

  public static final int activity_dev_fast_course = 0x7f0d004b;

  public static final int activity_dev_magic_group = 0x7f0d004c;

  public static final int activity_dev_mock_test = 0x7f0d004d;

  public static final int activity_dev_room_message = 0x7f0d004e;

  public static final int activity_dev_route_test = 0x7f0d004f;

  public static final int activity_dev_test = 0x7f0d0050;

  public static final int activity_device_confirm = 0x7f0d0051;

  public static final int activity_device_family_list = 0x7f0d0052;

  public static final int activity_device_info = 0x7f0d0053;

  public static final int activity_device_list_manage = 0x7f0d0054;

  public static final int activity_device_manage = 0x7f0d0055;

  public static final int activity_diary_detail = 0x7f0d0056;

  public static final int activity_down_load_manage = 0x7f0d0057;

  public static final int activity_down_loading_manage = 0x7f0d0058;

  public static final int activity_download_screen = 0x7f0d0059;

  public static final int activity_dynamic_input_for_flutter = 0x7f0d005a;

  public static final int activity_dynamics_detail = 0x7f0d005b;

  public static final int activity_endisable_service = 0x7f0d005c;

  public static final int activity_flutter_native_deep_link = 0x7f0d005d;

  public static final int activity_free_sport = 0x7f0d005e;

  public static final int activity_free_sport_play = 0x7f0d005f;

  public static final int activity_host = 0x7f0d0060;

  public static final int activity_image_detail = 0x7f0d0061;

  public static final int activity_live_interaction = 0x7f0d0062;

  public static final int activity_login = 0x7f0d0063;

  public static final int activity_login_code = 0x7f0d0064;

  /**
   * Worked check: 101 names sort before this one, so its value is 0x7f0d0000 + 101 = 0x7f0d0065.
   * The low hex digits give a name's zero-based position directly.
   */
  public static final int activity_main = 0x7f0d0065;

  public static final int activity_matching_adviser = 0x7f0d0066;

  public static final int activity_member_add_account = 0x7f0d0067;

  public static final int activity_member_child_account_manager = 0x7f0d0068;

  public static final int activity_member_renew = 0x7f0d0069;

  public static final int activity_message_center = 0x7f0d006a;

  public static final int activity_message_detail = 0x7f0d006b;

  public static final int activity_mirror_recommend_setting = 0x7f0d006c;

  public static final int activity_modify_phone_layout = 0x7f0d006d;

  public static final int activity_my_level = 0x7f0d006e;

  public static final int activity_name_picture = 0x7f0d006f;

  public static final int activity_new_assess_course = 0x7f0d0070;

  public static final int activity_new_course_detail = 0x7f0d0071;

  public static final int activity_offical_practicing_detail = 0x7f0d0072;

  public static final int activity_official_appointment_detail = 0x7f0d0073;

  public static final int activity_official_flutter_container = 0x7f0d0074;

  public static final int activity_onboarding_loading = 0x7f0d0075;

  public static final int activity_personal_edit = 0x7f0d0076;

  public static final int activity_personal_profile = 0x7f0d0077;

  public static final int activity_plan_mine = 0x7f0d0078;

  public static final int activity_plan_participator_list = 0x7f0d0079;

  public static final int activity_practicing_detail = 0x7f0d007a;

  public static final int activity_privacy_rights = 0x7f0d007b;

  public static final int activity_push_notification = 0x7f0d007c;

  public static final int activity_result_share = 0x7f0d007d;

  public static final int activity_room_result = 0x7f0d007e;

  public static final int activity_search_user = 0x7f0d007f;

  public static final int activity_setting = 0x7f0d0080;

  public static final int activity_simple_launcher = 0x7f0d0081;

  public static final int activity_slim_device_check = 0x7f0d0082;

  public static final int activity_slim_network = 0x7f0d0083;

  public static final int activity_splash = 0x7f0d0084;

  public static final int activity_sport_notify_setting = 0x7f0d0085;

  public static final int activity_test = 0x7f0d0086;

  public static final int activity_test_ai = 0x7f0d0087;

  public static final int activity_test_ai_feedback = 0x7f0d0088;

  public static final int activity_test_ai_touch = 0x7f0d0089;

  public static final int activity_test_ai_web = 0x7f0d008a;

  public static final int activity_test_ble = 0x7f0d008b;

  public static final int activity_test_boiling_complete = 0x7f0d008c;

  public static final int activity_test_boxing = 0x7f0d008d;

  public static final int activity_test_heart_rate = 0x7f0d008e;

  public static final int activity_test_hls_download = 0x7f0d008f;

  public static final int activity_test_key_frame = 0x7f0d0090;

  public static final int activity_test_normal_widget = 0x7f0d0091;

  public static final int activity_test_performance = 0x7f0d0092;

  /**
   * The suffixed name follows its base name directly because a name that is a prefix of another
   * sorts first. Their values differ by exactly one (0x92 then 0x93).
   */
  public static final int activity_test_performance2 = 0x7f0d0093;

  public static final int activity_test_play_video = 0x7f0d0094;

  public static final int activity_test_pose_detector = 0x7f0d0095;

  public static final int activity_test_protocol = 0x7f0d0096;

  public static final int activity_test_realtime_rank = 0x7f0d0097;

  public static final int activity_test_recommend = 0x7f0d0098;

  public static final int activity_test_sensor = 0x7f0d0099;

  public static final int activity_test_switch_env = 0x7f0d009a;

  public static final int activity_test_training_achievement = 0x7f0d009b;

  public static final int activity_test_training_couple_dance = 0x7f0d009c;

  public static final int activity_test_web = 0x7f0d009d;

  public static final int activity_test_widget = 0x7f0d009e;

  public static final int activity_test_wifi_info = 0x7f0d009f;

  public static final int activity_test_wifi_stability = 0x7f0d00a0;

  public static final int activity_title = 0x7f0d00a1;

  public static final int activity_train_plan = 0x7f0d00a2;

  public static final int activity_train_statistic = 0x7f0d00a3;

  public static final int activity_training_2 = 0x7f0d00a4;

  public static final int activity_translucent = 0x7f0d00a5;

  public static final int activity_transparent_web = 0x7f0d00a6;

  public static final int activity_unbind_auth_code = 0x7f0d00a7;

  public static final int activity_update_birth = 0x7f0d00a8;

  public static final int activity_update_height = 0x7f0d00a9;

  public static final int activity_update_sex = 0x7f0d00aa;

  public static final int activity_update_weight = 0x7f0d00ab;

  public static final int activity_user_list = 0x7f0d00ac;

  public static final int activity_user_profile = 0x7f0d00ad;

  public static final int activity_video_player = 0x7f0d00ae;

  public static final int activity_virgo_update = 0x7f0d00af;

  public static final int activity_virgo_update_dialog = 0x7f0d00b0;

  public static final int activity_web = 0x7f0d00b1;

  public static final int activity_web_d = 0x7f0d00b2;

  /**
   * Last activity_ name, at offset 179 (0xb3). The activity_ names take offsets 45 to 179, which
   * is 135 consecutive values.
   */
  public static final int activity_web_x5 = 0x7f0d00b3;

  /**
   * Offset 180 (0xb4). Because values follow name order, comparing two values tells which name
   * sorts first, e.g. 0xb3 < 0xb4 matches activity_web_x5 sorting before ai_view_sub.
   */
  public static final int ai_view_sub = 0x7f0d00b4;

  public static final int base_cover_dialog_sheet = 0x7f0d00b5;

  public static final int base_loading = 0x7f0d00b6;

  public static final int brvah_quick_view_load_more = 0x7f0d00b7;

  /**
   * Offset 184 (0xb8). The card_diary_ names hold ten consecutive values, 0xb8 to 0xc1, so a value
   * v lies in this block exactly when 0x7f0d00b8 <= v <= 0x7f0d00c1.
   */
  public static final int card_diary_finish = 0x7f0d00b8;

  public static final int card_diary_finish_plan = 0x7f0d00b9;

  public static final int card_diary_join_gourp = 0x7f0d00ba;

  public static final int card_diary_medal = 0x7f0d00bb;

  public static final int card_diary_rank = 0x7f0d00bc;

  public static final int card_diary_team_exercise = 0x7f0d00bd;

  public static final int card_diary_team_multiplayer = 0x7f0d00be;

  public static final int card_diary_train_record_folding = 0x7f0d00bf;

  public static final int card_diary_train_records = 0x7f0d00c0;

  public static final int card_diary_unknown = 0x7f0d00c1;

  public static final int comment_dialog_sheet = 0x7f0d00c2;

  /**
   * Offset 195 (0xc3). The common_ names follow comment_dialog_sheet because 'e' sorts before 'o'
   * in the second letter ("comme" against "commo").
   */
  public static final int common_auth_code_edit_view = 0x7f0d00c3;

  public static final int common_base_dialog = 0x7f0d00c4;

  public static final int common_body_control_auth = 0x7f0d00c5;

  public static final int common_bottom_title_view = 0x7f0d00c6;

  public static final int common_btm_share_layout = 0x7f0d00c7;

  public static final int common_card_swipe_more = 0x7f0d00c8;

  public static final int common_dialog_bottom_menu = 0x7f0d00c9;

  public static final int common_dialog_bottom_multi_btn = 0x7f0d00ca;

  public static final int common_dialog_bottom_single_btn = 0x7f0d00cb;

  public static final int common_dialog_edit_content = 0x7f0d00cc;

  public static final int common_dialog_img_content = 0x7f0d00cd;

  public static final int common_dialog_text_content = 0x7f0d00ce;

  public static final int common_image_viewer_popup_view = 0x7f0d00cf;

  public static final int common_nodata_footer = 0x7f0d00d0;

  public static final int common_plan_progress_dialog = 0x7f0d00d1;

  public static final int common_refresh_footer_layout = 0x7f0d00d2;

  public static final int common_refresh_header_layout = 0x7f0d00d3;

  public static final int complete_trigger_next_course = 0x7f0d00d4;

  public static final int course_feedback_label = 0x7f0d00d5;

  public static final int course_summary_skeleton_view = 0x7f0d00d6;

  public static final int course_text_tag = 0x7f0d00d7;

  public static final int course_text_tag_specail = 0x7f0d00d8;

  public static final int custom_dialog = 0x7f0d00d9;

  public static final int customactivityoncrash_default_error_activity = 0x7f0d00da;

  public static final int date_picker_for_birth = 0x7f0d00db;

  public static final int default_add_layout = 0x7f0d00dc;

  public static final int default_close_layout = 0x7f0d00dd;

  /**
   * Offset 222 (0xde). The design_ names span 0xde to 0xec, fifteen values.
   */
  public static final int design_bottom_navigation_item = 0x7f0d00de;

  public static final int design_bottom_sheet_dialog = 0x7f0d00df;

  public static final int design_layout_snackbar = 0x7f0d00e0;

  public static final int design_layout_snackbar_include = 0x7f0d00e1;

  public static final int design_layout_tab_icon = 0x7f0d00e2;

  public static final int design_layout_tab_text = 0x7f0d00e3;

  public static final int design_menu_item_action_area = 0x7f0d00e4;

  public static final int design_navigation_item = 0x7f0d00e5;

  public static final int design_navigation_item_header = 0x7f0d00e6;

  public static final int design_navigation_item_separator = 0x7f0d00e7;

  public static final int design_navigation_item_subheader = 0x7f0d00e8;

  public static final int design_navigation_menu = 0x7f0d00e9;

  public static final int design_navigation_menu_item = 0x7f0d00ea;

  public static final int design_text_input_end_icon = 0x7f0d00eb;

  public static final int design_text_input_start_icon = 0x7f0d00ec;

  /**
   * Offset 237 (0xed). The dialog_ names span offsets 237 to 320 (0xed to 0x140), 84 values.
   */
  public static final int dialog_agreement = 0x7f0d00ed;

  public static final int dialog_alter_quality = 0x7f0d00ee;

  public static final int dialog_app_update = 0x7f0d00ef;

  public static final int dialog_appointment_rules = 0x7f0d00f0;

  public static final int dialog_appraise_coach = 0x7f0d00f1;

  public static final int dialog_bind_body_fat_scale_success = 0x7f0d00f2;

  public static final int dialog_ble_setup = 0x7f0d00f3;

  public static final int dialog_bluetooth_audio_control = 0x7f0d00f4;

  public static final int dialog_bottom_item = 0x7f0d00f5;

  public static final int dialog_bottom_web = 0x7f0d00f6;

  public static final int dialog_brightness_control = 0x7f0d00f7;

  public static final int dialog_challenge_friend = 0x7f0d00f8;

  public static final int dialog_change_wifi = 0x7f0d00f9;

  public static final int dialog_choice = 0x7f0d00fa;

  public static final int dialog_choice_interaction = 0x7f0d00fb;

  public static final int dialog_choice_light_effect = 0x7f0d00fc;

  public static final int dialog_coach_feedback = 0x7f0d00fd;

  public static final int dialog_comment_detail = 0x7f0d00fe;

  public static final int dialog_common = 0x7f0d00ff;

  public static final int dialog_common_bottom_select = 0x7f0d0100;

  public static final int dialog_common_edit = 0x7f0d0101;

  public static final int dialog_confirm_fastburning_appointment = 0x7f0d0102;

  public static final int dialog_content_mirror_preempt = 0x7f0d0103;

  public static final int dialog_content_text = 0x7f0d0104;

  public static final int dialog_course_detail_more = 0x7f0d0105;

  public static final int dialog_course_early = 0x7f0d0106;

  public static final int dialog_course_early_coach = 0x7f0d0107;

  public static final int dialog_course_evaluation = 0x7f0d0108;

  public static final int dialog_course_rank_list = 0x7f0d0109;

  public static final int dialog_course_result_medal = 0x7f0d010a;

  public static final int dialog_course_summary_plan = 0x7f0d010b;

  public static final int dialog_dev_error_tip = 0x7f0d010c;

  public static final int dialog_duet_dance_course = 0x7f0d010d;

  public static final int dialog_eq_switch = 0x7f0d010e;

  public static final int dialog_exit_adviser = 0x7f0d010f;

  public static final int dialog_eye_protect = 0x7f0d0110;

  public static final int dialog_family_train_layout = 0x7f0d0111;

  public static final int dialog_fast_burning_intro = 0x7f0d0112;

  public static final int dialog_fragment_hrm_hand_tips = 0x7f0d0113;

  /**
   * Within one prefix, ordering goes character by character: "hrm_hand" sorts before "hrm_huawei"
   * because 'a' sorts before 'u', and both sort before "hrm_other" and "hrm_tips".
   */
  public static final int dialog_fragment_hrm_huawei_tips = 0x7f0d0114;

  public static final int dialog_fragment_hrm_other_tips = 0x7f0d0115;

  public static final int dialog_fragment_hrm_tips = 0x7f0d0116;

  public static final int dialog_free_sport_tips = 0x7f0d0117;

  public static final int dialog_frozen_member = 0x7f0d0118;

  public static final int dialog_game_setting = 0x7f0d0119;

  public static final int dialog_heart_rate_tip = 0x7f0d011a;

  public static final int dialog_hrm_controller = 0x7f0d011b;

  public static final int dialog_hrm_mock_tips = 0x7f0d011c;

  public static final int dialog_item_container = 0x7f0d011d;

  public static final int dialog_light_effect = 0x7f0d011e;

  public static final int dialog_loading = 0x7f0d011f;

  public static final int dialog_loading_msg = 0x7f0d0120;

  public static final int dialog_member_adviser = 0x7f0d0121;

  public static final int dialog_member_adviser_overdue = 0x7f0d0122;

  public static final int dialog_member_buy = 0x7f0d0123;

  public static final int dialog_member_contract = 0x7f0d0124;

  public static final int dialog_member_redemption = 0x7f0d0125;

  public static final int dialog_midway_fastburning = 0x7f0d0126;

  public static final int dialog_notify_device_list = 0x7f0d0127;

  public static final int dialog_order_pay = 0x7f0d0128;

  public static final int dialog_permission_setting = 0x7f0d0129;

  public static final int dialog_play_view = 0x7f0d012a;

  public static final int dialog_playground_friend = 0x7f0d012b;

  public static final int dialog_practice_friend = 0x7f0d012c;

  public static final int dialog_preference_setting = 0x7f0d012d;

  public static final int dialog_profile_body = 0x7f0d012e;

  public static final int dialog_push_open_tips = 0x7f0d012f;

  public static final int dialog_reset_wifi = 0x7f0d0130;

  public static final int dialog_series_live = 0x7f0d0131;

  public static final int dialog_set_family_devices = 0x7f0d0132;

  public static final int dialog_share = 0x7f0d0133;

  public static final int dialog_share_comment = 0x7f0d0134;

  public static final int dialog_sport_ability = 0x7f0d0135;

  public static final int dialog_training_intensity = 0x7f0d0136;

  public static final int dialog_un_freeze_member = 0x7f0d0137;

  public static final int dialog_upgrade_layout = 0x7f0d0138;

  public static final int dialog_use_fat_body_guid = 0x7f0d0139;

  public static final int dialog_virgo_scan_helper = 0x7f0d013a;

  public static final int dialog_virgo_update_notice = 0x7f0d013b;

  public static final int dialog_volume_control = 0x7f0d013c;

  public static final int dialog_wn_style1 = 0x7f0d013d;

  public static final int dialog_wn_style2 = 0x7f0d013e;

  public static final int dialog_wn_style3 = 0x7f0d013f;

  public static final int dialog_wn_style4 = 0x7f0d0140;

  public static final int dynamic_conflagration_card = 0x7f0d0141;

  public static final int dynamic_course_card = 0x7f0d0142;

  public static final int dynamic_plan_card = 0x7f0d0143;

  public static final int dynamic_workout_card = 0x7f0d0144;

  public static final int error_retry_view = 0x7f0d0145;

  /**
   * Offset 326 (0x146). The exo_ names span 0x146 to 0x150, eleven values.
   */
  public static final int exo_list_divider = 0x7f0d0146;

  public static final int exo_player_control_view = 0x7f0d0147;

  public static final int exo_player_view = 0x7f0d0148;

  public static final int exo_styled_player_control_ffwd_button = 0x7f0d0149;

  public static final int exo_styled_player_control_rewind_button = 0x7f0d014a;

  public static final int exo_styled_player_control_view = 0x7f0d014b;

  public static final int exo_styled_player_view = 0x7f0d014c;

  public static final int exo_styled_settings_list = 0x7f0d014d;

  public static final int exo_styled_settings_list_item = 0x7f0d014e;

  public static final int exo_styled_sub_settings_list_item = 0x7f0d014f;

  public static final int exo_track_selection_dialog = 0x7f0d0150;

  /**
   * Offset 337 (0x151). The fragment_ names span offsets 337 to 415 (0x151 to 0x19f), 79 values.
   */
  public static final int fragment_bind_body_fat_scale_fail = 0x7f0d0151;

  public static final int fragment_ble_device_connecting = 0x7f0d0152;

  public static final int fragment_ble_device_not_found = 0x7f0d0153;

  public static final int fragment_ble_gps_no_open = 0x7f0d0154;

  public static final int fragment_ble_not_open = 0x7f0d0155;

  public static final int fragment_ble_scan = 0x7f0d0156;

  public static final int fragment_ble_scan_list = 0x7f0d0157;

  public static final int fragment_ble_wifi_list = 0x7f0d0158;

  public static final int fragment_ble_wifi_open = 0x7f0d0159;

  public static final int fragment_calibration = 0x7f0d015a;

  public static final int fragment_calibration_guide = 0x7f0d015b;

  public static final int fragment_camera_take = 0x7f0d015c;

  public static final int fragment_camera_take_preview = 0x7f0d015d;

  public static final int fragment_choose_body_fat_scale = 0x7f0d015e;

  public static final int fragment_course_ability = 0x7f0d015f;

  public static final int fragment_course_action = 0x7f0d0160;

  public static final int fragment_course_activity_pro = 0x7f0d0161;

  public static final int fragment_course_basic_info_live = 0x7f0d0162;

  public static final int fragment_course_basic_info_normal = 0x7f0d0163;

  public static final int fragment_course_challenge = 0x7f0d0164;

  public static final int fragment_course_coach_info_single = 0x7f0d0165;

  public static final int fragment_course_comment = 0x7f0d0166;

  public static final int fragment_course_common_divider = 0x7f0d0167;

  public static final int fragment_course_detail_plan = 0x7f0d0168;

  public static final int fragment_course_introduce = 0x7f0d0169;

  public static final int fragment_course_link = 0x7f0d016a;

  public static final int fragment_course_live_introduce = 0x7f0d016b;

  public static final int fragment_course_rank = 0x7f0d016c;

  public static final int fragment_course_tools_prepare = 0x7f0d016d;

  public static final int fragment_design_color_demo = 0x7f0d016e;

  public static final int fragment_design_demo = 0x7f0d016f;

  public static final int fragment_design_icon_demo = 0x7f0d0170;

  public static final int fragment_design_ui_test = 0x7f0d0171;

  public static final int fragment_dynamics_card = 0x7f0d0172;

  public static final int fragment_festival_activity = 0x7f0d0173;

  public static final int fragment_home = 0x7f0d0174;

  public static final int fragment_home_flutter_wrapper = 0x7f0d0175;

  public static final int fragment_live_interaction = 0x7f0d0176;

  public static final int fragment_live_tag_layout = 0x7f0d0177;

  public static final int fragment_loading = 0x7f0d0178;

  public static final int fragment_message_container = 0x7f0d0179;

  public static final int fragment_multi_devicev2 = 0x7f0d017a;

  public static final int fragment_network_check = 0x7f0d017b;

  public static final int fragment_network_container = 0x7f0d017c;

  public static final int fragment_none_device = 0x7f0d017d;

  public static final int fragment_plan_collect = 0x7f0d017e;

  public static final int fragment_plan_completion = 0x7f0d017f;

  public static final int fragment_plan_detail = 0x7f0d0180;

  public static final int fragment_plan_highqulity = 0x7f0d0181;

  public static final int fragment_plan_practice = 0x7f0d0182;

  public static final int fragment_plan_result = 0x7f0d0183;

  public static final int fragment_plan_self_built = 0x7f0d0184;

  public static final int fragment_plan_sentiment = 0x7f0d0185;

  public static final int fragment_playground_interaction = 0x7f0d0186;

  public static final int fragment_posters = 0x7f0d0187;

  public static final int fragment_practiced_list = 0x7f0d0188;

  public static final int fragment_practicing_list = 0x7f0d0189;

  public static final int fragment_search_body_fat_scale = 0x7f0d018a;

  /**
   * A trailing "_2" name sorts after its base name, so this value is exactly one above the
   * previous field (0x18a then 0x18b).
   */
  public static final int fragment_search_body_fat_scale_2 = 0x7f0d018b;

  public static final int fragment_series_live = 0x7f0d018c;

  public static final int fragment_step_body = 0x7f0d018d;

  public static final int fragment_step_grid_table = 0x7f0d018e;

  public static final int fragment_step_habit = 0x7f0d018f;

  public static final int fragment_step_injury = 0x7f0d0190;

  public static final int fragment_step_linear_table = 0x7f0d0191;

  public static final int fragment_step_power = 0x7f0d0192;

  public static final int fragment_tab_personal = 0x7f0d0193;

  public static final int fragment_taking_picture = 0x7f0d0194;

  public static final int fragment_test_ai_performance = 0x7f0d0195;

  public static final int fragment_test_anim_performance = 0x7f0d0196;

  public static final int fragment_test_video_performance = 0x7f0d0197;

  public static final int fragment_train = 0x7f0d0198;

  public static final int fragment_train_container = 0x7f0d0199;

  public static final int fragment_train_statistic = 0x7f0d019a;

  public static final int fragment_train_total_statistic = 0x7f0d019b;

  public static final int fragment_training_arrangement = 0x7f0d019c;

  public static final int fragment_training_remote_touch = 0x7f0d019d;

  public static final int fragment_using_body_fat_scale = 0x7f0d019e;

  public static final int fragment_web = 0x7f0d019f;

  public static final int hwpush_trans_activity = 0x7f0d01a0;

  public static final int include_pickerview_topbar = 0x7f0d01a1;

  public static final int include_practiced_list_empty = 0x7f0d01a2;

  public static final int include_practicing_list_empty = 0x7f0d01a3;

  /**
   * Offset 420 (0x1a4). The item_ names span offsets 420 to 599 (0x1a4 to 0x257), 180 values, the
   * largest block before the view_ names.
   */
  public static final int item_accompany_full = 0x7f0d01a4;

  public static final int item_accompany_more = 0x7f0d01a5;

  public static final int item_accompany_more_long = 0x7f0d01a6;

  public static final int item_accompany_simple = 0x7f0d01a7;

  public static final int item_adviser_tag = 0x7f0d01a8;

  public static final int item_appointment_course = 0x7f0d01a9;

  public static final int item_appointment_player = 0x7f0d01aa;

  public static final int item_area_select = 0x7f0d01ab;

  public static final int item_assessment_detail = 0x7f0d01ac;

  public static final int item_assessment_physical = 0x7f0d01ad;

  public static final int item_assessment_physical_tip = 0x7f0d01ae;

  public static final int item_barrage = 0x7f0d01af;

  public static final int item_barrage_info = 0x7f0d01b0;

  public static final int item_barrage_practice_view = 0x7f0d01b1;

  public static final int item_benefit = 0x7f0d01b2;

  public static final int item_ble_setup = 0x7f0d01b3;

  public static final int item_bluetooth_audio = 0x7f0d01b4;

  public static final int item_card_diary_record = 0x7f0d01b5;

  public static final int item_card_hot_aim = 0x7f0d01b6;

  public static final int item_challenge_candiate = 0x7f0d01b7;

  public static final int item_challenge_candiate_follow = 0x7f0d01b8;

  public static final int item_challenge_divide = 0x7f0d01b9;

  public static final int item_challenge_text = 0x7f0d01ba;

  public static final int item_challenge_vertical_gap = 0x7f0d01bb;

  public static final int item_child_pay_method = 0x7f0d01bc;

  public static final int item_choice = 0x7f0d01bd;

  public static final int item_choose_body_fat_scale = 0x7f0d01be;

  public static final int item_comment_detail = 0x7f0d01bf;

  public static final int item_common_bottom = 0x7f0d01c0;

  public static final int item_complete_week_record = 0x7f0d01c1;

  public static final int item_conflagration_course_item = 0x7f0d01c2;

  public static final int item_course_comment = 0x7f0d01c3;

  public static final int item_course_detail_action = 0x7f0d01c4;

  public static final int item_course_detail_movement = 0x7f0d01c5;

  public static final int item_course_detail_plan = 0x7f0d01c6;

  public static final int item_course_detail_recommend_default = 0x7f0d01c7;

  public static final int item_course_detail_recommend_n = 0x7f0d01c8;

  public static final int item_course_detail_recommend_s = 0x7f0d01c9;

  public static final int item_course_detail_sub_movement = 0x7f0d01ca;

  public static final int item_course_detail_tools_prepare = 0x7f0d01cb;

  public static final int item_course_evaluation = 0x7f0d01cc;

  public static final int item_course_rank = 0x7f0d01cd;

  public static final int item_course_ranking = 0x7f0d01ce;

  public static final int item_course_ranking_dash = 0x7f0d01cf;

  public static final int item_course_ranking_other = 0x7f0d01d0;

  public static final int item_course_ranking_self = 0x7f0d01d1;

  public static final int item_course_summary_ranking_3_dash = 0x7f0d01d2;

  public static final int item_course_summary_ranking_3_other = 0x7f0d01d3;

  public static final int item_course_summary_ranking_3_self = 0x7f0d01d4;

  public static final int item_course_summary_ranking_dash = 0x7f0d01d5;

  public static final int item_course_summary_ranking_other = 0x7f0d01d6;

  public static final int item_course_summary_ranking_self = 0x7f0d01d7;

  public static final int item_course_summary_team_performance = 0x7f0d01d8;

  public static final int item_design_tab_color = 0x7f0d01d9;

  public static final int item_design_tab_font = 0x7f0d01da;

  public static final int item_design_tab_icon = 0x7f0d01db;

  public static final int item_dev_test_route = 0x7f0d01dc;

  public static final int item_device_gallery = 0x7f0d01dd;

  public static final int item_device_info = 0x7f0d01de;

  public static final int item_diamond_view = 0x7f0d01df;

  public static final int item_down_loading = 0x7f0d01e0;

  public static final int item_duet_dance = 0x7f0d01e1;

  public static final int item_duet_dance_divide = 0x7f0d01e2;

  public static final int item_duet_dance_hint = 0x7f0d01e3;

  public static final int item_dynamic_multi_graph = 0x7f0d01e4;

  public static final int item_early_quick_text = 0x7f0d01e5;

  public static final int item_family_devices = 0x7f0d01e6;

  public static final int item_family_train = 0x7f0d01e7;

  public static final int item_follow_fan_protect = 0x7f0d01e8;

  public static final int item_gallery_number = 0x7f0d01e9;

  public static final int item_gallery_number_large = 0x7f0d01ea;

  public static final int item_graph_record = 0x7f0d01eb;

  public static final int item_group_class_reservation_view = 0x7f0d01ec;

  public static final int item_group_class_started_view = 0x7f0d01ed;

  public static final int item_heart_rate_interval = 0x7f0d01ee;

  public static final int item_heart_rate_interval_info = 0x7f0d01ef;

  public static final int item_hls_download = 0x7f0d01f0;

  public static final int item_home_banner_view = 0x7f0d01f1;

  public static final int item_home_date_view = 0x7f0d01f2;

  public static final int item_home_diamond_view = 0x7f0d01f3;

  public static final int item_home_greeting_head_view = 0x7f0d01f4;

  public static final int item_home_group_class_view = 0x7f0d01f5;

  public static final int item_home_hot_aim = 0x7f0d01f6;

  public static final int item_home_immidiate_train_view = 0x7f0d01f7;

  public static final int item_home_latest_launch_view = 0x7f0d01f8;

  public static final int item_home_latest_project_view = 0x7f0d01f9;

  public static final int item_home_live_card_view = 0x7f0d01fa;

  public static final int item_home_live_class_view = 0x7f0d01fb;

  public static final int item_home_multiplayer_view = 0x7f0d01fc;

  public static final int item_home_practicing_view = 0x7f0d01fd;

  public static final int item_home_rank_course = 0x7f0d01fe;

  public static final int item_home_recommend_view = 0x7f0d01ff;

  public static final int item_home_tab_empty = 0x7f0d0200;

  public static final int item_home_tab_view = 0x7f0d0201;

  public static final int item_hrm_device = 0x7f0d0202;

  public static final int item_image_detail = 0x7f0d0203;

  public static final int item_image_detail_new = 0x7f0d0204;

  public static final int item_interaction_rank_title = 0x7f0d0205;

  public static final int item_level_card = 0x7f0d0206;

  public static final int item_live_barrage = 0x7f0d0207;

  public static final int item_live_course_list_item = 0x7f0d0208;

  public static final int item_live_room_user = 0x7f0d0209;

  public static final int item_magic_group_train_data = 0x7f0d020a;

  public static final int item_manage_down_loaded = 0x7f0d020b;

  public static final int item_manage_down_loading = 0x7f0d020c;

  public static final int item_member_child_account = 0x7f0d020d;

  public static final int item_message = 0x7f0d020e;

  public static final int item_notify_device = 0x7f0d020f;

  public static final int item_pay_layout = 0x7f0d0210;

  public static final int item_pay_method = 0x7f0d0211;

  public static final int item_permission_setting = 0x7f0d0212;

  public static final int item_personal_setting = 0x7f0d0213;

  public static final int item_plan_arrangement = 0x7f0d0214;

  public static final int item_plan_arrangement_course = 0x7f0d0215;

  public static final int item_plan_daily_data_view = 0x7f0d0216;

  public static final int item_plan_date_view = 0x7f0d0217;

  public static final int item_plan_detail_tools_prepare = 0x7f0d0218;

  public static final int item_plan_practiced = 0x7f0d0219;

  public static final int item_plan_practicing = 0x7f0d021a;

  public static final int item_plan_practicing_more = 0x7f0d021b;

  public static final int item_plan_practicing_result = 0x7f0d021c;

  public static final int item_plan_practicing_view = 0x7f0d021d;

  public static final int item_plan_processing_user = 0x7f0d021e;

  public static final int item_plan_progress = 0x7f0d021f;

  public static final int item_plan_schedule_course_view = 0x7f0d0220;

  public static final int item_plan_sentiment = 0x7f0d0221;

  public static final int item_player = 0x7f0d0222;

  public static final int item_playground_friend = 0x7f0d0223;

  public static final int item_playground_rank = 0x7f0d0224;

  public static final int item_playground_rob_mirror = 0x7f0d0225;

  public static final int item_practice_friend_dialog = 0x7f0d0226;

  public static final int item_practice_with_friend = 0x7f0d0227;

  public static final int item_practicing_course = 0x7f0d0228;

  public static final int item_practicing_course_single = 0x7f0d0229;

  public static final int item_practicing_player = 0x7f0d022a;

  public static final int item_preview_challenge_user = 0x7f0d022b;

  public static final int item_preview_live_user = 0x7f0d022c;

  public static final int item_processing_user = 0x7f0d022d;

  public static final int item_quick_barrage = 0x7f0d022e;

  public static final int item_rank_cell = 0x7f0d022f;

  public static final int item_rank_person_info = 0x7f0d0230;

  public static final int item_ranking_summary = 0x7f0d0231;

  public static final int item_ranking_summary_separate = 0x7f0d0232;

  public static final int item_rebounce_sticky_footer = 0x7f0d0233;

  public static final int item_recommend_pose = 0x7f0d0234;

  public static final int item_record_graph_tip = 0x7f0d0235;

  public static final int item_record_progress = 0x7f0d0236;

  public static final int item_rhythm_course_item = 0x7f0d0237;

  public static final int item_room_result_member = 0x7f0d0238;

  public static final int item_sales = 0x7f0d0239;

  public static final int item_scan_device_list = 0x7f0d023a;

  public static final int item_search_user = 0x7f0d023b;

  public static final int item_search_user_info = 0x7f0d023c;

  public static final int item_series_live_coach = 0x7f0d023d;

  public static final int item_series_live_course = 0x7f0d023e;

  public static final int item_series_live_history = 0x7f0d023f;

  public static final int item_setting_layout = 0x7f0d0240;

  public static final int item_statics_info = 0x7f0d0241;

  public static final int item_step_injury_view = 0x7f0d0242;

  public static final int item_step_table_grid_view = 0x7f0d0243;

  public static final int item_step_table_linear_view = 0x7f0d0244;

  public static final int item_style_message = 0x7f0d0245;

  public static final int item_system_notification = 0x7f0d0246;

  public static final int item_tab_course_performance = 0x7f0d0247;

  public static final int item_tab_layout_message = 0x7f0d0248;

  public static final int item_tab_layout_plan = 0x7f0d0249;

  public static final int item_tab_layout_plan_high = 0x7f0d024a;

  public static final int item_together_emoji_indicator = 0x7f0d024b;

  public static final int item_together_teamate_avatar = 0x7f0d024c;

  public static final int item_together_user_head = 0x7f0d024d;

  public static final int item_train_indicator = 0x7f0d024e;

  public static final int item_training_announcement_seg_progress = 0x7f0d024f;

  public static final int item_training_progress_segment = 0x7f0d0250;

  public static final int item_upvote_barrage = 0x7f0d0251;

  public static final int item_user_follow = 0x7f0d0252;

  public static final int item_user_option = 0x7f0d0253;

  public static final int item_view_switch = 0x7f0d0254;

  public static final int item_week_record = 0x7f0d0255;

  public static final int item_week_record_mini = 0x7f0d0256;

  public static final int item_wifi_info = 0x7f0d0257;

  /**
   * Offset 600 (0x258). This is the first value whose low sixteen bits reach 0x0258, right after
   * item_wifi_info at 0x257.
   */
  public static final int jpush_banner = 0x7f0d0258;

  public static final int jpush_full = 0x7f0d0259;

  public static final int jpush_interstitial = 0x7f0d025a;

  public static final int jpush_popwin_layout = 0x7f0d025b;

  public static final int jpush_webview_layout = 0x7f0d025c;

  public static final int label_course_tag = 0x7f0d025d;

  /**
   * Offset 606 (0x25e). The layout_ names span offsets 606 to 730 (0x25e to 0x2da), 125 values.
   */
  public static final int layout_ai_action_view = 0x7f0d025e;

  public static final int layout_ai_coach_chat_push = 0x7f0d025f;

  public static final int layout_ai_level_that_view = 0x7f0d0260;

  public static final int layout_app_brand_permission_detail = 0x7f0d0261;

  public static final int layout_app_permission_setting = 0x7f0d0262;

  public static final int layout_appraise_coach = 0x7f0d0263;

  public static final int layout_barrage_input_view = 0x7f0d0264;

  public static final int layout_basepickerview = 0x7f0d0265;

  public static final int layout_bottom_tipview = 0x7f0d0266;

  public static final int layout_choose_account = 0x7f0d0267;

  public static final int layout_circulation_appointment_view = 0x7f0d0268;

  public static final int layout_comment_input_view = 0x7f0d0269;

  public static final int layout_comment_view = 0x7f0d026a;

  public static final int layout_compatible_version_view = 0x7f0d026b;

  public static final int layout_control_guide_view = 0x7f0d026c;

  public static final int layout_controller_bottom_tab_view = 0x7f0d026d;

  public static final int layout_course_comment = 0x7f0d026e;

  public static final int layout_course_comment_tab = 0x7f0d026f;

  public static final int layout_course_dance_tab = 0x7f0d0270;

  public static final int layout_course_download = 0x7f0d0271;

  public static final int layout_course_live_barrage_view = 0x7f0d0272;

  public static final int layout_course_not_like = 0x7f0d0273;

  public static final int layout_course_not_suitable = 0x7f0d0274;

  public static final int layout_course_summary_ai_kong_fu_tab = 0x7f0d0275;

  public static final int layout_course_summary_challenge_friends = 0x7f0d0276;

  public static final int layout_course_summary_challenge_friends_item = 0x7f0d0277;

  public static final int layout_course_summary_comment = 0x7f0d0278;

  public static final int layout_course_summary_dance_head_view = 0x7f0d0279;

  public static final int layout_course_summary_dance_item = 0x7f0d027a;

  public static final int layout_course_summary_double_dance = 0x7f0d027b;

  public static final int layout_course_summary_dynamic_view = 0x7f0d027c;

  public static final int layout_course_summary_energy_value = 0x7f0d027d;

  public static final int layout_course_summary_evaluate = 0x7f0d027e;

  public static final int layout_course_summary_experience_head_view = 0x7f0d027f;

  public static final int layout_course_summary_explosive = 0x7f0d0280;

  public static final int layout_course_summary_general = 0x7f0d0281;

  /**
   * The single-letter suffixes a to f follow the unsuffixed name in alphabet order, so their
   * values rise by one each, from 0x282 to 0x287.
   */
  public static final int layout_course_summary_general_a = 0x7f0d0282;

  public static final int layout_course_summary_general_b = 0x7f0d0283;

  public static final int layout_course_summary_general_c = 0x7f0d0284;

  public static final int layout_course_summary_general_d = 0x7f0d0285;

  public static final int layout_course_summary_general_e = 0x7f0d0286;

  public static final int layout_course_summary_general_f = 0x7f0d0287;

  public static final int layout_course_summary_head_view = 0x7f0d0288;

  public static final int layout_course_summary_heart_rate = 0x7f0d0289;

  public static final int layout_course_summary_intensity = 0x7f0d028a;

  public static final int layout_course_summary_live_head_view = 0x7f0d028b;

  public static final int layout_course_summary_medal = 0x7f0d028c;

  public static final int layout_course_summary_photo_download = 0x7f0d028d;

  public static final int layout_course_summary_plan = 0x7f0d028e;

  public static final int layout_course_summary_playground_head = 0x7f0d028f;

  public static final int layout_course_summary_pub_info = 0x7f0d0290;

  public static final int layout_course_summary_rank_recommend = 0x7f0d0291;

  public static final int layout_course_summary_rank_recommend_item = 0x7f0d0292;

  public static final int layout_course_summary_related_course = 0x7f0d0293;

  public static final int layout_course_summary_related_project = 0x7f0d0294;

  public static final int layout_course_summary_screen_record = 0x7f0d0295;

  public static final int layout_course_summary_tab = 0x7f0d0296;

  public static final int layout_course_summary_tab_ai_score = 0x7f0d0297;

  public static final int layout_course_summary_tab_dance = 0x7f0d0298;

  public static final int layout_course_summary_tab_normal = 0x7f0d0299;

  public static final int layout_course_summary_tab_ranking = 0x7f0d029a;

  public static final int layout_course_summary_tab_verse = 0x7f0d029b;

  public static final int layout_course_summary_team_performance = 0x7f0d029c;

  public static final int layout_default_item_skeleton = 0x7f0d029d;

  public static final int layout_dialog_h5 = 0x7f0d029e;

  public static final int layout_download = 0x7f0d029f;

  public static final int layout_early_edit = 0x7f0d02a0;

  public static final int layout_early_edit_coach = 0x7f0d02a1;

  public static final int layout_evaluation_feedback = 0x7f0d02a2;

  public static final int layout_explosive_content_describe = 0x7f0d02a3;

  public static final int layout_floating_sales = 0x7f0d02a4;

  public static final int layout_floating_window = 0x7f0d02a5;

  public static final int layout_footer_view = 0x7f0d02a6;

  public static final int layout_function_entry_view = 0x7f0d02a7;

  public static final int layout_heart = 0x7f0d02a8;

  public static final int layout_live_barrage_view = 0x7f0d02a9;

  public static final int layout_live_interaction_view = 0x7f0d02aa;

  public static final int layout_lottie_intensity_view = 0x7f0d02ab;

  public static final int layout_matching_adviser = 0x7f0d02ac;

  public static final int layout_member_overdue_view = 0x7f0d02ad;

  public static final int layout_member_zero_dollars_to_buy_view = 0x7f0d02ae;

  public static final int layout_new_assess_course_a = 0x7f0d02af;

  public static final int layout_new_assess_course_b = 0x7f0d02b0;

  public static final int layout_new_course_detail_challenge_friend = 0x7f0d02b1;

  public static final int layout_permission_other = 0x7f0d02b2;

  public static final int layout_permission_setting = 0x7f0d02b3;

  public static final int layout_plan_completed_status = 0x7f0d02b4;

  public static final int layout_playground_friend_view = 0x7f0d02b5;

  public static final int layout_playground_hint_display = 0x7f0d02b6;

  public static final int layout_playground_rank_view = 0x7f0d02b7;

  public static final int layout_playground_rob_mirror_view = 0x7f0d02b8;

  public static final int layout_popu_seed = 0x7f0d02b9;

  /**
   * "popu_wifi_list" sorts before "popup_root" because '_' sorts below 'p' at the fifth character
   * of the suffix.
   */
  public static final int layout_popu_wifi_list = 0x7f0d02ba;

  public static final int layout_popup_root = 0x7f0d02bb;

  public static final int layout_practice_with_friend_view = 0x7f0d02bc;

  public static final int layout_push_class_view = 0x7f0d02bd;

  public static final int layout_quick_barrage_view = 0x7f0d02be;

  public static final int layout_room_result_energy = 0x7f0d02bf;

  public static final int layout_room_result_head = 0x7f0d02c0;

  public static final int layout_room_result_members = 0x7f0d02c1;

  public static final int layout_room_result_official_head = 0x7f0d02c2;

  public static final int layout_room_result_tab = 0x7f0d02c3;

  public static final int layout_room_tab_course_performance = 0x7f0d02c4;

  public static final int layout_room_tab_overall_performance = 0x7f0d02c5;

  public static final int layout_ruler_view = 0x7f0d02c6;

  public static final int layout_screen_record_guide_view = 0x7f0d02c7;

  public static final int layout_search_user = 0x7f0d02c8;

  public static final int layout_search_user_empty = 0x7f0d02c9;

  public static final int layout_section_group_view = 0x7f0d02ca;

  public static final int layout_seekbar_view = 0x7f0d02cb;

  public static final int layout_sensor_exception_dialog = 0x7f0d02cc;

  public static final int layout_series_guide_view = 0x7f0d02cd;

  public static final int layout_share_view = 0x7f0d02ce;

  public static final int layout_shimmer = 0x7f0d02cf;

  public static final int layout_show_adviser = 0x7f0d02d0;

  public static final int layout_show_training_result = 0x7f0d02d1;

  public static final int layout_splash_view = 0x7f0d02d2;

  public static final int layout_step_body_fat = 0x7f0d02d3;

  public static final int layout_step_body_fat_empty = 0x7f0d02d4;

  public static final int layout_step_body_normal = 0x7f0d02d5;

  public static final int layout_summary_comment_item = 0x7f0d02d6;

  public static final int layout_taurus_popup = 0x7f0d02d7;

  public static final int layout_taurus_share_view = 0x7f0d02d8;

  public static final int layout_title_header = 0x7f0d02d9;

  public static final int layout_video_controller = 0x7f0d02da;

  public static final int leo_view_training_complete_ai_splash = 0x7f0d02db;

  public static final int leo_view_training_complete_normal_splash = 0x7f0d02dc;

  public static final int list_item_launcher = 0x7f0d02dd;

  /**
   * Offset 734 (0x2de). m3_ sorts before main_ because the digit '3' (0x33) sorts below 'a'
   * (0x61).
   */
  public static final int m3_alert_dialog = 0x7f0d02de;

  public static final int m3_alert_dialog_actions = 0x7f0d02df;

  public static final int m3_alert_dialog_title = 0x7f0d02e0;

  public static final int m3_auto_complete_simple_item = 0x7f0d02e1;

  public static final int m3_side_sheet_dialog = 0x7f0d02e2;

  /**
   * Offset 739 (0x2e3). The main_ names take 0x2e3 to 0x2f9.
   */
  public static final int main_activity_live_course = 0x7f0d02e3;

  public static final int main_activity_reserve_course = 0x7f0d02e4;

  public static final int main_fragment_live_course_list = 0x7f0d02e5;

  public static final int main_home_card_title_view = 0x7f0d02e6;

  public static final int main_home_immediate_start_button_view = 0x7f0d02e7;

  public static final int main_home_immediate_train_card_view = 0x7f0d02e8;

  public static final int main_home_skeleton_diagram = 0x7f0d02e9;

  public static final int main_home_title_view = 0x7f0d02ea;

  public static final int main_immediate_train_guide_view = 0x7f0d02eb;

  public static final int main_latest_launch_card_challenge_view = 0x7f0d02ec;

  public static final int main_latest_launch_card_view = 0x7f0d02ed;

  public static final int main_latest_project_card_view = 0x7f0d02ee;

  public static final int main_live_booking_course_view = 0x7f0d02ef;

  public static final int main_live_booking_course_view_old = 0x7f0d02f0;

  public static final int main_live_card_time_view = 0x7f0d02f1;

  public static final int main_live_course_list_item = 0x7f0d02f2;

  public static final int main_live_date_item_view = 0x7f0d02f3;

  public static final int main_living_card_time_view = 0x7f0d02f4;

  public static final int main_official_tab_view = 0x7f0d02f5;

  public static final int main_rank_course_card_view = 0x7f0d02f6;

  public static final int main_rank_course_detail_card_view = 0x7f0d02f7;

  public static final int main_recommended_course_card_view = 0x7f0d02f8;

  public static final int main_view_dynamic_info = 0x7f0d02f9;

  /**
   * Offset 762 (0x2fa). The material_ names take 0x2fa to 0x307.
   */
  public static final int material_chip_input_combo = 0x7f0d02fa;

  public static final int material_clock_display = 0x7f0d02fb;

  public static final int material_clock_display_divider = 0x7f0d02fc;

  public static final int material_clock_period_toggle = 0x7f0d02fd;

  public static final int material_clock_period_toggle_land = 0x7f0d02fe;

  public static final int material_clockface_textview = 0x7f0d02ff;

  public static final int material_clockface_view = 0x7f0d0300;

  public static final int material_radial_view_group = 0x7f0d0301;

  public static final int material_textinput_timepicker = 0x7f0d0302;

  public static final int material_time_chip = 0x7f0d0303;

  public static final int material_time_input = 0x7f0d0304;

  public static final int material_timepicker = 0x7f0d0305;

  public static final int material_timepicker_dialog = 0x7f0d0306;

  public static final int material_timepicker_textinput_display = 0x7f0d0307;

  /**
   * Offset 776 (0x308). mobile_ falls between material_ and mtrl_ because 'o' sorts after 'a' and
   * before 't'.
   */
  public static final int mobile_view_magic_group_body = 0x7f0d0308;

  public static final int mobile_view_magic_group_body_layout = 0x7f0d0309;

  public static final int mobile_view_magic_rank_body = 0x7f0d030a;

  public static final int mobile_view_magic_ranking = 0x7f0d030b;

  public static final int mobile_view_magic_stage_rank_item = 0x7f0d030c;

  public static final int mobile_view_magic_stage_ranking = 0x7f0d030d;

  /**
   * Offset 782 (0x30e). The mtrl_ names span 0x30e to 0x32d, 32 values.
   */
  public static final int mtrl_alert_dialog = 0x7f0d030e;

  public static final int mtrl_alert_dialog_actions = 0x7f0d030f;

  public static final int mtrl_alert_dialog_title = 0x7f0d0310;

  public static final int mtrl_alert_select_dialog_item = 0x7f0d0311;

  public static final int mtrl_alert_select_dialog_multichoice = 0x7f0d0312;

  public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0d0313;

  public static final int mtrl_auto_complete_simple_item = 0x7f0d0314;

  public static final int mtrl_calendar_day = 0x7f0d0315;

  public static final int mtrl_calendar_day_of_week = 0x7f0d0316;

  public static final int mtrl_calendar_days_of_week = 0x7f0d0317;

  public static final int mtrl_calendar_horizontal = 0x7f0d0318;

  public static final int mtrl_calendar_month = 0x7f0d0319;

  public static final int mtrl_calendar_month_labeled = 0x7f0d031a;

  public static final int mtrl_calendar_month_navigation = 0x7f0d031b;

  public static final int mtrl_calendar_months = 0x7f0d031c;

  public static final int mtrl_calendar_vertical = 0x7f0d031d;

  public static final int mtrl_calendar_year = 0x7f0d031e;

  public static final int mtrl_layout_snackbar = 0x7f0d031f;

  public static final int mtrl_layout_snackbar_include = 0x7f0d0320;

  public static final int mtrl_navigation_rail_item = 0x7f0d0321;

  public static final int mtrl_picker_actions = 0x7f0d0322;

  public static final int mtrl_picker_dialog = 0x7f0d0323;

  public static final int mtrl_picker_fullscreen = 0x7f0d0324;

  public static final int mtrl_picker_header_dialog = 0x7f0d0325;

  public static final int mtrl_picker_header_fullscreen = 0x7f0d0326;

  public static final int mtrl_picker_header_selection_text = 0x7f0d0327;

  public static final int mtrl_picker_header_title_text = 0x7f0d0328;

  public static final int mtrl_picker_header_toggle = 0x7f0d0329;

  public static final int mtrl_picker_text_input_date = 0x7f0d032a;

  public static final int mtrl_picker_text_input_date_range = 0x7f0d032b;

  public static final int mtrl_search_bar = 0x7f0d032c;

  public static final int mtrl_search_view = 0x7f0d032d;

  /**
   * Offset 814 (0x32e). The notification_ names span 0x32e to 0x33c, fifteen values.
   */
  public static final int notification_action = 0x7f0d032e;

  public static final int notification_action_tombstone = 0x7f0d032f;

  public static final int notification_media_action = 0x7f0d0330;

  public static final int notification_media_cancel_action = 0x7f0d0331;

  public static final int notification_template_big_media = 0x7f0d0332;

  public static final int notification_template_big_media_custom = 0x7f0d0333;

  public static final int notification_template_big_media_narrow = 0x7f0d0334;

  public static final int notification_template_big_media_narrow_custom = 0x7f0d0335;

  public static final int notification_template_custom_big = 0x7f0d0336;

  public static final int notification_template_icon_group = 0x7f0d0337;

  public static final int notification_template_lines_media = 0x7f0d0338;

  public static final int notification_template_media = 0x7f0d0339;

  public static final int notification_template_media_custom = 0x7f0d033a;

  public static final int notification_template_part_chronometer = 0x7f0d033b;

  public static final int notification_template_part_time = 0x7f0d033c;

  /**
   * Offset 829 (0x33d). The "_no_scroll" variant sorts after its base name and takes the next
   * value, 0x33e.
   */
  public static final int pager_navigator_layout = 0x7f0d033d;

  public static final int pager_navigator_layout_no_scroll = 0x7f0d033e;

  public static final int permission_activity_layout = 0x7f0d033f;

  public static final int permission_tip_layout = 0x7f0d0340;

  public static final int pickerview_options = 0x7f0d0341;

  public static final int pickerview_time = 0x7f0d0342;

  /**
   * Offset 835 (0x343). The plan_ names take 0x343 to 0x357.
   */
  public static final int plan_activity_detail = 0x7f0d0343;

  public static final int plan_activity_detail_joined = 0x7f0d0344;

  public static final int plan_activity_high_quality = 0x7f0d0345;

  public static final int plan_custom_detail_card = 0x7f0d0346;

  public static final int plan_custom_detail_circle = 0x7f0d0347;

  public static final int plan_custom_detail_day_item = 0x7f0d0348;

  public static final int plan_custom_detail_grid_week = 0x7f0d0349;

  public static final int plan_custom_detail_week_item = 0x7f0d034a;

  public static final int plan_detail_completed_card = 0x7f0d034b;

  public static final int plan_detail_course_item = 0x7f0d034c;

  public static final int plan_detail_day_item = 0x7f0d034d;

  public static final int plan_detail_skeleton = 0x7f0d034e;

  public static final int plan_detail_tab_layout = 0x7f0d034f;

  public static final int plan_flow_tab = 0x7f0d0350;

  public static final int plan_high_quality_item_card = 0x7f0d0351;

  public static final int plan_list_skeleton = 0x7f0d0352;

  public static final int plan_mine_compeleted_divider_item = 0x7f0d0353;

  public static final int plan_mine_item_card = 0x7f0d0354;

  public static final int plan_mine_none_handing_item = 0x7f0d0355;

  public static final int plan_mine_progressing_item = 0x7f0d0356;

  public static final int plan_self_build_item = 0x7f0d0357;

  /**
   * The pop_, popu_ and popup_ names order by their first differing character: "pop_" < "popu_" <
   * "popup" because '_' sorts below 'u' and below 'p'. "power" then follows because 'u' < 'w'.
   */
  public static final int pop_bpk_window_member_tip = 0x7f0d0358;

  public static final int pop_window_sub_member_expired_tip = 0x7f0d0359;

  public static final int popu_choice = 0x7f0d035a;

  public static final int popup_tool_tips = 0x7f0d035b;

  public static final int popup_window_tips = 0x7f0d035c;

  public static final int power_line_view = 0x7f0d035d;

  public static final int realtime_rank_me = 0x7f0d035e;

  public static final int select_dialog_item_material = 0x7f0d035f;

  public static final int select_dialog_multichoice_material = 0x7f0d0360;

  public static final int select_dialog_singlechoice_material = 0x7f0d0361;

  public static final int skeleton_appointment_detail = 0x7f0d0362;

  public static final int skeleton_bg_white_loading = 0x7f0d0363;

  public static final int skeleton_course_detail = 0x7f0d0364;

  public static final int skeleton_diary_detail = 0x7f0d0365;

  public static final int skeleton_dynamic_detail = 0x7f0d0366;

  public static final int skeleton_practicing_detail = 0x7f0d0367;

  /**
   * Offset 872 (0x368). The skin_ names take seven values, 0x368 to 0x36e.
   */
  public static final int skin_alert_dialog = 0x7f0d0368;

  public static final int skin_alert_dialog_button_bar = 0x7f0d0369;

  public static final int skin_alert_dialog_title = 0x7f0d036a;

  public static final int skin_select_dialog = 0x7f0d036b;

  public static final int skin_select_dialog_item = 0x7f0d036c;

  public static final int skin_select_dialog_multichoice = 0x7f0d036d;

  public static final int skin_select_dialog_singlechoice = 0x7f0d036e;

  /**
   * Offset 879 (0x36f).
   */
  public static final int srl_classics_footer = 0x7f0d036f;

  public static final int srl_classics_header = 0x7f0d0370;

  public static final int stadium_segment_info = 0x7f0d0371;

  public static final int support_simple_spinner_dropdown_item = 0x7f0d0372;

  public static final int test_suspension_container = 0x7f0d0373;

  public static final int text_alter_quality = 0x7f0d0374;

  public static final int track_selection_dialog = 0x7f0d0375;

  public static final int train_onlookers_view = 0x7f0d0376;

  /**
   * Offset 887 (0x377). v_ names come before view_ names because '_' sorts below 'i' in the second
   * character.
   */
  public static final int v_calendar_notify_picker = 0x7f0d0377;

  public static final int v_course_offline = 0x7f0d0378;

  public static final int v_start_end_time_picker = 0x7f0d0379;

  /**
   * Offset 890 (0x37a). The view_ names span offsets 890 to 1159 (0x37a to 0x487), 270 values, the
   * largest block in the table.
   */
  public static final int view_accompany = 0x7f0d037a;

  public static final int view_achievement_hands_up = 0x7f0d037b;

  public static final int view_activity_bar_pro = 0x7f0d037c;

  public static final int view_activity_bar_pro_v2 = 0x7f0d037d;

  public static final int view_ai = 0x7f0d037e;

  public static final int view_ai_week_item_card = 0x7f0d037f;

  public static final int view_appraise = 0x7f0d0380;

  public static final int view_async_multiplayer_pk_pre = 0x7f0d0381;

  public static final int view_async_multiplayer_pk_rank_item = 0x7f0d0382;

  public static final int view_async_multiplayer_pk_rank_me = 0x7f0d0383;

  public static final int view_async_multiplayer_pk_rank_other_users = 0x7f0d0384;

  public static final int view_async_multiplayer_pk_ranking_component = 0x7f0d0385;

  public static final int view_async_pk = 0x7f0d0386;

  public static final int view_async_pk_pre = 0x7f0d0387;

  public static final int view_avatar_thumb_progress_bar = 0x7f0d0388;

  public static final int view_barrage_item_heart = 0x7f0d0389;

  public static final int view_barrage_item_medal = 0x7f0d038a;

  public static final int view_barrage_item_new_guy = 0x7f0d038b;

  public static final int view_barrage_item_old_friend = 0x7f0d038c;

  public static final int view_barrage_item_system_activity = 0x7f0d038d;

  public static final int view_barrage_item_system_common = 0x7f0d038e;

  public static final int view_barrage_item_ti_shi = 0x7f0d038f;

  public static final int view_barrage_item_upvote = 0x7f0d0390;

  public static final int view_barrage_screen = 0x7f0d0391;

  public static final int view_barrage_together = 0x7f0d0392;

  public static final int view_body_barrage_pop_up = 0x7f0d0393;

  public static final int view_body_barrage_wake_up = 0x7f0d0394;

  public static final int view_body_score = 0x7f0d0395;

  public static final int view_bottom_rank = 0x7f0d0396;

  public static final int view_bounce_and_shock_wave = 0x7f0d0397;

  public static final int view_boxing_action_combine = 0x7f0d0398;

  public static final int view_boxing_action_item = 0x7f0d0399;

  public static final int view_boxing_egg_shell = 0x7f0d039a;

  public static final int view_boxing_key_frame_view = 0x7f0d039b;

  public static final int view_boxing_strong_feedback = 0x7f0d039c;

  public static final int view_boxing_tip = 0x7f0d039d;

  public static final int view_boxing_weak_feedback = 0x7f0d039e;

  public static final int view_brightness_control = 0x7f0d039f;

  public static final int view_challenge = 0x7f0d03a0;

  public static final int view_challenge_ai_feedback_window = 0x7f0d03a1;

  public static final int view_challenge_player_list = 0x7f0d03a2;

  public static final int view_challenge_prepare = 0x7f0d03a3;

  public static final int view_challenge_preview = 0x7f0d03a4;

  public static final int view_challenge_ranking = 0x7f0d03a5;

  public static final int view_combination_score_wrapper = 0x7f0d03a6;

  public static final int view_combination_training_rest_prepare = 0x7f0d03a7;

  public static final int view_complete_back = 0x7f0d03a8;

  public static final int view_complete_card = 0x7f0d03a9;

  public static final int view_complete_card_ai = 0x7f0d03aa;

  public static final int view_complete_plan_guide = 0x7f0d03ab;

  public static final int view_continuous_complete = 0x7f0d03ac;

  public static final int view_continuous_complete_end = 0x7f0d03ad;

  public static final int view_continuous_complete_hand_up = 0x7f0d03ae;

  public static final int view_continuous_complete_rank = 0x7f0d03af;

  public static final int view_continuous_complete_rank_item = 0x7f0d03b0;

  public static final int view_continuous_complete_select = 0x7f0d03b1;

  public static final int view_continuous_complete_splash = 0x7f0d03b2;

  public static final int view_continuous_complete_total_result = 0x7f0d03b3;

  public static final int view_continuous_countdown = 0x7f0d03b4;

  public static final int view_continuous_course_rank_item = 0x7f0d03b5;

  public static final int view_continuous_rank = 0x7f0d03b6;

  public static final int view_continuous_reserve = 0x7f0d03b7;

  public static final int view_continuous_round_summary = 0x7f0d03b8;

  public static final int view_couple_dance_key_frame = 0x7f0d03b9;

  public static final int view_custom_playback_control = 0x7f0d03ba;

  public static final int view_debug = 0x7f0d03bb;

  public static final int view_dialog_loading = 0x7f0d03bc;

  public static final int view_encouragement = 0x7f0d03bd;

  public static final int view_enter_learning = 0x7f0d03be;

  public static final int view_equipment_v2 = 0x7f0d03bf;

  public static final int view_friend_card = 0x7f0d03c0;

  public static final int view_game_preview = 0x7f0d03c1;

  public static final int view_hand_up = 0x7f0d03c2;

  /**
   * "hand_up2" sorts after "hand_up", and both sort before "hands_up_pop" because '_' (0x5F) sorts
   * below 's' (0x73).
   */
  public static final int view_hand_up2 = 0x7f0d03c3;

  public static final int view_hands_up_pop = 0x7f0d03c4;

  public static final int view_health_measure_complete = 0x7f0d03c5;

  public static final int view_heart_rate_chart = 0x7f0d03c6;

  public static final int view_heart_rate_seek = 0x7f0d03c7;

  public static final int view_heartrate_progress_view = 0x7f0d03c8;

  public static final int view_key_frame = 0x7f0d03c9;

  public static final int view_key_frame_kungfu = 0x7f0d03ca;

  public static final int view_key_frame_light = 0x7f0d03cb;

  public static final int view_launcher_bottom_indicator_line = 0x7f0d03cc;

  public static final int view_launcher_bottom_navigation = 0x7f0d03cd;

  public static final int view_launcher_multi_user_head = 0x7f0d03ce;

  public static final int view_launcher_multi_user_head_2 = 0x7f0d03cf;

  public static final int view_learning = 0x7f0d03d0;

  public static final int view_live_barrage_screen = 0x7f0d03d1;

  public static final int view_live_course_info = 0x7f0d03d2;

  public static final int view_live_qa = 0x7f0d03d3;

  public static final int view_live_qa_statics = 0x7f0d03d4;

  public static final int view_live_question_detail = 0x7f0d03d5;

  public static final int view_live_question_option = 0x7f0d03d6;

  public static final int view_live_room = 0x7f0d03d7;

  public static final int view_live_room_cue = 0x7f0d03d8;

  public static final int view_live_training_in_course_schedule = 0x7f0d03d9;

  public static final int view_loading = 0x7f0d03da;

  public static final int view_magic_group_photo = 0x7f0d03db;

  public static final int view_magic_group_photo_list = 0x7f0d03dc;

  public static final int view_magic_group_photo_mobile = 0x7f0d03dd;

  public static final int view_marker = 0x7f0d03de;

  public static final int view_marker2 = 0x7f0d03df;

  public static final int view_medal_hands_up = 0x7f0d03e0;

  public static final int view_medal_icon = 0x7f0d03e1;

  public static final int view_movement_training_complete = 0x7f0d03e2;

  public static final int view_multi_bit_rate = 0x7f0d03e3;

  public static final int view_network_check = 0x7f0d03e4;

  public static final int view_network_detector = 0x7f0d03e5;

  public static final int view_network_not_reachable = 0x7f0d03e6;

  public static final int view_network_not_reachable_when_training = 0x7f0d03e7;

  public static final int view_no_network_when_not_training = 0x7f0d03e8;

  public static final int view_no_network_when_training = 0x7f0d03e9;

  public static final int view_onboarding = 0x7f0d03ea;

  public static final int view_onboarding_complete = 0x7f0d03eb;

  public static final int view_onboarding_doing = 0x7f0d03ec;

  public static final int view_onboarding_indicator = 0x7f0d03ed;

  public static final int view_part_calorie_and_heartrate = 0x7f0d03ee;

  public static final int view_player_view_2 = 0x7f0d03ef;

  public static final int view_position_check = 0x7f0d03f0;

  public static final int view_power_chat = 0x7f0d03f1;

  /**
   * "power_line" precedes "power_line_v2" because a prefix sorts first. The suffixed variant is
   * therefore always one higher, here 0x3f2 then 0x3f3.
   */
  public static final int view_power_line = 0x7f0d03f2;

  public static final int view_power_line_v2 = 0x7f0d03f3;

  public static final int view_preview_challenge_users = 0x7f0d03f4;

  public static final int view_preview_live_status = 0x7f0d03f5;

  public static final int view_preview_live_users = 0x7f0d03f6;

  public static final int view_preview_young_story = 0x7f0d03f7;

  public static final int view_rank_item = 0x7f0d03f8;

  public static final int view_rank_other_users = 0x7f0d03f9;

  public static final int view_ranking_list_component = 0x7f0d03fa;

  public static final int view_ranking_summary = 0x7f0d03fb;

  public static final int view_realtime_calories_component = 0x7f0d03fc;

  public static final int view_realtime_calories_component_v2 = 0x7f0d03fd;

  public static final int view_realtime_heartrate_component = 0x7f0d03fe;

  public static final int view_realtime_heartrate_component_v2 = 0x7f0d03ff;

  public static final int view_realtime_heartrate_component_v3 = 0x7f0d0400;

  public static final int view_realtime_ranking_component = 0x7f0d0401;

  public static final int view_recommend = 0x7f0d0402;

  public static final int view_red_envelopes = 0x7f0d0403;

  public static final int view_room_complete = 0x7f0d0404;

  public static final int view_room_complete_all = 0x7f0d0405;

  public static final int view_room_complete_today = 0x7f0d0406;

  public static final int view_room_rank_item = 0x7f0d0407;

  public static final int view_scene = 0x7f0d0408;

  public static final int view_score_bar = 0x7f0d0409;

  public static final int view_score_summary_bar = 0x7f0d040a;

  public static final int view_screen_record_tip_ended = 0x7f0d040b;

  public static final int view_screen_record_tip_recording = 0x7f0d040c;

  public static final int view_screen_record_tip_waiting = 0x7f0d040d;

  public static final int view_screen_saver = 0x7f0d040e;

  public static final int view_section_summary = 0x7f0d040f;

  public static final int view_serialized_prepare = 0x7f0d0410;

  public static final int view_serialized_round_complete = 0x7f0d0411;

  public static final int view_sport_risk = 0x7f0d0412;

  public static final int view_stadium_avatar_wave = 0x7f0d0413;

  public static final int view_stadium_bg_light = 0x7f0d0414;

  public static final int view_stadium_body = 0x7f0d0415;

  public static final int view_stadium_body_layout = 0x7f0d0416;

  public static final int view_stadium_like = 0x7f0d0417;

  public static final int view_stadium_loudspeaker = 0x7f0d0418;

  public static final int view_stage = 0x7f0d0419;

  public static final int view_stage_user = 0x7f0d041a;

  public static final int view_stand_by_video_play_view = 0x7f0d041b;

  public static final int view_stats_for_nerds = 0x7f0d041c;

  public static final int view_status_bar = 0x7f0d041d;

  public static final int view_summary_icon = 0x7f0d041e;

  public static final int view_system_error = 0x7f0d041f;

  public static final int view_test_playback_control = 0x7f0d0420;

  public static final int view_text_popupwindow = 0x7f0d0421;

  public static final int view_time_and_calories_component = 0x7f0d0422;

  public static final int view_toast_black_strong = 0x7f0d0423;

  public static final int view_toast_black_weak = 0x7f0d0424;

  public static final int view_toast_outline = 0x7f0d0425;

  public static final int view_toast_white_strong = 0x7f0d0426;

  public static final int view_toast_white_weak = 0x7f0d0427;

  public static final int view_together_body = 0x7f0d0428;

  public static final int view_together_body_layout = 0x7f0d0429;

  public static final int view_together_emoji_indicator = 0x7f0d042a;

  public static final int view_together_group_photo = 0x7f0d042b;

  public static final int view_together_group_photo_body = 0x7f0d042c;

  public static final int view_together_group_photo_phone = 0x7f0d042d;

  public static final int view_together_player = 0x7f0d042e;

  public static final int view_together_prepare = 0x7f0d042f;

  public static final int view_together_ranking = 0x7f0d0430;

  public static final int view_together_round_normal = 0x7f0d0431;

  public static final int view_together_round_ranking = 0x7f0d0432;

  public static final int view_together_top_multi_user_head = 0x7f0d0433;

  public static final int view_together_training_barrage_item = 0x7f0d0434;

  public static final int view_together_training_complete = 0x7f0d0435;

  public static final int view_together_training_complete_ai_gesture = 0x7f0d0436;

  public static final int view_together_user = 0x7f0d0437;

  public static final int view_train_intensity_view = 0x7f0d0438;

  public static final int view_train_ring_count_down = 0x7f0d0439;

  /**
   * Offset 1082 (0x43a). The view_training names run from here up to 0x47d.
   */
  public static final int view_training = 0x7f0d043a;

  public static final int view_training_ai_feedback_window = 0x7f0d043b;

  public static final int view_training_bottom_controller = 0x7f0d043c;

  public static final int view_training_combination = 0x7f0d043d;

  public static final int view_training_common_preview = 0x7f0d043e;

  public static final int view_training_complete = 0x7f0d043f;

  public static final int view_training_complete_activity = 0x7f0d0440;

  public static final int view_training_complete_ai_splash = 0x7f0d0441;

  public static final int view_training_complete_bottom = 0x7f0d0442;

  public static final int view_training_complete_countdown = 0x7f0d0443;

  public static final int view_training_complete_experience = 0x7f0d0444;

  public static final int view_training_complete_heart_rate = 0x7f0d0445;

  public static final int view_training_complete_heart_view = 0x7f0d0446;

  public static final int view_training_complete_improve_info = 0x7f0d0447;

  public static final int view_training_complete_info = 0x7f0d0448;

  public static final int view_training_complete_level = 0x7f0d0449;

  public static final int view_training_complete_loading = 0x7f0d044a;

  public static final int view_training_complete_medal_info = 0x7f0d044b;

  public static final int view_training_complete_my_rank = 0x7f0d044c;

  public static final int view_training_complete_normal = 0x7f0d044d;

  public static final int view_training_complete_normal_splash = 0x7f0d044e;

  public static final int view_training_complete_plan = 0x7f0d044f;

  public static final int view_training_complete_plan_summary = 0x7f0d0450;

  public static final int view_training_complete_result = 0x7f0d0451;

  public static final int view_training_complete_room_splash = 0x7f0d0452;

  public static final int view_training_complete_weekly = 0x7f0d0453;

  public static final int view_training_component_score = 0x7f0d0454;

  public static final int view_training_continuous = 0x7f0d0455;

  public static final int view_training_countdown = 0x7f0d0456;

  public static final int view_training_countdown_course = 0x7f0d0457;

  public static final int view_training_countdown_course_v2 = 0x7f0d0458;

  public static final int view_training_couple_dance_head = 0x7f0d0459;

  public static final int view_training_couple_dance_prepare = 0x7f0d045a;

  public static final int view_training_course_body_part_info = 0x7f0d045b;

  public static final int view_training_course_body_part_item = 0x7f0d045c;

  public static final int view_training_course_equipment_info = 0x7f0d045d;

  public static final int view_training_course_equipment_item = 0x7f0d045e;

  public static final int view_training_course_info = 0x7f0d045f;

  public static final int view_training_course_plan_info = 0x7f0d0460;

  public static final int view_training_course_preview = 0x7f0d0461;

  public static final int view_training_course_tag_item = 0x7f0d0462;

  public static final int view_training_course_top_info = 0x7f0d0463;

  public static final int view_training_doing = 0x7f0d0464;

  public static final int view_training_doing_combination = 0x7f0d0465;

  public static final int view_training_doing_fibo = 0x7f0d0466;

  public static final int view_training_doing_movement = 0x7f0d0467;

  public static final int view_training_evaluate = 0x7f0d0468;

  public static final int view_training_fibo = 0x7f0d0469;

  public static final int view_training_ip_subscribe = 0x7f0d046a;

  public static final int view_training_left_time = 0x7f0d046b;

  public static final int view_training_live_preview = 0x7f0d046c;

  public static final int view_training_movement = 0x7f0d046d;

  public static final int view_training_pause = 0x7f0d046e;

  public static final int view_training_preview = 0x7f0d046f;

  public static final int view_training_score_wrapper = 0x7f0d0470;

  public static final int view_training_segment_info_v2 = 0x7f0d0471;

  public static final int view_training_serialized = 0x7f0d0472;

  public static final int view_training_small_controller = 0x7f0d0473;

  public static final int view_training_sub_section_limit_count = 0x7f0d0474;

  public static final int view_training_sub_section_pace = 0x7f0d0475;

  public static final int view_training_together = 0x7f0d0476;

  public static final int view_training_together_be_owner = 0x7f0d0477;

  public static final int view_training_together_prepare = 0x7f0d0478;

  public static final int view_training_together_top_course = 0x7f0d0479;

  public static final int view_training_user_data = 0x7f0d047a;

  public static final int view_training_weekly_clock = 0x7f0d047b;

  public static final int view_training_weekly_clock_mini = 0x7f0d047c;

  public static final int view_training_young_story = 0x7f0d047d;

  public static final int view_upgrade = 0x7f0d047e;

  public static final int view_video_loading = 0x7f0d047f;

  public static final int view_video_loading_4_training_little_window = 0x7f0d0480;

  public static final int view_video_quality_toast = 0x7f0d0481;

  public static final int view_vote_count = 0x7f0d0482;

  public static final int view_web_loader = 0x7f0d0483;

  public static final int view_yoga_ball = 0x7f0d0484;

  public static final int view_young_story_hand_up = 0x7f0d0485;

  public static final int view_young_story_round_choice = 0x7f0d0486;

  public static final int view_young_story_round_confirm = 0x7f0d0487;

  /**
   * Offset 1160 (0x488). Only five names remain after this one's block starts, ending at 0x48c.
   */
  public static final int widget_course_ranking = 0x7f0d0488;

  public static final int widget_course_ranking_2 = 0x7f0d0489;

  public static final int window_course_tag_tips = 0x7f0d048a;

  public static final int window_pk_tips = 0x7f0d048b;

  /**
   * Last field, offset 1164 (0x48c): with offsets 0 to 1164 all used, the table has 1165 entries.
   * Every value stays below 0x7fffffff, so all of them are positive ints.
   */
  public static final int window_quick_back = 0x7f0d048c;

  /**
   * A private, empty constructor blocks construction from outside the class. Since no code here
   * calls it, no instance is ever created and the fields are reached only through the class name.
   */
  private R$layout() {}
}
