/*
 * Each call checks whether the point lies strictly within bufferAreaSize of the previous point on
 * both axes. A match calls tick; a miss or a null on either side calls emptyTick. The previous
 * point is then replaced, even by null, and the result is tracker.isFull().
 */
package unnamed

/**
 * 多点滤波检测器
 */
class StabilityDetector(
    val timeSpan: Int, // 时间滤波范围
    val timeSpanOverflow: Int, // 可忍受的时间溢出，>0 表示可以允许不稳定的点，次数为x
    val decayRatio: Double,
    val bufferAreaSize: Double
) {
    private var lastPoint: Point2D? = null
    private val tracker = StabilityTracker(timeSpan, timeSpanOverflow, decayRatio)

    fun isStable(point: Point2D?): Boolean {
        if (lastPoint != null && point != null &&
            point.x > lastPoint!!.x - bufferAreaSize && point.x < lastPoint!!.x + bufferAreaSize &&
            point.y > lastPoint!!.y - bufferAreaSize && point.y < lastPoint!!.y + bufferAreaSize
        ) {
            // 稳定
            tracker.tick()
        } else {
            tracker.emptyTick()
        }
        lastPoint = point
        return tracker.isFull()
    }

}
