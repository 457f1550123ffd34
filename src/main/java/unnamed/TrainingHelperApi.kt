package unnamed

import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import com.sysato.virgo.training2.TrainingActivity
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.entity.CourseRanking
import com.sysato.virgo.training.model.PlaybackData
import com.sysato.virgo.utils.BusinessException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Shared part of the helpers that prepare a course for the training screen: the page views they
 * hand on in the "train" event are inflated here, in the training screen's context as Navigator
 * inflates its page views, before the training screen takes them in.
 */
interface TrainingHelperApi {
    fun createView(@LayoutRes layoutId: Int): View =
        LayoutInflater.from(TrainingActivity.activeInstance).inflate(layoutId, null)

    /**
     * Starts the course through the app's training starter chain and returns the new training
     * record id; a failed start is thrown as BusinessException.
     */
    suspend fun createResources(playbackData: PlaybackData, courseInfo: CourseInfo, ranking: CourseRanking): String? =
        suspendCancellableCoroutine { continuation ->
            AppContainer.resolve().trainingStarter().startCourse(playbackData, courseInfo, ranking, object : ApiObserver<String>() {
                override fun onError(code: String?, message: String?) {
                    super.onError(code, message)
                    continuation.resumeWithExceptionSafely(BusinessException(code, message))
                }

                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    continuation.resumeSafely(result)
                }
            })
        }
}
