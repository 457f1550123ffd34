package unnamed

import com.sysato.virgo.utils.KeepField

/**
 * 课程列表item分割章节段
 */
@KeepField
data class CourseExtension constructor(
    val sectionStartTime: Long = 0L,
    val sectionEndTime: Long = 0L
)
