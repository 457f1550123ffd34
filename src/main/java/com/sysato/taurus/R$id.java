package com.sysato.taurus;

/**
 * View ids for the app's package, one int per name. They must match the ids in the resource table
 * the app is packaged with. A hand-edited value lets findViewById and similar lookups return null
 * or the wrong view. Every field is a public static final int with a literal value, so it is a
 * compile-time constant. Java copies it into each class that reads it, and it can serve as a
 * switch case label. Changing a value here without rebuilding those classes leaves them holding
 * the old number.
 */
public final class R$id {
   /**
    * Ids run from here in steps of one, in the order the fields are declared. The first is
    * 2131361792, which is 0x7F0A0000 in hex. Every field shares the upper half 0x7F0A, and only
    * the low 16 bits change. In the Android resource id layout, the top byte is the package and
    * the next byte the resource type.
    */
   public static final int ALT = 2131361792;
   public static final int BOTTOM_END = 2131361793;
   public static final int BOTTOM_START = 2131361794;
   /**
    * Names sort by character code, not by dictionary order ignoring case. All names starting with
    * an upper-case letter come before every lower-case one. That is why these come ahead of
    * accelerate.
    */
   public static final int BaseQuickAdapter_databinding_support = 2131361795;
   public static final int BaseQuickAdapter_dragging_support = 2131361796;
   public static final int BaseQuickAdapter_swiping_support = 2131361797;
   public static final int BaseQuickAdapter_viewholder_support = 2131361798;
   /**
    * Upper-case names keep strict character order among themselves.
    * BaseQuickAdapter_viewholder_support sits just before CTRL, which in turn comes before
    * FUNCTION.
    */
   public static final int CTRL = 2131361799;
   public static final int FUNCTION = 2131361800;
   /**
    * FixedBehind and FixedFront come after FUNCTION because 'i' (0x69) is greater than 'U' (0x55).
    * Whole-name case is not what decides the order.
    */
   public static final int FixedBehind = 2131361801;
   public static final int FixedFront = 2131361802;
   public static final int META = 2131361803;
   public static final int MatchLayout = 2131361804;
   public static final int NO_DEBUG = 2131361805;
   public static final int SHIFT = 2131361806;
   public static final int SHOW_ALL = 2131361807;
   public static final int SHOW_PATH = 2131361808;
   public static final int SHOW_PROGRESS = 2131361809;
   public static final int SYM = 2131361810;
   public static final int Scale = 2131361811;
   public static final int TOP_END = 2131361812;
   public static final int TOP_START = 2131361813;
   public static final int Translate = 2131361814;
   /**
    * The underscore (0x5F) falls between 'Z' (0x5A) and 'a' (0x61). So _ll_temp comes after the
    * upper-case names and before the first lower-case one.
    */
   public static final int _ll_temp = 2131361815;
   public static final int accelerate = 2131361816;
   public static final int accessibility_action_clickable_span = 2131361817;
   /**
    * The numbered entries sort as text, not as numbers. After action_0 and action_1 come action_10
    * through action_19, and only then action_2. The id for action_n cannot be worked out as
    * accessibility_custom_action_0 plus n. For example, accessibility_custom_action_2 is
    * 2131361830, which is the first id plus 38, not plus 2.
    */
   public static final int accessibility_custom_action_0 = 2131361818;
   public static final int accessibility_custom_action_1 = 2131361819;
   public static final int accessibility_custom_action_10 = 2131361820;
   public static final int accessibility_custom_action_11 = 2131361821;
   public static final int accessibility_custom_action_12 = 2131361822;
   public static final int accessibility_custom_action_13 = 2131361823;
   public static final int accessibility_custom_action_14 = 2131361824;
   public static final int accessibility_custom_action_15 = 2131361825;
   public static final int accessibility_custom_action_16 = 2131361826;
   public static final int accessibility_custom_action_17 = 2131361827;
   public static final int accessibility_custom_action_18 = 2131361828;
   public static final int accessibility_custom_action_19 = 2131361829;
   /**
    * This entry comes after action_19 and before action_20. Its value is 2131361830, twelve above
    * action_0 at 2131361818.
    */
   public static final int accessibility_custom_action_2 = 2131361830;
   public static final int accessibility_custom_action_20 = 2131361831;
   public static final int accessibility_custom_action_21 = 2131361832;
   public static final int accessibility_custom_action_22 = 2131361833;
   public static final int accessibility_custom_action_23 = 2131361834;
   public static final int accessibility_custom_action_24 = 2131361835;
   public static final int accessibility_custom_action_25 = 2131361836;
   public static final int accessibility_custom_action_26 = 2131361837;
   public static final int accessibility_custom_action_27 = 2131361838;
   public static final int accessibility_custom_action_28 = 2131361839;
   public static final int accessibility_custom_action_29 = 2131361840;
   /**
    * action_3 follows action_29 and action_30 follows it, for the same text-order reason.
    */
   public static final int accessibility_custom_action_3 = 2131361841;
   public static final int accessibility_custom_action_30 = 2131361842;
   public static final int accessibility_custom_action_31 = 2131361843;
   /**
    * action_4 through action_9 take the last ten slots of the run. action_9 is 2131361849, the
    * 32nd value counting from action_0.
    */
   public static final int accessibility_custom_action_4 = 2131361844;
   public static final int accessibility_custom_action_5 = 2131361845;
   public static final int accessibility_custom_action_6 = 2131361846;
   public static final int accessibility_custom_action_7 = 2131361847;
   public static final int accessibility_custom_action_8 = 2131361848;
   public static final int accessibility_custom_action_9 = 2131361849;
   /**
    * action0 comes before actionDown because the digit '0' (0x30) is less than 'D' (0x44). It has
    * no link to accessibility_custom_action_0 beyond a similar name.
    */
   public static final int action0 = 2131361850;
   public static final int actionDown = 2131361851;
   public static final int actionDownUp = 2131361852;
   public static final int actionUp = 2131361853;
   /**
    * Lower-case 'a' followed by '_' sorts after 'a' followed by an upper-case letter. So
    * action_bar follows actionUp even though both begin with action.
    */
   public static final int action_bar = 2131361854;
   public static final int action_bar_activity_content = 2131361855;
   public static final int action_bar_container = 2131361856;
   public static final int action_bar_root = 2131361857;
   public static final int action_bar_spinner = 2131361858;
   public static final int action_bar_subtitle = 2131361859;
   public static final int action_bar_title = 2131361860;
   public static final int action_container = 2131361861;
   public static final int action_context_bar = 2131361862;
   public static final int action_divider = 2131361863;
   public static final int action_image = 2131361864;
   public static final int action_menu_divider = 2131361865;
   public static final int action_menu_presenter = 2131361866;
   public static final int action_mode_bar = 2131361867;
   public static final int action_mode_bar_stub = 2131361868;
   public static final int action_mode_close_button = 2131361869;
   public static final int action_text = 2131361870;
   public static final int action_to_calibrationFragment = 2131361871;
   public static final int action_to_transitionFragment = 2131361872;
   public static final int actionbarLayoutId = 2131361873;
   public static final int actions = 2131361874;
   public static final int activity_chooser_view_content = 2131361875;
   public static final int add = 2131361876;
   public static final int add_child_account = 2131361877;
   public static final int add_child_account_main_bg = 2131361878;
   public static final int add_child_account_recycler_view = 2131361879;
   public static final int add_child_account_txt = 2131361880;
   public static final int add_key_value = 2131361881;
   public static final int add_mirror = 2131361882;
   public static final int advanceExit = 2131361883;
   public static final int adviser_name = 2131361884;
   public static final int adviser_select_view = 2131361885;
   public static final int aiFeedbackView = 2131361886;
   public static final int aiTimeCountView = 2131361887;
   public static final int ai_action_view = 2131361888;
   public static final int ai_view = 2131361889;
   public static final int ai_view1 = 2131361890;
   public static final int alertTitle = 2131361891;
   public static final int aligned = 2131361892;
   public static final int all = 2131361893;
   public static final int allStates = 2131361894;
   public static final int always = 2131361895;
   public static final int androidx_window_activity_scope = 2131361896;
   public static final int angle_view = 2131361897;
   public static final int ani_bg = 2131361898;
   public static final int ani_card = 2131361899;
   public static final int ani_devices = 2131361900;
   public static final int ani_devices_img = 2131361901;
   public static final int ani_female = 2131361902;
   public static final int ani_living = 2131361903;
   public static final int ani_male = 2131361904;
   public static final int ani_matching = 2131361905;
   public static final int ani_time = 2131361906;
   public static final int animateToEnd = 2131361907;
   public static final int animateToStart = 2131361908;
   public static final int animation = 2131361909;
   public static final int animation_new_record = 2131361910;
   public static final int animation_view = 2131361911;
   public static final int anni_downloading = 2131361912;
   public static final int anni_footer = 2131361913;
   public static final int anni_success = 2131361914;
   public static final int anni_top = 2131361915;
   public static final int anni_wifi_connecting_bg = 2131361916;
   public static final int antiClockwise = 2131361917;
   public static final int anticipate = 2131361918;
   public static final int appBarLayout = 2131361919;
   public static final int appear = 2131361920;
   public static final int appraise_view = 2131361921;
   public static final int arc = 2131361922;
   public static final int area_code = 2131361923;
   public static final int area_code_bg = 2131361924;
   public static final int area_name = 2131361925;
   public static final int area_plus = 2131361926;
   public static final int area_recycler_view = 2131361927;
   public static final int arrow = 2131361928;
   public static final int arrow2 = 2131361929;
   public static final int arrow3 = 2131361930;
   public static final int arrow_bg = 2131361931;
   public static final int arrow_down = 2131361932;
   public static final int arrow_live_series = 2131361933;
   public static final int arrow_setting = 2131361934;
   public static final int arrow_up = 2131361935;
   public static final int asConfigured = 2131361936;
   public static final int async = 2131361937;
   public static final int attachPopupContainer = 2131361938;
   public static final int auth_code_be_send_txt = 2131361939;
   public static final int auto = 2131361940;
   public static final int autoComplete = 2131361941;
   public static final int autoCompleteToEnd = 2131361942;
   public static final int autoCompleteToStart = 2131361943;
   public static final int auto_focus = 2131361944;
   public static final int automatic = 2131361945;
   public static final int av_loading = 2131361946;
   public static final int avatar = 2131361947;
   public static final int back = 2131361948;
   public static final int back_icon = 2131361949;
   public static final int banner = 2131361950;
   public static final int banner_content = 2131361951;
   public static final int banner_level = 2131361952;
   public static final int bar_chart = 2131361953;
   public static final int barrage_view = 2131361954;
   public static final int barrier = 2131361955;
   public static final int baseline = 2131361956;
   public static final int beginOnFirstDraw = 2131361957;
   public static final int beginning = 2131361958;
   public static final int benefit_new_tag = 2131361959;
   public static final int bestChoice = 2131361960;
   public static final int bevel = 2131361961;
   public static final int bgLottieView = 2131361962;
   public static final int bg_avatar = 2131361963;
   public static final int bg_light_view = 2131361964;
   public static final int bg_training_player_mask_bottom = 2131361965;
   public static final int bg_training_player_mask_top = 2131361966;
   public static final int bg_view = 2131361967;
   public static final int big = 2131361968;
   public static final int bindingcollectiondapter_list_id = 2131361969;
   public static final int blocking = 2131361970;
   public static final int blue_tooth_layout = 2131361971;
   public static final int blurring_view = 2131361972;
   public static final int bnv = 2131361973;
   public static final int bodyView = 2131361974;
   public static final int body_barrage_hands_up = 2131361975;
   public static final int body_birth = 2131361976;
   public static final int body_height = 2131361977;
   public static final int body_layout = 2131361978;
   public static final int body_weight = 2131361979;
   public static final int boilingComplete = 2131361980;
   public static final int bold = 2131361981;
   public static final int bold_italic = 2131361982;
   public static final int bottom = 2131361983;
   public static final int bottomPopupContainer = 2131361984;
   public static final int bottom_navigation = 2131361985;
   public static final int bottom_tab_view = 2131361986;
   public static final int bottom_to_top = 2131361987;
   public static final int bottom_view = 2131361988;
   public static final int bottom_view_loaded = 2131361989;
   public static final int bounce = 2131361990;
   public static final int bounceBoth = 2131361991;
   public static final int bounceEnd = 2131361992;
   public static final int bounceShockWave = 2131361993;
   public static final int bounceStart = 2131361994;
   public static final int box = 2131361995;
   public static final int boxing_tip = 2131361996;
   public static final int btm_subscribe = 2131361997;
   public static final int btm_subscribe_bg = 2131361998;
   /**
    * btn is followed by btnCancel through btnUpdate and only then by btn_achievement. Upper-case
    * letters (0x41 to 0x5A) sort before '_' (0x5F).
    */
   public static final int btn = 2131361999;
   public static final int btnCancel = 2131362000;
   public static final int btnNotUpdate = 2131362001;
   public static final int btnStart = 2131362002;
   public static final int btnSubmit = 2131362003;
   public static final int btnUpdate = 2131362004;
   public static final int btn_achievement = 2131362005;
   public static final int btn_add = 2131362006;
   public static final int btn_add_device = 2131362007;
   public static final int btn_add_devices = 2131362008;
   public static final int btn_add_left = 2131362009;
   public static final int btn_add_right = 2131362010;
   public static final int btn_age_improvement = 2131362011;
   public static final int btn_age_reduce = 2131362012;
   public static final int btn_ai_action = 2131362013;
   public static final int btn_ai_feedback = 2131362014;
   public static final int btn_alarm = 2131362015;
   public static final int btn_anim1 = 2131362016;
   public static final int btn_anim2 = 2131362017;
   public static final int btn_apps = 2131362018;
   public static final int btn_assessment = 2131362019;
   public static final int btn_auth_open = 2131362020;
   public static final int btn_auto_create_score = 2131362021;
   public static final int btn_back_to_welcome = 2131362022;
   public static final int btn_background_setting = 2131362023;
   public static final int btn_backward = 2131362024;
   public static final int btn_barrage_end = 2131362025;
   public static final int btn_battery_setting = 2131362026;
   public static final int btn_bg_volume = 2131362027;
   public static final int btn_ble = 2131362028;
   public static final int btn_ble_open = 2131362029;
   public static final int btn_boiling_complete = 2131362030;
   public static final int btn_boxing = 2131362031;
   public static final int btn_buy = 2131362032;
   public static final int btn_challenge = 2131362033;
   public static final int btn_challenge_friends = 2131362034;
   public static final int btn_change_rank = 2131362035;
   public static final int btn_change_wifi = 2131362036;
   public static final int btn_check_success = 2131362037;
   public static final int btn_close = 2131362038;
   public static final int btn_close_standby_video = 2131362039;
   public static final int btn_complete = 2131362040;
   public static final int btn_confirm = 2131362041;
   public static final int btn_correct = 2131362042;
   public static final int btn_count_mode = 2131362043;
   public static final int btn_countdown = 2131362044;
   public static final int btn_create_plan = 2131362045;
   public static final int btn_delete = 2131362046;
   public static final int btn_delete_loaded = 2131362047;
   public static final int btn_design_demo = 2131362048;
   public static final int btn_download = 2131362049;
   public static final int btn_ensure = 2131362050;
   public static final int btn_enter = 2131362051;
   public static final int btn_enter_expand = 2131362052;
   public static final int btn_enter_learn = 2131362053;
   public static final int btn_exit = 2131362054;
   public static final int btn_exit_learn = 2131362055;
   public static final int btn_expand = 2131362056;
   public static final int btn_fast_course = 2131362057;
   public static final int btn_fast_forward = 2131362058;
   public static final int btn_fatScale = 2131362059;
   public static final int btn_fg_volume = 2131362060;
   public static final int btn_forward = 2131362061;
   public static final int btn_frep = 2131362062;
   public static final int btn_get = 2131362063;
   public static final int btn_get_verification_code = 2131362064;
   public static final int btn_heart_rate = 2131362065;
   public static final int btn_hide = 2131362066;
   public static final int btn_hls_download = 2131362067;
   public static final int btn_host_test = 2131362068;
   public static final int btn_hrm_devices = 2131362069;
   public static final int btn_improvement = 2131362070;
   public static final int btn_install = 2131362071;
   public static final int btn_install_pending = 2131362072;
   public static final int btn_iot_2 = 2131362073;
   public static final int btn_join = 2131362074;
   public static final int btn_ktv = 2131362075;
   public static final int btn_leave = 2131362076;
   public static final int btn_left_win = 2131362077;
   public static final int btn_less_over = 2131362078;
   public static final int btn_logout = 2131362079;
   public static final int btn_magic_group = 2131362080;
   public static final int btn_magic_test = 2131362081;
   public static final int btn_mic = 2131362082;
   public static final int btn_mpchart = 2131362083;
   public static final int btn_msg_room_end = 2131362084;
   public static final int btn_msg_room_start = 2131362085;
   public static final int btn_new_record = 2131362086;
   public static final int btn_next = 2131362087;
   /**
    * btn_next_10 sits right after btn_next, and btn_pre_10 sits after btn_playground. Each entry's
    * position follows its own spelling, so related buttons are not next to each other.
    */
   public static final int btn_next_10 = 2131362088;
   public static final int btn_normal = 2131362089;
   public static final int btn_now = 2131362090;
   public static final int btn_offcial_course = 2131362091;
   public static final int btn_one = 2131362092;
   public static final int btn_open = 2131362093;
   public static final int btn_open_standby_video = 2131362094;
   public static final int btn_operator = 2131362095;
   public static final int btn_over = 2131362096;
   public static final int btn_parent_view = 2131362097;
   public static final int btn_pay = 2131362098;
   public static final int btn_performance = 2131362099;
   public static final int btn_performance2 = 2131362100;
   public static final int btn_permission_setting = 2131362101;
   public static final int btn_picture_h = 2131362102;
   public static final int btn_picture_v = 2131362103;
   public static final int btn_play = 2131362104;
   public static final int btn_play_release = 2131362105;
   public static final int btn_playground = 2131362106;
   public static final int btn_pre_10 = 2131362107;
   public static final int btn_publish = 2131362108;
   public static final int btn_publish_default_broadcast = 2131362109;
   public static final int btn_rank = 2131362110;
   public static final int btn_rankView = 2131362111;
   public static final int btn_recommend = 2131362112;
   public static final int btn_reduce = 2131362113;
   public static final int btn_refresh = 2131362114;
   public static final int btn_remind = 2131362115;
   public static final int btn_reservation = 2131362116;
   public static final int btn_reset = 2131362117;
   public static final int btn_reset_network = 2131362118;
   public static final int btn_reset_system = 2131362119;
   public static final int btn_retreat_quickly = 2131362120;
   public static final int btn_retry = 2131362121;
   public static final int btn_retry_load = 2131362122;
   public static final int btn_right_win = 2131362123;
   public static final int btn_save_and_restart = 2131362124;
   public static final int btn_scan = 2131362125;
   public static final int btn_see = 2131362126;
   public static final int btn_send = 2131362127;
   public static final int btn_sensor = 2131362128;
   public static final int btn_set_device = 2131362129;
   public static final int btn_set_volume = 2131362130;
   public static final int btn_setting = 2131362131;
   public static final int btn_show = 2131362132;
   public static final int btn_show_segment = 2131362133;
   public static final int btn_show_skeleton = 2131362134;
   public static final int btn_show_stage = 2131362135;
   public static final int btn_show_vote = 2131362136;
   public static final int btn_start = 2131362137;
   public static final int btn_start_use = 2131362138;
   public static final int btn_stop = 2131362139;
   public static final int btn_strict_mode = 2131362140;
   public static final int btn_subscribe = 2131362141;
   public static final int btn_sys_volume = 2131362142;
   public static final int btn_take_photo = 2131362143;
   public static final int btn_taurus = 2131362144;
   public static final int btn_taurus_sb = 2131362145;
   public static final int btn_test = 2131362146;
   public static final int btn_test_next = 2131362147;
   /**
    * btn_test_next_10s comes before btn_test_next_15s because '0' is less than '5'. The same holds
    * for the pre pair further down.
    */
   public static final int btn_test_next_10s = 2131362148;
   public static final int btn_test_next_15s = 2131362149;
   public static final int btn_test_pause = 2131362150;
   public static final int btn_test_play = 2131362151;
   public static final int btn_test_pre = 2131362152;
   public static final int btn_test_pre_10s = 2131362153;
   public static final int btn_test_pre_15s = 2131362154;
   public static final int btn_test_segment = 2131362155;
   public static final int btn_test_stop = 2131362156;
   public static final int btn_test_stop_force = 2131362157;
   public static final int btn_test_taurus_action = 2131362158;
   public static final int btn_text = 2131362159;
   public static final int btn_times = 2131362160;
   public static final int btn_training_couple_head = 2131362161;
   public static final int btn_two = 2131362162;
   public static final int btn_unbind = 2131362163;
   public static final int btn_unexpand = 2131362164;
   public static final int btn_video = 2131362165;
   public static final int btn_video_h = 2131362166;
   public static final int btn_video_v = 2131362167;
   public static final int btn_wbg = 2131362168;
   public static final int btn_web = 2131362169;
   public static final int btn_whitelist_setting = 2131362170;
   public static final int btn_widget = 2131362171;
   public static final int btn_wifi_info = 2131362172;
   public static final int btn_wifi_list = 2131362173;
   public static final int btn_wifi_stability = 2131362174;
   public static final int btn_wn_dialog_confirm = 2131362175;
   public static final int bubbleContainer = 2131362176;
   public static final int butt = 2131362177;
   public static final int button = 2131362178;
   public static final int button1 = 2131362179;
   public static final int buttonPanel = 2131362180;
   public static final int button_back = 2131362181;
   public static final int button_function = 2131362182;
   public static final int cache_measures = 2131362183;
   /**
    * Camel-case names such as calibrationFragment share the same id range as view names. Any two
    * names in this class always differ in value, since each takes the next integer.
    */
   public static final int calibrationFragment = 2131362184;
   public static final int calibrationGuideFragment = 2131362185;
   public static final int callMeasure = 2131362186;
   public static final int camera_container = 2131362187;
   public static final int camera_container_bg = 2131362188;
   public static final int camera_group = 2131362189;
   public static final int camera_preview_layout = 2131362190;
   public static final int cancel = 2131362191;
   public static final int cancel_action = 2131362192;
   public static final int cancel_auto_renew = 2131362193;
   public static final int cancel_button = 2131362194;
   public static final int cancel_take_photo_txt = 2131362195;
   public static final int card = 2131362196;
   public static final int cardLayout = 2131362197;
   public static final int cardView = 2131362198;
   public static final int card_layout = 2131362199;
   public static final int card_layout_loaded = 2131362200;
   public static final int carryVelocity = 2131362201;
   public static final int cb_gq = 2131362202;
   public static final int cb_kq = 2131362203;
   public static final int cb_sync_dynamic = 2131362204;
   public static final int center = 2131362205;
   public static final int centerCrop = 2131362206;
   public static final int centerInside = 2131362207;
   public static final int centerPopupContainer = 2131362208;
   public static final int centerView = 2131362209;
   public static final int center_horizontal = 2131362210;
   public static final int center_vertical = 2131362211;
   public static final int chain = 2131362212;
   public static final int chain2 = 2131362213;
   public static final int chains = 2131362214;
   public static final int change_mobile_screen = 2131362215;
   public static final int change_wireless_status = 2131362216;
   public static final int chart_heart = 2131362217;
   public static final int chart_speed = 2131362218;
   public static final int check_box = 2131362219;
   public static final int check_update = 2131362220;
   public static final int check_view = 2131362221;
   public static final int check_wechat = 2131362222;
   public static final int checkbox = 2131362223;
   public static final int checked = 2131362224;
   public static final int child_account_tip = 2131362225;
   public static final int chronometer = 2131362226;
   public static final int circle = 2131362227;
   /**
    * Only the name marks this entry apart from circle. Its value is just the next integer,
    * 2131362228, one more than circle.
    */
   public static final int circleA59CD8 = 2131362228;
   public static final int circleFFFFFF = 2131362229;
   public static final int circle_center = 2131362230;
   /**
    * clCardLayout through clTipsLayout come before cl_ai because upper-case letters sort before
    * the underscore.
    */
   public static final int clCardLayout = 2131362231;
   public static final int clContent = 2131362232;
   public static final int clHeader = 2131362233;
   public static final int clHomeLiveLayout = 2131362234;
   public static final int clStartPk = 2131362235;
   public static final int clThumbsLayout = 2131362236;
   public static final int clTime = 2131362237;
   public static final int clTipsLayout = 2131362238;
   public static final int cl_ai = 2131362239;
   public static final int cl_avatar = 2131362240;
   public static final int cl_avatar_sender = 2131362241;
   public static final int cl_bmi = 2131362242;
   public static final int cl_body = 2131362243;
   public static final int cl_bottom = 2131362244;
   public static final int cl_calories = 2131362245;
   public static final int cl_card = 2131362246;
   public static final int cl_complete = 2131362247;
   public static final int cl_complete_seg1 = 2131362248;
   /**
    * This is the last id, 2131362249 or 0x7F0A01C9. The low half runs from 0x0000 to 0x01C9, which
    * gives 458 distinct ids in this class. None is repeated and none leaves the 0x7F0A range.
    */
   public static final int cl_complete_seg2 = 2131362249;

}
