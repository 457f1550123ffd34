/*
 * Shows the end-of-training splash: it fills the course name, score unit and grade animation from
 * the view model's stop response, then plays a timed sequence on the main thread.
 * showStartAnimation must run first, because it stores the view model and the flags that every
 * later step reads. It starts a coroutine that plays the grade Lottie after 100 ms, then 4.5 s
 * later requests completion statistics and pauses the Lottie. Both the success and error callbacks
 * run the score count-up and the fade-ins, which resume the Lottie. Success also fills either the
 * rank and overstep texts or the couple-dance avatars. The coroutine is cancelled when the view is
 * detached.
 */
package com.sysato.virgo.widgets.complete

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.bumptech.glide.Glide
import com.sysato.virgo.R
import com.sysato.virgo.training2.model.TrainingStatistics
import com.sysato.virgo.training2.model.TrainingStopResponse
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView
import com.sysato.virgo.widgets.complete.model.CompleteViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.jessyan.autosize.utils.AutoSizeUtils
import unnamed.AnimUtils
import unnamed.AnimatorListenerBase
import unnamed.ApiObserver
import unnamed.CircleBorderTransform
import unnamed.CollectionUtils
import unnamed.GlideLoadListener
import unnamed.LogUtil
import unnamed.StringUtils
import unnamed.ThreadUtils2
import unnamed.UserInfoRepository
import unnamed.VirgoRepository
import unnamed.visible
import androidx.transition.AutoTransition
import java.util.concurrent.CancellationException

/**
 * Subclass of AbsTrainingSplashView whose steps share state through the private flags below, so
 * the order set in showStartAnimation matters.
 */
