/*
 * Maps each mipmap image name to the int identifier Android uses to find that image at runtime, so
 * other code can refer to images by constant instead of by file name. Every value follows the
 * Android resource ID layout 0xPPTTEEEE. The top byte 0x7f marks the application package, the next
 * byte 0x10 is the type byte shared by every constant here, and the low 16 bits are the entry
 * index. The class keeps no mutable state and has no methods, so there is no call order to
 * respect. Its one working rule is that the 708 values stay distinct and keep matching the
 * packaged images they name.
 */
package com.sysato.taurus;

/**
 * Declared final and paired with the private constructor at the bottom, so the class can neither
 * be subclassed nor instantiated. Its fields are reached only statically, by class name and field
 * name. The field name is also the image's resource name, so renaming a field without renaming the
 * matching image breaks the link between the two.
 */
public final class R$mipmap {
  /**
   * The entry index starts at zero here, and each constant below is exactly one greater than the
   * one above it. A constant's low 16 bits therefore equal its zero-based position in declaration
   * order. For example, arm_upper is the fourth field, and 0x7f100000 + 3 gives 0x7f100003. Every
   * field is static final with a literal initializer, so each one is a compile-time constant. Java
   * copies such values into the code that reads them and allows them as switch case labels. If a
   * value changes here, the classes that read it keep the old number until they are recompiled.
   */
  public static final int arm_lower = 0x7f100000;

  /**
   * The numbered suffixes are separate images with their own entries; nothing is derived from the
   * base name. arm_lower_2 equals arm_lower plus one only because the two are declared next to
   * each other. Inserting any new name that sorts between them would shift every later value, and
   * code that adds offsets to arm_lower would then silently pick the wrong image.
   */
  public static final int arm_lower_2 = 0x7f100001;

  public static final int arm_lower_3 = 0x7f100002;

  public static final int arm_upper = 0x7f100003;

  public static final int arm_upper_2 = 0x7f100004;

  public static final int arm_upper_3 = 0x7f100005;

  /**
   * The two avatar constants differ by one (0x06 and 0x07). Code that chooses between them has to
   * name both constants. There is no flag bit here that separates female from male, only adjacent
   * entry indices.
   */
  public static final int avatar_female_nor = 0x7f100006;

  public static final int avatar_male_nor = 0x7f100007;

  public static final int back_medal = 0x7f100008;

  public static final int bg_adviser_mask = 0x7f100009;

  public static final int bg_arrow_right_component = 0x7f10000a;

  public static final int bg_black_pop_window = 0x7f10000b;

  public static final int bg_bpk_member_tips = 0x7f10000c;

  public static final int bg_card_diary_medal = 0x7f10000d;

  public static final int bg_card_diary_records = 0x7f10000e;

  public static final int bg_complete_guide_gradient_start = 0x7f10000f;

  public static final int bg_course_head = 0x7f100010;

  public static final int bg_device_confirm = 0x7f100011;

  public static final int bg_diary_challenge = 0x7f100012;

  public static final int bg_diary_finish_plan = 0x7f100013;

  /**
   * bg_diary_lv1 through bg_diary_lv6 sit at consecutive indices 0x14 to 0x19. Level n therefore
   * maps to 0x7f100013 + n; for level 4 that is 0x7f100013 + 4 = 0x7f100017, which is
   * bg_diary_lv4. A level of 0 or 7 under the same formula lands on bg_diary_finish_plan or
   * bg_diary_stadium. Both are valid IDs, so nothing fails and the wrong image simply appears.
   */
  public static final int bg_diary_lv1 = 0x7f100014;

  public static final int bg_diary_lv2 = 0x7f100015;

  public static final int bg_diary_lv3 = 0x7f100016;

  public static final int bg_diary_lv4 = 0x7f100017;

  public static final int bg_diary_lv5 = 0x7f100018;

  public static final int bg_diary_lv6 = 0x7f100019;

  public static final int bg_diary_stadium = 0x7f10001a;

  public static final int bg_experience_course_root = 0x7f10001b;

  public static final int bg_expried_member_line = 0x7f10001c;

  /**
   * This opens a group of four entries under one prefix. The same suffixes (background_save,
   * battery_optimization, white_list, and for some prefixes choose_net) recur under three more
   * prefixes further down. Each copy has its own unrelated index because the entries are sorted by
   * full name, so the distance between two suffixes differs from prefix to prefix. Each prefix has
   * to be mapped to its own constants.
   */
  public static final int bg_huawei_background_save = 0x7f10001d;

  public static final int bg_huawei_battery_optimization = 0x7f10001e;

  public static final int bg_huawei_choose_net = 0x7f10001f;

  public static final int bg_huawei_white_list = 0x7f100020;

  public static final int bg_linear_free_sport_bottom = 0x7f100021;

  public static final int bg_linear_free_sport_top = 0x7f100022;

  public static final int bg_magic_photo_mobile = 0x7f100023;

  public static final int bg_member_exchange_succ = 0x7f100024;

  public static final int bg_member_line = 0x7f100025;

  public static final int bg_member_redemption = 0x7f100026;

  public static final int bg_mirror_recommend_pose = 0x7f100027;

  public static final int bg_mylevel_bottom = 0x7f100028;

  public static final int bg_non_member_layer = 0x7f100029;

  public static final int bg_non_member_line = 0x7f10002a;

  public static final int bg_onboarding = 0x7f10002b;

  public static final int bg_oppo_background_save = 0x7f10002c;

  public static final int bg_oppo_battery_optimization = 0x7f10002d;

  public static final int bg_oppo_white_list = 0x7f10002e;

  public static final int bg_plan_assessment = 0x7f10002f;

  public static final int bg_plan_assessment_b = 0x7f100030;

  public static final int bg_plan_detail_joined = 0x7f100031;

  public static final int bg_popup_text = 0x7f100032;

  public static final int bg_practicing_detail = 0x7f100033;

  public static final int bg_practicing_stadium = 0x7f100034;

  public static final int bg_sales_tips = 0x7f100035;

  public static final int bg_scan_tip2 = 0x7f100036;

  public static final int bg_scan_tips1 = 0x7f100037;

  public static final int bg_scan_tips3 = 0x7f100038;

  public static final int bg_slim_device_check = 0x7f100039;

