/*
 * Runs one playback session at a time around a BasePlayer and supplies the parameters each session
 * is built from. prepare() discards any previous player, builds an ExoPlayerDelegate from
 * PrepareParams and the attached PlayerView2, attaches the listeners queued while no player
 * existed, and can start a stats overlay and a bitrate switcher. Most getters and commands forward
 * to the current player and fall back to 0, false, null or STATE_IDLE when there is none.
 * PrepareParams, made through its Builder, picks the media source (playlist, multi-bitrate list or
 * single uri) and labels the source type for reporting. onError offers failures to listeners and
 * otherwise may schedule a delayed re-prepare. A PlayerView2 must be set before prepare.
 */
package com.sysato.digital.player

import android.content.Context
import android.net.Uri
import android.os.SystemClock
import android.text.TextUtils
import android.util.Size
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ClippingMediaSource
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArraySet
import org.json.JSONException
import com.google.android.exoplayer2.analytics.AnalyticsListener
import unnamed.BasePlayer
import unnamed.EventDispatcher
import unnamed.ExoPlayerDelegate
import com.sysato.utils.Logger
import unnamed.DelegatingLogger
import unnamed.MediaItem
import unnamed.MediaPlaylist
import unnamed.MultiBitrateSwitcher
import unnamed.StatsForNerdsController
import unnamed.ThreadUtils2
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector

/**
 * factory and trackSelector are handed to every ExoPlayerDelegate that prepare creates, so the
 * same selector instance serves all sessions of this controller.
 */
