/*
 * Wraps an ExoPlayer built by the given factory behind the BasePlayer API that PlayController2
 * drives. prepare() attaches an inner analytics listener, binds the view, applies mute and loads
 * the media source. That listener turns player callbacks into monitor calls, dispatcher events and
 * local broadcasts, and tracks the prepare, rebuffer and seek state between callbacks. Position
 * reads and seeks translate between one timeline spanning all windows of the media source and
 * per-window positions. A main-looper handler runs the first-frame timeout, the RTMP speed loop
 * and the buffering retry, and release() clears it before the player is released.
 */
package unnamed

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.sysato.digital.player.PlayController2
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import java.io.IOException
import java.util.Locale

internal class ExoPlayerDelegate(
        private val context: Context,
        private val playController: PlayController2,
        private val playerView: PlayerView,
        private val params: PlayController2.PrepareParams,
        private val trackSelector: DefaultTrackSelector,
        factory: PlayController2.PlayerFactory
) : BasePlayer() {
    companion object {

        private const val TAG = "ExoPlayerDelegate"

        private const val MSG_ID_UPDATE_NET_SPEED = 9527

        private const val INTERVAL_MONITOR_BANDWIDTH_UPDATE = 30000L

        private const val INTERVAL_FIRST_FRAME_TIMEOUT_MS = 5000L

    }

    /**
     * The !! makes construction throw a NullPointerException if the factory returns null, so every
     * later member can assume a live player.
     */
    override val exoPlayer: ExoPlayer = factory.newInstance(context, trackSelector, params)!!

    private val analyticsListener = PlaybackEventForwarder()


    /**
     * The volume getter reads exoPlayer, so this works only because exoPlayer is initialized on an
     * earlier line. It holds the level restored when mute is turned off.
     */
    private var savedVolume: Float = volume

    /**
     * All delayed work in this class runs on the main thread through this handler, which release()
     * empties with removeCallbacksAndMessages(null).
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    private var bufferingRetry: BufferingRetry? = null

    private val speedAdjustRunnable = Runnable { adjustPlaybackSpeed() }

    /**
     * Posted 5000 ms after a BUFFERING state seen while preparing. It broadcasts the timeout only
     * if the player is still buffering and prepare has not finished, and reaching READY first
     * removes it.
     */
    private val firstFrameTimeoutRunnable = Runnable {
        if (exoPlayer.playbackState == Player.STATE_BUFFERING) {
            // 首帧超时
            // 发送广播，由外界处理
            if (isPreparing) {
                LocalBroadcastManager.getInstance(context).sendBroadcast(getBroadcastIntent("com.sysato.player.action.FIRST_FRAME_TIMEOUT"))
            }
        }
    }

    /**
     * Last position computed by currentPosition, returned again when the window index is out of
     * range.
     */
    private var lastWindowPosition = 0L

    /**
     * Runs only while READY and playing, otherwise it just reschedules. With 8000 ms buffered at
     * speed 1 it switches to 1.1. With 3000 ms buffered at 1.1 it goes back to 1. Between 3500 and
     * 7000 ms the speed is left as is, so the speed does not flip back and forth. It reposts
     * itself every 1000 ms until release() clears the handler.
     */
    private fun adjustPlaybackSpeed() {
        val playbackState = exoPlayer.playbackState
        if (playbackState == Player.STATE_READY && exoPlayer.playWhenReady) {
            val totalBufferedDuration = exoPlayer.totalBufferedDuration
            AppLog.v(TAG, "adjustPlaybackSpeed - totalBufferedDuration: $totalBufferedDuration")

            // 调整播放速度
            val oldParameters: PlaybackParameters = exoPlayer.playbackParameters

            // The speed is raised only from exactly 1, so another speed the caller set is not
            // overwritten upward. The lower branch, though, resets any speed above 1.
            if (totalBufferedDuration > 7000) {
                if (oldParameters.speed == 1f) {
                    AppLog.v(TAG, "adjustPlaybackSpeed - adjust playback speed to %f", 1.1f)
                    exoPlayer.setPlaybackParameters(PlaybackParameters(1.1f))
                }
            } else if (totalBufferedDuration < 3500 && oldParameters.speed > 1f) {
                AppLog.v(TAG, "adjustPlaybackSpeed - adjust playback speed to %f", 1f)
                exoPlayer.setPlaybackParameters(PlaybackParameters(1f))
            }
        }

        // Removing before posting keeps a single pending run even when READY calls this again
        // while the loop is already going.
        handler.removeCallbacks(speedAdjustRunnable)
        handler.postDelayed(speedAdjustRunnable, 1000)
    }

    override var playWhenReady: Boolean
        get() = exoPlayer.playWhenReady
        set(value) {
            exoPlayer.playWhenReady = value
        }

    override val bufferedPosition: Long
        get() = exoPlayer.bufferedPosition

    /**
     * Gives a position across all windows by adding the positionUs values of the windows before
     * the current one to the player's in-window position. For example, with values 10000 and 20000
     * before window 2 and a relative position of 500, it returns 30500.
     */
    override val currentPosition: Long
        get()  {
            val windowIndex = currentWindowIndex
            val sourceType = params.playMediaSource
            // With no media source or only one window the offset stays 0 and the player's own
            // position is returned.
            val windowSize: Int = sourceType?.windows?.size ?: 1
            var windowOffset = 0L
            if (windowSize > 1) {
                if (windowIndex < windowSize) {
                    for (i in 0 until windowIndex) {
                        val currentWindow = sourceType!!.windows[i]
                        windowOffset += currentWindow.positionUs
                    }
                } else {
                    // An index past the window list is logged and reported, and the previous
                    // result is returned instead of reading the list out of bounds.
                    val message = String.format(Locale.ENGLISH, "getCurrentPosition error, indexOutOfBounds, windowSize: %s, index: %s, nextIndex: %s",
                            windowSize, windowIndex, exoPlayer.nextWindowIndex)
                    AppLog.e(TAG, message)
                    AppReportLogger.logE(TAG, message)
                    return lastWindowPosition
                }
            }

            val relativePosition = exoPlayer.currentPosition

            val currentPosition = relativePosition + windowOffset

            if (PlayController2.enableVerboseLog) {
                AppLog.v(TAG, "getCurrentPosition, windowIndex: %d, relativePosition: %d, currentPosition: %d", windowIndex, relativePosition, currentPosition)
            }
            lastWindowPosition = currentPosition
            return currentPosition
        }


    override val currentWindowIndex: Int
        get() {
            val windowIndex = exoPlayer.currentWindowIndex
            if (PlayController2.enableVerboseLog) {
                AppLog.v(TAG, "getCurrentWindowIndex, currentWindowIndex: %d", windowIndex)
            }
            return windowIndex
        }

    override val duration: Long
        get() = exoPlayer.duration

    override var mute: Boolean
        get() = volume == 0f
        set(mute) {
            // Muting when the volume is already 0 returns early, so savedVolume keeps the level
            // from before the earlier mute. Unmuting restores savedVolume, which starts as the
            // volume read at construction.
            if (mute) {
                if (volume == 0f) {
                    return
                }
                savedVolume = volume
                volume = 0f
            } else {
                volume = savedVolume
            }
        }

    override var playbackParameters: PlaybackParameters?
        get() = exoPlayer.playbackParameters
        set(value) {
            // A null value is ignored and leaves the current parameters in place.
            if (value != null) {
                exoPlayer.playbackParameters = value
            }
        }

    override val playbackState: Int
        get() =exoPlayer.playbackState

    override val playbackError: Exception?
        get() = exoPlayer.playerError

    override val totalBufferedDuration: Long
        get() = exoPlayer.totalBufferedDuration

    override val bufferedPercentage: Int
        get() = exoPlayer.bufferedPercentage

    override var volume: Float
        get() = exoPlayer.volume
        set(value) {
            exoPlayer.volume = value
        }

    override fun pause() {
        exoPlayer.playWhenReady = false
    }

    override fun play() {
        exoPlayer.playWhenReady = true
    }

    /**
     * isPreparing is set and the listener is added before the player starts loading, so the first
     * BUFFERING and READY callbacks are seen as the first load. Both position and state are reset
     * on each call.
     */
    override fun prepare() {
        isPreparing = true

        exoPlayer.repeatMode = params.repeatMode
        exoPlayer.playWhenReady = params.playWhenReady
        exoPlayer.addAnalyticsListener(analyticsListener)

        // 初始化静音状态
        mute = params.mute

        playerView.player = exoPlayer

        eventDispatcher.dispatch { it.onPrepareStarted(playController) }

        // Reapplies the selector's current parameters, unchanged, before the media source is
        // loaded.
        val parameters = trackSelector.buildUponParameters()
        trackSelector.setParameters(parameters.build())

        exoPlayer.prepare(params.getMediaSource(), true, true)
    }


    /**
     * The handler is cleared after super.release() and before the player is released, so no
     * pending speed, timeout or retry runnable touches a released player.
     */
    override fun release() {
        super.release()
        handler.removeCallbacksAndMessages(null)
        bufferingRetry?.reset()
        bufferingRetry = null
        exoPlayer.removeAnalyticsListener(analyticsListener)
        exoPlayer.release()
    }

    override fun resume() {
        exoPlayer.playWhenReady = true
    }

    /**
     * HTTP 4xx source errors are not retried. For example, a 404 returns without re-preparing,
     * while a 503 or any other error calls prepare() again and is reported through
     * monitor.onRetry().
     */
    override fun retry() {
        AppLog.v(TAG, "retry")
        val error = exoPlayer.playerError
        if (null != error && error.type == ExoPlaybackException.TYPE_SOURCE) {
            val exception: IOException = error.sourceException
            if (exception is HttpDataSource.InvalidResponseCodeException) {
                val statusCode = exception.responseCode
                if (statusCode in 400..499) {
                    AppLog.w(TAG, "retry - skip 4xx error code")
                    return
                }
            }
        }
        exoPlayer.prepare()
        monitor.onRetry()
    }

    /**
     * Maps a position on the joined timeline to a window and an offset, using each window's
     * positionUs as its length. With lengths 10000 and 20000, 15000 becomes seekTo(1, 5000), while
     * 40000 passes the last window and is clamped to seekTo(1, 20000). An empty window list
     * matches neither branch, and no seek is made.
     */
    override fun seekTo(positionMs: Long) {
        val mediaType = params.playMediaSource
        if (mediaType == null || mediaType.windows.size == 1) {
            seekTo(0, positionMs)
        } else {
            var windowIndex: Int
            var startPosition = 0L
            val windowSize = mediaType.windows.size
            var i = 0
            while (i < windowSize) {
                val currentWindow = mediaType.windows[i]
                val windowDuration = currentWindow.positionUs
                if (positionMs < startPosition + windowDuration) {
                    windowIndex = i
                    seekTo(windowIndex, positionMs - startPosition)
                    break
                } else if (i == windowSize - 1) {
                    windowIndex = i
                    seekTo(windowIndex, windowDuration)
                    break
                }
                startPosition += windowDuration
                i++
            }
        }
    }

    override fun seekTo(windowIndex: Int, positionMs: Long) {
        AppLog.v(TAG, "seekTo, windowIndex: %s, positionMs: %d", windowIndex, positionMs)
        exoPlayer.seekTo(windowIndex, positionMs)
    }

    override fun stop() {
        exoPlayer.stop()
    }

    /**
     * Rejects an index outside the multi-bitrate list, records it as firstPlayMbrIndex and reports
     * the switch, then reloads from params.getMediaSource() with position and state reset. Returns
     * false without reloading when the index or its URL is invalid.
     */
    override fun switchBitrate(index: Int): Boolean {
        val mbrMediaSources = params.getMultiBitRateMediaSourceList()
        val mbrCount = mbrMediaSources.size
        if (index < 0 || index >= mbrCount) {
            AppLog.e(TAG, "switchBitrate, index:$index out of range [0,$mbrCount]!")
            return false
        }
        val multiBitrateUrls = params.multiBitrateUrls
        val multiBitrateUrl = multiBitrateUrls?.get(index)
        if (multiBitrateUrl == null) {
            AppLog.e(TAG, "switchBitrate, multiBitrateUrl is null, this should not happen!")
            return false
        }
        AppLog.d(TAG, "switchBitrate, index:%d, url:%s", index, multiBitrateUrl.url)
        params.firstPlayMbrIndex = index
        monitor.onSwitch(multiBitrateUrl, true)

        // clear
        handler.removeMessages(MSG_ID_UPDATE_NET_SPEED)
        // Setting lastPlaybackState back to 0 makes isReBuffering false for the BUFFERING that
        // follows the reload. Without it, that reload would follow READY and be counted as a
        // rebuffer.
        analyticsListener.resetCachedPlaybackState()
        // do prepare
        exoPlayer.prepare(params.getMediaSource(), true, true)
        return true
    }

    override fun addPlayEventListener(listener: Player.Listener) {
        exoPlayer.addListener(listener)
    }


    override fun removePlayEventListener(listener: Player.Listener) {
        exoPlayer.removeListener(listener)
    }

    /**
     * Every broadcast carries the media source type under "mstyp", plus "media_offline" when
     * params.extras has that key.
     */
    private fun getBroadcastIntent(action: String): Intent {
        val intent = Intent(action)
        intent.putExtra("mstyp",params.mediaSourceType)
        if(params.extras.containsKey("media_offline")){
            intent.putExtra("media_offline",params.extras["media_offline"])
        }
        return intent
    }

    /**
     * Keeps the state between player callbacks that is needed to tell first-load buffering, seek
     * buffering and rebuffering apart, and forwards each event to the monitor, the dispatcher or a
     * broadcast.
     */
    private inner class PlaybackEventForwarder : AnalyticsListener {

        /**
         * 0 matches none of the Player.STATE_* values, so it means no state has been seen since
         * creation or the last bitrate switch.
         */
        private var lastPlaybackState: Int = 0

        private var rebuffering = false
        private var seeking = false
        private var hasPrepared = false

        private var playbackEnded = false

        private var lastBandwidthUpdateTime = 0L

        /**
         * Buffering counts as a rebuffer only after the first prepare finished, when the previous
         * state was READY and no seek is in progress. For example, READY→BUFFERING during playback
         * is true, while buffering after onSeekStarted is false.
         */
        internal fun isReBuffering(state: Int): Boolean {
            return state == ExoPlayer.STATE_BUFFERING && hasPrepared && lastPlaybackState == ExoPlayer.STATE_READY && !seeking
        }

        override fun onAudioAttributesChanged(eventTime: AnalyticsListener.EventTime, audioAttributes: AudioAttributes) {
            AppLog.i(TAG, "onAudioAttributesChanged")
            monitor.onAudioAttributesChanged(eventTime, audioAttributes)
        }

        override fun onAudioSessionIdChanged(eventTime: AnalyticsListener.EventTime, audioSessionId: Int) {
            AppLog.i(TAG, "onAudioSessionId")
            monitor.onAudioSessionId(eventTime, audioSessionId)
        }

        override fun onAudioUnderrun(eventTime: AnalyticsListener.EventTime, bufferSize: Int, bufferSizeMs: Long, elapsedSinceLastFeedMs: Long) {
            AppLog.i(TAG, "onAudioUnderrun")
            monitor.onAudioUnderrun(eventTime, bufferSize, bufferSizeMs, elapsedSinceLastFeedMs)
        }

        override fun onBandwidthEstimate(eventTime: AnalyticsListener.EventTime, totalLoadTimeMs: Int, totalBytesLoaded: Long, bitrateEstimate: Long) {
            val updateTime = SystemClock.elapsedRealtime()
            // Forwards at most one estimate every 30000 ms and drops the ones in between.
            if (updateTime - lastBandwidthUpdateTime > INTERVAL_MONITOR_BANDWIDTH_UPDATE) {
                lastBandwidthUpdateTime = updateTime
                monitor.onBandwidthEstimate(eventTime, totalLoadTimeMs, totalBytesLoaded, bitrateEstimate)
            }
        }


        // The player reports decoder input formats per track type.
        override fun onVideoInputFormatChanged(eventTime: AnalyticsListener.EventTime, format: Format, decoderReuseEvaluation: DecoderReuseEvaluation?) =
            onDecoderInputFormatChanged(eventTime, C.TRACK_TYPE_VIDEO, format)

        override fun onAudioInputFormatChanged(eventTime: AnalyticsListener.EventTime, format: Format, decoderReuseEvaluation: DecoderReuseEvaluation?) =
            onDecoderInputFormatChanged(eventTime, C.TRACK_TYPE_AUDIO, format)

        /**
         * Shared by the video and audio callbacks, and sends to both the monitor and the
         * dispatcher's listeners.
         */
        fun onDecoderInputFormatChanged(eventTime: AnalyticsListener.EventTime, trackType: Int, format: Format) {
            monitor.onDecoderInputFormatChanged(eventTime, trackType, format)
            eventDispatcher.dispatch { it.onDecoderInputFormatChanged(eventTime,trackType,format) }
        }

        override fun onDroppedVideoFrames(eventTime: AnalyticsListener.EventTime, droppedFrames: Int, elapsedMs: Long) {
            AppLog.i(TAG, "onDroppedVideoFrames")
            monitor.onDroppedVideoFrames(eventTime, droppedFrames, elapsedMs)
        }


        override fun onPlayerError(eventTime: AnalyticsListener.EventTime, error: PlaybackException) {
            AppLog.e(TAG, "onPlayerError", error)
            monitor.onError(eventTime, error)
        }

        override fun onPlayerStateChanged(eventTime: AnalyticsListener.EventTime, playWhenReady: Boolean, playbackState: Int) {
            AppLog.i(TAG, "onPlayerStateChanged - playWhenReady: %s, playbackState: %d", playWhenReady, playbackState)

            // Any pending net-speed message is cancelled on every state change, before the new
            // state is handled.
            handler.removeMessages(MSG_ID_UPDATE_NET_SPEED)

            when (playbackState) {
                Player.STATE_BUFFERING -> {
                    if (isReBuffering(playbackState)) {
                        rebuffering = true
                        monitor.onReBufferBegin(eventTime)
                        LocalBroadcastManager.getInstance(context).sendBroadcast(getBroadcastIntent("com.sysato.player.rebuffer_begin"))
                    }
                    // Each BUFFERING seen during prepare restarts the 5000 ms first-frame timer.
                    if (isPreparing) {
                        // 开始5秒的首帧超时计时
                        handler.removeCallbacks(firstFrameTimeoutRunnable)
                        handler.postDelayed(firstFrameTimeoutRunnable, INTERVAL_FIRST_FRAME_TIMEOUT_MS)
                    }
                }
                // The end of playback is reported to the monitor only once, because playbackEnded
                // is not cleared in this class.
                Player.STATE_ENDED -> if (!playbackEnded) {
                    playbackEnded = true
                    monitor.onPlaybackComplete(eventTime)
                }
                // IDLE counts as fatal only when the player holds an error, so a plain stop() is
                // not reported.
                Player.STATE_IDLE -> {
                    // error
                    val exception = exoPlayer.playerError
                    if (exception != null) {
                        monitor.onFatalError(eventTime, exception)
                    }
                }
                // The first READY during prepare finishes it: it reports the first frame, cancels
                // the timeout and sets hasPrepared so later buffering can count as a rebuffer. A
                // later READY closes an open rebuffer instead.
                Player.STATE_READY -> {
                    if (isPreparing) {
                        monitor.onFirstFrame()
                        AppLog.i(TAG, "onPlayerStateChanged - notify onPrepared")
                        // 已经准备好了，取消 buffer 等待计时
                        handler.removeCallbacks(firstFrameTimeoutRunnable)
                        isPreparing = false
                        hasPrepared = true
                        eventDispatcher.dispatch { it.onPrepareFinished(playController) }
                    } else {
                        if (rebuffering) {
                            rebuffering = false
                            monitor.onReBufferEnd(eventTime)
                            LocalBroadcastManager.getInstance(context).sendBroadcast(getBroadcastIntent("com.sysato.player.rebuffer_end"))
                        }
                    }
                    // For RTMP with adaptive speed enabled, READY starts (or restarts) the
                    // speed-adjust loop.
                    if (params.isRtmp && params.rtmpAdaptiveSpeedEnabled) {
                        adjustPlaybackSpeed()
                    }
                }
            }
            // 通知监控器
            monitor.onPlayerStateChanged(eventTime, playWhenReady, playbackState)
            bufferingRetry?.onPlayerStateChanged(eventTime, playWhenReady, playbackState)

            // Saved after isReBuffering and bufferingRetry have run, so during this callback they
            // still see the previous state.
            lastPlaybackState = playbackState
            // 发送广播，由外界处理。
            LocalBroadcastManager.getInstance(context).sendBroadcast(getBroadcastIntent("com.sysato.player.action.STATE_CHANGED").putExtra("com.sysato.player.extra.PLAYBACK_STATE", playbackState))
        }

        override fun onRenderedFirstFrame(eventTime: AnalyticsListener.EventTime, output: Any, renderTimeMs: Long) {
            AppLog.i(TAG, "onRenderedFirstFrame")
            eventDispatcher.dispatch { it.onRenderedFirstFrame() }
        }

        // The player reports a processed seek as a position discontinuity with the seek reason.
        override fun onPositionDiscontinuity(eventTime: AnalyticsListener.EventTime, oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
            // Only discontinuities caused by a seek end the seeking state.
            if (reason == Player.DISCONTINUITY_REASON_SEEK) {
                onSeekProcessed(eventTime)
            }
        }

        fun onSeekProcessed(eventTime: AnalyticsListener.EventTime) {
            AppLog.i(TAG, "onSeekProcessed")
            seeking = false
            monitor.onSeekProcessed(eventTime)
        }

        override fun onSeekStarted(eventTime: AnalyticsListener.EventTime) {
            AppLog.i(TAG, "onSeekStarted")
            // While true, buffering is not treated as a rebuffer, until the seek discontinuity
            // arrives.
            seeking = true
            monitor.onSeekStarted(eventTime)
        }

        internal fun resetCachedPlaybackState() {
            lastPlaybackState = 0
        }
    }

    /**
     * Once a rebuffer starts, it waits delayMs and then restarts the player if less than 1000 ms
     * is buffered ahead. For example, 12300 buffered at 12000 restarts, while 15000 buffered does
     * nothing. Any state other than BUFFERING cancels the wait.
     */
    private inner class BufferingRetry(private val delayMs: Int) {
        /**
         * Read by retryRunnable on the handler thread and set from state callbacks.
         */
        @Volatile
        var ready: Boolean = false

        private val retryRunnable = Runnable {
            if (ready) {
                ready = false
                if (exoPlayer.bufferedPosition - exoPlayer.currentPosition < 1000L) { // 缓存位置与当前位置相差不足 1000ms
                    AppLog.d(TAG, "bufferingNoDataRetry_player_stop_retry")
                    AppReportLogger.log(TAG, "bufferingNoDataRetry_player_stop_retry")
                    exoPlayer.stop()
                    exoPlayer.prepare()
                }
            }
        }

        /**
         * 触发重试
         */
        fun onPlayerStateChanged(eventTime: AnalyticsListener.EventTime, playWhenReady: Boolean, playbackState: Int) {
            if (playbackState == ExoPlayer.STATE_BUFFERING) {
                // The ready flag keeps a single retry pending per rebuffer. The initial load is
                // skipped because isReBuffering needs hasPrepared.
                if (!ready && analyticsListener.isReBuffering(playbackState)) { // 首次打开的buffering过程不计入
                    ready = true
                    handler.postDelayed(retryRunnable, delayMs.toLong())
                    AppLog.d(TAG, "bufferingNoDataRetry_post_delay")
                    AppReportLogger.log(TAG, "bufferingNoDataRetry_post_delay")
                }
            } else {
                reset()
            }
        }

        /**
         * 释放重试资源
         */
        fun reset() {
            // Used both on leaving BUFFERING and on release, so a pending retry never fires after
            // either.
            handler.removeCallbacks(retryRunnable)
            ready = false
        }
    }
}
