package com.sysato.taurus;

/**
 * Holds the int identifiers for views. Every field is static and final, so each value is fixed
 * once the class is initialised and no instance state exists. The values are distinct and rise in
 * declaration order, from 2131361906 (ani_time) to 2131366120 (zoom).
 */
public final class R$id {
  /**
   * The private constructor keeps the class from being instantiated, so the fields are reached
   * only through the class name.
   */
  private R$id() {
  }

  /**
   * The fields from here to v_crown have no initializer and get their values in the static block
   * below. Because of that they are not constant variables. Classes that read them fetch the value
   * at run time instead of inlining it, and none of them can be a case label in a switch.
   */
  public static final int ani_time;
  public static final int benefit_new_tag;
  public static final int bottom_view;
  /**
   * Most _loaded ids follow their base id by one, as with bottom_view (2131361988) and
   * bottom_view_loaded (2131361989). The gap is not fixed: delete_select (2131362460) and
   * delete_select_loaded (2131362463) are three apart, and tv_level and tv_level_loaded are five
   * apart. One id cannot be computed from the other by adding a constant.
   */
  public static final int bottom_view_loaded;
  public static final int btn_delete;
  public static final int btn_delete_loaded;
  public static final int btn_join;
  public static final int btn_leave;
  public static final int btn_msg_room_start;
  public static final int btn_operator;
  public static final int btn_publish;
  public static final int btn_publish_default_broadcast;
  public static final int btn_subscribe;
  public static final int cancel;
  public static final int cl_item;
  public static final int cl_tip;
  public static final int coach_img;
  public static final int coach_img_loaded;
  public static final int confirm;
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
  public static final int ll_username;
  public static final int lottie_anim;
  public static final int lottie_intensity_view;
  public static final int lottie_like;
  public static final int msg_content;
  public static final int multi_graph_recycler_view;
  public static final int radio_button;
  public static final int record_date_txt;
  public static final int record_graph_view;
  public static final int rl_content;
  public static final int rs_comment_list;
  public static final int rv_barrage;
  public static final int rv_friend_list;
  public static final int rv_rob_mirror;
  public static final int rv_view;
  public static final int scroll_content;
  public static final int select_cancel_confirm;
  public static final int send_time;
  public static final int single_confirm;
  public static final int sub_group;
  public static final int summary_indicator;
  public static final int swipe_layout_card;
  public static final int swipe_layout_card_loaded;
  public static final int system_notify_btn;
  public static final int thumb_up_layout;
  public static final int title;
  public static final int tvReconnect;
  public static final int tvSyncBarrage;
  public static final int tv_arrow;
  public static final int tv_check_rank;
  public static final int tv_coach_name;
  public static final int tv_coach_name_loaded;
  public static final int tv_comment;
  public static final int tv_content;
  public static final int tv_course_name;
  public static final int tv_course_name_loaded;
  public static final int tv_current_link;
  /**
   * tv_des (2131365066) and tv_desc (2131365068) are separate ids, not two spellings of one.
   */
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
  public static final int tv_perfect_evaluation;
  public static final int tv_progress;
  public static final int tv_rank;
  public static final int tv_result_tip;
  public static final int tv_results;
  public static final int tv_right_text;
  public static final int tv_sign_up;
  public static final int tv_sum_link;
  public static final int tv_title;
  public static final int tv_total_replay_count;
  public static final int tv_up_number;
  public static final int tv_user_icon;
  public static final int tv_username;
  public static final int tv_username_train_room;
  public static final int user_name;
  public static final int v_coach;
  public static final int v_crown;
  /**
   * From here on, most fields have a constant initializer, which makes them compile-time
   * constants. The compiler copies the number into every class that refers to them, so changing
   * one of these values has no effect on those classes until they are recompiled. These constants
   * can be used as switch case labels. Together with the four blank finals set in the static
   * block, this run is unbroken, from 2131365863 here to 2131366120 at zoom.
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
   * Unlike its neighbours, v_line1 has no initializer and is set to 2131365894 in the static
   * block. That value fills the gap between v_line0 (2131365893) and v_line2 (2131365895), but
   * v_line1 is still not a compile-time constant and cannot be a case label.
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
   * v_rank_viewHolder (2131365933) and v_rank_view_holder (2131365934) differ only in spelling,
   * yet they are distinct ids and not interchangeable.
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
   * view_divide has no initializer. Its value, 2131366012, is set in the static block and fills
   * the gap between view_cue (2131366011) and view_divider (2131366013). view_divide and
   * view_divider are separate ids.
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
   * view_page2 (2131366027), view_pager (2131366028) and view_pager2 (2131366029) are three
   * distinct ids.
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
   * view_stub has no initializer. It is set to 2131366035 in the static block, between
   * view_selected (2131366034) and view_toast_black_icon (2131366036), so it cannot be a case
   * label.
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
   * vp_summary_tab_view has no initializer. It is set to 2131366063 in the static block, between
   * vp_container (2131366062) and vsPkTips (2131366064), so it cannot be a case label.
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
  /**
   * webView (2131366087), web_view (2131366090) and x5_web_view (2131366110) are distinct ids. A
   * view tagged with one is not matched by the others.
   */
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
   * zoom holds the largest value in the class, 2131366120. That is still below Integer.MAX_VALUE
   * (2147483647), so every id here is a positive int.
   */
  public static final int zoom = 2131366120;

  static {
    // Java requires each field without an initializer to be assigned exactly once in this block.
    // Leaving one out, or assigning one twice, is a compile error. None of the assignments reads
    // another field, so their order does not matter. The block runs once, when the class is first
    // initialised.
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
    ll_username = 2131363642;
    lottie_anim = 2131363684;
    lottie_intensity_view = 2131363746;
    lottie_like = 2131363752;
    msg_content = 2131363960;
    multi_graph_recycler_view = 2131363988;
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
    vp_summary_tab_view = 2131366063;
  }
}
