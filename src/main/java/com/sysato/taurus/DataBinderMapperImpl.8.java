package com.sysato.taurus;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import unnamed.DataBinderMapper;
import unnamed.DataBindingComponent;
import unnamed.ItemPlanPracticingBinding;
import unnamed.ItemPlanPracticingMoreBinding;
import unnamed.PracticeListItemBinding;
import unnamed.ItemPlanPracticingViewBinding;
import unnamed.PlanUserListBinding;
import unnamed.ItemPlanProgressBinding;
import unnamed.ItemPlanScheduleCourseViewBinding;
import unnamed.ItemPlanSentimentBinding;
import unnamed.ChallengeRankItemBinding;
import unnamed.ChallengeRankItemBinding2;
import unnamed.ItemPlaygroundRobMirrorBinding;
import unnamed.ItemPracticeFriendDialogBinding;
import unnamed.ItemPracticeWithFriendBinding;
import unnamed.ItemPracticingCourseBinding;
import unnamed.ItemPracticingCourseSingleBinding;
import unnamed.ItemPracticingPlayerBinding;
import unnamed.ItemProcessingUserBinding;
import unnamed.ItemQuickBarrageBinding;
import unnamed.ItemRecommendPoseBinding;
import unnamed.HomeLatestWeekBinding3;
import unnamed.RoomPlayerItemBinding;
import unnamed.TwoTextBindingImpl;
import unnamed.ItemSearchUserInfoBinding;
import unnamed.ItemSeriesLiveCoachBinding;
import unnamed.TwoTextBinding3;
import unnamed.ItemSeriesLiveHistoryBinding;
import unnamed.ItemSettingLayoutBinding;
import unnamed.AssessmentAnswerItemBinding;
import unnamed.ItemStepTableGridViewBinding;
import unnamed.ItemStepTableLinearViewBinding;
import unnamed.MessageFragmentBinding;
import unnamed.MessageFragmentBinding2;
import unnamed.FollowItemBinding;
import unnamed.ItemTabCoursePerformanceBinding;
import unnamed.ItemViewSwitchBinding;
import unnamed.EquipLayoutBinding;
import unnamed.LayoutAppraiseCoachBinding;
import unnamed.LayoutBarrageInputViewBinding;
import unnamed.LayoutChooseAccountBinding;
import unnamed.ChallengeHeaderBinding;
import unnamed.CommentInputBindingImpl;
import unnamed.LayoutCommentViewBinding;
import unnamed.GuideContainerBinding;
import unnamed.ControllerBottomTabBindingImpl;
import unnamed.SeriesCommentBinding;
import unnamed.LayoutCourseCommentTabBinding;
import unnamed.LayoutCourseDanceTabBinding;
import unnamed.LayoutCourseDownloadBinding;
import unnamed.LayoutCourseLiveBarrageViewBinding;
import unnamed.LayoutCourseNotLikeBinding;

