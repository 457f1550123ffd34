package unnamed

/**
 * Last parameter of an asynchronous bridge method: the method answers Flutter through it.
 */
interface CallBack<T> {
    fun onError(code: Int, msg: String?)

    fun onResponse(result: T?)
}
