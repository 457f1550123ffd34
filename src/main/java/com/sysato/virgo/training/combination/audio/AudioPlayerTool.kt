/*
 * Plays short raw-resource audio clips through three lazily created ExoPlayer wrappers, one for
 * each audio type, and reports whether each one is audibly playing to an optional
 * VolumeCoordinator. play routes a type string to its wrapper, creating the wrapper and attaching
 * that type's listener on first use. PlayerSelf turns a raw resource id into a progressive media
 * source and runs its player calls through a BlockingRunner, passing a remote config flag that is
 * read once. Firing stopEvent can cut the background sound short. release detaches the listeners
 * and drops all three wrappers, and each wrapper puts off its own teardown until its player is
 * idle or ended.
 */
package com.sysato.virgo.training.combination.audio

import androidx.databinding.Observable
import androidx.databinding.ObservableInt
import androidx.databinding.BaseObservable
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import unnamed.AppContext
import unnamed.BlockingRunner
import unnamed.RemoteConfigProxy
import unnamed.SoundResources
import unnamed.ThreadUtils2
import unnamed.VolumeCoordinator

object AudioPlayerTool {
    /** The object itself, under the name its callers use. */
    @JvmField
    val instance = this


    /**
     * Each wrapper is null until the first play of its type and again after release, so the next
     * play after release builds a new one.
     */
    private var effectPlayer: PlayerSelf? = null
    private var comboEffectPlayer: PlayerSelf? = null
    private var soundPlayer: PlayerSelf? = null
    /**
     * Assigned from outside; while it is null, the listeners report nothing.
     */
    var audioVolumeCoordinator: VolumeCoordinator? = null

    /**
     * Read once, when the object is first initialized, with a default of false; it decides
     * listener threading and is also passed to every runBlocking call.
     */
    private val callOnSingleThread = RemoteConfigProxy.getBoolean("player_call_on_single_thread", false)

    private fun executePlay(audioType: String, self: PlayerSelf?, i: Int) {
        if (self == null) {
            return
        }
        self.play(i)
    }

    fun play(audioType: String, audioRes: Int) {
        when (audioType) {
            // 背景音
            AudioType.SOUND -> {
                // Background sound is not restarted or replaced while its player is still playing
                // or buffering; a request is accepted only once the player is idle or ended.
                if (soundPlayer == null) {
                    soundPlayer = PlayerSelf()
                    soundPlayer?.addListener(soundListener)
                }
                // 背景音正在播放中不继续播放背景音
                if (!soundPlayer!!.isIdle) return
                executePlay(audioType, soundPlayer, audioRes)
            }

            // 效果音
            AudioType.EFFECT -> {
                if (effectPlayer == null) {
                    effectPlayer = PlayerSelf()
                    effectPlayer?.addListener(effectListener)
                }
                // Effect and combo requests are never skipped: setMediaSource in prepare replaces
                // whatever clip that player is currently playing.
                executePlay(audioType, effectPlayer, audioRes)
            }

            // 连击效果音
            AudioType.COMBO_EFFECT -> {
                if (comboEffectPlayer == null) {
                    comboEffectPlayer = PlayerSelf()
                    comboEffectPlayer?.addListener(comboEffectListener)
                }
                executePlay(audioType, comboEffectPlayer, audioRes)
            }
        }
    }

