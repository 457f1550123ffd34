/*
 * Stores a play status and notifies data-binding observers when it changes: "living" notifies at
 * once, other values after 1100 ms on the main looper.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import androidx.databinding.BaseObservable

class PlayStatusObservable : BaseObservable() {

    var playStatus: String = ""

    private val handler =
        Handler(Looper.getMainLooper(), Handler.Callback {
            notifyChange()
            true
        })

    private fun sendNotify() {
        // Drops any pending message, so rapid changes produce one notification 1100 ms after the
        // last one.
        if (handler.hasMessages(0)) {
            handler.removeMessages(0)
        }
        handler.sendEmptyMessageDelayed(0, 1100)
    }

    fun setStatus(status: String) {
        if (playStatus != status) {
            playStatus = status
            if ("living" == status) {
                notifyChange()
            } else {
                sendNotify()
            }
        }
    }
}
