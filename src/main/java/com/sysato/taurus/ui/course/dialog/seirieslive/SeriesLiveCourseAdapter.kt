/*
 * Shows ProgressingContent items as rows with the item name and a start time formatted "MM-dd
 * HH:mm". The row whose contentId equals mCurrentContentId gets an outlined background and a
 * different title colour. refreshCourseList replaces the whole list and rebinds every row. A row
 * click reports its position and contentId through CourseClickCallback.
 */
package com.sysato.taurus.ui.course.dialog.seirieslive

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.sysato.taurus.R
import com.sysato.taurus.entity.ProgressingContent

import unnamed.DateFormatter
import unnamed.SafeClickListener2

class SeriesLiveCourseAdapter(
    private val mCurrentContentId: Long? = null,
    private val mCourseListData: MutableList<ProgressingContent> = ArrayList(),
    private val mSeriesCourseClickCallback: CourseClickCallback
) : RecyclerView.Adapter<SeriesLiveCourseAdapter.CourseViewHolder>() {

    override fun getItemCount(): Int {
        return mCourseListData.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshCourseList(courseListData: MutableList<ProgressingContent>) {
        // The adapter's own list is cleared and refilled, and notifyDataSetChanged then redraws
        // every row because there is no per-item diffing.
        mCourseListData.clear()
        mCourseListData.addAll(courseListData)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CourseViewHolder, position: Int) {
        val c = mCourseListData[position]
        // The default background and title colour are set on every bind because holders are
        // recycled; without this, a reused highlighted row would keep its highlight.
        holder.seriesCourseContainer.setBackgroundResource(R.drawable.common_rect_r8_f4f5fa)
        holder.seriesTitle.setTextColor(ContextCompat.getColor(holder.itemView.context, 2131099755))
        holder.seriesTitle.text = c.name
        holder.seriesTime.text = DateFormatter.format(c.startTime, "MM-dd HH:mm")
        // A null mCurrentContentId highlights no row. With an id of 42, only the row whose
        // contentId is 42 is highlighted.
        if (mCurrentContentId != null && (c.contentId == mCurrentContentId ?: 0L )) {
            holder.seriesCourseContainer.setBackgroundResource(R.drawable.common_rect_str1_374d9d_r8_f4f5fa)
            holder.seriesTitle.setTextColor(ContextCompat.getColor(holder.itemView.context, 2131099751))
        }
        holder.itemView.setOnClickListener(SafeClickListener2 {
            // position and contentId are the values captured at bind time; refreshes rebind every
            // row, so these values are replaced.
            mSeriesCourseClickCallback.onClickCallback(position, c.contentId)
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseViewHolder {
        // Inflated through data binding, but only the root view is used; the holder looks up its
        // views by id.
        val view = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_series_live_course,
            parent,
            false
        )
        return CourseViewHolder(view.root)
    }

    class CourseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val seriesCourseContainer: RelativeLayout = itemView.findViewById(R.id.series_course_container)
        val seriesTitle: TextView = itemView.findViewById(R.id.course_title)
        val seriesTime: TextView = itemView.findViewById(R.id.course_time)
    }

    /**
     * Implemented by the owner to react to a tapped course row.
     */
    interface CourseClickCallback {
        fun onClickCallback(position: Int, contentId: Long)
    }
}
