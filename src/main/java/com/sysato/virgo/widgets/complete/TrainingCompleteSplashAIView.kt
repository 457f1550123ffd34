/*
 * Plays the result splash after a training session ends, first fading in the score and grade, then
 * moving the layout to show rank, percentile or the partner's score. showStartAnimation stores the
 * view model and derives flags from the stop response, then runs a timed Main-thread coroutine.
 * That coroutine fades in the title block, counts up the score and requests statistics. The
 * statistics result fills rank, percentile or partner data and moves viewModel.flow on.
 * showEndAnimation then uses the shared flags (zeroScore, topGrade, hasRank, overstep,
 * coupleDance) to pick the final transition, so those flags must be set before it runs.
 */
package com.sysato.virgo.widgets.complete

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.sysato.virgo.R
import com.sysato.virgo.training2.model.TrainingStatistics
import com.sysato.virgo.training2.model.TrainingStopResponse
import com.sysato.virgo.widgets.complete.model.CompleteViewModel

import java.util.concurrent.CancellationException

import kotlinx.android.synthetic.main.view_training_complete_ai_splash.view.*
import kotlinx.coroutines.delay

import me.jessyan.autosize.utils.AutoSizeUtils

import unnamed.AnimUtils
import unnamed.AnimatorListenerBase
import unnamed.ApiObserver
import androidx.transition.AutoTransition
import unnamed.CircleBorderTransform
import unnamed.CollectionUtils
import kotlinx.coroutines.CoroutineScope
import unnamed.CubicBezierInterpolator
import kotlinx.coroutines.Dispatchers
import unnamed.GlideLoadListener
import kotlinx.coroutines.Job
import unnamed.LogUtil
import unnamed.StringUtils
import unnamed.ThreadUtils2
import androidx.transition.TransitionManager
import unnamed.UserInfoRepository
import unnamed.VirgoRepository
import kotlinx.coroutines.launch

class TrainingCompleteSplashAIView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AbsTrainingSplashView(context, attrs) {

    /**
     * Holds the start-animation coroutine so onDetachedFromWindow can cancel its pending delays.
     */
    private var launchJob: Job? = null

    /**
     * Set only in showStartAnimation, so startScoreTranslation and requestStatistics need that
     * call to have run first.
     */
    private lateinit var viewModel: CompleteViewModel
    private var stopResponse: TrainingStopResponse? = null
    private var statistics: TrainingStatistics? = null
    private var coupleDance = false //是否双人舞结算

    /**
     * Starts true and is set by initSplashData: true when the result is null or 0, which chooses
     * the zero layout and lottie.
     */
    private var zeroScore = true //0分情况->没有很大的分数
    private var newRecord = false //是否有新记录
    /**
     * True only for an "SS" grade, which moves the score's start margin from 275dp to 315dp.
     */
    private var topGrade = true //判断是否顶级  以决定score的起始边距
    /**
     * Stays false until statistics arrive with a percentile of at least 50, and chooses the higher
     * score and rank top margins.
     */
    private var overstep = false
    /**
     * Stays false until statistics arrive with a non-empty rank position.
     */
    private var hasRank = false

    init {
        inflate(context, R.layout.view_training_complete_ai_splash, this)
    }

    private fun initDoubleDanceData() {
        // With no partake user list there is nothing to show, so the avatars and scores keep their
        // layout defaults.
        val players = statistics?.doubleDance?.partakeUser ?: return
        val mMyAccountId = UserInfoRepository.getInstance().userInfo.accountId
        players.forEach {
            // The rim colour depends only on enter order (0 gets one colour, any other value the
            // other), not on who the current user is.
            val colorRim = if (it.enterOrder == 0) {
                ContextCompat.getColor(context, R.color.color_585cfa)
            } else {
                ContextCompat.getColor(context, R.color.color_EF6362)
            }
            // The current account fills the "me" slots and every other player fills the "other"
            // slots, so with more than two players the last non-matching one wins.
            if (it.accountId == mMyAccountId) {
                Glide.with(iv_me_avatar.context)
                    .load(it.accountAvatar)
                    .listener(GlideLoadListener("TrainingCompleteSplashAIView"))
                    .transform(CircleBorderTransform(2f, colorRim))
                    .error(R.drawable.ic_couple_dance_guest)
                    .into(iv_me_avatar)
                tv_me_score.text = "${it.result}"
            } else {
                Glide.with(iv_other_avatar.context)
                    .load(it.accountAvatar)
                    .listener(GlideLoadListener("TrainingCompleteSplashAIView"))
                    .transform(CircleBorderTransform(2f, colorRim))
                    .error(R.drawable.ic_couple_dance_guest)
                    .into(iv_other_avatar)
                tv_other_score.text = "${it.result}"
            }
        }
    }

