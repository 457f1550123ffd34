/*
 * Maps each view name to a fixed int identifier of the kind that @IdRes marks, which Android's
 * ID-keyed view lookups take. The class has no methods and no mutable state, only public static
 * final int fields. Most fields carry a literal written in decimal or in hexadecimal. A smaller
 * set is declared blank and gets its value in the static initializer at the end, which runs once
 * when the class is initialized. Within each run of declarations the values climb one by one from
 * a base of 2131361792 (0x7f0a0000), and numbers skipped by a run are taken by the blank fields.
 */
package com.sysato.taurus;

import androidx.annotation.IdRes;

/**
 * Final, so it cannot be subclassed, and its only constructor, further down, is private, so no
 * instance can be made; every field is reached statically as R$id.name. The dollar sign is an
 * ordinary identifier character in Java, so R$id is this class's literal name, and code refers to
 * it by that exact spelling.
 */
public final class R$id {
   /**
    * ALT holds the smallest value in the class, 2131361792, which is 0x7f0a0000: 127 × 16777216 +
    * 10 × 65536 = 2130706432 + 655360. Every neighbour below is this base plus a small offset, so
    * ALT sits at offset 0, BOTTOM_END at offset 1 and BOTTOM_START at offset 2.
    */
   public static final int ALT = 2131361792;
   public static final int BOTTOM_END = 2131361793;
   public static final int BOTTOM_START = 2131361794;
   /**
    * Names whose first letters are uppercase come first because comparison is by character code:
    * 'B' (66) sorts before lowercase 'a' (97). That is why the four BaseQuickAdapter_ entries take
    * offsets 3 to 6, while accelerate, the first lowercase name, waits until offset 24.
    */
   public static final int BaseQuickAdapter_databinding_support = 2131361795;
   public static final int BaseQuickAdapter_dragging_support = 2131361796;
   public static final int BaseQuickAdapter_swiping_support = 2131361797;
   public static final int BaseQuickAdapter_viewholder_support = 2131361798;
   /**
    * CTRL follows the BaseQuickAdapter_ group at offset 7 because 'C' (67) comes right after 'B'
    * (66). Nothing else in this run starts with an uppercase letter between the two.
    */
   public static final int CTRL = 2131361799;
   /**
    * FUNCTION comes before FixedBehind because the ordering is case-sensitive: at the second
    * character 'U' (85) is below 'i' (105). So FUNCTION gets 2131361800, and FixedBehind gets the
    * next value, 2131361801.
    */
   public static final int FUNCTION = 2131361800;
   public static final int FixedBehind = 2131361801;
   public static final int FixedFront = 2131361802;
   /**
    * META precedes MatchLayout for the same case-sensitive reason: 'E' (69) sorts below 'a' (97)
    * at the second character, giving 2131361803 and 2131361804.
    */
   public static final int META = 2131361803;
   public static final int MatchLayout = 2131361804;
   public static final int NO_DEBUG = 2131361805;
   public static final int SHIFT = 2131361806;
   /**
    * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS share the prefix "SHOW_". 'A' sorts before 'P', and
    * within the two P names 'A' (65) sorts before 'R' (82), which fixes their offsets at 15, 16
    * and 17.
    */
   public static final int SHOW_ALL = 2131361807;
   public static final int SHOW_PATH = 2131361808;
   public static final int SHOW_PROGRESS = 2131361809;
   /**
    * SYM precedes Scale because 'Y' (89) is below 'c' (99) at the second character, so the
    * all-caps name takes 2131361810 and Scale takes 2131361811.
    */
   public static final int SYM = 2131361810;
   public static final int Scale = 2131361811;
   public static final int TOP_END = 2131361812;
   public static final int TOP_START = 2131361813;
   public static final int Translate = 2131361814;
   /**
    * An underscore (95) sorts between the uppercase letters and the lowercase ones. _ll_temp
    * therefore lands at offset 23, directly after Translate at offset 22 and before accelerate at
    * offset 24.
    */
   public static final int _ll_temp = 2131361815;
   public static final int accelerate = 2131361816;
   public static final int accessibility_action_clickable_span = 2131361817;
   /**
    * The thirty-two accessibility_custom_action_ entries run from offset 26 (_0) to offset 57
    * (_9), one value each, with no gaps.
    */
   public static final int accessibility_custom_action_0 = 2131361818;
   public static final int accessibility_custom_action_1 = 2131361819;
   /**
    * The numeric suffix is compared as text, not as a number. "1" is a prefix of "10", and the
    * shorter string sorts first, so _1 gets 2131361819 and _10 gets 2131361820, well before _2.
    */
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
    * _2 lands at 2131361830, eleven above _1, because all ten names _10 to _19 sort between them.
    * The same text order puts _20 to _29 between _2 and _3.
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
    * _3 is 2131361841, again eleven above _2. Only _30 and _31 follow it before _4, since no
    * suffix runs past 31.
    */
   public static final int accessibility_custom_action_3 = 2131361841;
   public static final int accessibility_custom_action_30 = 2131361842;
   public static final int accessibility_custom_action_31 = 2131361843;
   /**
    * _4 is 2131361844, three above _3, with _30 at 2131361842 and _31 at 2131361843 in between.
    */
   public static final int accessibility_custom_action_4 = 2131361844;
   public static final int accessibility_custom_action_5 = 2131361845;
   public static final int accessibility_custom_action_6 = 2131361846;
   public static final int accessibility_custom_action_7 = 2131361847;
   public static final int accessibility_custom_action_8 = 2131361848;
   /**
    * _9 at 2131361849 closes the accessibility run at offset 57. 57 − 26 + 1 = 32, the count of
    * its entries.
    */
   public static final int accessibility_custom_action_9 = 2131361849;
   /**
    * action0 opens the action group at 2131361850, offset 58 (0x3a). A digit '0' (48) sorts before
    * every letter and before '_', so it precedes actionDown, actionDownUp, actionUp and every
    * action_ name.
    */
   public static final int action0 = 2131361850;
   /**
    * actionDown is a prefix of actionDownUp, so it sorts first at 2131361851. actionUp follows at
    * 2131361853, because 'U' (85) is above 'D' (68).
    */
   public static final int actionDown = 2131361851;
   public static final int actionDownUp = 2131361852;
   public static final int actionUp = 2131361853;
   /**
    * action_bar is 2131361854, offset 62 (0x3e). The names with a capital after "action" all came
    * first because '_' (95) is above 'D' and 'U'.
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
   /**
    * action_to_calibrationFragment and action_to_transitionFragment take consecutive values. 'c'
    * sorts before 't', and both sit after action_text because 'e' is below 'o' at the ninth
    * character.
    */
   public static final int action_to_calibrationFragment = 2131361871;
   public static final int action_to_transitionFragment = 2131361872;
   /**
    * actionbarLayoutId follows every action_ name because '_' (95) sorts below 'b' (98). So it
    * gets 2131361873, after action_to_transitionFragment at 2131361872.
    */
   public static final int actionbarLayoutId = 2131361873;
   /**
    * actions is 2131361874. At the seventh character 's' (115) is above 'b' (98), so it comes
    * after actionbarLayoutId.
    */
   public static final int actions = 2131361874;
   public static final int activity_chooser_view_content = 2131361875;
   /**
    * add is a prefix of every add_ name after it, so it takes the lowest value of that group,
    * 2131361876.
    */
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
   /**
    * aiFeedbackView (2131361886) and aiTimeCountView (2131361887) come before ai_action_view
    * (2131361888), because uppercase 'F' and 'T' sort below '_'.
    */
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
   /**
    * androidx_window_activity_scope is 2131361896. Its value follows the same sequence as the
    * app's own names; nothing in this class tells library names apart from others.
    */
   public static final int androidx_window_activity_scope = 2131361896;
   public static final int angle_view = 2131361897;
   public static final int ani_bg = 2131361898;
   public static final int ani_card = 2131361899;
   public static final int ani_devices = 2131361900;
   public static final int ani_devices_img = 2131361901;
   public static final int ani_female = 2131361902;
   public static final int ani_living = 2131361903;
   public static final int ani_male = 2131361904;
   /**
    * ani_matching is 2131361905, and the next literal, animateToEnd, is 2131361907. The missing
    * 2131361906 is assigned to ani_time in the static block. Its name sorts between these two
    * because 'm' < 't' after "ani_", and '_' (95) < 'm' (109) against "anim".
    */
   public static final int ani_matching = 2131361905;
   /**
    * animateToEnd and animateToStart are consecutive (2131361907, 2131361908); 'E' (69) sorts
    * before 'S' (83).
    */
   public static final int animateToEnd = 2131361907;
   public static final int animateToStart = 2131361908;
   public static final int animation = 2131361909;
   public static final int animation_new_record = 2131361910;
   public static final int animation_view = 2131361911;
   /**
    * The anni_ names sort after every anim and animation name, because 'n' (110) is above 'm'
    * (109) at the fourth character. anni_downloading takes 2131361912.
    */
   public static final int anni_downloading = 2131361912;
   public static final int anni_footer = 2131361913;
   public static final int anni_success = 2131361914;
   public static final int anni_top = 2131361915;
   public static final int anni_wifi_connecting_bg = 2131361916;
   /**
    * antiClockwise precedes anticipate because uppercase 'C' (67) is below lowercase 'c' (99).
    * They hold 2131361917 and 2131361918.
    */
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
   /**
    * asConfigured is 2131361936. 'C' sorts below 'y', so asConfigured comes before async at
    * 2131361937.
    */
   public static final int asConfigured = 2131361936;
   public static final int async = 2131361937;
   public static final int attachPopupContainer = 2131361938;
   public static final int auth_code_be_send_txt = 2131361939;
   public static final int auto = 2131361940;
   /**
    * autoComplete is a prefix of autoCompleteToEnd and autoCompleteToStart, so it takes the lowest
    * of the three values, 2131361941. The two longer names follow at 2131361942 and 2131361943.
    */
   public static final int autoComplete = 2131361941;
   public static final int autoCompleteToEnd = 2131361942;
   public static final int autoCompleteToStart = 2131361943;
   /**
    * auto_focus (2131361944) sits after the autoComplete names, because 'C' (67) is below '_'
    * (95). It sits before automatic (2131361945), because '_' is below 'm'.
    */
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
   /**
    * beginning is 2131361958, and the next literal, bestChoice, is 2131361960. The missing
    * 2131361959 belongs to benefit_new_tag, assigned in the static block. In name order "beg" <
    * "ben" < "bes".
    */
   public static final int beginning = 2131361958;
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
   /**
    * bottom_to_top is 2131361987, and bounce is 2131361990. The two values in between are given to
    * bottom_view (2131361988) and bottom_view_loaded (2131361989) in the static block. bottom_view
    * is a prefix of bottom_view_loaded, so it takes the lower value.
    */
   public static final int bottom_to_top = 2131361987;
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
    * btn is a prefix of every btn name, so it takes 2131361999, the first value of the group.
    */
   public static final int btn = 2131361999;
   /**
    * btnCancel is 2131362000, offset 208 (0xd0). The five btnX names with capitals come before
    * every btn_ name because uppercase letters sort below '_'.
    */
   public static final int btnCancel = 2131362000;
   public static final int btnNotUpdate = 2131362001;
   public static final int btnStart = 2131362002;
   public static final int btnSubmit = 2131362003;
   public static final int btnUpdate = 2131362004;
   /**
    * btn_achievement is 2131362005, directly after btnUpdate at 2131362004. 'U' (85) is below '_'
    * (95).
    */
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
   /**
    * btn_create_plan is 2131362045, and the next literal, btn_design_demo, is 2131362048. The gap
    * holds btn_delete (2131362046) and btn_delete_loaded (2131362047) from the static block.
    * "btn_del" sorts below "btn_des" because 'l' < 's'.
    */
   public static final int btn_create_plan = 2131362045;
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
   /**
    * btn_iot_2 is 2131362073, and btn_ktv is 2131362075. The value 2131362074 in between goes to
    * btn_join in the static block, whose 'j' sorts between 'i' and 'k'.
    */
   public static final int btn_iot_2 = 2131362073;
   public static final int btn_ktv = 2131362075;
   /**
    * btn_left_win is 2131362077, two above btn_ktv. btn_leave takes 2131362076 in the static
    * block, because "btn_lea" sorts below "btn_lef".
    */
   public static final int btn_left_win = 2131362077;
   public static final int btn_less_over = 2131362078;
   public static final int btn_logout = 2131362079;
   public static final int btn_magic_group = 2131362080;
   public static final int btn_magic_test = 2131362081;
   public static final int btn_mic = 2131362082;
   public static final int btn_mpchart = 2131362083;
   /**
    * btn_msg_room_end is 2131362084, and btn_new_record is 2131362086. The static block gives
    * btn_msg_room_start the value 2131362085 in between, since "end" sorts before "start".
    */
   public static final int btn_msg_room_end = 2131362084;
   public static final int btn_new_record = 2131362086;
   public static final int btn_next = 2131362087;
   public static final int btn_next_10 = 2131362088;
   public static final int btn_normal = 2131362089;
   public static final int btn_now = 2131362090;
   public static final int btn_offcial_course = 2131362091;
   public static final int btn_one = 2131362092;
   public static final int btn_open = 2131362093;
   /**
    * btn_open_standby_video is 2131362094, and btn_over is 2131362096. btn_operator receives
    * 2131362095 in the static block: "open" sorts below "oper" because 'n' < 'r', and "ope" sorts
    * below "ove".
    */
   public static final int btn_open_standby_video = 2131362094;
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
   /**
    * btn_pre_10 is 2131362107, and btn_rank is 2131362110. Both btn_publish (2131362108) and
    * btn_publish_default_broadcast (2131362109) are assigned in the static block. The shorter name
    * is a prefix of the longer one, so it takes the lower value.
    */
   public static final int btn_pre_10 = 2131362107;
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
   /**
    * btn_strict_mode is 2131362140, and btn_sys_volume is 2131362142. btn_subscribe fills
    * 2131362141 from the static block, because "btn_st" < "btn_su" < "btn_sy".
    */
   public static final int btn_strict_mode = 2131362140;
   public static final int btn_sys_volume = 2131362142;
   public static final int btn_take_photo = 2131362143;
   public static final int btn_taurus = 2131362144;
   public static final int btn_taurus_sb = 2131362145;
   public static final int btn_test = 2131362146;
   public static final int btn_test_next = 2131362147;
   public static final int btn_test_next_10s = 2131362148;
   public static final int btn_test_next_15s = 2131362149;
   public static final int btn_test_pause = 2131362150;
   public static final int btn_test_play = 2131362151;
   public static final int btn_test_pre = 2131362152;
   public static final int btn_test_pre_10s = 2131362153;
   public static final int btn_test_pre_15s = 2131362154;
   /**
    * btn_test_stop is a prefix of btn_test_stop_force, so it takes 2131362156 and the longer name
    * takes 2131362157. The two hold distinct values despite the shared prefix.
    */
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
   public static final int calibrationFragment = 2131362184;
   public static final int calibrationGuideFragment = 2131362185;
   public static final int callMeasure = 2131362186;
   public static final int camera_container = 2131362187;
   public static final int camera_container_bg = 2131362188;
   public static final int camera_group = 2131362189;
   /**
    * camera_preview_layout is 2131362190, and cancel_action is 2131362192. The static block gives
    * cancel the value 2131362191 in between. "cancel" is a prefix of cancel_action, and "cam"
    * sorts below "can".
    */
   public static final int camera_preview_layout = 2131362190;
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
   public static final int circleA59CD8 = 2131362228;
   public static final int circleFFFFFF = 2131362229;
   public static final int circle_center = 2131362230;
   /**
    * clCardLayout and the other clX names (2131362231 to 2131362238) come before cl_ai at
    * 2131362239, because uppercase letters sort below '_'.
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
    * cl_complete_seg2 is 2131362249, offset 457 (0x1c9). The next declaration in the source jumps
    * to 2131363856. Source order does not decide values, because each field carries its own
    * literal.
    */
   public static final int cl_complete_seg2 = 2131362249;

