/*
 * Turns the module's JSON content into a list of ranking entries and shows them through a
 * data-binding adapter in which each row carries its own nested list of content cards. initData
 * has to run first: it records moduleSort, refills rankCourseList with only the entries that have
 * rankDetail, notifies the adapter and returns a module item wrapping this factory, or hands off
 * to the base initData when nothing usable was parsed. Binding a row then reuses or creates the
 * nested adapter, wires a click that logs and opens that ranking's page, and logs a display event.
 */
package com.sysato.taurus.ui.main.datasource.data.rank

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.ui.main.datasource.entity.HomeIndex
import com.sysato.taurus.ui.main.datasource.entity.HomeRankCourseInfo
import com.sysato.taurus.ui.main.home.model.HomeModel
import com.sysato.taurus.ui.main.log.HomeLogger
import com.sysato.taurus_common.router.TaurusRouter
import com.google.gson.reflect.TypeToken
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding
import unnamed.HomeCourseCardBinder
import unnamed.HomeRankCourseBinding
import unnamed.HomeRankCourseDetailAdapter
import unnamed.JsonParserHolder
import unnamed.ModuleInfo
import unnamed.RankCourseFactoryItem
import unnamed.SafeClickListener2

class HomeRankCourseFactory(homeModel: HomeModel? = null) : HomeCourseCardBinder() {

    // Rank 模块的数据源
    val rankCourseList: ArrayList<HomeRankCourseInfo> = ArrayList()

    // Rank 模块数据绑定
    val rankCourseListItemBind: ItemBinding<HomeRankCourseInfo> =
        ItemBinding.of(BR.homeRankCourseInfo, R.layout.main_rank_course_card_view)

    /**
     * May be null, in which case nested lists get no divider decoration.
     */
    private val homeModel: HomeModel? = homeModel

    // Rank 模块数据列表
    val rankCourseListAdapter: BindingRecyclerViewAdapter<HomeRankCourseInfo> =
        object : BindingRecyclerViewAdapter<HomeRankCourseInfo>() {
            override fun onBindBinding(
                binding: ViewDataBinding,
                variableId: Int,
                @LayoutRes layoutRes: Int,
                position: Int,
                item: HomeRankCourseInfo?
            ) {
                super.onBindBinding(binding, variableId, layoutRes, position, item)
                // A null item gets only the base binding, with no nested list, click or log.
                if (item == null) return
                // 获取到对应 item 的布局文件
                val itemRankCourseBinding = binding as HomeRankCourseBinding
                // 如果当前 item 关联了一个 adapter，则直接将数据 set 进去
                if (itemRankCourseBinding.mRecyclerView.adapter == null) {
                    // 给子列表加分割线
                    homeModel?.setHorizontalDividerDecoration(itemRankCourseBinding.mRecyclerView)
                    // 子列表设置 Adapter
                    itemRankCourseBinding.mRecyclerView.adapter =
                        HomeRankCourseDetailAdapter(
                            item.contentCardList,
                            position + 1,
                            item.rankDetail?.code,
                            moduleSort
                        )
                } else {
                    (itemRankCourseBinding.mRecyclerView.adapter as HomeRankCourseDetailAdapter).let {
                        // Rows are recycled, so an existing nested adapter is repointed at this
                        // row's data; the rank is 1-based, e.g. position 0 gives rank 1.
                        it.mRankIndex = position + 1
                        it.mRankCode = item.rankDetail?.code
                        it.mModuleSort = moduleSort
                        it.setList(item.contentCardList)
                    }
                }

                // 针对 Rank 整个列表的点击
                itemRankCourseBinding.mRootLayout.setOnClickListener(SafeClickListener2 {
                    HomeLogger.logRankingList("click", "ranking_list", null, position + 1, null, item.rankDetail?.code, moduleSort)
                    val context = itemRankCourseBinding.root.context
                    TaurusRouter.open(context, "sysato://flutter/course_top_list?code=${item.rankDetail?.code}")
                })

                // Runs on every bind, so a row scrolled back into view is logged again.
                HomeLogger.logRankingList("display", "ranking_list", null, position + 1, null, item.rankDetail?.code, moduleSort)

            }
        }

    override fun initData(content: String?, homeModule: HomeIndex.HomeModule?): ModuleInfo? {
        // Stored before parsing so later binds pass the current sort to logs and nested adapters.
        moduleSort = homeModule?.sort
        // 数据解析，赋值给 rankCourseList
        val rankCourseSource: List<HomeRankCourseInfo>? =
            JsonParserHolder.parser.fromJson(content, RankCourseListToken().type)
        rankCourseSource?.let {
            // 当第一遍成功才清除，这样在数据解析失败的情况下，依旧展示之前的数据
            if (it.isNotEmpty()) {
                // If every parsed entry lacks rankDetail the list is still cleared here, stays
                // empty, and the method falls through to the base initData.
                rankCourseList.clear()
            }
            it.forEach { item ->
                if (item.rankDetail != null) {
                    rankCourseList.add(item)
                }
            }

            if (rankCourseList.isEmpty()) {
                // Leaves only the let block, so control reaches the base initData call below.
                return@let
            }

            // The whole list is refreshed, since its size may differ from the previous load.
            rankCourseListAdapter.notifyDataSetChanged()
            val itemValue = RankCourseFactoryItem(this)
            // 设置父列表的数据
            itemValue.moduleName = homeModule?.name
            return itemValue
        }
        return super.initData(content, homeModule)
    }

    // 针对 Rank Course List 信息解析的类型
    class RankCourseListToken : TypeToken<List<HomeRankCourseInfo>>()

}
