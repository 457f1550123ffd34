package com.sysato.taurus;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import unnamed.HomeLiveItemBinding;
import unnamed.ItemLiveCourseListItemBinding;
import unnamed.ItemDesignTabIconBinding;
import unnamed.ItemGroupClassStartedViewBinding;
import unnamed.ItemHomeLiveClassViewBinding;
import unnamed.ItemDevTestRouteBinding;
import unnamed.SwipeCardBinding;
import unnamed.ItemHeartRateIntervalBinding;
import unnamed.ItemHomeMultiplayerViewBinding;
import unnamed.FittingDeviceItemBinding;
import unnamed.CardSwipeBinding;
import unnamed.HeartRateRangeBinding;
import unnamed.HomePracticingCardBinding;
import unnamed.DataBinderMapper;
import unnamed.ItemDiamondViewBinding;
import unnamed.ItemMemberChildAccountBinding;
import unnamed.DataBindingComponent;
import unnamed.ItemHomeBannerViewBinding;
import unnamed.ItemHomeRankCourseBinding;
import unnamed.ItemDownLoadingBinding;
import unnamed.ItemNotifyDeviceBinding;
import unnamed.ItemHomeDateViewBinding;
import unnamed.ItemHomeRecommendViewBinding;
import unnamed.SimpleComponentBinding;
import unnamed.ItemHomeDiamondViewBinding;
import unnamed.ItemHomeTabEmptyBinding;
import unnamed.PlanScheduleDayBinding;
import unnamed.SubSectionPairBinding;
import unnamed.ItemHomeGreetingHeadViewBinding;
import unnamed.HomeTabBinding;
import unnamed.AppraisalLabelBinding;
import unnamed.SportRecordBinding;
import unnamed.ItemHomeGroupClassViewBinding;
import unnamed.ItemDynamicMultiGraphBinding;
import unnamed.ItemPlanDailyDataViewBinding;
import unnamed.CourseRankItemBinding;
import unnamed.HomeHotAimItemBinding;
import unnamed.StringItemBinding2;
import unnamed.ItemPlanDateViewBinding;
import unnamed.TeamMemberItemBinding;
import unnamed.ItemHomeImmidiateTrainViewBinding;
import unnamed.ItemInteractionRankTitleBinding;
import unnamed.FollowFanProtectBindingImpl;
import unnamed.ItemPlanPracticedBinding;
import unnamed.ItemHomeLatestLaunchViewBinding;
import unnamed.ItemLevelCardBinding;
import unnamed.ItemDesignTabColorBinding;
import unnamed.ItemGraphRecordBinding;
import unnamed.ItemHomeLatestProjectViewBinding;
import unnamed.ItemLiveBarrageBinding;
import unnamed.ItemDesignTabFontBinding;
import unnamed.ItemGroupClassReservationViewBinding;

/**
 * Maps a layout's internal id and the tag on its root view to the binding class generated for that
 * layout. Each id is tied to exactly one layout name, and the binding class for a layout need not
 * share its name: item_course_evaluation yields AppraisalLabelBinding and item_manage_down_loaded
 * yields SwipeCardBinding. Renaming a binding class therefore means changing only the constructor
 * call, never the tag string.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

/**
 * Handles only internal ids 251 through 300 and returns null for any other id, so the caller has
 * to pick the range before calling. Once a case matches an id, a tag that differs always throws
 * and never falls through to null. A null tag also throws, because every comparison calls equals
 * on the string literal rather than on the tag.
 */
