package unnamed

import android.view.View
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.training.combination.PrepareRestView

/**
 * The rest and prepare countdown between two sub-sections, shown on a [PrepareRestView]. start
 * takes the coming "subSection" and whether to rest first ("needRest"); the scene ends by itself
 * when the prepare countdown has run out (onExited(true)), or early through finish
 * (onExited(false)).
 */
abstract class PrepareRestScene(private val view: PrepareRestView) : BaseSceneViewModel() {

    private var state = STATE_PREPARED
    private var subSection: CourseInfo.SubSection? = null
    private var finishing = false

    private val delegate = object : PrepareRestView.RestStateDelegate {
        override fun change(newState: String) {
            val wasShown = state != STATE_PREPARED
            state = newState
            if (wasShown && newState == STATE_PREPARED) {
                onExited(!finishing)
            }
        }

        override fun notifyRestDelta(delta: Long) {
            restDelta(delta)
        }
    }

    /** Rest time passed since the last report, in ms. */
    abstract fun restDelta(delta: Long)

    override val isEnable: Boolean
        get() = true

    override val isVisible: Boolean
        get() = state != STATE_PREPARED && view.visibility == View.VISIBLE

    fun isInRestMode(): Boolean = view.isInRestMode()

    /** Rest time passed in the current rest, in ms. */
    fun pastRestTime(): Long = view.mRestPastTime

    override fun isPlaying(): Boolean = isVisible && view.isPlaying()

    override fun start(playTrainAfterExit: Boolean, params: Map<String, Any?>) {
        super.start(playTrainAfterExit, params)
        val next = params["subSection"] as? CourseInfo.SubSection ?: return
        subSection = next
        finishing = false
        view.show(params["needRest"] == true, next, delegate)
        onEntered()
    }

    override fun finish() {
        if (!isVisible) return
        finishing = true
        view.exit()
        finishing = false
    }

    override fun play(): Boolean {
        if (!isVisible) return false
        view.resume()
        return true
    }

    override fun pause(): Boolean {
        if (!isVisible) return false
        view.pause()
        return true
    }

    override fun onPause() {
        pause()
    }

    override fun onResume() {
        play()
    }

    /** In the rest phase, skipping ahead ends the rest and starts the prepare countdown. */
    override fun nextJumpPoint(): Boolean {
        if (!isVisible || !view.isInRestMode()) return false
        view.showPrepare()
        return true
    }

    override fun getStateName(): String = if (state == STATE_RESTING) "resting" else "preparing"

    override fun getPeriodNameForSync(): String =
        if (state == STATE_RESTING) getSceneType() else subSection?.displayName.orEmpty()

    private companion object {
        const val STATE_RESTING = "RESTING"
        const val STATE_PREPARED = "PREPARED"
    }
}
