/*
 * Holds a table of named int constants, one public static final field per name, with no behaviour
 * of its own; callers read the fields directly and never create an instance. Each field is a
 * compile-time constant, so the Java compiler copies its value into every class that reads it. A
 * changed value therefore reaches only callers that are recompiled against this class.
 */
package com.sysato.virgo;

/**
 * Names follow plain character-code order: upper-case names such as BOTTOM_END come first, then
 * _ll_temp (because '_' sorts after 'Z' but before 'a'), then the lower-case names. Values mostly
 * rise with that order but have gaps, for example BOTTOM_START is 0x7f0a0002 and
 * BaseQuickAdapter_databinding_support is 0x7f0a0003, yet FixedBehind jumps to 0x7f0a0009. No
 * identifier can be derived by adding an offset to another unless the run is checked here.
 */
public final class R$id {
  /**
   * Every value starts with the byte 0x7f, which is below 0x80, so each one is a positive int; for
   * example 0x7f0a0001 is 2131361793 in decimal, so comparisons and logging need no sign handling.
   * Because each field is a constant expression, these names can be used as switch case labels,
   * and two names sharing one value would make such a switch fail to compile with a duplicate
   * label.
   */
  public static final int BOTTOM_END = 0x7f0a0001;

  public static final int BOTTOM_START = 0x7f0a0002;

  /**
   * The four BaseQuickAdapter_ names take consecutive values 0x7f0a0003 to 0x7f0a0006; the next
   * field, FixedBehind, is 0x7f0a0009, so the run ends there.
   */
  public static final int BaseQuickAdapter_databinding_support = 0x7f0a0003;

  public static final int BaseQuickAdapter_dragging_support = 0x7f0a0004;

  public static final int BaseQuickAdapter_swiping_support = 0x7f0a0005;

  public static final int BaseQuickAdapter_viewholder_support = 0x7f0a0006;

  public static final int FixedBehind = 0x7f0a0009;

  public static final int FixedFront = 0x7f0a000a;

  public static final int MatchLayout = 0x7f0a000c;

  public static final int NO_DEBUG = 0x7f0a000d;

  public static final int SHOW_ALL = 0x7f0a000f;

  public static final int SHOW_PATH = 0x7f0a0010;

  public static final int SHOW_PROGRESS = 0x7f0a0011;

  public static final int Scale = 0x7f0a0013;

  public static final int TOP_END = 0x7f0a0014;

  public static final int TOP_START = 0x7f0a0015;

  public static final int Translate = 0x7f0a0016;

  public static final int _ll_temp = 0x7f0a0017;

  public static final int accelerate = 0x7f0a0018;

  public static final int accessibility_action_clickable_span = 0x7f0a0019;

  /**
   * The numbered suffixes 0 to 31 are sorted as text, not as numbers, so _10 to _19 sit between _1
   * and _2. Value order follows text order: accessibility_custom_action_10 is 0x7f0a001c, while
   * accessibility_custom_action_2 is 0x7f0a0026. Code that maps a number n to one of these must
   * use an explicit lookup, not the first value plus n.
   */
  public static final int accessibility_custom_action_0 = 0x7f0a001a;

  public static final int accessibility_custom_action_1 = 0x7f0a001b;

  public static final int accessibility_custom_action_10 = 0x7f0a001c;

  public static final int accessibility_custom_action_11 = 0x7f0a001d;

  public static final int accessibility_custom_action_12 = 0x7f0a001e;

  public static final int accessibility_custom_action_13 = 0x7f0a001f;

  public static final int accessibility_custom_action_14 = 0x7f0a0020;

  public static final int accessibility_custom_action_15 = 0x7f0a0021;

  public static final int accessibility_custom_action_16 = 0x7f0a0022;

  public static final int accessibility_custom_action_17 = 0x7f0a0023;

  public static final int accessibility_custom_action_18 = 0x7f0a0024;

  public static final int accessibility_custom_action_19 = 0x7f0a0025;

  public static final int accessibility_custom_action_2 = 0x7f0a0026;

  public static final int accessibility_custom_action_20 = 0x7f0a0027;

  public static final int accessibility_custom_action_21 = 0x7f0a0028;

  public static final int accessibility_custom_action_22 = 0x7f0a0029;

  public static final int accessibility_custom_action_23 = 0x7f0a002a;

  public static final int accessibility_custom_action_24 = 0x7f0a002b;

  public static final int accessibility_custom_action_25 = 0x7f0a002c;

  public static final int accessibility_custom_action_26 = 0x7f0a002d;

  public static final int accessibility_custom_action_27 = 0x7f0a002e;

  public static final int accessibility_custom_action_28 = 0x7f0a002f;

  public static final int accessibility_custom_action_29 = 0x7f0a0030;

  public static final int accessibility_custom_action_3 = 0x7f0a0031;

  public static final int accessibility_custom_action_30 = 0x7f0a0032;

  public static final int accessibility_custom_action_31 = 0x7f0a0033;

  public static final int accessibility_custom_action_4 = 0x7f0a0034;

  public static final int accessibility_custom_action_5 = 0x7f0a0035;

  public static final int accessibility_custom_action_6 = 0x7f0a0036;

  public static final int accessibility_custom_action_7 = 0x7f0a0037;

  public static final int accessibility_custom_action_8 = 0x7f0a0038;

  public static final int accessibility_custom_action_9 = 0x7f0a0039;

  public static final int action0 = 0x7f0a003a;

  public static final int actionDown = 0x7f0a003b;

  public static final int actionDownUp = 0x7f0a003c;

  public static final int actionUp = 0x7f0a003d;

  public static final int action_bar = 0x7f0a003e;

  public static final int action_bar_activity_content = 0x7f0a003f;

  public static final int action_bar_container = 0x7f0a0040;

  public static final int action_bar_root = 0x7f0a0041;

  public static final int action_bar_spinner = 0x7f0a0042;

  public static final int action_bar_subtitle = 0x7f0a0043;

  public static final int action_bar_title = 0x7f0a0044;

  public static final int action_container = 0x7f0a0045;

  public static final int action_context_bar = 0x7f0a0046;

  public static final int action_divider = 0x7f0a0047;

  public static final int action_image = 0x7f0a0048;

  public static final int action_menu_divider = 0x7f0a0049;

  public static final int action_menu_presenter = 0x7f0a004a;

  public static final int action_mode_bar = 0x7f0a004b;

  public static final int action_mode_bar_stub = 0x7f0a004c;

  public static final int action_mode_close_button = 0x7f0a004d;

  public static final int action_text = 0x7f0a004e;

  public static final int action_to_calibrationFragment = 0x7f0a004f;

  public static final int action_to_transitionFragment = 0x7f0a0050;

  public static final int actions = 0x7f0a0052;

  public static final int activity_chooser_view_content = 0x7f0a0053;

  public static final int add = 0x7f0a0054;

  public static final int advanceExit = 0x7f0a005b;

  public static final int aiFeedbackView = 0x7f0a005e;

  public static final int aiTimeCountView = 0x7f0a005f;

  /**
   * ai_view and ai_view1 are consecutive at 0x7f0a0061 and 0x7f0a0062; the suffix does not make
   * one an offset of the other beyond this listing.
   */
  public static final int ai_view = 0x7f0a0061;

  public static final int ai_view1 = 0x7f0a0062;

  public static final int alertTitle = 0x7f0a0063;

  public static final int aligned = 0x7f0a0064;

  public static final int allStates = 0x7f0a0066;

  public static final int always = 0x7f0a0067;

  public static final int androidx_window_activity_scope = 0x7f0a0068;

  public static final int angle_view = 0x7f0a0069;

  public static final int animateToEnd = 0x7f0a0073;

  public static final int animateToStart = 0x7f0a0074;

  public static final int animation = 0x7f0a0075;

  public static final int animation_new_record = 0x7f0a0076;

  public static final int animation_view = 0x7f0a0077;

  public static final int anni_downloading = 0x7f0a0078;

  public static final int anni_success = 0x7f0a007a;

  public static final int anni_top = 0x7f0a007b;

  public static final int antiClockwise = 0x7f0a007d;

  public static final int anticipate = 0x7f0a007e;

  public static final int appear = 0x7f0a0080;

  public static final int arc = 0x7f0a0082;

  public static final int arrow_down = 0x7f0a008c;

  public static final int arrow_up = 0x7f0a008f;

  public static final int asConfigured = 0x7f0a0090;

  public static final int async = 0x7f0a0091;

  public static final int attachPopupContainer = 0x7f0a0092;

  public static final int auto = 0x7f0a0094;

  public static final int autoComplete = 0x7f0a0095;

  public static final int autoCompleteToEnd = 0x7f0a0096;

  public static final int autoCompleteToStart = 0x7f0a0097;

  public static final int auto_focus = 0x7f0a0098;

  public static final int automatic = 0x7f0a0099;

  public static final int avatar = 0x7f0a009b;

  public static final int bar_chart = 0x7f0a00a1;

  public static final int barrage_view = 0x7f0a00a2;

  public static final int barrier = 0x7f0a00a3;

  public static final int baseline = 0x7f0a00a4;

  public static final int bestChoice = 0x7f0a00a8;

  public static final int bgLottieView = 0x7f0a00aa;

  public static final int bg_avatar = 0x7f0a00ab;

  public static final int bg_light_view = 0x7f0a00ac;

  public static final int bg_training_player_mask_bottom = 0x7f0a00ad;

  public static final int bg_training_player_mask_top = 0x7f0a00ae;

  public static final int big = 0x7f0a00b0;

  public static final int bindingcollectiondapter_list_id = 0x7f0a00b1;

  public static final int blocking = 0x7f0a00b2;

  public static final int bnv = 0x7f0a00b5;

  public static final int bodyView = 0x7f0a00b6;

  public static final int body_barrage_hands_up = 0x7f0a00b7;

  public static final int body_layout = 0x7f0a00ba;

  public static final int boilingComplete = 0x7f0a00bc;

  public static final int bold = 0x7f0a00bd;

  public static final int bold_italic = 0x7f0a00be;

  public static final int bottom = 0x7f0a00bf;

  public static final int bottomPopupContainer = 0x7f0a00c0;

  public static final int bounce = 0x7f0a00c6;

  public static final int bounceShockWave = 0x7f0a00c9;

  public static final int box = 0x7f0a00cb;

  public static final int boxing_tip = 0x7f0a00cc;

  public static final int btnCancel = 0x7f0a00d0;

  public static final int btnNotUpdate = 0x7f0a00d1;

  public static final int btnSubmit = 0x7f0a00d3;

  public static final int btnUpdate = 0x7f0a00d4;

  public static final int btn_achievement = 0x7f0a00d5;

  public static final int btn_add = 0x7f0a00d6;

  public static final int btn_add_left = 0x7f0a00d9;

  public static final int btn_add_right = 0x7f0a00da;

  public static final int btn_age_improvement = 0x7f0a00db;

  public static final int btn_age_reduce = 0x7f0a00dc;

  public static final int btn_ai_feedback = 0x7f0a00de;

  public static final int btn_alarm = 0x7f0a00df;

  public static final int btn_anim1 = 0x7f0a00e0;

  public static final int btn_anim2 = 0x7f0a00e1;

  public static final int btn_apps = 0x7f0a00e2;

  public static final int btn_auth_open = 0x7f0a00e4;

  public static final int btn_auto_create_score = 0x7f0a00e5;

  public static final int btn_back_to_welcome = 0x7f0a00e6;

  public static final int btn_backward = 0x7f0a00e8;

  public static final int btn_barrage_end = 0x7f0a00e9;

  public static final int btn_bg_volume = 0x7f0a00eb;

  public static final int btn_ble = 0x7f0a00ec;

  public static final int btn_boiling_complete = 0x7f0a00ee;

  public static final int btn_boxing = 0x7f0a00ef;

  public static final int btn_buy = 0x7f0a00f0;

  public static final int btn_change_rank = 0x7f0a00f3;

  public static final int btn_check_success = 0x7f0a00f5;

  public static final int btn_close_standby_video = 0x7f0a00f7;

  public static final int btn_complete = 0x7f0a00f8;

  public static final int btn_correct = 0x7f0a00fa;

  public static final int btn_count_mode = 0x7f0a00fb;

  public static final int btn_delete = 0x7f0a00fe;

  public static final int btn_download = 0x7f0a0101;

  public static final int btn_enter = 0x7f0a0103;

  public static final int btn_enter_expand = 0x7f0a0104;

  public static final int btn_enter_learn = 0x7f0a0105;

  public static final int btn_exit = 0x7f0a0106;

  public static final int btn_exit_learn = 0x7f0a0107;

  public static final int btn_expand = 0x7f0a0108;

  public static final int btn_fatScale = 0x7f0a010b;

  public static final int btn_fg_volume = 0x7f0a010c;

  public static final int btn_forward = 0x7f0a010d;

  public static final int btn_frep = 0x7f0a010e;

  public static final int btn_get = 0x7f0a010f;

  public static final int btn_heart_rate = 0x7f0a0111;

  public static final int btn_hide = 0x7f0a0112;

  public static final int btn_hls_download = 0x7f0a0113;

  public static final int btn_improvement = 0x7f0a0116;

  public static final int btn_ktv = 0x7f0a011b;

  public static final int btn_left_win = 0x7f0a011d;

  public static final int btn_less_over = 0x7f0a011e;

  public static final int btn_mic = 0x7f0a0122;

  public static final int btn_mpchart = 0x7f0a0123;

  public static final int btn_new_record = 0x7f0a0126;

  public static final int btn_next = 0x7f0a0127;

  public static final int btn_next_10 = 0x7f0a0128;

  public static final int btn_normal = 0x7f0a0129;

  public static final int btn_now = 0x7f0a012a;

  public static final int btn_open_standby_video = 0x7f0a012e;

  public static final int btn_over = 0x7f0a0130;

  public static final int btn_pay = 0x7f0a0132;

  public static final int btn_performance = 0x7f0a0133;

  public static final int btn_performance2 = 0x7f0a0134;

  public static final int btn_picture_h = 0x7f0a0136;

  public static final int btn_picture_v = 0x7f0a0137;

  public static final int btn_play = 0x7f0a0138;

  public static final int btn_play_release = 0x7f0a0139;

  public static final int btn_pre_10 = 0x7f0a013b;

  public static final int btn_rank = 0x7f0a013e;

  public static final int btn_rankView = 0x7f0a013f;

  public static final int btn_recommend = 0x7f0a0140;

  public static final int btn_reduce = 0x7f0a0141;

  public static final int btn_refresh = 0x7f0a0142;

  public static final int btn_remind = 0x7f0a0143;

  public static final int btn_reset_network = 0x7f0a0146;

  public static final int btn_reset_system = 0x7f0a0147;

  public static final int btn_retry = 0x7f0a0149;

  public static final int btn_retry_load = 0x7f0a014a;

  public static final int btn_right_win = 0x7f0a014b;

  public static final int btn_scan = 0x7f0a014d;

  public static final int btn_send = 0x7f0a014f;

  public static final int btn_sensor = 0x7f0a0150;

  public static final int btn_set_volume = 0x7f0a0152;

  public static final int btn_show = 0x7f0a0154;

  public static final int btn_show_segment = 0x7f0a0155;

  public static final int btn_show_skeleton = 0x7f0a0156;

  public static final int btn_show_stage = 0x7f0a0157;

  public static final int btn_show_vote = 0x7f0a0158;

  public static final int btn_start = 0x7f0a0159;

  public static final int btn_stop = 0x7f0a015b;

  public static final int btn_strict_mode = 0x7f0a015c;

  public static final int btn_sys_volume = 0x7f0a015e;

  public static final int btn_taurus = 0x7f0a0160;

  public static final int btn_test = 0x7f0a0162;

  public static final int btn_test_next = 0x7f0a0163;

  public static final int btn_test_next_10s = 0x7f0a0164;

  public static final int btn_test_next_15s = 0x7f0a0165;

  public static final int btn_test_pause = 0x7f0a0166;

  public static final int btn_test_play = 0x7f0a0167;

  public static final int btn_test_pre = 0x7f0a0168;

  public static final int btn_test_pre_10s = 0x7f0a0169;

  public static final int btn_test_pre_15s = 0x7f0a016a;

  public static final int btn_test_segment = 0x7f0a016b;

  public static final int btn_test_stop = 0x7f0a016c;

  public static final int btn_test_stop_force = 0x7f0a016d;

  public static final int btn_test_taurus_action = 0x7f0a016e;

  public static final int btn_times = 0x7f0a0170;

  public static final int btn_training_couple_head = 0x7f0a0171;

  public static final int btn_unexpand = 0x7f0a0174;

  public static final int btn_video = 0x7f0a0175;

  public static final int btn_video_h = 0x7f0a0176;

  public static final int btn_video_v = 0x7f0a0177;

  public static final int btn_wbg = 0x7f0a0178;

  public static final int btn_web = 0x7f0a0179;

  public static final int btn_widget = 0x7f0a017b;

  public static final int btn_wifi_info = 0x7f0a017c;

  public static final int btn_wifi_list = 0x7f0a017d;

  public static final int btn_wifi_stability = 0x7f0a017e;

  public static final int btn_wn_dialog_confirm = 0x7f0a017f;

  public static final int bubbleContainer = 0x7f0a0180;

  public static final int butt = 0x7f0a0181;

  public static final int button = 0x7f0a0182;

  public static final int button1 = 0x7f0a0183;

  public static final int buttonPanel = 0x7f0a0184;

  public static final int button_back = 0x7f0a0185;

  public static final int button_function = 0x7f0a0186;

  public static final int calibrationFragment = 0x7f0a0188;

  public static final int calibrationGuideFragment = 0x7f0a0189;

  public static final int callMeasure = 0x7f0a018a;

  public static final int cancel_action = 0x7f0a0190;

  public static final int cancel_button = 0x7f0a0192;

  public static final int card = 0x7f0a0194;

