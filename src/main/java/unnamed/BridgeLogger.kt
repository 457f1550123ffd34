/*
 * Debug logging mixin: both log overloads write to Logcat only when an implementer overrides print
 * to return true. They use getTag, or a fixed fallback tag when it is null.
 */
package unnamed

import android.util.Log

interface BridgeLogger {
    fun getTag(): String?


    fun print(): Boolean{
        return false
    }

    fun log(model: String?, scenario: String?, params: Any?, logTip: String? = null) {
        if (!print()) return
        Log.d(
            getTag()?:"BridgeLogger.log",
            "${logTip ?: ""} log: model = [$model], scenario = [$scenario], params = [$params]"
        )
    }

    fun log(message: String, logTip: String? = null) {
        if (!print()) return
        Log.d(getTag()?:"BridgeLogger.log", "${logTip ?: ""} log: =>$message")

    }
}