    /**
     * lv_blue_particle is 2131363856, offset 2064 (0x810). It is one above lv_banner (2131363855),
     * which is declared further down the file. Moving declarations around in the source does not
     * change any value.
     */
    public static final int lv_blue_particle = 2131363856;
    public static final int lv_body_bg = 2131363857;
    public static final int lv_campaign = 2131363858;
    public static final int lv_count_time = 2131363859;
    public static final int lv_countdown = 2131363860;
    public static final int lv_hand_up = 2131363861;
    public static final int lv_left_head = 2131363862;
    public static final int lv_left_head_animation = 2131363863;
    public static final int lv_left_head_feedback_animation = 2131363864;
    public static final int lv_level = 2131363865;
    public static final int lv_loading = 2131363866;
    /**
     * lv_manul_pre_animation_three_rival and lv_manul_pre_animation_two_rival differ at the second
     * letter of the word after "pre_animation_": 'h' (104) is below 'w' (119). So "three" takes
     * 2131363867 and "two" takes 2131363868.
     */
    public static final int lv_manul_pre_animation_three_rival = 2131363867;
    public static final int lv_manul_pre_animation_two_rival = 2131363868;
    public static final int lv_new_record = 2131363869;
    public static final int lv_progress = 2131363870;
    public static final int lv_red_particle = 2131363871;
    public static final int lv_right_head = 2131363872;
    public static final int lv_right_head_animation = 2131363873;
    public static final int lv_right_head_feedback_animation = 2131363874;
    public static final int lv_rival_head = 2131363875;
    public static final int lv_self_bg = 2131363876;
    public static final int lv_self_head = 2131363877;
    public static final int lv_stage_user = 2131363878;
    /**
     * ly_height (2131363879) follows the lv_ run because 'v' (118) is below 'y' (121) at the
     * second character.
     */
    public static final int ly_height = 2131363879;
    public static final int ly_weight = 2131363880;
    /**
     * m3_side_sheet is 2131363881. The digit '3' (51) sorts below every lowercase letter, so it
     * precedes magic_indicator at 2131363882.
     */
    public static final int m3_side_sheet = 2131363881;
    public static final int magic_indicator = 2131363882;
    /**
     * main, mainChecked, mainUnChecked and mainUnCheckedGray take 2131363883 to 2131363886. Each
     * shorter name is a prefix of, or sorts below, the next one, and 'C' (67) is below 'U' (85).
     */
    public static final int main = 2131363883;
    public static final int mainChecked = 2131363884;
    public static final int mainUnChecked = 2131363885;
    public static final int mainUnCheckedGray = 2131363886;
    public static final int manage_child_account_rule = 2131363887;
    public static final int manage_recycler_view = 2131363888;
    public static final int margeview = 2131363889;
    public static final int marquee = 2131363890;
    public static final int masked = 2131363891;
    /**
     * match_constraint, match_parent and match_view (2131363892 to 2131363894) precede
     * matchstickManView (2131363895), because '_' (95) is below 's' (115).
     */
    public static final int match_constraint = 2131363892;
    public static final int match_parent = 2131363893;
    public static final int match_view = 2131363894;
    public static final int matchstickManView = 2131363895;
    public static final int material_clock_display = 2131363896;
    public static final int material_clock_display_and_toggle = 2131363897;
    public static final int material_clock_face = 2131363898;
    public static final int material_clock_hand = 2131363899;
    public static final int material_clock_level = 2131363900;
    /**
     * material_clock_period_am_button and material_clock_period_pm_button are consecutive
     * (2131363901, 2131363902); 'a' sorts before 'p'.
     */
    public static final int material_clock_period_am_button = 2131363901;
    public static final int material_clock_period_pm_button = 2131363902;
    public static final int material_clock_period_toggle = 2131363903;
    public static final int material_hour_text_input = 2131363904;
    public static final int material_hour_tv = 2131363905;
    public static final int material_label = 2131363906;
    public static final int material_minute_text_input = 2131363907;
    public static final int material_minute_tv = 2131363908;
    public static final int material_textinput_timepicker = 2131363909;
    public static final int material_timepicker_cancel_button = 2131363910;
    public static final int material_timepicker_container = 2131363911;
    public static final int material_timepicker_mode_button = 2131363912;
    public static final int material_timepicker_ok_button = 2131363913;
    public static final int material_timepicker_view = 2131363914;
    public static final int material_value_index = 2131363915;
    public static final int matrix = 2131363916;
    public static final int media_actions = 2131363917;
    public static final int media_controller_compat_view_tag = 2131363918;
    public static final int member_popup_content = 2131363919;
    public static final int message = 2131363920;
    public static final int message_content = 2131363921;
    public static final int message_indicator = 2131363922;
    public static final int message_refresh_layout = 2131363923;
    public static final int message_title = 2131363924;
    public static final int metricsDelegator = 2131363925;
    public static final int metricsStateHolder = 2131363926;
    public static final int middle = 2131363927;
    public static final int min = 2131363928;
    public static final int mine_live_course_bg = 2131363929;
    public static final int mine_plan_refresh_view = 2131363930;
    /**
     * mini is 2131363931, after mine_live_course_bg and mine_plan_refresh_view. "mine" sorts below
     * "mini" because 'e' (101) is below 'i' (105).
     */
    public static final int mini = 2131363931;
    public static final int mirror = 2131363932;
    public static final int mirror_data_txt = 2131363933;
    public static final int mirror_name = 2131363934;
    public static final int mirror_notice_layout = 2131363935;
    public static final int mirror_notice_repeat_tip_layout = 2131363936;
    public static final int mirror_repeat_notice_layout = 2131363937;
    public static final int miter = 2131363938;
    public static final int ml_layout = 2131363939;
    public static final int mode_default = 2131363940;
    public static final int mode_scale = 2131363941;
    public static final int modify_phone_num = 2131363942;
    public static final int month = 2131363943;
    public static final int month_coach_contact = 2131363944;
    public static final int month_coach_contact_recycler_view = 2131363945;
    public static final int month_course_type = 2131363946;
    public static final int month_grid = 2131363947;
    public static final int month_navigation_bar = 2131363948;
    public static final int month_navigation_fragment_toggle = 2131363949;
    public static final int month_navigation_next = 2131363950;
    public static final int month_navigation_previous = 2131363951;
    public static final int month_title = 2131363952;
    public static final int more_info = 2131363953;
    public static final int more_info_txt = 2131363954;
    public static final int motion_base = 2131363955;
    public static final int motion_container = 2131363956;
    public static final int mrbv_left = 2131363957;
    public static final int mrbv_middle = 2131363958;
    public static final int mrbv_right = 2131363959;
    /**
     * Declared blank, with no value here. The static block assigns 2131363960, the one number
     * missing between mrbv_right (2131363959) and msg_send_time (2131363961). A blank final is not
     * a compile-time constant, so javac does not inline it into other classes, and it cannot be
     * used as a switch case label or an annotation value.
     */
    public static final int msg_content;
    public static final int msg_send_time = 2131363961;
    public static final int mtrl_anchor_parent = 2131363962;
    public static final int mtrl_calendar_day_selector_frame = 2131363963;
    public static final int mtrl_calendar_days_of_week = 2131363964;
    public static final int mtrl_calendar_frame = 2131363965;
    public static final int mtrl_calendar_main_pane = 2131363966;
    public static final int mtrl_calendar_months = 2131363967;
    public static final int mtrl_calendar_selection_frame = 2131363968;
    public static final int mtrl_calendar_text_input_frame = 2131363969;
    public static final int mtrl_calendar_year_selector_frame = 2131363970;
    public static final int mtrl_card_checked_layer_id = 2131363971;
    public static final int mtrl_child_content_container = 2131363972;
    public static final int mtrl_internal_children_alpha_tag = 2131363973;
    public static final int mtrl_motion_snapshot_view = 2131363974;
    public static final int mtrl_picker_fullscreen = 2131363975;
    public static final int mtrl_picker_header = 2131363976;
    public static final int mtrl_picker_header_selection_text = 2131363977;
    public static final int mtrl_picker_header_title_and_selection = 2131363978;
    public static final int mtrl_picker_header_toggle = 2131363979;
    public static final int mtrl_picker_text_input_date = 2131363980;
    public static final int mtrl_picker_text_input_range_end = 2131363981;
    public static final int mtrl_picker_text_input_range_start = 2131363982;
    public static final int mtrl_picker_title_text = 2131363983;
    public static final int mtrl_view_tag_bottom_padding = 2131363984;
    public static final int multi_color_progress_bar = 2131363985;
    public static final int multi_graph_img = 2131363986;
    public static final int multi_graph_media = 2131363987;
    /**
     * Also blank. The static block gives it 2131363988, between multi_graph_media (2131363987) and
     * multiply (2131363989). "multi_" sorts below "multip" because '_' (95) is below 'p' (112).
     * Reading it from another class forces R$id to be initialized first.
     */
    public static final int multi_graph_recycler_view;
    public static final int multiply = 2131363989;
    public static final int my_plan = 2131363990;
    public static final int name = 2131363991;
    public static final int name_layout = 2131363992;
    public static final int nav_controller_view_tag = 2131363993;
    public static final int nav_course = 2131363994;
    public static final int nav_graph = 2131363995;
    public static final int nav_host_fragment_container = 2131363996;
    public static final int navigation_bar_item_active_indicator_view = 2131363997;
    public static final int navigation_bar_item_icon_container = 2131363998;
    public static final int navigation_bar_item_icon_view = 2131363999;
    public static final int navigation_bar_item_labels_group = 2131364000;
    public static final int navigation_bar_item_large_label_view = 2131364001;
    public static final int navigation_bar_item_small_label_view = 2131364002;
    public static final int navigation_coach = 2131364003;
    public static final int navigation_community = 2131364004;
    public static final int navigation_course = 2131364005;
    public static final int navigation_header_container = 2131364006;
    public static final int navigation_home = 2131364007;
    public static final int navigation_mine = 2131364008;
    public static final int navigation_schedule = 2131364009;
    public static final int negative_btn = 2131364010;
    public static final int nestedScrollview = 2131364011;
    public static final int nested_scroll_view = 2131364012;
    public static final int networkMonitorView = 2131364013;
    public static final int network_check = 2131364014;
    /**
     * never is a prefix of neverCompleteToEnd and neverCompleteToStart, so it takes 2131364015,
     * the lowest of the three.
     */
    public static final int never = 2131364015;
    public static final int neverCompleteToEnd = 2131364016;
    public static final int neverCompleteToStart = 2131364017;
    public static final int noScroll = 2131364018;
    public static final int noState = 2131364019;
    public static final int no_comment_view = 2131364020;
    public static final int no_dynamic_comment = 2131364021;
    /**
     * none (2131364022) is a prefix of none_add_account, none_member_tip, none_record_txt and
     * none_series_course_list. Those follow at 2131364023 to 2131364026.
     */
    public static final int none = 2131364022;
    public static final int none_add_account = 2131364023;
    public static final int none_member_tip = 2131364024;
    public static final int none_record_txt = 2131364025;
    public static final int none_series_course_list = 2131364026;
    public static final int normal = 2131364027;
    public static final int north = 2131364028;
    public static final int not_support_btn = 2131364029;
    public static final int notice_layout = 2131364030;
    public static final int notification_background = 2131364031;
    public static final int notification_main_column = 2131364032;
    public static final int notification_main_column_container = 2131364033;
    public static final int notify_check_bg = 2131364034;
    public static final int notify_check_tip = 2131364035;
    public static final int notify_flag = 2131364036;
    public static final int notify_sport_tip = 2131364037;
    public static final int number = 2131364038;
    public static final int numberPassword = 2131364039;
    /**
     * off and on are 2131364040 and 2131364041. on is a prefix of onAttachStateChangeListener,
     * onDateChanged and onInterceptTouchReturnSwipe, which come next. one follows them at
     * 2131364045, because 'e' (101) is above the capitals 'A', 'D' and 'I'.
     */
    public static final int off = 2131364040;
    public static final int on = 2131364041;
    public static final int onAttachStateChangeListener = 2131364042;
    public static final int onDateChanged = 2131364043;
    public static final int onInterceptTouchReturnSwipe = 2131364044;
    public static final int one = 2131364045;
    public static final int open_device_scan_list = 2131364046;
    public static final int open_jank_tips = 2131364047;
    /**
     * options1 to options3 come before optionspicker (2131364051), because the digits 48 to 57
     * sort below 'p' (112).
     */
    public static final int options1 = 2131364048;
    public static final int options2 = 2131364049;
    public static final int options3 = 2131364050;
    public static final int optionspicker = 2131364051;
    public static final int other_page_view = 2131364052;
    public static final int outline = 2131364053;
    public static final int outmost_container = 2131364054;
    public static final int outward = 2131364055;
    public static final int oval = 2131364056;
    public static final int overshoot = 2131364057;
    public static final int p_ring = 2131364058;
    public static final int packed = 2131364059;
    public static final int page_a = 2131364060;
    public static final int page_b = 2131364061;
    public static final int pager = 2131364062;
    public static final int parallax = 2131364063;
    /**
     * parent, parentPanel, parentRelative and parent_matrix take 2131364064 to 2131364067. 'P'
     * (80) sorts below 'R' (82), and both sort below '_' (95).
     */
    public static final int parent = 2131364064;
    public static final int parentPanel = 2131364065;
    public static final int parentRelative = 2131364066;
    public static final int parent_matrix = 2131364067;
    public static final int parent_tip = 2131364068;
    public static final int password_toggle = 2131364069;
    public static final int path = 2131364070;
    public static final int pathRelative = 2131364071;
    /**
     * pathView is 2131364072, offset 2280 (0x8e8), so its value in hexadecimal would be
     * 0x7f0a08e8. The hexadecimal pb_progress, 0x7f0a08e9, is the very next number.
     */
    public static final int pathView = 2131364072;

    /**
     * ll_two is 2131363640, offset 1848 (0x738). This run continues up to lv_banner at 2131363855,
     * which is why the lv_ run that appears earlier in the file starts at 2131363856.
     */
    public static final int ll_two = 2131363640;
    public static final int ll_upvote = 2131363641;
    /**
     * Blank. The static block assigns 2131363642, between ll_upvote (2131363641) and
     * ll_virgo_volume_bubble (2131363643). "ll_up" sorts below "ll_us" because 'p' < 's'. Java
     * requires it to be assigned exactly once before class initialization completes; a second
     * assignment, or none, is a compile error.
     */
    public static final int ll_username;
    public static final int ll_virgo_volume_bubble = 2131363643;
    public static final int ll_voice_correct = 2131363644;
    public static final int ll_voice_course = 2131363645;
    public static final int ll_waiting_start = 2131363646;
    public static final int ll_wifi_error = 2131363647;
    public static final int ll_wn_dialog_btn_container = 2131363648;
    public static final int ll_wn_dialog_count_down = 2131363649;
    public static final int ll_write_comment = 2131363650;
    public static final int load_more_load_complete_view = 2131363651;
    public static final int load_more_load_end_view = 2131363652;
    public static final int load_more_load_fail_view = 2131363653;
    public static final int load_more_loading_view = 2131363654;
    /**
     * loadingFragment and loadingView (2131363655, 2131363656) precede loading_ani (2131363657),
     * because 'F' and 'V' sort below '_'.
     */
    public static final int loadingFragment = 2131363655;
    public static final int loadingView = 2131363656;
    public static final int loading_ani = 2131363657;
    public static final int loading_progress = 2131363658;
    public static final int loading_text = 2131363659;
    public static final int loading_view = 2131363660;
    /**
     * loadview (2131363661) comes after every loading name, because at the fifth character 'i'
     * (105) is below 'v' (118).
     */
    public static final int loadview = 2131363661;
    public static final int locale = 2131363662;
    public static final int lottie = 2131363663;
    public static final int lottieChuo = 2131363664;
    public static final int lottieFeedback = 2131363665;
    public static final int lottieJiZhang = 2131363666;
    public static final int lottieLive = 2131363667;
    public static final int lottieParticalOne = 2131363668;
    public static final int lottieParticalTwo = 2131363669;
    public static final int lottiePosition = 2131363670;
    public static final int lottieProgressBarView = 2131363671;
    public static final int lottieShockWaveOne = 2131363672;
    public static final int lottieShockWaveTwo = 2131363673;
    public static final int lottieTips = 2131363674;
    public static final int lottieTrainingProgress = 2131363675;
    public static final int lottieView = 2131363676;
    public static final int lottieWaiting = 2131363677;
    /**
     * lottieZan is the last camel-case lottie name at 2131363678. 'Z' (90) sorts below '_' (95),
     * so lottie_action follows at 2131363679.
     */
    public static final int lottieZan = 2131363678;
    public static final int lottie_action = 2131363679;
    public static final int lottie_ai_recognizing = 2131363680;
    public static final int lottie_aim_status = 2131363681;
    public static final int lottie_alignment_succ = 2131363682;
    public static final int lottie_alignment_succ_shape = 2131363683;
    /**
     * Blank. It gets 2131363684 in the static block, between lottie_alignment_succ_shape
     * (2131363683) and lottie_atom (2131363685). In name order "lottie_al" < "lottie_an" <
     * "lottie_at".
     */
    public static final int lottie_anim;
    public static final int lottie_atom = 2131363685;
    public static final int lottie_avatar_translation = 2131363686;
    public static final int lottie_background = 2131363687;
    public static final int lottie_bg = 2131363688;
    public static final int lottie_brightness = 2131363689;
    public static final int lottie_capture = 2131363690;
    public static final int lottie_challenge_new_record = 2131363691;
    public static final int lottie_champion = 2131363692;
    public static final int lottie_coach_pointer = 2131363693;
    public static final int lottie_coach_progress_bar = 2131363694;
    public static final int lottie_combo = 2131363695;
    public static final int lottie_combo_double_hit = 2131363696;
    public static final int lottie_combo_effect = 2131363697;
    public static final int lottie_combo_seek = 2131363698;
    public static final int lottie_come_on = 2131363699;
    public static final int lottie_complete = 2131363700;
    public static final int lottie_complete_flower = 2131363701;
    public static final int lottie_congratulation = 2131363702;
    public static final int lottie_cooling = 2131363703;
    public static final int lottie_count = 2131363704;
    public static final int lottie_count_double_hit = 2131363705;
    /**
     * lottie_count_down (2131363706) and lottie_count_down_time (2131363707) come before
     * lottie_countdown (2131363708). At the character after "count", '_' (95) is below 'd' (100).
     * The two spellings are separate fields with separate values.
     */
    public static final int lottie_count_down = 2131363706;
    public static final int lottie_count_down_time = 2131363707;
    public static final int lottie_countdown = 2131363708;
    public static final int lottie_countdown_start = 2131363709;
    public static final int lottie_countdown_time = 2131363710;
    public static final int lottie_course = 2131363711;
    public static final int lottie_course_live = 2131363712;
    public static final int lottie_cue = 2131363713;
    public static final int lottie_difficult = 2131363714;
    public static final int lottie_drop_phone_countdown = 2131363715;
    public static final int lottie_effect = 2131363716;
    public static final int lottie_effect_left = 2131363717;
    public static final int lottie_effect_right = 2131363718;
    public static final int lottie_effect_splash = 2131363719;
    public static final int lottie_encourage = 2131363720;
    public static final int lottie_energy_bar = 2131363721;
    public static final int lottie_energy_bar_gray = 2131363722;
    public static final int lottie_energy_bar_yellow = 2131363723;
    public static final int lottie_enter_exit_hands_up = 2131363724;
    public static final int lottie_enter_exit_progress = 2131363725;
    public static final int lottie_fireworks = 2131363726;
    public static final int lottie_first = 2131363727;
    public static final int lottie_first_action = 2131363728;
    public static final int lottie_fist = 2131363729;
    public static final int lottie_flag = 2131363730;
    public static final int lottie_go_app = 2131363731;
    public static final int lottie_going_course_time = 2131363732;
    public static final int lottie_going_user_time = 2131363733;
    public static final int lottie_grouping = 2131363734;
    public static final int lottie_grouping_bg = 2131363735;
    public static final int lottie_hand_up = 2131363736;
    public static final int lottie_hands_up = 2131363737;
    public static final int lottie_hands_up_guide = 2131363738;
    public static final int lottie_heart = 2131363739;
    public static final int lottie_heart_default = 2131363740;
    public static final int lottie_heart_pick = 2131363741;
    public static final int lottie_heart_rate = 2131363742;
    public static final int lottie_heart_rate_seek = 2131363743;
    public static final int lottie_icon = 2131363744;
    public static final int lottie_intensity = 2131363745;
    /**
     * Blank. The static block assigns 2131363746, between lottie_intensity (2131363745), which is
     * a prefix of this name, and lottie_layer_name (2131363747).
     */
    public static final int lottie_intensity_view;
    public static final int lottie_layer_name = 2131363747;
    public static final int lottie_left_coach_selected = 2131363748;
    public static final int lottie_left_hand = 2131363749;
    public static final int lottie_left_hand_up = 2131363750;
    public static final int lottie_level = 2131363751;
    /**
     * Blank. Its value, 2131363752, comes from the static block and lies between lottie_level
     * (2131363751) and lottie_live (2131363753). "lev" sorts below "lik" because 'e' < 'i', and
     * "lik" sorts below "liv" because 'k' < 'v'.
     */
    public static final int lottie_like;
    public static final int lottie_live = 2131363753;
    public static final int lottie_loading = 2131363754;
    public static final int lottie_loading_user = 2131363755;
    public static final int lottie_lv = 2131363756;
    public static final int lottie_mask = 2131363757;
    public static final int lottie_matching = 2131363758;
    public static final int lottie_max_level = 2131363759;
    public static final int lottie_me = 2131363760;
    public static final int lottie_medal = 2131363761;
    public static final int lottie_medal_bg = 2131363762;
    public static final int lottie_medal_hands_up = 2131363763;
    public static final int lottie_medal_star = 2131363764;
    public static final int lottie_mine = 2131363765;
    public static final int lottie_namaste_default = 2131363766;
    public static final int lottie_namaste_pick = 2131363767;
    public static final int lottie_name = 2131363768;
    public static final int lottie_new_record = 2131363769;
    public static final int lottie_open_fire = 2131363770;
    public static final int lottie_open_fire_border = 2131363771;
    public static final int lottie_perfect = 2131363772;
    public static final int lottie_photo_show = 2131363773;
    public static final int lottie_prepare_countdown_number = 2131363774;
    public static final int lottie_prepare_countdown_time = 2131363775;
    public static final int lottie_progress = 2131363776;
    public static final int lottie_progress_bar_default = 2131363777;
    public static final int lottie_progress_left = 2131363778;
    public static final int lottie_progress_right = 2131363779;
    public static final int lottie_pure_text = 2131363780;
    public static final int lottie_ready_go = 2131363781;
    public static final int lottie_ready_left = 2131363782;
    public static final int lottie_ready_right = 2131363783;
    public static final int lottie_red_envelopes = 2131363784;
    public static final int lottie_rest_time = 2131363785;
    public static final int lottie_result = 2131363786;
    public static final int lottie_right_coach_selected = 2131363787;
    public static final int lottie_right_hand = 2131363788;
    public static final int lottie_right_hand_up = 2131363789;
    public static final int lottie_running_man_border = 2131363790;
    public static final int lottie_running_man_explode = 2131363791;
    public static final int lottie_scan = 2131363792;
    public static final int lottie_score_increased = 2131363793;
    public static final int lottie_score_particle = 2131363794;
    public static final int lottie_second = 2131363795;
    public static final int lottie_second_action = 2131363796;
    public static final int lottie_section_name = 2131363797;
    public static final int lottie_section_result = 2131363798;
    public static final int lottie_segment_progress = 2131363799;
    public static final int lottie_setup = 2131363800;
    public static final int lottie_setup_error = 2131363801;
    public static final int lottie_shower_default = 2131363802;
    public static final int lottie_shower_pick = 2131363803;
    public static final int lottie_simple = 2131363804;
    public static final int lottie_stage = 2131363805;
    public static final int lottie_stage_reason = 2131363806;
    public static final int lottie_start_train_countdown = 2131363807;
    public static final int lottie_sub = 2131363808;
    public static final int lottie_suitable = 2131363809;
    public static final int lottie_surpass = 2131363810;
    public static final int lottie_tag = 2131363811;
    public static final int lottie_team_work_bad = 2131363812;
    public static final int lottie_team_work_good = 2131363813;
    public static final int lottie_time = 2131363814;
    public static final int lottie_time_effect = 2131363815;
    public static final int lottie_time_effect_cover = 2131363816;
    public static final int lottie_time_progress = 2131363817;
    public static final int lottie_timing_2 = 2131363818;
    public static final int lottie_title = 2131363819;
    public static final int lottie_title_name = 2131363820;
    public static final int lottie_total_score = 2131363821;
    public static final int lottie_user_explode = 2131363822;
    public static final int lottie_user_progress_bar = 2131363823;
    public static final int lottie_video_bg = 2131363824;
    public static final int lottie_view = 2131363825;
    public static final int lottie_virgo = 2131363826;
    public static final int lottie_vote_left_music = 2131363827;
    public static final int lottie_vote_music_left_bg = 2131363828;
    public static final int lottie_vote_music_right_bg = 2131363829;
    public static final int lottie_vote_right_music = 2131363830;
    public static final int lottie_waiting_left = 2131363831;
    public static final int lottie_waiting_right = 2131363832;
    public static final int lottie_water_ripples_avatar = 2131363833;
    public static final int lottie_weak = 2131363834;
    public static final int lottie_weak_gradual = 2131363835;
    public static final int lottie_welcome = 2131363836;
    public static final int lottie_yoga_people = 2131363837;
    public static final int lov_1 = 2131363838;
    public static final int lov_2 = 2131363839;
    public static final int lov_3 = 2131363840;
    public static final int lov_4 = 2131363841;
    public static final int ltr = 2131363842;
    /**
     * lvBoom2 opens the camel-case lv names at 2131363843. They all precede
     * lv_auto_pre_animation_three_rival (2131363853), because uppercase letters sort below '_'.
     */
    public static final int lvBoom2 = 2131363843;
    public static final int lvBottomLine = 2131363844;
    public static final int lvBottomLine2 = 2131363845;
    public static final int lvBottomPart = 2131363846;
    public static final int lvComeOn = 2131363847;
    public static final int lvEncourage = 2131363848;
    public static final int lvNotKeyFrame = 2131363849;
    public static final int lvScoreIncreased = 2131363850;
    public static final int lvScoreTip = 2131363851;
    public static final int lvSegmentForecast = 2131363852;
    public static final int lv_auto_pre_animation_three_rival = 2131363853;
    public static final int lv_auto_pre_animation_two_rival = 2131363854;
    /**
     * lv_banner is 2131363855, the top of this run. lv_blue_particle, declared earlier in the
     * file, continues from it at 2131363856.
     */
    public static final int lv_banner = 2131363855;

