package unnamed

import com.sysato.virgo.training.model.SubSectionRealtimeData
import java.io.Serializable

/**
 * A room player's live training figures, as one training moment event carries them; a player
 * starts with none.
 */
data class RealtimeData(
    val accountId: String? = null,
    val burningPoints: Int = 0,
    val calories: Int = 0,
    val heartRate: Int = 0,
    val heartRatePercent: Int = 0,
    val subSectionRealtimeData: SubSectionRealtimeData? = null,
    val scores: List<PlayerScoreItem> = emptyList(),
    val learningFeedback: List<FeedbackItem> = emptyList(),
    val performance: List<PerformanceItem> = emptyList(),
    val roomItemId: String? = null
) : Serializable
