/*
 * Maps names of the mipmap image resources to int IDs, one public static final constant each, so
 * code refers to an image by field name rather than by number. A caller hands the int to an
 * Android API that takes a resource ID, such as Context.getDrawable or ImageView.setImageResource,
 * and Android resolves it against the resources packaged with the app. Every value begins with
 * 0x7f10 and differs only in its low 16 bits, and values increase in declaration order with no
 * repeats. The class holds no mutable state and declares no methods, so nothing here depends on
 * call order.
 */
package com.sysato.taurus_common;

/**
 * Declared final, so no subclass can declare a same-named static field that hides one of these
 * IDs; callers get exactly the values written below.
 */
public final class R$mipmap {
  /**
   * Worked split of one ID: 0x7f100006 carries 0x7f in its top byte for the app's own package,
   * 0x10 as the type byte that every field in this class shares, and 0x0006 as the entry index;
   * callers pass the whole int and never take it apart.
   */
  public static final int avatar_female_nor = 0x7f100006;

  public static final int avatar_male_nor = 0x7f100007;

  public static final int back_medal = 0x7f100008;

  public static final int bg_adviser_mask = 0x7f100009;

  /**
   * Values rise but are not consecutive: the IDs above stop at 0x7f100009 and this one is
   * 0x7f100026, a jump of 0x1d, so an image must be reached through its own field, not by adding
   * one to a neighbour.
   */
  public static final int bg_member_redemption = 0x7f100026;

  public static final int bg_mylevel_bottom = 0x7f100028;

  public static final int bg_onboarding = 0x7f10002b;

  public static final int bg_sales_tips = 0x7f100035;

  public static final int bg_unread_count = 0x7f10003a;

  public static final int bottom_tip_back_blue = 0x7f10004c;

  public static final int bottom_tip_back_red = 0x7f10004d;

  public static final int btn_member_bug = 0x7f10004e;

  public static final int button_buttom_select = 0x7f10004f;

  public static final int dialog_exit = 0x7f100055;

  /**
   * gradbg_view_lv1 to gradbg_view_lv6 hold the consecutive values 0x7f100057 to 0x7f10005c, so
   * gradbg_view_lv1 + (n - 1) picks level n only for n from 1 to 6; for example n = 4 gives
   * 0x7f10005a, while n = 0 or n = 7 gives 0x7f100056 or 0x7f10005d, which no field here holds.
   */
  public static final int gradbg_view_lv1 = 0x7f100057;

  public static final int gradbg_view_lv2 = 0x7f100058;

  public static final int gradbg_view_lv3 = 0x7f100059;

  public static final int gradbg_view_lv4 = 0x7f10005a;

  public static final int gradbg_view_lv5 = 0x7f10005b;

  public static final int gradbg_view_lv6 = 0x7f10005c;

  /**
   * The 36 and 60 in these names are not part of the IDs, which are 0x7f100064 and 0x7f100065;
   * choosing a size means naming the matching field.
   */
  public static final int ic_activity_center_36 = 0x7f100064;

  public static final int ic_activity_center_60 = 0x7f100065;

  public static final int ic_ai = 0x7f100066;

  public static final int ic_all = 0x7f100067;

  public static final int ic_arrow_down_black = 0x7f100068;

  public static final int ic_barrage_dainzan = 0x7f10006a;

  public static final int ic_barrage_first = 0x7f10006b;

  public static final int ic_barrage_guzhang = 0x7f10006c;

  public static final int ic_barrage_jiayou = 0x7f10006d;

  public static final int ic_barrage_rocket = 0x7f10006e;

  /**
   * The dark variant is its own field at 0x7f100073, one above the plain image, so choosing it for
   * a dark screen is up to the code that passes the ID; Android treats the two names as separate
   * resources.
   */
  public static final int ic_bg_wifi_disconnect = 0x7f100072;

  public static final int ic_bg_wifi_disconnect_dark = 0x7f100073;

  public static final int ic_body_fat_scale_black = 0x7f100076;

  public static final int ic_body_fat_scale_white = 0x7f100077;

  public static final int ic_body_fat_scale_white_mirror = 0x7f100078;

  public static final int ic_booked_empty = 0x7f100079;

  public static final int ic_close_gray = 0x7f100081;

