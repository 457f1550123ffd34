/*
 * A round in ROUND_PREPARE mode that shows a prepare screen for a given duration. On start it
 * resets position to 0, records a start time, and builds a RoundPrepareView tied to this round and
 * shown on the training view. Stopping exits that view and drops the reference, so a second stop
 * does nothing.
 */
package unnamed

import android.content.Context
import android.os.SystemClock

import com.sysato.virgo.training.serialized.SerializedTrainingView
import com.sysato.virgo.training.serialized.model.Mode
import com.sysato.virgo.training.serialized.prepare.RoundPrepareView

internal class PreparePlayRound(
    duration: Long,
    val serializedTrainingView: SerializedTrainingView,
    index: Int,
    delegate: PlayRound.PlayRoundDelegate,
    roomItem: RoomItem
) :
    PlayRound("SerializedTraining-PreparePlayRound", index, delegate, roomItem) {

    private var startTimeMillis = 0L

    init {
        // The constructor's duration goes to the inherited duration property.
        this.duration = duration
    }

    override val mode: Mode
        get() = Mode.ROUND_PREPARE

    override fun start(param: Map<String, Any>) {
        super.start(param)

        position = 0L
        // elapsedRealtime is monotonic, so the start time is unaffected by wall-clock changes.
        startTimeMillis = SystemClock.elapsedRealtime()
        val context: Context = serializedTrainingView.context
        roundPrepareView =
            RoundPrepareView(this, context)
        roundPrepareView?.show(serializedTrainingView)
    }

    override fun doStop() {
        roundPrepareView?.exit()
        // Clearing the field releases the view, and a repeated stop finds null and skips exit.
        roundPrepareView = null
    }

    private var roundPrepareView: RoundPrepareView? = null

    companion object
}
