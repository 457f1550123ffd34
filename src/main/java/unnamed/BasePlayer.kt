package unnamed

import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.sysato.digital.player.PlayController2
import com.sysato.digital.player.PlayerMonitor

/**
 * One player behind [PlayController2]: the playback state it reports, the commands it takes, and
 * the controller listeners, which get its events through [eventDispatcher].
 */
abstract class BasePlayer {

    val eventDispatcher = EventDispatcher<PlayController2.Listener>()

    lateinit var monitor: PlayerMonitor

    var isPreparing: Boolean = false

    open val exoPlayer: Player?
        get() = null

    abstract var playWhenReady: Boolean
    abstract val bufferedPosition: Long
    abstract val currentPosition: Long
    abstract val currentWindowIndex: Int
    abstract val duration: Long
    abstract var mute: Boolean
    abstract var playbackParameters: PlaybackParameters?
    abstract val playbackState: Int
    abstract val playbackError: Exception?
    abstract val totalBufferedDuration: Long
    abstract val bufferedPercentage: Int
    abstract var volume: Float

    fun addEventListener(listener: PlayController2.Listener) {
        eventDispatcher.addListener(listener)
    }

    fun removeEventListener(listener: PlayController2.Listener) {
        eventDispatcher.removeListener(listener)
    }

    abstract fun addPlayEventListener(listener: Player.Listener)

    abstract fun removePlayEventListener(listener: Player.Listener)

    abstract fun prepare()

    abstract fun play()

    abstract fun pause()

    abstract fun resume()

    abstract fun retry()

    abstract fun seekTo(positionMs: Long)

    abstract fun seekTo(windowIndex: Int, positionMs: Long)

    abstract fun stop()

    abstract fun switchBitrate(index: Int): Boolean

    /**
     * Drops every controller listener, so no event reaches them after release.
     */
    open fun release() {
        eventDispatcher.getListeners().forEach { eventDispatcher.removeListener(it) }
    }
}
