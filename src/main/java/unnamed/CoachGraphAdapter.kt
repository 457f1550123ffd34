/*
 * Binds a list of followed coaches into rows that each show a circular avatar, the coach name, a
 * progress bar and a tip text. refreshData swaps the list and redraws every row.
 * onCreateViewHolder inflates a row and caches its views in CoachGraphViewHolder. onBindViewHolder
 * reads one entry, scales its duration against mMaxValue for the bar, and picks the tip from the
 * duration and liveCourseRepeats.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.entity.FollowedCoaches
import com.sysato.taurus_common.widget.TaurusTextView

/**
 * mMaxValue is the denominator shared by every bar. Assigning it does not notify the adapter, so
 * rows pick up a new value only when they are next bound, for example after refreshData.
 */
class CoachGraphAdapter(
    private var mCoachGraphData: List<FollowedCoaches> = mutableListOf(),
    var mMaxValue: Long = 0
) :
    RecyclerView.Adapter<CoachGraphAdapter.CoachGraphViewHolder>() {

    override fun getItemCount(): Int {
        return mCoachGraphData.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshData(coachGraphData: List<FollowedCoaches>) {
        // The given list is stored as is, not copied, and getItemCount and onBindViewHolder read
        // from it from then on.
        mCoachGraphData = coachGraphData
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(coachGraphViewHolder: CoachGraphViewHolder, position: Int) {
        val followedCoaches = mCoachGraphData[position]
        GlideImageLoader.loadCircle(
            coachGraphViewHolder.icUser,
            followedCoaches.avatar,
            R.drawable.ic_notrack_user,
            R.drawable.ic_notrack_user
        )
        // This is the percentage of the largest value, truncated toward zero: a duration of 30
        // with mMaxValue 120 gives 25.0, so the bar shows 25.
        val progress = (followedCoaches.duration / mMaxValue.toDouble() * 100.0).toInt()
        coachGraphViewHolder.contactProgress.progress = progress

        // A positive duration picks one of three tips by the converted time, with or without the
        // live count; otherwise the no-record branch below runs.
        if (followedCoaches.duration > 0) {
            //有健身记录
            val time = DateFormatter.millis2Minute(followedCoaches.duration)
            if (followedCoaches.liveCourseRepeats > 0) {
                // time comes from millis2Minute, so it is compared with 60 and then divided by
                // 60 for the day tip.
                if (time > 60L) {
                    // Integer division drops the remainder, so a time of 150 shows 2 in the day
                    // tip, while a time of exactly 60 falls to the next branch.
                    coachGraphViewHolder.contactContent.text = String.format(
                        coachGraphViewHolder.itemView.context.getString(R.string.contact_live_day_tip),
                        (time / 60).toString(),
                        followedCoaches.liveCourseRepeats.toString()
                    )
                } else if (time > 0) {
                    coachGraphViewHolder.contactContent.text = String.format(
                        coachGraphViewHolder.itemView.context.getString(R.string.contact_live_duration_tip),
                        time.toString(),
                        followedCoaches.liveCourseRepeats.toString()
                    )
                } else {
                    // This branch is reached when the duration is positive but the converted time
                    // is zero or less, and only the live count is filled in.
                    coachGraphViewHolder.contactContent.text = String.format(
                        coachGraphViewHolder.itemView.context.getString(R.string.contact_live_duration_sufficient_tip),
                        followedCoaches.liveCourseRepeats.toString()
                    )
                }
            } else {
                if (time > 60L) {
                    coachGraphViewHolder.contactContent.text = String.format(
                        coachGraphViewHolder.itemView.context.getString(R.string.contact_day_tip),
                        (time / 60).toString()
                    )
                } else if (time > 0) {
                    coachGraphViewHolder.contactContent.text = String.format(
                        coachGraphViewHolder.itemView.context.getString(R.string.contact_duration_tip),
                        time.toString()
                    )
                } else {
                    coachGraphViewHolder.contactContent.text =
                        coachGraphViewHolder.itemView.context.getString(R.string.contact_duration_sufficient_tip)
                }
            }
        } else {
            //无健身记录
            coachGraphViewHolder.contactContent.text =
                coachGraphViewHolder.itemView.context.getString(R.string.contact_duration_sufficient_tip)
            // The default tip above is set first and replaced only when there are live repeats, so
            // every bound row gets fresh text and a recycled row never keeps an earlier coach's
            // tip.
            if (followedCoaches.liveCourseRepeats > 0) {
                coachGraphViewHolder.contactContent.text = String.format(
                    coachGraphViewHolder.itemView.context.getString(R.string.contact_live_tip),
                    followedCoaches.liveCourseRepeats.toString()
                )
            }
        }
        coachGraphViewHolder.coachName.text = followedCoaches.name
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoachGraphViewHolder {
        return CoachGraphViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_contact_progress, parent, false)
        )
    }

    /**
     * Each view is looked up once when the row is inflated, so binding reuses these references
     * instead of searching the layout again.
     */
    class CoachGraphViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icUser: ImageView = itemView.findViewById(R.id.ic_user)
        val coachName: TextView = itemView.findViewById(R.id.user_name)
        val contactProgress: ProgressBar = itemView.findViewById(R.id.contact_progress)
        val contactContent: TaurusTextView = itemView.findViewById(R.id.contact_content)
    }
}
