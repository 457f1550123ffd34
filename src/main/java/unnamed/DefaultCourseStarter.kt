/*
 * Starts a course from an immediate-training request by first reporting a tracking event, then
 * turning the request into playback data and handing it to the course info repository's preview.
 * The playback-data overload can also be called on its own, and then no tracking event is sent.
 */
package unnamed

import com.sysato.virgo.data.CourseInfoRepository
import com.sysato.virgo.entity.ImmediateTraining
import com.sysato.virgo.entity.TrainingFrom
import com.sysato.virgo.training.model.PlaybackData

class DefaultCourseStarter : CourseStarter {
    private val courseInfoRepository = CourseInfoRepository.instance

    override suspend fun startCourse(immediateTraining: ImmediateTraining) {
        PageTrackBuilder.create("trigger", "virgo_personal_calendar")
            .put("element_name", "gesture_detect_success")
            .put("scene", "virgo_quick_start")
            .put("content_id", immediateTraining.contentId)
            .put("calendar_id", immediateTraining.immediate?.calendar?.calendarId)
            .put("recommended_strategy", immediateTraining.immediate?.priority?.name)
            .report()

        // The playback data is built with the splash hands-up training source.
        startCourse(
            PlaybackDataFactory().create(
                immediateTraining, TrainingFrom.SPLASH_HANDS_UP),
        )
    }

    override suspend fun startCourse(playbackData: PlaybackData) {
        courseInfoRepository.preview(playbackData)
    }

    companion object
}
