package unnamed

/**
 * Posted on the Rx bus when a verse is chosen by remote control on the interaction round choice
 * page.
 */
class RemoteControlEvent(val verseId: String?)
