/*
 * Holds 1308 named int constants and no behaviour, so the only work here is keeping a fixed
 * name-to-number table. Code elsewhere reads a field by name and passes the number on, and never
 * builds or stores a value of this type. The numbers climb down the list but jump in many places.
 * Between the first value, 2131230767, and the last, 2131232282, lie 1516 integers, and only 1308
 * of them are used, so an ID cannot be found by counting rows. Each field is a compile-time
 * constant. A reading class gets the number copied into it when it is compiled, so changing a
 * value here without recompiling readers leaves them holding the old number.
 */
package com.sysato.virgo;

/**
 * Final with a private constructor, so it can be neither subclassed nor created and works only as
 * a place to hold names. The name contains a dollar sign and is referenced exactly as written. A
 * static import of a field gives the same int as qualified access. Since these are constant
 * expressions they can serve as switch case labels, and such a switch must be recompiled whenever
 * a value changes.
 */
public final class R$drawable {
  /**
   * The smallest value in the table, 2131230767, sits on the one name that begins with an
   * underscore. The next field is exactly one higher, so the table has no jump at its very top.
   */
  public static final int _xpopup_shadow = 2131230767;
  
  /**
   * The next 79 fields, ending at abc_vector_test, take the consecutive values 2131230768 to
   * 2131230846 with no jumps. Inside this run a name's position equals its offset from 2131230768.
   * That holds only while no entry is added or removed before it.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230768;
  
  public static final int abc_action_bar_item_background_material = 2131230769;
  
  public static final int abc_btn_borderless_material = 2131230770;
  
  public static final int abc_btn_check_material = 2131230771;
  
  public static final int abc_btn_check_material_anim = 2131230772;
  
  /**
   * The numeric suffixes in these names are part of the name and do not count as offsets. The _000
   * and _015 entries differ by 15 in the name but their values, 2131230773 and 2131230774, differ
   * by 1. Code must never add a frame number to the _000 value to reach a later entry.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230773;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230774;
  
  public static final int abc_btn_colored_material = 2131230775;
  
  public static final int abc_btn_default_mtrl_shape = 2131230776;
  
  public static final int abc_btn_radio_material = 2131230777;
  
  public static final int abc_btn_radio_material_anim = 2131230778;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230779;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230780;
  
  /**
   * Here too the name suffixes say nothing about spacing. The _00001 entry holds 2131230781 and
   * the _00012 entry holds 2131230782, one apart even though their suffixes are eleven apart.
   */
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
  
  /**
   * The _000 and _005 suffixes map to the neighbouring values 2131230822 and 2131230823. Reach
   * each entry by its field name and not by arithmetic on the suffix.
   */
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
  
  public static final int abc_vector_test = 2131230846;
  
  /**
   * Six activity_bar_pro entries take 2131230847 to 2131230852 in name order. Each _v2 name comes
   * straight after its plain form, so coach_default is 847 and coach_default_v2 is 848.
   */
  public static final int activity_bar_pro_coach_default = 2131230847;
  
  public static final int activity_bar_pro_coach_default_v2 = 2131230848;
  
  public static final int activity_bar_pro_explode = 2131230849;
  
  public static final int activity_bar_pro_perfect = 2131230850;
  
  public static final int activity_bar_pro_user_default = 2131230851;
  
  public static final int activity_bar_pro_user_default_v2 = 2131230852;
  
  /**
   * The normal and selected forms stand side by side at 2131230853 and 2131230854. Code that
   * switches between them should name both fields and not add 1, so a renaming that reorders them
   * cannot flip the states.
   */
  public static final int add_normal = 2131230853;
  
  public static final int add_selected = 2131230854;
  
  public static final int avd_hide_password = 2131230855;
  
  public static final int avd_show_password = 2131230856;
  
  /**
   * The plain and pressed forms of back sit at 2131230857 and 2131230858, as another adjacent pair
   * of states.
   */
  public static final int back = 2131230857;
  
  public static final int back_pressed = 2131230858;
  
  /**
   * base_loading_bg holds 2131230859, and the next field holds 2131230863, a jump of 4. This is
   * the first place where adjacent fields are not one apart.
   */
  public static final int base_loading_bg = 2131230859;
  
  public static final int bg_ability_column = 2131230863;
  
  public static final int bg_ability_hint = 2131230864;
  
  /**
   * A jump of 4 again, from 2131230864 to 2131230868. Gaps like this occur all through the table,
   * so a range of values is not a list of names.
   */
  public static final int bg_ai_week_item_card = 2131230868;
  
  public static final int bg_async_pk_preview_rival = 2131230869;
  
  public static final int bg_async_pk_preview_self = 2131230870;
  
  public static final int bg_avatar_progressbar = 2131230871;
  
  /**
   * From bg_avatar_progressbar at 2131230871 the table jumps by 3 to 2131230874. The three
   * bg_barrage entries that follow are consecutive up to 2131230876.
   */
  public static final int bg_barrage_item_default = 2131230874;
  
  public static final int bg_barrage_item_me = 2131230875;
  
  public static final int bg_barrage_tag = 2131230876;
  
  public static final int bg_bb_hands_up = 2131230877;
  
  public static final int bg_bell = 2131230878;
  
  public static final int bg_boxing_combination = 2131230879;
  
  public static final int bg_boxing_feedback = 2131230880;
  
  /**
   * Another jump of 3, from 2131230880 to 2131230883. The bg_btn run that starts here is
   * consecutive up to 2131230893.
   */
  public static final int bg_btn_ai_action = 2131230883;
  
  public static final int bg_btn_black = 2131230884;
  
  public static final int bg_btn_black_000000 = 2131230885;
  
  public static final int bg_btn_black_333333 = 2131230886;
  
  public static final int bg_btn_course_detail = 2131230887;
  
  public static final int bg_btn_course_detail_blue = 2131230888;
  
  public static final int bg_btn_course_detail_free_sport = 2131230889;
  
  public static final int bg_btn_course_detail_pk_low_version = 2131230890;
  
  public static final int bg_btn_course_detail_selected = 2131230891;
  
  public static final int bg_btn_course_detail_unselected = 2131230892;
  
  public static final int bg_btn_course_detail_unselected_free_sport = 2131230893;
  
  /**
   * The values jump by 3 to 2131230896, by 3 again at bg_btn_vip (2131230900), and by 7 at
   * bg_card_new_update (2131230907). A loop over a value range in this area would meet numbers
   * that no field holds.
   */
  public static final int bg_btn_ffffff_radius_8 = 2131230896;
  
  public static final int bg_btn_member_buy = 2131230897;
  
  public static final int bg_btn_vip = 2131230900;
  
  public static final int bg_card_new_update = 2131230907;
  
  public static final int bg_challenge_bar_chart_normal = 2131230910;
  
  public static final int bg_challenge_preview_tips = 2131230911;
  
  public static final int bg_circle_ff6868 = 2131230912;
  
  public static final int bg_complete_card = 2131230914;
  
  public static final int bg_complete_cur_weekly = 2131230915;
  
  public static final int bg_complete_plan_line = 2131230916;
  
  public static final int bg_complete_plan_line_left = 2131230917;
  
  public static final int bg_complete_plan_line_right = 2131230918;
  
  public static final int bg_complete_rank_blue = 2131230919;
  
  public static final int bg_complete_rank_grey = 2131230920;
  
  public static final int bg_complete_rank_red = 2131230921;
  
  public static final int bg_complete_trigger_next_course = 2131230922;
  
  public static final int bg_continuous_complete_end_head = 2131230923;
  
  /**
   * A jump of 11, from 2131230923 to 2131230934, is one of the larger gaps in the upper part of
   * the table. It is followed by jumps of 5 and 9 at bg_default_head and
   * bg_download_progressbar_green.
   */
  public static final int bg_couple_dance_area_mask = 2131230934;
  
  public static final int bg_couple_dance_coach_mask = 2131230935;
  
  public static final int bg_course_card_normal = 2131230936;
  
  public static final int bg_default_head = 2131230941;
  
  public static final int bg_download_progressbar_green = 2131230950;
  
  public static final int bg_e6e7ec = 2131230951;
  
  public static final int bg_encouragement_line0 = 2131230955;
  
  public static final int bg_encouragement_line0_separate = 2131230956;
  
  public static final int bg_enter_learn = 2131230957;
  
  public static final int bg_friend_card = 2131230966;
  
  public static final int bg_friend_card_text = 2131230967;
  
  /**
   * The gold entry holds 2131230968, and bg_gradient_linear1 to linear8 follow in a run with no
   * breaks. So linearN is 2131230968 plus N, and linear5 is 2131230973. The offset works only
   * inside this run.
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
  
  public static final int bg_gray_rectangle = 2131230978;
  
  public static final int bg_halo_medal = 2131230979;
  
  public static final int bg_heart_rate = 2131230980;
  
  public static final int bg_heart_rate_chart_marker = 2131230981;
  
  /**
   * The numbering in these three names starts at 2 and holds 2131230982 to 2131230984, so range_n
   * is 2131230980 plus n. A lookup that counts from 1 has no field of that name to land on.
   */
  public static final int bg_heart_rate_range_2 = 2131230982;
  
  public static final int bg_heart_rate_range_3 = 2131230983;
  
  public static final int bg_heart_rate_range_4 = 2131230984;
  
  public static final int bg_home_avatar = 2131230985;
  
  public static final int bg_item_course_ranking = 2131230991;
  
  public static final int bg_item_course_ranking_white = 2131230992;
  
  public static final int bg_label_red_blue = 2131230993;
  
  public static final int bg_launcher_member_tip = 2131230994;
  
  public static final int bg_learn_title = 2131230995;
  
  /**
   * bg_level1_progressbar to bg_level6_progressbar run from 2131230996 to 2131231001, so levelN is
   * 2131230995 plus N. For example, bg_level4_progressbar holds 2131230999.
   */
  public static final int bg_level1_progressbar = 2131230996;
  
  public static final int bg_level2_progressbar = 2131230997;
  
  public static final int bg_level3_progressbar = 2131230998;
  
  public static final int bg_level4_progressbar = 2131230999;
  
  public static final int bg_level5_progressbar = 2131231000;
  
  public static final int bg_level6_progressbar = 2131231001;
  
  /**
   * The names after the bare bg_level_progressbar (2131231002) spell their number as a word and
   * are ordered alphabetically. So _five is 2131231003, _four 2131231004, _one 2131231005, _six
   * 2131231006, _three 2131231007 and _two 2131231008. The value order does not follow the count
   * one to six.
   */
  public static final int bg_level_progressbar = 2131231002;
  
  public static final int bg_level_progressbar_five = 2131231003;
  
  public static final int bg_level_progressbar_four = 2131231004;
  
  public static final int bg_level_progressbar_one = 2131231005;
  
  public static final int bg_level_progressbar_six = 2131231006;
  
  public static final int bg_level_progressbar_three = 2131231007;
  
  public static final int bg_level_progressbar_two = 2131231008;
  
  public static final int bg_level_top = 2131231009;
  
  public static final int bg_live_welcome = 2131231010;
  
  public static final int bg_login_btn_black_disable = 2131231012;
  
  public static final int bg_mbr_item = 2131231014;
  
  public static final int bg_mbr_popupwindow = 2131231015;
  
