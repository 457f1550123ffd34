/*
 * A mutable property read through two receivers; its setter takes both receivers plus the new
 * value.
 */
package unnamed

interface MutableProperty22<D, E, V> : Property2<D, E, V>, MutableProperty<V> {
    /**
     * Represents the setter of this property.
     */
    override val setter: Setter2<D, E, V>

    fun set(receiver1: D, receiver2: E, value: V)

    interface Setter2<D, E, V> : MutableProperty.Setter<V>, TriFunction<D, E, V, Unit>
}
