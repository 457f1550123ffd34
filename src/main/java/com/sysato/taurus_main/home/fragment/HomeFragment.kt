/*
 * Hosts the home tab: a skeleton placeholder is shown until the view model's skeleton event fires,
 * then the RecyclerView adapter is refreshed and the Lottie header background starts. Later events
 * add practice cards or refresh items, always deferred past any layout pass in progress and, when
 * an item animator exists, past running animations. Most display work goes to
 * viewModel.homeModuleManager, whose homePlayerManager is paused and resumed from onResume,
 * onPause, onStop and onHiddenChanged. viewModel.hidden mirrors the FragmentManager visibility and
 * gates both resume logic and the fat-guide dialog callback.
 */
package com.sysato.taurus_main.home.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus_base.base.BaseFragment
import com.sysato.taurus_base.base.wndialog.DialogHook
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.datasource.entity.FittingDeviceInfo
import com.sysato.taurus_common.datasource.entity.MemberZeroBuy
import com.sysato.taurus_common.datasource.entity.WeightPage
import com.sysato.taurus_common.dialog.duetdance.DuetDanceCourseDialog
import com.sysato.taurus.socket.ConnectStatus
import com.sysato.taurus_common.utils.MemberDialogUtil
import com.sysato.taurus_main.R
import com.sysato.taurus_main.home.MainActivity
import com.sysato.taurus_main.home.model.HomeModel
import com.sysato.taurus_main.widget.FatBodyGuidDialog
import unnamed.ApiCallback
import unnamed.BR
import unnamed.BodyFatEntry
import unnamed.DensityUtils
import unnamed.EventBus
import unnamed.FragmentHomeBinding
import unnamed.HomeItemAnimator
import unnamed.HomeItemDecoration
import unnamed.MetricLogger
import unnamed.SkeletonLoader
import unnamed.SkeletonScreen
import unnamed.SpManager
import unnamed.UserManager

class HomeFragment : BaseFragment<FragmentHomeBinding, HomeModel>() {

    /**
     * Set only inside the weight-page callback; the fat guide dialog is skipped when it is null.
     */
    private var fittingDevice: FittingDeviceInfo? = null
    /**
     * Created in initData and hidden on the first skeleton event.
     */
    private var skeletonScreen: SkeletonScreen? = null
    /**
     * Lazy, so the view stub wrapper is built on first use, which can be the destroy() call in
     * onStop or onHiddenChanged if no overdue event has fired yet.
     */
    private val mMemberZeroBuy: MemberZeroBuy by lazy {
        MemberZeroBuy(binding.vsZeroBuy)
    }

    /**
     * Also passed to FatBodyGuidDialog, and the same string is handed to DialogHook in onResume.
     */
    override fun pageName(): String {
        return "tab_main"
    }

    /**
     * 网络状态为 0 时显示网络提示
     */
    private fun addNetworkChangeListener() {
        // Bound to this fragment's lifecycle; the payload is cast to Int, and only 0 triggers the
        // tips while other values are ignored.
        EventBus.get("NetWorkChanged").observe(this) { it ->
            if (it as Int == 0) {
                viewModel.homeModuleManager.homePlayerManager.showNetworkTipsIfNeed(true)
            }
        }
    }

    /**
     * Runs callback only when the RecyclerView is not computing layout, because changing adapter
     * data during layout is rejected by RecyclerView; otherwise it reposts itself to the view's
     * queue until layout ends.
     */
    private fun computeEndHandle(callback: (() -> Unit)? = null) {
        if (binding.recyclerView.isComputingLayout) {
            binding.recyclerView.post {
                // True when the fragment is detached (activity null) or the activity is destroyed
                // or finishing; the callback is then dropped silently.
                if (activity?.isDestroyed != false || requireActivity().isFinishing) {
                    return@post
                }
                computeEndHandle(callback)
            }
        } else {
            callback?.invoke()
        }
    }

    /**
     * Full rebind of every row; reached only through computeEndHandle after the skeleton event.
     */
    @SuppressLint("NotifyDataSetChanged")
    internal fun refreshHomeAdapter() {
        binding.recyclerView.initLogTag()
        viewModel.homeAdapter.notifyDataSetChanged()
    }

    // 动画未运行时刷新视图
    internal fun refreshViewsAnimNotRun() {
        // ItemAnimator.isRunning(listener) calls the listener at once when idle, or after the
        // current animations finish, so refreshItems never interrupts a running animation.
        val itemAnimRun = binding.recyclerView.itemAnimator
        if (itemAnimRun != null) {
            itemAnimRun.isRunning { viewModel.refreshItems() }
        } else {
            viewModel.refreshItems()
        }
        resetItemAnim(itemAnimRun)
    }

