/*
 * Generates simulated AI results on a 100 ms coroutine loop and hands them to an AiDelegate. The
 * results are key-frame scores, rising repetition counts, or timed activity that switches between
 * good and bad stretches. start() resets state, reads the mode and types from the delegate, and
 * builds the timing plan or reads pace intervals. It then restores or estimates a starting value
 * and launches the loop, which pause(), resume() and stop() act on. The companion object holds
 * state shared by every instance: which rooms have a user, a room-wide continuous pause, and a
 * per-room cache of the last count or active time so a later start() on the same subsection can
 * carry on.
 */
package com.dortenia.gpadc.ssddemo

import android.os.SystemClock
import com.sysato.emptyailibrary.algorithm.Mode
import com.sysato.emptyailibrary.algorithm.Node
import com.dortenia.gpadc.ssddemo.PoseWrapper.AiType
import com.dortenia.gpadc.ssddemo.PoseWrapper.FitnessType
import java.util.ArrayDeque
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import unnamed.ActionEngineInfo
import unnamed.AiDelegate
import unnamed.AlgorithmState
import unnamed.AngleSensor
import unnamed.AppLog
import unnamed.CollectionUtils
import unnamed.KeyFrameResult

/**
 * 通过Mock结果展示AI过程
 * 支持计数、计时、关键帧
 */
class MockAiController(private val roomId: String, private val subsectionId: String) {
    companion object {
        /**
         * Only idles the loop of a controller whose roomId equals continuousRoomId; controllers of
         * other rooms keep producing results.
         */
        var continuousPause: Boolean = false
            set(value) {
                AppLog.d("MockAiController", "continuousPause=" + value)
                field = value
            }

        var continuousRoomId: String = ""

        /**
         * Keyed by roomId only, so each room keeps one entry; the entry's _subsectionId says which
         * subsection its figures belong to, and start() ignores the entry when that differs.
         */
        val resultCache: MutableMap<String, CacheInfo> = mutableMapOf()

        /**
         * A room absent from this set makes every loop tick of its controllers idle.
         */
        val roomUserStatus: MutableSet<String> = mutableSetOf()

        fun updateRoomUserStatus(roomId: String, roomHasUser: Boolean, from: String = "") {
            AppLog.d(
                "MockAiController", "updateRoomUserStatus from=" + from +
                        ", roomId=" + roomId + ", hasUser=" + roomHasUser
            )
            if (roomHasUser) {
                roomUserStatus.add(roomId)
            } else {
                roomUserStatus.remove(roomId)
            }
        }
    }

    private var enabled: Boolean = true
    /**
     * Set to true after each active loop tick and to false on each idle one, so it tells whether
     * results are currently being produced.
     */
    var inMocking = false
    private var paused = false

    private var job: Job? = null
    var focusAiDelegate: AiDelegate? = null
    private var mode: Mode? = null
    private var fitnessType: FitnessType? = null
    private var aiType: AiType? = null
    private var paceIntervals: List<Float>? = null


    //====公共时间===
    private var startTime: Long = 0L

    //===计数===
    private var countDuration: Long = 0L

    /**
     * Clock reading when the last repetition was counted; reset() sets it to 0, so the first
     * counting tick always counts at once.
     */
    private var lastCountTime: Long = 0L
    /**
     * Gap in ms that must pass since lastCountTime before the next repetition is added.
     */
    private var nextIntervalTime: Long = 0L
    private var actionEngineCount: Long = 0L

    //===计时===
    private var totalDuration: Long = 0L

    private var actionEngineTimeTotal: Long = 0L//总活跃时间，用于继续训练
    private var actionEngineTime: Long = 0L//从缓存中获取或按播放进度估算的活跃时间，为初值
    private var lastTimeTick: Long = 0L//最后一次获取时钟，用于累积时长
    /**
     * Remaining GOOD/BAD sections of the timing plan, consumed from the front; currentSection is
     * the one in effect.
     */
    private var timeSections: ArrayDeque<TimeSection>? = null
    private var currentSection: TimeSection? = null
    val scope = CoroutineScope(Dispatchers.IO)

