/*
 * Shows the detail of one plan, with a placeholder skeleton until the view model sends either a
 * detail or an error event. A detail event binds the plan, its week list, its HTML health
 * suggestion and a breadcrumb read from MMKV. An error event swaps in a reload view instead.
 * Leaving the screen, by system back or the title-bar back button, goes through a give-up
 * confirmation dialog, held by weak reference; confirming it calls giveUpPlan. The tabs exist
 * twice, once inline and once as a pinned copy. Both copies are recoloured together, driven by tab
 * clicks and by the scroll position measured against the content layout.
 */
package com.sysato.taurus_main.plan.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.datasource.entity.OnboardingInfo
import com.sysato.taurus_common.datasource.entity.PersonalInfo
import com.sysato.taurus_common.dialog.DialogType
import unnamed.CommonDialog
import com.sysato.taurus_common.router.TaurusRouter
import com.sysato.taurus_main.R
import com.sysato.taurus_main.datasource.entity.PlanDetailEntity
import com.sysato.taurus_main.plan.log.PlanLogger
import com.sysato.taurus_main.plan.model.PlanDetailViewModel
import com.tencent.mmkv.MMKV
import java.lang.ref.WeakReference
import unnamed.AnalyticsTracker
import unnamed.ApiCallback
import unnamed.BR
import unnamed.DensityUtils
import unnamed.DialogMenuProvider
import unnamed.JsonParser
import unnamed.LambdaClickListener
import unnamed.LiveEvents
import unnamed.LoadingSkeleton
import unnamed.NumberUtils
import unnamed.PlanCustomSubAccountBinding
import unnamed.PlanWeekAdapter
import unnamed.RouteNavigator
import unnamed.SkeletonHelper
import unnamed.SpaceItemDecoration
import unnamed.StringUtils
import unnamed.UserInfoManager
import unnamed.gone
import unnamed.inVisible
import unnamed.visible

/**
 * Registered under this route path, so other screens open it through the router by path rather
 * than by class.
 */
@Route(path = "/taurusMain/PlanOnBoardingActivity")
class PlanOnBoardingActivity : BaseActivity<PlanCustomSubAccountBinding, PlanDetailViewModel>() {

    /**
     * Only a weak reference is kept, so get() can return null once the dialog is collected; every
     * use checks both the reference and its referent.
     */
    private var mGiveUpPlanDialog: WeakReference<CommonDialog>? = null
    /**
     * Built on the first detail that carries a week list, then reused through refreshData for
     * later details.
     */
    private var mPlanWeekAdapter: PlanWeekAdapter? = null

    // 滑动时用于避免重复切换tab颜色的标记
    private var mTabSelectIndex: Int = 0

    /**
     * Set in initData and hidden by both the detail and the error observers; the null-safe calls
     * make an event arriving before it is set harmless.
     */
    private var skeletonScreen: LoadingSkeleton? = null

    /**
     * Same key used by the page_view and click logging below and by sourcePage in the join route.
     */
    override fun pageName(): String {
        return "fitness_plan_detail"
    }

    /**
     * Each id is added only when initData parsed it into the view model, so absent or non-numeric
     * intent extras are left out here.
     */
    override fun pageLogParams(): MutableMap<String, String> {
        val mutableMap = super.pageLogParams()
        viewModel.mPlanId?.let {
            mutableMap["plan_id"] = it.toString()
        }
        viewModel.mUserPlanId?.let {
            mutableMap["user_plan_id"] = it.toString()
        }
        return mutableMap
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.plan_custom_sub_account
    }

