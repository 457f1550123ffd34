/*
 * Backs the home screen's list of modules. Incoming HomeIndex data goes to HomeModuleManager,
 * which keeps homeList. homeAdapter then binds each row by checking the item's class, casting the
 * binding to the matching layout type and wiring titles, "look at all" clicks, swipe-to-more
 * handlers, decorations and prefetch layout managers. The greeting header shares two
 * forever-observers with the model: setHomeSchedule registers them for the current header binding,
 * and onCleared removes them. The model also creates classrooms through CourseApi and opens other
 * screens by route.
 */
package com.sysato.taurus.ui.main.home.model

import android.app.Application
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.R
import com.sysato.taurus.ui.main.datasource.data.immediateTrain.HomeImmediateTrainFactory
import com.sysato.taurus.ui.main.datasource.entity.Classroom
import com.sysato.taurus.ui.main.datasource.entity.HomeContent
import com.sysato.taurus.ui.main.datasource.entity.HomeImmediateTrain
import com.sysato.taurus.ui.main.datasource.entity.HomeIndex
import com.sysato.taurus.ui.main.datasource.entity.HomeRankCourseInfo
import com.sysato.taurus.ui.main.home.manage.HomeModuleManager
import com.sysato.taurus.ui.main.live.LiveCourseListActivity
import com.sysato.taurus.ui.main.log.HomeLogger
import com.sysato.taurus_common.dialog.duetdance.MemberChildAccountInfo
import com.sysato.taurus_common.router.TaurusRouter
import com.lxj.xpopup.enums.PopupPosition
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import unnamed.ApiCallback
import unnamed.AppContext
import unnamed.AppManager
import unnamed.BindingCommand
import unnamed.CardItem
import unnamed.CourseApi
import unnamed.DensityUtils
import unnamed.DeviceConnectHelper
import unnamed.DisplayUtils
import unnamed.EventBus
import unnamed.EventLiveData
import unnamed.HomeBannerDataSource
import unnamed.HomeDateFactoryHolder
import unnamed.HomeDiamondHolder
import unnamed.FactoryHolderItem
import unnamed.HomeImmediateTrainCard
import unnamed.HomeLatestLaunchItem
import unnamed.HomeLatestProjectItem
import unnamed.HomeLiveItemModel
import unnamed.HomePracticingViewModel
import unnamed.HomeSnapHelper
import unnamed.HomeTabHolder
import unnamed.HotAimItem
import unnamed.ItemHomeBannerViewBinding
import unnamed.ItemHomeDateViewBinding
import unnamed.ItemHomeDiamondViewBinding
import unnamed.ItemHomeGreetingHeadViewBinding
import unnamed.HotAimCardBinding
import unnamed.ItemHomeImmidiateTrainViewBinding
import unnamed.ItemHomeLatestLaunchViewBinding
import unnamed.ItemHomeLatestProjectViewBinding
import unnamed.HomeLiveCardBinding
import unnamed.ItemHomeMultiplayerViewBinding
import unnamed.ItemHomePracticingViewBinding
import unnamed.ItemHomeRankCourseBinding
import unnamed.ItemHomeRecommendViewBinding
import unnamed.HomeTabBinding
import unnamed.LocalSettings
import unnamed.HomeRecommendSource
import unnamed.RankCourseFactoryItem
import unnamed.Router
import unnamed.SafeClickListener
import unnamed.PopupBuilder
import unnamed.inVisible
import unnamed.visible

class HomeModel constructor(application: Application) : AbstractHomeModel(application) {
    /**
     * Observers added with observeForever or observeStickyForever are not bound to a lifecycle, so
     * without these removals they would keep this model and the last header binding referenced
     * after the model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        freeSportObserver?.let {
            EventBus.get("event_free_sport_change", Boolean::class.java).removeObserver(it)
        }
        deviceEventObserver?.let {
            deviceEvent.removeObserver(it)
        }
    }

    val mRecyclerViewDelayAddView = EventLiveData<HomeImmediateTrain>()

    val skeletonEvent = EventLiveData<Boolean>()

    /**
     * Set by setHomeSchedule and held only so it can later be removed. It is null before the first
     * header bind and is reset to null whenever a different header binding arrives.
     */
    private var freeSportObserver: Observer<Boolean>? = null
    private var deviceEventObserver: Observer<Boolean>? = null
    /**
     * The header binding that both observers currently write to. A different binding makes
     * setHomeSchedule drop the old observers and register new ones.
     */
    private var headerBinding: ItemHomeGreetingHeadViewBinding? = null

