/*
 * Takes the two buffered preview results and sorts them by type. If a failure is among them, it is
 * reported. Otherwise the playback settings are applied and the challenge screen opens.
 */
package unnamed

import com.sysato.virgo.challenge.model.ChallengeRanking
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.training.model.ChallengePlaybackData
import io.reactivex.observers.DisposableObserver

class ChallengePreviewObserver(private val playbackData: ChallengePlaybackData, private val listener: DataResultCallback<Void?>) : DisposableObserver<List<Any?>>() {

    override fun onNext(t: List<Any?>) {
        var courseInfo: CourseInfo? = null
        var challengeRanking: ChallengeRanking? = null
        var errorMessage: RuntimeException? = null
        // Items come in either order. If both requests failed, the later RuntimeException in the
        // list is the one reported.
        for (item in t) {
            when (item) {
                is CourseInfo -> {
                    courseInfo = item
                    courseInfo.activityInfo = playbackData.activityInfo
                }
                is ChallengeRanking -> challengeRanking = item
                is RuntimeException -> errorMessage = item
            }
        }
        // A failure takes priority over data. Otherwise a CourseInfo must be present. The listener
        // is told of success before enterChallenge runs, tagged preview-true or preview-false.
        if (errorMessage != null) {
            listener.onError(null, errorMessage.localizedMessage)
        } else {
            playbackData.applyToCourseInfo(courseInfo!!)
            listener.onSuccess(null)
            Navigator.enterChallenge("preview-" + playbackData.startDirectly, courseInfo, challengeRanking, playbackData.startDirectly)
        }
    }

    override fun onError(e: Throwable) {
        listener.onError(null, e.localizedMessage)
    }

    override fun onComplete() {
    }
}
