/*
 * Holds the live and final state of one challenge run: score and AI count, rank, countdown,
 * heart-rate samples, power samples and the start and end times. Callers record times with onStart
 * and onEnd and append samples to movements and heartRates while the run goes on. At the end,
 * dataToReport turns that state into the upload map, and getLineChartData smooths the power
 * samples for display. reset clears most per-run fields so the same instance can hold the next
 * run, and status codes are turned into names by the companion StatusNames.
 */
package com.sysato.virgo.challenge.model

import com.sysato.virgo.training.model.stats.HeartRateStatus

import android.os.SystemClock
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong
import com.sysato.virgo.app.VirgoApplication
import com.sysato.virgo.training.model.stats.BaseTrainingStats
import com.sysato.virgo.training.model.stats.TrainingStats
import com.sysato.virgo.training2.model.TrainingStopResponse
import com.sysato.virgo.utils.Formatter
import java.io.Serializable
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import unnamed.DeviceCapability
import unnamed.DeviceIdHelper
import unnamed.DeviceModeManager
import unnamed.ListSplitter
import unnamed.PrioritizedItem
import unnamed.SignalFilter

class ChallengeStats : BaseTrainingStats() {


    var preUser: ChallengeRanking.UserScore?=null //上一个玩家
    var backUser: ChallengeRanking.UserScore?=null //下一个玩家


    var guideVideoEverShown: Boolean = false

    //比赛持续时间
    var challengeDuration: Long = 0L
    var effectiveness: String? = null
    var trainingRecordId: String? = null
    var score2 = 0
        /**
         * The setter is exposed to Java as setScore, and getScore hands the same value back as a
         * Float.
         */
        @JvmName("setScore") set

    /**
     * 挑战模式总倒计时
     */
    var countdownOfChallenge = 0L
    /**
     * 倒计时到开始。
     * 单位：毫秒
     */
    var countdownToStart = ObservableLong(7000L)
    /**
     * Rounds up to whole seconds, so 6001 ms shows "7", 6000 ms shows "6" and 0 shows "0".
     */
    fun countdownToStartText(): String {
        return "" + ceil(countdownToStart.get() / 1000.0).roundToLong()
    }

    /**
     * Renamed for the JVM so the property's getter does not clash with the getCount override
     * below.
     */
    @get:JvmName("countValue") @set:JvmName("countValue")
    var count: Int = 0
    override fun getCount(): Int = count
    /** The heart-rate monitor's state during the challenge. */
    val heartRateStatus = HeartRateStatus()
    /** The score the challenge stands at: its AI count. */
    val currentScore: Int
        get() = count
    var scoreChanged = ObservableInt(0)
    var justChangeRankingScore = ObservableInt(0)
    var lastScoreWhenShowScoreEncourage = 0//上次显示鼓励时的分数
    var personalBest = 0

    override fun getEndTime(): Long = endTimeMillis
    override fun getStartTime(): Long = if (startTimeMillis > 0) startTimeMillis else endTimeMillis

    /**
     * The total adds every sample, but only positive samples are counted, so [0, 80, 100] gives
     * 180 / 2 = 90. A total of zero or less returns 0, which also stops a division by a zero count
     * when every sample is 0.
     */
    private val averageHeartRate: Int
        get() {
            if (this.heartRates.isEmpty()) {
                return 0
            }

            var total = 0
            var count = 0
            for (hr in heartRates) {
                total += hr
                if (hr > 0) {
                    count++
                }
            }
            if (total <= 0) {
                return 0
            }

            return (total * 1F / count).roundToInt()
        }

    /**
     * True as soon as one sample is positive. This gates every heart-rate entry in dataToReport.
     */
    override fun hasHeartRate(): Boolean {
        for (v in heartRates) {
            if (v > 0) {
                return true
            }
        }
        return false
    }

    override fun getScore(): Float = score2.toFloat()
    override fun getCalories(): Int = 0

    var status = ObservableInt(0)

