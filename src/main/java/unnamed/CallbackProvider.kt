package unnamed

/**
 * Answers the FSF service's questions about this app: its state code and the notice before the
 * service kills it.
 */
interface CallbackProvider {
    fun getAppState(): Int

    fun onPreKillApp()
}