  public static final int bg_mbr_title = 2131231016;
  
  public static final int bg_member_overdue = 2131231018;
  
  public static final int bg_minigram_qr_code = 2131231022;
  
  public static final int bg_network_error = 2131231023;
  
  public static final int bg_paln_guide = 2131231026;
  
  public static final int bg_pause_dialog = 2131231027;
  
  public static final int bg_pause_dialog_mini = 2131231028;
  
  public static final int bg_player_progress = 2131231030;
  
  public static final int bg_player_progress_frees_sport = 2131231031;
  
  public static final int bg_pop_back_center = 2131231033;
  
  public static final int bg_pop_back_left = 2131231034;
  
  public static final int bg_pop_back_right = 2131231035;
  
  public static final int bg_popup_device_info = 2131231036;
  
  public static final int bg_position_check = 2131231037;
  
  public static final int bg_preview_challenge_left_line = 2131231039;
  
  public static final int bg_preview_challenge_right_line = 2131231040;
  
  public static final int bg_preview_equip_item = 2131231041;
  
  public static final int bg_preview_line = 2131231042;
  
  public static final int bg_preview_live_left_line = 2131231043;
  
  public static final int bg_preview_live_right_line = 2131231044;
  
  public static final int bg_preview_plan = 2131231045;
  
  public static final int bg_preview_plan_ing = 2131231046;
  
  /**
   * The six bg_preview_tag entries take 2131231047 to 2131231052. Their suffixes are used exactly
   * as spelled, including a0a6nd, and only that exact text names a field.
   */
  public static final int bg_preview_tag_26c897 = 2131231047;
  
  public static final int bg_preview_tag_585cfa = 2131231048;
  
  public static final int bg_preview_tag_9d80c7 = 2131231049;
  
  public static final int bg_preview_tag_a0a6nd = 2131231050;
  
  public static final int bg_preview_tag_eff0f4 = 2131231051;
  
  public static final int bg_preview_tag_fb7c65 = 2131231052;
  
  public static final int bg_rank_cell_item = 2131231053;
  
  /**
   * The four bg_rank_cycle entries (blue, grey, red, white) take 2131231054 to 2131231057 in
   * alphabetical order. The order is by name only, so it means nothing for ranking.
   */
  public static final int bg_rank_cycle_blue = 2131231054;
  
  public static final int bg_rank_cycle_grey = 2131231055;
  
  public static final int bg_rank_cycle_red = 2131231056;
  
  public static final int bg_rank_cycle_white = 2131231057;
  
  public static final int bg_rank_top_one_default = 2131231058;
  
  public static final int bg_rank_top_one_selected = 2131231059;
  
  public static final int bg_rank_top_selected = 2131231060;
  
  /**
   * Six bg_realtime_calories_heart entries run blue, dark, green, org, red, yellow from 2131231061
   * to 2131231066. The heart_rate_icon set further down has five entries and no dark, so an index
   * shared between the two sets would drift.
   */
  public static final int bg_realtime_calories_heart_blue = 2131231061;
  
  public static final int bg_realtime_calories_heart_dark = 2131231062;
  
  public static final int bg_realtime_calories_heart_green = 2131231063;
  
  public static final int bg_realtime_calories_heart_org = 2131231064;
  
  public static final int bg_realtime_calories_heart_red = 2131231065;
  
  public static final int bg_realtime_calories_heart_yellow = 2131231066;
  
  public static final int bg_recommend_tag = 2131231067;
  
  public static final int bg_recommends = 2131231068;
  
  public static final int bg_reserve = 2131231074;
  
  public static final int bg_right_dialog = 2131231075;
  
  public static final int bg_room_complete_all = 2131231076;
  
  public static final int bg_room_complete_all_training_camp = 2131231077;
  
  public static final int bg_round_choice_selected = 2131231078;
  
  public static final int bg_round_choice_unselected = 2131231079;
  
  public static final int bg_round_confirm = 2131231080;
  
  public static final int bg_sales_choice = 2131231081;
  
  public static final int bg_score_bar_progressed = 2131231082;
  
  public static final int bg_score_bar_un_progressed = 2131231083;
  
  public static final int bg_speech_main = 2131231089;
  
  public static final int bg_speech_text = 2131231090;
  
  public static final int bg_stadium_course_rank = 2131231091;
  
  public static final int bg_stadium_light = 2131231092;
  
  public static final int bg_sub_section_type = 2131231093;
  
  public static final int bg_system_error = 2131231095;
  
  public static final int bg_system_error_shadow = 2131231096;
  
  public static final int bg_tag = 2131231098;
  
  public static final int bg_tag_ai = 2131231099;
  
  public static final int bg_tag_serialized = 2131231100;
  
  public static final int bg_team_mate = 2131231101;
  
  public static final int bg_team_mate_barrage = 2131231102;
  
  public static final int bg_team_tag = 2131231103;
  
  /**
   * The copper, gold and silver entries hold 2131231104, 2131231105 and 2131231106, in name order.
   * Code that wants first, second and third place must map the places to these fields by name,
   * because gold is not the lowest value.
   */
  public static final int bg_together_avatar_copper = 2131231104;
  
  public static final int bg_together_avatar_gold = 2131231105;
  
  public static final int bg_together_avatar_silver = 2131231106;
  
  public static final int bg_together_group_photo = 2131231107;
  
  public static final int bg_together_rank_stage = 2131231108;
  
  public static final int bg_together_room_halo = 2131231109;
  
  public static final int bg_together_top_course = 2131231110;
  
  public static final int bg_together_top_course_room_host = 2131231111;
  
  public static final int bg_together_training_complete_shadow = 2131231112;
  
  public static final int bg_together_user_ready = 2131231113;
  
  public static final int bg_train_onlookers = 2131231115;
  
  public static final int bg_train_onlookers_btn = 2131231116;
  
  /**
   * The highest, lowest and normal entries take 2131231117 to 2131231119. The
   * bg_challenge_bar_chart_normal field above is a separate field with its own value, 2131230910.
   */
  public static final int bg_training_bar_chart_highest = 2131231117;
  
  public static final int bg_training_bar_chart_lowest = 2131231118;
  
  public static final int bg_training_bar_chart_normal = 2131231119;
  
  /**
   * Six bg_training_bottom_controller entries follow one another from 2131231120 to 2131231125.
   * Their suffixes, such as bottom_left and top_left, are kept only as names.
   */
  public static final int bg_training_bottom_controller_bg = 2131231120;
  
  public static final int bg_training_bottom_controller_bottom_left = 2131231121;
  
  public static final int bg_training_bottom_controller_bottom_middle = 2131231122;
  
  public static final int bg_training_bottom_controller_bottom_right = 2131231123;
  
  public static final int bg_training_bottom_controller_left = 2131231124;
  
  public static final int bg_training_bottom_controller_top_left = 2131231125;
  
  public static final int bg_training_movement_timing_green = 2131231126;
  
  public static final int bg_training_movement_timing_grey = 2131231127;
  
  public static final int bg_training_player_mask_bottom = 2131231128;
  
  public static final int bg_training_player_mask_top = 2131231129;
  
  public static final int bg_training_progress_segment = 2131231130;
  
  public static final int bg_training_recommend = 2131231131;
  
  public static final int bg_training_small_controller_right = 2131231132;
  
  public static final int bg_training_together_body_user = 2131231133;
  
  public static final int bg_volume = 2131231135;
  
  public static final int bg_white_bottom_radius = 2131231136;
  
  public static final int bg_white_radius_4 = 2131231138;
  
  public static final int bg_white_round = 2131231140;
  
  public static final int bg_yoga_ball = 2131231142;
  
  /**
   * bg_yoga_ball at 2131231142 is followed by a jump of 13, to 2131231155. That is the widest gap
   * in this part of the table.
   */
  public static final int brvah_sample_footer_loading = 2131231155;
  
  public static final int brvah_sample_footer_loading_progress = 2131231156;
  
  public static final int btn_alter_quality_selector = 2131231157;
  
  public static final int btn_black = 2131231158;
  
  /**
   * The checkbox and radio entries between 2131231159 and 2131231167 mix static states with
   * transitions. Each animation name sits next to the state it starts from, for example checked at
   * 2131231159 and checked_to_unchecked at 2131231160.
   */
  public static final int btn_checkbox_checked_mtrl = 2131231159;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231160;
  
  public static final int btn_checkbox_unchecked_mtrl = 2131231161;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231162;
  
  public static final int btn_fouces_r6 = 2131231163;
  
  public static final int btn_radio_off_mtrl = 2131231164;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 2131231165;
  
  public static final int btn_radio_on_mtrl = 2131231166;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 2131231167;
  
  public static final int btn_textcolor = 2131231168;
  
  /**
   * The yellow r8 trio holds 2131231169 for the base name and 2131231170 and 2131231171 for
   * _un_enabled and _un_touch. These suffixes are distinct names, and the base field is not an
   * alias for either one.
   */
  public static final int btn_yellow_r8 = 2131231169;
  
  public static final int btn_yellow_r8_un_enabled = 2131231170;
  
  public static final int btn_yellow_r8_un_touch = 2131231171;
  
  public static final int circle_black_mask = 2131231173;
  
  public static final int circle_black_mask_66 = 2131231174;
  
  public static final int circle_black_with_white_border_large = 2131231175;
  
  public static final int circle_black_with_white_border_small = 2131231176;
  
  public static final int circle_gold = 2131231177;
  
  public static final int circle_gray_bg = 2131231178;
  
  public static final int circle_silver = 2131231180;
  
  public static final int circle_white = 2131231182;
  
  public static final int color_text_secondary_selector = 2131231183;
  
  public static final int common_border_secondary_r14 = 2131231186;
  
  public static final int common_border_w1_777_r14 = 2131231187;
  
  public static final int common_border_w1_fff_r14 = 2131231188;
  
  public static final int common_btm_r8_1b1b1b = 2131231189;
  
  public static final int common_btm_r8_f4f5fa = 2131231190;
  
  public static final int common_btm_r8_ffffff = 2131231191;
  
  /**
   * The main button set has r4 at 2131231192, then an r6 group (base, _touch, _un_enabled,
   * _un_touch at 2131231193 to 2131231196) and an r8 group of the same shape at 2131231197 to
   * 2131231200. Within a group, the variant is base plus 1, 2 or 3.
   */
  public static final int common_btn_main_r4 = 2131231192;
  
  public static final int common_btn_main_r6 = 2131231193;
  
  public static final int common_btn_main_r6_touch = 2131231194;
  
  public static final int common_btn_main_r6_un_enabled = 2131231195;
  
  public static final int common_btn_main_r6_un_touch = 2131231196;
  
  public static final int common_btn_main_r8 = 2131231197;
  
  public static final int common_btn_main_r8_touch = 2131231198;
  
  public static final int common_btn_main_r8_un_enabled = 2131231199;
  
  public static final int common_btn_main_r8_un_touch = 2131231200;
  
  public static final int common_btn_r8_opacity = 2131231201;
  
  public static final int common_btn_r8_selected = 2131231202;
  
  /**
   * The second button set repeats the shape of the main one: r6 group at 2131231203 to 2131231206
   * and r8 group at 2131231207 to 2131231210. common_btn_second_r8_touch is therefore 2131231208.
   */
  public static final int common_btn_second_r6 = 2131231203;
  
