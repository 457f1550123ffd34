package unnamed

/**
 * Request body that starts one item of a room: the room, the item, how and what is trained, and
 * the source device.
 */
data class StartRoomItemParam(
    val roomId: String?,
    val roomItemId: String?,
    val trainingType: String?,
    val contentId: String,
    val source: String,
)