    // 动作功率记录
    val movements: ArrayList<PowerSample> = ArrayList()

    var lastPosition = 0

    /**
     * 当前玩家排名
     */
    val position = ObservableInt(0)

    private val chartType: String
        get() = "POWER_CHART"
    private val scoreUnit: String
        get() = "REPEAT"

    /**
     * The map is rebuilt on each read. All three duration keys take effectiveDuration. If
     * DeviceCapability.isUsable() is false, result is 10 instead of score2. Heart-rate entries are
     * added only when hasHeartRate() is true, and currentPosition only when position is above 0.
     */
    val dataToReport: Map<String, Any?>
        get() {
            val data = HashMap<String, Any?>()

            // 添加比赛时的用户房间信息
            data["isRoomExit"] = courseInfo.isExitRoom
            data["roomId"] = courseInfo.roomId
            data["classroomCode"] = courseInfo.classroomCode

            data["trainingRecordId"] = trainingRecordId
            data["duration"] = effectiveDuration
            data["effectiveDuration"] = effectiveDuration
            data["playDuration"] = effectiveDuration
            data["effectiveness"] = effectiveness

            // forceStop set means the user ended the run, reported as EXIT.
            data["endType"] = if (forceStop) "EXIT" else "FINISH"
            data["deviceType"] = "LEO"
            data["deviceId"] = DeviceIdHelper.getFingerprint(VirgoApplication.getContext())

            data["contentId"] = challengeId
            data["contentUniqueId"] = contentId
            data["contentName"] = challengeName
            data["result"] = if (DeviceCapability.isUsable()) score2 else 10
            data["unit"] = scoreUnit

            data["chartType"] = chartType
            data["challengeResultChart"] = powerDataForReport

            data["startTime"] = startTimeMillis
            data["endTime"] = endTimeMillis

            data["clientLocalTime"] = endTimeMillis

            data["deviceMode"] = DeviceModeManager.getDeviceMode().mode
            if (hasHeartRate()) {
                val chart = TrainingStats.Chart("HEART_RATE_CHART")
                // The chart uses filtered samples indexed from 0, while avgHeartRate and
                // wearHrmEffectiveDuration read the raw list.
                val hrm = SignalFilter.filter(heartRates)
                for (i in hrm.indices) {
                    chart.points.add(TrainingStats.Point(i, hrm[i].toFloat()))
                }

                data["heartRateChart"] = chart
                data["avgHeartRate"] = averageHeartRate
                data["wearHrmEffectiveDuration"] = wearHrmEffectiveDuration
            }

            if (position.get() > 0) {
                data["currentPosition"] = positionName
            }

            return data
        }

    /**
     * Wall-clock times go into the report as-is, while durations come from the elapsed-realtime
     * pair below.
     */
    private var startTimeMillis: Long = 0 // 开始时间毫秒
    private var endTimeMillis: Long = 0 // 结束时间毫秒

    // 以forceStop的方式退出即为主动结束
    var forceStop = false

    // 开始时间，使用SystemClock计算
    var startElapsedRealtime: Long = 0
        private set

    // 结束时间，使用SystemClock计算
    var endElapsedRealtime: Long = 0
        private set

    var positionName: String = ""

    var username: String? = ""
    val displayName
        get() = Formatter.formatUsername(username)

    var avatar: String? = ""

    var contentId: String? = null
    var challengeId: String = ""
    var challengeName: String = ""

    var tips: String? = null

    // 是否打破纪录
    var newRecord = false

    /**
     * Overwrites both start stamps, so a second call restarts the timing.
     */
    fun onStart() {
        startTimeMillis = System.currentTimeMillis()
        startElapsedRealtime = SystemClock.elapsedRealtime()
    }

    /**
     * Only the first call after a reset records the end, because endTimeMillis stays non-zero
     * until reset sets it back to 0.
     */
    fun onEnd() {
        if (this.endTimeMillis != 0L) return

        this.endTimeMillis = System.currentTimeMillis()
        endElapsedRealtime = SystemClock.elapsedRealtime()
    }