    /**
     * Built on first access. The manager receives this model and owns homeList, which refreshItems
     * and the adapter branches read.
     */
    val homeModuleManager by lazy { HomeModuleManager(this) }

    var isResume = false
    var hidden = false
    /**
     * Handed to the banner adapter when a banner row binds. It may still be null at that point.
     */
    var lifecycleOwner: LifecycleOwner? = null

    /**
     * Called only with a non-null Classroom, after a successful create request.
     */
    interface OnCreateRoomListener {
        fun createSuccess(classroom: Classroom)
    }

    /**
     * Sends the content id as a string, the classroom type, and a one-element list holding the
     * account id converted with toLong. When info or its accountId is null, that list holds a
     * single null element rather than being empty. The listener is reached only through
     * CreateRoomCallback.
     */
    fun createClassRoom(
        homeContent: HomeContent,
        info: MemberChildAccountInfo.AccountInfo? = null, classroomType: String,
        onCreateRoom: OnCreateRoomListener
    ) {
        CourseApi.createClassroom(
            homeContent.contentId.toString(),
            classroomType,
            mutableListOf(info?.accountId?.toLong()),
            CreateRoomCallback(onCreateRoom)
        )
    }

    /**
     * This class overrides only onSuccess, so failure handling is left to ApiCallback. A null
     * classroom ends the call silently, and the listener is never told.
     */
    private class CreateRoomCallback(private val listener: OnCreateRoomListener) :
        ApiCallback<Classroom?>() {
        override fun onSuccess(classroom: Classroom?) {
            super.onSuccess(classroom)
            val room = classroom ?: return
            listener.createSuccess(room)
        }
    }

    /**
     * Opens the device update screen by route path and passes the minimum version under the key
     * requiredAppVersion.
     */
    fun goVirgoUpdate(virgoMinVersion: String) {
        Router.getInstance()
            .build("/taurus/VirgoDeviceUpdateActivity")
            .withString("requiredAppVersion", virgoMinVersion)
            .navigation()
    }

    /**
     * All parsing and list building is delegated, so homeList and the adapter contents change only
     * through the manager.
     */
    override fun handleData(homeIndex: HomeIndex) {
        homeModuleManager.handleData(homeIndex)
    }

    /**
     * This opens the same device manager entry as the header clicks, with the same false argument,
     * but without the logging those clicks do.
     */
    val connectDeviceCommand: BindingCommand<*> = BindingCommand<Any> {
        DeviceConnectHelper.getInstance().startDeviceManager(
            AppManager.getAppManager().currentActivity(),
            false
        )
    }

    /**
     * Uses each homeList index as the adapter position. Header rows are rebound through
     * notifyItemChanged, so onBindBinding runs again. Immediate-train rows refresh their inner
     * adapter in place with a payload of true. Live rows refresh their inner adapter without a
     * payload. Other item types are left alone.
     */
    fun refreshItems() {
        homeModuleManager.homeList.forEachIndexed { index, item ->
            if (item is FactoryHolderItem) {
                homeAdapter.notifyItemChanged(index)
            } else if (item is HomeImmediateTrainCard) {
                item.factory.immediateTrainAdapter.notifyItemRangeChanged(
                    0,
                    item.factory.immediateTrainList.size, true
                )
            } else if (item is HomeLiveItemModel) {
                item.factory.livingAdapter.notifyItemRangeChanged(0, item.factory.livingList.size)
            }
        }
    }

