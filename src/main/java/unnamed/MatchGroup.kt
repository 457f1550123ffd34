/*
 * Matched text together with the index range it covers.
 */
package unnamed

public data class MatchGroup(
    public val value: String,

    public val range: IntRange
)
