package unnamed

import com.sysato.virgo.training.model.PlayerScoreType

/** One movement score of a player's training moment. */
data class PlayerScoreItem(
    val score: Double = 0.0,
    val unit: String? = null,
    val type: PlayerScoreType? = null
)
