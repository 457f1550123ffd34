package androidx.datastore.core

/**
 * Single shared variant with no payload, typed as d of Any.
 */
private object e : d<Any>()