  public static final int ic_copper = 0x7f100082;

  public static final int ic_course_56 = 0x7f100083;

  public static final int ic_daily_song = 0x7f100084;

  public static final int ic_default = 0x7f100085;

  public static final int ic_diary_team = 0x7f10008d;

  public static final int ic_duet_dance_family = 0x7f100091;

  public static final int ic_duet_dance_guest = 0x7f100092;

  public static final int ic_function_entry_arrow = 0x7f100097;

  public static final int ic_icon_pop_down = 0x7f10009e;

  public static final int ic_icon_pop_up = 0x7f10009f;

  public static final int ic_indicator_nor2 = 0x7f1000a0;

  public static final int ic_indicator_nor3 = 0x7f1000a1;

  public static final int ic_indicator_sel1 = 0x7f1000a2;

  public static final int ic_indicator_sel2 = 0x7f1000a3;

  public static final int ic_indicator_sel3 = 0x7f1000a4;

  public static final int ic_joint_class = 0x7f1000a5;

  public static final int ic_joint_class02 = 0x7f1000a6;

  /**
   * Each field here is a constant expression, so Java copies its value into every class that reads
   * it when that class is compiled; a changed value reaches those classes only after they are
   * compiled again, and the same rule lets these fields serve as case labels in a switch.
   */
  public static final int ic_launcher = 0x7f1000a7;

  public static final int ic_launcher_foreground = 0x7f1000a8;

  public static final int ic_live_class = 0x7f1000ac;

  public static final int ic_live_class_56 = 0x7f1000ad;

  public static final int ic_live_class_highlight = 0x7f1000ae;

  /**
   * ic_male, ic_male1, ic_male_highlight and ic_male_highlight1 take 0x7f1000b3 to 0x7f1000b6 in
   * that order, so the highlight of ic_male is two above it, not one; toggling a highlight by
   * adding one would land on ic_male1.
   */
  public static final int ic_male = 0x7f1000b3;

  public static final int ic_male1 = 0x7f1000b4;

  public static final int ic_male_highlight = 0x7f1000b5;

  public static final int ic_male_highlight1 = 0x7f1000b6;

  public static final int ic_member_ai = 0x7f1000b7;

  public static final int ic_member_challenge = 0x7f1000b8;

  public static final int ic_member_counselor = 0x7f1000b9;

  public static final int ic_member_game = 0x7f1000ba;

  public static final int ic_member_gold = 0x7f1000bb;

  public static final int ic_member_live = 0x7f1000bc;

  public static final int ic_member_plan = 0x7f1000be;

  public static final int ic_member_ranking = 0x7f1000bf;

  public static final int ic_member_star = 0x7f1000c0;

  public static final int ic_mirror_volume = 0x7f1000c1;

  public static final int ic_music = 0x7f1000c7;

  /**
   * ic_people_volume (0x7f1000cc) and icon_content_16_people_volume (0x7f100154) are distinct
   * fields with distinct values, so swapping one name for the other shows a different image even
   * though the names read alike.
   */
  public static final int ic_people_volume = 0x7f1000cc;

  public static final int ic_plan = 0x7f1000cd;

  public static final int ic_plan_56 = 0x7f1000ce;

  public static final int ic_playground_36 = 0x7f1000cf;

  public static final int ic_playground_60 = 0x7f1000d0;

  public static final int ic_rectangle = 0x7f1000d8;

  public static final int ic_red_alert = 0x7f1000d9;

  public static final int ic_sale_arrow_left = 0x7f1000db;

  public static final int ic_sale_arrow_right = 0x7f1000dc;

  public static final int ic_silver = 0x7f1000e0;

  public static final int ic_slim_update = 0x7f1000e3;

  public static final int ic_slim_update_checkbox_off = 0x7f1000e4;

  public static final int ic_slim_update_checkbox_on = 0x7f1000e5;

  public static final int ic_special = 0x7f1000e6;

  public static final int ic_stage_show_36 = 0x7f1000e7;

  public static final int ic_stage_show_60 = 0x7f1000e8;

  /**
   * ic_user_01 to ic_user_06 take 0x7f1000f3 to 0x7f1000f8 and ic_user_default follows at
   * 0x7f1000f9, so ic_user_01 + i stays among the numbered images only for i from 0 to 5; i = 6
   * already yields ic_user_default.
   */
  public static final int ic_user_01 = 0x7f1000f3;

