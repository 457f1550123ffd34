/*
 * Holds a fixed table of named int identifiers and no behaviour: callers pick a number by its
 * constant's name. Every value keeps the upper 16 bits 0x7f0c and differs only in its low 16 bits,
 * which rise strictly from 0x0000 to 0x0489 down the list, so all 609 values are distinct. Each
 * field is initialised with a literal, so Java treats it as a compile-time constant and copies the
 * number into every class that reads it. A changed value therefore reaches only callers that are
 * recompiled. No state changes and no call order applies.
 */
package com.sysato.virgo;

/**
 * A dollar sign is legal in a Java class name, and this top-level class gets the binary name
 * com.sysato.virgo.R$layout. That is the same binary name a nested class layout inside a class R
 * of this package would receive, so the two could not exist in one build. Being final, this class
 * cannot be subclassed to add constants or hide these.
 */
public final class R$layout {
  /**
   * 0x7f0c0000 is 2131492864 in decimal and is the smallest value here. Every other constant is
   * this base plus its low 16 bits, so the next one, 0x7f0c0001, is 2131492865.
   */
  public static final int _xpopup_adapter_text = 0x7f0c0000;

  /**
   * Each field here is a constant variable, so it may appear as a case label in a switch. Because
   * no two values are equal, a switch listing several of them never fails to compile over
   * duplicate labels.
   */
  public static final int _xpopup_adapter_text_match = 0x7f0c0001;

  public static final int _xpopup_attach_impl_list = 0x7f0c0002;

  /**
   * Because the value is copied into callers at compile time, reading this field does not load or
   * initialise this class. A caller keeps the old number until it is rebuilt.
   */
  public static final int _xpopup_attach_popup_view = 0x7f0c0003;

  public static final int _xpopup_bottom_impl_list = 0x7f0c0004;

  public static final int _xpopup_bottom_popup_view = 0x7f0c0005;

  /**
   * The first 45 constants hold the low halves 0x0000 to 0x002c with no break. Within that run, an
   * id is the base plus the constant's position counted from zero; this one, seventh in the list,
   * is 0x7f0c0006.
   */
  public static final int _xpopup_bubble_attach_popup_view = 0x7f0c0006;

  public static final int _xpopup_center_impl_confirm = 0x7f0c0007;

  public static final int _xpopup_center_impl_list = 0x7f0c0008;

  public static final int _xpopup_center_impl_loading = 0x7f0c0009;

  public static final int _xpopup_center_popup_view = 0x7f0c000a;

  /**
   * 0x7f0c000b is 2131492875: hex b is 11, so this value sits eleven above the base, on the
   * twelfth constant.
   */
  public static final int _xpopup_divider = 0x7f0c000b;

  public static final int _xpopup_drawer_popup_view = 0x7f0c000c;

  public static final int _xpopup_fullscreen_popup_view = 0x7f0c000d;

  public static final int _xpopup_image_viewer_popup_view = 0x7f0c000e;

  public static final int _xpopup_partshadow_popup_view = 0x7f0c000f;

  public static final int _xpopup_position_popup_view = 0x7f0c0010;

  /**
   * The abc_ prefix does not open a separate range of numbers; 0x7f0c0011 directly follows
   * 0x7f0c0010 on the last _xpopup_ entry.
   */
  public static final int abc_action_bar_title_item = 0x7f0c0011;

  public static final int abc_action_bar_up_container = 0x7f0c0012;

  public static final int abc_action_menu_item_layout = 0x7f0c0013;

  public static final int abc_action_menu_layout = 0x7f0c0014;

  public static final int abc_action_mode_bar = 0x7f0c0015;

  public static final int abc_action_mode_close_item_material = 0x7f0c0016;

  public static final int abc_activity_chooser_view = 0x7f0c0017;

  public static final int abc_activity_chooser_view_list_item = 0x7f0c0018;

  public static final int abc_alert_dialog_button_bar_material = 0x7f0c0019;

  public static final int abc_alert_dialog_material = 0x7f0c001a;

  public static final int abc_alert_dialog_title_material = 0x7f0c001b;

  public static final int abc_cascading_menu_item_layout = 0x7f0c001c;

  public static final int abc_dialog_title_material = 0x7f0c001d;

  public static final int abc_expanded_menu_layout = 0x7f0c001e;

  public static final int abc_list_menu_item_checkbox = 0x7f0c001f;

  public static final int abc_list_menu_item_icon = 0x7f0c0020;

  public static final int abc_list_menu_item_layout = 0x7f0c0021;

  public static final int abc_list_menu_item_radio = 0x7f0c0022;

  public static final int abc_popup_menu_header_item_layout = 0x7f0c0023;

  public static final int abc_popup_menu_item_layout = 0x7f0c0024;

  public static final int abc_screen_content_include = 0x7f0c0025;

  public static final int abc_screen_simple = 0x7f0c0026;

  public static final int abc_screen_simple_overlay_action_mode = 0x7f0c0027;

  public static final int abc_screen_toolbar = 0x7f0c0028;

  public static final int abc_search_dropdown_item_icons_2line = 0x7f0c0029;

  public static final int abc_search_view = 0x7f0c002a;

  public static final int abc_select_dialog_material = 0x7f0c002b;

  /**
   * 0x7f0c002c, which is 2131492908, closes the unbroken opening run. From the next constant on,
   * the low halves skip values, so adding one to an id does not reliably give another id defined
   * here.
   */
  public static final int abc_tooltip = 0x7f0c002c;

  /**
   * No constant here holds 0x7f0c002d, 0x7f0c002e or 0x7f0c002f. This value, 2131492912, is four
   * above 0x7f0c002c.
   */
  public static final int activity_app_upgrading = 0x7f0c0030;

  /**
   * The step from 0x7f0c0030 to 0x7f0c0043 leaves eighteen low halves, 0x0031 to 0x0042, without a
   * name in this class.
   */
  public static final int activity_capture = 0x7f0c0043;

  public static final int activity_container = 0x7f0c0046;

  /**
   * Between 0x7f0c0046 above and 0x7f0c0061 here, 26 values are unused by this table. An array
   * indexed by low half needs 1162 slots to reach the last id, although only 609 are named.
   */
  public static final int activity_image_detail = 0x7f0c0061;

  /**
   * Worked value: 0x65 is 101, so 0x7f0c0065 equals 2131492864 plus 101, that is 2131492965. The
   * jump from 0x0061 above skips 0x0062 to 0x0064.
   */
  public static final int activity_main = 0x7f0c0065;

  /**
   * 0x7f0c0081 comes after 27 unnamed low halves, 0x0066 through 0x0080, the widest jump so far in
   * the list.
   */
  public static final int activity_simple_launcher = 0x7f0c0081;

