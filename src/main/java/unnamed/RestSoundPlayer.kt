/*
 * Plays spoken cues by listening to rest playback progress and to a prepare countdown. Each cue is
 * guarded by a flag, so it plays at most once until release. release detaches both listeners,
 * resets the flags and drops the controller, after which play does nothing.
 */
package unnamed

import androidx.databinding.Observable
import kotlin.random.Random

class RestSoundPlayer(
    private val restData: PlaybackProgress,
    private val prepareData: PrepareCountdown,
    private var controller: SoundController?
) {
    private var restStartPlayed = false
    private var restEndPlayed = false
    private var restHealthPlayed = false
    private var prepareTriggered = false

    /**
     * One callback serves both sources and dispatches on the sender's type. Any other sender is
     * ignored.
     */
    private val listener = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            when (sender) {
                is PrepareCountdown -> checkPrepare(sender)
                is PlaybackProgress -> checkRest(sender)
            }
        }
    }

    init {
        restData.addOnPropertyChangedCallback(listener)
        prepareData.addOnPropertyChangedCallback(listener)
    }

    /**
     * Only one prepare cue ever plays. The first countdown fires with 4000 ms or less left, and
     * later ones with 6000 ms or less. For example, duration 10000 at position 6500 leaves 3500,
     * which fires either branch.
     */
    private fun checkPrepare(u: PrepareCountdown) {
        if (prepareTriggered) return

        when {
            u.isFirst && (u.duration - u.position) <= 4000 -> {
                prepareTriggered = true
                play(SoundResources.PREPARE_FIRST_TRAIN)
            }
            !u.isFirst && u.duration - u.position <= 6000 -> {
                prepareTriggered = true
                play(SoundResources.PREPARE_NEXT_GO)
            }
        }
    }

    private fun checkRest(yh: PlaybackProgress) {
        // 休息开始
        if (yh.position <= 1000 && !restStartPlayed) {
            play(SoundResources.restStart.random(Random))
            restStartPlayed = true
        } else if (yh.duration - yh.position <= 5000 && !restEndPlayed) {
            play(SoundResources.REST_END_PREV_FIVE_SEC)
            restEndPlayed = true
        }

        // Only rests over 18000 ms get this cue, and only when the position falls between 7000 and
        // 7999 ms. If no update lands in that window, the cue is skipped.
        if (yh.duration > 18000 && yh.position / 1000 == 7L && !restHealthPlayed) {
            play(SoundResources.restHealth.random(Random))
            restHealthPlayed = true
        }
    }

    /**
     * Does nothing once the controller is null.
     */
    private fun play(i: Int) {
        controller?.playSound(i)
    }

    fun release() {
        restData.removeOnPropertyChangedCallback(listener)
        prepareData.removeOnPropertyChangedCallback(listener)
        restStartPlayed = false
        restEndPlayed = false
        restHealthPlayed = false
        prepareTriggered = false
        controller = null
    }
}