    /**
     * Written in hexadecimal, yet the same int type as the decimal literals. 0x08e9 is 2281, so
     * 0x7f0a0000 + 2281 = 2131364073, one above pathView. 0x7f0a08e9 is below 0x80000000, so the
     * int is positive; a hexadecimal int literal with the top bit set would be negative.
     */
    public static final int pb_progress = 0x7f0a08e9;
    public static final int pb_searching = 0x7f0a08ea;
    public static final int peekHeight = 0x7f0a08eb;
    public static final int percent = 0x7f0a08ec;
    public static final int permission_detail_layout = 0x7f0a08ed;
    public static final int permission_icon = 0x7f0a08ee;
    public static final int permission_other_layout = 0x7f0a08ef;
    public static final int permission_reason = 0x7f0a08f0;
    public static final int permission_reason_title = 0x7f0a08f1;
    public static final int permission_setting_layout = 0x7f0a08f2;
    public static final int permission_setting_layout_content = 0x7f0a08f3;
    /**
     * photoViewContainer (0x7f0a08f4) precedes photo_list_view (0x7f0a08f5), because 'V' (86)
     * sorts below '_' (95).
     */
    public static final int photoViewContainer = 0x7f0a08f4;
    public static final int photo_list_view = 0x7f0a08f5;
    public static final int photo_view = 0x7f0a08f6;
    public static final int picture_group = 0x7f0a08f7;
    public static final int pin = 0x7f0a08f8;
    public static final int placeholderView = 0x7f0a08f9;
    /**
     * planDetailTitle (0x7f0a08fa) precedes every plan_ name, because 'D' (68) is below '_' (95).
     */
    public static final int planDetailTitle = 0x7f0a08fa;
    public static final int plan_adviser_icon = 0x7f0a08fb;
    public static final int plan_adviser_layout = 0x7f0a08fc;
    public static final int plan_course_achievement_icon = 0x7f0a08fd;
    public static final int plan_course_bg = 0x7f0a08fe;
    public static final int plan_course_circle = 0x7f0a08ff;
    public static final int plan_course_count_bg = 0x7f0a0900;
    public static final int plan_course_count_view = 0x7f0a0901;
    public static final int plan_course_divider = 0x7f0a0902;
    public static final int plan_course_finished = 0x7f0a0903;
    public static final int plan_course_total = 0x7f0a0904;
    public static final int plan_custom_des_content = 0x7f0a0905;
    public static final int plan_custom_detail_btn = 0x7f0a0906;
    public static final int plan_custom_detail_btn_bg = 0x7f0a0907;
    public static final int plan_custom_detail_card = 0x7f0a0908;
    public static final int plan_custom_detail_card_des = 0x7f0a0909;
    public static final int plan_custom_detail_card_status = 0x7f0a090a;
    public static final int plan_custom_detail_complete_time = 0x7f0a090b;
    public static final int plan_custom_detail_content = 0x7f0a090c;
    public static final int plan_custom_detail_course_recycler = 0x7f0a090d;
    public static final int plan_custom_detail_experience_status = 0x7f0a090e;
    public static final int plan_custom_detail_flow = 0x7f0a090f;
    public static final int plan_custom_detail_flow_txt = 0x7f0a0910;
    public static final int plan_custom_detail_img = 0x7f0a0911;
    public static final int plan_custom_detail_tab_txt_advise = 0x7f0a0912;
    public static final int plan_custom_detail_tab_txt_content = 0x7f0a0913;
    public static final int plan_custom_detail_week = 0x7f0a0914;
    public static final int plan_custom_detail_whole_recycler = 0x7f0a0915;
    public static final int plan_day = 0x7f0a0916;
    public static final int plan_day_recycler_view = 0x7f0a0917;
    /**
     * The skeleton suffixes sort as text. _1 is 0x7f0a0918, then _10, _11 and _12 take 0x919 to
     * 0x91b, and _2 only arrives at 0x7f0a091c. In decimal, _1 is 2131364120 and _2 is 2131364124.
     */
    public static final int plan_detail_skeleton_1 = 0x7f0a0918;
    public static final int plan_detail_skeleton_10 = 0x7f0a0919;
    public static final int plan_detail_skeleton_11 = 0x7f0a091a;
    public static final int plan_detail_skeleton_12 = 0x7f0a091b;
    public static final int plan_detail_skeleton_2 = 0x7f0a091c;
    public static final int plan_detail_skeleton_3 = 0x7f0a091d;
    public static final int plan_detail_skeleton_4 = 0x7f0a091e;
    public static final int plan_detail_skeleton_5 = 0x7f0a091f;
    public static final int plan_detail_skeleton_6 = 0x7f0a0920;
    public static final int plan_detail_skeleton_7 = 0x7f0a0921;
    public static final int plan_detail_skeleton_8 = 0x7f0a0922;
    public static final int plan_detail_skeleton_9 = 0x7f0a0923;
    public static final int plan_detail_tag = 0x7f0a0924;
    public static final int plan_detail_time = 0x7f0a0925;
    public static final int plan_detail_title = 0x7f0a0926;
    public static final int plan_detail_title_content = 0x7f0a0927;
    public static final int plan_editor_detail = 0x7f0a0928;
    public static final int plan_finish_course_txt = 0x7f0a0929;
    public static final int plan_finish_courses = 0x7f0a092a;
    public static final int plan_finished = 0x7f0a092b;
    public static final int plan_finished_recycler_view = 0x7f0a092c;
    public static final int plan_give_up_txt = 0x7f0a092d;
    public static final int plan_handing = 0x7f0a092e;
    public static final int plan_handing_layout = 0x7f0a092f;
    public static final int plan_high_quality_card_time = 0x7f0a0930;
    public static final int plan_high_quality_img = 0x7f0a0931;
    public static final int plan_high_quality_img_card = 0x7f0a0932;
    public static final int plan_icon_back = 0x7f0a0933;
    public static final int plan_icon_more = 0x7f0a0934;
    public static final int plan_icon_share = 0x7f0a0935;
    public static final int plan_indicator = 0x7f0a0936;
    public static final int plan_item_divider = 0x7f0a0937;
    /**
     * plan_list_1 to plan_list_4 take 0x7f0a0938 to 0x7f0a093b with no gap, since single digits
     * sort in numeric order.
     */
    public static final int plan_list_1 = 0x7f0a0938;
    public static final int plan_list_2 = 0x7f0a0939;
    public static final int plan_list_3 = 0x7f0a093a;
    public static final int plan_list_4 = 0x7f0a093b;
    public static final int plan_mine_none = 0x7f0a093c;
    public static final int plan_none_data = 0x7f0a093d;
    public static final int plan_none_handing_layout = 0x7f0a093e;
    public static final int plan_none_high_quality = 0x7f0a093f;
    public static final int plan_progress_bg = 0x7f0a0940;
    public static final int plan_progress_lottie = 0x7f0a0941;
    public static final int plan_progress_title = 0x7f0a0942;
    public static final int plan_progress_view = 0x7f0a0943;
    public static final int plan_refresh = 0x7f0a0944;
    public static final int plan_self_recycler_view = 0x7f0a0945;
    public static final int plan_share_bg = 0x7f0a0946;
    public static final int plan_status_view = 0x7f0a0947;
    public static final int plan_title_content = 0x7f0a0948;
    public static final int plan_un_play = 0x7f0a0949;
    public static final int plan_week = 0x7f0a094a;
    public static final int plan_week_tips = 0x7f0a094b;
    public static final int plan_week_title = 0x7f0a094c;
    public static final int play_controller_switch = 0x7f0a094d;
    public static final int play_view_container = 0x7f0a094e;
    public static final int player_view = 0x7f0a094f;
    public static final int player_view_2 = 0x7f0a0950;
    public static final int player_view_little = 0x7f0a0951;
    public static final int popLayoutId = 0x7f0a0952;
    public static final int popupTabLayout = 0x7f0a0953;
    public static final int pose_txt = 0x7f0a0954;
    public static final int position = 0x7f0a0955;
    public static final int positionPopupContainer = 0x7f0a0956;
    public static final int positive_btn = 0x7f0a0957;
    public static final int postLayout = 0x7f0a0958;
    public static final int prefer_extension_decoders = 0x7f0a0959;
    public static final int preference_dialog_bg = 0x7f0a095a;
    public static final int prepareRestView = 0x7f0a095b;
    public static final int pressed = 0x7f0a095c;
    public static final int previewLiveStatusView = 0x7f0a095d;
    public static final int previewLiveUsersView = 0x7f0a095e;
    public static final int preview_info = 0x7f0a095f;
    public static final int preview_layout = 0x7f0a0960;
    public static final int preview_photo = 0x7f0a0961;
    public static final int preview_view = 0x7f0a0962;
    public static final int privacy_agreement = 0x7f0a0963;
    /**
     * progress (0x7f0a0964) is a prefix of every progress_ name that follows, from progress_bar at
     * 0x965 to progress_wave_view at 0x970.
     */
    public static final int progress = 0x7f0a0964;
    public static final int progress_bar = 0x7f0a0965;
    public static final int progress_brightness = 0x7f0a0966;
    public static final int progress_circular = 0x7f0a0967;
    public static final int progress_download = 0x7f0a0968;
    public static final int progress_horizontal = 0x7f0a0969;
    public static final int progress_level = 0x7f0a096a;
    public static final int progress_load_more = 0x7f0a096b;
    public static final int progress_loading = 0x7f0a096c;
    public static final int progress_slime_connecting = 0x7f0a096d;
    public static final int progress_volume = 0x7f0a096e;
    public static final int progress_volume_type = 0x7f0a096f;
    public static final int progress_wave_view = 0x7f0a0970;
    public static final int pull_group = 0x7f0a0971;
    public static final int pull_out = 0x7f0a0972;
    public static final int pushPrograssBar = 0x7f0a0973;
    public static final int push_class_view = 0x7f0a0974;
    public static final int push_notification_layout = 0x7f0a0975;
    public static final int qrcode_bitmap = 0x7f0a0976;
    public static final int quit = 0x7f0a0977;
    public static final int radarChart = 0x7f0a0978;
    /**
     * radio (0x7f0a0979) is a prefix of radio_button, which is blank and follows it.
     */
    public static final int radio = 0x7f0a0979;
    /**
     * Blank, declared among hexadecimal neighbours. The static block assigns it in decimal as
     * 2131364218, which is 2131361792 + 2426, or 0x7f0a097a: the number between radio (0x979) and
     * random_abr (0x97b).
     */
    public static final int radio_button;
    public static final int random_abr = 0x7f0a097b;
    public static final int rank_mine = 0x7f0a097c;
    public static final int rank_summary_View = 0x7f0a097d;
    public static final int rank_switch_left = 0x7f0a097e;
    public static final int rank_switch_right = 0x7f0a097f;
    public static final int rank_switch_users = 0x7f0a0980;
    public static final int rank_view = 0x7f0a0981;
    public static final int rankingListView = 0x7f0a0982;
    public static final int rankingSummaryView = 0x7f0a0983;
    public static final int rare_evaluate_txt = 0x7f0a0984;
    public static final int ratio = 0x7f0a0985;
    public static final int rb_female = 0x7f0a0986;
    public static final int rb_male = 0x7f0a0987;
    public static final int rc_course_ability = 0x7f0a0988;
    public static final int re_get_auth_code_txt = 0x7f0a0989;
    public static final int re_take_photo_txt = 0x7f0a098a;
    public static final int realTimeRankView = 0x7f0a098b;
    public static final int recommend_pose_recycler_view = 0x7f0a098c;
    public static final int record_bg = 0x7f0a098d;
    /**
     * Blank. It gets 2131364238 (0x7f0a098e) in the static block, between record_bg (0x98d) and
     * record_day_tip_bg (0x98f). "record_dat" sorts below "record_day" because 't' (116) is below
     * 'y' (121).
     */
    public static final int record_date_txt;
    public static final int record_day_tip_bg = 0x7f0a098f;
    /**
     * Blank. It gets 2131364240 (0x7f0a0990) in the static block, between record_day_tip_bg
     * (0x98f) and record_recycler_view_time (0x991).
     */
    public static final int record_graph_view;
    public static final int record_recycler_view_time = 0x7f0a0991;
    public static final int record_scroll_view = 0x7f0a0992;
    public static final int record_series_history = 0x7f0a0993;
    public static final int record_series_history_num = 0x7f0a0994;
    public static final int record_series_history_txt = 0x7f0a0995;
    public static final int record_switch_bg = 0x7f0a0996;
    public static final int rect = 0x7f0a0997;
    public static final int rectangles = 0x7f0a0998;
    /**
     * recyclerView (0x7f0a0999) precedes recycler_content (0x99a) and recycler_view (0x99b),
     * because 'V' sorts below '_'.
     */
    public static final int recyclerView = 0x7f0a0999;
    public static final int recycler_content = 0x7f0a099a;
    public static final int recycler_view = 0x7f0a099b;
    public static final int red_dot = 0x7f0a099c;
    public static final int red_envelopes_view = 0x7f0a099d;
    public static final int refresh_layout = 0x7f0a099e;
    public static final int relativeLayout2 = 0x7f0a099f;
    public static final int restart = 0x7f0a09a0;
    public static final int restart_preview = 0x7f0a09a1;
    public static final int result = 0x7f0a09a2;
    public static final int retry_group = 0x7f0a09a3;
    public static final int retry_view = 0x7f0a09a4;
    public static final int return_scan_result = 0x7f0a09a5;
    public static final int reverse = 0x7f0a09a6;
    public static final int reverseSawtooth = 0x7f0a09a7;
    public static final int rgb_layout = 0x7f0a09a8;
    public static final int right = 0x7f0a09a9;
    public static final int rightToLeft = 0x7f0a09aa;
    public static final int right_arrow = 0x7f0a09ab;
    public static final int right_icon = 0x7f0a09ac;
    public static final int right_left = 0x7f0a09ad;
    public static final int right_side = 0x7f0a09ae;
    public static final int right_title = 0x7f0a09af;
    public static final int right_to_left = 0x7f0a09b0;
    public static final int right_txt = 0x7f0a09b1;
    public static final int rlEndLayout = 0x7f0a09b2;
    public static final int rlRichpushTitleBar = 0x7f0a09b3;
    public static final int rl_app_permissions = 0x7f0a09b4;
    public static final int rl_attention_list = 0x7f0a09b5;
    public static final int rl_audio_devices = 0x7f0a09b6;
    public static final int rl_auto_suspended = 0x7f0a09b7;
    public static final int rl_avatar = 0x7f0a09b8;
    public static final int rl_bottom = 0x7f0a09b9;
    public static final int rl_btn_container = 0x7f0a09ba;
    public static final int rl_chart = 0x7f0a09bb;
    public static final int rl_coach_comment_view = 0x7f0a09bc;
    public static final int rl_comment_list = 0x7f0a09bd;
    public static final int rl_comment_view = 0x7f0a09be;
    public static final int rl_complete = 0x7f0a09bf;
    public static final int rl_confirm_layout = 0x7f0a09c0;
    /**
     * Blank. The static block assigns 2131364289, which is offset 2497, or 0x7f0a09c1. That is the
     * hole between rl_confirm_layout (0x9c0) and rl_course_info (0x9c2).
     */
    public static final int rl_content;
    public static final int rl_course_info = 0x7f0a09c2;
    public static final int rl_current_wifi = 0x7f0a09c3;
    public static final int rl_date = 0x7f0a09c4;
    public static final int rl_double_dance = 0x7f0a09c5;
    public static final int rl_feedback_image_layout = 0x7f0a09c6;
    public static final int rl_focus = 0x7f0a09c7;
    public static final int rl_focus_model = 0x7f0a09c8;
    /**
     * rl_head (0x7f0a09c9) is a prefix of rl_head_1 to rl_head_6, which follow at 0x9ca to 0x9cf.
     */
    public static final int rl_head = 0x7f0a09c9;
    public static final int rl_head_1 = 0x7f0a09ca;
    public static final int rl_head_2 = 0x7f0a09cb;
    public static final int rl_head_3 = 0x7f0a09cc;
    public static final int rl_head_4 = 0x7f0a09cd;
    public static final int rl_head_5 = 0x7f0a09ce;
    public static final int rl_head_6 = 0x7f0a09cf;
    public static final int rl_home_view = 0x7f0a09d0;
    public static final int rl_input = 0x7f0a09d1;
    public static final int rl_latest_launch = 0x7f0a09d2;
    public static final int rl_latest_project = 0x7f0a09d3;
    public static final int rl_left = 0x7f0a09d4;
    public static final int rl_live_barrage_divider = 0x7f0a09d5;
    public static final int rl_live_info_parent = 0x7f0a09d6;
    public static final int rl_living = 0x7f0a09d7;
    public static final int rl_more = 0x7f0a09d8;
    public static final int rl_pause_notice = 0x7f0a09d9;
    public static final int rl_pending = 0x7f0a09da;
    public static final int rl_plan_node = 0x7f0a09db;
    public static final int rl_qr = 0x7f0a09dc;
    public static final int rl_quality_switch = 0x7f0a09dd;
    public static final int rl_rank_list = 0x7f0a09de;
    public static final int rl_ranking_title = 0x7f0a09df;
    public static final int rl_right = 0x7f0a09e0;
    public static final int rl_root = 0x7f0a09e1;
    public static final int rl_score_info = 0x7f0a09e2;
    public static final int rl_seg_name = 0x7f0a09e3;
    public static final int rl_sex = 0x7f0a09e4;
    public static final int rl_share_content = 0x7f0a09e5;
    public static final int rl_star = 0x7f0a09e6;
    public static final int rl_sub_movement_list = 0x7f0a09e7;
    public static final int rl_time = 0x7f0a09e8;
    public static final int rl_top_container = 0x7f0a09e9;
    public static final int rl_training = 0x7f0a09ea;
    public static final int rl_type = 0x7f0a09eb;
    public static final int rl_username = 0x7f0a09ec;
    public static final int rl_view = 0x7f0a09ed;
    public static final int rl_voice_helper = 0x7f0a09ee;
    /**
     * room_code (0x7f0a09ef) precedes roomid (0x9f0), because '_' (95) sorts below 'i' (105) at
     * the fifth character.
     */
    public static final int room_code = 0x7f0a09ef;
    public static final int roomid = 0x7f0a09f0;
    public static final int root = 0x7f0a09f1;
    public static final int root_view = 0x7f0a09f2;
    public static final int rotate = 0x7f0a09f3;
    public static final int round = 0x7f0a09f4;
    public static final int rounded = 0x7f0a09f5;
    public static final int route_all_plan = 0x7f0a09f6;
    public static final int route_btn = 0x7f0a09f7;
    public static final int route_flutter = 0x7f0a09f8;
    public static final int route_open = 0x7f0a09f9;
    public static final int router_utils = 0x7f0a09fa;
    public static final int row_index_key = 0x7f0a09fb;
    /**
     * Blank. The static block gives 2131364348 (0x7f0a09fc), between row_index_key (0x9fb) and
     * rs_latest_launch (0x9fd).
     */
    public static final int rs_comment_list;
    public static final int rs_latest_launch = 0x7f0a09fd;
    public static final int rs_latest_project = 0x7f0a09fe;
    public static final int rtl = 0x7f0a09ff;
    public static final int ruler_view = 0x7f0a0a00;
    public static final int rvCourseList = 0x7f0a0a01;
    public static final int rvHotAim = 0x7f0a0a02;
    public static final int rvList = 0x7f0a0a03;
    public static final int rvProgress = 0x7f0a0a04;
    /**
     * Blank. It is set to 2131364357 (0x7f0a0a05) in the static block, between rvProgress (0xa04)
     * and rv_base_right (0xa06). As with every blank field here, the literal lives only in that
     * one assignment.
     */
    public static final int rv_barrage;
    public static final int rv_base_right = 0x7f0a0a06;
    public static final int rv_body_part_container = 0x7f0a0a07;
    public static final int rv_course_colorie = 0x7f0a0a08;
    public static final int rv_course_tag = 0x7f0a0a09;
    public static final int rv_date = 0x7f0a0a0a;
    public static final int rv_days = 0x7f0a0a0b;
    public static final int rv_download_list = 0x7f0a0a0c;
    public static final int rv_equip = 0x7f0a0a0d;
    public static final int rv_sysato_right = 0x7f0a0a0e;
    /**
     * Blank. It is set to 2131364367 (0x7f0a0a0f) in the static block, one above rv_sysato_right
     * (0xa0e) and one below rv_injury_view (0xa10).
     */
    public static final int rv_friend_list;
    public static final int rv_injury_view = 0x7f0a0a10;
    public static final int rv_list = 0x7f0a0a11;
    public static final int rv_minutes = 0x7f0a0a12;
    public static final int rv_personal_device = 0x7f0a0a13;
    public static final int rv_plan_course = 0x7f0a0a14;
    public static final int rv_players = 0x7f0a0a15;
    public static final int rv_playground_rank_list = 0x7f0a0a16;
    public static final int rv_progress = 0x7f0a0a17;
    public static final int rv_public_device = 0x7f0a0a18;
    public static final int rv_rank = 0x7f0a0a19;
    public static final int rv_ranking = 0x7f0a0a1a;
    public static final int rv_recommend = 0x7f0a0a1b;
    public static final int rv_renew_right = 0x7f0a0a1c;
    /**
     * Blank. It is set to 2131364381 (0x7f0a0a1d) in the static block, between rv_renew_right
     * (0xa1c) and rv_setting (0xa1e).
     */
    public static final int rv_rob_mirror;
    public static final int rv_setting = 0x7f0a0a1e;
    public static final int rv_shrink = 0x7f0a0a1f;
    public static final int rv_statics = 0x7f0a0a20;
    public static final int rv_topbar = 0x7f0a0a21;
    public static final int rv_user = 0x7f0a0a22;
    public static final int rv_user_head = 0x7f0a0a23;
    public static final int rv_user_list = 0x7f0a0a24;
    public static final int rv_users = 0x7f0a0a25;
    /**
     * Blank. It is set to 2131364390 (0x7f0a0a26) in the static block, between rv_users (0xa25)
     * and rv_weekly (0xa27).
     */
    public static final int rv_view;
    public static final int rv_weekly = 0x7f0a0a27;
    public static final int save_album = 0x7f0a0a28;
    public static final int save_non_transition_alpha = 0x7f0a0a29;
    public static final int save_overlay_view = 0x7f0a0a2a;
    public static final int sawtooth = 0x7f0a0a2b;
    public static final int sbProgress = 0x7f0a0a2c;
    public static final int sb_auto = 0x7f0a0a2d;
    public static final int sb_bar = 0x7f0a0a2e;
    public static final int sb_bluetooth = 0x7f0a0a2f;
    public static final int sb_course = 0x7f0a0a30;
    public static final int sb_open = 0x7f0a0a31;
    public static final int sb_speaker = 0x7f0a0a32;
    public static final int sb_system = 0x7f0a0a33;
    public static final int sbv_left = 0x7f0a0a34;
    public static final int sbv_middle = 0x7f0a0a35;
    public static final int sbv_right = 0x7f0a0a36;
    public static final int scale = 0x7f0a0a37;
    public static final int scale_image_view = 0x7f0a0a38;
    public static final int scale_image_view_thumb = 0x7f0a0a39;
    public static final int scan_device_list_group = 0x7f0a0a3a;
    public static final int scan_device_ready_group = 0x7f0a0a3b;
    public static final int sceneView = 0x7f0a0a3c;
    public static final int scoreChart = 0x7f0a0a3d;
    public static final int screen = 0x7f0a0a3e;
    public static final int scroll = 0x7f0a0a3f;
    public static final int scrollContent = 0x7f0a0a40;
    public static final int scrollIndicatorDown = 0x7f0a0a41;
    public static final int scrollIndicatorUp = 0x7f0a0a42;
    public static final int scrollView = 0x7f0a0a43;
    public static final int scroll_body_part = 0x7f0a0a44;
    /**
     * Blank. The static block gives it 2131364421 (0x7f0a0a45), between scroll_body_part (0xa44)
     * and scroll_tool_prepare (0xa46).
     */
    public static final int scroll_content;
    public static final int scroll_tool_prepare = 0x7f0a0a46;
    public static final int scroll_view = 0x7f0a0a47;
    public static final int scrollable = 0x7f0a0a48;
    public static final int search_badge = 0x7f0a0a49;
    public static final int search_bar = 0x7f0a0a4a;
    public static final int search_bar_text_view = 0x7f0a0a4b;
    public static final int search_button = 0x7f0a0a4c;
    public static final int search_close_btn = 0x7f0a0a4d;
    public static final int search_device = 0x7f0a0a4e;
    public static final int search_edit_frame = 0x7f0a0a4f;
    public static final int search_go_btn = 0x7f0a0a50;
    public static final int search_mag_icon = 0x7f0a0a51;
    public static final int search_plate = 0x7f0a0a52;
    public static final int search_src_text = 0x7f0a0a53;
    public static final int search_user_view = 0x7f0a0a54;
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
    public static final int section_group = 0x7f0a0a68;
    public static final int section_progress_bar = 0x7f0a0a69;
    /**
     * seekBar_offset_x, seekBar_offset_y and seekBar_padding (0xa6a to 0xa6c) come before seek_bar
     * (0xa6d), because 'B' (66) sorts below '_' (95).
     */
    public static final int seekBar_offset_x = 0x7f0a0a6a;
    public static final int seekBar_offset_y = 0x7f0a0a6b;
    public static final int seekBar_padding = 0x7f0a0a6c;
    public static final int seek_bar = 0x7f0a0a6d;
    public static final int seek_bar_brightness = 0x7f0a0a6e;
    public static final int seek_bar_music_coach_volume = 0x7f0a0a6f;
    public static final int seek_bar_volume = 0x7f0a0a70;
    public static final int segment_view = 0x7f0a0a71;
    public static final int select_album_txt = 0x7f0a0a72;
    public static final int select_all = 0x7f0a0a73;
    /**
     * Blank. The static block sets 2131364468 (0x7f0a0a74), between select_all (0xa73) and
     * select_dialog_listview (0xa75).
     */
    public static final int select_cancel_confirm;
    public static final int select_dialog_listview = 0x7f0a0a75;
    public static final int select_one = 0x7f0a0a76;
    public static final int select_three = 0x7f0a0a77;
    public static final int select_tracks_button = 0x7f0a0a78;
    public static final int select_two = 0x7f0a0a79;
    public static final int selected = 0x7f0a0a7a;
    public static final int selected_pose = 0x7f0a0a7b;
    public static final int selected_pose_bg = 0x7f0a0a7c;
    public static final int selection_type = 0x7f0a0a7d;
    public static final int self_plan_refresh_view = 0x7f0a0a7e;
    /**
     * Blank. The static block sets 2131364479 (0x7f0a0a7f), between self_plan_refresh_view (0xa7e)
     * and serial_guide1 (0xa80). In name order "sel" < "sen" < "ser".
     */
    public static final int send_time;
    public static final int serial_guide1 = 0x7f0a0a80;
    public static final int serial_guide2 = 0x7f0a0a81;
    public static final int series_course_container = 0x7f0a0a82;
    public static final int series_course_recycler_view = 0x7f0a0a83;
    public static final int series_course_total_bg = 0x7f0a0a84;
    public static final int series_history_item_container = 0x7f0a0a85;
    public static final int series_history_recycler_view = 0x7f0a0a86;
    public static final int series_live_bg = 0x7f0a0a87;
    public static final int series_live_btn = 0x7f0a0a88;
    public static final int series_live_container = 0x7f0a0a89;
    public static final int series_live_tip_bg = 0x7f0a0a8a;
    public static final int series_live_tips = 0x7f0a0a8b;
    public static final int series_live_title = 0x7f0a0a8c;
    public static final int share_sysato = 0x7f0a0a8d;
    public static final int share_report_bg = 0x7f0a0a8e;
    public static final int share_save_album = 0x7f0a0a8f;
    public static final int share_view = 0x7f0a0a90;
    public static final int share_we_chat = 0x7f0a0a91;
    public static final int share_we_chat_moments = 0x7f0a0a92;
    public static final int share_wei_bo = 0x7f0a0a93;
    public static final int sharedValueSet = 0x7f0a0a94;
    public static final int sharedValueUnset = 0x7f0a0a95;
    public static final int shortcut = 0x7f0a0a96;
    public static final int showCustom = 0x7f0a0a97;
    public static final int showHome = 0x7f0a0a98;
    public static final int showTitle = 0x7f0a0a99;
    public static final int simpleStarView = 0x7f0a0a9a;
    public static final int sin = 0x7f0a0a9b;
    /**
     * Blank. It is set to 2131364508 (0x7f0a0a9c) in the static block, right after sin (0xa9b),
     * which is a prefix of "single", and right before skeleton1 (0xa9d).
     */
    public static final int single_confirm;
    /**
     * skeleton1 is 0x7f0a0a9d, skeleton10 is 0xa9e, and only then comes skeleton2 at 0xa9f. "10"
     * sorts as text between "1" and "2".
     */
    public static final int skeleton1 = 0x7f0a0a9d;
    public static final int skeleton10 = 0x7f0a0a9e;
    public static final int skeleton2 = 0x7f0a0a9f;
    public static final int skeleton3 = 0x7f0a0aa0;
    public static final int skeleton4 = 0x7f0a0aa1;
    public static final int skeleton5 = 0x7f0a0aa2;
    public static final int skeleton6 = 0x7f0a0aa3;
    public static final int skeleton7 = 0x7f0a0aa4;
    public static final int skeleton8 = 0x7f0a0aa5;
    public static final int skeleton9 = 0x7f0a0aa6;
    public static final int skeleton_btm = 0x7f0a0aa7;
    public static final int skipCollapsed = 0x7f0a0aa8;
    public static final int skipped = 0x7f0a0aa9;
    public static final int slide = 0x7f0a0aaa;
    public static final int sliding_load_view = 0x7f0a0aab;
    public static final int small = 0x7f0a0aac;
    public static final int smooth = 0x7f0a0aad;
    public static final int sms_code_send = 0x7f0a0aae;
    public static final int snackbar_action = 0x7f0a0aaf;
    public static final int snackbar_text = 0x7f0a0ab0;
    /**
     * snap is 0x7f0a0ab1, which is 2131361792 + 2737 = 2131364529 in decimal.
     */
    public static final int snap = 0x7f0a0ab1;

