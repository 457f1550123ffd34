package unnamed

import com.sysato.virgo.utils.KeepField

/**
 * Materials of a launcher activity; the opening animation is the one its screen plays first.
 */
@KeepField
data class ActivityResources(
    val animation: AnimationInfo?
)
