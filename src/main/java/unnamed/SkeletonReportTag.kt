package unnamed

/**
 * Gives the tag that marks where a skeleton report comes from.
 */
interface SkeletonReportTag {
    val skeletonReportTag: String
}
