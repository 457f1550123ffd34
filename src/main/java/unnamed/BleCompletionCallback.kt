/*
 * Callback that reports completion, with a Throwable on failure and null otherwise.
 */
package unnamed

interface BleCompletionCallback {
    fun onComplete(throwable: Throwable?)
}
