package unnamed

import com.sysato.virgo.training2.rankview.v3.RankDetailEntity

/**
 * Builds the rounds of a serialized room, in play order, from the room's item list.
 */
interface PlayRoundFactory {
    fun create(room: RankDetailEntity, delegate: PlayRound.PlayRoundDelegate): List<PlayRound>
}
