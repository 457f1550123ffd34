/*
 * Turns video progress and AI pose results into key-frame scores, encouragement levels, combos,
 * forecast hints and body-state flags for a dance training screen, and exposes them as
 * data-binding observables. onProgress drives each tick: it syncs progress to the AI controller,
 * settles the key frame just left, and then updates forecast, body state, body light, periodic
 * body scores and the come-on flag, in that order. onKeyFrameResult may arrive off the main thread
 * and raises the current key frame's best score. onSubSectionChanged must run at each sub-section
 * boundary to reset combo, mode and that sub-section's scores. All points pass through onScoreGet,
 * and the companion builds report maps from finished sub-sections.
 */
package com.sysato.virgo.training.keyframe

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.text.TextUtils
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysato.emptyailibrary.algorithm.Mode
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.training.keyframe.model.KeyFrameConfig
import com.sysato.virgo.training2.BaseTrainingViewModel
import com.sysato.virgo.training2.rankview.v3.PlayerEntity
import com.dortenia.gpadc.ssddemo.AiController
import com.dortenia.gpadc.ssddemo.MockAiController
import com.dortenia.gpadc.ssddemo.PoseWrapper.FitnessType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.AiDelegate
import unnamed.AlgorithmState
import unnamed.DeviceStatus
import unnamed.KeyFrameCommonParam
import unnamed.KeyFrame
import unnamed.KeyFrameModel
import unnamed.KeyFrameResult
import unnamed.KeyFrameUtils
import unnamed.AngleSensor
import com.sysato.utils.Logger
import unnamed.PositionCheckStatus
import unnamed.ThreadUtils2
import unnamed.UserSession
import kotlin.math.abs
import kotlin.math.max

