package com.sysato.taurus;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import unnamed.CardDiaryFinishBinding;
import unnamed.CardDiaryFinishPlanBinding;
import unnamed.CardDiaryJoinGroupBinding;
import unnamed.CardDiaryRankBinding;
import unnamed.CommentEditorBinding;
import unnamed.DiaryTeamBinding;
import unnamed.EditTitleBinding;
import unnamed.LoginCodeBinding;
import unnamed.MainHomeBinding;
import unnamed.MemberChildAccountManagerBinding;
import unnamed.MessageCenterBinding;
import unnamed.MessageDetailBinding;
import unnamed.MirrorRecommendSettingBinding;
import unnamed.ModifyPhoneLayoutBinding;
import unnamed.MyLevelBinding;
import unnamed.NewAssessCourseBinding;
import unnamed.NewCourseDetailBinding3;
import unnamed.NotificationSettingsBinding;
import unnamed.OfficialAppointmentDetailBinding;
import unnamed.OfficialFlutterContainerBinding;
import unnamed.OnboardingFragmentBinding;
import unnamed.OnboardingLoadingBinding;
import unnamed.PersonalInfoBinding;
import unnamed.PersonalProfileBinding;
import unnamed.PlanMineBinding;
import unnamed.PlanParticipatorListBinding;
import unnamed.PracticingDetailActivityBinding;
import unnamed.PracticingDetailBinding;
import unnamed.RenewDetailBinding;
import unnamed.ResultShareBinding;
import unnamed.RoomResultBinding;
import unnamed.SearchUserBinding;
import unnamed.SettingBinding;
import unnamed.SlimDeviceCheckBinding;
import unnamed.SlimNetworkBinding;
import unnamed.SportNotifySettingBinding;
import unnamed.StatsCardItemBinding;
import unnamed.StatsPanelBinding;
import unnamed.SwitchItemsBindingImpl;
import unnamed.TaurusTitleBarBinding;
import unnamed.TrainPlanBinding;
import unnamed.UnbindAuthCodeBinding;
import unnamed.UpdateBirthBinding;
import unnamed.UpdateDialogBinding;
import unnamed.UpdateHeightBinding;
import unnamed.UpdateSexBinding;
import unnamed.UpdateWeightBinding;
import unnamed.UserListBinding;
import unnamed.VideoPlayerBinding;
import unnamed.ViewPagerIndicatorBinding;
import unnamed.h21;
import unnamed.i21;

/**
 * Maps one band of internal layout ids, 51 to 100, to their binding classes. The id picks the
 * expected layout, and the view's tag must then name that exact layout before any binding is
 * built. The class extends h21, and the caller is handed an i21 and a view, so what h21 and i21
 * provide is left as it stands here.
 */
