/*
 * Wraps a lazily built SimpleExoPlayer, forwards playback controls to it and feeds playback events
 * to a PlaybackMonitor. PrepareParams bundles a URI with playback options and identifiers,
 * classifies live streams from its protocol or scheme, and builds its MediaSource on first use.
 * prepare hands those params to the monitor and the player and arms first-frame tracking. An
 * internal AnalyticsListener then turns state changes, seeks, dropped frames and errors into
 * monitor calls, keeping awaitingFirstFrame, seeking, rebuffering and the last playback state so
 * it can tell startup, seek buffering and rebuffering apart.
 */
package com.sysato.taurus_common.player

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.LoadControl
import unnamed.MediaSourceCreator
import unnamed.PlaybackMonitor
import com.google.android.exoplayer2.trackselection.TrackSelector

class ExoPlayerWrapper(builder: SimpleExoPlayer.Builder) {

    class PrepareParams private constructor(builder: PrepareParamsBuilder) {

        /**
         * Runs the caller's block in init, before the companion's invoke assigns uri, so the block
         * must not read uri: accessing the lateinit property there throws
         * UninitializedPropertyAccessException.
         */
        class PrepareParamsBuilder(block: PrepareParamsBuilder.() -> Unit) {

            internal lateinit var uri: Uri
            // repeat mode off
            var repeatMode = 0
            var playWhenReady = true
            var enableCaching = false

            var dynamicId: String? = null
            var contentId: String? = null
            var courseId: String? = null
            var cdnProvider: String? = null
            var videoCodec: String? = null

            //直播使用，指定播放协议类型
            var protocol: String? = null

            var useType: String? = null

            init {
                block()
            }

        }

        companion object {

            /**
             * Parses the string with Uri.parse and delegates to the Uri overload, so
             * PrepareParams(url) { protocol = "flv" } builds a complete instance.
             */
            operator fun invoke(url: String, block: PrepareParamsBuilder.() -> Unit = {}): PrepareParams {
                return invoke(Uri.parse(url), block)
            }

            operator fun invoke(uri: Uri, block: PrepareParamsBuilder.() -> Unit = {}): PrepareParams {
                return PrepareParams(PrepareParamsBuilder(block).apply { this.uri = uri })
            }
        }

        val uri: Uri = builder.uri
        val repeatMode = builder.repeatMode
        val playWhenReady = builder.playWhenReady
        val enableCaching = builder.enableCaching

        val dynamicId = builder.dynamicId
        val contentId = builder.contentId
        val courseId = builder.courseId
        val cdnProvider = builder.cdnProvider
        val videoCodec = builder.videoCodec
        //直播使用，指定播放协议类型
        var protocol = builder.protocol
        var useType = builder.useType

        /**
         * Built on the first read of mediaSource rather than in the constructor, so params that
         * are never prepared create no source.
         */
        private val mediaSourceLazy = lazy {
            MediaSourceCreator.createMediaSource(uri, enableCaching)
        }

        val mediaSource: MediaSource by mediaSourceLazy

        private val rtmpStream: Boolean
        private val flvStream: Boolean
        private val m3u8Stream: Boolean
        val isRtmpLiveStream: Boolean
            get() = rtmpStream
        val isFlvLiveStream: Boolean
            get() = flvStream
        val isM3u8LiveStream: Boolean
            get() = m3u8Stream

        val isLiveStream: Boolean
            get() = rtmpStream || flvStream || m3u8Stream


        /**
         * Live flags are checked before the source type, so a live stream gets its label without
         * building its MediaSource, while the other cases read mediaSource and build it. The first
         * matching branch wins, so an HLS source with protocol "m3u8" reports "m3u8".
         */
        private val mediaSourceTypeLazy = lazy {
            when {
                isRtmpLiveStream -> "rtmp"
                isFlvLiveStream -> "flv"
                isM3u8LiveStream -> "m3u8"
                mediaSource is HlsMediaSource -> "hls"
                mediaSource is ProgressiveMediaSource -> "progressive"
                mediaSource is ConcatenatingMediaSource -> "cat"
                else -> "unknown"
            }
        }

        val mediaSourceType by mediaSourceTypeLazy

