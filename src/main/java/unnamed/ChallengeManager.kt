/*
 * Runs challenge sessions. preview fetches the challenge and its ranking in parallel and passes
 * both to ChallengePreviewObserver, which opens the challenge screen. start, restart, retryStop,
 * uploadRecordLater and stop forward to the live ChallengeViewModel.sInstance.
 * notifyPlaybackProgress reports the current state to a client session. Fetch failures travel as
 * RuntimeException values sent with onNext rather than as stream errors, so the observer has to
 * check each item's type.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import com.sysato.socket.bean.BaseRes
import com.sysato.virgo.R
import com.sysato.virgo.challenge.model.Challenge
import com.sysato.virgo.challenge.model.ChallengeRanking
import com.sysato.virgo.challenge.model.ChallengeStats
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.training.model.ChallengePlaybackData
import com.sysato.virgo.training2.ChallengeViewModel
import com.sysato.virgo.utils.CameraErrorView
import com.google.gson.Gson
import com.dortenia.gpadc.ssddemo.AiController
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.HashMap

class ChallengeManager(val context: Context) {

    /**
     * Checks the challenge, then its trailer uri, then its movement, and returns the message for
     * the first one missing, or null when the challenge is usable.
     */
    private fun checkChallenge(challenge: Challenge?): String? {
        if (challenge == null) {
            return "挑战数据不能为空"
        }
        if (challenge.trailer?.uri == null) {
            return "挑战视频不能为空"
        }
        if (challenge.movement == null) {
            return "挑战动作配置不能为空"
        }
        return null
    }

    /**
     * Wraps the callback request in an Observable. A callback emits the CourseInfo when it passes
     * checkChallenge and otherwise a RuntimeException holding the message, so a failure reaches
     * the observer as data.
     */
    private fun getChallenge(id: String, cntId: String?): Observable<Any> {
        return Observable.create { e ->
            VirgoRepository.getInstance().getChallenge(id, cntId, object : ApiObserver<CourseInfo>() {
                override fun onSuccess(info: CourseInfo?) {
                    super.onSuccess(info)
                    val message = checkChallenge(info?.challenge)
                    if (message == null) {
                        // info cannot be null here: a null info gives a null challenge, and
                        // checkChallenge then returns a message.
                        e.onNext(info!!)
                    } else {
                        e.onNext(RuntimeException(message))
                    }
                }

                override fun onError(error: String?, message: String?) {
                    super.onError(error, message)
                    e.onNext(RuntimeException(message))
                }
            })
        }
    }

    /**
     * Follows the pattern of getChallenge for the ranking: emits the ranking, or a
     * RuntimeException value when the ranking is null or the request fails.
     */
    private fun getRanking(id: String): Observable<Any> {
        return Observable.create { e ->
            VirgoRepository.getInstance().getChallengeRanking(id, object : ApiObserver<ChallengeRanking>() {
                override fun onSuccess(challengeRanking: ChallengeRanking?) {
                    super.onSuccess(challengeRanking)
                    val message = checkChallengeRanking(challengeRanking)
                    if (message == null) {
                        e.onNext(challengeRanking!!)
                    } else {
                        e.onNext(RuntimeException(message))
                    }
                }

                override fun onError(error: String?, message: String?) {
                    super.onError(error, message)
                    e.onNext(RuntimeException(message))
                }
            })
        }
    }

    @SuppressLint("CheckResult")
    fun preview(playbackData: ChallengePlaybackData, listener: DataResultCallback<Void?>) {
        // The camera checks run only when the challenge starts directly. A closed camera also
        // shows a toast, which the usability failure below does not.
        if (playbackData.startDirectly && AiController.isCameraClose) {
            val ctx = AppContext.getContext()
            val message = R.string.camera_error_close_course_tips
            listener.onError("camera_not_usable", ctx.getString(message))
            ToastUtil.toast(message)
            return
        }
        if (playbackData.startDirectly && !DeviceCapability.checkUsability()) {
            listener.onError("camera_not_usable", AppContext.getContext().getString(R.string.camera_error_tip))
            return
        }
        val courseId = playbackData.id
        val observables = arrayOf(
                getChallenge(courseId, playbackData.cntId),
                getRanking(courseId)
        )
        // Both requests run together. buffer(2) gathers the first two items in the order they
        // arrive, for example [ChallengeRanking, CourseInfo] when the ranking returns first, so
        // the observer matches them by type and not by position. Results are delivered on the main
        // thread because the observer opens a screen.
        Observable.mergeArray(*observables).buffer(2).flatMap { Observable.just(it) }.observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(ChallengePreviewObserver(playbackData, listener))
    }

    private fun checkChallengeRanking(challengeRanking: ChallengeRanking?): String? {
        if (challengeRanking == null) {
            return "挑战排名不能为空"
        }
        return null
    }

    /**
     * This method and the three after it need a running challenge. Without
     * ChallengeViewModel.sInstance the listener gets a not_in_challenge error and nothing else
     * happens.
     */
    fun start(listener: DataResultCallback<Void?>) {
        if (ChallengeViewModel.sInstance == null) {
            listener.onError("not_in_challenge", AppContext.getContext().getString(R.string.challenge_not_in))
        } else {
            ChallengeViewModel.sInstance!!.start(listener)
        }
    }

    fun restart(listener: DataResultCallback<Void?>) {
        if (ChallengeViewModel.sInstance == null) {
            listener.onError("not_in_challenge", AppContext.getContext().getString(R.string.challenge_not_in))
        } else {
            ChallengeViewModel.sInstance!!.restart(listener)
        }
    }

    fun retryStop(listener: DataResultCallback<Void?>) {
        if (ChallengeViewModel.sInstance == null) {
            listener.onError("not_in_challenge", AppContext.getContext().getString(R.string.challenge_not_in))
        } else {
            ChallengeViewModel.sInstance!!.retryStop("USER_RETRY", listener)
        }
    }

    fun uploadRecordLater(listener: DataResultCallback<Void?>) {
        if (ChallengeViewModel.sInstance == null) {
            listener.onError("not_in_challenge", AppContext.getContext().getString(R.string.challenge_not_in))
        } else {
            ChallengeViewModel.sInstance!!.uploadRecordLater(listener)
        }
    }

    /**
     * Unlike the other session methods, stopping with no running challenge counts as success.
     */
    fun stop(from: String, listener: DataResultCallback<Void?>) {
        if (ChallengeViewModel.sInstance == null) {
            listener.onSuccess(null)
        } else {
            ChallengeViewModel.sInstance!!.stop(from, listener)
        }
    }

    fun notifyPlaybackProgress(courseInfo: CourseInfo, challengeStats: ChallengeStats, connection: ClientSession) {
        // Map the challenge status code to the sync state reported to the client
        var state: String? = null
        // Example: status 100 with forceStop set reports stop, and without it reports finish.
        // Codes 10 and 20 both report preparation, and any other code leaves state null.
        when (challengeStats.status.get()) {
            10, 20 -> state = "preparation"
            30 -> state = "challenging"
            40 -> state = "reporting"
            50 -> state = "report_failed"
            100 -> state = if (challengeStats.forceStop) "stop" else "finish"
            else -> {
            }
        }
        val data = HashMap<String, Any?>()
        data.put("type", "challenge")
        data.put("cid", challengeStats.challengeId)
        data.put("cntId", challengeStats.contentId)
        data.put("state", state)
        data.put("score", challengeStats.score)
        data.put("trainingRecordId", challengeStats.trainingRecordId)
        data.put("rank", challengeStats.positionName)
        data.put("tips", challengeStats.tips)
        data.put("hasHrb", UserChangeNotifier.getInstance().isConnected)
        val sensorStatus = CameraErrorView.currentError
        // A current error of 0 means the field is left out.
        if (sensorStatus != 0) {
            data.put("sensorStatus", sensorStatus)
        }
        // recordId is added only for a finished challenge whose effectiveness is EFFECTIVE.
        if (challengeStats.status.get() == 100 && "EFFECTIVE" == challengeStats.effectiveness) {
            data.put("recordId", challengeStats.trainingRecordId)
        }
        data.put("speech_toggle", UserSettingManager.getBoolean("priVoiceControl"))
        data.put("isSupportFocusStatus", courseInfo.isSupportFocusStatus)
        data.put("focusStatus", courseInfo.focusStatus)
        val botRes = BaseRes("SUCC")
        botRes.ac = "challenge_sync"
        // With Gson's default settings, null entries such as a null state are left out of the
        // content.
        botRes.content = Gson().toJson(data)
        // The response is stored for this connection and challenge before it is sent.
        PlaybackSyncCommand.setLastPlaybackProgress(connection.getId(),challengeStats.challengeId,botRes)
        connection.sendMessage(botRes)
    }

    companion object {

        /**
         * The shared instance is created when the companion object is first used, with the context
         * from AppContext.
         */
        @SuppressLint("StaticFieldLeak")
        val INSTANCE: ChallengeManager = ChallengeManager(AppContext.getContext())
    }

}
