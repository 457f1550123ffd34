package com.sysato.taurus;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import unnamed.SeekBarDialogBinding;
import unnamed.HeartRateTipBinding;
import unnamed.ItemLinearBinding;
import unnamed.DiaryTeamBinding2;
import unnamed.HeartHuaweiItemBindingImpl;
import unnamed.ChallengeDialogBinding;
import unnamed.DialogCourseEarlyBinding;
import unnamed.TagFlowBinding;
import unnamed.HeartOtherItemBinding;
import unnamed.DialogChangeWifiBinding;
import unnamed.EarlyCoachDialogBinding;
import unnamed.CardDiaryTrainRecordsBinding;
import unnamed.HeartHrmItemBinding;
import unnamed.DialogMidwayFastburningBinding;
import unnamed.h21;
import unnamed.DialogChoiceInteractionBinding;
import unnamed.DialogCourseEvaluationBinding;
import unnamed.i21;
import unnamed.CardDiaryUnknownBinding;
import unnamed.DialogFrozenMemberBinding;
import unnamed.DialogNotifyDeviceListBinding;
import unnamed.DialogChoiceLightEffectBinding;
import unnamed.DialogCourseRankListBinding;
import unnamed.SeekBarDialogBinding2;
import unnamed.BottomDialogTitleBinding;
import unnamed.DialogCourseResultMedalBinding;
import unnamed.PermissionLayoutBinding;
import unnamed.DialogAlterQualityBinding;
import unnamed.DialogHeartRateTipBinding;
import unnamed.CommentDetailBinding;
import unnamed.CourseSummaryPlanDialogBinding;
import unnamed.DialogPlaygroundFriendBinding;
import unnamed.AppraiseCoachDialogBinding;
import unnamed.DialogPracticeFriendBinding;
import unnamed.PlanBinding;
import unnamed.BottomDialogFlipperBinding;
import unnamed.DialogBindBodyFatScaleSuccessBinding;
import unnamed.SummaryItemBindingImpl;
import unnamed.DialogHrmMockTipsBinding;
import unnamed.PlaybackPanelBinding;
import unnamed.BottomDialogBinding2;
import unnamed.DialogCommonEditBinding;
import unnamed.DialogBluetoothAudioControlBinding;
import unnamed.DialogEyeProtectBinding;
import unnamed.CourseCardBinding2;
import unnamed.DialogFamilyTrainLayoutBinding;
import unnamed.DialogLightEffectBinding;
import unnamed.DialogContentMirrorPreemptBinding;
import unnamed.CourseFeedbackLabelBinding;
import unnamed.DialogBottomWebBinding;
import unnamed.CommonBottomDialogBinding2;
import unnamed.DialogContentTextBinding;

/**
 * Maps layout ids to generated binding classes for the range this file covers, extending h21 as
 * the shared mapper base. Each id pairs with exactly one expected root tag string and one binding
 * class, so adding, renaming or renumbering a layout means changing the id, the tag literal and
 * the constructor together.
 */
public class DataBinderMapperImpl extends h21 {

