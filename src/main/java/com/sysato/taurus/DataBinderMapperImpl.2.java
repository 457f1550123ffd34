package com.sysato.taurus;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import unnamed.AboutUsBinding;
import unnamed.AccountSecurityBinding;
import unnamed.AgreementBinding;
import unnamed.AppointmentDetailBinding;
import unnamed.AreaSelectLayoutBinding;
import unnamed.AssessmentDetailBinding;
import unnamed.AssessmentPhysicalBinding;
import unnamed.AssessmentQuestionBinding;
import unnamed.AssessmentReportBinding;
import unnamed.AuthOldPhoneLayoutBinding;
import unnamed.AuthPhoneLayoutBinding;
import unnamed.BindBodyFatScaleBinding;
import unnamed.BindPhoneCodeBinding;
import unnamed.BleUpdateDeviceNameBinding;
import unnamed.BodyFatScaleDetailBinding;
import unnamed.BodyFatScaleUseGuideBinding;
import unnamed.CameraTakeContainerBinding;
import unnamed.CameraWebviewBinding;
import unnamed.CourseGamePlayBinding;
import unnamed.CoursePlayBinding;
import unnamed.CourseSummaryBinding;
import unnamed.DesignDemoBinding;
import unnamed.DeviceConfirmBinding;
import unnamed.DeviceInfoBinding;
import unnamed.DeviceListManageBinding;
import unnamed.DeviceStatusBinding;
import unnamed.DevFastCourseBinding;
import unnamed.DevMagicGroupBinding;
import unnamed.DevMockTestBinding;
import unnamed.DevRoomMessageBinding;
import unnamed.DevRouteTestBinding;
import unnamed.DevTestBinding;
import unnamed.DiaryDetailBinding2;
import unnamed.DownLoadManageBinding;
import unnamed.DownloadScreenBinding;
import unnamed.DynamicInputForFlutterBinding;
import unnamed.DynamicsDetailBinding;
import unnamed.FlutterNativeDeepLinkBinding;
import unnamed.FragmentViewPagerBinding;
import unnamed.FreeSportBinding;
import unnamed.FreeSportPlayBinding;
import unnamed.LinearLayoutBinding;
import unnamed.LoginBinding;
import unnamed.LottieButtonsBinding;
import unnamed.PageLayoutBinding;
import unnamed.PhoneLoginBinding;
import unnamed.RecyclerTitleBarBinding;
import unnamed.ScrollEditFormBinding;
import unnamed.SlidingConflictBinding;
import unnamed.VerificationCodeBinding2;
import unnamed.h21;
import unnamed.i21;

/**
 * Maps generated layout ids 1 to 50 to binding classes. Each case accepts exactly one root tag, so
 * renumbering a layout id or renaming its layout file breaks that case's match until the id, the
 * expected tag string and the binding class are updated together.
 */
public class DataBinderMapperImpl extends h21 {

