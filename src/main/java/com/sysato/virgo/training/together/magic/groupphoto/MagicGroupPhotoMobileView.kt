/*
 * Runs the group-photo page of a together training session as a ConstraintLayout that inflates its
 * own layout and registers itself with PageManager. The expected order is addPage, which starts
 * collecting the view model's page state, then init, which supplies the training view model and
 * starts the looping background music, and finally release. Each page state that is collected
 * hides the barrage component and then plays audio, shows the background image or hides the print
 * image. The short effect sounds go through soundPlayer, while the background loop goes through
 * the training view model's audioPlayer.
 */
package com.sysato.virgo.training.together.magic.groupphoto

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysato.aitouch.HandIndex
import com.sysato.extension.viewModels
import com.sysato.virgo.R
import com.sysato.virgo.media.SoundPlayer
import com.sysato.virgo.training.together.TogetherTrainingViewModel
import com.sysato.virgo.training2.BaseTrainingViewModel
import com.sysato.virgo.ui.launcher.widget.HandUpView2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import unnamed.SysatoLog
import unnamed.MagicGroupPhotoBinding
import unnamed.Page
import unnamed.PageManager

class MagicGroupPhotoMobileView constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), Page {

    /**
     * Each of these Job fields holds the last coroutine started for one effect, and release
     * cancels all of them.
     */
    private var ledJob: Job? = null
    private var photoTranslateJob: Job? = null
    private var handUpJob: Job? = null
    private var prepareBgAudioJob: Job? = null
    private var flashJob: Job? = null
    private var countDownJob: Job? = null
    private var shankJob: Job? = null
    private var turnJob: Job? = null
    private var printEffectJob: Job? = null
    private var takePhotoAudioJob: Job? = null
    private var collectJob: Job? = null

    private var trainingViewModel: BaseTrainingViewModel? = null

    private var handUpView: HandUpView2? = null
    private val viewModel by viewModels<MagicGroupPhotoViewModel>()
    /**
     * Inflating with attachToParent set to true adds the layout's views as children of this view
     * during construction.
     */
    private val binding: MagicGroupPhotoBinding =
        MagicGroupPhotoBinding.inflate(LayoutInflater.from(context), this, true)

    private val soundPlayer: SoundPlayer = SoundPlayer.Builder().build()

    /**
     * Because this is lazy, the delegate is only built when setupHandUpView first attaches it.
     */
    private val handUpViewDelegate: HandUpView2.HandUpDelegate by lazy {
        object : HandUpView2.HandUpDelegate {
            override fun onClicked() {
                // The pending hand-up job is cancelled before the completion step runs.
                handUpJob?.cancel()
                onHandUpComplete()
            }
        }
    }


    private fun collect() {
        // Because the collector is a child of collectJob, cancelling collectJob in release also
        // stops the collection.
        collectJob = MainScope().launch {
            launch {
                viewModel.pageState
                    .filterNotNull()
                    .collect {
                        SysatoLog.d(TAG, "page state changed:$it")
                        onPageStageChange(it)
                    }
            }
        }
    }


    fun addPage() {
        PageManager.getInstance().addPage(this)
        collect()
    }

    fun init(baseTrainingViewModel: BaseTrainingViewModel) {
        trainingViewModel = baseTrainingViewModel
        // The view model receives the same training view model that is stored here for the casts
        // further down.
        viewModel.init(baseTrainingViewModel)
        // 抢拍子组件隐藏
        if (trainingViewModel is TogetherTrainingViewModel) {
            (trainingViewModel as TogetherTrainingViewModel).mBarrageComponent?.hide()
        }
        // This needs the TogetherTrainingViewModel stored above, because playPrepareBgAudio casts
        // to that type.
        playPrepareBgAudio()
    }

    private fun setupHandUpView() {
        // An existing view is stopped first, so calling this again restarts the view instead of
        // stacking another one.
        handUpView?.stop()
        if (handUpView == null) {
            handUpView =
                HandUpView2(context, scene = "digital_rhythm_photo", handIndex = HandIndex.RIGHT)
            handUpView?.delegate = handUpViewDelegate
            handUpView?.titleView?.text = ""
        }
        handUpView?.start()
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        // virgo请求页面状态改变
        super.onVisibilityAggregated(isVisible)
        // The tag carries the visibility, for example "onVisibilityAggregated-true".
        PageManager.getInstance().updatePageState("onVisibilityAggregated-$isVisible", this)
    }


