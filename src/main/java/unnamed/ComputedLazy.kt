/*
 * A value supplier that can also report whether its value has been computed.
 */
package unnamed

interface ComputedLazy<T> : ValueSupplier<T> {
    val isComputed: Boolean
    override fun invoke(): T
}
