/*
 * Base class for one round of playback. start stores its parameters, and subclasses supply doStop.
 * stop runs at most once per start: it snaps position to duration, marks the round complete, and
 * reports resultParams to the delegate's onStop. Playback controls default to no-ops returning
 * false, so subclasses override only what they support.
 */
package unnamed

import com.sysato.virgo.entity.TrainingPlanData
import com.sysato.virgo.training.model.PlaybackData
import com.sysato.virgo.training.serialized.model.Mode
import com.sysato.virgo.training.serialized.playround.PlayRoundStatus
import com.sysato.virgo.training2.rankview.v3.RankDetailEntity

abstract class PlayRound(
    val tag: String,
    val index: Int,
    val delegate: PlayRoundDelegate,
    val roomItem: RoomItem? = null
) {

    interface PlayRoundDelegate {
        fun onStop(playRound: PlayRound, param: Map<String, Any>)

        val trainingStartTime: Long

        fun getPlaybackData(): PlaybackData?

        fun getTrainingPlan(): TrainingPlanData?

        fun getRoomInfo(): RankDetailEntity
    }

    private var isStopped = false

    abstract val mode:Mode

    var status = PlayRoundStatus.PLAYING
        get() {
            // Once stopped, status reads COMPLETE whatever value is stored.
            return if (isStopped) PlayRoundStatus.COMPLETE else field
        }

    var duration = 0L

    open fun play(extraParam: String? = null) {}

    open fun pausePlay(extraParam: String? = null) {}

    val startParams = mutableMapOf<String, Any>()

    val resultParams = mutableMapOf<String, Any>()

    open fun start(param: Map<String, Any>) {
        isStopped = false
        // Replaces the previous round's parameters rather than merging with them.
        startParams.clear()
        startParams.putAll(param)
        AppLog.d(tag, "[start] param: %s",param)
    }

    abstract fun doStop()

    fun stop() {
        if (isStopped) {
            AppLog.w(tag, "[stop] ignore")
            return
        }
        position = duration
        // isStopped is set before doStop and onStop run, so a stop call reentering from either of
        // them returns early.
        isStopped = true
        doStop()
        AppLog.d(tag, "[stop] result: %s", resultParams)
        delegate.onStop(this, resultParams)
    }

    open var position = 0L

    open fun forwardOrBackward(timeInMillis: Long, isShowUI: Boolean): Boolean = false

    open fun doNextJumpPoint() = false

    open fun doPreJumpPoint(force:Boolean) = false

    protected fun isStopped(): Boolean {
        return isStopped
    }

    open fun isPreparing(): Boolean {
        return false
    }
}
