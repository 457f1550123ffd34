/*
 * Shows a plan the user has joined: a header with title, progress and joiner avatars, and below it
 * three tab pages hosted in one frame and switched by two tab rows (one inline, one floating). The
 * plan detail lives in the view model's observable field, and each change to it re-runs
 * initContentDate, which fills the header, measures the layout and then creates or refreshes the
 * tab fragments. Event-bus messages and the reload button trigger fetchPlanDetail to refresh the
 * detail. tabDefaultPosition carries the tab to open from intent extras, events or plan progress
 * into the next initFragment, which then resets it to 0. Scroll offsets decide whether the outer
 * scroll view or the fragments handle move events, and the floating tab row appears at the same
 * offset.
 */
package com.sysato.taurus.ui.main.plan.activity

import android.os.Bundle
import android.widget.TextView
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysato.taurus.R
import com.sysato.taurus.ui.main.datasource.entity.PlanCompleted
import com.sysato.taurus.ui.main.datasource.entity.PlanStatus
import com.sysato.taurus.ui.main.datasource.entity.UserPlanDetail
import com.sysato.taurus.ui.main.datasource.entity.UserPlanStatus
import com.sysato.taurus.ui.main.plan.fragment.BasePlanJoinedFragment
import com.sysato.taurus.ui.main.plan.fragment.PlanResultFragment
import com.sysato.taurus.ui.main.plan.fragment.PlanSentimentFragment
import com.sysato.taurus.ui.main.plan.fragment.PlanTrainingArrangementFragment
import com.sysato.taurus.ui.main.plan.log.PlanLogger
import com.sysato.taurus.ui.main.plan.model.PlanDetailJoinedViewModel
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.dialog.DialogType
import com.sysato.taurus_common.dialog.share.ShareDialog
import com.sysato.taurus_common.router.TaurusRouter
import java.lang.ref.WeakReference
import unnamed.CommonDialog
import unnamed.ConnectStatusHolder
import unnamed.ConnectStatusObserver
import unnamed.DensityUtils
import unnamed.DialogMenuProvider
import unnamed.DimensionUtils
import unnamed.LogUtils
import unnamed.PlanCompletedBinding
import unnamed.PlanDetailJoinedBinding
import unnamed.RouterFacade
import unnamed.SafeClickListener2
import unnamed.StatusBarUtils
import unnamed.StringUtil
import unnamed.UserManager
import unnamed.ViewStubBinder
import unnamed.format
import unnamed.getSafe
import unnamed.gone
import unnamed.isToday
import unnamed.isTodayAfter
import unnamed.visible
import unnamed.getSafeOrNull

