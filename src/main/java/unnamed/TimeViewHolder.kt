package unnamed

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.sysato.virgo.R
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.training2.SubSectionAiHandler
import com.sysato.virgo.utils.Formatter

/**
 * Time sub-section with the ascending clock: the seconds held so far count up over a grey
 * background that turns green once the target time is reached, with the timing animation running.
 */
class TimeViewHolder(
    private val rootView: View,
    val subsection: CourseInfo.SubSection
) : ValueChangeListener {

    private val timeText = rootView.findViewById<TextView>(R.id.tv_time_for_time_2)
    private val greenBackground = rootView.findViewById<View>(R.id.v_time_for_time_2_bg_green)
    private val greyBackground = rootView.findViewById<View>(R.id.v_time_for_time_2_bg_grey)
    private val timingLottie = rootView.findViewById<LottieAnimationView>(R.id.lottie_timing_2)

    init {
        timeText.isVisible = true
        timingLottie.isVisible = true
        timingLottie.repeatCount = LottieDrawable.INFINITE
        timingLottie.playAnimation()
        show(0)
    }

    override fun onChange(state: SubSectionAiHandler.SubSectionState) {
        show(state.durationMillis.get())
    }

    private fun show(heldMillis: Long) {
        timeText.text = Formatter.formatSecond(heldMillis, false)
        val target = subsection.playRule?.exitThreshold ?: 0
        val reached = target > 0 && heldMillis >= target
        greenBackground.isVisible = reached
        greyBackground.isVisible = !reached
    }
}
