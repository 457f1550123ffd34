package unnamed

import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.entity.CourseRound
import com.sysato.virgo.entity.TimeLineDetail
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

    /** The rounds of the voted verses, handed back as the next rounds of a timeline. */
    @Throws(BusinessException::class)
    suspend fun getNextOptions(verseIds: List<String>): TimeLineDetail =
        suspendCancellableCoroutine { cont ->
            VirgoRepository.getInstance().getRoundInfos(verseIds, object : ApiObserver<List<CourseRound>>() {
                override fun onError(errorCode: String?, errorMsg: String?) {
                    super.onError(errorCode, errorMsg)
                    cont.resumeWithExceptionSafely(BusinessException(errorCode, errorMsg))
                }

                override fun onSuccess(result: List<CourseRound>?) {
                    super.onSuccess(result)
                    cont.resumeSafely(TimeLineDetail().apply { nextCourseRounds = result })
                }
            })
        }

    /** The room's timeline, whose next rounds are the ones the server has chosen. */
    @Throws(BusinessException::class)
    suspend fun getNextOptions(roomId: String?): TimeLineDetail =
        suspendCancellableCoroutine { cont ->
            VirgoRepository.getInstance().getStadiumTimeLine(roomId, object : ApiObserver<TimeLineDetail>() {
                override fun onError(errorCode: String?, errorMsg: String?) {
                    super.onError(errorCode, errorMsg)
                    cont.resumeWithExceptionSafely(BusinessException(errorCode, errorMsg))
                }

                override fun onSuccess(result: TimeLineDetail?) {
                    super.onSuccess(result)
                    cont.resumeSafely(result)
                }
            })
        }
}
