package unnamed

/**
 * Marker compared by identity; toString wraps the symbol in angle brackets.
 */
class ResumeToken(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"

    // Returns null when the value is this marker, otherwise the value itself
    @Suppress("UNCHECKED_CAST")
    fun <T> unbox(value: Any?): T = if (value === this) null as T else value as T
}