  public static final int common_btn_second_r6_touch = 2131231204;
  
  public static final int common_btn_second_r6_un_enabled = 2131231205;
  
  public static final int common_btn_second_r6_un_touch = 2131231206;
  
  public static final int common_btn_second_r8 = 2131231207;
  
  public static final int common_btn_second_r8_touch = 2131231208;
  
  public static final int common_btn_second_r8_un_enabled = 2131231209;
  
  public static final int common_btn_second_r8_un_touch = 2131231210;
  
  public static final int common_card_swipe_bg = 2131231211;
  
  public static final int common_card_swipe_bg_33000000 = 2131231212;
  
  public static final int common_circle_da3932 = 2131231213;
  
  public static final int common_edit_text_bg = 2131231214;
  
  public static final int common_editview_tag_bg = 2131231215;
  
  public static final int common_et_cursor_white = 2131231216;
  
  public static final int common_img_loading_normal = 2131231217;
  
  public static final int common_member_r4 = 2131231218;
  
  /**
   * Eleven common_oval entries run from 2131231219 to 2131231229 with no breaks. The single word
   * suffix after the prefix is part of each name and is matched exactly.
   */
  public static final int common_oval_374d9d = 2131231219;
  
  public static final int common_oval_3ec3da = 2131231220;
  
  public static final int common_oval_636ee1 = 2131231221;
  
  public static final int common_oval_9d80c7 = 2131231222;
  
  public static final int common_oval_becef7 = 2131231223;
  
  public static final int common_oval_border_fff_w1 = 2131231224;
  
  public static final int common_oval_e8ecff = 2131231225;
  
  public static final int common_oval_eeeeee = 2131231226;
  
  public static final int common_oval_f4f5fa = 2131231227;
  
  public static final int common_oval_ff6554 = 2131231228;
  
  public static final int common_oval_ffffff = 2131231229;
  
  /**
   * The 45 common_rect entries, from 2131231230 to 2131231274, form one unbroken run. Their sort
   * puts the letter-led r100, r11 and r12 forms after suffixes that start with digits, so
   * similar-looking names can be far apart in value.
   */
  public static final int common_rect_1aff6554_r3 = 2131231230;
  
  public static final int common_rect_1aff6554_r6_un_touch = 2131231231;
  
  public static final int common_rect_33ee9f19_r20 = 2131231232;
  
  public static final int common_rect_374d9d_r20 = 2131231233;
  
  public static final int common_rect_4d585cfa_r26 = 2131231234;
  
  public static final int common_rect_b4052c6_r12 = 2131231235;
  
  public static final int common_rect_border_ffffff_r6 = 2131231236;
  
  public static final int common_rect_e8ecff_r6 = 2131231237;
  
  public static final int common_rect_eefdf3_r4 = 2131231238;
  
  public static final int common_rect_f94709_r10 = 2131231239;
  
  public static final int common_rect_f9fafc_r4 = 2131231240;
  
  public static final int common_rect_f9fafc_r8 = 2131231241;
  
  public static final int common_rect_r100_26000000 = 2131231242;
  
  public static final int common_rect_r100_4dffffff = 2131231243;
  
  public static final int common_rect_r100_fb7c65 = 2131231244;
  
  public static final int common_rect_r11_d9d9d9 = 2131231245;
  
  public static final int common_rect_r12_000 = 2131231246;
  
  public static final int common_rect_r12_f5f6fa = 2131231247;
  
  public static final int common_rect_r12_ffffff = 2131231248;
  
  public static final int common_rect_r19_508dff_a10 = 2131231249;
  
  public static final int common_rect_r19_c572ff_a10 = 2131231250;
  
  public static final int common_rect_r19_ff5749_a8 = 2131231251;
  
  public static final int common_rect_r20_00274c = 2131231252;
  
  public static final int common_rect_r24_363b46 = 2131231253;
  
  public static final int common_rect_r24_8187a1 = 2131231254;
  
  public static final int common_rect_r29_b3f4f5fa = 2131231255;
  
  public static final int common_rect_r2_f4f5fa = 2131231256;
  
  public static final int common_rect_r32_6797e4 = 2131231257;
  
  public static final int common_rect_r4_dcdee5 = 2131231258;
  
  public static final int common_rect_r4_f4f5fa = 2131231259;
  
  public static final int common_rect_r4_f5f6fa = 2131231260;
  
  public static final int common_rect_r6_374d9d = 2131231261;
  
  public static final int common_rect_r84_1a636ee1 = 2131231262;
  
  public static final int common_rect_r8_0a0d17 = 2131231263;
  
  public static final int common_rect_r8_212732 = 2131231264;
  
  public static final int common_rect_r8_e6e7ec = 2131231265;
  
  public static final int common_rect_r8_f4f5fa = 2131231266;
  
  public static final int common_rect_r8_f5f6fa = 2131231267;
  
  public static final int common_rect_r8_f8f9fc = 2131231268;
  
  public static final int common_rect_r8_ffffff = 2131231269;
  
  public static final int common_rect_r8_list_selected = 2131231270;
  
  public static final int common_rect_s374d9d_r6 = 2131231271;
  
  public static final int common_rect_str1_374d9d_r8_f4f5fa = 2131231272;
  
  public static final int common_rect_top_lr10_ffffff = 2131231273;
  
  public static final int common_rect_w374d9d_r6 = 2131231274;
  
  public static final int common_shape_disable_r8 = 2131231275;
  
  public static final int common_shape_r100 = 2131231276;
  
  public static final int common_shape_r4 = 2131231277;
  
  public static final int common_shape_r6 = 2131231278;
  
  public static final int common_shape_r8 = 2131231279;
  
  public static final int common_shape_se6e7ec_radius_8 = 2131231280;
  
  public static final int common_stroke_r100 = 2131231281;
  
  public static final int common_text_secondary_primary_selected = 2131231282;
  
  public static final int common_top_r16_ffffff = 2131231283;
  
  public static final int common_top_r8_0dffffff = 2131231284;
  
  public static final int common_top_r8_ffffff = 2131231285;
  
  public static final int common_triangle_f8f9fc = 2131231286;
  
  public static final int common_unlock_the_member = 2131231287;
  
  public static final int continuous_comp_rank_item_selected = 2131231288;
  
  public static final int core_list_divider = 2131231289;
  
  public static final int core_permission_dialog_bg = 2131231290;
  
  /**
   * The two couple_dance_coach_test entries hold 2131231291 and 2131231292, and the suffixes 01
   * and 02 happen to match their order here.
   */
  public static final int couple_dance_coach_test_01 = 2131231291;
  
  public static final int couple_dance_coach_test_02 = 2131231292;
  
  public static final int couple_dance_lottie_mask_left_hand = 2131231293;
  
  public static final int couple_dance_lottie_mask_right_hand = 2131231294;
  
  /**
   * The value jumps by 4, from 2131231294 to 2131231298. The design entries that follow run on
   * from 2131231299 to 2131231303.
   */
  public static final int customactivityoncrash_error_image = 2131231298;
  
  public static final int design_fab_background = 2131231299;
  
  public static final int design_ic_visibility = 2131231300;
  
  public static final int design_ic_visibility_off = 2131231301;
  
  public static final int design_password_eye = 2131231302;
  
  public static final int design_snackbar_background = 2131231303;
  
  /**
   * After a jump of 7, the 82 exo entries fill 2131231310 to 2131231391 without a break. The
   * prefix groups controls, ic, icon, media_action, notification and styled_controls come one
   * after another inside that span.
   */
  public static final int exo_controls_fastforward = 2131231310;
  
  public static final int exo_controls_fullscreen_enter = 2131231311;
  
  public static final int exo_controls_fullscreen_exit = 2131231312;
  
  public static final int exo_controls_next = 2131231313;
  
  public static final int exo_controls_pause = 2131231314;
  
  public static final int exo_controls_play = 2131231315;
  
  public static final int exo_controls_previous = 2131231316;
  
  public static final int exo_controls_repeat_all = 2131231317;
  
  public static final int exo_controls_repeat_off = 2131231318;
  
  public static final int exo_controls_repeat_one = 2131231319;
  
  public static final int exo_controls_rewind = 2131231320;
  
  public static final int exo_controls_shuffle_off = 2131231321;
  
  public static final int exo_controls_shuffle_on = 2131231322;
  
  public static final int exo_controls_vr = 2131231323;
  
  public static final int exo_edit_mode_logo = 2131231324;
  
  /**
   * The exo_ic group runs from 2131231325 to 2131231341, seventeen fields. It follows
   * exo_edit_mode_logo at 2131231324 and ends at exo_ic_subtitle_on.
   */
  public static final int exo_ic_audiotrack = 2131231325;
  
  public static final int exo_ic_check = 2131231326;
  
  public static final int exo_ic_chevron_left = 2131231327;
  
  public static final int exo_ic_chevron_right = 2131231328;
  
  public static final int exo_ic_default_album_image = 2131231329;
  
  public static final int exo_ic_forward = 2131231330;
  
  public static final int exo_ic_fullscreen_enter = 2131231331;
  
  public static final int exo_ic_fullscreen_exit = 2131231332;
  
  public static final int exo_ic_pause_circle_filled = 2131231333;
  
  public static final int exo_ic_play_circle_filled = 2131231334;
  
  public static final int exo_ic_rewind = 2131231335;
  
  public static final int exo_ic_settings = 2131231336;
  
  public static final int exo_ic_skip_next = 2131231337;
  
  public static final int exo_ic_skip_previous = 2131231338;
  
  public static final int exo_ic_speed = 2131231339;
  
  public static final int exo_ic_subtitle_off = 2131231340;
  
  public static final int exo_ic_subtitle_on = 2131231341;
  
  /**
   * The sixteen exo_icon names take 2131231342 to 2131231357. Several share a suffix with the
   * exo_controls and exo_ic groups but are separate fields with separate values.
   */
  public static final int exo_icon_circular_play = 2131231342;
  
  public static final int exo_icon_fastforward = 2131231343;
  
  public static final int exo_icon_fullscreen_enter = 2131231344;
  
  public static final int exo_icon_fullscreen_exit = 2131231345;
  
  public static final int exo_icon_next = 2131231346;
  
  public static final int exo_icon_pause = 2131231347;
  
  public static final int exo_icon_play = 2131231348;
  
  public static final int exo_icon_previous = 2131231349;
  
  public static final int exo_icon_repeat_all = 2131231350;
  
  public static final int exo_icon_repeat_off = 2131231351;
  
  public static final int exo_icon_repeat_one = 2131231352;
  
  public static final int exo_icon_rewind = 2131231353;
  
  public static final int exo_icon_shuffle_off = 2131231354;
  
  public static final int exo_icon_shuffle_on = 2131231355;
  
  public static final int exo_icon_stop = 2131231356;
  
  public static final int exo_icon_vr = 2131231357;
  
  public static final int exo_media_action_repeat_all = 2131231358;
  
  public static final int exo_media_action_repeat_off = 2131231359;
  
  public static final int exo_media_action_repeat_one = 2131231360;
  
  /**
   * The eight exo_notification entries take 2131231361 to 2131231368. exo_rounded_rectangle sits
   * alone at 2131231369 between them and the styled set.
   */
  public static final int exo_notification_fastforward = 2131231361;
  
