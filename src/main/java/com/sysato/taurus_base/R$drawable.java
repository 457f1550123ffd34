/*
 * Maps each drawable name to a distinct int resource ID, the kind of key Android resource calls
 * such as getDrawable take. Values climb strictly from the first field to the last, so no two
 * names share an ID, and none is 0, which Android reserves to mean no resource. Each field is a
 * static final int set from a literal, which makes it a compile-time constant. Other classes
 * therefore embed the number itself rather than reading the field, so a changed value only reaches
 * them once they are rebuilt against this class.
 */
package com.sysato.taurus_base;

/**
 * Being final, and having only a private constructor, leaves this class as a holder of constants
 * alone: it cannot be subclassed or instantiated, and it keeps no state that could change at run
 * time.
 */
public final class R$drawable {
  /**
   * A leading underscore is legal in a Java identifier, so the name is used exactly as written.
   * This entry carries the lowest value in the table, 2131230767, and every later entry is larger.
   */
  public static final int _xpopup_shadow = 2131230767;

  /**
   * Because these fields are constant variables, they can serve as case labels in a switch over a
   * drawable ID. Two labels can never clash, since every value in the table is distinct.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230768;

  public static final int abc_action_bar_item_background_material = 2131230769;

  public static final int abc_btn_borderless_material = 2131230770;

  public static final int abc_btn_check_material = 2131230771;

  public static final int abc_btn_check_material_anim = 2131230772;

  /**
   * The _000 and _015 suffixes are plain parts of the names. Their values, 2131230773 and
   * 2131230774, are adjacent, but callers should still pick each one by name rather than by adding
   * to an ID.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230773;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230774;

  public static final int abc_btn_colored_material = 2131230775;

  public static final int abc_btn_default_mtrl_shape = 2131230776;

  public static final int abc_btn_radio_material = 2131230777;

  public static final int abc_btn_radio_material_anim = 2131230778;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230779;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230780;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230781;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230782;

  public static final int abc_cab_background_internal_bg = 2131230783;

  public static final int abc_cab_background_top_material = 2131230784;

  public static final int abc_cab_background_top_mtrl_alpha = 2131230785;

  public static final int abc_control_background_material = 2131230786;

  public static final int abc_dialog_material_background = 2131230787;

  public static final int abc_edit_text_material = 2131230788;

  public static final int abc_ic_ab_back_material = 2131230789;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230790;

  public static final int abc_ic_clear_material = 2131230791;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230792;

  public static final int abc_ic_go_search_api_material = 2131230793;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230794;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230795;

  public static final int abc_ic_menu_overflow_material = 2131230796;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230797;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230798;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131230799;

  public static final int abc_ic_search_api_material = 2131230800;

  public static final int abc_ic_voice_search_api_material = 2131230801;

  public static final int abc_item_background_holo_dark = 2131230802;

  public static final int abc_item_background_holo_light = 2131230803;

  public static final int abc_list_divider_material = 2131230804;

  public static final int abc_list_divider_mtrl_alpha = 2131230805;

  public static final int abc_list_focused_holo = 2131230806;

  public static final int abc_list_longpressed_holo = 2131230807;

  public static final int abc_list_pressed_holo_dark = 2131230808;

  public static final int abc_list_pressed_holo_light = 2131230809;

  public static final int abc_list_selector_background_transition_holo_dark = 2131230810;

  public static final int abc_list_selector_background_transition_holo_light = 2131230811;

  public static final int abc_list_selector_disabled_holo_dark = 2131230812;

  public static final int abc_list_selector_disabled_holo_light = 2131230813;

  public static final int abc_list_selector_holo_dark = 2131230814;

  public static final int abc_list_selector_holo_light = 2131230815;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230816;

  public static final int abc_popup_background_mtrl_mult = 2131230817;

  public static final int abc_ratingbar_indicator_material = 2131230818;

  public static final int abc_ratingbar_material = 2131230819;

  public static final int abc_ratingbar_small_material = 2131230820;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230821;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230822;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230823;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131230824;

  public static final int abc_scrubber_track_mtrl_alpha = 2131230825;

  public static final int abc_seekbar_thumb_material = 2131230826;

  public static final int abc_seekbar_tick_mark_material = 2131230827;

  public static final int abc_seekbar_track_material = 2131230828;

  public static final int abc_spinner_mtrl_am_alpha = 2131230829;

  public static final int abc_spinner_textfield_background_material = 2131230830;

  public static final int abc_star_black_48dp = 2131230831;

  public static final int abc_star_half_black_48dp = 2131230832;

  public static final int abc_switch_thumb_material = 2131230833;

  public static final int abc_switch_track_mtrl_alpha = 2131230834;

  public static final int abc_tab_indicator_material = 2131230835;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230836;

  public static final int abc_text_cursor_material = 2131230837;

  public static final int abc_text_select_handle_left_mtrl = 2131230838;

  public static final int abc_text_select_handle_middle_mtrl = 2131230839;

  public static final int abc_text_select_handle_right_mtrl = 2131230840;

  public static final int abc_textfield_activated_mtrl_alpha = 2131230841;

  public static final int abc_textfield_default_mtrl_alpha = 2131230842;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230843;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230844;

  public static final int abc_textfield_search_material = 2131230845;

  /**
   * Numbers are not contiguous across the table: abc_vector_test is 2131230846 and the next entry,
   * avd_hide_password, is 2131230855. Code must not assume that the next name holds the next
   * number.
   */
  public static final int abc_vector_test = 2131230846;

