/*
 * Builds and maintains the home screen's mixed item list, homeList, from a HomeIndex, asking
 * factoryManager for a factory by module code and appending whatever item that factory returns.
 * handleData rebuilds the list from scratch, and delayAddPracticeCard later inserts a single item
 * and notifies the adapter held by homeModel. Many methods reach into one named factory
 * (LIVE_RECOMMEND, IMMEDIATE_TRAINING, LIVE_DATE, RECOMMEND or GREETING) to read or change its
 * state, and return a fallback value when that factory is missing or of another type. A lazily
 * created HomePlayerManager is told whether the live card may play, based on where that card sits
 * in homeList compared with the visible range.
 */
package com.sysato.taurus_main.home.manage

import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus_common.datasource.entity.LiveInfo
import com.sysato.taurus_main.R
import com.sysato.taurus_main.datasource.data.immediateTrain.HomeImmediateTrainFactory
import com.sysato.taurus_main.datasource.data.live.HomeDateFactory
import com.sysato.taurus_main.datasource.data.live.HomeLiveItemFactory
import com.sysato.taurus_main.datasource.data.recommend.HomeRecommendFactory
import com.sysato.taurus_main.datasource.entity.Date
import com.sysato.taurus_main.datasource.entity.HomeContent
import com.sysato.taurus_main.datasource.entity.HomeGreeting
import com.sysato.taurus_main.datasource.entity.HomeGuideViewLocationEntity
import com.sysato.taurus_main.datasource.entity.HomeImmediateTrain
import com.sysato.taurus_main.datasource.entity.HomeIndex
import com.sysato.taurus_main.home.model.HomeModel
import com.sysato.taurus_main.utils.HomeGuideViewHelper
import kotlin.math.abs
import unnamed.AppContext
import unnamed.DensityUtils
import unnamed.HomeBaseItem
import unnamed.HomeBannerItem
import unnamed.HomeDateItem
import unnamed.HomeDynamicItem
import unnamed.HomeFactoryManager
import unnamed.HomeGreetingFactory
import unnamed.HomeGreetingHeadItem
import unnamed.HomeHotAimItem
import unnamed.HomeHotCourseItem
import unnamed.HomeImmediateTrainItem
import unnamed.HomeItemBinding
import unnamed.HomeItemType
import unnamed.HomeLatestLaunchItem
import unnamed.HomeLatestProjectItem
import unnamed.HomeLiveCardItem
import unnamed.HomeLiveCourseFactory
import unnamed.HomeOldLiveCardItem
import unnamed.HomeRankCourseItem
import unnamed.HomeRecommendItem
import unnamed.HomeWhilePlayingCourseItem
import unnamed.JsonUtils

/**
 * homeModel may be null; then adapter insert notifications and the skeleton update are skipped,
 * and the factory manager and player manager get null too.
 */
class HomeModuleManager(val homeModel:HomeModel? = null) {

     /**
      * Set only by displayImmediateGuideView; whether it has been initialized is what stops that
      * method from measuring and showing the guide a second time.
      */
     lateinit var mGuideViewLocationEntity: HomeGuideViewLocationEntity

    /**
     * Items in display order; liveItemPosition and delayAddPracticeCard use indices in this list
     * directly as adapter positions.
     */
    val homeList = ArrayList<Any>()

    /**
     * Each map call pairs an item class with a HomeItemType constant and a layout resource.
     */
    val homeBinding = HomeItemBinding<Any>().apply {
        map(HomeGreetingHeadItem::class.java,HomeItemType.greetingHead, R.layout.item_home_greeting_head_view)
        map(HomeImmediateTrainItem::class.java, HomeItemType.immediateTrain, R.layout.item_home_immidiate_train_view)
        map(HomeDateItem::class.java, HomeItemType.date, R.layout.item_home_date_view)
        map(HomeOldLiveCardItem::class.java, HomeItemType.oldLiveCard, R.layout.item_home_live_card_view_old)
        map(HomeLiveCardItem::class.java, HomeItemType.liveCard, R.layout.item_home_live_card_view)
        map(HomeBannerItem::class.java, HomeItemType.banner, R.layout.item_home_banner_view)
        map(HomeWhilePlayingCourseItem::class.java, HomeItemType.whilePlayingCourse, R.layout.item_home_while_playing_course_view)
        map(HomeRecommendItem::class.java, HomeItemType.recommend,R.layout.item_home_recommend_view)
        map(HomeLatestProjectItem::class.java, HomeItemType.latestProject,R.layout.item_home_latest_project_view)
        map(HomeHotCourseItem::class.java,HomeItemType.hotCourse, R.layout.item_home_hot_course_view)
        map(HomeLatestLaunchItem::class.java,HomeItemType.latestLaunch, R.layout.item_home_latest_launch_view)
        map(HomeDynamicItem::class.java,HomeItemType.dynamic, R.layout.item_home_dynamic_view)
        map(HomeRankCourseItem::class.java,HomeItemType.rankCourse, R.layout.item_home_rank_course)
        map(HomeHotAimItem::class.java,HomeItemType.hotAim, R.layout.item_home_hot_aim)
    }

