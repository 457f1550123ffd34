package unnamed

/**
 * Posted on the Rx bus when the user raises a hand on the together class's waiting page.
 */
class HandUpEvent