    //===关键帧===
    private var sectionDuration: Long = 1000L
    private var keyFrameElapsed: Long = 0L
    /**
     * Together with sectionDuration, marks when the current key-frame score band was chosen and
     * how long it lasts.
     */
    private var keyFrameStart: Long = 0L
    /**
     * Band from which each key-frame score is drawn; the upper bound is excluded by
     * Random.nextInt.
     */
    private var scoreRange = Pair(0, 100)


    /**
     * Splits totalTime into alternating GOOD and BAD sections, starting with GOOD, with 70–80% of
     * the time GOOD. Each side adds steps of 20–30% of its own budget until its running sum passes
     * 70% of that budget; one closing step then takes the remainder. A side that has closed adds
     * zero-length sections until the other one closes. Example with totalTime 10000, a 0.75 split
     * and every step at 0.25: four GOOD sections of 1875 and four BAD sections of 625 alternate at
     * offsets 0, 1875, 2500 and so on, summing to 10000.
     */
    private fun buildTimeStateSections(totalTime: Long): ArrayDeque<TimeSection> {
        val timeStates = ArrayDeque<TimeSection>()
        val goodSectionTotalDuration = (totalTime * Random.nextDouble(0.7, 0.8)).toLong()
        val badSectionTotalDuration = totalTime - goodSectionTotalDuration
        var current = TimingStatus.GOOD
        var goodFinish = false
        var badFinish = false
        var currentGoodSectionDuration = 0L
        var currentBadSectionDuration = 0L
        var currentStartTime = 0L
        while (true) {
            var next = TimingStatus.GOOD
            val duration = if (current == TimingStatus.GOOD) {
                // The budget closes once the accumulated good time passes 70% of the target, or at
                // once when the target is too small for a non-zero step. The closing
                // section takes whatever remains of the target.
                if (currentGoodSectionDuration > goodSectionTotalDuration * 0.7 || goodSectionTotalDuration * 0.2 < 1) {
                    goodFinish = true
                    goodSectionTotalDuration - currentGoodSectionDuration
                } else {
                    (goodSectionTotalDuration * Random.nextDouble(0.2, 0.3)).toLong()
                }.also {
                    currentGoodSectionDuration += it
                }
            } else {
                if (currentBadSectionDuration > badSectionTotalDuration * 0.7 || badSectionTotalDuration * 0.2 < 1) {
                    badFinish = true
                    badSectionTotalDuration - currentBadSectionDuration
                } else {
                    (badSectionTotalDuration * Random.nextDouble(0.2, 0.3)).toLong()
                }.also {
                    currentBadSectionDuration += it
                }

            }
            var stateSection = TimeSection()
            stateSection.timingStatus = current
            stateSection.startTime = currentStartTime
            stateSection.duration = duration

            timeStates.add(stateSection)
            // Offsets are relative to the start of the plan, matching the time elapsed since
            // startTime that mockActionEngineTimeResult compares against.
            currentStartTime += duration
            // GOOD is always followed by BAD and BAD by GOOD, since next is reset to GOOD on each
            // pass.
            current = if (current == TimingStatus.GOOD) {
                next = TimingStatus.BAD
                TimingStatus.BAD
            } else {
                next
            }
            // The loop ends only after both sides have closed; with totalTime 0 both close at
            // once, giving one GOOD and one BAD section of length 0.
            if (goodFinish && badFinish) {
                break
            }

        }
        AppLog.d("MockAiController", "buildTimeStateSections, result=$timeStates")
        return timeStates
    }

    private fun continuousIsPause(): Boolean {
        return roomId == continuousRoomId && continuousPause
    }

    private fun getCacheKey(): String {
        return roomId + "_" + subsectionId
    }

    private fun isCount(): Boolean {
        return mode == Mode.SINGLE && aiType == AiType.COUNTING
    }

    /**
     * Pace timing applies only when exactly four intervals are given; they are read as seconds and
     * scaled by 1000.
     */
    private fun isPace(): Boolean {
        return !CollectionUtils.isEmpty(paceIntervals) && paceIntervals?.size == 4
    }

    private fun isTime(): Boolean {
        return mode == Mode.SINGLE && aiType == AiType.TIMING
    }