  public static final int bg_unread_count = 0x7f10003a;

  public static final int bg_vivo_background_save = 0x7f10003b;

  public static final int bg_vivo_battery_optimization = 0x7f10003c;

  public static final int bg_vivo_white_list = 0x7f10003d;

  /**
   * This is a two-state pair: normal at 0x3e and pre at 0x3f. As with every pair in this class,
   * the second value is one higher only because of declaration order. No rule ties a state suffix
   * to a fixed offset.
   */
  public static final int bg_volume_brightness_progressbar_normal = 0x7f10003e;

  public static final int bg_volume_brightness_progressbar_pre = 0x7f10003f;

  public static final int bg_volume_music_seek_bar = 0x7f100040;

  public static final int bg_wifi_list_container = 0x7f100041;

  public static final int bg_xiaomi_background_save = 0x7f100042;

  public static final int bg_xiaomi_battery_optimization = 0x7f100043;

  public static final int bg_xiaomi_choose_net = 0x7f100044;

  public static final int bg_xiaomi_white_list = 0x7f100045;

  /**
   * Off and on are adjacent here, with off first (0x46, 0x47). That ordering comes from sorting
   * off before on and carries no meaning a caller can rely on elsewhere. Other on/off or nor/sel
   * pairs further down are separated by unrelated entries.
   */
  public static final int big_checkbox_off = 0x7f100046;

  public static final int big_checkbox_on = 0x7f100047;

  public static final int bluetooth_refresh = 0x7f100048;

  public static final int body_3 = 0x7f100049;

  public static final int bodycore = 0x7f10004a;

  public static final int bodycore_2 = 0x7f10004b;

  public static final int bottom_tip_back_blue = 0x7f10004c;

  public static final int bottom_tip_back_red = 0x7f10004d;

  public static final int btn_member_bug = 0x7f10004e;

  public static final int button_buttom_select = 0x7f10004f;

  public static final int comment_offline_icon = 0x7f100050;

  public static final int dialog_bluetooth = 0x7f100051;

  public static final int dialog_break_connect = 0x7f100052;

  public static final int dialog_close = 0x7f100053;

  public static final int dialog_disconnect_device = 0x7f100054;

  public static final int dialog_exit = 0x7f100055;

  /**
   * This constant sits outside alphabetical order, between the dialog entries and gradbg_view_lv1.
   * Its value 0x7f100056 is still exactly one above dialog_exit's 0x7f100055. Values follow
   * declaration order, not name order, so sorting these fields by name will not always give
   * ascending IDs.
   */
  public static final int sysato = 0x7f100056;

  /**
   * Six level backgrounds at 0x57 to 0x5c. Level n maps to 0x7f100056 + n; for example lv3 gives
   * 0x7f100059. This set is separate from the bg_diary_lv set above, so the same level number
   * yields a different ID in each: lv3 is 0x7f100016 there and 0x7f100059 here.
   */
  public static final int gradbg_view_lv1 = 0x7f100057;

  public static final int gradbg_view_lv2 = 0x7f100058;

  public static final int gradbg_view_lv3 = 0x7f100059;

  public static final int gradbg_view_lv4 = 0x7f10005a;

  public static final int gradbg_view_lv5 = 0x7f10005b;

  public static final int gradbg_view_lv6 = 0x7f10005c;

  /**
   * The head, hip, arm and leg sets each have plain, _2 and _3 variants, but they are spread
   * across the whole range because each sits at its own alphabetical position. Arm starts at 0x00,
   * head at 0x5d, hip at 0x61 and leg at 0x266. No shared offset converts one body part's ID into
   * another's.
   */
  public static final int head = 0x7f10005d;

  public static final int head_2 = 0x7f10005e;

  public static final int head_3 = 0x7f10005f;

  public static final int head_dog = 0x7f100060;

  public static final int hip = 0x7f100061;

  public static final int hip_2 = 0x7f100062;

  public static final int hip_3 = 0x7f100063;

  /**
   * Names ending in _36 and _60 come in pairs with their own entries. The numbers in these names
   * have no arithmetic link to the IDs, and picking one of a pair means naming its constant
   * directly.
   */
  public static final int ic_activity_center_36 = 0x7f100064;

  public static final int ic_activity_center_60 = 0x7f100065;

  public static final int ic_ai = 0x7f100066;

  public static final int ic_all = 0x7f100067;

  public static final int ic_arrow_down_black = 0x7f100068;

  public static final int ic_arrow_down_white = 0x7f100069;

  public static final int ic_barrage_dainzan = 0x7f10006a;

  public static final int ic_barrage_first = 0x7f10006b;

  public static final int ic_barrage_guzhang = 0x7f10006c;

  public static final int ic_barrage_jiayou = 0x7f10006d;

  public static final int ic_barrage_rocket = 0x7f10006e;

  public static final int ic_bg_body_guide = 0x7f10006f;

  public static final int ic_bg_body_guide_mask = 0x7f100070;

  public static final int ic_bg_body_guide_succ = 0x7f100071;

  public static final int ic_bg_wifi_disconnect = 0x7f100072;

  public static final int ic_bg_wifi_disconnect_dark = 0x7f100073;

  public static final int ic_big_search_mirror = 0x7f100074;

  public static final int ic_ble_gps_error = 0x7f100075;

  public static final int ic_body_fat_scale_black = 0x7f100076;

  public static final int ic_body_fat_scale_white = 0x7f100077;

  public static final int ic_body_fat_scale_white_mirror = 0x7f100078;

  public static final int ic_booked_empty = 0x7f100079;

  public static final int ic_bronze = 0x7f10007a;

  public static final int ic_btn_confirm_checked = 0x7f10007b;

  public static final int ic_btn_confrim = 0x7f10007c;

  public static final int ic_calibration_guide = 0x7f10007d;

  public static final int ic_card_diary_chijiu = 0x7f10007e;

  public static final int ic_card_diary_gao = 0x7f10007f;

  public static final int ic_chevron_right_black = 0x7f100080;

  public static final int ic_close_gray = 0x7f100081;

  public static final int ic_copper = 0x7f100082;

  public static final int ic_course_56 = 0x7f100083;

  public static final int ic_daily_song = 0x7f100084;

  public static final int ic_default = 0x7f100085;

  public static final int ic_delete_checked = 0x7f100086;