  public static final @IdRes int snapMargins = 2131364530;
  public static final @IdRes int software = 2131364531;
  public static final @IdRes int south = 2131364532;
  public static final @IdRes int spacer = 2131364533;
  public static final @IdRes int special_effects_controller_view_tag = 2131364534;
  public static final @IdRes int spherical_gl_surface_view = 2131364535;
  public static final @IdRes int splash_view = 2131364536;
  public static final @IdRes int spline = 2131364537;
  public static final @IdRes int split_action_bar = 2131364538;
  public static final @IdRes int sport_notify_item = 2131364539;
  public static final @IdRes int sport_setting_scroll_view = 2131364540;
  public static final @IdRes int spread = 2131364541;
  public static final @IdRes int spread_inside = 2131364542;
  public static final @IdRes int spring = 2131364543;
  public static final @IdRes int square = 2131364544;
  public static final @IdRes int src_atop = 2131364545;
  public static final @IdRes int src_in = 2131364546;
  public static final @IdRes int src_over = 2131364547;
  /**
   * The srl_classics_ names take 2131364548 to 2131364552. srl_tag follows at 2131364553, because
   * 'c' sorts below 't'.
   */
  public static final @IdRes int srl_classics_arrow = 2131364548;
  public static final @IdRes int srl_classics_center = 2131364549;
  public static final @IdRes int srl_classics_progress = 2131364550;
  public static final @IdRes int srl_classics_title = 2131364551;
  public static final @IdRes int srl_classics_update = 2131364552;
  public static final @IdRes int srl_tag = 2131364553;
  public static final @IdRes int stadium_body_layout = 2131364554;
  public static final @IdRes int stageView = 2131364555;
  public static final @IdRes int stage_env = 2131364556;
  public static final @IdRes int stage_rank_view = 2131364557;
  public static final @IdRes int stage_user = 2131364558;
  public static final @IdRes int stage_view = 2131364559;
  public static final @IdRes int standard = 2131364560;
  public static final @IdRes int starView = 2131364561;
  public static final @IdRes int start = 2131364562;
  public static final @IdRes int startHorizontal = 2131364563;
  public static final @IdRes int startToEnd = 2131364564;
  public static final @IdRes int startVertical = 2131364565;
  public static final @IdRes int start_button = 2131364566;
  public static final @IdRes int start_view = 2131364567;
  public static final @IdRes int staticLayout = 2131364568;
  public static final @IdRes int staticPostLayout = 2131364569;
  public static final @IdRes int statusLayout = 2131364570;
  public static final @IdRes int status_bar_latest_event_content = 2131364571;
  public static final @IdRes int statusbarutil_fake_status_bar_view = 2131364572;
  public static final @IdRes int statusbarutil_translucent_view = 2131364573;
  /**
   * step_end, step_start and step_start_copy are consecutive (2131364574 to 2131364576).
   * step_start is a prefix of step_start_copy, so it takes the lower value.
   */
  public static final @IdRes int step_end = 2131364574;
  public static final @IdRes int step_start = 2131364575;
  public static final @IdRes int step_start_copy = 2131364576;
  public static final @IdRes int stop = 2131364577;
  public static final @IdRes int storage_space = 2131364578;
  public static final @IdRes int storage_tip = 2131364579;
  public static final @IdRes int stretch = 2131364580;
  public static final @IdRes int strong_toast_txt = 2131364581;
  public static final @IdRes int stub_debug_info = 2131364582;
  public static final @IdRes int stub_multi_bit_rate = 2131364583;
  public static final @IdRes int stub_stats_for_nerds = 2131364584;
  public static final @IdRes int style_default = 2131364585;
  public static final @IdRes int style_followCenter = 2131364586;
  public static final @IdRes int style_followPin = 2131364587;
  public static final @IdRes int style_followScale = 2131364588;
  public static final @IdRes int style_interactive = 2131364589;
  public static final @IdRes int style_pin = 2131364590;
  public static final @IdRes int style_scale = 2131364591;
  /**
   * Blank, and annotated all the same. The static block gives it 2131364592, between style_scale
   * (2131364591) and submenuarrow (2131364593). The annotation applies equally to constant and
   * blank fields.
   */
  public static final @IdRes int sub_group;
  public static final @IdRes int submenuarrow = 2131364593;
  public static final @IdRes int submit_area = 2131364594;
  public static final @IdRes int subscribe_btn = 2131364595;
  public static final @IdRes int subscribe_btn_user = 2131364596;
  public static final @IdRes int subscribe_img = 2131364597;
  public static final @IdRes int subscribe_num = 2131364598;
  public static final @IdRes int subscribe_txt = 2131364599;
  /**
   * Blank. It is set to 2131364600 in the static block, between subscribe_txt (2131364599) and
   * supportScrollUp (2131364601).
   */
  public static final @IdRes int summary_indicator;
  public static final @IdRes int supportScrollUp = 2131364601;
  public static final @IdRes int surface_view = 2131364602;
  public static final @IdRes int svContent = 2131364603;
  public static final @IdRes int sv_camera_display = 2131364604;
  public static final @IdRes int sv_content = 2131364605;
  /**
   * Blank. It takes 2131364606, and swipe_layout_card_loaded, the next field, takes 2131364607.
   * Both are set in the static block and lie between sv_content (2131364605) and
   * switch_activity_share (2131364608).
   */
  public static final @IdRes int swipe_layout_card;
  public static final @IdRes int swipe_layout_card_loaded;
  public static final @IdRes int switch_activity_share = 2131364608;
  public static final @IdRes int switch_ai_share = 2131364609;
  public static final @IdRes int switch_assessment_physical = 2131364610;
  public static final @IdRes int switch_btn = 2131364611;
  public static final @IdRes int switch_btn_bg = 2131364612;
  public static final @IdRes int switch_checked = 2131364613;
  public static final @IdRes int switch_free_sport = 2131364614;
  public static final @IdRes int switch_heart_share = 2131364615;
  public static final @IdRes int switch_image_checked = 2131364616;
  public static final @IdRes int switch_mirror_data = 2131364617;
  public static final @IdRes int switch_my_train_data = 2131364618;
  public static final @IdRes int switch_rank_info_share = 2131364619;
  public static final @IdRes int switch_search_by_nickname = 2131364620;
  public static final @IdRes int switch_search_by_phone = 2131364621;
  public static final @IdRes int switch_sensor = 2131364622;
  public static final @IdRes int switch_skeleton_open_shadow = 2131364623;
  public static final @IdRes int switch_train_room = 2131364624;
  /**
   * Blank. It is set to 2131364625 in the static block, between switch_train_room (2131364624) and
   * system_time (2131364626). "sw" sorts below "sy".
   */
  public static final @IdRes int system_notify_btn;
  public static final @IdRes int system_time = 2131364626;
  public static final @IdRes int tabLayout = 2131364627;
  public static final @IdRes int tabMode = 2131364628;
  public static final @IdRes int tab_layout = 2131364629;
  public static final @IdRes int tab_layout_brand = 2131364630;
  public static final @IdRes int tab_name = 2131364631;
  public static final @IdRes int tab_type = 2131364632;
  public static final @IdRes int tagFlowLayout = 2131364633;
  public static final @IdRes int tag_accessibility_actions = 2131364634;
  public static final @IdRes int tag_accessibility_clickable_spans = 2131364635;
  public static final @IdRes int tag_accessibility_heading = 2131364636;
  public static final @IdRes int tag_accessibility_pane_title = 2131364637;
  public static final @IdRes int tag_on_apply_window_listener = 2131364638;
  public static final @IdRes int tag_on_receive_content_listener = 2131364639;
  public static final @IdRes int tag_on_receive_content_mime_types = 2131364640;
  public static final @IdRes int tag_screen_reader_focusable = 2131364641;
  public static final @IdRes int tag_state_description = 2131364642;
  public static final @IdRes int tag_transition_group = 2131364643;
  public static final @IdRes int tag_unhandled_key_event_manager = 2131364644;
  public static final @IdRes int tag_unhandled_key_listeners = 2131364645;
  public static final @IdRes int tag_view = 2131364646;
  public static final @IdRes int tag_window_insets_animation_callback = 2131364647;
  public static final @IdRes int take_camera_layout = 2131364648;
  public static final @IdRes int take_photo_layout = 2131364649;
  public static final @IdRes int taurus_button = 2131364650;
  public static final @IdRes int tb_switch = 2131364651;
  public static final @IdRes int tbl_body = 2131364652;
  public static final @IdRes int tbv_group_player = 2131364653;
  public static final @IdRes int tbv_left = 2131364654;
  public static final @IdRes int tbv_left_2 = 2131364655;
  public static final @IdRes int tbv_middle = 2131364656;
  public static final @IdRes int tbv_right = 2131364657;
  public static final @IdRes int tbv_right_2 = 2131364658;
  public static final @IdRes int team_notice_layout = 2131364659;
  public static final @IdRes int temp_iv_clock = 2131364660;
  public static final @IdRes int temp_iv_label = 2131364661;
  public static final @IdRes int temp_lottie = 2131364662;
  public static final @IdRes int temp_score = 2131364663;
  public static final @IdRes int temp_tv_day = 2131364664;
  public static final @IdRes int temp_tv_day_pre = 2131364665;
  public static final @IdRes int temp_tv_label = 2131364666;
  public static final @IdRes int temp_tv_unit_count = 2131364667;
  public static final @IdRes int temp_v_circle = 2131364668;
  public static final @IdRes int temp_v_line = 2131364669;
  /**
   * text and text2 are 2131364670 and 2131364671. The digit '2' sorts below the capitals of
   * textEnd, textPassword and the others that follow.
   */
  public static final @IdRes int text = 2131364670;
  public static final @IdRes int text2 = 2131364671;
  public static final @IdRes int textEnd = 2131364672;
  public static final @IdRes int textPassword = 2131364673;
  public static final @IdRes int textSpacerNoButtons = 2131364674;
  public static final @IdRes int textSpacerNoTitle = 2131364675;
  public static final @IdRes int textStart = 2131364676;
  public static final @IdRes int textTop = 2131364677;
  public static final @IdRes int textView = 2131364678;
  public static final @IdRes int textView2 = 2131364679;
  public static final @IdRes int textWatcher = 2131364680;
  public static final @IdRes int text_content = 2131364681;
  public static final @IdRes int text_input_end_icon = 2131364682;
  public static final @IdRes int text_input_error_icon = 2131364683;
  public static final @IdRes int text_input_start_icon = 2131364684;
  public static final @IdRes int text_title = 2131364685;
  public static final @IdRes int text_tv_lux = 2131364686;
  public static final @IdRes int textinput_counter = 2131364687;
  public static final @IdRes int textinput_error = 2131364688;
  public static final @IdRes int textinput_helper_text = 2131364689;
  public static final @IdRes int textinput_placeholder = 2131364690;
  public static final @IdRes int textinput_prefix_text = 2131364691;
  public static final @IdRes int textinput_suffix_text = 2131364692;
  public static final @IdRes int texture_view = 2131364693;
  public static final @IdRes int textview_title = 2131364694;
  public static final @IdRes int tf_body_part = 2131364695;
  public static final @IdRes int tf_course_tool_prepare = 2131364696;
  public static final @IdRes int tf_course_type = 2131364697;
  public static final @IdRes int tf_tool_prepare = 2131364698;
  public static final @IdRes int tfl_protocols_tag = 2131364699;
  /**
   * Blank. It is set to 2131364700 in the static block, between tfl_protocols_tag (2131364699) and
   * time (2131364701).
   */
  public static final @IdRes int thumb_up_layout;
  public static final @IdRes int time = 2131364701;
  public static final @IdRes int time_layout = 2131364702;
  public static final @IdRes int timepicker = 2131364703;
  public static final @IdRes int tipBoxing = 2131364704;
  public static final @IdRes int tip_use_calorie = 2131364705;
  public static final @IdRes int tip_useful_train = 2131364706;
  public static final @IdRes int tips = 2131364707;
  public static final @IdRes int tips_title = 2131364708;
  /**
   * Blank, while its neighbours tips_title (2131364708) and titleBar (2131364710) are literal. The
   * static block supplies the 2131364709 between them.
   */
  public static final @IdRes int title;
  public static final @IdRes int titleBar = 2131364710;
  public static final @IdRes int titleDividerNoCustom = 2131364711;
  public static final @IdRes int title_bar = 2131364712;
  public static final @IdRes int title_bar_trans = 2131364713;
  public static final @IdRes int title_bar_white = 2131364714;
  public static final @IdRes int title_container = 2131364715;
  public static final @IdRes int title_header = 2131364716;
  public static final @IdRes int title_header_bar = 2131364717;
  public static final @IdRes int title_template = 2131364718;
  public static final @IdRes int title_user_icon = 2131364719;
  public static final @IdRes int title_view = 2131364720;
  public static final @IdRes int tlDesign = 2131364721;
  public static final @IdRes int togetherPrepareView = 2131364722;
  public static final @IdRes int toggle = 2131364723;
  public static final @IdRes int toolbar = 2131364724;
  public static final @IdRes int top = 2131364725;
  public static final @IdRes int topIconLottieView = 2131364726;
  public static final @IdRes int topPanel = 2131364727;
  public static final @IdRes int top_divider = 2131364728;
  public static final @IdRes int top_record_bg = 2131364729;
  public static final @IdRes int top_skeleton = 2131364730;
  public static final @IdRes int top_to_bottom = 2131364731;
  public static final @IdRes int top_view = 2131364732;
  public static final @IdRes int total_calorie_num = 2131364733;
  public static final @IdRes int total_train_time_num = 2131364734;
  public static final @IdRes int touch_outside = 2131364735;
  public static final @IdRes int tp_top_view = 2131364736;
  public static final @IdRes int track_selection_dialog_cancel_button = 2131364737;
  public static final @IdRes int track_selection_dialog_ok_button = 2131364738;
  public static final @IdRes int track_selection_dialog_tab_layout = 2131364739;
  public static final @IdRes int track_selection_dialog_view_pager = 2131364740;
  public static final @IdRes int trainFragment = 2131364741;
  public static final @IdRes int train_lottie = 2131364742;
  public static final @IdRes int train_notice_layout = 2131364743;
  public static final @IdRes int train_onlookers = 2131364744;
  public static final @IdRes int train_record_calorie = 2131364745;
  public static final @IdRes int train_record_count = 2131364746;
  public static final @IdRes int train_record_day = 2131364747;
  public static final @IdRes int train_record_duration = 2131364748;
  public static final @IdRes int train_record_magic_indicator = 2131364749;
  public static final @IdRes int train_record_view_pager = 2131364750;
  public static final @IdRes int train_voice_layout = 2131364751;
  public static final @IdRes int trainingCompleteScoreBarView = 2131364752;
  public static final @IdRes int trainingPauseView = 2131364753;
  public static final @IdRes int trainingPreviewView = 2131364754;
  public static final @IdRes int transitionToEnd = 2131364755;
  public static final @IdRes int transitionToStart = 2131364756;
  public static final @IdRes int transition_current_scene = 2131364757;
  public static final @IdRes int transition_layout_save = 2131364758;
  public static final @IdRes int transition_position = 2131364759;
  public static final @IdRes int transition_scene_layoutid_cache = 2131364760;
  public static final @IdRes int transition_transform = 2131364761;
  public static final @IdRes int triangle = 2131364762;
  public static final @IdRes int trv_day_view = 2131364763;
  public static final @IdRes int trv_minute_view = 2131364764;
  public static final @IdRes int trv_power_view = 2131364765;
  public static final @IdRes int tuicore_permission_layout = 2131364766;
  /**
   * tv is 2131364767, and tv1 and tv2 follow. Digits sort below uppercase letters, and uppercase
   * letters below '_', so the tvX camel-case names come next and tv_a only arrives at 2131364850.
   */
  public static final @IdRes int tv = 2131364767;
  public static final @IdRes int tv1 = 2131364768;
  public static final @IdRes int tv2 = 2131364769;
  public static final @IdRes int tvAdvanceTraining = 2131364770;
  public static final @IdRes int tvAppointment = 2131364771;
  public static final @IdRes int tvCalorie = 2131364772;
  public static final @IdRes int tvChampion = 2131364773;
  public static final @IdRes int tvContent = 2131364774;
  public static final @IdRes int tvContentNote = 2131364775;
  public static final @IdRes int tvCourseStart = 2131364776;
  public static final @IdRes int tvCourseTag = 2131364777;
  public static final @IdRes int tvCreatorTag = 2131364778;
  public static final @IdRes int tvDate = 2131364779;
  public static final @IdRes int tvDes = 2131364780;
  public static final @IdRes int tvDescribe = 2131364781;
  public static final @IdRes int tvDescribePrefix = 2131364782;
  public static final @IdRes int tvDescribeSuffix = 2131364783;
  public static final @IdRes int tvDisable = 2131364784;
  public static final @IdRes int tvDuetDanceHint = 2131364785;
  public static final @IdRes int tvDuration = 2131364786;
  public static final @IdRes int tvErrorLayout = 2131364787;
  public static final @IdRes int tvFont = 2131364788;
  public static final @IdRes int tvGuide = 2131364789;
  public static final @IdRes int tvIndex = 2131364790;
  public static final @IdRes int tvInputCount = 2131364791;
  public static final @IdRes int tvLabel = 2131364792;
  public static final @IdRes int tvLabels = 2131364793;
  public static final @IdRes int tvLeftTime = 2131364794;
  public static final @IdRes int tvLikeCount = 2131364795;
  public static final @IdRes int tvMaxName = 2131364796;
  public static final @IdRes int tvMember = 2131364797;
  public static final @IdRes int tvMemberTag = 2131364798;
  public static final @IdRes int tvMinName = 2131364799;
  public static final @IdRes int tvName = 2131364800;
  public static final @IdRes int tvNo = 2131364801;
  public static final @IdRes int tvNum = 2131364802;
  public static final @IdRes int tvOwnerName = 2131364803;
  public static final @IdRes int tvPlanDay = 2131364804;
  public static final @IdRes int tvPlanDetail = 2131364805;
  public static final @IdRes int tvPosition = 2131364806;
  public static final @IdRes int tvPracticed = 2131364807;
  public static final @IdRes int tvPracticing = 2131364808;
  public static final @IdRes int tvProgress = 2131364809;
  public static final @IdRes int tvProgressTitle1 = 2131364810;
  public static final @IdRes int tvProgressTitle2 = 2131364811;
  public static final @IdRes int tvProgressTitle3 = 2131364812;
  public static final @IdRes int tvRank = 2131364813;
  public static final @IdRes int tvRankPrefix = 2131364814;
  public static final @IdRes int tvRankSuffix = 2131364815;
  public static final @IdRes int tvRankUnit = 2131364816;
  public static final @IdRes int tvRecommend = 2131364817;
  /**
   * Blank. It gets 2131364818 in the static block, between tvRecommend (2131364817) and
   * tvRecordCountDown (2131364819). "tvRecon" sorts below "tvRecor" because 'n' < 'r'.
   */
  public static final @IdRes int tvReconnect;
  public static final @IdRes int tvRecordCountDown = 2131364819;
  public static final @IdRes int tvRichpushTitle = 2131364820;
  public static final @IdRes int tvRoomName = 2131364821;
  public static final @IdRes int tvScore = 2131364822;
  public static final @IdRes int tvSecondaryTitle = 2131364823;
  public static final @IdRes int tvSectionNumber = 2131364824;
  public static final @IdRes int tvSkip = 2131364825;
  public static final @IdRes int tvStadiumSecondaryTitle = 2131364826;
  public static final @IdRes int tvStadiumTitle = 2131364827;
  public static final @IdRes int tvStartPk = 2131364828;
  public static final @IdRes int tvSummaryContent = 2131364829;
  /**
   * Blank. It gets 2131364830 in the static block, between tvSummaryContent (2131364829) and
   * tvTabAToday (2131364831).
   */
  public static final @IdRes int tvSyncBarrage;
  public static final @IdRes int tvTabAToday = 2131364831;
  public static final @IdRes int tvTabATodayPopup = 2131364832;
  public static final @IdRes int tvTabArrangement = 2131364833;
  public static final @IdRes int tvTabArrangementPopup = 2131364834;
  public static final @IdRes int tvTabSentiment = 2131364835;
  public static final @IdRes int tvTabSentimentPopup = 2131364836;
  public static final @IdRes int tvTag = 2131364837;
  public static final @IdRes int tvThumbsTitle = 2131364838;
  public static final @IdRes int tvThumbsTitleNum = 2131364839;
  public static final @IdRes int tvTime = 2131364840;
  public static final @IdRes int tvTips = 2131364841;
  public static final @IdRes int tvTitle = 2131364842;
  public static final @IdRes int tvTraining = 2131364843;
  public static final @IdRes int tvUsers = 2131364844;
  public static final @IdRes int tvUsersCount = 2131364845;
  public static final @IdRes int tvUsersDes = 2131364846;
  public static final @IdRes int tvValue = 2131364847;
  public static final @IdRes int tvValueUnit = 2131364848;
  public static final @IdRes int tvYes = 2131364849;
  /**
   * tv_a is 2131364850, directly after the last camel-case name, tvYes, at 2131364849.
   */
  public static final @IdRes int tv_a = 2131364850;
  public static final @IdRes int tv_abandon = 2131364851;
  public static final @IdRes int tv_about_level = 2131364852;
  public static final @IdRes int tv_achievement = 2131364853;
  public static final @IdRes int tv_action = 2131364854;
  public static final @IdRes int tv_action_amount = 2131364855;
  public static final @IdRes int tv_action_group = 2131364856;
  public static final @IdRes int tv_action_group_tip = 2131364857;
  public static final @IdRes int tv_action_item_duration = 2131364858;
  public static final @IdRes int tv_action_item_reset_duration = 2131364859;
  public static final @IdRes int tv_action_name = 2131364860;
  public static final @IdRes int tv_active_value = 2131364861;
  public static final @IdRes int tv_active_value_title = 2131364862;
  public static final @IdRes int tv_add = 2131364863;
  public static final @IdRes int tv_add_account = 2131364864;
  public static final @IdRes int tv_add_badge = 2131364865;
  public static final @IdRes int tv_add_virgo = 2131364866;
  public static final @IdRes int tv_adjust = 2131364867;
  public static final @IdRes int tv_adviser_certification = 2131364868;
  public static final @IdRes int tv_adviser_name = 2131364869;
  public static final @IdRes int tv_again_pk = 2131364870;
  public static final @IdRes int tv_agree = 2131364871;
  public static final @IdRes int tv_ai_score = 2131364872;
  public static final @IdRes int tv_ai_score_tag = 2131364873;
  public static final @IdRes int tv_ai_score_tip = 2131364874;
  public static final @IdRes int tv_all = 2131364875;
  public static final @IdRes int tv_all_comment = 2131364876;
  public static final @IdRes int tv_all_comment_count = 2131364877;
  /**
   * Blank. The static block supplies 2131364878, between tv_all_comment_count (2131364877) and
   * tv_attention (2131364879).
   */
  public static final @IdRes int tv_arrow;
  public static final @IdRes int tv_attention = 2131364879;
  public static final @IdRes int tv_audio_devices = 2131364880;
  public static final @IdRes int tv_author_name = 2131364881;
  public static final @IdRes int tv_author_tip = 2131364882;
  public static final @IdRes int tv_average = 2131364883;
  public static final @IdRes int tv_average_label = 2131364884;
  public static final @IdRes int tv_b = 2131364885;
  public static final @IdRes int tv_back = 2131364886;
  public static final @IdRes int tv_background_tip = 2131364887;
  public static final @IdRes int tv_barefoot_prompt = 2131364888;
  public static final @IdRes int tv_baseline = 2131364889;
  public static final @IdRes int tv_bb_count_down = 2131364890;
  public static final @IdRes int tv_bb_title = 2131364891;
  public static final @IdRes int tv_bg_tips = 2131364892;
  public static final @IdRes int tv_big_tip = 2131364893;
  public static final @IdRes int tv_bind = 2131364894;
  public static final @IdRes int tv_bind_status = 2131364895;
  public static final @IdRes int tv_bind_status_new = 2131364896;
  public static final @IdRes int tv_bluetooth_address = 2131364897;
  public static final @IdRes int tv_bluetooth_status = 2131364898;
  public static final @IdRes int tv_bmi = 2131364899;
  public static final @IdRes int tv_bmi_level = 2131364900;
  public static final @IdRes int tv_body_fat_scale_title = 2131364901;
  public static final @IdRes int tv_body_part = 2131364902;
  public static final @IdRes int tv_body_part_label = 2131364903;
  public static final @IdRes int tv_body_part_name = 2131364904;
  public static final @IdRes int tv_bold_type_face = 2131364905;
  public static final @IdRes int tv_booking = 2131364906;
  public static final @IdRes int tv_boxing_count_group = 2131364907;
  public static final @IdRes int tv_bpk_member_count = 2131364908;
  public static final @IdRes int tv_bpk_member_count2 = 2131364909;
  public static final @IdRes int tv_bpk_member_count_tips = 2131364910;
  public static final @IdRes int tv_bpk_member_price = 2131364911;
  public static final @IdRes int tv_bpk_member_tips = 2131364912;
  public static final @IdRes int tv_bpk_member_tips2 = 2131364913;
  public static final @IdRes int tv_bpk_member_title = 2131364914;
  public static final @IdRes int tv_bpk_member_title2 = 2131364915;
  public static final @IdRes int tv_bpm = 2131364916;
  public static final @IdRes int tv_bright = 2131364917;
  public static final @IdRes int tv_btn = 2131364918;
  public static final @IdRes int tv_build_info = 2131364919;
  public static final @IdRes int tv_build_version = 2131364920;
  public static final @IdRes int tv_cache = 2131364921;
  public static final @IdRes int tv_cal = 2131364922;
  public static final @IdRes int tv_cal_unit = 2131364923;
  public static final @IdRes int tv_calendar_notice_name = 2131364924;
  public static final @IdRes int tv_calorie = 2131364925;
  public static final @IdRes int tv_calorie_desc = 2131364926;
  public static final @IdRes int tv_calorie_label = 2131364927;
  public static final @IdRes int tv_calorie_tip = 2131364928;
  public static final @IdRes int tv_calorie_tips = 2131364929;
  public static final @IdRes int tv_camera_error = 2131364930;
  public static final @IdRes int tv_camera_reject_upgrade = 2131364931;
  public static final @IdRes int tv_cancel = 2131364932;
  public static final @IdRes int tv_cancel_renew = 2131364933;
  public static final @IdRes int tv_challenge = 2131364934;
  public static final @IdRes int tv_challenge_num = 2131364935;
  public static final @IdRes int tv_challenge_rank = 2131364936;
  public static final @IdRes int tv_challenge_rank_begin = 2131364937;
  public static final @IdRes int tv_challenge_rank_unit = 2131364938;
  public static final @IdRes int tv_challenge_unit = 2131364939;
  public static final @IdRes int tv_change_account = 2131364940;
  public static final @IdRes int tv_change_wifi_tip = 2131364941;
  public static final @IdRes int tv_channel = 2131364942;
  public static final @IdRes int tv_chart_title = 2131364943;
  public static final @IdRes int tv_check_in_title = 2131364944;
  /**
   * Blank. It gets 2131364945 in the static block, between tv_check_in_title (2131364944) and
   * tv_chevron (2131364946).
   */
  public static final @IdRes int tv_check_rank;
  public static final @IdRes int tv_chevron = 2131364946;
  public static final @IdRes int tv_child_ip = 2131364947;
  public static final @IdRes int tv_child_movement_name = 2131364948;
  public static final @IdRes int tv_choice_pay = 2131364949;
  public static final @IdRes int tv_clues = 2131364950;
  public static final @IdRes int tv_coach = 2131364951;
  /**
   * Blank, like tv_coach_name_loaded on the next line. The static block assigns 2131364952 and
   * 2131364953, the two numbers between tv_coach (2131364951) and tv_coach_num (2131364954).
   */
  public static final @IdRes int tv_coach_name;
  public static final @IdRes int tv_coach_name_loaded;
  public static final @IdRes int tv_coach_num = 2131364954;
  public static final @IdRes int tv_coach_topic = 2131364955;
  public static final @IdRes int tv_coach_topic_count = 2131364956;
  public static final @IdRes int tv_come_on = 2131364957;
  /**
   * Blank. It gets 2131364958 in the static block, between tv_come_on (2131364957) and
   * tv_comment_number (2131364959).
   */
  public static final @IdRes int tv_comment;
  public static final @IdRes int tv_comment_number = 2131364959;
  public static final @IdRes int tv_comment_tip = 2131364960;
  public static final @IdRes int tv_comments_num = 2131364961;
  public static final @IdRes int tv_company_id = 2131364962;
  public static final @IdRes int tv_complete_challenge_score = 2131364963;
  public static final @IdRes int tv_complete_content = 2131364964;
  public static final @IdRes int tv_complete_count = 2131364965;
  public static final @IdRes int tv_complete_count_label = 2131364966;
  public static final @IdRes int tv_complete_course_name = 2131364967;
  public static final @IdRes int tv_complete_division = 2131364968;
  public static final @IdRes int tv_complete_gold = 2131364969;
  public static final @IdRes int tv_complete_prefix = 2131364970;
  public static final @IdRes int tv_complete_progress = 2131364971;
  public static final @IdRes int tv_complete_score = 2131364972;
  public static final @IdRes int tv_complete_simple_course_name = 2131364973;
  public static final @IdRes int tv_complete_simple_username = 2131364974;
  public static final @IdRes int tv_complete_suffix = 2131364975;
  public static final @IdRes int tv_complete_total = 2131364976;
  public static final @IdRes int tv_complete_unit = 2131364977;
  public static final @IdRes int tv_complete_username = 2131364978;
  public static final @IdRes int tv_completed = 2131364979;

