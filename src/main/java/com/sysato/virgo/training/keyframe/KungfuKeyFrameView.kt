/*
 * Drives the kungfu training overlay: it inflates its layout, attaches to a KeyFrameViewModel and
 * turns changes in the model's observable fields into Lottie animations, body-pose drawing and
 * score and encourage tips. One callback is registered on eleven observables. It posts each change
 * to the UI thread and sends it to a handler picked by which observable fired. The observable
 * `mode` (0, 1 or 2) picks the none, normal or strong layout, and several handlers also check it.
 * `init(vm)` must run before any handler, because `viewModel` is lateinit, and `release` undoes
 * the binding and tells the model to exit.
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
import androidx.core.view.isVisible
import androidx.databinding.Observable
import com.airbnb.lottie.LottieCompositionFactory
import com.sysato.emptyailibrary.ui.widget.avatar.BodyView
import com.sysato.virgo.R
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.extension.playAndAwaitEnd
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.SysatoLog
import unnamed.KeyFrameRenderer
import unnamed.ProgressRanges
import unnamed.ThreadUtils2
import unnamed.dp2px

class KungfuKeyFrameView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    AbsKeyFrameView(context, attrs) {

    companion object

    /**
     * Maps each encourage level to width, height and top margin in dp for the encourage animation;
     * level 2, for example, gives 350×200 dp with a 60 dp top margin. Levels other than 1 to 4
     * have no entry, and the `!!` in onEncourageChanged throws on them.
     */
    private val encourageSizes =
        linkedMapOf(1 to Triple(312, 176, 60), 2 to Triple(350, 200, 60), 3 to Triple(250, 120, 60), 4 to Triple(250, 120, 60))

    /**
     * Assigned only in init(vm); reading it earlier throws UninitializedPropertyAccessException,
     * which includes any handler or release call made before init.
     */
    lateinit var viewModel: KeyFrameViewModel
        private set

    /**
     * Start and end progress fractions (0 to 1) within the single bottom-line animation, passed to
     * setMinAndMaxProgress so that each named transition (boom, blink, the mode and light changes)
     * plays only its own slice.
     */
    private val progressRanges = ProgressRanges(
        0f to 0.06968641f,
        0.17421603f to 0.27874565f,
        0.90592337f to 0.9581882f,
        0.8152174f to 0.88850176f,
        0.8152174f to 0.9581882f,
        0.034843206f to 0.06968641f,
        0.06968641f to 0.12195122f,
        0.38327527f to 0.6620209f,
    )

    init {
        // Inflation must come before setupView, which finds lvEncourage by id.
        inflate(context, R.layout.view_key_frame_kungfu, this)

        setupView()
    }

    /**
     * Removes the view from its parent when that parent is a ViewGroup, then unbinds callbacks,
     * cancels the score-tip job and calls viewModel.exit through release.
     */
    override fun exit() {
        (parent as? ViewGroup)?.removeView(this)
        release()
    }

    /**
     * The order matters here. The timeline setup reads viewModel.keyFrameConfig and its delegate
     * calls into the model, so `viewModel` must be set first. onModeChanged runs once at the end
     * because the callbacks fire only on later changes, and the current mode would otherwise never
     * be applied.
     */
    override fun init(vm: KeyFrameViewModel) {
        viewModel = vm

        viewModel.delegate = object : KeyFrameViewModel.Delegate {
            override fun isBodyNotOk(): Boolean {
                // Reports the body view's isDrawStill flag to the model.
                return findViewById<BodyView>(R.id.bodyView).isDrawStill
            }

            override fun getForecastInDuration(): Long {
                // Fixed forecast-in duration in milliseconds, supplied to the model on request.
                return 4100L
            }
        }

        initKeyFrameTimeLine()
        bindListener()

        onModeChanged()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }

    /**
     * Also disables the timeline when hiding. onBodyPoseChanged reads fl_bottom's visibility to
     * decide whether to draw in mode 0.
     */
    override fun setBottomVisible(visible: Boolean) {
        findViewById<FrameLayout>(R.id.fl_bottom).visibility = if (visible) View.VISIBLE else View.GONE
        findViewById<KeyFrameTimelineView>(R.id.keyFrameTimeLineView).isEnabled = visible
    }

    /**
     * Registers the same callback on eleven observables. unBindListener must remove exactly the
     * same set, or callbacks keep firing after release.
     */
    private fun bindListener() {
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
    }

    /**
     * Plays the boom slice once at double speed. It is triggered by the timeline's
     * onKeyFrameArrived.
     */
    private fun boom(){
        findViewById<FontDelegateLottieAnimationView>(R.id.lvBottomLine).run {
            isVisible = true
            speed = 2f
            repeatCount = 0
            setMinAndMaxProgress(progressRanges.boom.first, progressRanges.boom.second)
            playAnimation()
        }
    }

    private fun hideNoneMode() {
        SysatoLog.d("KeyFrameView", "[hideNoneMode]")
    }

    private fun hideNormalMode() {
        SysatoLog.d("KeyFrameView", "[hideNormalMode]")
    }

    /**
     * Of the three hide methods, this is the only one that changes the UI: it hides the timeline.
     */
    private fun hideStrongMode() {
        SysatoLog.d("KeyFrameView", "[hideStrongMode]")

        findViewById<KeyFrameTimelineView>(R.id.keyFrameTimeLineView).run {
            visibility = View.GONE
        }
    }

    /**
     * Loads the line animation that every progressRanges slice plays on, sizes the body view from
     * the key_frame_body dimens and centres it, then wires the timeline to the model's real-time
     * video position and to boom.
     */
    private fun initKeyFrameTimeLine() {
        findViewById<FontDelegateLottieAnimationView>(R.id.lvBottomLine).run {
            setAnimation(R.raw.lottie_key_frame_line_kungfu)
        }

        findViewById<BodyView>(R.id.bodyView).run {
            setArea(
                resources.getDimensionPixelOffset(R.dimen.key_frame_body_width),
                resources.getDimensionPixelOffset(R.dimen.key_frame_body_height),
            )
            layoutCenter()
        }

        findViewById<KeyFrameTimelineView>(R.id.keyFrameTimeLineView).run {
            setDelegate(object : KeyFrameTimelineView.Delegate {
                override fun getCurrentPlayPosition(): Long {
                    return viewModel.getRealTimeVideoPosition()
                }

                override fun onKeyFrameArrived() {
                    boom()
                }

            })

            // Passes null through as is when the model has no keyFrameConfig.
            setKeyFrames(viewModel.keyFrameConfig?.keyFrames)
            setRender(KeyFrameRenderer())
        }
    }

    private fun onBodyLightStateChanged() {
        // Acts only in normal mode. A bodyLightState of 1 plays darkToNormal, and any other value
        // plays normalToDark.
        if (viewModel.mode.get() != 1) return

        val progress = if (viewModel.bodyLightState.get() == 1) {
            progressRanges.darkToNormal
        } else progressRanges.normalToDark

        findViewById<FontDelegateLottieAnimationView>(R.id.lvBottomLine).run {
            setMinAndMaxProgress(progress.first, progress.second)
            speed = 1.0f
            playAnimation()
        }
    }

    private fun onBodyPoseChanged() {
        // In none mode, draws only while the bottom frame is visible.
        if (viewModel.mode.get() == 0 && !findViewById<ViewGroup>(R.id.fl_bottom).isVisible) return

        // bodyState 0 turns the environment off and only repaints. Any other value turns it on,
        // picks a colour and redraws from aiResult when that is non-null.
        if (viewModel.bodyState.get() == 0) {
            findViewById<BodyView>(R.id.bodyView).run {
                setEnvironment(false)
                postInvalidate()
            }
        } else {
            findViewById<BodyView>(R.id.bodyView).run {
                setEnvironment(true)

                // The disabled colour is used only when mode is 1 and bodyState is 1. Every other
                // combination draws white.
                if (viewModel.mode.get() == 1) {
                    if (viewModel.bodyState.get() == 1) {
                        setColor(resources.getColor(R.color.key_frame_body_disable))
                    } else setColor(Color.WHITE)
                } else setColor(Color.WHITE)

                viewModel.aiResult?.run { startDraw(this.first, this.second) }
            }
        }
    }

    private fun onComboChanged(combo: Int) {
        // Combos of 0 or 1 show nothing. For combo 3, the text layer keyed "4" is replaced with
        // "3".
        if (combo > 1) {
            findViewById<FontDelegateLottieAnimationView>(R.id.lottie_combo).run {
                setText("4", combo.toString())
                playAnimation()
            }
        }
    }

    private fun onComeOnChanged() {
        findViewById<FontDelegateLottieAnimationView>(R.id.lvComeOn).run {
            // The composition is set again on each call. True plays the first slice (0 to
            // 0.6451613), and false plays the rest up to 1.
            setAnimation(R.raw.lottie_key_frame_come_on)
            if (viewModel.comeOnState.get()) {
                setMinAndMaxProgress(0f, 0.6451613f)
            } else {
                setMinAndMaxProgress(0.6451613f, 1f)
            }
            playAnimation()
        }
    }

    private fun onEncourageChanged() {
        val lvScoreTip = findViewById<FontDelegateLottieAnimationView>(R.id.lvScoreTip)
        // Skips the whole update while a score tip is showing, so the two tips never overlap.
        if (lvScoreTip.visibility == View.VISIBLE) return

        findViewById<FontDelegateLottieAnimationView>(R.id.lvEncourage).run {
            visibility = View.VISIBLE

            val level = viewModel.encourageState.get()
            SysatoLog.i("xyz onEncourageChanged level $level")
            // Level 2, for example, sets 350 dp width, 200 dp height and 60 dp top margin, each
            // converted with dp2px.
            val size = encourageSizes[level]!!
            val lp = layoutParams as FrameLayout.LayoutParams
            lp.width = size.first.dp2px()
            lp.height = size.second.dp2px()
            lp.topMargin = size.third.dp2px()
            layoutParams = lp

            // Builds the raw resource name from the level, so level 3 looks up
            // lottie_key_frame_kungfu_score_l3. getIdentifier returns 0 when no such raw resource
            // exists.
            val name = "lottie_key_frame_kungfu_score_l$level"
            val lottieRes = resources.getIdentifier(name, "raw", context.packageName)
            setAnimation(lottieRes)
            playAnimation()
        }
    }

    private fun onForecastChanged() {
        SysatoLog.d("KeyFrame", "[onForecastChanged] %s", viewModel.forecastState.get())
        // Only state 1 shows and plays the forecast-in animation. Every other value hides it.
        if (viewModel.forecastState.get() == 1) {
            findViewById<FontDelegateLottieAnimationView>(R.id.lvSegmentForecast).run {
                isVisible = true
                setAnimation(R.raw.lottie_key_frame_forecast_in_kungfu)
                playAnimation()
            }
        } else {
            findViewById<FontDelegateLottieAnimationView>(R.id.lvSegmentForecast).run {
                isVisible = false
            }
        }
    }

    private fun onModeChanged() {
        // Mode values other than 0, 1 and 2 change nothing.
        if (viewModel.mode.get() == 0) {
            switchToNoneMode()
        } else if (viewModel.mode.get() == 1) {
            switchToNormalMode()
        } else if (viewModel.mode.get() == 2) {
            switchToStrongMode()
        }
    }

    private fun onProgressChanged() {

    }

    /**
     * Holds the pending score-tip coroutine. It is cancelled before each new tip and in release,
     * so only the latest tip runs.
     */
    private var job: Job? = null

    private fun onScoreTipChanged() {
        // 更新分数的时候没必要显示鼓励了
        job?.cancel()
        // The previous job is already cancelled before this early return, so a null lastSubSection
        // also drops any tip still pending.
        val subSection: CourseInfo.SubSection = viewModel.lastSubSection ?: return

        // After 700 ms, hides the encourage animation and shows the score tip with the subsection
        // score in text layer "150". It suspends until the animation ends, then hides the tip.
        job = CoroutineScope(Dispatchers.Main).launch {
            delay(700)
            findViewById<FontDelegateLottieAnimationView>(R.id.lvEncourage).run {
                visibility = View.GONE
            }
            findViewById<FontDelegateLottieAnimationView>(R.id.lvScoreTip).run {
                visibility = View.VISIBLE
                setAnimation(R.raw.lottie_key_frame_score_tip_kungfu)
                setText("150", subSection.score.toString())
                playAndAwaitEnd()
                visibility = View.GONE
            }
        }
    }

    private fun onTotalScoreChanged() {
        // Reads viewModel.score rather than the totalScore observable that triggered the call. The
        // blink slice plays once, and only in normal mode with a positive score.
        val score = viewModel.score
        if (viewModel.mode.get() == 1 && score > 0) {
            findViewById<FontDelegateLottieAnimationView>(R.id.lvBottomLine).run {
                isVisible = true
                speed = 1.0f
                repeatCount = 0
                setMinAndMaxProgress(progressRanges.blink.first, progressRanges.blink.second)
                playAnimation()
            }
        }
    }

    private fun preloadLotties() {
        // Loads the four compositions on the IO dispatcher ahead of first use, so that later
        // setAnimation calls on the main thread are not the first to parse them.
        CoroutineScope(Dispatchers.IO).launch {
            LottieCompositionFactory.fromRawRes(context, R.raw.lottie_key_frame_forecast_in_kungfu)
            LottieCompositionFactory.fromRawRes(context, R.raw.lottie_key_frame_kungfu_score_l1)
            LottieCompositionFactory.fromRawRes(context, R.raw.lottie_key_frame_boom_kungfu)
            LottieCompositionFactory.fromRawRes(context, R.raw.lottie_key_frame_line_kungfu)
        }
    }

    private fun release() {
        // Unbinding comes first so that no handler runs while the job is cancelled and the model
        // exits.
        unBindListener()
        job?.cancel()

        viewModel.exit()
    }

    /**
     * Changes may arrive on any thread, so each one is posted to the UI thread and dispatched by
     * which observable sent it. aiResultChanged and bodyState share the pose handler. The combo
     * value is read when the posted block runs, not when the change fired.
     */
    private val propertyCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            ThreadUtils2.runOnUiThread {
                if (sender == viewModel.forecastState) {
                    onForecastChanged()
                } else if (sender == viewModel.mode) {
                    onModeChanged()
                } else if (sender == viewModel.progress) {
                    onProgressChanged()
                } else if (sender == viewModel.totalScore) {
                    onTotalScoreChanged()
                } else if (sender == viewModel.aiResultChanged || sender == viewModel.bodyState) {
                    onBodyPoseChanged()
                } else if (sender == viewModel.encourageState) {
                    onEncourageChanged()
                } else if (sender == viewModel.bodyLightState) {
                    onBodyLightStateChanged()
                } else  if (sender == viewModel.scoreTipState) {
                    onScoreTipChanged()
                } else if (sender == viewModel.comeOnState) {
                    onComeOnChanged()
                } else if (sender == viewModel.combo) {
                    onComboChanged(viewModel.combo.get())
                }
            }
        }

    }

    private fun setupView() {
        findViewById<FontDelegateLottieAnimationView>(R.id.lvEncourage).run {
            // The encourage animation hides itself each time it ends. onEncourageChanged shows it
            // again before each play.
            addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    findViewById<FontDelegateLottieAnimationView>(R.id.lvEncourage).run {
                        visibility = View.GONE
                    }
                }
            })
        }

        preloadLotties()
    }

    /**
     * None mode hides the timeline (through hideStrongMode), the body view and the bottom line.
     */
    private fun switchToNoneMode() {
        SysatoLog.d("KeyFrameView", "[switchToNoneMode]")

        hideNormalMode()
        hideStrongMode()

        findViewById<BodyView>(R.id.bodyView).run {
            visibility = View.GONE
        }

        findViewById<FontDelegateLottieAnimationView>(R.id.lvBottomLine).run {
            isVisible = false
        }
    }

    private fun switchToNormalMode() {
        SysatoLog.d("KeyFrameView", "[switchToNormalMode]")

        hideNoneMode()
        hideStrongMode()

        findViewById<FontDelegateLottieAnimationView>(R.id.lvBottomLine).run {
            // Visibility is checked before it is set to VISIBLE below. A line that is already
            // shown is treated as coming from strong mode, using strongToNormal when
            // bodyLightState is 1 and strongToDark otherwise. A hidden line plays noneToNormal.
            if (isVisible) {
                val progress = if (viewModel.bodyLightState.get() == 1) {
                    progressRanges.strongToNormal
                } else progressRanges.strongToDark

                setMinAndMaxProgress(progress.first, progress.second)
            } else {
                setMinAndMaxProgress(progressRanges.noneToNormal.first, progressRanges.noneToNormal.second)
            }
            visibility = View.VISIBLE
            repeatCount = 0
            speed = 1.0f
            playAnimation()
        }

        findViewById<BodyView>(R.id.bodyView).run {
            visibility = View.VISIBLE
        }
    }

    private fun switchToStrongMode() {
        SysatoLog.d("KeyFrameView", "[switchToStrongMode]")

        hideNoneMode()
        hideNormalMode()

        // Plays normalToStrong once, then resets the timeline before showing it so that it starts
        // from a clean state.
        findViewById<FontDelegateLottieAnimationView>(R.id.lvBottomLine).run {
            visibility = View.VISIBLE
            speed = 1.0f
            repeatCount = 0
            setMinAndMaxProgress(progressRanges.normalToStrong.first, progressRanges.normalToStrong.second)
            playAnimation()
        }

        findViewById<KeyFrameTimelineView>(R.id.keyFrameTimeLineView).run {
            reset()
            visibility = View.VISIBLE
        }

        findViewById<BodyView>(R.id.bodyView).run {
            visibility = View.VISIBLE
        }
    }

    /**
     * Mirrors bindListener observable for observable. Keep both lists the same.
     */
    private fun unBindListener() {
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
    }
}
