/*
 * Builds and keeps the ordered list of home-screen items that a data-binding RecyclerView adapter
 * renders, with each item class mapped to a binding variable and layout. handleData rebuilds the
 * list from a HomeIndex: it clears it, adds the greeting header, makes sure a GREETING module
 * exists, then lets the factory registered for each module code turn that module into an item. The
 * live-stream, immediate-train, date and recommendation accessors later query factories through
 * the same registry rather than the list. Playback is driven through one lazily created
 * HomePlayerManager, fed with the live item's list position and the layout manager's visible
 * range.
 */
package com.sysato.taurus.ui.main.home.manage

import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.ui.main.datasource.data.immediateTrain.HomeImmediateTrainFactory
import com.sysato.taurus.ui.main.datasource.data.live.HomeDateFactory
import com.sysato.taurus.ui.main.datasource.data.live.HomeLiveItemFactory
import com.sysato.taurus.ui.main.datasource.data.recommend.HomeRecommendFactory
import com.sysato.taurus.ui.main.datasource.entity.Date
import com.sysato.taurus.ui.main.datasource.entity.HomeContent
import com.sysato.taurus.ui.main.datasource.entity.HomeGreeting
import com.sysato.taurus.ui.main.datasource.entity.HomeGuideViewLocationEntity
import com.sysato.taurus.ui.main.datasource.entity.HomeImmediateTrain
import com.sysato.taurus.ui.main.datasource.entity.HomeIndex
import com.sysato.taurus.ui.main.home.model.HomeModel
import com.sysato.taurus.ui.main.utils.HomeGuideViewHelper
import com.sysato.taurus_common.datasource.entity.LiveInfo

import unnamed.AppContext
import unnamed.DensityUtils
import unnamed.FactoryHolderItem
import unnamed.HomeBannerDataSource
import unnamed.HomeFactoryRegistry
import unnamed.HomeGreetingItem
import unnamed.HomeImmediateTrainCard
import unnamed.ModuleInfo
import unnamed.HomeLiveItemModel
import unnamed.HomeLatestLaunchItem
import unnamed.HomeLoadingItem
import unnamed.HomeSpaceItem
import unnamed.HomeTopItem
import unnamed.HomeRecommendSource
import unnamed.HomeTabHolder
import unnamed.HotAimItem
import unnamed.HomePracticingViewModel
import unnamed.CardItem
import unnamed.JsonParserHolder
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import unnamed.RankCourseFactoryItem

class HomeModuleManager(private val homeModel: HomeModel? = null) {

    /**
     * Checked with isInitialized in displayImmediateGuideView, so once it is assigned, the guide
     * is never shown again by this manager. It is assigned only when the card's container view is
     * found on screen.
     */
    lateinit var mGuideViewLocationEntity: HomeGuideViewLocationEntity

    /**
     * Mutated in place (cleared, appended to, inserted into) rather than replaced, so whatever
     * adapter is bound to this instance sees the same list.
     */
    val homeList = ArrayList<Any>()
    /**
     * Each map call ties an item class to the BR variable and layout used to bind it. The last
     * four classes all bind through BR.item, so their layouts must declare a variable with that
     * name.
     */
    val homeBinding: OnItemBindClass<Any> = OnItemBindClass<Any>().apply {
        map(FactoryHolderItem::class.java, BR.homeGreetingHeaderItem, R.layout.item_home_greeting_head_view)
        map(HomeImmediateTrainCard::class.java, BR.homeImmediateTrainItem, R.layout.item_home_immidiate_train_view)
        map(HomeTopItem::class.java, BR.homeDateItem, R.layout.item_home_date_view)
        map(HomeLiveItemModel::class.java, BR.homeLiveItem, R.layout.item_home_live_card_view)
        map(HomeBannerDataSource::class.java, BR.homeBannerItem, R.layout.item_home_banner_view)
        map(HomeRecommendSource::class.java, BR.homeRecommendItem, R.layout.item_home_recommend_view)
        map(HomeSpaceItem::class.java, BR.homeLatestProjectItem, R.layout.item_home_latest_project_view)
        map(HomeLatestLaunchItem::class.java, BR.homeLatestLaunchItem, R.layout.item_home_latest_launch_view)
        map(RankCourseFactoryItem::class.java, BR.homeRankCourseItem, R.layout.item_home_rank_course)
        map(HotAimItem::class.java, BR.hotAimItem, R.layout.item_home_hot_aim)
        map(HomePracticingViewModel::class.java, BR.item, R.layout.item_home_practicing_view)
        map(CardItem::class.java, BR.item, R.layout.item_home_multiplayer_view)
        map(HomeLoadingItem::class.java, BR.item, R.layout.item_home_diamond_view)
        map(HomeTabHolder::class.java, BR.item, R.layout.item_home_tab_view)
    }

