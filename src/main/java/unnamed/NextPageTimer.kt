/*
 * On construction, posts one main-thread message that calls onNext("handler") after 5000 ms in the
 * "challenging" or "com/example/training" states, or after 100 ms otherwise. The base onNext
 * cancels any pending message, so an earlier call stops the timer.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import com.sysato.virgo.app.VirgoStateManager

open class NextPageTimer {

    private val mHandler = Handler(Looper.getMainLooper(), Handler.Callback {
        onNext("handler")
        return@Callback true
    })

    init {
        mHandler.sendEmptyMessageDelayed(
            CHECK_BOOLEAN,
            if (VirgoStateManager.state == "challenging" || VirgoStateManager.state == "com/example/training") 5000L else 100L
        )
    }

    open fun onNext(from: String) {
        if (mHandler.hasMessages(CHECK_BOOLEAN)) {
            mHandler.removeMessages(CHECK_BOOLEAN)
        }
    }

    companion object {
        private const val CHECK_BOOLEAN = 1
    }
}
