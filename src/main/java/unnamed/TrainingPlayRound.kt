/*
 * Training-mode round that drives a TrainingRoundView. start creates the view lazily and shows it,
 * and the playback controls forward to its trainingViewModel. doStop gathers course info, training
 * stats and room identifiers into resultParams, then stops training, exits the view and drops it.
 * Duration comes from roomItem at construction. position reads the view's own position while the
 * round runs and the room item's duration after stop.
 */
package unnamed

import com.sysato.virgo.training.serialized.SerializedTrainingView
import com.sysato.virgo.training.serialized.model.Mode
import com.sysato.virgo.training.serialized.train.TrainingRoundView

class TrainingPlayRound(val serializedTrainingView: SerializedTrainingView, index: Int, delegate: PlayRound.PlayRoundDelegate, roomItem: RoomItem) :
    PlayRound("SerializedTraining-TrainingPlayRound", index, delegate, roomItem) {

    var trainingRoundView: TrainingRoundView? = null

    init {
        duration = roomItem.duration()
    }

    override fun start(param: Map<String, Any>) {
        super.start(param)
        // Reuses an existing view across restarts; doStop clears it, so the next start builds a
        // new one.
        if (trainingRoundView == null) {
            trainingRoundView = TrainingRoundView(this,serializedTrainingView.context)
        }
        trainingRoundView?.show()
    }

    /**
     * While running, this reads 0 when there is no view.
     */
    override var position: Long
        get() = if (isStopped()) roomItem!!.duration() else trainingRoundView?.position() ?: 0L
        set(value) {
            position2 = value
        }

    override fun doStop() {
        val resultParam = mutableMapOf<String, Any>()
        trainingRoundView?.trainingViewModel?.courseInfo?.let { resultParam["courseInfo"] = it }
        trainingRoundView!!.trainingViewModel?.trainingStats?.let { resultParam["trainingStats"] = it }
        val roomId = roomItem!!.roomId
        val roomItemId = roomItem.id
        resultParam["roomId"] = roomId
        resultParam["roomItemId"] = roomItemId
        // Results are collected before stopTrain and exit tear the view down; the reference is
        // then cleared so a later start creates a fresh view.
        trainingRoundView!!.trainingViewModel?.stopTrain("", true, null)
        trainingRoundView!!.exit()
        trainingRoundView = null
        resultParams.putAll(resultParam)
    }

    override val mode: Mode
        get() = Mode.TRAINING

    override fun play(extraParam: String?) {
        trainingRoundView?.trainingViewModel?.play(extraParam)
    }

    override fun pausePlay(extraParam: String?) {
        trainingRoundView?.trainingViewModel?.pausePlay(extraParam)
    }

    /**
     * Returns false whatever the view model does, and also when no view exists.
     */
    override fun doNextJumpPoint():Boolean {
        trainingRoundView?.trainingViewModel?.nextJumpPoint()
        return false
    }

    override fun doPreJumpPoint(force:Boolean):Boolean {
        trainingRoundView?.trainingViewModel?.preJumpPoint(force)
        return false
    }

    private var position2 = 0L

    /**
     * Returns false when there is no view or view model.
     */
    override fun forwardOrBackward(timeInMillis: Long, isShowUI: Boolean): Boolean {
        return trainingRoundView?.trainingViewModel?.forwardOrBackward(timeInMillis,isShowUI)
            ?: false
    }

    companion object
}