private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component, View view, int internalId, Object tag) {
    // The ids form an unbroken run with one case per id, and each layout name stays in the same
    // order across the id, the tag literal and the error message. Adding a layout inside this
    // range means shifting the ids that follow it, or the tags will stop lining up with their
    // cases.
    switch(internalId) {
        case  251: {
            // The tag is the layout path followed by a suffix, here "_0". A view inflated from
            // some other variant of the same layout carries a different tag and is rejected by
            // this check. Only the exact string "layout/item_course_detail_sub_movement_0" is
            // accepted.
            if ("layout/item_course_detail_sub_movement_0".equals(tag)) {
                return new SubSectionPairBinding(component, view);
            }
            // The message names the layout and prints whatever tag was received. That way a
            // mismatch between an id and the inflated view shows which layout the caller expected.
            throw new IllegalArgumentException("The tag for item_course_detail_sub_movement is invalid. Received: " + tag);
        }
        case  252: {
            if ("layout/item_course_evaluation_0".equals(tag)) {
                return new AppraisalLabelBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_course_evaluation is invalid. Received: " + tag);
        }
        case  253: {
            if ("layout/item_course_rank_0".equals(tag)) {
                return new CourseRankItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_course_rank is invalid. Received: " + tag);
        }
        case  254: {
            if ("layout/item_course_summary_team_performance_0".equals(tag)) {
                return new TeamMemberItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_course_summary_team_performance is invalid. Received: " + tag);
        }
        case  255: {
            if ("layout/item_design_tab_color_0".equals(tag)) {
                return new ItemDesignTabColorBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_design_tab_color is invalid. Received: " + tag);
        }
        case  256: {
            if ("layout/item_design_tab_font_0".equals(tag)) {
                return new ItemDesignTabFontBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_design_tab_font is invalid. Received: " + tag);
        }
        case  257: {
            if ("layout/item_design_tab_icon_0".equals(tag)) {
                return new ItemDesignTabIconBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_design_tab_icon is invalid. Received: " + tag);
        }
        case  258: {
            if ("layout/item_dev_test_route_0".equals(tag)) {
                return new ItemDevTestRouteBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_dev_test_route is invalid. Received: " + tag);
        }
        case  259: {
            if ("layout/item_device_info_0".equals(tag)) {
                // The layout name and the binding class differ here: item_device_info builds
                // FittingDeviceItemBinding.
                return new FittingDeviceItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_device_info is invalid. Received: " + tag);
        }
        case  260: {
            if ("layout/item_diamond_view_0".equals(tag)) {
                return new ItemDiamondViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_diamond_view is invalid. Received: " + tag);
        }
        case  261: {
            if ("layout/item_down_loading_0".equals(tag)) {
                return new ItemDownLoadingBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_down_loading is invalid. Received: " + tag);
        }
        case  262: {
            if ("layout/item_dynamic_multi_graph_0".equals(tag)) {
                return new ItemDynamicMultiGraphBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_dynamic_multi_graph is invalid. Received: " + tag);
        }
        case  263: {
            if ("layout/item_early_quick_text_0".equals(tag)) {
                // The layout item_early_quick_text builds StringItemBinding2. The trailing 2
                // belongs to the class name and has nothing to do with the layout suffix.
                return new StringItemBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for item_early_quick_text is invalid. Received: " + tag);
        }
        case  264: {
            if ("layout/item_follow_fan_protect_0".equals(tag)) {
                // This case builds the Impl class directly, while every other case in this method
                // builds a class with no Impl suffix. Changing it to another class changes which
                // constructor runs for item_follow_fan_protect.
                return new FollowFanProtectBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_follow_fan_protect is invalid. Received: " + tag);
        }
        case  265: {
            if ("layout/item_graph_record_0".equals(tag)) {
                return new ItemGraphRecordBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_graph_record is invalid. Received: " + tag);
        }
        case  266: {
            if ("layout/item_group_class_reservation_view_0".equals(tag)) {
                return new ItemGroupClassReservationViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_group_class_reservation_view is invalid. Received: " + tag);
        }
        case  267: {
            if ("layout/item_group_class_started_view_0".equals(tag)) {
                return new ItemGroupClassStartedViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_group_class_started_view is invalid. Received: " + tag);
        }
        case  268: {
            if ("layout/item_heart_rate_interval_0".equals(tag)) {
                return new ItemHeartRateIntervalBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_heart_rate_interval is invalid. Received: " + tag);
        }
        case  269: {
            if ("layout/item_heart_rate_interval_info_0".equals(tag)) {
                // The two layouts item_heart_rate_interval and item_heart_rate_interval_info sit
                // on adjacent ids 268 and 269. Each has its own class: 268 builds
                // ItemHeartRateIntervalBinding and 269 builds HeartRateRangeBinding.
                return new HeartRateRangeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_heart_rate_interval_info is invalid. Received: " + tag);
        }
        case  270: {
            if ("layout/item_home_banner_view_0".equals(tag)) {
                return new ItemHomeBannerViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_home_banner_view is invalid. Received: " + tag);
        }
        case  271: {
            if ("layout/item_home_date_view_0".equals(tag)) {
                return new ItemHomeDateViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_home_date_view is invalid. Received: " + tag);
        }
        case  272: {
            if ("layout/item_home_diamond_view_0".equals(tag)) {
                return new ItemHomeDiamondViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_home_diamond_view is invalid. Received: " + tag);
        }
        case  273: {
            if ("layout/item_home_greeting_head_view_0".equals(tag)) {
                return new ItemHomeGreetingHeadViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_home_greeting_head_view is invalid. Received: " + tag);
        }
        case  274: {
            if ("layout/item_home_group_class_view_0".equals(tag)) {
                return new ItemHomeGroupClassViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_home_group_class_view is invalid. Received: " + tag);
        }
        case  275: {
            if ("layout/item_home_hot_aim_0".equals(tag)) {
                return new HomeHotAimItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_home_hot_aim is invalid. Received: " + tag);
        }
        case  276: {
            if ("layout/item_home_immidiate_train_view_0".equals(tag)) {
                return new ItemHomeImmidiateTrainViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_home_immidiate_train_view is invalid. Received: " + tag);
        }
        case  277: {
            if ("layout/item_home_latest_launch_view_0".equals(tag)) {
                return new ItemHomeLatestLaunchViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_home_latest_launch_view is invalid. Received: " + tag);
        }
        case  278: {
            if ("layout/item_home_latest_project_view_0".equals(tag)) {
                return new ItemHomeLatestProjectViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_home_latest_project_view is invalid. Received: " + tag);
        }
        case  279: {
            if ("layout/item_home_live_card_view_0".equals(tag)) {
                // The layout item_home_live_card_view builds HomeLiveItemBinding, not a class
                // named after the card layout.
                return new HomeLiveItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_home_live_card_view is invalid. Received: " + tag);
        }
        case  280: {
            if ("layout/item_home_live_class_view_0".equals(tag)) {
                return new ItemHomeLiveClassViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_home_live_class_view is invalid. Received: " + tag);
        }
        case  281: {
            if ("layout/item_home_multiplayer_view_0".equals(tag)) {
                return new ItemHomeMultiplayerViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_home_multiplayer_view is invalid. Received: " + tag);
        }
        case  282: {
            if ("layout/item_home_practicing_view_0".equals(tag)) {
                return new HomePracticingCardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_home_practicing_view is invalid. Received: " + tag);
        }
        case  283: {
            if ("layout/item_home_rank_course_0".equals(tag)) {
                return new ItemHomeRankCourseBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_home_rank_course is invalid. Received: " + tag);
        }
        case  284: {
            if ("layout/item_home_recommend_view_0".equals(tag)) {
                return new ItemHomeRecommendViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_home_recommend_view is invalid. Received: " + tag);
        }
        case  285: {
            if ("layout/item_home_tab_empty_0".equals(tag)) {
                return new ItemHomeTabEmptyBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_home_tab_empty is invalid. Received: " + tag);
        }
        case  286: {
            if ("layout/item_home_tab_view_0".equals(tag)) {
                // The layout item_home_tab_view builds HomeTabBinding. Id 285,
                // item_home_tab_empty, is a separate layout with its own binding.
                return new HomeTabBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_home_tab_view is invalid. Received: " + tag);
        }
        case  287: {
            if ("layout/item_interaction_rank_title_0".equals(tag)) {
                return new ItemInteractionRankTitleBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_interaction_rank_title is invalid. Received: " + tag);
        }
        case  288: {
            if ("layout/item_level_card_0".equals(tag)) {
                return new ItemLevelCardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_level_card is invalid. Received: " + tag);
        }
        case  289: {
            if ("layout/item_live_barrage_0".equals(tag)) {
                return new ItemLiveBarrageBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_live_barrage is invalid. Received: " + tag);
        }
        case  290: {
            if ("layout/item_live_course_list_item_0".equals(tag)) {
                return new ItemLiveCourseListItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_live_course_list_item is invalid. Received: " + tag);
        }
        case  291: {
            if ("layout/item_manage_down_loaded_0".equals(tag)) {
                // Ids 291 and 292 pair look-alike names in crossed order. item_manage_down_loaded
                // builds SwipeCardBinding and item_manage_down_loading builds CardSwipeBinding.
                // Swapping these two would build the wrong binding without any tag error, because
                // each tag check still passes.
                return new SwipeCardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_manage_down_loaded is invalid. Received: " + tag);
        }
        case  292: {
            if ("layout/item_manage_down_loading_0".equals(tag)) {
                return new CardSwipeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_manage_down_loading is invalid. Received: " + tag);
        }
        case  293: {
            if ("layout/item_member_child_account_0".equals(tag)) {
                return new ItemMemberChildAccountBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_member_child_account is invalid. Received: " + tag);
        }
        case  294: {
            if ("layout/item_notify_device_0".equals(tag)) {
                return new ItemNotifyDeviceBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_notify_device is invalid. Received: " + tag);
        }
        case  295: {
            if ("layout/item_personal_setting_0".equals(tag)) {
                // The layout item_personal_setting builds SimpleComponentBinding.
                return new SimpleComponentBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_personal_setting is invalid. Received: " + tag);
        }
        case  296: {
            if ("layout/item_plan_arrangement_0".equals(tag)) {
                // Ids 296 and 297 are item_plan_arrangement, which builds PlanScheduleDayBinding,
                // and item_plan_arrangement_course, which builds SportRecordBinding.
                return new PlanScheduleDayBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_plan_arrangement is invalid. Received: " + tag);
        }
        case  297: {
            if ("layout/item_plan_arrangement_course_0".equals(tag)) {
                return new SportRecordBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_plan_arrangement_course is invalid. Received: " + tag);
        }
        case  298: {
            if ("layout/item_plan_daily_data_view_0".equals(tag)) {
                return new ItemPlanDailyDataViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_plan_daily_data_view is invalid. Received: " + tag);
        }
        case  299: {
            if ("layout/item_plan_date_view_0".equals(tag)) {
                return new ItemPlanDateViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_plan_date_view is invalid. Received: " + tag);
        }
        // Id 300 is the last id this method handles. Anything above it falls through the switch
        // and returns null.
        case  300: {
            if ("layout/item_plan_practiced_0".equals(tag)) {
                return new ItemPlanPracticedBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_plan_practiced is invalid. Received: " + tag);
        }
    }
    // Reached only when internalId is outside 251–300. Null signals "not handled here" instead of
    // an error, and the caller is expected to deal with it.
    return null;
}
}
