package unnamed

/**
 * One check on a detected pose: returns the message to show when the pose fails it, or null when
 * it passes.
 */
interface IPoseValidator {
    fun validate(skeleton: SkeletonPose): String?
}
