package com.sysato.taurus;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import unnamed.CourseDetailBinding;
import unnamed.CourseRankBinding;
import unnamed.ProfileDialogBinding;
import unnamed.BleNotOpenBinding;
import unnamed.RefreshListBinding;
import unnamed.BleScanBinding;
import unnamed.CourseDetailSearchBinding;
import unnamed.DeviceItemBindingImpl;
import unnamed.CourseActivityProBinding;
import unnamed.DesignColorDemoBinding;
import unnamed.DeviceSearchBinding;
import unnamed.CourseDetailBinding2;
import unnamed.DesignDemoBinding;
import unnamed.DialogTrainingIntensityBinding;
import unnamed.BinderMapper;
import unnamed.BleWifiListBinding;
import unnamed.BindingComponent;
import unnamed.CourseBasicInfoNormalBinding;
import unnamed.DesignIconDemoBinding;
import unnamed.DynamicConflagrationCardBinding;
import unnamed.DynamicCourseCardBinding;
import unnamed.BleWifiOpenBinding;
import unnamed.CourseChallengeBinding;
import unnamed.DesignUiTestBinding;
import unnamed.DialogUpgradeLayoutBinding;
import unnamed.CourseCoachInfoSingleBinding;
import unnamed.DynamicsCardBinding2;
import unnamed.DialogUseFatBodyGuidBinding;
import unnamed.CourserCommentBinding;
import unnamed.CourseSummaryBindingImpl;
import unnamed.DialogVirgoScanHelperBinding;
import unnamed.DynamicPlanCardBinding;
import unnamed.CourseCommonDividerBinding;
import unnamed.CourseActionBinding;
import unnamed.TrainingPlanListBinding;
import unnamed.CourseIntroduceBinding;
import unnamed.CourseLinkBinding;
import unnamed.CourseLiveIntroduceBinding;
import unnamed.DialogVolumeControlBinding;
import unnamed.DynamicWorkoutCardBinding;
import unnamed.ViewModelLayoutBinding;
import unnamed.BackFinishBindingImpl;
import unnamed.FragmentBleDeviceNotFoundBinding;
import unnamed.FragmentBleGpsNoOpenBinding;
import unnamed.ContainerViewBinding;
import unnamed.DialogPreferenceSettingBinding;
import unnamed.DialogPushOpenTipsBinding;
import unnamed.BottomDialogTitleBinding3;
import unnamed.TrainingResultBinding2;
import unnamed.ChooseBodyFatScaleBinding;
import unnamed.HomeBinding;
import unnamed.LiveInteractionBinding;
import unnamed.LiveTagLayoutBinding;

/**
 * Maps a layout id and the tag on that layout's root view to the binding class built for it. Each
 * case only constructs a binding when the tag matches that layout's expected string exactly. Any
 * mismatch throws instead of returning a binding for the wrong view tree.
 */
public class DataBinderMapperImpl extends BinderMapper {

