package com.sysato.taurus;

import android.util.SparseIntArray;
import java.util.HashMap;
import unnamed.h21;

/**
 * Mapper that resolves data-binding layout tags to layout resource ids. The shown body only fills
 * a name-to-id table; every entry must pair a tag string with the R.layout constant of the same
 * layout, or a lookup by tag returns the id of a different layout.
 */
public class DataBinderMapperImpl extends h21 {

  /**
   * Sized for 474 entries, the same count as the tag table below. If layouts are added or removed,
   * keep both sizes in step with the entry count so the two tables describe the same set of
   * layouts.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(474);

  /**
   * Holder class. Its static initializer runs only on first access to LayoutIdLookup, not when
   * DataBinderMapperImpl itself is loaded. This means the 474 string keys are built only when a
   * lookup by tag is first made. Moving the map into the outer class would build it eagerly.
   */
  private static class LayoutIdLookup {
    /**
     * Key is the tag string and value is the layout resource id. The initial capacity of 474 with
     * the default 0.75 load factor gives a 512-bucket table with a resize threshold of 384. The
     * 474 entries pass that threshold, so the table grows once, to 1024 buckets, while being
     * filled. The map is written only in the static block below and is read-only afterwards. A key
     * that is not present yields null from get, so callers must handle a missing tag rather than
     * expect a zero id.
     */
    static final HashMap<String, Integer> layoutNameToId = new HashMap<String, Integer>(474);