open class KeyFrameViewModel(
    val keyFrameConfig: KeyFrameConfig?,
    val trainingViewModel: BaseTrainingViewModel
) : ViewModel(), AiDelegate {
    companion object {
        private const val TAG = "KeyFrameViewModel"

        private const val MSG_COME_ON = 1000

        private const val KEY_AWESOME = "AWESOME"
        private const val KEY_PERFECT = "PERFECT"
        private const val KEY_GOOD = "GOOD"
        private const val KEY_COME_ON = "COME_ON"

        private const val KEY_COOP_GOOD = "COOP_GOOD"
        private const val KEY_COOP_AWESOME = "COOP_AWESOME"

        private const val KEY_ZERO = "ZERO"
        private const val KEY_ONE = "ONE"
        private const val KEY_TWO = "TWO"
        private const val KEY_THREE = "THREE"

        /**
         * Builds one sub-section's report: feedback type, total score and a list of {key, num}
         * counts. Strong sub-sections count key frames per encouragement bucket, and a frame whose
         * score is -1 has no result and is skipped. Other sub-sections count their periodic 0–3
         * scores instead. Every bucket starts at 0, so all four keys always appear. keyFrames[0]
         * is read first, so the list must not be empty.
         */
        fun getDataToReport(subSection: CourseInfo.SubSection): Map<String, Any> {
            val keyFrameData = mutableMapOf<String, Any>()
            // 主动反馈
            keyFrameData["feedbackType"] = subSection.feedbackDegree
            // 计数 & 鼓励（太强/完美/优秀/加油）
            val frameData = subSection.keyFrames[0]
            val dataCountMap = HashMap<String, Int>()
            if (frameData.isStrong()) {
                dataCountMap[KEY_AWESOME] = 0
                dataCountMap[KEY_PERFECT] = 0
                dataCountMap[KEY_GOOD] = 0
                dataCountMap[KEY_COME_ON] = 0
                subSection.keyFrames.forEach {
                    val key = getReportKeyForStrongKeyFrame(it.score)
                    if (-1 != it.score)
                        dataCountMap[key] = dataCountMap[key]!! + 1
                }
            } else {
                dataCountMap[KEY_ZERO] = 0
                dataCountMap[KEY_ONE] = 0
                dataCountMap[KEY_TWO] = 0
                dataCountMap[KEY_THREE] = 0
                subSection.scores?.forEach {
                    val key = getReportKeyForWeakKeyFrame(it)
                    dataCountMap[key] = dataCountMap[key]!! + 1
                }
            }
            keyFrameData["score"] = subSection.score
            val dataList = mutableListOf<Map<String, Any>>()
            dataCountMap.entries.forEach {
                dataList.add(mapOf("key" to it.key, "num" to it.value))
            }
            keyFrameData["dataList"] = dataList
            return keyFrameData
        }

        /**
         * Maps a 0–100 key-frame score to level 1–4. For example, 80 gives 1, 60 gives 2, 30 gives
         * 3 and 10 gives 4. Level 1 is the one that triggers red envelopes and extends the combo.
         */
        fun getEncourageLevel(score: Int): Int {
            return if (score >= 70) 1
            else if (score >= 50) 2
            else if (score >= 25) 3
            else 4
        }

        /**
         * Points awarded per level: 80 → level 1 → 15, 60 → 10, 30 → 8. Level 4 and any unknown
         * level give 0.
         */
        fun getScoreForEncourageLevel(level: Int): Int {
            return when (level) {
                1 -> 15
                2 -> 10
                3 -> 8
                else -> 0
            }
        }

        /**
         * Uses the same 70/50/25 thresholds as getEncourageLevel, so each report bucket matches
         * one encouragement level.
         */
        fun getReportKeyForStrongKeyFrame(score: Int): String {
            return if (score >= 70) KEY_AWESOME
            else if (score >= 50) KEY_PERFECT
            else if (score >= 25) KEY_GOOD
            else KEY_COME_ON
        }

        /**
         * Buckets the periodic body scores, which getMatchScore keeps in 0..3; anything below 1
         * falls into ZERO.
         */
        fun getReportKeyForWeakKeyFrame(score: Int): String {
            return if (score >= 3) KEY_THREE
            else if (score >= 2) KEY_TWO
            else if (score >= 1) KEY_ONE
            else KEY_ZERO
        }

        // 计算课程关键帧可得的最高分
        fun getMaxScore(courseInfo: CourseInfo): Int {
            // Returns 0 when key-frame AI is disabled for the course. Feedback degrees other than
            // STRONG and WEAK add nothing.
            var max = 0
            if (!courseInfo.isKeyFrameAiEnable) return max
            for (section in courseInfo.subSections) {
                if ("STRONG" == section.feedbackDegree) {
                    // 所有动作全中最高分，也就不存在鼓励
                    max += section.keyFrames.size * 15
                } else if ("WEAK" == section.feedbackDegree) {
                    for (frame in section.keyFrames) {
                        // 每 2 秒最多得 3 分
                        max += ((frame.preDuration + frame.postDuration) / 2000 * 3).toInt()
                    }
                }
            }
            return max
        }

        /**
         * Adds couple-dance data for one player to map. The player's own data goes under
         * keyFrameData. Any other player's data goes under inviteeData as a one-element list,
         * which replaces any earlier inviteeData.
         */
        fun appendCoupleDanceDataToReport(
            map: MutableMap<String, Any>,
            subSection: CourseInfo.SubSection,
            playerEntity: PlayerEntity
        ) {
            val isSelfInfo =
                UserSession.getInstance().userInfo.accountId.equals(playerEntity.accountId)
            // followCoach acts as the player's seat: 0 reads the left score (score and
            // playerScores[0]), and any other value reads the right (secondScore).
            val position = playerEntity.followCoach

            val innerData: MutableMap<String, Any> = mutableMapOf()
            // 主动反馈
            innerData["feedbackType"] = subSection.feedbackDegree
            val score = subSection.playerScores?.get(position) ?: 0
            innerData["score"] = score
            // 计数 & 鼓励（太强/完美/优秀/加油）
            val frameData = subSection.keyFrames[0]
            val dataCountMap = HashMap<String, Int>()
            // Only strong sub-sections fill the count map. For any other degree, dataList is
            // reported empty.
            if (frameData.isStrong()) {
                dataCountMap[KEY_AWESOME] = 0
                dataCountMap[KEY_PERFECT] = 0
                dataCountMap[KEY_GOOD] = 0
                dataCountMap[KEY_COME_ON] = 0
                dataCountMap[KEY_COOP_GOOD] = 0
                dataCountMap[KEY_COOP_AWESOME] = 0
                subSection.keyFrames.forEach { keyFrame ->
                    val left = if (position == 0) keyFrame.score else keyFrame.secondScore
                    // -1 means the AI gave no result for this player on this frame, so the frame
                    // adds neither a personal nor a cooperative count.
                    if (-1 == left) return@forEach

                    val key = getReportKeyForStrongKeyFrame(left)
                    dataCountMap[key] = dataCountMap[key]!! + 1

                    val reportKeyLeft = getReportKeyForStrongKeyFrame(keyFrame.score)
                    val reportKeyRight = getReportKeyForStrongKeyFrame(keyFrame.secondScore)
                    // A cooperative bucket counts frames where both players land in the same GOOD
                    // or AWESOME bucket. For example, scores 75 and 90 add one COOP_AWESOME.
                    // PERFECT and COME_ON pairs have no cooperative bucket.
                    if (reportKeyLeft == reportKeyRight && reportKeyLeft == KEY_GOOD) {
                        dataCountMap[KEY_COOP_GOOD] = dataCountMap[KEY_COOP_GOOD]!! + 1
                    } else if (reportKeyLeft == reportKeyRight && reportKeyLeft == KEY_AWESOME) {
                        dataCountMap[KEY_COOP_AWESOME] = dataCountMap[KEY_COOP_AWESOME]!! + 1
                    }
                }
            }
            val dataList = mutableListOf<Map<String, Any>>()
            dataCountMap.entries.forEach {
                dataList.add(mapOf("key" to it.key, "num" to it.value))
            }
            innerData["dataList"] = dataList

            if (isSelfInfo) {
                map["keyFrameData"] = innerData
            } else {
                val accountId = playerEntity.accountId
                if (null != accountId)
                    innerData["accountId"] = accountId
                map["inviteeData"] = listOf(innerData)
            }
        }
    }

    /**
     * Supplied by the host screen. When it is null, the body counts as OK and the forecast lead
     * time is 0.
     */
    interface Delegate {
        fun isBodyNotOk(): Boolean
        fun getForecastInDuration(): Long
    }

    /**
     * Set only by onSubSectionChanged. lastSubSection keeps the previous one so needShowScoreTip
     * can decide on a tip for it.
     */
    private var currentSubSection: CourseInfo.SubSection? = null
    var lastSubSection: CourseInfo.SubSection? = null
    /**
     * The key frame whose window holds the latest progress. Its json is what getKeyFrameJson hands
     * to the AI, and its score is raised by onKeyFrameResult.
     */
    private var currentKeyFrame: KeyFrame? = null
    var forecastTime: Long = 0
    var mVideoBufferObservable: ObservableBoolean? = null
    var refreshRealTimeParamJob: Job? = null
    var aiController: AiController? = null
    var mockAiController: MockAiController? = null
    private var forecastSubSectionId: String? = null
    /**
     * Latest raw AI result. aiResultChanged is notified on the UI thread after each update.
     */
    var aiResult: Pair<Int, AlgorithmState>? = null
    /**
     * Even-numbered second that last received a body score, so each such second is scored only
     * once.
     */
    private var lastBodyScoreSecond: Long = 0
    /**
     * Last single-mode AI score. It is read by getMatchScore and, through lastGoodScoreTime, by
     * handleBodyState.
     */
    private var lastAiScore = 0
    private var lastGoodScoreTime: Long = 0
    var score = 0
    /**
     * Per-side points from the last couple-dance key frame settled in handleKeyFrame; -1 means
     * that side had no result. onScoreGet adds them, floored at 0, to playerScores.
     */
    var leftScore = 0
    var rightScore = 0
    var myHistoryMaxScore = 0
    /**
     * Multiplier for a 15-point key frame once the combo is at least 2. It can be overridden in
     * init from the course configuration.
     */
    var seriesFactor = 1.5f
    var lastBodyStateChangedTime: Long = SystemClock.elapsedRealtime()

    var aiResultChanged = ObservableBoolean()
    var bodyLightState = ObservableInt(0)
    val combo = ObservableInt(0)
    /**
     * When the value changes, records the video position of the change in forecastTime before
     * storing the new value.
     */
    val forecastState = object : ObservableInt(0) {
        override fun set(value: Int) {
            if (get() != value) {
                forecastTime = getRealTimeVideoPosition()
            }
            super.set(value)
        }
    }
    val scoreTipState = ObservableInt(0)
    val mode = ObservableInt(0)
    val totalScore = ObservableInt(0)
    val encourageState = ObservableInt(0)
    val progress = ObservableLong(0)
    val bodyState = ObservableInt(0)
    val comeOnState = ObservableBoolean(false)
    /**
     * Runs on the main looper. handleComeOnState posts MSG_COME_ON one second ahead and removes it
     * when the condition ends, so comeOnState turns true only if the message is not removed first.
     */
    private val comeOnHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == MSG_COME_ON)
                comeOnState.set(true)
        }
    }

    private fun getMatchScore(): Int {
        // Awards points only while the body light is on. Otherwise a weak-section tick scores 0
        // but is still recorded in onScoreGet.
        if (1 != bodyLightState.get()) return 0
        // lastAiScore 75 gives 3, 45 gives 2, and anything lower, including 0, gives 1.
        return if (lastAiScore >= 70) 3
        else if (lastAiScore >= 40) 2
        else 1
    }

    init {
        // Reads cardioDance.strong.seriesFactor from the course JSON. A missing path keeps 1.5. A
        // value that does not parse as a float throws, and the catch logs it and leaves the
        // default.
        try {
            val config = trainingViewModel.courseInfo?.mCourseConfigEntity?.configuration
            if (config != null) {
                val jsonObject = JSONObject(config)
                seriesFactor = jsonObject.optJSONObject("cardioDance")
                    ?.optJSONObject("strong")
                    ?.optString("seriesFactor")?.toFloat()
                    ?: 1.5f
            }
        } catch (e: Exception) {
            Logger.error(TAG, "Error fetch configuration: $e")
        }
        collect()
    }

    private fun collect() {
        // The child coroutines run concurrently in viewModelScope and stop when exit() cancels
        // that scope.
        viewModelScope.launch {
            launch {
                collectSubSections()
            }

            launch {
                collectProgress()
            }

            launch {
                collectBodyState()
            }

            launch {
                collectCombo()
            }

            launch {
            }
        }
    }

    private fun getNextSubSection(): CourseInfo.SubSection? {
        val currentSubSection = getCurrentSubSection() ?: return null
        val courseInfo = trainingViewModel.courseInfo
        // When the current sub-section is not in the list, indexOf gives -1 and the index becomes
        // 0, so the first sub-section is returned. When courseInfo is null, the size falls back to
        // -1 and the result is null.
        val index = (courseInfo?.subSections?.indexOf(currentSubSection) ?: -1) + 1
        return if (index < (courseInfo?.subSections?.size ?: -1))
            courseInfo?.subSections?.get(index)
        else
            null
    }

    private fun handleBodyLightState() {
        // The light is on only when handleBodyState has reported state 2 and the delegate does not
        // report the body as not OK.
        if (2 == bodyState.get() && delegate?.isBodyNotOk() != true) {
            bodyLightState.set(1)
        } else {
            bodyLightState.set(0)
        }
    }

    private fun handleBodyScore(progress: Long) {
        // Periodic body scoring applies only to weak sub-sections. It skips the first 2000 ms
        // after the start and the last 200 ms around the end.
        if (currentSubSection?.isWeak() != true) return
        if (abs(currentSubSection!!.start - progress) < 2000) return
        if (abs(currentSubSection!!.start + currentSubSection!!.duration - progress) < 200) return
        val currentSec = progress / 1000
        // progress 6400 gives second 6, which is even and new, so one match score is awarded.
        // Later ticks within that second, and all of second 7, are skipped.
        if (currentSec % 2 == 0L && currentSec != lastBodyScoreSecond) {
            lastBodyScoreSecond = currentSec
            val matchScore = getMatchScore()
            onScoreGet(matchScore, matchScore, "bodyStateScore")
        }
    }

    private fun handleBodyState() {
        if (DeviceStatus.errorCode == 0 && isPlaying()) {
            // State 1 means a weak sub-section (mode 1) with no single-mode AI score of 40 or more
            // in the last 10 s. Otherwise the state is 2.
            val bodyState = if ((mode.get() == 1)
                && (SystemClock.elapsedRealtime() - lastGoodScoreTime > 10 * 1000)
            ) {
                1
            } else {
                2
            }
            // State changes are throttled to one every 2 s. Dropping to 0 on a device error or
            // pause bypasses the throttle.
            if (bodyState != this@KeyFrameViewModel.bodyState.get() &&
                // 节流处理，防止抖动
                (SystemClock.elapsedRealtime() - lastBodyStateChangedTime > 2000)
            ) {
                lastBodyStateChangedTime = SystemClock.elapsedRealtime()
                this@KeyFrameViewModel.bodyState.set(bodyState)
            }
        } else {
            this@KeyFrameViewModel.bodyState.set(0)
        }
    }

    private fun handleComeOnState() {
        if (bodyState.get() == 1
            && currentSubSection != null && currentSubSection!!.isWeak()
            && DeviceStatus.errorCode == 0 && isPlaying()
        ) {
            // Checking for a pending message keeps repeated ticks from pushing the one-second
            // delay back.
            if (!comeOnHandler.hasMessages(MSG_COME_ON))
                comeOnHandler.sendEmptyMessageDelayed(MSG_COME_ON, 1000)
        } else {
            comeOnHandler.removeMessages(MSG_COME_ON)
            comeOnState.set(false)
        }
    }

    private fun handleEncourage(keyFrame: KeyFrame?, progress: Long) {
        // Shows at most once per key frame, using its encouraged flag. Encouragement is shown only
        // when no mock controller exists or the mock is actively mocking.
        if (null == keyFrame || !keyFrame.encourageEnabled || keyFrame.encouraged) return
        if (!isEffectRunningOrMocking()) return
        /**
         * 离开关键帧判定区间时必定展示；最高分可在关键帧时间点前 100ms 提前展示
         */
        if (progress >= keyFrame.time + keyFrame.postDuration
            || progress < keyFrame.time - keyFrame.preDuration
        ) {
            Logger.debug(TAG, "[handleEncourage] show-must: %s", keyFrame.score)
            keyFrame.encouraged = true
            val level = getEncourageLevel(keyFrame.score)
            if (1 == level) triggerRedEnvelopes(keyFrame)
            encourageState.set(level)
            // updateCombo reads encourageState, so it must run after the set.
            updateCombo()
            return
        }
        if (progress >= keyFrame.time - 100 && keyFrame.score >= 70) {
            Logger.debug(TAG, "[handleEncourage] show-perfect: %s", keyFrame.score)
            keyFrame.encouraged = true
            triggerRedEnvelopes(keyFrame)
            encourageState.set(1)
            updateCombo()
        }
    }

    private fun handleForecast(progress: Long) {
        // Continuous (stadium) courses never show a forecast.
        if (isInStadium()) {
            forecastState.set(0)
            return
        }

        val currentSubSection = getCurrentSubSection()
        val isCurrentStrong = currentSubSection?.isStrong() ?: false
        // The forecast targets the current sub-section if it is strong, otherwise the next
        // sub-section if that one is strong.
        val forecastSubsection =
            if (isCurrentStrong) {
                currentSubSection
            } else {
                getNextSubSection()?.takeIf { it.isStrong() }
            }
        val keyFrames = forecastSubsection?.keyFrames
        if (forecastSubsection == null || keyFrames.isNullOrEmpty()) {
            forecastState.set(0)
            return
        }

        if (currentSubSection?.isStrong() == true && currentSubSection.id != forecastSubsection.id) {
            forecastState.set(0)
            return
        }

        // Time until the target's first key frame. It is negative once that frame has passed.
        val forecastIn = keyFrames[0].time - progress
        if (needShowForecastIn(forecastIn)) {
            forecastSubSectionId = forecastSubsection.id
            forecastState.set(1)
        } else if (currentSubSection?.id != forecastSubSectionId) {
            forecastState.set(0)
        }
    }

    private fun handleKeyFrame(l: Long) {
        val keyFrame = getCurrentSubSection()?.keyFrames?.firstOrNull {
            // The window is half-open, so a frame's end instant already belongs to the next frame.
            // The first match wins if windows overlap.
            l in (it.time - it.preDuration) until (it.time + it.postDuration)
        }
        val lastKeyFrame = currentKeyFrame
        currentKeyFrame = keyFrame
        // TextUtils.equals treats two nulls as equal, so moving between gaps does not trigger
        // settlement.
        if (!TextUtils.equals(lastKeyFrame?.id, currentKeyFrame?.id)) {
            // 结算上一个
            lastKeyFrame?.let {
                // Settlement first runs encouragement, since progress is now outside the old
                // frame's window, so combo already reflects this frame before the combo bonus
                // below is checked.
                handleEncourage(it, l)
                if (it.isStrong() && aiController?.keyFrameMode == Mode.MULTI_KEY_FRAME) {
                    // 左得分系数
                    leftScore = if (it.score == -1) {
                        -1
                    } else {
                        val levelLeft = getEncourageLevel(it.score)
                        getScoreForEncourageLevel(levelLeft)
                    }

                    // 右得分系数
                    rightScore = if (it.secondScore == -1) {
                        -1
                    } else {
                        val levelRight = getEncourageLevel(it.secondScore)
                        getScoreForEncourageLevel(levelRight)
                    }

                    val score = max(0, leftScore) + max(0, rightScore)
                    onScoreGet(score, score, "keyFrame")
                } else if (it.isStrong()) {
                    val level = getEncourageLevel(it.score)
                    val scoreForEncourageLevel = getScoreForEncourageLevel(level)
                    // With seriesFactor 1.5 and a combo of 2 or more, a level-1 frame yields 22
                    // instead of 15. onScoreGet receives both the base and the boosted value.
                    val finalScoreForEncourageLevel =
                        if (scoreForEncourageLevel == 15 && combo.get() >= 2)
                            (scoreForEncourageLevel * seriesFactor).toInt()
                        else
                            scoreForEncourageLevel
                    onScoreGet(scoreForEncourageLevel, finalScoreForEncourageLevel, "keyFrame")
                }
            }
            Logger.debug(
                TAG,
                "[handleSegments] resetKeyFrameJson, last: %s, new: %s",
                lastKeyFrame?.id, currentKeyFrame?.id
            )
            // The new frame's score is cleared and the AI's key-frame state is reset so results
            // from the previous frame do not carry over.
            currentKeyFrame?.reset()
            aiController?.resetKeyFrameJson()
        } else {
            handleEncourage(currentKeyFrame, l)
        }
    }

    private fun isEffectRunningOrMocking(): Boolean {
        // True when running on the real AI (no mock controller) or while the mock is producing
        // results.
        return mockAiController == null || mockAiController!!.inMocking
    }

    private fun isInMagicGroup(): Boolean {
        return trainingViewModel.courseInfo?.isMagicGroupClass() == true
    }


    private fun isInStadium(): Boolean {
        return trainingViewModel.courseInfo?.isContinuous() == true
    }

    private fun isPlaying(): Boolean {
        return trainingViewModel.isPlaying()
    }


    private fun needShowForecastIn(forecastIn: Long): Boolean {
        if (0 > forecastIn) return false
        // With a 3000 ms lead, the forecast turns on only while 2500–3000 ms remain and then stays
        // on until the frame is reached. A seek that lands 1000 ms before the frame shows nothing.
        val forecastInDurationMs = delegate?.getForecastInDuration() ?: 0L
        if (forecastIn > forecastInDurationMs) return false
        return forecastState.get() == 1
                || forecastIn >= forecastInDurationMs - 500
    }

    /**
     * A tip is due for the previous strong sub-section if it scored, and playback is at or past
     * its start, and either no sub-section is current or the current one is non-strong and starts
     * no earlier.
     */
    private fun needShowScoreTip(): Boolean {
        if (isInStadium() || isInMagicGroup()) {
            return false
        }

        // Suppresses tips during the first second after entering, measured against wall-clock
        // time.
        if ((System.currentTimeMillis() - trainingViewModel.enterTime) < 1000) {
            return false
        }

        if (lastSubSection != null && lastSubSection!!.isStrong() && lastSubSection!!.score > 0) {
            if (getRealTimeVideoPosition() < lastSubSection!!.start) {
                return false
            }

            if (currentSubSection == null) {
                return true
            }

            if (!currentSubSection!!.isStrong() &&
                currentSubSection!!.start >= lastSubSection!!.start
            ) {
                return true
            }
        }

        return false
    }

    fun onSubSectionChanged() {
        // The combo never spans sub-sections.
        combo.set(0)
        // Must come before needShowScoreTip below, which reads lastSubSection.
        lastSubSection = currentSubSection
        currentSubSection = trainingViewModel.subSectionState?.subSection
        // mode is 2 for strong, 1 for weak and 0 otherwise. handleBodyState reads it, and the
        // static inScoreTime is on only for strong sub-sections.
        if (currentSubSection?.isStrong() == true) {
            PositionCheckStatus.inScoreTime = true
            mode.set(2)
        } else if (currentSubSection?.isWeak() == true) {
            PositionCheckStatus.inScoreTime = false
            mode.set(1)
        } else {
            PositionCheckStatus.inScoreTime = false
            mode.set(0)
        }
        // Clears the new sub-section's score, periodic scores and key-frame scores.
        // historyMaxScore is kept, so onScoreGet credits only gains beyond the best earlier pass.
        currentSubSection?.apply {
            score = 0
            scores?.clear()
            keyFrames?.forEach {
                it.reset()
            }
        }
        if (needShowScoreTip()) {
            scoreTipState.notifyChange()
        }
    }

    fun exit() {
        // After cancellation, viewModelScope accepts no new work, so this view model cannot be
        // restarted.
        viewModelScope.cancel()
        aiController?.removeAiDelegate(this)
        PositionCheckStatus.inScoreTime = false
        mockAiController?.stop()
    }

    private fun refreshRealTimeParam(progress: Long) {
        // At most one sync runs at a time, and ticks that arrive meanwhile are dropped.
        if (refreshRealTimeParamJob?.isActive == true) {
            return
        }

        if (currentSubSection?.isKeyFrameType() != true) {
            return
        }

        refreshRealTimeParamJob = CoroutineScope(Dispatchers.IO).launch {
            // The AI expects positions shifted by the course's video start offset.
            aiController?.syncProgress(progress + (trainingViewModel.courseInfo?.videoStartOffset ?: 0L))
        }
    }

    override fun getAiMode(): Mode {
        // Couple-dance courses score two people per frame. All others use single-person scoring.
        return if (trainingViewModel.courseInfo?.isCoupleDance() == true) {
            Mode.MULTI_KEY_FRAME
        } else {
            Mode.SINGLE
        }
    }

    override fun getFitnessType(): FitnessType {
        return FitnessType.KEY_FRAME
    }

    override fun getKeyFrameCommonParam(): KeyFrameCommonParam? {
        return keyFrameConfig?.keyFrameCommonParam
    }

    override fun getKeyFrameJson(): String? {
        return currentKeyFrame?.json
    }

    override fun getKeyFrameModels(): List<KeyFrameModel>? {
        return keyFrameConfig?.keyFrameModels
    }

    open fun getCurrentSubSection(): CourseInfo.SubSection? {
        return currentSubSection
    }

    open fun getRealTimeVideoPosition(): Long {
        return trainingViewModel.currentPosition
    }

    /**
     * Sub-sections with feedback degree STRONG are scored per key frame, and WEAK ones by periodic
     * body scores.
     */
    fun CourseInfo.SubSection.isStrong(): Boolean {
        return "STRONG" == feedbackDegree
    }

    fun CourseInfo.SubSection.isWeak(): Boolean {
        return "WEAK" == feedbackDegree
    }

    override fun onKeyFrameResult(keyFrameResult: AngleSensor) {
        // Results are ignored while the video buffers or is not playing.
        if (mVideoBufferObservable?.get() == true)
            return

        if (!isPlaying()) {
            return
        }

        if (aiController?.keyFrameMode == Mode.MULTI_KEY_FRAME) {
            val leftScore = KeyFrameUtils.left(keyFrameResult)?.score?.toInt()
            val rightScore = KeyFrameUtils.right(keyFrameResult)?.score?.toInt()
            // Key-frame scores are changed only on the UI thread, where handleKeyFrame reads and
            // resets them. Each side keeps its best value within the window.
            ThreadUtils2.runOnUiThread { currentKeyFrame?.let {
                if (leftScore != null && leftScore > it.score) {
                    it.score = leftScore
                }
                if (rightScore != null && rightScore > it.secondScore) {
                    it.secondScore = rightScore
                }
                Logger.info(TAG, "leftScore: ${it.score}, rightScore: ${it.secondScore}")
            } }
        } else {
            // A missing or negative score is dropped. A body the delegate reports as not OK scores
            // 0, which still counts as a result.
            var score = KeyFrameUtils.single(keyFrameResult)?.score?.toInt() ?: -1
            if (score < 0) return

            if (delegate?.isBodyNotOk() == true) score = 0

            ThreadUtils2.runOnUiThread {
                currentKeyFrame?.let {
                    if (score > it.score) {
                        it.score = score
                    }
                }
            }

            // Unlike the key-frame update above, these fields are written on the calling thread.
            lastAiScore = score
            if (lastAiScore > 0) {
                PositionCheckStatus.updateScoreTime("keyFrame")
            }

            // Scores of 40 or more reset the 10 s timer that handleBodyState uses to decide on
            // state 1.
            if (score >= 40) {
                lastGoodScoreTime = SystemClock.elapsedRealtime()
            }
        }
    }

    fun onProgress(progress: Long) {
        // The order matters: body light uses the new body state, the body score uses the body
        // light, and come-on uses the body state.
        this.progress.set(progress)
        refreshRealTimeParam(progress)
        handleKeyFrame(progress)
        handleForecast(progress)
        handleBodyState()
        handleBodyLightState()
        handleBodyScore(progress)
        handleComeOnState()
    }

    override fun onRawAiResult(code: Int, aiResult: AlgorithmState) {
        if (mVideoBufferObservable?.get() == true)
            return

        super.onRawAiResult(code, aiResult)
        this.aiResult = Pair(code, aiResult)
        ThreadUtils2.runOnUiThread {
            aiResultChanged.notifyChange()
        }
    }

    /**
     * progress receives the unboosted score and score the boosted one. Only the rise in the
     * sub-section's total above its historyMaxScore counts toward totalScore.
     */
    fun onScoreGet(progress: Int, score: Int, from: String = "") {
        Logger.debug(TAG, "[onScoreGet] score: $score, from: $from")
        this.score = score
        var scoreInThisFrame = 0
        currentSubSection?.let {
            it.score += score
            // For example, with total 10 and best 30, adding 15 gives 25 and a gain of 0. Adding
            // 15 again gives 40, a gain of 10, and a new best of 40.
            scoreInThisFrame = max(0, it.score - it.historyMaxScore)
            it.historyMaxScore = max(it.score, it.historyMaxScore)

            if (!it.isStrong()) {
                if (it.scores == null) it.scores = mutableListOf()
                it.scores.add(score)
            }
            it.updateScoreDetail(getRealTimeVideoPosition(), score)

            // 双人模式关键帧得分
            if (scoreInThisFrame > 0) {
                if (it.playerScores == null) it.playerScores = IntArray(2)
                // leftScore and rightScore are only set by couple-dance settlement. Otherwise they
                // stay 0 or keep their last values.
                it.playerScores[0] += max(0, leftScore)
                it.playerScores[1] += max(0, rightScore)
            }
        }

        totalScore.set(totalScore.get() + scoreInThisFrame)
        trainingViewModel.trainingStats?.apply {
            this.progress = progress
            this.score = seriesFactor
            this.count.set(scoreInThisFrame)
            this.keyFrameScore.set(totalScore.get())
        }

        // ObservableInt.set does not notify when the value is unchanged, so a zero gain forces a
        // refresh explicitly.
        if (scoreInThisFrame == 0) {
            totalScore.notifyChange()
            trainingViewModel.trainingStats?.totalInterval?.notifyChange()
        }
    }

    fun setVideoBufferObservable(videoBufferObservable: ObservableBoolean) {
        this.mVideoBufferObservable = videoBufferObservable
    }

    /**
     * aiController must be assigned first. If it is null, or does not need real AI, a mock
     * controller is created and started with this view model as its delegate.
     */
    fun start() {
        aiController?.addAiDelegate(this)
        if (aiController?.needRealAi != true) {
            val roomId = trainingViewModel.courseInfo?.roomId ?: "empty_room_id"
            val subSectionId = getCurrentSubSection()?.id ?: ""
            mockAiController = MockAiController(roomId, subSectionId)
            mockAiController!!.start(this, 0, 0)
        }
    }

    override fun getGroup(): String {
        return "com/sysato/training"
    }

    /**
     * Requests a red envelope for this key frame's time and publishes the result through
     * redPointResult.
     */
    private fun triggerRedEnvelopes(keyFrame: KeyFrame) {
        trainingViewModel.triggerRedEnvelopes(
            trainingViewModel.courseInfo.id,
            keyFrame.time,
        ).apply {
            trainingViewModel.redPointResult.set(this)
        }
    }

    private fun updateCombo() {
        // A level-1 encouragement extends the combo, and any other level breaks it.
        if (encourageState.get() == 1) {
            combo.set(combo.get() + 1)
        } else {
            combo.set(0)
        }
    }

    var delegate: Delegate? = null
        get() {
            // An error is logged on every access while no delegate is set.
            if (field == null) {
                Logger.error(TAG, "delegate is null")
            }
            return field
        }

}
