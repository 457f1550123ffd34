package unnamed

import android.widget.SeekBar

/**
 * Controls of a video screen over its player, with the player callbacks of PlayerEventListener.
 */
interface VideoControlCallback : PlayerEventListener {
    val progressBar: SeekBar

    fun setInterruptRecovery(recovery: Boolean)

    fun startPlay()

    fun tryToStopPlay()

    fun pausePlay()

    fun releasePlay()
}
