/*
 * Hosts an ExoPlayer PlayerView together with a loading indicator, a mask over the video, and
 * lazily inflated debug panels, and binds itself to a PlayController2 whose playback and analytics
 * events drive them. setPlayController must come before prepare, which throws otherwise. State
 * changes show the loading view only after 600 ms of buffering with playWhenReady set. Each
 * prepare raises the mask, and the first rendered frame fades it out. Decoder format changes
 * compare the video width with the controller's first preferred size to fire the bad or good
 * quality callbacks.
 */
package com.sysato.digital.player

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewStub
import android.view.animation.AlphaAnimation
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.analytics.AnalyticsListener
import unnamed.AppLog
import unnamed.ThreadUtils2
import com.google.android.exoplayer2.demo.TrackSelectionDialog

class PlayerView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), View.OnClickListener, PlayController2.Listener, Player.Listener {

    interface VideoErrorListener {
        fun playError(playError: Throwable?)
    }

    interface VideoQualityListener {
        fun onShowVideoQualityGoodToast(videoFormat: Format?)
        fun onShowVideoQualityBadToast(videoFormat: Format?)
    }

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this inflation
     * must stay above every findViewById-based property below.
     */
    init {
        inflate(context, R.layout.view_player_view_2, this)
    }

    val exoPlayerView: PlayerView = findViewById(R.id.exo_ui_player_view)

    var animateVideoIn = true

    /**
     * Pushes each value straight to the inner PlayerView; setupLoadingView seeds it from the XML
     * attribute, falling back to 0.
     */
    var resizeMode: Int = 0
        set(value) {
            field = value
            exoPlayerView.resizeMode = value
        }

    private var playController: PlayController2? = null
    private var prepareParams: PlayController2.PrepareParams? = null

    private var debuggable = false

    /**
     * The debug panel is inflated from its stub on the first call with true, and its buttons are
     * wired then; later calls only toggle visibility. Calling with false before any true call
     * changes nothing, because no layout exists yet.
     */
    fun setDebuggable(debuggable: Boolean) {
        this.debuggable = debuggable
        if (debuggable) {
            if (debugInfoLayout == null) {
                debugInfoLayout = debugInfoStub.inflate() as LinearLayout
                selectTracksButton = debugInfoLayout!!.findViewById(R.id.select_tracks_button)
                selectTracksButton!!.setOnClickListener(this)
                setVolumeButton = debugInfoLayout!!.findViewById(R.id.btn_set_volume)
                setVolumeButton!!.setOnClickListener(this)
            }
        }

        if (debugInfoLayout != null) {
            debugInfoLayout!!.visibility = if (this.debuggable) VISIBLE else GONE
        }
    }

    /**
     * Set while a track dialog is open and cleared by its dismiss callback, so repeated clicks
     * cannot stack dialogs.
     */
    private var trackDialogShowing = false

    private val debugInfoStub: ViewStub = findViewById(R.id.stub_debug_info)
    private var debugInfoLayout: LinearLayout? = null
    private var selectTracksButton: Button? = null
    private var setVolumeButton: Button? = null

    /**
     * Written by onPlayerStateChanged and read again inside the delayed runnable, which decides
     * whether buffering is still current.
     */
    @Volatile
    private var playWhenReady = false

    @Volatile
    private var playbackState = 0

    private val statsForNerdsStub: ViewStub = findViewById(R.id.stub_stats_for_nerds)
    private val multiBitRateStub: ViewStub = findViewById(R.id.stub_multi_bit_rate)

    internal var tvStatsForNerds: TextView? = null

    internal var tvMultiBitrate: TextView? = null

    /**
     * Starts as the view from the layout, but setLoadingView or the XML attribute can replace it.
     */
    private var loadingView: View = findViewById(R.id.v_video_loading)
    private val videoMaskView: View = findViewById(R.id.v_video_mask)
    /**
     * Last decoded video size. onPrepareStarted resets it to null, so the first format after a
     * prepare never fires the good-quality callback.
     */
    private var videoSize: Size? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    private var statsForNerdsEnabled = false
    private var multiBitRateEnabled = false

    var videoErrorListener: VideoErrorListener? = null
    var videoQualityChangedDelegate: VideoQualityListener? = null

    /**
     * Takes effect only when the PlayerView renders into a SurfaceView; other surface types ignore
     * it.
     */
    var zOrderMediaOverlay = false
        set(value) {
            field = value
            setExoPlayerViewZOrderMediaOverlay()
        }

    var useController = false
        set(value) {
            field = value
            setExoPlayerViewUseController()
        }

    val isShowMultiBitRateSwitch: Boolean
        get() {
            return multiBitRateEnabled;
        }

    val isShowStatsForNerds: Boolean
        get() {
            return statsForNerdsEnabled;
        }

    /**
     * Runs after all the fields above, so loadingView and resizeMode can be overridden from
     * attributes here.
     */
    init {
        setupLoadingView(context, attrs)
    }

