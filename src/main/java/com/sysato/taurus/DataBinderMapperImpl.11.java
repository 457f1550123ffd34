package com.sysato.taurus;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.DataBinderMapper;
import unnamed.DataBindingComponent;
import unnamed.DynamicPubInfoBinding;
import unnamed.EndPlanBindingImpl;
import unnamed.EquipLayoutBinding;
import unnamed.EvaluationFeedbackBinding;
import unnamed.HeartRateChartViewBinding;
import unnamed.ItemBinding;
import unnamed.ItemViewSwitchBinding;
import unnamed.LayoutAppraiseCoachBinding;
import unnamed.LayoutCommentViewBinding;
import unnamed.LayoutCourseDownloadBinding;
import unnamed.LayoutCourseNotLikeBinding;
import unnamed.LayoutLottieIntensityViewBinding;
import unnamed.LottieBindingImpl;
import unnamed.LinearTextBinding;
import unnamed.MainHomeCardTitleViewBinding;
import unnamed.MainHomeTitleViewBinding;
import unnamed.MainViewDynamicInfoBinding;
import unnamed.PlanCustomDetailCircleBinding;
import unnamed.PlanCustomDetailDayItemBinding;
import unnamed.PlanCustomDetailGridWeekBinding;
import unnamed.PlanCustomDetailWeekItemBinding;
import unnamed.PlanDetailCompletedCardBinding;
import unnamed.PlanDetailCourseItemBinding;
import unnamed.PlanDetailTabLayoutBinding;
import unnamed.PlanHighQualityItemCardBinding;
import unnamed.PlanMineCompeletedDividerItemBinding;
import unnamed.PlanMineNoneHandingBinding;
import unnamed.PlanSelfBuildItemBinding;
import unnamed.ProgressingPlanItemBinding;
import unnamed.SeriesCommentBinding;
import unnamed.SingleTextBinding;
import unnamed.CourseSummaryGeneralBinding;
import unnamed.CourseStatusBindingImpl;
import unnamed.SummaryTextBinding;
import unnamed.TrainingItemBinding;
import unnamed.ConstraintFrameBinding;
import unnamed.ViewBarrageItemMedalBinding;
import unnamed.ViewBarrageItemOldFriendBinding;
import unnamed.ViewBarrageItemTiShiBinding;
import unnamed.ViewBarrageItemUpvoteBinding;

