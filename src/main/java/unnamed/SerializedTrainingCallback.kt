package unnamed

import com.sysato.virgo.training.serialized.SerializedTrainingView
import com.sysato.virgo.training.serialized.complete.TrainingCompletePlayRound
import com.sysato.virgo.training2.rankview.v3.RankDetailEntity

/**
 * Round factory of a serialized training view: each item of the room becomes one round (a
 * PK_READY item the prepare round, a PK_SHOW item the ranking round, a course or PK item a
 * training round), and the room's completion round closes the list. Rounds are numbered in order.
 */
internal class SerializedTrainingCallback(private val view: SerializedTrainingView) : PlayRoundFactory {

    override fun create(room: RankDetailEntity, delegate: PlayRound.PlayRoundDelegate): List<PlayRound> {
        val rounds = mutableListOf<PlayRound>()
        room.itemList?.forEach { item ->
            when {
                item.isRoundPrepare -> rounds.add(PreparePlayRound(item.duration, view, rounds.size, delegate, item))
                item.isRoundRanking -> rounds.add(TrainingCompletePlayRound(item.duration, view, rounds.size, delegate, item))
                item.isTraining -> rounds.add(TrainingPlayRound(view, rounds.size, delegate, item))
            }
        }
        rounds.add(RoomCompletePlayRound(view, rounds.size, delegate))
        return rounds
    }
}
