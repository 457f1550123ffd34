package unnamed

import android.os.Handler
import android.os.Looper
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/** A result capable of responding only once.  */
class MethodChannelReplier(var result: MethodChannel.Result?, val call: MethodCall? = null) {
    /**
     * Set by the first reply of any kind; later calls return at once, so the Result is answered at
     * most once.
     */
    private var replied = false

    init {
        mainHandler.hasMessages(0)
    }

    /** Ensures the underlying MethodChannel.Result will be called exactly once,
     * notifying not-implemented.  */
    fun notImplemented() {
        if (replied) {
            return
        }
        replied = true
        val pendingResult: MethodChannel.Result? = result
        // Dropping this object's reference before posting means no later call here can reach the
        // same Result.
        result = null
        mainHandler.post { pendingResult?.notImplemented() }
    }

    /** Ensures the underlying MethodChannel.Result will be called exactly once,
     * returning the specified results. Ignored if reply(), replyError() or notImplemented() was called before.
     */
    fun reply(value: Any?) {
        if (replied) {
            return
        }
        replied = true
        val pendingResult: MethodChannel.Result? = result
        result = null
        // The Result is always invoked on the main thread, whichever thread calls reply.
        mainHandler.post {
            if (pendingResult != null) {
                try {
                    pendingResult.success(value)
                } catch (e: IllegalStateException) {
                }
            }
        }
    }

    /** Ensures the underlying MethodChannel.Result will be called exactly once,
     * returning the specified error. Ignored if reply(), replyError() or notImplemented() was called before.
     */
    fun replyError(code: String, message: String? = null, details: Any? = null) {
        if (replied) {
            return
        }
        replied = true
        val pendingResult = result
        result = null
        mainHandler.post {
            pendingResult?.error(
                    code, message, details)
        }
    }

    /**
     * Shared by every instance and bound to the main looper when the class is first used.
     */
    companion object {
        @JvmField
        val mainHandler = Handler(Looper.getMainLooper())
    }
}
