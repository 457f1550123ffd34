package unnamed

import android.os.SystemClock
import android.view.View
import kotlin.math.abs

/**
 * Click listener that drops clicks within 1000 ms of the last accepted one. The accepted click
 * runs [block], or [onSafeClick] in subclasses.
 */
open class SafeClickListener(
    private val block: ((View) -> Unit)? = null
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val currentTime = SystemClock.elapsedRealtime()
        if (abs(currentTime - lastClickTime) > 1000L) {
            lastClickTime = currentTime
            onSafeClick()
            block?.invoke(v)
        }
    }

    protected open fun onSafeClick() {
    }
}
