package unnamed

import android.os.SystemClock
import android.view.View
import kotlin.math.abs

open class SafeClickListener2(
    private val onSafeClick: ((View) -> Unit)? = null
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val currentTime = SystemClock.elapsedRealtime()
        // Clicks within 1000 ms of the last accepted click are dropped. Only accepted clicks
        // restart the window.
        if (abs(currentTime - lastClickTime) > 1000L) {
            onSafeClick()
            onSafeClick?.invoke(v)
            lastClickTime = currentTime
        }
    }

    /**
     * Runs on each accepted click in subclasses that override it, before the lambda if one was
     * given.
     */
    protected open fun onSafeClick() {
    }

    companion object
}
