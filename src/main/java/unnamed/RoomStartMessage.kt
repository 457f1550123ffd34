package unnamed

/**
 * Bus message that a room has started: the room and its first item, the server's time when the
 * start was sent and the expected start time.
 */
data class RoomStartMessage(
    val roomId: String,
    val roomItemId: String,
    val currentServiceTime: Long,
    val expectStartTime: Long,
)
