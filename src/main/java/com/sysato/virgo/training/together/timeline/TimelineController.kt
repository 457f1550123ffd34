/*
 * Drives a group-training room's schedule from one wall-clock start time: each second it turns the
 * milliseconds elapsed since startTime into a Timeline and publishes it through timelineState. The
 * elapsed time is walked through a start countdown, then through each room item's rest/preview,
 * training and ranking phases, and finally a completion phase. Near the end of the room it fetches
 * the completion duration and tag from the server. A round preloader can replace the timeline's
 * course info. start() must be called once to begin ticking; stopTrain() and release() shift or
 * end that schedule.
 */
package com.sysato.virgo.training.together.timeline

import android.os.SystemClock

import com.sysato.extension.apiService
import com.sysato.extension.callOrNull
import com.sysato.extension.callOrThrow
import com.sysato.extension.toPostJsonBody
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.entity.RoomItemSubType
import com.sysato.virgo.entity.RoomItemType
import com.sysato.virgo.training.model.RoomStatus
import com.sysato.virgo.training.together.TogetherTrainingHelper
import com.sysato.virgo.training.together.groupphoto.GroupPhotoInfo
import com.sysato.virgo.training.together.model.Mode
import com.sysato.virgo.training.together.model.PrepareMode
import com.sysato.virgo.training2.BaseTrainingViewModel
import com.sysato.virgo.training2.rankview.v3.RankDetailEntity
import com.sysato.virgo.training2.rankview.v3.RoomItemTag
import com.sysato.virgo.utils.BusinessException

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

import unnamed.AppLog
import unnamed.GroupPhotoHolder
import unnamed.RoomItem
import unnamed.RoundPreLoader
import unnamed.PowerStateManager

/**
 * Caller-facing entry points are start(), stopTrain() and release(); timelineState carries the
 * computed state to observers.
 */
