package unnamed

import com.sysato.aitouch.HandIndex

/**
 * A touch area driven by one hand's gesture (the dispatcher feeds it only while that hand's wave
 * bit is set). lastProgress is the gesture's latest progress, 0..1, shown in the debug view.
 */
abstract class KeyProcessor(
    id: String,
    name: String,
    val handIndex: HandIndex
) : TouchArea(id, name, handIndex) {
    var lastProgress: Float = 0f
        protected set
}