  /**
   * From 0x7f0c0086 here to 0x7f0c00a1 at activity_title, 28 consecutive constants fill every low
   * half, so each sits exactly one above its predecessor.
   */
  public static final int activity_test = 0x7f0c0086;

  public static final int activity_test_ai = 0x7f0c0087;

  public static final int activity_test_ai_feedback = 0x7f0c0088;

  public static final int activity_test_ai_touch = 0x7f0c0089;

  public static final int activity_test_ai_web = 0x7f0c008a;

  public static final int activity_test_ble = 0x7f0c008b;

  public static final int activity_test_boiling_complete = 0x7f0c008c;

  public static final int activity_test_boxing = 0x7f0c008d;

  public static final int activity_test_heart_rate = 0x7f0c008e;

  public static final int activity_test_hls_download = 0x7f0c008f;

  public static final int activity_test_key_frame = 0x7f0c0090;

  public static final int activity_test_normal_widget = 0x7f0c0091;

  public static final int activity_test_performance = 0x7f0c0092;

  /**
   * The trailing digit in this name does not feed into the value. activity_test_performance2 is
   * 0x7f0c0093, simply one above the constant named without the digit.
   */
  public static final int activity_test_performance2 = 0x7f0c0093;

  public static final int activity_test_play_video = 0x7f0c0094;

  public static final int activity_test_pose_detector = 0x7f0c0095;

  public static final int activity_test_protocol = 0x7f0c0096;

  public static final int activity_test_realtime_rank = 0x7f0c0097;

  public static final int activity_test_recommend = 0x7f0c0098;

  public static final int activity_test_sensor = 0x7f0c0099;

  /**
   * Because the run from 0x0086 is unbroken, this value is 0x0086 plus its distance of 20
   * constants from activity_test, giving 0x009a.
   */
  public static final int activity_test_switch_env = 0x7f0c009a;

  public static final int activity_test_training_achievement = 0x7f0c009b;

  public static final int activity_test_training_couple_dance = 0x7f0c009c;

  public static final int activity_test_web = 0x7f0c009d;

  public static final int activity_test_widget = 0x7f0c009e;

  public static final int activity_test_wifi_info = 0x7f0c009f;

  public static final int activity_test_wifi_stability = 0x7f0c00a0;

  public static final int activity_title = 0x7f0c00a1;

  /**
   * activity_training_2 is 0x7f0c00a4, and 0x00a2 and 0x00a3 have no name here. The 2 in the name
   * is again unrelated to the number.
   */
  public static final int activity_training_2 = 0x7f0c00a4;

  public static final int activity_translucent = 0x7f0c00a5;

  public static final int activity_transparent_web = 0x7f0c00a6;

  /**
   * 0x7f0c00b2 is 2131493042, twelve above the 0x7f0c00a6 of the previous constant, which leaves
   * eleven low halves between them unassigned.
   */
  public static final int activity_web_d = 0x7f0c00b2;

  public static final int activity_web_x5 = 0x7f0c00b3;

  public static final int ai_view_sub = 0x7f0c00b4;

  public static final int base_cover_dialog_sheet = 0x7f0c00b5;

  public static final int base_loading = 0x7f0c00b6;

  /**
   * 0x7f0c00b7 ends a run of six consecutive values that began at 0x7f0c00b2 on activity_web_d.
   */
  public static final int brvah_quick_view_load_more = 0x7f0c00b7;

  /**
   * No constant holds 0x7f0c00b8 to 0x7f0c00c1. This one resumes ten values later at 0x7f0c00c2,
   * which is 2131493058.
   */
  public static final int comment_dialog_sheet = 0x7f0c00c2;

  public static final int common_auth_code_edit_view = 0x7f0c00c3;

  public static final int common_base_dialog = 0x7f0c00c4;

  public static final int common_body_control_auth = 0x7f0c00c5;

  public static final int common_bottom_title_view = 0x7f0c00c6;

  public static final int common_btm_share_layout = 0x7f0c00c7;

  public static final int common_card_swipe_more = 0x7f0c00c8;

  public static final int common_dialog_bottom_menu = 0x7f0c00c9;

  public static final int common_dialog_bottom_multi_btn = 0x7f0c00ca;

  public static final int common_dialog_bottom_single_btn = 0x7f0c00cb;

  public static final int common_dialog_edit_content = 0x7f0c00cc;

  public static final int common_dialog_img_content = 0x7f0c00cd;

  public static final int common_dialog_text_content = 0x7f0c00ce;

  public static final int common_image_viewer_popup_view = 0x7f0c00cf;

  public static final int common_nodata_footer = 0x7f0c00d0;

  public static final int common_plan_progress_dialog = 0x7f0c00d1;

  public static final int common_refresh_footer_layout = 0x7f0c00d2;

  public static final int common_refresh_header_layout = 0x7f0c00d3;

  /**
   * The common_ names run from 0x7f0c00c3 to 0x7f0c00d3 without a break, and this constant
   * continues at 0x00d4. The common_ prefix therefore marks no range of its own.
   */
  public static final int complete_trigger_next_course = 0x7f0c00d4;

  /**
   * After four skipped values, 0x00d5 to 0x00d8, a run of 20 consecutive constants starts here and
   * lasts to design_text_input_start_icon at 0x7f0c00ec.
   */
  public static final int custom_dialog = 0x7f0c00d9;

  public static final int customactivityoncrash_default_error_activity = 0x7f0c00da;

  public static final int date_picker_for_birth = 0x7f0c00db;

  public static final int default_add_layout = 0x7f0c00dc;

  public static final int default_close_layout = 0x7f0c00dd;

  /**
   * The design_ ids begin at 0x7f0c00de in the middle of that run, with no boundary between them
   * and the default_ entries above.
   */
  public static final int design_bottom_navigation_item = 0x7f0c00de;

  public static final int design_bottom_sheet_dialog = 0x7f0c00df;

  public static final int design_layout_snackbar = 0x7f0c00e0;

  public static final int design_layout_snackbar_include = 0x7f0c00e1;

  public static final int design_layout_tab_icon = 0x7f0c00e2;

  public static final int design_layout_tab_text = 0x7f0c00e3;

  public static final int design_menu_item_action_area = 0x7f0c00e4;

  public static final int design_navigation_item = 0x7f0c00e5;

  public static final int design_navigation_item_header = 0x7f0c00e6;

  public static final int design_navigation_item_separator = 0x7f0c00e7;

  public static final int design_navigation_item_subheader = 0x7f0c00e8;

  public static final int design_navigation_menu = 0x7f0c00e9;

  public static final int design_navigation_menu_item = 0x7f0c00ea;

  public static final int design_text_input_end_icon = 0x7f0c00eb;

  public static final int design_text_input_start_icon = 0x7f0c00ec;