    private fun handlePlayerErrorInternal(error: Throwable?) {
        AppLog.error(TAG, "handlePlayerError", error)
    }

    private fun setExoPlayerViewUseController() {
        exoPlayerView.setUseController(useController)
    }

    private fun setExoPlayerViewZOrderMediaOverlay() {
        val content = exoPlayerView.videoSurfaceView
        if (content is SurfaceView)
            content.setZOrderMediaOverlay(zOrderMediaOverlay)
    }

    @SuppressLint("CustomViewStyleable")
    private fun setupLoadingView(context: Context, attrs: AttributeSet?) {
        var typedArray: TypedArray? = null
        try {
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.PlayerView2)
            val loadingLayoutResId = typedArray.getResourceId(R.styleable.PlayerView2_playerLoadingView2, 0)
            if (loadingLayoutResId != 0) {
                val inflatedView = LayoutInflater.from(context).inflate(loadingLayoutResId, findViewById(R.id.fl_video_loading_container), false)
                setLoadingView(inflatedView)
            }

            resizeMode = typedArray.getInt(R.styleable.PlayerView2_resize_mode, resizeMode)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            typedArray?.recycle()
        }

    }

    /**
     * The params are stored before the controller check, and onRenderedFirstFrame later reads the
     * fade duration from them.
     */
    fun prepare(params: PlayController2.PrepareParams) {
        AppLog.info(TAG, "prepare - uri: %s, medias: %s", params.uri, params.mediaList)

        prepareParams = params
        if (playController == null) {
            throw IllegalStateException("Please call setPlayController first")
        }
        playController?.prepare(params)
    }

    /**
     * Despite its name, this enables or disables the track button rather than hiding it. The
     * change is posted to the view's queue and happens only in debug mode.
     */
    private fun updateButtonVisibility() {
        if (debuggable) {
            post {
                selectTracksButton?.apply {
                    isEnabled =
                        playController != null && TrackSelectionDialog.willHaveContent(playController!!.trackSelector)
                }
            }
        }
    }

    override fun onClick(view: View) {
        if (playController == null) {
            return
        }

        // A dialog opens only when the context is an AppCompatActivity, because it needs a support
        // FragmentManager; otherwise the click is dropped.
        if (view === selectTracksButton && !trackDialogShowing && TrackSelectionDialog.willHaveContent(playController!!.trackSelector)) {
            val activity = context as? AppCompatActivity ?: return
            trackDialogShowing = true

            val dialog = TrackSelectionDialog.createForTrackSelector(
                playController!!.trackSelector
            ) {
                trackDialogShowing = false
            }

            dialog.show(activity.supportFragmentManager, null)
        } else if (view === setVolumeButton) {
            try {
                val etVolume: EditText = debugInfoLayout!!.findViewById(R.id.et_volume)
                val volume: Int = etVolume.text.toString().toInt()
                // Volume is a percentage limited to 0..100 and scaled to 0..1; a non-numeric
                // entry throws and is silently dropped.
                playController?.volume = volume.coerceIn(0, 100) / 100f
            } catch (e: Exception) {
            }
        }
    }

    override fun onTracksChanged(tracks: Tracks) {
        updateButtonVisibility()
    }

    /**
     * Only video tracks count, and only the first preferred size's width is compared. Example with
     * a preferred width of 1280: a 854x480 format fires the bad callback; a later 1920x1080 fires
     * the good one; a 1920x1080 first format after prepare fires nothing. A repeated size returns
     * early without a callback.
     */
    override fun onDecoderInputFormatChanged(
        eventTime: AnalyticsListener.EventTime,
        trackType: Int,
        format: Format
    ) {
        AppLog.info(
            TAG,
            "onDecoderInputFormatChanged - trackType: %d, format: %s",
            trackType,
            format
        )

        if (trackType != C.TRACK_TYPE_VIDEO) {
            return
        }

        val newVideoSize = Size(format.width, format.height)
        if (newVideoSize == videoSize) {
            return
        }

        playController?.preferredVideoSizes?.let {
            if (it.isNotEmpty()) {
                if (format.width < it[0].width) {
                    AppLog.info(
                        TAG,
                        "onDecoderInputFormatChanged - bad video size: %d x %d, bitrate: %d",
                        format.width,
                        format.height,
                        format.bitrate
                    )
                    videoQualityChangedDelegate?.onShowVideoQualityBadToast(format)
                } else {
                    if (videoSize != null) {
                        AppLog.info(
                            TAG,
                            "onDecoderInputFormatChanged - good video size: %d x %d, bitrate: %d",
                            format.width,
                            format.height,
                            format.bitrate
                        )
                        videoQualityChangedDelegate?.onShowVideoQualityGoodToast(format)
                    }
                }
            }
        }

        videoSize = newVideoSize
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        AppLog.verbose(
            TAG,
            "onPlayerStateChanged, playWhenReady: %s, playbackState: %d",
            playWhenReady,
            playbackState
        )

        this.playWhenReady = playWhenReady
        this.playbackState = playbackState

        // Drops any pending loading-view show from an earlier buffering state. For example, if
        // buffering turns to ready within 600 ms, the indicator never appears.
        mainHandler.removeCallbacksAndMessages(null)
        if (playbackState == Player.STATE_BUFFERING && playWhenReady) {
            // Show the loading view only if buffering is still going on after the delay
            mainHandler.postDelayed({
                if (this@PlayerView2.playbackState == Player.STATE_BUFFERING && this@PlayerView2.playWhenReady) {
                    loadingView.visibility = VISIBLE
                }
            }, 600)
        } else {
            loadingView.visibility = GONE
        }
        updateButtonVisibility()
    }

    /**
     * The controller is told first. The error then goes to the listener if one is set, or is only
     * logged otherwise. Returning true reports the error as handled.
     */
    override fun onPlayerError(error: Throwable): Boolean {
        updateButtonVisibility()
        playController?.onError(error)
        if (videoErrorListener != null) {
            videoErrorListener!!.playError(error)
        } else {
            handlePlayerErrorInternal(error)
        }
        return true
    }

    /**
     * The mask covers the surface until the first frame arrives, hiding whatever was shown before.
     */
    override fun onPrepareStarted(player: PlayController2) {
        AppLog.debug3(TAG, "onPrepareStarted")

        videoSize = null

        ThreadUtils2.runOnUiThread {
            if (animateVideoIn) {
                videoMaskView.clearAnimation()
                videoMaskView.visibility = VISIBLE
            }
        }
    }

    override fun onPrepareFinished(player: PlayController2) {
        AppLog.info(TAG, "onPrepareFinished")
    }

    /**
     * The fade lasts 1000 ms when no params or duration are set, and a duration of 0 or less skips
     * the animation. The mask becomes INVISIBLE at once, so later frames fail the check above.
     */
    override fun onRenderedFirstFrame() {
        if (animateVideoIn && videoMaskView.visibility == VISIBLE) {
            val duration = prepareParams?.firstFrameFadeInDuration ?: 1000L
            if (duration > 0L) {
                AlphaAnimation(1.0f, 0.0f).also {
                    it.duration = duration
                }.let {
                    videoMaskView.startAnimation(it);
                }
            }
            videoMaskView.visibility = INVISIBLE
        }
    }

    override fun onSeiInfo(eventTime: AnalyticsListener.EventTime?, sei: String) {
        super.onSeiInfo(eventTime, sei)
    }

    /**
     * Mirrors visibility onto the inner PlayerView as well.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        exoPlayerView.visibility = visibility
    }

    /**
     * Passing null empties the container but keeps the old loadingView reference, so state changes
     * still toggle that detached view.
     */
    fun setLoadingView(loadingView: View?) {
        val loadingVideoContainer: FrameLayout = findViewById(R.id.fl_video_loading_container)
        loadingVideoContainer.removeAllViews()
        if (loadingView != null) {
            loadingVideoContainer.addView(loadingView)
            this.loadingView = loadingView
        }
    }

    /**
     * The previous controller loses its back-reference and both listener registrations before the
     * new one is attached. Null only detaches, and passing the current controller re-registers it.
     */
    fun setPlayController(player: PlayController2?) {
        AppLog.debug3(TAG, "setPlayController player=$player")
        if (playController != null) {
            playController!!.playerView = null
            playController!!.removePlayEventListener(this)
            playController!!.removeEventListener(this)
            playController = null
        }
        if (player != null) {
            player!!.playerView = this
            player.addPlayEventListener(this)
            player.addEventListener(this)
            playController = player
        }
    }

    /**
     * Does nothing when the value is unchanged. The stub is inflated on the first enable only;
     * after that only visibility changes, and showStatsForNerds follows the same pattern.
     */
    fun showMultiBitrateSwitch(showMultiBitRate: Boolean) {
        if (multiBitRateEnabled == showMultiBitRate) {
            return
        }
        multiBitRateEnabled = showMultiBitRate
        if (multiBitRateEnabled && tvMultiBitrate == null) {
            tvMultiBitrate = multiBitRateStub.inflate() as TextView
        }
        if (tvMultiBitrate != null) {
            tvMultiBitrate!!.visibility = if (multiBitRateEnabled) VISIBLE else GONE
        }
    }

    fun showStatsForNerds(showStatsForNerds: Boolean) {
        if (statsForNerdsEnabled == showStatsForNerds) {
            return
        }
        statsForNerdsEnabled = showStatsForNerds
        if (statsForNerdsEnabled && tvStatsForNerds == null) {
            tvStatsForNerds = statsForNerdsStub.inflate() as TextView
        }
        if (tvStatsForNerds != null) {
            tvStatsForNerds!!.visibility = if (statsForNerdsEnabled) (VISIBLE) else (GONE);
        }
    }

    companion object {
        private const val TAG = "PlayerView2"
    }
}