    static {
      // HashMap.put replaces the value on a repeated key. A duplicated tag line would therefore
      // silently keep only the last id, and the entry count would drop below 474. Keep every key
      // unique.
      layoutNameToId.put("layout/activity_about_us_0", R.layout.activity_about_us);
      layoutNameToId.put("layout/activity_account_security_0", R.layout.activity_account_security);
      layoutNameToId.put("layout/activity_agreement_0", R.layout.activity_agreement);
      layoutNameToId.put("layout/activity_appointment_detail_0", R.layout.activity_appointment_detail);
      layoutNameToId.put("layout/activity_area_select_layout_0", R.layout.activity_area_select_layout);
      layoutNameToId.put("layout/activity_assessment_detail_0", R.layout.activity_assessment_detail);
      layoutNameToId.put("layout/activity_assessment_physical_0", R.layout.activity_assessment_physical);
      layoutNameToId.put("layout/activity_assessment_question_0", R.layout.activity_assessment_question);
      layoutNameToId.put("layout/activity_assessment_report_0", R.layout.activity_assessment_report);
      layoutNameToId.put("layout/activity_auth_child_account_layout_0", R.layout.activity_auth_child_account_layout);
      layoutNameToId.put("layout/activity_auth_old_phone_layout_0", R.layout.activity_auth_old_phone_layout);
      layoutNameToId.put("layout/activity_auth_phone_layout_0", R.layout.activity_auth_phone_layout);
      layoutNameToId.put("layout/activity_bind_body_fat_scale_0", R.layout.activity_bind_body_fat_scale);
      layoutNameToId.put("layout/activity_bind_phone_0", R.layout.activity_bind_phone);
      layoutNameToId.put("layout/activity_bind_phone_code_0", R.layout.activity_bind_phone_code);
      layoutNameToId.put("layout/activity_ble_update_device_name_0", R.layout.activity_ble_update_device_name);
      layoutNameToId.put("layout/activity_body_fat_scale_detail_0", R.layout.activity_body_fat_scale_detail);
      layoutNameToId.put("layout/activity_body_fat_scale_use_guide_0", R.layout.activity_body_fat_scale_use_guide);
      layoutNameToId.put("layout/activity_calendar_notify_0", R.layout.activity_calendar_notify);
      layoutNameToId.put("layout/activity_camera_take_container_0", R.layout.activity_camera_take_container);
      layoutNameToId.put("layout/activity_camera_webview_0", R.layout.activity_camera_webview);
      layoutNameToId.put("layout/activity_comment_detail_blank_0", R.layout.activity_comment_detail_blank);
      layoutNameToId.put("layout/activity_complete_prefile_guide_0", R.layout.activity_complete_prefile_guide);
      layoutNameToId.put("layout/activity_course_game_play_0", R.layout.activity_course_game_play);
      layoutNameToId.put("layout/activity_course_play_0", R.layout.activity_course_play);
      layoutNameToId.put("layout/activity_course_summary_0", R.layout.activity_course_summary);
      layoutNameToId.put("layout/activity_design_demo_0", R.layout.activity_design_demo);
      layoutNameToId.put("layout/activity_dev_fast_course_0", R.layout.activity_dev_fast_course);
      layoutNameToId.put("layout/activity_dev_magic_group_0", R.layout.activity_dev_magic_group);
      layoutNameToId.put("layout/activity_dev_mock_test_0", R.layout.activity_dev_mock_test);
      layoutNameToId.put("layout/activity_dev_room_message_0", R.layout.activity_dev_room_message);
      layoutNameToId.put("layout/activity_dev_route_test_0", R.layout.activity_dev_route_test);
      layoutNameToId.put("layout/activity_dev_test_0", R.layout.activity_dev_test);
      layoutNameToId.put("layout/activity_device_confirm_0", R.layout.activity_device_confirm);
      layoutNameToId.put("layout/activity_device_family_list_0", R.layout.activity_device_family_list);
      layoutNameToId.put("layout/activity_device_info_0", R.layout.activity_device_info);
      layoutNameToId.put("layout/activity_device_list_manage_0", R.layout.activity_device_list_manage);
      layoutNameToId.put("layout/activity_device_manage_0", R.layout.activity_device_manage);
      layoutNameToId.put("layout/activity_diary_detail_0", R.layout.activity_diary_detail);
      layoutNameToId.put("layout/activity_down_load_manage_0", R.layout.activity_down_load_manage);
      layoutNameToId.put("layout/activity_down_loading_manage_0", R.layout.activity_down_loading_manage);
      layoutNameToId.put("layout/activity_download_screen_0", R.layout.activity_download_screen);
      // Layouts hosting Flutter content go through the same tag lookup as native layouts; no entry
      // here is special-cased.
      layoutNameToId.put("layout/activity_dynamic_input_for_flutter_0", R.layout.activity_dynamic_input_for_flutter);
      layoutNameToId.put("layout/activity_dynamics_detail_0", R.layout.activity_dynamics_detail);
      layoutNameToId.put("layout/activity_flutter_native_deep_link_0", R.layout.activity_flutter_native_deep_link);
      layoutNameToId.put("layout/activity_free_sport_0", R.layout.activity_free_sport);
      layoutNameToId.put("layout/activity_free_sport_play_0", R.layout.activity_free_sport_play);
      layoutNameToId.put("layout/activity_host_0", R.layout.activity_host);
      layoutNameToId.put("layout/activity_live_interaction_0", R.layout.activity_live_interaction);
      layoutNameToId.put("layout/activity_login_0", R.layout.activity_login);
      layoutNameToId.put("layout/activity_login_code_0", R.layout.activity_login_code);
      layoutNameToId.put("layout/activity_main_0", R.layout.activity_main);
      layoutNameToId.put("layout/activity_matching_adviser_0", R.layout.activity_matching_adviser);
      layoutNameToId.put("layout/activity_member_add_account_0", R.layout.activity_member_add_account);
      layoutNameToId.put("layout/activity_member_child_account_manager_0", R.layout.activity_member_child_account_manager);
      layoutNameToId.put("layout/activity_member_renew_0", R.layout.activity_member_renew);
      layoutNameToId.put("layout/activity_message_center_0", R.layout.activity_message_center);
      layoutNameToId.put("layout/activity_message_detail_0", R.layout.activity_message_detail);
      layoutNameToId.put("layout/activity_mirror_recommend_setting_0", R.layout.activity_mirror_recommend_setting);
      layoutNameToId.put("layout/activity_modify_phone_layout_0", R.layout.activity_modify_phone_layout);
      layoutNameToId.put("layout/activity_my_level_0", R.layout.activity_my_level);
      layoutNameToId.put("layout/activity_name_picture_0", R.layout.activity_name_picture);
      layoutNameToId.put("layout/activity_new_assess_course_0", R.layout.activity_new_assess_course);
      layoutNameToId.put("layout/activity_new_course_detail_0", R.layout.activity_new_course_detail);
      layoutNameToId.put("layout/activity_offical_practicing_detail_0", R.layout.activity_offical_practicing_detail);
      layoutNameToId.put("layout/activity_official_appointment_detail_0", R.layout.activity_official_appointment_detail);
      layoutNameToId.put("layout/activity_official_flutter_container_0", R.layout.activity_official_flutter_container);
      layoutNameToId.put("layout/activity_onboarding_loading_0", R.layout.activity_onboarding_loading);
      layoutNameToId.put("layout/activity_personal_edit_0", R.layout.activity_personal_edit);
      layoutNameToId.put("layout/activity_personal_profile_0", R.layout.activity_personal_profile);
      layoutNameToId.put("layout/activity_plan_mine_0", R.layout.activity_plan_mine);
      layoutNameToId.put("layout/activity_plan_participator_list_0", R.layout.activity_plan_participator_list);
      layoutNameToId.put("layout/activity_practicing_detail_0", R.layout.activity_practicing_detail);
      layoutNameToId.put("layout/activity_privacy_rights_0", R.layout.activity_privacy_rights);
      layoutNameToId.put("layout/activity_push_notification_0", R.layout.activity_push_notification);
      layoutNameToId.put("layout/activity_result_share_0", R.layout.activity_result_share);
      layoutNameToId.put("layout/activity_room_result_0", R.layout.activity_room_result);
      layoutNameToId.put("layout/activity_search_user_0", R.layout.activity_search_user);
      layoutNameToId.put("layout/activity_setting_0", R.layout.activity_setting);
      layoutNameToId.put("layout/activity_slim_device_check_0", R.layout.activity_slim_device_check);
      layoutNameToId.put("layout/activity_slim_network_0", R.layout.activity_slim_network);
      layoutNameToId.put("layout/activity_sport_notify_setting_0", R.layout.activity_sport_notify_setting);
      layoutNameToId.put("layout/activity_train_plan_0", R.layout.activity_train_plan);
      layoutNameToId.put("layout/activity_train_statistic_0", R.layout.activity_train_statistic);
      layoutNameToId.put("layout/activity_unbind_auth_code_0", R.layout.activity_unbind_auth_code);
      layoutNameToId.put("layout/activity_update_birth_0", R.layout.activity_update_birth);
      layoutNameToId.put("layout/activity_update_height_0", R.layout.activity_update_height);
      layoutNameToId.put("layout/activity_update_sex_0", R.layout.activity_update_sex);
      layoutNameToId.put("layout/activity_update_weight_0", R.layout.activity_update_weight);
      layoutNameToId.put("layout/activity_user_list_0", R.layout.activity_user_list);
      layoutNameToId.put("layout/activity_user_profile_0", R.layout.activity_user_profile);
      layoutNameToId.put("layout/activity_video_player_0", R.layout.activity_video_player);
      layoutNameToId.put("layout/activity_virgo_update_0", R.layout.activity_virgo_update);
      layoutNameToId.put("layout/activity_virgo_update_dialog_0", R.layout.activity_virgo_update_dialog);
      // The card_diary_* group follows the same "_0" tag rule as the activity layouts. The key
      // spelling must match the resource name exactly, including "gourp" on the join entry, since
      // the key is built from the file name.
      layoutNameToId.put("layout/card_diary_finish_0", R.layout.card_diary_finish);
      layoutNameToId.put("layout/card_diary_finish_plan_0", R.layout.card_diary_finish_plan);
      layoutNameToId.put("layout/card_diary_join_gourp_0", R.layout.card_diary_join_gourp);
      layoutNameToId.put("layout/card_diary_medal_0", R.layout.card_diary_medal);
      layoutNameToId.put("layout/card_diary_rank_0", R.layout.card_diary_rank);
      layoutNameToId.put("layout/card_diary_team_exercise_0", R.layout.card_diary_team_exercise);
      layoutNameToId.put("layout/card_diary_team_multiplayer_0", R.layout.card_diary_team_multiplayer);
      layoutNameToId.put("layout/card_diary_train_record_folding_0", R.layout.card_diary_train_record_folding);
      layoutNameToId.put("layout/card_diary_train_records_0", R.layout.card_diary_train_records);
      layoutNameToId.put("layout/card_diary_unknown_0", R.layout.card_diary_unknown);
      layoutNameToId.put("layout/course_feedback_label_0", R.layout.course_feedback_label);
      // Dialog layouts start here. A dialog inflated through data binding resolves its root tag
      // through this same map.
      layoutNameToId.put("layout/dialog_alter_quality_0", R.layout.dialog_alter_quality);
      layoutNameToId.put("layout/dialog_appraise_coach_0", R.layout.dialog_appraise_coach);
      layoutNameToId.put("layout/dialog_bind_body_fat_scale_success_0", R.layout.dialog_bind_body_fat_scale_success);
      layoutNameToId.put("layout/dialog_ble_setup_0", R.layout.dialog_ble_setup);
      layoutNameToId.put("layout/dialog_bluetooth_audio_control_0", R.layout.dialog_bluetooth_audio_control);
      layoutNameToId.put("layout/dialog_bottom_web_0", R.layout.dialog_bottom_web);
      layoutNameToId.put("layout/dialog_brightness_control_0", R.layout.dialog_brightness_control);
      layoutNameToId.put("layout/dialog_challenge_friend_0", R.layout.dialog_challenge_friend);
      layoutNameToId.put("layout/dialog_change_wifi_0", R.layout.dialog_change_wifi);
      layoutNameToId.put("layout/dialog_choice_interaction_0", R.layout.dialog_choice_interaction);
      layoutNameToId.put("layout/dialog_choice_light_effect_0", R.layout.dialog_choice_light_effect);
      layoutNameToId.put("layout/dialog_coach_feedback_0", R.layout.dialog_coach_feedback);
      layoutNameToId.put("layout/dialog_comment_detail_0", R.layout.dialog_comment_detail);
      layoutNameToId.put("layout/dialog_common_0", R.layout.dialog_common);
      layoutNameToId.put("layout/dialog_common_bottom_select_0", R.layout.dialog_common_bottom_select);
      layoutNameToId.put("layout/dialog_common_edit_0", R.layout.dialog_common_edit);
      layoutNameToId.put("layout/dialog_confirm_fastburning_appointment_0", R.layout.dialog_confirm_fastburning_appointment);
      layoutNameToId.put("layout/dialog_content_mirror_preempt_0", R.layout.dialog_content_mirror_preempt);
      layoutNameToId.put("layout/dialog_content_text_0", R.layout.dialog_content_text);
      layoutNameToId.put("layout/dialog_course_detail_more_0", R.layout.dialog_course_detail_more);
      layoutNameToId.put("layout/dialog_course_early_0", R.layout.dialog_course_early);
      layoutNameToId.put("layout/dialog_course_early_coach_0", R.layout.dialog_course_early_coach);
      layoutNameToId.put("layout/dialog_course_evaluation_0", R.layout.dialog_course_evaluation);
      layoutNameToId.put("layout/dialog_course_rank_list_0", R.layout.dialog_course_rank_list);
      layoutNameToId.put("layout/dialog_course_result_medal_0", R.layout.dialog_course_result_medal);
      layoutNameToId.put("layout/dialog_course_summary_plan_0", R.layout.dialog_course_summary_plan);
      layoutNameToId.put("layout/dialog_eq_switch_0", R.layout.dialog_eq_switch);
      layoutNameToId.put("layout/dialog_eye_protect_0", R.layout.dialog_eye_protect);
      layoutNameToId.put("layout/dialog_family_train_layout_0", R.layout.dialog_family_train_layout);
      layoutNameToId.put("layout/dialog_fast_burning_intro_0", R.layout.dialog_fast_burning_intro);
      layoutNameToId.put("layout/dialog_fragment_hrm_hand_tips_0", R.layout.dialog_fragment_hrm_hand_tips);
      layoutNameToId.put("layout/dialog_fragment_hrm_huawei_tips_0", R.layout.dialog_fragment_hrm_huawei_tips);
      layoutNameToId.put("layout/dialog_fragment_hrm_other_tips_0", R.layout.dialog_fragment_hrm_other_tips);
      layoutNameToId.put("layout/dialog_fragment_hrm_tips_0", R.layout.dialog_fragment_hrm_tips);
      layoutNameToId.put("layout/dialog_frozen_member_0", R.layout.dialog_frozen_member);
      layoutNameToId.put("layout/dialog_game_setting_0", R.layout.dialog_game_setting);
      layoutNameToId.put("layout/dialog_heart_rate_tip_0", R.layout.dialog_heart_rate_tip);
      layoutNameToId.put("layout/dialog_hrm_controller_0", R.layout.dialog_hrm_controller);
      layoutNameToId.put("layout/dialog_hrm_mock_tips_0", R.layout.dialog_hrm_mock_tips);
      layoutNameToId.put("layout/dialog_light_effect_0", R.layout.dialog_light_effect);
      layoutNameToId.put("layout/dialog_midway_fastburning_0", R.layout.dialog_midway_fastburning);
      layoutNameToId.put("layout/dialog_notify_device_list_0", R.layout.dialog_notify_device_list);
      layoutNameToId.put("layout/dialog_permission_setting_0", R.layout.dialog_permission_setting);
      layoutNameToId.put("layout/dialog_playground_friend_0", R.layout.dialog_playground_friend);
      layoutNameToId.put("layout/dialog_practice_friend_0", R.layout.dialog_practice_friend);
      layoutNameToId.put("layout/dialog_preference_setting_0", R.layout.dialog_preference_setting);
      layoutNameToId.put("layout/dialog_push_open_tips_0", R.layout.dialog_push_open_tips);
      layoutNameToId.put("layout/dialog_reset_wifi_0", R.layout.dialog_reset_wifi);
      layoutNameToId.put("layout/dialog_series_live_0", R.layout.dialog_series_live);
      layoutNameToId.put("layout/dialog_training_intensity_0", R.layout.dialog_training_intensity);
      layoutNameToId.put("layout/dialog_upgrade_layout_0", R.layout.dialog_upgrade_layout);
      layoutNameToId.put("layout/dialog_use_fat_body_guid_0", R.layout.dialog_use_fat_body_guid);
      layoutNameToId.put("layout/dialog_virgo_scan_helper_0", R.layout.dialog_virgo_scan_helper);
      layoutNameToId.put("layout/dialog_volume_control_0", R.layout.dialog_volume_control);
      // The dynamic_*_card layouts are bound by tag like any other layout. Renaming one of these
      // resource files requires renaming both the key string and the R.layout reference.
      layoutNameToId.put("layout/dynamic_conflagration_card_0", R.layout.dynamic_conflagration_card);
      layoutNameToId.put("layout/dynamic_course_card_0", R.layout.dynamic_course_card);
      layoutNameToId.put("layout/dynamic_plan_card_0", R.layout.dynamic_plan_card);
      layoutNameToId.put("layout/dynamic_workout_card_0", R.layout.dynamic_workout_card);
      layoutNameToId.put("layout/fragment_bind_body_fat_scale_fail_0", R.layout.fragment_bind_body_fat_scale_fail);
      layoutNameToId.put("layout/fragment_ble_device_connecting_0", R.layout.fragment_ble_device_connecting);
      layoutNameToId.put("layout/fragment_ble_device_not_found_0", R.layout.fragment_ble_device_not_found);
      layoutNameToId.put("layout/fragment_ble_gps_no_open_0", R.layout.fragment_ble_gps_no_open);
      layoutNameToId.put("layout/fragment_ble_not_open_0", R.layout.fragment_ble_not_open);
      layoutNameToId.put("layout/fragment_ble_scan_0", R.layout.fragment_ble_scan);
      layoutNameToId.put("layout/fragment_ble_scan_list_0", R.layout.fragment_ble_scan_list);
      layoutNameToId.put("layout/fragment_ble_wifi_list_0", R.layout.fragment_ble_wifi_list);
      layoutNameToId.put("layout/fragment_ble_wifi_open_0", R.layout.fragment_ble_wifi_open);
      layoutNameToId.put("layout/fragment_camera_take_0", R.layout.fragment_camera_take);
      layoutNameToId.put("layout/fragment_camera_take_preview_0", R.layout.fragment_camera_take_preview);
      layoutNameToId.put("layout/fragment_choose_body_fat_scale_0", R.layout.fragment_choose_body_fat_scale);
      layoutNameToId.put("layout/fragment_course_ability_0", R.layout.fragment_course_ability);
      layoutNameToId.put("layout/fragment_course_action_0", R.layout.fragment_course_action);
      layoutNameToId.put("layout/fragment_course_activity_pro_0", R.layout.fragment_course_activity_pro);
      layoutNameToId.put("layout/fragment_course_basic_info_live_0", R.layout.fragment_course_basic_info_live);
      layoutNameToId.put("layout/fragment_course_basic_info_normal_0", R.layout.fragment_course_basic_info_normal);
      layoutNameToId.put("layout/fragment_course_challenge_0", R.layout.fragment_course_challenge);
      layoutNameToId.put("layout/fragment_course_coach_info_single_0", R.layout.fragment_course_coach_info_single);
      layoutNameToId.put("layout/fragment_course_comment_0", R.layout.fragment_course_comment);
      layoutNameToId.put("layout/fragment_course_common_divider_0", R.layout.fragment_course_common_divider);
      layoutNameToId.put("layout/fragment_course_detail_plan_0", R.layout.fragment_course_detail_plan);
      layoutNameToId.put("layout/fragment_course_introduce_0", R.layout.fragment_course_introduce);
      layoutNameToId.put("layout/fragment_course_link_0", R.layout.fragment_course_link);
      layoutNameToId.put("layout/fragment_course_live_introduce_0", R.layout.fragment_course_live_introduce);
      layoutNameToId.put("layout/fragment_course_rank_0", R.layout.fragment_course_rank);
      layoutNameToId.put("layout/fragment_course_tools_prepare_0", R.layout.fragment_course_tools_prepare);
      layoutNameToId.put("layout/fragment_design_color_demo_0", R.layout.fragment_design_color_demo);
      layoutNameToId.put("layout/fragment_design_demo_0", R.layout.fragment_design_demo);
      layoutNameToId.put("layout/fragment_design_icon_demo_0", R.layout.fragment_design_icon_demo);
      layoutNameToId.put("layout/fragment_design_ui_test_0", R.layout.fragment_design_ui_test);
      layoutNameToId.put("layout/fragment_dynamics_card_0", R.layout.fragment_dynamics_card);
      layoutNameToId.put("layout/fragment_home_0", R.layout.fragment_home);
      layoutNameToId.put("layout/fragment_home_flutter_wrapper_0", R.layout.fragment_home_flutter_wrapper);
      layoutNameToId.put("layout/fragment_live_interaction_0", R.layout.fragment_live_interaction);
      layoutNameToId.put("layout/fragment_live_tag_layout_0", R.layout.fragment_live_tag_layout);
      layoutNameToId.put("layout/fragment_message_container_0", R.layout.fragment_message_container);
      layoutNameToId.put("layout/fragment_multi_devicev2_0", R.layout.fragment_multi_devicev2);
      layoutNameToId.put("layout/fragment_none_device_0", R.layout.fragment_none_device);
      layoutNameToId.put("layout/fragment_plan_collect_0", R.layout.fragment_plan_collect);
      layoutNameToId.put("layout/fragment_plan_completion_0", R.layout.fragment_plan_completion);
      layoutNameToId.put("layout/fragment_plan_detail_0", R.layout.fragment_plan_detail);
      layoutNameToId.put("layout/fragment_plan_highqulity_0", R.layout.fragment_plan_highqulity);
      layoutNameToId.put("layout/fragment_plan_practice_0", R.layout.fragment_plan_practice);
      layoutNameToId.put("layout/fragment_plan_result_0", R.layout.fragment_plan_result);
      layoutNameToId.put("layout/fragment_plan_self_built_0", R.layout.fragment_plan_self_built);
      layoutNameToId.put("layout/fragment_plan_sentiment_0", R.layout.fragment_plan_sentiment);
      layoutNameToId.put("layout/fragment_playground_interaction_0", R.layout.fragment_playground_interaction);
      layoutNameToId.put("layout/fragment_posters_0", R.layout.fragment_posters);
      layoutNameToId.put("layout/fragment_practiced_list_0", R.layout.fragment_practiced_list);
      layoutNameToId.put("layout/fragment_practicing_list_0", R.layout.fragment_practicing_list);
      layoutNameToId.put("layout/fragment_search_body_fat_scale_0", R.layout.fragment_search_body_fat_scale);
      // The key for fragment_search_body_fat_scale_2 is that name plus "_0". The "_2" belongs to
      // the resource name, and only the trailing "_0" is the tag suffix.
      layoutNameToId.put("layout/fragment_search_body_fat_scale_2_0", R.layout.fragment_search_body_fat_scale_2);
      layoutNameToId.put("layout/fragment_series_live_0", R.layout.fragment_series_live);
      layoutNameToId.put("layout/fragment_step_body_0", R.layout.fragment_step_body);
      layoutNameToId.put("layout/fragment_step_grid_table_0", R.layout.fragment_step_grid_table);
      layoutNameToId.put("layout/fragment_step_habit_0", R.layout.fragment_step_habit);
      layoutNameToId.put("layout/fragment_step_injury_0", R.layout.fragment_step_injury);
      layoutNameToId.put("layout/fragment_step_linear_table_0", R.layout.fragment_step_linear_table);
      layoutNameToId.put("layout/fragment_step_power_0", R.layout.fragment_step_power);
      layoutNameToId.put("layout/fragment_tab_personal_0", R.layout.fragment_tab_personal);
      layoutNameToId.put("layout/fragment_taking_picture_0", R.layout.fragment_taking_picture);
      layoutNameToId.put("layout/fragment_train_statistic_0", R.layout.fragment_train_statistic);
      layoutNameToId.put("layout/fragment_train_total_statistic_0", R.layout.fragment_train_total_statistic);
      layoutNameToId.put("layout/fragment_training_arrangement_0", R.layout.fragment_training_arrangement);
      layoutNameToId.put("layout/fragment_using_body_fat_scale_0", R.layout.fragment_using_body_fat_scale);
      // Item layouts, typically inflated repeatedly in lists, all share this one static map.
      // Lookups read it concurrently but never change it after class initialization, which the JVM
      // completes before any other thread can see the class.
      layoutNameToId.put("layout/item_appointment_course_0", R.layout.item_appointment_course);
      layoutNameToId.put("layout/item_appointment_player_0", R.layout.item_appointment_player);
      layoutNameToId.put("layout/item_area_select_0", R.layout.item_area_select);
      layoutNameToId.put("layout/item_assessment_detail_0", R.layout.item_assessment_detail);
      layoutNameToId.put("layout/item_assessment_physical_0", R.layout.item_assessment_physical);
      layoutNameToId.put("layout/item_assessment_physical_tip_0", R.layout.item_assessment_physical_tip);
      layoutNameToId.put("layout/item_barrage_practice_view_0", R.layout.item_barrage_practice_view);
      layoutNameToId.put("layout/item_benefit_0", R.layout.item_benefit);
      layoutNameToId.put("layout/item_card_hot_aim_0", R.layout.item_card_hot_aim);
      layoutNameToId.put("layout/item_challenge_candiate_0", R.layout.item_challenge_candiate);
      layoutNameToId.put("layout/item_challenge_candiate_follow_0", R.layout.item_challenge_candiate_follow);
      layoutNameToId.put("layout/item_challenge_divide_0", R.layout.item_challenge_divide);
      layoutNameToId.put("layout/item_challenge_text_0", R.layout.item_challenge_text);
      layoutNameToId.put("layout/item_challenge_vertical_gap_0", R.layout.item_challenge_vertical_gap);
      layoutNameToId.put("layout/item_choose_body_fat_scale_0", R.layout.item_choose_body_fat_scale);
      layoutNameToId.put("layout/item_comment_detail_0", R.layout.item_comment_detail);
      layoutNameToId.put("layout/item_conflagration_course_item_0", R.layout.item_conflagration_course_item);
      layoutNameToId.put("layout/item_course_comment_0", R.layout.item_course_comment);
      layoutNameToId.put("layout/item_course_detail_action_0", R.layout.item_course_detail_action);
      layoutNameToId.put("layout/item_course_detail_movement_0", R.layout.item_course_detail_movement);
      layoutNameToId.put("layout/item_course_detail_plan_0", R.layout.item_course_detail_plan);
      layoutNameToId.put("layout/item_course_detail_sub_movement_0", R.layout.item_course_detail_sub_movement);
      layoutNameToId.put("layout/item_course_evaluation_0", R.layout.item_course_evaluation);
      layoutNameToId.put("layout/item_course_rank_0", R.layout.item_course_rank);
      layoutNameToId.put("layout/item_course_summary_team_performance_0", R.layout.item_course_summary_team_performance);
      layoutNameToId.put("layout/item_design_tab_color_0", R.layout.item_design_tab_color);
      layoutNameToId.put("layout/item_design_tab_font_0", R.layout.item_design_tab_font);
      layoutNameToId.put("layout/item_design_tab_icon_0", R.layout.item_design_tab_icon);
      layoutNameToId.put("layout/item_dev_test_route_0", R.layout.item_dev_test_route);
      layoutNameToId.put("layout/item_device_info_0", R.layout.item_device_info);
      layoutNameToId.put("layout/item_diamond_view_0", R.layout.item_diamond_view);
      layoutNameToId.put("layout/item_down_loading_0", R.layout.item_down_loading);
      layoutNameToId.put("layout/item_dynamic_multi_graph_0", R.layout.item_dynamic_multi_graph);
      layoutNameToId.put("layout/item_early_quick_text_0", R.layout.item_early_quick_text);
      layoutNameToId.put("layout/item_follow_fan_protect_0", R.layout.item_follow_fan_protect);
      layoutNameToId.put("layout/item_graph_record_0", R.layout.item_graph_record);
      layoutNameToId.put("layout/item_group_class_reservation_view_0", R.layout.item_group_class_reservation_view);
      layoutNameToId.put("layout/item_group_class_started_view_0", R.layout.item_group_class_started_view);
      layoutNameToId.put("layout/item_heart_rate_interval_0", R.layout.item_heart_rate_interval);
      layoutNameToId.put("layout/item_heart_rate_interval_info_0", R.layout.item_heart_rate_interval_info);
      layoutNameToId.put("layout/item_home_banner_view_0", R.layout.item_home_banner_view);
      layoutNameToId.put("layout/item_home_date_view_0", R.layout.item_home_date_view);
      layoutNameToId.put("layout/item_home_diamond_view_0", R.layout.item_home_diamond_view);
      layoutNameToId.put("layout/item_home_greeting_head_view_0", R.layout.item_home_greeting_head_view);
      layoutNameToId.put("layout/item_home_group_class_view_0", R.layout.item_home_group_class_view);
      layoutNameToId.put("layout/item_home_hot_aim_0", R.layout.item_home_hot_aim);
      layoutNameToId.put("layout/item_home_immidiate_train_view_0", R.layout.item_home_immidiate_train_view);
      layoutNameToId.put("layout/item_home_latest_launch_view_0", R.layout.item_home_latest_launch_view);
      layoutNameToId.put("layout/item_home_latest_project_view_0", R.layout.item_home_latest_project_view);
      layoutNameToId.put("layout/item_home_live_card_view_0", R.layout.item_home_live_card_view);
      layoutNameToId.put("layout/item_home_live_class_view_0", R.layout.item_home_live_class_view);
      layoutNameToId.put("layout/item_home_multiplayer_view_0", R.layout.item_home_multiplayer_view);
      layoutNameToId.put("layout/item_home_practicing_view_0", R.layout.item_home_practicing_view);
      layoutNameToId.put("layout/item_home_rank_course_0", R.layout.item_home_rank_course);
      layoutNameToId.put("layout/item_home_recommend_view_0", R.layout.item_home_recommend_view);
      layoutNameToId.put("layout/item_home_tab_empty_0", R.layout.item_home_tab_empty);
      layoutNameToId.put("layout/item_home_tab_view_0", R.layout.item_home_tab_view);
      layoutNameToId.put("layout/item_interaction_rank_title_0", R.layout.item_interaction_rank_title);
      layoutNameToId.put("layout/item_level_card_0", R.layout.item_level_card);
      layoutNameToId.put("layout/item_live_barrage_0", R.layout.item_live_barrage);
      layoutNameToId.put("layout/item_live_course_list_item_0", R.layout.item_live_course_list_item);
      layoutNameToId.put("layout/item_manage_down_loaded_0", R.layout.item_manage_down_loaded);
      layoutNameToId.put("layout/item_manage_down_loading_0", R.layout.item_manage_down_loading);
      layoutNameToId.put("layout/item_member_child_account_0", R.layout.item_member_child_account);
      layoutNameToId.put("layout/item_notify_device_0", R.layout.item_notify_device);
      layoutNameToId.put("layout/item_personal_setting_0", R.layout.item_personal_setting);
      layoutNameToId.put("layout/item_plan_arrangement_0", R.layout.item_plan_arrangement);
      layoutNameToId.put("layout/item_plan_arrangement_course_0", R.layout.item_plan_arrangement_course);
      layoutNameToId.put("layout/item_plan_daily_data_view_0", R.layout.item_plan_daily_data_view);
      layoutNameToId.put("layout/item_plan_date_view_0", R.layout.item_plan_date_view);
      layoutNameToId.put("layout/item_plan_practiced_0", R.layout.item_plan_practiced);
      layoutNameToId.put("layout/item_plan_practicing_0", R.layout.item_plan_practicing);
      layoutNameToId.put("layout/item_plan_practicing_more_0", R.layout.item_plan_practicing_more);
      layoutNameToId.put("layout/item_plan_practicing_result_0", R.layout.item_plan_practicing_result);
      layoutNameToId.put("layout/item_plan_practicing_view_0", R.layout.item_plan_practicing_view);
      layoutNameToId.put("layout/item_plan_processing_user_0", R.layout.item_plan_processing_user);
      layoutNameToId.put("layout/item_plan_progress_0", R.layout.item_plan_progress);
      layoutNameToId.put("layout/item_plan_schedule_course_view_0", R.layout.item_plan_schedule_course_view);
      layoutNameToId.put("layout/item_plan_sentiment_0", R.layout.item_plan_sentiment);
      layoutNameToId.put("layout/item_playground_friend_0", R.layout.item_playground_friend);
      layoutNameToId.put("layout/item_playground_rank_0", R.layout.item_playground_rank);
      layoutNameToId.put("layout/item_playground_rob_mirror_0", R.layout.item_playground_rob_mirror);
      layoutNameToId.put("layout/item_practice_friend_dialog_0", R.layout.item_practice_friend_dialog);
      layoutNameToId.put("layout/item_practice_with_friend_0", R.layout.item_practice_with_friend);
      layoutNameToId.put("layout/item_practicing_course_0", R.layout.item_practicing_course);
      layoutNameToId.put("layout/item_practicing_course_single_0", R.layout.item_practicing_course_single);
      layoutNameToId.put("layout/item_practicing_player_0", R.layout.item_practicing_player);
      layoutNameToId.put("layout/item_processing_user_0", R.layout.item_processing_user);
      layoutNameToId.put("layout/item_quick_barrage_0", R.layout.item_quick_barrage);
      layoutNameToId.put("layout/item_recommend_pose_0", R.layout.item_recommend_pose);
      layoutNameToId.put("layout/item_rhythm_course_item_0", R.layout.item_rhythm_course_item);
      layoutNameToId.put("layout/item_room_result_member_0", R.layout.item_room_result_member);
      layoutNameToId.put("layout/item_scan_device_list_0", R.layout.item_scan_device_list);
      layoutNameToId.put("layout/item_search_user_info_0", R.layout.item_search_user_info);
      layoutNameToId.put("layout/item_series_live_coach_0", R.layout.item_series_live_coach);
      layoutNameToId.put("layout/item_series_live_course_0", R.layout.item_series_live_course);
      layoutNameToId.put("layout/item_series_live_history_0", R.layout.item_series_live_history);
      layoutNameToId.put("layout/item_setting_layout_0", R.layout.item_setting_layout);
      layoutNameToId.put("layout/item_step_injury_view_0", R.layout.item_step_injury_view);
      layoutNameToId.put("layout/item_step_table_grid_view_0", R.layout.item_step_table_grid_view);
      layoutNameToId.put("layout/item_step_table_linear_view_0", R.layout.item_step_table_linear_view);
      layoutNameToId.put("layout/item_style_message_0", R.layout.item_style_message);
      layoutNameToId.put("layout/item_system_notification_0", R.layout.item_system_notification);
      layoutNameToId.put("layout/item_tab_course_performance_0", R.layout.item_tab_course_performance);
      layoutNameToId.put("layout/item_user_follow_0", R.layout.item_user_follow);
      layoutNameToId.put("layout/item_view_switch_0", R.layout.item_view_switch);
      // The layout_* group includes lettered variants such as general_a through general_f. Each
      // variant is a separate resource and needs its own entry. A missing letter would make its
      // tag lookup return null.
      layoutNameToId.put("layout/layout_ai_action_view_0", R.layout.layout_ai_action_view);
      layoutNameToId.put("layout/layout_appraise_coach_0", R.layout.layout_appraise_coach);
      layoutNameToId.put("layout/layout_barrage_input_view_0", R.layout.layout_barrage_input_view);
      layoutNameToId.put("layout/layout_choose_account_0", R.layout.layout_choose_account);
      layoutNameToId.put("layout/layout_circulation_appointment_view_0", R.layout.layout_circulation_appointment_view);
      layoutNameToId.put("layout/layout_comment_input_view_0", R.layout.layout_comment_input_view);
      layoutNameToId.put("layout/layout_comment_view_0", R.layout.layout_comment_view);
      layoutNameToId.put("layout/layout_control_guide_view_0", R.layout.layout_control_guide_view);
      layoutNameToId.put("layout/layout_controller_bottom_tab_view_0", R.layout.layout_controller_bottom_tab_view);
      layoutNameToId.put("layout/layout_course_comment_0", R.layout.layout_course_comment);
      layoutNameToId.put("layout/layout_course_comment_tab_0", R.layout.layout_course_comment_tab);
      layoutNameToId.put("layout/layout_course_dance_tab_0", R.layout.layout_course_dance_tab);
      layoutNameToId.put("layout/layout_course_download_0", R.layout.layout_course_download);
      layoutNameToId.put("layout/layout_course_live_barrage_view_0", R.layout.layout_course_live_barrage_view);
      layoutNameToId.put("layout/layout_course_not_like_0", R.layout.layout_course_not_like);
      layoutNameToId.put("layout/layout_course_not_suitable_0", R.layout.layout_course_not_suitable);
      layoutNameToId.put("layout/layout_course_summary_ai_kong_fu_tab_0", R.layout.layout_course_summary_ai_kong_fu_tab);
      layoutNameToId.put("layout/layout_course_summary_challenge_friends_0", R.layout.layout_course_summary_challenge_friends);
      layoutNameToId.put("layout/layout_course_summary_challenge_friends_item_0", R.layout.layout_course_summary_challenge_friends_item);
      layoutNameToId.put("layout/layout_course_summary_comment_0", R.layout.layout_course_summary_comment);
      layoutNameToId.put("layout/layout_course_summary_dance_head_view_0", R.layout.layout_course_summary_dance_head_view);
      layoutNameToId.put("layout/layout_course_summary_dance_item_0", R.layout.layout_course_summary_dance_item);
      layoutNameToId.put("layout/layout_course_summary_double_dance_0", R.layout.layout_course_summary_double_dance);
      layoutNameToId.put("layout/layout_course_summary_dynamic_view_0", R.layout.layout_course_summary_dynamic_view);
      layoutNameToId.put("layout/layout_course_summary_energy_value_0", R.layout.layout_course_summary_energy_value);
      layoutNameToId.put("layout/layout_course_summary_evaluate_0", R.layout.layout_course_summary_evaluate);
      layoutNameToId.put("layout/layout_course_summary_experience_head_view_0", R.layout.layout_course_summary_experience_head_view);
      layoutNameToId.put("layout/layout_course_summary_explosive_0", R.layout.layout_course_summary_explosive);
      layoutNameToId.put("layout/layout_course_summary_general_0", R.layout.layout_course_summary_general);
      layoutNameToId.put("layout/layout_course_summary_general_a_0", R.layout.layout_course_summary_general_a);
      layoutNameToId.put("layout/layout_course_summary_general_b_0", R.layout.layout_course_summary_general_b);
      layoutNameToId.put("layout/layout_course_summary_general_c_0", R.layout.layout_course_summary_general_c);
      layoutNameToId.put("layout/layout_course_summary_general_d_0", R.layout.layout_course_summary_general_d);
      layoutNameToId.put("layout/layout_course_summary_general_e_0", R.layout.layout_course_summary_general_e);
      layoutNameToId.put("layout/layout_course_summary_general_f_0", R.layout.layout_course_summary_general_f);
      layoutNameToId.put("layout/layout_course_summary_head_view_0", R.layout.layout_course_summary_head_view);
      layoutNameToId.put("layout/layout_course_summary_heart_rate_0", R.layout.layout_course_summary_heart_rate);
      layoutNameToId.put("layout/layout_course_summary_intensity_0", R.layout.layout_course_summary_intensity);
      layoutNameToId.put("layout/layout_course_summary_live_head_view_0", R.layout.layout_course_summary_live_head_view);
      layoutNameToId.put("layout/layout_course_summary_medal_0", R.layout.layout_course_summary_medal);
      layoutNameToId.put("layout/layout_course_summary_photo_download_0", R.layout.layout_course_summary_photo_download);
      layoutNameToId.put("layout/layout_course_summary_plan_0", R.layout.layout_course_summary_plan);
      layoutNameToId.put("layout/layout_course_summary_playground_head_0", R.layout.layout_course_summary_playground_head);
      layoutNameToId.put("layout/layout_course_summary_pub_info_0", R.layout.layout_course_summary_pub_info);
      layoutNameToId.put("layout/layout_course_summary_rank_recommend_0", R.layout.layout_course_summary_rank_recommend);
      layoutNameToId.put("layout/layout_course_summary_rank_recommend_item_0", R.layout.layout_course_summary_rank_recommend_item);
      layoutNameToId.put("layout/layout_course_summary_related_course_0", R.layout.layout_course_summary_related_course);
      layoutNameToId.put("layout/layout_course_summary_related_project_0", R.layout.layout_course_summary_related_project);
      layoutNameToId.put("layout/layout_course_summary_screen_record_0", R.layout.layout_course_summary_screen_record);
      layoutNameToId.put("layout/layout_course_summary_tab_0", R.layout.layout_course_summary_tab);
      layoutNameToId.put("layout/layout_course_summary_tab_ai_score_0", R.layout.layout_course_summary_tab_ai_score);
      layoutNameToId.put("layout/layout_course_summary_tab_dance_0", R.layout.layout_course_summary_tab_dance);
      layoutNameToId.put("layout/layout_course_summary_tab_normal_0", R.layout.layout_course_summary_tab_normal);
      layoutNameToId.put("layout/layout_course_summary_tab_ranking_0", R.layout.layout_course_summary_tab_ranking);
      layoutNameToId.put("layout/layout_course_summary_tab_verse_0", R.layout.layout_course_summary_tab_verse);
      layoutNameToId.put("layout/layout_course_summary_team_performance_0", R.layout.layout_course_summary_team_performance);
      layoutNameToId.put("layout/layout_early_edit_0", R.layout.layout_early_edit);
      layoutNameToId.put("layout/layout_early_edit_coach_0", R.layout.layout_early_edit_coach);
      layoutNameToId.put("layout/layout_evaluation_feedback_0", R.layout.layout_evaluation_feedback);
      layoutNameToId.put("layout/layout_live_barrage_view_0", R.layout.layout_live_barrage_view);
      layoutNameToId.put("layout/layout_live_interaction_view_0", R.layout.layout_live_interaction_view);
      layoutNameToId.put("layout/layout_lottie_intensity_view_0", R.layout.layout_lottie_intensity_view);
      layoutNameToId.put("layout/layout_new_assess_course_a_0", R.layout.layout_new_assess_course_a);
      layoutNameToId.put("layout/layout_new_assess_course_b_0", R.layout.layout_new_assess_course_b);
      layoutNameToId.put("layout/layout_new_course_detail_challenge_friend_0", R.layout.layout_new_course_detail_challenge_friend);
      layoutNameToId.put("layout/layout_plan_completed_status_0", R.layout.layout_plan_completed_status);
      layoutNameToId.put("layout/layout_playground_friend_view_0", R.layout.layout_playground_friend_view);
      layoutNameToId.put("layout/layout_playground_hint_display_0", R.layout.layout_playground_hint_display);
      layoutNameToId.put("layout/layout_playground_rank_view_0", R.layout.layout_playground_rank_view);
      layoutNameToId.put("layout/layout_playground_rob_mirror_view_0", R.layout.layout_playground_rob_mirror_view);
      layoutNameToId.put("layout/layout_practice_with_friend_view_0", R.layout.layout_practice_with_friend_view);
      layoutNameToId.put("layout/layout_push_class_view_0", R.layout.layout_push_class_view);
      layoutNameToId.put("layout/layout_quick_barrage_view_0", R.layout.layout_quick_barrage_view);
      layoutNameToId.put("layout/layout_room_result_energy_0", R.layout.layout_room_result_energy);
      layoutNameToId.put("layout/layout_room_result_head_0", R.layout.layout_room_result_head);
      layoutNameToId.put("layout/layout_room_result_members_0", R.layout.layout_room_result_members);
      layoutNameToId.put("layout/layout_room_result_official_head_0", R.layout.layout_room_result_official_head);
      layoutNameToId.put("layout/layout_room_result_tab_0", R.layout.layout_room_result_tab);
      layoutNameToId.put("layout/layout_room_tab_course_performance_0", R.layout.layout_room_tab_course_performance);
      layoutNameToId.put("layout/layout_room_tab_overall_performance_0", R.layout.layout_room_tab_overall_performance);
      layoutNameToId.put("layout/layout_screen_record_guide_view_0", R.layout.layout_screen_record_guide_view);
      layoutNameToId.put("layout/layout_section_group_view_0", R.layout.layout_section_group_view);
      layoutNameToId.put("layout/layout_sensor_exception_dialog_0", R.layout.layout_sensor_exception_dialog);
      layoutNameToId.put("layout/layout_series_guide_view_0", R.layout.layout_series_guide_view);
      layoutNameToId.put("layout/layout_show_training_result_0", R.layout.layout_show_training_result);
      layoutNameToId.put("layout/layout_step_body_fat_0", R.layout.layout_step_body_fat);
      layoutNameToId.put("layout/layout_step_body_fat_empty_0", R.layout.layout_step_body_fat_empty);
      layoutNameToId.put("layout/layout_step_body_normal_0", R.layout.layout_step_body_normal);
      layoutNameToId.put("layout/layout_summary_comment_item_0", R.layout.layout_summary_comment_item);
      // The main_* layouts follow the same key rule. The entry for
      // main_live_booking_course_view_old is distinct from main_live_booking_course_view, so both
      // must stay listed.
      layoutNameToId.put("layout/main_activity_live_course_0", R.layout.main_activity_live_course);
      layoutNameToId.put("layout/main_activity_reserve_course_0", R.layout.main_activity_reserve_course);
      layoutNameToId.put("layout/main_fragment_live_course_list_0", R.layout.main_fragment_live_course_list);
      layoutNameToId.put("layout/main_home_card_title_view_0", R.layout.main_home_card_title_view);
      layoutNameToId.put("layout/main_home_immediate_start_button_view_0", R.layout.main_home_immediate_start_button_view);
      layoutNameToId.put("layout/main_home_immediate_train_card_view_0", R.layout.main_home_immediate_train_card_view);
      layoutNameToId.put("layout/main_home_title_view_0", R.layout.main_home_title_view);
      layoutNameToId.put("layout/main_immediate_train_guide_view_0", R.layout.main_immediate_train_guide_view);
      layoutNameToId.put("layout/main_latest_launch_card_challenge_view_0", R.layout.main_latest_launch_card_challenge_view);
      layoutNameToId.put("layout/main_latest_launch_card_view_0", R.layout.main_latest_launch_card_view);
      layoutNameToId.put("layout/main_latest_project_card_view_0", R.layout.main_latest_project_card_view);
      layoutNameToId.put("layout/main_live_booking_course_view_0", R.layout.main_live_booking_course_view);
      layoutNameToId.put("layout/main_live_booking_course_view_old_0", R.layout.main_live_booking_course_view_old);
      layoutNameToId.put("layout/main_live_card_time_view_0", R.layout.main_live_card_time_view);
      layoutNameToId.put("layout/main_live_course_list_item_0", R.layout.main_live_course_list_item);
      layoutNameToId.put("layout/main_live_date_item_view_0", R.layout.main_live_date_item_view);
      layoutNameToId.put("layout/main_living_card_time_view_0", R.layout.main_living_card_time_view);
      layoutNameToId.put("layout/main_official_tab_view_0", R.layout.main_official_tab_view);
      layoutNameToId.put("layout/main_rank_course_card_view_0", R.layout.main_rank_course_card_view);
      layoutNameToId.put("layout/main_rank_course_detail_card_view_0", R.layout.main_rank_course_detail_card_view);
      layoutNameToId.put("layout/main_recommended_course_card_view_0", R.layout.main_recommended_course_card_view);
      layoutNameToId.put("layout/main_view_dynamic_info_0", R.layout.main_view_dynamic_info);
      // The plan_* keys keep the resource names' spelling, such as "compeleted" and "handing".
      // Correcting the spelling in a key without renaming the resource would break the match with
      // the generated tag.
      layoutNameToId.put("layout/plan_activity_detail_0", R.layout.plan_activity_detail);
      layoutNameToId.put("layout/plan_activity_detail_joined_0", R.layout.plan_activity_detail_joined);
      layoutNameToId.put("layout/plan_activity_high_quality_0", R.layout.plan_activity_high_quality);
      layoutNameToId.put("layout/plan_custom_detail_card_0", R.layout.plan_custom_detail_card);
      layoutNameToId.put("layout/plan_custom_detail_circle_0", R.layout.plan_custom_detail_circle);
      layoutNameToId.put("layout/plan_custom_detail_day_item_0", R.layout.plan_custom_detail_day_item);
      layoutNameToId.put("layout/plan_custom_detail_grid_week_0", R.layout.plan_custom_detail_grid_week);
      layoutNameToId.put("layout/plan_custom_detail_week_item_0", R.layout.plan_custom_detail_week_item);
      layoutNameToId.put("layout/plan_detail_completed_card_0", R.layout.plan_detail_completed_card);
      layoutNameToId.put("layout/plan_detail_course_item_0", R.layout.plan_detail_course_item);
      layoutNameToId.put("layout/plan_detail_day_item_0", R.layout.plan_detail_day_item);
      layoutNameToId.put("layout/plan_detail_tab_layout_0", R.layout.plan_detail_tab_layout);
      layoutNameToId.put("layout/plan_high_quality_item_card_0", R.layout.plan_high_quality_item_card);
      layoutNameToId.put("layout/plan_mine_compeleted_divider_item_0", R.layout.plan_mine_compeleted_divider_item);
      layoutNameToId.put("layout/plan_mine_item_card_0", R.layout.plan_mine_item_card);
      layoutNameToId.put("layout/plan_mine_none_handing_item_0", R.layout.plan_mine_none_handing_item);
      layoutNameToId.put("layout/plan_mine_progressing_item_0", R.layout.plan_mine_progressing_item);
      layoutNameToId.put("layout/plan_self_build_item_0", R.layout.plan_self_build_item);
      layoutNameToId.put("layout/test_suspension_container_0", R.layout.test_suspension_container);
      layoutNameToId.put("layout/view_barrage_item_heart_0", R.layout.view_barrage_item_heart);
      layoutNameToId.put("layout/view_barrage_item_medal_0", R.layout.view_barrage_item_medal);
      layoutNameToId.put("layout/view_barrage_item_new_guy_0", R.layout.view_barrage_item_new_guy);
      layoutNameToId.put("layout/view_barrage_item_old_friend_0", R.layout.view_barrage_item_old_friend);
      layoutNameToId.put("layout/view_barrage_item_system_activity_0", R.layout.view_barrage_item_system_activity);
      layoutNameToId.put("layout/view_barrage_item_system_common_0", R.layout.view_barrage_item_system_common);
      layoutNameToId.put("layout/view_barrage_item_ti_shi_0", R.layout.view_barrage_item_ti_shi);
      layoutNameToId.put("layout/view_barrage_item_upvote_0", R.layout.view_barrage_item_upvote);
      // Last entry, making 474 in total, which equals the capacities given to both tables above.
      // Update those capacities when this count changes.
      layoutNameToId.put("layout/view_heart_rate_chart_0", R.layout.view_heart_rate_chart);
    }
  }
}
