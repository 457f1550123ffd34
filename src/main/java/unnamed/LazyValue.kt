/*
 * A value that can report whether it has already been initialized.
 */
package unnamed

interface LazyValue<T> {
    val isInitialized: Boolean
    val value: T
}
