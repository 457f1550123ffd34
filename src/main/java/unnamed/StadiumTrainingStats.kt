package unnamed

import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.entity.CourseRound
import com.sysato.virgo.training.model.stats.TrainingStats

/**
 * Stats of a continuous (stadium) training: the rounds' totals gathered as each round ends, plus
 * how the stadium ended, reported once at the stop.
 */
class StadiumTrainingStats(courseInfo: CourseInfo) : TrainingStats(courseInfo) {
    var totalCalories: Int = 0
    var playDuration: Long = 0L
    var effectiveDuration: Long = 0L
    var totalScore: Float = 0f
    var isCourseFinished: Boolean = false

    /** The rounds played, in the order their playing started. */
    val courseRounds: MutableList<CourseRound> = mutableListOf()

    /** Set when the stop is abnormal, e.g. "DEFICIENT"; an empty value means a normal stop. */
    var abnormalType: String? = null

    /** The time node the stadium was on when it stopped. */
    var timeNodeType: String? = null

    /** The rounds' totals replace the single-course values of the common report data. */
    override fun getDataToReport(): Map<String, Any?> {
        val data = HashMap<String, Any?>(super.getDataToReport())
        data["calories"] = totalCalories
        data["playDuration"] = playDuration
        data["effectiveDuration"] = effectiveDuration
        data["score"] = totalScore
        data["endType"] = if (isCourseFinished) "FINISH" else "EXIT"
        abnormalType?.takeIf { it.isNotEmpty() }?.let { data["effectiveness"] = it }
        timeNodeType?.let { data["timeNodeType"] = it }
        return data
    }
}
