/*
 * Holds one body pose as 2D points for the key joints plus the raw joint list. The constructor is
 * internal, so only this module builds poses.
 */
package unnamed

class SkeletonPose internal constructor(
        val rawSkeleton: List<BodyJoint>,
        val head: Point2D,
        val lHand: Point2D,
        val rHand: Point2D,
        val lKnee: Point2D,
        val rKnee: Point2D,
        val lAnkle: Point2D,
        val rAnkle: Point2D,
        val rShoulder: Point2D,
        val lShoulder: Point2D,
        val pelvis: Point2D,
        val rElbow: Point2D,
        val lElbow: Point2D
        ) {

    /**
     * Looks up other joints in rawSkeleton by name. The result may be null.
     */
    fun getRaw(name: String): Point2D? {
        return SkeletonUtils.getSkeleton(rawSkeleton, name)
    }
}