  public static final int ic_delete_un_check = 0x7f100087;

  public static final int ic_demo3 = 0x7f100088;

  public static final int ic_device_mobile = 0x7f100089;

  public static final int ic_device_not_found = 0x7f10008a;

  public static final int ic_dialog_no_finish_tips = 0x7f10008b;

  public static final int ic_diary_finish_plan = 0x7f10008c;

  public static final int ic_diary_team = 0x7f10008d;

  public static final int ic_diary_train_tag = 0x7f10008e;

  public static final int ic_down_arrow = 0x7f10008f;

  public static final int ic_down_load_empty = 0x7f100090;

  public static final int ic_duet_dance_family = 0x7f100091;

  public static final int ic_duet_dance_guest = 0x7f100092;

  public static final int ic_edit_photo = 0x7f100093;

  public static final int ic_emptystates_no_mirror = 0x7f100094;

  public static final int ic_error = 0x7f100095;

  public static final int ic_sysato_logo_white = 0x7f100096;

  public static final int ic_function_entry_arrow = 0x7f100097;

  public static final int ic_golden = 0x7f100098;

  public static final int ic_guide_welcome_bg = 0x7f100099;

  public static final int ic_heart_beat_controller = 0x7f10009a;

  public static final int ic_heart_beat_controller_gray = 0x7f10009b;

  public static final int ic_heart_beat_controller_green = 0x7f10009c;

  public static final int ic_hrm_simulation = 0x7f10009d;

  public static final int ic_icon_pop_down = 0x7f10009e;

  public static final int ic_icon_pop_up = 0x7f10009f;

  /**
   * The indicator set has no nor1, so nor2 (0xa0) is followed by nor3 (0xa1) and then sel1 (0xa2).
   * The selected form of n is 0x7f1000a1 + n: sel2 gives 0xa3. The normal form of n is 0x7f10009e
   * + n: nor2 gives 0xa0. Applying the normal formula to n = 1 gives 0x9f, which is
   * ic_icon_pop_up, an unrelated image.
   */
  public static final int ic_indicator_nor2 = 0x7f1000a0;

  public static final int ic_indicator_nor3 = 0x7f1000a1;

  public static final int ic_indicator_sel1 = 0x7f1000a2;

  public static final int ic_indicator_sel2 = 0x7f1000a3;

  public static final int ic_indicator_sel3 = 0x7f1000a4;

  public static final int ic_joint_class = 0x7f1000a5;

  public static final int ic_joint_class02 = 0x7f1000a6;

  /**
   * ic_launcher holds entry index 0xa7, which is 167, making it the 168th field counting from
   * arm_lower. Mipmap is the Android resource type usually used for launcher icons. The foreground
   * constant below it is a separate entry, one index higher.
   */
  public static final int ic_launcher = 0x7f1000a7;

  public static final int ic_launcher_foreground = 0x7f1000a8;

  public static final int ic_light_controller = 0x7f1000a9;

  public static final int ic_light_controller_gray = 0x7f1000aa;

  public static final int ic_litte_arrow = 0x7f1000ab;

  public static final int ic_live_class = 0x7f1000ac;

  public static final int ic_live_class_56 = 0x7f1000ad;

  public static final int ic_live_class_highlight = 0x7f1000ae;

  public static final int ic_login_check_off = 0x7f1000af;

  public static final int ic_login_check_on = 0x7f1000b0;

  public static final int ic_login_ed_clear = 0x7f1000b1;

  public static final int ic_login_logo = 0x7f1000b2;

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

  public static final int ic_member_no_renew = 0x7f1000bd;

  public static final int ic_member_plan = 0x7f1000be;

  public static final int ic_member_ranking = 0x7f1000bf;

  public static final int ic_member_star = 0x7f1000c0;

  public static final int ic_mirror_volume = 0x7f1000c1;

  public static final int ic_mirror_volume_gray = 0x7f1000c2;

  /**
   * The four multi-pose names sort as four, one, three, two, so the numeric word in the name does
   * not follow the ID order. ic_multi_pose_one is 0x7f1000c4, which is higher than
   * ic_multi_pose_four at 0x7f1000c3. Mapping a pose number to an image has to go through an
   * explicit lookup.
   */
  public static final int ic_multi_pose_four = 0x7f1000c3;

  public static final int ic_multi_pose_one = 0x7f1000c4;

  public static final int ic_multi_pose_three = 0x7f1000c5;

  public static final int ic_multi_pose_two = 0x7f1000c6;

  public static final int ic_music = 0x7f1000c7;

  public static final int ic_network_bad = 0x7f1000c8;

  public static final int ic_network_good = 0x7f1000c9;

  public static final int ic_no_comment = 0x7f1000ca;

  public static final int ic_none_child_account = 0x7f1000cb;

  public static final int ic_people_volume = 0x7f1000cc;

  public static final int ic_plan = 0x7f1000cd;

  public static final int ic_plan_56 = 0x7f1000ce;

  public static final int ic_playground_36 = 0x7f1000cf;

  public static final int ic_playground_60 = 0x7f1000d0;

  /**
   * The single-pose set repeats the same alphabetical order: four at 0xd1, one at 0xd2, three at
   * 0xd3, two at 0xd4. Pose one is therefore ic_pose_four + 1, not the lowest value. Adding the
   * pose number to any base picks the wrong image for every pose except by coincidence.
   */
  public static final int ic_pose_four = 0x7f1000d1;

  public static final int ic_pose_one = 0x7f1000d2;

  public static final int ic_pose_three = 0x7f1000d3;

  public static final int ic_pose_two = 0x7f1000d4;

  public static final int ic_qq_music_icon = 0x7f1000d5;

  public static final int ic_random_matching = 0x7f1000d6;

  public static final int ic_record_indicator = 0x7f1000d7;

  public static final int ic_rectangle = 0x7f1000d8;

  public static final int ic_red_alert = 0x7f1000d9;

  public static final int ic_room_owner = 0x7f1000da;

  public static final int ic_sale_arrow_left = 0x7f1000db;

  public static final int ic_sale_arrow_right = 0x7f1000dc;

  public static final int ic_sentiment_add = 0x7f1000dd;

  public static final int ic_setup_pass = 0x7f1000de;

  public static final int ic_setup_wrong = 0x7f1000df;

