package unnamed

/**
 * Bus event that asks the together training on screen to start its room.
 */
class StartRoomEvent
