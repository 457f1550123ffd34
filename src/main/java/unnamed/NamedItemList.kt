/*
 * RankingList whose items are NamedItem, looked up by position or by name.
 */
package unnamed

interface NamedItemList : RankingList {
    override operator fun get(position: Int): NamedItem

    operator fun get(name: String): NamedItem
}