  public static final int avd_hide_password = 2131230855;

  public static final int avd_show_password = 2131230856;

  public static final int base_loading_bg = 2131230859;

  /**
   * The gradient entries run bg_gradient_gold_linear 2131230968, then bg_gradient_linear1
   * 2131230969 up to bg_gradient_linear8 2131230976. An index n in 1..8 would line up with
   * 2131230968 + n only while this exact ordering holds, so selecting by field name avoids
   * depending on it.
   */
  public static final int bg_gradient_gold_linear = 2131230968;

  public static final int bg_gradient_linear1 = 2131230969;

  public static final int bg_gradient_linear2 = 2131230970;

  public static final int bg_gradient_linear3 = 2131230971;

  public static final int bg_gradient_linear4 = 2131230972;

  public static final int bg_gradient_linear5 = 2131230973;

  public static final int bg_gradient_linear6 = 2131230974;

  public static final int bg_gradient_linear7 = 2131230975;

  public static final int bg_gradient_linear8 = 2131230976;

  public static final int brvah_sample_footer_loading = 2131231155;

  public static final int brvah_sample_footer_loading_progress = 2131231156;

  /**
   * The checkbox entries interleave static and transition names by value: checked 2131231159,
   * checked_to_unchecked 2131231160, unchecked 2131231161, unchecked_to_checked 2131231162. Their
   * numeric order says nothing about which state follows which.
   */
  public static final int btn_checkbox_checked_mtrl = 2131231159;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231160;

  public static final int btn_checkbox_unchecked_mtrl = 2131231161;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231162;

  public static final int btn_radio_off_mtrl = 2131231164;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131231165;

  public static final int btn_radio_on_mtrl = 2131231166;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131231167;

  public static final int customactivityoncrash_error_image = 2131231298;

  public static final int design_fab_background = 2131231299;

  public static final int design_ic_visibility = 2131231300;

  public static final int design_ic_visibility_off = 2131231301;

  public static final int design_password_eye = 2131231302;

  public static final int design_snackbar_background = 2131231303;

  public static final int ic_abnormal = 2131231412;

  public static final int ic_action_notify_cancel = 2131231414;

  public static final int ic_add = 2131231415;

  public static final int ic_add_friends = 2131231416;

  public static final int ic_adviser = 2131231417;

  public static final int ic_arrow_left = 2131231424;

  public static final int ic_arrow_triangle = 2131231425;

  public static final int ic_award = 2131231428;

  public static final int ic_bluetooth = 2131231433;

  public static final int ic_body_fat_scale = 2131231434;

  public static final int ic_calendar = 2131231447;

  public static final int ic_calorie = 2131231448;

  public static final int ic_camera = 2131231450;

  public static final int ic_challenge = 2131231454;

  public static final int ic_check = 2131231458;

  public static final int ic_chevron_down = 2131231462;

  public static final int ic_chevron_left = 2131231463;

  public static final int ic_chevron_right = 2131231464;

  public static final int ic_chevron_up = 2131231465;

  public static final int ic_circle = 2131231466;

  public static final int ic_close = 2131231470;

  /**
   * The spelling ic_coffe is the field name as declared, and every reference must match it
   * exactly.
   */
  public static final int ic_coffe = 2131231471;

  public static final int ic_collect = 2131231472;

  public static final int ic_comment = 2131231474;

  public static final int ic_complete = 2131231475;

  public static final int ic_complete_filled = 2131231477;

  public static final int ic_cross = 2131231485;