    private fun initRankAndOverstep() {
        val rank = statistics?.rank?.currentScore?.position
        // The rank text views are filled, and later faded in by startRankTranslation, only when
        // this flag is true.
        hasRank = !StringUtils.isEmpty(rank)
        if (hasRank) {
            tv_rank.text = rank
        }

        //超越/全国
        val overstep: String? = statistics?.transcendentalPercentage
        // A non-numeric percentage makes toFloat throw, and that is treated as not shown. For
        // example "62.5" gives true and shows "62.5" plus the percent string, while "30" gives
        // false.
        this.overstep = try {
            overstep != null && overstep.toFloat() >= 50f
        } catch (e: Exception) {
            false
        }

        if (this.overstep) {
            tv_overstep.text = "$overstep" + resources.getString(R.string.character_percent)
        }
    }

    private fun initScoreLottie(userGrade: String?) {
        // Interaction courses keep whatever lottie the layout already has.
        if (viewModel.courseInfo.isInteraction) return
        when (userGrade) {
            "SS" -> {
                lottie_lv.setAnimation(R.raw.lottie_complete_lv_ss)
            }
            "S" -> {
                lottie_lv.setAnimation(R.raw.lottie_complete_lv_s)
            }
            "A" -> {
                lottie_lv.setAnimation(R.raw.lottie_complete_lv_a)
            }
            else -> {
                // Any other grade, including null, falls back to the B animation. The zero variant
                // is chosen from zeroScore, which initSplashData sets just before calling this.
                if (zeroScore) {
                    lottie_lv.setAnimation(R.raw.lottie_complete_lv_zero_b)
                } else {
                    lottie_lv.setAnimation(R.raw.lottie_complete_lv_b)
                }
            }
        }
    }

    private fun initSplashData() {
        val result = stopResponse?.result
        val userGrade = stopResponse?.userGrade
        topGrade = "SS" == stopResponse?.userGrade
        newRecord = true == stopResponse?.newRecord
        // A null result is treated as zero, so only a present result takes the non-zero path,
        // where startScoreAnimation and scoreTime force-unwrap it.
        zeroScore = result == null || result == 0

        // Any other unit, or a null response, leaves the unit label empty.
        when (stopResponse?.unit) {
            "SCORE" -> {
                tv_unit.text = resources.getString(R.string.total_score)
            }
            "REPEAT" -> {
                tv_unit.text = resources.getString(R.string.unit_frequency)
            }
            else -> {
                tv_unit.text = ""
            }
        }
        initScoreLottie(userGrade)
    }

    private fun requestStatistics() {
        // Without a record id no request is made, so flow is not advanced from here.
        val trainingRecordId = stopResponse?.trainingRecordId ?: return
        VirgoRepository.getInstance().getTrainingCompleteStatistics(trainingRecordId,
            object : ApiObserver<TrainingStatistics>() {
                override fun onError(errorCode: String?, errorMsg: String?) {
                    super.onError(errorCode, errorMsg)
                    LogUtil.e("TrainingCompleteSplashView", "errorCode: $errorCode, errorMsg: $errorMsg")
                    // On failure the view skips straight to flow 5, the same step as a successful
                    // result without medals.
                    viewModel.flow.set(5)
                }

                override fun onSuccess(result: TrainingStatistics?) {
                    statistics = result
                    // Couple-dance results fill the partner panel, and other results fill rank and
                    // percentile. Whichever branch does not run leaves its flags false.
                    if (coupleDance) {
                        initDoubleDanceData()
                    } else {
                        initRankAndOverstep()
                    }
                    viewModel.trainingStatistics = result
                    // Medals send the flow to step 2. Every other success, with or without improve
                    // info, goes to step 5.
                    if (!CollectionUtils.isEmpty(result?.medals)) {
                        viewModel.flow.set(2)
                        //特殊成就更好方案的情况
                    } else if (result?.trainingImproveInfo != null) {
                        viewModel.flow.set(5)
                    } else {
                        viewModel.flow.set(5)
                    }
                }
            })
    }

    /**
     * Turns the score into a count-up duration of 8ms per point, clamped to 500..2500ms. For
     * example 100 gives 800ms, 40 gives 320 and becomes 500, and 400 gives 3200 and becomes 2500.
     * It force-unwraps the result, so it may only run when zeroScore is false.
     */
    private fun scoreTime(): Long {
        val result = stopResponse!!.result!!
        var time: Long = (result * 8).toLong()
        if (time < 500) {
            time = 500
        } else if (time > 2500) {
            time = 2500
        }
        return time
    }