    override fun initViewObservable() {
        // A retry success also arrives here, so this path must undo what the error observer hid,
        // and the adapter in initPlanContentsWithTab must survive a second bind.
        viewModel.mPlanDetailEvent.observe(this) { mPlanDetailEntity ->
            skeletonScreen?.hide()
            binding.planErrorView.hide()
            binding.planCustomDetailTitleBar.visible()
            initPlanDetail(mPlanDetailEntity)
        }

        // Any refresh_plan_event closes this screen; the map payload is not read.
        LiveEvents.get("refresh_plan_event", Map::class.java).observe(this) {
            finish()
        }

        binding.planJoinButton.setOnClickListener(LambdaClickListener {
            PlanLogger.planDetailJoinPlan(
                viewModel.mPlanDetailEntity?.planId?.toString(),
                viewModel.mPlanDetailEntity?.consultantId?.toString()
            )
            // The loaded planId is passed as ids, with sourcePage set to this page's name.
            TaurusRouter.open(this@PlanOnBoardingActivity, "demoapp://flutter/schedule_create_view?transparent_bg=true&editMode=create&courseMode=plan&ids=${viewModel.mPlanDetailEntity?.planId}&sourcePage=fitness_plan_detail")
        })

        //点击左上角返回按钮，弹出放弃计划弹窗
        binding.planCustomDetailTitleBar.mLeftBtn.setOnClickListener(LambdaClickListener {
            // Same entry point that onBackPressed uses when neither the dialog nor the error view
            // is showing.
            giveUpCustomPlanDialog()
        })

        //重试按钮弹出
        viewModel.mErrorRetryViewEvent.observe(this) {
            // Hides the content, title bar and breadcrumb label, and also the error view's own
            // back button. Only reload remains on screen, while system back still leaves because
            // onBackPressed lets it through when the error view is visible.
            skeletonScreen?.hide()
            binding.planOnBoardingLayout.gone()
            binding.planCustomDetailTitleBar.gone()
            binding.planCustomDetailLabel.gone()
            binding.planErrorView.binding.errorTitleBar.mLeftBtn.gone()
            binding.planErrorView.show()
        }

        //失败重试按钮点击
        binding.planErrorView.reLoadData {
            // A successful retry comes back through mPlanDetailEvent, which hides the error view
            // and shows the content again.
            viewModel.getPlanDetail(true)
        }

        viewModel.mShowAdviserDialog.observe(this) {
            AnalyticsTracker.buriedPoint("fitness_plan_detail", "click") {
                it.put("element_name", "contact_consultant")
            }
            // Builds the dialog fragment by route path and shows it with that same path as its
            // fragment tag.
            val openCustomDialog = RouteNavigator.getInstance().build("/taurusMain/PlanAdviserDialog")
                .navigation() as DialogFragment
            openCustomDialog.show(supportFragmentManager, "/taurusMain/PlanAdviserDialog")
        }

        // Registered once, before any detail is loaded; the scroll listener therefore has to cope
        // with a null mPlanDetailEntity.
        initIndicatorListener()
        initScrollListener()
    }

    override fun initData() {
        // Ids arrive as strings and are copied into the view model only when non-empty and
        // accepted by NumberUtils.isNumeric. For example, "12" becomes 12L, while null or "abc"
        // leaves the field unset.
        val mPlanId = intent.getStringExtra("id")
        val mUserPlanId = intent.getStringExtra("userPlanId")
        if (!StringUtils.isNullOrEmpty(mPlanId) && NumberUtils.isNumeric(mPlanId)) {
            viewModel.mPlanId = mPlanId!!.toLong()
        }
        if (!StringUtils.isNullOrEmpty(mUserPlanId) && NumberUtils.isNumeric(mUserPlanId)) {
            viewModel.mUserPlanId = mUserPlanId!!.toLong()
        }
        // Logs the raw extras, including null or non-numeric ones, unlike pageLogParams.
        AnalyticsTracker.buriedPoint("fitness_plan_detail", "page_view") {
            it.put("plan_id", mPlanId)
            it.put("user_plan_id", mUserPlanId)
        }
        skeletonScreen = SkeletonHelper.bind(binding.root).shimmer(false)
            .load(R.layout.plan_detail_skeleton).show()
        viewModel.getPlanDetail()
        refreshPersonalInfo()
    }

