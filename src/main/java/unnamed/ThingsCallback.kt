package unnamed

/**
 * Result of one things service call; T is the type the reply's service data is parsed into.
 */
interface ThingsCallback<T> {
    fun onSuccess(result: T?)

    fun onFailure(code: Int, msg: String?)
}
