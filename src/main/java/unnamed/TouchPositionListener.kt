package unnamed

/**
 * Told where a raised hand points on the screen, which hand it is and whether the hand holds
 * still.
 */
interface TouchPositionListener {
    fun onPosition(point: Point2D, isLeftHand: Boolean, handStays: Boolean)
}
