/*
 * Closes a resource after a block runs without losing the block's exception. closeFinally does
 * nothing for a null receiver, closes normally when no cause is given, and otherwise adds any
 * close failure to the cause as suppressed.
 */
package unnamed

import java.io.Closeable

fun Closeable?.closeFinally(cause: Throwable?) = when {
    this == null -> {}
    cause == null -> close()
    else ->
        try {
            close()
        } catch (closeException: Throwable) {
            cause.addSuppressed(closeException)
        }
}

public inline fun <T : Closeable?, R> T.use(block: (T) -> R): R {
    var exception: Throwable? = null
    try {
        return block(this)
    } catch (e: Throwable) {
        // The block's exception is kept so the finally branch can choose how to close, then
        // rethrown unchanged.
        exception = e
        throw e
    } finally {
        when {
            // When this check passes, closing goes through closeFinally, so a close failure is
            // attached to the block's exception.
            apiVersionIsAtLeast(1, 1, 0) -> this.closeFinally(exception)
            this == null -> {}
            exception == null -> close()
            else ->
                try {
                    close()
                } catch (closeException: Throwable) {
                    // the close failure is ignored here
                }
        }
    }
}