  /**
   * 0x7f0c00ef is 2131493103, two values past the end of the previous run. The next constant then
   * jumps to 0x00f5.
   */
  public static final int dialog_app_update = 0x7f0c00ef;

  public static final int dialog_bottom_item = 0x7f0c00f5;

  /**
   * A jump of 23 separates 0x7f0c00f5 above from 0x7f0c010c here, so 22 low halves between them
   * are unnamed.
   */
  public static final int dialog_dev_error_tip = 0x7f0c010c;

  public static final int dialog_duet_dance_course = 0x7f0c010d;

  /**
   * 0x7f0c011d sits 16 above the 0x7f0c010d of dialog_duet_dance_course, with fifteen unnamed
   * values between.
   */
  public static final int dialog_item_container = 0x7f0c011d;

  public static final int dialog_loading = 0x7f0c011f;

  public static final int dialog_loading_msg = 0x7f0c0120;

  public static final int dialog_member_buy = 0x7f0c0123;

  public static final int dialog_member_contract = 0x7f0c0124;

  public static final int dialog_member_redemption = 0x7f0c0125;

  public static final int dialog_order_pay = 0x7f0c0128;

  /**
   * The dialog_ entries around here step by one to five, as in 0x0125, 0x0128, 0x012a and 0x012e,
   * so neighbouring names are not neighbouring numbers.
   */
  public static final int dialog_play_view = 0x7f0c012a;

  public static final int dialog_profile_body = 0x7f0c012e;

  public static final int dialog_share = 0x7f0c0133;

  public static final int dialog_share_comment = 0x7f0c0134;

  public static final int dialog_un_freeze_member = 0x7f0c0137;

  public static final int dialog_virgo_update_notice = 0x7f0c013b;

  /**
   * The digits 1 to 4 in the dialog_wn_style names map to the consecutive values 0x7f0c013d to
   * 0x7f0c0140. Style n is therefore 0x7f0c013c plus n, a relation that holds only for these four
   * constants.
   */
  public static final int dialog_wn_style1 = 0x7f0c013d;

  public static final int dialog_wn_style2 = 0x7f0c013e;

  public static final int dialog_wn_style3 = 0x7f0c013f;

  public static final int dialog_wn_style4 = 0x7f0c0140;

  /**
   * 0x7f0c0145 is 2131493189 and starts a run of twelve consecutive ids, which the exo_ names
   * continue to 0x7f0c0150.
   */
  public static final int error_retry_view = 0x7f0c0145;

  public static final int exo_list_divider = 0x7f0c0146;

  public static final int exo_player_control_view = 0x7f0c0147;

  public static final int exo_player_view = 0x7f0c0148;

  public static final int exo_styled_player_control_ffwd_button = 0x7f0c0149;

  public static final int exo_styled_player_control_rewind_button = 0x7f0c014a;

  public static final int exo_styled_player_control_view = 0x7f0c014b;

  /**
   * 0x7f0c014c is six constants, and six values, past exo_list_divider, since the exo_ run has no
   * break.
   */
  public static final int exo_styled_player_view = 0x7f0c014c;

  public static final int exo_styled_settings_list = 0x7f0c014d;

  public static final int exo_styled_settings_list_item = 0x7f0c014e;

  public static final int exo_styled_sub_settings_list_item = 0x7f0c014f;

  public static final int exo_track_selection_dialog = 0x7f0c0150;

  /**
   * 0x7f0c015a is 2131493210, ten above 0x7f0c0150, with nine unnamed values between them.
   */
  public static final int fragment_calibration = 0x7f0c015a;

  public static final int fragment_calibration_guide = 0x7f0c015b;

  /**
   * Twenty-three low halves, 0x015c to 0x0172, have no name between fragment_calibration_guide and
   * this constant.
   */
  public static final int fragment_festival_activity = 0x7f0c0173;

  public static final int fragment_home = 0x7f0c0174;

  public static final int fragment_loading = 0x7f0c0178;

  public static final int fragment_network_check = 0x7f0c017b;

  public static final int fragment_network_container = 0x7f0c017c;

  /**
   * After 0x7f0c017c, a gap of 24 values ends at 0x7f0c0195. Five consecutive ids begin there and
   * run through fragment_train_container at 0x7f0c0199.
   */
  public static final int fragment_test_ai_performance = 0x7f0c0195;

  public static final int fragment_test_anim_performance = 0x7f0c0196;

  public static final int fragment_test_video_performance = 0x7f0c0197;

  public static final int fragment_train = 0x7f0c0198;

  public static final int fragment_train_container = 0x7f0c0199;

  public static final int fragment_training_remote_touch = 0x7f0c019d;

  public static final int fragment_web = 0x7f0c019f;

  /**
   * 0x7f0c01a1 is 2131493281, with single unnamed values on either side of it.
   */
  public static final int include_pickerview_topbar = 0x7f0c01a1;

  public static final int item_accompany_full = 0x7f0c01a4;

  public static final int item_accompany_more = 0x7f0c01a5;

  public static final int item_accompany_more_long = 0x7f0c01a6;

  public static final int item_accompany_simple = 0x7f0c01a7;

  /**
   * item_barrage at 0x7f0c01af follows item_accompany_simple at 0x7f0c01a7, with seven values
   * skipped between them.
   */
  public static final int item_barrage = 0x7f0c01af;

  public static final int item_barrage_info = 0x7f0c01b0;

  public static final int item_child_pay_method = 0x7f0c01bc;

  public static final int item_common_bottom = 0x7f0c01c0;

  public static final int item_complete_week_record = 0x7f0c01c1;

  /**
   * The ten item_course_ constants from here hold 0x7f0c01ce to 0x7f0c01d7 without a break, one
   * per suffix variant.
   */
  public static final int item_course_ranking = 0x7f0c01ce;

  public static final int item_course_ranking_dash = 0x7f0c01cf;

  public static final int item_course_ranking_other = 0x7f0c01d0;

  public static final int item_course_ranking_self = 0x7f0c01d1;

  /**
   * The _3_ in these names does not appear in the values. item_course_summary_ranking_3_dash is
   * 0x7f0c01d2, below the entry without the 3 at 0x7f0c01d5.
   */
  public static final int item_course_summary_ranking_3_dash = 0x7f0c01d2;

  public static final int item_course_summary_ranking_3_other = 0x7f0c01d3;

  public static final int item_course_summary_ranking_3_self = 0x7f0c01d4;

  public static final int item_course_summary_ranking_dash = 0x7f0c01d5;

  public static final int item_course_summary_ranking_other = 0x7f0c01d6;

  public static final int item_course_summary_ranking_self = 0x7f0c01d7;

  public static final int item_duet_dance = 0x7f0c01e1;

