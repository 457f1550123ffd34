/*
 * Prepares course info for the rounds of a together-training timeline so each round's content and
 * files are ready when needed. preloadCourseInfoIfNeeded is the entry point. In ROUND_RANKING it
 * starts a delayed background load for the next item. In modes that need course info, it waits for
 * any matching background load and then loads the current item itself. Both paths go through
 * loadUntilSuccess, which fills courseInfoCache. loadJob and loadingItem track the one background
 * load, and each new loadAsync cancels the previous job.
 */
package com.sysato.virgo.training.together.timeline

import com.sysato.extension.apiService
import com.sysato.extension.callOrThrow
import com.sysato.virgo.R
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.training.starter.CoursePreLoader
import com.sysato.virgo.training.together.TogetherTrainingHelper
import com.sysato.virgo.training.together.model.Mode
import com.sysato.virgo.utils.BusinessException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

import unnamed.AppContext
import unnamed.AppLog
import unnamed.JsonRequestBody
import unnamed.RoomItem
import unnamed.RoundPreLoader
import unnamed.ToastUtil
import unnamed.TogetherFeatureFlags

class DefaultRoundPreLoader(
    val tag: String,
    val initialCourseInfo: CourseInfo
) : RoundPreLoader {

    private var loadJob: Job? = null
    /**
     * Keyed by contentId; an entry is written only after the course files are preloaded, so a
     * present entry means the files are ready.
     */
    private val courseInfoCache = ConcurrentHashMap<String, CourseInfo>()
    private var loadingItem: RoomItem? = null

    /**
     * Compares by contentId only; loadingItem is never cleared, so this stays true for the last
     * item started.
     */
    private fun isLoading(item: RoomItem): Boolean {
        return item.contentId == loadingItem?.contentId
    }

    private fun loadAsync(item: RoomItem) {
        if (courseInfoCache[item.contentId] != null) {
            return
        }
        loadingItem = item
        val contentId = item.contentId
        loadJob?.cancel()
        AppLog.debug(
            tag,
            "[PreLoadJob] loadAsync start: %s",
            contentId
        )
        // The 3000 ms delay means a cancel within that window stops the load before any network
        // request.
        loadJob = CoroutineScope(Dispatchers.IO).launch(
            TogetherTrainingHelper.EXCEPTION_HANDLER
        ) {
            delay(3000L)
            loadUntilSuccess(item)
            AppLog.debug(
                tag,
                "[PreLoadJob] loadAsync success: %s",
                contentId
            )
        }
    }

    private suspend fun loadUntilSuccess(item: RoomItem): CourseInfo {
        val contentId = item.contentId
        val cache = courseInfoCache[contentId]
        AppLog.debug(
            tag,
            "[loadUntilSuccess] start contentId: %s, loaded: %s",
            contentId,
            cache != null
        )
        if (cache != null) {
            return cache
        }
        // The stop predicate shows a toast and returns true only for error code CONTENT_100006;
        // every other error returns false. The !! throws if the call yields null.
        val ci = apiService().getCourseInfo(
            JsonRequestBody.create(
                mapOf(
                    "contentId" to item.contentId
                )
            )
        ).callOrThrow(
            3,
            stopPredicate = {
                if (it.errorCode == "CONTENT_100006") {
                    ToastUtil.longToast(AppContext.context.getString(R.string.together_stop_cause_by_content_offline,it.errorMsg))
                    true
                } else {
                    false
                }
            }
        )!!
        ci.video = ci.mobileVideo
        // With no course extension, playback starts at offset 0.
        ci.videoStartOffset = item.courseExtension?.sectionStartTime ?: 0L
        // Duration goes on contentInfo when present, otherwise on the course info itself.
        ci.contentInfo?.let {
            it.duration = item.duration()
        } ?: run {
            ci.duration = item.duration()
        }
        ci.transferInfo()
        ci.from = initialCourseInfo.from
        ci.roomDetailEntity = initialCourseInfo.roomDetailEntity
        ci.roomId = item.roomId
        ci.roomItem = item
        if (TogetherFeatureFlags.MOCK_ROOM) {
        }
        // 缓存中已有结果时，说明异步预加载已经搞定，直接返回结果；否则重试预加载课程文件直到成功
        while (courseInfoCache[contentId] == null) {
            try {
                CoursePreLoader.preLoadCourseFiles(ci)
                courseInfoCache[contentId] = ci
                CoursePreLoader.preLoadVideo(listOf(ci), 15 * 1000L)
                AppLog.debug(
                    tag,
                    "[loadUntilSuccess] success: %s",
                    contentId
                )
            } catch (e: BusinessException) {
                AppLog.error(
                    tag,
                    "[loadUntilSuccess] error, will retry",
                    e
                )
                delay(1000L)
            }
        }
        return courseInfoCache[contentId]!!
    }

    private fun mustHasCourseInfo(mode: Mode): Boolean {
        return mode == Mode.START_COUNTDOWN
                || mode == Mode.ROUND_PREPARE
                || mode == Mode.TRAINING
    }

    override fun cancel() {
        AppLog.debug(tag, "[cancel]")
        loadJob?.cancel()
    }

    override suspend fun preloadCourseInfoIfNeeded(
        timeline: TimelineController.Timeline,
        timelineController: TimelineController
    ): CourseInfo? {
        if (timeline.mode === Mode.COMPLETE) {
            return null
        }
        // The !! throws if the room detail has no item list.
        val itemList = timelineController.initialCourseInfo.roomDetailEntity.itemList!!
        if (timeline.mode === Mode.ROUND_RANKING) {
            // For example, index 2 with 3 items gives 3 >= 3, so there is no next round to
            // preload.
            if (timeline.index + 1 >= itemList.size) {
                return null
            }
            val nextRoom = itemList[timeline.index + 1]
            if (!isLoading(nextRoom)) {
                loadAsync(nextRoom)
            }
            return null
        }
        // 取出当前课程信息
        val item = itemList[timeline.index]
        // 课程信息不对，且当前模式必须要有课程信息时，就从network获取课程信息
        val needWaitLoad = timeline.courseInfo?.contentId != item.contentId && mustHasCourseInfo(timeline.mode)
        return if (needWaitLoad) {
            if (isLoading(item)) {
                // After join, a finished preload makes loadUntilSuccess return the cached entry. A
                // cancelled preload makes it fetch again.
                loadJob?.join()
            }
            loadUntilSuccess(item)
        } else {
            null
        }
    }

    override fun start() {
    }
}