  public static final int ic_user_02 = 0x7f1000f4;

  public static final int ic_user_03 = 0x7f1000f5;

  public static final int ic_user_04 = 0x7f1000f6;

  public static final int ic_user_05 = 0x7f1000f7;

  public static final int ic_user_06 = 0x7f1000f8;

  public static final int ic_user_default = 0x7f1000f9;

  public static final int ic_web_disconnect = 0x7f1000fd;

  public static final int ic_web_server_error = 0x7f1000fe;

  public static final int ic_weight_scales_use_guide_1 = 0x7f100100;

  public static final int ic_weight_scales_use_guide_2 = 0x7f100101;

  /**
   * Digits in names do not track values: ic_weight_scales_use_guide_2 is 0x7f100101 and this one
   * is 0x7f100102, so ic_weight_scales_use_guide_1 + 3 gives 0x7f100103, which is
   * icon_16_content_check_reserve, not a guide image.
   */
  public static final int ic_weight_scales_use_guide_4 = 0x7f100102;

  public static final int icon_16_content_check_reserve = 0x7f100103;

  public static final int icon_app_upgrade_tip = 0x7f100105;

  public static final int icon_arrow_right_yellow = 0x7f100107;

  public static final int icon_assessment_serial_guide = 0x7f100109;

  public static final int icon_barrage_body_hand_heart = 0x7f10010a;

  public static final int icon_barrage_body_namaste = 0x7f10010b;

  public static final int icon_barrage_body_wipe_sweat = 0x7f10010c;

  public static final int icon_barrage_card_bg = 0x7f10010d;

  public static final int icon_barrage_card_mask = 0x7f10010e;

  public static final int icon_barrage_interactive = 0x7f10010f;

  public static final int icon_barrage_lesson = 0x7f100110;

  public static final int icon_barrage_like = 0x7f100111;

  public static final int icon_barrage_medal = 0x7f100112;

  public static final int icon_barrage_meet = 0x7f100113;

  public static final int icon_barrage_progress = 0x7f100114;

  public static final int icon_barrage_screen = 0x7f100115;

  public static final int icon_barrage_send_error = 0x7f100116;

  public static final int icon_barrage_send_no_work = 0x7f100117;

  public static final int icon_barrage_send_success = 0x7f100118;

  public static final int icon_barrage_stage_show = 0x7f100119;

  public static final int icon_barrage_switch_close = 0x7f10011a;

  public static final int icon_barrage_switch_open = 0x7f10011b;

  public static final int icon_barrage_upvote = 0x7f10011c;

  public static final int icon_camera = 0x7f100121;

  public static final int icon_card_24_heart_normal = 0x7f100122;

  public static final int icon_card_24_heart_pre = 0x7f100123;

  public static final int icon_card_close = 0x7f100124;

  /**
   * The five icon_card_live colour fields run consecutively from 0x7f100125 to 0x7f100129, so an
   * index k from 0 to 4 added to the first one stays within the set, and k = 5 gives 0x7f10012a,
   * which no field here holds.
   */
  public static final int icon_card_live_darkblue_blue = 0x7f100125;

  public static final int icon_card_live_darkblue_purple = 0x7f100126;

  public static final int icon_card_live_purple_blue = 0x7f100127;

  public static final int icon_card_live_red_blue = 0x7f100128;

  public static final int icon_card_live_red_purple = 0x7f100129;

  public static final int icon_coach_tag = 0x7f100135;

  public static final int icon_coach_v_tag = 0x7f100136;

  public static final int icon_comment_16 = 0x7f100137;

  public static final int icon_content_16_add = 0x7f10013b;

  public static final int icon_content_16_add_white = 0x7f10013c;

  public static final int icon_content_16_arrow_down = 0x7f10013d;

  public static final int icon_content_16_arrow_down_gray = 0x7f10013e;

  public static final int icon_content_16_arrow_right = 0x7f10013f;

  public static final int icon_content_16_arrow_right_gray = 0x7f100141;

  public static final int icon_content_16_arrow_up = 0x7f100142;

  public static final int icon_content_16_award = 0x7f100143;

  public static final int icon_content_16_back = 0x7f100144;

