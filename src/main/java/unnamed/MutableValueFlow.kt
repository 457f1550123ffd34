/*
 * Read-only state flow made writable: a settable value plus compare-and-set.
 */
package unnamed

interface MutableValueFlow<T> : ReadOnlyStateFlow<T>, MutableFlowBase<T>{

    override var value: T

    fun compareAndSet(expect: T, update: T): Boolean
}