    private val factoryRegistry = HomeFactoryRegistry(homeModel)
    /**
     * Created on first access through homePlayerManager, so a manager that never touches live
     * playback never builds a player manager.
     */
    private val homePlayerManagerLazy = lazy { HomePlayerManager(homeModel) }

    fun handleData(homeIndex: HomeIndex) {
        // Clearing first and adding the header before any module keeps the header at index 0,
        // which isHeaderView relies on.
        homeList.clear()
        HomeGuideViewHelper.removeGuideView()
        addHomeHeadView()
        // Insert a default greeting module when the server sent none
        if (homeIndex.modules?.find { it.code == "GREETING" } == null && homeIndex.modules != null) {
            val json = JsonParserHolder.getParser().toJson(HomeGreeting("你好，{username} ！"))
            homeIndex.modules?.add(
                0,
                HomeIndex.HomeModule("GREETING", json)
            )
        }
        homeIndex.modules?.forEach { module ->
            val content = module.content
            val code = module.code
            // Every module gets the index-level server time before its factory reads it in
            // initData.
            module.serverTime = homeIndex.serverTime

            if (code != null) {
                // A code with no registered factory is skipped silently, and a factory that
                // returns null from initData adds nothing, because addData drops nulls.
                val baseItem = factoryRegistry.getFactory(code)
                if (baseItem != null) {
                    val item = baseItem.initData(content, module)
                    addData(item)

                    if (code == "LIVE_RECOMMEND") {
                        // Runs right after the live item is appended, while later modules are not
                        // yet in the list.
                        homePlayerManager.resumePlay()
                    }
                }
            }
        }
        // Runs even when modules is null, so the skeleton flag is cleared after every rebuild.
        homeModel?.skeletonEvent?.value = false
    }

    private fun addData(item: ModuleInfo?) {
        if (item != null) {
            homeList.add(item)
        }
    }

    fun setAllowLiveCast(
        layoutManager: RecyclerView.LayoutManager? = null,
        autoPlay: Boolean = true
    ) {
        // GridLayoutManager is a subclass of LinearLayoutManager, so grids pass this cast too. Any
        // other layout manager or a null one makes the call do nothing.
        val homeLayoutManager = layoutManager as? LinearLayoutManager
        if (homeLayoutManager != null) {
            when (val liveRecommendBaseItem = factoryRegistry.getFactory("LIVE_RECOMMEND")) {
                is HomeLiveItemFactory -> {
                    homePlayerManager.mHomeLayoutManager = homeLayoutManager
                    val firstVisible =
                        homeLayoutManager.findFirstCompletelyVisibleItemPosition()
                    val lastVisible =
                        homeLayoutManager.findLastCompletelyVisibleItemPosition()
                    // A stream that is already playing keeps its permission while the live item is
                    // even partly visible, but starting requires it to be completely visible.
                    // Example: live item at 5, visible 2..5, completely visible 2..4: playing
                    // gives true, not playing gives false.
                    val allowLiveCast = when {
                        homePlayerManager.isPlaying -> {
                            val liveItemPosition = getLiveItemPosition()
                            liveItemPosition != null && IntRange(
                                homeLayoutManager.findFirstVisibleItemPosition(),
                                homeLayoutManager.findLastVisibleItemPosition()
                            )
                                .contains(liveItemPosition)
                        }

                        else -> {
                            val liveItemPosition = getLiveItemPosition()
                            // When nothing is completely visible, both ends are -1. A live
                            // position can never be -1 because getLiveItemPosition maps it to
                            // null, so the result is false.
                            liveItemPosition != null && IntRange(firstVisible, lastVisible).contains(
                                liveItemPosition
                            )
                        }
                    }
                    homePlayerManager.allowLiveCast = allowLiveCast
                    homePlayerManager.tryPlayOrStop(autoPlay)
                }

                else -> {}
            }
        }
    }

    val homePlayerManager: HomePlayerManager
        get() = homePlayerManagerLazy.value

    fun tryFindLiveViewAndStart() = Unit