    /**
     * Lets back through when the give-up dialog is already showing or the error view is visible;
     * otherwise intercepts it and shows the give-up dialog.
     */
    override fun onBackPressed() {
        if (checkGiveUpDialogExist() || binding.planErrorView.visibility == View.VISIBLE) {
            super.onBackPressed()
        } else {
            giveUpCustomPlanDialog()
        }
    }

    /**
     * 判断dialog是否显示
     */
    private fun checkGiveUpDialogExist(): Boolean {
        // False when the dialog was never created or has been collected.
        if (mGiveUpPlanDialog == null || mGiveUpPlanDialog!!.get() == null) {
            return false
        }
        return mGiveUpPlanDialog!!.get()!!.isShowing
    }

    /**
     * Creates the dialog when there is no reference or the reference was cleared, and re-shows it
     * when it exists but is hidden. When it is already showing, nothing happens. The give-up click
     * is logged only inside initGiveUpDialog, so a re-show is not logged again.
     */
    private fun giveUpCustomPlanDialog() {
        if (mGiveUpPlanDialog == null) {
            initGiveUpDialog()
        } else if (mGiveUpPlanDialog!!.get() == null) {
            initGiveUpDialog()
        } else if (!mGiveUpPlanDialog!!.get()!!.isShowing) {
            mGiveUpPlanDialog!!.get()!!.show()
        }
    }

    private fun initGiveUpDialog() {
        PlanLogger.planDetailGiveUpClick(
            viewModel.mPlanDetailEntity?.planId?.toString(),
            viewModel.mPlanDetailEntity?.consultantId?.toString()
        )
        val title = getString(R.string.plan_give_up_title)
        val dialog = CommonDialog.Builder(this)
            .setDialogType(DialogType.TAURUS_MULTI_DIALOG)
            .setTitle(title)
            .setContent(R.string.plan_give_up_tip)
            .setNegativeButton(R.string.plan_re_think, object : DialogMenuProvider.OnMenuClickListener {
                // Only logs; the negative button's dismissal is left to CommonDialog.
                override fun onClick(dialog: CommonDialog) {
                    PlanLogger.planDetailGiveUpRethink(
                        viewModel.mPlanDetailEntity?.planId?.toString(),
                        viewModel.mPlanDetailEntity?.consultantId?.toString()
                    )
                }
            })
            .setPositiveButton(listener = object : DialogMenuProvider.OnMenuClickListener {
                override fun onClick(dialog: CommonDialog) {
                    PlanLogger.planDetailGiveUpConfirm(
                        viewModel.mPlanDetailEntity?.planId?.toString(),
                        viewModel.mPlanDetailEntity?.consultantId?.toString()
                    )
                    // Dismissed before giveUpPlan runs, so the dialog is gone whatever that call
                    // leads to.
                    dialog.dismiss()
                    viewModel.giveUpPlan()
                }
            }).create()
        // The dialog is owned by CommonDialog and the window; this field only lets later back
        // presses find it.
        mGiveUpPlanDialog = WeakReference(dialog)
        dialog.show()
    }

    /**
     * 初始化数据
     */
    private fun initPlanDetail(mPlanDetailEntity: PlanDetailEntity) {
        // Stored in the view model because the click and logging handlers read planId and
        // consultantId from there; also set on the binding for the layout's own bindings.
        binding.planOnBoardingLayout.visible()
        binding.planCustomDetailTitleBar.visible()
        viewModel.mPlanDetailEntity = mPlanDetailEntity
        binding.planDetailEntity = mPlanDetailEntity

        //本地存储的引导步骤
        MMKV.defaultMMKV().decodeString("OnboardingInfo")?.let {
            if (!StringUtils.isEmpty(it)) {
                val info = JsonParser.parseObject(it, OnboardingInfo::class.java)
                info.nodeExtend?.guideStep?.breadcrumb?.let {
                    if (it.size >= 3) {
                        binding.planCustomDetailLabel.visible()
                        binding.planCustomDetailLabel.setData(it[0], it[1], it[2], true, true, true)
                    }
                }
            }
        }
        initPlanContentsWithTab()
    }

