/*
 * Builds the home ranking module from JSON. initData keeps only the entries that have a
 * rankDetail, and the adapter binds each of them as a card holding a nested horizontal list of
 * course cards. Each card view creates its nested adapter once and updates it on later binds. Rank
 * numbers are the 1-based position. The moduleSort value from initData goes to the logs and the
 * nested adapter. With no homeModel, no divider decoration is set.
 */
package com.sysato.taurus_main.datasource.data.rank

import androidx.databinding.ViewDataBinding
import com.sysato.taurus_common.router.TaurusRouter
import com.sysato.taurus_main.R
import com.sysato.taurus_main.datasource.entity.HomeIndex
import com.sysato.taurus_main.datasource.entity.HomeRankCourseInfo
import com.sysato.taurus_main.home.model.HomeModel
import com.sysato.taurus_main.log.HomeLogger
import com.google.gson.reflect.TypeToken
import unnamed.BR
import unnamed.GsonUtils
import unnamed.HomeBaseFactory
import unnamed.HomeBaseItem
import unnamed.HomeRankCourseDetailAdapter
import unnamed.HomeRankCourseItem
import unnamed.LambdaClickListener
import unnamed.MainRankCourseCardViewBinding
import unnamed.iu2
import unnamed.ur

/**
 * Index 排行榜数据工厂
 */
class HomeRankCourseFactory(private val homeModel: HomeModel? = null) : HomeBaseFactory() {
    /**
     * Holds only entries whose rankDetail is non-null, so card binding can rely on a rank to show.
     */
    val rankCourseList = ArrayList<HomeRankCourseInfo>()

    val rankCourseListItemBind = iu2.of<HomeRankCourseInfo>(
        BR.homeRankCourseInfo, R.layout.main_rank_course_card_view
    )


    val rankCourseListAdapter = object : ur<HomeRankCourseInfo>() {
        override fun onBindBinding(binding: ViewDataBinding?, variableId: Int, layoutRes: Int, position: Int, item: HomeRankCourseInfo?) {
            super.onBindBinding(binding, variableId, layoutRes, position, item)
            if(item != null) {
                val cardBinding = binding as MainRankCourseCardViewBinding
                // The divider and the adapter are set only on a view's first bind. A recycled card
                // reuses its nested adapter, with index, code, sort and list set for the new item.
                if (cardBinding.courseRankDetailRecyclerView.adapter == null) {
                    homeModel?.setHorizontalDividerDecoration(cardBinding.courseRankDetailRecyclerView)
                    cardBinding.courseRankDetailRecyclerView.adapter = HomeRankCourseDetailAdapter(item.contentCardList, position + 1, item.rankDetail?.code, moduleSort)
                } else {
                    (cardBinding.courseRankDetailRecyclerView.adapter as HomeRankCourseDetailAdapter).apply {
                        // Position 0 becomes rank 1, and so on.
                        mRankIndex =  position + 1
                        mRankCode = item.rankDetail?.code
                        mModuleSort = moduleSort
                        list = item.contentCardList
                    }
                }
                cardBinding.rankCardClickView.setOnClickListener(LambdaClickListener {
                    HomeLogger.logRankingList("click", "ranking_list", null, position + 1, null, item.rankDetail?.code, moduleSort)
                    TaurusRouter.open(cardBinding.root.context, "app://flutter/course_top_list?code=${item.rankDetail?.code}")
                })
                // Display is logged on each bind with the same rank and code used by the click
                // log.
                HomeLogger.logRankingList("display", "ranking_list", null, position + 1, null, item.rankDetail?.code, moduleSort)
            }
        }
    }


    override fun initData(json: String?, module: HomeIndex.HomeModule?): HomeBaseItem? {
        moduleSort = module?.sort
        val entityList = GsonUtils.parser.fromJson<List<HomeRankCourseInfo>>(json, RankCourseListTypeToken().type)
        // A null parse result skips everything and falls to the base factory.
        entityList?.let {
            if (it.isNotEmpty()) {
                // Clears only for a non-empty array, so an empty array leaves earlier entries in
                // place.
                rankCourseList.clear()
            }
            for (homeRankCourseInfo in entityList) {
                homeRankCourseInfo.rankDetail?.let { _ ->
                    rankCourseList.add(homeRankCourseInfo)
                }
            }
            // Example: two parsed entries, one without rankDetail, leave one card, refresh and
            // return an item. If none has a rankDetail, the list is empty and the base factory
            // result is returned.
            if (rankCourseList.isNotEmpty()) {
                rankCourseListAdapter.notifyDataSetChanged()
                val dataItem = HomeRankCourseItem(this)
                dataItem.moduleName = module?.name
                return dataItem
            }
        }
        return super.initData(json, module)
    }

    internal class RankCourseListTypeToken : TypeToken<List<HomeRankCourseInfo>>()

}