    /**
     * Fades the name, label, course, score and unit from 0.1 to full over 1s. It also starts the
     * grade lottie, which the coroutine pauses later and startScoreTranslation resumes.
     */
    private fun starSegAlpha() {
        val starScoreAnim = AnimatorSet()
        starScoreAnim.duration = 1000
        starScoreAnim.playTogether(
            ObjectAnimator.ofFloat(tv_complete_username, "alpha", 0.1f, 1f),
            ObjectAnimator.ofFloat(ic_complete_label, "alpha", 0.1f, 1f),
            ObjectAnimator.ofFloat(tv_complete_course_name, "alpha", 0.1f, 1f),
            ObjectAnimator.ofFloat(tv_complete_score, "alpha", 0.1f, 1f),
            ObjectAnimator.ofFloat(tv_unit, "alpha", 0.1f, 1f)
        )
        starScoreAnim.start()
        lottie_lv.playAnimation()
    }

    private fun startDoubleDanceAlpha() {
        val alphaAnim =
            ObjectAnimator.ofFloat(rl_double_dance, "alpha", 0f, 1f)
        alphaAnim.duration = 500
        // Waits 700ms, the same start delay startRankTranslation uses, so either panel appears at
        // the same point in the end transition.
        alphaAnim.startDelay = 700
        alphaAnim.start()
    }

    private fun startRankTranslation() {
        val rankAlpha = AnimatorSet()
        rankAlpha.interpolator = AccelerateInterpolator()
        rankAlpha.startDelay = 700
        rankAlpha.duration = 500

        val alphas =
            ArrayList<Animator>()
        // Only the groups whose data arrived get animators, so a hidden rank or percentile stays
        // transparent.
        if (hasRank) {
            val begin =
                ObjectAnimator.ofFloat(tv_rank_begin, "alpha", 0f, 1f)
            alphas.add(begin)
            val unit =
                ObjectAnimator.ofFloat(tv_rank_unit, "alpha", 0f, 1f)
            alphas.add(unit)
            val rank =
                ObjectAnimator.ofFloat(tv_rank, "alpha", 0f, 1f)
            alphas.add(rank)
        }

        if (overstep) {
            val begin =
                ObjectAnimator.ofFloat(tv_overstep_begin, "alpha", 0f, 1f)
            alphas.add(begin)
            val rank =
                ObjectAnimator.ofFloat(tv_overstep, "alpha", 0f, 1f)
            alphas.add(rank)
            val end =
                ObjectAnimator.ofFloat(tv_overstep_end, "alpha", 0f, 1f)
            alphas.add(end)
        }

        // When neither group is shown, the set is never started, because there would be nothing to
        // animate.
        if (!CollectionUtils.isEmpty(alphas)) {
            rankAlpha.playTogether(alphas)
            rankAlpha.start()
        }
    }

    private fun startScoreAnimation() {
        if (!zeroScore) {
            tv_complete_score.visibility = VISIBLE
            tv_unit.visibility = VISIBLE
            val result = stopResponse!!.result!!
            val time = scoreTime()
            // Counts the score text up to the result over the clamped time from scoreTime.
            AnimUtils.numberIncrease(tv_complete_score, result, time, null)
            //动画完成后设置new标签
            if (newRecord) {
                lottie_new_record.visibility = visibility
                val newRecordAnim =
                    ObjectAnimator.ofFloat(lottie_new_record, "alpha", 0f, 1f)
                // The new-record badge fades in near the end of the count: after 500ms for counts
                // under 1s, otherwise at 80% of the count. For example a 2000ms count gives a
                // 1600ms delay. Its lottie plays once the fade ends.
                val startDelay = if (time < 1000) 500L else (time * 0.8).toLong()
                newRecordAnim.duration = 500
                newRecordAnim.startDelay = startDelay
                newRecordAnim.addListener(object : AnimatorListenerBase() {
                    override fun onAnimationEnd(animation: Animator) {
                        lottie_new_record.playAnimation()
                    }
                })
                newRecordAnim.start()
            }
        } else {
            // A zero or missing score shows a plain "0" with no count-up, no unit and no badge.
            tv_complete_score.text = "0"
            tv_complete_score.visibility = VISIBLE
        }
    }

