/*
 * Drives key-frame Lottie animations on a timeline. Each render pass resets the pooled views,
 * picks the dots due within the next 4000 ms, and sets each dot's pooled view to a progress that
 * grows as its timestamp nears. When a dot's progress first reaches 0.95 it is flagged highlighted
 * and the delegate is told a key frame arrived. The flag is cleared while a visible dot is below
 * that level, so moving back before the dot lets it fire again.
 */
package unnamed

import com.sysato.virgo.R
import com.sysato.virgo.training.keyframe.KeyFrameTimelineView
import com.sysato.virgo.training.keyframe.KeyFrameTimelineView.KeyFrame
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView

class KeyFrameRenderer : KeyFrameRendererBase() {
    /**
     * Relies on dots sorted by timestamp: the scan stops at the first dot more than 4000 ms ahead
     * and returns the run with timestamps in [position, position + 4000), or null if there is
     * none.
     */
    private fun getVisibleDots(currentPlayPosition: Long, dots: List<KeyFrame>): List<KeyFrame>? {
        var start = -1
        var end = -1
        for (i in dots.indices) {
            val dot = dots[i]
            val timestamp = dot.timestamp
            if (timestamp - currentPlayPosition > 4000L) {
                break
            }
            if (timestamp < currentPlayPosition ||
                timestamp - currentPlayPosition >= 4000L) {
                continue
            }
            if (start == -1) {
                start = i
            }
            end = i + 1
        }
        if (start < 0) {
            return null
        }
        return dots.subList(start, end)
    }

    override fun getLottieIds(): IntArray = intArrayOf(
        R.raw.lottie_key_frame_boom_kungfu,
    )

    override fun render(
        dots: List<KeyFrame>,
        lottieViewPool: List<FontDelegateLottieAnimationView>,
        delegate: KeyFrameTimelineView.Delegate
    ): Boolean {
        resetPool(lottieViewPool)

        val currentPlayPosition = delegate.getCurrentPlayPosition()
        val visibleDots = getVisibleDots(currentPlayPosition, dots) ?: return true

        for (dot in visibleDots) {
            // A dot 1000 ms ahead gives 1 - 1000/4000 = 0.75, and a dot exactly at the play
            // position gives 1.
            val progress = 1 - (dot.timestamp - currentPlayPosition) / 4000f
            if (progress >= 0.95f) {
                if (!dot.highlighted) {
                    dot.highlighted = true
                    delegate.onKeyFrameArrived()
                }
            } else {
                dot.highlighted = false
            }
            val lottieView = lottieViewPool[dot.lottieIndex]
            lottieView.imageAlpha = 255
            lottieView.progress = progress
        }

        return true
    }

}