  public static final int item_duet_dance_divide = 0x7f0c01e2;

  public static final int item_duet_dance_hint = 0x7f0c01e3;

  /**
   * item_gallery_number and item_gallery_number_large take 0x7f0c01e9 and 0x7f0c01ea. They come
   * after five unnamed values that follow item_duet_dance_hint at 0x7f0c01e3.
   */
  public static final int item_gallery_number = 0x7f0c01e9;

  public static final int item_gallery_number_large = 0x7f0c01ea;

  public static final int item_hls_download = 0x7f0c01f0;

  /**
   * 0x7f0c0203 follows 0x7f0c01f0 after eighteen unnamed values.
   */
  public static final int item_image_detail = 0x7f0c0203;

  public static final int item_image_detail_new = 0x7f0c0204;

  public static final int item_live_room_user = 0x7f0c0209;

  public static final int item_magic_group_train_data = 0x7f0c020a;

  public static final int item_pay_layout = 0x7f0c0210;

  public static final int item_pay_method = 0x7f0c0211;

  /**
   * 0x7f0c0222 is 2131493410, seventeen above 0x7f0c0211, with sixteen unnamed values between.
   */
  public static final int item_player = 0x7f0c0222;

  public static final int item_preview_challenge_user = 0x7f0c022b;

  public static final int item_preview_live_user = 0x7f0c022c;

  /**
   * The five constants from item_rank_cell to item_rebounce_sticky_footer take 0x7f0c022f to
   * 0x7f0c0233 consecutively.
   */
  public static final int item_rank_cell = 0x7f0c022f;

  public static final int item_rank_person_info = 0x7f0c0230;

  public static final int item_ranking_summary = 0x7f0c0231;

  public static final int item_ranking_summary_separate = 0x7f0c0232;

  public static final int item_rebounce_sticky_footer = 0x7f0c0233;

  public static final int item_sales = 0x7f0c0239;

  public static final int item_search_user = 0x7f0c023b;

  public static final int item_statics_info = 0x7f0c0241;

  public static final int item_together_emoji_indicator = 0x7f0c024b;

  public static final int item_together_teamate_avatar = 0x7f0c024c;

  public static final int item_together_user_head = 0x7f0c024d;

  /**
   * This constant and the next two run from 0x024f to 0x0251 in step, after 0x024e is skipped.
   */
  public static final int item_training_announcement_seg_progress = 0x7f0c024f;

  public static final int item_training_progress_segment = 0x7f0c0250;

  public static final int item_upvote_barrage = 0x7f0c0251;

  public static final int item_week_record = 0x7f0c0255;

  public static final int item_week_record_mini = 0x7f0c0256;

  /**
   * Around label_course_tag at 0x7f0c025d, 0x025e and 0x0260 to 0x0264 are skipped before the next
   * two constants.
   */
  public static final int label_course_tag = 0x7f0c025d;

  public static final int layout_ai_coach_chat_push = 0x7f0c025f;

  public static final int layout_basepickerview = 0x7f0c0265;

  public static final int layout_bottom_tipview = 0x7f0c0266;

  /**
   * The widest jump in the table comes here. 0x7f0c0266 above is followed by 0x7f0c029d, which is
   * 2131493533, leaving 54 low halves unnamed.
   */
  public static final int layout_default_item_skeleton = 0x7f0c029d;

  public static final int layout_dialog_h5 = 0x7f0c029e;

  public static final int layout_download = 0x7f0c029f;

  public static final int layout_floating_sales = 0x7f0c02a4;

  public static final int layout_heart = 0x7f0c02a8;

  public static final int layout_member_overdue_view = 0x7f0c02ad;

  public static final int layout_member_zero_dollars_to_buy_view = 0x7f0c02ae;

  /**
   * 0x7f0c02bb is thirteen above 0x7f0c02ae, with twelve values between.
   */
  public static final int layout_popup_root = 0x7f0c02bb;

  public static final int layout_ruler_view = 0x7f0c02c6;

  public static final int layout_search_user = 0x7f0c02c8;

  public static final int layout_share_view = 0x7f0c02ce;

  public static final int layout_shimmer = 0x7f0c02cf;

  public static final int layout_splash_view = 0x7f0c02d2;

  /**
   * layout_taurus_popup, layout_taurus_share_view and layout_title_header take 0x02d7 to 0x02d9.
   * One value is then skipped before leo_view_training_complete_ai_splash.
   */
  public static final int layout_taurus_popup = 0x7f0c02d7;

  public static final int layout_taurus_share_view = 0x7f0c02d8;

  public static final int layout_title_header = 0x7f0c02d9;

  public static final int leo_view_training_complete_ai_splash = 0x7f0c02db;

  public static final int leo_view_training_complete_normal_splash = 0x7f0c02dc;

  public static final int list_item_launcher = 0x7f0c02dd;

  /**
   * The m3_ ids, 0x7f0c02de to 0x7f0c02e2, follow list_item_launcher directly. After them, 23
   * values, 0x02e3 to 0x02f9, go unnamed.
   */
  public static final int m3_alert_dialog = 0x7f0c02de;

  public static final int m3_alert_dialog_actions = 0x7f0c02df;

  public static final int m3_alert_dialog_title = 0x7f0c02e0;

  public static final int m3_auto_complete_simple_item = 0x7f0c02e1;

  public static final int m3_side_sheet_dialog = 0x7f0c02e2;

  /**
   * 0x7f0c02fa, which is 2131493626, starts a run of 73 consecutive ids. The run crosses the
   * material_, mobile_, mtrl_, notification_, pager_, permission_ and pickerview_ names and ends
   * at 0x7f0c0342.
   */
  public static final int material_chip_input_combo = 0x7f0c02fa;

  public static final int material_clock_display = 0x7f0c02fb;

  public static final int material_clock_display_divider = 0x7f0c02fc;

  public static final int material_clock_period_toggle = 0x7f0c02fd;

  public static final int material_clock_period_toggle_land = 0x7f0c02fe;

  public static final int material_clockface_textview = 0x7f0c02ff;

  public static final int material_clockface_view = 0x7f0c0300;

  public static final int material_radial_view_group = 0x7f0c0301;

  public static final int material_textinput_timepicker = 0x7f0c0302;

  public static final int material_time_chip = 0x7f0c0303;

  public static final int material_time_input = 0x7f0c0304;

  public static final int material_timepicker = 0x7f0c0305;

  public static final int material_timepicker_dialog = 0x7f0c0306;

  public static final int material_timepicker_textinput_display = 0x7f0c0307;

  public static final int mobile_view_magic_group_body = 0x7f0c0308;

  public static final int mobile_view_magic_group_body_layout = 0x7f0c0309;

  public static final int mobile_view_magic_rank_body = 0x7f0c030a;

