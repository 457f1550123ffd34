/*
 * Keeps a key-frame training overlay in step with a KeyFrameViewModel, using Lottie animations, a
 * BodyView and a KeyFrameTimelineView. init(viewModel) must run first: it installs the model's
 * delegate, sets up the timeline, registers one shared callback on twelve observables and applies
 * the current mode. Each change is posted to the UI thread and sent to one handler chosen by which
 * observable fired. Most handlers replay a progress window of the shared lvBottomLine animation or
 * switch child visibility. release runs from exit and from window detachment; it unregisters the
 * callback, cancels the pending score tip and calls the model's exit.
 */
package com.sysato.virgo.training.keyframe

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.Observable
import com.airbnb.lottie.LottieCompositionFactory
import com.sysato.emptyailibrary.ui.widget.avatar.BodyView
import com.sysato.virgo.R
import com.sysato.virgo.extension.playAndAwaitEnd
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.sysato.utils.Logger
import unnamed.KeyFrameRenderer
import unnamed.ThreadUtils2
import kotlin.random.Random

class KeyFrameView(context: Context, attrs: AttributeSet?) :
    AbsKeyFrameView(context, attrs) {


    companion object {
        private const val TAG = "KeyFrameView"
    }


    /**
     * Set only by init; reading it earlier throws UninitializedPropertyAccessException, so every
     * handler and release need init to have run.
     */
    lateinit var viewModel: KeyFrameViewModel
        private set
    /**
     * Holds the one delayed score-tip coroutine; it is cancelled before a new one starts and on
     * release, so at most one tip is pending from this view.
     */
    private var scoreTipJob: Job? = null

    init {
        // Inflates the children into this view first, because setupView looks them up with
        // findViewById.
        inflate(context, R.layout.view_key_frame, this)
        setupView()
    }


    override fun exit() {
        (parent as? ViewGroup)?.removeView(this)
        release()
    }

    override fun init(keyFrameViewModel: KeyFrameViewModel) {
        this.viewModel = keyFrameViewModel
        // The model queries this view through the delegate. It gets a fixed 4600 ms forecast
        // lead-in, and the body counts as not ok only while the bottom bar is visible and BodyView
        // reports isDrawStill.
        keyFrameViewModel.delegate = object : KeyFrameViewModel.Delegate {
            override fun getForecastInDuration(): Long = 4600L

            override fun isBodyNotOk(): Boolean {
                return findViewById<FrameLayout>(R.id.fl_bottom).visibility == View.VISIBLE && findViewById<BodyView>(R.id.bodyView).isDrawStill
            }
        }
        // Callbacks fire only on later changes, so onModeChanged applies the mode already held by
        // the model.
        initKeyFrameTimeLine()
        bindListener()
        onModeChanged()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }

    /**
     * 底部UI
     */
    override fun setBottomVisible(visible: Boolean) {
        findViewById<FrameLayout>(R.id.fl_bottom).visibility = if (visible) View.VISIBLE else View.GONE
        // The timeline is enabled only while the bottom bar shows; isBodyNotOk and
        // onBodyPoseChanged also read fl_bottom's visibility.
        findViewById<KeyFrameTimelineView>(R.id.keyFrameTimeLineView).isEnabled = visible
    }

    private fun bindListener() {
        // The same callback instance is added to every observable, so unBindListener can remove it
        // by identity.
        viewModel.forecastState.addOnPropertyChangedCallback(propertyCallback)
        viewModel.mode.addOnPropertyChangedCallback(propertyCallback)
        viewModel.progress.addOnPropertyChangedCallback(propertyCallback)
        viewModel.totalScore.addOnPropertyChangedCallback(propertyCallback)
        viewModel.aiResultChanged.addOnPropertyChangedCallback(propertyCallback)
        viewModel.encourageState.addOnPropertyChangedCallback(propertyCallback)
        viewModel.bodyLightState.addOnPropertyChangedCallback(propertyCallback)
        viewModel.bodyState.addOnPropertyChangedCallback(propertyCallback)
        viewModel.scoreTipState.addOnPropertyChangedCallback(propertyCallback)
        viewModel.comeOnState.addOnPropertyChangedCallback(propertyCallback)
        viewModel.combo.addOnPropertyChangedCallback(propertyCallback)
        viewModel.trainingViewModel.segmentPair.addOnPropertyChangedCallback(propertyCallback)
    }

    private fun unBindListener() {
        // Must mirror bindListener exactly: an observable left registered keeps a reference to
        // this view through propertyCallback.
        viewModel.forecastState.removeOnPropertyChangedCallback(propertyCallback)
        viewModel.mode.removeOnPropertyChangedCallback(propertyCallback)
        viewModel.progress.removeOnPropertyChangedCallback(propertyCallback)
        viewModel.totalScore.removeOnPropertyChangedCallback(propertyCallback)
        viewModel.aiResultChanged.removeOnPropertyChangedCallback(propertyCallback)
        viewModel.encourageState.removeOnPropertyChangedCallback(propertyCallback)
        viewModel.bodyLightState.removeOnPropertyChangedCallback(propertyCallback)
        viewModel.bodyState.removeOnPropertyChangedCallback(propertyCallback)
        viewModel.scoreTipState.removeOnPropertyChangedCallback(propertyCallback)
        viewModel.comeOnState.removeOnPropertyChangedCallback(propertyCallback)
        viewModel.combo.removeOnPropertyChangedCallback(propertyCallback)
        viewModel.trainingViewModel.segmentPair.removeOnPropertyChangedCallback(propertyCallback)
    }

    private fun initKeyFrameTimeLine() {
        findViewById<FontDelegateLottieAnimationView>(R.id.lvBottomLine).setAnimation(R.raw.lottie_key_frame_line)
        findViewById<BodyView>(R.id.bodyView).apply {
            setArea(
                resources.getDimensionPixelOffset(R.dimen.key_frame_body_width),
                resources.getDimensionPixelOffset(R.dimen.key_frame_body_height)
            )
            layoutCenter()
        }
        findViewById<KeyFrameTimelineView>(R.id.keyFrameTimeLineView).apply {
            setDelegate(object : KeyFrameTimelineView.Delegate {
                override fun getCurrentPlayPosition(): Long {
                    // The timeline reads the playback position from the model, and it calls boom
                    // each time it reports a key frame.
                    return viewModel.getRealTimeVideoPosition()
                }

                override fun onKeyFrameArrived() {
                    boom()
                }

            })
            // Passes null straight through when keyFrameConfig is null.
            setKeyFrames(viewModel.keyFrameConfig?.keyFrames)
            setRender(KeyFrameRenderer())
        }
    }

    /**
     * Initialized after the init block, in declaration order; only bindListener uses it, and that
     * runs later from init(viewModel). The property id i is ignored; the when branch compares the
     * observable itself.
     */
    private val propertyCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(observable: Observable?, i: Int) {
            ThreadUtils2.runOnUiThread {
                when (observable) {
                    viewModel.forecastState -> onForecastChanged()
                    viewModel.mode -> onModeChanged()
                    viewModel.progress -> onProgressChanged()
                    viewModel.totalScore -> onTotalScoreChanged()
                    // aiResultChanged and bodyState both redraw the body pose.
                    viewModel.aiResultChanged,
                    viewModel.bodyState -> onBodyPoseChanged()
                    viewModel.encourageState -> onEncourageChanged()
                    viewModel.bodyLightState -> onBodyLightStateChanged()
                    viewModel.scoreTipState -> onScoreTipChanged()
                    viewModel.comeOnState -> onComeOnChanged()
                    viewModel.combo -> onComboChanged(viewModel.combo.get())
                    viewModel.trainingViewModel.segmentPair -> {
                        // The whole view shows only when the pair's second element has isKeyFrame
                        // == true; false or null hides it, and a null pair leaves visibility as it
                        // is.
                        viewModel.trainingViewModel.segmentPair.get()?.let {
                            visibility =
                                if (it.second.isKeyFrame == true) View.VISIBLE else View.GONE
                        }
                    }
                }
            }
        }
    }

    private fun onTotalScoreChanged() {
        // Reads viewModel.score rather than totalScore.get(). The line plays once over a fixed
        // progress window, and only in mode 1 with a positive score.
        val totalScore = viewModel.score
        if (viewModel.mode.get() == 1 && totalScore > 0) {
            findViewById<FontDelegateLottieAnimationView>(R.id.lvBottomLine).apply {
                visibility = View.VISIBLE
                speed = 1f
                repeatCount = 0
                setMinAndMaxProgress(0.14285715f, 0.32142857f)
                playAnimation()
            }
        }
    }

    private fun onComboChanged(combo: Int) {
        // A combo of 1 or less plays nothing; for combo 3 the text layer keyed "4" is set to "3".
        if (combo > 1) {
            findViewById<FontDelegateLottieAnimationView>(R.id.lottie_combo).apply {
                setText("4", "$combo")
                playAnimation()
            }
        }
    }

    private fun onScoreTipChanged() {
        // The previous tip is cancelled even when health-measure courses return early. When
        // lastSubSection is null, no new tip is started.
        scoreTipJob?.cancel()
        if (viewModel.trainingViewModel.courseInfo.isHealthMeasure()) {
            return
        }
        val lastSection = viewModel.lastSubSection
        if (lastSection != null) {
            scoreTipJob = CoroutineScope(Dispatchers.Main).launch {

                // After 700 ms the tip hides lvEncourage, plays to the end with the subsection
                // score, then hides itself. onEncourageChanged skips while the tip is visible.
                delay(700)
                findViewById<FontDelegateLottieAnimationView>(R.id.lvEncourage).visibility = View.GONE
                findViewById<FontDelegateLottieAnimationView>(R.id.lvScoreTip).apply {
                    visibility = View.VISIBLE
                    setAnimation(R.raw.lottie_key_frame_score_tip)
                    setText(
                        "378",
                        lastSection.score.toString()
                    )
                    playAndAwaitEnd()
                }

                findViewById<FontDelegateLottieAnimationView>(R.id.lvScoreTip).visibility = View.GONE
            }
        }
    }

    private fun onComeOnChanged() {
        findViewById<FontDelegateLottieAnimationView>(R.id.lvComeOn).apply {
            setAnimation(R.raw.lottie_key_frame_come_on)
            // true plays progress 0 to 20/31 (about 0.645); false plays from 20/31 to 1.
            if (viewModel.comeOnState.get()) {
                setMinAndMaxProgress(0f, 20f / 31f)
            } else {
                setMinAndMaxProgress(20f / 31f, 1f)
            }

            playAnimation()
        }
    }

    private fun onEncourageChanged() {
        // Returns while an encourage or score-tip animation is visible, so a new encouragement
        // never interrupts either one.
        if (findViewById<FontDelegateLottieAnimationView>(R.id.lvEncourage).visibility == View.VISIBLE) {
            return
        }
        if (findViewById<FontDelegateLottieAnimationView>(R.id.lvScoreTip).visibility == View.VISIBLE) {
            return
        }
        findViewById<FontDelegateLottieAnimationView>(R.id.lvEncourage).run {
            visibility = View.VISIBLE
            if (viewModel.encourageState.get() == 4) {
                setAnimation(R.raw.lottie_key_frame_score_l4)
            } else {
                // Other states pick one of three variants by resource name: state 2 with idx 1
                // gives "lottie_key_frame_score_l2_2".
                val idx = Random(System.currentTimeMillis()).nextInt(3)
                val animID = resources.getIdentifier(
                    "lottie_key_frame_score_l" + viewModel.encourageState.get()
                        .toString() + "_" + (idx + 1).toString(),
                    "raw",
                    context.packageName
                )
                setAnimation(animID)
            }
            playAnimation()
        }
    }

    private fun setupView() {
        findViewById<FontDelegateLottieAnimationView>(R.id.lvEncourage).addAnimatorListener(object :
            AnimatorListenerAdapter() {
            // Hiding lvEncourage at the end of each play is what lets onEncourageChanged start the
            // next one.
            override fun onAnimationEnd(animation: Animator) {
                findViewById<FontDelegateLottieAnimationView>(R.id.lvEncourage).visibility = View.GONE
            }
        })
        preloadLotties()
    }

    private fun preloadLotties() {
        // Starts loading the forecast and line compositions on the IO dispatcher; the returned
        // tasks are not kept.
        CoroutineScope(Dispatchers.IO).launch {
            LottieCompositionFactory.fromRawRes(context, R.raw.lottie_key_frame_forecast_in)
            LottieCompositionFactory.fromRawRes(context, R.raw.lottie_key_frame_line)
        }
    }

    private fun onForecastChanged() {
        Logger.debug(
            "KeyFrame",
            "[onForecastChanged] %s",
            viewModel.forecastState.get()
        )
        // Only state 1 shows and plays the forecast; any other value hides it.
        if (viewModel.forecastState.get() == 1) {
            findViewById<FontDelegateLottieAnimationView>(R.id.lvSegmentForecast).apply {
                visibility = View.VISIBLE
                setAnimation(R.raw.lottie_key_frame_forecast_in)
                playAnimation()
            }
        } else {
            findViewById<FontDelegateLottieAnimationView>(R.id.lvSegmentForecast).apply {
                visibility = View.GONE
            }
        }
    }

    private fun onModeChanged() {
        // 0, 1 and 2 select none, normal and strong mode; any other value changes nothing.
        if (viewModel.mode.get() == 0) {
            switchToNoneMode()
        } else if (viewModel.mode.get() == 1) {
            switchToNormalMode()
        } else if (viewModel.mode.get() == 2) {
            switchToStrongMode()
        }
    }

    private fun onProgressChanged() {}
    private fun onBodyPoseChanged() {
        // Skips in mode 0 or while the bottom bar is hidden. bodyState 0 turns the environment off
        // and redraws. Any other state turns it on and draws the model's aiResult pair if it is
        // non-null.
        if (viewModel.mode.get() == 0) {
            return
        }
        val bottomView = findViewById<FrameLayout>(R.id.fl_bottom)
        if (bottomView.visibility != View.VISIBLE) {
            return
        }
        if (viewModel.bodyState.get() == 0) {
            findViewById<BodyView>(R.id.bodyView).apply {
                setEnvironment(false)
                postInvalidate()
            }
        } else {
            val bodyView = findViewById<BodyView>(R.id.bodyView)
            bodyView.setEnvironment(true)
            // The disable colour is used only in mode 1 with bodyState 1; every other case draws
            // white.
            if (viewModel.mode.get() == 1) {
                if (viewModel.bodyState.get() == 1) {
                    bodyView.setColor(resources.getColor(R.color.key_frame_body_disable))
                } else {
                    bodyView.setColor(Color.WHITE)
                }
            } else {
                bodyView.setColor(Color.WHITE)
            }
            viewModel.aiResult?.let {
                bodyView.startDraw(it.first,it.second)
            }
        }

    }

    private fun onBodyLightStateChanged() {
        // Only mode 1 reacts. The same 2/28 to 4/28 window plays forward when bodyLightState is 1,
        // and backward at speed -1 otherwise.
        if (viewModel.mode.get() != 1) {
            return
        }
        findViewById<FontDelegateLottieAnimationView>(R.id.lvBottomLine).apply {
            setMinAndMaxProgress(2f / 28f, 4f / 28f)
            if (viewModel.bodyLightState.get() == 1) {
                speed = 1f
            } else {
                speed = -1f
            }
            playAnimation()
        }
    }

    private fun switchToNoneMode() {
        Logger.debug(TAG, "[switchToNoneMode]")
        hideNormalMode()
        hideStrongMode()
        // Also hides the body and the line; hideStrongMode has already hidden the timeline.
        findViewById<BodyView>(R.id.bodyView).visibility = View.GONE
        findViewById<FontDelegateLottieAnimationView>(R.id.lvBottomLine).visibility = View.GONE
    }

    private fun switchToNormalMode() {
        Logger.debug(TAG, "[switchToNormalMode]")
        hideNoneMode()
        hideStrongMode()
        findViewById<FontDelegateLottieAnimationView>(R.id.lvBottomLine).run {

            // If the line is already showing, it plays from 10/14 (about 0.714) to 57/70 (about
            // 0.814) when bodyLightState is 1, or to 65/70 (about 0.929) otherwise. From hidden it
            // plays the opening window, 0 to 2/28.
            if (visibility == View.VISIBLE) {
                setMinAndMaxProgress(10f / 14f, if (viewModel.bodyLightState.get() == 1) 57f / 70f else 65f / 70f)
            } else {
                setMinAndMaxProgress(0f, 2f / 28f)
            }
            visibility = View.VISIBLE
            repeatCount = 0
            speed = 1f
            playAnimation()
        }
        findViewById<BodyView>(R.id.bodyView).visibility = View.VISIBLE
    }

    private fun hideNormalMode() {
        Logger.debug(TAG, "[hideNormalMode]")
    }

    private fun hideNoneMode() {
        Logger.debug(TAG, "[hideNoneMode]")
    }

    private fun switchToStrongMode() {
        Logger.debug(TAG, "[switchToStrongMode]")
        hideNoneMode()
        hideNormalMode()

        findViewById<FontDelegateLottieAnimationView>(R.id.lvBottomLine).run {
            visibility = View.VISIBLE
            speed = 1f
            repeatCount = 0
            setMinAndMaxProgress(12f / 35f, 18f / 42f)
            playAnimation()
        }
        findViewById<KeyFrameTimelineView>(R.id.keyFrameTimeLineView).apply {
            // The timeline is reset before it becomes visible again, each time strong mode is
            // entered.
            reset()
            visibility = View.VISIBLE
        }

        findViewById<BodyView>(R.id.bodyView).visibility = View.VISIBLE
    }

    private fun hideStrongMode() {
        Logger.debug(TAG, "[hideStrongMode]")
        // Normal and none modes both reach this through their switch, so the timeline shows only
        // in strong mode.
        findViewById<KeyFrameTimelineView>(R.id.keyFrameTimeLineView).visibility = View.GONE
    }


    private fun boom() {

        // Runs on each key frame the timeline reports and plays the 14/28 to 18/28 window (0.5 to
        // about 0.643) once.
        findViewById<FontDelegateLottieAnimationView>(R.id.lvBottomLine).run {
            visibility = View.VISIBLE
            speed = 1f
            repeatCount = 0
            setMinAndMaxProgress(14f / 28f, 18f / 28f)
            playAnimation()
        }
    }

    private fun release() {
        // Unbinds first so no callback reaches a handler after the model's exit; the score tip is
        // cancelled so its coroutine does not touch views afterwards.
        unBindListener()
        scoreTipJob?.cancel()
        viewModel.exit()
    }
}