    private fun startScoreTranslation() {
        // Resumes the grade lottie that the coroutine paused at the end of its sequence.
        ThreadUtils2.postToUiThreadDelayed({ lottie_lv.resumeAnimation() }, 100)

        val titleTransition = AutoTransition()
        titleTransition.duration = 800
        titleTransition.interpolator = CubicBezierInterpolator(0.53f, 0f, 0.52f, 1f)
        val scoreSet1 = ConstraintSet()
        scoreSet1.clone(cl_parent)
        // Despite its name, this value is used as a start margin below: 315dp for SS, otherwise
        // 275dp.
        val topMargin: Int = AutoSizeUtils.dp2px(context, if (topGrade) 315f else 275f)
        var scoreTopMargin: Int = AutoSizeUtils.dp2px(context, if (overstep) 265f else 280f)
        var rankTopMargin: Int = AutoSizeUtils.dp2px(context, if (overstep) 320f else 340f)
        // With no rank line and key-frame AI enabled, the rank block moves up by 14sp to fill the
        // gap.
        if (!hasRank) {
            if (viewModel.courseInfo.isKeyFrameAiEnable) {
                rankTopMargin -= AutoSizeUtils.sp2px(context, 14f)
            }
        }
        // Interaction courses only shift the score and rank down and align the rank with the
        // score's start edge.
        if (viewModel.courseInfo.isInteraction) {
            scoreSet1.setMargin(R.id.tv_complete_score, ConstraintSet.TOP, scoreTopMargin)

            scoreSet1.setMargin(R.id.tv_rank_begin, ConstraintSet.TOP, rankTopMargin)
            scoreSet1.connect(R.id.tv_rank_begin, ConstraintSet.START, R.id.tv_complete_score, ConstraintSet.START, 0)
        } else {
            // Clearing the unit's end and the score's right constraint lets the new start margin
            // set the horizontal position, so both texts shift sideways.
            scoreSet1.clear(R.id.tv_unit, ConstraintSet.END)
            scoreSet1.clear(R.id.tv_complete_score, ConstraintSet.RIGHT)
            scoreSet1.setMargin(R.id.tv_complete_score, ConstraintSet.TOP, scoreTopMargin)
            scoreSet1.setMargin(R.id.tv_complete_score, ConstraintSet.START, topMargin)

            scoreSet1.setMargin(R.id.tv_rank_begin, ConstraintSet.START, topMargin)
            scoreSet1.setMargin(R.id.tv_rank_begin, ConstraintSet.TOP, rankTopMargin)
        }
        // The delayed transition must begin before applyTo, so the margin changes animate over
        // 800ms instead of jumping.
        TransitionManager.beginDelayedTransition(cl_parent, titleTransition)
        scoreSet1.applyTo(cl_parent)
        val translation = AutoSizeUtils.dp2px(context, 85f).toFloat()
        val usernameAlphaAnim = AnimatorSet()
        usernameAlphaAnim.duration = 1000
        usernameAlphaAnim.interpolator = CubicBezierInterpolator(0.52f, 0.52f, 0f, 1f)
        usernameAlphaAnim.playTogether(
            ObjectAnimator.ofFloat(tv_complete_username, "alpha", 1f, 0f)
        )
        usernameAlphaAnim.start()

        // This choice reads the flags from the statistics callback, so if it runs before
        // statistics arrive, no rank or partner panel is faded in.
        if (coupleDance) {
            startDoubleDanceAlpha()
        } else {
            startRankTranslation()
        }
    }

    private fun startZeroTranslation() {
        // The zero path resumes the lottie at once and only moves the username to a 173dp top
        // margin over 400ms while fading it out.
        lottie_lv.resumeAnimation()
        val titleTransition = AutoTransition()
        titleTransition.duration = 400
        titleTransition.interpolator = AccelerateDecelerateInterpolator()
        val scoreSet1 = ConstraintSet()
        scoreSet1.clone(cl_parent)
        scoreSet1.setMargin(
            R.id.tv_complete_username,
            ConstraintSet.TOP,
            AutoSizeUtils.dp2px(context, 173f)
        )
        TransitionManager.beginDelayedTransition(cl_parent, titleTransition)
        scoreSet1.applyTo(cl_parent)
        val usernameAlphaAnim = ObjectAnimator.ofFloat(tv_complete_username, "alpha", 1f, 0f)
        usernameAlphaAnim.duration = 400
        usernameAlphaAnim.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling stops the delayed steps, so they do not touch views or start the statistics
        // request after the view has left the window.
        launchJob?.cancel(CancellationException("TrainingCompleteSplashView has destroyed"))
        launchJob = null
    }

    override fun showEndAnimation() {
        // zeroScore picks the path, and it starts true, so before showStartAnimation this always
        // takes the zero transition.
        if (!zeroScore) {
            startScoreTranslation()
        } else {
            startZeroTranslation()
        }
    }

    override fun showStartAnimation(viewModel: CompleteViewModel) {
        this.viewModel = viewModel
        coupleDance = this.viewModel.courseInfo.isCoupleDance
        stopResponse = this.viewModel.trainingStopResponse
        // The flags must be derived before the coroutine starts, because startScoreAnimation reads
        // zeroScore and newRecord.
        initSplashData()
        launchJob =
            CoroutineScope(Dispatchers.Main).launch {
                delay(100)
                starSegAlpha()
                delay(1000)
                startScoreAnimation()
                delay(3500)
                requestStatistics()
                lottie_lv.pauseAnimation()
            }
    }

}