    /**
     * After 600 ms on the UI thread, and once any running animations end, removes the item
     * animator so later list changes are not animated; a null argument does nothing.
     */
    private fun resetItemAnim(itemAnimRun: RecyclerView.ItemAnimator? = null) {
        CoroutinesUtils.runOnUiThreadDelay(
            lifecycleScope, 600
        ) { itemAnimRun?.isRunning { binding.recyclerView.itemAnimator = null } }
    }

    /**
     * 设置头部背景动画
     */
    private fun setHomeBgAnim() {
        val bgAnimView = binding.bgAnimView
        // Prevents restarting the animation and stacking a second repeat listener when the
        // skeleton event fires again.
        if (bgAnimView.isAnimating) return
        bgAnimView.setLottieFileName("ani/gradient/home_bg_gradient.json")
        // -1 is the infinite repeat count; the listener added below then narrows the loop range on
        // each repeat.
        bgAnimView.repeatCount = -1
        bgAnimView.playAnimation()
        bgAnimView.addAnimatorListener(HomeBgAnimatorListener(bgAnimView))
    }

    /**
     * 设置首页课程变动item动画
     */
    private fun setHomeScheduleAnim() {
        // An animator is installed only for this flag; otherwise the list keeps whatever animator
        // it has, possibly none after resetItemAnim.
        if (viewModel.homeModuleManager.immediateTrainItemAnimRun) {
            binding.recyclerView.itemAnimator = HomeItemAnimator().apply {
                moveDuration = 600
            }
        }
    }

