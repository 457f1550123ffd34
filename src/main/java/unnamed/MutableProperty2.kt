package unnamed

import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty1

/**
 * Combines a one-receiver property with mutability, so a single receiver reads and writes the
 * value.
 */
interface MutableProperty2<T, V> : KProperty1<T, V>, KMutableProperty<V> {

    override val setter: Setter<T, V>

    fun set(receiver: T, value: V)

    /**
     * The setter is also a function of receiver and value, so it can be passed where a
     * two-argument lambda is expected.
     */
    interface Setter<T, V> : KMutableProperty.Setter<V>, (T, V) -> Unit

}
