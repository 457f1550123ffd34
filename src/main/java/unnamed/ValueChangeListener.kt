package unnamed

import com.sysato.virgo.training2.SubSectionAiHandler

/**
 * Single-method callback; implementers receive the state passed to onChange.
 */
interface ValueChangeListener {
    fun onChange(state: SubSectionAiHandler.SubSectionState)
}