    /**
     * Runs the default binding first, then picks a branch by the item's class. Each branch casts
     * the binding to the layout that branch expects, so an item bound to a different layout throws
     * ClassCastException. Because the checks are tested in order, an item matching several types
     * takes the first branch. Click listeners are set again on every bind, replacing the previous
     * ones.
     */
    val homeAdapter: BindingRecyclerViewAdapter<Any> = object : BindingRecyclerViewAdapter<Any>() {
        override fun onBindBinding(
            binding: ViewDataBinding,
            variableId: Int,
            layoutRes: Int,
            position: Int,
            item: Any?
        ) {
            super.onBindBinding(binding, variableId, layoutRes, position, item)
            if (item is FactoryHolderItem) {
                // The header row gets the shared observers and two device-manager click targets.
                // The two targets differ only in what they log.
                binding as ItemHomeGreetingHeadViewBinding
                setHomeSchedule(binding)
                binding.addDevice.setOnClickListener(SafeClickListener {
                    DeviceConnectHelper.getInstance().startDeviceManager(
                        AppManager.getAppManager().currentActivity(),
                        false
                    )
                    HomeLogger.addDevice()
                })
                binding.flDeviceIcon.setOnClickListener(SafeClickListener {
                    DeviceConnectHelper.getInstance().startDeviceManager(
                        AppManager.getAppManager().currentActivity(),
                        false
                    )
                    // The logged state is "no device" when deviceEvent is false. A null value is
                    // not false, so it falls through to the connection check, giving "connected"
                    // or "disconnected".
                    HomeLogger.connectedDevice(
                        if (deviceEvent.value == false) "no device"
                        else if (DeviceConnectHelper.getInstance().isConnected()) "connected"
                        else "disconnected"
                    )
                })
            } else if (item is HomeImmediateTrainCard) {
                binding as ItemHomeImmidiateTrainViewBinding
                // This runs on every bind, but setImmediateSchedule plays its animation only on
                // the factory's first display.
                setImmediateSchedule(binding, item.factory)
                setItemDecoration(binding.rlPending, false)
                binding.scrollView.setFooterBgColor(R.color._f5f7fa)
                // Swiping past the end of the row opens the same training page, with the same log,
                // as the load-more button below.
                binding.scrollView.initScrollViewParam {
                    TaurusRouter.open(
                        AppContext.getContext(),
                        "sysato://flutter/immediate_training"
                    )
                    HomeLogger.immediateTrainLoadMoreLog()
                }
                // Both manager calls run on every bind of this row, so they must tolerate being
                // repeated on the same RecyclerView.
                homeModuleManager.setPrefetchLayoutManager(binding.rlPending)
                homeModuleManager.setImmediateTrainItemAnimEnd()
                binding.loadMoreView.setOnClickListener(SafeClickListener {
                    TaurusRouter.open(AppContext.getContext(), "sysato://flutter/immediate_training")
                    HomeLogger.immediateTrainLoadMoreLog()
                })

            } else if (item is HomeBannerDataSource) {
                binding as ItemHomeBannerViewBinding
                item.homeBannerFactory.bannerLog()
                // On an unfolded screen the height follows the screen width minus 16 dp. For
                // example, width 1080 px at density 3 gives (1080 − 48) / 343.0 ≈ 3.009, and 142 ×
                // 3.009 truncates to 427 px. The layout params are written only when the value
                // differs. When the screen is not unfolded, the existing height is left as it is.
                if (DensityUtils.isFoldScreenUnfoldStatus(binding.root.context)) {
                    // Keep the 343:142 design ratio on the wider unfolded screen
                    val scaleHeight =
                        (142 * ((DensityUtils.getScreenWidth(binding.root.context) - DensityUtils.dp2px(
                            binding.root.context,
                            16
                        )) / 343.0)).toInt()
                    if (binding.bannerView.layoutParams.height != scaleHeight) {
                        binding.bannerView.layoutParams.height = scaleHeight
                    }
                }
                binding.bannerView.setBannerAdapter(lifecycleOwner, item.homeBannerFactory)
            } else if (item is HomeDateFactoryHolder) {
                binding as ItemHomeDateViewBinding
                setItemDecoration(binding.rlDate)
                homeModuleManager.setPrefetchLayoutManager(binding.rlDate)
                // The "look at all" click opens the live list at the factory's current date index,
                // so the list starts on the date the row is showing.
                binding.titleView.setHomeCardTitle(item.getModuleNameStr(R.string.home_title_live_course))
                binding.titleView.setOnLookAtAllListener {
                    startActivity(LiveCourseListActivity::class.java, Bundle().apply {
                        putInt("position", item.factory.getDateIndex())
                    })
                    HomeLogger.logModule(
                        "all_livecourse_button",
                        "LIVE_RECOMMEND",
                        item.factory.moduleSort
                    )
                }
            } else if (item is HomeLiveItemModel) {
                binding as HomeLiveCardBinding
                setItemDecoration(binding.rlLiving, false)
                homeModuleManager.setPrefetchLayoutManager(binding.rlLiving)
                // Attaches the shared player manager to this row's list on every bind.
                homeModuleManager.homePlayerManager.attachRecyclerView(binding.rlLiving)
                binding.titleView.setHomeCardTitle(item.getModuleNameStr(R.string.home_title_live_course))
                // The title click always opens the list at position 0. The swipe handler below
                // uses the manager's date index instead.
                binding.titleView.setOnLookAtAllListener {
                    startActivity(LiveCourseListActivity::class.java, Bundle().apply {
                        putInt("position", 0)
                    })
                    HomeLogger.logModule(
                        "all_livecourse_button",
                        "LIVE_RECOMMEND",
                        item.factory.moduleSort
                    )
                }
                binding.scrollView.initScrollViewParam {
                    startActivity(LiveCourseListActivity::class.java, Bundle().apply {
                        putInt("position", homeModuleManager.getDateIndex())
                    })
                    HomeLogger.logModule(
                        "all_livecourse_button",
                        "LIVE_RECOMMEND",
                        item.factory.moduleSort
                    )
                }
                // Lets the factory send this row back to its start by scrolling the inner list to
                // 0 and resetting the swipe view. The callback captures the current binding and is
                // replaced on each bind.
                item.factory.setResetCallback {
                    binding.rlLiving.scrollToPosition(0)
                    binding.scrollView.resetScroll()
                }
            } else if (item is HomeRecommendSource) {
                binding as ItemHomeRecommendViewBinding
                setGridItemDecoration(binding.rvRecommend, false)
                // The layout manager and snap helper are created only once per RecyclerView, so
                // rebinding does not attach a second snap helper. Three spans in a horizontal grid
                // means three rows per column.
                if (binding.rvRecommend.layoutManager == null) {
                    val snapHelper = HomeSnapHelper()
                    snapHelper.attachToRecyclerView(binding.rvRecommend)
                    val mLayoutManager =
                        GridLayoutManager(binding.root.context, 3, RecyclerView.HORIZONTAL, false)
                    mLayoutManager.spanSizeLookup = LastRowSpanSizeLookup(mLayoutManager)
                    binding.rvRecommend.layoutManager = mLayoutManager
                }

                (binding.rvRecommend.layoutManager as? LinearLayoutManager)
                    ?.findFirstVisibleItemPosition()?.takeIf { it != -1 }?.let {
                        binding.rvRecommend.smoothScrollToPosition(it)
                    }

                binding.titleView.setHomeCardTitle(item.getModuleNameStr(R.string.home_title_recommend))
                binding.titleView.setOnLookAtAllListener {
                    TaurusRouter.open(
                        AppContext.getContext(),
                        "sysato://flutter/course_list_recommend?initialPosition=0"
                    )
                    HomeLogger.clickRecommendAllButton(item.factory.moduleSort)
                }
                // The swipe opens the recommend list at initialPosition equal to the manager's
                // recommend size, while the title click above opens it at 0.
                binding.scrollView.initScrollViewParam {
                    TaurusRouter.open(
                        AppContext.getContext(),
                        "sysato://flutter/course_list_recommend?initialPosition=" + homeModuleManager.getRecommendSize()
                    )
                    HomeLogger.swipeRecommend("recommend_more", item.factory.moduleSort)
                }
            } else if (item is HomeLatestProjectItem) {
                binding as ItemHomeLatestProjectViewBinding
                setItemDecoration(binding.rlLatestProject, false)
                homeModuleManager.setPrefetchLayoutManager(binding.rlLatestProject)
                binding.titleView.setHomeCardTitle(item.getModuleNameStr(R.string.home_topic_tab_name))
                binding.titleView.setOnLookAtAllListener {
                    // Uses the factory's jumpUrl when it is present and falls back to the topic
                    // list route otherwise. The swipe handler below does the same but adds "swipe"
                    // to its log call.
                    if (item.factory.jumpUrl != null) {
                        TaurusRouter.open(
                            AppContext.getContext(),
                            item.factory.jumpUrl
                        )
                    } else {
                        TaurusRouter.open(
                            AppContext.getContext(),
                            "sysato://flutter/topic_list"
                        )
                    }
                    HomeLogger.logModule(
                        "all_collection_button",
                        "LATEST_SUBJECT",
                        item.factory.moduleSort
                    )
                }
                binding.scrollView.initScrollViewParam {
                    if (item.factory.jumpUrl != null) {
                        TaurusRouter.open(
                            AppContext.getContext(),
                            item.factory.jumpUrl
                        )
                    } else {
                        TaurusRouter.open(
                            AppContext.getContext(),
                            "sysato://flutter/topic_list"
                        )
                    }
                    HomeLogger.logModule(
                        "all_collection_button",
                        "LATEST_SUBJECT",
                        item.factory.moduleSort,
                        "swipe"
                    )
                }
            } else if (item is HomeLatestLaunchItem) {
                binding as ItemHomeLatestLaunchViewBinding
                setItemDecoration(binding.rlLatestLaunch, false)
                homeModuleManager.setPrefetchLayoutManager(binding.rlLatestLaunch)
                binding.titleView.setHomeCardTitle(item.getModuleNameStr(R.string.course_latest_launch))
                // The title click and the swipe both open the course list ordered by ONLINE_TIME.
                // Only their logging differs, by the extra "swipe" argument.
                binding.titleView.setOnLookAtAllListener {
                    TaurusRouter.open(
                        AppContext.getContext(),
                        "sysato://flutter/course_all?orderField=ONLINE_TIME"
                    )
                    HomeLogger.logModule(
                        "all_latest_button",
                        "LATEST_COURSE",
                        item.factory.moduleSort
                    )
                }
                binding.scrollView.initScrollViewParam {
                    TaurusRouter.open(
                        AppContext.getContext(),
                        "sysato://flutter/course_all?orderField=ONLINE_TIME"
                    )
                    HomeLogger.logModule(
                        "all_latest_button",
                        "LATEST_COURSE",
                        item.factory.moduleSort,
                        "swipe"
                    )
                }
            } else if (item is RankCourseFactoryItem) {
                binding as ItemHomeRankCourseBinding
                setItemDecoration(binding.courseRankRecyclerView)
                binding.titleView.setHomeCardTitle(item.getModuleNameStr(R.string.course_hot_course))
                // Navigation happens only when the rank list is non-empty and its first element is
                // non-null. The code of that first rank goes into the route. In every case the
                // click is still logged.
                binding.titleView.setOnLookAtAllListener {
                    val rankCourseList = item.factoryRank.rankCourseList
                    if (rankCourseList != null && rankCourseList.size > 0) {
                        val firstRank = rankCourseList[0]
                        if (firstRank != null) {
                            // The first element is force-cast here, so any element type other than
                            // HomeRankCourseInfo throws.
                            val currentData = firstRank as HomeRankCourseInfo
                            TaurusRouter.open(
                                AppContext.getContext(),
                                "sysato://flutter/course_top_list?code=" + currentData.rankDetail?.code
                            )
                        }
                    }
                    HomeLogger.clickRankingAllButton(item.factoryRank.moduleSort)
                }
            } else if (item is HotAimItem) {
                // Converts 5.5 dp for the left and right margins of each cell and 11 dp for the
                // top gap between rows, matching the constructor order (top, margin) of
                // GridItemDecoration.
                val dp2dp = DisplayUtils.getDp(5.5f)
                val dp2dp1 = DisplayUtils.getDp(11)
                binding as HotAimCardBinding
                binding.titleView.setHomeCardTitle(item.getModuleNameStr(R.string.home_module_hot_aim_name))
                binding.titleView.setLookAtAllEnable(false)
                // The decoration is added only while none exists, so repeated binds do not stack
                // offsets.
                if (binding.recyclerView.itemDecorationCount == 0) {
                    binding.recyclerView.addItemDecoration(GridItemDecoration(dp2dp1, dp2dp))
                }

            } else if (item is HomePracticingViewModel) {
                // The practicing, free-course, diamond and tab rows pass their bindings to their
                // factories' initView. For the practicing and free-course rows, the "look at all"
                // link is disabled first.
                binding as ItemHomePracticingViewBinding
                binding.titleView.setHomeCardTitle(item.getModuleNameStr(R.string.my_live_courses))
                binding.titleView.setLookAtAllEnable(false)
                item.factory.initView(binding)
            } else if (item is CardItem) {
                binding as ItemHomeMultiplayerViewBinding
                binding.titleView.setHomeCardTitle(item.getModuleNameStr(R.string.course_free_course))
                binding.titleView.setLookAtAllEnable(false)
                item.factory.initView(binding)
            } else if (item is HomeDiamondHolder) {
                binding as ItemHomeDiamondViewBinding
                item.factory.initView(binding)
            } else if (item is HomeTabHolder) {
                binding as HomeTabBinding
                item.factory.initView(binding)
            }
        }
    }

