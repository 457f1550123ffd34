/*
 * Immutable event value that carries a new ranking number.
 */
package unnamed

data class RankingChangedEvent(
    val ranking: Int
)
