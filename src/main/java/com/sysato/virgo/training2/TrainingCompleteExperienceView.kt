/*
 * Drives a training completion screen in two phases that share a lateinit view model. showSplash
 * must come first: it stores the model, shows the loading view, fades it in after 100 ms, and 3 s
 * later requests statistics. The request's result is written into the model, and flow is set to 2,
 * 4 or 5. showResult cross-fades from the loading view to the summary, then fills the summary from
 * the statistics stored in the response. Detaching cancels the splash coroutine.
 */
package com.sysato.virgo.training2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysato.virgo.R
import com.sysato.virgo.training.complete.widgets.CompleteWeeklyClockView
import com.sysato.virgo.training2.model.TrainingStatistics
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView
import com.sysato.virgo.widgets.SummaryIconView
import com.sysato.virgo.widgets.complete.AbsTrainingCompleteView
import com.sysato.virgo.widgets.complete.TrainingCompleteLoadingView
import com.sysato.virgo.widgets.complete.model.CompleteViewModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ApiObserver
import unnamed.CollectionUtils
import unnamed.CubicBezierInterpolator
import unnamed.LogUtil
import unnamed.VirgoRepository

class TrainingCompleteExperienceView : AbsTrainingCompleteView {
    private lateinit var mViewModel: CompleteViewModel
    /**
     * The job runs in GlobalScope, which is not tied to this view, so onDetachedFromWindow cancels
     * it explicitly.
     */
    private var splashJob: Job? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.view_training_complete_experience, this)
    }

    private fun initData() {
        val response = mViewModel.trainingStopResponse
        // With no statistics, for example after a failed request, nothing is filled in, including
        // the bottom clock.
        val statistics = response.trainingStatistics ?: return

        // The complete flag chooses between the celebration and the encouragement animation.
        val resId = if (statistics.complete) R.raw.lottie_give_me_five else R.raw.lottie_give_me_encourage
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_congratulation).setAnimation(resId)
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_congratulation).playAnimation()
        findViewById<SummaryIconView>(R.id.iconCalorie).setValue(
            statistics.trainingData.calories,
            resources.getString(R.string.training_complete_cost_cal),
            R.raw.lottie_summary_icon_calories
        )
        findViewById<SummaryIconView>(R.id.iconDuration).setTime(
                statistics.trainingData.effectiveDuration,
                resources.getString(R.string.exercise_duration),
                R.raw.lottie_summary_icon_duration
        )
        showBottom()
    }

    private fun requestStatistics() {
        // Without a record id no request is sent, so this method never sets flow.
        val trainingRecordId = mViewModel.trainingStopResponse.trainingRecordId ?: return
        VirgoRepository.getInstance().getTrainingCompleteStatistics(
            trainingRecordId,
            object : ApiObserver<TrainingStatistics>() {
                override fun onSuccess(statistics: TrainingStatistics?) {
                    // Stored on the response as well, because initData reads the statistics from
                    // the response.
                    mViewModel.trainingStopResponse.trainingStatistics = statistics
                    mViewModel.trainingStatistics = statistics
                    // Medals take precedence over improvement info; either one sets flow before
                    // the fallback 5. On error flow is set to 5 as well.
                    if (!CollectionUtils.isEmpty(statistics?.medals)) {
                        mViewModel.flow.set(2)
                    } else if (statistics?.trainingImproveInfo != null) {
                        mViewModel.flow.set(4)
                    } else {
                        mViewModel.flow.set(5)
                    }
                }

                override fun onError(errorCode: String?, errorMsg: String?) {
                    super.onError(errorCode, errorMsg)
                    LogUtil.logError(
                        "TrainingCompleteExperienceView",
                        "errorCode: $errorCode, errorMsg: $errorMsg"
                    )
                    mViewModel.flow.set(5)
                }
            })
    }

    private fun showBottom() {
        // Cleared first so that repeated calls do not stack several clock views.
        findViewById<LinearLayout>(R.id.llBottomContainer).removeAllViews()
        // Zero width with weight 1 makes the clock fill the container's width.
        val clockParams = LinearLayout.LayoutParams(
            0,
            ViewGroup.LayoutParams.MATCH_PARENT,
            1f
        )
        val clockView = CompleteWeeklyClockView(context)
        findViewById<LinearLayout>(R.id.llBottomContainer).addView(clockView, clockParams)
        clockView.show(mViewModel.trainingStopResponse)
    }

    /**
     * 播放第二阶段动画
     */
    private fun startSeg2Anim() {
        val animationSplash = ObjectAnimator.ofFloat(findViewById<TrainingCompleteLoadingView>(R.id.cl_loading), "alpha", 1.0f, 0.0f)
        animationSplash.interpolator = CubicBezierInterpolator(0.55f, 0.0f, 0.69f, 1.0f)

        val clSummary = findViewById<ConstraintLayout>(R.id.cl_complete)
        val animationComplete = ObjectAnimator.ofFloat(clSummary, "alpha", 0.0f, 1.0f)
        animationComplete.interpolator = CubicBezierInterpolator(0.33f, 0.0f, 0.67f, 1.0f)
        animationComplete.startDelay = 1000 // 稍作停顿后，再显示完成结果

        val animatorSet = AnimatorSet()
        // The set's duration applies to both animators but not to the start delay. The loading
        // view therefore fades out over 0–1000 ms and the summary fades in over 1000–2000 ms.
        animatorSet.duration = 1000
        animatorSet.play(animationSplash).with(animationComplete)
        animatorSet.start()

        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Takes the loading view out of the hierarchy once both fades end, so later
                // lookups of cl_loading find nothing.
                removeView(findViewById<TrainingCompleteLoadingView>(R.id.cl_loading))
            }
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        splashJob?.cancel(CancellationException("TrainingCompleteExperienceView has destroyed"))
        splashJob = null
    }

    override fun showResult() {
        startSeg2Anim()
        // The animation starts first, so the summary is filled while it is still transparent and
        // appears already populated.
        initData()
    }

    override fun showSplash(viewModel: CompleteViewModel) {
        // Must be assigned before showResult, initData or requestStatistics run, since reading the
        // lateinit field earlier throws.
        this.mViewModel = viewModel
        this.findViewById<TrainingCompleteLoadingView>(R.id.cl_loading).show(viewModel)

        splashJob = GlobalScope.launch(Dispatchers.Main) {
            // 稍作延迟后淡入加载视图，展示一段时间后再请求统计数据
            delay(100)
            val animationSplash = ObjectAnimator.ofFloat(findViewById<TrainingCompleteLoadingView>(R.id.cl_loading), "alpha", 0.0f, 1.0f)
            animationSplash.duration = 1000
            animationSplash.interpolator = CubicBezierInterpolator(0.33f, 0.0f, 0.67f, 1.0f)
            animationSplash.start()
            delay(3000)
            // Runs 3.1 s after showSplash, after the fade-in ends, unless the view is detached
            // first and the job cancelled.
            requestStatistics()
        }
    }
}
