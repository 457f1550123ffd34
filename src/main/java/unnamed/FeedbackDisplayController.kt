/*
 * Keeps at most one feedback display on the given view and decides when to replace, hide or
 * release it. show() builds a new display only when none exists or the current one is NONE or
 * HIDDEN. A different or null feedback arriving while the old one is still up only hides a SHOWN
 * display, so the new feedback appears on a later show() call. A video URL picks
 * VideoGuideDisplay, else a file URL picks TextImageFeedbackDisplay. The player is created lazily
 * and reused.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import com.sysato.digital.player.PlayController2
import com.sysato.virgo.entity.Feedback
import com.sysato.virgo.training.feedback.BaseFeedbackDisplay
import com.sysato.virgo.training.feedback.BaseFeedbackDisplay.DisplayState
import com.sysato.virgo.training.feedback.TextImageFeedbackDisplay
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector

class FeedbackDisplayController(
    val view: View,
    val sourceTag: String? = null
) {
    /**
     * Created on the first video feedback and kept afterwards; release() leaves it in place.
     */
    private var playController: PlayController2? = null
    private var feedbackDisplay: BaseFeedbackDisplay? = null

    fun show(feedback: Feedback?) {
        // 之前无反馈展示，直接展示新的
        if (null == feedbackDisplay) {
            showNewFeedback(feedback)
        } else if (feedbackDisplay!!.state == DisplayState.NONE || feedbackDisplay!!.state == DisplayState.HIDDEN) {
            // 上一次的反馈已隐藏，显示新的
            showNewFeedback(feedback)
        } else if (feedback == null || feedback != feedbackDisplay!!.feedback) {
            // 跟之前的反馈不是同一个，且之前的还在显示中
            if (feedbackDisplay!!.state == DisplayState.SHOWN) {
                AppLog.d(TAG, "feedback changed, hide old feedback")
                // 隐藏上一个
                feedbackDisplay!!.hide("feedbackChanged")
            }
        }
    }

    fun hide(from: String) {
        feedbackDisplay?.run {
            AppLog.d(TAG, "[hide] from: %s", from)
            // SHOWING or SHOWN get a normal hide, HIDING is left to finish, and any other state
            // releases the display directly.
            if (state == DisplayState.SHOWING || state == DisplayState.SHOWN) {
                hide(from)
            } else if (state == DisplayState.HIDING) {
                AppLog.d(TAG, "[hide] ignore, state: %s, from: %s", state, from)
            } else {
                release(from)
            }
        }
    }

    fun release(from: String) {
        AppLog.d(TAG, "[release] from: %s, source: %s", from, sourceTag)
        feedbackDisplay?.run {
            release(from)
            feedbackDisplay = null
        }
    }

    fun isFeedbackVisible(): Boolean {
        // Any state other than NONE and HIDDEN counts as visible, so a display that is still
        // HIDING reports true.
        return feedbackDisplay?.let {
            it.state != DisplayState.NONE && it.state != DisplayState.HIDDEN
        } == true
    }

    private fun showNewFeedback(feedback: Feedback?) {
        // feedback 走到这里的时候可能是null。
        feedbackDisplay?.let {
            // The old display is released even when feedback is null, so show(null) on a hidden
            // display clears it.
            it.release("showNewFeedback")
            feedbackDisplay = null
        }
        // 需要显示反馈提示
        if (feedback != null) {
            // If needShow() is false, the field stays null and nothing is drawn.
            if (feedback.needShow()) {
                feedbackDisplay = createFeedbackDisplay(feedback)
                feedbackDisplay?.show(feedback)
            }
        }
    }

    private fun createFeedbackDisplay(feedback: Feedback): BaseFeedbackDisplay? {
        // videoUrl wins when both URLs are set; with neither set, null is returned and nothing is
        // shown.
        if (!TextUtils.isEmpty(feedback.videoUrl)) {
            return VideoGuideDisplay(view, initPlayer())
        } else if (!TextUtils.isEmpty(feedback.fileUrl)) {
            return TextImageFeedbackDisplay(view)
        }
        return null
    }

    private fun initPlayer(): PlayController2 {
        if (null != playController) return playController!!
        playController = PlayController2(AppContext.getContext(),
            PlayController2.PlayerFactory { context, selector, prepareParams ->
                PlayerFactory.createPlayer(context, selector, prepareParams)
            }, DefaultTrackSelector(AppContext.getContext()))
        return playController!!
    }

    companion object {
        private const val TAG = "ChallengeFeedbackDisplayController"
    }
}
