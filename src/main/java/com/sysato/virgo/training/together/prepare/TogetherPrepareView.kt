/*
 * Shows the waiting screen before a group training session and switches its widgets by the page
 * state that the prepare view model emits. showView attaches the Lottie ring listeners and starts
 * a coroutine that collects uiState. For each state, that coroutine first hides every
 * state-specific widget. It then shows some mix of a looping video or still background, waiting
 * audio, a hand-up prompt, a Lottie ring countdown or a coroutine countdown to the expected start.
 * show passes the timeline controller to the view model and the hand-up page, while release and
 * exit cancel jobs and stop the video and the prompt.
 */
package com.sysato.virgo.training.together.prepare

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import com.airbnb.lottie.LottieCompositionFactory
import com.sysato.digital.player.MediaManager
import com.sysato.extension.viewModels
import com.sysato.virgo.R
import com.sysato.virgo.extension.playAndAwaitEnd
import com.sysato.virgo.training.together.TogetherTrainingViewModel
import com.sysato.virgo.training.together.timeline.TimelineController
import com.sysato.virgo.ui.launcher.widget.HandUpView2
import com.sysato.virgo.utils.CountDown
import com.google.android.exoplayer2.ExoPlayer
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.airbnb.lottie.LottieComposition
import unnamed.AppLog
import unnamed.DayChecker
import unnamed.EmptyCoroutineScope
import unnamed.PrepareUiState
import unnamed.TogetherPrepareBinding
import unnamed.dp2px
import unnamed.inVisible