  public static final int icon_content_16_calorie = 0x7f100145;

  public static final int icon_content_16_check = 0x7f100146;

  public static final int icon_content_16_comments = 0x7f100147;

  public static final int icon_content_16_comments_777777 = 0x7f100148;

  public static final int icon_content_16_complete = 0x7f100149;

  public static final int icon_content_16_crown = 0x7f10014b;

  public static final int icon_content_16_green_check = 0x7f10014c;

  public static final int icon_content_16_information = 0x7f10014d;

  public static final int icon_content_16_information_blue = 0x7f10014e;

  public static final int icon_content_16_information_gray = 0x7f10014f;

  public static final int icon_content_16_level = 0x7f100150;

  public static final int icon_content_16_lock = 0x7f100151;

  public static final int icon_content_16_music = 0x7f100152;

  public static final int icon_content_16_people = 0x7f100153;

  public static final int icon_content_16_people_volume = 0x7f100154;

  public static final int icon_content_16_people_white = 0x7f100155;

  public static final int icon_content_16_qrcode_white = 0x7f100156;

  public static final int icon_content_16_screen_record = 0x7f100157;

  public static final int icon_content_16_success = 0x7f100158;

  /**
   * The nor and sel check tags sit next to each other at 0x7f100159 and 0x7f10015a, so a checked
   * flag can choose between exactly these two fields.
   */
  public static final int icon_content_16_tag_check_nor = 0x7f100159;

  public static final int icon_content_16_tag_check_sel = 0x7f10015a;

  public static final int icon_content_16_time = 0x7f10015b;

  public static final int icon_content_24_close = 0x7f10015c;

  public static final int icon_content_24_overdue = 0x7f10015d;

  public static final int icon_content_24_photo = 0x7f10015e;

  public static final int icon_content_add = 0x7f10015f;

  public static final int icon_content_add_calendar = 0x7f100160;

  public static final int icon_content_arrow_left = 0x7f100161;

  public static final int icon_content_arrow_right = 0x7f100162;

  public static final int icon_content_arrow_right_gray = 0x7f100163;

  public static final int icon_content_arrow_right_red = 0x7f100164;

  public static final int icon_content_arrow_right_white = 0x7f100165;

  public static final int icon_content_calendar = 0x7f100166;

  public static final int icon_content_check = 0x7f100167;

  public static final int icon_content_check_blue = 0x7f100168;

  public static final int icon_content_delete = 0x7f10016b;

  public static final int icon_content_fireworks = 0x7f10016c;

  public static final int icon_content_go_comment = 0x7f10016d;

  public static final int icon_content_great = 0x7f10016f;

  public static final int icon_content_heart_green = 0x7f100170;

  public static final int icon_content_heart_grey = 0x7f100171;

  public static final int icon_content_heart_nor = 0x7f100173;

  public static final int icon_content_heart_nor_white = 0x7f100174;

  public static final int icon_content_heart_sel = 0x7f100175;

  public static final int icon_content_img = 0x7f100176;

  public static final int icon_content_information = 0x7f100177;

  public static final int icon_content_loading = 0x7f100178;

  public static final int icon_content_practicing = 0x7f100179;

  public static final int icon_content_refresh_white = 0x7f10017a;

  public static final int icon_content_stadium = 0x7f10017b;

  public static final int icon_content_strive = 0x7f10017c;

  public static final int icon_content_time_white = 0x7f10017d;

  public static final int icon_content_wechat_white = 0x7f10017e;

  public static final int icon_course_home = 0x7f10018a;

  /**
   * icon_course_hot_no1 to icon_course_hot_no3 are 0x7f10018b to 0x7f10018d, so rank r maps to
   * icon_course_hot_no1 + (r - 1) only for r from 1 to 3; r = 4 gives 0x7f10018e, which no field
   * here holds, since icon_course_reserve follows at 0x7f100190.
   */
  public static final int icon_course_hot_no1 = 0x7f10018b;

  public static final int icon_course_hot_no2 = 0x7f10018c;

  public static final int icon_course_hot_no3 = 0x7f10018d;

  public static final int icon_course_reserve = 0x7f100190;

  public static final int icon_course_reserve_successful = 0x7f100191;

  public static final int icon_devices_circle_bg = 0x7f100193;

