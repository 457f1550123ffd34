package unnamed

import android.os.SystemClock
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import kotlin.math.abs

/**
 * Clickable span without underline that ignores clicks arriving within [debounceInterval] ms of the last handled one.
 */
abstract class DebouncedClickSpan : ClickableSpan() {

    private var lastClickTime = 0L
    private val debounceInterval = 1000L

    override fun onClick(widget: View) {
        val currentTime = SystemClock.elapsedRealtime()
        // abs() guards against elapsedRealtime moving backwards relative to the stored time; with
        // lastClickTime at 0 the first click always passes.
        if (abs(currentTime - lastClickTime) > debounceInterval) {
            performAction()
            // The timestamp is recorded after performAction, so an exception from the action
            // leaves the next click undebounced.
            lastClickTime = currentTime
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }

    protected abstract fun performAction()
}
