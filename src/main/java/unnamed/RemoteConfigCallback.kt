/*
 * Logs the outcome of a remote config fetch at debug level, including the error message when the
 * fetch fails.
 */
package unnamed

import com.sysato.utils.Logger

class RemoteConfigCallback internal constructor(
) : FetchCallback {
    override fun onFailed(errorMsg: String) {
        Logger.debug4("remote config fetch failed:$errorMsg")
    }

    override fun onSuccess() {
        Logger.debug4("remote config fetch success")
    }
}
