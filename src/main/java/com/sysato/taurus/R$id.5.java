package com.sysato.taurus;

/**
 * Each field is an Android resource ID for a view, referenced from source as R.id.<name>. The high
 * byte 0x7f marks the application's own package, the next byte is the resource type, and the low
 * 16 bits are the entry index. Read 0x7f0a0e2d as package 0x7f, type 0x0a, entry 0x0e2d. IDs are
 * only unique within one build's resource table, so never persist or send them across builds.
 */
public final class R$id {
    /**
     * These are static final ints set to constant expressions, so the Java compiler inlines each
     * value into every class that reads it. A class compiled against one copy of this table and
     * run with another keeps the old number. When these values change, everything that uses them
     * must be recompiled.
     */
    public static final int tv_plan_desc = 0x7f0a0e2d;
    /**
     * Entries are numbered consecutively in name order: tv_plan_desc is 0x0e2d and this one is
     * 0x0e2e. Adding or removing one id elsewhere in the layouts shifts the numbers of all later
     * names. Code should therefore use the field name, never a hard-coded number.
     */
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
    public static final int tv_rank;
    public static final int tv_rank_begin = 0x7f0a0e56;
    /**
     * Each field name must match the android:id in a layout exactly, spelling included. Renaming
     * the field alone leaves findViewById and view binding pointing at the old id.
     */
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
    /**
     * tv_s and tv_ss are separate ids (0x0e90 and 0x0ec5). Looking up one in a layout that only
     * defines the other returns no view.
     */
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
    /**
     * The trailing 1 is part of the id, not an index. tv_show_actionsheet1 is its own entry,
     * 0x0eb3, next to 0x0eb2.
     */
    public static final int tv_show_actionsheet = 0x7f0a0eb2;
    public static final int tv_show_actionsheet1 = 0x7f0a0eb3;
    public static final int tv_show_exit_tips = 0x7f0a0eb4;
    public static final int tv_show_toast = 0x7f0a0eb5;
    public static final int tv_shower = 0x7f0a0eb6;
    public static final int tv_sign_plus = 0x7f0a0eb7;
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
    /**
     * The numbered tags sort and number one after another, 0x0ef2 through 0x0ef5 for tag1 to tag4.
     * The spelled-out tv_tag_one, tv_tag_three and tv_tag_two come after them in name order, not
     * in counting order.
     */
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
    /**
     * tv_tip and tv_tips are different ids, 0x0f10 and 0x0f18, with eight entries between them. A
     * layout may define either one, and a lookup must use the one that layout declares.
     */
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
    public static final int tv_title;
    /**
     * tv_title1 to tv_title4 run from 0x0f22 to 0x0f25. They are distinct from tv_title and from
     * the spelled-out tv_title_one, tv_title_two and tv_title_three.
     */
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
    public static final int tv_up_number;
    public static final int tv_up_right_info = 0x7f0a0f50;
    public static final int tv_update_content = 0x7f0a0f51;
    /**
     * tv_update_des (0x0f52) and tv_update_desc (0x0f53) are two separate ids one apart. Swapping
     * them compiles fine but finds a different view or none.
     */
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
    public static final int tv_user_icon;
    public static final int tv_user_name = 0x7f0a0f5e;
    public static final int tv_user_name_small = 0x7f0a0f5f;
    public static final int tv_user_nickname = 0x7f0a0f60;
    public static final int tv_user_ready = 0x7f0a0f61;
    public static final int tv_user_size = 0x7f0a0f62;
    public static final int tv_user_state = 0x7f0a0f63;
    public static final int tv_user_weight_value = 0x7f0a0f64;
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
    /**
     * Order is by ASCII code, and '_' (0x5F) sorts before 'l' (0x6C). That is why every tv_ name,
     * ending with tv_you_want at 0x0f99, comes before tvlLabels at 0x0f9a.
     */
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
    /**
     * Mixed-case ids sit among the snake_case ones under the same ASCII order. useLogo (0x0fa9)
     * falls between update_virgo_layout and use_photo_pic_txt.
     */
    public static final int useLogo = 0x7f0a0fa9;
    public static final int use_photo_pic_txt = 0x7f0a0faa;
    /**
     * userIcon (0x0fab) and user_icon (0x0fae) are unrelated ids three entries apart. An uppercase
     * 'I' (0x49) sorts before '_' (0x5F), so userIcon and userIconGradient come before
     * user_agreement.
     */
    public static final int userIcon = 0x7f0a0fab;
    public static final int userIconGradient = 0x7f0a0fac;
    public static final int user_agreement = 0x7f0a0fad;
    public static final int user_icon = 0x7f0a0fae;
    public static final int user_layout = 0x7f0a0faf;
    public static final int user_name;
    public static final int user_name_list = 0x7f0a0fb1;
    /**
     * vColor (0x0fb2) through vTipTime (0x0fb7) precede v_1 (0x0fb8), because uppercase letters
     * sort before '_'.
     */
    public static final int vColor = 0x7f0a0fb2;
    public static final int vLine = 0x7f0a0fb3;
    public static final int vOnBoardingComplete = 0x7f0a0fb4;
    public static final int vPause = 0x7f0a0fb5;
    public static final int vStatusBar = 0x7f0a0fb6;
    public static final int vTipTime = 0x7f0a0fb7;
    /**
     * v_1 to v_4 take the four consecutive entries 0x0fb8 to 0x0fbb. The digits are part of each
     * name, and code should not compute one id from another by adding offsets.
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
     * In this stretch the IDs rise one step per field, from 0x0e2d at tv_plan_desc to 0x0fe6 here.
     * That covers 0x1b9 + 1 = 442 entries.
     */
    public static final int v_expand = 0x7f0a0fe6;
}