    /**
     * Back to hexadecimal. 0x7f0a0e2d is 2131361792 + 3629 = 2131365421.
     */
    public static final int tv_plan_desc = 0x7f0a0e2d;
    public static final int tv_plan_frequency = 0x7f0a0e2e;
    public static final int tv_plan_frequency_unit = 0x7f0a0e2f;
    public static final int tv_plan_join = 0x7f0a0e30;
    public static final int tv_plan_name = 0x7f0a0e31;
    public static final int tv_plan_status = 0x7f0a0e32;
    public static final int tv_plan_sub_title = 0x7f0a0e33;
    public static final int tv_plan_tag = 0x7f0a0e34;
    public static final int tv_plan_title = 0x7f0a0e35;
    public static final int tv_players = 0x7f0a0e36;
    public static final int tv_please_hands_up = 0x7f0a0e37;
    public static final int tv_please_keep = 0x7f0a0e38;
    public static final int tv_plus = 0x7f0a0e39;
    public static final int tv_plus_sign = 0x7f0a0e3a;
    public static final int tv_power_line = 0x7f0a0e3b;
    public static final int tv_practicing_num = 0x7f0a0e3c;
    public static final int tv_practicing_title = 0x7f0a0e3d;
    public static final int tv_praise_desc = 0x7f0a0e3e;
    public static final int tv_pre_count = 0x7f0a0e3f;
    public static final int tv_pre_count_unit = 0x7f0a0e40;
    public static final int tv_pre_hint = 0x7f0a0e41;
    public static final int tv_predict_time = 0x7f0a0e42;
    public static final int tv_prefix = 0x7f0a0e43;
    public static final int tv_prepare = 0x7f0a0e44;
    public static final int tv_prepare_time = 0x7f0a0e45;
    /**
     * Blank. The static block gives it 2131365446, which is 0x7f0a0e46: the gap between
     * tv_prepare_time (0xe45) and tv_progress_download (0xe47).
     */
    public static final int tv_progress;
    public static final int tv_progress_download = 0x7f0a0e47;
    public static final int tv_progress_tips = 0x7f0a0e48;
    public static final int tv_progress_unit = 0x7f0a0e49;
    public static final int tv_project_name = 0x7f0a0e4a;
    public static final int tv_prompt = 0x7f0a0e4b;
    public static final int tv_prove = 0x7f0a0e4c;
    public static final int tv_publish_time = 0x7f0a0e4d;
    public static final int tv_publist = 0x7f0a0e4e;
    public static final int tv_push_open = 0x7f0a0e4f;
    public static final int tv_qa_sub_title = 0x7f0a0e50;
    public static final int tv_qa_title = 0x7f0a0e51;
    public static final int tv_quality_data = 0x7f0a0e52;
    public static final int tv_quality_title = 0x7f0a0e53;
    public static final int tv_random_text = 0x7f0a0e54;
    /**
     * Blank. It gets 2131365461 (0x7f0a0e55) in the static block, between tv_random_text (0xe54)
     * and tv_rank_begin (0xe56).
     */
    public static final int tv_rank;
    public static final int tv_rank_begin = 0x7f0a0e56;
    public static final int tv_rank_duartion = 0x7f0a0e57;
    public static final int tv_rank_hint = 0x7f0a0e58;
    public static final int tv_rank_label = 0x7f0a0e59;
    public static final int tv_rank_member = 0x7f0a0e5a;
    public static final int tv_rank_null = 0x7f0a0e5b;
    public static final int tv_rank_score = 0x7f0a0e5c;
    public static final int tv_rank_score_unit = 0x7f0a0e5d;
    public static final int tv_rank_time = 0x7f0a0e5e;
    public static final int tv_rank_time_unit = 0x7f0a0e5f;
    public static final int tv_rank_tip = 0x7f0a0e60;
    public static final int tv_rank_tips = 0x7f0a0e61;
    public static final int tv_rank_title = 0x7f0a0e62;
    public static final int tv_rank_unit = 0x7f0a0e63;
    public static final int tv_rank_user_count = 0x7f0a0e64;
    public static final int tv_rank_user_name = 0x7f0a0e65;
    public static final int tv_rank_value = 0x7f0a0e66;
    public static final int tv_ranking = 0x7f0a0e67;
    public static final int tv_ranking_des = 0x7f0a0e68;
    public static final int tv_ranking_title = 0x7f0a0e69;
    public static final int tv_receive_user_name = 0x7f0a0e6a;
    public static final int tv_recommends_reason = 0x7f0a0e6b;
    public static final int tv_reconnect_virgo = 0x7f0a0e6c;
    public static final int tv_refused = 0x7f0a0e6d;
    public static final int tv_reject_upgrade = 0x7f0a0e6e;
    public static final int tv_related_project_desc = 0x7f0a0e6f;
    public static final int tv_related_project_name = 0x7f0a0e70;
    public static final int tv_release_time = 0x7f0a0e71;
    public static final int tv_renew_now = 0x7f0a0e72;
    public static final int tv_renew_rights = 0x7f0a0e73;
    public static final int tv_reply_content = 0x7f0a0e74;
    public static final int tv_reserve = 0x7f0a0e75;
    public static final int tv_reset = 0x7f0a0e76;
    public static final int tv_reset_day = 0x7f0a0e77;
    public static final int tv_rest_time = 0x7f0a0e78;
    public static final int tv_result = 0x7f0a0e79;
    public static final int tv_result_description = 0x7f0a0e7a;
    /**
     * Blank, and so is tv_results on the next line. They take 2131365499 (0xe7b) and 2131365500
     * (0xe7c). "tv_result_" sorts below "tv_results" because '_' (95) is below 's' (115).
     */
    public static final int tv_result_tip;
    public static final int tv_results;
    public static final int tv_resume_tips = 0x7f0a0e7d;
    public static final int tv_retry = 0x7f0a0e7e;
    public static final int tv_right = 0x7f0a0e7f;
    public static final int tv_right_bottom = 0x7f0a0e80;
    public static final int tv_right_btn = 0x7f0a0e81;
    public static final int tv_right_coach_name = 0x7f0a0e82;
    public static final int tv_right_coach_selected = 0x7f0a0e83;
    public static final int tv_right_count = 0x7f0a0e84;
    public static final int tv_right_hand_hint = 0x7f0a0e85;
    /**
     * Blank. It gets 2131365510 (0x7f0a0e86) in the static block, between tv_right_hand_hint
     * (0xe85) and tv_right_time (0xe87).
     */
    public static final int tv_right_text;
    public static final int tv_right_time = 0x7f0a0e87;
    public static final int tv_right_top = 0x7f0a0e88;
    public static final int tv_rival_score = 0x7f0a0e89;
    public static final int tv_room_host = 0x7f0a0e8a;
    public static final int tv_room_name = 0x7f0a0e8b;
    public static final int tv_round = 0x7f0a0e8c;
    public static final int tv_route = 0x7f0a0e8d;
    public static final int tv_running_days = 0x7f0a0e8e;
    public static final int tv_running_time = 0x7f0a0e8f;
    public static final int tv_s = 0x7f0a0e90;
    public static final int tv_save = 0x7f0a0e91;
    public static final int tv_scan_device_count = 0x7f0a0e92;
    public static final int tv_schedule_user_count = 0x7f0a0e93;
    public static final int tv_score = 0x7f0a0e94;
    public static final int tv_score_complete = 0x7f0a0e95;
    public static final int tv_score_ing = 0x7f0a0e96;
    public static final int tv_score_label = 0x7f0a0e97;
    public static final int tv_score_plus = 0x7f0a0e98;
    public static final int tv_score_tag = 0x7f0a0e99;
    public static final int tv_score_unit = 0x7f0a0e9a;
    public static final int tv_score_value = 0x7f0a0e9b;
    public static final int tv_search_result_tip = 0x7f0a0e9c;
    public static final int tv_search_tip = 0x7f0a0e9d;
    public static final int tv_second_content = 0x7f0a0e9e;
    public static final int tv_second_title = 0x7f0a0e9f;
    public static final int tv_section = 0x7f0a0ea0;
    public static final int tv_see = 0x7f0a0ea1;
    public static final int tv_see_all = 0x7f0a0ea2;
    public static final int tv_see_my_device = 0x7f0a0ea3;
    public static final int tv_seg_count = 0x7f0a0ea4;
    public static final int tv_seg_index = 0x7f0a0ea5;
    public static final int tv_seg_name = 0x7f0a0ea6;
    public static final int tv_segment_overview = 0x7f0a0ea7;
    public static final int tv_selected_count = 0x7f0a0ea8;
    public static final int tv_self_score = 0x7f0a0ea9;
    public static final int tv_send = 0x7f0a0eaa;
    public static final int tv_send_barrage_status = 0x7f0a0eab;
    public static final int tv_send_cmd = 0x7f0a0eac;
    public static final int tv_sensor_exception = 0x7f0a0ead;
    public static final int tv_sensor_exception_one = 0x7f0a0eae;
    public static final int tv_seperator = 0x7f0a0eaf;
    public static final int tv_share = 0x7f0a0eb0;
    public static final int tv_share_text = 0x7f0a0eb1;
    public static final int tv_show_actionsheet = 0x7f0a0eb2;
    public static final int tv_show_actionsheet1 = 0x7f0a0eb3;
    public static final int tv_show_exit_tips = 0x7f0a0eb4;
    public static final int tv_show_toast = 0x7f0a0eb5;
    public static final int tv_shower = 0x7f0a0eb6;
    public static final int tv_sign_plus = 0x7f0a0eb7;
    /**
     * Blank. It gets 2131365560 (0x7f0a0eb8) in the static block, between tv_sign_plus (0xeb7) and
     * tv_signal (0xeb9).
     */
    public static final int tv_sign_up;
    public static final int tv_signal = 0x7f0a0eb9;
    public static final int tv_singer = 0x7f0a0eba;
    public static final int tv_single_btn = 0x7f0a0ebb;
    public static final int tv_size = 0x7f0a0ebc;
    public static final int tv_skip = 0x7f0a0ebd;
    public static final int tv_sku_name = 0x7f0a0ebe;
    public static final int tv_slanting_bar = 0x7f0a0ebf;
    public static final int tv_slim_tips = 0x7f0a0ec0;
    public static final int tv_small_tip = 0x7f0a0ec1;
    public static final int tv_song_name = 0x7f0a0ec2;
    public static final int tv_speaker_tip = 0x7f0a0ec3;
    public static final int tv_speed_unit = 0x7f0a0ec4;
    public static final int tv_ss = 0x7f0a0ec5;
    public static final int tv_stadium_title = 0x7f0a0ec6;
    public static final int tv_stage = 0x7f0a0ec7;
    public static final int tv_stage_rank = 0x7f0a0ec8;
    public static final int tv_stand = 0x7f0a0ec9;
    public static final int tv_stand_desc = 0x7f0a0eca;
    public static final int tv_start = 0x7f0a0ecb;
    public static final int tv_start_download = 0x7f0a0ecc;
    public static final int tv_start_mobile = 0x7f0a0ecd;
    public static final int tv_start_soon = 0x7f0a0ece;
    public static final int tv_start_train = 0x7f0a0ecf;
    public static final int tv_started = 0x7f0a0ed0;
    public static final int tv_stats_for_nerds = 0x7f0a0ed1;
    public static final int tv_status = 0x7f0a0ed2;
    public static final int tv_status_line = 0x7f0a0ed3;
    public static final int tv_storage_space = 0x7f0a0ed4;
    public static final int tv_sub_member_tips = 0x7f0a0ed5;
    public static final int tv_sub_section_name = 0x7f0a0ed6;
    public static final int tv_sub_title = 0x7f0a0ed7;
    public static final int tv_submit = 0x7f0a0ed8;
    public static final int tv_subscribe = 0x7f0a0ed9;
    public static final int tv_subscribe_status = 0x7f0a0eda;
    public static final int tv_subscribe_tip = 0x7f0a0edb;
    public static final int tv_subsection_name = 0x7f0a0edc;
    public static final int tv_subsection_position = 0x7f0a0edd;
    public static final int tv_subsection_type = 0x7f0a0ede;
    public static final int tv_subtitle = 0x7f0a0edf;
    public static final int tv_suggestion = 0x7f0a0ee0;
    /**
     * Blank. It gets 2131365601 (0x7f0a0ee1) in the static block, between tv_suggestion (0xee0)
     * and tv_sum_time (0xee2).
     */
    public static final int tv_sum_link;
    public static final int tv_sum_time = 0x7f0a0ee2;
    public static final int tv_sum_train_day = 0x7f0a0ee3;
    public static final int tv_sum_train_day_unit = 0x7f0a0ee4;
    public static final int tv_sum_train_hour = 0x7f0a0ee5;
    public static final int tv_sum_train_hour_unit = 0x7f0a0ee6;
    public static final int tv_sum_train_time = 0x7f0a0ee7;
    public static final int tv_sum_train_time_unit = 0x7f0a0ee8;
    public static final int tv_summary_content = 0x7f0a0ee9;
    public static final int tv_surpass = 0x7f0a0eea;
    public static final int tv_surpass_name = 0x7f0a0eeb;
    public static final int tv_surpass_prefix = 0x7f0a0eec;
    public static final int tv_surpass_suffix = 0x7f0a0eed;
    public static final int tv_switch_desc = 0x7f0a0eee;
    public static final int tv_switch_title = 0x7f0a0eef;
    public static final int tv_system_time_tip = 0x7f0a0ef0;
    public static final int tv_tag = 0x7f0a0ef1;
    public static final int tv_tag1 = 0x7f0a0ef2;
    public static final int tv_tag2 = 0x7f0a0ef3;
    public static final int tv_tag3 = 0x7f0a0ef4;
    public static final int tv_tag4 = 0x7f0a0ef5;
    public static final int tv_tag_one = 0x7f0a0ef6;
    public static final int tv_tag_three = 0x7f0a0ef7;
    public static final int tv_tag_two = 0x7f0a0ef8;
    public static final int tv_tags = 0x7f0a0ef9;
    public static final int tv_target = 0x7f0a0efa;
    public static final int tv_team_notice_name = 0x7f0a0efb;
    public static final int tv_team_tip = 0x7f0a0efc;
    public static final int tv_teammate = 0x7f0a0efd;
    public static final int tv_temp_average_label = 0x7f0a0efe;
    public static final int tv_test_time = 0x7f0a0eff;
    public static final int tv_text = 0x7f0a0f00;
    public static final int tv_text_content = 0x7f0a0f01;
    public static final int tv_text_count = 0x7f0a0f02;
    public static final int tv_text_download = 0x7f0a0f03;
    public static final int tv_text_download_unit = 0x7f0a0f04;
    public static final int tv_third_login_tip = 0x7f0a0f05;
    public static final int tv_time = 0x7f0a0f06;
    public static final int tv_time_du = 0x7f0a0f07;
    public static final int tv_time_for_count = 0x7f0a0f08;
    public static final int tv_time_for_count_countdown_time = 0x7f0a0f09;
    public static final int tv_time_for_time = 0x7f0a0f0a;
    public static final int tv_time_for_time_2 = 0x7f0a0f0b;
    public static final int tv_time_txt = 0x7f0a0f0c;
    public static final int tv_time_unit = 0x7f0a0f0d;
    public static final int tv_times_sum = 0x7f0a0f0e;
    public static final int tv_timestamp = 0x7f0a0f0f;
    public static final int tv_tip = 0x7f0a0f10;
    public static final int tv_tip1 = 0x7f0a0f11;
    public static final int tv_tip2 = 0x7f0a0f12;
    public static final int tv_tip_begin = 0x7f0a0f13;
    public static final int tv_tip_countdown = 0x7f0a0f14;
    public static final int tv_tip_drop_phone = 0x7f0a0f15;
    public static final int tv_tip_end = 0x7f0a0f16;
    public static final int tv_tip_network = 0x7f0a0f17;
    public static final int tv_tips = 0x7f0a0f18;
    public static final int tv_tips1 = 0x7f0a0f19;
    public static final int tv_tips2 = 0x7f0a0f1a;
    public static final int tv_tips3 = 0x7f0a0f1b;
    public static final int tv_tips_consume_sum = 0x7f0a0f1c;
    public static final int tv_tips_sum_train_day = 0x7f0a0f1d;
    public static final int tv_tips_sum_train_time = 0x7f0a0f1e;
    public static final int tv_tips_time = 0x7f0a0f1f;
    public static final int tv_tips_times_sum = 0x7f0a0f20;
    /**
     * Blank. It gets 2131365665 (0x7f0a0f21) in the static block, right after tv_tips_times_sum
     * (0xf20) and before tv_title1 (0xf22). "tv_title" is a prefix of "tv_title1".
     */
    public static final int tv_title;
    public static final int tv_title1 = 0x7f0a0f22;
    public static final int tv_title2 = 0x7f0a0f23;
    public static final int tv_title3 = 0x7f0a0f24;
    public static final int tv_title4 = 0x7f0a0f25;
    public static final int tv_title_course_name = 0x7f0a0f26;
    public static final int tv_title_des = 0x7f0a0f27;
    public static final int tv_title_name = 0x7f0a0f28;
    public static final int tv_title_one = 0x7f0a0f29;
    public static final int tv_title_three = 0x7f0a0f2a;
    public static final int tv_title_tip = 0x7f0a0f2b;
    public static final int tv_title_together_tips = 0x7f0a0f2c;
    public static final int tv_title_two = 0x7f0a0f2d;
    public static final int tv_title_weight_scale = 0x7f0a0f2e;
    public static final int tv_to_begin = 0x7f0a0f2f;
    public static final int tv_tools_prepare_tag = 0x7f0a0f30;
    public static final int tv_top_content = 0x7f0a0f31;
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
    public static final int tv_topic_content = 0x7f0a0f3f;
    public static final int tv_total_challenge = 0x7f0a0f40;
    public static final int tv_total_count = 0x7f0a0f41;
    public static final int tv_total_days = 0x7f0a0f42;
    public static final int tv_total_medal = 0x7f0a0f43;
    /**
     * Blank. It gets 2131365700 (0x7f0a0f44) in the static block, between tv_total_medal (0xf43)
     * and tv_train_advices (0xf45).
     */
    public static final int tv_total_replay_count;
    public static final int tv_train_advices = 0x7f0a0f45;
    public static final int tv_train_count = 0x7f0a0f46;
    public static final int tv_train_time = 0x7f0a0f47;
    public static final int tv_train_voice_notice_name = 0x7f0a0f48;
    public static final int tv_training_count = 0x7f0a0f49;
    public static final int tv_transcendental = 0x7f0a0f4a;
    public static final int tv_un_support = 0x7f0a0f4b;
    public static final int tv_unit = 0x7f0a0f4c;
    public static final int tv_unit_day = 0x7f0a0f4d;
    public static final int tv_unread_msg_count = 0x7f0a0f4e;
    /**
     * Blank. It gets 2131365711 (0x7f0a0f4f) in the static block, between tv_unread_msg_count
     * (0xf4e) and tv_up_right_info (0xf50).
     */
    public static final int tv_up_number;
    public static final int tv_up_right_info = 0x7f0a0f50;
    public static final int tv_update_content = 0x7f0a0f51;
    public static final int tv_update_des = 0x7f0a0f52;
    public static final int tv_update_desc = 0x7f0a0f53;
    public static final int tv_update_fail_title = 0x7f0a0f54;
    public static final int tv_update_tips = 0x7f0a0f55;
    public static final int tv_update_version = 0x7f0a0f56;
    public static final int tv_upgrade_error_code = 0x7f0a0f57;
    public static final int tv_upgrade_fail_desc = 0x7f0a0f58;
    public static final int tv_upgrade_service_num = 0x7f0a0f59;
    public static final int tv_upgrading = 0x7f0a0f5a;
    public static final int tv_upvote = 0x7f0a0f5b;
    public static final int tv_user_height_value = 0x7f0a0f5c;
    /**
     * Blank. It gets 2131365725 (0x7f0a0f5d) in the static block, between tv_user_height_value
     * (0xf5c) and tv_user_name (0xf5e).
     */
    public static final int tv_user_icon;
    public static final int tv_user_name = 0x7f0a0f5e;
    public static final int tv_user_name_small = 0x7f0a0f5f;
    public static final int tv_user_nickname = 0x7f0a0f60;
    public static final int tv_user_ready = 0x7f0a0f61;
    public static final int tv_user_size = 0x7f0a0f62;
    public static final int tv_user_state = 0x7f0a0f63;
    public static final int tv_user_weight_value = 0x7f0a0f64;
    /**
     * Blank, like tv_username_train_room after it. Their values, 2131365733 (0xf65) and 2131365734
     * (0xf66), follow every tv_user_ name, because '_' (95) sorts below 'n' (110).
     */
    public static final int tv_username;
    public static final int tv_username_train_room;
    public static final int tv_users_des = 0x7f0a0f67;
    public static final int tv_users_status = 0x7f0a0f68;
    public static final int tv_value = 0x7f0a0f69;
    public static final int tv_value_speed = 0x7f0a0f6a;
    public static final int tv_version = 0x7f0a0f6b;
    public static final int tv_version_update = 0x7f0a0f6c;
    public static final int tv_video_ping = 0x7f0a0f6d;
    public static final int tv_video_quality_toast = 0x7f0a0f6e;
    public static final int tv_video_tip = 0x7f0a0f6f;
    public static final int tv_vip_overdue = 0x7f0a0f70;
    public static final int tv_virgo_brightness = 0x7f0a0f71;
    public static final int tv_virgo_version = 0x7f0a0f72;
    public static final int tv_virgo_version_desc = 0x7f0a0f73;
    public static final int tv_virgo_volume = 0x7f0a0f74;
    public static final int tv_virgo_volume_num = 0x7f0a0f75;
    public static final int tv_vitality_line = 0x7f0a0f76;
    public static final int tv_volume_name = 0x7f0a0f77;
    public static final int tv_waiting_start = 0x7f0a0f78;
    public static final int tv_way1 = 0x7f0a0f79;
    public static final int tv_way2 = 0x7f0a0f7a;
    public static final int tv_week = 0x7f0a0f7b;
    public static final int tv_week_tip = 0x7f0a0f7c;
    public static final int tv_weight = 0x7f0a0f7d;
    public static final int tv_weight_scales_name = 0x7f0a0f7e;
    public static final int tv_welcome = 0x7f0a0f7f;
    public static final int tv_welcome_tips = 0x7f0a0f80;
    public static final int tv_welcome_title = 0x7f0a0f81;
    public static final int tv_welcome_title_ghost = 0x7f0a0f82;
    public static final int tv_whitelist_tip = 0x7f0a0f83;
    public static final int tv_wifi_frequency = 0x7f0a0f84;
    public static final int tv_wifi_info = 0x7f0a0f85;
    public static final int tv_wifi_name = 0x7f0a0f86;
    public static final int tv_wifi_signal_level = 0x7f0a0f87;
    public static final int tv_wifi_speed = 0x7f0a0f88;
    public static final int tv_wireless_des = 0x7f0a0f89;
    public static final int tv_wireless_tips = 0x7f0a0f8a;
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
    public static final int tv_workout_info = 0x7f0a0f97;
    public static final int tv_yes = 0x7f0a0f98;
    public static final int tv_you_want = 0x7f0a0f99;
    public static final int tvlLabels = 0x7f0a0f9a;
    public static final int un_freeze_layout = 0x7f0a0f9b;
    public static final int un_freeze_layout_confirm = 0x7f0a0f9c;
    public static final int un_freeze_member = 0x7f0a0f9d;
    public static final int un_freeze_member_icon = 0x7f0a0f9e;
    public static final int un_freeze_member_tip = 0x7f0a0f9f;
    public static final int un_subscribe_txt = 0x7f0a0fa0;
    public static final int unbind_account = 0x7f0a0fa1;
    public static final int unchecked = 0x7f0a0fa2;
    public static final int uniform = 0x7f0a0fa3;
    public static final int unlabeled = 0x7f0a0fa4;
    public static final int up = 0x7f0a0fa5;
    public static final int up_arrow = 0x7f0a0fa6;
    public static final int up_down = 0x7f0a0fa7;
    public static final int update_virgo_layout = 0x7f0a0fa8;
    public static final int useLogo = 0x7f0a0fa9;
    public static final int use_photo_pic_txt = 0x7f0a0faa;
    public static final int userIcon = 0x7f0a0fab;
    public static final int userIconGradient = 0x7f0a0fac;
    public static final int user_agreement = 0x7f0a0fad;
    public static final int user_icon = 0x7f0a0fae;
    public static final int user_layout = 0x7f0a0faf;
    /**
     * Blank. The static block sets 2131365808 (0x7f0a0fb0), between user_layout (0xfaf) and
     * user_name_list (0xfb1).
     */
    public static final int user_name;
    public static final int user_name_list = 0x7f0a0fb1;
    public static final int vColor = 0x7f0a0fb2;
    public static final int vLine = 0x7f0a0fb3;
    public static final int vOnBoardingComplete = 0x7f0a0fb4;
    public static final int vPause = 0x7f0a0fb5;
    public static final int vStatusBar = 0x7f0a0fb6;
    public static final int vTipTime = 0x7f0a0fb7;
    /**
     * v_1 to v_4 (0x7f0a0fb8 to 0xfbb) come after the vX camel-case names such as vTipTime
     * (0xfb7), because uppercase letters sort below '_'.
     */
    public static final int v_1 = 0x7f0a0fb8;
    public static final int v_2 = 0x7f0a0fb9;
    public static final int v_3 = 0x7f0a0fba;
    public static final int v_4 = 0x7f0a0fbb;
    public static final int v_again_pk = 0x7f0a0fbc;
    public static final int v_announce = 0x7f0a0fbd;
    public static final int v_arrow = 0x7f0a0fbe;
    public static final int v_arrow_right = 0x7f0a0fbf;
    public static final int v_async_pk_pre = 0x7f0a0fc0;
    public static final int v_background = 0x7f0a0fc1;
    public static final int v_barrage = 0x7f0a0fc2;
    public static final int v_bg = 0x7f0a0fc3;
    public static final int v_bg_black = 0x7f0a0fc4;
    public static final int v_body_barrage = 0x7f0a0fc5;
    public static final int v_body_part_view = 0x7f0a0fc6;
    public static final int v_border = 0x7f0a0fc7;
    public static final int v_bottom = 0x7f0a0fc8;
    public static final int v_bottom_left = 0x7f0a0fc9;
    public static final int v_bottom_line = 0x7f0a0fca;
    public static final int v_bottom_middle = 0x7f0a0fcb;
    public static final int v_bottom_right = 0x7f0a0fcc;
    public static final int v_brightness_line = 0x7f0a0fcd;
    public static final int v_bronze_medal = 0x7f0a0fce;
    public static final int v_bronze_medal_animation = 0x7f0a0fcf;
    public static final int v_calories = 0x7f0a0fd0;
    public static final int v_camera = 0x7f0a0fd1;
    public static final int v_close = 0x7f0a0fd2;
    /**
     * Blank. It is set to 2131365843 (0x7f0a0fd3) in the static block, between v_close (0xfd2) and
     * v_combination_1 (0xfd4).
     */
    public static final int v_coach;
    public static final int v_combination_1 = 0x7f0a0fd4;
    public static final int v_combination_2 = 0x7f0a0fd5;
    public static final int v_comment = 0x7f0a0fd6;
    public static final int v_control = 0x7f0a0fd7;
    public static final int v_count_down_time = 0x7f0a0fd8;
    public static final int v_course_offline = 0x7f0a0fd9;
    public static final int v_course_preview = 0x7f0a0fda;
    public static final int v_course_top = 0x7f0a0fdb;
    public static final int v_course_training_info = 0x7f0a0fdc;
    /**
     * Blank. It is set to 2131365853 (0x7f0a0fdd) in the static block, between
     * v_course_training_info (0xfdc) and v_delete (0xfde).
     */
    public static final int v_crown;
    public static final int v_delete = 0x7f0a0fde;
    public static final int v_device = 0x7f0a0fdf;
    public static final int v_difficult = 0x7f0a0fe0;
    public static final int v_dim = 0x7f0a0fe1;
    public static final int v_divide_line = 0x7f0a0fe2;
    public static final int v_empty = 0x7f0a0fe3;
    public static final int v_equip_view = 0x7f0a0fe4;
    public static final int v_error_retry = 0x7f0a0fe5;
    /**
     * v_expand is 0x7f0a0fe6, or 2131365862 in decimal. The decimal-written v_fat_bg, 2131365863,
     * continues directly from it.
     */
    public static final int v_expand = 0x7f0a0fe6;

