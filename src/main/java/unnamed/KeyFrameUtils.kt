package unnamed

/**
 * Reading the key-frame engine's results out of an [AngleSensor].
 */
object KeyFrameUtils {
    /** The single-person result, which the engine stores under key -1; null when absent. */
    @JvmStatic
    fun single(angleSensor: AngleSensor?): KeyFrameResult? = angleSensor?.keyFrameResults?.get(-1)
}
