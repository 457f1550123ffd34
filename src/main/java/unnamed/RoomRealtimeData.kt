package unnamed

/**
 * The realtime data of the room's players in one update; RoomUsersCache hands each user the entry
 * with its account id.
 */
data class RoomRealtimeData(
    val userRealtimeDatas: List<RealtimeData>
)
