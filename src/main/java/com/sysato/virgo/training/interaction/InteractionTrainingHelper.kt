/*
 * Loads a course and its first round from the API, can create training resources, and posts an
 * event that carries both with prepared views so training can start elsewhere. start() runs the
 * load in a MainScope coroutine on the IO dispatcher, refuses when the camera is closed, and
 * reports the outcome through a callback. startSync() runs the same load in the caller's coroutine
 * and lets exceptions propagate. The companion's handler records in stopByContentOffline whether a
 * BusinessException code marks the content as offline, then stops the current training.
 */
package com.sysato.virgo.training.interaction

import android.util.ArrayMap
import com.sysato.extension.apiService
import com.sysato.extension.callOrThrow
import com.sysato.extension.toPostJsonBody
import com.sysato.virgo.R
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.entity.CourseRanking
import com.sysato.virgo.training.model.PlaybackData
import com.sysato.virgo.training.starter.CoursePreLoader
import com.sysato.virgo.training2.BaseTrainingViewModel
import com.sysato.virgo.training2.model.RxEvent
import com.sysato.virgo.utils.BusinessException
import com.dortenia.gpadc.ssddemo.AiController
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import unnamed.AppContext
import unnamed.BuildUtils
import unnamed.LogUtil
import unnamed.Navigator
import unnamed.DataResultCallback
import unnamed.ToastUtil
import unnamed.TrainingHelperApi

class InteractionTrainingHelper : TrainingHelperApi {

    companion object {
        private val TAG = "InteractionTraining-Helper"

        /**
         * Overwritten on every handled BusinessException: true only for the two listed codes and
         * false otherwise, so it reflects the latest error.
         */
        var stopByContentOffline = false

        val EXCEPTION_HANDLER: CoroutineExceptionHandler = ExceptionHandler()
            private class ExceptionHandler : CoroutineExceptionHandler,
                AbstractCoroutineContextElement(CoroutineExceptionHandler) {
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    if (exception is BusinessException) {
                        stopByContentOffline =
                            listOf("1165100010", "CONTENT_100006").contains(exception.errorCode)
                        LogUtil.e(
                            TAG,
                            "room-exception code:${exception.errorCode} msg:${exception.errorMsg}"
                        )
                        BaseTrainingViewModel.getControlInstance()
                            ?.stopTrain("ROOM_EXCEPTION", true, null)
                    } else {
                        throw exception
                    }
                }
            }
    }

    private val scope: CoroutineScope = MainScope()
    lateinit var courseInfo: CourseInfo
        private set

    /**
     * Playback data is applied to the course before transferInfo runs. An empty verse config list
     * or an empty round list fails with BusinessException 1166100081.
     */
    private suspend fun doStart(playbackData: PlaybackData) {
        courseInfo = apiService().getCourseInfo(
            mapOf("contentId" to playbackData.cntId).toPostJsonBody()
        ).callOrThrow()!!
        courseInfo.video = courseInfo.mobileVideo
        playbackData.applyToCourseInfo(this.courseInfo)
        courseInfo.transferInfo()
        if (courseInfo.verseConfigList.isNullOrEmpty()) {
            throw BusinessException("1166100081", "data error,no course.")
        }
        // Only the first verse config is used, so rounds are requested for a single verse id and
        // only the first round is kept.
        val verseIds = listOf(courseInfo.verseConfigList!![0].verseId)
        val roundInfos = apiService().getRoundInfos(mapOf("verseIds" to verseIds).toPostJsonBody())
            .callOrThrow()!!
        if (roundInfos.isEmpty()) {
            throw BusinessException("1166100081", "data error,no course.")
        }
        val roundInfo = roundInfos[0]

        roundInfo.transferInfo("INTERACTION")
        // createResources must run first, because the roomId and room details copied onto the
        // playback data and the round are read from courseInfo afterwards. Preloading then uses
        // those ids.
        if (playbackData.startDirectly) {
            val selectedPlans = CourseRanking()
            courseInfo.recordId = createResources(playbackData, courseInfo, selectedPlans)
            playbackData.room.roomId = courseInfo.roomId
            roundInfo.roomDetailEntity = courseInfo.roomDetailEntity
            roundInfo.roomId = courseInfo.roomId
            roundInfo.recordId = courseInfo.recordId
            CoursePreLoader.preLoadCourseFiles(roundInfo)
        }
        playbackData.applyToCourseInfo(roundInfo)

        val youngStoryView = createView(R.layout.view_training_young_story)
        val trainingView = createView(R.layout.view_training)
        // The training view is stored as the story view's tag, so the event receiver can reach
        // both views through the single "view" entry.
        youngStoryView.setTag(trainingView)

        val map = ArrayMap<String, Any>()
        map["train"] = courseInfo
        map["train_course_current"] = roundInfo
        map["start_directly"] = playbackData.startDirectly
        map["view"] = youngStoryView

        // The event name joins action and command with an underscore: action "play" and command
        // "start" give "play_start".
        Navigator.postEvent(RxEvent("${playbackData.action}_${playbackData.command}", "train", map))
    }

    fun start(playbackData: PlaybackData, listener: DataResultCallback<String>) {
        // Callbacks and toasts in this block are called from the IO dispatcher, not the main
        // thread.
        scope.launch(Dispatchers.IO) {
            try {
                if (AiController.isCameraClose) {
                    listener.onError(
                        "camera_not_usable",
                        AppContext.context.getString(R.string.camera_error_close_course_tips)
                    )
                    ToastUtil.toast(R.string.camera_error_close_course_tips)
                    return@launch
                }
                // start() always forces a direct start, so resources are created and files
                // preloaded; startSync() keeps the caller's flag.
                playbackData.startDirectly = true
                doStart(playbackData)
                listener.onSuccess(null)
            } catch (e: BusinessException) {
                if (BuildUtils.forTest) {
                    ToastUtil.toast("${e.errorCode}:${e.errorMsg}")
                }
                listener.onError(e.errorCode, e.errorMsg)
            } catch (e: Exception) {
                // Any other exception is reported with an empty code and its message, or an empty
                // message when that is null.
                listener.onError("", e.message ?: "")
            }
        }
    }

    suspend fun startSync(playbackData: PlaybackData) {
        doStart(playbackData)
    }
}
