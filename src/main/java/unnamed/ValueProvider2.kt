package unnamed

/**
 * A provider of T is simply a no-argument function returning T.
 */
interface ValueProvider2<T> : Function0<T>