    private fun doPhotoTranslateAnim() {

    }

    private fun showShankAni() {

    }

    private fun showTurnAni() {

    }

    private fun doAudioEffect() {
        MainScope().launch {
            // Each call launches its own coroutine, so the three sounds start without waiting for
            // each other, and takePhotoAudioJob keeps only the third one.
            repeat(3) {
                playTakePhotoAudioEffect()
            }
        }
    }

    private suspend fun executeGroupingAnim() {
    }

    private fun hidePrintImage() {

    }


    private fun playPrepareBgAudio() {
        // The field is cancelled in release but never cleared, so any later call from init or from
        // a page state only logs and returns.
        if (prepareBgAudioJob != null) {
            SysatoLog.d(TAG, "背景音乐已经开始")
            return
        }
        prepareBgAudioJob = MainScope().launch {
            (trainingViewModel as TogetherTrainingViewModel).audioPlayer.play(
                R.raw.mobile_together_photo_prepare_bg,
                300L, loop = true
            )
        }
    }


    private fun playCountDownEffect() {
        countDownJob = MainScope().launch {
            // The inner launch is a child of countDownJob, so cancelling countDownJob also cancels
            // the playback.
            launch {
                soundPlayer.play(R.raw.together_photo_count_down)
            }
        }
    }

    private fun playPrintEffect() {
        printEffectJob = MainScope().launch {
            withContext(Dispatchers.Main) {
                soundPlayer.play(R.raw.together_photo_print)
            }

        }
    }


    private fun playTakePhotoAudioEffect() {
        takePhotoAudioJob = MainScope().launch {
            withContext(Dispatchers.Main) {
                soundPlayer.play(R.raw.stadium_complete_capture)
            }
        }
    }


    private fun doFlashAnim() {

    }


    private fun doTakePhoto() {

    }

    private fun doLedEffect() {

    }

    internal fun onHandUpComplete() {

    }


    private suspend fun onPageStageChange(pageState: MagicGroupPhotoViewModel.PageState) {
        (trainingViewModel as? TogetherTrainingViewModel)?.mBarrageComponent?.hide()
        when (pageState) {
            MagicGroupPhotoViewModel.PageState.PRE_PREPARE -> {
                playPrepareBgAudio()
                // This suspends the collector until the grouping step returns.
                executeGroupingAnim()
            }
            MagicGroupPhotoViewModel.PageState.PREPARE -> {
                // The background image is shown only when the PREPARE state arrives.
                binding.ivBg.visibility = View.VISIBLE
                playPrepareBgAudio()
            }
            MagicGroupPhotoViewModel.PageState.PRINT_PHOTO -> {
                hidePrintImage()
            }
            else -> {

            }
        }
    }

    private fun loadPhotoBg(backgroundUrl: String) {

    }


    private fun uploadImage() {

    }

    /**
     * This maps remainCount values from 1 to 10 to a fixed pair of floats. For example, 5 gives
     * (0.75f, 0.77272725f), and any other count, including 0, gives null.
     */
    private fun getGroupingSuccessLottieProgress(remainCount: Int) = when (remainCount) {
        1 -> Pair(0.61136365f, 0.6136364f)
        2 -> Pair(0.6136364f, 0.6363636f)
        3 -> Pair(0.65909094f, 0.6818182f)
        4 -> Pair(0.70454544f, 0.72727275f)
        5 -> Pair(0.75f, 0.77272725f)
        6 -> Pair(0.79545456f, 0.8181818f)
        7 -> Pair(0.84090906f, 0.8636364f)
        8 -> Pair(0.8863636f, 0.90909094f)
        9 -> Pair(0.9318182f, 0.95454544f)
        10 -> Pair(0.97727275f, 1.0f)
        else -> null
    }


    fun release() {
        // The page is removed before anything is cancelled, so PageManager stops updating it.
        PageManager.getInstance().removePage(this)
        handUpView?.stop()

        collectJob?.cancel()
        takePhotoAudioJob?.cancel()
        printEffectJob?.cancel()
        turnJob?.cancel()
        shankJob?.cancel()
        countDownJob?.cancel()
        flashJob?.cancel()
        prepareBgAudioJob?.cancel()
        handUpJob?.cancel()
        photoTranslateJob?.cancel()
        ledJob?.cancel()
    }

    companion object {
        /**
         * This log tag is shared by every SysatoLog call in the class.
         */
        private const val TAG = "DigitalRhythmPhotoView"
    }
}
