package unnamed

import kotlin.math.max
import kotlin.math.min

/**
 * A rect on the normalised skeleton plane, spanned by two corner points (in any order), with a
 * padding that widens (positive) or narrows (negative) it for each hit test.
 */
class BufferedRect(val p1: Point2D, val p2: Point2D) {
    val left: Float get() = min(p1.x, p2.x)
    val right: Float get() = max(p1.x, p2.x)
    val top: Float get() = min(p1.y, p2.y)
    val bottom: Float get() = max(p1.y, p2.y)

    /** A null point is never inside. */
    fun pointInRect(pt: Point2D?, horPadding: Int = 0, verPadding: Int = 0): Boolean {
        if (pt == null) return false
        return pt.x >= left - horPadding && pt.x <= right + horPadding &&
                pt.y >= top - verPadding && pt.y <= bottom + verPadding
    }
}
