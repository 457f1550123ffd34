/*
 * Runs a promotion-activity screen that reads the activity stored in the companion at
 * construction, decides whether to play an intro video, fetches the activity's course, and
 * publishes its status guideline. The launcher request runs first and its contentId feeds the
 * course-info request. The guideline is published by whichever finishes second: the course fetch
 * or the end of the animation. onHandsUp later turns the loaded course into a preview.
 */
package com.sysato.virgo.ui.festival

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysato.extension.callOrThrow
import com.sysato.virgo.app.VirgoApplication
import com.sysato.virgo.data.CourseInfoRepository
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.entity.MediaType
import com.sysato.virgo.entity.TrainingFrom
import com.sysato.virgo.training.model.PlaybackData
import com.sysato.virgo.utils.BusinessException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.ActivityCourseInfo
import unnamed.ActivityInfo
import unnamed.AppLog
import unnamed.JsonRequestBody
import unnamed.MediaTypeUtils
import unnamed.VirgoApi

class FestivalActivityViewModel : ViewModel() {
    companion object {
        /**
         * Read only once, in init, so it must be assigned before the ViewModel is created;
         * otherwise the launcher request sends a null activityKeyCode.
         */
        var activityInfoSource: ActivityInfo? = null
        /**
         * Companion state that outlives each instance: it is sent as the launcher contentId,
         * replaced by the returned contentId, and cleared when the intro video is going to play.
         */
        var latestContentId: String? = null
    }

    private val apiService: VirgoApi by lazy {
        VirgoApplication.getVirgoApiService()
    }
    private val courseInfoRepository: CourseInfoRepository = CourseInfoRepository.instance
    var activityInfo: ActivityInfo? = null
    var activityCourseInfo: ActivityCourseInfo? = null
    var courseInfo: CourseInfo? = null
    /**
     * Works with activityCourseInfo as a two-way gate, so the guideline is published once both the
     * animation has ended and the course has loaded.
     */
    private var aniPlayEnded = false

    // animation state
    data class AniInfoUiState(
        var videoUrl: String? = null
    )

    /**
     * videoUrl stays null unless init chooses to play the animation video.
     */
    private val mutableAniUiState = MutableStateFlow(AniInfoUiState())
    val aniUiState: StateFlow<AniInfoUiState> = mutableAniUiState.asStateFlow()

    data class ActivityInfoUiState(
        var showActivityInfo: Boolean = false,
        var bgUrl: String? = "",
        var statusLineBg1: String? = "",
        var statusLineBg2: String? = "",
        var statusLineBg3: String? = "",
        val words: List<String>? = null,
    )

    private val mutableUiState = MutableStateFlow(ActivityInfoUiState())
    val uiState: StateFlow<ActivityInfoUiState> = mutableUiState.asStateFlow()

    data class ActivityContentUiState(
        var statusGuideline: String = "",
        var name: String = "",
        var thumbImage: String = ""
    )

    /**
     * The shown code fills in only statusGuideline here.
     */
    private val mutableContentUiState = MutableStateFlow(ActivityContentUiState())
    val contentUiState: StateFlow<ActivityContentUiState> = mutableContentUiState.asStateFlow()

