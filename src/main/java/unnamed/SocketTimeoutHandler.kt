/*
 * Binds an Okio AsyncTimeout to a socket. When the timeout fires, the socket is closed, and a
 * timeout is raised as a SocketTimeoutException with the triggering cause attached. A failure to
 * close is logged rather than thrown, except for AssertionErrors that isAndroidGetsocknameError
 * does not match.
 */
package unnamed

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level
import okio.AsyncTimeout

internal class SocketTimeoutHandler(private val socket: Socket) : AsyncTimeout() {
    override fun newTimeoutException(cause: IOException?): IOException {
        return SocketTimeoutException("timeout").apply {
            if (cause != null) {
                initCause(cause)
            }
        }
    }

    override fun timedOut() {
        try {
            socket.close()
        } catch (e: Exception) {
            logWatcher.log(Level.WARNING, "Failed to close timed out socket $socket", e)
        } catch (ae: AssertionError) {
            val withData = isAndroidGetsocknameError(ae)
            if (withData) {
                logWatcher.log(Level.WARNING, "Failed to close timed out socket $socket", ae)
            } else {
                throw ae
            }
        }
    }
}
