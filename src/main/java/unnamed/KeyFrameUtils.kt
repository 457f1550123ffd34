package unnamed

/**
 * Reading the key-frame engine's results out of an [AngleSensor].
 */
object KeyFrameUtils {
    /** The single-person result, which the engine stores under key -1; null when absent. */
    @JvmStatic
    fun single(angleSensor: AngleSensor?): KeyFrameResult? = angleSensor?.keyFrameResults?.get(-1)

    /** In multi-person key-frame mode, the result of the person on the left (key 0). */
    @JvmStatic
    fun left(angleSensor: AngleSensor?): KeyFrameResult? = angleSensor?.keyFrameResults?.get(0)

    /** In multi-person key-frame mode, the result of the person on the right (key 1). */
    @JvmStatic
    fun right(angleSensor: AngleSensor?): KeyFrameResult? = angleSensor?.keyFrameResults?.get(1)
}