  public static final int ic_cross_filled = 2131231486;

  public static final int ic_customer = 2131231487;

  public static final int ic_delete = 2131231489;

  public static final int ic_download = 2131231496;

  public static final int ic_download2 = 2131231497;

  public static final int ic_edit = 2131231498;

  public static final int ic_evaluate = 2131231505;

  public static final int ic_evaluate_filled = 2131231506;

  public static final int ic_f_head = 2131231507;

  public static final int ic_feedback = 2131231508;

  public static final int ic_hashtag = 2131231525;

  public static final int ic_heart_gray = 2131231527;

  public static final int ic_heart_green = 2131231528;

  public static final int ic_heartbreak = 2131231535;

  public static final int ic_heartrate = 2131231536;

  public static final int ic_image = 2131231544;

  public static final int ic_information = 2131231546;

  public static final int ic_interaction = 2131231548;

  public static final int ic_laboratory = 2131231552;

  public static final int ic_launcher = 2131231554;

  public static final int ic_launcher_background = 2131231555;

  public static final int ic_lessons = 2131231563;

  public static final int ic_level = 2131231564;

  public static final int ic_light_high = 2131231566;

  public static final int ic_light_low = 2131231567;

  public static final int ic_like = 2131231568;

  public static final int ic_like_filled = 2131231569;

  public static final int ic_loading = 2131231574;

  public static final int ic_mine_family = 2131231591;

  public static final int ic_mine_vip = 2131231592;

  public static final int ic_mirror = 2131231593;

  public static final int ic_mirror_inactive = 2131231595;

  public static final int ic_mirror_success = 2131231596;

  public static final int ic_mirror_volume = 2131231597;

  public static final int ic_more = 2131231598;

  public static final int ic_mtrl_checked_circle = 2131231599;

  public static final int ic_mtrl_chip_checked_black = 2131231600;

  public static final int ic_mtrl_chip_checked_circle = 2131231601;

  public static final int ic_mtrl_chip_close_circle = 2131231602;

  public static final int ic_music = 2131231603;

  public static final int ic_notification = 2131231605;

  public static final int ic_order = 2131231609;

  public static final int ic_outside = 2131231610;

  public static final int ic_people = 2131231612;

  public static final int ic_people_volume = 2131231613;

  public static final int ic_plan = 2131231616;

  public static final int ic_preference = 2131231636;

  public static final int ic_present = 2131231637;

  public static final int ic_qrcode = 2131231639;

  public static final int ic_question = 2131231640;

  public static final int ic_refresh = 2131231648;

  public static final int ic_refresh2 = 2131231649;

  public static final int ic_resource_class = 2131231650;

  public static final int ic_row = 2131231652;

  public static final int ic_save = 2131231653;

  public static final int ic_save_filled = 2131231654;

  public static final int ic_search = 2131231656;

  public static final int ic_set = 2131231662;

  public static final int ic_setting = 2131231663;

  public static final int ic_several = 2131231664;

  public static final int ic_share = 2131231665;

  public static final int ic_shield = 2131231666;

  public static final int ic_social_alipay = 2131231672;

  public static final int ic_social_link = 2131231673;

  public static final int ic_social_sina = 2131231674;

  public static final int ic_social_wechat = 2131231675;

  public static final int ic_social_wechat_circle = 2131231676;

  public static final int ic_social_wechat_filled = 2131231677;

  public static final int ic_social_wechat_pay = 2131231678;

  public static final int ic_square = 2131231681;

  public static final int ic_square_filled = 2131231682;

  public static final int ic_stat_notify_dfu = 2131231710;

  public static final int ic_store = 2131231712;

  public static final int ic_sub = 2131231713;

  public static final int ic_subscribe = 2131231714;

  public static final int ic_subscribe_1 = 2131231715;

  public static final int ic_subscription = 2131231716;

  public static final int ic_svg_adipose_layer = 2131231719;

  public static final int ic_svg_bf = 2131231720;

  public static final int ic_svg_blanket = 2131231721;

  public static final int ic_svg_bmi_24 = 2131231722;

  public static final int ic_svg_bmr = 2131231723;

  public static final int ic_svg_butt = 2131231724;

  /**
   * Every *_highlight entry in this block sits directly after its base name with the next value.
   * For example, ic_svg_butt is 2131231724 and ic_svg_butt_highlight is 2131231725. The same holds
   * for elbow, foot, hand, happy, head, health, knee, muscles, recovery, relax, shaping, shoulder,
   * slim, strong and waist.
   */
  public static final int ic_svg_butt_highlight = 2131231725;

