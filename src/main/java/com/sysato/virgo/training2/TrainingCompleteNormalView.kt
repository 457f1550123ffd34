/*
 * Shows an end-of-training screen in two stages: a splash with a congratulation line, the user's
 * avatar and name and a Lottie animation, then a summary with statistic icons and a row of bottom
 * cards. showSplash must run first, because it stores the view model that every other method
 * reads. It plays the animation on the main thread, waits, then requests the statistics, stores
 * them in the view model and sets its flow to a number chosen from the data. showResult fades the
 * splash out and builds the summary from those stored statistics, and detaching cancels the
 * pending coroutine and releases the view model.
 */
package com.sysato.virgo.training2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.sysato.virgo.R
import com.sysato.virgo.training.complete.widgets.CompleteHeartChartView
import com.sysato.virgo.training.complete.widgets.CompleteMyRankView
import com.sysato.virgo.training.complete.widgets.CompleteWeeklyClockView
import com.sysato.virgo.training.complete.widgets.CompleteWeeklyClockViewMini
import com.sysato.virgo.training2.model.TrainingStatistics
import com.sysato.virgo.utils.TrainingUITools
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView
import com.sysato.virgo.widgets.SummaryIconView
import com.sysato.virgo.widgets.complete.AbsTrainingCompleteView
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
import unnamed.GlideLoadListener
import unnamed.LogUtil
import unnamed.UserInfoRepository
import unnamed.VirgoRepository

/**
 * getLayoutId is called from the constructor, so a subclass override runs before the subclass's
 * own fields are set, and its layout must contain the view ids this class looks up.
 */
open class TrainingCompleteNormalView : AbsTrainingCompleteView {
    /**
     * Kept so onDetachedFromWindow can cancel the splash coroutine before its delay ends.
     */
    private var job: Job? = null
    /**
     * Assigned only in showSplash, so calling any other method that reads it first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: CompleteViewModel

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, getLayoutId(), this)
    }

    /* ------------------ 主体部分 ------------------ */
    private fun initMainData() {
        // Before the statistics arrive this returns, leaving the encouragement text and holiday
        // image as inflated.
        val trainingStatistics = viewModel.trainingStopResponse.trainingStatistics ?: return

        // With no rare achievement or no text, run is skipped and the text is set to null, which
        // clears the view.
        findViewById<TextView>(R.id.tv_encourage).text = trainingStatistics.rareAchievement?.achievementText?.run {
            TrainingUITools.formatAchievementText(context, this)
        }

        showAchievementImg(trainingStatistics)
    }

    /* ------------------ 加载 ------------------ */
    private fun initSplashData() {
        val trainingStopResponse = viewModel.trainingStopResponse

        findViewById<TextView>(R.id.tv_congratulation).text = resources.getString(R.string.training_complete_congratulation, trainingStopResponse.contentName)

        showLiveTag()

        Glide.with(context).load(UserInfoRepository.getInstance().userInfo.avatarUrl).listener(GlideLoadListener("TrainingCompleteNormalView#iv_avatar")).placeholder(R.drawable.ic_head_default).apply(RequestOptions.circleCropTransform()).into(findViewById<ImageView>(R.id.iv_avatar))
        findViewById<TextView>(R.id.tv_user_name).text = UserInfoRepository.getInstance().userInfo.username
    }

    private fun requestStatistics() {
        // Without a record id no request is made, so this view never sets the flow.
        val trainingRecordId = viewModel.trainingStopResponse.trainingRecordId ?: return
        VirgoRepository.getInstance().getTrainingCompleteStatistics(trainingRecordId, object : ApiObserver<TrainingStatistics>() {
            override fun onSuccess(data: TrainingStatistics?) {
                // Stored on trainingStopResponse first, because initMainData, showSummaryData and
                // showBottom all read the statistics from there.
                viewModel.trainingStopResponse.trainingStatistics = data
                initMainData()

                viewModel.trainingStatistics = data

                // Flow choice, for example: medals present gives 2; an empty medals list with
                // improve info gives 4; neither gives 5.
                if (!CollectionUtils.isEmpty(data?.medals)) {
                    viewModel.flow.set(2)
                } else if (data?.trainingImproveInfo != null) {
                    viewModel.flow.set(4)
                } else {
                    viewModel.flow.set(5)
                }
            }

            override fun onError(errorCode: String?, errorMsg: String?) {
                super.onError(errorCode, errorMsg)
                LogUtil.e("ChallengeCompleteWrapView", "errorCode: $errorCode, errorMsg: $errorMsg")
                // A failed request ends in the same flow value as a response with no medals and no
                // improve info.
                viewModel.flow.set(5)
            }
        })
    }

    private fun showAchievementImg(statistics: TrainingStatistics) {
        // The outer let only checks that the layout has the holiday image; the inner it is the
        // background to load.
        findViewById<ImageView>(R.id.iv_holiday)?.let {
            statistics.rareAchievement?.achievementBackground?.let {
                // The image is made visible only when a background exists; otherwise its inflated
                // visibility stays.
                findViewById<ImageView>(R.id.iv_holiday).visibility = View.VISIBLE
                Glide.with(context).load(it).listener(GlideLoadListener("TrainingCompleteNormalView#iv_holiday")).into(findViewById<ImageView>(R.id.iv_holiday))
            }
        }
    }

    open fun getLayoutId(): Int {
        return R.layout.view_training_complete_normal
    }

    override fun showSplash(viewModel: CompleteViewModel) {
        this.viewModel = viewModel
        initSplashData()

        // GlobalScope is not tied to this view, so the job is stored and cancelled on detach; the
        // main dispatcher keeps the view work on the UI thread.
        job = GlobalScope.launch(Dispatchers.Main) {
            startSeg1StartAnim()
            // The request starts only after 4000 ms, so the statistics never arrive before the
            // splash has played that long.
            delay(ANIM_DURATION_SEG_1)
            requestStatistics()
        }
    }