    /**
     * Adds one repetition each time the randomly chosen gap has passed, and always reports the
     * current count. With pace intervals, the first gap lies between intervals 0 and 1, and later
     * gaps lie between 85% of interval 1 and 115% of interval 2. For [1.0, 2.0, 3.0, x] that gives
     * 1000–2000 ms, then 1700–3450 ms. Without pace intervals, gaps are 1–2 s.
     */
    private fun mockActionEngineCountResult(): AlgorithmState {
        val countAiState = AlgorithmState(Mode.SINGLE)
        countAiState.nodes = listOf(Node.ACTION_ENGINE)

        val actionEngineInfo = ActionEngineInfo()
        val elapsedTime = SystemClock.elapsedRealtime() - lastCountTime
        if (elapsedTime > nextIntervalTime) {
            if (isPace()) {
                var max: Long
                var min: Long
                if (actionEngineCount == 0L) {
                    max = (paceIntervals!![1] * 1000).toLong()
                    min = (paceIntervals!![0] * 1000).toLong()
                } else {
                    max = (paceIntervals!![2] * 1000 * 1.15).toLong()
                    min = (paceIntervals!![1] * 1000 * 0.85).toLong()
                }
                if (max <= min) {
                    // Swaps min and max so that Random.nextLong gets min < max. If they are equal,
                    // that value is used as the interval.
                    max = min.also { min = max }
                }
                nextIntervalTime = if (max > min) Random.nextLong(min, max) else min
            } else {
                nextIntervalTime = Random.nextLong(1000, 2000)
            }
            lastCountTime = SystemClock.elapsedRealtime()
            actionEngineCount++
            AppLog.d(
                "MockAiController",
                "actionEngineCount=" + actionEngineCount +
                        ",nextIntervalTime=" + nextIntervalTime
            )
        }
        actionEngineInfo.value = actionEngineCount.toInt()
        countAiState.phaseTracker = actionEngineInfo

        // putIfAbsent returns null when it inserts, so the first call only stores a fresh entry
        // with zero figures; later calls overwrite that entry with the current subsection and
        // count.
        resultCache.putIfAbsent(roomId, CacheInfo(subsectionId))?.also {
            it._subsectionId = subsectionId
            it.actionEngineCount = actionEngineCount
        }
        return countAiState
    }

    /**
     * Returns a result only while the current section is GOOD and null during BAD sections, so the
     * delegate hears nothing in BAD stretches. The value sent is actionEngineTime, the starting
     * figure from start(), and it is set only when above zero. The time that passes during GOOD
     * ticks is added to actionEngineTimeTotal and written to the cache.
     */
    private fun mockActionEngineTimeResult(): AlgorithmState? {
        val elapsedTime = SystemClock.elapsedRealtime() - startTime
        // Moves on at most one section per tick once the elapsed time passes the end of the
        // current one; when the deque is empty, the last section stays in effect.
        if (currentSection != null && elapsedTime > currentSection!!.startTime + currentSection!!.duration) {
            if (!timeSections.isNullOrEmpty()) {
                //切换状态
                currentSection = timeSections?.pop()
                AppLog.d(
                    "MockAiController",
                    "mock actionEngineTime, currentStatus=" + currentSection?.timingStatus + ", duration=" + currentSection?.duration
                )
            }
        }
        if (currentSection?.timingStatus == TimingStatus.GOOD) {
            val timeAiState = AlgorithmState(Mode.SINGLE)
            timeAiState.nodes = listOf(Node.ACTION_ENGINE)
            val actionEngineInfo = ActionEngineInfo()
            if (actionEngineTime > 0) {
                actionEngineInfo.value = actionEngineTime.toInt()
            }
            timeAiState.phaseTracker = actionEngineInfo
            // A zero lastTimeTick marks the first GOOD tick after a BAD section or an idle tick,
            // and that tick only records the clock. From then on each tick adds the real gap,
            // about 100 ms, so BAD and paused time is not counted.
            if (lastTimeTick > 0) {
                actionEngineTimeTotal += (SystemClock.elapsedRealtime() - lastTimeTick)
                resultCache.putIfAbsent(roomId, CacheInfo(subsectionId))?.also {
                    it._subsectionId = subsectionId
                    it.actionEngineTime = actionEngineTimeTotal
                }
            }
            lastTimeTick = SystemClock.elapsedRealtime()
            return timeAiState
        }

        lastTimeTick = 0L
        return null
    }

