package unnamed

/**
 * The body as the AI touch sees it in one frame: both hands, and the whole normalised skeleton.
 */
data class TouchEvent(
    val leftHand: Point2D,
    val rightHand: Point2D,
    val skeleton: SkeletonPose
)

/**
 * A frame with no body in it: every point is invalid.
 */
fun getDummyTouchEvent(): TouchEvent {
    val none = Point2D.INVALID
    return TouchEvent(
        none, none,
        SkeletonPose(emptyList(), none, none, none, none, none, none, none, none, none, none, none, none)
    )
}