  public static final int exo_notification_next = 2131231362;
  
  public static final int exo_notification_pause = 2131231363;
  
  public static final int exo_notification_play = 2131231364;
  
  public static final int exo_notification_previous = 2131231365;
  
  public static final int exo_notification_rewind = 2131231366;
  
  public static final int exo_notification_small_icon = 2131231367;
  
  public static final int exo_notification_stop = 2131231368;
  
  public static final int exo_rounded_rectangle = 2131231369;
  
  /**
   * The 22 exo_styled_controls entries close the exo run at 2131231391. After that the table moves
   * straight on to fcm_private_icon at 2131231392.
   */
  public static final int exo_styled_controls_audiotrack = 2131231370;
  
  public static final int exo_styled_controls_check = 2131231371;
  
  public static final int exo_styled_controls_fastforward = 2131231372;
  
  public static final int exo_styled_controls_fullscreen_enter = 2131231373;
  
  public static final int exo_styled_controls_fullscreen_exit = 2131231374;
  
  public static final int exo_styled_controls_next = 2131231375;
  
  public static final int exo_styled_controls_overflow_hide = 2131231376;
  
  public static final int exo_styled_controls_overflow_show = 2131231377;
  
  public static final int exo_styled_controls_pause = 2131231378;
  
  public static final int exo_styled_controls_play = 2131231379;
  
  public static final int exo_styled_controls_previous = 2131231380;
  
  public static final int exo_styled_controls_repeat_all = 2131231381;
  
  public static final int exo_styled_controls_repeat_off = 2131231382;
  
  public static final int exo_styled_controls_repeat_one = 2131231383;
  
  public static final int exo_styled_controls_rewind = 2131231384;
  
  public static final int exo_styled_controls_settings = 2131231385;
  
  public static final int exo_styled_controls_shuffle_off = 2131231386;
  
  public static final int exo_styled_controls_shuffle_on = 2131231387;
  
  public static final int exo_styled_controls_speed = 2131231388;
  
  public static final int exo_styled_controls_subtitle_off = 2131231389;
  
  public static final int exo_styled_controls_subtitle_on = 2131231390;
  
  public static final int exo_styled_controls_vr = 2131231391;
  
  /**
   * This entry and the two fg_card_indicator entries that follow take 2131231392 to 2131231394.
   * Focus is 2131231393 and not_focus is 2131231394.
   */
  public static final int fcm_private_icon = 2131231392;
  
  public static final int fg_card_indicator_focus = 2131231393;
  
  public static final int fg_card_indicator_not_focus = 2131231394;
  
  public static final int fibo_rank_bottom_bar = 2131231395;
  
  public static final int fibo_rank_center_bg = 2131231396;
  
  public static final int gradient_home_tab_bottom = 2131231398;
  
  public static final int head = 2131231399;
  
  public static final int head_back_button_bg = 2131231400;
  
  public static final int heart_rate_chart_best_area = 2131231401;
  
  /**
   * Five heart_rate_icon entries (blue, green, orange, red, yellow) run from 2131231402 to
   * 2131231406. A colour index built for the six-entry calories set above would not line up with
   * these.
   */
  public static final int heart_rate_icon_blue = 2131231402;
  
  public static final int heart_rate_icon_green = 2131231403;
  
  public static final int heart_rate_icon_orange = 2131231404;
  
  public static final int heart_rate_icon_red = 2131231405;
  
  public static final int heart_rate_icon_yellow = 2131231406;
  
  /**
   * The down and up anchors hold 2131231408 and 2131231409 after a jump of 2 from the yellow icon.
   */
  public static final int heart_rate_mark_down_anchor = 2131231408;
  
  public static final int heart_rate_mark_up_anchor = 2131231409;
  
  public static final int home_avatar_decorate = 2131231410;
  
  public static final int home_bg_decorate = 2131231411;
  
  /**
   * The ic_ block begins here at 2131231412 and runs down to ic_yoga_wave at 2131231868. There are
   * jumps inside it, so its 440 fields do not fill those 457 values.
   */
  public static final int ic_abnormal = 2131231412;
  
  public static final int ic_accompany_heart = 2131231413;
  
  public static final int ic_action_notify_cancel = 2131231414;
  
  public static final int ic_add = 2131231415;
  
  public static final int ic_add_friends = 2131231416;
  
  public static final int ic_adviser = 2131231417;
  
  /**
   * Five ic_ai_plan_type entries take 2131231418 to 2131231422. The _default entry comes first and
   * is not set apart from the body-part names.
   */
  public static final int ic_ai_plan_type_default = 2131231418;
  
  public static final int ic_ai_plan_type_heart_rate = 2131231419;
  
  public static final int ic_ai_plan_type_lower_limb = 2131231420;
  
  public static final int ic_ai_plan_type_upper_limb = 2131231421;
  
  public static final int ic_ai_plan_type_waist = 2131231422;
  
  public static final int ic_arrow_back_black_24 = 2131231423;
  
  public static final int ic_arrow_left = 2131231424;
  
  public static final int ic_arrow_triangle = 2131231425;
  
  public static final int ic_at_all = 2131231426;
  
  public static final int ic_avatar_available = 2131231427;
  
  public static final int ic_award = 2131231428;
  
  public static final int ic_barrage_medal = 2131231429;
  
  public static final int ic_bb_hands_up_close = 2131231430;
  
  public static final int ic_bb_hands_up_disable = 2131231431;
  
  public static final int ic_bell = 2131231432;
  
  public static final int ic_bluetooth = 2131231433;
  
  public static final int ic_body_fat_scale = 2131231434;
  
  /**
   * The seven ic_boxing_action entries run from default_normal at 2131231435 to zys_light at
   * 2131231441. Their short codes are kept only as names, and lookups must match them exactly.
   */
  public static final int ic_boxing_action_default_normal = 2131231435;
  
  public static final int ic_boxing_action_yj_light = 2131231436;
  
  public static final int ic_boxing_action_yq_light = 2131231437;
  
  public static final int ic_boxing_action_yys_light = 2131231438;
  
  public static final int ic_boxing_action_zj_light = 2131231439;
  
  public static final int ic_boxing_action_zq_light = 2131231440;
  
  public static final int ic_boxing_action_zys_light = 2131231441;
  
  public static final int ic_boxing_arena_high_light = 2131231442;
  
  public static final int ic_boxing_arena_normal = 2131231443;
  
  public static final int ic_boxing_tip = 2131231444;
  
  public static final int ic_btn_cancel = 2131231445;
  
  public static final int ic_btn_confirm = 2131231446;
  
  public static final int ic_calendar = 2131231447;
  
  public static final int ic_calorie = 2131231448;
  
  public static final int ic_calorie_bg_v2 = 2131231449;
  
  public static final int ic_camera = 2131231450;
  
  public static final int ic_camera_close = 2131231451;
  
  public static final int ic_camera_error = 2131231452;
  
  public static final int ic_camera_mask = 2131231453;
  
  public static final int ic_challenge = 2131231454;
  
  public static final int ic_challenge_prize = 2131231455;
  
  public static final int ic_challenge_score = 2131231456;
  
  public static final int ic_challenge_time = 2131231457;
  
  public static final int ic_check = 2131231458;
  
  public static final int ic_check_box_pk_checked = 2131231459;
  
  public static final int ic_check_box_pk_unchecked = 2131231460;
  
  public static final int ic_check_green = 2131231461;
  
  public static final int ic_chevron_down = 2131231462;
  
  public static final int ic_chevron_left = 2131231463;
  
  public static final int ic_chevron_right = 2131231464;
  
  public static final int ic_chevron_up = 2131231465;
  
  public static final int ic_circle = 2131231466;
  
  public static final int ic_clear = 2131231467;
  
  public static final int ic_clear_black_24 = 2131231468;
  
  public static final int ic_clock_black_24dp = 2131231469;
  
  public static final int ic_close = 2131231470;
  
  public static final int ic_coffe = 2131231471;
  
  public static final int ic_collect = 2131231472;
  
  public static final int ic_combination_clock = 2131231473;
  
  public static final int ic_comment = 2131231474;
  
  public static final int ic_complete = 2131231475;
  
  public static final int ic_complete_boxing = 2131231476;
  
  public static final int ic_complete_filled = 2131231477;
  
  public static final int ic_complete_group = 2131231478;
  
  public static final int ic_complete_like = 2131231479;
  
  public static final int ic_complete_logo_sysato = 2131231480;
  
  public static final int ic_complete_weekly = 2131231481;
  
  public static final int ic_connection_progress = 2131231482;
  
  public static final int ic_couple_dance_guest = 2131231483;
  
  public static final int ic_cross = 2131231485;
  
  public static final int ic_cross_filled = 2131231486;
  
  public static final int ic_customer = 2131231487;
  
  public static final int ic_decoration = 2131231488;
  
  public static final int ic_delete = 2131231489;
  
  public static final int ic_digital_rhythm_photo_bg_default = 2131231491;
  
  public static final int ic_dot_active = 2131231493;
  
  public static final int ic_dot_inactive = 2131231494;
  
  public static final int ic_dot_success = 2131231495;
  
  public static final int ic_download = 2131231496;
  
  public static final int ic_download2 = 2131231497;
  
  public static final int ic_edit = 2131231498;
  
  public static final int ic_emoji_like = 2131231499;
  
  public static final int ic_emoji_number_1 = 2131231500;
  
  public static final int ic_emoji_rocket = 2131231501;
  
  /**
   * The value jumps by 4 here, from ic_emoji_rocket at 2131231501 to ic_evaluate at 2131231505.
   */
  public static final int ic_evaluate = 2131231505;
  
  public static final int ic_evaluate_filled = 2131231506;
  
  public static final int ic_f_head = 2131231507;
  
  public static final int ic_feedback = 2131231508;
  
  /**
   * Nine ic_feedback_precheck entries take 2131231509 to 2131231517, ordered alphabetically by
   * suffix. The order says nothing about the order in which any checks happen.
   */
  public static final int ic_feedback_precheck_close_to_left = 2131231509;
  
  public static final int ic_feedback_precheck_close_to_right = 2131231510;
  
  public static final int ic_feedback_precheck_face_slim = 2131231511;
  
  public static final int ic_feedback_precheck_keep_straight = 2131231512;
  
  public static final int ic_feedback_precheck_left_right_change = 2131231513;
  
  public static final int ic_feedback_precheck_move_backward = 2131231514;
  
  public static final int ic_feedback_precheck_move_forward = 2131231515;
  
  public static final int ic_feedback_precheck_sideway_slim = 2131231516;
  
  public static final int ic_feedback_precheck_valid_body = 2131231517;
  
  /**
   * This field breaks the alphabetical order: it sits between ic_feedback_precheck_valid_body and
   * ic_group_photo_focus_frame. Its value, 2131231518, still follows the one above. The table is
   * ordered by value, not strictly by name.
   */
  public static final int ic_sysato_logo_2 = 2131231518;
  
  public static final int ic_group_photo_focus_frame = 2131231521;
  
  public static final int ic_group_photo_mask = 2131231522;
  
  public static final int ic_group_photo_print = 2131231523;
  
  public static final int ic_group_photo_title_night_cat = 2131231524;
  
  public static final int ic_hashtag = 2131231525;
  
  public static final int ic_head_default = 2131231526;
  