    /**
     * Every sectionDuration (1 s at first, then 1–3 s) picks a new score band from one draw of
     * 0–99. A draw of 70 or more (30%) gives 70–99, 25–69 (45%) gives 50–68, 10–24 (15%) gives
     * 25–48, and below 10 gives 0–14, because nextInt excludes the upper bound. Every tick then
     * draws a fresh score inside that band.
     */
    private fun mockKeyFrameResult(): AlgorithmState {
        keyFrameElapsed = SystemClock.elapsedRealtime() - keyFrameStart
        if (keyFrameElapsed > sectionDuration) {
            val random = Random.nextInt(0, 100)
            scoreRange = if (random >= 70) {
                Pair(70, 100)
            } else if (random >= 25) {
                Pair(50, 69)
            } else if (random >= 10) {
                Pair(25, 49)
            } else {
                Pair(0, 15)
            }
            sectionDuration = Random.nextLong(1000, 3000)
            keyFrameStart = SystemClock.elapsedRealtime()
            AppLog.d(
                "MockAiController",
                "nextSectionDuration=" + sectionDuration + ", score=" + scoreRange
            )
        }
        val algorithmState = AlgorithmState(Mode.SINGLE)
        algorithmState.nodes = listOf(Node.KEY_FRAME)
        val angleSensor = AngleSensor()
        val keyFrameResult = KeyFrameResult()
        keyFrameResult.score = Random.nextInt(scoreRange.first, scoreRange.second)
        val keyFrameResults = mutableMapOf<Int, KeyFrameResult?>()
        angleSensor.keyFrameResults = keyFrameResults
        // The single result is stored under key -1 in the angle sensor's map.
        keyFrameResults.put(-1, keyFrameResult)
        algorithmState.angleSensor = angleSensor
        return algorithmState
    }


    private fun roomHasUser(): Boolean {
        return roomUserStatus.contains(roomId)
    }

    /**
     * Starts at most one loop per controller: a call while the job is active returns at once, so a
     * repeated start() updates state without launching a second loop.
     */
    private fun startEngin() {
        if (job != null && job!!.isActive) {
            AppLog.d("MockAiController", "job isActive, return")
            return
        }
        job = scope.launch {
            while (isActive) {
                // An idle tick clears lastTimeTick, so time spent paused, without a user in the
                // room, or in a continuous pause is not added to the active total.
                if (paused || !roomHasUser() || continuousIsPause()) {
                    inMocking = false
                    lastTimeTick = 0L
                } else {
                    // KEY_FRAME fitness takes precedence over the AI type; other combinations give
                    // no result but still count as active ticks.
                    val result = if (fitnessType == FitnessType.KEY_FRAME) {
                        mockKeyFrameResult()
                    } else if (aiType == AiType.COUNTING) {
                        mockActionEngineCountResult()
                    } else if (aiType == AiType.TIMING) {
                        mockActionEngineTimeResult()
                    } else {
                        null
                    }
                    result?.also {
                        if (fitnessType == FitnessType.KEY_FRAME) {
                            focusAiDelegate?.onKeyFrameResult(it.angleSensor)
                        } else if (aiType == AiType.COUNTING || aiType == AiType.TIMING) {
                            focusAiDelegate?.onAiResult(it)
                        }
                    }


                    inMocking = true
                }
                delay(100)
            }
        }
    }

    fun pause() {
        paused = true
        AppLog.d("MockAiController", "pause=" + paused)
    }

    /**
     * Restarts clocks and counters for a new run; mode, types, pace intervals and the timing plan
     * are not touched here.
     */
    fun reset() {
        paused = false
        startTime = SystemClock.elapsedRealtime()
        countDuration = 0L
        lastCountTime = 0L
        actionEngineCount = 0L
        nextIntervalTime = 1000L
        actionEngineTimeTotal = 0L
        actionEngineTime = 0L
        lastTimeTick = 0L

        sectionDuration = 1000L
        keyFrameElapsed = 0L
        keyFrameStart = SystemClock.elapsedRealtime()
    }

    fun resume() {
        paused = false
        AppLog.d("MockAiController", "pause=" + paused)
    }

