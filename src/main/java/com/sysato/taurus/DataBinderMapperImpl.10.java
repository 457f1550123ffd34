package com.sysato.taurus;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import unnamed.CourseCardBinding;
import unnamed.LiveCourseCardBinding;
import unnamed.DynamicPubInfoBinding;
import unnamed.CommonBottomDialogBinding;
import unnamed.TextPairBindingImpl;
import unnamed.QuickBarrageViewBinding;
import unnamed.SeriesGuideViewBinding;
import unnamed.RoomResultEnergyBinding;
import unnamed.HomeContentCardBinding;
import unnamed.RoomResultTabBinding;
import unnamed.PlanCustomDetailCardBinding;
import unnamed.DataBinderMapper;
import unnamed.RoomResultHeadBinding;
import unnamed.StepBodyFatBinding;
import unnamed.DataBindingComponent;
import unnamed.MainHomeCardTitleViewBinding;
import unnamed.MainLivingCardTimeBinding;
import unnamed.RoomResultMembersBinding;
import unnamed.RoomCardBinding;
import unnamed.StepBodyFatEmptyBinding;
import unnamed.MainHomeImmediateTrainCardBinding;
import unnamed.ImmediateStartButtonBinding;
import unnamed.FilterItemBinding2;
import unnamed.MainRankCourseCardBinding;
import unnamed.MainHomeTitleViewBinding;
import unnamed.GuideContainerBindingImpl;
import unnamed.PlanActivityDetailBinding;
import unnamed.MainViewDynamicInfoBinding;
import unnamed.MainRankCourseDetailCardBinding;
import unnamed.MainRecommendedCourseCardBinding;
import unnamed.PlaygroundFriendItemBindingImpl;
import unnamed.MarqueeTitleBinding;
import unnamed.PlaygroundRankViewBinding;
import unnamed.PlaygroundRobMirrorItemBinding;
import unnamed.PracticeFriendItemBinding2;
import unnamed.PlanActivityHighQualityBinding;
import unnamed.HomeCoachBinding;
import unnamed.MainLatestLaunchCardBinding;
import unnamed.MainLatestProjectCardBinding;
import unnamed.MainActivityLiveCourseBinding;
import unnamed.MainActivityReserveCourseBinding;
import unnamed.MainFragmentLiveCourseListBinding;
import unnamed.PlanCompletedStatusBinding;
import unnamed.RoomTabCoursePerformanceBinding;
import unnamed.OverallPerformanceBindingImpl;
import unnamed.ScreenRecordGuideViewBinding;
import unnamed.SummaryTextBinding;
import unnamed.ShowTrainingResultBinding;
import unnamed.StepBodyNormalBinding;
import unnamed.CourseCommentItemBinding2;
import unnamed.PlanActivityDetailJoinedBinding;
import unnamed.DateItemBinding;

