/*
 * Turns this module's layout resource ids and root-view tags into binding objects, and turns
 * binding variable ids into names. A layout id is first mapped to a local index from 1 to 63
 * through layoutIndices. getDataBinder then checks the root view's tag against the exact
 * "layout/<name>_0" string for that index and constructs the matching binding, with the index
 * range split across two switch methods by a divide-by-50 step. The View[] overload serves only
 * the four layouts whose bindings take an array of roots. getLayoutId and convertBrIdToString read
 * the two nested tables, and collectDependencies hands back fresh mappers for six other modules.
 * All tables are filled in static initialisers, and the shown methods only read them.
 */
package com.sysato.taurus_main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityMainBinding;
import unnamed.DialogUseFatBodyGuidBinding;
import unnamed.FragmentCourseBinding;
import unnamed.FragmentHomeBinding;
import unnamed.FragmentMineBinding;
import unnamed.FragmentScheduleBinding;
import unnamed.ItemCardHotAimBinding;
import unnamed.ItemDynamicMultiGraphBinding;
import unnamed.ItemHomeBannerViewBinding;
import unnamed.ItemHomeDateViewBinding;
import unnamed.ItemHomeDynamicViewBinding;
import unnamed.ItemHomeGreetingHeadViewBinding;
import unnamed.ItemHomeHotAimBinding;
import unnamed.ItemHomeHotCourseViewBinding;
import unnamed.ItemHomeImmidiateTrainViewBinding;
import unnamed.ItemHomeLatestLaunchViewBinding;
import unnamed.ItemHomeLatestProjectViewBinding;
import unnamed.ItemHomeLiveCardViewBinding;
import unnamed.ItemHomeLiveCardViewOldBinding;
import unnamed.ItemHomeRankCourseBinding;
import unnamed.ItemHomeRecommendViewBinding;
import unnamed.ItemHomeWhilePlayingCourseViewBinding;
import unnamed.MainActivityLiveCourseBinding;
import unnamed.MainActivityReserveCourseBinding;
import unnamed.MainFragmentLiveCourseListBinding;
import unnamed.MainHomeCardTitleViewBinding;
import unnamed.MainHomeImmediateStartButtonViewBinding;
import unnamed.MainHomeImmediateTrainCardViewBinding;
import unnamed.MainHomeTitleViewBinding;
import unnamed.MainImmediateTrainGuideViewBinding;
import unnamed.MainLatestLaunchCardChallengeViewBinding;
import unnamed.MainLatestLaunchCardViewBinding;
import unnamed.MainLatestProjectCardViewBinding;
import unnamed.MainLiveBookingCourseViewBinding;
import unnamed.MainLiveBookingCourseViewOldBinding;
import unnamed.MainLiveCardTimeViewBinding;
import unnamed.MainLiveCourseListItemBinding;
import unnamed.MainLiveDateItemViewBinding;
import unnamed.MainLivingCardTimeViewBinding;
import unnamed.MainRankCourseCardViewBinding;
import unnamed.MainRankCourseDetailCardViewBinding;
import unnamed.MainRecentHotCourseCardViewBinding;
import unnamed.MainRecommendedCourseCardViewBinding;
import unnamed.MainViewDynamicInfoBinding;
import unnamed.MainWhilePlayingCourseViewBinding;
import unnamed.PlanActivityDetailBinding;
import unnamed.PlanActivityHighQualityBinding;
import unnamed.PlanActivityMineBinding;
import unnamed.PlanCustomDetailCardBinding;
import unnamed.PlanCustomDetailCircleBinding;
import unnamed.PlanCustomDetailDayItemBinding;
import unnamed.PlanCustomDetailGridWeekBinding;
import unnamed.PlanCustomDetailWeekItemBinding;
import unnamed.PlanCustomSubAccountBinding;
import unnamed.PlanDetailTabLayoutBinding;
import unnamed.PlanDialogAdviserBinding;
import unnamed.PlanFinishLayoutBinding;
import unnamed.PlanFinishShareBinding;
import unnamed.PlanHighQualityItemCardBinding;
import unnamed.PlanMineCompeletedDividerItemBinding;
import unnamed.PlanMineItemCardBinding;
import unnamed.PlanMineNoneHandingItemBinding;
import unnamed.PlanMineProgressingItemBinding;