    init {
        activityInfo = activityInfoSource
        /**
         * Playing the video needs both a non-empty materialUrl and a VIDEO media type; any other
         * case is treated as an animation that has already ended.
         */
        if (hasAnimation(activityInfo) &&
            MediaTypeUtils.getMediaType(activityInfo?.resources?.animation?.materialType) == MediaType.VIDEO
        ) {
            // Only an explicit false skips the video; a null isNeedShowAnimation plays it.
            if (activityInfo?.isNeedShowAnimation == false) {
                // Called from init, activityCourseInfo is always null here, so this returns
                // without publishing content.
                onAniPlayEnd()
            } else {
                latestContentId = null
                val animation = activityInfo?.resources?.animation
                mutableAniUiState.update { oldUiState ->
                    oldUiState.copy(
                        videoUrl = animation?.materialUrl,
                    )
                }
            }
        } else {
            onAniPlayEnd()
        }
        viewModelScope.launch {
            val params = mapOf(
                "activityKeyCode" to activityInfo?.keyCode,
                "contentId" to latestContentId,
            )
            // Any failure of the launcher call, including a null result, ends the coroutine; an
            // exception is logged, and no course or content state is published.
            val result = try {
                val res = apiService.getLauncherActivityCourse(JsonRequestBody.create(params))
                    .callOrThrow()
                res
            } catch (e: Exception) {
                AppLog.e("FestivalActivityViewModel", "getLauncherActivityCourse error", e)
                null
            } ?: return@launch
            // Stored before the course-info request, so the next instance still sends this
            // contentId even if that request fails.
            latestContentId = result.contentId
            val courseInfoParams = mapOf(
                "contentId" to result.contentId
            )
            val courseInfoBody = JsonRequestBody.create(courseInfoParams)
            val courseInfo = try {
                apiService.getCourseInfo(
                    courseInfoBody
                ).callOrThrow()
            } catch (e: Exception) {
                AppLog.e("FestivalActivityViewModel", "getCourseInfo error", e)
                null
            } ?: return@launch
            // The mobile video is copied into video before courseInfo is stored for onHandsUp.
            courseInfo.video = courseInfo.mobileVideo
            this@FestivalActivityViewModel.activityCourseInfo = result
            this@FestivalActivityViewModel.courseInfo = courseInfo
            // 只有不需要动画的时候才会在这里，需要动画的时候放到动画结束以后再回调出去
            if (activityInfo?.isNeedShowAnimation == true && hasAnimation(activityInfo) && !aniPlayEnded) {
                // 如果有动画的话，不显示
            } else {
                activityCourseInfo?.let { info ->
                    mutableContentUiState.update { state ->
                        state.copy(
                            statusGuideline = info.statusGuideline,
                        )
                    }
                }
            }
        }
    }


    /**
     * Returns true for any non-null info with a non-empty materialUrl; the media type is not
     * checked here.
     */
    fun hasAnimation(info: ActivityInfo?): Boolean {
        if (info == null) return false
        if (info.resources?.animation?.materialUrl.isNullOrEmpty()) {
            return false
        }
        return true
    }

    /**
     * Publishes nothing until the course request has stored activityCourseInfo.
     */
    fun onAniPlayEnd() {
        // Set before the null check, so a course fetch that completes later takes its publishing
        // branch.
        aniPlayEnded = true
        val result = activityCourseInfo ?: return
        mutableContentUiState.update { state ->
            state.copy(
                statusGuideline = result.statusGuideline
            )
        }
    }

    override fun onCleared() {
        AppLog.d("FestivalActivityViewModel", "onCleared")
    }

    fun onHandsUp() {
        AppLog.d("FestivalActivityViewModel", "onHandsUp")
        // Does nothing until the course info has loaded; only a BusinessException from preview is
        // logged here.
        viewModelScope.launch {
            try {
                courseInfo?.let {
                    val playbackData = createPlaybackData(it)
                    courseInfoRepository.preview(playbackData)
                }
            } catch (e: BusinessException) {
                AppLog.e("FestivalActivityViewModel", "onHandsUp error", e)
            }
        }
    }

    /**
     * Marks the playback as coming from the promotion activity, as hands-up training that starts
     * directly, and takes both ids from contentInfo.
     */
    private fun createPlaybackData(courseInfo: CourseInfo): PlaybackData {
        val playbackData = PlaybackData(TrainingFrom.PROMOTION_ACTIVITY)
        playbackData.id = courseInfo.contentInfo.id
        playbackData.cntId = courseInfo.contentInfo.contentId
        playbackData.isHandsUpTraining = true
        playbackData.startDirectly = true
        return playbackData
    }
}
