package unnamed

import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.training.reporter.ResumeStopCallback
import com.sysato.virgo.training2.model.TrainingStopResponse
import com.sysato.virgo.utils.BusinessException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Server calls of the continuous (stadium) training.
 */
class StadiumApi {
    /** Reports the stadium's stop; a failed report throws [BusinessException]. */
    @Throws(BusinessException::class)
    suspend fun stopTrain(courseInfo: CourseInfo, stats: StadiumTrainingStats): TrainingStopResponse =
        suspendCancellableCoroutine { cont ->
            val params = HashMap<String, Any?>(stats.dataToReport)
            params["trainingRecordId"] = courseInfo.recordId
            VirgoRepository.getInstance().reportStopTrain(params, ResumeStopCallback(cont))
        }
}