    val stopEvent: BaseObservable = BaseObservable()
    /**
     * Runs on any change notification from stopEvent. It stops the background sound only if it is
     * active and its resource id is not in SoundResources.complete, so a listed clip always plays
     * to its end.
     */
    private var stopCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            val self = soundPlayer ?: return
            val matched = SoundResources.complete.find { it == self.playResId }
            if (!self.isIdle && matched == null) {
                self.stop()
            }

        }

    }

    /**
     * stopCallback is declared above this block, so it is already initialized when it is
     * registered here.
     */
    init {
        stopEvent.addOnPropertyChangedCallback(stopCallback)
    }

    /**
     * When the flag is off, the block runs on the thread that delivered the player callback.
     */
    private fun runOnUiThreadIfNeed(block: () -> Unit) {
        if (callOnSingleThread) {
            ThreadUtils2.runOnUiThread { block() }
        } else {
            block()
        }
    }

    // playback state 3: ready
    private val soundListener = object : Player.Listener {
        // Reports true only for READY together with playWhenReady, so buffering, paused and ended
        // states all report false.
        override fun onPlayerStateChanged(playWhenReady: Boolean, state: Int) {
            runOnUiThreadIfNeed {
                audioVolumeCoordinator?.setSoundPlaying(playWhenReady && state == 3)
            }
        }
    }

    private val effectListener = object : Player.Listener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, state: Int) {
            runOnUiThreadIfNeed {
                audioVolumeCoordinator?.setEffectPlaying(playWhenReady && state == 3)
            }
        }
    }

    private val comboEffectListener = object : Player.Listener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, state: Int) {
            runOnUiThreadIfNeed {
                audioVolumeCoordinator?.setComboEffectPlaying(playWhenReady && state == 3)
            }
        }
    }

    /**
     * Each listener is removed before release so the coordinator gets no further updates. The
     * fields are cleared even if PlayerSelf defers its release, so an old player may keep sounding
     * until its clip ends.
     */
    fun release() {
        effectPlayer?.let {
            it.removeListener(effectListener)
            it.release()
        }
        effectPlayer = null
        soundPlayer?.let {
            it.removeListener(soundListener)
            it.release()
        }
        soundPlayer = null
        comboEffectPlayer?.let {
            it.removeListener(comboEffectListener)
            it.release()
        }
        comboEffectPlayer = null
    }

    /**
     * Does nothing if that type's wrapper does not exist yet. The volume is not stored, so a
     * wrapper created later starts at the player's default.
     */
    fun setVolume(audioType: String, volume: Float) {
        when(audioType) {
            AudioType.SOUND -> {
                soundPlayer?.setVolume(volume)
            }
            AudioType.EFFECT -> {
                effectPlayer?.setVolume(volume)
            }
            AudioType.COMBO_EFFECT -> {
                comboEffectPlayer?.setVolume(volume)
            }
        }
    }

    object AudioType {
        // 音效
        const val SOUND = "SOUND"

        // 操作音效
        const val EFFECT = "EFFECT"

        // 连击语音
        const val COMBO_EFFECT = "COMBO_EFFECT"
    }

    class PlayerSelf {

        // playback state 1: idle
        private val state = ObservableInt(1)
        /**
         * -1 until the first play; it is set before URI resolution, so it is set even when that
         * resolution fails.
         */
        var playResId = -1
        private val lock = BlockingRunner()

        /**
         * Its internal listener copies each playback state into state and forces idle on any
         * error; those changes are what trigger idleCallback.
         */
        private val player: ExoPlayer = ExoPlayer.Builder(AppContext.context).build().apply {
            addListener(object : Player.Listener {

                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    this@PlayerSelf.state.set(playbackState)
                }

                override fun onPlayerError(error: PlaybackException) {
                    this@PlayerSelf.state.set(1)
                }
            })
        }

        /**
         * Registered only by a deferred release. It runs on every state change until the player
         * reaches idle or ended, then releases the player, closes the lock and unregisters itself.
         */
        private val idleCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (isIdle) {
                    player.release()
                    lock.close()
                    clearCallback()
                }
            }
        }

        val mState: ObservableInt
            get() = state

        // 1: idle, 4: ended
        val isIdle: Boolean
            get() = player.playbackState == 1 || player.playbackState == 4


        private fun clearCallback() {
            state.removeOnPropertyChangedCallback(idleCallback)
        }

        fun addListener(listener: Player.Listener) {
            player.addListener(listener)
        }

        fun removeListener(listener: Player.Listener) {
            player.removeListener(listener)
        }


        /**
         * The raw data source is opened only to resolve the URI and is then closed; if the URI is
         * null, play returns without preparing anything.
         */
        fun play(resId: Int) {
            playResId = resId
            val uri = RawResourceDataSource.buildRawResourceUri(resId)
            val dataSource = RawResourceDataSource(AppContext.context)
            dataSource.open(DataSpec(uri))
            val resolvedUri = dataSource.uri
            dataSource.close()
            // The factory creates a fresh data source for each request, which the player's loader
            // opens and closes itself.
            val factory = DataSource.Factory { RawResourceDataSource(AppContext.context) }
            val mediaSource = ProgressiveMediaSource.Factory(factory)
                .createMediaSource(MediaItem.fromUri(resolvedUri ?: return))
            prepare(mediaSource)
        }

        /**
         * The order of the three calls matters: the source must be set before prepare, and play
         * starts output once the player is ready.
         */
        fun prepare(mediaSource: MediaSource) {
            lock.runBlocking(callOnSingleThread) {
                player.setMediaSource(mediaSource)
                player.prepare()
                player.play()
            }
        }


        /**
         * If the player is still active, teardown waits for idleCallback, which fires at the next
         * idle or ended state.
         */
        fun release() {
            if (isIdle) {
                player.release()
                lock.close()
            } else {
                state.addOnPropertyChangedCallback(idleCallback)
            }
        }

        /**
         * Skipped when the player is already idle or ended; otherwise stop moves it to idle, which
         * also triggers a pending deferred release.
         */
        fun stop() {
            if (!isIdle) {
                player.stop()
            }
        }


        fun setVolume(volume: Float) {
            lock.runBlocking(callOnSingleThread) {
                player.setVolume(volume)
            }
        }
    }
}