/**
 * Maps a layout id and a root-view tag to its generated binding class. Each handled id covers one
 * layout file, and the tag has to match that layout's "layout/<name>_0" string before a binding is
 * built.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Covers ids 301 to 350 only. Any other id falls through to null rather than throwing, so
   * callers can try another range. A known id whose tag does not match always throws. The method
   * never returns null for ids 301 to 350.
   */
  private final ViewDataBinding internalGetViewDataBinding6(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The case ids and the tag strings must stay paired one to one. If a layout is added or
    // renamed and the ids shift, a view can be bound by the wrong class, or this method throws on
    // a tag that is valid.
    switch(internalId) {
      case 301: {
        // The literal is the receiver of equals, so a null tag gives false here and the case
        // throws IllegalArgumentException instead of a NullPointerException. The message then
        // shows "Received: null".
        if ("layout/item_plan_practicing_0".equals(tag)) {
          return new ItemPlanPracticingBinding(component, view);
        }
        // Failing loudly on a mismatched tag stops a binding from being built against a view tree
        // it does not describe. That mismatch would otherwise surface later as missing or wrongly
        // typed child views.
        throw new IllegalArgumentException("The tag for item_plan_practicing is invalid. Received: " + tag);
      }
      case 302: {
        if ("layout/item_plan_practicing_more_0".equals(tag)) {
          return new ItemPlanPracticingMoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_plan_practicing_more is invalid. Received: " + tag);
      }
      case 303: {
        if ("layout/item_plan_practicing_result_0".equals(tag)) {
          // The binding class name does not follow the layout name here, and at several other
          // cases. Match on the tag string and the id, not on the class name, when changing an
          // entry.
          return new PracticeListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_plan_practicing_result is invalid. Received: " + tag);
      }
      case 304: {
        if ("layout/item_plan_practicing_view_0".equals(tag)) {
          return new ItemPlanPracticingViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_plan_practicing_view is invalid. Received: " + tag);
      }
      case 305: {
        if ("layout/item_plan_processing_user_0".equals(tag)) {
          return new PlanUserListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_plan_processing_user is invalid. Received: " + tag);
      }
      case 306: {
        if ("layout/item_plan_progress_0".equals(tag)) {
          return new ItemPlanProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_plan_progress is invalid. Received: " + tag);
      }
      case 307: {
        if ("layout/item_plan_schedule_course_view_0".equals(tag)) {
          return new ItemPlanScheduleCourseViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_plan_schedule_course_view is invalid. Received: " + tag);
      }
      case 308: {
        if ("layout/item_plan_sentiment_0".equals(tag)) {
          return new ItemPlanSentimentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_plan_sentiment is invalid. Received: " + tag);
      }
      case 309: {
        if ("layout/item_playground_friend_0".equals(tag)) {
          return new ChallengeRankItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_playground_friend is invalid. Received: " + tag);
      }
      case 310: {
        if ("layout/item_playground_rank_0".equals(tag)) {
          // Ids 309 and 310 use two different binding classes for two different layouts. Keep each
          // id tied to its own class, because swapping them would bind the rank layout with the
          // friend layout's class.
          return new ChallengeRankItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_playground_rank is invalid. Received: " + tag);
      }
      case 311: {
        if ("layout/item_playground_rob_mirror_0".equals(tag)) {
          return new ItemPlaygroundRobMirrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_playground_rob_mirror is invalid. Received: " + tag);
      }
      case 312: {
        if ("layout/item_practice_friend_dialog_0".equals(tag)) {
          return new ItemPracticeFriendDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_practice_friend_dialog is invalid. Received: " + tag);
      }
      case 313: {
        if ("layout/item_practice_with_friend_0".equals(tag)) {
          return new ItemPracticeWithFriendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_practice_with_friend is invalid. Received: " + tag);
      }
      case 314: {
        if ("layout/item_practicing_course_0".equals(tag)) {
          return new ItemPracticingCourseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_practicing_course is invalid. Received: " + tag);
      }
      case 315: {
        if ("layout/item_practicing_course_single_0".equals(tag)) {
          return new ItemPracticingCourseSingleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_practicing_course_single is invalid. Received: " + tag);
      }
      case 316: {
        if ("layout/item_practicing_player_0".equals(tag)) {
          return new ItemPracticingPlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_practicing_player is invalid. Received: " + tag);
      }
      case 317: {
        if ("layout/item_processing_user_0".equals(tag)) {
          return new ItemProcessingUserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_processing_user is invalid. Received: " + tag);
      }
      case 318: {
        if ("layout/item_quick_barrage_0".equals(tag)) {
          return new ItemQuickBarrageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quick_barrage is invalid. Received: " + tag);
      }
      case 319: {
        if ("layout/item_recommend_pose_0".equals(tag)) {
          return new ItemRecommendPoseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_pose is invalid. Received: " + tag);
      }
      case 320: {
        if ("layout/item_rhythm_course_item_0".equals(tag)) {
          return new HomeLatestWeekBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rhythm_course_item is invalid. Received: " + tag);
      }
      case 321: {
        if ("layout/item_room_result_member_0".equals(tag)) {
          return new RoomPlayerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_room_result_member is invalid. Received: " + tag);
      }
      case 322: {
        if ("layout/item_scan_device_list_0".equals(tag)) {
          return new TwoTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_scan_device_list is invalid. Received: " + tag);
      }
      case 323: {
        if ("layout/item_search_user_info_0".equals(tag)) {
          return new ItemSearchUserInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_user_info is invalid. Received: " + tag);
      }
      case 324: {
        if ("layout/item_series_live_coach_0".equals(tag)) {
          return new ItemSeriesLiveCoachBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_series_live_coach is invalid. Received: " + tag);
      }
      case 325: {
        if ("layout/item_series_live_course_0".equals(tag)) {
          return new TwoTextBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_series_live_course is invalid. Received: " + tag);
      }
      case 326: {
        if ("layout/item_series_live_history_0".equals(tag)) {
          return new ItemSeriesLiveHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_series_live_history is invalid. Received: " + tag);
      }
      case 327: {
        if ("layout/item_setting_layout_0".equals(tag)) {
          return new ItemSettingLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_setting_layout is invalid. Received: " + tag);
      }
      case 328: {
        if ("layout/item_step_injury_view_0".equals(tag)) {
          return new AssessmentAnswerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_step_injury_view is invalid. Received: " + tag);
      }
      case 329: {
        if ("layout/item_step_table_grid_view_0".equals(tag)) {
          return new ItemStepTableGridViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_step_table_grid_view is invalid. Received: " + tag);
      }
      case 330: {
        if ("layout/item_step_table_linear_view_0".equals(tag)) {
          return new ItemStepTableLinearViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_step_table_linear_view is invalid. Received: " + tag);
      }
      case 331: {
        if ("layout/item_style_message_0".equals(tag)) {
          return new MessageFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_style_message is invalid. Received: " + tag);
      }
      case 332: {
        if ("layout/item_system_notification_0".equals(tag)) {
          return new MessageFragmentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_system_notification is invalid. Received: " + tag);
      }
      case 333: {
        if ("layout/item_tab_course_performance_0".equals(tag)) {
          return new ItemTabCoursePerformanceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tab_course_performance is invalid. Received: " + tag);
      }
      case 334: {
        if ("layout/item_user_follow_0".equals(tag)) {
          return new FollowItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_follow is invalid. Received: " + tag);
      }
      case 335: {
        if ("layout/item_view_switch_0".equals(tag)) {
          // This constructor takes the view wrapped in a one-element array, unlike most entries,
          // which pass the view alone. The same array form appears at ids 336, 337, 342, 345, 348
          // and 350. Keep the array form when editing these entries so each call matches its
          // constructor signature.
          return new ItemViewSwitchBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for item_view_switch is invalid. Received: " + tag);
      }
      case 336: {
        if ("layout/layout_ai_action_view_0".equals(tag)) {
          return new EquipLayoutBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_ai_action_view is invalid. Received: " + tag);
      }
      case 337: {
        if ("layout/layout_appraise_coach_0".equals(tag)) {
          return new LayoutAppraiseCoachBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_appraise_coach is invalid. Received: " + tag);
      }
      case 338: {
        if ("layout/layout_barrage_input_view_0".equals(tag)) {
          return new LayoutBarrageInputViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_barrage_input_view is invalid. Received: " + tag);
      }
      case 339: {
        if ("layout/layout_choose_account_0".equals(tag)) {
          return new LayoutChooseAccountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_choose_account is invalid. Received: " + tag);
      }
      case 340: {
        if ("layout/layout_circulation_appointment_view_0".equals(tag)) {
          return new ChallengeHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_circulation_appointment_view is invalid. Received: " + tag);
      }
      case 341: {
        if ("layout/layout_comment_input_view_0".equals(tag)) {
          return new CommentInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_comment_input_view is invalid. Received: " + tag);
      }
      case 342: {
        if ("layout/layout_comment_view_0".equals(tag)) {
          return new LayoutCommentViewBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_comment_view is invalid. Received: " + tag);
      }
      case 343: {
        if ("layout/layout_control_guide_view_0".equals(tag)) {
          return new GuideContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_control_guide_view is invalid. Received: " + tag);
      }
      case 344: {
        if ("layout/layout_controller_bottom_tab_view_0".equals(tag)) {
          return new ControllerBottomTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_controller_bottom_tab_view is invalid. Received: " + tag);
      }
      case 345: {
        if ("layout/layout_course_comment_0".equals(tag)) {
          return new SeriesCommentBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_course_comment is invalid. Received: " + tag);
      }
      case 346: {
        if ("layout/layout_course_comment_tab_0".equals(tag)) {
          return new LayoutCourseCommentTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_course_comment_tab is invalid. Received: " + tag);
      }
      case 347: {
        if ("layout/layout_course_dance_tab_0".equals(tag)) {
          return new LayoutCourseDanceTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_course_dance_tab is invalid. Received: " + tag);
      }
      case 348: {
        if ("layout/layout_course_download_0".equals(tag)) {
          return new LayoutCourseDownloadBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_course_download is invalid. Received: " + tag);
      }
      case 349: {
        if ("layout/layout_course_live_barrage_view_0".equals(tag)) {
          return new LayoutCourseLiveBarrageViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_course_live_barrage_view is invalid. Received: " + tag);
      }
      case 350: {
        if ("layout/layout_course_not_like_0".equals(tag)) {
          return new LayoutCourseNotLikeBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_course_not_like is invalid. Received: " + tag);
      }
    }
    // Returning null for an unknown id tells the caller that this range does not handle it.
    // Throwing here would break lookup of ids that belong to other ranges.
    return null;
  }

}
