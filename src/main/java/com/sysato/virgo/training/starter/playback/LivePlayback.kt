/*
 * Starts a live course session as one suspending sequence: it fetches the course info, validates
 * it, fetches the live stream status, applies the playback data, creates the live resources if
 * this is a direct start, and then navigates into the live room. The callback-based calls,
 * TrainingStarter.startLive and Navigator.enterCourseLive, are turned into suspend points with
 * suspendCancellableCoroutine. StartLiveCallback and EnterLiveRunnable resume those continuations.
 * Each step mutates the same CourseInfo, so the order in start decides which values the live room
 * finally sees.
 */
package com.sysato.virgo.training.starter.playback

import com.sysato.extension.apiService
import com.sysato.extension.callOrThrow
import com.sysato.extension.toPostJsonBody
import com.sysato.virgo.R
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.live.model.LiveStartResp
import com.sysato.virgo.training.model.PlaybackData
import com.sysato.virgo.utils.BusinessException
import com.sysato.virgo.utils.Formatter
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.ApiObserver
import unnamed.AppContainer
import unnamed.AppContext
import unnamed.Navigator
import unnamed.TrainingStarter
import unnamed.resumeSafely
import unnamed.resumeWithExceptionSafely

class LivePlayback(val playbackData: PlaybackData) {
    private val trainingStarter: TrainingStarter = AppContainer.resolve().trainingStarter()

    /**
     * 检查是否可以进入直播
     */
    private fun check(info: CourseInfo) {
        // An ended live is rejected with the code "live_training_ended". StartLiveCallback maps
        // server code SYS_100002 to this same code.
        if ("ENDED" == info.liveInfo.liveStatus)
            throw BusinessException("live_training_ended", "直播已结束")

        //如果是直接开始，不是约战，那么现在和开始时间的差距不能超过5分钟
        if (playbackData.from.fromVirgo && playbackData.startDirectly) {
            // delta is the number of milliseconds until the start. For example, a start six
            // minutes away gives 360000, which is above 300000, so the call throws with the
            // formatted wait time. A start time already past gives a negative delta and is let
            // through.
            val delta = info.liveInfo.liveStartTime - System.currentTimeMillis()
            if (delta > 5 * 60 * 1000L) {
                val time = Formatter.formatTimeByHour(AppContext.context, delta)
                throw BusinessException(
                    null,
                    AppContext.context.getString(
                        R.string.home_live_start_time_tips,
                        time
                    )
                )
            }
        }
    }

    /**
     * Suspends until StartLiveCallback resumes with the response or with a BusinessException.
     */
    private suspend fun createResources(playbackData: PlaybackData, courseInfo: CourseInfo): LiveStartResp =
        suspendCancellableCoroutine { continuation ->
            trainingStarter.startLive(playbackData, courseInfo, StartLiveCallback(continuation))
        }

    /**
     * Suspends until the navigator runs EnterLiveRunnable, so start returns only after entry is
     * reported.
     */
    private suspend fun enterLive(playbackData: PlaybackData, courseInfo: CourseInfo) =
        suspendCancellableCoroutine<Unit> { continuation ->
            Navigator.enterCourseLive(playbackData, courseInfo, EnterLiveRunnable(continuation))
        }

    suspend fun start() {
        // 先取一下课程信息和liveStreamStatus
        val courseInfo = apiService()
            .getCourseInfo(mapOf("contentId" to playbackData.cntId).toPostJsonBody()).callOrThrow()!!

        //这里必须是用mobileVideo
        courseInfo.video = courseInfo.mobileVideo
        // The video swap and transferInfo happen before check, so validation sees the adjusted
        // course info.
        courseInfo.transferInfo()

        //检查课程信息
        check(courseInfo)

        // 获取课程状态
        val liveStreamStatus = apiService()
            .getLiveContentStatus(
                mapOf(
                    "contentId" to courseInfo.contentId,
                    "streamId" to courseInfo.liveInfo.liveId
                ).toPostJsonBody()
            ).callOrThrow()!!

        // The status request runs only after check passes. It uses contentId and liveInfo.liveId
        // from the first response.
        courseInfo.liveStreamStatus = liveStreamStatus.liveStreamStatus

        //应用PlaybackData里面的数据
        playbackData.applyToCourseInfo(courseInfo)

        // Only a direct start creates resources. Otherwise the live room gets courseInfo without a
        // LiveStartResp applied.
        if (playbackData.startDirectly) {
            //创建运动
            val startLiveInfo = createResources(playbackData, courseInfo)

            //创建运动之后应用返回的数据
            startLiveInfo.applyToCourseInfo(courseInfo)
        }

        //进入直播间
        enterLive(playbackData, courseInfo)
    }

    class StartLiveCallback(private val continuation: CancellableContinuation<LiveStartResp>) :
        ApiObserver<LiveStartResp>() {
        override fun onError(code: String?, message: String?) {
            super.onError(code, message)
            // The server code SYS_100002 becomes "live_training_ended". Any other code, null
            // included, is passed through with the server message.
            continuation.resumeWithExceptionSafely(
                BusinessException(
                    if (code == "SYS_100002") "live_training_ended" else code,
                    message
                )
            )
        }

        override fun onSuccess(resp: LiveStartResp?) {
            super.onSuccess(resp)

            // A null response resumes the continuation with this exception, so start fails.
            if (resp == null) {
                continuation.resumeWithExceptionSafely(
                    BusinessException(
                        "NULL_RESPONSE",
                        "直播开始接口返回空数据"
                    )
                )
                return
            }

            continuation.resumeSafely(resp)
        }
    }

    private class EnterLiveRunnable(val continuation: CancellableContinuation<Unit>) : Runnable {
        override fun run() {
            // Completes the Unit continuation once the navigator reports entry.
            continuation.resumeSafely(null)
        }
    }
}