    fun setPrefetchLayoutManager(
        recyclerView: RecyclerView,
        prefetchCount: Int = 3,
        hasFixedSize: Boolean = true,
        cacheSize: Int = 2
    ) {
        // Settings are applied only while prefetch is still off, so repeated calls change nothing
        // once the first call has enabled it. A RecyclerView with no layout manager is left
        // untouched.
        recyclerView.layoutManager?.let { layoutManager ->
            if (!layoutManager.isItemPrefetchEnabled) {
                layoutManager.isItemPrefetchEnabled = true

                if (layoutManager is LinearLayoutManager) {
                    layoutManager.initialPrefetchItemCount = prefetchCount
                }
                if (layoutManager is GridLayoutManager) {
                    layoutManager.initialPrefetchItemCount = prefetchCount
                }
                recyclerView.setItemViewCacheSize(cacheSize)
                recyclerView.setHasFixedSize(hasFixedSize)
            }
        }
    }

    private fun addHomeHeadView() {
        val baseItem = factoryRegistry.getFactory("GREETING")
        if (baseItem is HomeGreetingItem) {
            // The header comes from the factory's no-argument initData, not from module content,
            // so it is added even when modules is null.
            val item = baseItem.initData()
            addData(item)
        }
    }

    /**
     * Only updates the greeting factory. It neither changes homeList nor notifies the adapter.
     */
    fun setImmediateTrainData(homeImmediateTrain: HomeImmediateTrain) {
        val baseItem = factoryRegistry.getFactory("GREETING")
        if (baseItem is HomeGreetingItem) {
            baseItem.setImmediateTrainData(homeImmediateTrain)
        }
    }

    fun delayAddPracticeCard(immediateTrain: HomeImmediateTrain) {
        // A missing sort means index 1. If the list is too short, the card is appended instead.
        // Example: size 4, sort 6 gives index 4. With sort 2 and no card at [2], it is inserted at
        // 2 and later items shift down.
        val index = immediateTrain.sort ?: 1L
        if (homeList.size <= index.toInt()) {
            addImmediateTrainItem(homeList.size, immediateTrain)
        } else if (homeList[index.toInt()] !is HomeImmediateTrainCard) {
            addImmediateTrainItem(index.toInt(), immediateTrain)
        }
    }

    private fun addImmediateTrainItem(index: Int, homeImmediateTrain: HomeImmediateTrain) {
        val baseItem = factoryRegistry.getFactory("IMMEDIATE_TRAINING")
        if (baseItem is HomeImmediateTrainFactory) {
            baseItem.initHomeBaseItem(homeImmediateTrain)?.apply {
                homeList.add(index, this)
                // Notifies just the inserted position, so the adapter's count matches homeList
                // without a full refresh.
                homeModel?.homeAdapter?.notifyItemInserted(index)
            }
        }
    }

    fun getLiveItemPosition(): Int? {
        // Converts indexOfFirst's -1 into null, so callers can test the result with a null check.
        return homeList.indexOfFirst { it is HomeLiveItemModel }.let { if (it == -1) null else it }
    }

    fun getImmediateTrainItemAnimRun(): Boolean {
        val baseFactory = factoryRegistry.getFactory("IMMEDIATE_TRAINING")
        if (baseFactory is HomeImmediateTrainFactory) {
            // With no immediate-train factory registered, this reports no animation running.
            return baseFactory.isAnimation
        }
        return false
    }

    fun setImmediateTrainItemAnimEnd(): Boolean {
        val baseFactory = factoryRegistry.getFactory("IMMEDIATE_TRAINING")
        if (baseFactory is HomeImmediateTrainFactory) {
            baseFactory.isAnimation = false
        }
        // Returns false whether or not the factory was found.
        return false
    }

    fun getImmediateTrainInnerAnimRunEnd(): Boolean {
        val baseFactory = factoryRegistry.getFactory("IMMEDIATE_TRAINING")
        if (baseFactory is HomeImmediateTrainFactory) {
            return baseFactory.isAnimLoaded
        }
        // A missing factory counts as animation already finished, the opposite default to
        // getImmediateTrainItemAnimRun.
        return true
    }

    fun getDateIndex(): Int {
        // Returns the index of the first Date with isSelect set. It falls back to 0 when nothing
        // is selected or no date factory is registered.
        return (factoryRegistry.getFactory("LIVE_DATE") as? HomeDateFactory)?.let { dateFactory ->
            for (i in 0 until dateFactory.dateList.size) {
                val date = dateFactory.dateList[i] as Date
                if (date.isSelect) {
                    return i
                }
            }
            0
        } ?: 0
    }

