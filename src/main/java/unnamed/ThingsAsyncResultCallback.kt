package unnamed

/**
 * Receives every reply of one module and method, parsed into T, whoever made the call.
 */
interface ThingsAsyncResultCallback<T> {
    fun onResult(module: String, method: String, result: T?)
}
