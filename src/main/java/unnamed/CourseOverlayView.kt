package unnamed

import android.view.ViewGroup
import com.sysato.virgo.entity.CourseInfo

/**
 * Two attach overloads: one takes the completion binding, one takes nothing.
 */
interface CourseOverlayView {
    fun showEnd(courseInfo: CourseInfo, container: ViewGroup)
    fun onPause()
    fun getTop(): ViewGroup
    fun onAttachedToWindow(binding: ViewTrainingCompleteBinding)
    fun onAttachedToWindow()
    fun onDetachedFromWindow()
}
