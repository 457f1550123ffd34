/*
 * Shows a running count for a timed subsection. The constructor shows only the time layout,
 * starting at "0", and hides the count, countdown, animation and clock views. onChange updates the
 * text only when the state's count exceeds the highest value shown, so the number never goes down.
 * getView returns the root for the caller to attach.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.sysato.virgo.R
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.training2.SubSectionAiHandler
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView
import com.sysato.virgo.widgets.MonospaceNumberTextView

class TimeCountdownViewHolder(
    private val rootView: View,
    val subsection: CourseInfo.SubSection
) : ValueChangeListener {

    private var lottieView = rootView.findViewById<FontDelegateLottieAnimationView>(R.id.lottie_time_effect)
    private var countLayout = rootView.findViewById<LinearLayout>(R.id.layout_count_for_count)
    private var countdownTimeView = rootView.findViewById<MonospaceNumberTextView>(R.id.tv_time_for_count_countdown_time)
    private var timeLayout = rootView.findViewById<ConstraintLayout>(R.id.layout_time_for_count)
    private var timeText = rootView.findViewById<TextView>(R.id.tv_time_for_count)

    // Highest count shown so far; lower values are ignored
    private var displayedCount: Int = 0

    init {
        timeLayout.isVisible = true
        countLayout.isVisible = false
        countdownTimeView.isVisible = false
        lottieView.isVisible = false
        rootView.findViewById<View>(R.id.temp_iv_clock).isVisible = false
        timeText.text = "0"
    }

    override fun onChange(subSectionResult: SubSectionAiHandler.SubSectionState) {
        // E.g. with 5 shown, counts of 3 and 5 are ignored and 7 replaces it.
        if (displayedCount >= subSectionResult.count.get()) return

        timeText.text = "${subSectionResult.count.get()}"
        displayedCount = subSectionResult.count.get()
    }

    fun getView() = rootView
}