    val factoryManager =  HomeFactoryManager(homeModel)

    /**
     * Null results are dropped, so a factory that yields nothing for a module leaves no gap in the
     * list.
     */
    private fun addData(homeBaseItem: HomeBaseItem?) {
        homeBaseItem?.run {
            homeList.add(this)
        }
    }

    /**
     * 添加头部标题数据到列表
     */
    private fun addHomeHeadView() {
        (factoryManager.getFactory("GREETING") as? HomeGreetingFactory)?.run {
            // Runs before any module is read, so the head item, when produced, lands at index 0,
            // which isHeaderView and delayAddPracticeCard expect.
            addData(initData())
        }

    }

    /**
     * 添加立即训练的参数
     */
    private fun addImmediateTrainItem(index:Int, immediateTrain: HomeImmediateTrain?){
        (factoryManager.getFactory("IMMEDIATE_TRAINING") as? HomeImmediateTrainFactory)?.run {
            // Nothing is inserted or notified when the factory is missing or initHomeBaseItem
            // returns null.
            initHomeBaseItem(immediateTrain)?.let {
                homeList.add(index,it)
                homeModel?.homeAdapter?.notifyItemInserted(index)
            }
        }

    }

    /**
     * 延时添加立即练功参数
     */
    fun delayAddPracticeCard(immediateTrain: HomeImmediateTrain) {
        // The card belongs at index 1, right after the head; size 0 inserts at 0, size 1 appends
        // at 1, and a longer list gets an insert at 1 unless index 1 already holds a
        // HomeImmediateTrainItem, so repeated calls add no duplicate.
        if (homeList.size <= 1) {
            addImmediateTrainItem(homeList.size, immediateTrain)
        } else if (homeList[1] !is HomeImmediateTrainItem) {
            addImmediateTrainItem(1, immediateTrain)
        }
    }

    /**
     * Does nothing when the RecyclerView has no layout manager yet or prefetch is already enabled,
     * so only the first call applies the count, cache size and fixed-size flag.
     */
    fun setPrefetchLayoutManager(
        recyclerView: RecyclerView,
        prefetchCount: Int = 3,
        hasFixSize: Boolean = true,
        cacheViewSize: Int = 2
    ) {
        recyclerView.layoutManager?.let {
            if (!it.isItemPrefetchEnabled) {
                it.isItemPrefetchEnabled = true

                if (it is LinearLayoutManager) {
                    it.initialPrefetchItemCount = prefetchCount
                }
                if (it is GridLayoutManager) {
                    it.initialPrefetchItemCount = prefetchCount
                }
                recyclerView.setItemViewCacheSize(cacheViewSize)
                recyclerView.setHasFixedSize(hasFixSize)
            }
        }
    }

    /**
     * 设置当前直播中的ViewHolder是否可以播放视频
     */
    fun setAllowLiveCast(layoutManager: RecyclerView.LayoutManager? = null,isNeedPlay:Boolean = true){
        (layoutManager as?LinearLayoutManager)?.let {
            // Play permission is only updated when a LIVE_RECOMMEND factory is registered.
            if (factoryManager.getFactory("LIVE_RECOMMEND") as? HomeLiveItemFactory != null) {
                homePlayerManager.mHomeLayoutManager = it
                val mFirstCompletelyVisibleItemPosition = it.findFirstCompletelyVisibleItemPosition()
                val mLastCompletelyVisibleItemPosition = it.findLastCompletelyVisibleItemPosition()
                // While playing, a partly visible live card keeps its permission, but to start it
                // must be fully visible; e.g. completely visible 2..5, visible 1..6 and the card
                // at 6 allows casting only when already playing. With nothing fully visible both
                // positions are RecyclerView.NO_POSITION (-1), and the range cannot contain a real
                // index.
                homePlayerManager.setAllowLiveCast(
                    if(homePlayerManager.isPlaying()){
                        val mVisibleRange =
                            IntRange(it.findFirstVisibleItemPosition(), it.findLastVisibleItemPosition())
                        liveItemPosition?.run {
                            mVisibleRange.contains(this)
                        } ?: false
                    }else{
                        val mVisibleRange = IntRange(mFirstCompletelyVisibleItemPosition, mLastCompletelyVisibleItemPosition)
                        liveItemPosition?.run {
                            mVisibleRange.contains(this)
                        } ?: false
                    }
                )
                // Called after the permission is set, so the player decides with the current
                // value.
                homePlayerManager.tryPlayOrStop(isNeedPlay)
            }
        }

    }

