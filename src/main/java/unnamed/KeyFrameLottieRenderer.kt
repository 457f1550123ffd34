/*
 * Animates one Lottie view per key frame from the current play position. render prepares the view
 * pool and selects the key frames inside a time window. It maps each frame's offset from the play
 * position to an animation progress and sets that progress on the pool view picked by the frame's
 * lottieIndex. It calls onKeyFrameArrived once each time a frame's progress first crosses the
 * highlight threshold.
 */
package unnamed

import com.sysato.virgo.R
import com.sysato.virgo.training.keyframe.KeyFrameTimelineView
import com.sysato.virgo.training.keyframe.KeyFrameTimelineView.Delegate
import com.sysato.virgo.training.keyframe.KeyFrameTimelineView.KeyFrame
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView
import kotlin.math.abs

/**
 * Render a bare lottie
 */
open class KeyFrameLottieRenderer : KeyFrameRendererBase() {
    /**
     * Scans dots in list order and stops at the first dot more than 4000 ahead. A dot is kept when
     * it is within 800 either side of the play position or up to 4000 ahead. At position 10000,
     * 9300 is kept, 9100 is not, 13900 is kept, and 14100 ends the scan. Returns the span from the
     * first kept dot to the last kept dot, or null if no dot is kept.
     */
    private fun getVisibleDots(currentPlayPosition: Long, dots: List<KeyFrame>): List<KeyFrame>? {
        var start = -1
        var end = -1
        for ((idx, dot) in dots.withIndex()) {
            if (dot.timestamp - currentPlayPosition > 4000L) break
            if (abs(currentPlayPosition - dot.timestamp).toFloat() < 4000.0f / 5.0f + 0.0001f || dot.timestamp >= currentPlayPosition && dot.timestamp - currentPlayPosition < 4000L) {
                if (start == -1) start = idx
                end = idx + 1
            }
        }
        if (start < 0) return null
        return dots.subList(start, end)
    }

    override fun getLottieIds(): IntArray {
        return intArrayOf(R.raw.lottie_couple_dance_key_frame_fly_in)
    }

    override fun render(dots: List<KeyFrame>, lottieViewPool: List<FontDelegateLottieAnimationView>, delegate: Delegate): Boolean {
        prepareViews(lottieViewPool)
        val currentPlayPosition = delegate.currentPlayPosition
        // With no visible dots nothing is drawn, but the method still returns true.
        val visibleDots = getVisibleDots(currentPlayPosition, dots) ?: return true

        val durationBeforeHighlight = 4000.0f
        val leftRemainingRatioBeforeHighlight = 5.0f / 6.0f
        // One sixth of 4000, about 666.7. Over this time after a key frame, progress runs on from
        // 5/6.
        val durationToDisplayOut = durationBeforeHighlight * (1.0f - leftRemainingRatioBeforeHighlight)

        for (dot in visibleDots) {
            // A dot 2000 ahead gets 5/6 - 0.5 * 5/6 ≈ 0.417. One 4000 ahead gets 0, one exactly at
            // the position gets 5/6, and one 400 past gets 5/6 + 400/666.7 * 1/6 ≈ 0.933.
            var progress = if (dot.timestamp - currentPlayPosition > 0) {
                // Before highlight
                val duration = durationBeforeHighlight
                leftRemainingRatioBeforeHighlight - (dot.timestamp - currentPlayPosition) / duration * leftRemainingRatioBeforeHighlight
            } else {
                // Highlighted
                val duration = durationToDisplayOut
                val elapsedRatioAfterHighlight = 1.0f - leftRemainingRatioBeforeHighlight
                leftRemainingRatioBeforeHighlight + Math.abs(dot.timestamp - currentPlayPosition) / duration * elapsedRatioAfterHighlight
            }
            // Solving 5/6 - x/4000 * 5/6 = 0.775 gives x = 280. So the callback fires about 280
            // before the key frame and resets once progress drops back below the threshold.
            if (progress >= 0.775f) {
                if (!dot.highlighted) {
                    dot.highlighted = true
                    delegate.onKeyFrameArrived()
                }
            } else {
                dot.highlighted = false
            }

            // lottieIndex has to be a valid index into the pool.
            val lottie = lottieViewPool[dot.lottieIndex]
            lottie.imageAlpha = 255
            lottie.progress = progress
        }
        return true
    }

    companion object
}