  // Creates the binding for layout ids 151..200 after checking the root view's tag.
  private final ViewDataBinding internalGetViewDataBinding3(BindingComponent component, View view, int localizedLayoutId, Object tag) {
    // The switch only covers ids 151 through 200. Any other id skips every case and reaches the
    // null return at the end. The caller must handle that null or route the id to another range.
    switch(localizedLayoutId) {
      case 151: {
        // The string literal is the receiver of equals, so a null tag gives false here instead of
        // a NullPointerException. It then falls through to the throw, where the message shows
        // "null" as the received value.
        if ("layout/dialog_preference_setting_0".equals(tag)) {
          return new DialogPreferenceSettingBinding(component, view);
        }
        // Throwing here, rather than falling through to the next case, means a view whose tag
        // names some other layout is never bound by this id. The message keeps the received tag so
        // the mismatch can be traced.
        throw new IllegalArgumentException("The tag for dialog_preference_setting is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/dialog_push_open_tips_0".equals(tag)) {
          return new DialogPushOpenTipsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_push_open_tips is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/dialog_reset_wifi_0".equals(tag)) {
          // The binding class chosen here does not share a name with the layout in the tag. The
          // pairing rests only on the tag string, so renaming either side means updating this
          // case.
          return new BottomDialogTitleBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reset_wifi is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/dialog_series_live_0".equals(tag)) {
          // The class name and the tag string differ here as well. The tag decides the match, and
          // this constructor is what callers get for this id.
          return new ProfileDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_series_live is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/dialog_training_intensity_0".equals(tag)) {
          return new DialogTrainingIntensityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_training_intensity is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/dialog_upgrade_layout_0".equals(tag)) {
          return new DialogUpgradeLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_upgrade_layout is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/dialog_use_fat_body_guid_0".equals(tag)) {
          return new DialogUseFatBodyGuidBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_use_fat_body_guid is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/dialog_virgo_scan_helper_0".equals(tag)) {
          return new DialogVirgoScanHelperBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_virgo_scan_helper is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/dialog_volume_control_0".equals(tag)) {
          return new DialogVolumeControlBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_volume_control is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/dynamic_conflagration_card_0".equals(tag)) {
          return new DynamicConflagrationCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dynamic_conflagration_card is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/dynamic_course_card_0".equals(tag)) {
          return new DynamicCourseCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dynamic_course_card is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/dynamic_plan_card_0".equals(tag)) {
          return new DynamicPlanCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dynamic_plan_card is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout/dynamic_workout_card_0".equals(tag)) {
          return new DynamicWorkoutCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dynamic_workout_card is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/fragment_bind_body_fat_scale_fail_0".equals(tag)) {
          // The binding class name gives no hint of this layout. Keep the id, the tag and the
          // constructor together if any one of them changes.
          return new ViewModelLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_body_fat_scale_fail is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/fragment_ble_device_connecting_0".equals(tag)) {
          // This id builds a class whose name does not follow its layout's name. The tag check
          // above is the only guard that pairs them.
          return new BackFinishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ble_device_connecting is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/fragment_ble_device_not_found_0".equals(tag)) {
          return new FragmentBleDeviceNotFoundBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ble_device_not_found is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/fragment_ble_gps_no_open_0".equals(tag)) {
          return new FragmentBleGpsNoOpenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ble_gps_no_open is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/fragment_ble_not_open_0".equals(tag)) {
          return new BleNotOpenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ble_not_open is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout/fragment_ble_scan_0".equals(tag)) {
          // Layout 169 builds this class, while 170, a different scan layout, builds another.
          // Swapping them would bind views to the wrong fields with no error from the tag check.
          return new DeviceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ble_scan is invalid. Received: " + tag);
      }
      case 170: {
        if ("layout/fragment_ble_scan_list_0".equals(tag)) {
          return new DeviceSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ble_scan_list is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout/fragment_ble_wifi_list_0".equals(tag)) {
          return new BleWifiListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ble_wifi_list is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/fragment_ble_wifi_open_0".equals(tag)) {
          return new BleWifiOpenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ble_wifi_open is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/fragment_camera_take_0".equals(tag)) {
          // The binding here is named unlike its layout. The exact tag string is what ties this id
          // to it.
          return new CourseSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera_take is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/fragment_camera_take_preview_0".equals(tag)) {
          // The next camera layout uses a different binding class from the one at 173. Each of the
          // two tags must stay with its own constructor.
          return new TrainingResultBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera_take_preview is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/fragment_choose_body_fat_scale_0".equals(tag)) {
          return new ChooseBodyFatScaleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_choose_body_fat_scale is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/fragment_course_ability_0".equals(tag)) {
          // This layout builds a class whose name points to another layout, and 179 uses a
          // similarly named class. Check both cases before renaming either class.
          return new CourseDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_ability is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout/fragment_course_action_0".equals(tag)) {
          return new CourseActionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_action is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/fragment_course_activity_pro_0".equals(tag)) {
          return new CourseActivityProBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_activity_pro is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout/fragment_course_basic_info_live_0".equals(tag)) {
          // Do not merge this case with 176. The two ids expect different tags and build different
          // classes.
          return new CourseDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_basic_info_live is invalid. Received: " + tag);
      }
      case 180: {
        if ("layout/fragment_course_basic_info_normal_0".equals(tag)) {
          return new CourseBasicInfoNormalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_basic_info_normal is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/fragment_course_challenge_0".equals(tag)) {
          return new CourseChallengeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_challenge is invalid. Received: " + tag);
      }
      case 182: {
        if ("layout/fragment_course_coach_info_single_0".equals(tag)) {
          return new CourseCoachInfoSingleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_coach_info_single is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout/fragment_course_comment_0".equals(tag)) {
          return new CourserCommentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_comment is invalid. Received: " + tag);
      }
      case 184: {
        if ("layout/fragment_course_common_divider_0".equals(tag)) {
          return new CourseCommonDividerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_common_divider is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/fragment_course_detail_plan_0".equals(tag)) {
          // The binding class name and the layout in the tag differ. Matching is only by the tag
          // string.
          return new TrainingPlanListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_detail_plan is invalid. Received: " + tag);
      }
      case 186: {
        if ("layout/fragment_course_introduce_0".equals(tag)) {
          return new CourseIntroduceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_introduce is invalid. Received: " + tag);
      }
      case 187: {
        if ("layout/fragment_course_link_0".equals(tag)) {
          return new CourseLinkBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_link is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/fragment_course_live_introduce_0".equals(tag)) {
          return new CourseLiveIntroduceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_live_introduce is invalid. Received: " + tag);
      }
      case 189: {
        if ("layout/fragment_course_rank_0".equals(tag)) {
          return new CourseRankBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_rank is invalid. Received: " + tag);
      }
      case 190: {
        if ("layout/fragment_course_tools_prepare_0".equals(tag)) {
          // This layout uses a class whose name does not match it. The tag check is what keeps a
          // wrong view from reaching this constructor.
          return new CourseDetailSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_tools_prepare is invalid. Received: " + tag);
      }
      case 191: {
        if ("layout/fragment_design_color_demo_0".equals(tag)) {
          return new DesignColorDemoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_design_color_demo is invalid. Received: " + tag);
      }
      case 192: {
        if ("layout/fragment_design_demo_0".equals(tag)) {
          return new DesignDemoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_design_demo is invalid. Received: " + tag);
      }
      case 193: {
        if ("layout/fragment_design_icon_demo_0".equals(tag)) {
          return new DesignIconDemoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_design_icon_demo is invalid. Received: " + tag);
      }
      case 194: {
        if ("layout/fragment_design_ui_test_0".equals(tag)) {
          return new DesignUiTestBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_design_ui_test is invalid. Received: " + tag);
      }
      case 195: {
        if ("layout/fragment_dynamics_card_0".equals(tag)) {
          // The tag and the constructor must change together, because the class name does not
          // follow the layout name.
          return new DynamicsCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dynamics_card is invalid. Received: " + tag);
      }
      case 196: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new HomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case 197: {
        if ("layout/fragment_home_flutter_wrapper_0".equals(tag)) {
          // The class built here does not share the layout's name. Only the tag string ties them.
          return new ContainerViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_flutter_wrapper is invalid. Received: " + tag);
      }
      case 198: {
        if ("layout/fragment_live_interaction_0".equals(tag)) {
          return new LiveInteractionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_interaction is invalid. Received: " + tag);
      }
      case 199: {
        if ("layout/fragment_live_tag_layout_0".equals(tag)) {
          return new LiveTagLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_tag_layout is invalid. Received: " + tag);
      }
      case 200: {
        if ("layout/fragment_message_container_0".equals(tag)) {
          // This is the last id covered here, and the class name again differs from the layout.
          // Ids above 200 reach the null return below.
          return new RefreshListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_container is invalid. Received: " + tag);
      }
    }
    // Only ids outside 151..200 reach this line, because every case inside the range either
    // returns or throws. A null here means this range does not own the id, not that the tag was
    // wrong.
    return null;
  }
}
