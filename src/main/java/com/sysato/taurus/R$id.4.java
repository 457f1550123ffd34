package com.sysato.taurus;

import androidx.annotation.IdRes;

/**
 * Fixed view id constants, each a compile-time int. Values rise by exactly one per field in name
 * order, so the whole block must be regenerated together rather than edited field by field.
 */
public final class R$id {
  public static final @IdRes int snapMargins = 2131364530;
  /**
   * Each id is one above the previous one: snapMargins is 2131364530 and software is 2131364531.
   * Inserting a new name in the middle shifts every later value, so a raw number stored outside
   * this class would then map to a different name.
   */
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
  public static final @IdRes int srl_classics_arrow = 2131364548;
  public static final @IdRes int srl_classics_center = 2131364549;
  public static final @IdRes int srl_classics_progress = 2131364550;
  public static final @IdRes int srl_classics_title = 2131364551;
  public static final @IdRes int srl_classics_update = 2131364552;
  public static final @IdRes int srl_tag = 2131364553;
  public static final @IdRes int stadium_body_layout = 2131364554;
  /**
   * stageView (2131364555) and stage_view (2131364559) are separate ids that differ only in naming
   * style. Looking up a view with the wrong one returns null from findViewById or finds a
   * different view. It does not fail at compile time.
   */
  public static final @IdRes int stageView = 2131364555;
  public static final @IdRes int stage_env = 2131364556;
  public static final @IdRes int stage_rank_view = 2131364557;
  public static final @IdRes int stage_user = 2131364558;
  public static final @IdRes int stage_view = 2131364559;
  public static final @IdRes int standard = 2131364560;
  public static final @IdRes int starView = 2131364561;
  public static final @IdRes int start = 2131364562;
  /**
   * Sort order places uppercase letters and digits before the underscore. That is why
   * startHorizontal (2131364563) comes ahead of start_button (2131364566), and why new names must
   * follow the same ordering to keep values ascending.
   */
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
  public static final @IdRes int step_end = 2131364574;
  public static final @IdRes int step_start = 2131364575;
  /**
   * step_start_copy has its own value, 2131364576, one above step_start. The two are not aliases,
   * and code using one will not find a view tagged with the other.
   */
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
  public static final @IdRes int sub_group;
  public static final @IdRes int submenuarrow = 2131364593;
  public static final @IdRes int submit_area = 2131364594;
  public static final @IdRes int subscribe_btn = 2131364595;
  public static final @IdRes int subscribe_btn_user = 2131364596;
  public static final @IdRes int subscribe_img = 2131364597;
  public static final @IdRes int subscribe_num = 2131364598;
  public static final @IdRes int subscribe_txt = 2131364599;
  public static final @IdRes int summary_indicator;
  public static final @IdRes int supportScrollUp = 2131364601;
  public static final @IdRes int surface_view = 2131364602;
  /**
   * svContent (2131364603) and sv_content (2131364605) are distinct, as with the other camelCase
   * and snake_case pairs in this class.
   */
  public static final @IdRes int svContent = 2131364603;
  public static final @IdRes int sv_camera_display = 2131364604;
  public static final @IdRes int sv_content = 2131364605;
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
  public static final @IdRes int system_notify_btn;
  public static final @IdRes int system_time = 2131364626;
  /**
   * tabLayout (2131364627) and tab_layout (2131364629) are separate ids. Renaming either one
   * changes which views callers can reach.
   */
  public static final @IdRes int tabLayout = 2131364627;
  public static final @IdRes int tabMode = 2131364628;
  public static final @IdRes int tab_layout = 2131364629;
  public static final @IdRes int tab_layout_brand = 2131364630;
  public static final @IdRes int tab_name = 2131364631;
  public static final @IdRes int tab_type = 2131364632;
  public static final @IdRes int tagFlowLayout = 2131364633;
  /**
   * The tag_ constants from here to tag_window_insets_animation_callback are ordinary id values
   * like the rest. Nothing in this class ties them to a particular use.
   */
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
  public static final @IdRes int text = 2131364670;
  /**
   * text2 (2131364671) sorts before textEnd because the digit 2 orders before uppercase E.
   */
  public static final @IdRes int text2 = 2131364671;
  public static final @IdRes int textEnd = 2131364672;
  public static final @IdRes int textPassword = 2131364673;
  public static final @IdRes int textSpacerNoButtons = 2131364674;
  public static final @IdRes int textSpacerNoTitle = 2131364675;
  public static final @IdRes int textStart = 2131364676;
  public static final @IdRes int textTop = 2131364677;
  public static final @IdRes int textView = 2131364678;
  /**
   * textView2 is a separate id from textView, one higher, and is not derived from it at run time.
   */
  public static final @IdRes int textView2 = 2131364679;
  public static final @IdRes int textWatcher = 2131364680;
  public static final @IdRes int text_content = 2131364681;
  /**
   * The text_input_ and textinput_ prefixes are distinct names with distinct values (2131364682 to
   * 2131364692). A lookup with one prefix will not match views declared with the other.
   */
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
  public static final @IdRes int thumb_up_layout;
  public static final @IdRes int time = 2131364701;
  public static final @IdRes int time_layout = 2131364702;
  public static final @IdRes int timepicker = 2131364703;
  public static final @IdRes int tipBoxing = 2131364704;
  public static final @IdRes int tip_use_calorie = 2131364705;
  public static final @IdRes int tip_useful_train = 2131364706;
  public static final @IdRes int tips = 2131364707;
  public static final @IdRes int tips_title = 2131364708;
  public static final @IdRes int title;
  /**
   * titleBar (2131364710) and title_bar (2131364712) are different ids. The same applies to the
   * title_bar_trans and title_bar_white variants that follow.
   */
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
  /**
   * tlDesign sorts after title_view because lowercase l orders after lowercase i, giving it
   * 2131364721.
   */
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
   * tv, tv1 and tv2 hold consecutive values 2131364767, 2131364768 and 2131364769. They are sorted
   * as a prefix followed by longer names.
   */
  public static final @IdRes int tv = 2131364767;
  public static final @IdRes int tv1 = 2131364768;
  public static final @IdRes int tv2 = 2131364769;
  /**
   * The tvCamelCase names all sort ahead of the tv_ names because uppercase letters order before
   * the underscore. That keeps tvYes at 2131364849 directly below tv_a at 2131364850.
   */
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
  public static final @IdRes int tvSyncBarrage;
  public static final @IdRes int tvTabAToday = 2131364831;
  /**
   * Each Popup id sits one above its base tab id: tvTabAToday is 2131364831 and tvTabATodayPopup
   * is 2131364832. The pairing exists only in the names, not in any computed link.
   */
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
   * tv_a and tv_b are not adjacent (2131364850 and 2131364885) because every tv_a-prefixed name
   * sorts between them.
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
  /**
   * tv_bpk_member_count2 is a separate id, one above tv_bpk_member_count. The trailing digit does
   * not index into the first one.
   */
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
  public static final @IdRes int tv_check_rank;
  public static final @IdRes int tv_chevron = 2131364946;
  public static final @IdRes int tv_child_ip = 2131364947;
  public static final @IdRes int tv_child_movement_name = 2131364948;
  public static final @IdRes int tv_choice_pay = 2131364949;
  public static final @IdRes int tv_clues = 2131364950;
  public static final @IdRes int tv_coach = 2131364951;
  public static final @IdRes int tv_coach_name;
  public static final @IdRes int tv_coach_name_loaded;
  public static final @IdRes int tv_coach_num = 2131364954;
  public static final @IdRes int tv_coach_topic = 2131364955;
  public static final @IdRes int tv_coach_topic_count = 2131364956;
  public static final @IdRes int tv_come_on = 2131364957;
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
  /**
   * tv_completed (2131364979) is the largest value here. All values stay well below
   * Integer.MAX_VALUE (2147483647), so each fits a positive int without overflow.
   */
  public static final @IdRes int tv_completed = 2131364979;
}
