package unnamed

import java.io.PrintStream
import java.io.PrintWriter
import java.io.StringWriter
import java.lang.reflect.InvocationTargetException

/**
 * Adds [exception] to the exceptions suppressed by this throwable, unless it is this throwable itself.
 */
fun Throwable.addSuppressed(exception: Throwable) {
    // A throwable is never added to its own suppressed list.
    if (this !== exception) {
        PlatformSupport.instance.addSuppressed(this, exception)
    }
}

val Throwable.stackTrace: Array<StackTraceElement>
    get() = getStackTrace()!!

/**
 * Returns the exceptions that were suppressed (i.e., added to this exception via [addSuppressed]).
 */
val Throwable.suppressedExceptions: List<Throwable>
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    get() = PlatformSupport.instance.getSuppressed(this)

/**
 * The member printStackTrace wins over this extension, so the call delegates rather than
 * recursing.
 */
private fun Throwable.printStackTrace() {
    printStackTrace()
}

fun Throwable.stackTraceToString(): String {
    val sw = StringWriter()
    val pw = PrintWriter(sw)
    // This resolves to the member overload that takes a PrintWriter.
    printStackTrace(pw)
    // Flush so all written text reaches the StringWriter before it is read.
    pw.flush()
    return sw.toString()
}

private fun Throwable.printStackTrace(writer: PrintWriter) {
    printStackTrace(writer)
}

private fun Throwable.printStackTrace(stream: PrintStream) {
    printStackTrace(stream)
}