  public static final int ic_silver = 0x7f1000e0;

  public static final int ic_slim = 0x7f1000e1;

  public static final int ic_slim_device_bg = 0x7f1000e2;

  public static final int ic_slim_update = 0x7f1000e3;

  public static final int ic_slim_update_checkbox_off = 0x7f1000e4;

  public static final int ic_slim_update_checkbox_on = 0x7f1000e5;

  public static final int ic_special = 0x7f1000e6;

  public static final int ic_stage_show_36 = 0x7f1000e7;

  public static final int ic_stage_show_60 = 0x7f1000e8;

  public static final int ic_subtract = 0x7f1000e9;

  public static final int ic_tag_finished = 0x7f1000ea;

  public static final int ic_take_photo = 0x7f1000eb;

  public static final int ic_team_tag = 0x7f1000ec;

  public static final int ic_topic_tag = 0x7f1000ed;

  public static final int ic_up_arrow = 0x7f1000ee;

  public static final int ic_update_cheking = 0x7f1000ef;

  public static final int ic_update_failed = 0x7f1000f0;

  public static final int ic_update_new = 0x7f1000f1;

  public static final int ic_update_refresh = 0x7f1000f2;

  /**
   * Users 01 to 06 occupy 0xf3 to 0xf8, so user n maps to 0x7f1000f2 + n for n from 1 to 6; n = 4
   * gives 0x7f1000f6. Outside that range the sum stays a valid ID, so nothing fails. n = 0 gives
   * 0xf2, which is ic_update_refresh, and n = 7 gives 0xf9, which is ic_user_default.
   */
  public static final int ic_user_01 = 0x7f1000f3;

  public static final int ic_user_02 = 0x7f1000f4;

  public static final int ic_user_03 = 0x7f1000f5;

  public static final int ic_user_04 = 0x7f1000f6;

  public static final int ic_user_05 = 0x7f1000f7;

  public static final int ic_user_06 = 0x7f1000f8;

  public static final int ic_user_default = 0x7f1000f9;

  public static final int ic_virgo_wifi_reset = 0x7f1000fa;

  public static final int ic_volume_controller = 0x7f1000fb;

  public static final int ic_volume_controller_gray = 0x7f1000fc;

  public static final int ic_web_disconnect = 0x7f1000fd;

  public static final int ic_web_server_error = 0x7f1000fe;

  public static final int ic_wechat = 0x7f1000ff;

  /**
   * The guide set has suffixes 1, 2 and 4 with no 3, at indices 0x100, 0x101 and 0x102. guide_4 is
   * therefore base + 2. An offset of suffix − 1 gives 0x103 for 4, and that is
   * icon_16_content_check_reserve. The suffix number and the distance from guide_1 only agree for
   * 1 and 2.
   */
  public static final int ic_weight_scales_use_guide_1 = 0x7f100100;

  public static final int ic_weight_scales_use_guide_2 = 0x7f100101;

  public static final int ic_weight_scales_use_guide_4 = 0x7f100102;

  /**
   * From here the icon_ prefix begins; it sorts after every ic_ name because the character after
   * "ic" decides the order. The two families look alike but are disjoint sets of entries. An ic_
   * name and the icon_ name with the same tail, such as the two login clear images, hold different
   * values (0xb1 and 0x1dc).
   */
  public static final int icon_16_content_check_reserve = 0x7f100103;

  public static final int icon_ai_tag = 0x7f100104;

  public static final int icon_app_upgrade_tip = 0x7f100105;

  public static final int icon_arrow_back = 0x7f100106;

  public static final int icon_arrow_right_yellow = 0x7f100107;

  public static final int icon_assessment_reporting = 0x7f100108;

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

  public static final int icon_bluetooth = 0x7f10011d;

  public static final int icon_bluetooth_voice = 0x7f10011e;

  public static final int icon_bubble_max = 0x7f10011f;

  public static final int icon_bubble_min = 0x7f100120;

  public static final int icon_camera = 0x7f100121;

  /**
   * This heart pair is adjacent, normal at 0x122 and pre at 0x123, so pre is normal + 1. The
   * content heart set further down does not keep that distance. Each two-state pair has to be
   * checked on its own before any offset is used.
   */
  public static final int icon_card_24_heart_normal = 0x7f100122;

  public static final int icon_card_24_heart_pre = 0x7f100123;

  public static final int icon_card_close = 0x7f100124;

  public static final int icon_card_live_darkblue_blue = 0x7f100125;

  public static final int icon_card_live_darkblue_purple = 0x7f100126;

  public static final int icon_card_live_purple_blue = 0x7f100127;

  public static final int icon_card_live_red_blue = 0x7f100128;

  public static final int icon_card_live_red_purple = 0x7f100129;

  public static final int icon_challenge_friends_defeat = 0x7f10012a;

  public static final int icon_challenge_friends_draw = 0x7f10012b;

  public static final int icon_challenge_friends_victory = 0x7f10012c;

  /**
   * The rank names sort as four, one, three, two, so rank one is 0x12e, between rank four (0x12d)
   * and rank three (0x12f). A rank number cannot be added to a base to reach its image; each rank
   * needs its own constant.
   */
  public static final int icon_challenge_rank_four = 0x7f10012d;

  public static final int icon_challenge_rank_one = 0x7f10012e;

  public static final int icon_challenge_rank_three = 0x7f10012f;

  public static final int icon_challenge_rank_two = 0x7f100130;

  public static final int icon_choice_tags = 0x7f100131;

  public static final int icon_class_download = 0x7f100132;

  public static final int icon_clear = 0x7f100133;

  public static final int icon_coach_share_normal = 0x7f100134;

  public static final int icon_coach_tag = 0x7f100135;

  public static final int icon_coach_v_tag = 0x7f100136;

  public static final int icon_comment_16 = 0x7f100137;

  public static final int icon_comment_bubble_horn = 0x7f100138;

  public static final int icon_comment_loading = 0x7f100139;

  public static final int icon_comment_more = 0x7f10013a;

  /**
   * The icon_content_16_ group runs from 0x13b to 0x15b without a gap: 0x15b − 0x13b + 1 = 33
   * entries. Names with a colour-like suffix, such as the _gray or hex-tailed forms, are separate
   * entries placed by sort order. They are not variants computed from their plain neighbour.
   */
  public static final int icon_content_16_add = 0x7f10013b;

