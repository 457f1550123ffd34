package unnamed

/**
 * A callback with one value; it is also a (T) -> Unit function.
 */
fun interface Callback1<T> : (T) -> Unit
