package unnamed

import android.view.ViewGroup
import com.sysato.virgo.entity.CourseInfo

/**
 * The complete pages' controller of this device: its top container is the complete view's top
 * container while that view is attached; it adds nothing at the end of a course.
 */
class CompleteViewControllerImpl : CompleteViewController {

    override var top: ViewGroup? = null
        private set

    override fun showEnd(courseInfo: CourseInfo, container: ViewGroup) {
    }

    override fun onPause() {
    }

    override fun onAttachedToWindow(binding: ViewTrainingCompleteBinding) {
        top = binding.flTopContainer
    }

    override fun onAttachedToWindow() {
    }

    override fun onDetachedFromWindow() {
        top = null
    }
}
