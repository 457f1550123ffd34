/*
 * Backs a home feed: handleData hands HomeIndex to a lazily built HomeModuleManager, and
 * homeAdapter binds each resulting item by casting the row binding to that item's layout binding.
 * Each bind then wires nested lists, titles, "look at all" and swipe-to-end routes, and logging.
 * Several pieces of state are read during binding: deviceEvent from the base model, plus
 * homeModuleManager's dateIndex, recommendSize and player manager, and lifecycleOwner.
 * refreshItems walks the manager's homeList to redraw device status and live or training cards
 * without a full reload, and createClassRoom wraps ClassroomManager and reports success through
 * OnCreateRoomListener.
 */
package com.sysato.taurus_main.home.model

import android.app.Application
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus_common.dialog.duetdance.MemberChildAccountInfo
import com.sysato.taurus_common.router.TaurusRouter
import com.sysato.taurus_main.R
import com.sysato.taurus_main.datasource.entity.Classroom
import com.sysato.taurus_main.datasource.entity.HomeContent
import com.sysato.taurus_main.datasource.entity.HomeImmediateTrain
import com.sysato.taurus_main.datasource.entity.HomeIndex
import com.sysato.taurus_main.home.manage.HomeModuleManager
import com.sysato.taurus_main.live.LiveCourseListActivity
import com.sysato.taurus_main.log.HomeLogger
import unnamed.ItemHomeBannerViewBinding
import unnamed.ItemHomeDateViewBinding
import com.sysato.taurus_main.databinding.ItemHomeDynamicViewBinding
import unnamed.ItemHomeGreetingHeadViewBinding
import com.sysato.taurus_main.databinding.ItemHomeHotAimBinding
import com.sysato.taurus_main.databinding.ItemHomeHotCourseViewBinding
import unnamed.ItemHomeImmidiateTrainViewBinding
import unnamed.ItemHomeLatestLaunchViewBinding
import unnamed.ItemHomeLatestProjectViewBinding
import com.sysato.taurus_main.databinding.ItemHomeLiveCardViewBinding
import com.sysato.taurus_main.databinding.ItemHomeLiveCardViewOldBinding
import unnamed.ItemHomeRankCourseBinding
import unnamed.ItemHomeRecommendViewBinding
import com.sysato.taurus_main.databinding.ItemHomeWhilePlayingCourseViewBinding
import unnamed.PageNavigator
import unnamed.ApiCallback
import unnamed.AppContext
import unnamed.AppManager
import unnamed.ItemBindingAdapter
import unnamed.ClassroomManager
import unnamed.DeviceConnectManager
import unnamed.DensityUtils
import unnamed.DimensionUtils
import unnamed.EventLiveData
import unnamed.HomeBannerItem
import unnamed.HomeDateItem
import unnamed.HomeDynamicItem
import unnamed.HomeGreetingFactory
import unnamed.HomeGreetingHeadItem
import unnamed.HomeHotAimItem
import unnamed.HomeHotCourseItem
import unnamed.HomeImmediateTrainItem
import unnamed.HomeLatestLaunchItem
import unnamed.HomeLatestProjectItem
import unnamed.HomeLiveCardItem
import unnamed.HomeOldLiveCardItem
import unnamed.HomeRankCourseItem
import unnamed.HomeRecommendItem
import unnamed.HomeWhilePlayingCourseItem
import unnamed.LambdaClickListener
import unnamed.PageLifecycleOwner
import unnamed.RecyclerSnapHelper
import unnamed.ValueSupplier

class HomeModel(application: Application) : AbstractHomeModel(application) {

    val mRecyclerViewDelayAddView = EventLiveData<HomeImmediateTrain>()

    val skeletonEvent = EventLiveData<Boolean>()

    var hidden = false

    var isResume = false

    /**
     * Handed to mBanner.setBannerAdapter on every banner bind, so it should be set before banners
     * are bound; it stays null until the page assigns it.
     */
    var lifecycleOwner: PageLifecycleOwner? = null

    /**
     * Built on first access with this model as its owner. The adapter below reads homeList,
     * dateIndex, recommendSize and homePlayerManager from it, so all binding goes through this one
     * instance.
     */
    val homeModuleManager: HomeModuleManager by lazy {
        HomeModuleManager(this)
    }

