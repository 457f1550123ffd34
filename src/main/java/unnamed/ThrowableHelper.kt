/*
 * Exposes addSuppressed and stackTraceToString as static methods that Java code can call.
 */
package unnamed

import kotlin.stackTraceToString

object ThrowableHelper {
    @JvmStatic
    fun addSuppressed(e1: Throwable, e2: Throwable) {
        e1.addSuppressed(e2)
    }

    @JvmStatic
    fun stackTraceToString(e: Throwable): String {
        return e.stackTraceToString()
    }

}