  public static final int icon_content_16_add_white = 0x7f10013c;

  public static final int icon_content_16_arrow_down = 0x7f10013d;

  public static final int icon_content_16_arrow_down_gray = 0x7f10013e;

  public static final int icon_content_16_arrow_right = 0x7f10013f;

  public static final int icon_content_16_arrow_right_00274c = 0x7f100140;

  public static final int icon_content_16_arrow_right_gray = 0x7f100141;

  public static final int icon_content_16_arrow_up = 0x7f100142;

  public static final int icon_content_16_award = 0x7f100143;

  public static final int icon_content_16_back = 0x7f100144;

  public static final int icon_content_16_calorie = 0x7f100145;

  public static final int icon_content_16_check = 0x7f100146;

  public static final int icon_content_16_comments = 0x7f100147;

  public static final int icon_content_16_comments_777777 = 0x7f100148;

  public static final int icon_content_16_complete = 0x7f100149;

  public static final int icon_content_16_conflagration = 0x7f10014a;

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

  public static final int icon_content_16_tag_check_nor = 0x7f100159;

  public static final int icon_content_16_tag_check_sel = 0x7f10015a;

  public static final int icon_content_16_time = 0x7f10015b;

  /**
   * The icon_content_24_ entries begin directly after the last 16 entry, at 0x15c. The sizes in
   * these names have no link to the ID values. 0x15b − 0x15c shows the two groups are neighbours
   * only because "24" sorts after "16".
   */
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

  public static final int icon_content_circulation = 0x7f100169;

  public static final int icon_content_circulation_bg = 0x7f10016a;

  public static final int icon_content_delete = 0x7f10016b;

  public static final int icon_content_fireworks = 0x7f10016c;

  public static final int icon_content_go_comment = 0x7f10016d;

  public static final int icon_content_gray_arrow_right = 0x7f10016e;

  public static final int icon_content_great = 0x7f10016f;

  /**
   * Six heart entries fill 0x170 to 0x175. heart_nor is 0x173 and heart_sel is 0x175, a gap of 2
   * because heart_nor_white sits between them. The heart pair earlier in the class has a gap of 1,
   * so no single state offset works for both.
   */
  public static final int icon_content_heart_green = 0x7f100170;

  public static final int icon_content_heart_grey = 0x7f100171;

  public static final int icon_content_heart_mock_green = 0x7f100172;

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

  public static final int icon_controller_add_white = 0x7f10017f;

  public static final int icon_controller_arrow_left_white = 0x7f100180;

  public static final int icon_controller_arrow_right_white = 0x7f100181;

  public static final int icon_controller_fast_forward_normal = 0x7f100182;

  public static final int icon_controller_pause = 0x7f100183;

  public static final int icon_controller_play_pause = 0x7f100184;

  public static final int icon_controller_retreat_quickly_normal = 0x7f100185;

  public static final int icon_controller_setting = 0x7f100186;

  public static final int icon_controller_sub_white = 0x7f100187;

  public static final int icon_controller_turnoff_white = 0x7f100188;

  public static final int icon_counselor_ewm = 0x7f100189;

  public static final int icon_course_home = 0x7f10018a;

  public static final int icon_course_hot_no1 = 0x7f10018b;

  public static final int icon_course_hot_no2 = 0x7f10018c;

  public static final int icon_course_hot_no3 = 0x7f10018d;

  public static final int icon_course_rank_dim = 0x7f10018e;

  public static final int icon_course_rank_empty = 0x7f10018f;

  public static final int icon_course_reserve = 0x7f100190;

  public static final int icon_course_reserve_successful = 0x7f100191;

  public static final int icon_course_selection_live = 0x7f100192;

  public static final int icon_devices_circle_bg = 0x7f100193;

  public static final int icon_dialog_bluetooth = 0x7f100194;

  public static final int icon_dialog_locate = 0x7f100195;

  public static final int icon_dialog_wifi = 0x7f100196;

  public static final int icon_double_dance_cool_awesome = 0x7f100197;

  public static final int icon_double_dance_result_page_bg = 0x7f100198;

  public static final int icon_download_finish = 0x7f100199;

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

  public static final int icon_eq_gq = 0x7f1001aa;

  public static final int icon_eq_kq = 0x7f1001ab;

  public static final int icon_equiment_error_default = 0x7f1001ac;

  public static final int icon_error_place_holder_left = 0x7f1001ad;

  public static final int icon_experience_class = 0x7f1001ae;

  public static final int icon_eye = 0x7f1001af;

  public static final int icon_fat_body_bg = 0x7f1001b0;

  public static final int icon_sysato_circle = 0x7f1001b1;

  public static final int icon_sysato_logo = 0x7f1001b2;

  public static final int icon_sysato_text = 0x7f1001b3;

  public static final int icon_frozen_bg = 0x7f1001b4;

  /**
   * Grades sort as a, b, s, ss at 0x1b5 to 0x1b8. The ID order follows the characters in the
   * names, not any ranking the letters might imply. Code that compares two of these constants as
   * ints is comparing sort positions, not grades.
   */
  public static final int icon_grade_a = 0x7f1001b5;

  public static final int icon_grade_b = 0x7f1001b6;

  public static final int icon_grade_s = 0x7f1001b7;

  public static final int icon_grade_ss = 0x7f1001b8;

  public static final int icon_heart_gray = 0x7f1001b9;

  public static final int icon_heart_green = 0x7f1001ba;

  public static final int icon_heart_rate_hand_tip_1 = 0x7f1001bb;

  public static final int icon_heart_rate_hand_tip_2 = 0x7f1001bc;

  public static final int icon_heart_rate_hand_tip_3 = 0x7f1001bd;

  public static final int icon_heart_rate_huawei_tip_1 = 0x7f1001be;

  public static final int icon_heart_rate_huawei_tip_2 = 0x7f1001bf;

  public static final int icon_heart_rate_huawei_tip_3 = 0x7f1001c0;

  public static final int icon_heart_rate_huawei_tip_4 = 0x7f1001c1;

  public static final int icon_heart_rate_other_tip_1 = 0x7f1001c2;

  public static final int icon_heart_rate_other_tip_2 = 0x7f1001c3;

