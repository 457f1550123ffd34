/*
 * Shows one feedback item as a Lottie frame animation around a small, muted, looping video, with a
 * tip text. onShow sizes the views for landscape or portrait and plays the Lottie up to the start
 * of its fade segment. It fades the video container in after a delay and prepares the player, and
 * reaching the end of that Lottie range sets the state to SHOWN. onHide fades the text first, then
 * slides and fades the container out while the Lottie plays its last segment; the end of that
 * segment sets HIDDEN and calls release. onRelease hides everything at once and releases the
 * PlayController.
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
import android.widget.TextView
import com.sysato.digital.player.PlayController2
import com.sysato.digital.player.PlayerView2
import com.sysato.virgo.R
import com.sysato.virgo.training.feedback.BaseFeedbackDisplay
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView
import kotlin.math.roundToInt

/**
 * 显示视频模式的反馈
 *
 * - Lottie 视频框架动效
 * - 小窗口正在播放视频
 * - 文本提示
 *
 */
open class VideoFeedbackDisplay(
    view: View,
    val playController: PlayController2,
) : BaseFeedbackDisplay(view) {
    /**
     * All four views are looked up once, at construction, so view must contain these ids.
     */
    private val lottieView = view.findViewById<FontDelegateLottieAnimationView>(R.id.lottie_video_bg)
    private val littleContainer = view.findViewById<FrameLayout>(R.id.fl_player_view_little_container)
    private val playerView = view.findViewById<PlayerView2>(R.id.player_view_little)
    private val tipText = view.findViewById<TextView>(R.id.tv_video_tip)

    // 横视频
    private val lottieSizeLandscape = Pair(301f, 228f)
    /**
     * Sizes and margins are in dp and are turned into pixels in setupLayout. In both orientations
     * the video is smaller than the Lottie frame that surrounds it.
     */
    private val lottieBottomMarginLandscape = 118f
    private val videoSizeLandscape = Pair(258f, 194f)

    // 竖视频
    private val lottieSizePortrait = Pair(237f, 314f)
    private val lottieBottomMarginPortrait = 118f
    private val videoSizePortrait = Pair(194f, 258f)

    // 基准时长（毫秒），用于计算渐入延迟和渐隐时长
    private val autoHideDelayMs = 5000
    // lottie播放到渐入动画的开始时长 - 5s*0.2s/1.5f=667ms
    private val showDelayFraction = 0.2f / 1.5f
    // 动画播放透明度渐变到0的总时长占比
    private val fadeFraction = 0.3f / 1.5f

    /**
     * Chosen again on each read from the current feedback, and open so a subclass can supply a
     * different animation.
     */
    open val lottieRawId: Int
        get() = run {
            if (feedback.isLandscapeVideo()) {
                R.raw.lottie_feedback_video_landscape // 横版
            } else {
                R.raw.lottie_feedback_video_portrait // 竖版
            }
        }

    /**
     * The controller is bound once here. The same controller is later paused in onHide and
     * released in onRelease.
     */
    init {
        // Set the PlayController in the PlayerView
        playerView.setPlayController(playController)
    }

    /**
     * At density 2, for example, a landscape item gets a 516x388 px video and a 602x456 px Lottie
     * with a 236 px bottom margin.
     */
    private fun setupLayout() {
        // The casts assume the player's parent is a FrameLayout and the Lottie's parent is a
        // RelativeLayout; any other parent throws ClassCastException.
        val playerViewLayoutParams = playerView.layoutParams as FrameLayout.LayoutParams
        val lottieLayoutParams = lottieView.layoutParams as RelativeLayout.LayoutParams
        val context = playerView.context
        val density = context.resources.displayMetrics.density
        if (feedback.isLandscapeVideo()) {
            playerViewLayoutParams.width = (videoSizeLandscape.first * density).roundToInt()
            playerViewLayoutParams.height = (videoSizeLandscape.second * density).roundToInt()
            // Lottie sizes are truncated while video sizes are rounded; after scaling by the
            // screen density the two may differ by at most one pixel.
            lottieLayoutParams.width = (lottieSizeLandscape.first * density).toInt()
            lottieLayoutParams.height = (lottieSizeLandscape.second * density).toInt()
            lottieLayoutParams.bottomMargin = (lottieBottomMarginLandscape * density).roundToInt()
        } else {
            playerViewLayoutParams.width = (videoSizePortrait.first * density).roundToInt()
            playerViewLayoutParams.height = (videoSizePortrait.second * density).roundToInt()
            lottieLayoutParams.width = (lottieSizePortrait.first * density).toInt()
            lottieLayoutParams.height = (lottieSizePortrait.second * density).toInt()
            lottieLayoutParams.bottomMargin = (lottieBottomMarginPortrait * density).roundToInt()
        }
        // Assigning the params back requests a new layout, so the size changes take effect.
        playerView.layoutParams = playerViewLayoutParams
        lottieView.layoutParams = lottieLayoutParams
    }

    /**
     * Fires when the Lottie reaches the end of the clipped range set in onShow.
     */
    private val showEndListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            setDisplayState(DisplayState.SHOWN)
        }
    }

    /**
     * Added only when the hide segment starts, so the HIDDEN state and the release follow only
     * from a real hide.
     */
    private val hideEndListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            setDisplayState(DisplayState.HIDDEN)
            release("${getName()} hidden")
        }
    }

    override fun getName(): String {
        return "Video: ${feedback.isLandscapeVideo()} ${feedback.videoUrl}"
    }

    override fun onShow() {
        setupLayout()
        SysatoLog.i("ljz VideoFeedbackDisplay doShow")

        // 显示Lottie视频框架动画
        lottieView.removeAnimatorListener(showEndListener)
        lottieView.removeAnimatorListener(hideEndListener)
        lottieView.setAnimation(lottieRawId)
        lottieView.visibility = View.VISIBLE
        // 先播放到渐隐段之前，剩余部分在隐藏时播放
        lottieView.setMinAndMaxProgress(0f, 1f - fadeFraction)
        lottieView.addAnimatorListener(showEndListener)
        lottieView.playAnimation()

        // Visible but at alpha 0, with translationX reset, which undoes the slide-out left by an
        // earlier hide.
        littleContainer.visibility = View.VISIBLE
        littleContainer.alpha = 0f
        littleContainer.translationX = 0f
        // 底层的小视频播放容器，开始隐藏
        playerView.visibility = View.GONE

        // 显示文本提示
        tipText.text = feedback.text
        tipText.alpha = 1f

        // 延迟后逐渐显示小窗口视频
        val anim = ObjectAnimator.ofFloat(littleContainer, "alpha", 0f, 1f)
        anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // 显示小窗
                playerView.visibility = View.VISIBLE
            }
        })
        anim.duration = 500
        // showDelayFraction is 0.2 / 1.5, so 5000 × 0.1333 = 666.67, which toLong truncates to 666
        // ms.
        anim.startDelay = (autoHideDelayMs * showDelayFraction).toLong()
        anim.start()

        SysatoLog.i("ljz feedback.videoUrl ${feedback.videoUrl}")
        val uri = Uri.parse(feedback.videoUrl)
        // Playback starts muted as soon as it is ready, while the container is still transparent
        // and the player view is still gone.
        playerView.prepare(
            PlayController2.PrepareParams.Builder(uri)
                .setRepeatMode(2)
                .setPlayWhenReady(true)
                .setMute(true)
                .build()
        )
    }

    /**
     * The text fades for 200 ms first. Then the container slides and fades for 1000 ms while the
     * Lottie plays its last segment, whose end triggers hideEndListener.
     */
    override fun onHide() {
        // 移除Lottie动画监听
        lottieView.removeAnimatorListener(showEndListener)
        lottieView.removeAnimatorListener(hideEndListener)

        val tipTextAnim = ObjectAnimator.ofFloat(tipText, View.ALPHA, 1f, 0f)
        tipTextAnim.duration = 200

        // 停止播放
        playController.playWhenReady = false

        // 小视频框渐隐移到视频组件右侧 - 视频占比时长是1秒
        val hideAnimatorSet = AnimatorSet().apply {
            addListener(object : AnimatorListenerBase() {
                override fun onAnimationEnd(animation: Animator) {
                    littleContainer.visibility = View.GONE
                    playerView.visibility = View.GONE
                }

                // Starts the Lottie's last 0.2 of progress together with the slide, so the frame
                // fades out as the video leaves.
                override fun onAnimationStart(animation: Animator) {
                    lottieView.setMinAndMaxProgress(1f - fadeFraction, 1f)
                    lottieView.addAnimatorListener(hideEndListener)
                    lottieView.playAnimation()
                }
            })
            // 5000 × 0.2 gives 1000 ms, shared by the slide and the fade.
            duration = (autoHideDelayMs * fadeFraction).toLong()
            playTogether(
                ObjectAnimator.ofFloat(
                    littleContainer,
                    View.TRANSLATION_X,
                    0f,
                    littleContainer.width * 1.2f
                ),
                ObjectAnimator.ofFloat(littleContainer, View.ALPHA, 1f, 0f)
            )
        }

        // 先执行文本隐藏Anim，再执行播放器相关的隐藏Anim
        AnimatorSet().apply {
            playSequentially(tipTextAnim, hideAnimatorSet)
            start()
        }
    }

    /**
     * May run before the hide animations finish. It cuts everything off at once, and removing the
     * listeners stops a Lottie that is still running from setting a display state afterwards.
     */
    override fun onRelease() {
        // 立即隐藏Lottie动画
        littleContainer.visibility = View.GONE
        lottieView.visibility = View.GONE
        playerView.visibility = View.GONE
        playController.release()

        lottieView.removeAnimatorListener(showEndListener)
        lottieView.removeAnimatorListener(hideEndListener)
    }
}