  public static final int carryVelocity = 0x7f0a0199;

  public static final int center = 0x7f0a019d;

  public static final int centerCrop = 0x7f0a019e;

  public static final int centerInside = 0x7f0a019f;

  public static final int centerPopupContainer = 0x7f0a01a0;

  public static final int centerView = 0x7f0a01a1;

  public static final int center_horizontal = 0x7f0a01a2;

  public static final int chain = 0x7f0a01a4;

  public static final int chain2 = 0x7f0a01a5;

  public static final int chart_speed = 0x7f0a01aa;

  public static final int check_view = 0x7f0a01ad;

  public static final int checkbox = 0x7f0a01af;

  public static final int checked = 0x7f0a01b0;

  public static final int chronometer = 0x7f0a01b2;

  public static final int circle = 0x7f0a01b3;

  public static final int circleA59CD8 = 0x7f0a01b4;

  public static final int circleFFFFFF = 0x7f0a01b5;

  public static final int circle_center = 0x7f0a01b6;

  public static final int clContent = 0x7f0a01b8;

  public static final int cl_avatar = 0x7f0a01c0;

  public static final int cl_avatar_sender = 0x7f0a01c1;

  public static final int cl_body = 0x7f0a01c3;

  public static final int cl_calories = 0x7f0a01c5;

  public static final int cl_card = 0x7f0a01c6;

  public static final int cl_complete = 0x7f0a01c7;

  public static final int cl_complete_seg1 = 0x7f0a01c8;

  public static final int cl_complete_seg2 = 0x7f0a01c9;

  public static final int cl_container = 0x7f0a01cb;

  public static final int cl_content = 0x7f0a01cc;

  public static final int cl_count = 0x7f0a01cd;

  public static final int cl_count_down_tips = 0x7f0a01ce;

  public static final int cl_count_time = 0x7f0a01cf;

  public static final int cl_course = 0x7f0a01d0;

  public static final int cl_course_boxing_count_layout = 0x7f0a01d1;

  public static final int cl_course_energy_layout = 0x7f0a01d2;

  public static final int cl_course_group_layout = 0x7f0a01d3;

  public static final int cl_course_info = 0x7f0a01d4;

  public static final int cl_course_level_layout = 0x7f0a01d5;

  public static final int cl_course_like_layout = 0x7f0a01d6;

  public static final int cl_course_time_layout = 0x7f0a01d7;

  public static final int cl_drop_phone = 0x7f0a01d8;

  public static final int cl_feedback_text = 0x7f0a01db;

  public static final int cl_forecast = 0x7f0a01dc;

  public static final int cl_frequency = 0x7f0a01dd;

  public static final int cl_front_cover = 0x7f0a01de;

  public static final int cl_goal_count = 0x7f0a01df;

  public static final int cl_hand_up_tips = 0x7f0a01e0;

  public static final int cl_info = 0x7f0a01e3;

  public static final int cl_interactive = 0x7f0a01e4;

  public static final int cl_layout = 0x7f0a01e6;

  public static final int cl_loading = 0x7f0a01e9;

  public static final int cl_main = 0x7f0a01ea;

  public static final int cl_new_record = 0x7f0a01ed;

  public static final int cl_official_count_down = 0x7f0a01ee;

  public static final int cl_parent = 0x7f0a01f0;

  public static final int cl_pause = 0x7f0a01f1;

  public static final int cl_photo = 0x7f0a01f2;

  public static final int cl_rank = 0x7f0a01f7;

  public static final int cl_rank_layout = 0x7f0a01f8;

  public static final int cl_rank_list = 0x7f0a01f9;

  public static final int cl_rival = 0x7f0a01fc;

  public static final int cl_root = 0x7f0a01fd;

  public static final int cl_score = 0x7f0a01fe;

  public static final int cl_score_layout = 0x7f0a01ff;

  public static final int cl_self = 0x7f0a0200;

  public static final int cl_simple_parent = 0x7f0a0201;

  public static final int cl_stage_rank = 0x7f0a0204;

  public static final int cl_times = 0x7f0a0206;

  public static final int cl_top_container = 0x7f0a0209;

  public static final int cl_top_rank = 0x7f0a020a;

  public static final int cl_total = 0x7f0a020b;

  public static final int clear_text = 0x7f0a020d;

  public static final int clockwise = 0x7f0a0210;

  public static final int closest = 0x7f0a0213;

  public static final int common_bottom_title = 0x7f0a0223;

  public static final int common_title_view = 0x7f0a0227;

  public static final int completeBottomView = 0x7f0a0228;

  public static final int completeHeartChartView = 0x7f0a0229;

  public static final int completeMyRank = 0x7f0a022a;

  public static final int completePlanView = 0x7f0a022b;

  public static final int complete_info = 0x7f0a022c;

  public static final int compress = 0x7f0a022e;

  public static final int confirm = 0x7f0a022f;

  public static final int confirm_button = 0x7f0a0230;

  public static final int constraint = 0x7f0a0237;

  public static final int container = 0x7f0a023b;

  public static final int content = 0x7f0a023c;

  public static final int contentPanel = 0x7f0a023d;

  public static final int content_container = 0x7f0a023e;

  public static final int contiguous = 0x7f0a0243;

  public static final int continuousVelocity = 0x7f0a0244;

  public static final int continuous_rank_view = 0x7f0a0245;

  public static final int controls_root = 0x7f0a024a;

  public static final int coordinator = 0x7f0a024b;

  public static final int cos = 0x7f0a024c;

  public static final int count_down_tv = 0x7f0a024d;

  public static final int counterclockwise = 0x7f0a024f;

  public static final int courseCountDownView = 0x7f0a0250;

  public static final int courseTriggerNextCourse = 0x7f0a0251;

  public static final int course_detail_icon = 0x7f0a0259;

  public static final int course_rank_view = 0x7f0a0278;

  public static final int course_ranking_view = 0x7f0a0279;

  public static final int course_ranking_view_2 = 0x7f0a027a;

  public static final int course_tag = 0x7f0a027c;

  public static final int course_tag_txt = 0x7f0a027d;

  public static final int cradle = 0x7f0a0281;

  public static final int currentState = 0x7f0a0283;

  public static final int custom = 0x7f0a0286;

  public static final int customPanel = 0x7f0a0287;

  public static final int customactivityoncrash_error_activity_image = 0x7f0a0288;

  public static final int customactivityoncrash_error_activity_more_info_button = 0x7f0a0289;

  public static final int customactivityoncrash_error_activity_restart_button = 0x7f0a028a;

  public static final int cut = 0x7f0a028b;

  public static final int dataBinding = 0x7f0a028e;

  public static final int date_picker_actions = 0x7f0a028f;

  public static final int day = 0x7f0a0290;

  public static final int debug_text_view = 0x7f0a0291;

  public static final int debug_tv_ai = 0x7f0a0292;

  public static final int decelerate = 0x7f0a0293;

  public static final int decelerateAndComplete = 0x7f0a0294;

  public static final int decode = 0x7f0a0295;

  public static final int decode_failed = 0x7f0a0296;

  public static final int decode_succeeded = 0x7f0a0297;

  public static final int decor_content_parent = 0x7f0a0298;

  public static final int default_activity_button = 0x7f0a0299;

  public static final int deltaRelative = 0x7f0a02a0;

  public static final int design_bottom_sheet = 0x7f0a02a2;

  public static final int design_menu_item_action_area = 0x7f0a02a3;

  public static final int design_menu_item_action_area_stub = 0x7f0a02a4;

  public static final int design_menu_item_text = 0x7f0a02a5;

  public static final int design_navigation_view = 0x7f0a02a6;

  public static final int dialog_button = 0x7f0a02ab;

  public static final int disjoint = 0x7f0a02b5;

  public static final int divider = 0x7f0a02ba;

  public static final int down_up = 0x7f0a02c8;

  public static final int download = 0x7f0a02c9;

  public static final int download_finish = 0x7f0a02ca;

  public static final int dragAnticlockwise = 0x7f0a02cb;

  public static final int dragClockwise = 0x7f0a02cc;

  public static final int dragDown = 0x7f0a02cd;

  public static final int dragEnd = 0x7f0a02ce;

  public static final int dragLeft = 0x7f0a02cf;

  public static final int dragRight = 0x7f0a02d0;

  public static final int dragStart = 0x7f0a02d1;

  public static final int dragUp = 0x7f0a02d2;

  public static final int drawerContentContainer = 0x7f0a02d3;

  public static final int drawerLayout = 0x7f0a02d4;

  public static final int dropdown_menu = 0x7f0a02d5;

  public static final int easeIn = 0x7f0a02e2;

  public static final int easeInOut = 0x7f0a02e3;

  public static final int easeOut = 0x7f0a02e4;

  public static final int east = 0x7f0a02e5;

  public static final int edit_query = 0x7f0a02ec;

  public static final int elastic = 0x7f0a02f1;

  public static final int embed = 0x7f0a02f2;

  public static final int emoji_indicator = 0x7f0a02f3;

  public static final int end = 0x7f0a02f6;

  public static final int endToStart = 0x7f0a02f7;

  public static final int end_padder = 0x7f0a02f8;

  public static final int error_view = 0x7f0a02fc;

  public static final int et_bg_volume = 0x7f0a0300;

  public static final int et_cid = 0x7f0a0301;

  public static final int et_content = 0x7f0a0304;

  public static final int et_fg_volume = 0x7f0a0307;

  public static final int et_input = 0x7f0a0308;

  public static final int et_input_url = 0x7f0a0309;

  public static final int et_sys_volume = 0x7f0a030e;

  public static final int et_title = 0x7f0a030f;

  public static final int et_url = 0x7f0a0310;

  public static final int et_volume = 0x7f0a0311;

  public static final int exo_ad_overlay = 0x7f0a0314;

  public static final int exo_artwork = 0x7f0a0315;

  public static final int exo_audio_track = 0x7f0a0316;

  public static final int exo_basic_controls = 0x7f0a0317;

  public static final int exo_bottom_bar = 0x7f0a0318;

  public static final int exo_buffering = 0x7f0a0319;

  public static final int exo_center_controls = 0x7f0a031a;

  public static final int exo_check = 0x7f0a031b;

  public static final int exo_content_frame = 0x7f0a031c;

  public static final int exo_controller = 0x7f0a031d;

  public static final int exo_controller_placeholder = 0x7f0a031e;

  public static final int exo_controls_background = 0x7f0a031f;

  public static final int exo_duration = 0x7f0a0320;

  public static final int exo_error_message = 0x7f0a0321;

  public static final int exo_extra_controls = 0x7f0a0322;

  public static final int exo_extra_controls_scroll_view = 0x7f0a0323;

  public static final int exo_ffwd = 0x7f0a0324;

  public static final int exo_ffwd_with_amount = 0x7f0a0325;

  public static final int exo_fullscreen = 0x7f0a0326;

  public static final int exo_icon = 0x7f0a0327;

  public static final int exo_main_text = 0x7f0a0328;

  public static final int exo_minimal_controls = 0x7f0a0329;

  public static final int exo_minimal_fullscreen = 0x7f0a032a;

  public static final int exo_next = 0x7f0a032b;

  public static final int exo_overflow_hide = 0x7f0a032c;

  public static final int exo_overflow_show = 0x7f0a032d;

  public static final int exo_overlay = 0x7f0a032e;

  public static final int exo_pause = 0x7f0a032f;

  public static final int exo_play = 0x7f0a0330;

  public static final int exo_play_pause = 0x7f0a0331;

  public static final int exo_playback_speed = 0x7f0a0332;

  public static final int exo_position = 0x7f0a0333;

  public static final int exo_prev = 0x7f0a0334;

  public static final int exo_progress = 0x7f0a0335;

  public static final int exo_progress_placeholder = 0x7f0a0336;

  public static final int exo_repeat_toggle = 0x7f0a0337;

  public static final int exo_rew = 0x7f0a0338;

  public static final int exo_rew_with_amount = 0x7f0a0339;

  public static final int exo_settings = 0x7f0a033a;

  public static final int exo_settings_listview = 0x7f0a033b;

  public static final int exo_shuffle = 0x7f0a033c;

  public static final int exo_shutter = 0x7f0a033d;

  public static final int exo_sub_text = 0x7f0a033e;

  public static final int exo_subtitle = 0x7f0a033f;

  public static final int exo_subtitles = 0x7f0a0340;

  public static final int exo_text = 0x7f0a0341;

  public static final int exo_time = 0x7f0a0342;

  public static final int exo_track_selection_view = 0x7f0a0343;

  public static final int exo_ui_player_view = 0x7f0a0344;

  public static final int exo_vr = 0x7f0a0345;

  public static final int expand_activities_button = 0x7f0a0346;

  public static final int expanded = 0x7f0a0347;

  public static final int expanded_menu = 0x7f0a0348;

  public static final int fade = 0x7f0a0349;

  public static final int fgLottieView = 0x7f0a034d;

  public static final int fill = 0x7f0a034e;

  public static final int filled = 0x7f0a0351;

  public static final int fit = 0x7f0a0356;

  public static final int fitCenter = 0x7f0a0357;

  public static final int fitEnd = 0x7f0a0358;

  public static final int fitStart = 0x7f0a0359;

  public static final int fitXY = 0x7f0a035b;

  public static final int sysato_new = 0x7f0a035c;

  public static final int fixed = 0x7f0a035d;

  public static final int fixed_height = 0x7f0a035e;

  public static final int fixed_width = 0x7f0a035f;

  public static final int flTitleBar = 0x7f0a036c;

  public static final int fl_action_group = 0x7f0a036d;

  public static final int fl_ai_view_container = 0x7f0a036e;

  public static final int fl_avatar = 0x7f0a0370;

  public static final int fl_back = 0x7f0a0371;

  public static final int fl_bottom = 0x7f0a0372;

  public static final int fl_challenging_top_container = 0x7f0a0374;

  public static final int fl_close = 0x7f0a0376;

  public static final int fl_container = 0x7f0a0377;

  public static final int fl_content = 0x7f0a0378;

  public static final int fl_effect = 0x7f0a037a;

  public static final int fl_gy_group = 0x7f0a037c;

  public static final int fl_hand_up_view = 0x7f0a037d;

  public static final int fl_hands_up = 0x7f0a037e;

  public static final int fl_impact_group = 0x7f0a037f;

  public static final int fl_lottie_group = 0x7f0a0382;

  public static final int fl_middle_container = 0x7f0a0385;

  public static final int fl_mode_challenging = 0x7f0a0386;

  public static final int fl_mode_complete_container = 0x7f0a0387;

  public static final int fl_mode_countdown_to_start = 0x7f0a0388;

  public static final int fl_over_lap = 0x7f0a038c;

  public static final int fl_parent = 0x7f0a038d;

  public static final int fl_pause = 0x7f0a038e;

  public static final int fl_player_view_little_container = 0x7f0a0390;

  public static final int fl_power_parent = 0x7f0a0391;

  public static final int fl_prepare_view = 0x7f0a0392;

  public static final int fl_root = 0x7f0a0394;

  public static final int fl_segment_progress = 0x7f0a0396;

  public static final int fl_selector_left = 0x7f0a0397;

  public static final int fl_selector_right = 0x7f0a0398;

  public static final int fl_separate = 0x7f0a039a;

  public static final int fl_shadow_layout = 0x7f0a039b;

  public static final int fl_take_photo = 0x7f0a039e;

  public static final int fl_take_photo_bg = 0x7f0a039f;

  public static final int fl_take_photo_root = 0x7f0a03a0;

  public static final int fl_take_photo_top = 0x7f0a03a1;

  public static final int fl_time_count = 0x7f0a03a3;

  public static final int fl_top_container = 0x7f0a03a4;

  public static final int fl_training = 0x7f0a03a5;

  public static final int fl_training_complete_container = 0x7f0a03a6;

  public static final int fl_training_top_container = 0x7f0a03a7;

  public static final int fl_user_list = 0x7f0a03a8;

  public static final int fl_users_container = 0x7f0a03a9;

  public static final int fl_video = 0x7f0a03aa;

  public static final int fl_video_loading_container = 0x7f0a03ab;

  public static final int fl_vs_user = 0x7f0a03ac;

  public static final int flip = 0x7f0a03ad;

  public static final int floating = 0x7f0a03af;

  public static final int fold = 0x7f0a03be;

  public static final int footer_layout = 0x7f0a03bf;

  public static final int forever = 0x7f0a03c0;

  public static final int forkBack = 0x7f0a03c1;

  public static final int fragment_container = 0x7f0a03c2;

  public static final int fragment_container_view_tag = 0x7f0a03c3;

  public static final int fragment_network_container = 0x7f0a03c4;

  public static final int fragment_train_container = 0x7f0a03c5;

  public static final int frameLayout2 = 0x7f0a03c7;

  public static final int frost = 0x7f0a03c8;

  public static final int fullPopupContainer = 0x7f0a03cd;

  public static final int fullscreen_header = 0x7f0a03ce;

  public static final int ghost_view = 0x7f0a03d2;

  public static final int ghost_view_holder = 0x7f0a03d3;

  public static final int gl_vertical = 0x7f0a03d4;

  public static final int glide_custom_view_target_tag = 0x7f0a03d5;

  public static final int globalLoadingView = 0x7f0a03d6;

  public static final int gone = 0x7f0a03d7;

  /**
   * The eight gotham names run consecutively from 0x7f0a03d8 to 0x7f0a03df, in the text-sorted
   * order Bold, BoldItalic, Book, BookItalic, Light, LightItalic, Medium, MediumItalic. Their
   * order is alphabetical, not by weight.
   */
  public static final int gothamBold = 0x7f0a03d8;

  public static final int gothamBoldItalic = 0x7f0a03d9;

  public static final int gothamBook = 0x7f0a03da;

  public static final int gothamBookItalic = 0x7f0a03db;

  public static final int gothamLight = 0x7f0a03dc;

  public static final int gothamLightItalic = 0x7f0a03dd;

