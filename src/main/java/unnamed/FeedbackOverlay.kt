/*
 * Keeps one app-wide feedback, replacement movement and hide signal; the setters update these held
 * instances in place and then notify their observers.
 */
package unnamed

import androidx.databinding.ObservableInt
import com.sysato.virgo.entity.CourseInfo.ReplaceMovement
import com.sysato.virgo.entity.Feedback

object FeedbackOverlay {
    var hideFrom: String? = null
    val feedback = Feedback()
    val replaceMovement = ReplaceMovement()
    val hide = ObservableInt(0)
    fun hide(from: String) {
        hideFrom = from
        // The int value stays 0, so observers learn of a hide only from this notification and read
        // hideFrom.
        hide.notifyChange()
    }

    fun setFeedback(feedback: Feedback) {
        Feedback.copyValue(this.feedback, feedback)
        this.feedback.notifyChange()
    }

    fun setReplacement(replaceMovement: ReplaceMovement) {
        this.replaceMovement.id = replaceMovement.id
        this.replaceMovement.name = replaceMovement.name
        this.replaceMovement.videoUrl = replaceMovement.videoUrl
        this.replaceMovement.notifyChange()
    }
}