    /**
     * 请求直播课数据
     */
    fun requestLiveCourseData(date: Date, moduleContent: List<HomeContent>?, isNeedNotified: Boolean) {
        (factoryManager.getFactory("LIVE_COURSE") as? HomeLiveCourseFactory)?.handleRequestedData(date,moduleContent,isNeedNotified)
    }

    /**
     * 构造首页不同模块显示的数据
     */
    fun handleData(homeIndex: HomeIndex) {
        // The list is cleared without an adapter notification, so the caller has to refresh the
        // adapter after this returns.
        homeList.clear()
        HomeGuideViewHelper.removeGuideView()
        addHomeHeadView()
        homeIndex.modules?.run {

            // When the server sends no GREETING module, a default one is put at the front with
            // content serialized to JSON, so it goes through the same factory path as server data;
            // add requires modules to be a mutable list.
            val hasGreeting = find { it.code == "GREETING" } != null
            if(!hasGreeting){
                add(0, HomeIndex.HomeModule("GREETING", JsonUtils.getParser().toJson(HomeGreeting("你好，{username} ！"))))
            }

            forEach {
                val moduleContent = it.content
                // modules without a code are skipped
                val code = it.code ?: return@forEach
                // For LIVE_COURSE the LIVE_DATE factory's item is added first, so the date item
                // sits directly above the course item.
                when (code) {
                    "LIVE_COURSE" -> {
                        factoryManager.getFactory("LIVE_DATE")?.run {
                            val initData = initData(moduleContent, it)
                            addData(initData)
                        }
                    }
                }
                // it here is the current module, passed to initData alongside its content.
                factoryManager.getFactory(code)?.run {
                    val initData = initData(moduleContent, it)
                    addData(initData)
                    // The date factory's selection is updated only after the course item exists.
                    if (code == "LIVE_COURSE") {
                        (factoryManager.getFactory("LIVE_DATE") as HomeDateFactory).updateSelectLiveCourse()
                    }else if(code == "LIVE_RECOMMEND"){
                        //直播中
                        this@HomeModuleManager.homePlayerManager.resumePlay()
                    }
                }
            }
        }
        // The skeleton is hidden even when modules is null and only the head item was added.
        homeModel?.skeletonEvent?.value = false
    }

    /**
     * 头部布局是否存于列表中
     */
    fun isHeaderView()  :Boolean{
        // True only when the first item is the greeting head.
        return homeList.size > 0 && homeList[0] is HomeGreetingHeadItem
    }

    fun getDateIndex():Int{
        return  (factoryManager.getFactory("LIVE_DATE") as? HomeDateFactory)?.run {
            // Returns the index of the first selected date; 0 when none is selected or the
            // LIVE_DATE factory is missing, which cannot be told apart from a selected first date.
            dateList.forEachIndexed { index, date ->
                if ((date as Date).isSelect)
                    return@run index
            }
            0
        } ?: 0

    }


    fun setImmediateTrainData(homeImmediateTrain: HomeImmediateTrain){
        (factoryManager.getFactory("GREETING") as? HomeGreetingFactory)?.run {
            setImmediateTrainData(homeImmediateTrain)
        }

    }

    /**
     * Clears the factory's isAnimation flag; the return value is always false.
     */
    fun setImmediateTrainItemAnimEnd():Boolean{
        (factoryManager.getFactory("IMMEDIATE_TRAINING") as? HomeImmediateTrainFactory)?.isAnimation = false
        return false
    }

    /**
     * Returns -1 when the factory is missing, position is past the end of livingList, or the
     * element there is not a HomeContent.
     */
    fun getLiveCntId(position:Int):Long{
        (factoryManager.getFactory("LIVE_RECOMMEND") as? HomeLiveItemFactory)?.let {
            if(position <=it.livingList.size - 1 && it.livingList[position] is HomeContent){
                return (it.livingList[position] as HomeContent).contentId
            }
        }
        return -1
    }

    val liveItemPosition:Int?
        get() {
            // Linear scan on each access, giving the first HomeLiveCardItem's index, or null when
            // there is none.
            homeList.forEachIndexed { index, any ->
                if(any is HomeLiveCardItem){
                       return index
                }
            }
            return null
        }