public class DataBinderMapperImpl extends h21 {
  /**
   * Returns a new binding when internalId is 51 to 100 and tag equals that id's layout string. It
   * throws IllegalArgumentException when the id matches but the tag does not, and returns null for
   * any id outside 51 to 100. A caller therefore has to tell "not in this band" (null) apart from
   * "known id, wrong tag" (exception). The method is private, so it is reached only through other
   * code in this class.
   */
  private final ViewDataBinding internalGetViewDataBinding1(i21 component, View view,
      int internalId, Object tag) {
    // Each case is keyed by the internal id alone, so ids must stay unique across every band. The
    // case number, the tag string and the binding class have to change together. If one moves
    // without the others, the tag check fails at runtime and the layout can no longer be inflated.
    switch(internalId) {
      case  51: {
        // The tag is compared with "literal".equals(tag) rather than tag.equals(...). A null tag
        // therefore fails the check and reaches the throw, not a NullPointerException. The "_0"
        // suffix is part of the expected text, so a tag without it is rejected too.
        if ("layout/activity_login_code_0".equals(tag)) {
          return new LoginCodeBinding(component, view);
        }
        // The message repeats the received tag so a mismatch can be traced to the view that
        // carried it. A null tag shows up in the text as "null".
        throw new IllegalArgumentException("The tag for activity_login_code is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/activity_main_0".equals(tag)) {
          return new MainHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/activity_matching_adviser_0".equals(tag)) {
          // Here the binding class name differs from the layout name, so this pairing is set by
          // the code, not by naming. Renaming either side must keep the pair intact. Cases 54, 62,
          // 69, 74, 84, 91, 93 and 98 follow the same pattern.
          return new OnboardingFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_matching_adviser is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/activity_member_add_account_0".equals(tag)) {
          // The class TaurusTitleBarBinding is built for the layout activity_member_add_account.
          // The mapping comes only from this case, not from the class name.
          return new TaurusTitleBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_member_add_account is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/activity_member_child_account_manager_0".equals(tag)) {
          return new MemberChildAccountManagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_member_child_account_manager is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/activity_member_renew_0".equals(tag)) {
          return new RenewDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_member_renew is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/activity_message_center_0".equals(tag)) {
          return new MessageCenterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_center is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/activity_message_detail_0".equals(tag)) {
          return new MessageDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_detail is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/activity_mirror_recommend_setting_0".equals(tag)) {
          return new MirrorRecommendSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mirror_recommend_setting is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/activity_modify_phone_layout_0".equals(tag)) {
          return new ModifyPhoneLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_phone_layout is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/activity_my_level_0".equals(tag)) {
          return new MyLevelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_level is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/activity_name_picture_0".equals(tag)) {
          return new CommentEditorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_name_picture is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/activity_new_assess_course_0".equals(tag)) {
          return new NewAssessCourseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_assess_course is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/activity_new_course_detail_0".equals(tag)) {
          return new NewCourseDetailBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_course_detail is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/activity_offical_practicing_detail_0".equals(tag)) {
          // The tag "activity_offical_practicing_detail" is spelled differently from "official" in
          // case 66. The strings must match the layout names exactly as they are, so they should
          // not be corrected here alone.
          return new PracticingDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_offical_practicing_detail is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/activity_official_appointment_detail_0".equals(tag)) {
          return new OfficialAppointmentDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_official_appointment_detail is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/activity_official_flutter_container_0".equals(tag)) {
          return new OfficialFlutterContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_official_flutter_container is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/activity_onboarding_loading_0".equals(tag)) {
          return new OnboardingLoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_onboarding_loading is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/activity_personal_edit_0".equals(tag)) {
          return new EditTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_edit is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/activity_personal_profile_0".equals(tag)) {
          return new PersonalProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_profile is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/activity_plan_mine_0".equals(tag)) {
          return new PlanMineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_plan_mine is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/activity_plan_participator_list_0".equals(tag)) {
          return new PlanParticipatorListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_plan_participator_list is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/activity_practicing_detail_0".equals(tag)) {
          return new PracticingDetailActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_practicing_detail is invalid. Received: " + tag);
      }
      case  74: {
        if ("layout/activity_privacy_rights_0".equals(tag)) {
          // This is the only case that builds a class ending in "Impl". The constructor is called
          // directly with the same (component, view) arguments as the others.
          return new SwitchItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_privacy_rights is invalid. Received: " + tag);
      }
      case  75: {
        if ("layout/activity_push_notification_0".equals(tag)) {
          return new NotificationSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_push_notification is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/activity_result_share_0".equals(tag)) {
          return new ResultShareBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_result_share is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/activity_room_result_0".equals(tag)) {
          return new RoomResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_room_result is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/activity_search_user_0".equals(tag)) {
          return new SearchUserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_user is invalid. Received: " + tag);
      }
      case  79: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new SettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/activity_slim_device_check_0".equals(tag)) {
          return new SlimDeviceCheckBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_slim_device_check is invalid. Received: " + tag);
      }
      case  81: {
        if ("layout/activity_slim_network_0".equals(tag)) {
          return new SlimNetworkBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_slim_network is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout/activity_sport_notify_setting_0".equals(tag)) {
          return new SportNotifySettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sport_notify_setting is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/activity_train_plan_0".equals(tag)) {
          return new TrainPlanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_train_plan is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/activity_train_statistic_0".equals(tag)) {
          return new ViewPagerIndicatorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_train_statistic is invalid. Received: " + tag);
      }
      case  85: {
        if ("layout/activity_unbind_auth_code_0".equals(tag)) {
          return new UnbindAuthCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_unbind_auth_code is invalid. Received: " + tag);
      }
      case  86: {
        if ("layout/activity_update_birth_0".equals(tag)) {
          return new UpdateBirthBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_birth is invalid. Received: " + tag);
      }
      case  87: {
        if ("layout/activity_update_height_0".equals(tag)) {
          return new UpdateHeightBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_height is invalid. Received: " + tag);
      }
      case  88: {
        if ("layout/activity_update_sex_0".equals(tag)) {
          return new UpdateSexBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_sex is invalid. Received: " + tag);
      }
      case  89: {
        if ("layout/activity_update_weight_0".equals(tag)) {
          return new UpdateWeightBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_weight is invalid. Received: " + tag);
      }
      case  90: {
        if ("layout/activity_user_list_0".equals(tag)) {
          return new UserListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_list is invalid. Received: " + tag);
      }
      case  91: {
        if ("layout/activity_user_profile_0".equals(tag)) {
          return new PersonalInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_profile is invalid. Received: " + tag);
      }
      case  92: {
        if ("layout/activity_video_player_0".equals(tag)) {
          return new VideoPlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
      }
      case  93: {
        if ("layout/activity_virgo_update_0".equals(tag)) {
          return new StatsPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_virgo_update is invalid. Received: " + tag);
      }
      case  94: {
        if ("layout/activity_virgo_update_dialog_0".equals(tag)) {
          return new UpdateDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_virgo_update_dialog is invalid. Received: " + tag);
      }
      case  95: {
        if ("layout/card_diary_finish_0".equals(tag)) {
          return new CardDiaryFinishBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for card_diary_finish is invalid. Received: " + tag);
      }
      case  96: {
        if ("layout/card_diary_finish_plan_0".equals(tag)) {
          return new CardDiaryFinishPlanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for card_diary_finish_plan is invalid. Received: " + tag);
      }
      case  97: {
        // The tag string "card_diary_join_gourp" is compared exactly as written. Changing its
        // spelling here without the matching layout name makes this case throw.
        if ("layout/card_diary_join_gourp_0".equals(tag)) {
          return new CardDiaryJoinGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for card_diary_join_gourp is invalid. Received: " + tag);
      }
      case  98: {
        if ("layout/card_diary_medal_0".equals(tag)) {
          return new StatsCardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for card_diary_medal is invalid. Received: " + tag);
      }
      case  99: {
        if ("layout/card_diary_rank_0".equals(tag)) {
          return new CardDiaryRankBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for card_diary_rank is invalid. Received: " + tag);
      }
      case  100: {
        if ("layout/card_diary_team_exercise_0".equals(tag)) {
          return new DiaryTeamBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for card_diary_team_exercise is invalid. Received: " + tag);
      }
    }
    // This is reached only when no case matched, meaning internalId is outside 51 to 100. Every
    // matched case either returns or throws, so null here always means the id belongs to another
    // band.
    return null;
  }

}