class TimelineController(
    val initialCourseInfo: CourseInfo, // 不能主动修改该字段，必须通过 timelineFlow 映射
    rawRoomItems: List<RoomItem>,
    val countdownToStart: Long = 6000L,
    val roundPreLoader: RoundPreLoader =
        DefaultRoundPreLoader(TAG, initialCourseInfo),
) {

    /**
     * Makes start() run only once.
     */
    private var started = false
    /**
     * Once set, stopTrain() returns early, fixStartTime stops adjusting startTime and
     * finishWholeTraining is no longer raised by new ticks.
     */
    private var stopped = false

    /**
     * Seeded with the course's first item and the default SETUP mode until the first tick replaces
     * it.
     */
    private val timelineFlow: MutableStateFlow<Timeline> =
        MutableStateFlow(
            Timeline(
                courseInfo = initialCourseInfo,
                roomItem = initialCourseInfo.roomDetailEntity.itemList!![0]
            )
        )
    var timelineState: StateFlow<Timeline> = timelineFlow.asStateFlow()

    /**
     * Indexed by Timeline.index for phase durations and by currentRoomItem.
     */
    private val roomItems = mutableListOf<RoomItem>()

    /**
     * Length of the COMPLETE phase, 90 s unless getCompleteConfig finds a configured value.
     */
    private var completeDuration: Long = 90_000L

    /** 开始时间 - 毫秒 */
    var startTime: Long = 0L

    /**
     * Holds the ticking coroutines; release() cancels it.
     */
    private val scope = MainScope()

    init {
        roomItems.addAll(rawRoomItems)
        // A room that is already running resumes mid-schedule from the server's start time;
        // otherwise startTime stays 0 and ticks report PREPARE.
        if (initialCourseInfo.roomDetailEntity.status == RoomStatus.STARTED) {
            startTime = initialCourseInfo.roomDetailEntity.actualStartTime!!
        }
    }

    val currentRoomItem: RoomItem get() {
        val index = timelineFlow.value.index
        return roomItems[index]
    }

    /**
     * Phases are laid end to end from startTime. Example with a 6000 ms countdown and one item
     * (rest 10000, prepare 5000, training 30000, rank 5000): pastTime 12000 gives ROUND_PREPARE,
     * offset 6000, REST; 18000 gives PREVIEW; 40000 gives TRAINING with offset 19000.
     */
    private suspend fun calculateTimeline(): Timeline {
        AppLog.d(TAG, "calculateTimeline startTime=$startTime")
        if (startTime <= 0L) {
            return Timeline(
                mode = Mode.PREPARE,
                courseInfo = initialCourseInfo,
                roomItem = initialCourseInfo.roomDetailEntity.itemList!![0]
            )
        }
        val now = System.currentTimeMillis()
        val pastTime = now - startTime
        var prevTime = countdownToStart

        // Still inside the start countdown; the other fields of the current timeline are kept.
        if (pastTime < prevTime) {
            return timelineFlow.value.copy(
                mode = Mode.START_COUNTDOWN,
                duration = countdownToStart,
                offset = pastTime,
                pastTime = pastTime
            )
        }

        var mode = timelineFlow.value.mode
        var prepareMode: PrepareMode? = null
        var index = 0
        var offset = 0L
        var duration = 0L
        var exitRoom = false

        for (i in 0 until roomItems.size) {
            index = i
            val roomItem = roomItems[i]
            duration = roomItem.restDuration + roomItem.prepareDuration
            val curTime = prevTime + duration
            if (pastTime < curTime) {
                mode = Mode.ROUND_PREPARE
                offset = pastTime - (curTime - duration)
                // The rest part comes first and the preview takes the last prepareDuration ms of
                // the prepare window.
                prepareMode = if (pastTime < curTime - roomItem.prepareDuration) {
                    PrepareMode.REST
                } else {
                    PrepareMode.PREVIEW
                }
                break
            }
            prevTime = curTime
            duration = roomItem.duration()
            val curTime2 = prevTime + duration
            AppLog.d(TAG, "pastTime=$pastTime, nodeEndTime=$curTime2")
            if (pastTime < curTime2) {
                mode = Mode.TRAINING
                offset = pastTime - (curTime2 - duration)
                break
            }
            prevTime = curTime2
            duration = roomItem.rankDuration
            val curTime3 = prevTime + duration
            if (pastTime < curTime3) {
                mode = Mode.ROUND_RANKING
                offset = pastTime - (curTime3 - duration)
                break
            }
            prevTime = curTime3
            // After the last item's ranking the elapsed time runs into the completion phase.
            if (i == roomItems.size - 1) {
                mode = Mode.COMPLETE
                duration = completeDuration
                offset = pastTime - prevTime
                // When the completion phase has fully elapsed, offset is capped at its duration,
                // exitRoom is set and the scope is cancelled so no further ticks follow.
                if (offset >= duration) {
                    offset = duration
                    exitRoom = true
                    release()
                }
                break
            }
        }
        // True once the last item has passed its training phase, unless the training was stopped;
        // ORed into the old value below so it never flips back.
        val finishedWholeTraining = if (!stopped) index == roomItems.size - 1 && mode !in arrayOf(Mode.ROUND_PREPARE, Mode.TRAINING) else false
        val oldTimeline = timelineFlow.value
        val item = initialCourseInfo.roomDetailEntity.itemList!![index]
        var timeline = oldTimeline.copy(
            mode = mode,
            prepareMode = prepareMode,
            index = index,
            duration = duration,
            offset = offset,
            pastTime = pastTime,
            finishWholeTraining = oldTimeline.finishWholeTraining or finishedWholeTraining,
            exitRoom = exitRoom,
            roomItem = item
        )
        val start2 = SystemClock.elapsedRealtime()

        waitForPlayComplete(timeline)
        val preloadCourseInfo = roundPreLoader.preloadCourseInfoIfNeeded(timeline, this)
        if (preloadCourseInfo != null) {
            timeline = timeline.copy(courseInfo = preloadCourseInfo)
        }
        // getCompleteConfig may have updated the tag during the suspending calls above, so the
        // latest value is taken instead of the stale copy.
        timeline = timeline.copy(completeTag = timelineFlow.value.completeTag)
        val fixed = fixStartTime(timeline)

        val lag = SystemClock.elapsedRealtime() - start2
        // A changed start time, or over 2 s spent waiting for video or preloading, makes the
        // computed values stale, so the whole timeline is computed again.
        if (fixed || lag > 2000) {
            AppLog.w(TAG, "reCalculateTimeline, startTimeChanged: %s, lag: %s", fixed, lag)
            timeline = calculateTimeline()
        }
        return timeline
    }

    /** 修复开始时间，返回是否有改变 */
    private fun fixStartTime(timeline: Timeline): Boolean {
        // When this flag is set, startTime is never adjusted.
        if (devChangedTimeline) {
            return false
        }
        if (!stopped) {
            // 准备时间开始后设置开始时间
            if (timeline.mode == Mode.ROUND_PREPARE && timeline.index == 1) {
                val actualStartTime = initialCourseInfo.roomDetailEntity.actualStartTime!!
                if (startTime != actualStartTime) {
                    startTime = actualStartTime
                    return true
                }
            }
        }
        return false
    }

    /**
     * Runs once near the room's end. BusinessException is only logged, which leaves
     * completeDuration and the tag as they were.
     */
    private suspend fun getCompleteConfig() {
        AppLog.d(TAG, "[getCompleteConfig] start")
        try {
            // Official group classes read an END_RUNTIME item for both the completion duration and
            // the tag; other rooms only take the duration of a REST item with subtype
            // PHOTO_RESULT.
            if (initialCourseInfo.isOfficialGroupClass()) {
                val items: List<RoomItem> = apiService().getRoomItems(
                    mapOf("roomId" to roomItems.first().roomId).toPostJsonBody()
                ).callOrThrow(3) ?: return
                val info = items
                    .firstOrNull { it.type == RoomItemType.END_RUNTIME } ?: return
                // Once COMPLETE is reached its duration is left as is, so the running phase is not
                // resized.
                if (timelineFlow.value.mode == Mode.COMPLETE) {
                    AppLog.w(TAG, "[getCompleteConfig] ignore, room completed")
                    return
                }
                AppLog.d(TAG, "[getCompleteConfig] success, tag: ${info.tag}, duration: ${info.duration()}")
                completeDuration = info.duration()
                // A photo ending is kept only if group photo info was fetched; without it the
                // standard ending is used.
                val tag = if (RoomItemTag.END_PHOTOS == info.tag) {
                    val groupPhotoInfo: GroupPhotoInfo? = apiService().getGroupPhotoInfo(
                        mapOf("roomId" to roomItems.first().roomId).toPostJsonBody()
                    ).callOrNull(2)
                    GroupPhotoHolder.groupPhotoInfo = groupPhotoInfo
                    if (groupPhotoInfo != null) RoomItemTag.END_PHOTOS else RoomItemTag.END_STANDARD
                } else {
                    info.tag ?: RoomItemTag.END_STANDARD
                }
                timelineFlow.update {
                    it.copy(completeTag = tag)
                }
                return
            }

            val itemDetailEntity: RankDetailEntity? = apiService().queryRoomInfo(
                mapOf("roomId" to roomItems.first().roomId).toPostJsonBody()
            ).callOrThrow(3)
            val photoItem = itemDetailEntity?.itemList?.firstOrNull {
                it.type == RoomItemType.REST && it.subType == RoomItemSubType.PHOTO_RESULT
            }
            if (photoItem != null) {
                if (timelineFlow.value.mode == Mode.COMPLETE) {
                    AppLog.w(TAG, "[getCompleteConfig] ignore, room completed")
                    return
                }
                AppLog.d(TAG, "[getCompleteConfig] success, tag: ${photoItem.tag}, duration: ${photoItem.duration()}")
                completeDuration = photoItem.duration()
            }
        } catch (e: BusinessException) {
            AppLog.e(TAG, "[getCompleteConfig] error", e)
        }
    }

    /**
     * Countdown plus every item's totalDuration; used to decide when to fetch the completion
     * config.
     */
    private fun getRoomTotalDuration(): Long {
        var duration = countdownToStart
        roomItems.forEach {
            duration += it.totalDuration()
        }
        return duration
    }

    private fun startTimer() {
        // Two child coroutines share the scope: a 1 s ticker and a one-shot config fetch.
        scope.launch(TogetherTrainingHelper.EXCEPTION_HANDLER) {
            launch {
                while (isActive) {
                    // Reports user activity on every tick.
                    PowerStateManager.getInstance().userActivity()
                    delay(1000)
                    val timeline = calculateTimeline()
                    // Tick logs are limited to every 10 s of pastTime in TRAINING and every 5 s
                    // otherwise, plus each mode change.
                    val showLog = if (timeline.mode == Mode.TRAINING) {
                        // TRAINING - 10
                        timeline.pastTime / 1000 % 10 == 0L
                    } else {
                        // OTHER - 5
                        timeline.pastTime / 1000 % 5 == 0L
                    }
                    if (timeline.mode != timelineFlow.value.mode || showLog) {
                        AppLog.d(TAG, "[calculateTimeline] timeline: %s", timeline)
                    }
                    timelineFlow.update { timeline }
                }
            }
            launch {
                val roomTotalDuration = getRoomTotalDuration()
                // Suspends until less than 10 s of the room's total duration remains.
                timelineState.first { roomTotalDuration - it.pastTime < 10_000L }
                getCompleteConfig()
            }
        }
    }

    private suspend fun waitForPlayComplete(timeline: Timeline) {
        // In the first 3 s of ranking, if the main training video is still playing with under 3 s
        // left, the tick waits for it to finish before the preloader runs.
        if (timeline.mode == Mode.ROUND_RANKING && timeline.offset < 3000) {
            BaseTrainingViewModel.mainInstance?.apply {
                val durationToEnd = courseInfo.duration - currentPosition
                if (isPlaying() && durationToEnd > 0 && durationToEnd < 3000) {
                    AppLog.d(TAG, "[waitForPlayComplete] durationToEnd: %s", durationToEnd)
                    delay(durationToEnd) // 等待视频播放完成
                }
            }
        }
    }

    /**
     * Also called from calculateTimeline when the completion phase ends.
     */
    fun release() {
        scope.cancel()
        roundPreLoader.cancel()
    }

    // ========= 外部调用API ==========

    fun start() {
        if (started) return
        started = true
        startTimer()
        roundPreLoader.start()
    }

    fun stopTrain() {
        AppLog.d(TAG, "[stopTrain]")
        if (stopped) return
        stopped = true
        val mode = timelineFlow.value.mode
        // Moves startTime back by the countdown plus every item's totalDuration, so the next tick
        // measures at least that much elapsed time; this is done only while a round is in
        // progress.
        if (mode in arrayOf(Mode.TRAINING, Mode.ROUND_RANKING, Mode.ROUND_PREPARE)) {
            // 仅在训练关键阶段设置
            var passTime = countdownToStart
            roomItems.forEach {
                passTime += it.totalDuration()
            }
            startTime = System.currentTimeMillis() - passTime
        }
    }

    /**
     * One snapshot of the schedule; offset counts ms into the current phase, whose length is
     * duration.
     */
    data class Timeline(
        /** 模式 */
        val mode: Mode = Mode.SETUP,
        /** 预热时间下的子模式，其余为null */
        val prepareMode: PrepareMode? = null,
        /** 动作索引下标 */
        val index: Int = 0,
        /** 该事件持续时间 */
        val duration: Long = 0L,
        /** 该事件偏移时间 */
        val offset: Long = 0L,
        /** 已应用时间 */
        val pastTime: Long = 0L,
        /** 当前的房间详情 */
        val courseInfo: CourseInfo? = null,
        /** 整体流程是否已结束 - 每次计算时设置，仅置为true，不会复位 */
        val finishWholeTraining: Boolean = false,
        /** 是否需要退出房间 - 完成阶段倒计时结束时为true */
        val exitRoom: Boolean = false,
        /** 完成标签 */
        val completeTag: RoomItemTag = RoomItemTag.END_STANDARD,

        val roomItem: RoomItem
    ) {
        /**
         * Compact one-line summary of the position fields.
         */
        fun getDebugInfo(): String {
            return "mode: ${mode}, idx: $index, " +
                    "dur: $duration, offset: ${offset}, pst: $pastTime"
        }
    }

    companion object {

        /**
         * Log tag, also passed to the default preloader.
         */
        private const val TAG = "TogetherTraining-Timeline"

        /**
         * Shared by every controller.
         */
        var devChangedTimeline = false

    }
}
