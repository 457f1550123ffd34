/*
 * Drives an interactive training session as a sequence of verses and publishes each step (preview,
 * training, hand-up, choice, complete) through a state flow. startTrain shows the first course,
 * and each next call records how long the step being left lasted, resolves the chosen verse's
 * course info and publishes its state. preLoadNext prepares the verses reachable from the current
 * one: AUTO verses through PreloadJob instances registered in the shared mapVersesJob, and other
 * verses by preparing an ExoPlayer that the next hand-up or choice state carries. getNextPair
 * takes a finished preload result from that map or fetches the verse itself. stop tears down the
 * player, the preload jobs and the coroutine scope.
 */
package com.sysato.virgo.training.interaction.timeline

import com.sysato.extension.apiService
import com.sysato.extension.callOrThrow
import com.sysato.extension.toPostJsonBody
import com.sysato.virgo.R
import com.sysato.virgo.entity.ChoiceReportParam
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.entity.CourseRound
import com.sysato.virgo.entity.VerseConfig
import com.sysato.virgo.entity.VerseInteraction
import com.sysato.virgo.training.interaction.InteractionTrainingHelper
import com.sysato.virgo.training.interaction.StateEnum
import com.sysato.virgo.training.starter.CoursePreLoader
import com.sysato.virgo.utils.BusinessException
import com.google.android.exoplayer2.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AppContext
import unnamed.DurationHolder
import unnamed.LogUtil
import unnamed.TimelineState
import unnamed.ToastUtil
import unnamed.buildMediaItem
import unnamed.resumeSafely

