package unnamed

import com.sysato.virgo.training2.CourseRankingView
import java.util.Objects

data class RankingItem(
    val position: Int, // 位于第几个
    val ranking: CourseRankingView.Ranking
) {

    /**
     * Equality compares position only, while hashCode also mixes in ranking, so equal items may
     * hash differently.
     */
    override fun equals(other: Any?): Boolean {
        // Null throws NullPointerException and a non-RankingItem throws ClassCastException instead
        // of returning false.
        Objects.requireNonNull(other, "null cannot be cast to non-null type com.sysato.virgo.training2.rankview.ItemValue")
        return (other as RankingItem).position == position
    }

    override fun hashCode(): Int {
        return 31 * position.hashCode() + ranking.hashCode()
    }

    override fun toString(): String {
        return "position:$position score:${ranking.score}"
    }

    /**
     * Exposes the ranking score.
     */
    fun value(): Float {
        return ranking.score
    }
}
