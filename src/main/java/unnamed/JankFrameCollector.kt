/*
 * Turns each frame's FrameMetrics into a FrameData record that holds the UI-stage work time, a
 * time that also counts buffer swap, the overrun past the deadline, a jank flag and the states for
 * that interval. Each call also updates the inherited prevEnd field.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.FrameMetrics
import android.view.View
import android.view.Window

/**
 * A [BaseFrameCollector] that builds [FrameData] for a frame from the platform's [FrameMetrics].
 */
internal class JankFrameCollector(
    jankStats: JankStatsWrapper,
    view: View,
    window: Window
) : BaseFrameCollector(jankStats, view, window) {

    @SuppressLint("WrongConstant")
    override fun getExpectedFrameDuration(metrics: FrameMetrics): Long {
        // The deadline, in nanoseconds like the other metrics, is the expected duration that the
        // jank check uses.
        return metrics.getMetric(FrameMetrics.DEADLINE)
    }

    @SuppressLint("WrongConstant")
    override fun getFrameData(
        startTime: Long,
        expectedDuration: Long,
        frameMetrics: FrameMetrics
    ): FrameData {
        val duration =
            frameMetrics.getMetric(FrameMetrics.UNKNOWN_DELAY_DURATION) +
                frameMetrics.getMetric(FrameMetrics.INPUT_HANDLING_DURATION) +
                frameMetrics.getMetric(FrameMetrics.ANIMATION_DURATION) +
                frameMetrics.getMetric(FrameMetrics.LAYOUT_MEASURE_DURATION) +
                frameMetrics.getMetric(FrameMetrics.DRAW_DURATION) +
                frameMetrics.getMetric(FrameMetrics.SYNC_DURATION)
        prevEnd = startTime + duration // update for next time
        // States for the span startTime..prevEnd, or an empty list when the holder has no state.
        val states = metricsStateHolder.state?.getIntervalStates(startTime, prevEnd) ?: listOf()
        // For example, 18 ms of summed work against a 16.6 ms deadline counts as jank.
        val isJank = duration > expectedDuration
        val swapDuration = frameMetrics.getMetric(FrameMetrics.COMMAND_ISSUE_DURATION) + duration +
            frameMetrics.getMetric(FrameMetrics.SWAP_BUFFERS_DURATION)
        // Positive when the whole frame, start delays included, overran its deadline, and negative
        // when it finished early.
        val delay = (
            frameMetrics.getMetric(FrameMetrics.TOTAL_DURATION) -
                frameMetrics.getMetric(FrameMetrics.DEADLINE)
            )
        return FrameData(startTime, duration, swapDuration, delay, isJank, states)
    }
}
