package androidx.datastore.core

/**
 * Holds a value together with the hash code it had when it was stored.
 */
private class a_2<T>(val value: T, val hashCode: Int) : d<T>() {

    /**
     * Throws if the value's hash no longer matches the one recorded at storage time; a null value
     * counts as hash 0.
     */
    fun checkHashCode() {
        val currentCode = value?.hashCode() ?: 0
        check(currentCode == hashCode) {
            "Data in DataStore was mutated but DataStore is only compatible " +
                "with Immutable types."
        }
    }
}
