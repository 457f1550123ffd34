/*
 * Presents a MapBuilder's entries as a mutable set view that holds no data of its own. Size,
 * lookups, iteration, single removal and clear all delegate to the backing map, so changes made
 * through the view show up in the map and the reverse. Adding entries is rejected with
 * UnsupportedOperationException, because an entry cannot be inserted through the view.
 */
package unnamed

import kotlin.collections.builders.MapBuilder

internal class MutableEntrySetView<K, V>(val backing: MapBuilder<K, V>) : AbstractEntrySet<MutableMap.MutableEntry<K, V>, K, V>() {
    override val size: Int get() = backing.size

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun add(element: kotlin.collections.MutableMap.MutableEntry<K, V>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun addAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun clear() {
        backing.clear()
    }

    override fun remove(element: MutableMap.MutableEntry<K, V>): Boolean {
        return backing.removeEntry(element)
    }

    override fun containsAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        return backing.containsAllEntries(elements)
    }

    override fun containsEntry(element: Map.Entry<K, V>): Boolean {
        return backing.containsEntry(element)
    }

    override fun iterator(): MutableIterator<kotlin.collections.MutableMap.MutableEntry<K, V>> {
        return backing.entriesIterator()
    }

    /**
     * The backing map's mutability check runs before delegating to the inherited bulk removal, so
     * the check comes before any change that implementation makes.
     */
    override fun removeAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    /**
     * Uses the same ordering as removeAll, with the mutability check first and the inherited
     * retain logic after it.
     */
    override fun retainAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }
}