  public static final int icon_heart_rate_tip_1 = 0x7f1001c4;

  public static final int icon_heart_rate_tip_2 = 0x7f1001c5;

  public static final int icon_heart_rate_tip_3 = 0x7f1001c6;

  public static final int icon_heart_rate_tip_4 = 0x7f1001c7;

  public static final int icon_heart_rate_tip_5 = 0x7f1001c8;

  public static final int icon_home_conflagration_bg = 0x7f1001c9;

  public static final int icon_home_immdeuare_statuim = 0x7f1001ca;

  public static final int icon_home_rhythm_bg = 0x7f1001cb;

  public static final int icon_image_detail_loading = 0x7f1001cc;

  public static final int icon_img_error_place_holder = 0x7f1001cd;

  public static final int icon_img_error_place_holder_black = 0x7f1001ce;

  public static final int icon_immediate_train_guide = 0x7f1001cf;

  public static final int icon_invite_group = 0x7f1001d0;

  public static final int icon_invite_prospectus = 0x7f1001d1;

  public static final int icon_invite_prospectus_fail = 0x7f1001d2;

  public static final int icon_light_down = 0x7f1001d3;

  public static final int icon_light_up = 0x7f1001d4;

  /**
   * icon_like_nor is 0x1d7 and icon_like_sel is 0x1d9. The red big entry between them makes the
   * gap 2. It is another two-state pair whose states are not adjacent.
   */
  public static final int icon_like_16_777777 = 0x7f1001d5;

  public static final int icon_like_gray_big = 0x7f1001d6;

  public static final int icon_like_nor = 0x7f1001d7;

  public static final int icon_like_red_big = 0x7f1001d8;

  public static final int icon_like_sel = 0x7f1001d9;

  public static final int icon_live_interaction = 0x7f1001da;

  public static final int icon_local_wifi_list = 0x7f1001db;

  public static final int icon_login_ed_clear = 0x7f1001dc;

  public static final int icon_logo = 0x7f1001dd;

  public static final int icon_logo_white = 0x7f1001de;

  public static final int icon_mask_bottom = 0x7f1001df;

  public static final int icon_mask_top = 0x7f1001e0;

  public static final int icon_may_property = 0x7f1001e1;

  public static final int icon_medal_load_placeholder = 0x7f1001e2;

  public static final int icon_member_adviser_skeleton = 0x7f1001e3;

  public static final int icon_menu_more = 0x7f1001e4;

  public static final int icon_mine_grad_lv1 = 0x7f1001e5;

  public static final int icon_mine_lessons = 0x7f1001e6;

  public static final int icon_mine_lessons_dynamic = 0x7f1001e7;

  public static final int icon_mine_medal = 0x7f1001e8;

  public static final int icon_mine_mirror = 0x7f1001e9;

  public static final int icon_mine_mirror_close = 0x7f1001ea;

  public static final int icon_mine_mirror_open = 0x7f1001eb;

  public static final int icon_mine_subscription = 0x7f1001ec;

  public static final int icon_more = 0x7f1001ed;

  public static final int icon_nav_addfriends = 0x7f1001ee;

  public static final int icon_nav_back = 0x7f1001ef;

  public static final int icon_nav_back_white = 0x7f1001f0;

  public static final int icon_nav_close = 0x7f1001f1;

  public static final int icon_nav_download = 0x7f1001f2;

  public static final int icon_nav_edit = 0x7f1001f3;

  public static final int icon_nav_garycircle_close = 0x7f1001f4;

  public static final int icon_nav_more = 0x7f1001f5;

  public static final int icon_nav_more_light = 0x7f1001f6;

  public static final int icon_nav_more_white = 0x7f1001f7;

  public static final int icon_nav_notification = 0x7f1001f8;

  public static final int icon_nav_share = 0x7f1001f9;

  public static final int icon_nav_share_white = 0x7f1001fa;

  public static final int icon_nav_tiao_zhan = 0x7f1001fb;

  public static final int icon_no_mirror = 0x7f1001fc;

  public static final int icon_not_fans = 0x7f1001fd;

  public static final int icon_not_suitable = 0x7f1001fe;

  /**
   * Digits 0 to 9 occupy 0x1ff to 0x208, so digit d maps to 0x7f1001ff + d; d = 7 gives
   * 0x7f100206, which is icon_num_7. The step from 0x1ff to 0x200 is plain int addition and stays
   * inside the low 16 bits. A value outside 0 to 9 still gives a valid ID: 10 gives
   * icon_offical_practicing_mask, and −1 gives icon_not_suitable.
   */
  public static final int icon_num_0 = 0x7f1001ff;

  public static final int icon_num_1 = 0x7f100200;

  public static final int icon_num_2 = 0x7f100201;

  public static final int icon_num_3 = 0x7f100202;

  public static final int icon_num_4 = 0x7f100203;

  public static final int icon_num_5 = 0x7f100204;

  public static final int icon_num_6 = 0x7f100205;

  public static final int icon_num_7 = 0x7f100206;

  public static final int icon_num_8 = 0x7f100207;

  /**
   * Last of the digit images, at 0x208. Any code that walks the digits by adding to icon_num_0
   * must stop after offset 9, because offset 10 is a different image.
   */
  public static final int icon_num_9 = 0x7f100208;

  public static final int icon_offical_practicing_mask = 0x7f100209;

  public static final int icon_official_appointment_mask = 0x7f10020a;

  public static final int icon_official_group_avatar_bg = 0x7f10020b;

  public static final int icon_official_tag = 0x7f10020c;

  public static final int icon_pay_sel = 0x7f10020d;

  public static final int icon_pay_sel_no = 0x7f10020e;

  public static final int icon_photo_posters_bg = 0x7f10020f;

  public static final int icon_photo_rectangle = 0x7f100210;

  public static final int icon_place_holder = 0x7f100211;

  public static final int icon_place_holder_right = 0x7f100212;

  public static final int icon_plan_detail_complete = 0x7f100213;

  public static final int icon_plan_detail_cup = 0x7f100214;

  public static final int icon_plan_detail_layer = 0x7f100215;

  public static final int icon_plan_point_divider = 0x7f100216;

  public static final int icon_plan_point_divider_short = 0x7f100217;

  public static final int icon_play = 0x7f100218;

  public static final int icon_playground_bg = 0x7f100219;

