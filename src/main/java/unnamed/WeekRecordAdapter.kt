/*
 * Shows one row per training completion, with the day name and a Lottie completion animation.
 * setData replaces the whole list and redraws every row. Each bind maps completeness to one of
 * five fixed end points and plays the animation up to that point. Subclasses can change the row
 * layout through getLayoutResId, but the layout must still hold the views the holder looks up.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sysato.virgo.R
import com.sysato.virgo.training2.model.TrainingCompletion
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView

open class WeekRecordAdapter : RecyclerView.Adapter<WeekRecordAdapter.ViewHolder>() {

    private val items: ArrayList<TrainingCompletion> = ArrayList()

    fun setData(data: List<TrainingCompletion>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(getLayoutResId(), parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val trainingItem = items[position]
        holder.tvWeek.setText(trainingItem.dayOfWeekName)
        // Completeness is a fraction: 0.5 becomes 50, which falls in 28..55 and plays to
        // 0.47368422, and any value above 82 plays the whole animation.
        val progress = (trainingItem.completeness * 100).toInt()
        val percent = when {
            progress == 0 -> {
                0f
            }
            progress <= 27 -> {
                0.15789473f
            }
            progress in 28..55 -> {
                0.47368422f
            }
            progress in 56..82 -> {
                0.68421054f
            }
            else -> {
                1f
            }
        }
        holder.lottieStatus.run {
            setAnimation(R.raw.lottie_training_week_record_completion)
            setMinAndMaxProgress(0f, percent)
            playAnimation()
        }
    }

    open fun getLayoutResId(): Int = R.layout.item_week_record

    /**
     * Returns the backing list itself, so it shows the effect of later setData calls.
     */
    val list: List<TrainingCompletion>
        get() = items

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val tvWeek: TextView = v.findViewById(R.id.tv_week)
        val lottieStatus: FontDelegateLottieAnimationView = v.findViewById(R.id.lottie_aim_status)
    }
}
