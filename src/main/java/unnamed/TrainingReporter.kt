package unnamed

import com.sysato.virgo.challenge.model.ChallengeStats
import com.sysato.virgo.training.model.stats.BaseTrainingStats
import com.sysato.virgo.training.model.stats.TrainingStats
import com.sysato.virgo.training2.model.TrainingStopResponse

/**
 * Reports a training to the server as it goes: its start, score changes, segment and
 * sub-section results, the appraisal and its stop. Reporters can be chained (setNext / next).
 */
interface TrainingReporter {

    fun getRecordId(): String?

    fun setNext(next: TrainingReporter?)

    fun next(): TrainingReporter?

    fun reportTrainStop(stats: TrainingStats, listener: DataResultCallback<TrainingStopResponse>)

    fun reportChallengeStop(stats: ChallengeStats, listener: DataResultCallback<TrainingStopResponse>)

    fun onEnterTrain(trainingStats: BaseTrainingStats)

    fun onStartTrain(trainingStats: BaseTrainingStats)

    fun onScoreChange(stats: BaseTrainingStats)

    fun reportSegmentStats(stats: SegmentResult)

    fun reportSubSection(data: Map<String, Any>)

    fun reportAppraise(appraised: Boolean)

    fun reportTrainScoreDetail()

    /** Whether the stop of this training has been reported. */
    fun hasReported(): Boolean = false

    /** Whether the training went long enough to count as completed. */
    fun isReachedTrainingCompletedStandard(): Boolean = hasReported()

    /** Whether the stop needs no report (nothing was trained). */
    fun needIgnoreTrainingStopReport(): Boolean = getRecordId().isNullOrEmpty()
}
