/*
 * Plays timing cues while a subsection is scored, driven by change callbacks on the subsection's
 * progress and durationMillis observables. Each change recomputes how much of the duration remains
 * and chooses among a one-off end sound, a tick effect and random encouragement clips. Every cue
 * restarts the clock that interval() measures, and release() detaches both callbacks and drops the
 * controller.
 */
package unnamed

import android.os.SystemClock
import androidx.databinding.Observable
import com.sysato.virgo.training2.SubSectionAiHandler

class SubSectionScoreTimer(
    var subSectionResult: SubSectionAiHandler.SubSectionState,
    private var controller: SoundController?
) : Resettable {

    private var lastSoundTime = 0L
    /**
     * Read once at construction, so later subsection changes are not seen; a null subSection
     * throws here.
     */
    private var duration = subSectionResult.subSection!!.duration
    private var endSoundPlayed = false
    private var scaledDuration = 0L
    private var muted = false

    private val listener = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // Locks the timer itself so notifications from both observables run one at a time.
            synchronized(this@SubSectionScoreTimer) {
                val currTime = subSectionResult.durationMillis.get()
                val progress = subSectionResult.progress.get()
                // Duration 60000 with progress 0.95 gives 57000, leaving 3000, which is within
                // 5000 and fires the end sound once.
                scaledDuration = (duration * progress).toLong()

                if (!endSoundPlayed && (duration - scaledDuration) <= 5000L) {
                    playSound(SoundResources.END_SCORE_TIME)
                    endSoundPlayed = true
                }
                // With at least 8000 left, ticks are limited to one per 1000 of durationMillis
                // since the last tick.
                if ((duration - scaledDuration) >= 8000L) {
                    if ((currTime - lastSoundTime) >= 1000L) {
                        val scoreTimeDuration = interval()
                        // A first-set clip joins the tick only when 3000 to 8000 ms passed since
                        // the last cue and sound is not muted.
                        if (scoreTimeDuration < 8000L && scoreTimeDuration >= 3000L && !muted) {
                            lastSoundTime = currTime
                            playEffect(SoundResources.SCORE_TIME_SOUND)
                            playSound(SoundResources.timeEncourage_1.random())
                        } else {
                            lastSoundTime = currTime
                            playEffect(SoundResources.SCORE_TIME_SOUND)
                        }
                    } else if (interval() >= 8000L) {
                        if ((currTime - lastSoundTime) >= 1000L) {
                            lastSoundTime = currTime
                            playEffect(SoundResources.SCORE_TIME_SOUND)
                        }
                        playSound(SoundResources.timeEncourage_2.random())
                    }
                } else {
                    if ((currTime - lastSoundTime) >= 1000L) {
                        lastSoundTime = currTime
                        playEffect(SoundResources.SCORE_TIME_SOUND)
                    }
                }
            }
        }
    }

    private var lastResetTime = 0L

    init {
        subSectionResult.progress.addOnPropertyChangedCallback(listener)
        subSectionResult.durationMillis.addOnPropertyChangedCallback(listener)
        // Starts the interval clock at construction.
        reset()
    }

    private fun interval(): Long {
        return SystemClock.elapsedRealtime() - lastResetTime
    }

    /**
     * Each cue restarts the interval clock, so interval() measures time since the last cue.
     */
    private fun playEffect(soundId: Int) {
        controller?.playEffect(soundId)
        reset()
    }

    private fun playSound(soundId: Int) {
        controller?.playSound(soundId)
        reset()
    }

    override fun release() {
        subSectionResult.progress.removeOnPropertyChangedCallback(listener)
        subSectionResult.durationMillis.removeOnPropertyChangedCallback(listener)
        controller = null
    }

    override fun reset() {
        lastResetTime = SystemClock.elapsedRealtime()
    }
}
