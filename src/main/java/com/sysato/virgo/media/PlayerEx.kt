/*
 * Plays media through one ExoPlayer with optional volume fades, a mute switch and pausing while
 * the screen is off. Every play(...) overload with arguments ends in play(mediaSource, duration,
 * loop). That method cancels running fades, registers the screen listener, prepares the source,
 * then starts either a fade-in or full volume. stop(duration) halts at once, or fades the volume
 * from 1 to 0 and halts when that animation ends. The fades drive the volume property by name
 * through ObjectAnimator, and mute overrides whatever volume holds.
 */
package com.sysato.virgo.media

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.net.Uri
import androidx.annotation.Keep
import com.sysato.virgo.receiver.ScreenStateReceiver
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.sysato.digital.player.MediaManager
import unnamed.AppContext

class PlayerEx(val context: Context) {
    private var fadeAnimator: ObjectAnimator? = null
    /**
     * Non-null while a fade-out runs; stop uses it to ignore a second timed stop.
     */
    private var stopFadeAnimator: ObjectAnimator? = null
    /**
     * Records whether playback was running at the last screen-off, so screen-on resumes only in
     * that case.
     */
    private var resumeOnScreenOn = false
    private val player = ExoPlayer.Builder(context.applicationContext).build()


    /**
     * Muting forces the player to 0 but keeps volume, so unmuting restores the last level, e.g.
     * 0.6.
     */
    var mute: Boolean = false
        set(value) {
            field = value
            if (value) {
                player.volume = 0f
            } else {
                player.volume = volume
            }
        }

    /**
     * 播放器音量，由 ObjectAnimator 通过属性名 "volume" 反射修改，需保留。
     */
    @Keep
    var volume: Float = 1f
        set(value) {
            field = value
            // The value is stored even while muted, so a fade keeps advancing silently and
            // unmuting picks up its current level.
            player.volume = if (mute) 0f else value
        }

    // 熄屏时暂停正在播放的内容，亮屏后恢复
    private val screenStateListener = object : ScreenStateReceiver.StateListener {
        override fun onChanged(isScreenOn: Boolean) {
            if (isScreenOn) {
                if (resumeOnScreenOn) play()
            } else {
                // Paused or ended playback leaves this false, so turning the screen back on does
                // not start it.
                resumeOnScreenOn = isPlaying()
                if (resumeOnScreenOn) pause()
            }
        }
    }

    private fun buildMediaSource(resId: Int): MediaSource {
        val dataSpec = DataSpec(RawResourceDataSource.buildRawResourceUri(resId))
        // The data source is opened here so its uri is filled in, then closed again, and the
        // factory then hands back this same instance for the player to open.
        val rawResourceDataSource = RawResourceDataSource(AppContext.getContext()).apply { open(dataSpec) }
        val uri = rawResourceDataSource.uri!!
        rawResourceDataSource.close()
        val factory = DataSource.Factory { rawResourceDataSource }
        return ProgressiveMediaSource.Factory(factory).createMediaSource(MediaItem.fromUri(uri))
    }

    private fun clearEffect() {
        fadeAnimator?.also {
            // Listeners are removed first because cancel() still fires onAnimationEnd, which on a
            // fade-out would stop the player.
            it.removeAllListeners()
            it.cancel()
        }
        fadeAnimator = null
        stopFadeAnimator?.also {
            it.removeAllListeners()
            it.cancel()
        }
        stopFadeAnimator = null
    }

    fun addListener(listener: Player.Listener) {
        player.addListener(listener)
    }

    fun isPlaying(): Boolean {
        val playWhenReady = player.playWhenReady
        val playbackState = player.playbackState
        // Buffering with playWhenReady counts as playing; idle, ended or paused playback does not.
        return playWhenReady && (playbackState == Player.STATE_READY || playbackState == Player.STATE_BUFFERING)
    }

    fun pause() {
        player.pause()
    }

    fun play(uri: Uri, duration: Long = 0L) = play(MediaManager.getInstance().buildMediaSource(uri, null, false), duration)

    fun play(uri: Uri, duration: Long = 0L, loop: Boolean = false) = play(MediaManager.getInstance().buildMediaSource(uri, null, false), duration, loop)

    fun play(resId: Int, duration: Long = 0L, loop: Boolean = false) = play(buildMediaSource(resId), duration, loop)

    fun play(mediaSource: MediaSource, duration: Long = 0L, loop: Boolean = false) {
        // Cancelling first keeps a running fade-out from stopping the new playback when it ends.
        clearEffect()
        ScreenStateReceiver.register(screenStateListener)
        player.prepare(mediaSource)
        player.playWhenReady = true
        if (loop) {
            player.repeatMode = Player.REPEAT_MODE_ALL
        } else {
            player.repeatMode = Player.REPEAT_MODE_OFF
        }
        if (duration > 0) {
            // Ramps volume from 0 to 1 over duration milliseconds, e.g. 2000 gives a two-second
            // fade-in.
            val animator = ObjectAnimator.ofFloat(this, "volume", 0f, 1f).apply { this.duration = duration }
            animator.start()
            fadeAnimator = animator
        } else {
            // Resets to full level, since an earlier fade-out or fade-in may have left volume
            // below 1.
            volume = 1f
        }
    }

    fun play() {
        player.play()
    }

    fun release() {
        clearEffect()
        ScreenStateReceiver.unregister(screenStateListener)
        player.release()
    }

    fun removeListener(listener: Player.Listener) {
        player.removeListener(listener)
    }

    fun stop(duration: Long = 0L) {
        // A timed stop during a running fade-out is ignored; a stop with duration 0 still halts at
        // once.
        if (stopFadeAnimator != null && duration > 0) return

        clearEffect()
        if (duration > 0) {
            stopFadeAnimator = ObjectAnimator.ofFloat(this, "volume", 1f, 0f).apply {
                this.duration = duration
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        clearEffect()
                        player.stop()
                    }
                })
                start()
            }
        } else {
            clearEffect()
            player.stop()
        }
    }
}
