package androidx.datastore.core

/**
 * Sealed base for the state variants a_2, b, c and e.
 */
internal sealed class d<out T>
