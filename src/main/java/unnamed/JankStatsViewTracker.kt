/*
 * Creates the view's draw listener as a ChoreographerMessageTracker, built from the view, the
 * choreographer and the frame delegates.
 */
package unnamed

import android.view.Choreographer
import android.view.View

open class JankStatsViewTracker(jankStats: JankStats, view: View) : BaseJankStatsViewTracker(jankStats, view) {
    internal override fun createDelegatingOnDrawListener(
        view: View,
        choreographer: Choreographer,
        delegates: List<FrameListenerDelegate>
    ): DelegatingOnDrawListener = ChoreographerMessageTracker(
        view,
        choreographer,
        delegates
    )
}
