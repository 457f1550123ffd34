/*
 * Holds a float point; isValid fails if either coordinate equals INVALID's 10000, so (10000, 5) is
 * invalid.
 */
package unnamed

class Point2D(val x: Float, val y: Float) {
    constructor(x: Int, y: Int) : this(x.toFloat(), y.toFloat())

    fun isValid(): Boolean =
        x != INVALID.x && y != INVALID.y

    companion object {
        val INVALID = Point2D(10000f, 10000f)
    }
}
