package unnamed

/**
 * One player's place in a stage ranking of a room section.
 */
data class StageRankItem(
    val accountId: Long = 0,
    val score: Int = 0,
    val position: Int = 0
)