    /**
     * @param startStatisticsTime 开始时间（由第一次触发执行时的开始时间，ms）
     * @param currentPlayTime 当前播放时间(ms)
     */
    fun start(aiDelegate: AiDelegate?, startStatisticsTime: Long, currentPlayTime: Long) {
        if (!enabled) {
            return
        }
        // Reset must come first, since the cache and estimate steps below write onto the zeroed
        // counters.
        reset()
        focusAiDelegate = aiDelegate
        mode = aiDelegate?.getAiMode()
        fitnessType = aiDelegate?.getFitnessType()
        aiType = aiDelegate?.getAiType()
        if (mode == Mode.SINGLE && aiType == AiType.TIMING) {
            totalDuration = aiDelegate?.duration() ?: 0
            // Builds the GOOD/BAD plan for the whole duration and takes its first section, so the
            // timing mock has a section from the first tick.
            timeSections = buildTimeStateSections(totalDuration)
            currentSection = timeSections!!.pop()
        } else if (mode == Mode.SINGLE && aiType == AiType.COUNTING) {
            countDuration = aiDelegate?.duration() ?: 0
            paceIntervals = aiDelegate?.paceSpeedIntervals()
        }
        // A cached figure is reused only when it belongs to the same subsection; a cached time is
        // also added to actionEngineTimeTotal, so the cache keeps growing from it.
        var cacheInfo = resultCache[roomId]
        if (cacheInfo != null && cacheInfo._subsectionId == subsectionId) {
            if (isCount()) {
                actionEngineCount = cacheInfo.actionEngineCount
                AppLog.d(
                    "MockAiController",
                    "roomId=" + roomId + ", subsectionId=" + subsectionId + "  use cache count=" + actionEngineCount
                )
            } else if (isTime()) {
                actionEngineTime = cacheInfo.actionEngineTime
                actionEngineTimeTotal += actionEngineTime
                AppLog.d(
                    "MockAiController",
                    "roomId=" + roomId + ", subsectionId=" + subsectionId + "  use cache time=" + actionEngineTime
                )
            }
        }
        // Without a usable cache, a start partway through playback estimates progress: one
        // repetition per 1.5 s, or 75% of the time as active. Example: 30500 ms played since
        // startStatisticsTime gives 30500/1000 = 30 by integer division, then 30/1.5 = 20
        // repetitions; 40000 ms gives 30000 ms of active time.
        if (isCount() && actionEngineCount == 0L && currentPlayTime > 0) {
            actionEngineCount = ((currentPlayTime - startStatisticsTime) / 1000 / 1.5).toLong()
            AppLog.d(
                "MockAiController",
                "roomId=" + roomId + ", subsectionId=" + subsectionId + "  use init count=" + actionEngineCount
            )
        } else if (isTime() && actionEngineTime == 0L && currentPlayTime > 0) {
            actionEngineTime = ((currentPlayTime - startStatisticsTime) * 0.75).toLong()
            AppLog.d(
                "MockAiController",
                "roomId=" + roomId + ", subsectionId=" + subsectionId + "  use init time=" + actionEngineTime
            )
        }

        AppLog.d(
            "MockAiController",
            "start, roomId=" + roomId +
                    ", subsectionId=" + subsectionId +
                    ", mockAiMode=" + mode +
                    ", mockActionEngineAiType=" + aiType +
                    ", duration=" + totalDuration +
                    ", startTime=" + startStatisticsTime +
                    ", currentPosition=" + currentPlayTime
        )
        startEngin()
    }

    /**
     * Cancels the loop; the paused flag and counters stay, and a later start() resets them and
     * launches a new job because the cancelled one is no longer active.
     */
    fun stop() {
        job?.also { it.cancel() }
    }

    enum class TimingStatus {
        GOOD, BAD
    }

    /**
     * One stretch of the timing plan: startTime is an offset from the start of the run and
     * duration its length, both compared with elapsed milliseconds.
     */
    data class TimeSection(
        var timingStatus: TimingStatus = TimingStatus.GOOD,
        var startTime: Long = 0,
        var duration: Long = 0
    )

    /**
     * Last known figures for a room; _subsectionId tells start() whether they may be reused.
     */
    data class CacheInfo(
        var _subsectionId: String = "",
        var actionEngineCount: Long = 0L,
        var actionEngineTime: Long = 0L
    )
}
