/*
 * Callback interface with start and finish hooks for a countdown.
 */
package unnamed

interface CountDownCallback {
    fun onStart()
    fun onFinished()
}
