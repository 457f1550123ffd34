/*
 * Shows three gesture choices, each made of a default Lottie, a pick Lottie and a label, and
 * commits one when a detected pose keeps its pick animation running past a progress threshold.
 * init starts pose-detection preparation on an IO coroutine and plays the default animations. Once
 * preparation completes, an ActionDetector drives setPicking and setViewsAlpha. Update listeners
 * on the pick animations then commit the choice, notify the listener, shrink the chosen default
 * animation and reset everything two seconds later. The picked flag is shared with the detector,
 * which does nothing while it is set.
 */
package com.sysato.virgo.training.together.complete

import androidx.annotation.IntDef
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.sysato.extension.getString
import com.sysato.virgo.R
import com.sysato.virgo.ai.model.AiPoseDetectConfig
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView
import com.dortenia.gpadc.ssddemo.AiController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import unnamed.AiPoseDetector
import unnamed.CubicBezierInterpolator
import unnamed.LogUtil

/**
 * 训练完成页ai手势视图
 */
class TogetherCompleteAiGestureView(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    companion object {

        internal const val TAG = "TogetherCompleteView"
    }

    /** The body barrage a gesture picks: 0 hand heart, 1 namaste, 2 wipe sweat. */
    @IntDef(0, 1, 2)
    @Retention(AnnotationRetention.SOURCE)
    annotation class BodyBarrageType

    /**
     * Created only after preparation completes without a throwable, so it stays null if
     * preparation fails or is cancelled.
     */
    private var detector: AiPoseDetector? = null

    private var aiJob: Job? = null

    /**
     * Set by a pick animation's update listener and cleared only by resetPick.
     */
    internal var picked = false

    private val heartText: TextView

    private val namasteText: TextView

    private val showerText: TextView

    /**
     * Same order as defaultLotties, pickLotties and actionIds, so one index addresses the label,
     * default and pick animation of a choice.
     */
    private val labelViews: List<TextView>

    private val heartDefaultLottie: FontDelegateLottieAnimationView

    private val namasteDefaultLottie: FontDelegateLottieAnimationView

    private val showerDefaultLottie: FontDelegateLottieAnimationView

    internal val defaultLotties: List<FontDelegateLottieAnimationView>

    private val heartPickLottie: FontDelegateLottieAnimationView

    private val namastePickLottie: FontDelegateLottieAnimationView

    private val showerPickLottie: FontDelegateLottieAnimationView

    internal val pickLotties: List<FontDelegateLottieAnimationView>

    /**
     * The entry at index i selects the i-th view of each list.
     */
    internal val actionIds = listOf(6, 7, 8)

    /**
     * About 0.3896 of the pick animation's progress; crossing it commits the choice.
     */
    private val progressThreshold = 30F / 77F

    private var onPickedListener: (Int) -> Unit = {}

    init {
        inflate(
            context,
            R.layout.view_together_training_complete_ai_gesture,
            this,
        )

        heartText = findViewById(R.id.tv_heart)
        namasteText = findViewById(R.id.tv_namaste)
        showerText = findViewById(R.id.tv_shower)
        labelViews = listOf(heartText, namasteText, showerText)

        heartDefaultLottie = findViewById(R.id.lottie_heart_default)
        namasteDefaultLottie = findViewById(R.id.lottie_namaste_default)
        showerDefaultLottie = findViewById(R.id.lottie_shower_default)
        defaultLotties = listOf(
            heartDefaultLottie,
            namasteDefaultLottie,
            showerDefaultLottie,
        )

        heartPickLottie = findViewById(R.id.lottie_heart_pick)
        namastePickLottie = findViewById(R.id.lottie_namaste_pick)
        showerPickLottie = findViewById(R.id.lottie_shower_pick)
        pickLotties = listOf(heartPickLottie, namastePickLottie, showerPickLottie)

        // Listeners are attached once here and survive resetPick, which only cancels and rewinds
        // the animations.
        pickLotties.forEachIndexed { index, lottieAnimationView ->
            listenLottieAnimatorUpdate(index, lottieAnimationView)
        }
    }

    private fun initAi(controller: AiController) {
        val config = AiPoseDetectConfig.newInstance()
        aiJob = config.prepare()
            .onCompletion { throwable ->
                if (throwable != null) return@onCompletion
                // Runs in the collector's context, which is the IO dispatcher the flow was
                // launched on.
                detector = ActionDetector(controller, config, this@TogetherCompleteAiGestureView)
                detector?.start()
            }
            .catch {
                // Reached after onCompletion has already skipped creating the detector for this
                // failure.
                LogUtil.e("TogetherCompleteAiGestureView", it.localizedMessage)
            }
            .launchIn(CoroutineScope(Dispatchers.IO))
    }


    /**
     * 监听选中lottie进度
     */
    private fun listenLottieAnimatorUpdate(index: Int, lottieView: FontDelegateLottieAnimationView) {
        lottieView.addAnimatorUpdateListener {
            // Fires on every frame. The picked check makes the commit happen once per round:
            // progress 0.40 > 0.3896 commits, and later frames skip.
            if (!picked && lottieView.progress > progressThreshold) {
                picked = true
                labelViews[index].text = getString(R.string.tag_your_choice_success)
                LogUtil.i(TAG, "onBodyBarragePicked index=$index")
                onPickedListener.invoke(index)
                scaleDisappearDefaultLottieAnim(defaultLotties[index])
                // Two seconds later, resetPick restores all animations and labels and clears
                // picked, so another gesture can be chosen.
                postDelayed({ resetPick() }, 2000)
            }
            // A tag of false marks an animation rewound by setPicking. Reaching progress 0 means
            // it fully rewound, so its label returns to the default text.
            if (lottieView.progress == 0F && lottieView.tag == false) {
                when (index) {
                    0 -> heartText.text =
                        getString(R.string.together_training_complete_heart)

                    1 -> namasteText.text =
                        getString(R.string.together_training_complete_namaste)

                    2 -> showerText.text =
                        getString(R.string.together_training_complete_shower)
                }
            }
        }
    }

    /**
     * 播放默认lottie
     */
    private fun playDefaultLottieAnimation() {
        defaultLotties.forEach { lottieView ->
            lottieView.playAnimation()
        }
    }

    /**
     * Defaults are parked at their last frame (progress 1) and pick animations at frame 0.
     * Clearing tag makes the next setPicking call act even if it repeats the previous direction.
     */
    private fun resetLottie(view: FontDelegateLottieAnimationView, isDefault: Boolean) {

        with(view) {
            cancelAnimation()
            tag = null
            alpha = 1F
            scaleX = 1.0F
            scaleY = 1.0F
            visibility = VISIBLE
            progress = when {
                isDefault -> 1F

                else -> 0F
            }
        }
    }

    /**
     * 默认lottie缩放渐隐消失动画
     */
    private fun scaleDisappearDefaultLottieAnim(view: View) {
        // Shrinks the view to half size while fading it out over 400 ms; resetLottie later
        // restores scale and alpha.
        val scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1F, 0.5F)
        val scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1F, 0.5F)
        val alpha = ObjectAnimator.ofFloat(view, View.ALPHA, 1F, 0F)
        AnimatorSet().apply {
            duration = 400L
            interpolator = CubicBezierInterpolator(0.17F, 0.0F, 0.51F, 1.0F)
            playTogether(scaleX, scaleY, alpha)
            start()
        }
    }

    /**
     * Plays one pick animation toward its end if it belongs to the detected choice, otherwise back
     * toward its start, continuing from its current progress either way.
     */
    internal fun setPicking(view: LottieAnimationView, index: Int, pickedIndex: Int) {
        val isPicking = index == pickedIndex
        // tag holds the last direction, so repeated detections of the same action don't restart a
        // running animation.
        if (view.tag == isPicking) return
        view.tag = isPicking

        if (isPicking) {
            view.setMinAndMaxProgress(view.progress, 1F)
            view.speed = 1F
        } else {
            // At progress 0.25, for example, a reversal plays from 0.25 down to 0 at speed -1,
            // which lets the update listener restore the label at 0.
            view.setMinAndMaxProgress(0F, view.progress)
            view.speed = -1F
        }
        view.playAnimation()

        if (isPicking) {
            // This text stays until the threshold is crossed and the update listener replaces it
            // with the success text.
            labelViews[pickedIndex].text = context.getString(R.string.option_title_keep)
        }
    }

    internal fun setViewsAlpha(list: List<View>, alpha: Float) {
        list.forEach { it.alpha = alpha }
    }

    /**
     * Must be called after construction to start detection and the idle animations; nothing is
     * detected before it.
     */
    fun init(controller: AiController) {
        initAi(controller)
        playDefaultLottieAnimation()
    }

    /**
     * Cancelling the job stops a pending preparation. Stopping the detector and all animations
     * ends callbacks into the detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        aiJob?.cancel()
        detector?.stop()
        defaultLotties.forEach { it.cancelAnimation() }
        pickLotties.forEach { it.cancelAnimation() }
    }

    /**
     * Posted two seconds after each commit, and also callable from outside. picked is cleared
     * last, after every view has been restored.
     */
    fun resetPick() {

        pickLotties.forEach { lottieView ->
            resetLottie(lottieView, false)
        }

        defaultLotties.forEach { lottieView ->
            resetLottie(lottieView, true)
        }

        heartText.text = getString(R.string.together_training_complete_heart)
        namasteText.text = getString(R.string.together_training_complete_namaste)
        showerText.text = getString(R.string.together_training_complete_shower)

        picked = false
    }

    /**
     * Replaces the no-op default and receives the committed index 0, 1 or 2.
     */
    fun setOnBodyBarragePickedListener(listener: (Int) -> Unit) {
        onPickedListener = listener
    }

}
