/*
 * Runs AI control requests on a dedicated background thread. Each public method turns a call into
 * a message or runnable on workerHandler, and handleMessage sends it to the matching internal
 * method of AiController, so those methods run one at a time in the order they were queued. A
 * handler on the main looper acts as a per-message watchdog that logs when handling is still
 * running after 20 seconds. Any message that takes over 3 seconds is logged afterwards. restartAi
 * and stopAi each drop the other's pending message, releaseAi clears the queue before queuing the
 * release, and release stops the thread.
 */
package unnamed

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import com.dortenia.gpadc.ssddemo.AiController
import java.util.Locale

internal class AiOperationHandler(
    private val mAiController: AiController
) : Handler.Callback {

    /**
     * Bound to its own HandlerThread with this class as callback, so every queued AiController
     * call executes on that single thread.
     */
    private val workerHandler: Handler
    /**
     * Used only to post the stall watchdog, which is cleared after every handled message.
     */
    private val mainHandler: Handler

    companion object {
        private const val TAG = "AiOperationHandler"

        private const val MSG_AI_DELEGATE_ADD = 1001
        private const val MSG_AI_DELEGATE_REMOVE = 1002
        private const val MSG_RESTART_AI = 1003
        private const val MSG_STOP_AI = 1004

        private const val MSG_RESUME = 2003
        private const val MSG_PAUSE = 2002

        private const val MSG_RESET_KEYFRAME_JSON = 2005

        private const val MSG_RELEASE = 5001
        private const val MSG_RESET = 5000
    }

    init {
        val handlerThread = HandlerThread(TAG)
        handlerThread.start()
        this.workerHandler = Handler(handlerThread.looper, this)
        this.mainHandler = Handler(Looper.getMainLooper())
    }

    fun addAiDelegate(aiDelegate: AiDelegate) {
        val message = workerHandler.obtainMessage(MSG_AI_DELEGATE_ADD)
        message.obj = aiDelegate
        workerHandler.sendMessage(message)
    }

    override fun handleMessage(msg: Message): Boolean {
        val startHandleTime = SystemClock.elapsedRealtime()
        // Watchdog: if this message is still being handled after 20000 ms, the runnable fires on
        // the main thread and logs msg.what.
        mainHandler.postDelayed({
            val content = "performanceIssue, handleMessageBlocked, msg: ${msg.what}"
            SysatoLog.d(TAG, content)
            AppReportLogger.logE(TAG, content)
        }, 20000);
        when (msg.what) {
            MSG_AI_DELEGATE_ADD -> {
                mAiController.addAiDelegateInterval(msg.obj as AiDelegate, false)
            }

            MSG_AI_DELEGATE_REMOVE -> {
                mAiController.removeAiDelegateInterval(msg.obj as AiDelegate)
            }

            MSG_PAUSE -> mAiController.pauseInternal()

            MSG_RESUME -> mAiController.resumeInternal()

            MSG_RESET -> mAiController.resetInternal()

            MSG_RESET_KEYFRAME_JSON -> mAiController.resetKeyFrameJsonInternal()

            // A null handle name reaches the controller as the text "null", because toString on a
            // null String? returns that.
            MSG_RESTART_AI -> mAiController.restartInterval((msg.obj as String?).toString())

            MSG_STOP_AI -> mAiController.stopInternal((msg.obj as String?).toString())

            MSG_RELEASE -> mAiController.releaseInternal();
        }
        val cost = SystemClock.elapsedRealtime() - startHandleTime
        // Example: a message handled in 3500 ms is logged with cost 3500, while one that takes
        // exactly 3000 ms is not.
        if (cost > 3000) {
            val content = String.format(
                Locale.ENGLISH,
                "performanceIssue, handleMessageCostTooMuch, msg: %s, cost: %s", msg.what, cost
            )
            SysatoLog.d(TAG, content)
            AppReportLogger.logE(TAG, content)
        }
        // Cancels the watchdog posted above, since passing null removes every pending runnable on
        // mainHandler.
        mainHandler.removeCallbacksAndMessages(null)
        return true
    }

    fun onResult(resultCode: Int, obj: Any?) {
        // Results run on the worker thread, so they stay in order with the queued control
        // messages.
        workerHandler.post {
            mAiController.onInternalAIResult(resultCode, obj!!)
        }
    }

    fun pause() {
        workerHandler.sendEmptyMessage(MSG_PAUSE)
    }

    /**
     * Drops queued work, then lets the looper finish its current message and stop, so later sends
     * to workerHandler are not processed.
     */
    fun release() {
        // 移除所有消息
        workerHandler.removeCallbacksAndMessages(null)
        // 安全退出
        workerHandler.looper.quitSafely()
    }

    fun releaseAi() {
        // Discards every queued request, including pending restarts or stops, so the release is
        // handled right after the current message.
        workerHandler.removeCallbacksAndMessages(null)
        workerHandler.sendEmptyMessage(MSG_RELEASE)
    }

    fun removeAiDelegate(aiDelegate: AiDelegate) {
        val message = workerHandler.obtainMessage(MSG_AI_DELEGATE_REMOVE)
        message.obj = aiDelegate
        workerHandler.sendMessage(message)
    }

    fun reset() {
        workerHandler.sendEmptyMessage(MSG_RESET)
    }

    fun resetKeyFrameJson() {
        workerHandler.sendEmptyMessage(MSG_RESET_KEYFRAME_JSON)
    }


    fun restartAi(handleName: String?) {
        // 取消尚未处理的停止请求
        workerHandler.removeMessages(MSG_STOP_AI)
        val message = workerHandler.obtainMessage(MSG_RESTART_AI)
        message.obj = handleName
        workerHandler.sendMessage(message)
    }

    fun resume() {
        workerHandler.sendEmptyMessage(MSG_RESUME)
    }

    fun stopAi(handleName: String?) {
        // 取消尚未处理的重启请求
        workerHandler.removeMessages(MSG_RESTART_AI)
        val message = workerHandler.obtainMessage(MSG_STOP_AI)
        message.obj = handleName
        workerHandler.sendMessage(message)
    }
}