    /**
     * Runs on every header bind. With the same binding, the elvis assignments below keep the
     * existing observers, so none are duplicated. With a new binding, the old observers are
     * removed and nulled, and fresh ones are created that capture the new binding.
     */
    fun setHomeSchedule(binding: ItemHomeGreetingHeadViewBinding) {
        // Observers are registered once per header binding and kept until onCleared
        if (headerBinding !== binding) {
            freeSportObserver?.let {
                EventBus.get("event_free_sport_change", Boolean::class.java).removeObserver(it)
            }
            deviceEventObserver?.let {
                deviceEvent.removeObserver(it)
            }
            freeSportObserver = null
            deviceEventObserver = null
            headerBinding = binding
        }
        // On true, a bottom popup anchored to the device icon is shown if LocalSettings'
        // device-update flag is set, and the flag is then cleared so the popup appears once. The
        // animation is then hidden and the phone icon shown. On false, the reverse happens.
        freeSportObserver = freeSportObserver ?: run {
            val observer = Observer<Boolean> {
                if (it) {
                    if (LocalSettings.getMyDeviceUpdate()) {
                        val builder: PopupBuilder =
                            PopupBuilder(binding.flDeviceIcon.context).setTitle(R.string.dynamic_bar_update_notice)
                                .setPopupType(1).setDirection(PopupPosition.Bottom)
                        builder.show(binding.flDeviceIcon)
                        LocalSettings.setMyDeviceUpdate(false)
                    }
                    binding.lottieVirgo.inVisible()
                    binding.flPhone.visible()
                } else {
                    binding.lottieVirgo.visible()
                    binding.flPhone.inVisible()
                }
            }
            EventBus.get(
                "event_free_sport_change",
                Boolean::class.java
            ).observeStickyForever(observer)
            observer
        }
        // The emitted value is ignored; the observer reads deviceEvent.value and the connection
        // state. False gives frame progress 1, connected gives 0.5, and anything else gives 0.
        // Playback is cancelled first so the chosen static frame stays on screen.
        deviceEventObserver = deviceEventObserver ?: run {
            val observer = Observer<Boolean> {
                binding.lottieVirgo.cancelAnimation()
                binding.lottieVirgo.setMaxProgress(1f)
                if (deviceEvent.value == false) {
                    binding.lottieVirgo.progress = 1f
                } else if (DeviceConnectHelper.getInstance().isConnected()) {
                    binding.lottieVirgo.progress = 0.5f
                } else {
                    binding.lottieVirgo.progress = 0f
                }
            }
            deviceEvent.observeForever(observer)
            observer
        }
    }