  public static final int gothamMedium = 0x7f0a03de;

  public static final int gothamMediumItalic = 0x7f0a03df;

  public static final int gp_score = 0x7f0a03e0;

  public static final int gradientOne = 0x7f0a03e1;

  public static final int group_divider = 0x7f0a03e7;

  public static final int group_live = 0x7f0a03ea;

  public static final int group_member_tag = 0x7f0a03eb;

  public static final int group_ping = 0x7f0a03ee;

  public static final int group_progress = 0x7f0a03f0;

  public static final int group_wifi = 0x7f0a03f3;

  public static final int group_wifi_default = 0x7f0a03f4;

  public static final int guideline = 0x7f0a03fd;

  public static final int hand_up_left = 0x7f0a040c;

  public static final int hand_up_right = 0x7f0a040d;

  public static final int hardware = 0x7f0a040e;

  public static final int header_title = 0x7f0a0410;

  public static final int heartChart = 0x7f0a0411;

  public static final int heartRateChartView = 0x7f0a0412;

  public static final int heartRateChartView2 = 0x7f0a0413;

  public static final int heartRateComponent = 0x7f0a0414;

  public static final int heart_rate_progress_view = 0x7f0a0417;

  public static final int home = 0x7f0a041d;

  public static final int honorRequest = 0x7f0a0426;

  public static final int horizontal = 0x7f0a0427;

  public static final int horizontal_only = 0x7f0a0428;

  public static final int hour = 0x7f0a0429;

  public static final int ib_play = 0x7f0a042b;

  public static final int ic_boxing_count_label = 0x7f0a042d;

  public static final int ic_camp = 0x7f0a042e;

  public static final int ic_complete_label = 0x7f0a042f;

  public static final int ic_complete_simple_label = 0x7f0a0430;

  public static final int ic_course_label = 0x7f0a0431;

  public static final int ic_course_person_name_label = 0x7f0a0432;

  public static final int ic_course_time_label = 0x7f0a0433;

  public static final int ic_energy_label = 0x7f0a0434;

  public static final int ic_group_label = 0x7f0a0435;

  public static final int ic_level_label = 0x7f0a0436;

  public static final int ic_rank_label = 0x7f0a0437;

  public static final int ic_score_label = 0x7f0a0438;

  public static final int ic_weekly = 0x7f0a043a;

  public static final int icon = 0x7f0a043b;

  public static final int iconActionCount = 0x7f0a043c;

  public static final int iconCalorie = 0x7f0a043d;

  public static final int iconDuration = 0x7f0a043e;

  public static final int icon_content_heart = 0x7f0a043f;

  public static final int icon_download = 0x7f0a0440;

  public static final int icon_group = 0x7f0a0441;

  public static final int icon_more = 0x7f0a0442;

  public static final int icon_share = 0x7f0a0443;

  public static final int ignore = 0x7f0a0445;

  public static final int ignoreRequest = 0x7f0a0446;

  public static final int il_background = 0x7f0a0447;

  public static final int image = 0x7f0a0448;

  public static final int img = 0x7f0a044e;

  public static final int img1 = 0x7f0a044f;

  public static final int img2 = 0x7f0a0450;

  public static final int img_arrow = 0x7f0a0456;

  public static final int img_back = 0x7f0a0457;

  public static final int img_choice = 0x7f0a045c;

  public static final int img_choice_pay = 0x7f0a045d;

  public static final int img_close = 0x7f0a0460;

  public static final int img_error = 0x7f0a046f;

  public static final int img_icon = 0x7f0a0476;

  public static final int img_logo = 0x7f0a047a;

  public static final int img_mask = 0x7f0a047b;

  public static final int img_status = 0x7f0a0483;

  public static final int img_un_freeze_succ = 0x7f0a0489;

  public static final int img_upgrade = 0x7f0a048a;

  public static final int immediateStop = 0x7f0a0496;

  public static final int include1 = 0x7f0a0497;

  public static final int includeHint = 0x7f0a0498;

  public static final int included = 0x7f0a049a;

  public static final int indeterminate = 0x7f0a049b;

  public static final int indicator_container = 0x7f0a049d;

  public static final int info = 0x7f0a049e;

  public static final int info_view = 0x7f0a049f;

  public static final int invisible = 0x7f0a04ab;

  public static final int inward = 0x7f0a04ac;

  public static final int iov_bottom = 0x7f0a04ae;

  public static final int iov_top = 0x7f0a04b3;

  public static final int italic = 0x7f0a04b5;

  public static final int item_other = 0x7f0a04b8;

  public static final int item_touch_helper_previous_elevation = 0x7f0a04c1;

  public static final int iv = 0x7f0a04c2;

  public static final int ivAvatar = 0x7f0a04c4;

  public static final int iv_abnormal = 0x7f0a04d7;

  public static final int iv_action = 0x7f0a04d8;

  public static final int iv_add = 0x7f0a04d9;

  public static final int iv_arena = 0x7f0a04db;

  public static final int iv_arrow = 0x7f0a04dc;

  public static final int iv_avatar = 0x7f0a04e4;

  public static final int iv_avatar_left = 0x7f0a04e5;

  public static final int iv_avatar_mask = 0x7f0a04e6;

  public static final int iv_avatar_right = 0x7f0a04e8;

  public static final int iv_avatar_small = 0x7f0a04e9;

  public static final int iv_avatars = 0x7f0a04ea;

  public static final int iv_back = 0x7f0a04ec;

  public static final int iv_background = 0x7f0a04ed;

  public static final int iv_bg = 0x7f0a04f1;

  public static final int iv_bg_level = 0x7f0a04f2;

  public static final int iv_bg_light = 0x7f0a04f3;

  public static final int iv_bg_stage = 0x7f0a04f4;

  public static final int iv_body_bg = 0x7f0a04f5;

  public static final int iv_body_part_icon = 0x7f0a04f7;

  public static final int iv_border = 0x7f0a04f8;

  public static final int iv_cal = 0x7f0a04fd;

  public static final int iv_campaign = 0x7f0a04fe;

  public static final int iv_cancel = 0x7f0a04ff;

  public static final int iv_capture_stage = 0x7f0a0500;

  public static final int iv_champion = 0x7f0a0503;

  public static final int iv_check = 0x7f0a0504;

  public static final int iv_close = 0x7f0a0506;

  public static final int iv_coach = 0x7f0a050b;

  /**
   * iv_coach_1 through iv_coach_6 are consecutive, 0x7f0a050c to 0x7f0a0511. iv_coach_pic follows
   * at 0x7f0a0513, not 0x7f0a0512, so the run is only six long.
   */
  public static final int iv_coach_1 = 0x7f0a050c;

  public static final int iv_coach_2 = 0x7f0a050d;

  public static final int iv_coach_3 = 0x7f0a050e;

  public static final int iv_coach_4 = 0x7f0a050f;

  public static final int iv_coach_5 = 0x7f0a0510;

  public static final int iv_coach_6 = 0x7f0a0511;

  public static final int iv_coach_pic = 0x7f0a0513;

  public static final int iv_coach_v = 0x7f0a0514;

  public static final int iv_column = 0x7f0a0516;

  public static final int iv_common_pic = 0x7f0a0518;

  public static final int iv_complete = 0x7f0a0519;

  public static final int iv_connection_way_none = 0x7f0a051a;

  public static final int iv_content = 0x7f0a051b;

  public static final int iv_course_cover = 0x7f0a051d;

  public static final int iv_crown = 0x7f0a0521;

  public static final int iv_cue = 0x7f0a0522;

  public static final int iv_dance_man = 0x7f0a0523;

  public static final int iv_dash = 0x7f0a0524;

  public static final int iv_decoration = 0x7f0a0525;

  public static final int iv_delete = 0x7f0a0526;

  public static final int iv_divide = 0x7f0a0527;

  public static final int iv_duration = 0x7f0a0529;

  public static final int iv_emoji = 0x7f0a052a;

  public static final int iv_empty = 0x7f0a052b;

  public static final int iv_equip = 0x7f0a052d;

  public static final int iv_error = 0x7f0a052e;

  public static final int iv_error_icon = 0x7f0a052f;

  public static final int iv_error_large = 0x7f0a0530;

  public static final int iv_error_small = 0x7f0a0531;

  public static final int iv_exit = 0x7f0a0532;

  public static final int iv_feedback_image = 0x7f0a0534;

  public static final int iv_feedback_text = 0x7f0a0535;

  public static final int iv_focus_frame = 0x7f0a0536;

  public static final int iv_focus_frame_bg_mask = 0x7f0a0537;

  public static final int iv_fuzzy_image = 0x7f0a0539;

  public static final int iv_group_photo = 0x7f0a053c;

  public static final int iv_hand_icon = 0x7f0a053d;

  public static final int iv_hand_up_stage = 0x7f0a053e;

  public static final int iv_hand_up_stage_bg = 0x7f0a053f;

  /**
   * iv_head_1 to iv_head_5 are consecutive, 0x7f0a0541 to 0x7f0a0545. iv_head_5_shadow takes
   * 0x7f0a0546, which pushes iv_head_6 to 0x7f0a0547, so first value plus 5 gives the shadow
   * field, not iv_head_6.
   */
  public static final int iv_head = 0x7f0a0540;

  public static final int iv_head_1 = 0x7f0a0541;

  public static final int iv_head_2 = 0x7f0a0542;

  public static final int iv_head_3 = 0x7f0a0543;

  public static final int iv_head_4 = 0x7f0a0544;

  public static final int iv_head_5 = 0x7f0a0545;

  public static final int iv_head_5_shadow = 0x7f0a0546;

  public static final int iv_head_6 = 0x7f0a0547;

  public static final int iv_head_shadow_point_1 = 0x7f0a0549;

  public static final int iv_head_shadow_point_2 = 0x7f0a054a;

  public static final int iv_head_shadow_point_3 = 0x7f0a054b;

  public static final int iv_head_top_one = 0x7f0a054c;

  public static final int iv_head_top_three = 0x7f0a054d;

  public static final int iv_head_top_two = 0x7f0a054e;

  public static final int iv_heart = 0x7f0a0550;

  public static final int iv_heart_level = 0x7f0a0551;

  public static final int iv_heart_rate = 0x7f0a0552;

  public static final int iv_holiday = 0x7f0a0553;

  public static final int iv_icon = 0x7f0a0555;

  public static final int iv_image = 0x7f0a0556;

  public static final int iv_img = 0x7f0a0557;

  public static final int iv_inner_circle = 0x7f0a0558;

  public static final int iv_intensity = 0x7f0a0559;

  public static final int iv_item_bg = 0x7f0a055a;

  public static final int iv_item_champion_bg = 0x7f0a055b;

  public static final int iv_label = 0x7f0a055c;

  public static final int iv_left = 0x7f0a055d;

  public static final int iv_left_coach = 0x7f0a055e;

  public static final int iv_left_line = 0x7f0a055f;

  public static final int iv_level_image = 0x7f0a0560;

  public static final int iv_level_tag = 0x7f0a0561;

  public static final int iv_like_label = 0x7f0a0562;

  public static final int iv_logo = 0x7f0a0563;

  public static final int iv_loudspeaker = 0x7f0a0564;

  public static final int iv_mask = 0x7f0a0565;

  public static final int iv_me_avatar = 0x7f0a0567;

  public static final int iv_medal = 0x7f0a0568;

  public static final int iv_middle_circle = 0x7f0a056a;

  public static final int iv_more_avatar = 0x7f0a0571;

  public static final int iv_music = 0x7f0a0572;

  public static final int iv_music_info = 0x7f0a0573;

  public static final int iv_node_line = 0x7f0a0575;

  public static final int iv_other_avatar = 0x7f0a057a;

  public static final int iv_outer_circle = 0x7f0a057b;

  public static final int iv_pause = 0x7f0a057f;

  public static final int iv_photo = 0x7f0a0582;

  public static final int iv_photo_bg = 0x7f0a0583;

  public static final int iv_photo_mask = 0x7f0a0584;

  public static final int iv_photo_mask_shadow = 0x7f0a0585;

  public static final int iv_photo_mask_top_shadow = 0x7f0a0586;

  public static final int iv_plan = 0x7f0a0588;

  public static final int iv_pose_check_icon = 0x7f0a058a;

  public static final int iv_power_line = 0x7f0a058c;

  public static final int iv_pre = 0x7f0a058d;

  public static final int iv_print = 0x7f0a058e;

  public static final int iv_qr_code = 0x7f0a0590;

  public static final int iv_rank = 0x7f0a0592;

  public static final int iv_rank_avatar = 0x7f0a0593;

  public static final int iv_rank_line = 0x7f0a0594;

  public static final int iv_ranking_up = 0x7f0a0595;

  public static final int iv_receive_avatar = 0x7f0a0597;

  public static final int iv_receive_coach = 0x7f0a0598;

  public static final int iv_right_coach = 0x7f0a059c;

  public static final int iv_right_line = 0x7f0a059d;

  public static final int iv_score_indicator = 0x7f0a05a0;

  public static final int iv_seg = 0x7f0a05a2;

  public static final int iv_sensor = 0x7f0a05a5;

  public static final int iv_shape_image = 0x7f0a05a8;

  public static final int iv_share_img = 0x7f0a05a9;

  public static final int iv_signal_none = 0x7f0a05ab;

  public static final int iv_slide_left = 0x7f0a05ad;

  public static final int iv_slide_right = 0x7f0a05ae;

  public static final int iv_stadium_rank_bg = 0x7f0a05b0;

  public static final int iv_stage_body_bg = 0x7f0a05b1;

  public static final int iv_status_bg_1 = 0x7f0a05b4;

  public static final int iv_status_bg_2 = 0x7f0a05b5;

  public static final int iv_status_bg_3 = 0x7f0a05b6;

  public static final int iv_surpass_avatar = 0x7f0a05b8;

  public static final int iv_tag_live = 0x7f0a05ba;

  public static final int iv_temp = 0x7f0a05bb;

  public static final int iv_thumb = 0x7f0a05bc;

  public static final int iv_tip = 0x7f0a05bd;

  public static final int iv_title = 0x7f0a05be;

  public static final int iv_top = 0x7f0a05c0;

  public static final int iv_top_one = 0x7f0a05c2;

  public static final int iv_top_one_coach = 0x7f0a05c3;

  public static final int iv_top_one_num = 0x7f0a05c4;

  public static final int iv_top_three_coach = 0x7f0a05c5;

  public static final int iv_top_three_num = 0x7f0a05c6;

  public static final int iv_top_two_coach = 0x7f0a05c7;

  public static final int iv_top_two_num = 0x7f0a05c8;

  public static final int iv_trained = 0x7f0a05c9;

  public static final int iv_upgrade = 0x7f0a05cb;

  public static final int iv_upgrading = 0x7f0a05cc;

  public static final int iv_user_avatar = 0x7f0a05cd;

  public static final int iv_user_level = 0x7f0a05d0;

  public static final int iv_voice = 0x7f0a05d2;

  public static final int iv_vote_bg_light_left = 0x7f0a05d4;

  public static final int iv_vote_bg_light_right = 0x7f0a05d5;

  public static final int iv_weight = 0x7f0a05d7;

  public static final int iv_wifi = 0x7f0a05d9;

  public static final int iv_wifi_frequency_none = 0x7f0a05da;

  public static final int iv_wifi_speed_none = 0x7f0a05db;

  public static final int iv_wn_dialog_close = 0x7f0a05dd;

  public static final int iv_wn_dialog_pic = 0x7f0a05de;

  public static final int iv_wn_medal = 0x7f0a05df;

  public static final int jumpToEnd = 0x7f0a05e0;

  public static final int jumpToStart = 0x7f0a05e1;

  public static final int keyFrameTimeLineView = 0x7f0a05e2;

  public static final int keyFrameTimeLineView2 = 0x7f0a05e3;

  public static final int keyFrameView = 0x7f0a05e4;

  public static final int kf = 0x7f0a05e5;

  public static final int labeled = 0x7f0a05e6;

  public static final int launch_product_query = 0x7f0a05e7;

  public static final int lav_bg = 0x7f0a05e8;

  public static final int lav_rank_changed = 0x7f0a05e9;

  public static final int lay_down = 0x7f0a05eb;

  public static final int lay_upgrade_icon = 0x7f0a05ee;

  public static final int layer_cal = 0x7f0a05ef;

  public static final int layer_heart_rate = 0x7f0a05f0;

  public static final int layer_holiday = 0x7f0a05f1;

  public static final int layer_normal = 0x7f0a05f2;

  public static final int layout = 0x7f0a05f3;

  public static final int layout_child_method = 0x7f0a05ff;

  public static final int layout_choice_pay = 0x7f0a0600;

  public static final int layout_choice_pay_info = 0x7f0a0601;

  public static final int layout_content = 0x7f0a0605;

  public static final int layout_count_for_count = 0x7f0a0606;

  public static final int layout_device = 0x7f0a060a;

  public static final int layout_downloading = 0x7f0a060e;

  public static final int layout_equip = 0x7f0a0610;

  public static final int layout_error = 0x7f0a0611;

  public static final int layout_heart_component = 0x7f0a0615;

  public static final int layout_list_data = 0x7f0a061d;

  public static final int layout_pay_item = 0x7f0a062f;

  public static final int layout_pay_list = 0x7f0a0630;

  public static final int layout_pay_method_list = 0x7f0a0631;

  public static final int layout_pay_wechat = 0x7f0a0632;

  public static final int layout_prepare = 0x7f0a0634;

  public static final int layout_rest = 0x7f0a0637;

  public static final int layout_root = 0x7f0a0638;

  public static final int layout_time_for_count = 0x7f0a0643;

  public static final int layout_tips = 0x7f0a0644;

  public static final int layout_title = 0x7f0a0645;

  public static final int layout_title_right = 0x7f0a0646;

  public static final int layout_top = 0x7f0a0647;

  public static final int layout_web = 0x7f0a064e;

