/*
 * Single-method callback for HTTP log messages, usable as a lambda.
 */
package unnamed

fun interface HttpLogger {
    fun log(level: Int, topic: String, log: String)
}
