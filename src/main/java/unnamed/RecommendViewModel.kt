/*
 * Drives a recommendation card from AI hand-raise states. State 30 expands the card and stops
 * auto-folding, states above 30 arm a 10-second fold countdown, and states below 30 only report
 * true back to the caller. startCourse sends a start_directly command built from the RecommendData
 * to a challenge or playback start handler. A failure sets state to -1, which blocks
 * handleHandsUpStateChange, and the main-looper handler replays the last hand state 5 seconds
 * later. mode, state and countdown are observables for binding, and release drops the pending
 * replay and the timer.
 */
package unnamed

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong
import com.sysato.virgo.R
import com.sysato.virgo.connection.Request
import com.sysato.virgo.entity.TrainingFrom
import com.sysato.virgo.recommend.RecommendData
import com.sysato.virgo.training.model.ChallengePlaybackData
import com.sysato.virgo.training.model.PlaybackData
import com.sysato.virgo.training2.TrainingActivity
import org.json.JSONObject

class RecommendViewModel(val data: RecommendData) {
    companion object {
        private const val TAG = "RecommendViewModel"

        /**
         * 多少秒后无动作自动收缩卡片
         */
        private const val SECONDS_UNTIL_FOLD = 10
    }

    /**
     * Any message, whatever its what value, replays lastHandsState through onAiHandsUpStateChanged
     * and so skips the guards in handleHandsUpStateChange; in this class only StartCourseCallback
     * posts to it.
     */
    private inner class HandsUpHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            // 恢复最近一次举手状态
            onAiHandsUpStateChanged(lastHandsState)
        }
    }

    /**
     * 开始课程失败时的错误信息
     * */
    var startCourseErrorMsg: String? = null


    /**
     * 是否已经触发课程开始
     */
    var isCourseStartTriggered: Boolean = false

    /**
     * 卡片模式：1 收缩，2 展开
     */
    val mode: ObservableInt = ObservableInt(1)

    /**
     * 举手状态：30 确认举手，-1 开始课程出错
     */
    val state: ObservableInt = ObservableInt(40)

    /**
     * 毫秒倒计时
     */
    val countdown: ObservableLong = ObservableLong(-1)

    /**
     * 缓存最近一次举手状态，用于 [startCourse] 出错时恢复状态
     */
    var lastHandsState: Int = 40

    /**
     * 延迟收缩卡片
     */
    private var countdownTimer: CountDownTimer? = null

    /**
     * 处理举手状态变化
     */
    fun handleHandsUpStateChange(@AiHandsUpCallback.HandsUpState state: Int): Boolean {
        // States that arrive while a start is pending are dropped and not cached, so a later error
        // replays the state from before the start.
        if (isCourseStartTriggered) {
            LogUtil.logInfo(
                "AiHandsUpDetector",
                "ignore, course starting, state: $state"
            )
            return false
        }

        // -1 holds until the delayed replay overwrites it.
        if (this.state.get() == -1) {
            // 开始课程已出错，不再接受变更
            LogUtil.logInfo(
                "AiHandsUpDetector",
                "ignore, course start error, state: $state"
            )
            return false
        }

        return onAiHandsUpStateChanged(state)
    }

    /**
     * 摄像头是否正常
     */
    fun isCameraOk(): Boolean {
        // False when no training activity is active.
        return TrainingActivity.activeInstance?.let { it.aiController.state.isCameraOk() } ?: false
    }

    /**
     * 更新举手状态
     */
    fun onAiHandsUpStateChanged(@AiHandsUpCallback.HandsUpState state: Int): Boolean {
        SysatoLog.debug3(TAG, "[onAiHandsUpStateChanged] state: $state")
        this.lastHandsState = state
        this.state.set(state)
        // Only states below 30 return true; e.g. 30 returns false with the card expanded, 40
        // returns false with the countdown armed, and 20 returns true with no mode change.
        return if (state == 30) {
            // 确认举手，展开卡片
            setMode(2, "HAND_UP")
            // 解除自动收缩
            cancelCountdownToFold()
            false
        } else if (state < 30) {
            true
        } else {
            // 启用自动收缩
            countdownToFold()
            false
        }
    }

    /**
     * 释放工作
     * */
    fun release(){
        SysatoLog.info(TAG, "[release]")
        // Dropping every message stops a pending 5-second replay from firing after release.
        handler.removeCallbacksAndMessages(null)
        countdownTimer?.cancel()
    }

    /**
     * Built on the main looper, so the delayed replay runs on the UI thread.
     */
    private val handler = HandsUpHandler(Looper.getMainLooper())

    /**
     * 设置卡片模式
     * */
    fun setMode(@AiTrainingInteractionInfo.Visibility newMode: Int, from: String) {
        SysatoLog.info(TAG, "[setMode] last: ${mode.get()}, current: $newMode, from: $from")
        mode.set(newMode)
        // Expanding arms the countdown unless the hand is confirmed, and any other mode value
        // cancels it.
        if (newMode == 2) {
            if (state.get() != 30) {
                // 准备自动收缩
                countdownToFold()
            }
        } else {
            // 解除自动收缩
            cancelCountdownToFold()
        }
    }

    /**
     * 启动模式
     * */
    fun start(@AiTrainingInteractionInfo.Visibility mode: Int) {
        SysatoLog.info(TAG, "[start] mode: $mode")
        setMode(mode, "start")
    }

    /**
     * 进入视频课程
     * */
    fun startCourse() {
        // The flag is set synchronously before any request, so repeat calls are ignored; only
        // onError clears it, and success leaves it set.
        if (this.isCourseStartTriggered) {
            // 避免重复开始
            return
        }
        this.isCourseStartTriggered = true
        LogUtil.logInfo(TAG, "[startCourse] course: ${JsonUtils.toJson2(data)}")
        val request = Request()
        request.bizReceiveTime = System.currentTimeMillis()
        val contentJsonObj = JSONObject()
        contentJsonObj.put("command", "start_directly")
        contentJsonObj.put("cntid", data.contentId)
        contentJsonObj.put("cid", data.id)
        // roomType is sent only for INTERACTION content, and plan and calender are added as JSON
        // strings only when non-null.
        if(TextUtils.equals(data.contentType, "INTERACTION")){
            contentJsonObj.put("roomType", data.contentType)
        }
        data.plan?.let {
            contentJsonObj.put("plan", JsonUtils.toJson2(it))
        }
        data.calender?.let {
            contentJsonObj.put("cal", JsonUtils.toJson2(it))
        }
        request.content = contentJsonObj.toString()

        val firstCallback: StartCourseCallback = StartCourseCallback()

        // Exceptions thrown synchronously by either handler take the same error path, with a null
        // code and a localized message.
        try {
            // Any other contentType, null included, goes to the playback handler.
            if ("CHALLENGE" == data.contentType) {
                val challengePlaybackData = ChallengePlaybackData(
                    request.content,
                    TrainingFrom.COMPLETE_RECOMMEND
                )
                ChallengeStartHandler().doHandle(
                    challengePlaybackData,
                    ChallengeStartCallback(firstCallback)
                )
            } else {
                val playbackData = PlaybackData(
                    "playback_control",
                    request.content,
                    TrainingFrom.COMPLETE_RECOMMEND
                )
                PlaybackStartHandler().doHandle(playbackData, PlaybackStartCallback(firstCallback))
            }
        } catch (e: Exception) {
            firstCallback.onError(
                null,
                AppContext.context.getString(R.string.schedule_hands_up_go_training_failure)
            )
        }
    }
    /**
     * Both start paths report here through the wrappers below. onError switches to the UI thread,
     * marks -1 and clears the trigger flag so startCourse can be retried.
     */
    private inner class StartCourseCallback : DataResultCallback<Void> {
        override fun onError(code: String?, message: String?) {
            LogUtil.logError(TAG, "[startCourse] error: $code, $message")
            ThreadUtils2.runOnUiThread {
                startCourseErrorMsg = message
                state.set(-1)
                isCourseStartTriggered = false
                // 5 秒后恢复最近一次举手状态
                handler.removeMessages(1000)
                handler.sendEmptyMessageDelayed(
                    1000, 5000L
                )
            }
        }

        override fun onSuccess(data: Void?) {
            LogUtil.logInfo(TAG, "[startCourse] success")
        }
    }

    /**
     * Forwards the challenge handler's Void result unchanged.
     */
    private class ChallengeStartCallback(private val callback: StartCourseCallback) :
        DataResultCallback<Void> {
        override fun onError(code: String?, message: String?) {
            callback.onError(code, message)
        }

        override fun onSuccess(data: Void?) {
            callback.onSuccess(null)
        }
    }

    /**
     * Adapts the playback handler's String result, which is discarded.
     */
    private class PlaybackStartCallback(private val callback: StartCourseCallback) :
        DataResultCallback<String> {
        override fun onError(code: String?, message: String?) {
            callback.onError(code, message)
        }

        override fun onSuccess(data: String?) {
            callback.onSuccess(null)
        }
    }

    /**
     * 重置收缩倒计时
     * */
    fun resetCountdownToFold() {
        // Cancelling first makes the countdown restart from the full 10 seconds. It is re-armed
        // only while the card is expanded and the hand is not confirmed.
        cancelCountdownToFold()
        if (mode.get() == 2) {
            LogUtil.logInfo(TAG, "[resetCountdownToFold]")
            if (this.state.get() != 30) {
                countdownToFold()
            }
        }
    }

    /**
     * 取消等待收缩操作
     * */
    private fun cancelCountdownToFold() {
        countdownTimer?.cancel()
        countdownTimer = null
        countdown.set(-1)
    }

    /**
     * 开始等待收缩操作
     * */
    private fun countdownToFold() {
        // A folded card never counts down.
        if (mode.get() == 1) {
            return
        }
        // A running timer is kept, so repeated calls keep the first deadline; restarting needs a
        // cancel first, as in resetCountdownToFold.
        countdownTimer?.let {
            // 已经在计时
            return
        }
        countdownTimer?.cancel()
        // 10 000 ms with 1 000 ms ticks, so countdown steps down through the remaining
        // milliseconds.
        countdownTimer = object : CountDownTimer(SECONDS_UNTIL_FOLD * 1000L, 1000L) {
            override fun onFinish() {
                // Clearing the field first lets cancelCountdownToFold, reached through setMode(1),
                // find no timer.
                countdownTimer = null
                countdown.set(0)
                // setMode(1) runs cancelCountdownToFold, which sets countdown to -1 right after
                // the 0 above.
                setMode(1, "")
            }

            override fun onTick(millisUntilFinished: Long) {
                countdown.set(millisUntilFinished)
            }
        }.start()
    }
}
