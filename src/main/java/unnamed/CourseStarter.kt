package unnamed

import com.sysato.virgo.entity.ImmediateTraining
import com.sysato.virgo.training.model.PlaybackData

/**
 * Starts a course on the device, either from an immediate-training entry or from prepared
 * playback data; bound in the application graph as courseRepository().
 */
interface CourseStarter {

    suspend fun startCourse(immediateTraining: ImmediateTraining)

    suspend fun startCourse(playbackData: PlaybackData)
}
