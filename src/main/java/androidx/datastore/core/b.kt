package androidx.datastore.core

/**
 * Variant of d carrying the exception that ended the state.
 */
private class b<T>(val finalException: Throwable) : d<T>()