class TimelineController(
    val initialCourse: CourseInfo,
    val firstCourse: CourseInfo
) {

    /**
     * Set by preLoadNext for non-AUTO edge verses and passed into HAND_UP and CHOICE states by
     * updateTimeLine; stop releases it and sets it back to null.
     */
    var preLoadPlayer: ExoPlayer? = null

    companion object {

    }

    /**
     * Preloads a single verse. An instance registers itself in versesJobs under the verse id when
     * preloadAsync starts, so later calls for the same id return early and getNextPair can find
     * the job.
     */
    class PreloadJob(
        val initialCourse: CourseInfo,
        val versesJobs: MutableMap<String, PreloadJob>
    ) {
        private var loadJob: Job? = null
        /**
         * Stays null until loadUntilSuccess finishes; getNextPair takes null to mean the job is
         * still loading and fetches the verse itself.
         */
        var courseInfo: CourseInfo? = null

        fun exit() {
            loadJob?.cancel()
        }

        private var loaded = false

        companion object {

            /**
             * Posts the ids as a JSON body under the key "verseIds" and returns null when
             * callOrThrow yields null. For error code CONTENT_100006 the lambda shows a long toast
             * with the server message and returns true; for any other code it returns false.
             */
            private suspend fun getVerseList(verseIds: List<String>, initialCourse: CourseInfo): List<CourseRound>? {
                val map = mapOf(
                    "verseIds" to verseIds
                )
                val response = apiService().getRoundInfos(map.toPostJsonBody())
                val result = response.callOrThrow(3) {
                    if (it.errorCode == "CONTENT_100006") {
                        ToastUtil.longToast(
                            AppContext.context.getString(
                                R.string.together_stop_cause_by_content_offline,
                                it.errorMsg
                            )
                        )
                        true
                    } else {
                        false
                    }
                }
                // Each round is tagged with "INTERACTION" and given the session fields of
                // initialCourse, so a fetched verse carries the same room, record and playback
                // data as the course that started the session.
                result?.forEach {
                    it.transferInfo("INTERACTION")
                    copyCourseInfo(initialCourse, it)
                }
                return result?.toList()
            }

            /**
             * Copies five session fields (from, roomId, recordId, roomDetailEntity, playbackData)
             * onto the target and leaves its content fields as they were.
             */
            fun copyCourseInfo(
                from: CourseInfo,
                to: CourseInfo
            ) {
                to.from = from.from
                to.roomId = from.roomId
                to.recordId = from.recordId
                to.roomDetailEntity = from.roomDetailEntity
                to.playbackData = from.playbackData
            }

            /**
             * Requests one id and returns the first round. A null or empty response becomes
             * BusinessException 1166100081, so a missing verse fails the caller instead of
             * yielding null.
             */
            suspend fun getVerse(cntId: String, initialCourse: CourseInfo): CourseInfo {
                val list = getVerseList(listOf(cntId), initialCourse)
                if (list.isNullOrEmpty()) {
                    throw BusinessException("1166100081", "")
                } else {
                    return list.first()
                }
            }
        }

        // Retries once a second until the verse files are preloaded
        suspend fun loadUntilSuccess(verse: VerseConfig): CourseInfo {
            // The verse is fetched once, outside the retry loop, so a failed fetch ends the call;
            // only the preload steps below are repeated.
            val info = getVerse(verse.verseId,initialCourse)
            // Once a load succeeds, loaded stays true, so a later call skips the loop and returns
            // the stored courseInfo.
            while (!loaded) {
                try {
                    if (verse.endInteraction == VerseInteraction.AUTO) {
                        CoursePreLoader.preLoadCourseFiles(info)
                    }
                    CoursePreLoader.preLoadVideo(listOf(info), 15000)
                    courseInfo = info
                    loaded = true
                } catch (e: BusinessException) {
                    delay(1000)
                }
            }
            return courseInfo!!
        }

        fun preloadAsync(verse: VerseConfig) {
            // The map holds at most one job per verse id; a second PreloadJob for an id that is
            // already present is dropped without loading.
            if (versesJobs.containsKey(verse.verseId)) {
                return
            }
            versesJobs[verse.verseId] = this
            if (loaded) return
            LogUtil.i("InteractionTraining-Timeline", "[PreLoadJob] loadAsync start: %s", verse.verseId)
            loadJob?.cancel()
            // Runs on its own IO scope, not on the controller's MainScope, so it stops only
            // through exit(), which stop() calls for every job in the map.
            loadJob = CoroutineScope(Dispatchers.IO).launch(InteractionTrainingHelper.EXCEPTION_HANDLER) {
                loadUntilSuccess(verse)
                LogUtil.i("InteractionTraining-Timeline", "[PreLoadJob] loadAsync success: %s", verse.verseId)
            }
        }
    }


    private val scope = MainScope()

    private val stateFlow = MutableStateFlow(TimelineState(StateEnum.NONE, 0))
    var timeline: StateFlow<TimelineState> = stateFlow.asStateFlow()

    /**
     * Gets one entry for each step left through next with a non-empty id.
     */
    private val playedTimeline = mutableListOf<TimelineState>()

    val trainingTimeLine = DurationHolder()

    val mapVersesJob = mutableMapOf<String, PreloadJob>()

    /**
     * True from next() until its timeline update has run; startTrain resets it to false.
     */
    val inProcess = AtomicBoolean(false)

    /**
     * Copied from initialCourse.verseConfigList when the controller is built, and empty when that
     * list is null; getVerseItem searches only this list.
     */
    private val verseList = mutableListOf<VerseConfig>().apply {
        initialCourse.verseConfigList?.let {
            addAll(it)
        }
    }

    //计算当前训练时长
    private fun calPlayedTimeline() {
        val timeline = timeline.value
        playedTimeline.add(timeline)
        // Example: leaving steps with durations 30 and 45 adds 75 to trainingTimeLine.duration.
        trainingTimeLine.duration += timeline.duration
    }

    /**
     * Resumes with null for a null or empty id and records no duration in that case. Otherwise the
     * current step's duration is recorded before the lookup, so it is counted even if the lookup
     * fails. If the coroutine ends with an exception or is cancelled, invokeOnCompletion resumes
     * with null and the caller stops instead of waiting forever.
     */
    private suspend fun getNextPair(verseId: String?): Pair<VerseConfig, CourseInfo>? =
        suspendCancellableCoroutine<Pair<VerseConfig, CourseInfo>?> { continuation ->
            if (verseId.isNullOrEmpty()) {
                continuation.resumeSafely(null)
                return@suspendCancellableCoroutine
            }
            calPlayedTimeline()
            scope.launch(InteractionTrainingHelper.EXCEPTION_HANDLER) {
                // Throws when verseId is not in verseList. The exception goes to
                // EXCEPTION_HANDLER, and the continuation is then resumed with null on completion.
                val verse = getVerseItem(verseId!!)!!
                // A verse that was never preloaded is fetched directly.
                val info = if (!mapVersesJob.containsKey(verseId)) {
                    PreloadJob.getVerse(verseId, initialCourse)
                } else {
                    val preLoadJob = mapVersesJob[verseId]!!
                    // A PreloadJob with no courseInfo is still loading. It is cancelled, its map entry
                    // is removed and the verse is fetched directly here rather than waiting on it.
                    preLoadJob.courseInfo ?: kotlin.run {
                        preLoadJob.exit()
                        mapVersesJob.remove(verseId)
                        PreloadJob.getVerse(verseId, initialCourse)
                    }
                }
                // Course files are preloaded only for AUTO verses; the video is preloaded for
                // every verse.
                if (verse.endInteraction == VerseInteraction.AUTO) {
                    CoursePreLoader.preLoadCourseFiles(info)
                }
                CoursePreLoader.preLoadVideo(
                    listOf(info), 15000
                )
                LogUtil.i("InteractionTraining-Timeline", "nextRound  verse:$verse duration:${info.duration}")
                continuation.resumeSafely(verse to info)
            }.invokeOnCompletion { cause ->
                if (cause != null) continuation.resumeSafely(null)
            }
        }

    private fun getVerseItem(verseId: String): VerseConfig? {
        for (item in verseList) {
            if (item.verseId == verseId) {
                return item
            }
        }
        return null
    }

    /**
     * Fills in the record id and the id of the verse being left. It must run before updateTimeLine
     * replaces the state; otherwise currentMaterialId would name the new verse. Before any verse
     * is shown the state has no verseConfig, so firstCourse.contentId is used.
     */
    private suspend fun reportNextVerse(choice: ChoiceReportParam) {
        choice.trainingRecordId = initialCourse.recordId
        val curVerseId = timeline.value.verseConfig?.verseId ?: firstCourse.contentId
        choice.currentMaterialId = curVerseId
    }

    /**
     * Picks the state from endInteraction: AUTO becomes TRAINING with no player, while HAND_UP and
     * CHOICE carry the current preLoadPlayer so their view can use the prepared media.
     */
    private fun updateTimeLine(verse: VerseConfig, info: CourseInfo) {
        stateFlow.update {
            when (verse.endInteraction) {
                VerseInteraction.AUTO -> TimelineState(StateEnum.TRAINING, courseInfo = info, verseConfig = verse)
                VerseInteraction.HAND_UP -> TimelineState(StateEnum.HANDS_UP, courseInfo = info, verseConfig = verse, preLoadPlayer = preLoadPlayer)
                VerseInteraction.CHOICE -> TimelineState(StateEnum.CHOICE, courseInfo = info, verseConfig = verse, preLoadPlayer = preLoadPlayer)
            }
        }
    }

    fun complete() {
        // The COMPLETE state carries no course or verse.
        stateFlow.update { TimelineState(StateEnum.COMPLETE) }
    }

    fun exit() {
        stop()
    }

    /**
     * The steps run in this order: set the flag, resolve the next pair, fill the report fields,
     * publish the state, clear the flag. A null pair returns before the last two steps.
     */
    fun next(choice: ChoiceReportParam) {
        inProcess.set(true)
        scope.launch(InteractionTrainingHelper.EXCEPTION_HANDLER) {
            val pair = getNextPair(choice.nextMaterialId) ?: return@launch
            reportNextVerse(choice)
            updateTimeLine(pair.first, pair.second)
            inProcess.set(false)
        }
    }

    fun preLoadNext() {
        val current = timeline.value.verseConfig
        LogUtil.i("InteractionTraining-Timeline", "preLoadNext current: $current")
        // Edge ids that are not in verseList are skipped.
        val edgeVerses = mutableListOf<VerseConfig>().apply {
            current?.edgeVerseIds?.forEach { id ->
                getVerseItem(id)?.let { add(it) }
            }
        }
        for (item in edgeVerses) {
            if (item.endInteraction == VerseInteraction.AUTO) {
                // preloadAsync drops the new job when mapVersesJob already holds the id, so
                // repeated calls load each AUTO verse only once.
                PreloadJob(initialCourse, mapVersesJob).preloadAsync(item)
            } else {
                scope.launch(InteractionTrainingHelper.EXCEPTION_HANDLER) {
                    // Each non-AUTO edge verse replaces preLoadPlayer, so the last one to be
                    // assigned is the one kept. The replaced player is released here unless the
                    // current state has handed it to its view, which then releases it.
                    preLoadPlayer?.takeIf { it !== timeline.value.preLoadPlayer }?.release()
                    preLoadPlayer = ExoPlayer.Builder(AppContext.context).build()
                    val previewInfo = PreloadJob.getVerse(item.verseId, initialCourse)
                    val mediaItem = previewInfo.buildMediaItem()
                    // If no media item can be built, the new player is left with no media and is
                    // not prepared.
                    if (mediaItem == null) {
                        return@launch
                    }
                    preLoadPlayer?.setMediaItem(mediaItem)
                    preLoadPlayer?.playWhenReady = false
                    preLoadPlayer?.prepare()
                }
            }
        }
    }

    fun preview() {
        stateFlow.update { TimelineState(StateEnum.PREVIEW, courseInfo = initialCourse) }
    }

    /**
     * Reports firstCourse as an automatic step with no selection and then publishes its state. If
     * firstCourse.contentId matches no entry in verseList, the state is left unchanged. A null
     * contentId throws, and the exception goes to EXCEPTION_HANDLER.
     */
    fun startTrain() {
        inProcess.set(false)
        scope.launch(InteractionTrainingHelper.EXCEPTION_HANDLER) {
            firstCourse.playbackData.room.roomId = initialCourse.roomId
            PreloadJob.copyCourseInfo(initialCourse, firstCourse)
            initialCourse.playbackData.applyToCourseInfo(firstCourse)
            val choice = ChoiceReportParam(
                firstCourse.contentId,
                ChoiceReportParam.SelectEnum.NONE,
                ChoiceReportParam.InteractionEnum.AUTO,
                ChoiceReportParam.InteractionMethod.AUTO_CONTROL
            )
            reportNextVerse(choice)

            getVerseItem(firstCourse.contentId!!)?.run {
                updateTimeLine(this, firstCourse)
            }
        }
    }

    /**
     * After scope.cancel, coroutines launched on this scope by next, preLoadNext or startTrain no
     * longer run their bodies, so the controller cannot be restarted.
     */
    fun stop() {
        preLoadPlayer?.release()
        preLoadPlayer = null
        // Every registered preload job is cancelled and removed before the scope is cancelled.
        mapVersesJob.forEach {
            it.value.exit()
        }
        mapVersesJob.clear()
        scope.cancel()
    }
}