  public static final int lc_power = 0x7f0a0656;

  public static final int learn_pose_view = 0x7f0a0657;

  public static final int left = 0x7f0a0658;

  public static final int leftToRight = 0x7f0a0659;

  public static final int left_back_icon = 0x7f0a065a;

  public static final int left_right = 0x7f0a065b;

  public static final int left_txt = 0x7f0a065d;

  /**
   * line1 to line4 are consecutive, 0x7f0a0665 to 0x7f0a0668; lineChart continues at 0x7f0a0669
   * with no gap.
   */
  public static final int line1 = 0x7f0a0665;

  public static final int line2 = 0x7f0a0666;

  public static final int line3 = 0x7f0a0667;

  public static final int line4 = 0x7f0a0668;

  public static final int lineChart = 0x7f0a0669;

  public static final int lineChartCover = 0x7f0a066a;

  public static final int line_chart = 0x7f0a066b;

  public static final int line_title = 0x7f0a066c;

  public static final int linear = 0x7f0a066d;

  public static final int listMode = 0x7f0a066f;

  public static final int list_item = 0x7f0a0671;

  public static final int live_room_view = 0x7f0a0677;

  public static final int live_tag = 0x7f0a0678;

  public static final int llBottomContainer = 0x7f0a067e;

  public static final int llCenter = 0x7f0a0681;

  public static final int ll_ai_recognizing = 0x7f0a06a1;

  public static final int ll_bad = 0x7f0a06a3;

  public static final int ll_bg = 0x7f0a06a4;

  public static final int ll_btn = 0x7f0a06a9;

  public static final int ll_btn_text = 0x7f0a06aa;

  public static final int ll_button = 0x7f0a06ab;

  public static final int ll_center = 0x7f0a06ac;

  public static final int ll_ch_value_parent = 0x7f0a06ad;

  public static final int ll_complete_info = 0x7f0a06b2;

  public static final int ll_container = 0x7f0a06b4;

  public static final int ll_content = 0x7f0a06b5;

  public static final int ll_contiainer = 0x7f0a06b8;

  public static final int ll_count_down = 0x7f0a06b9;

  public static final int ll_counts = 0x7f0a06ba;

  public static final int ll_debug = 0x7f0a06c1;

  public static final int ll_debug_view = 0x7f0a06c2;

  public static final int ll_equip = 0x7f0a06c8;

  public static final int ll_error = 0x7f0a06c9;

  public static final int ll_five = 0x7f0a06cd;

  public static final int ll_four = 0x7f0a06ce;

  public static final int ll_goal_time = 0x7f0a06cf;

  public static final int ll_group = 0x7f0a06d0;

  public static final int ll_group_user = 0x7f0a06d1;

  public static final int ll_guide = 0x7f0a06d2;

  public static final int ll_heart = 0x7f0a06d3;

  public static final int ll_img = 0x7f0a06d8;

  public static final int ll_info = 0x7f0a06d9;

  public static final int ll_item_container = 0x7f0a06dc;

  public static final int ll_items = 0x7f0a06dd;

  public static final int ll_labels = 0x7f0a06e1;

  public static final int ll_live_course_status = 0x7f0a06e6;

  public static final int ll_live_status = 0x7f0a06e7;

  public static final int ll_loading = 0x7f0a06e8;

  public static final int ll_member_overdue = 0x7f0a06ec;

  public static final int ll_menu = 0x7f0a06ed;

  public static final int ll_more = 0x7f0a06ee;

  public static final int ll_music_info = 0x7f0a06f0;

  public static final int ll_music_red = 0x7f0a06f1;

  public static final int ll_name = 0x7f0a06f3;

  public static final int ll_node = 0x7f0a06fc;

  public static final int ll_one = 0x7f0a06ff;

  public static final int ll_page_title = 0x7f0a0700;

  public static final int ll_performance = 0x7f0a0702;

  public static final int ll_player_view_container = 0x7f0a0708;

  public static final int ll_progress_info = 0x7f0a070a;

  public static final int ll_rank = 0x7f0a070c;

  public static final int ll_reason = 0x7f0a070d;

  public static final int ll_recognizing = 0x7f0a070e;

  public static final int ll_rival_bg = 0x7f0a0715;

  public static final int ll_root = 0x7f0a0717;

  public static final int ll_ruler = 0x7f0a0718;

  public static final int ll_score = 0x7f0a0719;

  public static final int ll_segment_info = 0x7f0a071d;

  public static final int ll_sensor_speech = 0x7f0a071f;

  public static final int ll_seven = 0x7f0a0721;

  public static final int ll_share = 0x7f0a0722;

  public static final int ll_six = 0x7f0a0725;

  public static final int ll_skip = 0x7f0a0726;

  public static final int ll_start_soon = 0x7f0a0728;

  public static final int ll_subsection = 0x7f0a0729;

  public static final int ll_surpass = 0x7f0a072b;

  public static final int ll_swipe = 0x7f0a072c;

  public static final int ll_swipe_tip = 0x7f0a072d;

  public static final int ll_tag = 0x7f0a072e;

  public static final int ll_three = 0x7f0a072f;

  public static final int ll_title = 0x7f0a0732;

  public static final int ll_top = 0x7f0a0735;

  public static final int ll_training_complete_container = 0x7f0a0737;

  public static final int ll_two = 0x7f0a0738;

  public static final int ll_upvote = 0x7f0a0739;

  public static final int ll_waiting_start = 0x7f0a073e;

  public static final int ll_wifi_error = 0x7f0a073f;

  public static final int ll_wn_dialog_btn_container = 0x7f0a0740;

  public static final int ll_wn_dialog_count_down = 0x7f0a0741;

  public static final int load_more_load_complete_view = 0x7f0a0743;

  public static final int load_more_load_end_view = 0x7f0a0744;

  public static final int load_more_load_fail_view = 0x7f0a0745;

  public static final int load_more_loading_view = 0x7f0a0746;

  public static final int loadingFragment = 0x7f0a0747;

  public static final int loadingView = 0x7f0a0748;

  public static final int loading_ani = 0x7f0a0749;

  public static final int loading_progress = 0x7f0a074a;

  public static final int loading_text = 0x7f0a074b;

  public static final int loading_view = 0x7f0a074c;

  public static final int loadview = 0x7f0a074d;

  public static final int locale = 0x7f0a074e;

  public static final int lottieFeedback = 0x7f0a0751;

  public static final int lottieParticalOne = 0x7f0a0754;

  public static final int lottieParticalTwo = 0x7f0a0755;

  public static final int lottiePosition = 0x7f0a0756;

  public static final int lottieProgressBarView = 0x7f0a0757;

  public static final int lottieShockWaveOne = 0x7f0a0758;

  public static final int lottieShockWaveTwo = 0x7f0a0759;

  public static final int lottieTrainingProgress = 0x7f0a075b;

  public static final int lottieView = 0x7f0a075c;

  public static final int lottieWaiting = 0x7f0a075d;

  public static final int lottie_action = 0x7f0a075f;

  public static final int lottie_ai_recognizing = 0x7f0a0760;

  public static final int lottie_aim_status = 0x7f0a0761;

  public static final int lottie_alignment_succ = 0x7f0a0762;

  public static final int lottie_alignment_succ_shape = 0x7f0a0763;

  public static final int lottie_atom = 0x7f0a0765;

  public static final int lottie_avatar_translation = 0x7f0a0766;

  public static final int lottie_background = 0x7f0a0767;

  public static final int lottie_bg = 0x7f0a0768;

  public static final int lottie_brightness = 0x7f0a0769;

  public static final int lottie_capture = 0x7f0a076a;

  public static final int lottie_challenge_new_record = 0x7f0a076b;

  public static final int lottie_champion = 0x7f0a076c;

  public static final int lottie_coach_pointer = 0x7f0a076d;

  public static final int lottie_coach_progress_bar = 0x7f0a076e;

  public static final int lottie_combo = 0x7f0a076f;

  public static final int lottie_combo_double_hit = 0x7f0a0770;

  public static final int lottie_combo_effect = 0x7f0a0771;

  public static final int lottie_combo_seek = 0x7f0a0772;

  public static final int lottie_come_on = 0x7f0a0773;

  public static final int lottie_complete = 0x7f0a0774;

  public static final int lottie_complete_flower = 0x7f0a0775;

  public static final int lottie_congratulation = 0x7f0a0776;

  public static final int lottie_cooling = 0x7f0a0777;

  public static final int lottie_count = 0x7f0a0778;

  public static final int lottie_count_double_hit = 0x7f0a0779;

  public static final int lottie_count_down = 0x7f0a077a;

  public static final int lottie_count_down_time = 0x7f0a077b;

  public static final int lottie_countdown = 0x7f0a077c;

  public static final int lottie_countdown_start = 0x7f0a077d;

  public static final int lottie_countdown_time = 0x7f0a077e;

  public static final int lottie_course = 0x7f0a077f;

  public static final int lottie_course_live = 0x7f0a0780;

  public static final int lottie_cue = 0x7f0a0781;

  public static final int lottie_drop_phone_countdown = 0x7f0a0783;

  public static final int lottie_effect = 0x7f0a0784;

  public static final int lottie_effect_left = 0x7f0a0785;

  public static final int lottie_effect_right = 0x7f0a0786;

  public static final int lottie_effect_splash = 0x7f0a0787;

  public static final int lottie_encourage = 0x7f0a0788;

  public static final int lottie_energy_bar = 0x7f0a0789;

  public static final int lottie_energy_bar_gray = 0x7f0a078a;

  public static final int lottie_energy_bar_yellow = 0x7f0a078b;

  public static final int lottie_enter_exit_hands_up = 0x7f0a078c;

  public static final int lottie_enter_exit_progress = 0x7f0a078d;

  public static final int lottie_fireworks = 0x7f0a078e;

  public static final int lottie_first = 0x7f0a078f;

  public static final int lottie_first_action = 0x7f0a0790;

  public static final int lottie_fist = 0x7f0a0791;

  public static final int lottie_flag = 0x7f0a0792;

  public static final int lottie_go_app = 0x7f0a0793;

  public static final int lottie_going_course_time = 0x7f0a0794;

  public static final int lottie_going_user_time = 0x7f0a0795;

  public static final int lottie_grouping = 0x7f0a0796;

  public static final int lottie_grouping_bg = 0x7f0a0797;

  public static final int lottie_hand_up = 0x7f0a0798;

  public static final int lottie_hands_up = 0x7f0a0799;

  public static final int lottie_hands_up_guide = 0x7f0a079a;

  public static final int lottie_heart = 0x7f0a079b;

  public static final int lottie_heart_default = 0x7f0a079c;

  public static final int lottie_heart_pick = 0x7f0a079d;

  public static final int lottie_heart_rate = 0x7f0a079e;

  public static final int lottie_heart_rate_seek = 0x7f0a079f;

  public static final int lottie_icon = 0x7f0a07a0;

  public static final int lottie_layer_name = 0x7f0a07a3;

  public static final int lottie_left_coach_selected = 0x7f0a07a4;

  public static final int lottie_left_hand = 0x7f0a07a5;

  public static final int lottie_left_hand_up = 0x7f0a07a6;

  public static final int lottie_level = 0x7f0a07a7;

  public static final int lottie_like = 0x7f0a07a8;

  public static final int lottie_live = 0x7f0a07a9;

  public static final int lottie_loading = 0x7f0a07aa;

  public static final int lottie_loading_user = 0x7f0a07ab;

  public static final int lottie_lv = 0x7f0a07ac;

  public static final int lottie_mask = 0x7f0a07ad;

  public static final int lottie_matching = 0x7f0a07ae;

  public static final int lottie_max_level = 0x7f0a07af;

  public static final int lottie_me = 0x7f0a07b0;

  public static final int lottie_medal = 0x7f0a07b1;

  public static final int lottie_medal_bg = 0x7f0a07b2;

  public static final int lottie_medal_hands_up = 0x7f0a07b3;

  public static final int lottie_medal_star = 0x7f0a07b4;

  public static final int lottie_mine = 0x7f0a07b5;

  public static final int lottie_namaste_default = 0x7f0a07b6;

  public static final int lottie_namaste_pick = 0x7f0a07b7;

  public static final int lottie_name = 0x7f0a07b8;

  public static final int lottie_new_record = 0x7f0a07b9;

  public static final int lottie_open_fire = 0x7f0a07ba;

  public static final int lottie_open_fire_border = 0x7f0a07bb;

  public static final int lottie_perfect = 0x7f0a07bc;

  public static final int lottie_photo_show = 0x7f0a07bd;

  public static final int lottie_prepare_countdown_number = 0x7f0a07be;

  public static final int lottie_prepare_countdown_time = 0x7f0a07bf;

  public static final int lottie_progress = 0x7f0a07c0;

  public static final int lottie_progress_bar_default = 0x7f0a07c1;

  public static final int lottie_progress_left = 0x7f0a07c2;

  public static final int lottie_progress_right = 0x7f0a07c3;

  public static final int lottie_pure_text = 0x7f0a07c4;

  public static final int lottie_ready_go = 0x7f0a07c5;

  public static final int lottie_ready_left = 0x7f0a07c6;

  public static final int lottie_ready_right = 0x7f0a07c7;

  public static final int lottie_red_envelopes = 0x7f0a07c8;

  public static final int lottie_rest_time = 0x7f0a07c9;

  public static final int lottie_result = 0x7f0a07ca;

  public static final int lottie_right_coach_selected = 0x7f0a07cb;

  public static final int lottie_right_hand = 0x7f0a07cc;

  public static final int lottie_right_hand_up = 0x7f0a07cd;

  public static final int lottie_running_man_border = 0x7f0a07ce;

  public static final int lottie_running_man_explode = 0x7f0a07cf;

  public static final int lottie_scan = 0x7f0a07d0;

  public static final int lottie_score_increased = 0x7f0a07d1;

  public static final int lottie_score_particle = 0x7f0a07d2;

  public static final int lottie_second = 0x7f0a07d3;

  public static final int lottie_second_action = 0x7f0a07d4;

  public static final int lottie_section_name = 0x7f0a07d5;

  public static final int lottie_section_result = 0x7f0a07d6;

  public static final int lottie_segment_progress = 0x7f0a07d7;

  public static final int lottie_shower_default = 0x7f0a07da;

  public static final int lottie_shower_pick = 0x7f0a07db;

  public static final int lottie_stage = 0x7f0a07dd;

  public static final int lottie_stage_reason = 0x7f0a07de;

  public static final int lottie_start_train_countdown = 0x7f0a07df;

  public static final int lottie_sub = 0x7f0a07e0;

  public static final int lottie_surpass = 0x7f0a07e2;

  public static final int lottie_tag = 0x7f0a07e3;

  public static final int lottie_team_work_bad = 0x7f0a07e4;

  public static final int lottie_team_work_good = 0x7f0a07e5;

  public static final int lottie_time = 0x7f0a07e6;

  public static final int lottie_time_effect = 0x7f0a07e7;

  public static final int lottie_time_effect_cover = 0x7f0a07e8;

  public static final int lottie_time_progress = 0x7f0a07e9;

  public static final int lottie_timing_2 = 0x7f0a07ea;

  public static final int lottie_title = 0x7f0a07eb;

  public static final int lottie_title_name = 0x7f0a07ec;

  public static final int lottie_total_score = 0x7f0a07ed;

  public static final int lottie_user_explode = 0x7f0a07ee;

  public static final int lottie_user_progress_bar = 0x7f0a07ef;

  public static final int lottie_video_bg = 0x7f0a07f0;

  public static final int lottie_vote_left_music = 0x7f0a07f3;

  public static final int lottie_vote_music_left_bg = 0x7f0a07f4;

  public static final int lottie_vote_music_right_bg = 0x7f0a07f5;

  public static final int lottie_vote_right_music = 0x7f0a07f6;

  public static final int lottie_waiting_left = 0x7f0a07f7;

  public static final int lottie_waiting_right = 0x7f0a07f8;

  public static final int lottie_water_ripples_avatar = 0x7f0a07f9;

  public static final int lottie_weak = 0x7f0a07fa;

  public static final int lottie_weak_gradual = 0x7f0a07fb;

  public static final int lottie_welcome = 0x7f0a07fc;

  public static final int lottie_yoga_people = 0x7f0a07fd;

  /**
   * lov_1 to lov_4 are consecutive, 0x7f0a07fe to 0x7f0a0801.
   */
  public static final int lov_1 = 0x7f0a07fe;

  public static final int lov_2 = 0x7f0a07ff;

  public static final int lov_3 = 0x7f0a0800;

  public static final int lov_4 = 0x7f0a0801;

  public static final int ltr = 0x7f0a0802;

  public static final int lvBoom2 = 0x7f0a0803;

  public static final int lvBottomLine = 0x7f0a0804;

  public static final int lvBottomLine2 = 0x7f0a0805;

  public static final int lvBottomPart = 0x7f0a0806;

  public static final int lvComeOn = 0x7f0a0807;

  public static final int lvEncourage = 0x7f0a0808;

  public static final int lvNotKeyFrame = 0x7f0a0809;

  public static final int lvScoreIncreased = 0x7f0a080a;

  public static final int lvScoreTip = 0x7f0a080b;

  public static final int lvSegmentForecast = 0x7f0a080c;

  public static final int lv_auto_pre_animation_three_rival = 0x7f0a080d;

  public static final int lv_auto_pre_animation_two_rival = 0x7f0a080e;

  public static final int lv_banner = 0x7f0a080f;

  public static final int lv_blue_particle = 0x7f0a0810;

  public static final int lv_body_bg = 0x7f0a0811;

  public static final int lv_campaign = 0x7f0a0812;

  public static final int lv_count_time = 0x7f0a0813;

  public static final int lv_countdown = 0x7f0a0814;

  public static final int lv_hand_up = 0x7f0a0815;

  public static final int lv_left_head = 0x7f0a0816;

  public static final int lv_left_head_animation = 0x7f0a0817;

