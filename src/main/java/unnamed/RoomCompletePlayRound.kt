/*
 * Plays a complete-mode round with a fixed duration of 60 * 1000. It shows a RoomCompleteView on
 * start, then exits and drops it on stop.
 */
package unnamed

import com.sysato.virgo.training.serialized.SerializedTrainingView
import com.sysato.virgo.training.serialized.complete.RoomCompleteView
import com.sysato.virgo.training.serialized.model.Mode

/**
 * #description 补全房间轮次的播放
 */
class RoomCompletePlayRound(
    val serializedTrainingView: SerializedTrainingView,
    index: Int,
    delegate: PlayRoundDelegate
) : PlayRound("SerializedTraining-RoomCompletePlayRound", index, delegate) {

    init {
        duration = 60 * 1000L
    }

    private var roomCompleteView: RoomCompleteView? = null

    override fun doStop() {
        // Clearing the reference makes a second stop do nothing.
        roomCompleteView?.exit()
        roomCompleteView = null
    }

    override val mode: Mode
        get() = Mode.COMPLETE

    override fun start(param: Map<String, Any>) {
        super.start(param)
        // Resets the position to zero on each start, after the base start has run.
        position = 0
        RoomCompleteView(this).also { roomCompleteView = it }.show(param)
    }

    companion object
}
