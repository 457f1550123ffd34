package unnamed

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.sysato.virgo.R
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.training2.SubSectionAiHandler
import com.sysato.virgo.utils.Formatter

/**
 * Time sub-section without the ascending clock: shows the seconds still to hold, counting down
 * from the target (or from the sub-section's length when it has no target) and stopping at zero.
 */
class StaticTimeViewHolder(
    private val rootView: View,
    val subsection: CourseInfo.SubSection
) : ValueChangeListener {

    private val timeText = rootView.findViewById<TextView>(R.id.tv_time_for_time)

    init {
        timeText.isVisible = true
        show(0)
    }

    override fun onChange(state: SubSectionAiHandler.SubSectionState) {
        show(state.durationMillis.get())
    }

    private fun show(heldMillis: Long) {
        val target = subsection.playRule?.exitThreshold?.takeIf { it > 0 }?.toLong() ?: subsection.duration
        timeText.text = Formatter.formatSecond((target - heldMillis).coerceAtLeast(0), true)
    }
}
