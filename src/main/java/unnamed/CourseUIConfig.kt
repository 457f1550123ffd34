package unnamed

import java.io.Serializable

/**
 * How the training screen shows a course: the parts it hides, the checks it runs before the start
 * and whether sub-section data is reported.
 */
data class CourseUIConfig(
    val hideTrainingBoundaryProgress: Boolean = false,
    val hideRoundTimeAxis: Boolean = false,
    val hideMirror: Boolean = false,
    val hideCheckButton: Boolean = false,
    val hideInvite: Boolean = false,
    val needCheckNetwork: Boolean = true,
    val needCheckCamera: Boolean = true,
    val needCheckPositionBeforeStart: Boolean = true,
    val reportSubSectionData: Boolean = true,
    val showInstantUserCount: Boolean = false,
    val showTogetherSportLabel: Boolean = false,
    val observeSectionChange: Boolean = false
) : Serializable