  public static final int icon_poster_rectangle_bg = 0x7f10021a;

  public static final int icon_posters_shadow_rectangle = 0x7f10021b;

  public static final int icon_practicing_stadium = 0x7f10021c;

  public static final int icon_qr_code = 0x7f10021d;

  public static final int icon_qr_code_round = 0x7f10021e;

  public static final int icon_radius_close = 0x7f10021f;

  /**
   * The three top-rank images sit at 0x220 to 0x222, so top n maps to 0x7f10021f + n for n from 1
   * to 3. n = 0 gives icon_radius_close.
   */
  public static final int icon_rank_top1 = 0x7f100220;

  public static final int icon_rank_top2 = 0x7f100221;

  public static final int icon_rank_top3 = 0x7f100222;

  public static final int icon_rare_achievement_normal = 0x7f100223;

  /**
   * Rates sort as a, b, s, ss at 0x224 to 0x227, the same order as the grade set. The two sets are
   * 0x6f apart, which is only an accident of the names between them.
   */
  public static final int icon_rate_a = 0x7f100224;

  public static final int icon_rate_b = 0x7f100225;

  public static final int icon_rate_s = 0x7f100226;

  public static final int icon_rate_ss = 0x7f100227;

  public static final int icon_result_complete = 0x7f100228;

  public static final int icon_search = 0x7f100229;

  public static final int icon_seekbar_thumb_controller = 0x7f10022a;

  public static final int icon_select_filter = 0x7f10022b;

  public static final int icon_selector_circle_purple_sel = 0x7f10022c;

  public static final int icon_sensor_blocked = 0x7f10022d;

  public static final int icon_sensor_low_light = 0x7f10022e;

  public static final int icon_sensor_unavailable = 0x7f10022f;

  /**
   * Serial one and two are adjacent, one first at 0x230. This holds only because "one" sorts
   * before "two" for this prefix.
   */
  public static final int icon_serial_one = 0x7f100230;

  public static final int icon_serial_two = 0x7f100231;

  public static final int icon_series_live_default = 0x7f100232;

  public static final int icon_shang_xin = 0x7f100233;

  public static final int icon_share_down = 0x7f100234;

  public static final int icon_share_sysato = 0x7f100235;

  public static final int icon_share_friend = 0x7f100236;

  public static final int icon_share_link = 0x7f100237;

  public static final int icon_share_wechat = 0x7f100238;

  public static final int icon_share_weibo = 0x7f100239;

  public static final int icon_steup_error = 0x7f10023a;

  public static final int icon_support_ai = 0x7f10023b;

  public static final int icon_support_course = 0x7f10023c;

  public static final int icon_support_energy_value = 0x7f10023d;

  public static final int icon_support_normal_train = 0x7f10023e;

  public static final int icon_switch = 0x7f10023f;

  public static final int icon_switch_phone = 0x7f100240;

  /**
   * The four tab icons are adjacent from 0x241 in alphabetical order: course, home, mine,
   * schedule. Any tab order on screen has to be set by explicit mapping, not by ID order.
   */
  public static final int icon_tab_course = 0x7f100241;

  public static final int icon_tab_home = 0x7f100242;

  public static final int icon_tab_mine = 0x7f100243;

  public static final int icon_tab_schedule = 0x7f100244;

  public static final int icon_tag_inline_course_live = 0x7f100245;

  public static final int icon_tm_controller_light = 0x7f100246;

  public static final int icon_tm_controller_normal = 0x7f100247;

  public static final int icon_un_frozen_member = 0x7f100248;

  public static final int icon_v = 0x7f100249;

  public static final int icon_virgo_large = 0x7f10024a;

  public static final int icon_voice_guide_mark = 0x7f10024b;

  public static final int icon_voice_guide_normal = 0x7f10024c;

  public static final int icon_volume_mute = 0x7f10024d;

  public static final int icon_volume_up = 0x7f10024e;

  public static final int icon_wifi = 0x7f10024f;

  public static final int icon_wifi_5g = 0x7f100250;

  public static final int icon_wn_style4_level_place_holder = 0x7f100251;

  public static final int icon_zero_yuan_for_membership = 0x7f100252;

  public static final int image_sensor_blocked = 0x7f100253;

  public static final int image_sensor_exception = 0x7f100254;

  public static final int image_sensor_low_light = 0x7f100255;

  public static final int img_balkhash = 0x7f100256;

  public static final int img_balkhash_plus = 0x7f100257;

  public static final int img_balkhash_plus_bg = 0x7f100258;

  public static final int img_device_malawi = 0x7f100259;

  public static final int img_device_mini = 0x7f10025a;

  public static final int img_device_qijian = 0x7f10025b;

  public static final int img_device_zunxiang = 0x7f10025c;

  public static final int img_guider_bottom = 0x7f10025d;

  public static final int img_guider_top = 0x7f10025e;

  public static final int iv_back_currentlevel = 0x7f10025f;

  public static final int iv_back_lock = 0x7f100260;

  public static final int iv_fat_body_address = 0x7f100261;

  public static final int iv_fat_use_taurus = 0x7f100262;

  public static final int iv_fat_use_virgo = 0x7f100263;

  public static final int iv_how_to_use_fat = 0x7f100264;

  public static final int iv_levle_warn = 0x7f100265;

  /**
   * The leg set sorts as lower, lower_2, lower_3, up_3, upper, upper_2. The third upper variant is
   * named leg_up_3, so a name built from the "leg_upper_" pattern has no entry for 3. leg_up_3
   * sits at 0x269, before leg_upper at 0x26a, rather than after upper_2.
   */
  public static final int leg_lower = 0x7f100266;

  public static final int leg_lower_2 = 0x7f100267;

  public static final int leg_lower_3 = 0x7f100268;

  public static final int leg_up_3 = 0x7f100269;

  public static final int leg_upper = 0x7f10026a;

  public static final int leg_upper_2 = 0x7f10026b;

  public static final int medal = 0x7f10026c;

  public static final int offline = 0x7f10026d;

  public static final int online = 0x7f10026e;

  public static final int plan_icon_course_achievement = 0x7f10026f;

  public static final int plan_icon_finish_bg = 0x7f100270;

  public static final int setting_left = 0x7f100271;

  public static final int setting_right = 0x7f100272;

