/*
 * Drives the home screen list and its header. initData shows a skeleton placeholder and adds item
 * spacing, then initViewObservable wires view-model events, router bus events and a scroll
 * listener to the RecyclerView and title bar. When skeletonEvent fires, the placeholder is hidden,
 * the adapter is refreshed once layout is not computing, the background animation starts and item
 * backgrounds are restyled. List changes wait on computeEndHandle and on any running item animator
 * so they don't run into layout or animations. onHiddenChanged, onResume, onPause and onStop keep
 * viewModel.hidden and isResume in step and pause or resume the home player.
 */
package com.sysato.taurus.ui.main.home.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieDrawable
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.ui.main.home.MainActivity
import com.sysato.taurus.ui.main.home.manage.HomeIndexBgHelper
import com.sysato.taurus.ui.main.home.model.HomeModel
import com.sysato.taurus.ui.main.widget.FatBodyGuidDialog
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
import unnamed.ApiCallback
import unnamed.BodyFatScaleEvent
import unnamed.DensityUtils
import unnamed.HomeFragmentBinding
import unnamed.LocalSettings
import unnamed.HomeMetricLogger
import unnamed.RouterFacade
import unnamed.ScheduleItemAnimator
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import unnamed.SpaceItemDecoration
import unnamed.UserConfigProvider
import unnamed.UserManager

/**
 * home
 *
 * @desc 原生 adapter
 */
class HomeFragmentNative : BaseFragment<HomeFragmentBinding, HomeModel>() {

    /**
     * Set in initData and hidden when skeletonEvent fires; null before initData.
     */
    private var skeletonScreen: SkeletonScreen? = null

    /**
     * Assigned only in the fat guide success callback; a null value there stops the dialog.
     */
    private var fittingDevice: FittingDeviceInfo? = null

    /**
     * Lazy, so binding.vsZeroBuy is read only after the binding exists. It is checked on member
     * overdue and destroyed when the tab is hidden or stopped.
     */
    private val mMemberZeroBuy by lazy { MemberZeroBuy(binding.vsZeroBuy) }

    private fun addNetworkChangeListener() {
        RouterFacade.get("NetWorkChanged").observe(this) {
            // Only a payload of 0 shows the player's network tip; other values do nothing.
            if (it as Int == 0) {
                viewModel.homeModuleManager.homePlayerManager.showNetworkTipsIfNeed(true)
            }
        }
    }

    /**
     * 计算
     */
    private fun computeEndHandle(block: (() -> Unit)? = null) {
        // RecyclerView rejects adapter updates while it computes layout, so the check is re-posted
        // to the next frame until layout ends. The block is dropped if the activity is null,
        // destroyed or finishing.
        if (binding.recyclerView.isComputingLayout) {
            binding.recyclerView.post {
                activity?.apply {
                    if (!isDestroyed && !isFinishing) {
                        computeEndHandle(block)
                    }
                }
            }
        } else {
            block?.invoke()
        }
    }

