/*
 * Live, mutable view over a MapBuilder's values: reads, iteration and removals go straight to the
 * map, while adding is refused because a value alone has no key.
 */
package unnamed

import kotlin.collections.builders.MapBuilder

internal class MapValuesCollection<V>(private val backing: MapBuilder<*, V>) :
    AbstractMutableCollection<V>() {

    fun getBacking(): MapBuilder<*, V> {
        return backing
    }

    override fun add(element: V): Boolean {
        throw UnsupportedOperationException()
    }

    override fun addAll(elements: Collection<V>): Boolean {
        throw UnsupportedOperationException()
    }

    override val size: Int get() = backing.size

    override fun isEmpty(): Boolean {
        return backing.isEmpty()
    }

    override fun clear() {
        backing.clear()
    }

    override fun iterator(): MutableIterator<V> {
        return backing.valuesIterator()
    }

    /**
     * Checks the map is still mutable before the inherited bulk removal, which removes through the
     * iterator.
     */
    override fun retainAll(elements: Collection<V>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }

    override fun removeAll(elements: Collection<V>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun contains(element: V): Boolean {
        return backing.containsValue(element)
    }

    override fun remove(element: V): Boolean {
        return backing.removeValue(element)
    }
}
