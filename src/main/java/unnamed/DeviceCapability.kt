package unnamed

import android.os.SystemClock

/**
 * Whether the device can run AI training now: the AI and camera errors that are raised and not
 * yet removed (10 camera covered, 20 AI error, 40 camera in use), and the AI's frame rate. Errors
 * go on to the error handler (DeviceStatus), which shows them.
 */
object DeviceCapability {

    /** The last frame rate the AI reported and when. */
    class FpsRecord {
        @JvmField
        var timestamp: Long = 0

        @JvmField
        var fps: Float = 0f
    }

    private const val FPS_VALID_MS = 3000L

    private val errors = LinkedHashSet<Int>()

    @JvmField
    val fpsRecord = FpsRecord()

    @JvmStatic
    fun onAiError(errorCode: Int) {
        synchronized(errors) { errors.add(errorCode) }
        AlgorithmCallback.errorHandler?.onAiError(errorCode)
    }

    @JvmStatic
    fun onErrorRemoved(errorCode: Int) {
        val removed = synchronized(errors) { errors.remove(errorCode) }
        if (removed) {
            AlgorithmCallback.errorHandler?.onAiErrorRemoved(errorCode)
        }
    }

    @JvmStatic
    fun isUsable(): Boolean = synchronized(errors) { errors.isEmpty() }

    /**
     * Shows the raised errors again and tells whether the device is usable.
     */
    @JvmStatic
    fun checkUsability(): Boolean {
        val current = synchronized(errors) { errors.toList() }
        current.forEach { AlgorithmCallback.errorHandler?.onAiError(it) }
        return current.isEmpty()
    }

    /**
     * Whether the error asks for a newer AI engine; no error code of this engine does.
     */
    @JvmStatic
    fun needUpgrade(errorCode: Int): Boolean = false

    /** The AI's frame rate, or 0 when it has reported none lately. */
    @JvmStatic
    fun getFps(): Float {
        val record = fpsRecord
        return if (SystemClock.elapsedRealtime() - record.timestamp <= FPS_VALID_MS) record.fps else 0f
    }
}
