package unnamed

/** One performance grade of a player's training moment. */
data class PerformanceItem(
    val resonance: Int = 0,
    val type: String? = null
)
