/*
 * Holds training statistics and merges another instance into it. The duration always adds. The
 * nullable result and strong-feedback count add only when the other instance has a value, with
 * this instance's own null treated as zero. The unit is never merged.
 */
package unnamed

import com.sysato.virgo.training.model.ScoreUnit

/**
 * 给训练时的统计较数据的对象
 */
class TrainingStatsData {
    var effectiveDuration: Long = 0
    var unit: ScoreUnit? = null
    var result: Float? = null
    var strongFeedbackNum: Int? = null

    fun append(stats: TrainingStatsData) {
        effectiveDuration += stats.effectiveDuration
        if (stats.result != null) {
            // For example, a null result merged with 2.5 gives 2.5, while a merge with a null
            // result leaves this value unchanged.
            result = stats.result!! + (result ?: 0f)
        }
        if (stats.strongFeedbackNum != null) {
            strongFeedbackNum = stats.strongFeedbackNum!! + (strongFeedbackNum ?: 0)
        }
    }

    override fun toString(): String {
        return "TrainingStatsData(effective=$effectiveDuration, result=$result, strong=$strongFeedbackNum)"
    }
}
