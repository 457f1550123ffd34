/*
 * Plays downloaded standby videos as a looping playlist, shown only while the splash page is the
 * visible page. show stores a callback and schedules checkShowVideo on a main-thread handler 10 s
 * later. checkShowVideo starts a player once the setting allows it, the splash page is visible and
 * every listed file is downloaded. The player's STATE_READY makes the view visible, adds a
 * PlayerView and reports "PLAYING". exit, a tap and player errors hide the view and release the
 * player. release clears both the player and the PlayerView, so the next startPlay builds a fresh
 * pair.
 */
package com.sysato.virgo.training2.standby

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.animation.Animation
import android.widget.FrameLayout
import com.sysato.digital.player.MediaManager
import com.sysato.virgo.R
import com.sysato.virgo.splash.SplashView
import com.sysato.virgo.test.TestActivity
import com.sysato.virgo.training2.PageView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import kotlinx.android.synthetic.main.view_stand_by_video_play_view.view.*
import unnamed.SysatoLog
import unnamed.LogUtil
import unnamed.PageManager
import unnamed.PlayerConfig
import unnamed.PlayerFactory
import unnamed.StandbyVideoRepository

class StandbyVideoPlayView : FrameLayout {

    /**
     * Becomes true when initView adds a PlayerView and is reset by release, so each new player
     * gets its own PlayerView.
     */
    private var playerViewAdded = false
    private var playViewContainer: FrameLayout

    private var playerView: PlayerView? = null

    private var player: ExoPlayer? = null
    /**
     * Set by initView and cleared by release; startPlay treats it as a sign that an earlier
     * session is still running.
     */
    private var playerActive = false
    /**
     * Starts true and follows attach and detach; startPlay tears down the old session when it is
     * false.
     */
    private var attached = true

    /**
     * Every message runs checkShowVideo; the code only sends and removes what 0.
     */
    private val handler: Handler =
        Handler(Looper.getMainLooper()) {
            checkShowVideo()
            true
        }

    private val playbackListener = PlaybackListener()

    private var callback: StateCallback? = null
    /**
     * Holds "EXIT" or "PLAYING"; the exit animation listener reads it to decide whether to hide
     * the view.
     */
    var state = "EXIT"

    constructor(context: Context) : this(context, null)