    /**
     * 初始化计划详情和健身计划
     */
    private fun initPlanContentsWithTab() {
        //RV列表绑定数据
        viewModel.mPlanDetailEntity?.let { mPlanDetailEntity ->
            mPlanDetailEntity.planWeekDTOs?.let {
                // Set up once, because adding SpaceItemDecoration (33dp) on every detail event
                // would stack the spacing; later details only refresh the adapter's data.
                if (mPlanWeekAdapter == null) {
                    binding.planWeekRecyclerView.setHasFixedSize(true)
                    mPlanWeekAdapter = PlanWeekAdapter(it, viewModel, mPlanDetailEntity)
                    binding.planWeekRecyclerView.layoutManager = LinearLayoutManager(this)
                    binding.planWeekRecyclerView.addItemDecoration(
                        SpaceItemDecoration(
                            DensityUtils.dp2px(this, 33), true, true
                        )
                    )
                    binding.planWeekRecyclerView.adapter = mPlanWeekAdapter
                } else {
                    mPlanWeekAdapter!!.refreshData(it, mPlanDetailEntity)
                }
            }
        }

        //网页数据加载及展示
        viewModel.mPlanDetailEntity?.let { mPlanDetailEntity ->
            mPlanDetailEntity.healthSuggestion?.let {
                // Pins text zoom at 100 percent so the HTML is drawn at its own sizes.
                with(binding.planHealthSuggestionWebView.settings) {
                    textZoom = 100
                }
                // Loaded as inline HTML with no base URL, so relative links in the suggestion have
                // nothing to resolve against.
                binding.planHealthSuggestionWebView.loadDataWithBaseURL(
                    null, it, "text/html;charset=UTF-8", "UTF-8", null
                )

            }
        }
    }

    /**
     * Each tab exists in the inline and the pinned strip, and both copies act alike. Tab 1 scrolls
     * to T = content top + content height − inline tab height, the same threshold the scroll
     * listener uses. Since a scrollY equal to T falls in the listener's else branch, landing there
     * selects tab 1.
     */
    private fun initIndicatorListener() {
        // 悬浮的第一个tab点击
        binding.planCustomDetailTabsFixed.binding.contentTabText.setOnClickListener(LambdaClickListener {
            setTabColor(0)
            binding.planDetailScrollView.smoothScrollTo(0, binding.planCustomDetailTabs.top + binding.planCustomDetailTabsFixed.binding.tabContainer.height)
        })
        // 第一个tab点击
        binding.planCustomDetailTabs.binding.contentTabText.setOnClickListener(LambdaClickListener {
            setTabColor(0)
            binding.planDetailScrollView.smoothScrollTo(0, binding.planCustomDetailTabs.top + binding.planCustomDetailTabsFixed.binding.tabContainer.height)
        })
        // 悬浮的第二个tab点击
        binding.planCustomDetailTabsFixed.binding.adviserTabText.setOnClickListener(LambdaClickListener {
            setTabColor(1)
            binding.planDetailScrollView.smoothScrollTo(0, binding.planDetailContentLayout.top + binding.planDetailContentLayout.height - binding.planCustomDetailTabs.height)
        })
        // 第二个tab点击
        binding.planCustomDetailTabs.binding.adviserTabText.setOnClickListener(LambdaClickListener {
            setTabColor(1)
            binding.planDetailScrollView.smoothScrollTo(0, binding.planDetailContentLayout.top + binding.planDetailContentLayout.height - binding.planCustomDetailTabs.height)
        })
    }