  public static final int mobile_view_magic_ranking = 0x7f0c030b;

  public static final int mobile_view_magic_stage_rank_item = 0x7f0c030c;

  public static final int mobile_view_magic_stage_ranking = 0x7f0c030d;

  /**
   * Inside that run, the mtrl_ names fill 0x7f0c030e to 0x7f0c032d, 32 values, with no break from
   * the mobile_ entries before or the notification_ entries after.
   */
  public static final int mtrl_alert_dialog = 0x7f0c030e;

  public static final int mtrl_alert_dialog_actions = 0x7f0c030f;

  public static final int mtrl_alert_dialog_title = 0x7f0c0310;

  public static final int mtrl_alert_select_dialog_item = 0x7f0c0311;

  public static final int mtrl_alert_select_dialog_multichoice = 0x7f0c0312;

  public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0c0313;

  public static final int mtrl_auto_complete_simple_item = 0x7f0c0314;

  public static final int mtrl_calendar_day = 0x7f0c0315;

  public static final int mtrl_calendar_day_of_week = 0x7f0c0316;

  public static final int mtrl_calendar_days_of_week = 0x7f0c0317;

  public static final int mtrl_calendar_horizontal = 0x7f0c0318;

  public static final int mtrl_calendar_month = 0x7f0c0319;

  public static final int mtrl_calendar_month_labeled = 0x7f0c031a;

  public static final int mtrl_calendar_month_navigation = 0x7f0c031b;

  public static final int mtrl_calendar_months = 0x7f0c031c;

  public static final int mtrl_calendar_vertical = 0x7f0c031d;

  /**
   * mtrl_calendar_year, 0x7f0c031e, ends the calendar entries that began at 0x7f0c0315, ten
   * consecutive values.
   */
  public static final int mtrl_calendar_year = 0x7f0c031e;

  public static final int mtrl_layout_snackbar = 0x7f0c031f;

  public static final int mtrl_layout_snackbar_include = 0x7f0c0320;

  public static final int mtrl_navigation_rail_item = 0x7f0c0321;

  public static final int mtrl_picker_actions = 0x7f0c0322;

  public static final int mtrl_picker_dialog = 0x7f0c0323;

  public static final int mtrl_picker_fullscreen = 0x7f0c0324;

  public static final int mtrl_picker_header_dialog = 0x7f0c0325;

  public static final int mtrl_picker_header_fullscreen = 0x7f0c0326;

  public static final int mtrl_picker_header_selection_text = 0x7f0c0327;

  public static final int mtrl_picker_header_title_text = 0x7f0c0328;

  public static final int mtrl_picker_header_toggle = 0x7f0c0329;

  public static final int mtrl_picker_text_input_date = 0x7f0c032a;

  public static final int mtrl_picker_text_input_date_range = 0x7f0c032b;

  public static final int mtrl_search_bar = 0x7f0c032c;

  public static final int mtrl_search_view = 0x7f0c032d;

  /**
   * The notification_ entries continue the run without a break, from 0x7f0c032e through
   * 0x7f0c033c, fifteen values.
   */
  public static final int notification_action = 0x7f0c032e;

  public static final int notification_action_tombstone = 0x7f0c032f;

  public static final int notification_media_action = 0x7f0c0330;

  public static final int notification_media_cancel_action = 0x7f0c0331;

  public static final int notification_template_big_media = 0x7f0c0332;

  public static final int notification_template_big_media_custom = 0x7f0c0333;

  public static final int notification_template_big_media_narrow = 0x7f0c0334;

  public static final int notification_template_big_media_narrow_custom = 0x7f0c0335;

  public static final int notification_template_custom_big = 0x7f0c0336;

  public static final int notification_template_icon_group = 0x7f0c0337;

  public static final int notification_template_lines_media = 0x7f0c0338;

  public static final int notification_template_media = 0x7f0c0339;

  public static final int notification_template_media_custom = 0x7f0c033a;

  public static final int notification_template_part_chronometer = 0x7f0c033b;

  public static final int notification_template_part_time = 0x7f0c033c;

  public static final int pager_navigator_layout = 0x7f0c033d;

  public static final int pager_navigator_layout_no_scroll = 0x7f0c033e;

  public static final int permission_activity_layout = 0x7f0c033f;

  public static final int permission_tip_layout = 0x7f0c0340;

  public static final int pickerview_options = 0x7f0c0341;

  /**
   * 0x7f0c0342 closes the 73-value run, and the next constant jumps 25 to 0x7f0c035b.
   */
  public static final int pickerview_time = 0x7f0c0342;

  /**
   * 0x7f0c035b is 2131493723, and 24 low halves, 0x0343 to 0x035a, are unnamed before it.
   */
  public static final int popup_tool_tips = 0x7f0c035b;

  public static final int realtime_rank_me = 0x7f0c035e;

  public static final int select_dialog_item_material = 0x7f0c035f;

  public static final int select_dialog_multichoice_material = 0x7f0c0360;

  public static final int select_dialog_singlechoice_material = 0x7f0c0361;

  /**
   * Six values, 0x0362 to 0x0367, are skipped before this constant. It opens a run of fifteen
   * consecutive ids ending at train_onlookers_view, 0x7f0c0376.
   */
  public static final int skin_alert_dialog = 0x7f0c0368;

  public static final int skin_alert_dialog_button_bar = 0x7f0c0369;

  public static final int skin_alert_dialog_title = 0x7f0c036a;

  public static final int skin_select_dialog = 0x7f0c036b;

  public static final int skin_select_dialog_item = 0x7f0c036c;

  public static final int skin_select_dialog_multichoice = 0x7f0c036d;

  public static final int skin_select_dialog_singlechoice = 0x7f0c036e;

  public static final int srl_classics_footer = 0x7f0c036f;

  public static final int srl_classics_header = 0x7f0c0370;

  public static final int stadium_segment_info = 0x7f0c0371;

  public static final int support_simple_spinner_dropdown_item = 0x7f0c0372;

  public static final int test_suspension_container = 0x7f0c0373;

  public static final int text_alter_quality = 0x7f0c0374;

  public static final int track_selection_dialog = 0x7f0c0375;

  public static final int train_onlookers_view = 0x7f0c0376;

  /**
   * view_accompany at 0x7f0c037a, four above 0x7f0c0376, starts fifteen consecutive ids through
   * view_avatar_thumb_progress_bar at 0x7f0c0388.
   */
  public static final int view_accompany = 0x7f0c037a;

  public static final int view_achievement_hands_up = 0x7f0c037b;

  public static final int view_activity_bar_pro = 0x7f0c037c;

  public static final int view_activity_bar_pro_v2 = 0x7f0c037d;

  public static final int view_ai = 0x7f0c037e;

  public static final int view_ai_week_item_card = 0x7f0c037f;

