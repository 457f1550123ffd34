package unnamed

import android.os.SystemClock
import android.view.View
import kotlin.math.abs

class SafeClickListener2(
    private val onSafeClick: (View) -> Unit
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val currentTime = SystemClock.elapsedRealtime()
        // Clicks within 1000 ms of the last accepted click are dropped. Only accepted clicks
        // restart the window.
        if (abs(currentTime - lastClickTime) > 1000L) {
            onSafeClick.invoke(v)
            lastClickTime = currentTime
        }
    }

    companion object
}
