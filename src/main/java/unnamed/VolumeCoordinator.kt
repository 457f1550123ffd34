/*
 * Sets music and effect volume from three playing flags, but only while the training mode is 20.
 * Entering mode 20 detaches the flag listener, clears the flags and reattaches it; modes 30 and 50
 * detach it and clear the flags; other modes change nothing. The setters only write observables,
 * and the observable types notify only when a value changes, so repeating the same value does
 * nothing.
 */
package unnamed

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.sysato.virgo.training.combination.audio.AudioPlayerTool
import com.sysato.virgo.training.musicstation.MusicStation

/**
 * Controls music and effect volume based on the training mode and on which sounds are playing.
 *
 * - While a sound plays: music fades to 66%, effects play at 80%.
 * - Otherwise: effects play at 100%; music returns to 100% when no effect plays, else it is set to 80%.
 */
class VolumeCoordinator(val musicStation: MusicStation) {
    private val trainingMode = ObservableInt()
    private val soundPlaying = ObservableBoolean()
    private val effectPlaying = ObservableBoolean()
    private val comboEffectPlaying = ObservableBoolean()
    private val modeListener: Observable.OnPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            // The flags are cleared while the listener is detached, so the reset itself sets no
            // volume.
            when (trainingMode.get()) {
                20 -> {
                    removeCallbacks()
                    resetPlayingState()
                    addCallbacks()
                }
                // From here on, the flag setters still store values, but no volume changes until
                // the mode changes to 20 again.
                30, 50 -> {
                    removeCallbacks()
                    resetPlayingState()
                }
            }
        }
    }
    /**
     * Reads all three flags on every change, whichever one fired, so the result depends only on
     * the current combination.
     */
    private val playingListener: Observable.OnPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            val sound = soundPlaying.get()
            val effect = effectPlaying.get()
            val comboEffect = comboEffectPlaying.get()
            AppLog.v(TAG, "sound: $sound, effect: $effect, comboEffect: $comboEffect")

            // set volume
            val player = AudioPlayerTool
            // Effect channels change only when they are flagged as playing. Music fades down with
            // 1000 and back up with 2000.
            if (sound) {
                // Another sound is playing.
                if (effect) {
                    player.setVolume("EFFECT", 0.8f)
                }
                if (comboEffect) {
                    player.setVolume("COMBO_EFFECT", 0.8f)
                }
                musicStation.fadeToVolume(0.66f, 1000)
            } else {
                // No other sound playing.
                if (effect) {
                    player.setVolume("EFFECT", 1f)
                }
                if (comboEffect) {
                    player.setVolume("COMBO_EFFECT", 1f)
                }
                // Example: sound off and effect on sets the effect to 1f and music straight to
                // 0.8f with no fade; with all three off, music fades to 1f.
                if (!effect && !comboEffect) {
                    musicStation.fadeToVolume(1f, 2000)
                } else {
                    musicStation.setVolume(0.8f, TAG)
                }
            }
        }
    }

    /**
     * Only the mode listener is attached at construction, so flags set before mode 20 change no
     * volume.
     */
    init {
        trainingMode.addOnPropertyChangedCallback(modeListener)
    }

    private fun addCallbacks() {
        soundPlaying.addOnPropertyChangedCallback(playingListener)
        effectPlaying.addOnPropertyChangedCallback(playingListener)
        comboEffectPlaying.addOnPropertyChangedCallback(playingListener)
    }

    private fun removeCallbacks() {
        soundPlaying.removeOnPropertyChangedCallback(playingListener)
        effectPlaying.removeOnPropertyChangedCallback(playingListener)
        comboEffectPlaying.removeOnPropertyChangedCallback(playingListener)
    }

    private fun resetPlayingState() {
        soundPlaying.set(false)
        effectPlaying.set(false)
        comboEffectPlaying.set(false)
    }

    fun setComboEffectPlaying(playing: Boolean) {
        AppLog.v(TAG, "setComboEffectPlaying - $playing")
        comboEffectPlaying.set(playing)
    }

    fun setEffectPlaying(playing: Boolean) {
        AppLog.v(TAG, "setEffectPlaying - $playing")
        effectPlaying.set(playing)
    }

    fun setSoundPlaying(playing: Boolean) {
        AppLog.v(TAG, "setSoundPlaying - $playing")
        soundPlaying.set(playing)
    }

    fun setTrainingMode(mode: Int) {
        AppLog.v(TAG, "setTrainingMode - " + TrainingState.getModeName(mode))
        trainingMode.set(mode)
    }

    companion object {
        private const val TAG = "VolumeCoordinator"
    }
}
