/*
 * Cancels the wrapped future without interrupting a running task when invoked with a non-null
 * throwable; null is ignored.
 */
package unnamed

import java.util.concurrent.Future

internal class CancelFutureOnCancel(private val future: Future<*>) : SingleArgFunction() {
    override fun invoke(e: Throwable?) {
        if (e != null) {
            future.cancel(false);
        }
    }

    override fun toString(): String {
        return "CancelFutureOnCancel[$future]"
    }
}