  public static final int lv_left_head_feedback_animation = 0x7f0a0818;

  public static final int lv_level = 0x7f0a0819;

  public static final int lv_loading = 0x7f0a081a;

  public static final int lv_manul_pre_animation_three_rival = 0x7f0a081b;

  public static final int lv_manul_pre_animation_two_rival = 0x7f0a081c;

  public static final int lv_new_record = 0x7f0a081d;

  public static final int lv_progress = 0x7f0a081e;

  public static final int lv_red_particle = 0x7f0a081f;

  public static final int lv_right_head = 0x7f0a0820;

  public static final int lv_right_head_animation = 0x7f0a0821;

  public static final int lv_right_head_feedback_animation = 0x7f0a0822;

  public static final int lv_rival_head = 0x7f0a0823;

  public static final int lv_self_bg = 0x7f0a0824;

  public static final int lv_self_head = 0x7f0a0825;

  public static final int lv_stage_user = 0x7f0a0826;

  public static final int m3_side_sheet = 0x7f0a0829;

  public static final int main = 0x7f0a082b;

  public static final int mainChecked = 0x7f0a082c;

  public static final int mainUnChecked = 0x7f0a082d;

  public static final int mainUnCheckedGray = 0x7f0a082e;

  public static final int marquee = 0x7f0a0832;

  public static final int masked = 0x7f0a0833;

  public static final int match_constraint = 0x7f0a0834;

  public static final int match_parent = 0x7f0a0835;

  public static final int match_view = 0x7f0a0836;

  public static final int matchstickManView = 0x7f0a0837;

  public static final int material_clock_display = 0x7f0a0838;

  public static final int material_clock_display_and_toggle = 0x7f0a0839;

  public static final int material_clock_face = 0x7f0a083a;

  public static final int material_clock_hand = 0x7f0a083b;

  public static final int material_clock_level = 0x7f0a083c;

  public static final int material_clock_period_am_button = 0x7f0a083d;

  public static final int material_clock_period_pm_button = 0x7f0a083e;

  public static final int material_clock_period_toggle = 0x7f0a083f;

  public static final int material_hour_text_input = 0x7f0a0840;

  public static final int material_hour_tv = 0x7f0a0841;

  public static final int material_label = 0x7f0a0842;

  public static final int material_minute_text_input = 0x7f0a0843;

  public static final int material_minute_tv = 0x7f0a0844;

  public static final int material_textinput_timepicker = 0x7f0a0845;

  public static final int material_timepicker_cancel_button = 0x7f0a0846;

  public static final int material_timepicker_container = 0x7f0a0847;

  public static final int material_timepicker_mode_button = 0x7f0a0848;

  public static final int material_timepicker_ok_button = 0x7f0a0849;

  public static final int material_timepicker_view = 0x7f0a084a;

  public static final int material_value_index = 0x7f0a084b;

  public static final int matrix = 0x7f0a084c;

  public static final int media_actions = 0x7f0a084d;

  public static final int media_controller_compat_view_tag = 0x7f0a084e;

  public static final int message = 0x7f0a0850;

  public static final int metricsDelegator = 0x7f0a0855;

  public static final int metricsStateHolder = 0x7f0a0856;

  public static final int middle = 0x7f0a0857;

  public static final int min = 0x7f0a0858;

  public static final int mini = 0x7f0a085b;

  public static final int mirror = 0x7f0a085c;

  public static final int ml_layout = 0x7f0a0863;

  public static final int mode_default = 0x7f0a0864;

  public static final int mode_scale = 0x7f0a0865;

  public static final int month = 0x7f0a0867;

  public static final int month_grid = 0x7f0a086b;

  public static final int month_navigation_bar = 0x7f0a086c;

  public static final int month_navigation_fragment_toggle = 0x7f0a086d;

  public static final int month_navigation_next = 0x7f0a086e;

  public static final int month_navigation_previous = 0x7f0a086f;

  public static final int month_title = 0x7f0a0870;

  public static final int motion_base = 0x7f0a0873;

  public static final int motion_container = 0x7f0a0874;

  public static final int mrbv_left = 0x7f0a0875;

  public static final int mrbv_middle = 0x7f0a0876;

  public static final int mrbv_right = 0x7f0a0877;

  public static final int mtrl_anchor_parent = 0x7f0a087a;

  public static final int mtrl_calendar_day_selector_frame = 0x7f0a087b;

  public static final int mtrl_calendar_days_of_week = 0x7f0a087c;

  public static final int mtrl_calendar_frame = 0x7f0a087d;

  public static final int mtrl_calendar_main_pane = 0x7f0a087e;

  public static final int mtrl_calendar_months = 0x7f0a087f;

  public static final int mtrl_calendar_selection_frame = 0x7f0a0880;

  public static final int mtrl_calendar_text_input_frame = 0x7f0a0881;

  public static final int mtrl_calendar_year_selector_frame = 0x7f0a0882;

  public static final int mtrl_card_checked_layer_id = 0x7f0a0883;

  public static final int mtrl_child_content_container = 0x7f0a0884;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0a0885;

  public static final int mtrl_motion_snapshot_view = 0x7f0a0886;

  public static final int mtrl_picker_fullscreen = 0x7f0a0887;

  public static final int mtrl_picker_header = 0x7f0a0888;

  public static final int mtrl_picker_header_selection_text = 0x7f0a0889;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0a088a;

  public static final int mtrl_picker_header_toggle = 0x7f0a088b;

  public static final int mtrl_picker_text_input_date = 0x7f0a088c;

  public static final int mtrl_picker_text_input_range_end = 0x7f0a088d;

  public static final int mtrl_picker_text_input_range_start = 0x7f0a088e;

  public static final int mtrl_picker_title_text = 0x7f0a088f;

  public static final int mtrl_view_tag_bottom_padding = 0x7f0a0890;

  public static final int multiply = 0x7f0a0895;

  public static final int name = 0x7f0a0897;

  public static final int name_layout = 0x7f0a0898;

  public static final int nav_controller_view_tag = 0x7f0a0899;

  public static final int nav_course = 0x7f0a089a;

  public static final int nav_graph = 0x7f0a089b;

  public static final int nav_host_fragment_container = 0x7f0a089c;

  public static final int navigation_bar_item_active_indicator_view = 0x7f0a089d;

  public static final int navigation_bar_item_icon_container = 0x7f0a089e;

  public static final int navigation_bar_item_icon_view = 0x7f0a089f;

  public static final int navigation_bar_item_labels_group = 0x7f0a08a0;

  public static final int navigation_bar_item_large_label_view = 0x7f0a08a1;

  public static final int navigation_bar_item_small_label_view = 0x7f0a08a2;

  public static final int navigation_header_container = 0x7f0a08a6;

  public static final int negative_btn = 0x7f0a08aa;

  public static final int networkMonitorView = 0x7f0a08ad;

  public static final int never = 0x7f0a08af;

  public static final int neverCompleteToEnd = 0x7f0a08b0;

  public static final int neverCompleteToStart = 0x7f0a08b1;

  public static final int noState = 0x7f0a08b3;

  public static final int none = 0x7f0a08b6;

  public static final int normal = 0x7f0a08bb;

  public static final int north = 0x7f0a08bc;

  public static final int notification_background = 0x7f0a08bf;

  public static final int notification_main_column = 0x7f0a08c0;

  public static final int notification_main_column_container = 0x7f0a08c1;

  public static final int number = 0x7f0a08c6;

  public static final int numberPassword = 0x7f0a08c7;

  public static final int off = 0x7f0a08c8;

  public static final int on = 0x7f0a08c9;

  public static final int onAttachStateChangeListener = 0x7f0a08ca;

  public static final int onDateChanged = 0x7f0a08cb;

  /**
   * options1 to options3 are consecutive, 0x7f0a08d0 to 0x7f0a08d2, and optionspicker follows at
   * 0x7f0a08d3.
   */
  public static final int options1 = 0x7f0a08d0;

  public static final int options2 = 0x7f0a08d1;

  public static final int options3 = 0x7f0a08d2;

  public static final int optionspicker = 0x7f0a08d3;

  public static final int other_page_view = 0x7f0a08d4;

  public static final int outline = 0x7f0a08d5;

  public static final int outmost_container = 0x7f0a08d6;

  public static final int outward = 0x7f0a08d7;

  public static final int oval = 0x7f0a08d8;

  public static final int overshoot = 0x7f0a08d9;

  public static final int p_ring = 0x7f0a08da;

  public static final int packed = 0x7f0a08db;

  public static final int pager = 0x7f0a08de;

  public static final int parallax = 0x7f0a08df;

  public static final int parent = 0x7f0a08e0;

  public static final int parentPanel = 0x7f0a08e1;

  public static final int parentRelative = 0x7f0a08e2;

  public static final int parent_matrix = 0x7f0a08e3;

  public static final int parent_tip = 0x7f0a08e4;

  public static final int password_toggle = 0x7f0a08e5;

  public static final int path = 0x7f0a08e6;

  public static final int pathRelative = 0x7f0a08e7;

  public static final int pathView = 0x7f0a08e8;

  public static final int pb_progress = 0x7f0a08e9;

  public static final int percent = 0x7f0a08ec;

  public static final int permission_icon = 0x7f0a08ee;

  public static final int permission_reason = 0x7f0a08f0;

  public static final int permission_reason_title = 0x7f0a08f1;

  public static final int photoViewContainer = 0x7f0a08f4;

  public static final int photo_list_view = 0x7f0a08f5;

  public static final int photo_view = 0x7f0a08f6;

  public static final int pin = 0x7f0a08f8;

  public static final int placeholderView = 0x7f0a08f9;

  public static final int plan_course_bg = 0x7f0a08fe;

  public static final int plan_course_divider = 0x7f0a0902;

  public static final int plan_course_finished = 0x7f0a0903;

  public static final int plan_course_total = 0x7f0a0904;

  public static final int plan_finish_courses = 0x7f0a092a;

  public static final int plan_progress_bg = 0x7f0a0940;

  public static final int plan_progress_lottie = 0x7f0a0941;

  public static final int plan_progress_title = 0x7f0a0942;

  public static final int plan_progress_view = 0x7f0a0943;

  public static final int plan_share_bg = 0x7f0a0946;

  public static final int plan_week_tips = 0x7f0a094b;

  public static final int play_view_container = 0x7f0a094e;

  public static final int player_view = 0x7f0a094f;

  public static final int player_view_2 = 0x7f0a0950;

  public static final int player_view_little = 0x7f0a0951;

  public static final int position = 0x7f0a0955;

  public static final int positionPopupContainer = 0x7f0a0956;

  public static final int positive_btn = 0x7f0a0957;

  public static final int postLayout = 0x7f0a0958;

  public static final int prefer_extension_decoders = 0x7f0a0959;

  public static final int prepareRestView = 0x7f0a095b;

  public static final int pressed = 0x7f0a095c;

  public static final int previewLiveStatusView = 0x7f0a095d;

  public static final int previewLiveUsersView = 0x7f0a095e;

  public static final int preview_info = 0x7f0a095f;

  public static final int preview_view = 0x7f0a0962;

  public static final int progress = 0x7f0a0964;

  public static final int progress_bar = 0x7f0a0965;

  public static final int progress_circular = 0x7f0a0967;

  public static final int progress_download = 0x7f0a0968;

  public static final int progress_horizontal = 0x7f0a0969;

  public static final int progress_load_more = 0x7f0a096b;

  public static final int progress_wave_view = 0x7f0a0970;

  public static final int pull_out = 0x7f0a0972;

  public static final int qrcode_bitmap = 0x7f0a0976;

  public static final int quit = 0x7f0a0977;

  public static final int radarChart = 0x7f0a0978;

  public static final int radio = 0x7f0a0979;

  public static final int random_abr = 0x7f0a097b;

  public static final int rank_mine = 0x7f0a097c;

  public static final int rank_summary_View = 0x7f0a097d;

  public static final int rank_switch_left = 0x7f0a097e;

  public static final int rank_switch_right = 0x7f0a097f;

  public static final int rank_switch_users = 0x7f0a0980;

  public static final int rank_view = 0x7f0a0981;

  public static final int rankingListView = 0x7f0a0982;

  public static final int rankingSummaryView = 0x7f0a0983;

  public static final int realTimeRankView = 0x7f0a098b;

  public static final int rect = 0x7f0a0997;

  public static final int rectangles = 0x7f0a0998;

  public static final int recyclerView = 0x7f0a0999;

  public static final int recycler_content = 0x7f0a099a;

  public static final int recycler_view = 0x7f0a099b;

  public static final int red_envelopes_view = 0x7f0a099d;

  public static final int relativeLayout2 = 0x7f0a099f;

  public static final int restart = 0x7f0a09a0;

  public static final int restart_preview = 0x7f0a09a1;

  public static final int result = 0x7f0a09a2;

  public static final int return_scan_result = 0x7f0a09a5;

  public static final int reverse = 0x7f0a09a6;

  public static final int reverseSawtooth = 0x7f0a09a7;

  public static final int rgb_layout = 0x7f0a09a8;

  public static final int right = 0x7f0a09a9;

  public static final int rightToLeft = 0x7f0a09aa;

  public static final int right_icon = 0x7f0a09ac;

  public static final int right_left = 0x7f0a09ad;

  public static final int right_side = 0x7f0a09ae;

  public static final int right_title = 0x7f0a09af;

  public static final int right_txt = 0x7f0a09b1;

  public static final int rl_avatar = 0x7f0a09b8;

  public static final int rl_bottom = 0x7f0a09b9;

  public static final int rl_btn_container = 0x7f0a09ba;

  public static final int rl_chart = 0x7f0a09bb;

  public static final int rl_complete = 0x7f0a09bf;

  public static final int rl_confirm_layout = 0x7f0a09c0;

  public static final int rl_content = 0x7f0a09c1;

  public static final int rl_course_info = 0x7f0a09c2;

  public static final int rl_double_dance = 0x7f0a09c5;

  public static final int rl_feedback_image_layout = 0x7f0a09c6;

  /**
   * rl_head_1 to rl_head_6 are consecutive, 0x7f0a09ca to 0x7f0a09cf, unlike the iv_head_ run,
   * which is broken by a shadow field.
   */
  public static final int rl_head_1 = 0x7f0a09ca;

  public static final int rl_head_2 = 0x7f0a09cb;

  public static final int rl_head_3 = 0x7f0a09cc;

  public static final int rl_head_4 = 0x7f0a09cd;

  public static final int rl_head_5 = 0x7f0a09ce;

  public static final int rl_head_6 = 0x7f0a09cf;

  public static final int rl_left = 0x7f0a09d4;

  public static final int rl_live_info_parent = 0x7f0a09d6;

  public static final int rl_more = 0x7f0a09d8;

  public static final int rl_pause_notice = 0x7f0a09d9;

  public static final int rl_plan_node = 0x7f0a09db;

  public static final int rl_right = 0x7f0a09e0;

  public static final int rl_score_info = 0x7f0a09e2;

  public static final int rl_seg_name = 0x7f0a09e3;

  public static final int rl_time = 0x7f0a09e8;

  public static final int rl_top_container = 0x7f0a09e9;

  public static final int rl_training = 0x7f0a09ea;

  public static final int root = 0x7f0a09f1;

  public static final int rotate = 0x7f0a09f3;

  public static final int round = 0x7f0a09f4;

  public static final int rounded = 0x7f0a09f5;

  public static final int row_index_key = 0x7f0a09fb;

  public static final int rtl = 0x7f0a09ff;

  public static final int ruler_view = 0x7f0a0a00;

  public static final int rv_barrage = 0x7f0a0a05;

  public static final int rv_body_part_container = 0x7f0a0a07;

  public static final int rv_course_tag = 0x7f0a0a09;

  public static final int rv_download_list = 0x7f0a0a0c;

  public static final int rv_equip = 0x7f0a0a0d;

  public static final int rv_players = 0x7f0a0a15;

  public static final int rv_progress = 0x7f0a0a17;

  public static final int rv_rank = 0x7f0a0a19;

  public static final int rv_ranking = 0x7f0a0a1a;

  public static final int rv_shrink = 0x7f0a0a1f;

  public static final int rv_statics = 0x7f0a0a20;

  public static final int rv_topbar = 0x7f0a0a21;

  public static final int rv_user_head = 0x7f0a0a23;

  public static final int rv_user_list = 0x7f0a0a24;

  public static final int rv_users = 0x7f0a0a25;

  public static final int rv_weekly = 0x7f0a0a27;

  public static final int save_album = 0x7f0a0a28;

  public static final int save_non_transition_alpha = 0x7f0a0a29;

  public static final int save_overlay_view = 0x7f0a0a2a;

  public static final int sawtooth = 0x7f0a0a2b;

  public static final int sb_bar = 0x7f0a0a2e;

  public static final int sbv_left = 0x7f0a0a34;

  public static final int sbv_middle = 0x7f0a0a35;

  public static final int sbv_right = 0x7f0a0a36;

  public static final int scale = 0x7f0a0a37;

  public static final int scale_image_view = 0x7f0a0a38;

  public static final int scale_image_view_thumb = 0x7f0a0a39;

  public static final int sceneView = 0x7f0a0a3c;

  public static final int scoreChart = 0x7f0a0a3d;

  public static final int screen = 0x7f0a0a3e;

  public static final int scrollIndicatorDown = 0x7f0a0a41;

  public static final int scrollIndicatorUp = 0x7f0a0a42;

  public static final int scrollView = 0x7f0a0a43;

  public static final int scroll_view = 0x7f0a0a47;

  public static final int scrollable = 0x7f0a0a48;

  public static final int search_badge = 0x7f0a0a49;

  public static final int search_bar = 0x7f0a0a4a;

  public static final int search_bar_text_view = 0x7f0a0a4b;

  public static final int search_button = 0x7f0a0a4c;

  public static final int search_close_btn = 0x7f0a0a4d;

  public static final int search_edit_frame = 0x7f0a0a4f;

