package androidx.datastore.core

/**
 * Variant of d carrying the exception raised while reading.
 */
private class c<T>(val readException: Throwable) : d<T>()