class LeoTrainingCompleteSplashAIView : AbsTrainingSplashView {
    constructor(context: Context) : this(context, null)
    /**
     * Inflates the layout into this view, so every findViewById below resolves against that
     * layout's ids.
     */
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        View.inflate(context, R.layout.leo_view_training_complete_ai_splash, this)
    }

    private var stopResponse: TrainingStopResponse? = null
    private var statistics: TrainingStatistics? = null
    private var coupleDance: Boolean = false
    /**
     * Starts true but is always overwritten by initSplashData, which sets it only when the result
     * is exactly 0; a null result leaves it false.
     */
    private var zeroScore = true
    private var newRecord = false
    private var topGrade = true
    private var overstep = false
    /**
     * hasRank and overstep are set only by initRankAndOverstep, which runs only after statistics
     * load successfully for a solo course. On the error path both stay false, so
     * startRankTranslation builds no animators.
     */
    private var hasRank = false
    private lateinit var mViewModel: CompleteViewModel

    /**
     * Sends each participant's avatar and score to the "me" slots when their accountId matches the
     * signed-in user, and to the "other" slots otherwise. If several users don't match, the last
     * one written wins.
     */
    private fun initDoubleDanceData() {
        val doubleDance = statistics?.doubleDance ?: return
        val doubleDanceUserList = doubleDance.partakeUser ?: return
        val userInfo = UserInfoRepository.instance.getUserInfo()
        for (user in doubleDanceUserList) {
            // The border colour comes from join order: enterOrder 0 gets the first colour, and any
            // other value gets the second.
            val strokeColor = if (user.enterOrder == 0) ContextCompat.getColor(context, R.color.color_585cfa) else ContextCompat.getColor(context, R.color.color_EF6362)
            if (user.accountId == userInfo.accountId) {
                Glide.with(findViewById<ImageView>(R.id.iv_me_avatar).context)
                    .load(user.accountAvatar)
                    .listener(GlideLoadListener("TrainingCompleteSplashAIView"))
                    .transform(CircleBorderTransform(2f, strokeColor))
                    .error(R.drawable.ic_couple_dance_guest)
                    .into(findViewById<ImageView>(R.id.iv_me_avatar))
                findViewById<TextView>(R.id.tv_me_score).text = user.result.toString()
            } else {
                Glide.with(findViewById<ImageView>(R.id.iv_other_avatar).context)
                    .load(user.accountAvatar)
                    .listener(GlideLoadListener("TrainingCompleteSplashAIView"))
                    .transform(CircleBorderTransform(2f, strokeColor))
                    .error(R.drawable.ic_couple_dance_guest)
                    .into(findViewById<ImageView>(R.id.iv_other_avatar))
                findViewById<TextView>(R.id.tv_other_score).text = user.result.toString()
            }
        }

    }

    private fun initRankAndOverstep() {
        val rankInfo = statistics?.rank
        val rankPosition = rankInfo?.currentScore?.position
        // The rank text is shown only when the position string is non-empty; otherwise the rank
        // fade-in in startRankTranslation is skipped.
        hasRank = !StringUtils.isEmpty(rankPosition)
        if (hasRank) {
            findViewById<TextView>(R.id.tv_rank).text = rankPosition
        }

        val transcendentalPercentage = statistics?.transcendentalPercentage

        var parseFloat: Float
        // A null percentage throws on !! and a non-numeric one throws on toFloat; both are caught
        // and count as not overstepping. For example, "62.5" gives 62.5 >= 50, which is true,
        // while "49" gives false.
        overstep = try {
            parseFloat = transcendentalPercentage!!.toFloat()
            parseFloat >= 50
        } catch (ex: Exception) {
            false
        }

        if (overstep) {
            // Shows the raw server string followed by the percent character resource, so "62.5" is
            // displayed unchanged, with no reformatting.
            findViewById<TextView>(R.id.tv_overstep).text = transcendentalPercentage + resources.getString(R.string.character_percent)
        }
    }

    private fun initScoreLottie(userGrade: String?) {
        val courseInfo = mViewModel.courseInfo
        // Interaction courses return before any animation is set, so lottie_lv keeps whatever the
        // layout defines.
        if (courseInfo.isInteraction) {
            return
        }
        // Only SS, S and A have their own animations. Any other grade, including null, falls
        // through to the zero or B choice below, which depends on zeroScore already having been
        // set.
        when (userGrade) {
            "SS" -> {
                findViewById<FontDelegateLottieAnimationView>(R.id.lottie_lv).setAnimation(R.raw.lottie_complete_lv_ss)
                return
            }
            "S" -> {
                findViewById<FontDelegateLottieAnimationView>(R.id.lottie_lv).setAnimation(R.raw.lottie_complete_lv_s)
                return
            }
            "A" -> {
                findViewById<FontDelegateLottieAnimationView>(R.id.lottie_lv).setAnimation(R.raw.lottie_complete_lv_a)
                return
            }
            else -> {
            }
        }
        if (zeroScore) {
            findViewById<FontDelegateLottieAnimationView>(R.id.lottie_lv).setAnimation(R.raw.lottie_complete_lv_zero_b)
        } else {
            findViewById<FontDelegateLottieAnimationView>(R.id.lottie_lv).setAnimation(R.raw.lottie_complete_lv_b)
        }
    }

    private fun initSplashData() {
        val resultNumber = stopResponse?.result
        val userGrade = stopResponse?.userGrade
        topGrade = "SS" == stopResponse?.userGrade
        newRecord = true == stopResponse?.newRecord
        // These flags must be computed before initScoreLottie at the end of this method, which
        // reads zeroScore.
        zeroScore = resultNumber != null && resultNumber == 0

        val unit = stopResponse?.unit
        // Unit strings other than SCORE and REPEAT, including null, clear the unit label.
        if (unit == "SCORE") {
            findViewById<TextView>(R.id.tv_unit).text = resources.getString(R.string.total_score)
        } else if (unit == "REPEAT") {
            findViewById<TextView>(R.id.tv_unit).text = resources.getString(R.string.unit_frequency)
        } else {
            findViewById<TextView>(R.id.tv_unit).text = ""
        }

        if (mViewModel.courseInfo.isCoupleDance) {
            findViewById<TextView>(R.id.ic_complete_label).text = context.getString(R.string.training_complete_finish_together)
            // If contentName is null, the elvis return leaves the name unset and also skips
            // initScoreLottie, so no grade animation is chosen.
            findViewById<TextView>(R.id.tv_complete_course_name).text = stopResponse?.contentName ?: return
        } else {
            findViewById<TextView>(R.id.tv_complete_course_name).text = stopResponse?.contentName ?: return
        }
        initScoreLottie(userGrade)
    }

    private var splashJob: Job? = null

    override fun showStartAnimation(viewModel: CompleteViewModel) {
        this.mViewModel = viewModel
        coupleDance = mViewModel.courseInfo.isCoupleDance
        stopResponse = mViewModel.trainingStopResponse
        initSplashData()
        // The timeline runs in a scope that is not tied to a lifecycle, so onDetachedFromWindow
        // holds the job and cancels it. Statistics are requested about 4.6 s after start, and
        // pauseAnimation is called right after the request is issued; startScoreTranslation later
        // resumes the Lottie from the callback.
        splashJob = CoroutineScope(Dispatchers.Main).launch {
            delay(100)
            starSegAlpha()
            delay(4500)
            requestStatistics()
            findViewById<FontDelegateLottieAnimationView>(R.id.lottie_lv).pauseAnimation()
        }
    }

    override fun showEndAnimation() {
        Log.e("xtm", "TrainingCompleteSplashAIView showEndAnimation $zeroScore")
    }

    private fun requestStatistics() {
        // With no record id, nothing is requested, so neither the score animation nor the fade-ins
        // ever run.
        val trainingRecordId = stopResponse?.trainingRecordId ?: return
        VirgoRepository.getInstance().getTrainingCompleteStatistics(trainingRecordId, object : ApiObserver<TrainingStatistics>() {
            // A failed request still runs the score and fade-in steps, so the screen completes
            // without rank, overstep or couple data.
            override fun onError(errorCode: String?, errorMsg: String?) {
                super.onError(errorCode, errorMsg)
                LogUtil.logError("TrainingCompleteSplashView", "errorCode: $errorCode, errorMsg: $errorMsg")
                startScoreAnimation()
                startScoreTranslation()
            }

            override fun onSuccess(data: TrainingStatistics?) {
                statistics = data
                // coupleDance was captured in showStartAnimation, so it selects avatar data or
                // rank data to match the layout section that startScoreTranslation later fades in.
                if (coupleDance) {
                    initDoubleDanceData()
                } else {
                    initRankAndOverstep()
                }
                mViewModel.trainingStatistics = data
                startScoreAnimation()
                startScoreTranslation()
                // If contentName is null, this returns before the training info view is filled and
                // shown, although the score animations have already started.
                findViewById<TextView>(R.id.tv_complete_course_name).text = stopResponse?.contentName ?: return
                findViewById<TrainingCompleteInfoView>(R.id.v_train_info).setTrainingStatistics(mViewModel.courseInfo, data!!)
                findViewById<TrainingCompleteInfoView>(R.id.v_train_info).visible()
            }
        })
    }

    /**
     * The count-up duration is 8 ms per point, clamped to 500–2500 ms. For example, 30 points
     * gives 240, raised to 500; 80 gives 640; 400 gives 3200, cut to 2500. This requires a
     * non-null result, which startScoreAnimation checks before calling.
     */
    private fun scoreTime(): Long {
        val result = stopResponse?.result!!
        var scoreTime = (result * 8).toLong()
        if (scoreTime < 500) {
            scoreTime = 500
        } else if (scoreTime > 2500) {
            scoreTime = 2500
        }
        return scoreTime
    }

    private fun starSegAlpha() {
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_lv).playAnimation()
    }

    private fun startDoubleDanceAlpha() {
        val objectAnimator = ObjectAnimator.ofFloat(findViewById<RelativeLayout>(R.id.rl_double_dance), "alpha", 0f, 1f)
        objectAnimator.duration = 500
        // The 700 ms delay matches startRankTranslation, so either the couple block or the rank
        // block appears at the same moment after the main fade-in begins.
        objectAnimator.startDelay = 700
        objectAnimator.start()
    }

    /**
     * Builds alpha fades only for the sections whose flags are set, and plays them together with
     * the set's shared 700 ms delay and 500 ms duration. The set is started only when at least one
     * animator was added.
     */
    private fun startRankTranslation() {
        val animatorSet = AnimatorSet()
        animatorSet.interpolator = AccelerateInterpolator()
        animatorSet.startDelay = 700
        animatorSet.duration = 500
        val animList = mutableListOf<Animator>()
        if (hasRank) {
            val boundAlpha = ObjectAnimator.ofFloat(findViewById<TextView>(R.id.tv_rank_begin), "alpha", 0f, 1f)
            animList.add(boundAlpha)
            val valueAlpha = ObjectAnimator.ofFloat(findViewById<TextView>(R.id.tv_rank_unit), "alpha", 0f, 1f)
            animList.add(valueAlpha)
            val scoreAlpha = ObjectAnimator.ofFloat(findViewById<TextView>(R.id.tv_rank), "alpha", 0f, 1f)
            animList.add(scoreAlpha)
        }
        if (overstep) {
            val boundAlpha = ObjectAnimator.ofFloat(findViewById<TextView>(R.id.tv_overstep_begin), "alpha", 0f, 1f)
            animList.add(boundAlpha)
            val valueAlpha = ObjectAnimator.ofFloat(findViewById<TextView>(R.id.tv_overstep), "alpha", 0f, 1f)
            animList.add(valueAlpha)
            val scoreAlpha = ObjectAnimator.ofFloat(findViewById<TextView>(R.id.tv_overstep_end), "alpha", 0f, 1f)
            animList.add(scoreAlpha)
        }
        if (!CollectionUtils.isEmpty(animList)) {
            animatorSet.playTogether(animList)
            animatorSet.start()
        }
    }

    private fun startScoreAnimation() {
        // The count-up runs only for a non-zero, non-null result. zeroScore alone isn't enough,
        // because a null result leaves it false.
        if (!zeroScore && stopResponse?.result != null) {
            findViewById<TextView>(R.id.tv_complete_score).visibility = VISIBLE
            findViewById<TextView>(R.id.tv_unit).visibility = VISIBLE
            val result = stopResponse?.result!!
            val scoreTime = scoreTime()
            AnimUtils.numberIncrease(findViewById<TextView>(R.id.tv_complete_score), result, scoreTime, null)
            if (newRecord) {
                findViewById<FontDelegateLottieAnimationView>(R.id.lottie_new_record).visibility = visibility
                val objectAnimator = ObjectAnimator.ofFloat(findViewById<FontDelegateLottieAnimationView>(R.id.lottie_new_record), "alpha", 0f, 1f)
                // The badge fades in 500 ms after the count-up starts, or at 80% of the count-up
                // time when that time is at least 1000 ms. For example, a 2000 ms count-up gives a
                // 1600 ms delay, so the badge lands near the end of the count.
                var startDelay: Long = 500
                if (scoreTime >= 1000) {
                    startDelay = (scoreTime * 0.8).toLong()
                }
                objectAnimator.duration = 500
                objectAnimator.startDelay = startDelay
                objectAnimator.addListener(object : AnimatorListenerBase() {
                    // The badge's own Lottie plays only after its fade-in has finished, so it
                    // never plays while still transparent.
                    override fun onAnimationEnd(animation: Animator) {
                        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_new_record).playAnimation()
                    }
                })
                objectAnimator.start()
            }
        } else {
            // A zero or missing score skips the count-up and new-record badge and shows a fixed "0".
            findViewById<TextView>(R.id.tv_complete_score).text = "0"
            findViewById<TextView>(R.id.tv_complete_score).visibility = VISIBLE
            findViewById<TextView>(R.id.tv_unit).visibility = VISIBLE
        }
    }

    private fun startScoreTranslation() {
        // Resumes the grade Lottie paused at the end of the coroutine timeline, then waits 500 ms
        // before fading in the texts.
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_lv).resumeAnimation()
        ThreadUtils2.postToUiThreadDelayed({
            val animatorSet = AnimatorSet()
            animatorSet.duration = 1000
            // Fades the label, course name, score and unit from 0.1 to full opacity over 1 s,
            // while the couple or rank section begins its own delayed fade.
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(findViewById<TextView>(R.id.ic_complete_label), "alpha", 0.1f, 1f),
                    ObjectAnimator.ofFloat(findViewById<TextView>(R.id.tv_complete_course_name), "alpha", 0.1f, 1f),
                    ObjectAnimator.ofFloat(findViewById<TextView>(R.id.tv_complete_score), "alpha", 0.1f, 1f),
                    ObjectAnimator.ofFloat(findViewById<TextView>(R.id.tv_unit), "alpha", 0.1f, 1f))
            animatorSet.start()
            if (coupleDance) {
                startDoubleDanceAlpha()
            } else {
                startRankTranslation()
            }
        }, 500)
    }

    private fun startZeroTranslation() {
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_lv).resumeAnimation()
        val transition: Transition = AutoTransition()
        transition.duration = 400
        transition.interpolator = AccelerateDecelerateInterpolator()
        val cs = ConstraintSet()
        val clParent = findViewById<ConstraintLayout>(R.id.cl_parent)
        cs.clone(clParent)
        // Moves the username down to a 173 dp top margin, converted to pixels, and animates the
        // constraint change through a 400 ms AutoTransition.
        cs.setMargin(R.id.tv_complete_username, ConstraintSet.TOP, AutoSizeUtils.dp2px(context, 173f))
        TransitionManager.beginDelayedTransition(clParent, transition)
        cs.applyTo(clParent)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling stops any coroutine step that has not yet run, such as playing the Lottie or
        // requesting statistics, once the view has left the window.
        splashJob?.cancel(CancellationException("TrainingCompleteSplashView has destroyed"))
        splashJob = null
    }
}
