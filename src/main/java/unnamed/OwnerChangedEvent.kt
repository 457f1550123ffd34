package unnamed

/**
 * Bus event posted when the room's host (owner) changed to another user.
 */
class OwnerChangedEvent
