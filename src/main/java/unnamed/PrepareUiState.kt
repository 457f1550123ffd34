/*
 * Mutable holder for page state, offset, total time, timeline and room resources, each with a
 * default value.
 */
package unnamed

import com.sysato.virgo.training.together.timeline.TimelineController

data class PrepareUiState(
    var pageState: String?= null,
    var offset: Long = 0,
    var totalTime: Long = 0,
    var timeLine: TimelineController.Timeline?= null,
    var roomResources: RoomResource?= null,
)
