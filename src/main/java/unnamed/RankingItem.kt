package unnamed

import com.sysato.virgo.training2.CourseRankingView

data class RankingItem(
    val position: Int, // 位于第几个
    val ranking: CourseRankingView.Ranking
) {

    /**
     * Equality and hashCode both use position only, so equal items hash alike.
     */
    override fun equals(other: Any?): Boolean {
        // Null and a non-RankingItem are never equal.
        if (other !is RankingItem) return false
        return other.position == position
    }

    override fun hashCode(): Int {
        return position.hashCode()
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