  public static final int search_go_btn = 0x7f0a0a50;

  public static final int search_mag_icon = 0x7f0a0a51;

  public static final int search_plate = 0x7f0a0a52;

  public static final int search_src_text = 0x7f0a0a53;

  public static final int search_view_background = 0x7f0a0a55;

  public static final int search_view_clear_button = 0x7f0a0a56;

  public static final int search_view_content_container = 0x7f0a0a57;

  public static final int search_view_divider = 0x7f0a0a58;

  public static final int search_view_dummy_toolbar = 0x7f0a0a59;

  public static final int search_view_edit_text = 0x7f0a0a5a;

  public static final int search_view_header_container = 0x7f0a0a5b;

  public static final int search_view_root = 0x7f0a0a5c;

  public static final int search_view_scrim = 0x7f0a0a5d;

  public static final int search_view_search_prefix = 0x7f0a0a5e;

  public static final int search_view_status_bar_spacer = 0x7f0a0a5f;

  public static final int search_view_toolbar = 0x7f0a0a60;

  public static final int search_view_toolbar_container = 0x7f0a0a61;

  public static final int search_voice_btn = 0x7f0a0a62;

  public static final int second = 0x7f0a0a63;

  public static final int secondary = 0x7f0a0a64;

  public static final int secondaryChecked = 0x7f0a0a65;

  public static final int secondaryUnChecked = 0x7f0a0a66;

  public static final int secondaryUnCheckedGray = 0x7f0a0a67;

  public static final int segment_view = 0x7f0a0a71;

  public static final int select_dialog_listview = 0x7f0a0a75;

  public static final int select_tracks_button = 0x7f0a0a78;

  public static final int selected = 0x7f0a0a7a;

  public static final int selection_type = 0x7f0a0a7d;

  public static final int share_sysato = 0x7f0a0a8d;

  public static final int share_save_album = 0x7f0a0a8f;

  public static final int share_view = 0x7f0a0a90;

  public static final int share_we_chat = 0x7f0a0a91;

  public static final int share_we_chat_moments = 0x7f0a0a92;

  public static final int share_wei_bo = 0x7f0a0a93;

  public static final int sharedValueSet = 0x7f0a0a94;

  public static final int sharedValueUnset = 0x7f0a0a95;

  public static final int shortcut = 0x7f0a0a96;

  public static final int simpleStarView = 0x7f0a0a9a;

  public static final int sin = 0x7f0a0a9b;

  public static final int skipped = 0x7f0a0aa9;

  public static final int slide = 0x7f0a0aaa;

  public static final int sliding_load_view = 0x7f0a0aab;

  public static final int small = 0x7f0a0aac;

  public static final int snackbar_action = 0x7f0a0aaf;

  public static final int snackbar_text = 0x7f0a0ab0;

  public static final int software = 0x7f0a0ab3;

  public static final int south = 0x7f0a0ab4;

  public static final int spacer = 0x7f0a0ab5;

  public static final int special_effects_controller_view_tag = 0x7f0a0ab6;

  public static final int spherical_gl_surface_view = 0x7f0a0ab7;

  public static final int splash_view = 0x7f0a0ab8;

  public static final int spline = 0x7f0a0ab9;

  public static final int split_action_bar = 0x7f0a0aba;

  public static final int spread = 0x7f0a0abd;

  public static final int spread_inside = 0x7f0a0abe;

  public static final int spring = 0x7f0a0abf;

  public static final int square = 0x7f0a0ac0;

  public static final int src_atop = 0x7f0a0ac1;

  public static final int src_in = 0x7f0a0ac2;

  public static final int src_over = 0x7f0a0ac3;

  public static final int srl_classics_arrow = 0x7f0a0ac4;

  public static final int srl_classics_center = 0x7f0a0ac5;

  public static final int srl_classics_progress = 0x7f0a0ac6;

  public static final int srl_classics_title = 0x7f0a0ac7;

  public static final int srl_classics_update = 0x7f0a0ac8;

  public static final int srl_tag = 0x7f0a0ac9;

  public static final int stadium_body_layout = 0x7f0a0aca;

  public static final int stageView = 0x7f0a0acb;

  public static final int stage_env = 0x7f0a0acc;

  public static final int stage_rank_view = 0x7f0a0acd;

  public static final int stage_user = 0x7f0a0ace;

  public static final int stage_view = 0x7f0a0acf;

  public static final int standard = 0x7f0a0ad0;

  public static final int starView = 0x7f0a0ad1;

  public static final int start = 0x7f0a0ad2;

  public static final int startHorizontal = 0x7f0a0ad3;

  public static final int startToEnd = 0x7f0a0ad4;

  public static final int startVertical = 0x7f0a0ad5;

  public static final int staticLayout = 0x7f0a0ad8;

  public static final int staticPostLayout = 0x7f0a0ad9;

  public static final int status_bar_latest_event_content = 0x7f0a0adb;

  public static final int statusbarutil_fake_status_bar_view = 0x7f0a0adc;

  public static final int statusbarutil_translucent_view = 0x7f0a0add;

  public static final int step_end = 0x7f0a0ade;

  public static final int step_start = 0x7f0a0adf;

  public static final int step_start_copy = 0x7f0a0ae0;

  public static final int stop = 0x7f0a0ae1;

  public static final int stretch = 0x7f0a0ae4;

  public static final int strong_toast_txt = 0x7f0a0ae5;

  public static final int stub_debug_info = 0x7f0a0ae6;

  public static final int stub_multi_bit_rate = 0x7f0a0ae7;

  public static final int stub_stats_for_nerds = 0x7f0a0ae8;

  public static final int style_default = 0x7f0a0ae9;

  public static final int style_followCenter = 0x7f0a0aea;

  public static final int style_followPin = 0x7f0a0aeb;

  public static final int style_followScale = 0x7f0a0aec;

  public static final int style_pin = 0x7f0a0aee;

  public static final int style_scale = 0x7f0a0aef;

  public static final int submenuarrow = 0x7f0a0af1;

  public static final int submit_area = 0x7f0a0af2;

  public static final int surface_view = 0x7f0a0afa;

  public static final int sv_camera_display = 0x7f0a0afc;

  public static final int tabMode = 0x7f0a0b14;

  public static final int tag_accessibility_actions = 0x7f0a0b1a;

  public static final int tag_accessibility_clickable_spans = 0x7f0a0b1b;

  public static final int tag_accessibility_heading = 0x7f0a0b1c;

  public static final int tag_accessibility_pane_title = 0x7f0a0b1d;

  public static final int tag_on_apply_window_listener = 0x7f0a0b1e;

  public static final int tag_on_receive_content_listener = 0x7f0a0b1f;

  public static final int tag_on_receive_content_mime_types = 0x7f0a0b20;

  public static final int tag_screen_reader_focusable = 0x7f0a0b21;

  public static final int tag_state_description = 0x7f0a0b22;

  public static final int tag_transition_group = 0x7f0a0b23;

  public static final int tag_unhandled_key_event_manager = 0x7f0a0b24;

  public static final int tag_unhandled_key_listeners = 0x7f0a0b25;

  public static final int tag_window_insets_animation_callback = 0x7f0a0b27;

  public static final int tbl_body = 0x7f0a0b2c;

  public static final int tbv_group_player = 0x7f0a0b2d;

  public static final int tbv_left = 0x7f0a0b2e;

  public static final int tbv_left_2 = 0x7f0a0b2f;

  public static final int tbv_middle = 0x7f0a0b30;

  public static final int tbv_right = 0x7f0a0b31;

  public static final int tbv_right_2 = 0x7f0a0b32;

  public static final int temp_iv_clock = 0x7f0a0b34;

  public static final int temp_iv_label = 0x7f0a0b35;

  public static final int temp_lottie = 0x7f0a0b36;

  public static final int temp_score = 0x7f0a0b37;

  public static final int temp_tv_day = 0x7f0a0b38;

  public static final int temp_tv_day_pre = 0x7f0a0b39;

  public static final int temp_tv_label = 0x7f0a0b3a;

  public static final int temp_tv_unit_count = 0x7f0a0b3b;

  public static final int temp_v_circle = 0x7f0a0b3c;

  public static final int temp_v_line = 0x7f0a0b3d;

  public static final int text = 0x7f0a0b3e;

  public static final int text2 = 0x7f0a0b3f;

  public static final int textPassword = 0x7f0a0b41;

  public static final int textSpacerNoButtons = 0x7f0a0b42;

  public static final int textSpacerNoTitle = 0x7f0a0b43;

  public static final int textWatcher = 0x7f0a0b48;

  public static final int text_input_end_icon = 0x7f0a0b4a;

  public static final int text_input_error_icon = 0x7f0a0b4b;

  public static final int text_input_start_icon = 0x7f0a0b4c;

  public static final int text_tv_lux = 0x7f0a0b4e;

  public static final int textinput_counter = 0x7f0a0b4f;

  public static final int textinput_error = 0x7f0a0b50;

  public static final int textinput_helper_text = 0x7f0a0b51;

  public static final int textinput_placeholder = 0x7f0a0b52;

  public static final int textinput_prefix_text = 0x7f0a0b53;

  public static final int textinput_suffix_text = 0x7f0a0b54;

  public static final int texture_view = 0x7f0a0b55;

  public static final int textview_title = 0x7f0a0b56;

  public static final int time = 0x7f0a0b5d;

  public static final int time_layout = 0x7f0a0b5e;

  public static final int timepicker = 0x7f0a0b5f;

  public static final int tipBoxing = 0x7f0a0b60;

  public static final int tips = 0x7f0a0b63;

  public static final int tips_title = 0x7f0a0b64;

  public static final int title = 0x7f0a0b65;

  public static final int titleDividerNoCustom = 0x7f0a0b67;

  public static final int title_bar = 0x7f0a0b68;

  public static final int title_container = 0x7f0a0b6b;

  public static final int title_header_bar = 0x7f0a0b6d;

  public static final int title_template = 0x7f0a0b6e;

  public static final int title_view = 0x7f0a0b70;

  public static final int togetherPrepareView = 0x7f0a0b72;

  public static final int top = 0x7f0a0b75;

  public static final int topIconLottieView = 0x7f0a0b76;

  public static final int topPanel = 0x7f0a0b77;

  public static final int top_divider = 0x7f0a0b78;

  public static final int touch_outside = 0x7f0a0b7f;

  public static final int tp_top_view = 0x7f0a0b80;

  public static final int track_selection_dialog_cancel_button = 0x7f0a0b81;

  public static final int track_selection_dialog_ok_button = 0x7f0a0b82;

  public static final int track_selection_dialog_tab_layout = 0x7f0a0b83;

  public static final int track_selection_dialog_view_pager = 0x7f0a0b84;

  public static final int trainFragment = 0x7f0a0b85;

  public static final int trainingCompleteScoreBarView = 0x7f0a0b90;

  public static final int trainingPauseView = 0x7f0a0b91;

  public static final int trainingPreviewView = 0x7f0a0b92;

  /**
   * The value 0x7f0a0b88 is lower than the three values listed just above it (0x7f0a0b90 to
   * 0x7f0a0b92), so the listing is not sorted by value, and any search over these numbers must not
   * assume it is.
   */
  public static final int train_onlookers = 0x7f0a0b88;

  public static final int transition_current_scene = 0x7f0a0b95;

  public static final int transition_layout_save = 0x7f0a0b96;

  public static final int transition_position = 0x7f0a0b97;

  public static final int transition_scene_layoutid_cache = 0x7f0a0b98;

  public static final int transition_transform = 0x7f0a0b99;

  public static final int triangle = 0x7f0a0b9a;

  public static final int tuicore_permission_layout = 0x7f0a0b9e;

  public static final int tv = 0x7f0a0b9f;

  public static final int tv1 = 0x7f0a0ba0;

  public static final int tv2 = 0x7f0a0ba1;

  public static final int tvCourseStart = 0x7f0a0ba8;

  public static final int tvDate = 0x7f0a0bab;

  public static final int tvDuetDanceHint = 0x7f0a0bb1;

  public static final int tvGuide = 0x7f0a0bb5;

  public static final int tvLeftTime = 0x7f0a0bba;

  public static final int tvMaxName = 0x7f0a0bbc;

  public static final int tvMinName = 0x7f0a0bbf;

  public static final int tvName = 0x7f0a0bc0;

  public static final int tvRank = 0x7f0a0bcd;

  public static final int tvRankUnit = 0x7f0a0bd0;

  public static final int tvScore = 0x7f0a0bd6;

  public static final int tvSummaryContent = 0x7f0a0bdd;

  public static final int tvTitle = 0x7f0a0bea;

  public static final int tvValue = 0x7f0a0bef;

  public static final int tvValueUnit = 0x7f0a0bf0;

  public static final int tv_achievement = 0x7f0a0bf5;

  public static final int tv_action_name = 0x7f0a0bfc;

  public static final int tv_active_value = 0x7f0a0bfd;

  public static final int tv_active_value_title = 0x7f0a0bfe;

  public static final int tv_add = 0x7f0a0bff;

  public static final int tv_attention = 0x7f0a0c0f;

  public static final int tv_average = 0x7f0a0c13;

  public static final int tv_average_label = 0x7f0a0c14;

  public static final int tv_back = 0x7f0a0c16;

  public static final int tv_baseline = 0x7f0a0c19;

  public static final int tv_bb_count_down = 0x7f0a0c1a;

  public static final int tv_bb_title = 0x7f0a0c1b;

  public static final int tv_big_tip = 0x7f0a0c1d;

  public static final int tv_body_part_label = 0x7f0a0c27;

  public static final int tv_body_part_name = 0x7f0a0c28;

  public static final int tv_bold_type_face = 0x7f0a0c29;

  public static final int tv_booking = 0x7f0a0c2a;

  public static final int tv_boxing_count_group = 0x7f0a0c2b;

  public static final int tv_bpm = 0x7f0a0c34;

  public static final int tv_btn = 0x7f0a0c36;

  public static final int tv_cal = 0x7f0a0c3a;

  public static final int tv_cal_unit = 0x7f0a0c3b;

  public static final int tv_calorie = 0x7f0a0c3d;

  public static final int tv_camera_error = 0x7f0a0c42;

  public static final int tv_camera_reject_upgrade = 0x7f0a0c43;

  public static final int tv_cancel = 0x7f0a0c44;

  public static final int tv_challenge_rank = 0x7f0a0c48;

  public static final int tv_challenge_rank_begin = 0x7f0a0c49;

  public static final int tv_challenge_rank_unit = 0x7f0a0c4a;

  public static final int tv_challenge_unit = 0x7f0a0c4b;

  public static final int tv_chart_title = 0x7f0a0c4f;

  public static final int tv_check_in_title = 0x7f0a0c50;

  public static final int tv_choice_pay = 0x7f0a0c55;

  public static final int tv_coach = 0x7f0a0c57;

  public static final int tv_complete_challenge_score = 0x7f0a0c63;

  public static final int tv_complete_count = 0x7f0a0c65;

  public static final int tv_complete_count_label = 0x7f0a0c66;

  public static final int tv_complete_course_name = 0x7f0a0c67;

  public static final int tv_complete_division = 0x7f0a0c68;

  public static final int tv_complete_gold = 0x7f0a0c69;

  public static final int tv_complete_prefix = 0x7f0a0c6a;

  public static final int tv_complete_progress = 0x7f0a0c6b;

  public static final int tv_complete_score = 0x7f0a0c6c;

  public static final int tv_complete_simple_course_name = 0x7f0a0c6d;

  public static final int tv_complete_simple_username = 0x7f0a0c6e;

  public static final int tv_complete_suffix = 0x7f0a0c6f;

  public static final int tv_complete_total = 0x7f0a0c70;

  public static final int tv_complete_unit = 0x7f0a0c71;

  public static final int tv_complete_username = 0x7f0a0c72;

  public static final int tv_confirm = 0x7f0a0c77;

  public static final int tv_congratulation = 0x7f0a0c78;

  public static final int tv_connection_way = 0x7f0a0c7a;

  public static final int tv_content = 0x7f0a0c82;

  public static final int tv_content_des = 0x7f0a0c8a;

  public static final int tv_content_title = 0x7f0a0c8d;

  public static final int tv_count = 0x7f0a0c91;

  public static final int tv_count_down = 0x7f0a0c92;

  public static final int tv_count_down_unit = 0x7f0a0c93;

  public static final int tv_count_for_count_all = 0x7f0a0c94;

  public static final int tv_count_for_count_current = 0x7f0a0c95;

  public static final int tv_countdown = 0x7f0a0c96;

  public static final int tv_counter = 0x7f0a0c97;

  public static final int tv_course_boxing_count = 0x7f0a0c9b;

  public static final int tv_course_count = 0x7f0a0c9f;

  public static final int tv_course_energy = 0x7f0a0ca3;

  public static final int tv_course_group = 0x7f0a0ca5;

  public static final int tv_course_label = 0x7f0a0ca7;

  public static final int tv_course_level = 0x7f0a0ca8;

  public static final int tv_course_live = 0x7f0a0ca9;

  public static final int tv_course_name = 0x7f0a0caa;

  public static final int tv_course_person_name = 0x7f0a0cac;

  public static final int tv_course_tag = 0x7f0a0cad;

  public static final int tv_course_time = 0x7f0a0cae;

  public static final int tv_course_tips = 0x7f0a0caf;

  public static final int tv_course_title = 0x7f0a0cb0;

  public static final int tv_cur_hint = 0x7f0a0cb5;

  public static final int tv_cur_vitality = 0x7f0a0cb6;

  public static final int tv_dash = 0x7f0a0cba;

  public static final int tv_date_duration = 0x7f0a0cbc;

  public static final int tv_date_month = 0x7f0a0cbd;

  public static final int tv_date_prefix = 0x7f0a0cbe;

  public static final int tv_date_suffix = 0x7f0a0cbf;

  public static final int tv_date_time = 0x7f0a0cc0;