class PlayController2 constructor(
    private val context: Context, private val factory: PlayerFactory,
    val trackSelector: DefaultTrackSelector
) {
    /**
     * Null before the first prepare and after every release; prepare assigns it only after the new
     * delegate's prepare has returned.
     */
    private var player: BasePlayer? = null
    /**
     * onError compares this reference by identity when its delayed restart fires; releaseInternal
     * clears it, which cancels that restart.
     */
    internal var params: PrepareParams? = null
    /**
     * prepare throws IllegalStateException if this is still null.
     */
    internal var playerView: PlayerView2? = null
    private var statsForNerdsController: StatsForNerdsController? = null
    private var multiBitrateSwitcher: MultiBitrateSwitcher? = null
    /**
     * Listeners registered while no player exists; prepare attaches each one to the new delegate.
     * Copy-on-write sets allow iteration while listeners are added or removed, and they drop
     * duplicates.
     */
    private val listeners = CopyOnWriteArraySet<Listener>()
    private val playEventListeners = CopyOnWriteArraySet<Player.Listener>()
    /**
     * With a player, the listener goes straight to it and that call's result is returned;
     * otherwise it is stored for the next prepare and the set's add result is returned (false if
     * already present). A listener added while a player exists is not stored in the set, so a
     * later prepare does not attach it.
     */
    fun addEventListener(listener: Listener): Any {
        val player: BasePlayer? = player
        return if (player != null) {
            player.addEventListener(listener)
        } else {
            listeners.add(listener)
        }
    }

    /**
     * Same split as addEventListener, using the play-event set for the no-player case.
     */
    fun addPlayEventListener(listener: Player.Listener): Any {
        val player: BasePlayer? = player
        return if (player != null) {
            player.addPlayEventListener(listener)
        } else {
            playEventListeners.add(listener)
        }
    }

    /**
     * Returns 0 without a player; the other position and buffer getters below follow the same
     * fallback.
     */
    val bufferedPercentage: Int
        get() {
            val player: BasePlayer? = player
            return player?.bufferedPercentage ?: 0
        }
    val bufferedPosition: Long
        get() {
            val player: BasePlayer? = player
            return player?.bufferedPosition ?: 0
        }

    val currentPosition: Long
        get() {
            val player: BasePlayer? = player
            return player?.currentPosition ?: 0
        }
    val currentWindowIndex: Int
        get() = player?.currentWindowIndex ?: 0

    /**
     * Without a player it logs and returns 0. With a playlist in the params the result is the sum
     * of positionUs over its windows, e.g. windows with 2000000 and 3000000 give 5000000; only
     * without a playlist does it return the player's own duration.
     */
    val duration: Long
        get() {
            val player: BasePlayer? = player
            if (player == null) {
                Logger.w(TAG, "getPlayWhenReady player is null")
                return 0
            }
            val params: PrepareParams? = params
            val mediaList: MediaPlaylist? = params?.playMediaSource
            var duration: Long = 0
            if (mediaList != null) {
                for (mediaWindow in mediaList.windows) {
                    duration += mediaWindow.positionUs
                }
            } else if (player != null) {
                duration = player.duration
            }
            return duration
        }
    val exoPlayer: Player?
        get() = player?.exoPlayer

    /**
     * Get multi bitrate urls from params.
     *
     * @return urls list
     */
    fun getMultiBitRateUrlList(): List<PrepareParams.MultiBitrateUrl> {
        return params?.multiBitrateUrls ?: emptyList()
    }

    /**
     * Returns the provider and resolution names of the entry at firstPlayMbrIndex, e.g. three urls
     * with index 1 give the second entry's names. No params, or a null or empty list, gives a pair
     * of empty strings.
     */
    fun getMultiBitrateInfo(): Pair<String, String> {
        val negParams: PrepareParams? = params
        if (negParams == null) {
            return Pair("", "")
        }
        val posParams: PrepareParams = negParams

        return posParams.multiBitrateUrls
            ?.takeIf { it.isNotEmpty() }
            ?.let { urls ->
                val url: PrepareParams.MultiBitrateUrl = urls[posParams.firstPlayMbrIndex]
                Pair<String, String>(
                    url.providerName,
                    url.resolutionName
                )
            }
            ?: Pair("", "")
    }

    val preferredVideoSizes: List<Size>
        get() = params?.preferredVideoSizes ?: emptyList()

    /**
     * False without params; otherwise true only for RTMP or FLV as PrepareParams decides.
     */
    val isLiveStream: Boolean
        get() = params?.isLiveStream ?: false
    var mute: Boolean
        get() {
            val player: BasePlayer? = player
            return player?.mute ?: false
        }
        set(mute) {
            val player: BasePlayer? = player
            player?.mute = mute
        }

    var playWhenReady: Boolean
        get() {
            val player: BasePlayer? = player
            return player?.playWhenReady ?: false
        }
        set(playWhenReady) {
            val player: BasePlayer? = player
            player?.playWhenReady = playWhenReady
        }

    /**
     * Logs each call at verbose level and returns null when no player exists.
     */
    val playbackError: Exception?
        get() {
            Logger.v(TAG, "getPlaybackError")
            val player: BasePlayer? = player
            return if (player == null) {
                Logger.w(TAG, "getPlaybackError, player is null")
                null
            } else player.playbackError
        }

    fun getPlaybackParameters(): PlaybackParameters? {
        val player: BasePlayer? = player
        return player?.playbackParameters
    }

    /**
     * STATE_IDLE is the fallback, so retry and other callers see idle, not ended, when nothing is
     * prepared.
     */
    val playbackState: Int
        get() {
            val player: BasePlayer? = player
            return player?.playbackState ?: Player.STATE_IDLE
        }
    val totalBufferedDuration: Long
        get() {
            val player: BasePlayer? = player
            return player?.totalBufferedDuration ?: 0
        }
    var volume: Float
        get() {
            val player: BasePlayer? = player
            return player?.volume ?: 0.0f
        }
        set(volume) {
            val player: BasePlayer? = player
            player?.volume = volume
        }

    /**
     * Reports the error wrapped in PlayerException, then offers it to each listener the player's
     * dispatcher calls. handled turns true once any listener returns true; because onPlayerError
     * is evaluated before the OR, later listeners still receive the error. Without a player,
     * handled stays false.
     */
    fun onError(error: Throwable) {
        DelegatingLogger.postCaughtException(PlayerException(error))
        var handled = false
        run {
            player?.eventDispatcher
                ?.dispatch(EventDispatcher.ListenerEvent<Listener> {
                    handled = it.onPlayerError(error) || handled
                })
        }
        if (!handled) {
            val localizedMessage: String? = error.localizedMessage
            // causeMsg starts as the cache reason and is replaced only by the key-error branch; it
            // is used just in the restart log.
            var causeMsg = "UnHandledCacheException"
            // Restart only for key errors or unhandled cache errors
            if (!TextUtils.isEmpty(localizedMessage) &&
                (localizedMessage!!.contains("InvalidKeyException") ||
                    localizedMessage.contains("InvalidAlgorithmParameterException"))
            ) {
                causeMsg = "InvalidKey"
            } else if (!error.toString().contains("UnHandledCacheException")) {
                // Any unhandled error that is neither a key error nor an UnHandledCacheException
                // ends here without a restart.
                return
            }

            // The current params are captured now; the prepare posted one second later runs only
            // if they are still current, so a release in the meantime skips it. With no params
            // there is nothing to restart.
            val params: PrepareParams = params ?: return
            Logger.e(TAG, "[Restart] reason: $causeMsg", error)
            // Runs one second later on the UI thread; prepare calls releaseInternal first, so the
            // failed player is torn down before the new one is built.
            ThreadUtils2.postToUiThreadDelayed(Runnable {
                if (this.params === params) prepare(params)
            }, 1 * 1000L)
        }
    }

    fun pause() {
        val player: BasePlayer? = player
        player?.pause()
    }

    fun play() {
        val player: BasePlayer? = player
        player?.play()
    }

    /**
     * Steps run in order: release the old session, store params, build the delegate, attach the
     * queued listeners, mark it preparing, report timing to the monitor, call prepare on it, and
     * only then publish it in player. The optional stats overlay and bitrate switcher start last,
     * using the view's flags.
     */
    fun prepare(params: PrepareParams) {
        releaseInternal()
        // Taken after releaseInternal, so the time passed to onInit covers building the delegate
        // and attaching listeners, not teardown; e.g. 15 ms of setup gives onInit(15).
        val currentTime: Long = SystemClock.elapsedRealtime()
        this.params = params
        Logger.i(TAG, "prepare")
        val playerView: PlayerView2? = playerView
        // checkNotNull throws IllegalStateException with this message when no view has been
        // attached.
        checkNotNull(playerView) { "Please call PlayerView2.setPlayController first" }
        val player: ExoPlayerDelegate = ExoPlayerDelegate(
            context,
            this,
            playerView.exoPlayerView,
            params,
            trackSelector, factory
        )
        player.monitor = PlayerMonitor()
        for (listener in listeners) {
            player.addEventListener(listener)
        }
        for (playEventListener in playEventListeners) {
            player.addPlayEventListener(playEventListener)
        }
        // Set before prepare; while it remains true, releaseInternal reports onEbvs and skips
        // onRelease.
        player.isPreparing = true
        player.monitor.onInit(SystemClock.elapsedRealtime() - currentTime)
        player.monitor.onPrepare(params)
        player.prepare()
        // Until this assignment player is null (releaseInternal cleared it), so controller getters
        // return their fallbacks during the delegate's own prepare.
        this.player = player
        // The overlay reads from the delegate's underlying ExoPlayer and writes to the view's
        // stats text view; releaseInternal stops it.
        if (playerView.isShowStatsForNerds) {
            if (player is ExoPlayerDelegate) {
                val statsForNerdsController: StatsForNerdsController =
                    StatsForNerdsController(player.exoPlayer, playerView.tvStatsForNerds)
                statsForNerdsController.start()
                this.statsForNerdsController = statsForNerdsController
            }
        }
        // The switcher is created only with a non-empty url list; its callback sends the chosen
        // index to the private switchBitrate(Int), which forwards it to the current player.
        if (playerView.isShowMultiBitRateSwitch) {
            val multiBitrateUrls: List<PrepareParams.MultiBitrateUrl>? =
                params.multiBitrateUrls
            if (multiBitrateUrls != null && !multiBitrateUrls.isEmpty()) {
                val multiBitrateSwitcher =
                    MultiBitrateSwitcher(
                        multiBitrateUrls,
                        params.firstPlayMbrIndex,
                        playerView.tvMultiBitrate!!,
                        object : MultiBitrateSwitcher.Listener {
                            override fun onMultiBitrateSwitch(mbrIndex: Int) {
                                this@PlayController2.switchBitrate(mbrIndex)
                            }
                        })
                multiBitrateSwitcher.start()
                this.multiBitrateSwitcher = multiBitrateSwitcher
            }
        }
    }

    fun release() {
        releaseInternal()
    }

    /**
     * Removal goes to the player when one exists, and the listener is also dropped from the set
     * so a later prepare does not re-attach it.
     */
    fun removeEventListener(listener: Listener): Any {
        val player: BasePlayer? = player
        return if (player != null) {
            listeners.remove(listener)
            player.removeEventListener(listener)
        } else {
            listeners.remove(listener)
        }
    }

    /**
     * Returns the player's removal result when a player exists, otherwise the set's removal
     * result.
     */
    fun removePlayEventListener(listener: Player.Listener): Any {
        val player: BasePlayer? = player
        return if (player != null) {
            player.removePlayEventListener(listener)
        } else {
            playEventListeners.remove(listener)
        }
    }

    fun resume() {
        val player: BasePlayer? = player
        player?.resume()
    }

    /**
     * From STATE_ENDED the player is stopped first and then retried; in any other state retry is
     * called directly. Without a player nothing happens.
     */
    fun retry() {
        if (playbackState == Player.STATE_ENDED) {
            val player: BasePlayer? = player
            player?.stop()
        }
        val player: BasePlayer? = player
        player?.retry()
    }

    fun seekTo(position: Long) {
        val player: BasePlayer? = player
        player?.seekTo(position)
    }

    /**
     * Forwards to the player; a call without a player is ignored.
     */
    fun seekTo(windowIndex: Int, position: Long) {
        val player: BasePlayer? = player
        player?.seekTo(windowIndex, position)
    }

    fun setPlaybackParameters(playbackParameters: PlaybackParameters?) {
        val player: BasePlayer? = player
        player?.playbackParameters = playbackParameters
    }

    fun stop() {
        val player: BasePlayer? = player
        player?.stop()
    }

    /**
     * Returns false when no player exists.
     */
    private fun switchBitrate(mbrIndex: Int): Boolean {
        val player: BasePlayer? = player
        return player?.switchBitrate(mbrIndex) ?: false
    }

    /**
     * Picks the last entry whose provider and resolution names both match, e.g. matches at 0 and 2
     * select 2. With no match the index stays -1 and that value is passed on. The switcher is
     * notified before the player switches. Returns false when there are no params or no url list.
     */
    fun switchBitrate(providerName: String, resolutionName: String): Boolean {
        val params: PrepareParams? = params
        if (params != null) {
            val multiBitrateUrls: List<PrepareParams.MultiBitrateUrl>? =
                params.multiBitrateUrls
            if (multiBitrateUrls != null) {
                var targetUrlIndex: Int = -1
                for (index in multiBitrateUrls.indices) {
                    val url: PrepareParams.MultiBitrateUrl =
                        multiBitrateUrls[index]
                    if (url.providerName == providerName && url.resolutionName == resolutionName) {
                        targetUrlIndex = index
                    }
                }
                val multiBitrateSwitcher: MultiBitrateSwitcher? =
                    multiBitrateSwitcher
                multiBitrateSwitcher?.notifySwitch(targetUrlIndex)
                return switchBitrate(targetUrlIndex)
            }
        }
        return false
    }

    /**
     * Tears down the session: monitor reporting, play-event listener removal, stop and release,
     * then the overlay and switcher are stopped, the view's ExoPlayer view is unbound and params
     * cleared. With no player only the clearing steps run.
     */
    private fun releaseInternal() {
        Logger.i(TAG, "releaseInternal")
        run {
            val player: BasePlayer? =
                player
            run {
                if (player != null) {
                    // A player still preparing is reported through onEbvs; otherwise onRelease
                    // gets the teardown time and the last position.
                    if (player.isPreparing) {
                        player.monitor.onEbvs()
                    }
                    // Read before stop, so onRelease receives the position playback had reached
                    // rather than the value after stopping.
                    val currentPosition: Long = run {
                        player!!.currentPosition
                    }
                    // Taken before listener removal, stop and release, so all three count toward
                    // the duration given to onRelease.
                    val releaseStartTime: Long = SystemClock.elapsedRealtime()
                    run {
                        // Only listeners still held in playEventListeners are removed; this.player
                        // is still the same object here because it is cleared later.
                        for (playEventListener in playEventListeners) {
                            this.player?.removePlayEventListener(playEventListener)
                        }
                    }
                    player.stop()
                    player.release()
                    if (!player.isPreparing) {
                        player.monitor.onRelease(
                            SystemClock.elapsedRealtime() - releaseStartTime,
                            currentPosition
                        )
                    }
                }
            }
        }
        player = null
        val statsForNerdsController: StatsForNerdsController? =
            statsForNerdsController
        statsForNerdsController?.stop()
        this.statsForNerdsController = null
        val multiBitrateSwitcher: MultiBitrateSwitcher? = multiBitrateSwitcher
        multiBitrateSwitcher?.stop()
        this.multiBitrateSwitcher = null
        val playerView: PlayerView2? = playerView
        if (playerView != null) {
            player?.removeEventListener(playerView)
            // Clears the view's player reference so the released instance is no longer bound to
            // it.
            playerView.exoPlayerView.player = null
        }
        // Clearing params makes any pending onError restart skip, since its identity check no
        // longer matches.
        params = null
    }

    /**
     * Creates ExoPlayer instance.
     */
    fun interface PlayerFactory {
        /**
         * Declared as a fun interface, so a Kotlin lambda can supply it; the return type is
         * nullable.
         */
        fun newInstance(
            context: Context, trackSelector: DefaultTrackSelector,
            prepareParams: PrepareParams
        ): ExoPlayer?
    }

    /**
     * Play event listener.
     */
    interface Listener {
        /**
         * Called when error occurred.
         *
         * You can override this method by returns true.
         *
         * @param error error
         * @return true if error has handled, or false
         */
        open fun onPlayerError(error: Throwable): Boolean {
            // Returning true from any listener marks the error handled, which suppresses the
            // automatic restart in onError.
            return false
        }

        /**
         * Called when first frame rendered.
         */
        open fun onRenderedFirstFrame() {}

        /**
         * Called when prepare start.
         *
         * @param player current play controller
         */
        open fun onPrepareStarted(player: PlayController2) {
        }

        /**
         * Called when prepare finish.
         *
         * @param player current play controller
         */
        open fun onPrepareFinished(player: PlayController2) {
        }

        /**
         * Called when source input format changed.
         *
         * @param eventTime event time
         * @param trackType track type
         * @param format    input format
         */
        open fun onDecoderInputFormatChanged(
            eventTime: AnalyticsListener.EventTime,
            trackType: Int,
            format: Format,
        ) {

        }
        /**
         * From stream sei info.
         *
         * @param eventTime source sei event time
         * @param payload   source sei json string
         */
        @Throws(JSONException::class)
        fun onSeiInfo(eventTime: AnalyticsListener.EventTime?, payload: String) {
        }

    }

    // region PrepareParams
    class PrepareParams private constructor(val builder: Builder) {
        /**
         * Every field copies the builder's value at construction; firstPlayMbrIndex is the only
         * var, and builder itself stays reachable as a property.
         */
        @JvmField
        val mediaList: List<MediaItem> = builder.mediaList
        @JvmField
        val uri: Uri? = builder.uri
        @JvmField
        val multiBitrateUrls: List<MultiBitrateUrl>? = builder.multiBitrateUrls
        /**
         * One media source per multi-bitrate url, in list order, so indexes match
         * firstPlayMbrIndex; empty when the list is null.
         */
        private val multiBitRateMediaSources: Lazy<List<MediaSource>>

        /**
         * Non-null only when the builder got a non-empty media list.
         */
        @JvmField
        val playMediaSource: MediaPlaylist? = builder.playMediaSource
        @JvmField
        val mediaTypeForReactiveLed: MediaTypeForReactiveLed
        @JvmField
        val repeatMode: Int = builder.repeatMode
        @JvmField
        val contentId: String? = builder.contentId
        @JvmField
        val playWhenReady: Boolean = builder.playWhenReady
        @JvmField
        val mute: Boolean = builder.mute
        @JvmField
        val preferredVideoSizes: List<Size> = builder.preferredVideoSizes
        @JvmField
        val reportRebufferSlice: Boolean = builder.reportRebufferSlice
        @JvmField
        val extras: Map<String, String> = builder.extras
        @JvmField
        val enableCaching: Boolean = builder.enableCaching
        @JvmField
        val cdnProvider: String? = builder.cdnProvider
        @JvmField
        val videoCodec: String? = builder.videoCodec
        @JvmField
        val rtmpAdaptiveSpeedEnabled: Boolean = builder.rtmpAdaptiveSpeedEnabled

        /**
         * getMediaSource, getUri and the controller's getMultiBitrateInfo all index with its
         * current value, so it must stay within the url list.
         */
        @JvmField
        var firstPlayMbrIndex: Int = builder.firstPlayMbrIndex
        /**
         * Builder default is 1000.
         */
        @JvmField
        val firstFrameFadeInDuration: Long = builder.firstFrameFadeInDuration

        init {
            // lazy uses the default synchronized mode, so the list is built once even if first
            // read from several threads, and the urls are logged on that first read.
            this.multiBitRateMediaSources = lazy {
                printMultiBitrateUrls()
                val multiBitrateUrls = this@PrepareParams.multiBitrateUrls ?: return@lazy emptyList()
                // Each url string is parsed and handed to MediaManager with this object's
                // contentId, caching flag and extras.
                val uri: List<String> = multiBitrateUrls.map { it.url }
                uri.map { Uri.parse(it) }.map { uri ->
                    MediaManager.getInstance().buildMediaSource(
                        uri,
                        contentId,
                        null,
                        enableCaching,
                        MediaManager.CourseType.DEFAULT,
                        extras
                    )
                }
            }
            mediaTypeForReactiveLed = builder.mediaTypeForReactiveLed

        }

        @JvmField
        val isRtmp: Boolean =
            "rtmp".equals(builder.protocol, ignoreCase = true) || (uri != null && uri.toString()
                .startsWith("rtmp://"))
        @JvmField
        val isFlv: Boolean = "flv".equals(builder.protocol, ignoreCase = true)
        /**
         * Precedence: the playlist's source, then the multi-bitrate source at firstPlayMbrIndex,
         * then a source built from uri. That last branch builds a new MediaSource on each call and
         * throws if uri is null.
         */
        fun getMediaSource(): MediaSource {

            val result = if (playMediaSource != null) {
                playMediaSource!!.mediaSource!!
            } else if (getMultiBitRateMediaSourceList().isNotEmpty()) {
                getMultiBitRateMediaSourceList()[firstPlayMbrIndex]
            } else {
                MediaManager.getInstance().buildMediaSource(
                    uri!!,
                    contentId,
                    null,
                    enableCaching,
                    MediaManager.CourseType.DEFAULT,
                    extras

                )
            }

            return result
        }

        /**
         * Protocol flags win over the source class: RTMP or FLV is returned before the source type
         * is checked. Concatenating and clipping sources get the hls_ labels only when
         * isCpVodHLS(uri) holds. Each read calls getMediaSource, which may build a fresh source.
         */
        val mediaSourceType: String
            get() {
                val source: MediaSource = getMediaSource()
                if (isRtmp) {
                    return MEDIA_SOURCE_RTMP
                } else if (isFlv) {
                    return MEDIA_SOURCE_FLV
                } else if (source is HlsMediaSource) {
                    return MEDIA_SOURCE_HLS
                } else if (source is ProgressiveMediaSource) {
                    return MEDIA_SOURCE_PROGRESSIVE
                } else if (source is ConcatenatingMediaSource) {
                    if (isCpVodHLS(uri)) {
                        return MEDIA_SOURCE_HLS_CAT
                    }
                    return MEDIA_SOURCE_CAT
                } else if (source is ClippingMediaSource) {
                    if (isCpVodHLS(uri)) {
                        return MEDIA_SOURCE_HLS_CLIP
                    }
                    return MEDIA_SOURCE_CLIP
                }
                return MEDIA_SOURCE_UNKNOWN
            }

        /**
         * The first call builds the list and logs the urls.
         */
        fun getMultiBitRateMediaSourceList(): List<MediaSource> {
            return multiBitRateMediaSources.value
        }

        /**
         * Resolution order: the multi-bitrate url at firstPlayMbrIndex, then uri, then the first
         * media item's uri, otherwise null.
         */
        fun getUri(): Uri? {
            val urls = multiBitrateUrls
            // 多码率视频，返回当前码率的地址
            return if (urls != null && !urls.isEmpty()) {
                Uri.parse(urls[firstPlayMbrIndex].url)
            } else uri
                ?: if (mediaList.isNotEmpty()) mediaList[0].uri else null

            // 普通视频，返回单个视频地址）
        }

        /**
         * Decided by the protocol flags alone, not by the source type.
         */
        val isLiveStream: Boolean
            get() = isRtmp || isFlv

        /**
         * Human friendly play MediaTypeForReactiveLed.
         */
        enum class MediaTypeForReactiveLed {
            /**
             * None course video.
             */
            NON_COURSE,

            /**
             * Vod course video without reactive led.
             */
            VOD_COURSE_NO_LED,

            /**
             * Vod course video with bgm led.
             */
            VOD_COURSE_BGM_LED,

            /**
             * Vod course video with voice led.
             */
            VOD_COURSE_VOICE_LED,

            /**
             * Live course without reactive led.
             */
            LIVE_COURSE_NO_LED,

            /**
             * Live course with reactive led.
             */
            LIVE_COURSE_LED
        }

        /**
         * Build PrepareParams.
         */
        class Builder private constructor(uri: Uri?, mediaList: List<MediaItem>) {
            /**
             * Builder's init runs at construction before any setter, so playMediaSource and
             * mediaSource are built with contentId null, enableCaching true and empty extras;
             * setters called later don't change those two.
             */
            val uri: Uri?
            val mediaList: List<MediaItem>
            internal var contentId: String? = null
            internal var repeatMode: Int = Player.REPEAT_MODE_OFF
            internal var playWhenReady: Boolean = true
            internal var mute: Boolean = false
            internal var reportRebufferSlice: Boolean = false
            internal var enableCaching: Boolean = true
            internal var multiBitrateUrls: List<MultiBitrateUrl>? = emptyList()
            internal var preferredVideoSizes: List<Size> = emptyList()
            internal var protocol: String? = null
            internal var cdnProvider: String? = null
            internal var videoCodec: String? = null
            internal var rtmpAdaptiveSpeedEnabled: Boolean = false
            /**
             * Index of the last entry flagged selected by setMultiBitrateUrls; stays at its
             * previous value, 0 by default, if none is flagged.
             */
            internal var firstPlayMbrIndex: Int = 0
            internal var firstFrameFadeInDuration: Long = 1000L
            internal val playMediaSource: MediaPlaylist?
            internal var extras: MutableMap<String, String> = LinkedHashMap()
            /**
             * Non-null after init: the playlist's source or one built from uri.
             */
            internal val mediaSource: MediaSource

            internal var mediaTypeForReactiveLed: MediaTypeForReactiveLed =
                MediaTypeForReactiveLed.NON_COURSE//非课程

            /**
             * Either a single uri with an empty list, or a list with a null uri.
             */
            constructor(uri: Uri) : this(uri, ArrayList<MediaItem>())
            constructor(mediaList: List<MediaItem>) : this(null, mediaList)

            init {
                this.uri = uri
                this.mediaList = mediaList
                // A non-empty list takes priority over uri.
                playMediaSource = if (mediaList.isEmpty()) null
                else MediaManager.buildPlayMediaSource(mediaList, enableCaching)

                // 无论使用uri或者ativeList构建, 都必须有mediaSource, 不允许为NULL
                mediaSource = if (playMediaSource != null) {
                    playMediaSource.mediaSource
                } else {
                    // Throws IllegalArgumentException when there is neither a list nor a uri, e.g.
                    // Builder(emptyList()).
                    requireNotNull(uri) { "Seriously? Play nothing?" }
                    MediaManager.getInstance().buildMediaSource(
                        uri, contentId, null, enableCaching,
                        MediaManager.CourseType.DEFAULT, extras
                    )
                }
            }

            fun setContentId(contentId: String?): Builder {
                this.contentId = contentId
                return this
            }

            fun setRepeatMode(repeatMode: Int): Builder {
                this.repeatMode = repeatMode
                return this
            }

            fun setPlayWhenReady(playWhenReady: Boolean): Builder {
                this.playWhenReady = playWhenReady
                return this
            }

            fun setMute(mute: Boolean): Builder {
                this.mute = mute
                return this
            }

            fun enableCaching(enableCaching: Boolean): Builder {
                this.enableCaching = enableCaching
                return this
            }

            /**
             * Scans the whole list and the last entry marked selected wins; e.g. selected at 1 and
             * 3 gives 3.
             */
            fun setMultiBitrateUrls(list: List<MultiBitrateUrl>): Builder {
                this.multiBitrateUrls = list
                var i = 0
                while (i < list.size) {
                    if (list[i].selected) {
                        firstPlayMbrIndex = i
                    }
                    i++
                }
                return this
            }

            /**
             * Preferred video sizes.
             *
             * @param preferredVideoSizes list of preferred video sizes.
             * @return current builder
             */
            fun setPreferredVideoSizes(preferredVideoSizes: List<Size>): Builder {
                this.preferredVideoSizes = preferredVideoSizes
                return this
            }

            /**
             * Null values are skipped; a repeated key keeps its original position with the new
             * value, as LinkedHashMap does.
             */
            fun putExtra(key:String,value:String?):Builder
            {
                if(value!=null) {
                    extras.put(key, value)
                }
                return this
            }
            /**
             * Media file format.
             *
             * @param protocol protocol name
             * @return current builder
             */
            fun setProtocol(protocol: String?): Builder {
                this.protocol = protocol
                return this
            }

            fun setCdnProvider(cdnProvider: String?): Builder {
                this.cdnProvider = cdnProvider
                return this
            }

            fun setVideoCodec(videoCodec: String?): Builder {
                this.videoCodec = videoCodec
                return this
            }

            fun setRtmpAdaptiveSpeedEnabled(rtmpAdaptiveSpeedEnabled: Boolean): Builder {
                this.rtmpAdaptiveSpeedEnabled = rtmpAdaptiveSpeedEnabled
                return this
            }

            fun setReportRebufferSlice(reportRebufferSlice: Boolean): Builder {
                this.reportRebufferSlice = reportRebufferSlice
                return this
            }

            /**
             * Media type for special led apps.
             *
             * @param mediaTypeForReactiveLed MediaType
             * @return current builder
             */
            fun setMediaTypeForReactiveLed(mediaTypeForReactiveLed: MediaTypeForReactiveLed): Builder {
                this.mediaTypeForReactiveLed = mediaTypeForReactiveLed
                return this
            }

            /**
             * Fade in duration of the first frame.
             *
             * @param duration fade in duration
             * @return current builder
             */
            fun setFirstFrameFadeInDuration(duration: Long): Builder {
                this.firstFrameFadeInDuration = duration
                return this
            }

            fun build(): PrepareParams {
                // PrepareParams keeps the same extras map, so putExtra on this builder after build
                // also changes the built params' extras.
                return PrepareParams(this)
            }

            /**
             * Clears only these five flags; repeat mode, protocol, urls and the other settings are
             * left as they are.
             */
            fun allFalse(): Builder {
                playWhenReady = false
                mute = false
                reportRebufferSlice = false
                enableCaching = false
                rtmpAdaptiveSpeedEnabled = false
                return this
            }
        }

        /**
         * MultiBitrateUrl item.
         */
        class MultiBitrateUrl : Serializable {
            /**
             * Mutable record implementing Serializable; strings default to empty, selected to
             * false and orderNumber to 0.
             */
            @JvmField
            var provider: String = ""
            @JvmField
            var providerName: String = ""
            @JvmField
            var protocol: String = ""
            @JvmField
            var codec: String = ""
            @JvmField
            var resolution: String = ""
            @JvmField
            var resolutionName: String = ""
            @JvmField
            var url: String = ""
            @JvmField
            var selected: Boolean = false
            @JvmField
            var orderNumber: Int = 0
            /**
             * Field-by-field copy; a field added to the class must also be copied here or copies
             * will lose it.
             */
            fun copy(): MultiBitrateUrl {
                val url: MultiBitrateUrl = MultiBitrateUrl()
                url.provider = this.provider
                url.providerName = this.providerName
                url.protocol = this.protocol
                url.codec = this.codec
                url.resolution = this.resolution
                url.resolutionName = this.resolutionName
                url.url = this.url
                url.selected = this.selected
                url.orderNumber = this.orderNumber
                return url
            }
        }

        /**
         * Labels returned by mediaSourceType.
         */
        companion object {
            private const val MEDIA_SOURCE_UNKNOWN: String = "unknown"
            private const val MEDIA_SOURCE_RTMP: String = "rtmp"
            private const val MEDIA_SOURCE_FLV: String = "flv"
            private const val MEDIA_SOURCE_HLS: String = "hls"
            private const val MEDIA_SOURCE_CAT: String = "cat"
            private const val MEDIA_SOURCE_HLS_CAT: String = "hls_cat"
            private const val MEDIA_SOURCE_CLIP: String = "clip"
            private const val MEDIA_SOURCE_HLS_CLIP: String = "hls_clip"
            private const val MEDIA_SOURCE_PROGRESSIVE: String = "progressive"
        }

        /**
         * True only for a non-null uri whose host MediaManager.isCpVod accepts and whose full
         * string ends with .m3u8, so a query string after .m3u8 gives false.
         */
        private fun isCpVodHLS(uri: Uri?): Boolean {
            var result = false
            if (uri != null) {
                if (MediaManager.isCpVod(uri.host)) {
                    val s = uri.toString()
                    if (s.endsWith(".m3u8")) {
                        result = true
                    }
                }
            }
            return result
        }

        /**
         * Debug log listing each url with its index, each line indented by two ideographic spaces;
         * null and empty lists get a one-line message instead.
         */
        private fun printMultiBitrateUrls() {
            val quality = multiBitrateUrls
            if (quality == null) {
                Logger.d(TAG, "multiBitRateUrls == null")
                return
            }
            if (quality.isEmpty()) {
                Logger.d(TAG, "multiBitRateUrls is empty!")
                return
            }
            val sb = StringBuilder()
            sb.append("multiBitRateUrls[\n")
            val N = quality.size
            var i = 0
            while (i < N) {
                sb.append("\u3000\u3000")
                sb.append("MultiBitRateUrl index=").append(i).append(": ")
                    .append(quality[i].url).append("\n")
                i++
            }
            sb.append("]")
            Logger.d(TAG, sb.toString())
        }
    }
    // endregion PrepareParams
    private class PlayerException(throwable: Throwable) : Exception(throwable)

    companion object {
        private const val TAG = "PlayController2"

        /**
         * Portrait sizes, width first: 1080x1920, then 720x1280.
         */
        @JvmField
        val defaultVideoSizes: List<Size> = listOf(
            Size(1080, 1920), Size(720, 1280)
        )

        var enableVerboseLog: Boolean = false
        /**
         * Maps Player state constants to names for logs; any other int gives UNKNOWN.
         */
        fun getPlayStateName(playbackState: Int): String {
            val name: String
            name = when (playbackState) {
                Player.STATE_BUFFERING -> "BUFFERING"
                Player.STATE_ENDED -> "ENDED"
                Player.STATE_IDLE -> "IDLE"
                Player.STATE_READY -> "READY"
                else -> "UNKNOWN"
            }
            return name
        }
    }
}