  public static final int view_appraise = 0x7f0c0380;

  public static final int view_async_multiplayer_pk_pre = 0x7f0c0381;

  public static final int view_async_multiplayer_pk_rank_item = 0x7f0c0382;

  public static final int view_async_multiplayer_pk_rank_me = 0x7f0c0383;

  public static final int view_async_multiplayer_pk_rank_other_users = 0x7f0c0384;

  public static final int view_async_multiplayer_pk_ranking_component = 0x7f0c0385;

  public static final int view_async_pk = 0x7f0c0386;

  public static final int view_async_pk_pre = 0x7f0c0387;

  public static final int view_avatar_thumb_progress_bar = 0x7f0c0388;

  /**
   * 0x7f0c0391, which is 2131493777, follows eight unnamed values. It opens the longest unbroken
   * run in the table: 144 constants through view_test_playback_control at 0x7f0c0420.
   */
  public static final int view_barrage_screen = 0x7f0c0391;

  public static final int view_barrage_together = 0x7f0c0392;

  public static final int view_body_barrage_pop_up = 0x7f0c0393;

  public static final int view_body_barrage_wake_up = 0x7f0c0394;

  /**
   * Inside the 144-value run, an id equals 0x7f0c0391 plus the number of constants between
   * view_barrage_screen and it. This one is four further on, so it is 0x7f0c0395.
   */
  public static final int view_body_score = 0x7f0c0395;

  public static final int view_bottom_rank = 0x7f0c0396;

  public static final int view_bounce_and_shock_wave = 0x7f0c0397;

  public static final int view_boxing_action_combine = 0x7f0c0398;

  public static final int view_boxing_action_item = 0x7f0c0399;

  public static final int view_boxing_egg_shell = 0x7f0c039a;

  public static final int view_boxing_key_frame_view = 0x7f0c039b;

  public static final int view_boxing_strong_feedback = 0x7f0c039c;

  public static final int view_boxing_tip = 0x7f0c039d;

  public static final int view_boxing_weak_feedback = 0x7f0c039e;

  public static final int view_brightness_control = 0x7f0c039f;

  public static final int view_challenge = 0x7f0c03a0;

  public static final int view_challenge_ai_feedback_window = 0x7f0c03a1;

  public static final int view_challenge_player_list = 0x7f0c03a2;

  public static final int view_challenge_prepare = 0x7f0c03a3;

  public static final int view_challenge_preview = 0x7f0c03a4;

  public static final int view_challenge_ranking = 0x7f0c03a5;

  public static final int view_combination_score_wrapper = 0x7f0c03a6;

  public static final int view_combination_training_rest_prepare = 0x7f0c03a7;

  public static final int view_complete_back = 0x7f0c03a8;

  public static final int view_complete_card = 0x7f0c03a9;

  public static final int view_complete_card_ai = 0x7f0c03aa;

  public static final int view_complete_plan_guide = 0x7f0c03ab;

  public static final int view_continuous_complete = 0x7f0c03ac;

  public static final int view_continuous_complete_end = 0x7f0c03ad;

  public static final int view_continuous_complete_hand_up = 0x7f0c03ae;

  public static final int view_continuous_complete_rank = 0x7f0c03af;

  public static final int view_continuous_complete_rank_item = 0x7f0c03b0;

  public static final int view_continuous_complete_select = 0x7f0c03b1;

  public static final int view_continuous_complete_splash = 0x7f0c03b2;

  public static final int view_continuous_complete_total_result = 0x7f0c03b3;

  public static final int view_continuous_countdown = 0x7f0c03b4;

  public static final int view_continuous_course_rank_item = 0x7f0c03b5;

  public static final int view_continuous_rank = 0x7f0c03b6;

  public static final int view_continuous_reserve = 0x7f0c03b7;

  public static final int view_continuous_round_summary = 0x7f0c03b8;

  public static final int view_couple_dance_key_frame = 0x7f0c03b9;

  public static final int view_custom_playback_control = 0x7f0c03ba;

  public static final int view_debug = 0x7f0c03bb;

  public static final int view_dialog_loading = 0x7f0c03bc;

  public static final int view_encouragement = 0x7f0c03bd;

  public static final int view_enter_learning = 0x7f0c03be;

  public static final int view_equipment_v2 = 0x7f0c03bf;

  public static final int view_friend_card = 0x7f0c03c0;

  public static final int view_game_preview = 0x7f0c03c1;

  public static final int view_hand_up = 0x7f0c03c2;

  /**
   * The 2 in view_hand_up2 is not in its value, which is 0x7f0c03c3, one above view_hand_up.
   */
  public static final int view_hand_up2 = 0x7f0c03c3;

  public static final int view_hands_up_pop = 0x7f0c03c4;

  public static final int view_health_measure_complete = 0x7f0c03c5;

  public static final int view_heart_rate_chart = 0x7f0c03c6;

  public static final int view_heart_rate_seek = 0x7f0c03c7;

  public static final int view_heartrate_progress_view = 0x7f0c03c8;

  public static final int view_key_frame = 0x7f0c03c9;

  public static final int view_key_frame_kungfu = 0x7f0c03ca;

  public static final int view_key_frame_light = 0x7f0c03cb;

  public static final int view_launcher_bottom_indicator_line = 0x7f0c03cc;

  public static final int view_launcher_bottom_navigation = 0x7f0c03cd;

  public static final int view_launcher_multi_user_head = 0x7f0c03ce;

  /**
   * Likewise, view_launcher_multi_user_head_2 is 0x7f0c03cf, simply the next value after the entry
   * without the suffix.
   */
  public static final int view_launcher_multi_user_head_2 = 0x7f0c03cf;

  public static final int view_learning = 0x7f0c03d0;

  public static final int view_live_barrage_screen = 0x7f0c03d1;

  public static final int view_live_course_info = 0x7f0c03d2;

  public static final int view_live_qa = 0x7f0c03d3;

  public static final int view_live_qa_statics = 0x7f0c03d4;

  public static final int view_live_question_detail = 0x7f0c03d5;

  public static final int view_live_question_option = 0x7f0c03d6;

  public static final int view_live_room = 0x7f0c03d7;

  public static final int view_live_room_cue = 0x7f0c03d8;

  public static final int view_live_training_in_course_schedule = 0x7f0c03d9;

  public static final int view_loading = 0x7f0c03da;

  public static final int view_magic_group_photo = 0x7f0c03db;

  public static final int view_magic_group_photo_list = 0x7f0c03dc;

  public static final int view_magic_group_photo_mobile = 0x7f0c03dd;

  public static final int view_marker = 0x7f0c03de;