  public static final int ic_heart_gray = 2131231527;
  
  public static final int ic_heart_green = 2131231528;
  
  public static final int ic_heart_level_low = 2131231529;
  
  public static final int ic_heart_rate = 2131231530;
  
  public static final int ic_heart_rate_bg_v2 = 2131231531;
  
  public static final int ic_heart_rate_seek_left_dark = 2131231532;
  
  public static final int ic_heart_rate_seek_right_dark = 2131231533;
  
  public static final int ic_heart_rating = 2131231534;
  
  public static final int ic_heartbreak = 2131231535;
  
  public static final int ic_heartrate = 2131231536;
  
  public static final int ic_home_cal = 2131231537;
  
  public static final int ic_home_heart = 2131231538;
  
  public static final int ic_home_live_start_btn = 2131231539;
  
  public static final int ic_home_weight = 2131231540;
  
  public static final int ic_image = 2131231544;
  
  public static final int ic_info = 2131231545;
  
  public static final int ic_information = 2131231546;
  
  public static final int ic_intensity = 2131231547;
  
  public static final int ic_interaction = 2131231548;
  
  public static final int ic_item_rank_dash = 2131231549;
  
  public static final int ic_item_summary_rank_dash = 2131231550;
  
  public static final int ic_keyboard_black_24dp = 2131231551;
  
  public static final int ic_laboratory = 2131231552;
  
  /**
   * ic_launcher at 2131231554 comes after a jump of 2 from ic_laboratory. Its background and slide
   * variants follow in an unbroken run to 2131231559.
   */
  public static final int ic_launcher = 2131231554;
  
  public static final int ic_launcher_background = 2131231555;
  
  public static final int ic_launcher_slide_left = 2131231556;
  
  public static final int ic_launcher_slide_left_normal = 2131231557;
  
  public static final int ic_launcher_slide_right = 2131231558;
  
  public static final int ic_launcher_slide_right_normal = 2131231559;
  
  public static final int ic_lean_mass = 2131231560;
  
  public static final int ic_learn_title = 2131231561;
  
  public static final int ic_left_enter_stroke = 2131231562;
  
  public static final int ic_lessons = 2131231563;
  
  public static final int ic_level = 2131231564;
  
  public static final int ic_light_error = 2131231565;
  
  public static final int ic_light_high = 2131231566;
  
  public static final int ic_light_low = 2131231567;
  
  public static final int ic_like = 2131231568;
  
  public static final int ic_like_filled = 2131231569;
  
  public static final int ic_live_cue = 2131231570;
  
  public static final int ic_live_room_heart = 2131231571;
  
  public static final int ic_live_room_more = 2131231572;
  
  public static final int ic_live_room_more_bg = 2131231573;
  
  public static final int ic_loading = 2131231574;
  
  public static final int ic_lottie_combo_effect = 2131231575;
  
  public static final int ic_m3_chip_check = 2131231576;
  
  public static final int ic_m3_chip_checked_circle = 2131231577;
  
  public static final int ic_m3_chip_close = 2131231578;
  
  public static final int ic_magic_group_photo_bg = 2131231579;
  
  public static final int ic_magic_group_photo_title = 2131231580;
  
  public static final int ic_magic_photo_mask_top_shadow = 2131231581;
  
  public static final int ic_magic_rank_top = 2131231582;
  
  public static final int ic_magic_stage_rank_crown = 2131231583;
  
  /**
   * The spelled-out rank names sort as one, three, two. So ic_magic_stage_rank_one is 2131231584,
   * _three is 2131231585 and _two is 2131231586. Mapping a place number to a field by adding an
   * offset would swap second and third.
   */
  public static final int ic_magic_stage_rank_one = 2131231584;
  
  public static final int ic_magic_stage_rank_three = 2131231585;
  
  public static final int ic_magic_stage_rank_two = 2131231586;
  
  public static final int ic_measure_complete = 2131231587;
  
  public static final int ic_measure_complete_pot = 2131231588;
  
  public static final int ic_medal_default = 2131231589;
  
  public static final int ic_menu = 2131231590;
  
  public static final int ic_mine_family = 2131231591;
  
  public static final int ic_mine_vip = 2131231592;
  
  public static final int ic_mirror = 2131231593;
  
  public static final int ic_mirror_empty_line = 2131231594;
  
  public static final int ic_mirror_inactive = 2131231595;
  
  public static final int ic_mirror_success = 2131231596;
  
  public static final int ic_mirror_volume = 2131231597;
  
  public static final int ic_more = 2131231598;
  
  public static final int ic_mtrl_checked_circle = 2131231599;
  
  public static final int ic_mtrl_chip_checked_black = 2131231600;
  
  public static final int ic_mtrl_chip_checked_circle = 2131231601;
  
  public static final int ic_mtrl_chip_close_circle = 2131231602;
  
  public static final int ic_music = 2131231603;
  
  public static final int ic_no_network = 2131231604;
  
  public static final int ic_notification = 2131231605;
  
  public static final int ic_number_up = 2131231606;
  
  public static final int ic_onboarding_guide_simple = 2131231607;
  
  public static final int ic_onboarding_logo = 2131231608;
  
  public static final int ic_order = 2131231609;
  
  public static final int ic_outside = 2131231610;
  
  public static final int ic_pause = 2131231611;
  
  public static final int ic_people = 2131231612;
  
  public static final int ic_people_volume = 2131231613;
  
  public static final int ic_phone = 2131231614;
  
  public static final int ic_pk_tips_arrows = 2131231615;
  
  public static final int ic_plan = 2131231616;
  
  public static final int ic_plan_practicing_complete = 2131231617;
  
  public static final int ic_plan_training_camp = 2131231620;
  
  public static final int ic_plan_training_complete_calorie = 2131231621;
  
  public static final int ic_plan_training_complete_course = 2131231622;
  
  public static final int ic_plan_training_complete_duration = 2131231623;
  
  public static final int ic_play = 2131231624;
  
  public static final int ic_play_arrow = 2131231625;
  
  /**
   * Seven ic_pose entries take 2131231626 to 2131231632. The _deep variants sit right after their
   * plain hand forms.
   */
  public static final int ic_pose_hand_vs = 2131231626;
  
  public static final int ic_pose_left_hand_up = 2131231627;
  
  public static final int ic_pose_left_hand_up_deep = 2131231628;
  
  public static final int ic_pose_left_leg_up = 2131231629;
  
  public static final int ic_pose_right_hand_up = 2131231630;
  
  public static final int ic_pose_right_hand_up_deep = 2131231631;
  
  public static final int ic_pose_right_leg_up = 2131231632;
  
  public static final int ic_position_check_failed = 2131231633;
  
  public static final int ic_position_check_succ = 2131231634;
  
  public static final int ic_power_line = 2131231635;
  
  public static final int ic_preference = 2131231636;
  
  public static final int ic_present = 2131231637;
  
  public static final int ic_preview_name = 2131231638;
  
  public static final int ic_qrcode = 2131231639;
  
  public static final int ic_question = 2131231640;
  
  public static final int ic_rank_cell_mask = 2131231641;
  
  public static final int ic_rank_line = 2131231642;
  
  public static final int ic_recommend_preview_mask = 2131231643;
  
  public static final int ic_red_alert_small_up = 2131231646;
  
  public static final int ic_red_envelopes = 2131231647;
  
  public static final int ic_refresh = 2131231648;
  
  public static final int ic_refresh2 = 2131231649;
  
  public static final int ic_resource_class = 2131231650;
  
  public static final int ic_row = 2131231652;
  
  public static final int ic_save = 2131231653;
  
  public static final int ic_save_filled = 2131231654;
  
  public static final int ic_screen_record = 2131231655;
  
  public static final int ic_search = 2131231656;
  
  public static final int ic_search_black_24 = 2131231657;
  
  public static final int ic_section_score_max = 2131231658;
  
  public static final int ic_section_score_min = 2131231659;
  
  public static final int ic_sensor_off = 2131231660;
  
  public static final int ic_sensor_on = 2131231661;
  
  public static final int ic_set = 2131231662;
  
  public static final int ic_setting = 2131231663;
  
  public static final int ic_several = 2131231664;
  
  public static final int ic_share = 2131231665;
  
  public static final int ic_shield = 2131231666;
  
  public static final int ic_simple_star = 2131231667;
  
  /**
   * The skip arrows come as off and on pairs: next_off 2131231668, next_on 2131231669, prev_off
   * 2131231670, prev_on 2131231671. Within a pair the on form is one higher here.
   */
  public static final int ic_skip_next_off = 2131231668;
  
  public static final int ic_skip_next_on = 2131231669;
  
  public static final int ic_skip_prev_off = 2131231670;
  
  public static final int ic_skip_prev_on = 2131231671;
  
  /**
   * Seven ic_social entries run from 2131231672 to 2131231678. The three wechat variants are
   * separate names with separate values.
   */
  public static final int ic_social_alipay = 2131231672;
  
  public static final int ic_social_link = 2131231673;
  
  public static final int ic_social_sina = 2131231674;
  
  public static final int ic_social_wechat = 2131231675;
  
  public static final int ic_social_wechat_circle = 2131231676;
  
  public static final int ic_social_wechat_filled = 2131231677;
  
  public static final int ic_social_wechat_pay = 2131231678;
  
  public static final int ic_speech_speak_flash = 2131231679;
  
  public static final int ic_splash_screen_logo = 2131231680;
  
  public static final int ic_square = 2131231681;
  
  public static final int ic_square_filled = 2131231682;
  
  /**
   * The 27 ic_stadium entries fill 2131231683 to 2131231709 without a break, from the banner to
   * the light-red vote background.
   */
  public static final int ic_stadium_banner = 2131231683;
  
  public static final int ic_stadium_bg_inner_circle = 2131231684;
  
  public static final int ic_stadium_bg_middle_circle = 2131231685;
  
  public static final int ic_stadium_bg_outer_circle = 2131231686;
  
  public static final int ic_stadium_bg_stage = 2131231687;
  
  public static final int ic_stadium_complete_capture_stage = 2131231688;
  
  public static final int ic_stadium_complete_splash_bg = 2131231689;
  
  public static final int ic_stadium_end_bg = 2131231690;
  
  public static final int ic_stadium_end_splash_banner = 2131231691;
  
  public static final int ic_stadium_hand_up_bg = 2131231692;
  
  public static final int ic_stadium_hand_up_left_stage = 2131231693;
  
  public static final int ic_stadium_hand_up_left_stage_bg = 2131231694;
  
  public static final int ic_stadium_hand_up_right_stage = 2131231695;
  
  public static final int ic_stadium_hand_up_right_stage_bg = 2131231696;
  
  public static final int ic_stadium_loudspeaker = 2131231697;
  
  public static final int ic_stadium_phone = 2131231698;
  
  public static final int ic_stadium_rank_bg = 2131231699;
  
  public static final int ic_stadium_rank_bg_blue_light = 2131231700;
  
  public static final int ic_stadium_rank_bg_blue_stage = 2131231701;
  
  public static final int ic_stadium_rank_bg_red_light = 2131231702;
  
  public static final int ic_stadium_rank_bg_red_stage = 2131231703;
  
  public static final int ic_stadium_rank_calculate_bg = 2131231704;
  
