/*
 * Runs the training complete screen in two phases. showSplash must come first: it stores the view
 * model, picks a splash view from the course flags and starts its entry animation. showResult then
 * relies on that stored state. It schedules the splash end animation and fills the encouragement
 * text, background image, info and pager from the statistics. Finally it fades those views in
 * together.
 */
package com.sysato.virgo.widgets.complete

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.sysato.virgo.R
import com.sysato.virgo.training2.complete.TrainingCompleteBottomView
import com.sysato.virgo.utils.TrainingUITools
import com.sysato.virgo.widgets.complete.model.CompleteViewModel
import unnamed.AppLog
import unnamed.GlideLoadListener
import unnamed.ThreadUtils

open class TrainingCompleteResultView : AbsTrainingCompleteView {
    /**
     * Set only by showSplash; calling showResult first throws, because these lateinit fields are
     * still uninitialized.
     */
    private lateinit var mViewModel: CompleteViewModel
    private lateinit var mCurSplashView: AbsTrainingSplashView

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.view_training_complete_result, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.view_training_complete_result, this)
    }

    override fun showSplash(viewModel: CompleteViewModel) {
        this.mViewModel = viewModel
        val courseInfo = mViewModel.courseInfo
        // Async PK courses take the room splash before any AI flag is checked; otherwise any one
        // of the five flags chooses the AI splash, and the normal splash is used when none is set.
        mCurSplashView = if (courseInfo.isAsyncPK) {
            TrainingCompleteSplashRoomView(context)
        } else {
            if (courseInfo.isActionAiEnable || courseInfo.isKeyFrameAiEnable || courseInfo.isBoxingCourse || courseInfo.isMixCourse ||
                courseInfo.isInteraction) LeoTrainingCompleteSplashAIView(context) else LeoTrainingCompleteSplashNormalView(context)
        }
        AppLog.i("TrainingComplete", "showSplash view is: ${mCurSplashView.javaClass.name}")
        findViewById<FrameLayout>(R.id.v_splash_container).addView(mCurSplashView)
        mCurSplashView.showStartAnimation(mViewModel)
    }

    override fun showResult() {
        startSplashEndAnimation()
        val courseInfo = mViewModel.courseInfo
        val stat = mViewModel.trainingStatistics
        // Statistics may be null here; the null-safe calls and checks below handle that case.
        stat?.contentId = courseInfo.contentId
        val tvEncourage = findViewById<TextView>(R.id.tv_encourage)
        val text = stat?.rareAchievement?.achievementText
        // The achievement text is formatted only when the statistics, the rare achievement and its
        // text are all present; otherwise the view's text is set to null.
        val string = if (text == null || stat == null || stat.rareAchievement == null) null else TrainingUITools.formatAchievementText(context, text)
        tvEncourage.text = string
        // 添加Glide加载监听
        val achievementBackground = stat?.rareAchievement?.achievementBackground
        // A null or empty URL skips loading and leaves the background image as it is.
        if (!TextUtils.isEmpty(achievementBackground)) {
            Glide.with(context).load(achievementBackground)
                    .listener(GlideLoadListener("TrainingCompleteResultView#iv_bg"))
                    .into(findViewById<ImageView>(R.id.iv_bg))
        }

        if (courseInfo.isBoxingCourse() && stat != null) {
            // Boxing courses copy the total movement count from the stop response before the info
            // view reads the statistics below.
            stat.multiMovementTotalCount = mViewModel.trainingStopResponse.multiMovementTotalCount
        }
        // Info and pager are filled only when statistics exist; the fade-in always runs.
        if (stat != null) {
            findViewById<TrainingCompleteInfoView>(R.id.v_info).setTrainingStatistics(courseInfo, stat)
        }
        startResultAnimation()
        if (stat != null) {
            findViewById<TrainingCompleteBottomView>(R.id.v_pager).show(stat)
        }
    }

    private fun startResultAnimation() {
        AnimatorSet().also {
            // All five fades share one 1000 ms duration and start together, going from fully
            // transparent to opaque.
            it.duration = 1000L
            val animList = mutableListOf<Animator>()
            animList.add(ObjectAnimator.ofFloat(findViewById<View>(R.id.v_line), "alpha", 0.0f, 1.0f))
            animList.add(ObjectAnimator.ofFloat(findViewById<TrainingCompleteInfoView>(R.id.v_info), "alpha", 0.0f, 1.0f))
            animList.add(ObjectAnimator.ofFloat(findViewById<TextView>(R.id.tv_encourage), "alpha", 0.0f, 1.0f))
            animList.add(ObjectAnimator.ofFloat(findViewById<TrainingCompleteBottomView>(R.id.v_pager), "alpha", 0.0f, 1.0f))
            animList.add(ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.iv_bg), "alpha", 0.0f, 1.0f))
            it.playTogether(animList)
            it.start()
        }
    }

    private fun startCountDown() {
    }

    private fun startSplashEndAnimation() {
        // The splash end animation runs 300 ms after showResult starts, on the UI thread, so it
        // overlaps the start of the result fade-in.
        ThreadUtils.postToUiThreadDelayed({
            mCurSplashView.showEndAnimation()
        }, 300L)

    }
}