  /**
   * The consecutive values 0x7f0c03db to 0x7f0c03e1 span the three view_magic_group_photo entries,
   * both markers and the two view_medal_ entries.
   */
  public static final int view_marker2 = 0x7f0c03df;

  public static final int view_medal_hands_up = 0x7f0c03e0;

  public static final int view_medal_icon = 0x7f0c03e1;

  public static final int view_movement_training_complete = 0x7f0c03e2;

  public static final int view_multi_bit_rate = 0x7f0c03e3;

  public static final int view_network_check = 0x7f0c03e4;

  public static final int view_network_detector = 0x7f0c03e5;

  public static final int view_network_not_reachable = 0x7f0c03e6;

  public static final int view_network_not_reachable_when_training = 0x7f0c03e7;

  public static final int view_no_network_when_not_training = 0x7f0c03e8;

  public static final int view_no_network_when_training = 0x7f0c03e9;

  /**
   * view_onboarding is 0x7f0c0391 plus 89, its distance in constants from view_barrage_screen, and
   * its three variants follow at 0x7f0c03eb to 0x7f0c03ed.
   */
  public static final int view_onboarding = 0x7f0c03ea;

  public static final int view_onboarding_complete = 0x7f0c03eb;

  public static final int view_onboarding_doing = 0x7f0c03ec;

  public static final int view_onboarding_indicator = 0x7f0c03ed;

  public static final int view_part_calorie_and_heartrate = 0x7f0c03ee;

  public static final int view_player_view_2 = 0x7f0c03ef;

  public static final int view_position_check = 0x7f0c03f0;

  public static final int view_power_chat = 0x7f0c03f1;

  public static final int view_power_line = 0x7f0c03f2;

  public static final int view_power_line_v2 = 0x7f0c03f3;

  public static final int view_preview_challenge_users = 0x7f0c03f4;

  public static final int view_preview_live_status = 0x7f0c03f5;

  public static final int view_preview_live_users = 0x7f0c03f6;

  public static final int view_preview_young_story = 0x7f0c03f7;

  public static final int view_rank_item = 0x7f0c03f8;

  public static final int view_rank_other_users = 0x7f0c03f9;

  public static final int view_ranking_list_component = 0x7f0c03fa;

  public static final int view_ranking_summary = 0x7f0c03fb;

  public static final int view_realtime_calories_component = 0x7f0c03fc;

  public static final int view_realtime_calories_component_v2 = 0x7f0c03fd;

  public static final int view_realtime_heartrate_component = 0x7f0c03fe;

  public static final int view_realtime_heartrate_component_v2 = 0x7f0c03ff;

  /**
   * 0x7f0c0400 is 2131493888, its low half being 0x0400, or 1024. The _v3 suffix, like _v2 above,
   * does not show in the number.
   */
  public static final int view_realtime_heartrate_component_v3 = 0x7f0c0400;

  public static final int view_realtime_ranking_component = 0x7f0c0401;

  public static final int view_recommend = 0x7f0c0402;

  public static final int view_red_envelopes = 0x7f0c0403;

  public static final int view_room_complete = 0x7f0c0404;

  public static final int view_room_complete_all = 0x7f0c0405;

  public static final int view_room_complete_today = 0x7f0c0406;

  public static final int view_room_rank_item = 0x7f0c0407;

  public static final int view_scene = 0x7f0c0408;

  public static final int view_score_bar = 0x7f0c0409;

  public static final int view_score_summary_bar = 0x7f0c040a;

  public static final int view_screen_record_tip_ended = 0x7f0c040b;

  public static final int view_screen_record_tip_recording = 0x7f0c040c;

  public static final int view_screen_record_tip_waiting = 0x7f0c040d;

  public static final int view_screen_saver = 0x7f0c040e;

  public static final int view_section_summary = 0x7f0c040f;

  public static final int view_serialized_prepare = 0x7f0c0410;

  public static final int view_serialized_round_complete = 0x7f0c0411;

  public static final int view_sport_risk = 0x7f0c0412;

  public static final int view_stadium_avatar_wave = 0x7f0c0413;

  public static final int view_stadium_bg_light = 0x7f0c0414;

  public static final int view_stadium_body = 0x7f0c0415;

  public static final int view_stadium_body_layout = 0x7f0c0416;

  public static final int view_stadium_like = 0x7f0c0417;

  public static final int view_stadium_loudspeaker = 0x7f0c0418;

  public static final int view_stage = 0x7f0c0419;

  public static final int view_stage_user = 0x7f0c041a;

  public static final int view_stand_by_video_play_view = 0x7f0c041b;

  public static final int view_stats_for_nerds = 0x7f0c041c;

  public static final int view_status_bar = 0x7f0c041d;

  public static final int view_summary_icon = 0x7f0c041e;

  public static final int view_system_error = 0x7f0c041f;

  /**
   * 0x7f0c0420 ends the 144-value run. Its successor skips 0x7f0c0421, the only unnamed value
   * between 0x7f0c0391 and the end of the table.
   */
  public static final int view_test_playback_control = 0x7f0c0420;

  /**
   * 0x7f0c0422, which is 2131493922, starts the final run of 104 consecutive ids, lasting to the
   * last constant at 0x7f0c0489.
   */
  public static final int view_time_and_calories_component = 0x7f0c0422;

  /**
   * The five view_toast_ entries run from 0x7f0c0423 to 0x7f0c0427 in the order their names sort:
   * black before outline before white.
   */
  public static final int view_toast_black_strong = 0x7f0c0423;

  public static final int view_toast_black_weak = 0x7f0c0424;

  public static final int view_toast_outline = 0x7f0c0425;

  public static final int view_toast_white_strong = 0x7f0c0426;

  public static final int view_toast_white_weak = 0x7f0c0427;

  public static final int view_together_body = 0x7f0c0428;

  public static final int view_together_body_layout = 0x7f0c0429;

  public static final int view_together_emoji_indicator = 0x7f0c042a;

  public static final int view_together_group_photo = 0x7f0c042b;

  public static final int view_together_group_photo_body = 0x7f0c042c;

  public static final int view_together_group_photo_phone = 0x7f0c042d;

  public static final int view_together_player = 0x7f0c042e;

  public static final int view_together_prepare = 0x7f0c042f;

  public static final int view_together_ranking = 0x7f0c0430;

  public static final int view_together_round_normal = 0x7f0c0431;

  public static final int view_together_round_ranking = 0x7f0c0432;

  public static final int view_together_top_multi_user_head = 0x7f0c0433;

  public static final int view_together_training_barrage_item = 0x7f0c0434;

  public static final int view_together_training_complete = 0x7f0c0435;

  public static final int view_together_training_complete_ai_gesture = 0x7f0c0436;

  public static final int view_together_user = 0x7f0c0437;

  public static final int view_train_intensity_view = 0x7f0c0438;

