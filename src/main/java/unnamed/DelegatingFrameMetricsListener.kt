/*
 * Fans one frame-metrics callback out to each delegate in list order with the same arguments.
 * After all of them have run, and only when the window has a decor view, it clears that
 * hierarchy's single-frame metric states.
 */
package unnamed

import android.view.FrameMetrics
import android.view.Window
import android.view.Window.OnFrameMetricsAvailableListener

internal class DelegatingFrameMetricsListener(val delegates: List<OnFrameMetricsAvailableListener>) :
    OnFrameMetricsAvailableListener {
    override fun onFrameMetricsAvailable(
        window: Window?,
        frameMetrics: FrameMetrics?,
        dropCountSinceLastInvocation: Int
    ) {
        for (delegate in delegates) {
            delegate.onFrameMetricsAvailable(
                window,
                frameMetrics,
                dropCountSinceLastInvocation
            )
        }
        if (window?.decorView != null) {
            // Single-frame states are cleared once all delegates have run
            PerformanceMetricsState.getForHierarchy(window.decorView).state?.cleanupSingleFrameStates()
        }
    }
}