  public static final int icon_dialog_bluetooth = 0x7f100194;

  public static final int icon_dialog_locate = 0x7f100195;

  public static final int icon_dialog_wifi = 0x7f100196;

  public static final int icon_download_finish = 0x7f100199;

  /**
   * The fifteen icon_empty_illustrator fields fill 0x7f10019a to 0x7f1001a8 without a gap, large
   * and small variants mixed in one run, so their order in the values says nothing about size.
   */
  public static final int icon_empty_illustrator_ended_dark = 0x7f10019a;

  public static final int icon_empty_illustrator_large_404 = 0x7f10019b;

  public static final int icon_empty_illustrator_large_collect = 0x7f10019c;

  public static final int icon_empty_illustrator_large_course = 0x7f10019d;

  public static final int icon_empty_illustrator_large_delete = 0x7f10019e;

  public static final int icon_empty_illustrator_large_focus = 0x7f10019f;

  public static final int icon_empty_illustrator_large_offline = 0x7f1001a0;

  public static final int icon_empty_illustrator_large_search = 0x7f1001a1;

  public static final int icon_empty_illustrator_large_server = 0x7f1001a2;

  public static final int icon_empty_illustrator_small_comment = 0x7f1001a3;

  public static final int icon_empty_illustrator_small_course = 0x7f1001a4;

  public static final int icon_empty_illustrator_small_invisible = 0x7f1001a5;

  public static final int icon_empty_illustrator_small_rank = 0x7f1001a6;

  public static final int icon_empty_illustrator_small_screen = 0x7f1001a7;

  public static final int icon_empty_illustrator_started_dark = 0x7f1001a8;

  public static final int icon_emptystates_no_ranking = 0x7f1001a9;

  public static final int icon_equiment_error_default = 0x7f1001ac;

  public static final int icon_error_place_holder_left = 0x7f1001ad;

  public static final int icon_experience_class = 0x7f1001ae;

  public static final int icon_sysato_circle = 0x7f1001b1;

  public static final int icon_sysato_logo = 0x7f1001b2;

  public static final int icon_sysato_text = 0x7f1001b3;

  public static final int icon_frozen_bg = 0x7f1001b4;

  public static final int icon_heart_gray = 0x7f1001b9;

  public static final int icon_heart_green = 0x7f1001ba;

  public static final int icon_home_immdeuare_statuim = 0x7f1001ca;

  public static final int icon_image_detail_loading = 0x7f1001cc;

  public static final int icon_img_error_place_holder = 0x7f1001cd;

  public static final int icon_img_error_place_holder_black = 0x7f1001ce;

  public static final int icon_immediate_train_guide = 0x7f1001cf;

  public static final int icon_light_down = 0x7f1001d3;

  public static final int icon_light_up = 0x7f1001d4;

  public static final int icon_like_16_777777 = 0x7f1001d5;

  public static final int icon_like_gray_big = 0x7f1001d6;

  /**
   * icon_like_nor (0x7f1001d7) and icon_like_sel (0x7f1001d9) are not adjacent, because
   * icon_like_red_big holds 0x7f1001d8, so adding one to the nor ID to show the selected state
   * would pick the red big image.
   */
  public static final int icon_like_nor = 0x7f1001d7;

  public static final int icon_like_red_big = 0x7f1001d8;

  public static final int icon_like_sel = 0x7f1001d9;

  public static final int icon_live_interaction = 0x7f1001da;

  public static final int icon_logo_white = 0x7f1001de;

  public static final int icon_mask_bottom = 0x7f1001df;

  public static final int icon_mask_top = 0x7f1001e0;

  public static final int icon_may_property = 0x7f1001e1;

  public static final int icon_medal_load_placeholder = 0x7f1001e2;

  public static final int icon_mine_grad_lv1 = 0x7f1001e5;

  public static final int icon_mine_lessons = 0x7f1001e6;

  public static final int icon_mine_lessons_dynamic = 0x7f1001e7;

  public static final int icon_mine_medal = 0x7f1001e8;

  /**
   * icon_mine_mirror, icon_mine_mirror_close and icon_mine_mirror_open are three separate values,
   * 0x7f1001e9 to 0x7f1001eb, so a caller showing the open or closed image must name the _open or
   * _close field, not the plain one.
   */
  public static final int icon_mine_mirror = 0x7f1001e9;

