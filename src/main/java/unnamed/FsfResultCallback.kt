package unnamed

/**
 * Receives the single result of an FSF service call.
 */
fun interface FsfResultCallback<T> {
    fun onResult(result: FsfResult<T>)
}