  public static final int view_train_ring_count_down = 0x7f0c0439;

  public static final int view_training = 0x7f0c043a;

  public static final int view_training_ai_feedback_window = 0x7f0c043b;

  public static final int view_training_bottom_controller = 0x7f0c043c;

  public static final int view_training_combination = 0x7f0c043d;

  public static final int view_training_common_preview = 0x7f0c043e;

  /**
   * view_training_complete is 0x7f0c043f, and its 20 suffixed variants follow at 0x7f0c0440 to
   * 0x7f0c0453. The base name therefore precedes every variant in value as well as in the list.
   */
  public static final int view_training_complete = 0x7f0c043f;

  public static final int view_training_complete_activity = 0x7f0c0440;

  public static final int view_training_complete_ai_splash = 0x7f0c0441;

  public static final int view_training_complete_bottom = 0x7f0c0442;

  public static final int view_training_complete_countdown = 0x7f0c0443;

  public static final int view_training_complete_experience = 0x7f0c0444;

  public static final int view_training_complete_heart_rate = 0x7f0c0445;

  public static final int view_training_complete_heart_view = 0x7f0c0446;

  public static final int view_training_complete_improve_info = 0x7f0c0447;

  public static final int view_training_complete_info = 0x7f0c0448;

  public static final int view_training_complete_level = 0x7f0c0449;

  public static final int view_training_complete_loading = 0x7f0c044a;

  public static final int view_training_complete_medal_info = 0x7f0c044b;

  public static final int view_training_complete_my_rank = 0x7f0c044c;

  public static final int view_training_complete_normal = 0x7f0c044d;

  public static final int view_training_complete_normal_splash = 0x7f0c044e;

  public static final int view_training_complete_plan = 0x7f0c044f;

  public static final int view_training_complete_plan_summary = 0x7f0c0450;

  public static final int view_training_complete_result = 0x7f0c0451;

  public static final int view_training_complete_room_splash = 0x7f0c0452;

  public static final int view_training_complete_weekly = 0x7f0c0453;

  /**
   * view_training_component_score at 0x7f0c0454 comes after the complete_ variants because
   * component sorts after complete_weekly by name, and its value keeps the same order.
   */
  public static final int view_training_component_score = 0x7f0c0454;

  public static final int view_training_continuous = 0x7f0c0455;

  public static final int view_training_countdown = 0x7f0c0456;

  public static final int view_training_countdown_course = 0x7f0c0457;

  /**
   * view_training_countdown_course_v2 is 0x7f0c0458, one above the entry without _v2. No value
   * here is derived from such a suffix.
   */
  public static final int view_training_countdown_course_v2 = 0x7f0c0458;

  public static final int view_training_couple_dance_head = 0x7f0c0459;

  public static final int view_training_couple_dance_prepare = 0x7f0c045a;

  public static final int view_training_course_body_part_info = 0x7f0c045b;

  public static final int view_training_course_body_part_item = 0x7f0c045c;

  public static final int view_training_course_equipment_info = 0x7f0c045d;

  public static final int view_training_course_equipment_item = 0x7f0c045e;

  public static final int view_training_course_info = 0x7f0c045f;

  public static final int view_training_course_plan_info = 0x7f0c0460;

  public static final int view_training_course_preview = 0x7f0c0461;

  public static final int view_training_course_tag_item = 0x7f0c0462;

  public static final int view_training_course_top_info = 0x7f0c0463;

  /**
   * view_training_doing and its three suffixed variants take 0x7f0c0464 to 0x7f0c0467. 0x0464 is
   * 0x0422 plus 66, matching its place 66 constants after view_time_and_calories_component.
   */
  public static final int view_training_doing = 0x7f0c0464;

  public static final int view_training_doing_combination = 0x7f0c0465;

  public static final int view_training_doing_fibo = 0x7f0c0466;

  public static final int view_training_doing_movement = 0x7f0c0467;

  public static final int view_training_evaluate = 0x7f0c0468;

  public static final int view_training_fibo = 0x7f0c0469;

  public static final int view_training_ip_subscribe = 0x7f0c046a;

  public static final int view_training_left_time = 0x7f0c046b;

  public static final int view_training_live_preview = 0x7f0c046c;

  public static final int view_training_movement = 0x7f0c046d;

  public static final int view_training_pause = 0x7f0c046e;

  public static final int view_training_preview = 0x7f0c046f;

  public static final int view_training_score_wrapper = 0x7f0c0470;

  public static final int view_training_segment_info_v2 = 0x7f0c0471;

  public static final int view_training_serialized = 0x7f0c0472;

  public static final int view_training_small_controller = 0x7f0c0473;

  public static final int view_training_sub_section_limit_count = 0x7f0c0474;

  public static final int view_training_sub_section_pace = 0x7f0c0475;

  /**
   * view_training_together and its three suffixed entries take 0x7f0c0476 to 0x7f0c0479 in
   * sequence.
   */
  public static final int view_training_together = 0x7f0c0476;

  public static final int view_training_together_be_owner = 0x7f0c0477;

  public static final int view_training_together_prepare = 0x7f0c0478;

  public static final int view_training_together_top_course = 0x7f0c0479;

  public static final int view_training_user_data = 0x7f0c047a;

  public static final int view_training_weekly_clock = 0x7f0c047b;

  public static final int view_training_weekly_clock_mini = 0x7f0c047c;

  public static final int view_training_young_story = 0x7f0c047d;

  /**
   * view_upgrade at 0x7f0c047e keeps the final run going. Its low half, 1150, is 0x0422 plus 92,
   * matching its place 92 constants after view_time_and_calories_component.
   */
  public static final int view_upgrade = 0x7f0c047e;

  public static final int view_video_loading = 0x7f0c047f;

  public static final int view_video_loading_4_training_little_window = 0x7f0c0480;

  public static final int view_video_quality_toast = 0x7f0c0481;

  public static final int view_vote_count = 0x7f0c0482;

  public static final int view_web_loader = 0x7f0c0483;

  public static final int view_yoga_ball = 0x7f0c0484;

  public static final int view_young_story_hand_up = 0x7f0c0485;

  public static final int view_young_story_round_choice = 0x7f0c0486;

  public static final int view_young_story_round_confirm = 0x7f0c0487;

  public static final int widget_course_ranking = 0x7f0c0488;

  /**
   * 0x7f0c0489, which is 2131494025, is the largest value. It is below Integer.MAX_VALUE,
   * 2147483647, so every id here is positive, and sorting them as signed ints gives the same order
   * as their hex values and as this list.
   */
  public static final int widget_course_ranking_2 = 0x7f0c0489;

  /**
   * The private constructor stops other classes from creating an instance. With no instance
   * members, the static constants are the whole interface.
   */
  private R$layout() {}
}
