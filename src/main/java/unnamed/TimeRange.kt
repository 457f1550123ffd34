package unnamed

import com.sysato.virgo.utils.KeepField

/**
 * A span on the course time line, in milliseconds; both ends count as inside.
 */
@KeepField
data class TimeRange(
    val startTime: Long,
    val endTime: Long
)
