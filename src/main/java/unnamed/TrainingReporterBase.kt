package unnamed

import android.util.ArrayMap
import com.sysato.virgo.challenge.model.ChallengeStats
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.training.model.stats.BaseTrainingStats
import com.sysato.virgo.training.model.stats.TrainingStats
import com.sysato.virgo.training2.model.TrainingStopResponse
import com.sysato.virgo.utils.BusinessException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicInteger

/**
 * Base link in a chain of reporters. Enter and start events are forwarded to next(); the training
 * stop goes through innerReportStartStop, and every other report hook defaults to a no-op, so
 * subclasses override only what they handle.
 */
abstract class TrainingReporterBase : TrainingReporter {

    open var mCourseInfo: CourseInfo = CourseInfo()
    open var mTrainingReporter: TrainingReporter? = null
    /**
     * Starts as an empty string rather than null until onEnterTrain or onStartTrain copies the
     * course record id.
     */
    open var mRecordId: String? = ""
    override fun getRecordId(): String? {
        return mRecordId
    }

    open var mUid: String? = null

    open val mPendingSectionOrSubSectionReportTaskCount = AtomicInteger()

    override fun setNext(next: TrainingReporter?) {
        this.mTrainingReporter = next
    }

    override fun next(): TrainingReporter? {
        return mTrainingReporter
    }

    /** Sends the stop report (innerReportStartStop) off the main thread; the listener hears the answer on it. */
    override fun reportTrainStop(
        stats: TrainingStats,
        listener: DataResultCallback<TrainingStopResponse>
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = innerReportStartStop(stats)
                withContext(Dispatchers.Main) { listener.onSuccess(response) }
            } catch (e: BusinessException) {
                withContext(Dispatchers.Main) { listener.onError(e.errorCode, e.errorMsg) }
            }
        }
    }

    override fun reportChallengeStop(
        stats: ChallengeStats,
        listener: DataResultCallback<TrainingStopResponse>
    ) {
        /* no-op */
    }

    /**
     * Caches the course, record id and account id before forwarding, so this link's state is set
     * before any later link in the chain runs.
     */
    override fun onEnterTrain(trainingStats: BaseTrainingStats) {
        this.mCourseInfo = trainingStats.courseInfo
        this.mRecordId = trainingStats.courseInfo.recordId
        this.mUid = UserSession.getInstance().userInfo.accountId
        next()?.onEnterTrain(trainingStats)
    }

    /**
     * Refreshes the same cached state as onEnterTrain, so a start without a prior enter still
     * leaves the fields filled.
     */
    override fun onStartTrain(trainingStats: BaseTrainingStats) {
        this.mCourseInfo = trainingStats.courseInfo
        this.mRecordId = trainingStats.courseInfo.recordId
        this.mUid = UserSession.getInstance().userInfo.accountId
        next()?.onStartTrain(trainingStats)
    }

    override fun onScoreChange(stats: BaseTrainingStats) {
        /* no-op */
    }

    override fun reportSegmentStats(stats: SegmentResult) {
        /* no-op */
    }

    override fun reportSubSection(data: Map<String, Any>) {
        /* no-op */
    }

    override fun reportAppraise(appraised: Boolean) {
        /* no-op */
    }

    override fun reportTrainScoreDetail() {
        /* no-op */
    }

    /** Hands the event this training's record id. */
    @Synchronized
    open fun report(event: ReportCallback) {
        event.report(mRecordId ?: "")
    }

    /**
     * Sends a single "appraise" field, "1" when appraised and "0" otherwise, under the
     * "content_appraise" event.
     */
    open fun trackAppraiseEvent(appraised: Boolean) {
        val map = ArrayMap<String, String>(1)
        map["appraise"] = if (appraised) "1" else "0"
        MetricReporter.newTrackEvent("content_appraise").put(map).report()
    }
    /** Sends the challenge stop report and returns the server's answer. */
    abstract suspend fun innerReportChallengeStop(s: Map<String, *>): TrainingStopResponse

    /** Sends the training stop report and returns the server's answer. */
    abstract suspend fun innerReportStartStop(s: TrainingStats): TrainingStopResponse

    /** Sends one sub-section report. */
    abstract suspend fun internalReportSubSection(s: Map<String, *>)

    abstract class ReportCallback {
        abstract fun report(recordId: String)
    }

    companion object {
    }
}
