package unnamed

/**
 * Mutable holder for a rotation angle, starting at 90 degrees.
 */
class RotateState(var rotateDegree: Float = 90f)
