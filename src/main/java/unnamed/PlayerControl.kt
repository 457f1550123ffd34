/*
 * Declares the controls and state a media player exposes: playback, seeking, bitrate switching,
 * listeners for both PlayController2 and ExoPlayer events, and buffering, position, volume and
 * mute values.
 */
package unnamed

import com.sysato.digital.player.PlayController2
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player

interface PlayerControl {

    /**
     * Most commands have empty default bodies, so an implementer overrides only the ones it
     * supports; switchBitrate and the listener methods must be implemented.
     */
    fun prepare() {}

    fun seekTo(position: Long) {}

    fun seekTo(index: Int, position: Long) {}

    fun play() {}

    fun pause() {}

    fun resume() {}

    fun stop() {}

    fun switchBitrate(index: Int): Boolean

    fun retry() {}

    fun release() {}

    fun addEventListener(listener: PlayController2.Listener)

    fun addPlayEventListener(listener: Player.Listener)

    fun removeEventListener(listener: PlayController2.Listener)

    fun removePlayEventListener(listener: Player.Listener)

    // region getter and setter

    val bufferedPosition: Long

    val bufferedPercentage: Int

    var playWhenReady: Boolean

    var playbackParameters: PlaybackParameters

    val playbackError: Exception?

    val totalBufferedDuration: Long

    val duration: Long

    val currentPosition: Long

    val playbackState: Int

    fun getVolume(): Float

    var mute: Boolean

    fun setVolume(volume: Float)

    // endregion
}