  public static final int tv_date_year = 0x7f0a0cc1;

  public static final int tv_day_aim = 0x7f0a0cc3;

  public static final int tv_day_current = 0x7f0a0cc4;

  public static final int tv_debug = 0x7f0a0cc7;

  public static final int tv_debug_info = 0x7f0a0cc8;

  public static final int tv_delete = 0x7f0a0cc9;

  public static final int tv_desc = 0x7f0a0ccc;

  public static final int tv_detect_environment = 0x7f0a0cd0;

  public static final int tv_detect_result = 0x7f0a0cd1;

  public static final int tv_device_name = 0x7f0a0cd3;

  public static final int tv_disconnect_count = 0x7f0a0cd8;

  public static final int tv_downloaded_tip = 0x7f0a0cda;

  public static final int tv_downloading_version_tip = 0x7f0a0cdb;

  public static final int tv_duration = 0x7f0a0cdc;

  public static final int tv_effective_duration = 0x7f0a0ce0;

  public static final int tv_empty = 0x7f0a0ce1;

  public static final int tv_empty_rank_score = 0x7f0a0ce2;

  public static final int tv_empty_view = 0x7f0a0ce4;

  public static final int tv_encourage = 0x7f0a0ce5;

  public static final int tv_end_unit_day = 0x7f0a0ce6;

  public static final int tv_energy_label = 0x7f0a0ce8;

  public static final int tv_enter_hint = 0x7f0a0ceb;

  public static final int tv_env = 0x7f0a0cec;

  public static final int tv_equip_label = 0x7f0a0cee;

  public static final int tv_equip_name = 0x7f0a0cef;

  public static final int tv_err_title = 0x7f0a0cf1;

  public static final int tv_error_reason = 0x7f0a0cf2;

  public static final int tv_exit_tips = 0x7f0a0cf5;

  public static final int tv_feedback_subtitle = 0x7f0a0cfe;

  public static final int tv_feedback_title = 0x7f0a0cff;

  public static final int tv_file_name = 0x7f0a0d01;

  public static final int tv_finished = 0x7f0a0d03;

  public static final int tv_finished_count = 0x7f0a0d04;

  public static final int tv_finished_days = 0x7f0a0d05;

  public static final int tv_first_content = 0x7f0a0d06;

  public static final int tv_first_title = 0x7f0a0d07;

  public static final int tv_forecast = 0x7f0a0d0a;

  public static final int tv_fps = 0x7f0a0d0b;

  public static final int tv_fps_main = 0x7f0a0d0c;

  public static final int tv_freq_cur_count = 0x7f0a0d0e;

  public static final int tv_freq_cur_count_unit = 0x7f0a0d0f;

  public static final int tv_freq_cur_hint = 0x7f0a0d10;

  public static final int tv_freq_pre_count = 0x7f0a0d11;

  public static final int tv_freq_pre_count_unit = 0x7f0a0d12;

  public static final int tv_freq_pre_hint = 0x7f0a0d13;

  public static final int tv_frequency_unit = 0x7f0a0d14;

  public static final int tv_friend = 0x7f0a0d15;

  public static final int tv_goal_count = 0x7f0a0d1d;

  public static final int tv_goal_count_label = 0x7f0a0d1e;

  public static final int tv_goal_label = 0x7f0a0d1f;

  public static final int tv_goal_time = 0x7f0a0d20;

  public static final int tv_good = 0x7f0a0d21;

  public static final int tv_group = 0x7f0a0d24;

  public static final int tv_hand_hint = 0x7f0a0d25;

  public static final int tv_hand_position = 0x7f0a0d26;

  public static final int tv_hand_up_count_down = 0x7f0a0d27;

  public static final int tv_hand_up_count_down_unit = 0x7f0a0d28;

  public static final int tv_hand_up_sub_title = 0x7f0a0d29;

  public static final int tv_hand_up_title = 0x7f0a0d2a;

  public static final int tv_hands_up = 0x7f0a0d2b;

  public static final int tv_hands_up_feedback = 0x7f0a0d2c;

  public static final int tv_hands_up_notice = 0x7f0a0d2d;

  public static final int tv_heart = 0x7f0a0d31;

  public static final int tv_heart_avg = 0x7f0a0d32;

  public static final int tv_heart_rate_hint = 0x7f0a0d36;

  public static final int tv_heart_rate_region = 0x7f0a0d37;

  public static final int tv_heart_rate_unit = 0x7f0a0d39;

  public static final int tv_heart_rate_value = 0x7f0a0d3a;

  public static final int tv_heart_rate_value_label = 0x7f0a0d3b;

  public static final int tv_hint = 0x7f0a0d3c;

  public static final int tv_hint_type_count = 0x7f0a0d3e;

  public static final int tv_hint_type_pace = 0x7f0a0d3f;

  public static final int tv_hint_type_time = 0x7f0a0d40;

  public static final int tv_holiday = 0x7f0a0d43;

  public static final int tv_honor_core = 0x7f0a0d45;

  public static final int tv_honor_prefix = 0x7f0a0d46;

  public static final int tv_honor_suffix = 0x7f0a0d47;

  public static final int tv_improve = 0x7f0a0d4d;

  public static final int tv_increase = 0x7f0a0d4e;

  public static final int tv_increase_vitality = 0x7f0a0d4f;

  public static final int tv_index = 0x7f0a0d50;

  public static final int tv_indicator = 0x7f0a0d51;

  public static final int tv_info = 0x7f0a0d52;

  public static final int tv_inner_ip = 0x7f0a0d54;

  public static final int tv_inner_ping = 0x7f0a0d55;

  public static final int tv_intensity = 0x7f0a0d57;

  public static final int tv_interactive_title = 0x7f0a0d59;

  public static final int tv_item = 0x7f0a0d5e;

  public static final int tv_language = 0x7f0a0d66;

  public static final int tv_left_btn = 0x7f0a0d6a;

  public static final int tv_left_coach_name = 0x7f0a0d6b;

  public static final int tv_left_coach_selected = 0x7f0a0d6c;

  public static final int tv_left_count = 0x7f0a0d6d;

  public static final int tv_left_hand_hint = 0x7f0a0d6e;

  public static final int tv_left_time = 0x7f0a0d6f;

  public static final int tv_level = 0x7f0a0d73;

  public static final int tv_level_coach = 0x7f0a0d74;

  public static final int tv_level_full = 0x7f0a0d76;

  public static final int tv_level_label = 0x7f0a0d77;

  public static final int tv_level_title = 0x7f0a0d7b;

  public static final int tv_light_sensor = 0x7f0a0d7d;

  public static final int tv_like = 0x7f0a0d7e;

  public static final int tv_like_count = 0x7f0a0d7f;

  public static final int tv_live_coming_time = 0x7f0a0d86;

  public static final int tv_live_course_name = 0x7f0a0d87;

  public static final int tv_live_course_status = 0x7f0a0d88;

  public static final int tv_live_place_holder = 0x7f0a0d8b;

  public static final int tv_live_start_time = 0x7f0a0d8d;

  public static final int tv_live_status = 0x7f0a0d8e;

  public static final int tv_live_tips = 0x7f0a0d92;

  public static final int tv_load_error_tips = 0x7f0a0d95;

  public static final int tv_loading_failed = 0x7f0a0d96;

  public static final int tv_mac_address = 0x7f0a0d98;

  public static final int tv_main_title = 0x7f0a0d99;

  public static final int tv_max_today = 0x7f0a0da0;

  public static final int tv_max_vitality = 0x7f0a0da1;

  public static final int tv_me_score = 0x7f0a0da3;

  public static final int tv_me_score_unit = 0x7f0a0da4;

  public static final int tv_medal_congratulations = 0x7f0a0da6;

  public static final int tv_medal_countdown = 0x7f0a0da7;

  public static final int tv_medal_desc = 0x7f0a0da8;

  public static final int tv_medal_name = 0x7f0a0da9;

  public static final int tv_medal_reason = 0x7f0a0daa;

  public static final int tv_medal_summary = 0x7f0a0dab;

  public static final int tv_member_more = 0x7f0a0db0;

  public static final int tv_member_tip = 0x7f0a0db2;

  public static final int tv_message = 0x7f0a0db6;

  public static final int tv_money = 0x7f0a0dc9;

  public static final int tv_more = 0x7f0a0dcb;

  public static final int tv_msg = 0x7f0a0dd0;

  public static final int tv_msg_tips = 0x7f0a0dd2;

  public static final int tv_multi_bit_rate = 0x7f0a0dd3;

  public static final int tv_music_artist = 0x7f0a0dd6;

  public static final int tv_music_info = 0x7f0a0dd7;

  public static final int tv_music_name = 0x7f0a0dd8;

  public static final int tv_music_new = 0x7f0a0dd9;

  public static final int tv_namaste = 0x7f0a0dde;

  public static final int tv_name = 0x7f0a0ddf;

  public static final int tv_nickname = 0x7f0a0de7;

  public static final int tv_no_data = 0x7f0a0de9;

  public static final int tv_no_equip = 0x7f0a0deb;

  public static final int tv_not_open = 0x7f0a0df1;

  public static final int tv_notice = 0x7f0a0df2;

  public static final int tv_num = 0x7f0a0df5;

  public static final int tv_number = 0x7f0a0df7;

  public static final int tv_official_minute_num = 0x7f0a0df9;

  public static final int tv_official_minute_unit = 0x7f0a0dfa;

  public static final int tv_official_second_num = 0x7f0a0dfb;

  public static final int tv_official_second_unit = 0x7f0a0dfc;

  public static final int tv_official_start_soon = 0x7f0a0dfd;

  public static final int tv_onlookers = 0x7f0a0e01;

  public static final int tv_open = 0x7f0a0e02;

  public static final int tv_option_count = 0x7f0a0e06;

  public static final int tv_option_summary = 0x7f0a0e07;

  public static final int tv_other_score = 0x7f0a0e09;

  public static final int tv_other_score_unit = 0x7f0a0e0a;

  public static final int tv_outer_ip = 0x7f0a0e0b;

  public static final int tv_outer_ping = 0x7f0a0e0c;

  public static final int tv_overstep = 0x7f0a0e0e;

  public static final int tv_overstep_begin = 0x7f0a0e0f;

  public static final int tv_overstep_end = 0x7f0a0e10;

  public static final int tv_page_title = 0x7f0a0e12;

  public static final int tv_pager_indicator = 0x7f0a0e13;

  public static final int tv_pause_time = 0x7f0a0e14;

  public static final int tv_pause_tip = 0x7f0a0e15;

  public static final int tv_pay = 0x7f0a0e16;

  public static final int tv_pay_name = 0x7f0a0e17;

  public static final int tv_pay_tips = 0x7f0a0e18;

  public static final int tv_person_count = 0x7f0a0e1f;

  public static final int tv_person_count_label = 0x7f0a0e20;

  public static final int tv_phrase = 0x7f0a0e24;

  public static final int tv_ping_rate = 0x7f0a0e26;

  public static final int tv_plan_course_node = 0x7f0a0e28;

  public static final int tv_plan_cycle = 0x7f0a0e29;

  public static final int tv_plan_cycle_unit = 0x7f0a0e2a;

  public static final int tv_plan_daily_time = 0x7f0a0e2b;

  public static final int tv_plan_daily_time_unit = 0x7f0a0e2c;

  public static final int tv_plan_frequency = 0x7f0a0e2e;

  public static final int tv_plan_frequency_unit = 0x7f0a0e2f;

  public static final int tv_plan_join = 0x7f0a0e30;

  public static final int tv_plan_name = 0x7f0a0e31;

  public static final int tv_plan_status = 0x7f0a0e32;

  public static final int tv_plan_tag = 0x7f0a0e34;

  public static final int tv_plan_title = 0x7f0a0e35;

  public static final int tv_players = 0x7f0a0e36;

  public static final int tv_please_hands_up = 0x7f0a0e37;

  public static final int tv_please_keep = 0x7f0a0e38;

  public static final int tv_plus = 0x7f0a0e39;

  public static final int tv_power_line = 0x7f0a0e3b;

  public static final int tv_practicing_num = 0x7f0a0e3c;

  public static final int tv_pre_count = 0x7f0a0e3f;

  public static final int tv_pre_count_unit = 0x7f0a0e40;

  public static final int tv_pre_hint = 0x7f0a0e41;

  public static final int tv_prefix = 0x7f0a0e43;

  public static final int tv_progress_download = 0x7f0a0e47;

  public static final int tv_prompt = 0x7f0a0e4b;

  public static final int tv_prove = 0x7f0a0e4c;

  public static final int tv_qa_sub_title = 0x7f0a0e50;

  public static final int tv_qa_title = 0x7f0a0e51;

  public static final int tv_rank = 0x7f0a0e55;

  public static final int tv_rank_begin = 0x7f0a0e56;

  public static final int tv_rank_hint = 0x7f0a0e58;

  public static final int tv_rank_label = 0x7f0a0e59;

  public static final int tv_rank_score = 0x7f0a0e5c;

  public static final int tv_rank_score_unit = 0x7f0a0e5d;

  public static final int tv_rank_time = 0x7f0a0e5e;

  public static final int tv_rank_time_unit = 0x7f0a0e5f;

  public static final int tv_rank_title = 0x7f0a0e62;

  public static final int tv_rank_unit = 0x7f0a0e63;

  public static final int tv_rank_user_count = 0x7f0a0e64;

  public static final int tv_rank_user_name = 0x7f0a0e65;

  public static final int tv_rank_value = 0x7f0a0e66;

  public static final int tv_ranking = 0x7f0a0e67;

  public static final int tv_receive_user_name = 0x7f0a0e6a;

  public static final int tv_recommends_reason = 0x7f0a0e6b;

  public static final int tv_reject_upgrade = 0x7f0a0e6e;

  public static final int tv_rest_time = 0x7f0a0e78;

  public static final int tv_result = 0x7f0a0e79;

  public static final int tv_result_description = 0x7f0a0e7a;

  public static final int tv_resume_tips = 0x7f0a0e7d;

  public static final int tv_right = 0x7f0a0e7f;

  public static final int tv_right_btn = 0x7f0a0e81;

  public static final int tv_right_coach_name = 0x7f0a0e82;

  public static final int tv_right_coach_selected = 0x7f0a0e83;

  public static final int tv_right_count = 0x7f0a0e84;

  public static final int tv_right_hand_hint = 0x7f0a0e85;

  public static final int tv_right_time = 0x7f0a0e87;

  public static final int tv_rival_score = 0x7f0a0e89;

  public static final int tv_room_host = 0x7f0a0e8a;

  public static final int tv_room_name = 0x7f0a0e8b;

  public static final int tv_round = 0x7f0a0e8c;

  public static final int tv_save = 0x7f0a0e91;

  public static final int tv_schedule_user_count = 0x7f0a0e93;

  public static final int tv_score = 0x7f0a0e94;

  public static final int tv_score_complete = 0x7f0a0e95;

  public static final int tv_score_ing = 0x7f0a0e96;

  public static final int tv_score_label = 0x7f0a0e97;

  public static final int tv_score_plus = 0x7f0a0e98;

  public static final int tv_score_unit = 0x7f0a0e9a;

  public static final int tv_score_value = 0x7f0a0e9b;

  public static final int tv_second_content = 0x7f0a0e9e;

  public static final int tv_second_title = 0x7f0a0e9f;

  public static final int tv_seg_count = 0x7f0a0ea4;

  public static final int tv_seg_index = 0x7f0a0ea5;

  public static final int tv_seg_name = 0x7f0a0ea6;

  public static final int tv_segment_overview = 0x7f0a0ea7;

  public static final int tv_selected_count = 0x7f0a0ea8;

  public static final int tv_self_score = 0x7f0a0ea9;

  public static final int tv_seperator = 0x7f0a0eaf;

  public static final int tv_share_text = 0x7f0a0eb1;

  public static final int tv_show_exit_tips = 0x7f0a0eb4;

  public static final int tv_shower = 0x7f0a0eb6;

  public static final int tv_sign_plus = 0x7f0a0eb7;

  public static final int tv_signal = 0x7f0a0eb9;

  public static final int tv_singer = 0x7f0a0eba;

  public static final int tv_single_btn = 0x7f0a0ebb;

  public static final int tv_skip = 0x7f0a0ebd;

  public static final int tv_slanting_bar = 0x7f0a0ebf;

  public static final int tv_small_tip = 0x7f0a0ec1;

  public static final int tv_speed_unit = 0x7f0a0ec4;

  public static final int tv_stage = 0x7f0a0ec7;

  public static final int tv_stage_rank = 0x7f0a0ec8;

  public static final int tv_start_soon = 0x7f0a0ece;

  public static final int tv_stats_for_nerds = 0x7f0a0ed1;

  public static final int tv_status = 0x7f0a0ed2;

  public static final int tv_status_line = 0x7f0a0ed3;

  public static final int tv_sub_section_name = 0x7f0a0ed6;

  public static final int tv_sub_title = 0x7f0a0ed7;

  public static final int tv_subsection_name = 0x7f0a0edc;

  public static final int tv_subsection_position = 0x7f0a0edd;

  public static final int tv_subsection_type = 0x7f0a0ede;

  public static final int tv_subtitle = 0x7f0a0edf;

  public static final int tv_suggestion = 0x7f0a0ee0;

  public static final int tv_summary_content = 0x7f0a0ee9;

  public static final int tv_surpass = 0x7f0a0eea;

  public static final int tv_surpass_name = 0x7f0a0eeb;

  public static final int tv_surpass_prefix = 0x7f0a0eec;

  public static final int tv_surpass_suffix = 0x7f0a0eed;

  public static final int tv_tag = 0x7f0a0ef1;

  public static final int tv_tag1 = 0x7f0a0ef2;

  public static final int tv_tag2 = 0x7f0a0ef3;

  public static final int tv_tag3 = 0x7f0a0ef4;

  public static final int tv_tag_one = 0x7f0a0ef6;

