/*
 * Shows EndContent items as rows with the item name, a start time formatted "MM-dd HH:mm", and a
 * playback label that appears only when hasPlayback is true. A row is highlighted when either its
 * contentId or its playbackContentId equals mCurrentContentId. refreshHistory replaces the whole
 * list and rebinds every row. A click reports the position, the playback id if present (otherwise
 * the content id), and the raw hasPlayback flag.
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
import com.sysato.taurus.entity.EndContent

import unnamed.DateFormatter
import unnamed.SafeClickListener2

class SeriesLiveHistoryAdapter(
    private val mCurrentContentId: Long? = null,
    private val mHistoryData: MutableList<EndContent> = ArrayList(),
    private val mSeriesCourseClickCallback: HistoryClickCallback
) : RecyclerView.Adapter<SeriesLiveHistoryAdapter.HistoryViewHolder>() {

    override fun getItemCount(): Int {
        return mHistoryData.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshHistory(historyData: MutableList<EndContent>) {
        // The list is copied into the adapter's own list, and then every row is redrawn; there is
        // no diffing.
        mHistoryData.clear()
        mHistoryData.addAll(historyData)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        val content = mHistoryData[position]
        // The default colours are reset on every bind so that a recycled highlighted holder does
        // not carry its highlight into another row.
        holder.seriesHistoryContainer.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, 2131099749))
        holder.seriesTitle.setTextColor(ContextCompat.getColor(holder.itemView.context, 2131099753))
        holder.seriesTitle.text = content.name
        holder.seriesTime.text = DateFormatter.format(content.startTime, "MM-dd HH:mm")
        // hasPlayback is nullable; both null and false hide the label.
        if (content.hasPlayback == true) {
            holder.seriesPlayBack.visibility = View.VISIBLE
        } else {
            holder.seriesPlayBack.visibility = View.GONE
        }
        // Matching either id highlights the row. For example, with current id 7, a row with
        // contentId 3 and playbackContentId 7 is highlighted.
        if (mCurrentContentId != null && (content.contentId == mCurrentContentId || content.playbackContentId == mCurrentContentId)) {
            holder.seriesHistoryContainer.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, 2131099703))
            holder.seriesTitle.setTextColor(ContextCompat.getColor(holder.itemView.context, 2131099751))
        }
        holder.itemView.setOnClickListener(SafeClickListener2 {
            // With playbackContentId 7 and contentId 3 the callback gets 7; with a null
            // playbackContentId it gets 3.
            mSeriesCourseClickCallback.onClickCallback(position, content.playbackContentId ?: content.contentId, content.hasPlayback)
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val view = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_series_live_history,
            parent,
            false
        )
        return HistoryViewHolder(view.root)
    }

    /**
     * Caches the four row views by id when the holder is created.
     */
    class HistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val seriesHistoryContainer: RelativeLayout = itemView.findViewById(R.id.series_history_item_container)
        val seriesTitle: TextView = itemView.findViewById(R.id.item_series_history_title)
        val seriesTime: TextView = itemView.findViewById(R.id.item_series_history_time)
        val seriesPlayBack: TextView = itemView.findViewById(R.id.item_series_history_label)
    }

    interface HistoryClickCallback {
        /**
         * existPlayBack is hasPlayback passed unchanged, so it can be null as well as true or
         * false.
         */
        fun onClickCallback(position: Int, contentId: Long, existPlayBack: Boolean?)
    }
}
