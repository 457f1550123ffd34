/*
 * Supplies a fixed constant string as the skeleton report tag.
 */
package com.sysato.virgo.training.together

import unnamed.SkeletonReportTag

internal class SkeletonReportTagProvider : SkeletonReportTag {
    override val skeletonReportTag: String
        get() = "MULTIPLAYER_STAGE_SKELETON_REPORT"
}
