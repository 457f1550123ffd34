/*
 * Matches a throwable's class or any superclass by canonical name; rethrow always throws its
 * argument and never returns.
 */
package unnamed

fun Throwable.isProcessCanceledException(): Boolean {
    var c: Class<*>? = javaClass
    while (c != null) {
        if (c.canonicalName == "com.intellij.openapi.progress.ProcessCanceledException") {
            return true
        }
        c = c.superclass
    }
    return false
}

fun rethrow(e: Throwable): RuntimeException {
    throw e
}