  public static final int share_cancel = 0x7f100273;

  public static final int slim = 0x7f100274;

  public static final int slim_black = 0x7f100275;

  public static final int slim_not_found = 0x7f100276;

  public static final int slim_search = 0x7f100277;

  public static final int stillavatar = 0x7f100278;

  public static final int tag_capsule_coach = 0x7f100279;

  public static final int wifi_key_eye_close = 0x7f10027a;

  public static final int wifi_key_eye_open = 0x7f10027b;

  /**
   * The xiaoren set has 72 entries, numbered 00000 to 00071. Entry n maps to 0x7f10027c + n; n =
   * 10 gives 0x7f100286, matching xiaoren_00010. The numbers carry five digits with leading zeros,
   * so a name built from a number must be padded to width five to match.
   */
  public static final int xiaoren_00000 = 0x7f10027c;

  public static final int xiaoren_00001 = 0x7f10027d;

  public static final int xiaoren_00002 = 0x7f10027e;

  public static final int xiaoren_00003 = 0x7f10027f;

  public static final int xiaoren_00004 = 0x7f100280;

  public static final int xiaoren_00005 = 0x7f100281;

  public static final int xiaoren_00006 = 0x7f100282;

  public static final int xiaoren_00007 = 0x7f100283;

  public static final int xiaoren_00008 = 0x7f100284;

  public static final int xiaoren_00009 = 0x7f100285;

  /**
   * Mid-sequence check of the formula: 0x27c + 10 = 0x286. Counting up one at a time from
   * xiaoren_00000 reaches any entry in the set.
   */
  public static final int xiaoren_00010 = 0x7f100286;

  public static final int xiaoren_00011 = 0x7f100287;

  public static final int xiaoren_00012 = 0x7f100288;

  public static final int xiaoren_00013 = 0x7f100289;

  public static final int xiaoren_00014 = 0x7f10028a;

  public static final int xiaoren_00015 = 0x7f10028b;

  public static final int xiaoren_00016 = 0x7f10028c;

  public static final int xiaoren_00017 = 0x7f10028d;

  public static final int xiaoren_00018 = 0x7f10028e;

  public static final int xiaoren_00019 = 0x7f10028f;

  public static final int xiaoren_00020 = 0x7f100290;

  public static final int xiaoren_00021 = 0x7f100291;

  public static final int xiaoren_00022 = 0x7f100292;

  public static final int xiaoren_00023 = 0x7f100293;

  public static final int xiaoren_00024 = 0x7f100294;

  public static final int xiaoren_00025 = 0x7f100295;

  public static final int xiaoren_00026 = 0x7f100296;

  public static final int xiaoren_00027 = 0x7f100297;

  public static final int xiaoren_00028 = 0x7f100298;

  public static final int xiaoren_00029 = 0x7f100299;

  public static final int xiaoren_00030 = 0x7f10029a;

  public static final int xiaoren_00031 = 0x7f10029b;

  public static final int xiaoren_00032 = 0x7f10029c;

  public static final int xiaoren_00033 = 0x7f10029d;

  public static final int xiaoren_00034 = 0x7f10029e;

  public static final int xiaoren_00035 = 0x7f10029f;

  public static final int xiaoren_00036 = 0x7f1002a0;

  public static final int xiaoren_00037 = 0x7f1002a1;

  public static final int xiaoren_00038 = 0x7f1002a2;

  public static final int xiaoren_00039 = 0x7f1002a3;

  public static final int xiaoren_00040 = 0x7f1002a4;

  public static final int xiaoren_00041 = 0x7f1002a5;

  public static final int xiaoren_00042 = 0x7f1002a6;

  public static final int xiaoren_00043 = 0x7f1002a7;

  public static final int xiaoren_00044 = 0x7f1002a8;

  public static final int xiaoren_00045 = 0x7f1002a9;

  public static final int xiaoren_00046 = 0x7f1002aa;

  public static final int xiaoren_00047 = 0x7f1002ab;

  public static final int xiaoren_00048 = 0x7f1002ac;

  /**
   * Check at n = 49: 0x27c + 0x31 = 0x2ad, the value held by xiaoren_00049.
   */
  public static final int xiaoren_00049 = 0x7f1002ad;

  public static final int xiaoren_00050 = 0x7f1002ae;

  public static final int xiaoren_00051 = 0x7f1002af;

  public static final int xiaoren_00052 = 0x7f1002b0;

  public static final int xiaoren_00053 = 0x7f1002b1;

  public static final int xiaoren_00054 = 0x7f1002b2;

  public static final int xiaoren_00055 = 0x7f1002b3;

  public static final int xiaoren_00056 = 0x7f1002b4;

  public static final int xiaoren_00057 = 0x7f1002b5;

  public static final int xiaoren_00058 = 0x7f1002b6;

  public static final int xiaoren_00059 = 0x7f1002b7;

  public static final int xiaoren_00060 = 0x7f1002b8;

  public static final int xiaoren_00061 = 0x7f1002b9;

  public static final int xiaoren_00062 = 0x7f1002ba;

  public static final int xiaoren_00063 = 0x7f1002bb;

  public static final int xiaoren_00064 = 0x7f1002bc;

  public static final int xiaoren_00065 = 0x7f1002bd;

  public static final int xiaoren_00066 = 0x7f1002be;

  public static final int xiaoren_00067 = 0x7f1002bf;

  public static final int xiaoren_00068 = 0x7f1002c0;

  public static final int xiaoren_00069 = 0x7f1002c1;

  public static final int xiaoren_00070 = 0x7f1002c2;

  /**
   * The highest value in the class: its index 0x2c3 is 707, giving 708 entries counted from zero.
   * For the xiaoren set, n = 71 gives 0x27c + 71 = 0x2c3, exactly this value. n = 72 gives
   * 0x7f1002c4, which no constant here holds. Because the top byte is 0x7f, below 0x80, every
   * value is a positive int, so signed comparisons agree with hex order.
   */
  public static final int xiaoren_00071 = 0x7f1002c3;

  /**
   * The private constructor stops any instance from being created, so the fields are only ever
   * read through the class. Since there is no instance state, the class holds nothing beyond these
   * fixed constants. None of them is zero, which Android treats as the absence of a resource.
   */
  private R$mipmap() {}
}