    // tab颜色状态值 0或1
    private fun setTabColor(tabClickIndex: Int) {
        if (tabClickIndex == 0) {
            //滑动tab切换颜色
            if (binding.planCustomDetailTabsFixed.binding.contentSelectView.visibility == View.INVISIBLE) {
                binding.planCustomDetailTabsFixed.binding.contentTabText.setTextColor(
                    ContextCompat.getColor(
                        this@PlanOnBoardingActivity, R.color.color_374D9D
                    )
                )
                binding.planCustomDetailTabs.binding.contentTabText.setTextColor(
                    ContextCompat.getColor(
                        this@PlanOnBoardingActivity, R.color.color_374D9D
                    )
                )
                binding.planCustomDetailTabsFixed.binding.adviserTabText.setTextColor(
                    ContextCompat.getColor(
                        this@PlanOnBoardingActivity, R.color.color_777777
                    )
                )
                binding.planCustomDetailTabs.binding.adviserTabText.setTextColor(
                    ContextCompat.getColor(
                        this@PlanOnBoardingActivity, R.color.color_777777
                    )
                )

                binding.planCustomDetailTabsFixed.binding.contentSelectView.visible()
                binding.planCustomDetailTabs.binding.contentSelectView.visible()
                binding.planCustomDetailTabsFixed.binding.adviserSelectView.inVisible()
                binding.planCustomDetailTabs.binding.adviserSelectView.inVisible()
            }
        } else {
            if (binding.planCustomDetailTabsFixed.binding.contentSelectView.visibility == View.VISIBLE) {
                binding.planCustomDetailTabsFixed.binding.contentTabText.setTextColor(
                    ContextCompat.getColor(
                        this@PlanOnBoardingActivity, R.color.color_777777
                    )
                )
                binding.planCustomDetailTabs.binding.contentTabText.setTextColor(
                    ContextCompat.getColor(
                        this@PlanOnBoardingActivity, R.color.color_777777
                    )
                )
                binding.planCustomDetailTabsFixed.binding.adviserTabText.setTextColor(
                    ContextCompat.getColor(
                        this@PlanOnBoardingActivity, R.color.color_374D9D
                    )
                )
                binding.planCustomDetailTabs.binding.adviserTabText.setTextColor(
                    ContextCompat.getColor(
                        this@PlanOnBoardingActivity, R.color.color_374D9D
                    )
                )

                binding.planCustomDetailTabsFixed.binding.contentSelectView.inVisible()
                binding.planCustomDetailTabs.binding.contentSelectView.inVisible()
                binding.planCustomDetailTabsFixed.binding.adviserSelectView.visible()
                binding.planCustomDetailTabs.binding.adviserSelectView.visible()
            }
        }
    }

    /**
     * mTabSelectIndex records which crossing is pending, so setTabColor is not run on every scroll
     * event. Starting at 0, a scrollY below T applies tab 0 and sets it to 1, and reaching T or
     * beyond applies tab 1 and sets it back to 0. Tab clicks bypass the flag and rely on
     * setTabColor's own guard.
     */
    private fun initScrollListener() {
        //滑动，根据滑动距离设置tab颜色
        binding.planDetailScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            if (v != null) {
                if (binding.planCustomDetailTabs.visibility == View.VISIBLE || binding.planCustomDetailTabsFixed.visibility == View.VISIBLE) {
                    if (scrollY < binding.planDetailContentLayout.top + binding.planDetailContentLayout.height - binding.planCustomDetailTabs.height) {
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

                    // The pinned strip appears only once scrolling passes the inline strip's top
                    // and the loaded entity reports an indicator; otherwise it stays gone.
                    if (viewModel.mPlanDetailEntity != null && viewModel.mPlanDetailEntity!!.checkIndicatorExist()) {
                        //显示tab的固定位置
                        if (scrollY > binding.planCustomDetailTabs.top) {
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
     * 刷新用户信息
     */
    private fun refreshPersonalInfo() {
        // Runs alongside the plan request and does not touch this screen; only onSuccess is
        // overridden, storing the possibly-null result in UserInfoManager.
        CommonRepository.getMyUserPageInfo(object : ApiCallback<PersonalInfo?>() {
            override fun onSuccess(result: PersonalInfo?) {
                super.onSuccess(result)
                UserInfoManager.getInstance().setPersonalInfo(result)
            }
        })
    }
}
