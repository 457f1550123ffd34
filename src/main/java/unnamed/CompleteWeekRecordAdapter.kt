/*
 * Shows one cell per TrainingCompletion, each with a Lottie ring and a day label. setData stores
 * the context, replaces the list and rebinds every cell. onBindViewHolder turns the completion
 * fraction into one of five fixed progress values. The current day gets the icon and a "today"
 * label, and its ring either plays up to that progress or rests at zero; other days show the
 * progress without playing. setData must run before any bind, because resources come from the
 * stored context.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.sysato.virgo.R
import com.sysato.virgo.training2.model.TrainingCompletion
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView

class CompleteWeekRecordAdapter : RecyclerView.Adapter<CompleteWeekRecordAdapter.WeekRecordViewHolder>() {
    private val completions: MutableList<TrainingCompletion> = ArrayList()
    /**
     * notifyItemChangedWithLottie turns this on, and nothing in this class turns it off, so every
     * later bind of the current day plays again.
     */
    var isShowAnimation: Boolean? = false
    var context: Context? = null

    fun getList(): List<TrainingCompletion> {
        return completions
    }

    override fun getItemCount(): Int {
        return completions.size
    }

    fun notifyItemChangedWithLottie(position: Int) {
        isShowAnimation = true
        notifyItemChanged(position)
    }

    fun setData(context: Context, data: List<TrainingCompletion>) {
        this.context = context
        completions.clear()
        completions.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: WeekRecordViewHolder, position: Int) {
        val completion = completions[position]
        val resources = if (context != null) context!!.resources else null
        // Scales the fraction to a whole percent and truncates it: 0.559 gives 55 and 0.83 gives
        // 83.
        val completeness = (completion.completeness * 100).toInt()
        // Steps: 0 gives 0; values up to 27, negatives included, give the first step; 28 to 55 the
        // second; 56 to 82 the third; 83 and above keep 1. For example, 0.6 gives 60 and so
        // 0.68421054.
        var progress = 1f
        if (completeness == 0) {
            progress = 0f
        } else if (completeness <= 27) {
            progress = 0.15789473f
        } else if (28 <= completeness && completeness < 56) {
            progress = 0.47368422f
        } else if (56 <= completeness && completeness < 83) {
            progress = 0.68421054f
        }
        holder.lottieStatus.setAnimation(R.raw.lottie_complete_weekly_record)
        if (completion.isCurDay) {
            holder.icWeekly.visibility = View.VISIBLE
            holder.tvWeek.setTextColor(ResourcesCompat.getColor(resources!!, R.color.font_color_ffffff, null))
            holder.tvWeek.text = resources.getString(R.string.training_complete_weekly_today)
            // Caps playback so the ring stops at the step instead of running to the end.
            holder.lottieStatus.setMinAndMaxProgress(0f, progress)
            if (isShowAnimation!!) {
                ThreadUtils.postToUiThread { holder.lottieStatus.playAnimation() }
            } else {
                holder.lottieStatus.progress = 0.0f
            }
        } else {
            holder.icWeekly.visibility = View.GONE
            holder.tvWeek.setTextColor(ResourcesCompat.getColor(resources!!, R.color.color_7a7e86, null))
            holder.tvWeek.setText(completion.getDayOfWeekShortName())
            // Other days jump straight to the step with no playback.
            holder.lottieStatus.progress = progress
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeekRecordViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_complete_week_record, parent, false)
        return WeekRecordViewHolder(view)
    }

    class WeekRecordViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val lottieStatus: FontDelegateLottieAnimationView
        val tvWeek: TextView
        val icWeekly: ImageView

        init {
            lottieStatus = v.findViewById<View>(R.id.lottie_aim_status) as FontDelegateLottieAnimationView
            tvWeek = v.findViewById<View>(R.id.tv_week) as TextView
            icWeekly = v.findViewById<View>(R.id.ic_weekly) as ImageView
        }
    }
}
