package unnamed

/**
 * Holds the handler that AI and camera errors go to (DeviceStatus registers it).
 */
object AlgorithmCallback {

    interface AiErrorHandler {
        fun onAiError(errorCode: Int)
        fun onAiErrorRemoved(errorCode: Int)
    }

    @Volatile
    var errorHandler: AiErrorHandler? = null
        private set

    @JvmStatic
    fun setErrorHandler(handler: AiErrorHandler?) {
        errorHandler = handler
    }
}