  /**
   * Nothing in the class calls this constructor, and being private it cannot be called from
   * outside. Together with the final class modifier, this leaves R$id usable only through its
   * static fields.
   */
  private R$id() {
  }

  /**
   * Starts a group of blank declarations that take no value here. Each one is assigned exactly
   * once in the static block. ani_time receives 2131361906 there, filling the gap between
   * ani_matching and animateToEnd. A field declaration's position in the class body does not
   * affect when the static block assigns it.
   */
  public static final int ani_time;
  public static final int benefit_new_tag;
  public static final int bottom_view;
  public static final int bottom_view_loaded;
  /**
   * btn_delete and btn_delete_loaded, the next field, get 2131362046 and 2131362047. These are the
   * two values skipped between btn_create_plan and btn_design_demo in the literal run.
   */
  public static final int btn_delete;
  public static final int btn_delete_loaded;
  public static final int btn_join;
  public static final int btn_leave;
  public static final int btn_msg_room_start;
  public static final int btn_operator;
  public static final int btn_publish;
  public static final int btn_publish_default_broadcast;
  public static final int btn_subscribe;
  /**
   * cancel gets 2131362191, offset 399. cancel_action, a literal, holds 2131362192 because
   * "cancel" is its prefix.
   */
  public static final int cancel;
  public static final int cl_item;
  public static final int cl_tip;
  public static final int coach_img;
  public static final int coach_img_loaded;
  public static final int confirm;
  /**
   * content gets 2131362364, offset 572, and content_detail, two fields later, gets 2131362367.
   * The two numbers between them are not assigned anywhere in this class.
   */
  public static final int content;
  public static final int content_detail;
  public static final int course_finish_tag_view;
  public static final int course_finish_tag_view_loaded;
  public static final int course_finish_time;
  public static final int course_finish_time_loaded;
  public static final int course_layout_bg;
  public static final int course_line1;
  public static final int course_line2;
  public static final int course_name;
  public static final int course_summary_header_bg;
  public static final int course_time;
  public static final int delete_select;
  public static final int delete_select_bg;
  public static final int delete_select_bg_loaded;
  public static final int delete_select_loaded;
  public static final int dialog_common_pic;
  public static final int divider;
  public static final int divider_wider;
  public static final int down_loading_count;
  public static final int down_loading_progress;
  public static final int down_loading_txt;
  public static final int dynamic_img;
  public static final int evaluation_view;
  public static final int flNum;
  public static final int fl_container;
  public static final int fl_rank;
  /**
   * group gets 2131362789, and group_family gets 2131362792. Like every field in this group,
   * neither is a constant variable, so each read goes through R$id at run time rather than being
   * folded into the caller's code.
   */
  public static final int group;
  public static final int group_family;
  public static final int ic_user;
  public static final int item_pose;
  public static final int item_selected_pose;
  public static final int item_selected_pose_bg;
  public static final int iv_bottom;
  public static final int iv_club_icon;
  public static final int iv_content;
  public static final int iv_down;
  public static final int iv_img;
  public static final int iv_overLab;
  public static final int iv_overlap_view;
  public static final int iv_send_barrage_psb;
  public static final int iv_status;
  public static final int iv_user_icon;
  public static final int like_anim;
  public static final int line_chart;
  public static final int llBarrageSync;
  public static final int ll_like;
  public static final int ll_progress;
  public static final int ll_reply;
  /**
   * tv_content gets 2131364994, offset 3202. It sorts after tv_completed (2131364979) because
   * "tv_comp" is below "tv_cont", since 'm' (109) is below 'n' (110).
   */
  public static final int tv_content;
  public static final int tv_course_name;
  public static final int tv_course_name_loaded;
  public static final int tv_current_link;
  public static final int tv_des;
  public static final int tv_desc;
  public static final int tv_desc_loaded;
  public static final int tv_exp;
  public static final int tv_finish_days;
  public static final int tv_grade_instructions;
  public static final int tv_into_ranking;
  public static final int tv_level;
  public static final int tv_level_loaded;
  public static final int tv_line1;
  public static final int tv_line2;
  public static final int tv_line3;
  public static final int tv_line4;
  public static final int tv_more;
  /**
   * tv_perfect_evaluation gets 2131365401. That is 20 below tv_plan_desc (0x7f0a0e2d, 2131365421),
   * consistent with "tv_pe" sorting below "tv_pl".
   */
  public static final int tv_perfect_evaluation;
  /**
   * v_fat_bg returns to decimal literals at 2131365863, one above v_expand's 0x7f0a0fe6.
   */
  public static final int v_fat_bg = 2131365863;
  public static final int v_fg = 2131365864;
  public static final int v_focus = 2131365865;
  public static final int v_footer = 2131365866;
  public static final int v_foreground = 2131365867;
  public static final int v_golden_medal = 2131365868;
  public static final int v_golden_medal_animation = 2131365869;
  public static final int v_guide_line = 2131365870;
  public static final int v_head = 2131365871;
  public static final int v_heart = 2131365872;
  public static final int v_heart_bg = 2131365873;
  public static final int v_heart_rate_gradient = 2131365874;
  public static final int v_heart_rate_seek = 2131365875;
  public static final int v_home = 2131365876;
  public static final int v_img = 2131365877;
  public static final int v_indicator = 2131365878;
  public static final int v_indicator_container = 2131365879;
  public static final int v_info = 2131365880;
  public static final int v_information = 2131365881;
  public static final int v_intensity = 2131365882;
  public static final int v_layer = 2131365883;
  public static final int v_layout_title_line = 2131365884;
  public static final int v_left = 2131365885;
  public static final int v_left_area_mask = 2131365886;
  public static final int v_left_coach_mask = 2131365887;
  public static final int v_like = 2131365888;
  public static final int v_like_one = 2131365889;
  public static final int v_like_three = 2131365890;
  public static final int v_like_two = 2131365891;
  public static final int v_line = 2131365892;
  public static final int v_line0 = 2131365893;
  /**
   * Blank, between the literal v_line0 (2131365893) and v_line2 (2131365895). The static block
   * supplies the 2131365894 between them.
   */
  public static final int v_line1;
  public static final int v_line2 = 2131365895;
  public static final int v_line3 = 2131365896;
  public static final int v_line_bottom = 2131365897;
  public static final int v_line_one = 2131365898;
  public static final int v_line_top = 2131365899;
  public static final int v_line_two = 2131365900;
  public static final int v_live_ing = 2131365901;
  public static final int v_live_left_line = 2131365902;
  public static final int v_live_right_line = 2131365903;
  public static final int v_live_status = 2131365904;
  public static final int v_live_users = 2131365905;
  public static final int v_lottie = 2131365906;
  public static final int v_lottie_mask_left = 2131365907;
  public static final int v_lottie_mask_right = 2131365908;
  public static final int v_medal_icon = 2131365909;
  public static final int v_middle = 2131365910;
  public static final int v_more = 2131365911;
  public static final int v_network_check = 2131365912;
  public static final int v_new_line_layout = 2131365913;
  public static final int v_not_focus = 2131365914;
  public static final int v_office = 2131365915;
  public static final int v_one = 2131365916;
  public static final int v_oval = 2131365917;
  public static final int v_pager = 2131365918;
  public static final int v_permissions_flag = 2131365919;
  public static final int v_personal_best_score = 2131365920;
  public static final int v_picture = 2131365921;
  public static final int v_place_holder = 2131365922;
  public static final int v_placeholder_small_forecast = 2131365923;
  public static final int v_plan_info = 2131365924;
  public static final int v_player_mask = 2131365925;
  public static final int v_prepare = 2131365926;
  public static final int v_progress = 2131365927;
  public static final int v_progress_wave_view_mask = 2131365928;
  public static final int v_progressed_bar = 2131365929;
  public static final int v_quality_line = 2131365930;
  public static final int v_quality_red = 2131365931;
  public static final int v_question_answer = 2131365932;
  /**
   * v_rank_viewHolder (2131365933) and v_rank_view_holder (2131365934) are separate fields with
   * separate values. At the character after "view", 'H' (72) sorts below '_' (95).
   */
  public static final int v_rank_viewHolder = 2131365933;
  public static final int v_rank_view_holder = 2131365934;
  public static final int v_reserve = 2131365935;
  public static final int v_right = 2131365936;
  public static final int v_right_area_mask = 2131365937;
  public static final int v_right_coach_mask = 2131365938;
  public static final int v_room_halo = 2131365939;
  public static final int v_room_logo = 2131365940;
  public static final int v_score_wrapper = 2131365941;
  public static final int v_segment1 = 2131365942;
  public static final int v_segment2 = 2131365943;
  public static final int v_silver_medal = 2131365944;
  public static final int v_silver_medal_animation = 2131365945;
  public static final int v_simple = 2131365946;
  public static final int v_skeleton = 2131365947;
  public static final int v_splash_container = 2131365948;
  public static final int v_started = 2131365949;
  public static final int v_sub_section_change_effect = 2131365950;
  public static final int v_suitable = 2131365951;
  public static final int v_take_camera = 2131365952;
  public static final int v_test = 2131365953;
  public static final int v_test_2 = 2131365954;
  public static final int v_test_3 = 2131365955;
  public static final int v_test_4 = 2131365956;
  public static final int v_three = 2131365957;
  public static final int v_time_calories = 2131365958;
  public static final int v_time_for_time_2_bg_green = 2131365959;
  public static final int v_time_for_time_2_bg_grey = 2131365960;
  public static final int v_tip_time = 2131365961;
  public static final int v_tip_txt = 2131365962;
  public static final int v_top = 2131365963;
  public static final int v_top_bg = 2131365964;
  public static final int v_top_left = 2131365965;
  public static final int v_top_line = 2131365966;
  public static final int v_train_info = 2131365967;
  public static final int v_training_remote_touch = 2131365968;
  public static final int v_two = 2131365969;
  public static final int v_un_progressed_bar = 2131365970;
  public static final int v_users = 2131365971;
  public static final int v_video_loading = 2131365972;
  public static final int v_video_mask = 2131365973;
  public static final int v_voice_helper = 2131365974;
  public static final int v_vs = 2131365975;
  public static final int vc_verification_code = 2131365976;
  public static final int vertical = 2131365977;
  public static final int vertical_only = 2131365978;
  public static final int video_decoder_gl_surface_view = 2131365979;
  public static final int video_loading_view = 2131365980;
  public static final int video_view = 2131365981;
  public static final int view = 2131365982;
  public static final int viewEncouragement = 2131365983;
  public static final int viewTrainingBottomController = 2131365984;
  public static final int viewTrainingSmallForecastController = 2131365985;
  /**
   * view_1 is 2131365986, and view_10, view_11 and view_12 follow before view_2 arrives at
   * 2131365990. Their suffixes compare as text.
   */
  public static final int view_1 = 2131365986;
  public static final int view_10 = 2131365987;
  public static final int view_11 = 2131365988;
  public static final int view_12 = 2131365989;
  public static final int view_2 = 2131365990;
  public static final int view_3 = 2131365991;
  public static final int view_4 = 2131365992;
  public static final int view_5 = 2131365993;
  public static final int view_6 = 2131365994;
  public static final int view_7 = 2131365995;
  public static final int view_8 = 2131365996;
  public static final int view_9 = 2131365997;
  public static final int view_accompany = 2131365998;
  public static final int view_ai_gesture = 2131365999;
  public static final int view_all_plan = 2131366000;
  public static final int view_avatar_progressbar = 2131366001;
  public static final int view_barrage = 2131366002;
  public static final int view_bg = 2131366003;
  public static final int view_body = 2131366004;
  public static final int view_bottom_gap = 2131366005;
  public static final int view_bottom_line = 2131366006;
  public static final int view_challenge_preview = 2131366007;
  public static final int view_combine_bg = 2131366008;
  public static final int view_connect_error = 2131366009;
  public static final int view_container = 2131366010;
  public static final int view_cue = 2131366011;
  /**
   * Blank. The static block gives it 2131366012, between view_cue (2131366011) and view_divider
   * (2131366013). "view_divide" is a prefix of "view_divider".
   */
  public static final int view_divide;
  public static final int view_divider = 2131366013;
  public static final int view_error_retry = 2131366014;
  public static final int view_flipper = 2131366015;
  public static final int view_forecast_intensity = 2131366016;
  public static final int view_gap = 2131366017;
  public static final int view_holder = 2131366018;
  public static final int view_intensity = 2131366019;
  public static final int view_lifecycle_owner = 2131366020;
  public static final int view_like = 2131366021;
  public static final int view_line = 2131366022;
  public static final int view_line_v = 2131366023;
  public static final int view_logo = 2131366024;
  public static final int view_net_detect = 2131366025;
  public static final int view_offset_helper = 2131366026;
  /**
   * view_page2, view_pager and view_pager2 are three separate values (2131366027 to 2131366029).
   * '2' (50) sorts below 'r' (114), and "view_pager" is a prefix of "view_pager2".
   */
  public static final int view_page2 = 2131366027;
  public static final int view_pager = 2131366028;
  public static final int view_pager2 = 2131366029;
  public static final int view_pager_permission = 2131366030;
  public static final int view_placeholder = 2131366031;
  public static final int view_red_circle = 2131366032;
  public static final int view_retry = 2131366033;
  public static final int view_selected = 2131366034;
  /**
   * Blank. It is set to 2131366035 in the static block, between view_selected (2131366034) and
   * view_toast_black_icon (2131366036).
   */
  public static final int view_stub;
  public static final int view_toast_black_icon = 2131366036;
  public static final int view_toast_white_icon = 2131366037;
  public static final int view_top_line = 2131366038;
  public static final int view_transition = 2131366039;
  public static final int view_tree_lifecycle_owner = 2131366040;
  public static final int view_tree_on_back_pressed_dispatcher_owner = 2131366041;
  public static final int view_tree_saved_state_registry_owner = 2131366042;
  public static final int view_tree_view_model_store_owner = 2131366043;
  public static final int view_view_model_store_owner = 2131366044;
  public static final int view_wn_dialog_btn_divide = 2131366045;
  public static final int view_wn_dialog_count_down_divide = 2131366046;
  public static final int viewfinder_view = 2131366047;
  public static final int viewpager = 2131366048;
  public static final int virgo_tip_content = 2131366049;
  public static final int visible = 2131366050;
  public static final int visible_removing_fragment_view_tag = 2131366051;
  public static final int voice_control_icon = 2131366052;
  public static final int voice_control_tip = 2131366053;
  public static final int voice_control_tip_txt = 2131366054;
  public static final int voice_controller_switch = 2131366055;
  public static final int voice_notice_layout = 2131366056;
  public static final int volume_open_tip = 2131366057;
  public static final int volume_set_img = 2131366058;
  public static final int vote_count = 2131366059;
  public static final int vpDesign = 2131366060;
  public static final int vpRecommendReasons = 2131366061;
  public static final int vp_container = 2131366062;
  /**
   * Blank. It is set to 2131366063 in the static block, between vp_container (2131366062) and
   * vsPkTips (2131366064).
   */
  public static final int vp_summary_tab_view;
  public static final int vsPkTips = 2131366064;
  public static final int vs_bottom_container = 2131366065;
  public static final int vs_choose_account = 2131366066;
  public static final int vs_completed = 2131366067;
  public static final int vs_content_container = 2131366068;
  public static final int vs_dynamic_card = 2131366069;
  public static final int vs_edit = 2131366070;
  public static final int vs_empty = 2131366071;
  public static final int vs_fat = 2131366072;
  public static final int vs_float_view = 2131366073;
  public static final int vs_member_overdue = 2131366074;
  public static final int vs_normal = 2131366075;
  public static final int vs_players = 2131366076;
  public static final int vs_playground = 2131366077;
  public static final int vs_prospectus = 2131366078;
  public static final int vs_screen_record = 2131366079;
  public static final int vs_system_error = 2131366080;
  public static final int vs_time = 2131366081;
  public static final int vs_user = 2131366082;
  public static final int vs_zero_buy = 2131366083;
  public static final int vv_divider = 2131366084;
  public static final int warning_tips_child_account = 2131366085;
  public static final int weak_toast_txt = 2131366086;
  public static final int webView = 2131366087;
  public static final int web_content = 2131366088;
  public static final int web_loading_layout = 2131366089;
  public static final int web_view = 2131366090;
  public static final int weeklyClockView = 2131366091;
  public static final int weeklyClockViewMini = 2131366092;
  public static final int welcome_layout = 2131366093;
  public static final int west = 2131366094;
  public static final int when_playing = 2131366095;
  public static final int whiteBack = 2131366096;
  public static final int width = 2131366097;
  public static final int wifi_detail = 2131366098;
  public static final int wifi_name = 2131366099;
  public static final int withText = 2131366100;
  public static final int with_icon = 2131366101;
  public static final int withinBounds = 2131366102;
  public static final int wpv_view_left = 2131366103;
  public static final int wpv_view_right = 2131366104;
  public static final int wrap = 2131366105;
  public static final int wrap_content = 2131366106;
  public static final int wrap_content_constrained = 2131366107;
  public static final int wvPopwin = 2131366108;
  /**
   * x is 2131366109. It is a prefix of x5_web_view, x_left and x_right; the digit '5' sorts below
   * '_', so x5_web_view comes before those two.
   */
  public static final int x = 2131366109;
  public static final int x5_web_view = 2131366110;
  public static final int x_left = 2131366111;
  public static final int x_right = 2131366112;
  public static final int xpopup_divider = 2131366113;
  public static final int xpopup_divider1 = 2131366114;
  public static final int xpopup_divider2 = 2131366115;
  public static final int xxx_view = 2131366116;
  public static final int y = 2131366117;
  public static final int year = 2131366118;
  public static final int yogaStepView = 2131366119;
  /**
   * zoom is the largest value in the class, 2131366120, which is offset 4328, or 0x7f0a10e8. It
   * sits 16117527 below Integer.MAX_VALUE (2147483647), so every value here fits in a positive
   * int.
   */
  public static final int zoom = 2131366120;