    /**
     * 过滤部分item背景色
     */
    private fun handleItemViewBg() {
        // Posted so it runs after views are bound. findViewByPosition gives null for off-screen
        // positions, which then get no background. Position 0 is never touched.
        binding.recyclerView.post {
            try {
                val itemCount = binding.recyclerView.adapter?.itemCount ?: 0
                var flag = false
                for (position in 1 until itemCount) {
                    val view = binding.recyclerView.layoutManager?.findViewByPosition(position)
                    // The first non-training item among positions 1 and 2 gets the rounded shape
                    // and the rest the plain color. If position 1 is tagged IMMEDIATE_TRAINING, it
                    // keeps its background, 2 gets the shape and 3 onward the color. If not, 1
                    // gets the shape and 2 the color.
                    when (position) {
                        1 -> {
                            // 处理浮层排在第一个的情况
                            if (view?.tag == "IMMEDIATE_TRAINING") continue
                            view?.setBackgroundResource(R.drawable.home_item_shape)
                            flag = true
                            continue
                        }

                        // flag set means position 1 already took the shape, so position 2 falls
                        // through to the plain color.
                        2 -> if (!flag) {
                            view?.setBackgroundResource(R.drawable.home_item_shape)
                            flag = true
                            continue
                        }
                    }
                    view?.setBackgroundResource(R.color.color_home_bg)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 刷新首页 adapter
     */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshHomeAdapter() {
        binding.recyclerView.initLogTag()
        viewModel.homeAdapter.notifyDataSetChanged()
    }

    /**
     * item 动画结束后刷新 items
     */
    fun refreshViewsAnimNotRun() {
        val itemAnimator = binding.recyclerView.itemAnimator
        // ItemAnimator.isRunning(listener) calls the listener once running animations end, or at
        // once if none run.
        if (itemAnimator != null) itemAnimator.isRunning { viewModel.refreshItems() } else viewModel.refreshItems()
        resetItemAnim(itemAnimator)
    }

    /**
     * 重置 itemAnimator
     */
    private fun resetItemAnim(itemAnimator: RecyclerView.ItemAnimator? = null) {
        // After 600 ms, and once animations finish, the animator is removed so later changes
        // aren't animated; 600 matches the moveDuration set in setHomeScheduleAnim.
        CoroutinesUtils.runOnUiThreadDelay(lifecycleScope, 600) {
            itemAnimator?.isRunning { binding.recyclerView.itemAnimator = null }
        }
    }

    // 首页背景播放动画
    private fun setHomeBgAnim() {
        val lottieView = binding.homeBgGradient
        // Stops a second load and a second repeat listener while already playing.
        if (lottieView.isAnimating) {
            return
        }

        lottieView.setLottieFileName("ani/gradient/home_bg_gradient.json")

        lottieView.repeatCount = LottieDrawable.INFINITE
        lottieView.playAnimation()

        // Attached after play starts, so the first pass covers 0 to 1 and only repeats use the
        // narrowed range.
        lottieView.addAnimatorListener(HomeBgAnimatorListener(lottieView))
    }

    // 首页即时练动画
    private fun setHomeScheduleAnim() {
        // Installs the schedule animator only when the manager asks for the immediate-training
        // animation; otherwise the current animator stays.
        if (viewModel.homeModuleManager.getImmediateTrainItemAnimRun()) {
            binding.recyclerView.itemAnimator = ScheduleItemAnimator().also {
                it.moveDuration = 600
            }
        }
    }

    /**
     * 弹窗 - 脂肪健康
     */
    private fun showFatGuideDialog() {
        // Local checks come first, so the weight switch being off or the guide already shown skips
        // the network request.
        if (!UserConfigProvider.userConfig.userWeightSwitch) {
            return
        }
        if (LocalSettings.getBooleanValue("key_show_fat_guide")) {
            return
        }
        CommonRepository.getWeightPage(object : ApiCallback<WeightPage>() {
            override fun onSuccess(obj: WeightPage?) {
                // Hidden tab and shown flag are checked again when the request completes, as
                // either may change while it is in flight.
                if (viewModel.hidden) {
                    return
                }
                if (LocalSettings.getBooleanValue("key_show_fat_guide")) {
                    return
                }
                fittingDevice = UserManager.getInstance().fittingDeviceInfo
                if (fittingDevice == null) {
                    return
                }
                // A null page or a total of 0 or less shows no dialog.
                if ((obj?.total ?: 0) <= 0) {
                    return
                }
                context?.let {
                    FatBodyGuidDialog(pageName(), it).also {
                        it.create()
                        // An exception from show is printed and swallowed, so a failed show
                        // doesn't crash the page.
                        try {
                            it.show()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        })
    }

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = R.layout.fragment_home

    override fun initVariableId() = BR.homeFragmentModel

    override fun initData() {
        super.initData()
        addNetworkChangeListener()

        // Shimmer-free placeholder bound to the divider view until skeletonEvent hides it.
        skeletonScreen = Skeleton.bind(binding.divider).shimmer(false).load(R.layout.home_skeleton_item).show()
        context?.let {
            // 70 dp converted to pixels; no decoration is added if context is null.
            binding.recyclerView.addItemDecoration(SpaceItemDecoration(0, DensityUtils.dp2px(it, 70), 0))
        }

        if (activity is MainActivity) {
            // Copied once at init; a host other than MainActivity leaves the view model's default.
            viewModel.isOnBoarding = (activity as MainActivity).isOnBoarding
        }

        // Cleared again in onDestroyView.
        viewModel.lifecycleOwner = this
    }

    override fun initMetricLogger() {
        HomeMetricLogger.initParams("h_f_l")
    }

    override fun initViewObservable() {
        // (初始化列表)skeleton消失
        viewModel.skeletonEvent.observe(this) {
            skeletonScreen?.hide()
            // Cache size equals the list size so every item stays bound off-screen; the
            // delayed-card path uses size plus one for the added card.
            binding.recyclerView.setItemViewCacheSize(viewModel.homeModuleManager.homeList.size)
            computeEndHandle {
                refreshHomeAdapter()
            }
            setHomeBgAnim()
            handleItemViewBg()
        }

        viewModel.mRecyclerViewDelayAddView.observe(this) {
            setHomeScheduleAnim()
            binding.recyclerView.setItemViewCacheSize(viewModel.homeModuleManager.homeList.size + 1)
            val itemAnimator = binding.recyclerView.itemAnimator
            if (itemAnimator != null) {
                // The practice card is added only after running animations end; the animator is
                // then dropped after 600 ms.
                itemAnimator.isRunning { viewModel.homeModuleManager.delayAddPracticeCard(it) }
            } else {
                viewModel.homeModuleManager.delayAddPracticeCard(it)
            }
            resetItemAnim(itemAnimator)
        }

        /**
         * recyclerView 滚动监听
         */
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Title alpha rises with scroll offset, e.g. height 200 and offset 50 gives 0.25;
                // at 200 or more it stays 1.
                val computeVerticalScrollOffset = binding.recyclerView.computeVerticalScrollOffset()
                binding.titleView.alpha = if (computeVerticalScrollOffset < binding.titleView.height) {
                    computeVerticalScrollOffset.toFloat() / binding.titleView.height
                } else {
                    1.0f
                }
                // Runs on every scroll event, passing the layout manager so the manager can check
                // which items are shown.
                viewModel.homeModuleManager.setAllowLiveCast(binding.recyclerView.layoutManager)
            }
        })

        RouterFacade.get("virgo_connect_status", ConnectStatus::class.java).observe(this) {
            val headerView = viewModel.homeModuleManager.isHeaderView()
            // Both branches refresh items when the header is shown; only non-connecting statuses
            // also push the current device status, skipped when deviceEvent has no value.
            if (ConnectStatus.CONNECTING == it) {
                if (headerView) {
                    computeEndHandle { refreshViewsAnimNotRun() }
                }
            } else {
                viewModel.deviceEvent.value?.apply {
                    binding.titleView.setDeviceStatus(this)
                }
                if (headerView) {
                    computeEndHandle { refreshViewsAnimNotRun() }
                }
            }
        }

        // Sticky, so the last free-sport value is delivered on subscribe.
        RouterFacade.get("event_free_sport_change", Boolean::class.java).observeSticky(this) {
            binding.titleView.setFreeSport(it)
        }

        viewModel.deviceEvent.observe(this) {
            binding.titleView.setDeviceStatus(it)
        }

        RouterFacade.get("update_member_frozen_status", Boolean::class.java).observe(this) {
            // Reloads only while resumed; a later onResume reloads anyway.
            if (isResumed) {
                viewModel.initData()
            }
        }

        viewModel.memberOverdueEvent.observe(this) {
            // The zero-buy state is checked before the overdue view is shown.
            mMemberZeroBuy.checkState()
            MemberDialogUtil.showOverdueView(binding.vsMemberOverdue, "member.index.expire", it)
        }

        viewModel.immediateTrainGuideViewEvent.observe(this) {
            viewModel.homeModuleManager.displayImmediateGuideView(binding.recyclerView.layoutManager)
        }

        RouterFacade.get("show_body_fat_scale_entry", BodyFatScaleEvent::class.java)
            .observeSticky(viewLifecycleOwner) { (visibility) ->
                // 体脂称入口事件, 暂未处理
            }

        viewModel.homeBgEvent.observe(this) {
            // A visible image means the background is already shown, so repeated events are
            // ignored.
            if (binding.imgBg.visibility == View.VISIBLE) {
                return@observe
            }
            HomeIndexBgHelper.showHomeBg(it, binding.imgBg, binding.tvBgTips, binding.homeBgGradient, binding.homeOverScrollView)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 释放播放器
        viewModel.homeModuleManager.homePlayerManager.releasePlay()
        // Set to null after the player is released, so the view model holds no destroyed fragment.
        viewModel.lifecycleOwner = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Stored on the view model because onResume and the fat guide callback read it.
        viewModel.hidden = hidden
        if (!hidden) {
            viewModel.isResume = true
            // 刷新首页信息
            viewModel.initData()
            // 首页脂肪健康
            showFatGuideDialog()
            viewModel.homeModuleManager.homePlayerManager.onResume()
        } else {
            viewModel.isResume = false
            // 隐藏未购买会员弹窗
            mMemberZeroBuy.destroy()
            viewModel.homeModuleManager.homePlayerManager.onPause()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses the player whether or not the tab is hidden.
        viewModel.homeModuleManager.homePlayerManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        HomeMetricLogger.setParams("h_f_l")
        // A hidden tab's onResume doesn't resume the player or reload; onHiddenChanged(false) does
        // that when it is shown.
        if (!viewModel.hidden) {
            // 播放
            viewModel.homeModuleManager.homePlayerManager.onResume()
            viewModel.isResume = true
            // 刷新首页信息
            viewModel.initData()
            if (!viewModel.homeModuleManager.getImmediateTrainItemAnimRun()) {
                // Dialogs are prefetched only when no immediate-training animation is pending; the
                // key is the class name plus "main0".
                DialogHook.preGetDialog(lifecycleScope, HomeFragmentNative::class.java.name + "main0", "tab_main")
            }
        }
        // Runs whether or not the tab is hidden.
        DuetDanceCourseDialog.refresh()
    }

    override fun onStop() {
        super.onStop()
        viewModel.isResume = false
        // 隐藏未购买会员弹窗
        mMemberZeroBuy.destroy()
    }

    /**
     * Also passed to FatBodyGuidDialog as its page name.
     */
    override fun pageName() = "tab_main"
}
