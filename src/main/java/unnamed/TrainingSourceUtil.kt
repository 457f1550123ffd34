package unnamed

/**
 * The source sent with a room join: the training device, named as the start requests name it.
 */
object TrainingSourceUtil {
    @JvmStatic
    fun getTrainingSource(): String = "LEO"
}