    /**
     * Runs the same startDeviceManager call as the greeting head's add-device and status clicks,
     * always against whatever activity AppManager reports as current and with false as the second
     * argument.
     */
    val connectDeviceCommand: ValueSupplier<*> = ValueSupplier<Any> {
        DeviceConnectManager.getInstance().startDeviceManager(
            AppManager.getAppManager().currentActivity(),
            false
        )
    }

    val homeAdapter: ItemBindingAdapter<Any> = object : ItemBindingAdapter<Any>() {

        // Dispatches on the runtime type of item; item types not listed fall through with only the
        // base binding applied. Each branch casts binding to one layout's binding class, so an
        // item paired with a different layout would fail with ClassCastException.
        override fun onBindBinding(
            binding: ViewDataBinding?,
            variableId: Int,
            layoutRes: Int,
            position: Int,
            item: Any?
        ) {
            // The base bind runs first, so the layout variable is already set when the branch
            // below adds listeners, decorations and layout managers on top of it.
            super.onBindBinding(binding, variableId, layoutRes, position, item)
            when (item) {
                is HomeGreetingHeadItem -> {
                    with(binding as ItemHomeGreetingHeadViewBinding) {
                        // Sets the device status animation and, on first display only, the
                        // greeting dance; refreshItems reaches this again through
                        // notifyItemChanged.
                        setHomeSchedule(this, item.factory)
                        trTvAdd.setOnClickListener(LambdaClickListener {
                            DeviceConnectManager.getInstance()
                                .startDeviceManager(
                                    AppManager.getAppManager().currentActivity(),
                                    false
                                )
                            HomeLogger.addDevice()
                        })
                        GifViewLl.setOnClickListener(LambdaClickListener {
                            DeviceConnectManager.getInstance()
                                .startDeviceManager(
                                    AppManager.getAppManager().currentActivity(),
                                    false
                                )
                            // Maps deviceEvent the same way as setHomeSchedule does: true or null
                            // is logged as connected or disconnected depending on the live
                            // connection, and false is logged as "no device".
                            HomeLogger.connectedDevice(when (deviceEvent.value) {
                                true, null -> {
                                    if (DeviceConnectManager.getInstance().isConnected)
                                        "connected"
                                    else
                                        "disconnected"
                                }
                                false -> {
                                    "no device"
                                }
                            })
                        })
                        loadMoreTV.setOnClickListener(LambdaClickListener {
                            TaurusRouter.open(
                                AppContext.getContext(),
                                "sysato://flutter/immediate_training"
                            )
                            HomeLogger.immediateTrainLoadMoreLog()
                        })
                    }
                }
                is HomeImmediateTrainItem -> {
                    with(binding as ItemHomeImmidiateTrainViewBinding) {
                        // Listeners and the footer callback are set again on every bind, so a
                        // recycled row always calls back into the item it currently shows.
                        setItemDecoration(this.rlPending, false)
                        homeImmediateTrainFl.setFooterBgColor(R.color.color_33000000)
                        homeImmediateTrainFl.initScrollViewParam {
                            TaurusRouter.open(AppContext.getContext(), "sysato://flutter/immediate_training")
                            HomeLogger.immediateTrainLoadMoreLog()
                        }
                        homeModuleManager.setPrefetchLayoutManager(this.rlPending)
                        homeModuleManager.setImmediateTrainItemAnimEnd()
                    }
                }
                is HomeBannerItem -> {
                    with(binding as ItemHomeBannerViewBinding) {
                        item.homeBannerFactory.bannerLog(position)
                        // On an unfolded foldable, scale the banner heights with the screen width
                        if (DensityUtils.isFoldScreenUnfoldStatus(root.context)) {
                            // Worked example: if getScreenWidth returns 1080 and dp2px returns 48,
                            // the scale is 1032 / 343.0 ≈ 3.009, the image height is (142 ×
                            // 3.009).toInt() = 427 and the surface height is (160 × 3.009).toInt()
                            // = 481.
                            val screenScale = (DensityUtils.getScreenWidth(root.context) - DensityUtils.dp2px(root.context, 16))/343.0
                            val imageHeight = (142 * screenScale).toInt()
                            val surfaceHeight = (160 * screenScale).toInt()
                            if (mBanner.layoutParams.height != imageHeight) { mBanner.layoutParams.height = imageHeight }
                            if (surface.layoutParams.height != surfaceHeight) { surface.layoutParams.height = surfaceHeight }
                        }
                        mBanner.setBannerAdapter(this@HomeModel.lifecycleOwner, item.homeBannerFactory)
                    }
                }
                is HomeDateItem -> {
                    with(binding as ItemHomeDateViewBinding) {
                        setItemDecoration(rlDate)
                        homeModuleManager.setPrefetchLayoutManager(rlDate)
                        homeTcvLiveCourse.setHomeCardTitle(item.getModuleNameStr(R.string.live_course))
                        homeTcvLiveCourse.setOnLookAtAllListener {
                            // This "look at all" passes the factory's own dateIndex. The footer
                            // routes in the live card branches read homeModuleManager.dateIndex
                            // instead, and the new card's title route always passes 0.
                            startActivity(LiveCourseListActivity::class.java, Bundle().apply {
                                putInt("position", item.factory.dateIndex)
                            })
                            HomeLogger.logModule("all_livecourse_button", "LIVE_RECOMMEND", item.factory.moduleSort)
                        }

                    }
                }
                is HomeOldLiveCardItem -> {
                    with(binding as ItemHomeLiveCardViewOldBinding) {
                        setItemDecoration(rlLiving, false)
                        homeModuleManager.setPrefetchLayoutManager(rlLiving)
                        homeRight.initScrollViewParam {
                            startActivity(LiveCourseListActivity::class.java, Bundle().apply {
                                putInt("position", homeModuleManager.dateIndex)
                            })
                            HomeLogger.logModule("all_livecourse_button", "LIVE_RECOMMEND", item.factory.moduleSort)
                        }
                        // The reset callback is replaced on every bind, so it scrolls whichever
                        // binding last showed this factory back to position 0 and resets its
                        // footer.
                        item.factory.setResetCallback {
                            (binding as ItemHomeLiveCardViewOldBinding).rlLiving.scrollToPosition(0)
                            (binding as ItemHomeLiveCardViewOldBinding).homeRight.resetScroll()
                        }
                    }
                }
                is HomeLiveCardItem -> {
                    with(binding as ItemHomeLiveCardViewBinding) {
                        setItemDecoration(rlLiving, false)
                        homeModuleManager.setPrefetchLayoutManager(rlLiving)
                        // Only the new live card attaches its list to the player manager; the old
                        // card branch above does not.
                        homeModuleManager.homePlayerManager.attachRecyclerView(rlLiving)
                        homeTcvLiveCourse.setHomeCardTitle(item.getModuleNameStr(R.string.live_course))
                        homeTcvLiveCourse.setOnLookAtAllListener {
                            startActivity(LiveCourseListActivity::class.java, Bundle().apply {
                                putInt("position", 0)
                            })
                            HomeLogger.logModule("all_livecourse_button", "LIVE_RECOMMEND", item.factory.moduleSort)
                        }
                        homeRight.initScrollViewParam {
                            startActivity(LiveCourseListActivity::class.java, Bundle().apply {
                                putInt("position", homeModuleManager.dateIndex)
                            })
                            HomeLogger.logModule("all_livecourse_button", "LIVE_RECOMMEND", item.factory.moduleSort)
                        }
                        item.factory.setResetCallback {
                            (binding as ItemHomeLiveCardViewBinding).rlLiving.scrollToPosition(0)
                            (binding as ItemHomeLiveCardViewBinding).homeRight.resetScroll()
                        }
                    }
                }
                is HomeWhilePlayingCourseItem -> {
                    with(binding as ItemHomeWhilePlayingCourseViewBinding) {
                        homeModuleManager.setPrefetchLayoutManager(rlWhilePlaying)
                        tvTitle.text = item.getModuleNameStr(R.string.while_playing)
                        setItemDecoration(rlWhilePlaying)
                    }
                }
                is HomeRecommendItem -> {
                    with(binding as ItemHomeRecommendViewBinding) {
                        setGridItemDecoration(rvRecommend, false)
                        // The snap helper and grid manager are installed only when the list has no
                        // manager yet, so a recycled row keeps its first ones instead of getting a
                        // new pair on every bind.
                        if (rvRecommend.layoutManager == null) {
                            val snapHelper = RecyclerSnapHelper()
                            snapHelper.attachToRecyclerView(rvRecommend)

                            // Three spans laid out horizontally means the grid fills columns of
                            // three items before moving right; see LastItemFullSpanLookup for the
                            // last item.
                            val mManager = GridLayoutManager(
                                binding.root.context,
                                3,
                                GridLayoutManager.HORIZONTAL,
                                false
                            )
                            mManager.spanSizeLookup = LastItemFullSpanLookup(mManager)
                            rvRecommend.layoutManager = mManager
                        }


                        // GridLayoutManager extends LinearLayoutManager, so this cast succeeds for
                        // the grid set above. findFirstVisibleItemPosition gives -1 when nothing
                        // is laid out, and that case is skipped.
                        val linearLayoutManager:LinearLayoutManager? = if (rvRecommend.layoutManager is LinearLayoutManager) rvRecommend.layoutManager as LinearLayoutManager else null
                        // On rebind the list smooth scrolls to its own first visible item, so a
                        // partly scrolled grid resettles on that item.
                        linearLayoutManager?.findFirstVisibleItemPosition()?.takeIf { it != -1 }?.let {
                            rvRecommend.smoothScrollToPosition(it)
                        }

                        homeTrRecommend.setHomeCardTitle(item.getModuleNameStr(R.string.recommend_to_you))
                        homeTrRecommend.setOnLookAtAllListener {
                            TaurusRouter.open(AppContext.getContext(), "sysato://flutter/course_list_recommend?initialPosition=0")
                            HomeLogger.clickRecommendAllButton(item.factory.moduleSort)
                        }
                        homeRight.initScrollViewParam {
                            // Unlike the title route, which starts at 0, the swipe-to-end route
                            // opens the list at homeModuleManager.recommendSize.
                            TaurusRouter.open(AppContext.getContext(), "sysato://flutter/course_list_recommend?initialPosition=${homeModuleManager.recommendSize}")
                            HomeLogger.swipeRecommend("recommend_more", item.factory.moduleSort)
                        }
                    }
                }
                is HomeLatestProjectItem -> {
                    with(binding as ItemHomeLatestProjectViewBinding) {
                        setItemDecoration(rlLatestProject, false)
                        homeModuleManager.setPrefetchLayoutManager(rlLatestProject)
                        homeTrLatestProject.setHomeCardTitle(item.getModuleNameStr(R.string.the_latest_project))
                        homeTrLatestProject.setOnLookAtAllListener {
                            TaurusRouter.open(AppContext.getContext(), "sysato://flutter/topic_list")
                            HomeLogger.logModule("all_collection_button", "LATEST_SUBJECT", item.factory.moduleSort)
                        }
                        homeRight.initScrollViewParam {
                            TaurusRouter.open(AppContext.getContext(), "sysato://flutter/topic_list")
                            HomeLogger.logModule("all_collection_button", "LATEST_SUBJECT", item.factory.moduleSort, "swipe")
                        }
                    }
                }
                is HomeHotCourseItem -> {
                    with(binding as ItemHomeHotCourseViewBinding) {
                        homeModuleManager.setPrefetchLayoutManager(hotRecyclerView)
                        homeTrHotCourse.setHomeCardTitle(item.getModuleNameStr(R.string.the_recent_hot))
                        homeTrHotCourse.setOnLookAtAllListener {
                            TaurusRouter.open(AppContext.getContext(), "sysato://flutter/course_all?orderField=HEAT")
                            HomeLogger.logModule("all_popular_button", "HOT_COURSE", item.factory.moduleSort)
                        }
                    }
                }
                is HomeLatestLaunchItem -> {
                    with(binding as ItemHomeLatestLaunchViewBinding) {
                        setItemDecoration(rlLatestLaunch, false)
                        homeModuleManager.setPrefetchLayoutManager(rlLatestLaunch)
                        homeTrLatestLaunch.setHomeCardTitle(item.getModuleNameStr(R.string.latest_launch))
                        homeTrLatestLaunch.setOnLookAtAllListener {
                            TaurusRouter.open(AppContext.getContext(), "sysato://flutter/course_all?orderField=ONLINE_TIME")
                            HomeLogger.logModule("all_latest_button", "LATEST_COURSE", item.factory.moduleSort)
                        }
                        homeRight.initScrollViewParam {
                            TaurusRouter.open(AppContext.getContext(), "sysato://flutter/course_all?orderField=ONLINE_TIME")
                            HomeLogger.logModule("all_latest_button", "LATEST_COURSE", item.factory.moduleSort, "swipe")
                        }
                    }
                }
                is HomeDynamicItem -> {
                    with(binding as ItemHomeDynamicViewBinding) {
                        item.factory.logDisplay()
                        // Content is filled only when lastDynamic is present; otherwise
                        // homeDynamic keeps whatever it showed before, while the title and click
                        // handlers are still set.
                        item.factory.homeDynamicInfo?.lastDynamic?.let {
                            homeDynamic.setContentData(it, true)
                        }
                        HomeDynamicTitleView.setHomeCardTitle(item.getModuleNameStr(R.string.coach_dynamic))
                        homeDynamic.setRequestDisallowInterceptTouchEvent(false)
                        HomeDynamicTitleView.setOnLookAtAllListener(LambdaClickListener {
                            item.factory.onDynamicClick("more")
                        })
                        dynamicCardLayout.setOnClickListener(LambdaClickListener {
                            item.factory.onDynamicClick("card")
                        })
                    }
                }
                is HomeRankCourseItem -> {
                    with(binding as ItemHomeRankCourseBinding) {
                        setItemDecoration(courseRankRecyclerView)
                        homeRankCourseTc.setHomeCardTitle(item.getModuleNameStr(R.string.course_rank_list))
                        homeRankCourseTc.setOnLookAtAllListener {
                            // Opens the top list only when the rank list is non-null, has at least
                            // one entry and that first entry is non-null; the click is logged in
                            // every case.
                            item.factoryRank.rankCourseList?.let {
                                if (it.size > 0) {
                                    it[0]?.let {
                                        TaurusRouter.open(AppContext.getContext(), "sysato://flutter/course_top_list?code=${it.rankDetail?.code}")
                                    }
                                }
                            }
                            HomeLogger.clickRankingAllButton(item.factoryRank.moduleSort)
                        }
                    }
                }
                is HomeHotAimItem -> {
                    // These values are passed to GridSpacingItemDecoration in this order, so
                    // topSpacing receives rightSpace and sideSpacing receives spacing.
                    val spacing = DimensionUtils.getDp(5.5f)
                    val rightSpace = DimensionUtils.getDp(11)
                    with(binding as ItemHomeHotAimBinding) {
                        homeHotAim.setHomeCardTitle(item.getModuleNameStr(R.string.home_hot_aim))
                        homeHotAim.setLookAtAllEnable(false)
                        // Decorations add up on a RecyclerView, so this guard stops every rebind
                        // from stacking another set of offsets.
                        if (mHomeHotAimRv.itemDecorationCount == 0) {
                            mHomeHotAimRv.addItemDecoration(GridSpacingItemDecoration(rightSpace, spacing))
                        }
                    }
                }
            }
        }

    }

