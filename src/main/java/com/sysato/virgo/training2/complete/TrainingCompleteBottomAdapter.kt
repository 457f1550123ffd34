/*
 * Feeds a fixed set of prebuilt page views to a RecyclerView-backed pager and repeats them
 * endlessly when there is more than one. Callers register each page by position, and the page's
 * view is stored under its type ordinal. A position is mapped to a page by taking it modulo the
 * page count, which gives that page's ordinal. onCreateViewHolder then returns the single view
 * stored for that ordinal.
 */
package com.sysato.virgo.training2.complete

import android.util.ArrayMap
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import unnamed.Showable

class TrainingCompleteBottomAdapter :
    RecyclerView.Adapter<TrainingCompleteBottomAdapter.PageViewHolder>() {
    enum class ViewType(var type: Int, var msg: String) {
        LEVEL(0, "等级"),
        SCHEDULE(1, "日程"),
        PLAN(2, "计划"),
        HEART_RATE(3, "心率"),
        ACTIVITY(4, "活动"),
        EMPTY(9, "空的隐藏View")
    }

    private val pageDataByPosition: ArrayMap<Int, PageData> = ArrayMap()

    // Views are keyed by the ordinal of their ViewType, which is also the view type reported to RecyclerView
    private val viewByType: ArrayMap<Int, View> = ArrayMap()
    private fun getItem(position: Int): PageData? {
        return pageDataByPosition[position]
    }

    /**
     * Positions are chosen by the caller, so reusing an index replaces that page. A second page of
     * the same type replaces the view stored for that ordinal.
     */
    fun addChildView(index: Int, pageData: PageData) {
        pageDataByPosition[index] = pageData
        viewByType[pageData.type.ordinal] = pageData.view
    }

    fun clear() {
        pageDataByPosition.clear()
        viewByType.clear()
    }

    // More than one page loops endlessly
    override fun getItemCount(): Int {
        return if (realCount > 1) Int.MAX_VALUE else realCount
    }

    override fun getItemViewType(position: Int): Int {
        // For example, with 3 pages position 7 maps to 7 % 3 = 1. A position with no registered
        // page reports view type 0.
        return (getItem(position % realCount) ?: return 0).type.ordinal
    }

    val realCount: Int
        get() = pageDataByPosition.size

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        // This runs on every bind, so a Showable page is shown again each time the loop brings its
        // position back.
        if (holder.itemView is Showable) {
            (holder.itemView as Showable).show()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        val view = viewByType[viewType]
        // One view instance serves every holder of its type, and a View can have only one parent,
        // so it is detached from any earlier parent before being wrapped again.
        if (view!!.parent != null) {
            (view.parent as ViewGroup).removeView(view)
        }
        return PageViewHolder(view)
    }

    class PageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var view: View? = null
    }

    class PageData(var type: ViewType, var view: View)
}