/**
 * Holds no instance fields, so every instance behaves the same; every answer comes from the static
 * tables and the switch statements below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local indices run from 1 to 63 with no gaps, in the same order as the layoutIndices entries.
     * Zero is never used as an index, because SparseIntArray.get returns 0 for an absent key and
     * getDataBinder reads 0 as "not one of these layouts".
     */
    private static final int LAYOUT_ACTIVITYMAIN = 1;
    private static final int LAYOUT_DIALOGUSEFATBODYGUID = 2;
    private static final int LAYOUT_FRAGMENTCOURSE = 3;
    private static final int LAYOUT_FRAGMENTHOME = 4;
    private static final int LAYOUT_FRAGMENTMINE = 5;
    private static final int LAYOUT_FRAGMENTSCHEDULE = 6;
    private static final int LAYOUT_ITEMCARDHOTAIM = 7;
    private static final int LAYOUT_ITEMDYNAMICMULTIGRAPH = 8;
    private static final int LAYOUT_ITEMHOMEBANNERVIEW = 9;
    private static final int LAYOUT_ITEMHOMEDATEVIEW = 10;
    private static final int LAYOUT_ITEMHOMEDYNAMICVIEW = 11;
    private static final int LAYOUT_ITEMHOMEGREETINGHEADVIEW = 12;
    private static final int LAYOUT_ITEMHOMEHOTAIM = 13;
    private static final int LAYOUT_ITEMHOMEHOTCOURSEVIEW = 14;
    private static final int LAYOUT_ITEMHOMEIMMIDIATETRAINVIEW = 15;
    private static final int LAYOUT_ITEMHOMELATESTLAUNCHVIEW = 16;
    private static final int LAYOUT_ITEMHOMELATESTPROJECTVIEW = 17;
    private static final int LAYOUT_ITEMHOMELIVECARDVIEW = 18;
    private static final int LAYOUT_ITEMHOMELIVECARDVIEWOLD = 19;
    private static final int LAYOUT_ITEMHOMERANKCOURSE = 20;
    private static final int LAYOUT_ITEMHOMERECOMMENDVIEW = 21;
    private static final int LAYOUT_ITEMHOMEWHILEPLAYINGCOURSEVIEW = 22;
    private static final int LAYOUT_MAINACTIVITYLIVECOURSE = 23;
    private static final int LAYOUT_MAINACTIVITYRESERVECOURSE = 24;
    private static final int LAYOUT_MAINFRAGMENTLIVECOURSELIST = 25;
    /**
     * Index 26 is one of four layouts whose binding constructor takes a View array; the others are
     * 29, 44 and 55, and only these four have cases in the View[] getDataBinder.
     */
    private static final int LAYOUT_MAINHOMECARDTITLEVIEW = 26;
    private static final int LAYOUT_MAINHOMEIMMEDIATESTARTBUTTONVIEW = 27;
    private static final int LAYOUT_MAINHOMEIMMEDIATETRAINCARDVIEW = 28;
    /**
     * Index 29 is also built from a View array, both in bindFirstGroup and in the multi-view
     * getDataBinder.
     */
    private static final int LAYOUT_MAINHOMETITLEVIEW = 29;
    private static final int LAYOUT_MAINIMMEDIATETRAINGUIDEVIEW = 30;
    private static final int LAYOUT_MAINLATESTLAUNCHCARDCHALLENGEVIEW = 31;
    private static final int LAYOUT_MAINLATESTLAUNCHCARDVIEW = 32;
    private static final int LAYOUT_MAINLATESTPROJECTCARDVIEW = 33;
    private static final int LAYOUT_MAINLIVEBOOKINGCOURSEVIEW = 34;
    private static final int LAYOUT_MAINLIVEBOOKINGCOURSEVIEWOLD = 35;
    private static final int LAYOUT_MAINLIVECARDTIMEVIEW = 36;
    private static final int LAYOUT_MAINLIVECOURSELISTITEM = 37;
    private static final int LAYOUT_MAINLIVEDATEITEMVIEW = 38;
    private static final int LAYOUT_MAINLIVINGCARDTIMEVIEW = 39;
    private static final int LAYOUT_MAINRANKCOURSECARDVIEW = 40;
    private static final int LAYOUT_MAINRANKCOURSEDETAILCARDVIEW = 41;
    private static final int LAYOUT_MAINRECENTHOTCOURSECARDVIEW = 42;
    private static final int LAYOUT_MAINRECOMMENDEDCOURSECARDVIEW = 43;
    /**
     * Index 44 is the third array-form layout; its binding is built with a one-element array in
     * bindFirstGroup and with the caller's array in the multi-view overload.
     */
    private static final int LAYOUT_MAINVIEWDYNAMICINFO = 44;
    private static final int LAYOUT_MAINWHILEPLAYINGCOURSEVIEW = 45;
    private static final int LAYOUT_PLANACTIVITYDETAIL = 46;
    private static final int LAYOUT_PLANACTIVITYHIGHQUALITY = 47;
    private static final int LAYOUT_PLANACTIVITYMINE = 48;
    private static final int LAYOUT_PLANCUSTOMDETAILCARD = 49;
    /**
     * Index 50 is the last one bindFirstGroup handles, since (50 - 1) / 50 = 0.
     */
    private static final int LAYOUT_PLANCUSTOMDETAILCIRCLE = 50;
    /**
     * Index 51 starts the second group, since (51 - 1) / 50 = 1, so this and every later constant
     * must have its case in bindSecondGroup rather than bindFirstGroup.
     */
    private static final int LAYOUT_PLANCUSTOMDETAILDAYITEM = 51;
    private static final int LAYOUT_PLANCUSTOMDETAILGRIDWEEK = 52;
    private static final int LAYOUT_PLANCUSTOMDETAILWEEKITEM = 53;
    private static final int LAYOUT_PLANCUSTOMSUBACCOUNT = 54;
    /**
     * Index 55 is the only array-form layout in the second group, so it has cases both in
     * bindSecondGroup and in the multi-view getDataBinder.
     */
    private static final int LAYOUT_PLANDETAILTABLAYOUT = 55;
    private static final int LAYOUT_PLANDIALOGADVISER = 56;
    private static final int LAYOUT_PLANFINISHLAYOUT = 57;
    private static final int LAYOUT_PLANFINISHSHARE = 58;
    private static final int LAYOUT_PLANHIGHQUALITYITEMCARD = 59;
    private static final int LAYOUT_PLANMINECOMPELETEDDIVIDERITEM = 60;
    private static final int LAYOUT_PLANMINEITEMCARD = 61;
    private static final int LAYOUT_PLANMINENONEHANDINGITEM = 62;
    /**
     * This is the highest index. A layout added as 64 would still fall in group 1, since (64 - 1)
     * / 50 = 1, but index 101 would give group 2, which getDataBinder has no case for and answers
     * with null.
     */
    private static final int LAYOUT_PLANMINEPROGRESSINGITEM = 63;

    /**
     * Keys are R.layout resource ids and values are the local indices 1 to 63. The capacity of 63
     * equals the number of entries put below, so the array is sized exactly for them.
     */
    public static final SparseIntArray layoutIndices = new SparseIntArray(63);

    static {
        // The values are written as literals rather than the LAYOUT_ constants, so each must equal
        // its constant by hand. If one were off, the layout would reach another layout's case,
        // fail that case's tag comparison and throw IllegalArgumentException.
        layoutIndices.put(R.layout.activity_main, 1);
        layoutIndices.put(R.layout.dialog_use_fat_body_guid, 2);
        layoutIndices.put(R.layout.fragment_course, 3);
        layoutIndices.put(R.layout.fragment_home, 4);
        layoutIndices.put(R.layout.fragment_mine, 5);
        layoutIndices.put(R.layout.fragment_schedule, 6);
        layoutIndices.put(R.layout.item_card_hot_aim, 7);
        layoutIndices.put(R.layout.item_dynamic_multi_graph, 8);
        layoutIndices.put(R.layout.item_home_banner_view, 9);
        layoutIndices.put(R.layout.item_home_date_view, 10);
        layoutIndices.put(R.layout.item_home_dynamic_view, 11);
        layoutIndices.put(R.layout.item_home_greeting_head_view, 12);
        layoutIndices.put(R.layout.item_home_hot_aim, 13);
        layoutIndices.put(R.layout.item_home_hot_course_view, 14);
        layoutIndices.put(R.layout.item_home_immidiate_train_view, 15);
        layoutIndices.put(R.layout.item_home_latest_launch_view, 16);
        layoutIndices.put(R.layout.item_home_latest_project_view, 17);
        layoutIndices.put(R.layout.item_home_live_card_view, 18);
        layoutIndices.put(R.layout.item_home_live_card_view_old, 19);
        layoutIndices.put(R.layout.item_home_rank_course, 20);
        layoutIndices.put(R.layout.item_home_recommend_view, 21);
        layoutIndices.put(R.layout.item_home_while_playing_course_view, 22);
        layoutIndices.put(R.layout.main_activity_live_course, 23);
        layoutIndices.put(R.layout.main_activity_reserve_course, 24);
        layoutIndices.put(R.layout.main_fragment_live_course_list, 25);
        // Index 26 here must agree with LAYOUT_MAINHOMECARDTITLEVIEW, since both switch paths that
        // build this array-form binding match on that constant.
        layoutIndices.put(R.layout.main_home_card_title_view, 26);
        layoutIndices.put(R.layout.main_home_immediate_start_button_view, 27);
        layoutIndices.put(R.layout.main_home_immediate_train_card_view, 28);
        layoutIndices.put(R.layout.main_home_title_view, 29);
        layoutIndices.put(R.layout.main_immediate_train_guide_view, 30);
        layoutIndices.put(R.layout.main_latest_launch_card_challenge_view, 31);
        layoutIndices.put(R.layout.main_latest_launch_card_view, 32);
        layoutIndices.put(R.layout.main_latest_project_card_view, 33);
        layoutIndices.put(R.layout.main_live_booking_course_view, 34);
        layoutIndices.put(R.layout.main_live_booking_course_view_old, 35);
        layoutIndices.put(R.layout.main_live_card_time_view, 36);
        layoutIndices.put(R.layout.main_live_course_list_item, 37);
        layoutIndices.put(R.layout.main_live_date_item_view, 38);
        layoutIndices.put(R.layout.main_living_card_time_view, 39);
        layoutIndices.put(R.layout.main_rank_course_card_view, 40);
        layoutIndices.put(R.layout.main_rank_course_detail_card_view, 41);
        layoutIndices.put(R.layout.main_recent_hot_course_card_view, 42);
        layoutIndices.put(R.layout.main_recommended_course_card_view, 43);
        layoutIndices.put(R.layout.main_view_dynamic_info, 44);
        layoutIndices.put(R.layout.main_while_playing_course_view, 45);
        layoutIndices.put(R.layout.plan_activity_detail, 46);
        layoutIndices.put(R.layout.plan_activity_high_quality, 47);
        layoutIndices.put(R.layout.plan_activity_mine, 48);
        layoutIndices.put(R.layout.plan_custom_detail_card, 49);
        // The last entry of group 0; bindFirstGroup's final case is index 50.
        layoutIndices.put(R.layout.plan_custom_detail_circle, 50);
        // From here on the indices (51 to 63) belong to group 1 and are built by bindSecondGroup.
        layoutIndices.put(R.layout.plan_custom_detail_day_item, 51);
        layoutIndices.put(R.layout.plan_custom_detail_grid_week, 52);
        layoutIndices.put(R.layout.plan_custom_detail_week_item, 53);
        layoutIndices.put(R.layout.plan_custom_sub_account, 54);
        layoutIndices.put(R.layout.plan_detail_tab_layout, 55);
        layoutIndices.put(R.layout.plan_dialog_adviser, 56);
        layoutIndices.put(R.layout.plan_finish_layout, 57);
        layoutIndices.put(R.layout.plan_finish_share, 58);
        layoutIndices.put(R.layout.plan_high_quality_item_card, 59);
        layoutIndices.put(R.layout.plan_mine_compeleted_divider_item, 60);
        layoutIndices.put(R.layout.plan_mine_item_card, 61);
        layoutIndices.put(R.layout.plan_mine_none_handing_item, 62);
        layoutIndices.put(R.layout.plan_mine_progressing_item, 63);
    }

    /**
     * Builds the binding for a single root view. Returns null when layoutId is not one of this
     * module's 63 layouts, and throws when it is one but the view's tag is missing or differs from
     * the expected string.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id from outside this module is absent from layoutIndices, so get returns 0, the
        // check below fails and the method returns null without ever reading the view's tag.
        int localizedLayoutId = layoutIndices.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known to belong here, so an unrelated view
            // without a tag leads to null rather than an exception.
            final Object tag = view.getTag();
            if(tag == null) {
                // A known layout whose root carries no tag fails here with a RuntimeException,
                // before any group is chosen.
                throw new RuntimeException("view must have a tag");
            }
            // layouts are dispatched in groups of 50
            switch((localizedLayoutId - 1) / 50) {
                // Group 0 covers indices 1 to 50. For example, index 26 gives (26 - 1) / 50 = 0
                // and index 50 gives 49 / 50 = 0.
                case 0: {
                    return bindFirstGroup(component, view, localizedLayoutId, tag);
                }
                // Group 1 covers indices 51 to 63. For example, index 63 gives 62 / 50 = 1. Any
                // other quotient matches no case, and control falls through to the null return.
                case 1: {
                    return bindSecondGroup(component, view, localizedLayoutId, tag);
                }
            }
        }
        // Null here covers both a layout id that layoutIndices does not know and a group number
        // with no case.
        return null;
    }

    /**
     * Builds bindings for indices 1 to 50. Each case accepts only its exact tag string and
     * otherwise throws IllegalArgumentException naming the layout and the tag it received. The
     * trailing null is reached only for an index outside 1 to 50, which getDataBinder's grouping
     * never passes in.
     */
    private final ViewDataBinding bindFirstGroup(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            case  LAYOUT_ACTIVITYMAIN: {
                // Because equals is called on the literal rather than on tag, any tag object,
                // including one that is not a String, is compared without a cast; only the
                // identical string passes.
                if ("layout/activity_main_0".equals(tag)) {
                    return new ActivityMainBinding(component, view);
                }
                // A known layout with an unexpected tag is treated as an error rather than
                // returning null, so a view inflated from some other layout cannot silently get
                // this binding. Every case below follows the same compare-then-throw pattern.
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGUSEFATBODYGUID: {
                if ("layout/dialog_use_fat_body_guid_0".equals(tag)) {
                    return new DialogUseFatBodyGuidBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_use_fat_body_guid is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCOURSE: {
                if ("layout/fragment_course_0".equals(tag)) {
                    return new FragmentCourseBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_course is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTHOME: {
                if ("layout/fragment_home_0".equals(tag)) {
                    return new FragmentHomeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMINE: {
                if ("layout/fragment_mine_0".equals(tag)) {
                    return new FragmentMineBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSCHEDULE: {
                if ("layout/fragment_schedule_0".equals(tag)) {
                    return new FragmentScheduleBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_schedule is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCARDHOTAIM: {
                if ("layout/item_card_hot_aim_0".equals(tag)) {
                    return new ItemCardHotAimBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_card_hot_aim is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMDYNAMICMULTIGRAPH: {
                if ("layout/item_dynamic_multi_graph_0".equals(tag)) {
                    return new ItemDynamicMultiGraphBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_dynamic_multi_graph is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMHOMEBANNERVIEW: {
                if ("layout/item_home_banner_view_0".equals(tag)) {
                    return new ItemHomeBannerViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_home_banner_view is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMHOMEDATEVIEW: {
                if ("layout/item_home_date_view_0".equals(tag)) {
                    return new ItemHomeDateViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_home_date_view is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMHOMEDYNAMICVIEW: {
                if ("layout/item_home_dynamic_view_0".equals(tag)) {
                    return new ItemHomeDynamicViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_home_dynamic_view is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMHOMEGREETINGHEADVIEW: {
                if ("layout/item_home_greeting_head_view_0".equals(tag)) {
                    return new ItemHomeGreetingHeadViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_home_greeting_head_view is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMHOMEHOTAIM: {
                if ("layout/item_home_hot_aim_0".equals(tag)) {
                    return new ItemHomeHotAimBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_home_hot_aim is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMHOMEHOTCOURSEVIEW: {
                if ("layout/item_home_hot_course_view_0".equals(tag)) {
                    return new ItemHomeHotCourseViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_home_hot_course_view is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMHOMEIMMIDIATETRAINVIEW: {
                if ("layout/item_home_immidiate_train_view_0".equals(tag)) {
                    return new ItemHomeImmidiateTrainViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_home_immidiate_train_view is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMHOMELATESTLAUNCHVIEW: {
                if ("layout/item_home_latest_launch_view_0".equals(tag)) {
                    return new ItemHomeLatestLaunchViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_home_latest_launch_view is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMHOMELATESTPROJECTVIEW: {
                if ("layout/item_home_latest_project_view_0".equals(tag)) {
                    return new ItemHomeLatestProjectViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_home_latest_project_view is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMHOMELIVECARDVIEW: {
                if ("layout/item_home_live_card_view_0".equals(tag)) {
                    return new ItemHomeLiveCardViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_home_live_card_view is invalid. Received: " + tag);
            }
            // This case and index 18 are separate layouts with separate tags and binding classes;
            // a view tagged for one fails the other's check.
            case  LAYOUT_ITEMHOMELIVECARDVIEWOLD: {
                if ("layout/item_home_live_card_view_old_0".equals(tag)) {
                    return new ItemHomeLiveCardViewOldBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_home_live_card_view_old is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMHOMERANKCOURSE: {
                if ("layout/item_home_rank_course_0".equals(tag)) {
                    return new ItemHomeRankCourseBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_home_rank_course is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMHOMERECOMMENDVIEW: {
                if ("layout/item_home_recommend_view_0".equals(tag)) {
                    return new ItemHomeRecommendViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_home_recommend_view is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMHOMEWHILEPLAYINGCOURSEVIEW: {
                if ("layout/item_home_while_playing_course_view_0".equals(tag)) {
                    return new ItemHomeWhilePlayingCourseViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_home_while_playing_course_view is invalid. Received: " + tag);
            }
            case  LAYOUT_MAINACTIVITYLIVECOURSE: {
                if ("layout/main_activity_live_course_0".equals(tag)) {
                    return new MainActivityLiveCourseBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for main_activity_live_course is invalid. Received: " + tag);
            }
            case  LAYOUT_MAINACTIVITYRESERVECOURSE: {
                if ("layout/main_activity_reserve_course_0".equals(tag)) {
                    return new MainActivityReserveCourseBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for main_activity_reserve_course is invalid. Received: " + tag);
            }
            case  LAYOUT_MAINFRAGMENTLIVECOURSELIST: {
                if ("layout/main_fragment_live_course_list_0".equals(tag)) {
                    return new MainFragmentLiveCourseListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for main_fragment_live_course_list is invalid. Received: " + tag);
            }
            // Index 26 reaches this case through the single-view path as well as through the array
            // overload.
            case  LAYOUT_MAINHOMECARDTITLEVIEW: {
                if ("layout/main_home_card_title_view_0".equals(tag)) {
                    // This binding's constructor takes a View array, so the single root is wrapped
                    // in a one-element array, the same form the multi-view getDataBinder passes
                    // through unchanged.
                    return new MainHomeCardTitleViewBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for main_home_card_title_view is invalid. Received: " + tag);
            }
            case  LAYOUT_MAINHOMEIMMEDIATESTARTBUTTONVIEW: {
                if ("layout/main_home_immediate_start_button_view_0".equals(tag)) {
                    return new MainHomeImmediateStartButtonViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for main_home_immediate_start_button_view is invalid. Received: " + tag);
            }
            case  LAYOUT_MAINHOMEIMMEDIATETRAINCARDVIEW: {
                if ("layout/main_home_immediate_train_card_view_0".equals(tag)) {
                    return new MainHomeImmediateTrainCardViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for main_home_immediate_train_card_view is invalid. Received: " + tag);
            }
            case  LAYOUT_MAINHOMETITLEVIEW: {
                if ("layout/main_home_title_view_0".equals(tag)) {
                    // Wrapped in a one-element array for the same reason as index 26: this binding
                    // is constructed from View[] only.
                    return new MainHomeTitleViewBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for main_home_title_view is invalid. Received: " + tag);
            }
            case  LAYOUT_MAINIMMEDIATETRAINGUIDEVIEW: {
                if ("layout/main_immediate_train_guide_view_0".equals(tag)) {
                    return new MainImmediateTrainGuideViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for main_immediate_train_guide_view is invalid. Received: " + tag);
            }
            case  LAYOUT_MAINLATESTLAUNCHCARDCHALLENGEVIEW: {
                if ("layout/main_latest_launch_card_challenge_view_0".equals(tag)) {
                    return new MainLatestLaunchCardChallengeViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for main_latest_launch_card_challenge_view is invalid. Received: " + tag);
            }
            case  LAYOUT_MAINLATESTLAUNCHCARDVIEW: {
                if ("layout/main_latest_launch_card_view_0".equals(tag)) {
                    return new MainLatestLaunchCardViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for main_latest_launch_card_view is invalid. Received: " + tag);
            }
            case  LAYOUT_MAINLATESTPROJECTCARDVIEW: {
                if ("layout/main_latest_project_card_view_0".equals(tag)) {
                    return new MainLatestProjectCardViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for main_latest_project_card_view is invalid. Received: " + tag);
            }
            case  LAYOUT_MAINLIVEBOOKINGCOURSEVIEW: {
                if ("layout/main_live_booking_course_view_0".equals(tag)) {
                    return new MainLiveBookingCourseViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for main_live_booking_course_view is invalid. Received: " + tag);
            }
            case  LAYOUT_MAINLIVEBOOKINGCOURSEVIEWOLD: {
                if ("layout/main_live_booking_course_view_old_0".equals(tag)) {
                    return new MainLiveBookingCourseViewOldBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for main_live_booking_course_view_old is invalid. Received: " + tag);
            }
            case  LAYOUT_MAINLIVECARDTIMEVIEW: {
                if ("layout/main_live_card_time_view_0".equals(tag)) {
                    return new MainLiveCardTimeViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for main_live_card_time_view is invalid. Received: " + tag);
            }
            case  LAYOUT_MAINLIVECOURSELISTITEM: {
                if ("layout/main_live_course_list_item_0".equals(tag)) {
                    return new MainLiveCourseListItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for main_live_course_list_item is invalid. Received: " + tag);
            }
            case  LAYOUT_MAINLIVEDATEITEMVIEW: {
                if ("layout/main_live_date_item_view_0".equals(tag)) {
                    return new MainLiveDateItemViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for main_live_date_item_view is invalid. Received: " + tag);
            }
            case  LAYOUT_MAINLIVINGCARDTIMEVIEW: {
                if ("layout/main_living_card_time_view_0".equals(tag)) {
                    return new MainLivingCardTimeViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for main_living_card_time_view is invalid. Received: " + tag);
            }
            case  LAYOUT_MAINRANKCOURSECARDVIEW: {
                if ("layout/main_rank_course_card_view_0".equals(tag)) {
                    return new MainRankCourseCardViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for main_rank_course_card_view is invalid. Received: " + tag);
            }
            case  LAYOUT_MAINRANKCOURSEDETAILCARDVIEW: {
                if ("layout/main_rank_course_detail_card_view_0".equals(tag)) {
                    return new MainRankCourseDetailCardViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for main_rank_course_detail_card_view is invalid. Received: " + tag);
            }
            case  LAYOUT_MAINRECENTHOTCOURSECARDVIEW: {
                if ("layout/main_recent_hot_course_card_view_0".equals(tag)) {
                    return new MainRecentHotCourseCardViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for main_recent_hot_course_card_view is invalid. Received: " + tag);
            }
            case  LAYOUT_MAINRECOMMENDEDCOURSECARDVIEW: {
                if ("layout/main_recommended_course_card_view_0".equals(tag)) {
                    return new MainRecommendedCourseCardViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for main_recommended_course_card_view is invalid. Received: " + tag);
            }
            case  LAYOUT_MAINVIEWDYNAMICINFO: {
                if ("layout/main_view_dynamic_info_0".equals(tag)) {
                    // The third array-form binding, built here from the single root wrapped in a
                    // one-element array.
                    return new MainViewDynamicInfoBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for main_view_dynamic_info is invalid. Received: " + tag);
            }
            case  LAYOUT_MAINWHILEPLAYINGCOURSEVIEW: {
                if ("layout/main_while_playing_course_view_0".equals(tag)) {
                    return new MainWhilePlayingCourseViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for main_while_playing_course_view is invalid. Received: " + tag);
            }
            case  LAYOUT_PLANACTIVITYDETAIL: {
                if ("layout/plan_activity_detail_0".equals(tag)) {
                    return new PlanActivityDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for plan_activity_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_PLANACTIVITYHIGHQUALITY: {
                if ("layout/plan_activity_high_quality_0".equals(tag)) {
                    return new PlanActivityHighQualityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for plan_activity_high_quality is invalid. Received: " + tag);
            }
            case  LAYOUT_PLANACTIVITYMINE: {
                if ("layout/plan_activity_mine_0".equals(tag)) {
                    return new PlanActivityMineBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for plan_activity_mine is invalid. Received: " + tag);
            }
            case  LAYOUT_PLANCUSTOMDETAILCARD: {
                if ("layout/plan_custom_detail_card_0".equals(tag)) {
                    return new PlanCustomDetailCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for plan_custom_detail_card is invalid. Received: " + tag);
            }
            case  LAYOUT_PLANCUSTOMDETAILCIRCLE: {
                if ("layout/plan_custom_detail_circle_0".equals(tag)) {
                    return new PlanCustomDetailCircleBinding(component, view);
                }
                // Index 50 is the last case of group 0; index 51 is handled by bindSecondGroup.
                throw new IllegalArgumentException("The tag for plan_custom_detail_circle is invalid. Received: " + tag);
            }
        }
        // Reached only when localizedLayoutId is outside 1 to 50, in which case the single-view
        // getDataBinder returns this null to its caller.
        return null;
    }

    /**
     * Builds bindings for indices 51 to 63, the 13 layouts that getDataBinder routes here because
     * (index - 1) / 50 = 1. It uses the same tag test and IllegalArgumentException as
     * bindFirstGroup.
     */
    private final ViewDataBinding bindSecondGroup(DataBindingComponent component, View view, int localizedLayoutId,
            Object tag) {
        // Each case label here must be a constant from 51 upward; a constant below 51 placed here
        // would never be reached, because getDataBinder sends those indices to bindFirstGroup.
        switch(localizedLayoutId) {
            // Index 51, the first layout of group 1.
            case  LAYOUT_PLANCUSTOMDETAILDAYITEM: {
                if ("layout/plan_custom_detail_day_item_0".equals(tag)) {
                    return new PlanCustomDetailDayItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for plan_custom_detail_day_item is invalid. Received: " + tag);
            }
            case  LAYOUT_PLANCUSTOMDETAILGRIDWEEK: {
                if ("layout/plan_custom_detail_grid_week_0".equals(tag)) {
                    return new PlanCustomDetailGridWeekBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for plan_custom_detail_grid_week is invalid. Received: " + tag);
            }
            case  LAYOUT_PLANCUSTOMDETAILWEEKITEM: {
                if ("layout/plan_custom_detail_week_item_0".equals(tag)) {
                    return new PlanCustomDetailWeekItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for plan_custom_detail_week_item is invalid. Received: " + tag);
            }
            case  LAYOUT_PLANCUSTOMSUBACCOUNT: {
                if ("layout/plan_custom_sub_account_0".equals(tag)) {
                    return new PlanCustomSubAccountBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for plan_custom_sub_account is invalid. Received: " + tag);
            }
            case  LAYOUT_PLANDETAILTABLAYOUT: {
                if ("layout/plan_detail_tab_layout_0".equals(tag)) {
                    // Index 55 is built from a one-element array, matching the View[] constructor
                    // that the multi-view getDataBinder also calls.
                    return new PlanDetailTabLayoutBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for plan_detail_tab_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_PLANDIALOGADVISER: {
                if ("layout/plan_dialog_adviser_0".equals(tag)) {
                    return new PlanDialogAdviserBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for plan_dialog_adviser is invalid. Received: " + tag);
            }
            case  LAYOUT_PLANFINISHLAYOUT: {
                if ("layout/plan_finish_layout_0".equals(tag)) {
                    return new PlanFinishLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for plan_finish_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_PLANFINISHSHARE: {
                if ("layout/plan_finish_share_0".equals(tag)) {
                    return new PlanFinishShareBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for plan_finish_share is invalid. Received: " + tag);
            }
            case  LAYOUT_PLANHIGHQUALITYITEMCARD: {
                if ("layout/plan_high_quality_item_card_0".equals(tag)) {
                    return new PlanHighQualityItemCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for plan_high_quality_item_card is invalid. Received: " + tag);
            }
            case  LAYOUT_PLANMINECOMPELETEDDIVIDERITEM: {
                if ("layout/plan_mine_compeleted_divider_item_0".equals(tag)) {
                    return new PlanMineCompeletedDividerItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for plan_mine_compeleted_divider_item is invalid. Received: " + tag);
            }
            case  LAYOUT_PLANMINEITEMCARD: {
                if ("layout/plan_mine_item_card_0".equals(tag)) {
                    return new PlanMineItemCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for plan_mine_item_card is invalid. Received: " + tag);
            }
            case  LAYOUT_PLANMINENONEHANDINGITEM: {
                if ("layout/plan_mine_none_handing_item_0".equals(tag)) {
                    return new PlanMineNoneHandingItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for plan_mine_none_handing_item is invalid. Received: " + tag);
            }
            // Index 63, the last layout in both layoutIndices and InnerLayoutIdLookup.
            case  LAYOUT_PLANMINEPROGRESSINGITEM: {
                if ("layout/plan_mine_progressing_item_0".equals(tag)) {
                    return new PlanMineProgressingItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for plan_mine_progressing_item is invalid. Received: " + tag);
            }
        }
        // Reached only for an index outside 51 to 63, which getDataBinder does not pass in.
        return null;
    }

    /**
     * Builds a binding from several root views. Only the four array-form layouts (indices 26, 29,
     * 44 and 55) have cases here; any other layout, known or not, returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, which also keeps views[0] below
        // from failing with an index or null-pointer error.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same translation as the single-view overload: a layout id unknown to layoutIndices gives
        // 0 and leads straight to the null return.
        int localizedLayoutId = layoutIndices.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read and checked; the remaining elements are passed to
            // the binding constructor without being examined.
            final Object tag = views[0].getTag();
            if(tag == null) {
                // A null tag on the first view throws here for any known layout, even one with no
                // case below that would otherwise have returned null.
                throw new RuntimeException("view must have a tag");
            }
            // No grouping step is used because only four indices are handled. For example,
            // activity_main maps to index 1, matches no case and returns null, as do the other 58
            // known layouts outside the four.
            switch(localizedLayoutId) {
                case  LAYOUT_MAINHOMECARDTITLEVIEW: {
                    if ("layout/main_home_card_title_view_0".equals(tag)) {
                        // The caller's array is passed as is, rather than being wrapped as in
                        // bindFirstGroup.
                        return new MainHomeCardTitleViewBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for main_home_card_title_view is invalid. Received: " + tag);
                }
                case  LAYOUT_MAINHOMETITLEVIEW: {
                    if ("layout/main_home_title_view_0".equals(tag)) {
                        return new MainHomeTitleViewBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for main_home_title_view is invalid. Received: " + tag);
                }
                case  LAYOUT_MAINVIEWDYNAMICINFO: {
                    if ("layout/main_view_dynamic_info_0".equals(tag)) {
                        return new MainViewDynamicInfoBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for main_view_dynamic_info is invalid. Received: " + tag);
                }
                case  LAYOUT_PLANDETAILTABLAYOUT: {
                    if ("layout/plan_detail_tab_layout_0".equals(tag)) {
                        return new PlanDetailTabLayoutBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for plan_detail_tab_layout is invalid. Received: " + tag);
                }
            }
        }
        // Null covers an unknown layout id as well as a known layout with no array-form case.
        return null;
    }

    /**
     * Works in the reverse direction from getDataBinder: it takes a tag string and returns the
     * R.layout id registered for it in InnerLayoutIdLookup, or 0 when there is none.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag yields 0 without touching the map, the same answer as an unregistered tag.
        if(tag == null) {
            return 0;
        }
        // For example, "layout/fragment_home_0" gives R.layout.fragment_home, while
        // "layout/fragment_home" without the suffix is not a key and gives null here.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The ternary unboxes only a non-null Integer; unboxing the null from a missed lookup
        // would throw a NullPointerException, so a miss becomes 0 instead.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the variable name for a binding id from InnerBrLookup. For example, 41 gives
     * "viewModel" and 0 gives "_all"; any id outside 0 to 41 gives null, because SparseArray.get
     * returns null for a missing key, and that null passes straight to the caller.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Builds a new list on every call, holding one new mapper instance for each of six other
     * modules, in the order they are added. The initial capacity of 6 matches that count, so
     * adding a seventh would only grow the list, not break it.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        // The first entry is the data binding library's own base-adapters mapper; the other five
        // come from modules this one depends on.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.sysato.jankstate.DataBinderMapperImpl());
        result.add(new com.sysato.taurus_base.DataBinderMapperImpl());
        result.add(new com.sysato.taurus_common.DataBinderMapperImpl());
        result.add(new com.jalderen.taurus_share.DataBinderMapperImpl());
        return result;
    }

    /**
     * Table of binding variable names keyed by id. It has 42 entries with contiguous ids 0 to 41,
     * and after "_all" the names appear in sorted order. It is read only by convertBrIdToString.
     */
    public static class InnerBrLookup {
        /**
         * The capacity of 42 equals the number of puts below.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(42);

        static {
            // Id 0 is paired with "_all", the only name here that starts with an underscore; every
            // other name begins with a lowercase letter.
            sKeys.put(0, "_all");
            sKeys.put(1, "bottomItemModel");
            sKeys.put(2, "commonBottomItem");
            sKeys.put(3, "container");
            sKeys.put(4, "date");
            sKeys.put(5, "dialog");
            sKeys.put(6, "endDTOs");
            sKeys.put(7, "homeBannerItem");
            sKeys.put(8, "homeContent");
            sKeys.put(9, "homeDateItem");
            sKeys.put(10, "homeDynamicItem");
            sKeys.put(11, "homeGreetingHeaderItem");
            sKeys.put(12, "homeHotCourseItem");
            sKeys.put(13, "homeImmediateTrainItem");
            sKeys.put(14, "homeLatestLaunchItem");
            sKeys.put(15, "homeLatestProjectItem");
            sKeys.put(16, "homeLiveItem");
            sKeys.put(17, "homeLiveItemOld");
            sKeys.put(18, "homePlaying");
            sKeys.put(19, "homeRankCourseInfo");
            sKeys.put(20, "homeRankCourseItem");
            sKeys.put(21, "homeRecommendItem");
            sKeys.put(22, "homeWhilePlayingItem");
            sKeys.put(23, "hotAimEntity");
            sKeys.put(24, "hotAimItem");
            sKeys.put(25, "item");
            sKeys.put(26, "listener");
            sKeys.put(27, "noneHanding");
            sKeys.put(28, "personalDataManager");
            sKeys.put(29, "planAdviserEntity");
            sKeys.put(30, "planCourseDTOS");
            sKeys.put(31, "planDetailEntity");
            sKeys.put(32, "planMineCompletedDivider");
            sKeys.put(33, "planMineEntity");
            sKeys.put(34, "planProgressEntity");
            sKeys.put(35, "progressingPlan");
            sKeys.put(36, "record");
            sKeys.put(37, "startButton");
            sKeys.put(38, "stickyFooter");
            sKeys.put(39, "unFreezeHelper");
            sKeys.put(40, "userInfo");
            sKeys.put(41, "viewModel");
        }

        /**
         * The private constructor means the class cannot be instantiated; it exists only to hold
         * the static table.
         */
        private InnerBrLookup() {}
    }

    /**
     * Maps each tag string to its R.layout id. It has 63 keys, one per layoutIndices entry, and
     * the keys are the same strings that bindFirstGroup and bindSecondGroup compare tags against.
     * A layout added to only one of these tables would make getLayoutId and getDataBinder disagree
     * about it.
     */
    public static class InnerLayoutIdLookup {
        /**
         * The capacity of 63 is passed in; the map holds exactly 63 entries once the static block
         * has run.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(63);

        static {
            // Each key is "layout/" plus the resource name plus "_0" and maps to the same resource
            // id that layoutIndices uses as its key, so getLayoutId's result can be fed straight
            // back into getDataBinder.
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/dialog_use_fat_body_guid_0", R.layout.dialog_use_fat_body_guid);
            sKeys.put("layout/fragment_course_0", R.layout.fragment_course);
            sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
            sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
            sKeys.put("layout/fragment_schedule_0", R.layout.fragment_schedule);
            sKeys.put("layout/item_card_hot_aim_0", R.layout.item_card_hot_aim);
            sKeys.put("layout/item_dynamic_multi_graph_0", R.layout.item_dynamic_multi_graph);
            sKeys.put("layout/item_home_banner_view_0", R.layout.item_home_banner_view);
            sKeys.put("layout/item_home_date_view_0", R.layout.item_home_date_view);
            sKeys.put("layout/item_home_dynamic_view_0", R.layout.item_home_dynamic_view);
            sKeys.put("layout/item_home_greeting_head_view_0", R.layout.item_home_greeting_head_view);
            sKeys.put("layout/item_home_hot_aim_0", R.layout.item_home_hot_aim);
            sKeys.put("layout/item_home_hot_course_view_0", R.layout.item_home_hot_course_view);
            sKeys.put("layout/item_home_immidiate_train_view_0", R.layout.item_home_immidiate_train_view);
            sKeys.put("layout/item_home_latest_launch_view_0", R.layout.item_home_latest_launch_view);
            sKeys.put("layout/item_home_latest_project_view_0", R.layout.item_home_latest_project_view);
            sKeys.put("layout/item_home_live_card_view_0", R.layout.item_home_live_card_view);
            sKeys.put("layout/item_home_live_card_view_old_0", R.layout.item_home_live_card_view_old);
            sKeys.put("layout/item_home_rank_course_0", R.layout.item_home_rank_course);
            sKeys.put("layout/item_home_recommend_view_0", R.layout.item_home_recommend_view);
            sKeys.put("layout/item_home_while_playing_course_view_0", R.layout.item_home_while_playing_course_view);
            sKeys.put("layout/main_activity_live_course_0", R.layout.main_activity_live_course);
            sKeys.put("layout/main_activity_reserve_course_0", R.layout.main_activity_reserve_course);
            sKeys.put("layout/main_fragment_live_course_list_0", R.layout.main_fragment_live_course_list);
            sKeys.put("layout/main_home_card_title_view_0", R.layout.main_home_card_title_view);
            sKeys.put("layout/main_home_immediate_start_button_view_0", R.layout.main_home_immediate_start_button_view);
            sKeys.put("layout/main_home_immediate_train_card_view_0", R.layout.main_home_immediate_train_card_view);
            sKeys.put("layout/main_home_title_view_0", R.layout.main_home_title_view);
            sKeys.put("layout/main_immediate_train_guide_view_0", R.layout.main_immediate_train_guide_view);
            sKeys.put("layout/main_latest_launch_card_challenge_view_0", R.layout.main_latest_launch_card_challenge_view);
            sKeys.put("layout/main_latest_launch_card_view_0", R.layout.main_latest_launch_card_view);
            sKeys.put("layout/main_latest_project_card_view_0", R.layout.main_latest_project_card_view);
            sKeys.put("layout/main_live_booking_course_view_0", R.layout.main_live_booking_course_view);
            sKeys.put("layout/main_live_booking_course_view_old_0", R.layout.main_live_booking_course_view_old);
            sKeys.put("layout/main_live_card_time_view_0", R.layout.main_live_card_time_view);
            sKeys.put("layout/main_live_course_list_item_0", R.layout.main_live_course_list_item);
            sKeys.put("layout/main_live_date_item_view_0", R.layout.main_live_date_item_view);
            sKeys.put("layout/main_living_card_time_view_0", R.layout.main_living_card_time_view);
            sKeys.put("layout/main_rank_course_card_view_0", R.layout.main_rank_course_card_view);
            sKeys.put("layout/main_rank_course_detail_card_view_0", R.layout.main_rank_course_detail_card_view);
            sKeys.put("layout/main_recent_hot_course_card_view_0", R.layout.main_recent_hot_course_card_view);
            sKeys.put("layout/main_recommended_course_card_view_0", R.layout.main_recommended_course_card_view);
            sKeys.put("layout/main_view_dynamic_info_0", R.layout.main_view_dynamic_info);
            sKeys.put("layout/main_while_playing_course_view_0", R.layout.main_while_playing_course_view);
            sKeys.put("layout/plan_activity_detail_0", R.layout.plan_activity_detail);
            sKeys.put("layout/plan_activity_high_quality_0", R.layout.plan_activity_high_quality);
            sKeys.put("layout/plan_activity_mine_0", R.layout.plan_activity_mine);
            sKeys.put("layout/plan_custom_detail_card_0", R.layout.plan_custom_detail_card);
            sKeys.put("layout/plan_custom_detail_circle_0", R.layout.plan_custom_detail_circle);
            sKeys.put("layout/plan_custom_detail_day_item_0", R.layout.plan_custom_detail_day_item);
            sKeys.put("layout/plan_custom_detail_grid_week_0", R.layout.plan_custom_detail_grid_week);
            sKeys.put("layout/plan_custom_detail_week_item_0", R.layout.plan_custom_detail_week_item);
            sKeys.put("layout/plan_custom_sub_account_0", R.layout.plan_custom_sub_account);
            sKeys.put("layout/plan_detail_tab_layout_0", R.layout.plan_detail_tab_layout);
            sKeys.put("layout/plan_dialog_adviser_0", R.layout.plan_dialog_adviser);
            sKeys.put("layout/plan_finish_layout_0", R.layout.plan_finish_layout);
            sKeys.put("layout/plan_finish_share_0", R.layout.plan_finish_share);
            sKeys.put("layout/plan_high_quality_item_card_0", R.layout.plan_high_quality_item_card);
            sKeys.put("layout/plan_mine_compeleted_divider_item_0", R.layout.plan_mine_compeleted_divider_item);
            sKeys.put("layout/plan_mine_item_card_0", R.layout.plan_mine_item_card);
            sKeys.put("layout/plan_mine_none_handing_item_0", R.layout.plan_mine_none_handing_item);
            sKeys.put("layout/plan_mine_progressing_item_0", R.layout.plan_mine_progressing_item);
        }

        /**
         * Private so the class is never instantiated; only its static map is used.
         */
        private InnerLayoutIdLookup() {}
    }
}
