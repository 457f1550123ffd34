/*
 * Plays scoring sounds for one training subsection by listening to its count and progress
 * observables. Each change runs one synchronized decision. Near the end of a threshold-based
 * subsection it plays a single end cue, and near the end of a timed one a single countdown cue.
 * Otherwise it picks encouragement sounds by how long it has been since the last sound. Every
 * sound restarts that timer through reset, and release detaches the listeners.
 */
package unnamed

import android.os.SystemClock
import androidx.databinding.Observable
import com.sysato.virgo.training2.SubSectionAiHandler

class ScoreSoundPlayer(
        var subSectionResult: SubSectionAiHandler.SubSectionState,
        private var controller: SoundController?
) : Resettable {

    private var subSectionDuration: Long
    /**
     * Time of the last played sound or reset, from elapsedRealtime; interval() measures from it.
     */
    private var lastResetTime: Long

    private var hasThreshold: Boolean
    private var thresholdTime: Long = 0L
    /**
     * Highest count already acknowledged with a count effect, so each increase sounds once.
     */
    private var lastScore = 0
    private var preValue = 0
    private var unitDuration = 2000L
    private var countdownSoundPlayed = false
    private var endSoundPlayed = false

    // Plays count and encouragement sounds whenever the count or progress changes
    private val propertyListener = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(observable: Observable?, i: Int) {
            synchronized(this@ScoreSoundPlayer) {
                val count = subSectionResult.count.get()
                val progress = subSectionResult.progress.get()

                // Elapsed part of the subsection: a duration of 60000 with progress 0.95 gives
                // 57000, leaving 3000.
                thresholdTime = (subSectionDuration * progress).toLong()

                // Threshold case: with preValue 20, a count of 15 or more is within 5 of the
                // target, so only the end cue and count effects play.
                if (hasThreshold && preValue - count <= 5) {

                    if (!endSoundPlayed) {
                        if (count > lastScore) {
                            playEffect(SoundResources.SCORE_COUNT_SOUND)
                            lastScore = count
                        }
                        playSound(SoundResources.END_SCORE_COUNT)
                        endSoundPlayed = true
                    }
                    if (count > lastScore) {
                        playEffect(SoundResources.SCORE_COUNT_SOUND)
                        lastScore = count
                    }
                    return
                }

                if (!hasThreshold) {
                    if (!countdownSoundPlayed) {
                        if (subSectionDuration - thresholdTime <= 5000) {
                            playSound(SoundResources.END_SCORE_TIME)
                            countdownSoundPlayed = true
                        }
                    }
                    // Timed case: with under 8000 remaining, encouragement stops and only count
                    // effects play; the countdown cue above fires once from 5000 remaining.
                    if (subSectionDuration - thresholdTime < 8000L) {
                        if (count > lastScore) {
                            playEffect(SoundResources.SCORE_COUNT_SOUND)
                            lastScore = count
                        }
                        return
                    }
                }

                if (count > lastScore) {
                    when {
                        // With the default unitDuration of 2000, a rise 3000 to 5999 after the
                        // last sound picks from the first encouragement set, and 6000 to 8999 from
                        // the second.
                        interval() in (unitDuration + 1000)..(unitDuration + 3999) && !endSoundPlayed -> {
                            lastScore = count
                            playEffect(SoundResources.SCORE_COUNT_SOUND)
                            playSound(SoundResources.countEncourage_1.random())
                        }
                        interval() in (unitDuration + 4000)..(unitDuration + 6999) && !endSoundPlayed -> {
                            lastScore = count
                            playEffect(SoundResources.SCORE_COUNT_SOUND)
                            playSound(SoundResources.countEncourage_2.random())
                        }
                    }
                } else {
                    when {
                        // No new count for 9000 or more prompts the third set, and that sound's
                        // reset restarts the wait.
                        interval() >= 9000 -> {
                            playSound(SoundResources.countEncourage_3.random())
                        }
                    }
                }
                // A rise outside both windows still gets the plain count effect.
                if (count > lastScore) {
                    playEffect(SoundResources.SCORE_COUNT_SOUND)
                    lastScore = count
                }

            }
        }
    }

    init {
        // A missing subsection throws here, since duration, threshold and target all come from it.
        val ss = subSectionResult.subSection!!

        subSectionDuration = ss.duration

        hasThreshold = ss.hasThreshold()
        preValue = ss.preValue
        subSectionResult.progress.addOnPropertyChangedCallback(propertyListener)
        subSectionResult.count.addOnPropertyChangedCallback(propertyListener)
        if (ss.unitDuration > 0) {
            unitDuration = ss.unitDuration
        }
        lastResetTime = SystemClock.elapsedRealtime()

        reset()
    }

    private fun interval(): Long {
        return SystemClock.elapsedRealtime() - lastResetTime
    }

    private fun playEffect(i: Int) {
        controller?.playEffect(i)
        // Each effect or sound restarts the interval clock used to pick encouragement.
        reset()
    }

    private fun playSound(i: Int) {
        controller?.playSound(i)
        reset()
    }

    override fun release() {
        subSectionResult.progress.removeOnPropertyChangedCallback(propertyListener)
        subSectionResult.count.removeOnPropertyChangedCallback(propertyListener)
        // Dropping the controller makes later playEffect and playSound calls silent.
        controller = null
    }

    override fun reset() {
        lastResetTime = SystemClock.elapsedRealtime()
    }
}