  public static final int icon_mine_mirror_close = 0x7f1001ea;

  public static final int icon_mine_mirror_open = 0x7f1001eb;

  public static final int icon_nav_addfriends = 0x7f1001ee;

  public static final int icon_nav_back = 0x7f1001ef;

  public static final int icon_nav_back_white = 0x7f1001f0;

  public static final int icon_nav_close = 0x7f1001f1;

  public static final int icon_nav_download = 0x7f1001f2;

  public static final int icon_nav_edit = 0x7f1001f3;

  public static final int icon_nav_garycircle_close = 0x7f1001f4;

  public static final int icon_nav_more = 0x7f1001f5;

  public static final int icon_nav_more_white = 0x7f1001f7;

  public static final int icon_nav_notification = 0x7f1001f8;

  public static final int icon_nav_share = 0x7f1001f9;

  public static final int icon_nav_share_white = 0x7f1001fa;

  public static final int icon_nav_tiao_zhan = 0x7f1001fb;

  public static final int icon_not_suitable = 0x7f1001fe;

  public static final int icon_official_tag = 0x7f10020c;

  public static final int icon_pay_sel = 0x7f10020d;

  public static final int icon_pay_sel_no = 0x7f10020e;

  public static final int icon_place_holder = 0x7f100211;

  public static final int icon_place_holder_right = 0x7f100212;

  public static final int icon_plan_detail_layer = 0x7f100215;

  public static final int icon_plan_point_divider = 0x7f100216;

  public static final int icon_plan_point_divider_short = 0x7f100217;

  public static final int icon_qr_code = 0x7f10021d;

  public static final int icon_qr_code_round = 0x7f10021e;

  public static final int icon_result_complete = 0x7f100228;

  public static final int icon_selector_circle_purple_sel = 0x7f10022c;

  public static final int icon_serial_one = 0x7f100230;

  public static final int icon_serial_two = 0x7f100231;

  public static final int icon_share_down = 0x7f100234;

  public static final int icon_share_sysato = 0x7f100235;

  public static final int icon_share_friend = 0x7f100236;

  public static final int icon_share_link = 0x7f100237;

  public static final int icon_share_wechat = 0x7f100238;

  public static final int icon_share_weibo = 0x7f100239;

  public static final int icon_support_ai = 0x7f10023b;

  public static final int icon_support_course = 0x7f10023c;

  public static final int icon_support_energy_value = 0x7f10023d;

  public static final int icon_support_normal_train = 0x7f10023e;

  public static final int icon_tab_course = 0x7f100241;

  public static final int icon_tab_home = 0x7f100242;

  public static final int icon_tab_mine = 0x7f100243;

  public static final int icon_tab_schedule = 0x7f100244;

  public static final int icon_tm_controller_light = 0x7f100246;

  public static final int icon_tm_controller_normal = 0x7f100247;

  public static final int icon_un_frozen_member = 0x7f100248;

  public static final int icon_v = 0x7f100249;

  public static final int icon_voice_guide_mark = 0x7f10024b;

  public static final int icon_voice_guide_normal = 0x7f10024c;

  public static final int icon_volume_mute = 0x7f10024d;

  public static final int icon_volume_up = 0x7f10024e;

  public static final int icon_wn_style4_level_place_holder = 0x7f100251;

  public static final int icon_zero_yuan_for_membership = 0x7f100252;

  public static final int img_guider_bottom = 0x7f10025d;

  public static final int img_guider_top = 0x7f10025e;

  public static final int iv_back_currentlevel = 0x7f10025f;

  public static final int iv_back_lock = 0x7f100260;

  public static final int iv_fat_body_address = 0x7f100261;

  public static final int iv_levle_warn = 0x7f100265;

  /**
   * setting_left at 0x7f100271 and setting_right at 0x7f100272 end the list, so every ID in this
   * class lies between 0x7f100006 and 0x7f100272 inclusive; an int inside that range may still
   * match no field, for example 0x7f10026a.
   */
  public static final int setting_left = 0x7f100271;

  public static final int setting_right = 0x7f100272;

  /**
   * Private, so the class cannot be instantiated from outside; every member is static, so callers
   * read the IDs through the class name alone.
   */
  private R$mipmap() {}
}
