/*
 * Provides a full-screen page that plays sound effects and background audio for a group-photo step
 * of together training, reacting to page states emitted by its own view model. A caller first
 * calls init with the training view model, because the background audio and barrage calls go
 * through trainingViewModel and do nothing while it is null. addPage registers the view with
 * PageManager and starts collecting states, and release unregisters it and cancels the stored
 * jobs. Most effects launch on a fresh MainScope and keep their Job in a field so that release can
 * cancel them.
 */
package com.sysato.virgo.training.together.groupphoto

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysato.extension.viewModels
import com.sysato.virgo.R
import com.sysato.virgo.media.SoundPlayer
import com.sysato.virgo.training.together.TogetherTrainingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.SysatoLog
import unnamed.Page
import unnamed.PageManager
import unnamed.TogetherGroupPhotoMobileBinding

class TogetherGroupPhotoMobileView constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    ConstraintLayout(context, attrs), Page {

    companion object {
        private const val TAG = """TogetherGroupPhotoView"""
    }

    private var takePhotoJob: Job? = null
    private var printJob: Job? = null
    private var collectJob: Job? = null
    private var barrageJob: Job? = null
    private var showPhotoJob: Job? = null
    private var audioEffectJob: Job? = null
    private var ledJob: Job? = null
    private var countDownJob: Job? = null
    private var flashJob : Job? = null
    private var prepareBgJob: Job? = null
    private var sealAudioJob: Job? = null
    private val viewModel by viewModels<TogetherGroupPhotoViewModel>()
    /**
     * Inflating with attachToParent set to true adds the layout's views as children of this
     * ConstraintLayout.
     */
    private val binding: TogetherGroupPhotoMobileBinding =
        TogetherGroupPhotoMobileBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    private val soundPlayer: SoundPlayer =
        SoundPlayer.Builder().build()

    private var trainingViewModel: TogetherTrainingViewModel? = null

    /**
     * The outer coroutine is held in collectJob and the collector runs as its child, so cancelling
     * collectJob also stops collection; filterNotNull skips any null page state.
     */
    private fun collect() {
        collectJob = MainScope().launch {
            launch {
                viewModel.pageState.filterNotNull().collect {
                    SysatoLog.d(TAG, "page state changed:$it")
                    onPageStageChange(it)
                }
            }
        }
    }

    private fun doAudioEffect() {
        MainScope().launch {
            // Calls playTakePhotoAudioEffect three times in a row; each call starts its own
            // coroutine and overwrites takePhotoJob.
            repeat(3) {
                playTakePhotoAudioEffect()
            }
        }
    }

    /**
     * The barrage is hidden on every state change, including states that fall into the empty else
     * branch. PREPARE restarts the prepare background audio, and COUNT_DOWN sets the shared
     * training audio player's volume to 0.5.
     */
    private suspend fun onPageStageChange(it: TogetherGroupPhotoViewModel.PageState) {
        trainingViewModel?.mBarrageComponent?.hide()
        when (it) {
            TogetherGroupPhotoViewModel.PageState.PREPARE -> {
                playPrepareBgAudio()
            }
            TogetherGroupPhotoViewModel.PageState.COUNT_DOWN -> {
                trainingViewModel?.audioPlayer?.volume = 0.5f
            }
            else -> {

            }
        }
    }

    private fun doFlashAnim() {
    }


    private fun playCountDownEffect() {
        countDownJob = MainScope().launch {
            launch {
                soundPlayer.play(R.raw.together_photo_count_down)
            }
        }
    }

    private fun playPrepareBgAudio() {
        prepareBgJob = MainScope().launch {
            // Plays on the training view model's shared audio player rather than soundPlayer, so
            // nothing plays until init has set trainingViewModel.
            trainingViewModel?.audioPlayer?.play(R.raw.mobile_together_photo_prepare_bg,300,true)
        }
    }

    private fun playPrintEffect() {
        printJob = MainScope().launch {
            // MainScope already dispatches on the main thread, so this withContext keeps the call
            // on the same dispatcher.
            withContext(Dispatchers.Main){
                soundPlayer.play(R.raw.together_photo_print)
            }
        }
    }

    private fun playSealAudioEffect() {
        sealAudioJob = MainScope().launch {
            soundPlayer.play(R.raw.together_photo_seal)
        }
    }

    private fun playShowPhotoAudioEffect() {
        showPhotoJob = MainScope().launch {
            // Both child launches start together, so the generate sound and the show background
            // audio begin at once; cancelling showPhotoJob cancels both.
            launch {
                soundPlayer.play(R.raw.together_photo_generate)
            }
            launch {
                trainingViewModel?.audioPlayer?.play(R.raw.together_photo_show_bg,2000,true)
            }
        }
    }

    private fun doLedEffect() {
    }

    private fun playTakePhotoAudioEffect() {
        takePhotoJob = MainScope().launch {
            withContext(Dispatchers.Main){
                soundPlayer.play(R.raw.stadium_complete_capture)
            }
        }
    }

    fun addPage() {
        // Registration comes before collection, so the page is known to PageManager before any
        // state change is handled.
        PageManager.getInstance().addPage(this)
        collect()
    }

    fun init(togetherTrainingViewModel: TogetherTrainingViewModel) {
        this.trainingViewModel = togetherTrainingViewModel
        viewModel.init(togetherTrainingViewModel)
        togetherTrainingViewModel.mBarrageComponent?.hide()
        // Starts the prepare background audio right away, without waiting for a PREPARE state from
        // the collector.
        playPrepareBgAudio()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        // The reason string carries the visibility, for example onVisibilityAggregated-true.
        PageManager.getInstance().updatePageState("onVisibilityAggregated-$isVisible",this)
    }

    fun release() {
        // Unregisters the page first, then cancels each job field; fields that are still null are
        // skipped by the safe call.
        PageManager.getInstance().removePage(this)
        collectJob?.cancel()
        takePhotoJob?.cancel()
        printJob?.cancel()
        barrageJob?.cancel()
        showPhotoJob?.cancel()
        audioEffectJob?.cancel()
        ledJob?.cancel()
        countDownJob?.cancel()
        flashJob?.cancel()
        prepareBgJob?.cancel()
        sealAudioJob?.cancel()
    }
}