    /**
     * Null when no LIVE_RECOMMEND factory, position past the end, non-HomeContent element, or no
     * liveInfo.
     */
    fun getLiveUrl(position:Int):String?{
        (factoryManager.getFactory("LIVE_RECOMMEND") as? HomeLiveItemFactory)?.let {
            if(position <=it.livingList.size - 1 && it.livingList[position] is HomeContent){
                return (it.livingList[position] as HomeContent).liveInfo?.playStreamUrl
            }
        }
        return null
    }

    /**
     * The URL is written into the existing liveInfo only; when liveInfo is null nothing changes.
     */
    fun setLiveUrl(position:Int,url:String){
        (factoryManager.getFactory("LIVE_RECOMMEND") as? HomeLiveItemFactory)?.let {
            if(position <=it.livingList.size - 1 && it.livingList[position] is HomeContent){
                (it.livingList[position] as HomeContent).liveInfo?.playStreamUrl = url
            }
        }
    }

    fun getLiveInfo(position:Int):LiveInfo?{
        (factoryManager.getFactory("LIVE_RECOMMEND") as? HomeLiveItemFactory)?.let {
            if(position <=it.livingList.size - 1 ){
                // A non-HomeContent or null element yields null.
                return it.livingList[position]?.run {
                    (this as? HomeContent)?.liveInfo
                }
            }
        }
        return null
    }

    /**
     * Created on the first read of homePlayerManager, which setAllowLiveCast and handleData both
     * trigger.
     */
    private val playerManager = lazy {
        HomePlayerManager(homeModel)
    }

    /**
     * Reports true when the factory is missing, so callers treat that case as the animation having
     * finished.
     */
    fun getImmediateTrainInnerAnimRunEnd():Boolean  =
        (factoryManager.getFactory("IMMEDIATE_TRAINING") as? HomeImmediateTrainFactory)?.isAnimLoaded ?: true

    /**
     * Reports false when the factory is missing.
     */
    fun getImmediateTrainItemAnimRun():Boolean = (factoryManager.getFactory("IMMEDIATE_TRAINING") as? HomeImmediateTrainFactory)?.isAnimation ?: false

    fun displayImmediateGuideView(layoutManager:RecyclerView.LayoutManager?){
        // If the head view is not laid out yet, findViewByPosition returns null, the entity stays
        // uninitialized, and a later call tries again.
        if(!this::mGuideViewLocationEntity.isInitialized){
            var isDisplay = false
            if (layoutManager != null){
                for ((index,item) in homeList.withIndex()){
                    if(item is HomeGreetingHeadItem){
                        // findViewByPosition returns null for a position with no attached view.
                        layoutManager.findViewByPosition(index)?.findViewById<LinearLayout>(R.id.tv_immediate_train)?.apply {
                            val location = IntArray(2)
                            this.getLocationOnScreen(location)

                            val leftRight = DensityUtils.dp2px(AppContext.getContext(),20)
                            val statusHeight = DensityUtils.dp2pxFloat(AppContext.getContext(),9f)
                            val titleHeight = DensityUtils.dp2pxFloat(AppContext.getContext(),70f)
                            val adjustmentHeight = DensityUtils.dp2pxFloat(AppContext.getContext(),32.74f)
                            // The top value is the view's screen y minus 9dp and 70dp; e.g. at
                            // density 3 with y = 400px, 400 - 27 - 210 = 163.
                            mGuideViewLocationEntity = HomeGuideViewLocationEntity(leftRight,leftRight,(location[1] - statusHeight - titleHeight).toInt(),abs(adjustmentHeight).toInt(),titleHeight.toInt(),"immediate_train_guide")
                            HomeGuideViewHelper.displayImmediateTrainGuideView(mGuideViewLocationEntity)
                        }
                        isDisplay = true
                        break
                    }
                }
            }
            // Dispatch is allowed only when no greeting head item was found or no layout manager
            // was given; a found head whose view is not attached leaves the flag unchanged.
            if(!isDisplay)  HomeGuideViewHelper.mAllowDispatch = true

        }
    }

    fun getRecommendSize(): Int{
        // 0 when the RECOMMEND factory is missing or its recommendList is null.
        return  (factoryManager.getFactory("RECOMMEND") as? HomeRecommendFactory)?.recommendList?.size ?: 0
    }

    val homePlayerManager: HomePlayerManager get() = playerManager.value

    fun tryFindLiveViewAndStart(){
    }


}