/**
 * Maps layout ids of this module to their generated binding classes. It also lists the mappers of
 * the modules this one depends on, so lookups can reach their layouts too.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Internal ids are the values stored in INTERNAL_LAYOUT_ID_LOOKUP, not resource ids.
     * getDataBinder switches on them and groups them by 50. Renumbering one moves it to another
     * helper block.
     */
    private static final int LAYOUT_ITEMVIEWSWITCH = 335;

    private static final int LAYOUT_LAYOUTAIACTIONVIEW = 336;

    private static final int LAYOUT_LAYOUTAPPRAISECOACH = 337;

    private static final int LAYOUT_LAYOUTCOMMENTVIEW = 342;

    private static final int LAYOUT_LAYOUTCOURSECOMMENT = 345;

    private static final int LAYOUT_LAYOUTCOURSEDOWNLOAD = 348;

    private static final int LAYOUT_LAYOUTCOURSENOTLIKE = 350;

    private static final int LAYOUT_LAYOUTCOURSENOTSUITABLE = 351;

    private static final int LAYOUT_LAYOUTCOURSESUMMARYGENERAL = 364;

    private static final int LAYOUT_LAYOUTEVALUATIONFEEDBACK = 394;

    private static final int LAYOUT_LAYOUTLOTTIEINTENSITYVIEW = 397;

    private static final int LAYOUT_LAYOUTPUSHCLASSVIEW = 407;

    private static final int LAYOUT_LAYOUTSECTIONGROUPVIEW = 417;

    private static final int LAYOUT_MAINHOMECARDTITLEVIEW = 428;

    private static final int LAYOUT_MAINHOMETITLEVIEW = 431;

    private static final int LAYOUT_MAINVIEWDYNAMICINFO = 446;

    private static final int LAYOUT_PLANCUSTOMDETAILCIRCLE = 451;

    private static final int LAYOUT_PLANCUSTOMDETAILDAYITEM = 452;

    private static final int LAYOUT_PLANCUSTOMDETAILGRIDWEEK = 453;

    private static final int LAYOUT_PLANCUSTOMDETAILWEEKITEM = 454;

    private static final int LAYOUT_PLANDETAILCOMPLETEDCARD = 455;

    private static final int LAYOUT_PLANDETAILCOURSEITEM = 456;

    private static final int LAYOUT_PLANDETAILDAYITEM = 457;

    private static final int LAYOUT_PLANDETAILTABLAYOUT = 458;

    private static final int LAYOUT_PLANHIGHQUALITYITEMCARD = 459;

    private static final int LAYOUT_PLANMINECOMPELETEDDIVIDERITEM = 460;

    private static final int LAYOUT_PLANMINEITEMCARD = 461;

    private static final int LAYOUT_PLANMINENONEHANDINGITEM = 462;

    private static final int LAYOUT_PLANMINEPROGRESSINGITEM = 463;

    private static final int LAYOUT_PLANSELFBUILDITEM = 464;

    private static final int LAYOUT_TESTSUSPENSIONCONTAINER = 465;

    private static final int LAYOUT_VIEWBARRAGEITEMHEART = 466;

    private static final int LAYOUT_VIEWBARRAGEITEMMEDAL = 467;

    private static final int LAYOUT_VIEWBARRAGEITEMNEWGUY = 468;

    private static final int LAYOUT_VIEWBARRAGEITEMOLDFRIEND = 469;

    private static final int LAYOUT_VIEWBARRAGEITEMSYSTEMACTIVITY = 470;

    private static final int LAYOUT_VIEWBARRAGEITEMSYSTEMCOMMON = 471;

    private static final int LAYOUT_VIEWBARRAGEITEMTISHI = 472;

    private static final int LAYOUT_VIEWBARRAGEITEMUPVOTE = 473;

    private static final int LAYOUT_VIEWHEARTRATECHART = 474;

    /**
     * Keyed by layout resource id, valued by internal id. The initial capacity of 474 matches the
     * highest internal id, LAYOUT_VIEWHEARTRATECHART.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(474);

    /**
     * Handles the internal ids in block 9 (451 to 500), so only cases from
     * LAYOUT_PLANCUSTOMDETAILCIRCLE to LAYOUT_VIEWHEARTRATECHART appear. An id in that block with
     * no case falls through to null.
     */
    private final ViewDataBinding internalGetViewDataBinding9(DataBindingComponent component,
            View view, int internalId, Object tag) {
        switch(internalId) {
            case  LAYOUT_PLANCUSTOMDETAILCIRCLE: {
                // The tag must name the same layout with the "_0" suffix. A view from a different
                // layout, or a tag of another type, fails equals and throws below rather than
                // building a binding on views that do not match it.
                if ("layout/plan_custom_detail_circle_0".equals(tag)) {
                    return new PlanCustomDetailCircleBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for plan_custom_detail_circle is invalid. Received: " + tag);
            }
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
            case  LAYOUT_PLANDETAILCOMPLETEDCARD: {
                if ("layout/plan_detail_completed_card_0".equals(tag)) {
                    return new PlanDetailCompletedCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for plan_detail_completed_card is invalid. Received: " + tag);
            }
            case  LAYOUT_PLANDETAILCOURSEITEM: {
                if ("layout/plan_detail_course_item_0".equals(tag)) {
                    return new PlanDetailCourseItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for plan_detail_course_item is invalid. Received: " + tag);
            }
            case  LAYOUT_PLANDETAILDAYITEM: {
                if ("layout/plan_detail_day_item_0".equals(tag)) {
                    // Several cases build a binding class whose name differs from the layout name.
                    // The tag check, not the class name, decides which layout is accepted.
                    return new ItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for plan_detail_day_item is invalid. Received: " + tag);
            }
            case  LAYOUT_PLANDETAILTABLAYOUT: {
                if ("layout/plan_detail_tab_layout_0".equals(tag)) {
                    // This layout is also handled by the multi-view getDataBinder. Here the single
                    // root is wrapped in a one-element array to reach the constructor that takes a
                    // View array.
                    return new PlanDetailTabLayoutBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for plan_detail_tab_layout is invalid. Received: " + tag);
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
                    return new EndPlanBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for plan_mine_item_card is invalid. Received: " + tag);
            }
            case  LAYOUT_PLANMINENONEHANDINGITEM: {
                if ("layout/plan_mine_none_handing_item_0".equals(tag)) {
                    return new PlanMineNoneHandingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for plan_mine_none_handing_item is invalid. Received: " + tag);
            }
            case  LAYOUT_PLANMINEPROGRESSINGITEM: {
                if ("layout/plan_mine_progressing_item_0".equals(tag)) {
                    return new ProgressingPlanItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for plan_mine_progressing_item is invalid. Received: " + tag);
            }
            case  LAYOUT_PLANSELFBUILDITEM: {
                if ("layout/plan_self_build_item_0".equals(tag)) {
                    return new PlanSelfBuildItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for plan_self_build_item is invalid. Received: " + tag);
            }
            case  LAYOUT_TESTSUSPENSIONCONTAINER: {
                if ("layout/test_suspension_container_0".equals(tag)) {
                    return new ConstraintFrameBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for test_suspension_container is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWBARRAGEITEMHEART: {
                if ("layout/view_barrage_item_heart_0".equals(tag)) {
                    return new LinearTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_barrage_item_heart is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWBARRAGEITEMMEDAL: {
                if ("layout/view_barrage_item_medal_0".equals(tag)) {
                    return new ViewBarrageItemMedalBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_barrage_item_medal is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWBARRAGEITEMNEWGUY: {
                if ("layout/view_barrage_item_new_guy_0".equals(tag)) {
                    return new SingleTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_barrage_item_new_guy is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWBARRAGEITEMOLDFRIEND: {
                if ("layout/view_barrage_item_old_friend_0".equals(tag)) {
                    return new ViewBarrageItemOldFriendBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_barrage_item_old_friend is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWBARRAGEITEMSYSTEMACTIVITY: {
                if ("layout/view_barrage_item_system_activity_0".equals(tag)) {
                    return new TrainingItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_barrage_item_system_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWBARRAGEITEMSYSTEMCOMMON: {
                if ("layout/view_barrage_item_system_common_0".equals(tag)) {
                    return new CourseStatusBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_barrage_item_system_common is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWBARRAGEITEMTISHI: {
                if ("layout/view_barrage_item_ti_shi_0".equals(tag)) {
                    return new ViewBarrageItemTiShiBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_barrage_item_ti_shi is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWBARRAGEITEMUPVOTE: {
                if ("layout/view_barrage_item_upvote_0".equals(tag)) {
                    return new ViewBarrageItemUpvoteBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_barrage_item_upvote is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWHEARTRATECHART: {
                if ("layout/view_heart_rate_chart_0".equals(tag)) {
                    return new HeartRateChartViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_heart_rate_chart is invalid. Received: " + tag);
            }
        }
        // Reached only when the id is in block 9 but has no case here.
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.sysato.jankstate.DataBinderMapperImpl());
        result.add(new com.sysato.taurus_base.DataBinderMapperImpl());
        result.add(new com.sysato.taurus_common.DataBinderMapperImpl());
        result.add(new com.sysato.virgo.DataBinderMapperImpl());
        result.add(new com.dortenia.gpadc.ssddemo.hehe.DataBinderMapperImpl());
        result.add(new com.jalderen.taurus_share.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Turns a local binding property id back into its name through PropertyNames.names. The
        // result for an id that is not listed depends on that collection's get.
        return PropertyNames.names.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        // SparseIntArray.get returns 0 for a key it does not hold. A layout this module does not
        // own therefore gets 0, fails the check below and yields null instead of an exception.
        int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only positive internal ids are handled here. Zero means "not in this module", which lets
        // a caller try the other mappers.
        if (internalId > 0) {
            Object tag = view.getTag();
            // A view inflated for a binding carries its layout tag. A missing tag means the view
            // did not come from a binding layout, and this throws instead of returning null,
            // unlike an unknown layout id.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each helper method handles a block of 50 internal layout ids.
            switch ((internalId - 1) / 50) {
                case 0: {
                    return internalGetViewDataBinding0(bindingComponent, view, internalId, tag);
                }
                case 1: {
                    return internalGetViewDataBinding1(bindingComponent, view, internalId, tag);
                }
                case 2: {
                    return internalGetViewDataBinding2(bindingComponent, view, internalId, tag);
                }
                case 3: {
                    return internalGetViewDataBinding3(bindingComponent, view, internalId, tag);
                }
                case 4: {
                    return internalGetViewDataBinding4(bindingComponent, view, internalId, tag);
                }
                case 5: {
                    return internalGetViewDataBinding5(bindingComponent, view, internalId, tag);
                }
                case 6: {
                    return internalGetViewDataBinding6(bindingComponent, view, internalId, tag);
                }
                case 7: {
                    return internalGetViewDataBinding7(bindingComponent, view, internalId, tag);
                }
                case 8: {
                    return internalGetViewDataBinding8(bindingComponent, view, internalId, tag);
                }
                case 9: {
                    return internalGetViewDataBinding9(bindingComponent, view, internalId, tag);
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null check avoids unboxing a missing entry, which would throw NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is always
        // present.
        if(views == null || views.length == 0) {
            return null;
        }
        int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (internalId > 0) {
            // Only the first root's tag is checked. The other views in the array are passed on
            // without looking at their tags.
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Unlike the single-view method, this switch covers every layout that takes several
            // root views, in all blocks, so it needs no helper split.
            switch(internalId) {
                case  LAYOUT_ITEMVIEWSWITCH: {
                    if ("layout/item_view_switch_0".equals(tag)) {
                        return new ItemViewSwitchBinding(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for item_view_switch is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTAIACTIONVIEW: {
                    if ("layout/layout_ai_action_view_0".equals(tag)) {
                        return new EquipLayoutBinding(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for layout_ai_action_view is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTAPPRAISECOACH: {
                    if ("layout/layout_appraise_coach_0".equals(tag)) {
                        return new LayoutAppraiseCoachBinding(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for layout_appraise_coach is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTCOMMENTVIEW: {
                    if ("layout/layout_comment_view_0".equals(tag)) {
                        return new LayoutCommentViewBinding(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for layout_comment_view is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTCOURSECOMMENT: {
                    if ("layout/layout_course_comment_0".equals(tag)) {
                        return new SeriesCommentBinding(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for layout_course_comment is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTCOURSEDOWNLOAD: {
                    if ("layout/layout_course_download_0".equals(tag)) {
                        return new LayoutCourseDownloadBinding(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for layout_course_download is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTCOURSENOTLIKE: {
                    if ("layout/layout_course_not_like_0".equals(tag)) {
                        return new LayoutCourseNotLikeBinding(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for layout_course_not_like is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTCOURSENOTSUITABLE: {
                    if ("layout/layout_course_not_suitable_0".equals(tag)) {
                        return new LottieBindingImpl(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for layout_course_not_suitable is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTCOURSESUMMARYGENERAL: {
                    if ("layout/layout_course_summary_general_0".equals(tag)) {
                        return new CourseSummaryGeneralBinding(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for layout_course_summary_general is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTEVALUATIONFEEDBACK: {
                    if ("layout/layout_evaluation_feedback_0".equals(tag)) {
                        return new EvaluationFeedbackBinding(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for layout_evaluation_feedback is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTLOTTIEINTENSITYVIEW: {
                    if ("layout/layout_lottie_intensity_view_0".equals(tag)) {
                        return new LayoutLottieIntensityViewBinding(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for layout_lottie_intensity_view is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTPUSHCLASSVIEW: {
                    if ("layout/layout_push_class_view_0".equals(tag)) {
                        return new DynamicPubInfoBinding(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for layout_push_class_view is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTSECTIONGROUPVIEW: {
                    if ("layout/layout_section_group_view_0".equals(tag)) {
                        return new SummaryTextBinding(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for layout_section_group_view is invalid. Received: " + tag);
                }
                case  LAYOUT_MAINHOMECARDTITLEVIEW: {
                    if ("layout/main_home_card_title_view_0".equals(tag)) {
                        return new MainHomeCardTitleViewBinding(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for main_home_card_title_view is invalid. Received: " + tag);
                }
                case  LAYOUT_MAINHOMETITLEVIEW: {
                    if ("layout/main_home_title_view_0".equals(tag)) {
                        return new MainHomeTitleViewBinding(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for main_home_title_view is invalid. Received: " + tag);
                }
                case  LAYOUT_MAINVIEWDYNAMICINFO: {
                    if ("layout/main_view_dynamic_info_0".equals(tag)) {
                        return new MainViewDynamicInfoBinding(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for main_view_dynamic_info is invalid. Received: " + tag);
                }
                // The same layout is accepted here with its own array of views. The single-view
                // path builds a one-element array for it instead.
                case  LAYOUT_PLANDETAILTABLAYOUT: {
                    if ("layout/plan_detail_tab_layout_0".equals(tag)) {
                        return new PlanDetailTabLayoutBinding(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for plan_detail_tab_layout is invalid. Received: " + tag);
                }
            }
        }
        // Reached for an owned layout that has no multi-root form; the single-view getDataBinder
        // handles those.
        return null;
    }

    private static class InnerLayoutIdLookup {
        /**
         * Maps a layout tag string to its layout id for getLayoutId. It is held in a nested class
         * so the map is built only when getLayoutId first reads it.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(474);
    }
}