    /**
     * The animation plays for 1000 ms, and only when the factory has train data and reports its
     * first display. Otherwise the view is left untouched.
     */
    fun setImmediateSchedule(
        binding: ItemHomeImmidiateTrainViewBinding,
        homeImmediateTrainFactory: HomeImmediateTrainFactory
    ) {
        if (homeImmediateTrainFactory.mHomeImmediateTrain != null) {
            if (homeImmediateTrainFactory.isFirstDisplay) {
                binding.animationView.apply {
                    setDuration(1000)
                    dance()
                }
            }

        }
    }

    /**
     * Gives every cell equal left and right margins and adds a top offset to every cell outside
     * the first row.
     */
    private class GridItemDecoration constructor(
        private val top: Int,
        private val margin: Int
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // The cast assumes the parent uses a GridLayoutManager and throws for any other layout
            // manager.
            val layoutManager = parent.layoutManager as GridLayoutManager
            val spanCount = layoutManager.spanCount

            // The position is made one-based, so cells after the first spanCount get the top gap.
            // With spanCount 2, adapter positions 0 and 1 become 1 and 2 with no gap, and position
            // 2 becomes 3 and gets one. An unattached view reports -1, which becomes 0, so it gets
            // no top gap.
            val position = parent.getChildAdapterPosition(view) + 1
            if (position > spanCount) {
                outRect.top = top
            }
            outRect.left = margin
            outRect.right = margin
        }
    }

    // The last item fills a whole column of the horizontal grid
    private class LastRowSpanSizeLookup(private val manager: GridLayoutManager) :
        GridLayoutManager.SpanSizeLookup() {
        /**
         * The 3 matches the three spans set up for the recommend grid. With 5 items, positions 0–2
         * fill the first column and 3 starts the second. Position 4 needs all three rows and does
         * not fit in the two left, so it moves to a third column, leaving 3 alone in its column.
         */
        override fun getSpanSize(position: Int): Int {
            return if (position == manager.itemCount - 1) 3 else 1
        }

    }

}