  public static final int tv_tag_three = 0x7f0a0ef7;

  public static final int tv_tag_two = 0x7f0a0ef8;

  public static final int tv_target = 0x7f0a0efa;

  public static final int tv_teammate = 0x7f0a0efd;

  public static final int tv_temp_average_label = 0x7f0a0efe;

  public static final int tv_test_time = 0x7f0a0eff;

  public static final int tv_text = 0x7f0a0f00;

  public static final int tv_text_content = 0x7f0a0f01;

  public static final int tv_text_download = 0x7f0a0f03;

  public static final int tv_text_download_unit = 0x7f0a0f04;

  public static final int tv_time = 0x7f0a0f06;

  public static final int tv_time_for_count = 0x7f0a0f08;

  public static final int tv_time_for_count_countdown_time = 0x7f0a0f09;

  public static final int tv_time_for_time = 0x7f0a0f0a;

  public static final int tv_time_for_time_2 = 0x7f0a0f0b;

  public static final int tv_time_unit = 0x7f0a0f0d;

  public static final int tv_tip = 0x7f0a0f10;

  public static final int tv_tip_begin = 0x7f0a0f13;

  public static final int tv_tip_countdown = 0x7f0a0f14;

  public static final int tv_tip_drop_phone = 0x7f0a0f15;

  public static final int tv_tip_end = 0x7f0a0f16;

  public static final int tv_tips = 0x7f0a0f18;

  public static final int tv_title = 0x7f0a0f21;

  /**
   * tv_title1 to tv_title4 are consecutive, 0x7f0a0f22 to 0x7f0a0f25.
   */
  public static final int tv_title1 = 0x7f0a0f22;

  public static final int tv_title2 = 0x7f0a0f23;

  public static final int tv_title3 = 0x7f0a0f24;

  public static final int tv_title4 = 0x7f0a0f25;

  public static final int tv_title_course_name = 0x7f0a0f26;

  public static final int tv_title_des = 0x7f0a0f27;

  public static final int tv_title_name = 0x7f0a0f28;

  public static final int tv_title_tip = 0x7f0a0f2b;

  public static final int tv_title_together_tips = 0x7f0a0f2c;

  public static final int tv_to_begin = 0x7f0a0f2f;

  public static final int tv_top_count = 0x7f0a0f32;

  public static final int tv_top_one_name = 0x7f0a0f33;

  public static final int tv_top_one_score = 0x7f0a0f34;

  public static final int tv_top_one_score_unit = 0x7f0a0f35;

  public static final int tv_top_one_tag = 0x7f0a0f36;

  public static final int tv_top_three_name = 0x7f0a0f37;

  public static final int tv_top_three_score = 0x7f0a0f38;

  public static final int tv_top_three_score_unit = 0x7f0a0f39;

  public static final int tv_top_three_tag = 0x7f0a0f3a;

  public static final int tv_top_two_name = 0x7f0a0f3b;

  public static final int tv_top_two_score = 0x7f0a0f3c;

  public static final int tv_top_two_score_unit = 0x7f0a0f3d;

  public static final int tv_top_two_tag = 0x7f0a0f3e;

  public static final int tv_total_challenge = 0x7f0a0f40;

  public static final int tv_total_days = 0x7f0a0f42;

  public static final int tv_total_medal = 0x7f0a0f43;

  public static final int tv_train_time = 0x7f0a0f47;

  public static final int tv_unit = 0x7f0a0f4c;

  public static final int tv_unit_day = 0x7f0a0f4d;

  public static final int tv_up_right_info = 0x7f0a0f50;

  public static final int tv_update_content = 0x7f0a0f51;

  public static final int tv_update_fail_title = 0x7f0a0f54;

  public static final int tv_update_version = 0x7f0a0f56;

  public static final int tv_upgrade_error_code = 0x7f0a0f57;

  public static final int tv_upgrade_fail_desc = 0x7f0a0f58;

  public static final int tv_upgrade_service_num = 0x7f0a0f59;

  public static final int tv_upgrading = 0x7f0a0f5a;

  public static final int tv_upvote = 0x7f0a0f5b;

  public static final int tv_user_name = 0x7f0a0f5e;

  public static final int tv_user_name_small = 0x7f0a0f5f;

  public static final int tv_user_ready = 0x7f0a0f61;

  public static final int tv_user_size = 0x7f0a0f62;

  public static final int tv_user_state = 0x7f0a0f63;

  public static final int tv_username = 0x7f0a0f65;

  public static final int tv_users_status = 0x7f0a0f68;

  public static final int tv_value = 0x7f0a0f69;

  public static final int tv_value_speed = 0x7f0a0f6a;

  public static final int tv_video_ping = 0x7f0a0f6d;

  public static final int tv_video_quality_toast = 0x7f0a0f6e;

  public static final int tv_video_tip = 0x7f0a0f6f;

  public static final int tv_vitality_line = 0x7f0a0f76;

  public static final int tv_waiting_start = 0x7f0a0f78;

  public static final int tv_week = 0x7f0a0f7b;

  public static final int tv_weight = 0x7f0a0f7d;

  public static final int tv_wifi_frequency = 0x7f0a0f84;

  public static final int tv_wifi_info = 0x7f0a0f85;

  public static final int tv_wifi_name = 0x7f0a0f86;

  public static final int tv_wifi_speed = 0x7f0a0f88;

  public static final int tv_wn_content = 0x7f0a0f8b;

  public static final int tv_wn_dialog_content = 0x7f0a0f8c;

  public static final int tv_wn_dialog_count_down = 0x7f0a0f8d;

  public static final int tv_wn_dialog_count_down_tip = 0x7f0a0f8e;

  public static final int tv_wn_dialog_left_btn = 0x7f0a0f8f;

  public static final int tv_wn_dialog_right_btn = 0x7f0a0f90;

  public static final int tv_wn_dialog_sub_content = 0x7f0a0f91;

  public static final int tv_wn_dialog_title = 0x7f0a0f92;

  public static final int tv_wn_redirect = 0x7f0a0f93;

  public static final int tv_wn_sub_content = 0x7f0a0f94;

  public static final int tv_wn_sub_title = 0x7f0a0f95;

  public static final int tv_wn_title = 0x7f0a0f96;

  public static final int tv_you_want = 0x7f0a0f99;

  public static final int un_freeze_layout = 0x7f0a0f9b;

  public static final int un_freeze_layout_confirm = 0x7f0a0f9c;

  public static final int un_freeze_member = 0x7f0a0f9d;

  public static final int un_freeze_member_icon = 0x7f0a0f9e;

  public static final int un_freeze_member_tip = 0x7f0a0f9f;

  public static final int unchecked = 0x7f0a0fa2;

  public static final int uniform = 0x7f0a0fa3;

  public static final int unlabeled = 0x7f0a0fa4;

  public static final int up = 0x7f0a0fa5;

  public static final int up_down = 0x7f0a0fa7;

  public static final int userIconGradient = 0x7f0a0fac;

  public static final int vLine = 0x7f0a0fb3;

  public static final int vOnBoardingComplete = 0x7f0a0fb4;

  public static final int v_announce = 0x7f0a0fbd;

  public static final int v_async_pk_pre = 0x7f0a0fc0;

  public static final int v_background = 0x7f0a0fc1;

  public static final int v_barrage = 0x7f0a0fc2;

  public static final int v_bg = 0x7f0a0fc3;

  public static final int v_bg_black = 0x7f0a0fc4;

  public static final int v_body_barrage = 0x7f0a0fc5;

  public static final int v_body_part_view = 0x7f0a0fc6;

  public static final int v_bottom_left = 0x7f0a0fc9;

  public static final int v_bottom_middle = 0x7f0a0fcb;

  public static final int v_bottom_right = 0x7f0a0fcc;

  public static final int v_bronze_medal = 0x7f0a0fce;

  public static final int v_bronze_medal_animation = 0x7f0a0fcf;

  public static final int v_calories = 0x7f0a0fd0;

  public static final int v_close = 0x7f0a0fd2;

  public static final int v_count_down_time = 0x7f0a0fd8;

  public static final int v_course_preview = 0x7f0a0fda;

  public static final int v_course_top = 0x7f0a0fdb;

  public static final int v_course_training_info = 0x7f0a0fdc;

  public static final int v_delete = 0x7f0a0fde;

  public static final int v_equip_view = 0x7f0a0fe4;

  public static final int v_expand = 0x7f0a0fe6;

  public static final int v_fg = 0x7f0a0fe8;

  public static final int v_focus = 0x7f0a0fe9;

  public static final int v_footer = 0x7f0a0fea;

  public static final int v_foreground = 0x7f0a0feb;

  public static final int v_golden_medal = 0x7f0a0fec;

  public static final int v_golden_medal_animation = 0x7f0a0fed;

  public static final int v_head = 0x7f0a0fef;

  public static final int v_heart = 0x7f0a0ff0;

  public static final int v_heart_bg = 0x7f0a0ff1;

  public static final int v_heart_rate_gradient = 0x7f0a0ff2;

  public static final int v_heart_rate_seek = 0x7f0a0ff3;

  public static final int v_indicator = 0x7f0a0ff6;

  public static final int v_indicator_container = 0x7f0a0ff7;

  public static final int v_info = 0x7f0a0ff8;

  public static final int v_left = 0x7f0a0ffd;

  public static final int v_left_area_mask = 0x7f0a0ffe;

  public static final int v_left_coach_mask = 0x7f0a0fff;

  public static final int v_like = 0x7f0a1000;

  public static final int v_like_one = 0x7f0a1001;

  public static final int v_like_three = 0x7f0a1002;

  public static final int v_like_two = 0x7f0a1003;

  public static final int v_line = 0x7f0a1004;

  /**
   * v_line0 to v_line3 are consecutive, 0x7f0a1005 to 0x7f0a1008. v_line_one is 0x7f0a100a, not
   * 0x7f0a1009, so the word-suffixed names are separate from this numbered run.
   */
  public static final int v_line0 = 0x7f0a1005;

  public static final int v_line1 = 0x7f0a1006;

  public static final int v_line2 = 0x7f0a1007;

  public static final int v_line3 = 0x7f0a1008;

  public static final int v_line_one = 0x7f0a100a;

  public static final int v_line_two = 0x7f0a100c;

  public static final int v_live_left_line = 0x7f0a100e;

  public static final int v_live_right_line = 0x7f0a100f;

  public static final int v_live_status = 0x7f0a1010;

  public static final int v_live_users = 0x7f0a1011;

  public static final int v_lottie_mask_left = 0x7f0a1013;

  public static final int v_lottie_mask_right = 0x7f0a1014;

  public static final int v_medal_icon = 0x7f0a1015;

  public static final int v_middle = 0x7f0a1016;

  public static final int v_more = 0x7f0a1017;

  public static final int v_network_check = 0x7f0a1018;

  public static final int v_new_line_layout = 0x7f0a1019;

  public static final int v_not_focus = 0x7f0a101a;

  public static final int v_office = 0x7f0a101b;

  public static final int v_pager = 0x7f0a101e;

  public static final int v_personal_best_score = 0x7f0a1020;

  public static final int v_placeholder_small_forecast = 0x7f0a1023;

  public static final int v_plan_info = 0x7f0a1024;

  public static final int v_player_mask = 0x7f0a1025;

  public static final int v_progress = 0x7f0a1027;

  public static final int v_progress_wave_view_mask = 0x7f0a1028;

  public static final int v_progressed_bar = 0x7f0a1029;

  public static final int v_question_answer = 0x7f0a102c;

  public static final int v_right = 0x7f0a1030;

  public static final int v_right_area_mask = 0x7f0a1031;

  public static final int v_right_coach_mask = 0x7f0a1032;

  public static final int v_room_halo = 0x7f0a1033;

  public static final int v_room_logo = 0x7f0a1034;

  public static final int v_score_wrapper = 0x7f0a1035;

  public static final int v_silver_medal = 0x7f0a1038;

  public static final int v_silver_medal_animation = 0x7f0a1039;

  public static final int v_splash_container = 0x7f0a103c;

  public static final int v_sub_section_change_effect = 0x7f0a103e;

  public static final int v_test = 0x7f0a1041;

  public static final int v_test_2 = 0x7f0a1042;

  public static final int v_test_3 = 0x7f0a1043;

  public static final int v_test_4 = 0x7f0a1044;

  public static final int v_time_calories = 0x7f0a1046;

  public static final int v_time_for_time_2_bg_green = 0x7f0a1047;

  public static final int v_time_for_time_2_bg_grey = 0x7f0a1048;

  public static final int v_top_bg = 0x7f0a104c;

  public static final int v_top_left = 0x7f0a104d;

  public static final int v_train_info = 0x7f0a104f;

  public static final int v_training_remote_touch = 0x7f0a1050;

  public static final int v_un_progressed_bar = 0x7f0a1052;

  public static final int v_users = 0x7f0a1053;

  public static final int v_video_loading = 0x7f0a1054;

  public static final int v_video_mask = 0x7f0a1055;

  public static final int v_vs = 0x7f0a1057;

  public static final int vertical = 0x7f0a1059;

  public static final int vertical_only = 0x7f0a105a;

  public static final int video_decoder_gl_surface_view = 0x7f0a105b;

  public static final int video_loading_view = 0x7f0a105c;

  public static final int view = 0x7f0a105e;

  public static final int viewEncouragement = 0x7f0a105f;

  public static final int viewTrainingBottomController = 0x7f0a1060;

  public static final int viewTrainingSmallForecastController = 0x7f0a1061;

  public static final int view_accompany = 0x7f0a106e;

  public static final int view_ai_gesture = 0x7f0a106f;

  public static final int view_avatar_progressbar = 0x7f0a1071;

  public static final int view_barrage = 0x7f0a1072;

  public static final int view_bg = 0x7f0a1073;

  public static final int view_body = 0x7f0a1074;

  public static final int view_bottom_gap = 0x7f0a1075;

  public static final int view_challenge_preview = 0x7f0a1077;

  public static final int view_combine_bg = 0x7f0a1078;

  public static final int view_container = 0x7f0a107a;

  public static final int view_cue = 0x7f0a107b;

  public static final int view_divider = 0x7f0a107d;

  public static final int view_forecast_intensity = 0x7f0a1080;

  public static final int view_intensity = 0x7f0a1083;

  public static final int view_lifecycle_owner = 0x7f0a1084;

  public static final int view_like = 0x7f0a1085;

  public static final int view_line = 0x7f0a1086;

  public static final int view_logo = 0x7f0a1088;

  public static final int view_net_detect = 0x7f0a1089;

  public static final int view_offset_helper = 0x7f0a108a;

  public static final int view_pager = 0x7f0a108c;

  public static final int view_pager2 = 0x7f0a108d;

  public static final int view_placeholder = 0x7f0a108f;

  public static final int view_toast_black_icon = 0x7f0a1094;

  public static final int view_toast_white_icon = 0x7f0a1095;

  public static final int view_transition = 0x7f0a1097;

  public static final int view_tree_lifecycle_owner = 0x7f0a1098;

  public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a1099;

  public static final int view_tree_saved_state_registry_owner = 0x7f0a109a;

  public static final int view_tree_view_model_store_owner = 0x7f0a109b;

  public static final int view_view_model_store_owner = 0x7f0a109c;

  public static final int view_wn_dialog_btn_divide = 0x7f0a109d;

  public static final int view_wn_dialog_count_down_divide = 0x7f0a109e;

  public static final int viewfinder_view = 0x7f0a109f;

  public static final int visible = 0x7f0a10a2;

  public static final int visible_removing_fragment_view_tag = 0x7f0a10a3;

  public static final int vote_count = 0x7f0a10ab;

  public static final int vp_container = 0x7f0a10ae;

  public static final int vs_bottom_container = 0x7f0a10b1;

  public static final int vs_content_container = 0x7f0a10b4;

  public static final int vs_players = 0x7f0a10bc;

  public static final int vs_system_error = 0x7f0a10c0;

  public static final int vs_user = 0x7f0a10c2;

  public static final int vv_divider = 0x7f0a10c4;

  public static final int weak_toast_txt = 0x7f0a10c6;

  public static final int webView = 0x7f0a10c7;

  public static final int web_content = 0x7f0a10c8;

  public static final int web_loading_layout = 0x7f0a10c9;

  public static final int web_view = 0x7f0a10ca;

  public static final int weeklyClockView = 0x7f0a10cb;

  public static final int weeklyClockViewMini = 0x7f0a10cc;

  public static final int welcome_layout = 0x7f0a10cd;

  public static final int west = 0x7f0a10ce;

  public static final int when_playing = 0x7f0a10cf;

  public static final int whiteBack = 0x7f0a10d0;

  public static final int with_icon = 0x7f0a10d5;

  public static final int withinBounds = 0x7f0a10d6;

  public static final int wpv_view_left = 0x7f0a10d7;

  public static final int wpv_view_right = 0x7f0a10d8;

  public static final int wrap = 0x7f0a10d9;

  public static final int wrap_content = 0x7f0a10da;

  public static final int wrap_content_constrained = 0x7f0a10db;

  public static final int x5_web_view = 0x7f0a10de;

  public static final int x_left = 0x7f0a10df;

  public static final int x_right = 0x7f0a10e0;

  public static final int xpopup_divider = 0x7f0a10e1;

  public static final int xpopup_divider1 = 0x7f0a10e2;

  public static final int xpopup_divider2 = 0x7f0a10e3;

  public static final int xxx_view = 0x7f0a10e4;

  public static final int year = 0x7f0a10e6;

  public static final int yogaStepView = 0x7f0a10e7;

  /**
   * zoom holds the highest value in the listing, 0x7f0a10e8; it is followed only by the
   * constructor.
   */
  public static final int zoom = 0x7f0a10e8;

  /**
   * The constructor is private and empty, and the class is final, so no instance or subclass can
   * be created outside this class; all access goes through the static fields.
   */
  private R$id() {}
}