    /**
     * Delegates entirely to the manager, which owns homeList; the adapter shows the result of that
     * call.
     */
    override fun handleData(homeIndex: HomeIndex) {
        homeModuleManager.handleData(homeIndex)
    }

    fun refreshItems() {
        // Uses each index in homeList as the adapter position for notifyItemChanged, so this
        // relies on homeAdapter showing homeList in the same order.
        homeModuleManager.homeList.forEachIndexed { index, item ->
            when (item) {
                is HomeGreetingHeadItem -> {
                    // A full change makes onBindBinding run again for the greeting head, which
                    // calls setHomeSchedule and so redraws the device status from deviceEvent.
                    homeAdapter.notifyItemChanged(index)
                }
                is HomeImmediateTrainItem -> {
                    // Passes true as the payload, so the nested training items get a partial
                    // rebind over all immediateTrainList.size positions. The live card calls below
                    // send no payload and rebind those rows fully.
                    item.factory.immediateTrainAdapter.notifyItemRangeChanged(0, item.factory.immediateTrainList.size, true)
                }
                is HomeLiveCardItem -> {
                    item.factory.livingAdapter.notifyItemRangeChanged(0,item.factory.livingList.size)
                }
                is HomeOldLiveCardItem -> {
                    item.factory.livingAdapter.notifyItemRangeChanged(0, item.factory.livingList.size)
                }
                else -> {}
            }
        }
    }

