/*
 * Shows a feedback video in a small muted player framed by a Lottie background, with animated
 * entry and exit. onShow sizes both views for landscape or portrait, plays the Lottie intro up to
 * frame 180 of 195, fades the player in after frame 25 and prepares the video. onHide plays the
 * last 15 frames while the player slides out and fades, and the Lottie end listener then marks the
 * display HIDDEN and releases it. The inner listener, registered in init, moves the state to SHOWN
 * when playback ends, fails or transitions automatically.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.net.Uri
import android.util.Pair
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.sysato.digital.player.PlayController2
import com.sysato.virgo.R
import com.sysato.virgo.training.feedback.BaseFeedbackDisplay
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import me.jessyan.autosize.utils.AutoSizeUtils

open class VideoGuideDisplay(view: View,
                             val playController: PlayController2)
    : BaseFeedbackDisplay(view) {

    private val lottieBackground: FontDelegateLottieAnimationView = view.findViewById(R.id.lottie_video_bg)
    private val playerContainer: FrameLayout = view.findViewById(R.id.fl_player_view_little_container)
    private val playerView: com.sysato.digital.player.PlayerView2 = view.findViewById(R.id.player_view_little)

    /**
     * Sizes are (width, height) and margins are (right, bottom), all in dp, converted to pixels in
     * setupLayout; the window pair sizes the Lottie frame around the smaller video pair.
     */
    private val windowSizeLandscape = Pair(216.5f, 192f)
    private val videoSizeLandscape = Pair(200f, 150f)
    private val widowMarginLandscape = Pair(8.5f, 115.25f)
    private val videoMarginLandscape = Pair(19.25f, 129f)

    private val windowSizePortrait = Pair(190f, 237.5f)
    private val videoSizePortrait = Pair(150f, 200f)
    private val windowMarginPortrait = Pair(0f, 117.75f)
    private val videoMarginPortrait = Pair(19.5f, 128.25f)

    /**
     * onShow, onHide and onRelease each remove both Lottie listeners by identity before adding
     * their own, so a listener from an earlier phase cannot fire after a later phase begins.
     */
    private val noOpListener = NoOpAnimatorListener()
    /**
     * Runs only after the outro segment set in onHide finishes, so HIDDEN is reached once the exit
     * animation is complete.
     */
    private val hideEndListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            setDisplayState(DisplayState.HIDDEN)
            release("${getName()} hidden")
        }
    }

    /**
     * The volume-listener lambda always returns false; this listener is removed again in both
     * onHide and onRelease.
     */
    private val playEventListener = PlayEventListener(playController, VolumeController.TrackVolumeListener { false })
    init {
        // The player view is bound to the controller here, before any onShow call prepares a video
        // through it.
        playerView.setPlayController(playController);
        playController.addPlayEventListener(playEventListener)
    }

    private fun setupLayout() {
        // Both casts assume the parent is a RelativeLayout; any other parent throws
        // ClassCastException.
        val params: RelativeLayout.LayoutParams = playerContainer.layoutParams as RelativeLayout.LayoutParams
        val lottieParams: RelativeLayout.LayoutParams = lottieBackground.layoutParams as RelativeLayout.LayoutParams
        val context = playerView.context
        if (feedback.isLandscapeVideo()) {
            // At a density of 2.0, for example, 200 dp gives a width of 400 px.
            params.width = AutoSizeUtils.dp2px(context, videoSizeLandscape.first)
            params.height = AutoSizeUtils.dp2px(context, videoSizeLandscape.second)
            params.rightMargin = AutoSizeUtils.dp2px(context, videoMarginLandscape.first)
            params.bottomMargin = AutoSizeUtils.dp2px(context, videoMarginLandscape.second)

            lottieParams.width = AutoSizeUtils.dp2px(context, windowSizeLandscape.first)
            lottieParams.height = AutoSizeUtils.dp2px(context, windowSizeLandscape.second)
            lottieParams.rightMargin = AutoSizeUtils.dp2px(context, widowMarginLandscape.first)
            lottieParams.bottomMargin = AutoSizeUtils.dp2px(context, widowMarginLandscape.second)
        } else {
            params.width = AutoSizeUtils.dp2px(context, videoSizePortrait.first)
            params.height = AutoSizeUtils.dp2px(context, videoSizePortrait.second)
            params.rightMargin = AutoSizeUtils.dp2px(context, videoMarginPortrait.first)
            params.bottomMargin = AutoSizeUtils.dp2px(context, videoMarginPortrait.second)

            lottieParams.width = AutoSizeUtils.dp2px(context, windowSizePortrait.first)
            lottieParams.height = AutoSizeUtils.dp2px(context, windowSizePortrait.second)
            lottieParams.rightMargin = AutoSizeUtils.dp2px(context, windowMarginPortrait.first)
            lottieParams.bottomMargin = AutoSizeUtils.dp2px(context, windowMarginPortrait.second)
        }
        // Assigning the mutated params back makes the views lay out again with the new sizes.
        playerContainer.layoutParams = params
        lottieBackground.layoutParams = lottieParams
    }

    override fun onHide() {
        lottieBackground.removeAnimatorListener(noOpListener)
        lottieBackground.removeAnimatorListener(hideEndListener)
        playController.removePlayEventListener(playEventListener)

        //전체 195프레임 중 마지막 15프레임 재생
        val startProgress = 180f / 195f
        val endProgress = 1.0f
        // 180/195 is about 0.923, so only the final 15 frames play, continuing from where the
        // onShow intro stopped.
        lottieBackground.setMinAndMaxProgress(startProgress, endProgress)
        lottieBackground.addAnimatorListener(hideEndListener)
        lottieBackground.playAnimation()
        // The video is paused at once while the player view animates away.
        playController.playWhenReady = false

        //마지막 15프레임 동안 플레이어 뷰 이동 및 투명처리
        val hideAnimator = AnimatorSet()
        hideAnimator.addListener(object : AnimatorListenerBase() {
            override fun onAnimationEnd(animation: Animator) {
                playerContainer.visibility = View.GONE
                playerView.visibility = View.GONE
            }
        })
        // With a Lottie duration of 6500 ms, this gives 6500 × 15 / 195 = 500 ms, matching the
        // length of the outro frames.
        hideAnimator.duration = (lottieBackground.duration * 15f / 195f).toLong()
        // The view slides right by 1.2 times its own width and fades to transparent at the same
        // time.
        hideAnimator.playTogether(
                ObjectAnimator.ofFloat(playerContainer, "translationX",
                        0f, playerContainer.width * 1.2f),
                ObjectAnimator.ofFloat(playerContainer, "alpha",
                        1f, 0f)
        )
        hideAnimator.start()
    }

    /**
     * Hides all three views, releases the controller and detaches every listener this class added.
     */
    override fun onRelease() {
        playerContainer.visibility = View.GONE
        lottieBackground.visibility = View.GONE
        playerView.visibility = View.GONE

        playController.release()
        lottieBackground.removeAnimatorListener(noOpListener)
        lottieBackground.removeAnimatorListener(hideEndListener)
        playEventListener.release()
        playController.removePlayEventListener(playEventListener)
    }

    override fun onShow() {
        // Layout runs first so the views have their final sizes before they become visible.
        setupLayout()
        lottieBackground.removeAnimatorListener(noOpListener)
        lottieBackground.removeAnimatorListener(hideEndListener)
        lottieBackground.setAnimation(getLottieRawId())
        lottieBackground.visibility = View.VISIBLE
        // Stops at frame 180 of 195, leaving the last 15 frames for onHide.
        lottieBackground.setMinAndMaxProgress(0f, 180 / 195f)
        lottieBackground.addAnimatorListener(noOpListener)
        lottieBackground.playAnimation()

        //시작 00:25 이후에 플레이어 뷰 등장
        playerContainer.visibility = View.VISIBLE
        // onHide leaves the container transparent and shifted right, so both values are reset here
        // or a second show would start off-screen.
        playerContainer.alpha = 0f
        playerContainer.translationX = 0f
        // The player view stays GONE until the fade-in ends, and only the container is animated.
        playerView.visibility = View.GONE
        ObjectAnimator.ofFloat(playerContainer, "alpha", 0f, 1f).apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    playerView.visibility = View.VISIBLE
                }
            })
            duration = 500
            // With a 6500 ms Lottie, the fade starts after 6500 × 25 / 195 ≈ 833 ms and lasts 500
            // ms.
            startDelay = (lottieBackground.duration * 25f / 195f).toLong()
            start()
        }

        val fixStatusVideo = Uri.parse(feedback.videoUrl)
        playerView.prepare(
                com.sysato.digital.player.PlayController2.PrepareParams.Builder(fixStatusVideo)
                        .setRepeatMode(2)
                        .setPlayWhenReady(true)
                        .setMute(true)
                        .build())
    }

    /**
     * Open so subclasses can supply another animation; the orientation test matches the one in
     * setupLayout, so the animation and view sizes agree.
     */
    open fun getLottieRawId(): Int {
        return if (feedback.isLandscapeVideo())
            R.raw.lottie_feedback_challenge_video_guide_landscape //가로영상
        else
            R.raw.lottie_feedback_challenge_video_guide_portrait //세로영상

    }

    /**
     * Used in the reason passed to release when hiding ends, combining the orientation flag and
     * the video URL.
     */
    override fun getName(): String {
        return "VideoGuide: ${feedback.isLandscapeVideo()} ${feedback.videoUrl}"
    }

    /**
     * Its empty end handler makes it only an identifiable listener for the intro segment.
     */
    class NoOpAnimatorListener: AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {

        }
    }

    /**
     * Inner so it can call setDisplayState; each override runs the VolumeController behaviour
     * first and then updates the state.
     */
    private inner class PlayEventListener(controller: PlayController2,
                                          source: VolumeController.TrackVolumeListener)
        : VolumeController(controller, source) {

        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)
            if (playbackState == Player.STATE_ENDED) {
                setDisplayState(DisplayState.SHOWN)
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            super.onPlayerError(error)
            setDisplayState(DisplayState.SHOWN)
        }

        override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo,
                                             newPosition: Player.PositionInfo,
                                             reason: Int) {
            super.onPositionDiscontinuity(oldPosition, newPosition, reason)
            // Only automatic transitions count here; other discontinuity reasons leave the state
            // unchanged.
            if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) {
                setDisplayState(DisplayState.SHOWN)
            }
        }
    }
}
