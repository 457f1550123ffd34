/*
 * Pairs a point amount with its probability as an immutable value.
 */
package unnamed

import com.sysato.virgo.utils.KeepField

@KeepField
data class RedEnvelopesPoints(
    val pointAmount: Int,
    val probability: Float
)
