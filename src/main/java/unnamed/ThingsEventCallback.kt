package unnamed

/**
 * Receives a device event of one module and method, parsed into T.
 */
interface ThingsEventCallback<T> {
    fun onResult(module: String, method: String, result: T?)
}
