package unnamed

import android.view.ViewGroup
import com.sysato.virgo.entity.CourseInfo

/**
 * Two attach overloads: one takes the completion binding, one takes nothing.
 */
interface CompleteViewController {
    fun showEnd(courseInfo: CourseInfo, container: ViewGroup)
    fun onPause()
    val top: ViewGroup?
    fun onAttachedToWindow(binding: ViewTrainingCompleteBinding)
    fun onAttachedToWindow()
    fun onDetachedFromWindow()
}