  static {
    // The static block runs once, when the JVM initializes R$id. Reading any blank field triggers
    // that initialization. Reading a literal constant from another class does not, because javac
    // copies the constant into the reading class.
    ani_time = 2131361906;
    benefit_new_tag = 2131361959;
    bottom_view = 2131361988;
    bottom_view_loaded = 2131361989;
    btn_delete = 2131362046;
    btn_delete_loaded = 2131362047;
    btn_join = 2131362074;
    btn_leave = 2131362076;
    btn_msg_room_start = 2131362085;
    btn_operator = 2131362095;
    btn_publish = 2131362108;
    btn_publish_default_broadcast = 2131362109;
    btn_subscribe = 2131362141;
    cancel = 2131362191;
    // cl_item gets 2131362277 (offset 485) and cl_tip gets 2131362311 (offset 519). Both lie after
    // cl_complete_seg2 (2131362249), the highest cl_ literal.
    cl_item = 2131362277;
    cl_tip = 2131362311;
    coach_img = 2131362327;
    coach_img_loaded = 2131362328;
    confirm = 2131362351;
    content = 2131362364;
    content_detail = 2131362367;
    course_finish_tag_view = 2131362397;
    course_finish_tag_view_loaded = 2131362398;
    course_finish_time = 2131362399;
    course_finish_time_loaded = 2131362400;
    course_layout_bg = 2131362401;
    course_line1 = 2131362402;
    course_line2 = 2131362403;
    course_name = 2131362414;
    course_summary_header_bg = 2131362427;
    course_time = 2131362430;
    delete_select = 2131362460;
    delete_select_bg = 2131362461;
    delete_select_bg_loaded = 2131362462;
    delete_select_loaded = 2131362463;
    dialog_common_pic = 2131362476;
    divider = 2131362490;
    divider_wider = 2131362496;
    down_loading_count = 2131362500;
    down_loading_progress = 2131362501;
    down_loading_txt = 2131362503;
    dynamic_img = 2131362523;
    evaluation_view = 2131362578;
    flNum = 2131362662;
    fl_container = 2131362679;
    fl_rank = 2131362707;
    group = 2131362789;
    group_family = 2131362792;
    ic_user = 2131362873;
    item_pose = 2131363001;
    item_selected_pose = 2131363003;
    item_selected_pose_bg = 2131363004;
    iv_bottom = 2131363065;
    iv_club_icon = 2131363081;
    iv_content = 2131363099;
    iv_down = 2131363112;
    iv_img = 2131363159;
    iv_overLab = 2131363196;
    iv_overlap_view = 2131363198;
    iv_send_barrage_psb = 2131363235;
    iv_status = 2131363251;
    iv_user_icon = 2131363278;
    like_anim = 2131363427;
    line_chart = 2131363435;
    llBarrageSync = 2131363453;
    ll_like = 2131363556;
    ll_progress = 2131363593;
    ll_reply = 2131363601;
    // ll_username is declared far above, among the ll_ literals, not in the blank group after the
    // constructor. The static block may assign any blank static final of the class, wherever it is
    // declared.
    ll_username = 2131363642;
    lottie_anim = 2131363684;
    lottie_intensity_view = 2131363746;
    lottie_like = 2131363752;
    // msg_content gets 2131363960 and multi_graph_recycler_view gets 2131363988. Both are declared
    // in the decimal run near lv_ and mtrl_, not in the blank group after the constructor.
    msg_content = 2131363960;
    multi_graph_recycler_view = 2131363988;
    // radio_button is assigned in decimal although its neighbours at its declaration are written
    // in hexadecimal. Either notation yields the same int; 2131364218 equals 0x7f0a097a.
    radio_button = 2131364218;
    record_date_txt = 2131364238;
    record_graph_view = 2131364240;
    rl_content = 2131364289;
    rs_comment_list = 2131364348;
    rv_barrage = 2131364357;
    rv_friend_list = 2131364367;
    rv_rob_mirror = 2131364381;
    rv_view = 2131364390;
    scroll_content = 2131364421;
    select_cancel_confirm = 2131364468;
    send_time = 2131364479;
    single_confirm = 2131364508;
    sub_group = 2131364592;
    summary_indicator = 2131364600;
    swipe_layout_card = 2131364606;
    swipe_layout_card_loaded = 2131364607;
    system_notify_btn = 2131364625;
    thumb_up_layout = 2131364700;
    // title gets 2131364709. It is one of the blank fields declared in the @IdRes run, assigned
    // here like the unannotated ones.
    title = 2131364709;
    tvReconnect = 2131364818;
    tvSyncBarrage = 2131364830;
    tv_arrow = 2131364878;
    tv_check_rank = 2131364945;
    tv_coach_name = 2131364952;
    tv_coach_name_loaded = 2131364953;
    tv_comment = 2131364958;
    tv_content = 2131364994;
    tv_course_name = 2131365034;
    tv_course_name_loaded = 2131365035;
    tv_current_link = 2131365047;
    tv_des = 2131365066;
    tv_desc = 2131365068;
    tv_desc_loaded = 2131365069;
    tv_exp = 2131365110;
    tv_finish_days = 2131365122;
    tv_grade_instructions = 2131365154;
    tv_into_ranking = 2131365212;
    tv_level = 2131365235;
    tv_level_loaded = 2131365240;
    tv_line1 = 2131365250;
    tv_line2 = 2131365251;
    tv_line3 = 2131365252;
    tv_line4 = 2131365253;
    tv_more = 2131365323;
    // tv_perfect_evaluation is the last of the blank group after the constructor. The assignments
    // from here on target blanks declared in the hexadecimal tv_ and v_ runs. The list keeps
    // rising, to 2131365446 next.
    tv_perfect_evaluation = 2131365401;
    tv_progress = 2131365446;
    tv_rank = 2131365461;
    tv_result_tip = 2131365499;
    tv_results = 2131365500;
    tv_right_text = 2131365510;
    tv_sign_up = 2131365560;
    tv_sum_link = 2131365601;
    tv_title = 2131365665;
    tv_total_replay_count = 2131365700;
    tv_up_number = 2131365711;
    tv_user_icon = 2131365725;
    tv_username = 2131365733;
    tv_username_train_room = 2131365734;
    user_name = 2131365808;
    v_coach = 2131365843;
    v_crown = 2131365853;
    v_line1 = 2131365894;
    view_divide = 2131366012;
    view_stub = 2131366035;
    // The last assignment, vp_summary_tab_view = 2131366063. No assignment reads another field, so
    // their order in the block does not change any result.
    vp_summary_tab_view = 2131366063;
  }
}
