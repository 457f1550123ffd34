/*
 * Plays video through an ExoPlayer wrapper. It prepares and starts playback, shows a loading
 * dialog with a 10-second buffering timeout, pauses and resumes around lifecycle and audio-focus
 * changes, and lets the user seek with a SeekBar whose progress divided by 100 is used as a
 * fraction of the duration. While playback runs, a background ProgressThread posts work to the UI
 * thread every 100 ms, records each second it sees in playPointMap and calls the subclass hooks. A
 * main-looper Handler adds up play time between WHAT_START and WHAT_UPDATE messages. On WHAT_END,
 * sent by releasePlay, it computes the on-screen time and calls onPlayComplete. initVideo sets
 * isInit, and onResume and onDestroy check it.
 */
package com.sysato.taurus.ui.video

import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.SeekBar
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.sysato.taurus.R
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.player.ExoPlayerWrapper
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.ui.PlayerView
import java.util.Formatter
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.sysato.utils.Logger
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.DefaultLoadControl
import unnamed.StatusBarUtils
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import unnamed.VideoControlCallback

abstract class BaseVideoActivity<V : ViewDataBinding, VM : BaseViewModel> : BaseActivity<V, VM>(),
    VideoControlCallback {
    /**
     * Created lazily on first access, with a default track selector and load control.
     */
    val player by lazy {
        ExoPlayerWrapper(
            this,
            DefaultTrackSelector(this),
            DefaultLoadControl(),
        )
    }
    /**
     * Filled once by ProgressThread, the first time player.duration is positive.
     */
    protected var videoDuration = 0L
    /**
     * Holds the elapsedRealtime at which the current play stretch began, or 0 when no stretch is
     * open; WHAT_START sets it and WHAT_UPDATE clears it.
     */
    protected var playTime = 0L
    /**
     * Set in onCreate; WHAT_END subtracts it from the clock to get duration.
     */
    protected var createTime = 0L
    private var isTimeOutFlag = false
    /**
     * While true, state changes to BUFFERING or READY neither show nor hide the loading dialog, so
     * a seek does not flash it.
     */
    protected var seekFromUser = false
    protected var isInit = false
    protected var isReleased = false
    protected var duration = 0L    // 时长
    /**
     * Adds up the milliseconds from each WHAT_START to the next WHAT_UPDATE.
     */
    protected var effectiveDuration = 0L//有效时长
    /**
     * Shared by both getFormatTime overloads.
     */
    private val formatBuilder: StringBuilder by lazy { StringBuilder() }
    private val formatter: Formatter by lazy { Formatter(formatBuilder, Locale.getDefault()) }
    private val playerListener: PlayerListener by lazy { PlayerListener() }
    /**
     * Decides whether onResume and onStopTrackingTouch restart playback; updatePlayReady fills it.
     */
    private var needResumePlay = true
    /**
     * When true, losing audio focus sets needResumePlay so that playback restarts on the next
     * onResume.
     */
    private var interruptRecoveryFlag = true
    private var isResume = true

    /**
     * Tracks the vertical drag used by dispatchTouchEvent for swipe-to-exit.
     */
    private var downY = 0f
    private var moveY = 0f

    private val audioFocusManager: AudioFocusManager by lazy { AudioFocusManager(this) }
    /**
     * Set on a recoverable focus loss so that onPause does not overwrite needResumePlay with the
     * now-false playWhenReady; onResume clears it.
     */
    private var isAudioFocusFlag = false
    private var progressThread: ProgressThread? = null
    /**
     * Keys are whole seconds of position reached while playing, so seeking back over a second does
     * not count it twice.
     */
    protected val playPointMap: HashMap<Long, Boolean> by lazy { HashMap() }

    companion object {
        private const val TAG = "BaseVideoActivity"
        private const val MAX_UPDATE_INTERVAL_MS = 100L
        private const val WHAT_UPDATE = 0
        private const val WHAT_START = 1
        private const val WHAT_END = 2
        private const val TIME_OUT_MILL = 10 * 1000L

        const val TYPE_COURSE_DETAIL = "trailer"
        const val TYPE_MOBILE_TRAINING = "mobile_training"
        const val TYPE_DYNAMIC = "dynamic"
    }

    private var timeOutJob: Job? = null
    private val syncHandler: SyncHandler by lazy { SyncHandler(mainLooper) }
    private var seekListener: SeekListener? = null
    abstract override val progressBar: SeekBar

    /**
     * Installs the listener only once; it is called from STATE_READY, so dragging has no effect
     * before the media is first ready.
     */
    private fun addSeekListener() {
        if (seekListener == null) {
            seekListener = SeekListener()
            progressBar.setOnSeekBarChangeListener(seekListener)
        }
    }

    private fun addVideoListener() {
        player.addListener(playerListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createTime = SystemClock.elapsedRealtime()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    abstract override fun onProgressSeek(progress: Float)

    abstract override fun onProgressUpdate()

    abstract override fun onPlayComplete()

    abstract override fun onTriggerExit(isPlayEnd: Boolean)

    override fun initStatusMode() {
        StatusBarUtils.setLightMode(this)
    }

    override fun initStatusBarColor() {
        StatusBarUtils.setTranslucentForImageView(this, 0, null)
    }

    /**
     * Releases only if initVideo ran.
     */
    override fun onDestroy() {
        if (isInit) {
            releasePlay()
        }
        super.onDestroy()
    }

    private fun lossAudioFocus() {
        // Marks playback for resumption before pausing, because pausePlay sets playWhenReady to
        // false.
        if (interruptRecoveryFlag) {
            isAudioFocusFlag = true
            updatePlayReady(true)
        }
        pausePlay()
    }

    protected open fun enableProgress(boolean: Boolean) {
        progressBar.isEnabled = boolean
    }

    /**
     * Focus gain restarts playback; permanent and transient loss both pause; other focus codes are
     * ignored.
     */
    private fun setUpAudioFocus() {
        audioFocusManager.audioFocusChangeListener = {
            when (it) {
                AudioManager.AUDIOFOCUS_GAIN -> {
                    Logger.i(TAG, "onAudioFocusGain ")
                    startPlay()
                }

                AudioManager.AUDIOFOCUS_LOSS -> {
                    lossAudioFocus()
                }

                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                    lossAudioFocus()
                }
            }
        }
        audioFocusManager.requestFocus()
    }

    /**
     * 开启视频超时检测任务
     */
    private fun setupTimeOutJob() {
        // Cancelling first keeps a single timer, so each showLoading restarts the 10-second count;
        // the job is tied to lifecycleScope.
        timeOutJob?.cancel()
        timeOutJob = lifecycleScope.launch {
            delay(TIME_OUT_MILL)
            Logger.d(TAG, "onPlayerStateChanged loading check playstate=${player.playbackState}")
            // Only a player still buffering after 10 s counts as a timeout; any other state lets
            // the job end quietly.
            if (player.playbackState == Player.STATE_BUFFERING) {
                onError()
                isTimeOutFlag = true
                timeout()
            }
        }
    }

    /**
     * 视频超时
     */
    private fun timeout() {
        Logger.i(TAG, "timeout")
        player.timeout()
    }

    /**
     * The default argument is read at call time, so it captures whether the player is playing
     * right now.
     */
    private fun updatePlayReady(needResumePlay: Boolean = player.playWhenReady) {
        this.needResumePlay = needResumePlay
        Logger.i(
            TAG,
            "updatePlayReady $needResumePlay playbackState: ${player.playbackState}",
        )
    }

    override fun onStop() {
        super.onStop()
        Logger.i(TAG, "onStop")
        isResume = false
        pausePlay()
    }

    override fun onBackPressed() {
        // Does not call super; the subclass's onTriggerExit decides whether to leave.
        onTriggerExit(false)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // A downward drag of more than 300 px ends in an exit: down at y=200 and up after reaching
        // 550 gives moveY 350. Upward drags are negative and never trigger it.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.y
                moveY = 0f
            }
            MotionEvent.ACTION_MOVE -> {
                moveY = event.y - downY
            }
            MotionEvent.ACTION_UP -> {
                if (moveY > 300) {
                    onTriggerExit(false)
                    return true
                }
            }
            else -> {
            }
        }
        return super.dispatchTouchEvent(event)
    }

    private inner class SeekListener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            if (fromUser) {
                seekFromUser = true
                // Example: progress 25 with a duration of 80000 ms gives 0.25 and a seek to 20000
                // ms.
                val progress = progress.toFloat() / 100f
                val p = (player.duration * progress).toLong()
                onProgressSeek(progress)
                player.seekTo(p)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            // Must run before pausePlay, because pausing clears playWhenReady and playback would
            // then never resume on release.
            updatePlayReady()
            seekFromUser = true
            pausePlay()
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            // When resuming, startPlay clears seekFromUser before showLoading, so buffering after
            // the seek shows the dialog again.
            if (needResumePlay) {
                val progress = seekBar.progress.toFloat() / 100f
                val p = (player.duration * progress).toLong()
                onProgressSeek(progress)
                player.seekTo(p)
                startPlay()
                showLoading()
            }
            seekFromUser = false
        }
    }

    override fun setInterruptRecovery(recovery: Boolean) {
        interruptRecoveryFlag = recovery
    }

    private inner class PlayerListener : Player.Listener {
        override fun onEvents(player: Player, events: Player.Events) {
            super.onEvents(player, events)
            val eventStr = StringBuilder()
            for (i in 0 until events.size()) {
                eventStr.append("${events[i]} ")
            }
            Logger.i(TAG, "onEvents $eventStr")
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            super.onPlayWhenReadyChanged(playWhenReady, reason)
            Logger.i(TAG, "onPlayWhenReadyChanged $playWhenReady")
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)
            Logger.i(
                TAG,
                """onPlaybackStateChanged $playbackState seekFromUser：$seekFromUser needResumePlay:$needResumePlay""",
            )
            // Maps player states to the loading dialog and to the exit hooks.
            when (playbackState) {
                Player.STATE_IDLE -> { // 播放器空闲状态
                    // Closes the current play stretch and hides loading.
                    onPausePlay()
                }

                Player.STATE_READY -> { // 当前可以从当前位置开始播放
                    addSeekListener()
                    if (!seekFromUser) {
                        hiddenLoading()
                    }
                }

                Player.STATE_ENDED -> { // 播放结束
                    // Pausing first closes the play stretch, then the subclass is told that
                    // playback reached the end.
                    pausePlay()
                    onTriggerExit(true)
                }

                Player.STATE_BUFFERING -> { // 播放器不能立即播放媒体，需要加载中
                    if (!seekFromUser) showLoading()
                }

                else -> { // 错误兜底
                    hiddenLoading()
                }
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            super.onPlayerError(error)
            Logger.i(TAG, "onPlayerError ${error.message}")
            // Shares the same path as the buffering timeout.
            onError()
        }
    }

    override fun onError() {
        Logger.i(TAG, "showError")
        // Closes the timing stretch, disables seeking until the next startPlay and shows a toast.
        onPausePlay()
        enableProgress(false)
        ToastUtils.showToast(R.string.can_not_load_video)
    }

    override fun onPause() {
        super.onPause()
        Logger.i(TAG, "onPause")
        // Remembers whether the video was playing; onStop then pauses it.
        if (!isAudioFocusFlag) {
            updatePlayReady()
        }
    }

    override fun onPausePlay() {
        // WHAT_UPDATE closes the open play stretch in effectiveDuration.
        syncHandler.sendEmptyMessage(WHAT_UPDATE)
        hiddenLoading()
    }

    override fun onResume() {
        super.onResume()
        Logger.i(TAG, "onResume needResumePlay $needResumePlay playbackState:${player.playbackState}")
        isResume = true
        isAudioFocusFlag = false
        // The dialog is shown only if the player is not yet READY; otherwise playback simply
        // continues.
        if (needResumePlay && isInit) {
            if (player.playbackState != Player.STATE_READY) {
                showLoading()
            }
            startPlay()
        }
    }

    protected fun getFormatTime(duration: Long): String {
        return Util.getStringForTime(formatBuilder, formatter, duration)
    }

    /**
     * Values above 1 are clamped to 1: 1.2 with a duration of 60000 ms formats 60000 ms. Values
     * below 0 are not clamped.
     */
    protected fun getFormatTime(progress: Float): String {
        val progress = if (progress > 1f) {
            1f
        } else {
            progress
        }
        return Util.getStringForTime(formatBuilder, formatter, (player.duration * progress).toLong())
    }

    protected val playDuration: Long
        get() = playPointMap.size * 1000L

    protected fun gotoFirstFrame() {
        // C.TIME_UNSET seeks to the default start position; seekFromUser keeps the dialog hidden
        // during that seek.
        seekFromUser = true
        player.seekTo(C.TIME_UNSET)
    }

    protected fun hiddenLoading() {
        Logger.i(TAG, "hiddenLoading")
        // Cancelling the timer stops a finished load from being reported as a timeout.
        timeOutJob?.cancel()
        dismissDialog()
    }

    protected fun showLoading() {
        Logger.i(TAG, "showLoading")
        showDialog()
        setupTimeOutJob()
    }

    protected open fun initVideo(videoView: PlayerView, params: ExoPlayerWrapper.PrepareParams) {
        // Prepares, attaches the view and starts; only then is isInit set, which enables the
        // onResume and onDestroy paths.
        player.prepare(params, false, true)
        player.setPlayerView(videoView)
        startPlay()
        isInit = true
        showLoading()
        setUpAudioFocus()
        addVideoListener()
    }

    abstract override fun onPlay()

    protected fun isPlayStop() = player.playbackState == Player.STATE_IDLE || player.playbackState == Player.STATE_ENDED

    override fun startPlay() {
        Logger.i(TAG, "startPlay isPlayingStop:${isPlayStop()}")
        seekFromUser = false
        enableProgress(true)
        isTimeOutFlag = false
        player.playWhenReady = true
        // IDLE (after an error or a stop) needs prepare again; ENDED needs a seek back to the
        // start so that play() replays.
        when (player.playbackState) {
            Player.STATE_IDLE -> {
                player.prepare()
            }

            Player.STATE_ENDED -> {
                player.seekTo(C.TIME_UNSET)
            }

            else -> {
                // nothing
            }
        }
        player.play()
        audioFocusManager.requestFocus()
        // Interrupting the old poller makes its sleep throw so that it returns, leaving one poller
        // per startPlay.
        progressThread?.interrupt()
        progressThread = ProgressThread()
        progressThread?.start()
    }

    /**
     * Each tick posts its work to the UI thread. Once playWhenReady is false or the player is idle
     * or ended, that work interrupts this thread and the next sleep ends run.
     */
    private inner class ProgressThread : Thread() {
        override fun run() {
            while (true) {
                runOnUiThread {
                    if (player.playWhenReady && !isPlayStop()) {
                        // The first tick of a stretch asks the Handler to stamp its start.
                        if (playTime == 0L) { // 刚开播时间赋值
                            syncHandler.sendEmptyMessage(WHAT_START)
                        }
                        // Integer division: position 2500 ms becomes second 2.
                        val currentSecond = (player.currentPosition / 1000) // 当前播放秒数
                        playPointMap[currentSecond] = true

                        if (videoDuration == 0L && player.duration > 0) {
                            videoDuration = player.duration
                        }

                        // Progress hooks are skipped while buffering, but the second is still
                        // recorded.
                        if (player.playbackState != Player.STATE_BUFFERING) {
                            onProgressUpdate()
                            onPlay()
                        }
                    } else {
                        interrupt()
                    }
                }
                try {
                    sleep(MAX_UPDATE_INTERVAL_MS)
                } catch (e: InterruptedException) {
                    return
                }
            }
        }
    }

    private inner class SyncHandler(looper: Looper) : Handler(looper) { // 直接采用handler传递消息
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                WHAT_START -> {
                    playTime = SystemClock.elapsedRealtime()
                }

                WHAT_UPDATE -> {
                    // Example: a start at 10000 and an update at 25000 add 15000; resetting
                    // playTime to 0 makes a repeated update add nothing.
                    if (playTime != 0L) {
                        val elapsedMillis = SystemClock.elapsedRealtime() - playTime
                        if (elapsedMillis > 0) {
                            effectiveDuration += elapsedMillis
                            playTime = 0
                        }
                    }
                }

                WHAT_END -> {
                    // Total time since onCreate, paused time included; pending messages are
                    // dropped afterwards.
                    duration = SystemClock.elapsedRealtime() - createTime
                    Logger.i(TAG, "duration:$duration playDuration:$playDuration effectiveDuration:$effectiveDuration")
                    onPlayComplete()
                    removeCallbacksAndMessages(null)
                }

                else -> {
                    // nothing
                }
            }
        }
    }

    override fun tryToStopPlay() {
        onTriggerExit(false)
    }

    /**
     * Does nothing after release, because the player and focus are already gone.
     */
    override fun pausePlay() {
        Logger.i(TAG, "pausePlay")
        if (isReleased) return
        player.pause()
        audioFocusManager.abandonFocus()
        onPausePlay()
    }

    override fun releasePlay() {
        if (isReleased) return
        // WHAT_UPDATE is queued before WHAT_END so the last stretch counts before onPlayComplete.
        // If any step throws, isReleased stays false.
        try {
            audioFocusManager.abandonFocus()
            player.removeListener(playerListener)
            player.stop(true)
            timeOutJob?.cancel()
            player.release()
            syncHandler.sendEmptyMessage(WHAT_UPDATE)
            syncHandler.sendEmptyMessage(WHAT_END)
            isReleased = true
            isInit = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
