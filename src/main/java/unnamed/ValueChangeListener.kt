package unnamed

import com.sysato.virgo.training2.SubSectionAiHandler

/**
 * Told each time the AI state of the running sub-section changes.
 */
interface ValueChangeListener {
    fun onChange(subSectionResult: SubSectionAiHandler.SubSectionState)
}
