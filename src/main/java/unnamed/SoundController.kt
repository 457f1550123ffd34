/*
 * Contract for training audio: setup for sub-section changes and for prepare and rest countdowns,
 * timed sound and effect playback, completion, reset and release.
 */
package unnamed

import com.sysato.virgo.training2.SubSectionAiHandler

interface SoundController {
    fun initOnSubSectionChange(subSection: SubSectionAiHandler.SubSectionState)
    fun initPrepareRestAudio(prepareCountdown: PrepareCountdown, playbackProgress: PlaybackProgress)
    fun playSound(duration: Int)
    fun playEffect(duration: Int)
    fun reset()
    fun playComplete()
    fun release()
}
