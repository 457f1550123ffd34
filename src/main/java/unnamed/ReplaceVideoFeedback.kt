/*
 * Shows video feedback for the replace-video case. It picks the landscape or portrait Lottie
 * animation from the feedback's orientation and names itself with that flag and the video URL.
 */
package unnamed

import android.view.View
import com.sysato.digital.player.PlayController2
import com.sysato.virgo.R

open class ReplaceVideoFeedback(view: View, playController: PlayController2) : VideoFeedbackDisplay(view, playController) {
    override val lottieRawId: Int
        get() = if (feedback.isLandscapeVideo) R.raw.lottie_feedback_replace_video_landscape else R.raw.lottie_feedback_replace_video_portrait

    override fun getName(): String = "ReplaceVideo: ${feedback.isLandscapeVideo} ${feedback.videoUrl}"
}
