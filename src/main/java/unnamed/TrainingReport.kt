/*
 * Extends TrainingStats into a report. getDataToReport builds the map of training results, and
 * getCalories adds calories span by span. Two course infos are in play. The private courseInfo
 * from construction supplies the record, room and classroom ids. info reads and writes the
 * inherited TrainingStats field, which setCourseInfo replaces. Until setSegment has been called,
 * getCalories only returns the running total.
 */
package unnamed

import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.training.model.stats.TrainingStats
import kotlin.math.roundToInt

class TrainingReport(courseInfo: CourseInfo) : TrainingStats(courseInfo) {

    /**
     * Set once at construction; setCourseInfo does not touch it, so the report ids stay those of
     * the first course.
     */
    private lateinit var courseInfo: CourseInfo

    init {
        this.courseInfo = courseInfo
    }

    /**
     * The stats' own course info, as opposed to the private one kept for the report ids.
     */
    private var info: CourseInfo
        get() = (this as TrainingStats).courseInfo
        set(value) {
            (this as TrainingStats).courseInfo = value
        }

    val statsData = TrainingStatsData()

    override fun getDataToReport(): Map<String, Any?> {
        val data = mutableMapOf<String, Any?>()
        appendCommonReportData(data)

        exitType?.let { data["exitType"] = it }
        data.put("isRoomExit", info.isExitRoom)

        // Result fields are sent only when a result exists and is positive; a null or zero result
        // leaves them out.
        statsData.result?.let {
            if (it > 0f) {
                data["generalDevice"] = info.generalDevice
                data["result"] = statsData.result
                data["unit"] = statsData.unit
                data["strongFeedbackNum"] = statsData.strongFeedbackNum
            }
        }
        if (hasHeartRate()) {
            data["heartRateChart"] = TrainingStats.Chart("HEART_RATE_CHART").apply {
                points.addAll(heartRateRecord.valuesForReport)
            }
            data["avgHeartRate"] = averageHeartRate
            data["wearHrmEffectiveDuration"] = wearHrmEffectiveDuration
        }
        return data.toMap()
    }
    private fun appendCommonReportData(data: MutableMap<String, Any?>) {
        data["trainingRecordId"] = courseInfo.recordId
        data["roomId"] = courseInfo.roomId
        data["classroomCode"] = courseInfo.classroomCode
        data["clientLocalTime"] = endTime
        data["endType"] = if (finished) "FINISH" else "EXIT"
        data["calories"] = calories
        data["effectiveDuration"] = statsData.effectiveDuration
        data["duration"] = reportDuration
        data["playDuration"] = effectivePlayTime
        data["effectiveness"] = effectiveness
        data["classroomType"] = courseInfo.classroomCode
    }

    /**
     * Span between the two timestamps, in their own units. For example, startTime 1 000 and
     * endTime 61 000 give 60 000.
     */
    private val reportDuration: Long
        get() = endTime - startTime

    override fun getCalories(): Int {
            // With no segment, the sum is returned and lastTrainTime is not advanced, so the first
            // call after a segment is set counts the whole gap.
            val segment = segment ?: return (calorieSum / 1000f).roundToInt()
            val trainTimeNow = trainTime
            // delta is the training time since the last counted call; saving trainTimeNow ensures
            // each span is counted once.
            val delta = trainTimeNow - lastTrainTime
            lastTrainTime = trainTimeNow
            val userAge = UserInfoRepository.getInstance().userInfo.age
            val hr = getHeartRate(elapsedTime)
            // Invitee or couple-dance calories are accumulated over the same delta.
            if (info.hasInvitee() || info.isCoupleDance()) {
                appendInviteeCalories(delta)
            }
            // A positive heart rate selects the heart-rate formula; otherwise the default formula
            // uses the course category and intensity factors.
            calorieSum += if (hr > 0) CalorieCalculator.calculateCalories(
                delta,
                UserInfoRepository.getInstance().userInfo.isMale,
                userAge,
                UserInfoRepository.getInstance().userInfo.weight,
                hr,
                segment.intensity
            ) else CalorieCalculator.calculateCaloriesDefault(
                delta,
                info.caloriesFactor.courseCategoryFactor,
                info.caloriesFactor.courseIntensityFactor,
                segment.intensity,
                UserInfoRepository.getInstance().userInfo.weight,
                UserInfoRepository.getInstance().userInfo.isMale
            )
            // calorieSum is kept in thousandths. For example, 12 400 reads as 12, and 2 500
            // rounds up to 3.
            return (calorieSum / 1000f).roundToInt()
        }

    fun setSegment(segment: CourseInfo.Segment) {
        this.segment = segment
    }

    fun setCourseInfo(courseInfo: CourseInfo) {
        this.info = courseInfo
    }


    private fun getHeartRate(videoPosition: Long): Int {
        return 0
    }
}