@SuppressLint("SetTextI18n")
class TogetherPrepareView(
    context: Context,
    attrs:AttributeSet? = null,
    val togetherViewModel: TogetherTrainingViewModel,
) : ConstraintLayout(context, attrs) {

    private val binding: TogetherPrepareBinding =
        TogetherPrepareBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Built lazily by needHandUpView and reused across states; exit clears it so the next
     * owner-wait state builds a fresh prompt.
     */
    private var handUpView: HandUpView2? = null

    private val viewModel by viewModels<TogetherPrepareViewModel>()
    /**
     * Collector of uiState started by showView; it is cancelled before each restart and on
     * release, so one collector drives the widgets.
     */
    private var prepareJob: Job? = null
    val exoPlayer = ExoPlayer.Builder(context.applicationContext).build()
    /**
     * Coroutine countdown for the count_down state, replaced each time that state is shown.
     */
    private var officialCountDownJob: Job? = null

    /**
     * Loaded synchronously at construction; the non-null assertion throws if the raw resource
     * cannot be parsed.
     */
    val lottieComposition: LottieComposition = LottieCompositionFactory.fromRawResSync(context, R.raw.lottie_together_countdown_ring).value!!
    /**
     * Milliseconds left in the waiting_round state, read by the animator listener to turn
     * animation progress into seconds.
     */
    private var remindTime:Long = 0L

    private val handUpViewDelegate by lazy { HandUpViewDelegate(this@TogetherPrepareView) }


    init {
        log("TogetherPrepareView init start")
    }
    /**
     * Runs when the ring countdown ends; dropping the reference makes needHandUpView build a new
     * prompt next time.
     */
    fun exit(){
        handUpView?.stop()
        handUpView = null
    }

    fun exitAnimation(){
        binding.handUpPageView.exitAnimation()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AppLog.e("TogetherPrepareView onAttachedToWindow start")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AppLog.e("TogetherPrepareView onDetachedFromWindow")
    }

    /**
     * Cancels both coroutines and detaches and stops the video background.
     */
    fun release() {
        AppLog.e("TogetherPrepareView release")
        prepareJob?.cancel()
        hideVideoBg()
        officialCountDownJob?.cancel()
    }


    fun show(controller: TimelineController) {
        AppLog.e("TogetherPrepareView show")
        viewModel.show(controller)
        binding.handUpPageView.init(controller)
    }

    /**
     * Creates the hand-up prompt once and re-adds it only when the container is empty, which holds
     * after the collector's removeAllViews; start runs on every owner-wait state.
     */
    private fun needHandUpView() {
        if (handUpView == null) {
            handUpView = HandUpView2(context, "together_prepare").also {
                it.delegate = handUpViewDelegate
                it.titleView?.apply {
                    text = this@TogetherPrepareView.context.getString(R.string.hand_up_to_launch)
                    // The cast to ConstraintLayout params assumes the title sits in a
                    // ConstraintLayout; any other parent type would throw ClassCastException here.
                    val params = layoutParams as LayoutParams
                    params.topMargin = 2.dp2px()
                    layoutParams = params
                }
            }
        }
        if (binding.waitingContainer.childCount == 0) {
            // -2 is WRAP_CONTENT for both width and height.
            binding.waitingContainer.addView(handUpView, FrameLayout.LayoutParams(-2, -2))
        }
        handUpView?.start()
    }

    private fun showVideoBg() {
        AppLog.d("showVideoBg")
        // A null or empty video URL falls back to the static image; otherwise the URL plays as a
        // looping, cropped video.
        if ((viewModel.uiState.value as PrepareUiState).roomResources?.virgoVideoBg.isNullOrEmpty()) {
            binding.ivBg.isVisible = true
            binding.exoVideo.isVisible = false
        } else {
            binding.exoVideo.player = exoPlayer
            val uri = Uri.parse((viewModel.uiState.value as PrepareUiState).roomResources?.virgoVideoBg)
            val mediaSource =
                MediaManager.getInstance().buildMediaSource(uri, null, true)
            // 2: scale to fit with cropping
            exoPlayer.setVideoScalingMode(2)
            exoPlayer.prepare(mediaSource)
            exoPlayer.playWhenReady = true
            // 2: repeat all
            exoPlayer.repeatMode = 2
            binding.ivBg.isVisible = false
            binding.exoVideo.isVisible = true
        }
    }

    private fun playWaitingAudio() {
        togetherViewModel.audioPlayer.play(
            Uri.parse((viewModel.uiState.value as PrepareUiState).roomResources?.virgoWaitingAudio),                 300,
            true
        )
    }


    /**
     * Internal so HandUpViewDelegate can clear the video when the user raises a hand; the player
     * is detached and stopped so no video keeps running behind the next screen.
     */
    internal fun hideVideoBg() {
        binding.exoVideo.isVisible = false
        binding.exoVideo.player = null
        exoPlayer.stop()
    }

    private fun showOfficialGroupCountDown() {
            // Without an expected start time, the start is taken as now, so the countdown is zero.
            // Example: a start 90 000 ms ahead gives 90 seconds, and a past start is clamped to 0.
            val startTime = togetherViewModel.initialCourseInfo.roomDetailEntity.expectStartTime ?: System.currentTimeMillis()
            val countDownTime = ((startTime - System.currentTimeMillis()) / 1000).coerceAtLeast(0)
            log("expectStartTime:$startTime,countDownTime:$countDownTime s")
            binding.clOfficialCountDown.isVisible = true
            officialCountDownJob?.cancel()
            // The m:ss text is split at the colon into the large minute and second labels; the
            // finish and other callbacks do nothing.
            officialCountDownJob = CountDown.countDownCoroutines(countDownTime.toInt(),
                EmptyCoroutineScope,
                { second ->
                        val countDownText = DayChecker.format(second * 1000L, "m:ss")
                        binding.tvBigCountdownTimeMinute.text = countDownText.split(":")[0]
                        binding.tvBigCountdownTimeSecond.text = countDownText.split(":")[1]
                },
                {},
                {})
    }
    fun showView(){
        log("TogetherPrepareView showView start")
        binding.lottieCountdown.setComposition(lottieComposition)
        // Converts ring progress to remaining seconds. Example: with remindTime 6000 ms at
        // progress 0.5, (6000 − 3000) / 1000 gives 3 s, while the minute label is held at 0.
        binding.lottieCountdown.addAnimatorUpdateListener { animation ->
            val value = animation.animatedValue as Float
            val timeInSec = ((remindTime - (remindTime*value))/1000).toInt()
            binding.tvCountdown.text = "${timeInSec}s"
            binding.tvBigCountdownTimeMinute.text = "0"
            binding.tvBigCountdownTimeSecond.text = timeInSec.toString()
        }
        binding.lottieCountdown.addAnimatorListener(object : AnimatorListenerAdapter() {
            // When the ring finishes, the labels are pinned to zero and the hand-up prompt is
            // stopped.
            override fun onAnimationEnd(animation: Animator) {
                binding.tvBigCountdownTimeSecond.text = "0"
                binding.tvCountdown.text = "0s"
                exit()
            }
        })
        // Cancelling first keeps a second showView call from leaving two collectors writing to the
        // same widgets.
        prepareJob?.cancel()
        prepareJob = viewModel.viewModelScope.launch {
            // collectLatest cancels the previous state's block when a new state arrives. Each
            // block begins by hiding every state-specific widget and removing the hand-up prompt,
            // so only the new state's widgets show.
            viewModel.uiState.collectLatest { state ->
                binding.lottieCountdown.inVisible()
                binding.tvCountdown.isVisible = false
                binding.lottieStartTrainCountdown.isVisible = false
                binding.clOfficialCountDown.isVisible = false
                AppLog.e("TogetherPrepareView onAttachedToWindow launchRepeatOnLifecycleStarted pageState=${state.pageState}")
                binding.waitingContainer.removeAllViews()
                handUpView?.stop()
                when (state.pageState) {
                    "waiting_participator" -> {
                        showVideoBg()
                        playWaitingAudio()
                    }
                    "waiting_owner" -> {
                        needHandUpView()
                        showVideoBg()
                        playWaitingAudio()
                    }
                    "waiting_round" -> {
                        log("WAITING_ROUND start")
                        showVideoBg()
                        playWaitingAudio()
                        // Example: totalTime 10 000 and offset 4 000 give remindTime 6 000 ms
                        // left.
                        remindTime = (viewModel.uiState.value as PrepareUiState).let {
                            it.totalTime - it.offset
                        }
                        binding.lottieCountdown.isVisible = true
                        binding.tvOfficialStartSoon.text = "正在等待开始下一节"
                        binding.tvOfficialStartSoon.isVisible = true
                        binding.clOfficialCountDown.isVisible = true
                        // The speed scales the composition so that one play lasts remindTime: a 3
                        // 000 ms composition with 6 000 ms left runs at 0.5.
                        binding.lottieCountdown.speed = lottieComposition.duration / remindTime.toFloat()
                        log("lottie-speed=${binding.lottieCountdown.speed} duration=${binding.lottieCountdown.duration} remindTime=${remindTime}")
                        binding.lottieCountdown.playAnimation()
                        log("count_down_end")
                    }
                    "count_down" -> {
                        showVideoBg()
                        playWaitingAudio()
                        showOfficialGroupCountDown()
                    }
                    "ready_go" -> {
                        // The waiting audio and video stop before the start countdown sound plays,
                        // and the hand-up container is cleared again.
                        togetherViewModel.audioPlayer.stop()
                        hideVideoBg()
                        togetherViewModel.audioPlayer.play(R.raw.together_countdown)
                        binding.lottieStartTrainCountdown.isVisible = true
                        binding.waitingContainer.removeAllViews()
                        binding.lottieStartTrainCountdown.playAndAwaitEnd(true)
                        log("ready_go")
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Every message goes to the error level under one tag, so this screen's logs stay together.
     */
    private fun log(msg: String) {
        AppLog.e("TogetherPrepareView",msg)
    }
}
