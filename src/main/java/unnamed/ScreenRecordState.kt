package unnamed

/**
 * Where a screen recording stands: counting down (duration seconds left), recording, or ended;
 * an end without a notice is stopped Silent.
 */
data class ScreenRecordState(
    val status: Status,
    val duration: Int = 0,
    val stopBy: StopBy? = null
) {
    enum class Status { Waiting, Recording, Ended }

    enum class StopBy { Silent }
}
