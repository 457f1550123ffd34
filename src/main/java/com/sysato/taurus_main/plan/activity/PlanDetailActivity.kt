/*
 * Renders the detail page of one plan: the plan and user-plan ids come from the launching intent
 * (or a later "refresh_plan_event"), the view model loads a PlanDetailEntity, and each emission of
 * mPlanDetailEvent flows through initPlanDetail into the bottom-button, title-bar, course-card and
 * week/health-content builders. All of these read the same shared entity from
 * viewModel.mPlanDetailEntity, so it must be stored there before any of them run. A scroll
 * listener cross-fades the header background with a title bar, switches the status bar between
 * light and dark and moves clickability between the two button sets. It also keeps an inline tab
 * strip and a pinned copy of it in step. Dialogs and click handlers log through PlanLogger and
 * then end the plan, give it up, replace it, or route to other screens.
 */
package com.sysato.taurus_main.plan.activity

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.R.drawable
import com.sysato.taurus_common.datasource.entity.CourseParam
import com.sysato.taurus_common.datasource.entity.DeviceListInfo
import com.sysato.taurus_common.datasource.entity.PlanCourseDTOS
import com.sysato.taurus_common.dialog.DialogType
import unnamed.CommonDialog
import com.sysato.taurus_common.listen.CoursePlayManager
import com.sysato.taurus_common.router.TaurusRouter
import com.sysato.taurus_main.R
import com.sysato.taurus_main.datasource.entity.PlanDetailEntity
import com.sysato.taurus_main.plan.log.PlanLogger
import com.sysato.taurus_main.plan.model.PlanDetailViewModel
import kotlin.math.abs
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.BR
import unnamed.ButtonAnim
import unnamed.ClassroomChecker
import unnamed.DensityUtils
import unnamed.DeviceConnectManager
import unnamed.DialogMenuProvider
import unnamed.EventBus
import unnamed.LabConfigManager
import unnamed.LambdaClickListener
import unnamed.MemberNavigator
import unnamed.PlanActivityDetailBinding
import unnamed.PlanCourseCardAdapter
import unnamed.PlanWeekAdapter
import unnamed.SkeletonLoader
import unnamed.SkeletonScreen
import unnamed.SpaceItemDecoration
import unnamed.StatusBarUtils
import unnamed.StringUtils
import unnamed.UserInfoManager
import unnamed.gone
import unnamed.inVisible
import unnamed.isNotNull
import unnamed.visible

/**
 * 计划详情页
 */
@Route(path = "/taurusMain/PlanDetailActivity")
class PlanDetailActivity : BaseActivity<PlanActivityDetailBinding, PlanDetailViewModel>() {

    /**
     * Skeleton placeholder created in initData; hidden when a detail entity arrives, or when a
     * load fails before any entity was shown.
     */
    private var skeletonScreen: SkeletonScreen? = null

    /**
     * False until the first entity has been rendered. It gates the one-time header setup in
     * initPlanDetail and decides whether a load error may replace the page with the retry
     * placeholder.
     */
    private var mRequested = false

    /**
     * Pending one-shot layout listener used to build a course-card adapter once its container has
     * a measured width. The listener removes itself and nulls this field after it runs, so a
     * non-null value means it has not fired yet.
     */
    private var mCourseCardGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Adapter for the in-progress course grid. It is built once inside the layout listener and
     * afterwards only refreshed with new week data.
     */
    private var mPlanCourseCardProgressAdapter: PlanCourseCardAdapter? = null

    /**
     * Adapter for the completed/canceled course grid; it has the same lifecycle as the in-progress
     * one.
     */
    private var mPlanCourseCardFinishAdapter: PlanCourseCardAdapter? = null

    /**
     * Week list adapter. It is created on the first render, with its layout manager and item
     * decoration, and refreshed on every later render.
     */
    private var mPlanWeekAdapter: PlanWeekAdapter? = null

    // 当前页面显示dark模式 (状态栏颜色显示为深色)
    private var mDarkMode = false

    // 滚动时用于避免重复切换 tab 颜色的标记
    private var mTabSelectIndex = 0

    /**
     * Set only in initBtmBtn's boutique-plan branch and read by the first-class button's click
     * handler. It keeps its last value when a later entity takes another branch.
     */
    private var experiencePlanCourse: PlanCourseDTOS? = null


    /**
     * Logs the content-tab click with the plan id and user-plan id as strings. Each id is null
     * when the entity or the id is missing.
     */
    private fun clickContentTabLog() {
        PlanLogger.planDetailClickContent(
            this.viewModel.mPlanDetailEntity?.planId?.toString(),
            this.viewModel.mPlanDetailEntity?.userPlanId?.toString()
        )
    }

    /**
     * Same as the content-tab log, but for the health tab. Shared by both tab strips' click
     * handlers.
     */
    private fun clickHealthTabLog() {
        PlanLogger.planDetailClickHealth(
            this.viewModel.mPlanDetailEntity?.planId?.toString(),
            this.viewModel.mPlanDetailEntity?.userPlanId?.toString()
        )
    }

    /**
     * 提前结束计划 dialog
     */
    private fun endPlanEarlyDialogBottom() {
        // Bottom menu with a single item. Picking it closes this menu and opens the centered
        // confirmation dialog, so ending a plan early takes two steps.
        CommonDialog.Builder(this)
            .setDialogType(DialogType.BOTTOM_DELETE_MENU)
            .setBottomMenu(
                arrayListOf(
                    Pair(getString(R.string.plan_end_early), R.color.color_FF6554)
                )
            )
            .setOnItemSelectListener(object : DialogMenuProvider.OnMenuItemSelectListener {
                // Index 0 is the only menu entry, the "end early" item added above.
                override fun onItemSelect(index: Int, dialog: CommonDialog) {
                    // Dismissed before the next dialog is built, so the two dialogs are never
                    // shown at once.
                    dialog.dismiss()
                    if (index == 0) {
                        endPlanEarlyDialogCenter()
                    }
                }
            })
            .show()
    }

