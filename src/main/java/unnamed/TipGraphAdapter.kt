/*
 * RecyclerView adapter that shows one row per SubjectsDuration: the subject name, a duration text
 * and a colored circle. refreshData swaps in a new list and redraws every row. The circle
 * background depends only on the row position, and each holder keeps the circle's inflated
 * background so that recycled rows can restore it.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.R
import com.sysato.taurus.entity.SubjectsDuration
import com.sysato.taurus.widget.CircleEllipsisView
import com.sysato.taurus_common.widget.TaurusTextView

class TipGraphAdapter(private var tips: List<SubjectsDuration> = mutableListOf()) :
    RecyclerView.Adapter<TipGraphAdapter.TipViewHolder>() {
    class TipViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val guideCircle: View = itemView.findViewById(R.id.guide_circle)
        val guideCircleName: TextView = itemView.findViewById(R.id.guide_circle_name)
        val guideTxt: TaurusTextView = itemView.findViewById(R.id.guide_txt)
        val guideEllipsisView: CircleEllipsisView = itemView.findViewById(R.id.guide_ellipsis_view)
        /**
         * Captured when the holder is created, so that a holder that showed a gradient gets the
         * plain background back when it is rebound at position 4 or later.
         */
        val defaultCircleBackground = guideCircle.background
    }

    override fun getItemCount(): Int {
        return tips.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshData(tipGraphData: List<SubjectsDuration>) {
        tips = tipGraphData
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: TipViewHolder, position: Int) {
        val tipSubject = tips[position]
        holder.guideCircleName.text = tipSubject.name

        // The duration is converted with millis2Minute. Values of at least 60 * 1000 = 60,000 show
        // timeInMins / 60 in common_days_format; for example, 72,000 shows "1200".
        val timeInMins = DateFormatter.millis2Minute(tipSubject.duration)
        if (timeInMins >= 60 * 1000L) {
            holder.guideTxt.text =
                String.format(holder.itemView.context.getString(R.string.common_days_format), (timeInMins / 60).toString())
        } else {
            // Positive values below that threshold use common_minutes_format, so 45 gives "45".
            // Zero or less shows the range_minute_single string.
            holder.guideTxt.text = if (timeInMins > 0) {
                String.format(holder.itemView.context.getString(R.string.common_minutes_format), timeInMins.toString())
            } else holder.itemView.context.getString(R.string.range_minute_single)
        }

        // Only the first four rows get a gradient, and later rows get the view's original
        // background.
        when (position) {
            0 -> holder.guideCircle.background = ContextCompat.getDrawable(
                holder.itemView.context,
                R.drawable.shape_oval_gradient_f5efff_d4c4f7
            )

            1 -> holder.guideCircle.background = ContextCompat.getDrawable(
                holder.itemView.context,
                R.drawable.shape_oval_gradient_dbd9e9_c6edff
            )

            2 -> holder.guideCircle.background = ContextCompat.getDrawable(
                holder.itemView.context,
                R.drawable.shape_oval_gradient_deffd5_fdffd5
            )

            3 -> holder.guideCircle.background = ContextCompat.getDrawable(
                holder.itemView.context,
                R.drawable.shape_oval_gradient_ffdcde_fff5dd
            )

            else -> holder.guideCircle.background = holder.defaultCircleBackground

        }

    }

    /**
     * Inflates without attaching, because RecyclerView adds the view to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TipViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_graph_tip, parent, false)
        return TipViewHolder(view)
    }
}
