package unnamed

/**
 * Receives the single result of an FSF service call.
 */
fun interface ResultCallback8<T> {
    fun onResult(result: FsfResult<T>)
}