@Route(path = "/taurusMain/PlanDetailJoinedActivity")
class PlanDetailJoinedActivity :
    BaseActivity<PlanDetailJoinedBinding, PlanDetailJoinedViewModel>() {

    /**
     * 加入记录顶部tab
     */
    private val tabList: List<TextView> by lazy {
        // Index order must match the fragments list and the tab select listeners, because showTab
        // recolors entries by the same position it uses for fragments.
        listOf(binding.remainText, binding.planDaysText, binding.actionText)
    }

    /**
     * 悬浮tab，滚动超过popupTabHeight后显示
     */
    private val tabPopupList: List<TextView> by lazy {
        listOf(binding.joinText, binding.progressText, binding.footerText)
    }

    /**
     * 各tab对应的页面，顺序与tab一致
     */
    private lateinit var fragments: List<BasePlanJoinedFragment<*, *>>

    /**
     * 屏幕可见高度，除去标题栏，tab高度
     */
    private var fragmentHeight = 0
    /**
     * 滚动超过此高度时显示悬浮tab
     */
    private var popupTabHeight = 0

    /**
     * 是否拦截滑动，同步给scrollView和各页面
     */
    private var interceptMove = false
    /**
     * Largest scroll offset of the outer scroll view, measured in initScrollParam; below it the
     * scroll view intercepts moves, at or above it the fragments get them.
     */
    private var scrollHeight = 0
    /**
     * Tab that the next initFragment opens; set from intent extras, refresh_plan_event or
     * initPlanProgress, and reset to 0 once used.
     */
    private var tabDefaultPosition = 0

    /**
     * Kept so onDestroy can unregister it, because the view model's field would otherwise keep a
     * reference to this activity.
     */
    private var planDetailCallback: Observable.OnPropertyChangedCallback? = null

    /**
     * On any non-null connection status, recomputes the action button from the current plan
     * detail; it does nothing when no detail is loaded yet.
     */
    private val mConnectObserver = ConnectStatusObserver { status ->
        status?.let {
            viewModel.planDetail.get()?.let(viewModel::updateButton)
        }
    }

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.plan_activity_detail_joined

    override fun initVariableId() = 81

    override fun pageName() = "ugc_pgc_fitness_plan_detail"

    override fun initData() {
        super.initData()
        binding.statusLayout.showLoadingView()
        // Views are handed to the view model only through weak references, so the view model does
        // not keep them alive after the activity is gone.
        viewModel.statusLayout = WeakReference(binding.statusLayout)
        viewModel.courseStart = WeakReference(binding.durationText)
        try {
            // A missing or non-numeric id leaves planId unchanged and does not abort.
            val idStr = intent.getStringExtra("id")
            if (idStr != null && StringUtil.isNum(idStr)) {
                viewModel.planId = idStr.toLong()
            }
            val userPlanId = intent.getStringExtra("userPlanId")
            if (userPlanId != null && StringUtil.isNum(userPlanId)) {
                viewModel.userPlanId = userPlanId.toLong()
            }
            // joinedTabKey wins when it is one of the three known keys; otherwise tabKey is
            // parsed, so "2" opens tab 2, while a non-numeric tabKey throws and lands in the catch
            // below.
            tabDefaultPosition =
                when (intent.getStringExtra("joinedTabKey")) {
                    "trainingPlan" -> 0
                    "trainingData" -> 1
                    "trainingFeedback" -> 2
                    else -> intent.getStringExtra("tabKey")?.toInt() ?: 0
                }

            (intent.getSerializableExtra("KeyExtrasData") as? UserPlanDetail)?.let {
                viewModel.planDetail.set(it)
            }
        } catch (e1: Exception) {
            e1.printStackTrace()
            ToastUtils.showToast("参数错误")
            finish()
        }

        if (viewModel.planDetail.get() == null) {
            viewModel.fetchPlanDetail()
        }
        initConnectListener()
    }

    override fun initStatusBarColor() {
        StatusBarUtils.setTranslucentForImageView(this, 0, null)
    }

    private fun initTitleView(detail: UserPlanDetail) {
        binding.titleBar.setWhiteIcon()
        binding.titleBar.mMoreImg.visible()
        binding.titleBar.mTitleTxt.text = detail.name
        if (!detail.trainingCampPlan()) {
            binding.titleBar.mShareImg.visible()
        }
    }

    /**
     * Re-renders the whole page whenever planDetail changes; setting the field to null is ignored.
     */
    private inner class PlanDetailPropertyChangedCallback(
        private val field: ObservableField<UserPlanDetail>,
        private val activity: PlanDetailJoinedActivity
    ) : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            field.get()?.let(activity::initContentDate)
        }
    }

    /**
     * 订阅事件
     */
    override fun initLiveEventBus() {
        super.initLiveEventBus()
        //计划详情变化时刷新页面
        viewModel.planDetail.let {
            val callback = PlanDetailPropertyChangedCallback(it, this)
            planDetailCallback = callback
            it.addOnPropertyChangedCallback(callback)
        }
        // Payload decides what is refreshed: an Int selects the tab for the next render, and a Map
        // can replace userPlanId; a bad cast or number is only logged and the fetch still runs
        // with the old id.
        RouterFacade.get("refresh_plan_event").observe(this) {
            if (it is Int) {
                tabDefaultPosition = it
            }
            if (it is Map<*, *>) {
                try {
                    val userPlanId = it["userPlanId"] as String
                    viewModel.userPlanId = userPlanId.toLong()
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }
            }
            viewModel.fetchPlanDetail()
        }
        RouterFacade.get("end_plan_event").observe(this) {
            viewModel.fetchPlanDetail()
        }
        // The add button is shown only while the sentiment tab (position 2) is selected; payloads
        // that are not Boolean are ignored.
        RouterFacade.get("plan_sentiment_btn_event").observe(this) {
            (it as? Boolean)?.let { shown ->
                if (shown && viewModel.selectPosition == 2) {
                    binding.add.visible()
                } else {
                    binding.add.gone()
                }
            }
        }
    }

    /**
     * selectPosition is set first, because initDelayHint and the sentiment button event read it to
     * decide what to show.
     */
    private fun showTab(position: Int) {
        viewModel.selectPosition = position
        supportFragmentManager.beginTransaction().apply {
            fragments.forEachIndexed { index, fragment ->
                if (position == index) {
                    // isVisible is read before this transaction shows the fragment, so refreshData
                    // runs only when the sentiment tab was already on screen and is selected
                    // again.
                    if (fragment is PlanSentimentFragment) {
                        if (fragment.isVisible) {
                            fragment.refreshData()
                        }
                    } else {
                        // Any other tab hides the add button; on the sentiment tab its visibility
                        // is left to plan_sentiment_btn_event.
                        binding.add.gone()
                    }
                    viewModel.planDetail.get()?.let {
                        initDelayHint(it)
                        viewModel.updateButton(it)
                        // Layout is measured again after switching, since the shown fragment can
                        // change the content height and so the scroll thresholds.
                        initScrollParam {
                            initScroll()
                        }
                    }
                    show(fragment)
                } else {
                    hide(fragment)
                }
            }
        }.commitNowAllowingStateLoss()

        tabList.forEachIndexed { i, it ->
            if (position == i) {
                // The selected tab gets one color and every other tab a second one, in both tab
                // rows.
                it.setTextColor(getColor(2131099753))
            } else {
                it.setTextColor(getColor(2131099757))
            }
        }

        tabPopupList.forEachIndexed { i, it ->
            if (position == i) {
                it.setTextColor(getColor(2131099753))
            } else {
                it.setTextColor(getColor(2131099757))
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Both tab rows route to showTab, so the inline and floating rows always show the same
        // selection.
        binding.tabGroup.setOnSelectListener { position, _ ->
            showTab(position)
        }
        binding.filterGroup.setOnSelectListener { position, _ ->
            showTab(position)
        }

        binding.titleBar.mMoreImg.setOnClickListener(SafeClickListener2 {
            showMoreMenu()
        })

        binding.titleBar.mShareImg.setOnClickListener(SafeClickListener2 {
            showShareDialog()
        })

        //跳转到计划详情
        binding.planDetailTitle.setOnClickListener(SafeClickListener2 {
            gotoPlanDetail()
        })

        binding.statusLayout.errorView.reLoadData {
            viewModel.fetchPlanDetail()
        }

        binding.add.setOnClickListener(SafeClickListener2 {
            // Checks run in this order and stop at the first that fails: frozen member,
            // non-member, banned; only a user passing all three reaches the feedback editor.
            if (UserManager.getInstance().personalInfo.isFrozenMember) {
                ToastUtils.showToast(R.string.un_freeze_member_to_do)
            } else if (!UserManager.getInstance().personalInfo.isUserMember) {
                ToastUtils.showToast("成为 ACME 会员后才能进行此操作")
            } else if (UserManager.getInstance().personalInfo.banned) {
                ToastUtils.showToast("因违背社区规范 当前暂时无法发表动态")
            } else {
                TaurusRouter.open(
                    this@PlanDetailJoinedActivity,
                    "sysato://flutter/plan_feedback_editor?planId=${viewModel.planId}&userPlanId=${viewModel.userPlanId}&source=planDetail"
                )
            }
        })
    }

    /**
     * 删除计划
     */
    fun deletePlanMenu() {
        // Only the positive button has an action; the negative button just closes the dialog.
        CommonDialog.CommonDialogBuilder(this@PlanDetailJoinedActivity)
            .setTitle(R.string.sure_want_delete_it)
            .setNegativeButton(R.string.let_think_think)
            .setPositiveButton(R.string.confirm_plan) {
                viewModel.deletePlan()
            }.show()
    }

    /**
     * 结束计划
     */
    fun endPlanEarlyDialogCenter() {
        // Does nothing when no detail is loaded; otherwise logs the click and the popup display
        // before showing the confirmation.
        viewModel.planDetail.get()?.let { detail ->
            PlanLogger.clickEarlyTermination(detail)
            PlanLogger.displayEarlyTerminationPopup(detail)
            CommonDialog.CommonDialogBuilder(this@PlanDetailJoinedActivity)
                .setTitle(R.string.sure_want_end_early)
                .setNegativeButton(R.string.let_think_think, EarlyTerminationCancelListener(detail))
                .setPositiveButton(R.string.end_early, EarlyTerminationConfirmListener(detail, this))
                .show()
        }
    }

    /**
     * Cancelling only records the choice; the plan is left unchanged.
     */
    private class EarlyTerminationCancelListener(private val detail: UserPlanDetail) :
        DialogMenuProvider.OnMenuClickListener {
        override fun onClick(dialog: CommonDialog) {
            PlanLogger.clickEarlyTerminationPopup(detail, false)
        }
    }

    /**
     * Confirming records the choice and the plan ids, then asks the view model to finish the plan.
     */
    private class EarlyTerminationConfirmListener(
        private val detail: UserPlanDetail,
        private val activity: PlanDetailJoinedActivity
    ) : DialogMenuProvider.OnMenuClickListener {
        override fun onClick(dialog: CommonDialog) {
            PlanLogger.clickEarlyTerminationPopup(detail, true)
            PlanLogger.planDetailConfirmFinish(
                detail.planId?.toString(),
                detail.userPlanId,
                detail.consultantId,
                detail.type?.name
            )
            activity.viewModel.finishPlan()
        }
    }

    /**
     * Menu for plans the user did not create: one fixed item, plus for training-camp plans a
     * second item inserted at index 0, so the fixed item moves to index 1;
     * TrainingPlanMenuItemListener depends on this order.
     */
    private fun endPlanEarlyMenu() {
        val bottomList = arrayListOf<Pair<String, Int>>(
            Pair(this@PlanDetailJoinedActivity.getString(2132019233), 2131099751)
        )

        viewModel.planDetail.get()?.let { detail ->
            val trainingCampPlan = detail.trainingCampPlan()
            if (trainingCampPlan) {
                bottomList.add(
                    0, Pair(
                        this@PlanDetailJoinedActivity.getString(2132019196),
                        2131099751
                    )
                )
            }

            CommonDialog.CommonDialogBuilder(this@PlanDetailJoinedActivity)
                .setDialogType(DialogType.BOTTOM_DELETE_MENU)
                .setBottomMenu(bottomList)
                .setOnItemSelectListener(TrainingPlanMenuItemListener(trainingCampPlan, detail, this))
                .show()
        }
    }

    /**
     * 跳转到计划详情
     */
    private fun gotoPlanDetail() {
        val bundle = Bundle()
        bundle.putString("id", viewModel.planId.toString())
        bundle.putString("userPlanId", viewModel.userPlanId.toString())
        // Passed as a Boolean under the same key that initData reads as a serialized detail.
        bundle.putBoolean("KeyExtrasData", true)
        startActivity(PlanDetailActivity::class.java, bundle)
        // Zero resources turn off the transition animation for this switch.
        overridePendingTransition(0, 0)
    }

    /**
     * 分享弹窗
     */
    private fun showShareDialog() {
        viewModel.planDetail.get()?.let { detail ->
            PlanLogger.planDetailShare(detail, "share")

            // The dialog factory may return null, in which case nothing is shown; each share
            // channel callback only logs which button was used.
            val shareDialog = ShareDialog.create(
                this,
                "PLAN",
                detail.planId?.toString(),
                detail.name, detail.imageUrl
            )
            shareDialog?.run {
                onSysatoClick = {
                    PlanLogger.planDetailShare(detail, "share_via_sysato_button")
                }
                onWeChatClick = {
                    PlanLogger.planDetailShare(detail, "share_via_wechat_button")
                }

                onMomentClick = {
                    PlanLogger.planDetailShare(detail, "share_via_moments_button")
                }

                onCopyUrlClick = {
                    PlanLogger.planDetailShare(detail, "share_via_text_button")
                }
            }
        }
    }

    /**
     * 更多弹窗
     */
    private fun showMoreMenu() {
        viewModel.planDetail.get()?.let { detail ->
            PlanLogger.clickPlanDetailJoinedMore(detail)

            // Item order in bottomList must match MoreMenuItemListener: non-boutique plans get
            // edit at 0, delete at 1 and end early at 2, while boutique plans start with delete at
            // 0; end early is added only while the plan is progressing.
            if (detail.isMine) {
                val builder = CommonDialog.CommonDialogBuilder(this@PlanDetailJoinedActivity)
                    .setDialogType(DialogType.BOTTOM_DELETE_MENU)
                val bottomList = arrayListOf<Pair<String, Int>>()
                if (!detail.boutiquePlan()) {
                    bottomList.add(Pair(this@PlanDetailJoinedActivity.getString(R.string.edit_plan_details), 2131099751))
                }
                bottomList.add(Pair(this@PlanDetailJoinedActivity.getString(R.string.delete_plan), 2131099751))
                if (detail.userPlanStatus == UserPlanStatus.PROGRESSING) {
                    bottomList.add(
                        Pair(
                            this@PlanDetailJoinedActivity.getString(R.string.end_the_plan_early),
                            2131099751
                        )
                    )
                }

                builder
                    .setBottomMenu(bottomList)
                    .setOnItemSelectListener(MoreMenuItemListener(detail, this))
                    .show()
            } else {
                endPlanEarlyMenu()
            }
        }
    }

    /**
     * 滚动处理
     */
    private fun initScroll() {
        // Starts at the top, where the outer scroll view owns move events.
        setInterceptMove(true)
        binding.scrollView.setOnObservableScrollViewListener { left, top, oldLeft, oldTop ->
            LogUtils.d("dbg initScroll t=$top")
            // popupTabHeight equals scrollHeight, so the floating tab row appears at the offset
            // where move events pass to the fragments. For example, with scrollHeight 2510, top
            // 2600 shows the floating row and turns interception off.
            if (top < popupTabHeight) {
                binding.llPopupTabLayout.gone()
            } else {
                binding.llPopupTabLayout.visible()
            }
            if (top < scrollHeight) {
                setInterceptMove(true)
            } else {
                setInterceptMove(false)
            }
            // Every scroll offset is also forwarded to the title bar.
            binding.titleBar.onObservableScrollViewListener(left, top, oldLeft, oldTop)
        }
    }

    /**
     * 测量各区域高度，计算页面高度和滚动阈值
     */
    private fun initScrollParam(post: () -> Unit) {
        // Posted to the list so the measured heights read below are from a finished layout pass.
        binding.recyclerList.post {
            val screenHeight =
                DensityUtils.getScreenHeight(this@PlanDetailJoinedActivity) + StatusBarUtils.getStatusBarHeight(
                    this@PlanDetailJoinedActivity
                )
            var titleHeight = binding.titleBar.measuredHeight
            var tabHeight = binding.filterGroup.measuredHeight

            // Example: a screen height of 2000 plus a status bar of 80, minus a title of 150 and
            // tabs of 120, gives fragmentHeight 1810, which is also forced onto the fragment
            // frame.
            fragmentHeight = screenHeight - titleHeight - tabHeight
            val layoutParams = binding.secondFrame.layoutParams
            layoutParams.height = fragmentHeight
            binding.secondFrame.layoutParams = layoutParams
            //可滚动的最大距离
            scrollHeight = fragmentHeight + binding.contentLayout.measuredHeight - binding.scrollView.measuredHeight
            popupTabHeight = scrollHeight
            // Runs only after the thresholds are set, so initScroll and initFragment see the
            // measured values.
            post()
            LogUtils.d("dbg initScrollParam popupTabHeight=$popupTabHeight  tabHeight=$tabHeight")
        }
    }

    private class MoreMenuItemListener(
        private val detail: UserPlanDetail,
        private val activity: PlanDetailJoinedActivity
    ) : DialogMenuProvider.OnMenuItemSelectListener {
        /**
         * Positions are read against the list built in showMoreMenu, so boutique plans shift every
         * action one place up because they have no edit item.
         */
        override fun onItemSelect(position: Int, dialog: CommonDialog) {
            dialog.dismiss()
            if (!detail.boutiquePlan()) {
                when (position) {
                    0 -> {
                        activity.viewModel.editorPlanDetail()
                    }
                    1 -> {
                        activity.deletePlanMenu()
                    }
                    2 -> {
                        activity.endPlanEarlyDialogCenter()
                    }
                }
            } else {
                when (position) {
                    0 -> {
                        activity.deletePlanMenu()
                    }
                    1 -> {
                        activity.endPlanEarlyDialogCenter()
                    }
                }
            }
        }
    }

    private class TrainingPlanMenuItemListener(
        private val trainingCampPlan: Boolean,
        private val detail: UserPlanDetail,
        private val activity: PlanDetailJoinedActivity
    ) : DialogMenuProvider.OnMenuItemSelectListener {
        /**
         * Positions match endPlanEarlyMenu's list: for training-camp plans 0 opens the calendar
         * editor and 1 ends early; for other plans the single item at 0 ends early.
         */
        override fun onItemSelect(position: Int, dialog: CommonDialog) {
            dialog.dismiss()
            // only training plan show (调整计划 / 结束计划)
            if (trainingCampPlan) {
                when (position) {
                    0 -> {
                        PlanLogger.adjustSchedule(detail)
                        val typeName = activity.viewModel.planDetail.get()?.type?.name
                        // The plan type name is read from the current detail at click time and may
                        // be "null" in the URL when no type is set.
                        val url =
                            "sysato://flutter/plan_calendar_editor?planId=${activity.viewModel.planId}&userPlanId=${activity.viewModel.userPlanId}" + "&sourcePage=${activity.pageName()}&typeName=${typeName}"
                        TaurusRouter.open(
                            activity,
                            url
                        )
                    }
                    1 -> {
                        activity.endPlanEarlyDialogCenter()
                    }
                }
            } else {
                when (position) {
                    0 -> {
                        activity.endPlanEarlyDialogCenter()
                    }
                }
            }
        }
    }

    /**
     * Returns early when the value is unchanged, so repeated scroll events inside one zone do not
     * push the same flag to the scroll view and every fragment again.
     */
    private fun setInterceptMove(intercept: Boolean) {
        if (this.interceptMove == intercept) {
            return
        }
        this.interceptMove = intercept
        binding.scrollView.setInterceptMove(intercept)
        fragments.forEach {
            it.setInterceptMove(intercept)
        }
    }

    /**
     * Runs on every planDetail change: header parts are filled first, then, after layout, the
     * fragments are created or refreshed and scrolling is wired; the delay hint and button use the
     * same detail.
     */
    private fun initContentDate(detail: UserPlanDetail) {
        binding.statusLayout.showContentView()
        viewModel.handleLocalData(detail)
        detail.topJoinerAvatarUrls?.let {
            binding.iovUsers.addAvatar(
                it.toMutableList(), DimensionUtils.getDp(8)
            )
        }

        initTitleView(detail)
        initPlanProgress(detail)

        initScrollParam {
            initFragment(detail)
            initScroll()
        }

        initDelayHint(detail)

        viewModel.updateButton(detail)
    }

    /**
     * The hint applies only on tab 0 when it has not been closed and the plan is neither completed
     * nor canceled; otherwise it is hidden.
     */
    private fun initDelayHint(detail: UserPlanDetail) {
        if (viewModel.selectPosition == 0 && !viewModel.delayHintClosed && !detail.planCompleted() && !detail.planCanceled()) {
            // No schedule leaves the hint in whatever state it already had.
            if (detail.planScheduleDays == null) return

            for (day in detail.planScheduleDays!!) {
                val courses = day.courses
                if (courses == null || courses.size <= 0) continue

                // Only the first course of each day is used to measure that day's delay.
                val course = courses[0] ?: continue
                val diff = course.scheduleDate - course.originalScheduleDate
                // Integer division truncates: a course moved by 3 days gives 259200000 / 86400000
                // = 3, and one moved by 1.5 days counts as 1.
                val days = (diff / 86400000L).toInt()
                if (days != detail.maxDelayDays) {
                    continue
                }

                if (day.status == PlanStatus.PENDING && course.scheduleDate.isToday()) {
                    // Only maxDelayDays of 1, 7 or 29 have a text; any other value hides the hint.
                    when (detail.maxDelayDays) {
                        1 -> {
                            viewModel.delayHintVisible.set(true)
                            viewModel.delayHintText.set(getString(2132019229))
                        }
                        7 -> {
                            viewModel.delayHintVisible.set(true)
                            viewModel.delayHintText.set(getString(2132019228))
                        }
                        29 -> {
                            viewModel.delayHintVisible.set(true)
                            viewModel.delayHintText.set(getString(2132019227))
                        }
                        else -> {
                            viewModel.delayHintVisible.set(false)
                        }
                    }
                }
                return
            }
        } else {
            viewModel.delayHintVisible.set(false)
        }
    }

    /**
     * Null ids or a missing type are logged as empty strings instead of "null".
     */
    override fun pageLogParams(): MutableMap<String, String> {
        return mutableMapOf<String, String>().apply {
            put(
                "plan_id",
                viewModel.planId?.toString().orEmpty()
            )
            put(
                "user_plan_id",
                viewModel.userPlanId?.toString().orEmpty()
            )
            put(
                "type_name",
                viewModel.planDetail.get()?.type?.name.orEmpty()
            )
        }
    }

    /**
     * 初始化各tab页面
     */
    private fun initFragment(detail: UserPlanDetail) {
        // Fragments are created once, in the same order as the tabs: arrangement at 0, result at
        // 1, sentiment at 2.
        if (!::fragments.isInitialized) {
            fragments = listOf(
                PlanTrainingArrangementFragment(),
                PlanResultFragment(),
                PlanSentimentFragment()
            )
            supportFragmentManager.beginTransaction().apply {
                fragments.forEach {
                    val bundle = Bundle()
                    // Each fragment gets the detail and the measured frame height only at
                    // creation; later details reach them through onRefreshData.
                    bundle.putSerializable("KeyExtrasData", detail)
                    bundle.putInt("KeyExtras", fragmentHeight)
                    it.arguments = bundle
                    // A fragment that reports it cannot scroll hands move events back to the outer
                    // scroll view; a false report is ignored.
                    it.onCantScrollListener = { cantScroll ->
                        if (cantScroll) {
                            setInterceptMove(true)
                        }
                    }
                    it.onRefreshListener = {
                        viewModel.fetchPlanDetail()
                    }

                    // Guards against adding a fragment to the frame a second time.
                    if (!it.isAdded) {
                        add(R.id.secondFrame, it)
                    }
                }
            }.commitAllowingStateLoss()
            showTab(tabDefaultPosition)
        } else {
            fragments.forEach {
                it.onRefreshData(detail)
            }
            showTab(tabDefaultPosition)
        }
        // Reset so a later render without a new request opens the first tab, unless
        // initPlanProgress or an event sets it again.
        tabDefaultPosition = 0
    }

    /**
     * 初始化计划进度区域
     * 今天的训练已完成时默认显示第2个tab，计划已完成时默认显示第3个tab
     */
    private fun initPlanProgress(detail: UserPlanDetail) {
        // A completed training for today selects the result tab, unless the completed-plan branch
        // below overrides it with tab 2.
        val firstDay = detail.planScheduleDays?.firstOrNull {
            it.scheduleDate.isToday()
        }
        if (firstDay != null && firstDay.status == PlanStatus.COMPLETED) {
            tabDefaultPosition = 1
        }

        viewModel.progressData.let {
            it.clear()
            detail.planScheduleDays?.let { days ->
                it.addAll(days)
            }

            // The decoration is added only once, so repeated renders do not stack copies of it.
            if (binding.recyclerList.itemDecorationCount == 0) {
                binding.recyclerList.addItemDecoration(viewModel.progressItemDecoration)
            }
        }

        val day = detail.planScheduleDays?.getSafeOrNull(0)
        binding.llProgressLayout.visible()
        // The completed view stub is hidden first, so it only shows up in the completed branch
        // below.
        ViewStubBinder.hideViewStub(binding.listener)
        // Branches are tried in order: completed plan, canceled plan, first scheduled day still in
        // the future, otherwise the progress count.
        when {
            detail.planCompleted() -> {
                //计划已完成，显示完成视图
                tabDefaultPosition = 2
                binding.llProgressLayout.gone()
                ViewStubBinder.bindingViewStub(binding.listener) {
                    if (it is PlanCompletedBinding) {
                        val completed = PlanCompleted(viewModel)
                        completed.initTagFlowLayout(it.tagFlowLayout)
                        it.item = completed
                    }
                }
            }

            detail.planCanceled() -> {
                //没有结束时间可以不展示
                if (detail.userPlanEndTime != null) {
                    binding.tvProgressTitle1.visible()
                    binding.tvProgressTitle2.visible()
                    binding.tvProgressTitle3.visible()
                    binding.tvProgressTitle1.text = getString(2132019201)
                    binding.tvProgressTitle2.text = detail.userPlanEndTime!!.toLong().format("MM.dd")
                    binding.tvProgressTitle3.text = getString(2132019232)
                }
            }

            day != null && day.scheduleDate.isTodayAfter() -> {
                binding.tvProgressTitle1.visible()
                binding.tvProgressTitle2.visible()
                binding.tvProgressTitle3.visible()
                binding.tvProgressTitle1.text = getString(2132019328)
                binding.tvProgressTitle2.text = day.scheduleDate.format("MM.dd")
                binding.tvProgressTitle3.text = getString(2132019300)
            }

            else -> {
                // Example: 21 scheduled days with 3 complete pass 3 and planDays into string
                // 2132019386; a missing schedule counts as 0.
                val completedDay = detail.planScheduleDays?.count {
                    it.isComplete()
                } ?: 0
                binding.tvProgressTitle1.visible()
                binding.tvProgressTitle2.visible()
                binding.tvProgressTitle3.gone()
                binding.tvProgressTitle1.text = getString(2132019321)
                binding.tvProgressTitle2.text = getString(2132019386, completedDay, detail.planDays)
            }
        }
    }

    /**
     * 长链接监听
     */
    private fun initConnectListener() {
        ConnectStatusHolder.getInstance().addObserver(mConnectObserver)
    }

    override fun onDestroy() {
        // The callback is removed before the activity is destroyed so the view model's field no
        // longer holds it.
        planDetailCallback?.let { viewModel.planDetail.removeOnPropertyChangedCallback(it) }
        planDetailCallback = null
        super.onDestroy()
        // The connection holder is a shared instance, so the observer must be removed here or it
        // would keep calling into this destroyed activity.
        ConnectStatusHolder.getInstance().deleteObserver(mConnectObserver)
    }
}