        init {
            rtmpStream = "rtmp".equals(protocol, true)
                    || uri.run { toString().startsWith("rtmp://") }
            flvStream = "flv".equals(protocol, true)
            m3u8Stream = "m3u8".equals(protocol, true)
        }

    }

    // Buffering that follows a ready state after the first frame and outside a seek
    private fun isRebuffering(state: Int) = state == 2
            && playbackState_ == 3
            && awaitingFirstFrame == false
            && seeking == false

    /**
     * Set when a rebuffer begins, so that only the ready state ending it reports onRebufferEnd.
     */
    private var rebuffering = false

    /**
     * Null until the first prepare, so buffering before any prepare never counts as rebuffering;
     * prepare sets it to true and the first ready state sets it to false.
     */
    private var awaitingFirstFrame: Boolean? = null
    private var seeking = false
    /**
     * Volume restored on unmute; it starts at 0F, so unmuting before any mute leaves the volume at
     * zero.
     */
    private var savedVolume = 0F

    val currentBufferedPosition: Long
        get() = player.contentBufferedPosition
    val currentPosition: Long
        get() = player.currentPosition
    val duration: Long
        get() = player.duration
    var mute: Boolean
        get() = volume == 0F
        set(value) {
            // Example: at volume 0.6, mute = true saves 0.6 and sets 0, and mute = false restores
            // 0.6. Muting while already silent returns early, so the saved level is not
            // overwritten with 0.
            if (value) {
                if (volume == 0F) return
                savedVolume = volume
                volume = 0F
            } else if (volume == 0F) {
                volume = savedVolume
            }
        }
    var playWhenReady: Boolean
        get() = player.playWhenReady
        set(value) {
            player.playWhenReady = value
        }
    val playbackState: Int
        get() = player.playbackState
    var playbackParameters: PlaybackParameters
        get() = player.playbackParameters
        set(value) {
            player.playbackParameters = value
        }
    val playerError: ExoPlaybackException?
        get() = player.playerError
    var volume: Float
        get() = player.volume
        set(value) {
            player.volume = value
        }

    private val monitorLazy = lazy { PlaybackMonitor() }
    private val monitor by monitorLazy

    /**
     * Built on the first access of player, after construction, when analyticsListener is already
     * set; built eagerly here, it would run before that later property's initializer and register
     * null.
     */
    private val playerLazy = lazy {
        builder.build().apply {
            addAnalyticsListener(analyticsListener)
        }
    }
    private val player: SimpleExoPlayer by playerLazy

    private val analyticsListener = object : AnalyticsListener {
        override fun onDroppedVideoFrames(
            eventTime: AnalyticsListener.EventTime,
            droppedFrames: Int,
            elapsedMs: Long,
        ) {
            monitor.onDroppedVideoFrames(eventTime.currentPlaybackPositionMs, droppedFrames, elapsedMs)
        }

        override fun onPlayerError(
            eventTime: AnalyticsListener.EventTime,
            error: PlaybackException,
        ) {
            monitor.onError(false, eventTime, error)
        }

        override fun onPlayerStateChanged(
            eventTime: AnalyticsListener.EventTime,
            playWhenReady: Boolean,
            playbackState: Int,
        ) {
            when (playbackState) {
                1 -> { // idle
                    // Idle with a pending player error reports it with true, separately from the
                    // false report made by onPlayerError.
                    player.playerError?.let {
                        monitor.onError(true, eventTime, it)
                    }
                }
                2 -> { // buffering
                    // Example: ready (3) followed by buffering (2) after the first frame and with
                    // no seek starts a rebuffer, but buffering right after prepare or during a
                    // seek does not.
                    if (isRebuffering(playbackState)) {
                        rebuffering = true
                        monitor.onRebufferBegin(eventTime)
                    }
                }
                3 -> { // ready
                    // A ready state ends any seek, so the next buffering can count as rebuffering
                    // again; the first ready after prepare reports the first frame and skips
                    // rebuffer handling.
                    seeking = false
                    if (awaitingFirstFrame == true) {
                        awaitingFirstFrame = false
                        monitor.onFirstFrame()
                    } else if (rebuffering) {
                        rebuffering = false
                        monitor.onRebufferEnd(eventTime)
                    }
                }
                4 -> { // ended
                    monitor.onPlaybackComplete(player.currentPosition)
                }
            }
            // Updated after the branches so that isRebuffering compares against the previous
            // state, not the one just received.
            playbackState_ = playbackState
        }

        // The player reports a processed seek as a position discontinuity with the seek reason.
        override fun onPositionDiscontinuity(eventTime: AnalyticsListener.EventTime, oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
            if (reason != Player.DISCONTINUITY_REASON_SEEK) return
            monitor.onSeekProcessed(eventTime.currentPlaybackPositionMs)
        }

        override fun onSeekStarted(eventTime: AnalyticsListener.EventTime) {
            // Buffering caused by this seek is then not counted as rebuffering until the next
            // ready state clears the flag.
            seeking = true
            monitor.onSeekStarted(eventTime.currentPlaybackPositionMs)
        }

    }
    /**
     * Last state seen by the listener; the initial 0 matches no Player state.
     */
    private var playbackState_ = 0

