package unnamed

import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.training.together.timeline.TimelineController

/**
 * Loads the course of a together room's round before the timeline reaches it.
 */
interface RoundPreLoader {
    fun start()

    fun cancel()

    /**
     * The course the timeline must show now when it is not loaded yet (waits for it), else null;
     * may start loading the next round in the background.
     */
    suspend fun preloadCourseInfoIfNeeded(
        timeline: TimelineController.Timeline,
        timelineController: TimelineController
    ): CourseInfo?
}
