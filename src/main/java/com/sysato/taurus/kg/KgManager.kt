package com.sysato.taurus.kg

import java.util.concurrent.CopyOnWriteArraySet
import unnamed.PlayInfoListener
import unnamed.PlayerListener

/**
 * The free-sport page's KuGou music: the page starts the KuGou track its video has reached (by
 * album audio id and file hash), pauses and resumes it with the video, mutes it while the video
 * carries its own sound, and releases it when the page ends; the page's listeners are to hear what
 * the KuGou player reports. That player is the KuGou music open SDK's engine, which runs in the
 * KuGou app's service and is not in the build (README), so no track plays and nothing is reported:
 * KgManager keeps the page's requests only.
 */
object KgManager {
    private val playStateListeners = CopyOnWriteArraySet<PlayerListener>()
    private val infoListeners = CopyOnWriteArraySet<PlayInfoListener>()

    /** The track last started, as album audio id and file hash; null once released. */
    var track: Pair<String?, String?>? = null
        private set
    var isPlaying = false
        private set
    var isMute = false
        private set

    fun registerPlayStateListener(listener: PlayerListener) {
        playStateListeners.add(listener)
    }

    fun registerListener(listener: PlayInfoListener) {
        infoListeners.add(listener)
    }

    fun setMute(mute: Boolean) {
        isMute = mute
    }

    fun startAudio(albumAudioId: String?, fileHash: String?) {
        track = albumAudioId to fileHash
        isPlaying = true
    }

    fun pause() {
        isPlaying = false
    }

    fun play() {
        isPlaying = track != null
    }

    /** Ends the music with the page: the track and the page's listeners are dropped. */
    fun release() {
        track = null
        isPlaying = false
        playStateListeners.clear()
        infoListeners.clear()
    }
}