    /**
     * Opens the device update page, passing the required app version.
     */
    fun goVirgoUpdate(virgoMinVersion: String) {
        PageNavigator.getInstance()
            .build("/taurus/VirgoDeviceUpdateActivity")
            .withString("requiredAppVersion", virgoMinVersion)
            .navigation()
    }

    /**
     * Does nothing when the factory has no homeImmediateTrain. Otherwise it cancels any running
     * animation, caps progress at 1.0, and jumps to a fixed frame: 0.5 when connected, 0.0 when
     * disconnected, 1.0 when there is no device.
     */
    fun setHomeSchedule(binding: ItemHomeGreetingHeadViewBinding, homeGreetingHeaderFactory: HomeGreetingFactory) {
        homeGreetingHeaderFactory.homeImmediateTrain?.let {
            binding.GifViewLl.cancelAnimation()
            binding.GifViewLl.maxProgress = 1.0f

            // A null deviceEvent value is treated like true, so the live connection state decides
            // the frame.
            when (deviceEvent.value) {
                true, null -> {
                    if (DeviceConnectManager.getInstance().isConnected)
                    // 设备在线显示
                        binding.GifViewLl.progress = 0.5f
                    else
                    // 设备断开
                        binding.GifViewLl.progress = 0.0f
                }
                false -> {
                    // 无设备
                    binding.GifViewLl.progress = 1.0f
                }
            }
            // isFirstDisplay is cleared right after the first dance, so later rebinds of the same
            // factory, including those from refreshItems, skip the animation.
            if (homeGreetingHeaderFactory.isFirstDisplay) {
                binding.greetingDanceView.setDuration(1000)
                binding.greetingDanceView.dance()
                homeGreetingHeaderFactory.isFirstDisplay = false
            }
        }
    }

