package unnamed

/**
 * A property without a receiver whose value can also be changed.
 *
 * @param V property value type.
 */
public interface MutableProperty<V> : ReflectProperty0<V>, ReflectMutableProperty<V> {
    /**
     * Writes go through this setter, which takes the new value and returns Unit.
     */
    override val setter: Setter<V>

    public fun set(value: V)

    /**
     * Setter of a [MutableProperty], invoked with the new value.
     */
    public interface Setter<V> : ReflectMutableProperty.Setter<V>, SingleArgFunction<V, Unit>
}
