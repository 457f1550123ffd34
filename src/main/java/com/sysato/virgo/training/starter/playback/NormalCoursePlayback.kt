/*
 * Loads a regular course and optionally enters its training screen as one suspending sequence:
 * course info is fetched, validated and adjusted, then the ranking is fetched, playback data is
 * applied, a record may be created, and the navigator is called. courseInfo and ranking are
 * lateinit and assigned only inside start. Reading them before start reaches those assignments
 * throws UninitializedPropertyAccessException. With enterCourse set to false, start stops after
 * the record step, which leaves both properties filled for the caller.
 */
package com.sysato.virgo.training.starter.playback

import com.sysato.extension.apiService
import com.sysato.extension.callOrThrow
import com.sysato.extension.toPostJsonBody
import com.sysato.virgo.R
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.entity.CourseRanking
import com.sysato.virgo.training.model.PlaybackData
import com.sysato.virgo.utils.BusinessException
import com.sysato.virgo.utils.Formatter
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.AppContext
import unnamed.AppLog
import unnamed.CourseInfoHelper
import unnamed.Navigator
import unnamed.TrainingHelperApi
import unnamed.resumeSafely

class NormalCoursePlayback(val playbackData: PlaybackData) : TrainingHelperApi {
    lateinit var courseInfo : CourseInfo private set
    lateinit var ranking : CourseRanking private set

    /**
     * 检查是否可以进入课程
     */
    private fun check(info: CourseInfo) {
        // Any error returned by the validator is thrown as it is, before the stadium time check
        // runs.
        val error = CourseInfoHelper.checkCourseInfoValidation(info)

        if (error != null) {
            throw error
        }

        //线下馆课程还没到开始时间时不能进入
        if (playbackData.from.fromVirgo && info.stadium != null) {
            val now = System.currentTimeMillis()
            val startTime = info.stadium!!.startTime

            if (now < startTime) {
                // The difference is taken as now minus start and then negated. For example, a
                // start 90 minutes ahead gives -5400000, which becomes 5400000 for formatting. A
                // team in playbackData selects the team wording for the message.
                var delta = System.currentTimeMillis() - startTime

                if (delta < 0) {
                    delta = -delta
                    val time = Formatter.formatTimeByHour(AppContext.context, delta)
                    val text = AppContext.context.getString(
                        if (playbackData.team == null)
                            R.string.home_stadium_start_time_tips
                        else
                            R.string.team__start_time_tips,
                        time
                    )

                    throw BusinessException(null, text)
                }
            }
        }
    }

    private suspend fun enterCourse(
        playbackData: PlaybackData,
        courseInfo: CourseInfo,
        courseRanking: CourseRanking
    ) = suspendCancellableCoroutine<Unit> { continuation ->
        Navigator.enterCourseTrain(
            playbackData,
            courseInfo,
            courseRanking,
            EnterCourseRunnable(continuation)
        )
    }

    suspend fun start(enterCourse: Boolean = true) {
        AppLog.d("NormalCoursePlayback", "start")

        courseInfo = apiService()
            .getCourseInfo(mapOf("contentId" to playbackData.cntId).toPostJsonBody()).callOrThrow()!!

        //这里必须是用mobileVideo
        courseInfo.video = courseInfo.mobileVideo

        courseInfo.transferInfo()

        check(courseInfo)

        CourseInfoHelper.adjustCourseInfo(courseInfo)

        val courseRanking = apiService()
            .getCourseRanking(mapOf("id" to courseInfo.id).toPostJsonBody()).callOrThrow(failedIfNullResponse = false)

        // A null ranking falls back to an empty CourseRanking, so navigation always receives one.
        ranking = courseRanking ?: CourseRanking()

        playbackData.applyToCourseInfo(courseInfo)

        if (playbackData.startDirectly) {
            // recordId is set only for direct starts and is otherwise left as fetched.
            courseInfo.recordId = createResources(playbackData, courseInfo, ranking)
        }

        //只创建运动时不进入课程
        if (!enterCourse) {
            return
        }

        AppLog.d("NormalCoursePlayback", "enterCourse")

        enterCourse(playbackData, courseInfo, ranking)
    }

    private class EnterCourseRunnable(val continuation: CancellableContinuation<Unit>) : Runnable {
        override fun run() {
            // Resumes the suspended enterCourse call when the navigator runs this callback.
            continuation.resumeSafely(null)
        }
    }

    companion object
}
