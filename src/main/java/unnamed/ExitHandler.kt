/*
 * A single-method functional interface, so callers can pass exit() as a lambda.
 */
package unnamed

fun interface ExitHandler {
    fun exit()
}
