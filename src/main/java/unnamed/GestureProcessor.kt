package unnamed

import com.sysato.aitouch.HandIndex

/**
 * A touch area that recognises a body gesture (hand up, slide) from the skeleton of each touch
 * event, through one of the gesture detectors in com.sysato.aitouch.core. The dispatcher feeds
 * every registered one on each frame.
 */
abstract class GestureProcessor(
    id: String,
    name: String,
    allowHandIndex: HandIndex = HandIndex.BOTH
) : TouchArea(id, name, allowHandIndex)
