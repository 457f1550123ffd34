package unnamed

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.sysato.virgo.R
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.training2.SubSectionAiHandler

/**
 * Count sub-section without the ascending clock: shows the count reached against the target,
 * e.g. "8/12", or the count alone when the sub-section has no target.
 */
class CountViewHolder(
    private val rootView: View,
    val subsection: CourseInfo.SubSection
) : ValueChangeListener {

    private val countText = rootView.findViewById<TextView>(R.id.tv_count_for_count)

    init {
        rootView.findViewById<View>(R.id.layout_count_for_count).isVisible = true
        show(0)
    }

    override fun onChange(state: SubSectionAiHandler.SubSectionState) {
        show(state.count.get())
    }

    private fun show(count: Int) {
        val target = subsection.playRule?.exitThreshold ?: 0
        countText.text = if (target > 0) "$count/$target" else "$count"
    }
}