  public static final int ic_stadium_splash_banner = 2131231705;
  
  public static final int ic_stadium_splash_bg = 2131231706;
  
  public static final int ic_stadium_user_title_head = 2131231707;
  
  public static final int ic_stadium_vote_bg_light_blue = 2131231708;
  
  public static final int ic_stadium_vote_bg_light_red = 2131231709;
  
  public static final int ic_stat_notify_dfu = 2131231710;
  
  public static final int ic_stop = 2131231711;
  
  public static final int ic_store = 2131231712;
  
  public static final int ic_sub = 2131231713;
  
  public static final int ic_subscribe = 2131231714;
  
  public static final int ic_subscribe_1 = 2131231715;
  
  public static final int ic_subscription = 2131231716;
  
  public static final int ic_sv_cb_false = 2131231717;
  
  public static final int ic_sv_cb_true = 2131231718;
  
  /**
   * The 72 ic_svg entries fill 2131231719 to 2131231790 with no breaks. That makes this the
   * second-longest unbroken run of names sharing a prefix, after the exo run.
   */
  public static final int ic_svg_adipose_layer = 2131231719;
  
  public static final int ic_svg_bf = 2131231720;
  
  public static final int ic_svg_blanket = 2131231721;
  
  public static final int ic_svg_bmi_24 = 2131231722;
  
  public static final int ic_svg_bmr = 2131231723;
  
  /**
   * From here down, each body or mood name is followed at once by its _highlight form, one value
   * higher. ic_svg_butt is 2131231724 and ic_svg_butt_highlight is 2131231725, and knee goes
   * 2131231748 to 2131231749. Code should still name both fields and not add 1.
   */
  public static final int ic_svg_butt = 2131231724;
  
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
   * Like ic_sysato_logo_2 above, this pair sits out of name order, between fascia_ball and
   * foam_roller. It takes 2131231735 and 2131231736 in sequence with its neighbours.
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
  
  public static final int ic_svg_like_off = 2131231751;
  
  public static final int ic_svg_like_on = 2131231752;
  
  public static final int ic_svg_mass = 2131231753;
  
  public static final int ic_svg_muscles = 2131231754;
  
  public static final int ic_svg_muscles_highlight = 2131231755;
  
  public static final int ic_svg_offal_fat = 2131231756;
  
  public static final int ic_svg_okay_off = 2131231757;
  
  public static final int ic_svg_okay_on = 2131231758;
  
  /**
   * The percent suffixes sort as text: 0, 100, 25, 50, 75. So percent_0 is 2131231759, percent_100
   * is 2131231760, percent_25 is 2131231761, percent_50 is 2131231762 and percent_75 is
   * 2131231763. The value order is not the order of the percentages.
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
   * The trailing underscore is part of this name, so a reference must include it to compile.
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
  
  /**
   * Five tab entries run community, course, home, mine, schedule from 2131231791 to 2131231795.
   * That is alphabetical order and need not match the order of any tab bar.
   */
  public static final int ic_tabbar_community = 2131231791;
  
  public static final int ic_tabbar_course = 2131231792;
  
  public static final int ic_tabbar_home = 2131231793;
  
  public static final int ic_tabbar_mine = 2131231794;
  
  public static final int ic_tabbar_schedule = 2131231795;
  
  public static final int ic_tag = 2131231796;
  
  public static final int ic_tag_capsule_coach = 2131231797;
  
  public static final int ic_test = 2131231798;
  
  public static final int ic_time = 2131231799;
  
  public static final int ic_toast_alert_black = 2131231800;
  
  public static final int ic_toast_alert_white = 2131231801;
  
  /**
   * Eight ic_together_emoji entries take 2131231802 to 2131231809. The small set further down uses
   * the same eight suffixes in the same order.
   */
  public static final int ic_together_emoji_bowing = 2131231802;
  
  public static final int ic_together_emoji_crying = 2131231803;
  
  public static final int ic_together_emoji_fish = 2131231804;
  
  public static final int ic_together_emoji_grinning = 2131231805;
  
  public static final int ic_together_emoji_pensive = 2131231806;
  
  public static final int ic_together_emoji_smiling = 2131231807;
  
  public static final int ic_together_emoji_thumbs_up = 2131231808;
  
  public static final int ic_together_emoji_tired = 2131231809;
  
  public static final int ic_together_frame_bg_mask = 2131231810;
  
  public static final int ic_together_logo = 2131231811;
  
  public static final int ic_together_photo_bg = 2131231812;
  
  public static final int ic_together_photo_bg_light = 2131231813;
  
  public static final int ic_together_photo_mask = 2131231814;
  
  public static final int ic_together_photo_mask_shadow = 2131231815;
  
  /**
   * ic_together_rank_1 to _3 hold 2131231816 to 2131231818, so rank_n is 2131231815 plus n. For
   * example, rank_2 is 2131231817.
   */
  public static final int ic_together_rank_1 = 2131231816;
  
  public static final int ic_together_rank_2 = 2131231817;
  
  public static final int ic_together_rank_3 = 2131231818;
  
  /**
   * The small emoji run starts at 2131231819, exactly 17 above its large counterpart (bowing
   * 2131231802). thumbs_up likewise goes from 2131231808 to 2131231825. The 17 comes from the
   * fields placed between the two runs, so it shifts whenever those change.
   */
  public static final int ic_together_small_emoji_bowing = 2131231819;
  
  public static final int ic_together_small_emoji_crying = 2131231820;
  
  public static final int ic_together_small_emoji_fish = 2131231821;
  
  public static final int ic_together_small_emoji_grinning = 2131231822;
  
  public static final int ic_together_small_emoji_pensive = 2131231823;
  
  public static final int ic_together_small_emoji_smiling = 2131231824;
  
  public static final int ic_together_small_emoji_thumbs_up = 2131231825;
  
  public static final int ic_together_small_emoji_tired = 2131231826;
  
  public static final int ic_together_training_barrage_heart = 2131231827;
  
  public static final int ic_together_training_barrage_namaste = 2131231828;
  
  public static final int ic_together_training_barrage_shower = 2131231829;
  
  public static final int ic_together_training_complete_calorie = 2131231830;
  
  public static final int ic_together_training_complete_player = 2131231831;
  
  public static final int ic_together_training_complete_upvote = 2131231832;
  
  /**
   * The three entry, 2131231833, comes before the two entry, 2131231834, because of name order.
   */
  public static final int ic_top_three_num = 2131231833;
  
  public static final int ic_top_two_num = 2131231834;
  
  public static final int ic_touch_wave = 2131231835;
  
  public static final int ic_training_backward_with_30 = 2131231836;
  
  public static final int ic_training_backward_with_time = 2131231837;
  
  public static final int ic_training_complete_heart_rate_avg = 2131231838;
  
  public static final int ic_training_complete_my_rank = 2131231839;
  
  public static final int ic_training_forward_with_30 = 2131231840;
  
  public static final int ic_training_forward_with_time = 2131231841;
  
  public static final int ic_training_next = 2131231842;
  
  public static final int ic_training_pause = 2131231843;
  
  public static final int ic_training_pre = 2131231844;
  
  public static final int ic_training_weekly_clock = 2131231845;
  
  public static final int ic_turnoff = 2131231846;
  
  public static final int ic_upgrade = 2131231847;
  
  public static final int ic_upgrade_fail = 2131231848;
  
  public static final int ic_upgrade_up = 2131231849;
  
  public static final int ic_visibility_off = 2131231850;
  
  public static final int ic_visibility_up = 2131231851;
  
  public static final int ic_voice = 2131231852;
  
  public static final int ic_voice_on = 2131231853;
  
  public static final int ic_volume = 2131231854;
  
  public static final int ic_volume_mute = 2131231855;
  
  public static final int ic_volume_up = 2131231856;
  
  public static final int ic_warning = 2131231857;
  
  public static final int ic_watch = 2131231858;
  
  public static final int ic_wifi_error_small = 2131231859;
  
  public static final int ic_wifi_need_verfiy = 2131231860;
  
  public static final int ic_wifi_no_network = 2131231861;
  
  /**
   * ic_wifi_notification_0 to _4 hold 2131231862 to 2131231866, so suffix n maps to 2131231862
   * plus n. A signal level of 3, for example, gives 2131231865. Level 5 or a negative level has no
   * field.
   */
  public static final int ic_wifi_notification_0 = 2131231862;
  
  public static final int ic_wifi_notification_1 = 2131231863;
  
  public static final int ic_wifi_notification_2 = 2131231864;
  
  public static final int ic_wifi_notification_3 = 2131231865;
  
  public static final int ic_wifi_notification_4 = 2131231866;
  
  public static final int ic_yoga_ball_mask = 2131231867;
  
  public static final int ic_yoga_wave = 2131231868;
  
  /**
   * The icon_ block starts at 2131231869 and runs to 2131231912. Its names are separate from the
   * ic_ block even where the words match, as with icon_close and ic_close.
   */
  public static final int icon_ai_detail_explain_tips = 2131231869;
  
  public static final int icon_barrage_like = 2131231870;
  
  public static final int icon_barrage_stage = 2131231871;
  
  public static final int icon_calorie = 2131231872;
  
  public static final int icon_card_people = 2131231873;
  
  public static final int icon_close = 2131231874;
  
  public static final int icon_coach = 2131231875;
  
  public static final int icon_content_16_tag_check = 2131231876;
  
  public static final int icon_content_completed = 2131231877;
  
  public static final int icon_content_exit = 2131231878;
  
  /**
   * The value jumps by 4 twice in a row: icon_content_exit 2131231878, icon_content_loading_white
   * 2131231882, icon_delete_normal 2131231886.
   */
  public static final int icon_content_loading_white = 2131231882;
  
  public static final int icon_delete_normal = 2131231886;
  
  public static final int icon_delete_selected = 2131231887;
  
  public static final int icon_divider = 2131231888;
  
  public static final int icon_equip_show_more = 2131231889;
  
  public static final int icon_equipment_mock = 2131231890;
  
  public static final int icon_feedback_improvement = 2131231891;
  
  public static final int icon_feedback_text = 2131231892;
  
  public static final int icon_heart = 2131231893;
  
  public static final int icon_mine_phone = 2131231894;
  
  public static final int icon_mine_phone_black = 2131231895;
  
  public static final int icon_more = 2131231896;
  
  public static final int icon_music = 2131231897;
  
  public static final int icon_nav_arrow_back = 2131231898;
  
  public static final int icon_nav_close_white = 2131231899;
  
  public static final int icon_plan_check = 2131231900;
  
  public static final int icon_plan_uncheck = 2131231901;
  
  public static final int icon_replace_success = 2131231902;
  
  public static final int icon_schedule_coach = 2131231903;
  
  public static final int icon_schedule_duration = 2131231904;
  
  public static final int icon_schedule_intensity = 2131231905;
  
  public static final int icon_stage_music = 2131231906;
  
  public static final int icon_tag_live = 2131231907;
  
  public static final int icon_time = 2131231908;
  
  public static final int icon_train_onlookers_mask = 2131231909;
  
  public static final int icon_training_energy = 2131231910;
  
  public static final int icon_training_level = 2131231911;
  
  public static final int icon_training_time = 2131231912;
  
  public static final int item_bg_rank_other = 2131231913;
  
  public static final int item_bg_rank_self = 2131231914;
  