    /**
     * 提前结束计划 center dialog
     */
    private fun endPlanEarlyDialogCenter() {
        // Confirmation for ending the plan early. Both buttons log with planId, userPlanId and
        // consultantId, but only the positive one asks the view model to finish the plan.
        CommonDialog.Builder(this)
            .setDialogType(DialogType.TAURUS_MULTI_DIALOG)
            .setTitle(R.string.plan_end_early_title)
            .setContent(R.string.plan_end_early_content)
            .setNegativeButton(R.string.plan_re_think, object : DialogMenuProvider.OnMenuClickListener {
                // The negative button's listener only logs; it makes no view-model call.
                override fun onClick(dialog: CommonDialog) {
                    PlanLogger.planDetailQuitFinish(
                        this@PlanDetailActivity.viewModel.mPlanDetailEntity?.planId?.toString(),
                        this@PlanDetailActivity.viewModel.mPlanDetailEntity?.userPlanId?.toString(),
                        this@PlanDetailActivity.viewModel.mPlanDetailEntity?.consultantId?.toString()
                    )
                }
            })
            .setPositiveButton(listener = object : DialogMenuProvider.OnMenuClickListener {
                // Confirm path: log first, then close this dialog, then call showDialog() and
                // viewModel.finishPlan() in that order.
                override fun onClick(dialog: CommonDialog) {
                    PlanLogger.planDetailConfirmFinish(
                        this@PlanDetailActivity.viewModel.mPlanDetailEntity?.planId?.toString(),
                        this@PlanDetailActivity.viewModel.mPlanDetailEntity?.userPlanId?.toString(),
                        this@PlanDetailActivity.viewModel.mPlanDetailEntity?.consultantId?.toString()
                    )
                    dialog.dismiss()
                    showDialog()
                    // The outcome of finishing the plan reaches this screen through the view
                    // model, not through this listener.
                    viewModel.finishPlan()
                }
            }).show()
    }

    /**
     * 放弃计划
     */
    private fun giveUpPlanDialogCenter() {
        // The click is logged as soon as the give-up dialog is requested, before the user picks
        // anything. Unlike the end-early logs, it sends planId and consultantId without
        // userPlanId.
        PlanLogger.planDetailGiveUpClick(
            this.viewModel.mPlanDetailEntity?.planId?.toString(),
            this.viewModel.mPlanDetailEntity?.consultantId?.toString()
        )
        // Reached from both planDetailGiveUp and the title bar's right button. The scroll listener
        // makes only one of them clickable at a time.
        CommonDialog.Builder(this)
            .setDialogType(DialogType.TAURUS_MULTI_DIALOG)
            .setTitle(getString(R.string.plan_give_up_title))
            .setContent(R.string.plan_give_up_tip)
            .setNegativeButton(R.string.plan_re_think, object : DialogMenuProvider.OnMenuClickListener {
                // Re-think only logs; the plan is unchanged.
                override fun onClick(dialog: CommonDialog) {
                    PlanLogger.planDetailGiveUpRethink(
                        this@PlanDetailActivity.viewModel.mPlanDetailEntity?.planId?.toString(),
                        this@PlanDetailActivity.viewModel.mPlanDetailEntity?.consultantId?.toString()
                    )
                }
            })
            .setPositiveButton(listener = object : DialogMenuProvider.OnMenuClickListener {
                // Confirm logs, closes the dialog and then calls viewModel.giveUpPlan().
                override fun onClick(dialog: CommonDialog) {
                    PlanLogger.planDetailGiveUpConfirm(
                        this@PlanDetailActivity.viewModel.mPlanDetailEntity?.planId?.toString(),
                        this@PlanDetailActivity.viewModel.mPlanDetailEntity?.consultantId?.toString()
                    )
                    dialog.dismiss()
                    viewModel.giveUpPlan()
                }
            }).show()
    }


