/*
 * One ranking entry: its position, the account id and the score.
 */
package unnamed

import com.sysato.virgo.utils.KeepField

@KeepField
data class MagicStageRankResult(
    val position: Int,
    val accountId: Long,
    val score: Int,
)