    fun getLiveUrl(position: Int): String? {
        // The takeIf keeps indexes up to size - 1. Example: size 3 allows position 2, while 3
        // yields null. Null also comes back when the element is not HomeContent or has no
        // liveInfo.
        return (factoryRegistry.getFactory("LIVE_RECOMMEND") as? HomeLiveItemFactory)?.livingList?.takeIf {
            it.size - 1 >= position
        }?.get(position)?.let {
            (it as? HomeContent)?.liveInfo?.playStreamUrl
        }
    }

    fun setLiveUrl(
        i: Int,
        url: String
    ) {
        (factoryRegistry.getFactory("LIVE_RECOMMEND") as? HomeLiveItemFactory)?.livingList?.takeIf {
            it.size - 1 >= i
        }?.get(i)?.let {
            (it as? HomeContent)?.liveInfo?.playStreamUrl = url
        }
    }

    fun getLiveInfo(position: Int): LiveInfo? {
        return (factoryRegistry.getFactory("LIVE_RECOMMEND") as? HomeLiveItemFactory)?.livingList?.takeIf {
            it.size - 1 >= position
        }?.get(position)?.let {
            (it as? HomeContent)?.liveInfo
        }
    }

    /**
     * Uses -1 instead of null when the position is out of range or the element has no content id.
     */
    fun getLiveCntId(position: Int): Long {
        return (factoryRegistry.getFactory("LIVE_RECOMMEND") as? HomeLiveItemFactory)?.livingList?.takeIf {
            it.size - 1 >= position
        }?.get(position)?.let {
            (it as? HomeContent)?.contentId
        } ?: -1L
    }

    fun displayImmediateGuideView(layoutManager: RecyclerView.LayoutManager?) {
        if (!this::mGuideViewLocationEntity.isInitialized) {
            // Set as soon as a card is in the list, even if its view is not laid out. In that case
            // no guide is shown and mAllowDispatch is left unchanged.
            var display = false
            layoutManager?.let {
                for ((index, immediateTrain) in homeList.withIndex()) {
                    if (immediateTrain is HomeImmediateTrainCard) {
                        display = true
                        layoutManager.findViewByPosition(index)?.findViewById<LinearLayout>(R.id.llContainer)
                            ?.let {
                                val location = IntArray(2)
                                it.getLocationOnScreen(location)
                                // The guide sits 20dp from the left, and its top is 79dp (9dp plus
                                // 70dp) above the container's screen Y. Example: density 3,
                                // container at y=600: left 60px, top 600-27-210=363px, width 98px
                                // (from 98.22), height 210px.
                                val leftMargin = DensityUtils.dp2px(AppContext.getContext(), 20)
                                val topMargin =
                                    (location[1] - DensityUtils.dp2pxFloat(AppContext.getContext(), 9f) -
                                            DensityUtils.dp2pxFloat(AppContext.getContext(), 70f)).toInt()
                                val width = Math.abs(
                                    DensityUtils.dp2pxFloat(
                                        AppContext.getContext(),
                                        32.74f
                                    )
                                ).toInt()
                                mGuideViewLocationEntity = HomeGuideViewLocationEntity(
                                    leftMargin,
                                    leftMargin,
                                    topMargin,
                                    width,
                                    DensityUtils.dp2pxFloat(AppContext.getContext(), 70f).toInt(),
                                    "immediate_train_guide"
                                )
                                HomeGuideViewHelper.displayImmediateTrainGuideView(
                                    mGuideViewLocationEntity
                                )
                            }
                        // Only the first immediate-train card in the list is considered.
                        break
                    }
                }
            }
            if (!display) {
                // Reached only when the list has no immediate-train card or no layout manager was
                // given.
                HomeGuideViewHelper.mAllowDispatch = true
            }
        }
    }

    /**
     * FactoryHolderItem is the class mapped to the greeting header layout, which handleData always
     * tries to place first.
     */
    fun isHeaderView(): Boolean = homeList.size > 0 && homeList[0] is FactoryHolderItem

    /**
     * Reads the size from the recommendation factory, not from homeList. It returns 0 when that
     * factory or its list is missing.
     */
    fun getRecommendSize(): Int =
        (factoryRegistry.getFactory("RECOMMEND") as? HomeRecommendFactory)?.recommendList?.size
            ?: 0
}