    constructor(context: Context) : this(SimpleExoPlayer.Builder(context))

    /**
     * Builds the player with a custom track selector and load control, whereas the one-argument
     * constructor keeps the builder's defaults.
     */
    constructor(context: Context, trackSelector: TrackSelector, loadControl: LoadControl)
            : this(SimpleExoPlayer.Builder(context)
        .setTrackSelector(trackSelector)
        .setLoadControl(loadControl)
    )

    fun addAnalyticsListener(listener: AnalyticsListener) {
        player.addAnalyticsListener(listener)
    }

    fun addListener(listener: Player.Listener) {
        player.addListener(listener)
    }

    /**
     * Reports a timeout to the monitor even though the player raised no error. It builds an
     * EventTime with an empty timeline, window 0, no period and the current position, and passes
     * an ExoManualTimeoutException with the same false flag that onPlayerError uses.
     */
    fun logTimeout() {
        val error = ExoManualTimeoutException()
        val timeline = Timeline.EMPTY
        monitor.onError(false, AnalyticsListener.EventTime(
            0L,
            timeline, 0, null, 0L,
            timeline, 0, null,
            currentPosition, 0L
        ), error)
    }

    fun pause() {
        player.pause()
    }

    fun play() {
        player.play()
    }

    /**
     * Resets first-frame and rebuffer tracking and gives the monitor the params before onPrepare.
     * It then applies repeat mode and playWhenReady before preparing the params' MediaSource,
     * which is built here if it has not yet been read.
     */
    fun prepare(params: PrepareParams, resetPosition: Boolean = true, resetState: Boolean = true) {
        awaitingFirstFrame = true
        rebuffering = false
        monitor.onInit(params)
        monitor.onPrepare()
        with(player) {
            repeatMode = params.repeatMode
            playWhenReady = params.playWhenReady
            prepare(params.mediaSource, resetPosition, resetState)
        }
    }

    fun release() {
        player.release()
    }

    fun removeAnalyticsListener(listener: AnalyticsListener) {
        player.removeAnalyticsListener(listener)
    }

    fun removeListener(listener: Player.Listener) {
        player.removeListener(listener)
    }

    /**
     * Re-prepares the current media without touching first-frame tracking, so no new first frame
     * is reported; prepare() below behaves the same.
     */
    fun retry() {
        player.prepare()
    }

    fun seekTo(positionMs: Long) {
        player.seekTo(positionMs)
    }

    fun setAudioAttributes(audioAttributes: AudioAttributes, handleAudioFocus: Boolean) {
        player.setAudioAttributes(audioAttributes, handleAudioFocus)
    }

    fun setPlayerView(playerView: PlayerView) {
        playerView.player = player
    }

    fun stop(reset: Boolean = false) {
        // The position is read for the monitor before stopping. With reset, the media items are
        // also cleared, so retry or prepare() afterwards has nothing to play until prepare(params)
        // is called.
        monitor.onRelease(player.currentPosition)
        player.stop()
        if (reset) player.clearMediaItems()
    }

    fun timeout() {
        // The timeout is logged first, so the monitor records the position from before the stop.
        logTimeout()
        player.stop()
    }

    fun prepare() {
        player.prepare()
    }
}
