/*
 * Shows a full-screen course preview inside a parent ViewGroup and plays the course trailer
 * through an injected ExoPlayer. show() reads the course info from the delegate's timeline,
 * animates in, attaches itself at match-parent size, fills the info panel and then starts the
 * trailer. exit() fades the view out and removes it when the fade ends. Detaching from the window
 * stops the player and unbinds it from the player view.
 */
package com.sysato.virgo.training.interaction

import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.FrameLayout
import com.sysato.digital.player.MediaManager
import com.sysato.extension.addViewIfAbsent
import com.sysato.extension.removeFromParent
import com.sysato.virgo.R
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.training2.PageView
import com.google.android.exoplayer2.ExoPlayer
import javax.inject.Inject
import unnamed.AnimUtils
import unnamed.RoundDelegate
import unnamed.RoundPlayer
import unnamed.TrainingPreviewBinding

class InteractionPreviewView(
    val parentView: ViewGroup,
    val roundDelegate: RoundDelegate,
) : Hilt_InteractionPreviewView(parentView.context, null), RoundPlayer {

    @Inject
    lateinit var exoPlayer: ExoPlayer
    private val binding =
        TrainingPreviewBinding.bind(inflate(context, R.layout.view_preview_young_story, this))

    private fun showVideo(info: CourseInfo) {
        binding.playerView.player = exoPlayer
        // With no trailer URI the player stays bound to the view, but nothing is loaded or
        // started.
        val url = info.trailer?.uri ?: return
        val mediaSource = MediaManager.getInstance().buildMediaSource(url, null, true)
        exoPlayer.playWhenReady = true
        exoPlayer.setMediaSource(mediaSource)
        exoPlayer.prepare()
    }


    /**
     * The preview has no timeline of its own, so it always reports position zero.
     */
    override fun position(): Long = 0

    override fun show() {
        // Requires the timeline's courseInfo to be set; a null throws here before anything is
        // shown.
        val info = roundDelegate.timeline.courseInfo!!
        startAnimation(PageView.newEnterAnimation())
        parentView.addViewIfAbsent(
            this,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        binding.previewInfo.setCourseInfo(info)
        showVideo(info)
    }

    override fun exit() {
        AnimUtils.alphaOut(this, object : AnimUtils.EmptyAnimationListener() {
            override fun onAnimationEnd(animation: Animation) {
                removeFromParent()
            }
        })

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stopping here halts the trailer however the view leaves the window, not only through
        // exit().
        exoPlayer.stop()
        binding.playerView.player = null
    }
}