    /**
     * 初始化底部按钮
     */
    private fun initBtmBtn() {
        //不管哪种情况，成员此处都是隐藏的
        binding.tvMember.gone()
        // The first-class row and the compound button start hidden each run. The branches below
        // reveal at most one of them. planCustomDetailBtnBg is not reset here: initPlanDetail
        // makes it visible before calling, but calls from onResume or the frozen-member event keep
        // its last visibility in branches that do not set it.
        binding.llPlanFirstClass.gone()
        binding.planCustomDetailBtn.gone()

        // The branches are tried in a fixed order: customize plan, then boutique plan, then a plan
        // with no type or an exclusive plan. The first match returns from let, and a plan matching
        // none leaves the button area as it is.
        viewModel.mPlanDetailEntity?.let {
            // Custom plan: a "join" button appears only while the user has no plan status.
            // Otherwise the whole bottom area is hidden.
            if (it.customizePlan()) {
                if (it.userPlanStatus.isNullOrEmpty()) {// 是否加入计划
                    binding.planCustomDetailBtnBg.visible()
                    binding.planCustomDetailBtn.visible()
                    binding.planCustomDetailBtn.text = getString(R.string.plan_join)
                    return@let
                }
                binding.planCustomDetailBtnBg.gone()
                return@let
            }

            // Boutique plan: when it carries an experience course, the first-class row wins over
            // every join/rejoin case below.
            if (it.boutiquePlan()) {
                experiencePlanCourse = it.experiencePlanCourse
                if (experiencePlanCourse.isNotNull()) {
                    binding.planCustomDetailBtnBg.visible()
                    binding.llPlanFirstClass.visible()
                    // checkVirgoNeedUpdate returns true only when a device is connected and a
                    // BEGIN_TRAINING classroom check reports it. In that case the upgrade button
                    // replaces the experience button.
                    var forceUpgrade = checkVirgoNeedUpdate(it)
                    //内部强升
                    if (forceUpgrade) {
                        binding.firstClassExperienceBtn.gone()
                        binding.btnForceUpgrade.visible()
                    } else {
                        binding.firstClassExperienceBtn.visible()
                        binding.btnForceUpgrade.gone()
                        binding.firstClassExperienceBtn.apply {
                            // A course that does not support free sport gets a disabled look. The
                            // click handler still runs and shows a toast when free-sport mode is
                            // on.
                            if (experiencePlanCourse?.isNonsupportFreeSport() == true) {
                                setTextColor(getColor(R.color.c_text_disable))
                                setBackgroundResource(drawable.common_btn_second_r8_un_enabled)
                            } else {
                                setTextColor(getColor(R.color.color_374D9D))
                                setBackgroundResource(drawable.common_btn_second_r8)
                            }
                        }
                    }
                    // The button text is written by updateFirstExpBtnIfNeed, from onResume. The
                    // display event is therefore logged only when that text is the plain
                    // "experience first class" string, not the "no connect" variant.
                    if (binding.firstClassExperienceBtn.text == getString(R.string.experience_first_class)) {
                        PlanLogger.planDetailExperienceDisplay()
                    }
                    return@let
                }
                // Boutique plan without an experience course: not joined gives "join", completed
                // or canceled gives "re-join", and in progress hides the bottom area.
                if (it.userPlanStatus.isNullOrEmpty()) {// 是否加入计划
                    binding.planCustomDetailBtnBg.visible()
                    binding.planCustomDetailBtn.visible()
                    binding.planCustomDetailBtn.text = getString(R.string.plan_join)
                    return@let
                }
                if (it.planCompleted() || it.planCanceled()) {// 是否完成或者结束
                    binding.planCustomDetailBtnBg.visible()
                    binding.planCustomDetailBtn.visible()
                    binding.planCustomDetailBtn.text = getString(R.string.plan_re_join)
                    return@let
                }
                if (it.planProgressing()) {// 是否进行中
                    binding.planCustomDetailBtnBg.gone()
                    return@let
                }
                // Any other status keeps whatever visibility the bottom background already had.
                return@let
            }
            // An untyped or exclusive plan shows a "look all" button only once it is completed or
            // canceled. Otherwise the bottom area is hidden.
            if (it.planType.isNullOrEmpty() || it.exclusivePlan()) {
                if (it.planCompleted() || it.planCanceled()) {
                    binding.planCustomDetailBtnBg.visible()
                    binding.planCustomDetailBtn.visible()
                    binding.planCustomDetailBtn.text = getString(R.string.plan_look_all)
                    return@let
                }
                binding.planCustomDetailBtnBg.gone()
                return@let
            }
        }
        // Member gate: if a bottom button survived the branches above and the view model says
        // membership is needed, the member button replaces the compound button and the first-class
        // row.
        if (binding.planCustomDetailBtnBg.visibility == View.VISIBLE && viewModel.needMember()) {
            binding.tvMember.visible()
            binding.planCustomDetailBtn.gone()
            binding.llPlanFirstClass.gone()
            // The member button gets the shared press-state animation each time it is revealed
            // here.
            ButtonAnim.commonBtnStateListAnim(binding.tvMember)
        }
    }

