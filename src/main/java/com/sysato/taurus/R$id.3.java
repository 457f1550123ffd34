package com.sysato.taurus;

/**
 * Resource identifiers for views and other id entries, one static final int per name. Each value
 * follows the Android resource ID layout 0xPPTTEEEE: the top byte is the package (0x7f here), the
 * next byte is the resource type, and the low 16 bits are the entry index. Every value here shares
 * the 0x7f0a prefix, so only the low 16 bits tell two entries apart, and no two shown values are
 * equal. Because these fields are static final with constant initializers, javac copies the
 * numbers into every class that reads them. Code compiled against one set of values keeps those
 * numbers until it is compiled again. Always refer to an entry by its field name, and never store
 * or compare against a literal.
 */
public final class R$id {
    /**
     * Values rise in the sort order of the names. So adding, removing or renaming an id can shift
     * the numbers of every later entry. For example, pb_progress is 0x7f0a08e9 and
     * plan_course_count_bg, 23 entries further down, is 0x7f0a0900 (0x900 - 0x8e9 = 0x17 = 23). A
     * number saved outside the process, such as in a bundle or in preferences, can therefore point
     * at a different view after a rebuild.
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
    public static final int photoViewContainer = 0x7f0a08f4;
    public static final int photo_list_view = 0x7f0a08f5;
    public static final int photo_view = 0x7f0a08f6;
    public static final int picture_group = 0x7f0a08f7;
    public static final int pin = 0x7f0a08f8;
    public static final int placeholderView = 0x7f0a08f9;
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
    public static final int plan_detail_skeleton_1 = 0x7f0a0918;
    /**
     * Names are compared as strings, not as numbers, so plan_detail_skeleton_10 through _12 sort
     * directly after _1 and before _2. Here _1 is 0x7f0a0918, _10 is 0x7f0a0919 and _2 is
     * 0x7f0a091c. Code that loops over these ids by adding an offset to the _1 value would visit
     * 10, 11 and 12 before 2. Look each one up by name instead.
     */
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
     * plan_list_1 to plan_list_4 are adjacent (0x7f0a0938 to 0x7f0a093b) only because no other
     * name sorts between them. Adding a name such as plan_list_10 would fall between _1 and _2 and
     * break any arithmetic that steps from one to the next.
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
    public static final int radio = 0x7f0a0979;
    public static final int radio_button;
    public static final int random_abr = 0x7f0a097b;
    public static final int rank_mine = 0x7f0a097c;
    public static final int rank_summary_View = 0x7f0a097d;
    public static final int rank_switch_left = 0x7f0a097e;
    public static final int rank_switch_right = 0x7f0a097f;
    public static final int rank_switch_users = 0x7f0a0980;
    public static final int rank_view = 0x7f0a0981;
    /**
     * The sort follows character codes, where '_' (0x5F) comes before the lowercase letters. That
     * is why rank_view (0x7f0a0981) sits before rankingListView (0x7f0a0982), even though
     * "ranking" reads as the longer word.
     */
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
    public static final int record_date_txt;
    public static final int record_day_tip_bg = 0x7f0a098f;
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
     * recyclerView, recycler_view and rv_list are separate names with separate values (0x7f0a0999,
     * 0x7f0a099b, 0x7f0a0a11). A lookup must use the exact name the layout declares. A near-match
     * name returns a different id, and searching for it finds no view.
     */
    public static final int recyclerView = 0x7f0a0999;
    public static final int recycler_content = 0x7f0a099a;
    /**
     * recycler_view is a plain name that many layouts can declare at once. Each declaration
     * resolves to this one value. When several inflated layouts share a parent, a lookup by this
     * id from a common ancestor matches whichever view the search reaches first.
     */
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
    /**
     * Uppercase letters have lower character codes than '_', so rlEndLayout and rlRichpushTitleBar
     * sort before every rl_ name. Mixed-case names interleave with underscore names this way all
     * through the list.
     */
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
    public static final int rl_content;
    public static final int rl_course_info = 0x7f0a09c2;
    public static final int rl_current_wifi = 0x7f0a09c3;
    public static final int rl_date = 0x7f0a09c4;
    public static final int rl_double_dance = 0x7f0a09c5;
    public static final int rl_feedback_image_layout = 0x7f0a09c6;
    public static final int rl_focus = 0x7f0a09c7;
    public static final int rl_focus_model = 0x7f0a09c8;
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
    public static final int room_code = 0x7f0a09ef;
    public static final int roomid = 0x7f0a09f0;
    public static final int root = 0x7f0a09f1;
    /**
     * root and root_view are two distinct entries (0x7f0a09f1 and 0x7f0a09f2). Swapping one for
     * the other compiles without error, because both are plain ints, and only fails when the
     * lookup returns no view.
     */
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
    public static final int rs_comment_list;
    public static final int rs_latest_launch = 0x7f0a09fd;
    public static final int rs_latest_project = 0x7f0a09fe;
    public static final int rtl = 0x7f0a09ff;
    public static final int ruler_view = 0x7f0a0a00;
    /**
     * The same rule places rvCourseList, rvHotAim, rvList and rvProgress before rv_barrage. rvList
     * and rv_list are two distinct ids.
     */
    public static final int rvCourseList = 0x7f0a0a01;
    public static final int rvHotAim = 0x7f0a0a02;
    public static final int rvList = 0x7f0a0a03;
    public static final int rvProgress = 0x7f0a0a04;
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
    public static final int rv_rob_mirror;
    public static final int rv_setting = 0x7f0a0a1e;
    public static final int rv_shrink = 0x7f0a0a1f;
    public static final int rv_statics = 0x7f0a0a20;
    public static final int rv_topbar = 0x7f0a0a21;
    public static final int rv_user = 0x7f0a0a22;
    public static final int rv_user_head = 0x7f0a0a23;
    public static final int rv_user_list = 0x7f0a0a24;
    public static final int rv_users = 0x7f0a0a25;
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
    /**
     * Some entries, such as scale, scroll, snap and sin, are plain words rather than view names.
     * They still take a slot in the same sorted sequence, so adding or removing one shifts later
     * values just as a view id would.
     */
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
    /**
     * sharedValueSet and sharedValueUnset are adjacent values, 0x7f0a0a94 and 0x7f0a0a95. They are
     * still independent constants, and nothing here guarantees that one is the other plus one
     * across builds.
     */
    public static final int sharedValueSet = 0x7f0a0a94;
    public static final int sharedValueUnset = 0x7f0a0a95;
    public static final int shortcut = 0x7f0a0a96;
    public static final int showCustom = 0x7f0a0a97;
    public static final int showHome = 0x7f0a0a98;
    public static final int showTitle = 0x7f0a0a99;
    public static final int simpleStarView = 0x7f0a0a9a;
    public static final int sin = 0x7f0a0a9b;
    public static final int single_confirm;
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
    public static final int snap = 0x7f0a0ab1;
}
