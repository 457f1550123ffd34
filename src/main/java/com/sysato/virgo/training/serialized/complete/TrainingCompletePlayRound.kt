/*
 * Runs the round-complete stage of serialized training in ROUND_RANKING mode. start shows a
 * TrainingRoundCompleteView; the round counts as preparing until that view reports; reportAndStop
 * reports stats before stopping; doStop closes the view and passes the course record id into the
 * results.
 */
package com.sysato.virgo.training.serialized.complete

import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.training.serialized.SerializedTrainingView
import com.sysato.virgo.training.serialized.model.Mode
import com.sysato.virgo.utils.BusinessException
import unnamed.PlayRound
import unnamed.RoomItem

class TrainingCompletePlayRound(
    duration: Long,
    serializedTrainingView: SerializedTrainingView,
    index: Int, delegate: PlayRound.PlayRoundDelegate,
    roomItem: RoomItem
) : PlayRound(
    "SerializedTraining-RoundCompletePlayRound",
    index, delegate, roomItem
) {

    private var roundView: TrainingRoundCompleteView? = null

    override val mode: Mode
        get() = Mode.ROUND_RANKING

    override fun isPreparing(): Boolean {
        // False when no view is shown.
        return roundView != null && !roundView!!.reported
    }

    val serializedTrainingView = serializedTrainingView

    override fun doStop() {
        if (roundView != null) {
            roundView!!.exit()
            roundView = null
        }
        val courseInfo = startParams["courseInfo"]
        if (courseInfo is CourseInfo) {
            // Only a CourseInfo with a non-null recordId adds trainingRecordId; otherwise the
            // results are left unchanged.
            courseInfo.recordId?.let {
                resultParams["trainingRecordId"] = it
            }
        }
    }

    init {
        this.duration = duration
    }

    @Throws(BusinessException::class)
    suspend fun reportAndStop() {
        // With no view shown, reporting is skipped and the round just stops.
        roundView?.reportTrainingStatsSync()
        stop()
    }

    override fun start(param: Map<String, Any>) {
        super.start(param)
        position = 0
        roundView = TrainingRoundCompleteView(this, serializedTrainingView)
        roundView!!.show(param)
    }

    companion object
}
