/*
 * Reads and sets the keep-screen-on flag of the attached activity's window. Both public calls
 * throw NoActivityException while activity is null.
 */
package unnamed

import android.app.Activity
import android.view.WindowManager
import dev.fluttercommunity.plus.wakelock.NoActivityException

/**
 * A wrapper class that sets [WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON] in order to keep the screen awake.
 */
class ScreenWakeLock {
    var activity: Activity? = null

    private fun getEnabled(): Boolean {
        return (activity!!.window.attributes.flags and (WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)) != 0
    }

    fun isEnabled(): BooleanResult {
        if (activity == null) {
            throw NoActivityException()
        }
        return BooleanResult(getEnabled())
    }

    fun toggle(message: ToggleMessage) {
        // Copying the property into a local lets the compiler smart-cast it to non-null after the
        // check.
        val activity = activity
        if (activity == null) {
            throw NoActivityException()
        }

        val enabled = getEnabled()

        // The flag is added or cleared only when it differs from the current state, so repeating a
        // request changes nothing. A null enable value throws at this line.
        if (message.enable!!) {
            if (!enabled) {
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        } else if (enabled) {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}
