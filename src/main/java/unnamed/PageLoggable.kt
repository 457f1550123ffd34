/*
 * Single-method callback invoked to handle a dismiss.
 */
package unnamed

interface PageLoggable {
    fun handleDismiss()
}
