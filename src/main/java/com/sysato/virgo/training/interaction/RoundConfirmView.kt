/*
 * Shows a confirm step: it plays the course video if there is one, shows a hands-up Lottie driven
 * by AiController, and counts down 15 seconds. show() adds the view to parentView, picks a
 * preloaded or new ExoPlayer, and starts the countdown. The countdown starts either when the
 * player's playWhenReady changes or at once when there is no video. The step ends either when the
 * countdown finishes (AUTO_CONTROL) or when the hands-up gesture completes (GESTURE). Both paths
 * go through goNextVerse, which isLaunchedNext guards so that only one choice is reported. exit()
 * releases the player, clears the guard and fades the view out before removing it.
 */
package com.sysato.virgo.training.interaction

import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout

import com.sysato.extension.addViewIfAbsent
import com.sysato.extension.layoutParamsMatchParent
import com.sysato.extension.removeFromParent
import com.sysato.virgo.entity.ChoiceReportParam
import com.sysato.virgo.training2.PageView
import com.sysato.virgo.utils.BusinessException
import com.sysato.virgo.utils.CountDown
import com.sysato.virgo.widgets.complete.HandsUpLottieView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.dortenia.gpadc.ssddemo.AiController

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import unnamed.AnimUtils
import unnamed.AppContext
import unnamed.EmptyCoroutineScope
import unnamed.SysatoLog
import unnamed.RoundDelegate
import unnamed.RoundConfirmBinding
import unnamed.RoundPlayer
import unnamed.buildMediaItem

class RoundConfirmView(
    val parentView: ViewGroup,
    val delegate: RoundDelegate,
) : FrameLayout(parentView.context, null), RoundPlayer {

    companion object {}

    private val binding = RoundConfirmBinding.bind(
        inflate(
            context,
            com.sysato.virgo.R.layout.view_young_story_round_confirm,this
        ))

    // 计时
    private var countDownJob: Job? = null
    /**
     * Counts countdown ticks since show() reset it. position() reports this count in milliseconds.
     */
    private var durationSecond = 0L

    // 是否已经启动跳转
    private var isLaunchedNext = false

    private var player: ExoPlayer? = null

    /**
     * Read from the delegate once, on first use. goNextVerse reads delegate.timeline directly
     * instead.
     */
    private val timeline by lazy { delegate.timeline }

    private val aiController: AiController
        get() = AiController

    /**
     * Cancels any running countdown first, so repeated calls restart the 15 seconds instead of
     * running two countdowns.
     */
    private fun countDown(countDownValue: Int) {
        countDownJob?.cancel()
        countDownJob = CountDown
            .countDownCoroutines(
                countDownValue,
                EmptyCoroutineScope,
                onTick = {
                    durationSecond += 1 // position += 1s
                    showCountDown(it)
                },
                onStart = {
                },
                onFinish = {
                    goNextVerse(ChoiceReportParam.InteractionMethod.AUTO_CONTROL)
                }
            )
    }

    /**
     * The first caller wins: a finished countdown and a completed gesture can both arrive, but
     * only one choice is reported.
     */
    private fun goNextVerse(method: ChoiceReportParam.InteractionMethod) {
        if (isLaunchedNext) {
            return
        }
        isLaunchedNext = true
        countDownJob?.cancel()
        val verseConfig = delegate.timeline.verseConfig
        // The report runs on the IO dispatcher. A missing edgeVerseIds list throws
        // BusinessException, which ends this coroutine under the handler passed to launch.
        CoroutineScope(Dispatchers.IO).launch(InteractionTrainingHelper.EXCEPTION_HANDLER) {
            verseConfig?.let { vc ->
                val verseId = vc.edgeVerseIds?.first() ?: throw BusinessException(
                    "VA_100201",
                    "[confirm]can't find next verse"
                )
                delegate.onSelect(ChoiceReportParam(
                    verseId,
                    ChoiceReportParam.SelectEnum.NONE,
                    ChoiceReportParam.InteractionEnum.HAND_UP,
                    method
                ))
            }
        }
    }

    private fun showCountDown(value: Int) {
        // Pads single digits with two leading spaces: 9 becomes "  9", while 12 stays "12".
        binding.countDownText.text = if (value < 10) {
            "  $value"
        } else {
            "$value"
        }
    }

    /**
     * Any change of playWhenReady, including the one caused by play() in show(), restarts the
     * 15-second countdown.
     */
    private val playerListener = object : Player.Listener {
        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            countDown(15)
        }
    }

    /**
     * Clears isLaunchedNext so that a later show() can report a choice again. The view is removed
     * from its parent only after the fade-out ends.
     */
    override fun exit() {
        player?.removeListener(playerListener)
        player?.release()
        binding.lottieHandsUp.exit()
        binding.playerView.player = null
        isLaunchedNext = false
        AnimUtils.alphaOut(this, object : AnimUtils.EmptyAnimationListener() {
            override fun onAnimationEnd(animation: Animation?) {
                this@RoundConfirmView.removeFromParent()
            }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    /**
     * Stops the countdown so that ticks do not keep updating a view that has been detached.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDownJob?.cancel()
    }

    /**
     * Example: after 7 ticks this returns 7000.
     */
    override fun position(): Long {
        return durationSecond * 1000
    }

    private val handsUpListener = object : HandsUpLottieView.HandsUpCallback() {
        override fun onHandsUp() {
        }

        // Plays the success animation and reports the gesture. If the countdown has already
        // launched the next verse, goNextVerse returns early.
        override fun onHandsUpDone() {
            binding.lottieHandsUp.playSuccessAnim()
            goNextVerse(ChoiceReportParam.InteractionMethod.GESTURE)
        }
    }

    /**
     * Resets durationSecond before playback, so position() starts from 0 for this showing.
     */
    override fun show() {
        delegate.triggerPreload()
        parentView.addViewIfAbsent(this, layoutParamsMatchParent())
        this.startAnimation(
            PageView.newEnterAnimation()
        )
        delegate.setItemController(null, this)

        durationSecond = 0
        timeline.courseInfo?.let { courseInfo ->
            courseInfo.video?.let {
                binding.playerView.visibility = VISIBLE
                binding.playerView.useController = false
                // A player preloaded on the timeline is reused as it is. Only a newly built player
                // gets a media item and prepare().
                if (timeline.preLoadedPlayer != null) {
                    player = timeline.preLoadedPlayer
                } else {
                    SysatoLog.info("InteractionTraining-RoundConfirmView", "create new player")
                    player = ExoPlayer.Builder(AppContext.getContext()).build()
                    buildMediaItem(courseInfo)?.let {
                        player?.setMediaItem(it)
                        player?.playWhenReady = false
                        player?.prepare()
                    }
                }
                player?.addListener(playerListener)
                binding.playerView.player = player
                player?.repeatMode = Player.REPEAT_MODE_OFF
                player?.play()
            }
        }

        binding.lottieHandsUp.show(
            aiController,
            "", handsUpListener
        )
        binding.countDownText.text = "15"
        // With no video, no playWhenReady change will start the countdown, so it starts here
        // directly.
        if (timeline.courseInfo?.video == null) {
            countDown(15)
        }

        binding.fadeView.startAnimation(AlphaAnimation(0f, 1f).apply {
            duration = 300
        })
    }
}