    /**
     * 初始化课程卡片
     */
    private fun initCourseCard() {
        // Nothing changes when the entity or its week list is null, so a refresh without weeks
        // keeps the previous cards.
        this.viewModel.mPlanDetailEntity?.let {
            val planWeekDTOs = it.planWeekDTOs
            if (planWeekDTOs != null) {
                // Completed or canceled plans use the "completed" card and never the progress
                // card. The early return skips the join and progress checks below.
                if (it.planCompleted() || it.planCanceled()) {
                    binding.planCustomDetailCourseCard.gone()
                    binding.planCustomDetailCourseCardCompleted.visible()
                    // Adapter creation waits for a global layout pass, because its size argument
                    // needs the container's measured width, which is 0 before layout.
                    if (mPlanCourseCardFinishAdapter == null) {
                        this@PlanDetailActivity.mCourseCardGlobalLayoutListener =
                            ViewTreeObserver.OnGlobalLayoutListener {
                                binding.planCustomDetailCourseFinishList.layoutManager =
                                    GridLayoutManager(
                                        this@PlanDetailActivity,
                                        2
                                    )
                                binding.planCustomDetailCourseFinishList.setHasFixedSize(true)
                                // The size argument is half the content width times 0.10364982.
                                // For example, a 1000 px wide container gives 500 × 0.10364982 ≈
                                // 51.8.
                                mPlanCourseCardFinishAdapter =
                                    PlanCourseCardAdapter(
                                        planWeekDTOs,
                                        binding.planCustomDetailCourseCompletedContent.measuredWidth / 2.0f * 0.10364982f
                                    )
                                binding.planCustomDetailCourseFinishList.adapter =
                                    mPlanCourseCardFinishAdapter
                                // The listener removes itself after the first run, so the grid is
                                // set up once. Later renders go through refreshData instead.
                                binding.planCustomDetailCourseCardCompleted.viewTreeObserver.removeOnGlobalLayoutListener(
                                    mCourseCardGlobalLayoutListener
                                )
                                mCourseCardGlobalLayoutListener = null
                            }
                        binding.planCustomDetailCourseCardCompleted.viewTreeObserver.addOnGlobalLayoutListener(
                            mCourseCardGlobalLayoutListener
                        )
                    } else {
                        // Later renders reuse the adapter and only swap in the new week data.
                        mPlanCourseCardFinishAdapter?.refreshData(planWeekDTOs)
                    }
                    // Canceled plans drop the finish banner, cup and encouragement text; completed
                    // plans show all three.
                    if (it.planCanceled()) {
                        binding.planFinishTitleBg.gone()
                        binding.planFinishTitleBgCup.gone()
                        binding.planCustomDetailCourseEncourage.gone()
                    } else {
                        binding.planFinishTitleBg.visible()
                        binding.planFinishTitleBgCup.visible()
                        binding.planCustomDetailCourseEncourage.visible()
                    }
                    val params =
                        binding.planCustomDetailCourseCompletedContent.layoutParams as ConstraintLayout.LayoutParams
                    // The top margin depends on the encouragement visibility just set: 16 dp when
                    // it is gone, 0 when it is shown. The layout params must be reassigned for the
                    // change to apply.
                    if (binding.planCustomDetailCourseEncourage.visibility == View.GONE) {
                        params.topMargin = DensityUtils.dp2px(this@PlanDetailActivity, 16)
                    } else {
                        params.topMargin = DensityUtils.dp2px(this@PlanDetailActivity, 0)
                    }
                    binding.planCustomDetailCourseCompletedContent.layoutParams = params
                    return
                }
                // A plan the user has not joined shows neither card.
                if (it.unJoinPlan()) { // 如果未加入计划进行的操作
                    binding.planCustomDetailCourseCard.gone()
                    binding.planCustomDetailCourseCardCompleted.gone()
                    return
                }
                if (it.planProgressing()) {
                    binding.planCustomDetailCourseCardCompleted.gone()
                    binding.planCustomDetailCourseCard.visible()
                    // Same deferred, one-shot setup as the completed card, but measured from
                    // planCustomDetailCourseCard itself. The early returns stop the method here in
                    // both cases.
                    if (mPlanCourseCardProgressAdapter == null) {
                        mCourseCardGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                            binding.planCustomDetailCourseProgressList.layoutManager =
                                GridLayoutManager(
                                    this@PlanDetailActivity,
                                    2
                                )
                            binding.planCustomDetailCourseProgressList.setHasFixedSize(true)
                            mPlanCourseCardProgressAdapter =
                                PlanCourseCardAdapter(
                                    planWeekDTOs,
                                    binding.planCustomDetailCourseCard.measuredWidth / 2.0f * 0.10364982f
                                )
                            binding.planCustomDetailCourseProgressList.adapter =
                                mPlanCourseCardProgressAdapter
                            binding.planCustomDetailCourseCard.viewTreeObserver.removeOnGlobalLayoutListener(
                                mCourseCardGlobalLayoutListener
                            )
                            mCourseCardGlobalLayoutListener = null
                        }
                        binding.planCustomDetailCourseCard.viewTreeObserver.addOnGlobalLayoutListener(
                            mCourseCardGlobalLayoutListener
                        )
                        return
                    } else {
                        mPlanCourseCardProgressAdapter?.refreshData(planWeekDTOs)
                        return
                    }
                }
                // Any other status hides both course cards.
                binding.planCustomDetailCourseCard.gone()
                binding.planCustomDetailCourseCardCompleted.gone()
            }
        }
    }


    /**
     * 初始化 custom detail 头部标题栏
     */
    private fun initCustomDetailTitleBar() {
        // The title is set before the null check below, so a null entity clears it.
        binding.planDetailTitleBar.mTitleTxt.text = this.viewModel.mPlanDetailEntity?.name
        this.viewModel.mPlanDetailEntity?.let {
            // The title bar's right button (give up) is shown only for a custom plan that the user
            // has not joined. The return leaves the method so the hide below does not run.
            if (it.planUnJoinCustom()) {
                binding.planDetailTitleBar.mRightBtnTxt.visible()
                return
            }
            binding.planDetailTitleBar.mRightBtnTxt.gone()
        }
    }

    /**
     * Each tab exists twice, in the inline strip and in the pinned copy. A tap on either copy runs
     * the same log, color change and scroll.
     */
    private fun initIndicatorListener() {
        binding.planCustomDetailTabsFixed.binding.contentTitle.setOnClickListener(LambdaClickListener {
            clickContentTabLog()
            setTabColor(0)
            // Content target Y = inline tabs' top − title bar height + pinned tab layout height.
            // For example, 1200 − 150 + 120 = 1170.
            binding.planCustomDetailScroll.smoothScrollTo(
                0,
                binding.planCustomDetailTabs.top - binding.planDetailTitleBar.height + binding.planCustomDetailTabsFixed.binding.tabLayout.height
            )
        })
        binding.planCustomDetailTabs.binding.contentTitle.setOnClickListener(LambdaClickListener {
            clickContentTabLog()
            setTabColor(0)
            binding.planCustomDetailScroll.smoothScrollTo(
                0,
                binding.planCustomDetailTabs.top - binding.planDetailTitleBar.height + binding.planCustomDetailTabsFixed.binding.tabLayout.height
            )
        })
        binding.planCustomDetailTabsFixed.binding.healthTitle.setOnClickListener(LambdaClickListener {
            clickHealthTabLog()
            setTabColor(1)
            // Health target Y = health section's top − inline tabs' height + health section's
            // height − title bar height. For example, 2000 − 120 + 800 − 150 = 2530. The scroll
            // listener uses the same value as its tab-switch threshold.
            binding.planCustomDetailScroll.smoothScrollTo(
                0,
                binding.healthSection.top - binding.planCustomDetailTabs.height + binding.healthSection.height - binding.planDetailTitleBar.height
            )
        })
        binding.planCustomDetailTabs.binding.healthTitle.setOnClickListener(LambdaClickListener {
            clickHealthTabLog()
            setTabColor(1)
            binding.planCustomDetailScroll.smoothScrollTo(
                0,
                binding.healthSection.top - binding.planCustomDetailTabs.height + binding.healthSection.height - binding.planDetailTitleBar.height
            )
        })
    }

    /**
     * Fills two sections: the week list, built once and refreshed afterwards, and the health
     * suggestion HTML. When a value is null, that section keeps what it showed before.
     */
    private fun initPlanContentsWithTab() {
        viewModel.mPlanDetailEntity?.let {
            val planWeekDTOs = it.planWeekDTOs
            if (planWeekDTOs != null) {
                // The layout manager and item decoration are attached only on creation, so
                // repeated refreshes do not stack extra 33 dp spacing.
                if (mPlanWeekAdapter == null) {
                    binding.planWeekList.setHasFixedSize(true)
                    val weekAdapter = PlanWeekAdapter(
                        planWeekDTOs,
                        viewModel,
                        it
                    )
                    mPlanWeekAdapter = weekAdapter
                    val planWeekLayoutManager = LinearLayoutManager(this)
                    binding.planWeekList.layoutManager = planWeekLayoutManager
                    binding.planWeekList.addItemDecoration(SpaceItemDecoration(DensityUtils.dp2px(this,33),true,true))
                    binding.planWeekList.adapter = weekAdapter
                } else {
                    mPlanWeekAdapter?.refreshData(planWeekDTOs, it)
                }
            }
        }

        viewModel.mPlanDetailEntity?.let {
            val healthSuggestion = it.healthSuggestion
            if (healthSuggestion != null) {
                // With text zoom fixed at 100, the system font scale does not enlarge the HTML.
                binding.healthSuggestionWeb.settings.setTextZoom(100)
                // The suggestion is loaded as an inline HTML string with no base URL and no
                // history URL, decoded as UTF-8.
                binding.healthSuggestionWeb.loadDataWithBaseURL(
                    null,
                    healthSuggestion,
                    "text/html;charset=UTF-8",
                    "UTF-8",
                    null
                )
            }
        }
    }


    /**
     * Every loaded entity passes through here. It is stored on the view model, where the builders
     * below read it, and on the binding for layout expressions. Both must happen before the init
     * calls.
     */
    private fun initPlanDetail(entity: PlanDetailEntity) {
        viewModel.mPlanDetailEntity = entity
        binding.planDetailEntity = entity
        // The background and bottom area are made visible before initBtmBtn runs, because it
        // relies on that baseline and only hides or keeps them.
        binding.planDetailBg.visible()
        binding.planCustomDetailBtnBg.visible()
        // First render only: start with a light status bar and push the header background down by
        // the status bar height, since initStatusBarColor lets content draw under the status bar.
        if (!mRequested) {// 初始化
            StatusBarUtils.setLightMode(this)
            mDarkMode = false
            val layoutParams: ConstraintLayout.LayoutParams =
                binding.planDetailHeaderBg.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.setMargins(
                0,
                StatusBarUtils.getStatusBarHeight(this),
                0,
                0
            )
            binding.planDetailHeaderBg.layoutParams = layoutParams
            mRequested = true
        }
        // Order matters only in that each builder reads the entity just stored. They do not depend
        // on each other's output.
        initBtmBtn()
        initCustomDetailTitleBar()
        initCourseCard()
        initPlanContentsWithTab()
    }


    /**
     * 监听滚动事件
     */
    private fun initScrollListener() {
        // Drives two things from scrollY: the header/title bar cross-fade with its status bar and
        // click handling, and the tab highlight with the pinned tabs.
        binding.planCustomDetailScroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            if (v != null) {
                // Inside the fade zone, f = scrollY / mScrollHeight. For example, with
                // mScrollHeight 300 and scrollY 180, f = 0.6: the title bar is at 60% opacity and
                // the header background at 40%.
                if (Math.abs(scrollY) < binding.planDetailTitleBar.mScrollHeight) {
                    val f =
                        abs(scrollY.toFloat() / binding.planDetailTitleBar.mScrollHeight)
                    binding.planDetailTitleBar.alpha = f
                    binding.planDetailHeaderBg.alpha = 1 - f
                    if (f <= 1) {
                        // Past the halfway point the page switches to dark status bar mode. The
                        // header buttons stop taking clicks and the title bar's buttons take over,
                        // so only the more opaque set responds.
                        if (f > 0.5) { // >0.5 dark mode
                            // mDarkMode makes the switch happen once per crossing instead of on
                            // every scroll event.
                            if (!mDarkMode) {
                                mDarkMode = true
                                StatusBarUtils.setDarkMode(this)
                                binding.planDetailBack.isClickable = false
                                binding.planDetailMore.isClickable = false
                                binding.planDetailGiveUp.isClickable = false
                                binding.planDetailTitleBar.mRightBtnTxt.isClickable = true
                                binding.planDetailTitleBar.mLeftBtn.isClickable = true
                            }
                        } else { // <=0.5 light mode
                            if (mDarkMode) {
                                mDarkMode = false
                                StatusBarUtils.setLightMode(this)
                                binding.planDetailBack.isClickable = true
                                binding.planDetailMore.isClickable = true
                                binding.planDetailGiveUp.isClickable = true
                                binding.planDetailTitleBar.mRightBtnTxt.isClickable = false
                                binding.planDetailTitleBar.mLeftBtn.isClickable = false
                            }
                        }
                    } else {
                        if (binding.planDetailHeaderBg.alpha != 1f) {
                            binding.planDetailHeaderBg.alpha = 1f
                            binding.planDetailBack.isClickable = true
                            binding.planDetailMore.isClickable = true
                            binding.planDetailGiveUp.isClickable = true
                            binding.planDetailTitleBar.mRightBtnTxt.isClickable = false
                            binding.planDetailTitleBar.mLeftBtn.isClickable = false
                        }
                        if (binding.planDetailTitleBar.alpha != 0f) {
                            binding.planDetailTitleBar.alpha = 0f
                        }
                    }
                } else {
                    // Beyond the fade zone the header is fully transparent and the title bar fully
                    // opaque. The alpha checks keep the clickability swap to the first event past
                    // the zone.
                    if (binding.planDetailHeaderBg.alpha != 0f) {
                        binding.planDetailHeaderBg.alpha = 0f
                    }
                    if (binding.planDetailTitleBar.alpha != 1f) {
                        binding.planDetailTitleBar.alpha = 1f
                        binding.planDetailBack.isClickable = false
                        binding.planDetailMore.isClickable = false
                        binding.planDetailGiveUp.isClickable = false
                        binding.planDetailTitleBar.mRightBtnTxt.isClickable =
                            true
                        binding.planDetailTitleBar.mLeftBtn.isClickable = true
                    }
                }


                // indicator
                if (binding.planCustomDetailTabs.visibility == View.VISIBLE || binding.planCustomDetailTabsFixed.visibility == View.VISIBLE) {
                    // Above the health threshold (the same value as the health tab's scroll
                    // target) the content tab is highlighted; at or below it, the health tab is.
                    if (scrollY < (binding.healthSection.top - binding.planCustomDetailTabs.height + binding.healthSection.height - binding.planDetailTitleBar.height)) {
                        // mTabSelectIndex is 1 after the content highlight was applied and 0 after
                        // the health highlight, or before any highlight. Each region's branch
                        // therefore recolors only when the other region was applied last.
                        if (mTabSelectIndex == 0) {
                            setTabColor(0)
                            mTabSelectIndex = 1
                        }
                    } else {
                        if (mTabSelectIndex == 1) {
                            setTabColor(1)
                            mTabSelectIndex = 0
                        }
                    }
                    // The pinned strip appears once the inline strip's top scrolls under the title
                    // bar, and only for entities whose checkIndicatorExist() is true. Otherwise it
                    // stays hidden.
                    if (this.viewModel.mPlanDetailEntity != null && this.viewModel.mPlanDetailEntity!!.checkIndicatorExist()) {
                        if (scrollY > binding.planCustomDetailTabs.top - binding.planDetailTitleBar.height) {
                            binding.planCustomDetailTabsFixed.visible()
                        } else {
                            binding.planCustomDetailTabsFixed.gone()
                        }
                    } else {
                        binding.planCustomDetailTabsFixed.gone()
                    }
                }
            }
        })
    }


    /**
     * Both strips are always recolored together, so the pinned strip's content underline tells the
     * current state. A call that asks for the state already shown does nothing.
     */
    private fun setTabColor(tabIndex: Int) {
        if (tabIndex == 0) {
            if (binding.planCustomDetailTabsFixed.binding.contentSelectView.visibility == View.INVISIBLE) {
                binding.planCustomDetailTabsFixed.binding.contentTitle.setTextColor(
                    ContextCompat.getColor(this@PlanDetailActivity, R.color.color_374D9D)
                )
                binding.planCustomDetailTabs.binding.contentTitle.setTextColor(
                    ContextCompat.getColor(this@PlanDetailActivity, R.color.color_374D9D)
                )
                binding.planCustomDetailTabsFixed.binding.healthTitle.setTextColor(
                    ContextCompat.getColor(this@PlanDetailActivity, R.color.color_777777)
                )
                binding.planCustomDetailTabs.binding.healthTitle.setTextColor(
                    ContextCompat.getColor(this@PlanDetailActivity, R.color.color_777777)
                )
                // The health tab's underline is adviserSelectView. Exactly one of the two
                // underlines is visible in each strip after a change.
                binding.planCustomDetailTabsFixed.binding.contentSelectView.visible()
                binding.planCustomDetailTabs.binding.contentSelectView.visible()
                binding.planCustomDetailTabsFixed.binding.adviserSelectView.inVisible()
                binding.planCustomDetailTabs.binding.adviserSelectView.inVisible()
            }
        } else {
            if (binding.planCustomDetailTabsFixed.binding.contentSelectView.visibility == View.VISIBLE) {
                binding.planCustomDetailTabsFixed.binding.contentTitle.setTextColor(
                    ContextCompat.getColor(this@PlanDetailActivity, R.color.color_777777)
                )
                binding.planCustomDetailTabs.binding.contentTitle.setTextColor(
                    ContextCompat.getColor(this@PlanDetailActivity, R.color.color_777777)
                )
                binding.planCustomDetailTabsFixed.binding.healthTitle.setTextColor(
                    ContextCompat.getColor(this@PlanDetailActivity, R.color.color_374D9D)
                )
                binding.planCustomDetailTabs.binding.healthTitle.setTextColor(
                    ContextCompat.getColor(this@PlanDetailActivity, R.color.color_374D9D)
                )
                binding.planCustomDetailTabsFixed.binding.contentSelectView.inVisible()
                binding.planCustomDetailTabs.binding.contentSelectView.inVisible()
                binding.planCustomDetailTabsFixed.binding.adviserSelectView.visible()
                binding.planCustomDetailTabs.binding.adviserSelectView.visible()
            }
        }
    }

    /**
     * Layout inflated for this screen.
     */
    override fun initContentView(bundle: Bundle?): Int {
        return R.layout.plan_activity_detail
    }

    /**
     * Data-binding variable that receives the view model.
     */
    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * Missing or empty extras leave the view model's ids unset. Present ones are expected to be
     * decimal numbers, as Long.parseLong requires.
     */
    override fun initData() {
        val id = intent.getStringExtra("id")
        val userPlanId = intent.getStringExtra("userPlanId")

        if (!StringUtils.isNullOrEmpty(id)) {
            viewModel.mPlanId = java.lang.Long.parseLong(id!!)
        }
        if (!StringUtils.isNullOrEmpty(userPlanId)) {
            viewModel.mUserPlanId = java.lang.Long.parseLong(userPlanId!!)
        }
        // The skeleton covers the root until the first result or the first error. The detail
        // request starts only after it is shown.
        skeletonScreen = SkeletonLoader.bind(binding.root)
            .shimmer(false)
            .load(R.layout.plan_detail_skeleton)
            .show()
        viewModel.getPlanDetail()
    }

    /**
     * Lets content draw under the status bar; initPlanDetail adds the matching header margin.
     */
    override fun initStatusBarColor() {
        StatusBarUtils.setTranslucentForImageView(this, 0, null)
    }

    override fun initViewObservable() {
        // Runs for the first load and every refresh: placeholders are hidden, then the whole page
        // is rebuilt from the new entity.
        viewModel.mPlanDetailEvent.observe(this@PlanDetailActivity) { entity ->
            this.skeletonScreen?.hide()
            binding.planDetailLoadingView.hide()
            initPlanDetail(entity)
        }

        // The refresh event may carry optional string ids and a Boolean "fromFlutter". New ids
        // replace the current ones before any reload.
        EventBus.get("refresh_plan_event", Map::class.java)
            .observe(this@PlanDetailActivity) { refreshPlan ->
                if (refreshPlan != null) {//更新下id
                    val planId = refreshPlan["planId"] as String?
                    val userPlanId = refreshPlan["userPlanId"] as String?
                    if (!planId.isNullOrEmpty()) {
                        viewModel.mPlanId = java.lang.Long.parseLong(planId)
                    }

                    if (!userPlanId.isNullOrEmpty()) {
                        viewModel.mUserPlanId = java.lang.Long.parseLong(userPlanId)
                    }
                    (refreshPlan["fromFlutter"] as Boolean?)?.let {
                        // The flag stays set until onResume clears it, so later refresh events
                        // skip the immediate reload until the screen resumes.
                        viewModel.mRefreshFromFlutter = it
                    }
                }
                // Without the Flutter flag the page reloads at once; with it, the reload happens
                // in onResume.
                if (!viewModel.mRefreshFromFlutter) {//如果不是flutter的那么需要更新一下数据
                    viewModel.getPlanDetail(true)
                }
            }

        //复合按钮
        binding.planCustomDetailBtn.setOnClickListener(LambdaClickListener { _ ->
            viewModel.mPlanDetailEntity?.let { it ->
                if (binding.planCustomDetailBtn.text == getString(R.string.plan_re_join)) {
                    // Which event is logged depends on the text initBtmBtn wrote: "re-join" and
                    // "join" each log their own event, and "look all" logs nothing. Every text
                    // then goes through onJoinClick.
                    PlanLogger.planDetailRejoin(
                        viewModel.mPlanDetailEntity?.planId?.toString(),
                        viewModel.mPlanDetailEntity?.userPlanId?.toString()
                    )
                } else if (binding.planCustomDetailBtn.text == getString(R.string.plan_join)) {
                    trackJoinPlan(it)
                }
                onJoinClick(it)
            }
        })

        //加入计划
        binding.planCustomDetailJoinBtn.setOnClickListener(LambdaClickListener {
            // The standalone join button always logs a join or replace event before taking the
            // same path.
            viewModel.mPlanDetailEntity?.let { it ->
                trackJoinPlan(it)
                onJoinClick(it)
            }
        })
        //体验第一课
        binding.firstClassExperienceBtn.setOnClickListener(LambdaClickListener {
            // With free-sport mode on, the device connection is not checked: a portable-sport
            // course starts in TRAVEL_MODE, and any other course shows a toast.
            if (LabConfigManager.getInstance().getEnableFreeSportModel()) {
                if (experiencePlanCourse?.portableSportMode == true) {
                    val courseParam = CourseParam(
                        experiencePlanCourse!!.contentId
                    )
                    courseParam.bizType = "TRAVEL_MODE"
                    // The !! above relies on portableSportMode being true, which implies
                    // experiencePlanCourse is not null.
                    CoursePlayManager.getInstance().intoFreeSport(courseParam)
                } else {
                    ToastUtils.showToast(R.string.nonsupport_free_sport)
                }
            } else if (DeviceConnectManager.getInstance().isConnected() && experiencePlanCourse.isNotNull()) {
                val courseParam = CourseParam(
                    experiencePlanCourse!!.contentId
                )
                CoursePlayManager.getInstance().intoCoursePlay(courseParam)
            } else {
                //如果没连接，就弹出连接弹窗
                PlanLogger.planDetailConnectDeviceClick()
                DeviceConnectManager.getInstance().startDeviceManager(this, true)
            }
        })
        //强升
        binding.btnForceUpgrade.setOnClickListener(LambdaClickListener {
            // Opens the device update screen; shown instead of the experience button when
            // checkVirgoNeedUpdate is true.
            ARouter.getInstance().build("/taurus/VirgoDeviceUpdateActivity").navigation()
        })

        binding.planDetailBack.setOnClickListener(LambdaClickListener {
            //返回按钮
            finish()
        })

        // The "more" icon logs with planId, userPlanId and consultantId before opening the
        // end-early menu.
        binding.planDetailMore.setOnClickListener(LambdaClickListener {
            //退出按钮
            PlanLogger.planDetailIconMore(
                this.viewModel.mPlanDetailEntity?.planId?.toString(),
                this.viewModel.mPlanDetailEntity?.userPlanId?.toString(),
                this.viewModel.mPlanDetailEntity?.consultantId?.toString()
            )
            endPlanEarlyDialogBottom()
        })
        // The header give-up button and the title bar's right button share one dialog. The scroll
        // listener enables only one of them at a time.
        binding.planDetailGiveUp.setOnClickListener(LambdaClickListener {
            giveUpPlanDialogCenter()
        })
        binding.planDetailTitleBar.mRightBtnTxt.setOnClickListener(LambdaClickListener {
            giveUpPlanDialogCenter()
        })

        //咨询老师
        viewModel.mShowAdviserDialog.observe(this@PlanDetailActivity) {
            // The adviser event is logged before the membership checks, so it is recorded even
            // when the dialog is not shown.
            PlanLogger.planDetailShowAdviser()

            // An expired member goes to the membership page and a frozen one sees a toast. Either
            // way the adviser dialog is not shown.
            if (UserInfoManager.getInstance().getPersonalInfo().isExpiredMember()) {
                MemberNavigator.jumpToBuMember()
                return@observe
            } else if (UserInfoManager.getInstance().getPersonalInfo().isFrozenMember()) {
                ToastUtils.showToast(R.string.un_freeze_member_to_do)
                return@observe
            }
            // The route is expected to resolve to a DialogFragment; it is shown with its route
            // path as the fragment tag.
            val dialog = ARouter.getInstance()
                .build("/taurusMain/PlanAdviserDialog").navigation() as DialogFragment
            dialog.show(supportFragmentManager, "/taurusMain/PlanAdviserDialog")
        }
        //提示;如果没有加载过数据就展示该占位弹窗
        viewModel.mErrorRetryViewEvent.observe(this@PlanDetailActivity, {
            // Errors replace the page with the retry placeholder only before the first success.
            // Later failures keep the content already on screen.
            if (!mRequested) {
                skeletonScreen?.hide()
                binding.planDetailBg.gone()
                binding.planCustomDetailBtnBg.gone()
                binding.planDetailLoadingView.binding.placeholder.setViewPlaceHolderVisibility(true)
                binding.planDetailLoadingView.show()
            }
        })
        // Retry reloads with the same flag that refreshes use.
        binding.planDetailLoadingView.reLoadData {
            viewModel.getPlanDetail(true)
        }

        //成员冻结状态
        EventBus
            .get("update_member_frozen_status", Boolean::class.java)
            .observe(this) {
                //按钮状态可能需要更新
                initBtmBtn()
            }

        // Both listeners are attached once, after the observers, and work with whatever entity is
        // current.
        initIndicatorListener()
        initScrollListener()
    }

    override fun onDestroy() {
        // The field is non-null only while a course-card layout listener has not run yet; such a
        // listener is detached here.
        if (mCourseCardGlobalLayoutListener != null) {
            binding.planCustomDetailCourseCompletedContent.viewTreeObserver.removeOnGlobalLayoutListener(
                mCourseCardGlobalLayoutListener
            )
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs the reload deferred by a Flutter-originated refresh event and clears the flag so it
        // runs once.
        if (viewModel.mRefreshFromFlutter) {
            viewModel.mRefreshFromFlutter = false
            viewModel.getPlanDetail(true)
        }
        // The bottom buttons are rebuilt on every resume once data exists, because the connection
        // state read by checkVirgoNeedUpdate may differ from the last render.
        if (viewModel.mPlanDetailEntity != null) {
            initBtmBtn()
        }
        // Sets the experience button's text; initBtmBtn's display log compares against it.
        updateFirstExpBtnIfNeed()
    }

    override fun pageName(): String {
        return "fitness_plan_detail"
    }

    /**
     * Adds plan_id and user_plan_id to the parent's page-log params when they are set.
     */
    override fun pageLogParams(): MutableMap<String, String> {
        val params = super.pageLogParams()
        viewModel.mPlanId?.let {
            params["plan_id"] = it.toString()
        }
        viewModel.mUserPlanId?.let {
            params["user_plan_id"] = it.toString()
        }
        return params
    }


    /**
     * Routing order: exclusive plans go to the high-quality plan page, then a user with another
     * plan in progress gets the replace dialog, then unjoined, completed or canceled plans open
     * the Flutter schedule creator. A plan in progress with no other plan in progress does
     * nothing.
     */
    private fun onJoinClick(entity: PlanDetailEntity) {
        if (entity.exclusivePlan()) {
            ARouter.getInstance().build("/taurusMain/PlanHighQualityActivity")
                .navigation()
            return
        }
        if (entity.hasProgressingUserPlan) { //需要进行替换操作
            replacePlanDialog()
            return
        }
        if (entity.userPlanStatus.isNullOrEmpty() || entity.planCompleted() || entity.planCanceled()) { //可以进入课表页面
            // The schedule creator is opened in create mode for this plan id, with this page named
            // as the source.
            TaurusRouter.open(
                this, "sysato://flutter/schedule_create_view?transparent_bg=true" +
                        "&editMode=create&courseMode=plan&ids=${entity.planId}&sourcePage=fitness_plan_detail"
            )
        }
    }

    /**
     * The replace event is logged when the user already has a plan in progress; otherwise the join
     * event is logged.
     */
    private fun trackJoinPlan(entity: PlanDetailEntity) {
        if (entity.hasProgressingUserPlan) {
            PlanLogger.planDetailReplacePlan(
                this.viewModel.mPlanDetailEntity?.planId?.toString(),
                this.viewModel.mPlanDetailEntity?.consultantId?.toString()

            )
        } else {
            PlanLogger.planDetailJoinPlan(
                this.viewModel.mPlanDetailEntity?.planId?.toString(),
                this.viewModel.mPlanDetailEntity?.consultantId?.toString()
            )
        }
    }

    /**
     * Replacing opens the same schedule creator as a normal join. The only difference is
     * viewModel.mReplacePlan, which is set to true first.
     */
    private fun replacePlanDialog() {
        CommonDialog.Builder(this)
            .setDialogType(DialogType.TAURUS_MULTI_DIALOG)
            .setTitle(R.string.plan_exist_title)
            .setContent(R.string.plan_exist_replace_content)
            .setNegativeButton(R.string.plan_re_think, object : DialogMenuProvider.OnMenuClickListener {
                override fun onClick(dialog: CommonDialog) {
                    PlanLogger.planDetailRethink(
                        this@PlanDetailActivity.viewModel.mPlanDetailEntity?.planId?.toString(),
                        this@PlanDetailActivity.viewModel.mPlanDetailEntity?.consultantId?.toString()
                    )
                }
            })
            .setPositiveButton(R.string.plan_replace, object : DialogMenuProvider.OnMenuClickListener {
                override fun onClick(dialog: CommonDialog) {
                    // The flag is set before navigation, so it is already in place when the
                    // creator is opened.
                    this@PlanDetailActivity.viewModel.mReplacePlan = true
                    PlanLogger.planDetailReplace(
                        this@PlanDetailActivity.viewModel.mPlanDetailEntity?.planId?.toString(),
                        this@PlanDetailActivity.viewModel.mPlanDetailEntity?.consultantId?.toString()
                    )
                    dialog.dismiss()
                    TaurusRouter.open(
                        this@PlanDetailActivity, "sysato://flutter/schedule_create_view?" +
                                "transparent_bg=true&editMode=create&courseMode=plan&ids=${this@PlanDetailActivity.viewModel.mPlanDetailEntity?.planId}" +
                                "&sourcePage=fitness_plan_detail"
                    )
                }
            }).show()
    }

    /**
     * With free-sport mode on, the button always reads "experience first class". Otherwise it
     * reads the same only while a device is connected, and the "no connect" variant when none is.
     */
    private fun updateFirstExpBtnIfNeed() {
        binding.firstClassExperienceBtn.text =
            if (LabConfigManager.getInstance().getEnableFreeSportModel()) {
                getString(R.string.experience_first_class)
            } else {
                getString(
                    if (DeviceConnectManager.getInstance()
                            .isConnected()
                    ) R.string.experience_first_class else R.string.experience_first_class_no_connect
                )
            }
    }

    /**
     * 当前连接的设备是否需要强制升级
     */
    fun checkVirgoNeedUpdate(planDetailEntity: PlanDetailEntity): Boolean {
        //找到第一节课的可用教室，查看是否可用
        var forceUpgrade = false
        // Without a connected device, both the flag and the device null check give false and the
        // classrooms are never checked.
        val availableClassrooms = planDetailEntity.availableClassrooms
        val connected = DeviceConnectManager.getInstance().isConnected()
        val connectedDevice: DeviceListInfo? = DeviceConnectManager.getInstance().connectedDevice
        if (!connected || connectedDevice == null) {
            return forceUpgrade
        }

        // Only BEGIN_TRAINING entries are checked. Any callback from ClassroomChecker.check sets
        // the flag, and the method returns the value held once the loop ends.
        availableClassrooms?.forEach { item ->
            if (item.bizType == "BEGIN_TRAINING") {
                ClassroomChecker.check(item.availableClassroom) {
                    forceUpgrade = true
                }
            }
        }

        return forceUpgrade
    }

}