  public static final int item_bg_summary_rank_other = 2131231915;
  
  public static final int item_bg_summary_rank_self = 2131231916;
  
  public static final int iv_at = 2131231917;
  
  /**
   * A jump of 10, from iv_at at 2131231917 to launch_bg_transparent at 2131231927.
   */
  public static final int launch_bg_transparent = 2131231927;
  
  public static final int launch_bg_white = 2131231928;
  
  public static final int layer_card_people = 2131231929;
  
  /**
   * These layer names repeat the word-sorted order of bg_level_progressbar: _five 2131231930,
   * _four 2131231931, _one 2131231932, _six 2131231933, _three 2131231934, _two 2131231935. The
   * pairing between the two sets must go through names, not numbers.
   */
  public static final int layer_level_progressbar_five = 2131231930;
  
  public static final int layer_level_progressbar_four = 2131231931;
  
  public static final int layer_level_progressbar_one = 2131231932;
  
  public static final int layer_level_progressbar_six = 2131231933;
  
  public static final int layer_level_progressbar_three = 2131231934;
  
  public static final int layer_level_progressbar_two = 2131231935;
  
  public static final int layer_red_alert_size_16 = 2131231936;
  
  public static final int loading_fail = 2131231937;
  
  public static final int loading_upload = 2131231938;
  
  public static final int login_phone_input_bg_normal = 2131231939;
  
  public static final int login_phone_input_bg_selected = 2131231940;
  
  public static final int lottie_emoji_bath = 2131231941;
  
  public static final int lottie_emoji_hands_to_heart = 2131231942;
  
  public static final int lottie_emoji_namaste = 2131231943;
  
  public static final int lottie_medal_icon_img_3 = 2131231944;
  
  /**
   * Eleven m3 entries take 2131231945 to 2131231955. Two of them, the avd hide and show password
   * names, repeat the suffix of the earlier plain avd pair at 2131230855 and 2131230856.
   */
  public static final int m3_appbar_background = 2131231945;
  
  public static final int m3_avd_hide_password = 2131231946;
  
  public static final int m3_avd_show_password = 2131231947;
  
  public static final int m3_password_eye = 2131231948;
  
  public static final int m3_popupmenu_background_overlay = 2131231949;
  
  public static final int m3_radiobutton_ripple = 2131231950;
  
  public static final int m3_selection_control_ripple = 2131231951;
  
  public static final int m3_tabs_background = 2131231952;
  
  public static final int m3_tabs_line_indicator = 2131231953;
  
  public static final int m3_tabs_rounded_line_indicator = 2131231954;
  
  public static final int m3_tabs_transparent_background = 2131231955;
  
  /**
   * The value jumps by 15 to 2131231970, and by 4 again to material_cursor_drawable at 2131231974.
   * These are two gaps close together.
   */
  public static final int main_shape_sff6554_r8 = 2131231970;
  
  public static final int material_cursor_drawable = 2131231974;
  
  public static final int material_ic_calendar_black_24dp = 2131231975;
  
  public static final int material_ic_clear_black_24dp = 2131231976;
  
  public static final int material_ic_edit_black_24dp = 2131231977;
  
  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231978;
  
  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231979;
  
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231980;
  
  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231981;
  
  public static final int material_ic_menu_arrow_down_black_24dp = 2131231982;
  
  public static final int material_ic_menu_arrow_up_black_24dp = 2131231983;
  
  /**
   * Five media_session_service_notification entries take 2131231984 to 2131231988.
   * mobile_bg_stadium_light sits after them at 2131231989.
   */
  public static final int media_session_service_notification_ic_music_note = 2131231984;
  
  public static final int media_session_service_notification_ic_pause = 2131231985;
  
  public static final int media_session_service_notification_ic_play = 2131231986;
  
  public static final int media_session_service_notification_ic_skip_to_next = 2131231987;
  
  public static final int media_session_service_notification_ic_skip_to_previous = 2131231988;
  
  public static final int mobile_bg_stadium_light = 2131231989;
  
  /**
   * The 37 mtrl entries fill 2131231990 to 2131232026 without a break. They end with the tabs
   * indicator just before a jump of 7.
   */
  public static final int mtrl_bottomsheet_drag_handle = 2131231990;
  
  public static final int mtrl_checkbox_button = 2131231991;
  
  public static final int mtrl_checkbox_button_checked_unchecked = 2131231992;
  
  public static final int mtrl_checkbox_button_icon = 2131231993;
  
  /**
   * The icon transitions are named from_to: checked_indeterminate 2131231994,
   * indeterminate_checked 2131231996, unchecked_checked 2131231998. Reversing a transition means
   * picking the other name, not negating an offset.
   */
  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231994;
  
  public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231995;
  
  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231996;
  
  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231997;
  
  public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231998;
  
  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231999;
  
  public static final int mtrl_checkbox_button_unchecked_checked = 2131232000;
  
  public static final int mtrl_dialog_background = 2131232001;
  
  public static final int mtrl_dropdown_arrow = 2131232002;
  
  public static final int mtrl_ic_arrow_drop_down = 2131232003;
  
  public static final int mtrl_ic_arrow_drop_up = 2131232004;
  
  public static final int mtrl_ic_cancel = 2131232005;
  
  public static final int mtrl_ic_check_mark = 2131232006;
  
  public static final int mtrl_ic_checkbox_checked = 2131232007;
  
  public static final int mtrl_ic_checkbox_unchecked = 2131232008;
  
  public static final int mtrl_ic_error = 2131232009;
  
  public static final int mtrl_ic_indeterminate = 2131232010;
  
  public static final int mtrl_navigation_bar_item_background = 2131232011;
  
  public static final int mtrl_popupmenu_background = 2131232012;
  
  public static final int mtrl_popupmenu_background_overlay = 2131232013;
  
  /**
   * The switch thumb set runs from 2131232014 to 2131232023 and mixes single states with from_to
   * pairs. For example, thumb_checked is 2131232015 and thumb_checked_unchecked is 2131232017.
   */
  public static final int mtrl_switch_thumb = 2131232014;
  
  public static final int mtrl_switch_thumb_checked = 2131232015;
  
  public static final int mtrl_switch_thumb_checked_pressed = 2131232016;
  
  public static final int mtrl_switch_thumb_checked_unchecked = 2131232017;
  
  public static final int mtrl_switch_thumb_pressed = 2131232018;
  
  public static final int mtrl_switch_thumb_pressed_checked = 2131232019;
  
  public static final int mtrl_switch_thumb_pressed_unchecked = 2131232020;
  
  public static final int mtrl_switch_thumb_unchecked = 2131232021;
  
  public static final int mtrl_switch_thumb_unchecked_checked = 2131232022;
  
  public static final int mtrl_switch_thumb_unchecked_pressed = 2131232023;
  
  public static final int mtrl_switch_track = 2131232024;
  
  public static final int mtrl_switch_track_decoration = 2131232025;
  
  public static final int mtrl_tabs_default_indicator = 2131232026;
  
  /**
   * navigation_empty_icon comes after a jump of 7 from 2131232026.
   */
  public static final int navigation_empty_icon = 2131232033;
  
  /**
   * The network quality names sort as bad, excellent, good: 2131232034, 2131232035, 2131232036. So
   * the values do not rise with quality, and a quality score must be mapped to a field by name.
   */
  public static final int network_detect_bad = 2131232034;
  
  public static final int network_detect_excellent = 2131232035;
  
  public static final int network_detect_good = 2131232036;
  
  /**
   * Twelve notification entries take 2131232037 to 2131232048 without a break, ending with
   * notify_panel_notification_icon_bg at 2131232048.
   */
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
  
  /**
   * The oval entries skip values several times: 2131232051, then 2131232053, then 2131232054, then
   * a jump of 5 to 2131232059, then 2131232062 after 2131232060.
   */
  public static final int oval_222222 = 2131232051;
  
  public static final int oval_323544 = 2131232053;
  
  public static final int oval_374d9d = 2131232054;
  
  public static final int oval_d9d9d9 = 2131232059;
  
  public static final int oval_dcdeef = 2131232060;
  
  public static final int oval_ecedf2 = 2131232062;
  
  public static final int oval_ed6556 = 2131232063;
  
  public static final int oval_f6f6f6 = 2131232064;
  
  /**
   * progress_circle_rotate_white at 2131232071 follows a jump of 7. Inside the group, 2131232073
   * is skipped between the shape and the detail loading entries.
   */
  public static final int progress_circle_rotate_white = 2131232071;
  
  public static final int progress_circle_shape = 2131232072;
  
  public static final int progress_image_detail_loading = 2131232074;
  
  public static final int progress_white_circle_shape = 2131232075;
  
  public static final int qrcode_scan_line = 2131232076;
  
  public static final int realtime_left_mask = 2131232077;
  
  public static final int realtime_rank_champion = 2131232078;
  
  public static final int realtime_rank_item_champion_bg = 2131232079;
  
  public static final int realtime_rank_ruler_comm_bg = 2131232080;
  
  public static final int realtime_rank_ruler_no1_bg = 2131232081;
  
  public static final int retry_btn_default = 2131232082;
  
  public static final int retry_btn_press = 2131232083;
  
  public static final int retry_btn_selector = 2131232084;
  
  public static final int ring_white_stroke_2 = 2131232085;
  
  /**
   * The disabled and enabled forms sit at 2131232086 and 2131232087, with disabled first by name
   * order.
   */
  public static final int score_indicator_disabled = 2131232086;
  
  public static final int score_indicator_enabled = 2131232087;
  
  public static final int select_icon_heart = 2131232088;
  
  public static final int select_icon_heart_white = 2131232089;
  
  public static final int select_taurus_checkbox = 2131232091;
  
  public static final int selector_base_fillet_border_bg = 2131232092;
  
  public static final int selector_check_box = 2131232093;
  
  public static final int selector_pickerview_btn = 2131232095;
  
  /**
   * Six names with the shap_ prefix take 2131232096 to 2131232101, and the shape_ names start at
   * 2131232102. The two prefixes are distinct, so a name must use the one it was declared with.
   */
  public static final int shap_accompany_oval_stroke_white = 2131232096;
  
  public static final int shap_circle_d8d8d8 = 2131232097;
  
  public static final int shap_circle_ffffff = 2131232098;
  
  public static final int shap_circle_stroke_white = 2131232099;
  
  public static final int shap_oval_stroke_white = 2131232100;
  
  public static final int shap_rank_surpass_bg = 2131232101;
  
  public static final int shape_appointment_tag = 2131232102;
  
  public static final int shape_bg_9d80c7_radius_20 = 2131232103;
  
  public static final int shape_bg_bcbbbc_radius_20 = 2131232104;
  
  public static final int shape_bg_f4f5fa_radius_100 = 2131232106;
  
  public static final int shape_bg_festival_course = 2131232108;
  
  public static final int shape_bg_music_week_new = 2131232113;
  
  public static final int shape_circle = 2131232121;
  
  public static final int shape_circle_mask = 2131232122;
  
  public static final int shape_complete_score_layout_bg = 2131232124;
  
  /**
   * Four shape_course_rank_item selection entries take 2131232125 to 2131232128. The word order
   * puts bottom first and top last.
   */
  public static final int shape_course_rank_item_bottom_selected = 2131232125;
  