  // Layout ids 101 to 150: checks the root view's tag, then creates the matching binding.
  private final ViewDataBinding internalGetViewDataBinding2(i21 component, View view, int layoutId, Object tag) {
    // Only ids 101 to 150 are handled here. Any other id falls through the switch and the method
    // returns null instead of throwing, so a caller that sees null cannot tell an unknown id from
    // a missing view; the caller has to route other ids to another method or treat null as "not
    // mine".
    switch (layoutId) {
      case 101: {
        // The string literal is compared with equals on the literal side, so a null tag fails the
        // check and reaches the throw below rather than causing a NullPointerException. The "_0"
        // suffix is part of the expected value, and a tag with a different suffix is rejected just
        // like an unrelated one.
        if ("layout/card_diary_team_multiplayer_0".equals(tag)) {
          // The binding class name does not always follow the layout name, as here, where
          // card_diary_team_multiplayer maps to DiaryTeamBinding2. Pairings are fixed per case, so
          // renaming a class for readability must keep the case it sits under unchanged.
          return new DiaryTeamBinding2(component, view);
        }
        // A mismatched tag throws instead of returning null, which keeps a wrongly tagged view
        // from being bound to the binding class for a different layout. The message includes the
        // received tag, which can be null, to show which layout the view actually came from.
        throw new IllegalArgumentException("The tag for card_diary_team_multiplayer is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/card_diary_train_record_folding_0".equals(tag)) {
          // Another case where the class name does not follow the layout:
          // card_diary_train_record_folding creates TagFlowBinding. Do not confuse this case with
          // 103, which handles card_diary_train_records.
          return new TagFlowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for card_diary_train_record_folding is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/card_diary_train_records_0".equals(tag)) {
          return new CardDiaryTrainRecordsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for card_diary_train_records is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/card_diary_unknown_0".equals(tag)) {
          return new CardDiaryUnknownBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for card_diary_unknown is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/course_feedback_label_0".equals(tag)) {
          return new CourseFeedbackLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for course_feedback_label is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/dialog_alter_quality_0".equals(tag)) {
          return new DialogAlterQualityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_alter_quality is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/dialog_appraise_coach_0".equals(tag)) {
          return new AppraiseCoachDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_appraise_coach is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/dialog_bind_body_fat_scale_success_0".equals(tag)) {
          return new DialogBindBodyFatScaleSuccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bind_body_fat_scale_success is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/dialog_ble_setup_0".equals(tag)) {
          // The binding class name does not follow the layout here: dialog_ble_setup creates
          // PlaybackPanelBinding.
          return new PlaybackPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ble_setup is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/dialog_bluetooth_audio_control_0".equals(tag)) {
          return new DialogBluetoothAudioControlBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bluetooth_audio_control is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/dialog_bottom_web_0".equals(tag)) {
          return new DialogBottomWebBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_web is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/dialog_brightness_control_0".equals(tag)) {
          // dialog_brightness_control creates SeekBarDialogBinding, while dialog_game_setting in
          // case 141 creates SeekBarDialogBinding2. The two similarly named classes belong to
          // different layouts and must not be swapped.
          return new SeekBarDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_brightness_control is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/dialog_challenge_friend_0".equals(tag)) {
          return new ChallengeDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_challenge_friend is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/dialog_change_wifi_0".equals(tag)) {
          return new DialogChangeWifiBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_change_wifi is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/dialog_choice_interaction_0".equals(tag)) {
          return new DialogChoiceInteractionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_choice_interaction is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/dialog_choice_light_effect_0".equals(tag)) {
          return new DialogChoiceLightEffectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_choice_light_effect is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/dialog_coach_feedback_0".equals(tag)) {
          return new BottomDialogTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_coach_feedback is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/dialog_comment_detail_0".equals(tag)) {
          return new CommentDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_comment_detail is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/dialog_common_0".equals(tag)) {
          // dialog_common creates PlanBinding, and dialog_common_bottom_select in the next case
          // creates SummaryItemBindingImpl. The class names give no hint of their layouts, so keep
          // each pairing exactly as written.
          return new PlanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/dialog_common_bottom_select_0".equals(tag)) {
          return new SummaryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common_bottom_select is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/dialog_common_edit_0".equals(tag)) {
          return new DialogCommonEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common_edit is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/dialog_confirm_fastburning_appointment_0".equals(tag)) {
          // dialog_confirm_fastburning_appointment creates CourseCardBinding2, which is another
          // pairing where the class name differs from the layout name.
          return new CourseCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_fastburning_appointment is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/dialog_content_mirror_preempt_0".equals(tag)) {
          return new DialogContentMirrorPreemptBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_content_mirror_preempt is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/dialog_content_text_0".equals(tag)) {
          return new DialogContentTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_content_text is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/dialog_course_detail_more_0".equals(tag)) {
          // dialog_course_detail_more creates ItemLinearBinding.
          return new ItemLinearBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_course_detail_more is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/dialog_course_early_0".equals(tag)) {
          return new DialogCourseEarlyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_course_early is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/dialog_course_early_coach_0".equals(tag)) {
          return new EarlyCoachDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_course_early_coach is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/dialog_course_evaluation_0".equals(tag)) {
          return new DialogCourseEvaluationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_course_evaluation is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/dialog_course_rank_list_0".equals(tag)) {
          return new DialogCourseRankListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_course_rank_list is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/dialog_course_result_medal_0".equals(tag)) {
          return new DialogCourseResultMedalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_course_result_medal is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/dialog_course_summary_plan_0".equals(tag)) {
          return new CourseSummaryPlanDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_course_summary_plan is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/dialog_eq_switch_0".equals(tag)) {
          // dialog_eq_switch creates BottomDialogBinding2, and case 135 below creates
          // CommonBottomDialogBinding2 for dialog_fast_burning_intro. These are distinct classes
          // bound to distinct layouts.
          return new BottomDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_eq_switch is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/dialog_eye_protect_0".equals(tag)) {
          return new DialogEyeProtectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_eye_protect is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/dialog_family_train_layout_0".equals(tag)) {
          return new DialogFamilyTrainLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_family_train_layout is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/dialog_fast_burning_intro_0".equals(tag)) {
          return new CommonBottomDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fast_burning_intro is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/dialog_fragment_hrm_hand_tips_0".equals(tag)) {
          // Cases 136 to 139 are four hrm tip dialogs, each with its own binding class: hand goes
          // to HeartRateTipBinding, huawei to HeartHuaweiItemBindingImpl, other to
          // HeartOtherItemBinding, and the plain tips layout to HeartHrmItemBinding. Case 142,
          // dialog_heart_rate_tip, is a different layout that has its own binding class.
          return new HeartRateTipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_hrm_hand_tips is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/dialog_fragment_hrm_huawei_tips_0".equals(tag)) {
          return new HeartHuaweiItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_hrm_huawei_tips is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/dialog_fragment_hrm_other_tips_0".equals(tag)) {
          return new HeartOtherItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_hrm_other_tips is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/dialog_fragment_hrm_tips_0".equals(tag)) {
          return new HeartHrmItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_hrm_tips is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/dialog_frozen_member_0".equals(tag)) {
          return new DialogFrozenMemberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_frozen_member is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/dialog_game_setting_0".equals(tag)) {
          return new SeekBarDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_game_setting is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/dialog_heart_rate_tip_0".equals(tag)) {
          return new DialogHeartRateTipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_heart_rate_tip is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/dialog_hrm_controller_0".equals(tag)) {
          // dialog_hrm_controller creates BottomDialogFlipperBinding. Case 144,
          // dialog_hrm_mock_tips, is a separate layout with its own class.
          return new BottomDialogFlipperBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hrm_controller is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/dialog_hrm_mock_tips_0".equals(tag)) {
          return new DialogHrmMockTipsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hrm_mock_tips is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/dialog_light_effect_0".equals(tag)) {
          return new DialogLightEffectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_light_effect is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/dialog_midway_fastburning_0".equals(tag)) {
          return new DialogMidwayFastburningBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_midway_fastburning is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/dialog_notify_device_list_0".equals(tag)) {
          return new DialogNotifyDeviceListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_notify_device_list is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/dialog_permission_setting_0".equals(tag)) {
          // dialog_permission_setting creates PermissionLayoutBinding.
          return new PermissionLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_permission_setting is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/dialog_playground_friend_0".equals(tag)) {
          return new DialogPlaygroundFriendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_playground_friend is invalid. Received: " + tag);
      }
      case 150: {
        if ("layout/dialog_practice_friend_0".equals(tag)) {
          return new DialogPracticeFriendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_practice_friend is invalid. Received: " + tag);
      }
    }
    // This line is reached only when layoutId is outside 101 to 150. Every case inside that range
    // either returns a binding or throws, so a null result always means the id belongs to no case
    // here.
    return null;
  }

}
