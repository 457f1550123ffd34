/*
 * Turns a home module's JSON array into a ranked list of hot courses for a RecyclerView. initData
 * parses the array with a TypeToken, copies it into recentHotList and refreshes recentHotAdapter,
 * or falls back to the base factory when nothing parses. On each bind the adapter sets course tags
 * and a rank badge, wires a click that opens the course detail screen, and logs a display event.
 * Positions are logged one-based together with the module sort stored by initData.
 */
package com.sysato.taurus_main.datasource.data.hot

import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus_main.BR
import com.sysato.taurus_main.R
import com.sysato.taurus_main.datasource.entity.HomeContent
import com.sysato.taurus_main.datasource.entity.HomeIndex
import com.sysato.taurus_main.log.HomeLogger
import com.google.gson.reflect.TypeToken
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.AppContext
import unnamed.BindingAdapter
import unnamed.GsonHelper
import unnamed.HomeBaseFactory
import unnamed.HomeBaseItem
import unnamed.HomeHotCourseItem
import unnamed.ItemBinding
import unnamed.LambdaClickListener

class HomeHotCourseFactory : HomeBaseFactory() {

    val recentHotList = ObservableArrayList<HomeContent>()
    /**
     * Each row inflates this layout with its HomeContent bound to the homeContent variable.
     */
    val recentHotItemBind: ItemBinding<HomeContent> = ItemBinding.of(BR.homeContent, R.layout.main_recent_hot_course_card_view)
    val recentHotAdapter = object : BindingAdapter<HomeContent>() {
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
            super.onBindViewHolder(holder, position, payloads)
            // The row's content is looked up by position in recentHotList, the same index used for
            // the badge and the logged position.
            val homeContent = recentHotList[position]

            handleCourseTag(
                    homeContent,
                    holder.itemView.findViewById(R.id.ll_label2),
                    holder.itemView.findViewById(R.id.ll_label1),
                    true
            )

            // Positions 0, 1 and 2 get the first, second and third badges; any other row gets a
            // null background, which clears a badge left on a recycled view.
            holder.itemView.findViewById<View>(R.id.v_rank).background = when (position) {
                0 -> ContextCompat.getDrawable(AppContext.context, R.mipmap.icon_course_hot_no1)
                1 -> ContextCompat.getDrawable(AppContext.context, R.mipmap.icon_course_hot_no2)
                2 -> ContextCompat.getDrawable(AppContext.context, R.mipmap.icon_course_hot_no3)
                else -> null
            }

            holder.itemView.setOnClickListener(LambdaClickListener {
                // The route receives contentId as a string through the template, then the click is
                // logged with the same one-based position.
                ARouter.getInstance().build("/taurus/NewCourseDetailActivity")
                        .withString("contentId", "${homeContent.contentId}")
                        .navigation()
                HomeLogger.clickContentCard(
                        homeContent.contentId,
                        position + 1,
                        "HOT_COURSE",
                        null,
                        homeContent.series?.id,
                        moduleSort
                )
            })

            // Runs on every bind, so a card scrolled out of view and back in is logged again.
            HomeLogger.displayContentCard(
                    homeContent.contentId,
                    position + 1,
                    "HOT_COURSE",
                    null,
                    homeContent.series?.id,
                    moduleSort
            )
        }
    }

    override fun initData(moduleData: String?, moduleInfo: HomeIndex.HomeModule?): HomeBaseItem {
        moduleSort = moduleInfo?.sort

        // The TypeToken subclass supplies the full List<HomeContent> type, which a plain class
        // reference cannot carry.
        val contents = GsonHelper.getParser()
                .fromJson<List<HomeContent>>(moduleData, HotCourseListType().type)

        // A null or empty array leaves the previous list unchanged and returns the base item
        // instead.
        if (contents != null && contents.isNotEmpty()) {
            recentHotList.clear()
            recentHotList.addAll(contents)
            recentHotAdapter.notifyItemRangeChanged(0, recentHotList.size)
            return HomeHotCourseItem(this)
        }
        return super.initData(moduleData, moduleInfo)

    }

    /**
     * Subclassing TypeToken keeps the generic type argument for Gson at runtime.
     */
    class HotCourseListType : TypeToken<List<HomeContent>>()
}