    /**
     * Overrides only onSuccess, so the listener hears nothing about failures. A success carrying
     * null data is also dropped after the base handling runs.
     */
    private class CreateRoomCallback(private val onCreateRoom: OnCreateRoomListener) : ApiCallback<Classroom>() {

        override fun onSuccess(data: Classroom?) {
            super.onSuccess(data)
            if (data != null) {
                onCreateRoom.createSuccess(data)
            }
        }
    }

    /**
     * Lets the last item of the recommend grid take the whole column.
     */
    private class LastItemFullSpanLookup(private val mManager: GridLayoutManager) : GridLayoutManager.SpanSizeLookup() {
        /**
         * Reads itemCount from the manager at layout time. Worked example with 7 items: positions
         * 0–5 fill two columns of three, and position 6 takes all 3 spans, so it sits alone in a
         * third column. With a single item, position 0 is the last one and takes 3 spans.
         */
        override fun getSpanSize(position: Int): Int {
            if (position == mManager.itemCount - 1) return 3
            return 1
        }
    }

    /**
     * Requires the parent to use a GridLayoutManager, because getItemOffsets casts to it
     * unchecked.
     */
    private class GridSpacingItemDecoration(
           private val topSpacing: Int/*top 间距*/,
           private val sideSpacing: Int/*左右 间距*/
    ) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)

            val lm: GridLayoutManager = parent.layoutManager as GridLayoutManager
            val spanCount = lm.spanCount

            // Gives top spacing to every item from position spanCount onward. With a span count of
            // 4, positions 0–3 get no top offset and 4 and later get topSpacing. A view without an
            // adapter position reports -1 and also gets none.
            if (parent.getChildAdapterPosition(view) + 1 > spanCount) {

                    outRect.top = topSpacing
            }
            // Every item gets the same left and right offset, so the gap between neighbours is
            // twice sideSpacing while the outer edges get it once.
            outRect.left = sideSpacing
            outRect.right = sideSpacing

        }
    }

    /**
     * The classroom type and the optional member are forwarded as they are; contentId is sent as
     * its string form.
     */
    fun createClassRoom(
            homeContent: HomeContent,
            info: MemberChildAccountInfo.AccountInfo? = null,
            classroomType: String,
            onCreateRoom: OnCreateRoomListener
    ) {

        // With info or its accountId null, this is a one-element list holding null, not an empty
        // list.
        val classroomMemberIds: List<Long?> = listOf(info?.accountId?.toLong())
        ClassroomManager.createClassroom(homeContent.contentId.toString(), classroomType, classroomMemberIds, CreateRoomCallback(onCreateRoom))
    }

    /**
     * Called only by CreateRoomCallback, and only with a non-null Classroom from a successful
     * create.
     */
    interface OnCreateRoomListener {
        fun createSuccess(classroom: Classroom)
    }

}
