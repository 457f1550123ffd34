/*
 * Turns the module's JSON content into course cards for a multi-column recommendation list,
 * followed by one empty-string entry that the item binding maps to a footer layout. initData fills
 * recommendList and notifies the adapter, returning a module item wrapping this factory, while an
 * empty or null parse leaves the previous list in place and defers to the base initData. Binding a
 * course card fills its label and tag views, logs a display event and wires a click that logs
 * again and opens the course detail screen by contentId.
 */
package com.sysato.taurus.ui.main.datasource.data.recommend

import androidx.recyclerview.widget.RecyclerView
import android.widget.LinearLayout
import android.widget.TextView
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.ui.main.datasource.entity.HomeContent
import com.sysato.taurus.ui.main.datasource.entity.HomeIndex
import com.sysato.taurus.ui.main.log.HomeLogger
import com.google.gson.reflect.TypeToken
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import unnamed.CardInfoFormatter
import unnamed.DeviceConnectHelper
import unnamed.HomeCourseCardBinder
import unnamed.HomeRecommendSource
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import unnamed.JsonParserHolder
import unnamed.ModuleInfo
import unnamed.Router
import unnamed.SafeClickListener2

class HomeRecommendFactory : HomeCourseCardBinder() {
    // Recommend 模块的数据源
    val recommendList: ArrayList<Any> = ArrayList()

    // Recommend 模块复用的数据绑定
    val recommendItemBind: OnItemBindClass<Any> = OnItemBindClass<Any>().apply {
        // Matches the empty-string entry appended at the end of recommendList in initData.
        map(String::class.java, 73, R.layout.item_rebounce_sticky_footer)
        map(HomeContent::class.java, BR.homeContent, R.layout.main_recommended_course_card_view)
    }

    // Recommend 模块复用的数据列表
    val recommendAdapter: BindingRecyclerViewAdapter<Any> = object : BindingRecyclerViewAdapter<Any>() {
        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
            payloads: MutableList<Any>
        ) {
            super.onBindViewHolder(holder, position, payloads)
            // This holder is kept out of RecyclerView's recycling pool, so it is not reused for
            // other positions.
            holder.setIsRecyclable(false)

            // Indexes recommendList directly, so the adapter's items must be this same list; the
            // trailing empty string fails the HomeContent check and gets only the base binding.
            val item = recommendList[position]

            if (item is HomeContent) {
                val textView = holder.itemView.findViewById<TextView>(R.id.tvLabel)
                // 设置课程卡片的通用信息
                CardInfoFormatter.setUpCommonCardInfo(
                    textView,
                    item.period,
                    item.coachName(),
                    item.intensity
                )
                // 课程的标签信息
                handleCourseTag(
                    item,
                    holder.itemView.findViewById<LinearLayout>(R.id.llLabelTag),
                    holder.itemView.findViewById<LinearLayout>(R.id.llLabelEquipment)
                )

                // Position is reported 1-based as a string, e.g. index 2 is logged as "3".
                HomeLogger.displayRecommend("${item.contentId}","multi_column", "content_card", "${position + 1}", item.recommend?.sourceDesc, DeviceConnectHelper.getInstance().isConnected, moduleSort)

                holder.itemView.setOnClickListener(SafeClickListener2 {
                    HomeLogger.clickRecommend("${item.contentId}","multi_column", "content_card", "${position + 1}", item.recommend?.sourceDesc, DeviceConnectHelper.getInstance().isConnected, moduleSort)
                    // 跳转课程详情
                    Router.instance
                        .build("/taurus/NewCourseDetailActivity")
                        .withString("contentId", "${item.contentId}")
                        .navigation()
                })
            }
        }
    }

    override fun initData(content: String?, homeModule: HomeIndex.HomeModule?): ModuleInfo? {
        moduleSort = homeModule?.sort
        // 数据解析，赋值给 recommendList
        val recommendSource: List<HomeContent>? =
            JsonParserHolder.parser.fromJson(content, RecommendListToken().type)
        recommendSource?.let {
            // An empty result returns from let only, keeping the old list and reaching the base
            // call.
            if (it.isEmpty()) {
                return@let
            }

            // 当第一遍成功才清除，这样在数据解析失败的情况下，依旧展示之前的数据
            recommendList.clear()
            recommendList.addAll(it)
            // 为了 recyclerView ， 占位
            recommendList.add("")

            // The whole list is refreshed, since its size may differ from the previous load.
            recommendAdapter.notifyDataSetChanged()
            val itemValue = HomeRecommendSource(this)
            // 设置父列表的数据
            itemValue.moduleName = homeModule?.name
            return itemValue
        }
        return super.initData(content, homeModule)
    }

    // 针对 Recommend 信息解析的类型
    class RecommendListToken : TypeToken<List<HomeContent>>()
}