    /**
     * Creates the binding for a layout id and the tag of its root view; returns null
     * when the id is not handled here.
     */
    private final ViewDataBinding internalGetViewDataBinding0(i21 component, View view,
                                                              int layoutId, Object tag) {
          // Ids outside 1 to 50 fall through to the default and return null rather than throwing.
          // A caller can treat null as "not handled here" and try another mapper, whereas a known
          // id with a wrong tag is a hard error.
          switch(layoutId) {
            case 1: {
                // The tag is compared with equals on the literal, so a null tag never matches and
                // ends in the exception below instead of a NullPointerException. The trailing "_0"
                // is part of the expected value: a tag for any other variant of the same layout is
                // rejected.
                if ("layout/activity_about_us_0".equals(tag)) {
                    return new AboutUsBinding(component, view);
                }
                // Throwing rather than returning null separates "this id belongs here but the view
                // is not the expected root" from "unknown id". The received tag is included so
                // that a null or stale tag shows up in the message.
                throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
            }
            case 2: {
                if ("layout/activity_account_security_0".equals(tag)) {
                    return new AccountSecurityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_account_security is invalid. Received: " + tag);
            }
            case 3: {
                if ("layout/activity_agreement_0".equals(tag)) {
                    return new AgreementBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_agreement is invalid. Received: " + tag);
            }
            case 4: {
                if ("layout/activity_appointment_detail_0".equals(tag)) {
                    return new AppointmentDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_appointment_detail is invalid. Received: " + tag);
            }
            case 5: {
                if ("layout/activity_area_select_layout_0".equals(tag)) {
                    return new AreaSelectLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_area_select_layout is invalid. Received: " + tag);
            }
            case 6: {
                if ("layout/activity_assessment_detail_0".equals(tag)) {
                    return new AssessmentDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_assessment_detail is invalid. Received: " + tag);
            }
            case 7: {
                if ("layout/activity_assessment_physical_0".equals(tag)) {
                    return new AssessmentPhysicalBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_assessment_physical is invalid. Received: " + tag);
            }
            case 8: {
                if ("layout/activity_assessment_question_0".equals(tag)) {
                    return new AssessmentQuestionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_assessment_question is invalid. Received: " + tag);
            }
            case 9: {
                if ("layout/activity_assessment_report_0".equals(tag)) {
                    return new AssessmentReportBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_assessment_report is invalid. Received: " + tag);
            }
            // The binding class name here does not follow the layout name. The tag check still
            // uses the layout name, so renaming the class alone needs no change to the string.
            case 10: {
                if ("layout/activity_auth_child_account_layout_0".equals(tag)) {
                    // The binding class names in this switch do not always match their layout
                    // names. For example, case 14 returns LoginBinding for activity_bind_phone,
                    // and case 50 returns PhoneLoginBinding for activity_login. Go by the tag
                    // string, not the class name, when finding which layout a case serves.
                    return new VerificationCodeBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_auth_child_account_layout is invalid. Received: " + tag);
            }
            case 11: {
                if ("layout/activity_auth_old_phone_layout_0".equals(tag)) {
                    return new AuthOldPhoneLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_auth_old_phone_layout is invalid. Received: " + tag);
            }
            case 12: {
                if ("layout/activity_auth_phone_layout_0".equals(tag)) {
                    return new AuthPhoneLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_auth_phone_layout is invalid. Received: " + tag);
            }
            case 13: {
                if ("layout/activity_bind_body_fat_scale_0".equals(tag)) {
                    return new BindBodyFatScaleBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_bind_body_fat_scale is invalid. Received: " + tag);
            }
            case 14: {
                if ("layout/activity_bind_phone_0".equals(tag)) {
                    // LoginBinding serves activity_bind_phone. Id 50, activity_login, uses a
                    // different class, so the two are not interchangeable.
                    return new LoginBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
            }
            case 15: {
                if ("layout/activity_bind_phone_code_0".equals(tag)) {
                    return new BindPhoneCodeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_bind_phone_code is invalid. Received: " + tag);
            }
            case 16: {
                if ("layout/activity_ble_update_device_name_0".equals(tag)) {
                    return new BleUpdateDeviceNameBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_ble_update_device_name is invalid. Received: " + tag);
            }
            case 17: {
                if ("layout/activity_body_fat_scale_detail_0".equals(tag)) {
                    return new BodyFatScaleDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_body_fat_scale_detail is invalid. Received: " + tag);
            }
            case 18: {
                if ("layout/activity_body_fat_scale_use_guide_0".equals(tag)) {
                    return new BodyFatScaleUseGuideBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_body_fat_scale_use_guide is invalid. Received: " + tag);
            }
            case 19: {
                if ("layout/activity_calendar_notify_0".equals(tag)) {
                    // SlidingConflictBinding is the binding for activity_calendar_notify. Changing
                    // which class this returns changes the field layout every user of this screen
                    // expects.
                    return new SlidingConflictBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_calendar_notify is invalid. Received: " + tag);
            }
            case 20: {
                if ("layout/activity_camera_take_container_0".equals(tag)) {
                    return new CameraTakeContainerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_camera_take_container is invalid. Received: " + tag);
            }
            case 21: {
                if ("layout/activity_camera_webview_0".equals(tag)) {
                    return new CameraWebviewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_camera_webview is invalid. Received: " + tag);
            }
            case 22: {
                if ("layout/activity_comment_detail_blank_0".equals(tag)) {
                    // LinearLayoutBinding is produced for activity_comment_detail_blank. The class
                    // name describes the root view type, not the screen.
                    return new LinearLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_comment_detail_blank is invalid. Received: " + tag);
            }
            case 23: {
                if ("layout/activity_complete_prefile_guide_0".equals(tag)) {
                    // The tag literal must match the layout file name exactly, including its
                    // spelling, because the comparison is an exact string match.
                    return new LottieButtonsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_complete_prefile_guide is invalid. Received: " + tag);
            }
            case 24: {
                if ("layout/activity_course_game_play_0".equals(tag)) {
                    return new CourseGamePlayBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_course_game_play is invalid. Received: " + tag);
            }
            case 25: {
                if ("layout/activity_course_play_0".equals(tag)) {
                    return new CoursePlayBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_course_play is invalid. Received: " + tag);
            }
            case 26: {
                if ("layout/activity_course_summary_0".equals(tag)) {
                    return new CourseSummaryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_course_summary is invalid. Received: " + tag);
            }
            case 27: {
                if ("layout/activity_design_demo_0".equals(tag)) {
                    return new DesignDemoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_design_demo is invalid. Received: " + tag);
            }
            case 28: {
                if ("layout/activity_dev_fast_course_0".equals(tag)) {
                    return new DevFastCourseBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_dev_fast_course is invalid. Received: " + tag);
            }
            case 29: {
                if ("layout/activity_dev_magic_group_0".equals(tag)) {
                    return new DevMagicGroupBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_dev_magic_group is invalid. Received: " + tag);
            }
            case 30: {
                if ("layout/activity_dev_mock_test_0".equals(tag)) {
                    return new DevMockTestBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_dev_mock_test is invalid. Received: " + tag);
            }
            case 31: {
                if ("layout/activity_dev_room_message_0".equals(tag)) {
                    return new DevRoomMessageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_dev_room_message is invalid. Received: " + tag);
            }
            case 32: {
                if ("layout/activity_dev_route_test_0".equals(tag)) {
                    return new DevRouteTestBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_dev_route_test is invalid. Received: " + tag);
            }
            case 33: {
                if ("layout/activity_dev_test_0".equals(tag)) {
                    return new DevTestBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_dev_test is invalid. Received: " + tag);
            }
            case 34: {
                if ("layout/activity_device_confirm_0".equals(tag)) {
                    return new DeviceConfirmBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_device_confirm is invalid. Received: " + tag);
            }
            case 35: {
                if ("layout/activity_device_family_list_0".equals(tag)) {
                    // RecyclerTitleBarBinding is produced for activity_device_family_list. Any
                    // other layout sharing that class would need its own case with its own tag.
                    return new RecyclerTitleBarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_device_family_list is invalid. Received: " + tag);
            }
            case 36: {
                if ("layout/activity_device_info_0".equals(tag)) {
                    return new DeviceInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_device_info is invalid. Received: " + tag);
            }
            case 37: {
                if ("layout/activity_device_list_manage_0".equals(tag)) {
                    return new DeviceListManageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_device_list_manage is invalid. Received: " + tag);
            }
            case 38: {
                if ("layout/activity_device_manage_0".equals(tag)) {
                    // The layout is activity_device_manage but the class is DeviceStatusBinding,
                    // while id 37, activity_device_list_manage, uses DeviceListManageBinding. Keep
                    // the two cases distinct when editing either.
                    return new DeviceStatusBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_device_manage is invalid. Received: " + tag);
            }
            case 39: {
                if ("layout/activity_diary_detail_0".equals(tag)) {
                    return new DiaryDetailBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_diary_detail is invalid. Received: " + tag);
            }
            case 40: {
                if ("layout/activity_down_load_manage_0".equals(tag)) {
                    return new DownLoadManageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_down_load_manage is invalid. Received: " + tag);
            }
            case 41: {
                if ("layout/activity_down_loading_manage_0".equals(tag)) {
                    // activity_down_loading_manage is served by PageLayoutBinding, not by
                    // DownLoadManageBinding from id 40. The two ids differ only slightly in name,
                    // so check the full tag before moving a case.
                    return new PageLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_down_loading_manage is invalid. Received: " + tag);
            }
            case 42: {
                if ("layout/activity_download_screen_0".equals(tag)) {
                    return new DownloadScreenBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_download_screen is invalid. Received: " + tag);
            }
            case 43: {
                if ("layout/activity_dynamic_input_for_flutter_0".equals(tag)) {
                    return new DynamicInputForFlutterBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_dynamic_input_for_flutter is invalid. Received: " + tag);
            }
            case 44: {
                if ("layout/activity_dynamics_detail_0".equals(tag)) {
                    return new DynamicsDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_dynamics_detail is invalid. Received: " + tag);
            }
            case 45: {
                if ("layout/activity_flutter_native_deep_link_0".equals(tag)) {
                    return new FlutterNativeDeepLinkBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_flutter_native_deep_link is invalid. Received: " + tag);
            }
            case 46: {
                if ("layout/activity_free_sport_0".equals(tag)) {
                    return new FreeSportBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_free_sport is invalid. Received: " + tag);
            }
            case 47: {
                if ("layout/activity_free_sport_play_0".equals(tag)) {
                    return new FreeSportPlayBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_free_sport_play is invalid. Received: " + tag);
            }
            case 48: {
                if ("layout/activity_host_0".equals(tag)) {
                    // activity_host maps to ScrollEditFormBinding, and id 49,
                    // activity_live_interaction, maps to FragmentViewPagerBinding. In both, the
                    // class reflects the view structure rather than the screen.
                    return new ScrollEditFormBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_host is invalid. Received: " + tag);
            }
            case 49: {
                if ("layout/activity_live_interaction_0".equals(tag)) {
                    return new FragmentViewPagerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_live_interaction is invalid. Received: " + tag);
            }
            case 50: {
                if ("layout/activity_login_0".equals(tag)) {
                    return new PhoneLoginBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
            }
            // Null is the only non-throwing failure result. Any new layout id must get its own
            // case, or lookups for it silently yield null here.
            default:
                return null;
          }
    }
}
