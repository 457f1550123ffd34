package unnamed

/**
 * Told once a remote config fetch ends: activated, or failed with its message.
 */
interface FetchCallback {
    fun onSuccess()

    fun onFailed(errorMsg: String)
}
