/*
 * Holds a preference key with a nullable long value, and stores booleans as 1 or 0.
 */
package unnamed

data class PreferenceEntry(val key: String, val value: Long?) {

    constructor(key: String, value: Boolean) : this(key, if (value) 1L else 0L)

    override fun toString(): String {
        return "Preference(key=$key, value=$value)"
    }
}