    /* ------------------ Result Animation ------------------ */

    override fun showResult() {
        // Does not wait for the statistics; the summary methods skip their content when the
        // statistics are still null.
        startSeg1EndAnim()
    }

    /* ------------------ Action Animation ------------------ */
    private fun startSeg1EndAnim() {
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_complete).cancelAnimation()

        val clComplete = findViewById<ConstraintLayout>(R.id.cl_complete_seg1)
        // Over 500 ms the splash group moves up 200 px while fading from fully opaque to
        // transparent.
        val translationAnimator = ObjectAnimator.ofFloat(clComplete, "translationY", 0f, -200f).apply {
            interpolator = CubicBezierInterpolator(0.55f, 0.0f, 0.69f, 1.0f)
        }
        val alphaAnimator = ObjectAnimator.ofFloat(clComplete, "alpha", 1f, 0f).apply {
            interpolator = CubicBezierInterpolator(0.33f, 0f, 0.67f, 1f)
        }
        AnimatorSet().apply {
            duration = 500
            play(translationAnimator).with(alphaAnimator)
            start()
        }.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Removing the group ends the splash for good; a later lookup of cl_complete_seg1
                // returns null.
                removeView(findViewById<ConstraintLayout>(R.id.cl_complete_seg1))
                startSeg2Anim()
            }
        })
    }

    private fun startSeg1StartAnim() {
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_complete).playAnimation()
    }

    private fun startSeg2Anim() {
        // The summary fades in over 400 ms while its icons and cards are filled at the same time.
        ObjectAnimator.ofFloat(findViewById<ConstraintLayout>(R.id.cl_complete_seg2), "alpha", 0f, 1f).apply {
            duration = 400
            start()
        }

        showSummaryData()
        showBottom()
    }

    private fun showSummaryData() {
        val trainingStatistics = viewModel.trainingStopResponse.trainingStatistics ?: return

        val iconCal = findViewById<SummaryIconView>(R.id.iconCalorie)
        iconCal.visibility = View.VISIBLE
        iconCal.setValue(trainingStatistics.trainingData.calories, resources.getString(R.string.training_complete_cost_cal), R.raw.lottie_summary_icon_calories)

        val iconDuration = findViewById<SummaryIconView>(R.id.iconDuration)
        iconDuration.visibility = View.VISIBLE
        iconDuration.setTime(trainingStatistics.trainingData.effectiveDuration, resources.getString(R.string.exercise_duration), R.raw.lottie_summary_icon_duration)

        val movementAggregation = trainingStatistics.movementAggregation
        // The action count shows only with more than one movement: 3 movements shows 3, and a
        // single movement leaves the icon hidden.
        if (movementAggregation != null && movementAggregation.movements.size > 1) {
            val iconActionCount = findViewById<SummaryIconView>(R.id.iconActionCount)
            iconActionCount.visibility = View.VISIBLE
            iconActionCount.setValue(movementAggregation.movements.size, resources.getString(R.string.training_action_count), R.raw.lottie_summary_icon_action_count)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Stops the delayed request if the view leaves the window during the splash.
        job?.cancel(CancellationException("TrainingCompleteNormalView has destroyed"))
        job = null

        // Reads the lateinit field, so a view detached before showSplash throws here.
        viewModel.release()
    }

    /* ------------------ 底部 ------------------ */
    private fun showBottom() {
        val container = findViewById<LinearLayout>(R.id.llBottomContainer)
        // Clearing first means a repeated call rebuilds the row instead of stacking duplicate
        // cards.
        container.removeAllViews()

        val trainingStopResponse = viewModel.trainingStopResponse

        val strokes = trainingStopResponse.trainingStatistics?.trainingHeartRate?.heartRateChart?.points
        val avgHR = TrainingUITools.getHeartRateForDisplay(strokes)
        // Zero width with weight 1 makes every card share the row's width equally.
        val layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
        // The heart chart needs a displayable heart rate and content that is not a combination.
        if (avgHR != null) {
            if (viewModel.courseInfo.isCombinationContent().not()) {
                val view = CompleteHeartChartView(context)
                container.addView(view, layoutParams)
                view.show(viewModel.trainingStopResponse)
            }
        }

        if (viewModel.courseInfo.canRanking()) {
            val myRankView = CompleteMyRankView(context)
            container.addView(myRankView, layoutParams)
            myRankView.show(viewModel.trainingStopResponse)
        }

        // The weekly clock fills the gap: no cards gives the full clock, one card adds the mini
        // clock, and heart chart plus rank leaves no clock.
        if (container.childCount == 0) {
            val weeklyClockView = CompleteWeeklyClockView(context)
            container.addView(weeklyClockView, layoutParams)
            weeklyClockView.show(viewModel.trainingStopResponse)
        } else if (container.childCount == 1) {
            val miniWeeklyClockView = CompleteWeeklyClockViewMini(context)
            container.addView(miniWeeklyClockView, layoutParams)
            miniWeeklyClockView.show(viewModel.trainingStopResponse)
        }
    }

    private fun showLiveTag() {
        // When the layout has no live tag view, nothing changes.
        findViewById<ImageView>(R.id.iv_tag_live)?.run { visibility = if (viewModel.courseInfo.isLive()) View.VISIBLE else View.GONE }
    }

    companion object {
        /**
         * Milliseconds between starting the splash animation and requesting the statistics.
         */
        private const val ANIM_DURATION_SEG_1 = 4000L
    }

}