    /**
     * Runs the weight-page request only when the weight switch is on and the shared-preference
     * flag is false, then repeats the hidden and flag checks in the callback, because either can
     * change while the request is pending.
     */
    private fun showFatGuideDialog(){
        //用户信息开关 && 没有展示过弹窗 && 蓝牙连接上
        if (UserManager.userConfig?.userWeightSwitch == true ) {
            val showFatGuide = SpManager.getBooleanValue("key_show_fat_guide")
            if (showFatGuide) return
            CommonRepository.getWeightPage(object : ApiCallback<WeightPage?>(){
                override fun onSuccess(data: WeightPage?) {
                    if (viewModel.hidden) return
                    if (SpManager.getBooleanValue("key_show_fat_guide")) return
                    fittingDevice = UserManager.getInstance().fittingDeviceInfo
                    if (fittingDevice == null) return
                    // A null or zero total, for example total = 0, shows no dialog.
                    if (data?.total != null && data.total > 0) {
                        context?.let {
                            val fatGuid = FatBodyGuidDialog(pageName(), it)
                            fatGuid.create()
                            // A failure in show() is caught and printed so it does not crash the
                            // home tab.
                            try {
                                fatGuid.show()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            })
        }
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initContentView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_home
    }

    // 1. 初始化数据
    override fun initData() {
        // Order matters: the skeleton must be showing before data arrives, and lifecycleOwner is
        // set last, after the onboarding flag.
        super.initData()
        // 网络状态监听
        addNetworkChangeListener()
        skeletonScreen =
            SkeletonLoader.bind(binding.skeletonView).shimmer(false)
                .load(R.layout.main_home_skeleton_diagram).show()
        // Adds 70 dp of bottom spacing converted to pixels; skipped when no context is attached.
        context?.let { pContext ->
            binding.recyclerView.addItemDecoration(
                HomeItemDecoration(
                    bottom = DensityUtils.dp2px(pContext, 70),
                )
            )
        }
        // The onboarding flag is copied only when hosted by MainActivity; other hosts leave the
        // view model's default.
        if (activity is MainActivity) {
            viewModel.setOnBoarding((activity as MainActivity).isOnBoarding)
        }
        viewModel.lifecycleOwner = this
    }

    override fun initViewObservable() {
        // skeleton view change
        viewModel.skeletonEvent.observe(this) {
            // The cache size equals the row count, so rows stay cached instead of being rebound on
            // scroll.
            skeletonScreen?.hide()
            binding.recyclerView.setItemViewCacheSize(viewModel.homeModuleManager.getHomeList().size)
            computeEndHandle { refreshHomeAdapter() }
            setHomeBgAnim()
        }
        // 延迟添加练习卡片
        viewModel.mRecyclerViewDelayAddView.observe(this) {
            setHomeScheduleAnim()
            // One extra cache slot for the practice card about to be inserted.
            binding.recyclerView.setItemViewCacheSize(viewModel.homeModuleManager.getHomeList().size + 1)
            val itemAnimRun = binding.recyclerView.itemAnimator
            if (itemAnimRun != null) {
                itemAnimRun.isRunning {
                    viewModel.homeModuleManager.delayAddPracticeCard(it)
                }
            } else {
                viewModel.homeModuleManager.delayAddPracticeCard(it)
            }
            resetItemAnim(itemAnimRun)
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The title fades in over the first titleHeight pixels of scroll: with height 120
                // and offset 60, alpha is 0.5; at 120 or more it is 1. A zero height takes the
                // first branch, so nothing is divided by zero.
                val verticalScrollOffset =
                    binding.recyclerView.computeVerticalScrollOffset().toFloat()
                val titleHeight = binding.titleView.height
                val alpha =
                    if (verticalScrollOffset >= titleHeight) 1f
                    else verticalScrollOffset / titleHeight
                binding.titleView.alpha = alpha
                // Recomputed on every scroll callback using the current layout manager.
                viewModel.homeModuleManager.setAllowLiveCast(binding.recyclerView.layoutManager)
            }
        })
        // 蓝牙设备状态监听
        EventBus.get("virgo_connect_status", ConnectStatus::class.java)
            .observe(this) {
                val isHeaderView = viewModel.homeModuleManager.isHeaderView()
                // CONNECTING only refreshes the header row; other statuses also push the latest
                // deviceEvent value, if any, to the title.
                if (ConnectStatus.CONNECTING == it) {
                    if (isHeaderView) computeEndHandle { refreshViewsAnimNotRun() }
                } else {
                    val b = viewModel.deviceEvent.value as Boolean?
                    if (b != null) binding.titleView.setDeviceStatus(b)
                    if (isHeaderView) computeEndHandle { refreshViewsAnimNotRun() }
                }
            }
        // 蓝牙设备状态监听
        viewModel.deviceEvent.observe(this) {
            binding.titleView.setDeviceStatus(it)
        }
        // 会员冻结状态监听
        EventBus.get("update_member_frozen_status", Boolean::class.java)
            .observe(this) {
                // When not resumed the reload is skipped, since onResume calls initData for a
                // visible fragment anyway.
                if (isResumed) {
                    viewModel.initData()
                }
            }
        // 会员过期时间展示
        viewModel.memberOverdueEvent.observe(this) { time ->
            mMemberZeroBuy.checkState()
            MemberDialogUtil.showOverdueView(
                binding.vsMemberOverdue, "member.index.expire", time
            )
        }
        // 展示即时教学指引
        viewModel.immediateTrainGuideViewEvent.observe(this) {
            viewModel.homeModuleManager.displayImmediateGuideView(binding.recyclerView.layoutManager)
        }

        EventBus.get(
            "show_body_fat_scale_entry", BodyFatEntry::class.java
        ).observeSticky(viewLifecycleOwner) { (canShow) ->
        }
    }

    override fun initMetricLogger() {
        MetricLogger.initParams("h_f_l")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is released with the view, while the view model and its managers outlive it.
        viewModel.homeModuleManager.homePlayerManager.releasePlay()
    }

    /**
     * 在 FragmentManager 中隐藏或者显示 Fragment
     *
     * @param hidden true 表示 Fragment 被隐藏 false 表示显示
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Stored before anything else because onResume and the fat-guide callback read it.
        viewModel.hidden = hidden
        if (!hidden) {
            viewModel.setResume(true)
            viewModel.initData()
            showFatGuideDialog()
            viewModel.homeModuleManager.homePlayerManager.onResume()
        } else {
            viewModel.setResume(false)
            // Member zero-buy view is torn down when hidden, the same as in onStop.
            mMemberZeroBuy.destroy()
            viewModel.homeModuleManager.homePlayerManager.onPause()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses the player even when the fragment is hidden; onResume resumes it only when
        // visible.
        viewModel.homeModuleManager.homePlayerManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        MetricLogger.setParams("h_f_l")
        // A hidden fragment still receives onResume, so visible-only work is guarded here.
        if (!viewModel.hidden) {
            viewModel.homeModuleManager.homePlayerManager.onResume()
            viewModel.setResume(true)
            viewModel.initData()
            // Dialog prefetch is skipped while the immediate-training item animation is flagged.
            if (!viewModel.homeModuleManager.immediateTrainItemAnimRun)
                DialogHook.preGetDialog(
                    lifecycleScope,
                     "${HomeFragment::class.java.name}main0",
                    "tab_main"
                )
        }
        // Runs whether the fragment is hidden or not.
        DuetDanceCourseDialog.refresh()
    }

    override fun onStop() {
        super.onStop()
        // Marks the view model not resumed, matching the hidden branch of onHiddenChanged.
        viewModel.setResume(false)
        mMemberZeroBuy.destroy()
    }
}
