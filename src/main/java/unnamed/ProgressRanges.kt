package unnamed

/**
 * Named start/end fractions of the key-frame bottom-line Lottie, one pair per transition the
 * kung-fu key-frame view plays.
 */
class ProgressRanges(
    val noneToNormal: Pair<Float, Float>,
    val boom: Pair<Float, Float>,
    val strongToNormal: Pair<Float, Float>,
    val normalToStrong: Pair<Float, Float>,
    val strongToDark: Pair<Float, Float>,
    val darkToNormal: Pair<Float, Float>,
    val normalToDark: Pair<Float, Float>,
    val blink: Pair<Float, Float>,
)
