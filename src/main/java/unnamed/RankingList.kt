/*
 * Declares a read-only collection of NamedItem that adds access by index.
 */
package unnamed

interface RankingList : Collection<NamedItem> {

    fun get(index: Int): NamedItem
}