  public static final int ic_svg_chair = 2131231726;

  public static final int ic_svg_dumbbell = 2131231727;

  public static final int ic_svg_elastic_band = 2131231728;

  public static final int ic_svg_elastic_ring = 2131231729;

  public static final int ic_svg_elbow = 2131231730;

  public static final int ic_svg_elbow_highlight = 2131231731;

  public static final int ic_svg_f_black = 2131231732;

  public static final int ic_svg_f_colored = 2131231733;

  public static final int ic_svg_fascia_ball = 2131231734;

  /**
   * ic_svg_sysato_cn and ic_svg_sysato_en break alphabetical order between fascia_ball and
   * foam_roller. Their values, 2131231735 and 2131231736, still fall between those of fascia_ball,
   * 2131231734, and foam_roller, 2131231737. This shows the table is ordered by value, not by
   * name.
   */
  public static final int ic_svg_sysato_cn = 2131231735;

  public static final int ic_svg_sysato_en = 2131231736;

  public static final int ic_svg_foam_roller = 2131231737;

  public static final int ic_svg_foot = 2131231738;

  public static final int ic_svg_foot_highlight = 2131231739;

  public static final int ic_svg_hand = 2131231740;

  public static final int ic_svg_hand_highlight = 2131231741;

  public static final int ic_svg_happy = 2131231742;

  public static final int ic_svg_happy_highlight = 2131231743;

  public static final int ic_svg_head = 2131231744;

  public static final int ic_svg_head_highlight = 2131231745;

  public static final int ic_svg_health = 2131231746;

  public static final int ic_svg_health_highlight = 2131231747;

  public static final int ic_svg_knee = 2131231748;

  public static final int ic_svg_knee_highlight = 2131231749;

  public static final int ic_svg_lean_mass = 2131231750;

  /**
   * The _off/_on pairs here get consecutive values, with off first: 2131231751 and 2131231752. The
   * okay and unlike pairs follow the same pattern, at 2131231757/2131231758 and
   * 2131231783/2131231784.
   */
  public static final int ic_svg_like_off = 2131231751;

  public static final int ic_svg_like_on = 2131231752;

  public static final int ic_svg_mass = 2131231753;

  public static final int ic_svg_muscles = 2131231754;

  public static final int ic_svg_muscles_highlight = 2131231755;

  public static final int ic_svg_offal_fat = 2131231756;

  public static final int ic_svg_okay_off = 2131231757;

  public static final int ic_svg_okay_on = 2131231758;

  /**
   * The percent entries are listed, and numbered, in the order 0, 100, 25, 50, 75. As a result,
   * ic_svg_percent_100 (2131231760) is smaller than ic_svg_percent_25 (2131231761), so a
   * percentage cannot be turned into one of these IDs by arithmetic on the values.
   */
  public static final int ic_svg_percent_0 = 2131231759;

  public static final int ic_svg_percent_100 = 2131231760;

  public static final int ic_svg_percent_25 = 2131231761;

  public static final int ic_svg_percent_50 = 2131231762;

  public static final int ic_svg_percent_75 = 2131231763;

  public static final int ic_svg_pilates_ball = 2131231764;

  public static final int ic_svg_pr = 2131231765;

  public static final int ic_svg_recovery = 2131231766;

  public static final int ic_svg_recovery_highlight = 2131231767;

  public static final int ic_svg_relax = 2131231768;

  public static final int ic_svg_relax_highlight = 2131231769;

  /**
   * ic_svg_resource_false (2131231770) comes before ic_svg_resource_true (2131231771). Choosing
   * between them needs an explicit branch on the two names.
   */
  public static final int ic_svg_resource_false = 2131231770;

  public static final int ic_svg_resource_true = 2131231771;

  public static final int ic_svg_sandbag = 2131231772;

  public static final int ic_svg_shaping = 2131231773;

  public static final int ic_svg_shaping_highlight = 2131231774;

  public static final int ic_svg_shoulder = 2131231775;

  public static final int ic_svg_shoulder_highlight = 2131231776;

  public static final int ic_svg_slim = 2131231777;

  public static final int ic_svg_slim_highlight = 2131231778;

  public static final int ic_svg_strong = 2131231779;

  public static final int ic_svg_strong_highlight = 2131231780;

  /**
   * The trailing underscore is part of the identifier, so references must spell it
   * ic_svg_totalbody_water_ in full.
   */
  public static final int ic_svg_totalbody_water_ = 2131231781;