    @SuppressLint("InvalidWakeLockTag")
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.view_stand_by_video_play_view, this)
        playViewContainer = findViewById(R.id.play_view_container)
    }


    /**
     * Builds the playlist from the repository's download list in order, skipping entries with a
     * null path, and returns null when no path remains.
     */
    private fun buildMediaSource(): MediaSource? {
        val files = StandbyVideoRepository().downloadList
        val size = files.size
        var concatenatingMediaSource: ConcatenatingMediaSource? = null
        for (i in 0 until size) {
            val path = files[i].filePath
            path?.let {
                if (concatenatingMediaSource == null) {
                    // The first usable path seeds the concatenating source and later ones are
                    // appended. For example, three files whose second path is null give two
                    // children.
                    concatenatingMediaSource = ConcatenatingMediaSource(getMediaSource(path))
                } else {
                    concatenatingMediaSource!!.addMediaSource(
                        getMediaSource(path)
                    )
                }
            }
        }
        concatenatingMediaSource?.let { mediaSource ->
            SysatoLog.i(TAG, "buildMediaSource size:${mediaSource.size}")
        }
        return concatenatingMediaSource
    }

    private fun canShowVideo(): Boolean {
        val page = PageManager.getInstance().visiblePage
        // Compares exact classes, so a subclass of SplashView does not count as the splash page.
        return page?.javaClass == SplashView::class.java
    }

    private fun checkShowVideo() {
        val repository = StandbyVideoRepository()
        val configShow = repository.setting
        val can = canShowVideo()
        SysatoLog.i(TAG, "checkShowVideo....config-show:$configShow can:$can")
        if (can && configShow) {
            if (repository.downloadList.isNotEmpty()) {

                //判断视频文件都已经存在。
                if (repository.downloadList.firstOrNull { !it.isDownloaded } == null) {
                    startPlay()
                }
            }

            // Runs whenever the page and setting allow it, whether or not playback just started.
            repository.initDownloadVideo()

        }
    }

    private fun getMediaSource(path: String): MediaSource {
        return ProgressiveMediaSource.Factory(
            MediaManager.getInstance()
                .buildDataSourceFactory()
        )
            .createMediaSource(MediaItem.fromUri(Uri.parse(path)))
    }

    /**
     * Can be called repeatedly, since each half does its work only when its object is still set.
     */
    private fun release() {
        player?.let {
            SysatoLog.i(TAG, "release video ...")
            it.removeListener(playbackListener)
            it.stop(true)
            it.release()
            playerActive = false
            player = null
        }
        playerView?.let {
            it.player = null
            // Removing the view and clearing the flag lets the next initView attach a new
            // PlayerView bound to the new player.
            playViewContainer.removeView(it)
            playerView = null
            playerViewAdded = false
        }
    }

    private fun sendShowVideoAction() {
        // Dropping the pending message first means repeated show calls lead to a single check, 10
        // s after the last call.
        handler.removeMessages(0)
        handler.sendEmptyMessageDelayed(0, 10 * 1000L)
    }

    private fun startPlay() {
        // An earlier session is reported as "EXIT" and released before the new player replaces it.
        if (playerActive || !attached || player != null) {
            state = "EXIT"
            this.callback?.callback(state)
            release()
        }
        // The factory result is nullable; when it is null, nothing is set up and nothing plays.
        val player = PlayerFactory.createPlayer(context, PlayerConfig(), null)
        this.player = player
        player?.let {
            // With REPEAT_MODE_ALL, the whole playlist repeats in sequence.
            it.repeatMode = Player.REPEAT_MODE_ALL
            it.playWhenReady = true
            it.addListener(playbackListener)
            // When no file has a path, the player is kept but never prepared, so STATE_READY never
            // arrives.
            buildMediaSource()?.let { mediaSource ->
                SysatoLog.i(TAG, "buildMediaSource and prepare player")
                it.prepare(mediaSource)
            }
        }
    }

    fun exit() {
        SysatoLog.i(TAG, "exit and release")
        state = "EXIT"
        // Cancelling the pending check means a later show call is needed before playback can start
        // again.
        handler.removeMessages(0)
        keepScreenOn = false
        // The exit animation is started before release, and the container is hidden after it.
        // The view itself is hidden when the exit animation ends.
        val exitAnimation = PageView.newExitAnimation()
        exitAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                // If a new session set state to "PLAYING" while the animation ran, the view stays
                // visible.
                if (state == "EXIT" && visibility == VISIBLE) {
                    visibility = GONE
                }
            }
        })
        startAnimation(exitAnimation)
        release()
        play_view_container.visibility = GONE
    }

    /**
     * Runs on every STATE_READY, but adds a PlayerView only once per session. That view is bound
     * to whichever player exists at that moment.
     */
    fun initView() {
        keepScreenOn = true
        playViewContainer.visibility = VISIBLE
        visibility = VISIBLE
        startAnimation(PageView.newEnterAnimation())
        SysatoLog.i(TAG, "add player view and then start play")
        //首次初始化，添加视频view
        if (!playerViewAdded) {
            PlayerView(context).apply {
                useController = false
                playViewContainer.addView(this, LayoutParams(-1, -1))
                this.player = this@StandbyVideoPlayView.player
                // A tap ends standby playback and then opens TestActivity.
                setOnClickListener {
                    exit()
                    context.startActivity(Intent(context, TestActivity::class.java))
                }
                playerView = this
                playerViewAdded = true
            }
        }
        playerActive = true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attached = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attached = false
        handler.removeMessages(0)
        // Detaching drops the pending check and frees the player, so nothing keeps playing
        // off-screen.
        release()
    }

    /**
     * Playback does not start here; only the delayed checkShowVideo can start it.
     */
    fun show(callback: StateCallback) {
        this.callback = callback
        sendShowVideoAction()
    }

    inner class PlaybackListener : Player.Listener {

        override fun onPlaybackStateChanged(playbackState: Int) {
            SysatoLog.i(TAG, "onPlaybackStateChanged playbackState:$playbackState")
            // STATE_READY can recur, for example after rebuffering, so initView and the "PLAYING"
            // callback may run more than once per session.
            if (playbackState == Player.STATE_READY) {
                if (visibility != VISIBLE) {
                    visibility = VISIBLE
                    startAnimation(PageView.newEnterAnimation())
                }
                initView()
                state = "PLAYING"
                callback?.callback(state)
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            LogUtil.e(TAG, "error: $error")
            // exit does not notify the callback itself, so the "EXIT" report is sent here.
            exit()
            callback?.callback("EXIT")
        }
    }


    /**
     * Receives the state strings "EXIT" and "PLAYING" from startPlay and the playback listener.
     */
    interface StateCallback {
        fun callback(state: String)
    }

    companion object {
        private const val TAG = "Standby-VideoPlay"
    }
}