  public static final int shape_course_rank_item_onlyone_selected = 2131232126;
  
  public static final int shape_course_rank_item_selected = 2131232127;
  
  public static final int shape_course_rank_item_top_selected = 2131232128;
  
  public static final int shape_learn_stage1 = 2131232130;
  
  public static final int shape_learn_stage2 = 2131232131;
  
  public static final int shape_live_item_heart_bg = 2131232132;
  
  public static final int shape_player_thumb = 2131232134;
  
  /**
   * The shape_pose entries bg, fail, normal, success take 2131232135 to 2131232138.
   * shape_stroke_pose_fail at 2131232141 is a separate field and not part of this run.
   */
  public static final int shape_pose_bg = 2131232135;
  
  public static final int shape_pose_fail = 2131232136;
  
  public static final int shape_pose_normal = 2131232137;
  
  public static final int shape_pose_success = 2131232138;
  
  public static final int shape_skeleton_circle_mask = 2131232139;
  
  public static final int shape_stroke_btn_r6 = 2131232140;
  
  public static final int shape_stroke_pose_fail = 2131232141;
  
  public static final int shape_team_tag = 2131232142;
  
  /**
   * Six skin_btn entries take 2131232144 to 2131232149. The check and radio groups each start with
   * their bare name.
   */
  public static final int skin_btn_check = 2131232144;
  
  public static final int skin_btn_check_box = 2131232145;
  
  public static final int skin_btn_check_box_outline_blank = 2131232146;
  
  public static final int skin_btn_radio = 2131232147;
  
  public static final int skin_btn_radio_checked = 2131232148;
  
  public static final int skin_btn_radio_unchecked = 2131232149;
  
  /**
   * Forty stadium_light_bg frames, _00000 to _00039, hold 2131232150 to 2131232189 in an unbroken
   * run. So frame n is 2131232150 plus n while the run stays unbroken, and n runs from 0 to 39.
   */
  public static final int stadium_light_bg_00000 = 2131232150;
  
  public static final int stadium_light_bg_00001 = 2131232151;
  
  public static final int stadium_light_bg_00002 = 2131232152;
  
  public static final int stadium_light_bg_00003 = 2131232153;
  
  public static final int stadium_light_bg_00004 = 2131232154;
  
  public static final int stadium_light_bg_00005 = 2131232155;
  
  public static final int stadium_light_bg_00006 = 2131232156;
  
  public static final int stadium_light_bg_00007 = 2131232157;
  
  public static final int stadium_light_bg_00008 = 2131232158;
  
  public static final int stadium_light_bg_00009 = 2131232159;
  
  public static final int stadium_light_bg_00010 = 2131232160;
  
  public static final int stadium_light_bg_00011 = 2131232161;
  
  public static final int stadium_light_bg_00012 = 2131232162;
  
  public static final int stadium_light_bg_00013 = 2131232163;
  
  public static final int stadium_light_bg_00014 = 2131232164;
  
  public static final int stadium_light_bg_00015 = 2131232165;
  
  public static final int stadium_light_bg_00016 = 2131232166;
  
  public static final int stadium_light_bg_00017 = 2131232167;
  
  public static final int stadium_light_bg_00018 = 2131232168;
  
  public static final int stadium_light_bg_00019 = 2131232169;
  
  public static final int stadium_light_bg_00020 = 2131232170;
  
  public static final int stadium_light_bg_00021 = 2131232171;
  
  public static final int stadium_light_bg_00022 = 2131232172;
  
  public static final int stadium_light_bg_00023 = 2131232173;
  
  public static final int stadium_light_bg_00024 = 2131232174;
  
  /**
   * A check on the frame rule: frame 25 is 2131232150 plus 25, which gives 2131232175, the value
   * this field holds.
   */
  public static final int stadium_light_bg_00025 = 2131232175;
  
  public static final int stadium_light_bg_00026 = 2131232176;
  
  public static final int stadium_light_bg_00027 = 2131232177;
  
  public static final int stadium_light_bg_00028 = 2131232178;
  
  public static final int stadium_light_bg_00029 = 2131232179;
  
  public static final int stadium_light_bg_00030 = 2131232180;
  
  public static final int stadium_light_bg_00031 = 2131232181;
  
  public static final int stadium_light_bg_00032 = 2131232182;
  
  public static final int stadium_light_bg_00033 = 2131232183;
  
  public static final int stadium_light_bg_00034 = 2131232184;
  
  public static final int stadium_light_bg_00035 = 2131232185;
  
  public static final int stadium_light_bg_00036 = 2131232186;
  
  public static final int stadium_light_bg_00037 = 2131232187;
  
  public static final int stadium_light_bg_00038 = 2131232188;
  
  public static final int stadium_light_bg_00039 = 2131232189;
  
  /**
   * This entry holds 2131232190, one past the last stadium frame. A frame loop that runs to n
   * equal to 40 lands here and not on a frame.
   */
  public static final int stadium_progress_bar = 2131232190;
  
  public static final int stadium_rank_empty = 2131232191;
  
  public static final int stillavatar = 2131232192;
  
  public static final int test_level_drawable = 2131232194;
  
  public static final int together_stage_body_bg = 2131232195;
  
  public static final int together_user_head_mask = 2131232196;
  
  public static final int together_user_head_mask2 = 2131232197;
  
  /**
   * The dark and light forms sit at 2131232198 and 2131232199.
   */
  public static final int tooltip_frame_dark = 2131232198;
  
  public static final int tooltip_frame_light = 2131232199;
  
  public static final int training_limit_time_for_time_normal = 2131232200;
  
  /**
   * The four score icons sort as bad, miss, not_bad, perfect, taking 2131232201 to 2131232204. The
   * value order is not a grade order, so a grade has to be mapped by name.
   */
  public static final int training_score_bad_lottie_icon = 2131232201;
  
  public static final int training_score_miss_lottie_icon = 2131232202;
  
  public static final int training_score_not_bad_lottie_icon = 2131232203;
  
  public static final int training_score_perfect_lottie_icon = 2131232204;
  
  public static final int view_toast_black_bg = 2131232205;
  
  public static final int view_toast_white_bg = 2131232206;
  
  public static final int wave_default = 2131232207;
  
  public static final int weibosdk_common_shadow_top = 2131232208;
  
  public static final int weibosdk_empty_failed = 2131232209;
  
  /**
   * Seventy-two xiaoren frames, _00000 to _00071, hold 2131232210 to 2131232281 without a break.
   * So frame n is 2131232210 plus n for n from 0 to 71.
   */
  public static final int xiaoren_00000 = 2131232210;
  
  public static final int xiaoren_00001 = 2131232211;
  
  public static final int xiaoren_00002 = 2131232212;
  
  public static final int xiaoren_00003 = 2131232213;
  
  public static final int xiaoren_00004 = 2131232214;
  
  public static final int xiaoren_00005 = 2131232215;
  
  public static final int xiaoren_00006 = 2131232216;
  
  public static final int xiaoren_00007 = 2131232217;
  
  public static final int xiaoren_00008 = 2131232218;
  
  public static final int xiaoren_00009 = 2131232219;
  
  public static final int xiaoren_00010 = 2131232220;
  
  public static final int xiaoren_00011 = 2131232221;
  
  public static final int xiaoren_00012 = 2131232222;
  
  public static final int xiaoren_00013 = 2131232223;
  
  public static final int xiaoren_00014 = 2131232224;
  
  public static final int xiaoren_00015 = 2131232225;
  
  public static final int xiaoren_00016 = 2131232226;
  
  public static final int xiaoren_00017 = 2131232227;
  
  public static final int xiaoren_00018 = 2131232228;
  
  public static final int xiaoren_00019 = 2131232229;
  
  public static final int xiaoren_00020 = 2131232230;
  
  public static final int xiaoren_00021 = 2131232231;
  
  public static final int xiaoren_00022 = 2131232232;
  
  public static final int xiaoren_00023 = 2131232233;
  
  public static final int xiaoren_00024 = 2131232234;
  
  public static final int xiaoren_00025 = 2131232235;
  
  public static final int xiaoren_00026 = 2131232236;
  
  public static final int xiaoren_00027 = 2131232237;
  
  public static final int xiaoren_00028 = 2131232238;
  
  public static final int xiaoren_00029 = 2131232239;
  
  public static final int xiaoren_00030 = 2131232240;
  
  public static final int xiaoren_00031 = 2131232241;
  
  public static final int xiaoren_00032 = 2131232242;
  
  public static final int xiaoren_00033 = 2131232243;
  
  public static final int xiaoren_00034 = 2131232244;
  
  public static final int xiaoren_00035 = 2131232245;
  
  public static final int xiaoren_00036 = 2131232246;
  
  public static final int xiaoren_00037 = 2131232247;
  
  public static final int xiaoren_00038 = 2131232248;
  
  public static final int xiaoren_00039 = 2131232249;
  
  public static final int xiaoren_00040 = 2131232250;
  
  public static final int xiaoren_00041 = 2131232251;
  
  public static final int xiaoren_00042 = 2131232252;
  
  public static final int xiaoren_00043 = 2131232253;
  
  public static final int xiaoren_00044 = 2131232254;
  
  public static final int xiaoren_00045 = 2131232255;
  
  public static final int xiaoren_00046 = 2131232256;
  
  public static final int xiaoren_00047 = 2131232257;
  
  public static final int xiaoren_00048 = 2131232258;
  
  public static final int xiaoren_00049 = 2131232259;
  
  /**
   * A check on the frame rule: frame 50 is 2131232210 plus 50, which gives 2131232260, the value
   * this field holds.
   */
  public static final int xiaoren_00050 = 2131232260;
  
  public static final int xiaoren_00051 = 2131232261;
  
  public static final int xiaoren_00052 = 2131232262;
  
  public static final int xiaoren_00053 = 2131232263;
  
  public static final int xiaoren_00054 = 2131232264;
  
  public static final int xiaoren_00055 = 2131232265;
  
  public static final int xiaoren_00056 = 2131232266;
  
  public static final int xiaoren_00057 = 2131232267;
  
  public static final int xiaoren_00058 = 2131232268;
  
  public static final int xiaoren_00059 = 2131232269;
  
  public static final int xiaoren_00060 = 2131232270;
  
  public static final int xiaoren_00061 = 2131232271;
  
  public static final int xiaoren_00062 = 2131232272;
  
  public static final int xiaoren_00063 = 2131232273;
  
  public static final int xiaoren_00064 = 2131232274;
  
  public static final int xiaoren_00065 = 2131232275;
  
  public static final int xiaoren_00066 = 2131232276;
  
  public static final int xiaoren_00067 = 2131232277;
  
  public static final int xiaoren_00068 = 2131232278;
  
  public static final int xiaoren_00069 = 2131232279;
  
  public static final int xiaoren_00070 = 2131232280;
  
  public static final int xiaoren_00071 = 2131232281;
  
  /**
   * This holds 2131232282, the value straight after the last xiaoren frame. A frame loop that goes
   * one step too far computes 2131232210 plus 72 and gets this field's value, not a frame. It is
   * also the largest value in the table.
   */
  public static final int xiaoren_disable = 2131232282;
  
  /**
   * Private and empty, so no code outside the class can create one. The fields are static and
   * never need an instance.
   */
  private R$drawable() {}
}
