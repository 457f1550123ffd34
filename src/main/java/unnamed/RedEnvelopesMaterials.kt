package unnamed

import com.sysato.virgo.utils.KeepField

/**
 * What a red-envelope activity shows: the envelope image, the score animation and the lines shown
 * when no points are won.
 */
@KeepField
data class RedEnvelopesMaterials(
    val redEnvelopeStyle: String?,
    val scoreLottie: String?,
    val zeroScores: List<String>?
)