/**
 * Maps internal layout ids to binding constructors. Each case accepts exactly one tag string, and
 * any other tag, including null, throws rather than binding the wrong class to the view. This
 * covers only ids 401 to 450, so a caller needs to route other ids to a different method.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Creates the binding for internal layout ids 401 to 450 after checking the root view's tag.
  private final ViewDataBinding internalGetViewDataBinding8(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The tag is compared with equals on a string literal, so a null tag fails the check and
    // throws instead of causing a NullPointerException. The "_0" suffix is part of the expected
    // tag, and a tag carrying any other suffix is rejected for that id.
    switch(internalId) {
      case 401: {
        if ("layout/layout_plan_completed_status_0".equals(tag)) {
          return new PlanCompletedStatusBinding(component, view);
        }
        // The message repeats the layout name without the "layout/" prefix or the "_0" suffix, and
        // it includes the received tag so a mismatched inflation can be traced.
        throw new IllegalArgumentException("The tag for layout_plan_completed_status is invalid. Received: " + tag);
      }
      case  402: {
        if ("layout/layout_playground_friend_view_0".equals(tag)) {
          return new PlaygroundFriendItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_playground_friend_view is invalid. Received: " + tag);
      }
      case  403: {
        if ("layout/layout_playground_hint_display_0".equals(tag)) {
          return new MarqueeTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_playground_hint_display is invalid. Received: " + tag);
      }
      case  404: {
        if ("layout/layout_playground_rank_view_0".equals(tag)) {
          return new PlaygroundRankViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_playground_rank_view is invalid. Received: " + tag);
      }
      case  405: {
        if ("layout/layout_playground_rob_mirror_view_0".equals(tag)) {
          return new PlaygroundRobMirrorItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_playground_rob_mirror_view is invalid. Received: " + tag);
      }
      case  406: {
        if ("layout/layout_practice_with_friend_view_0".equals(tag)) {
          return new PracticeFriendItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_practice_with_friend_view is invalid. Received: " + tag);
      }
      case  407: {
        if ("layout/layout_push_class_view_0".equals(tag)) {
          // This binding and a few others (ids 417, 428, 431 and 446) are built from a one-element
          // View array rather than a single View. Their constructors take an array of root views,
          // so here the single root is wrapped in an array.
          return new DynamicPubInfoBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_push_class_view is invalid. Received: " + tag);
      }
      case  408: {
        if ("layout/layout_quick_barrage_view_0".equals(tag)) {
          return new QuickBarrageViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_quick_barrage_view is invalid. Received: " + tag);
      }
      case  409: {
        if ("layout/layout_room_result_energy_0".equals(tag)) {
          return new RoomResultEnergyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_room_result_energy is invalid. Received: " + tag);
      }
      case  410: {
        if ("layout/layout_room_result_head_0".equals(tag)) {
          return new RoomResultHeadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_room_result_head is invalid. Received: " + tag);
      }
      case  411: {
        if ("layout/layout_room_result_members_0".equals(tag)) {
          return new RoomResultMembersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_room_result_members is invalid. Received: " + tag);
      }
      case  412: {
        if ("layout/layout_room_result_official_head_0".equals(tag)) {
          // The binding class name does not follow the layout name here, but the code pairs this
          // tag with RoomCardBinding. When the layout changes, keep the tag and the constructor in
          // step by id, not by name.
          return new RoomCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_room_result_official_head is invalid. Received: " + tag);
      }
      case  413: {
        if ("layout/layout_room_result_tab_0".equals(tag)) {
          return new RoomResultTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_room_result_tab is invalid. Received: " + tag);
      }
      case  414: {
        if ("layout/layout_room_tab_course_performance_0".equals(tag)) {
          return new RoomTabCoursePerformanceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_room_tab_course_performance is invalid. Received: " + tag);
      }
      case  415: {
        if ("layout/layout_room_tab_overall_performance_0".equals(tag)) {
          return new OverallPerformanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_room_tab_overall_performance is invalid. Received: " + tag);
      }
      case  416: {
        if ("layout/layout_screen_record_guide_view_0".equals(tag)) {
          return new ScreenRecordGuideViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_screen_record_guide_view is invalid. Received: " + tag);
      }
      case  417: {
        if ("layout/layout_section_group_view_0".equals(tag)) {
          // Same as id 407: the single root view is wrapped in a one-element array for a
          // constructor that takes multiple roots.
          return new SummaryTextBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_section_group_view is invalid. Received: " + tag);
      }
      case  418: {
        if ("layout/layout_sensor_exception_dialog_0".equals(tag)) {
          return new CommonBottomDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sensor_exception_dialog is invalid. Received: " + tag);
      }
      case  419: {
        if ("layout/layout_series_guide_view_0".equals(tag)) {
          return new SeriesGuideViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_series_guide_view is invalid. Received: " + tag);
      }
      case  420: {
        if ("layout/layout_show_training_result_0".equals(tag)) {
          return new ShowTrainingResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_show_training_result is invalid. Received: " + tag);
      }
      case  421: {
        if ("layout/layout_step_body_fat_0".equals(tag)) {
          return new StepBodyFatBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_step_body_fat is invalid. Received: " + tag);
      }
      case  422: {
        if ("layout/layout_step_body_fat_empty_0".equals(tag)) {
          return new StepBodyFatEmptyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_step_body_fat_empty is invalid. Received: " + tag);
      }
      case  423: {
        if ("layout/layout_step_body_normal_0".equals(tag)) {
          return new StepBodyNormalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_step_body_normal is invalid. Received: " + tag);
      }
      case  424: {
        if ("layout/layout_summary_comment_item_0".equals(tag)) {
          return new CourseCommentItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_summary_comment_item is invalid. Received: " + tag);
      }
      case  425: {
        if ("layout/main_activity_live_course_0".equals(tag)) {
          return new MainActivityLiveCourseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_live_course is invalid. Received: " + tag);
      }
      case  426: {
        if ("layout/main_activity_reserve_course_0".equals(tag)) {
          return new MainActivityReserveCourseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_reserve_course is invalid. Received: " + tag);
      }
      case  427: {
        if ("layout/main_fragment_live_course_list_0".equals(tag)) {
          return new MainFragmentLiveCourseListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for main_fragment_live_course_list is invalid. Received: " + tag);
      }
      case  428: {
        if ("layout/main_home_card_title_view_0".equals(tag)) {
          // Takes an array of root views like id 407. Passing the bare view here would not match
          // this constructor's parameter.
          return new MainHomeCardTitleViewBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for main_home_card_title_view is invalid. Received: " + tag);
      }
      case  429: {
        if ("layout/main_home_immediate_start_button_view_0".equals(tag)) {
          return new ImmediateStartButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for main_home_immediate_start_button_view is invalid. Received: " + tag);
      }
      case  430: {
        if ("layout/main_home_immediate_train_card_view_0".equals(tag)) {
          return new MainHomeImmediateTrainCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for main_home_immediate_train_card_view is invalid. Received: " + tag);
      }
      case  431: {
        if ("layout/main_home_title_view_0".equals(tag)) {
          // Takes an array of root views like id 428.
          return new MainHomeTitleViewBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for main_home_title_view is invalid. Received: " + tag);
      }
      case  432: {
        if ("layout/main_immediate_train_guide_view_0".equals(tag)) {
          return new GuideContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_immediate_train_guide_view is invalid. Received: " + tag);
      }
      case  433: {
        if ("layout/main_latest_launch_card_challenge_view_0".equals(tag)) {
          // A challenge-card layout produces HomeCoachBinding. The pairing is fixed per case, so
          // renaming either the layout or the class means updating both the tag literal and the
          // message.
          return new HomeCoachBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for main_latest_launch_card_challenge_view is invalid. Received: " + tag);
      }
      case  434: {
        if ("layout/main_latest_launch_card_view_0".equals(tag)) {
          return new MainLatestLaunchCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for main_latest_launch_card_view is invalid. Received: " + tag);
      }
      case  435: {
        if ("layout/main_latest_project_card_view_0".equals(tag)) {
          return new MainLatestProjectCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for main_latest_project_card_view is invalid. Received: " + tag);
      }
      case  436: {
        if ("layout/main_live_booking_course_view_0".equals(tag)) {
          return new LiveCourseCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for main_live_booking_course_view is invalid. Received: " + tag);
      }
      case  437: {
        // The "_old" layout and the layout at id 436 have separate ids, separate tags and separate
        // binding classes. Bringing them together would mean changing both cases.
        if ("layout/main_live_booking_course_view_old_0".equals(tag)) {
          return new CourseCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for main_live_booking_course_view_old is invalid. Received: " + tag);
      }
      case  438: {
        if ("layout/main_live_card_time_view_0".equals(tag)) {
          return new TextPairBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_live_card_time_view is invalid. Received: " + tag);
      }
      case  439: {
        if ("layout/main_live_course_list_item_0".equals(tag)) {
          return new HomeContentCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for main_live_course_list_item is invalid. Received: " + tag);
      }
      case  440: {
        if ("layout/main_live_date_item_view_0".equals(tag)) {
          return new DateItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for main_live_date_item_view is invalid. Received: " + tag);
      }
      case  441: {
        if ("layout/main_living_card_time_view_0".equals(tag)) {
          return new MainLivingCardTimeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for main_living_card_time_view is invalid. Received: " + tag);
      }
      case  442: {
        if ("layout/main_official_tab_view_0".equals(tag)) {
          return new FilterItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for main_official_tab_view is invalid. Received: " + tag);
      }
      case  443: {
        if ("layout/main_rank_course_card_view_0".equals(tag)) {
          return new MainRankCourseCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for main_rank_course_card_view is invalid. Received: " + tag);
      }
      case  444: {
        if ("layout/main_rank_course_detail_card_view_0".equals(tag)) {
          return new MainRankCourseDetailCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for main_rank_course_detail_card_view is invalid. Received: " + tag);
      }
      case  445: {
        if ("layout/main_recommended_course_card_view_0".equals(tag)) {
          return new MainRecommendedCourseCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for main_recommended_course_card_view is invalid. Received: " + tag);
      }
      case  446: {
        if ("layout/main_view_dynamic_info_0".equals(tag)) {
          // Takes an array of root views like id 407.
          return new MainViewDynamicInfoBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for main_view_dynamic_info is invalid. Received: " + tag);
      }
      case  447: {
        if ("layout/plan_activity_detail_0".equals(tag)) {
          return new PlanActivityDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for plan_activity_detail is invalid. Received: " + tag);
      }
      case  448: {
        if ("layout/plan_activity_detail_joined_0".equals(tag)) {
          return new PlanActivityDetailJoinedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for plan_activity_detail_joined is invalid. Received: " + tag);
      }
      case  449: {
        if ("layout/plan_activity_high_quality_0".equals(tag)) {
          return new PlanActivityHighQualityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for plan_activity_high_quality is invalid. Received: " + tag);
      }
      case  450: {
        if ("layout/plan_custom_detail_card_0".equals(tag)) {
          return new PlanCustomDetailCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for plan_custom_detail_card is invalid. Received: " + tag);
      }
    }
    // Ids outside 401 to 450 fall through to here, and the method returns null instead of
    // throwing. A caller has to treat null as "not handled in this range" and must not read it as
    // a tag mismatch, because mismatches always throw.
    return null;
  }
}