  public static final int ic_svg_towel = 2131231782;

  public static final int ic_svg_unlike_off = 2131231783;

  public static final int ic_svg_unlike_on = 2131231784;

  public static final int ic_svg_waist = 2131231785;

  public static final int ic_svg_waist_highlight = 2131231786;

  public static final int ic_svg_weight = 2131231787;

  public static final int ic_svg_yoga_block = 2131231788;

  public static final int ic_svg_yoga_mat = 2131231789;

  public static final int ic_svg_yoga_pillow = 2131231790;

  public static final int ic_tabbar_community = 2131231791;

  public static final int ic_tabbar_course = 2131231792;

  public static final int ic_tabbar_home = 2131231793;

  public static final int ic_tabbar_mine = 2131231794;

  public static final int ic_tabbar_schedule = 2131231795;

  public static final int ic_tag = 2131231796;

  public static final int ic_test = 2131231798;

  public static final int ic_time = 2131231799;

  /**
   * The black and white toast variants are adjacent, black first: 2131231800 and 2131231801 here,
   * and 2131232205 and 2131232206 for the view_toast_*_bg pair further down.
   */
  public static final int ic_toast_alert_black = 2131231800;

  public static final int ic_toast_alert_white = 2131231801;

  public static final int ic_turnoff = 2131231846;

  public static final int ic_visibility_off = 2131231850;

  public static final int ic_visibility_up = 2131231851;

  public static final int ic_voice = 2131231852;

  public static final int ic_volume = 2131231854;

  public static final int ic_volume_up = 2131231856;

  public static final int ic_watch = 2131231858;

  public static final int icon_content_loading_white = 2131231882;

  public static final int icon_replace_success = 2131231902;

  public static final int material_ic_calendar_black_24dp = 2131231975;

  public static final int material_ic_clear_black_24dp = 2131231976;

  public static final int material_ic_edit_black_24dp = 2131231977;

  /**
   * The left and right keyboard arrows are not adjacent: 2131231978 is followed by 2131231981.
   * This is another case where IDs cannot be derived from one another.
   */
  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231978;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231981;

  public static final int material_ic_menu_arrow_down_black_24dp = 2131231982;

  public static final int material_ic_menu_arrow_up_black_24dp = 2131231983;

  public static final int mtrl_dialog_background = 2131232001;

  public static final int mtrl_dropdown_arrow = 2131232002;

  public static final int mtrl_ic_arrow_drop_down = 2131232003;

  public static final int mtrl_ic_arrow_drop_up = 2131232004;

  public static final int mtrl_ic_cancel = 2131232005;

  public static final int mtrl_ic_error = 2131232009;

  public static final int mtrl_popupmenu_background = 2131232012;

  public static final int mtrl_tabs_default_indicator = 2131232026;

  public static final int navigation_empty_icon = 2131232033;

  public static final int notification_action_background = 2131232037;

  public static final int notification_bg = 2131232038;

  public static final int notification_bg_low = 2131232039;

  public static final int notification_bg_low_normal = 2131232040;

  public static final int notification_bg_low_pressed = 2131232041;

  public static final int notification_bg_normal = 2131232042;

  public static final int notification_bg_normal_pressed = 2131232043;

  public static final int notification_icon_background = 2131232044;

  public static final int notification_template_icon_bg = 2131232045;

  public static final int notification_template_icon_low_bg = 2131232046;

  public static final int notification_tile_bg = 2131232047;

  public static final int notify_panel_notification_icon_bg = 2131232048;

  public static final int progress_circle_rotate_white = 2131232071;

  public static final int retry_btn_default = 2131232082;

  public static final int retry_btn_press = 2131232083;

  public static final int retry_btn_selector = 2131232084;

  public static final int tooltip_frame_dark = 2131232198;

  public static final int tooltip_frame_light = 2131232199;

  public static final int view_toast_black_bg = 2131232205;

  public static final int view_toast_white_bg = 2131232206;

  /**
   * This is the last and highest entry, at 2131232208, with weibosdk_empty_failed one above it.
   * Any new field must keep a value distinct from all others for switch labels and lookups to stay
   * unambiguous.
   */
  public static final int weibosdk_common_shadow_top = 2131232208;

  public static final int weibosdk_empty_failed = 2131232209;

  /**
   * The constructor is empty and private, so nothing outside the class can create an instance.
   * Since every member is static, an instance would hold nothing anyway.
   */
  private R$drawable() {
  }
}