    /**
     * Clamped to between 0 and challengeDuration. With a start of 1000, an end of 65000 and
     * challengeDuration 60000, it gives 60000. Before onEnd, the end stamp is 0, so the difference
     * is negative and gives 0.
     */
    val effectiveDuration: Long
        get() {
            val duration = endElapsedRealtime - startElapsedRealtime
            return max(0L, min(duration, challengeDuration))
        }

    val statusValue: Int
        get() = status.get()

    val statusName: String
        get() = StatusNames.getName(status.get())

    /**
     * Maps status codes to names for logs and reports, and any code not listed gives "UNKNOWN".
     */
    companion object StatusNames {
        fun getName(statusValue: Int): String {
            return when (statusValue) {
                0 -> "NONE"
                1 -> "PREVIEW"
                10 -> "PREPARING"
                20 -> "COUNTDOWN_TO_START"
                30 -> "CHALLENGING"
                40 -> "REPORTING"
                50 -> "REPORT_FAIL"
                100 -> "COMPLETE"
                else -> "UNKNOWN"
            }
        }
    }

    val encourage = PrioritizedItem()

    val shownEncourages = HashSet<Long>()

    // 实时心率集合
    var heartRates: ArrayList<Int> = ArrayList()


    var reportResponse: TrainingStopResponse? = null

    /**
     * The data for the line chart. To make the line chart smoothly, do
     * moving average twice.
     */
    fun getLineChartData(groupCount: Int): ArrayList<PowerSample> {
        val data = ArrayList<PowerSample>()
        val groups = ListSplitter.averageAssign(movements, groupCount)
        val lineMovements = ArrayList<PowerSample>()
        for (i in groups.indices) {
            var sum = 0F
            for (sample in groups[i]) {
                sum += sample.power
            }
            lineMovements.add(PowerSample(groups[i][0].time, sum / groups[i].size))
        }

        for (i in lineMovements.indices) {
            val from = max(i - 2, 0)
            val end = min(lineMovements.size - 1, i + 2) + 1
            var sum = 0F
            val chunk = lineMovements.subList(from, end)
            for (s in chunk) {
                sum += s.power
            }
            data.add(PowerSample(lineMovements[i].time, sum / (end - from)))
        }
        return data
    }

    /**
     * Points are numbered from 1 in recording order, with the raw power as y.
     */
    private val chartPoints: ArrayList<ChartPoints>
        get() {
            val chartPointsList = ArrayList<ChartPoints>()
            var index = 0
            for (movement in movements) {
                chartPointsList.add(ChartPoints(++index, movement.power))
            }
            return chartPointsList
        }

    private val powerDataForReport: Map<String, Any>
        get() = mapOf("chartType" to "POWER_CHART", "points" to chartPoints)

    /**
     * Each positive sample adds 1000 ms, so 45 positive samples give 45000.
     */
    private val wearHrmEffectiveDuration: Long
        get() {
            var duration: Long = 0
            for (v in heartRates) {
                if (v > 0) {
                    duration += 1000L
                }
            }
            return duration
        }


    data class ChartPoints(val x: Int, val y: Float) : Serializable

    /**
     * A sample of power at an particular time.
     */
    class PowerSample(val time: Long, val power: Float)


    /**
     * Clears score, rank, flags, times, power samples and shown encouragements. heartRates,
     * status, the countdowns, challengeDuration, personalBest, reportResponse and the observable
     * score counters keep their values.
     */
    fun reset() {
        score2 = 0
        count = 0
        lastScoreWhenShowScoreEncourage = 0
        lastPosition = 0
        position.set(0)
        forceStop = false
        newRecord = false
        startTimeMillis = 0
        endTimeMillis = 0
        startElapsedRealtime = 0
        endElapsedRealtime = 0
        movements.clear()
        shownEncourages.clear()
        guideVideoEverShown = false
        this.preUser = null
        this.backUser = null
    }
}
