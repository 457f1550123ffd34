/*
 * Shows two player avatars side by side over a score label and drives all of their animated
 * feedback during a paired dance session. show() loads the avatars and startExpandAnimation()
 * slides them apart to reveal the score. Each updateScore() call then updates per-player streak
 * counters, teamwork streaks and the Lottie clips they select. startUnexpandedAnimation() or
 * startCompleteAnimation() closes the layout again. The expanded flag gates these three
 * transitions so each runs only from the matching state. currentAnimator holds the latest
 * AnimatorSet so that exit() can stop it.
 */
package com.sysato.virgo.training2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.sysato.virgo.R
import com.sysato.virgo.training2.rankview.v3.PlayerEntity

import kotlinx.android.synthetic.main.view_training_couple_dance_head.*

import unnamed.AppLog
import unnamed.CubicBezierInterpolator
import unnamed.DrawableUtils

/**
 * Both constructors inflate the same layout into this ConstraintLayout, so the synthetic view
 * references used below resolve against its children.
 */
class TrainingCoupleDanceHeadView : ConstraintLayout {

    /**
     * Holds the most recent expand, collapse or complete set. The expand and collapse paths cancel
     * it before starting a new one so their translations do not fight.
     */
    private var currentAnimator: AnimatorSet? = null

    /**
     * Counts consecutive updates in which both players hit level 15 (good) or both hit level 8
     * (bad). Any other pair of levels resets both counts to zero.
     */
    private var teamworkGoodStreak = 0
    private var teamworkBadStreak = 0

    /**
     * Consecutive level-10-or-15 updates per player, capped at 3. Once a count is already 3, each
     * further good update replays that side's ripple.
     */
    var leftScoreGoodCount = 0
    var rightScoreGoodCount = 0
    /**
     * True after an expand and false after a collapse or completion. A repeated call in the same
     * direction therefore returns early and does not restart the animation.
     */
    private var expanded = false

    companion object {

        private const val TAG = "TrainingCoupleDanceHeadView"
        /**
         * Milliseconds shared by every AnimatorSet in this view.
         */
        private const val DURATION_DEFAULT = 700L
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.view_training_couple_dance_head, this)
    }

    /**
     * Moves the left avatar left and the right avatar right by the same dimension while the score
     * fades in. For example, with a 40px dimen the left head ends at -40 and the right head at
     * +40.
     */
    fun startExpandAnimation() {
        if (expanded) return
        expanded = true
        tv_score.visibility = View.VISIBLE
        val leftAnimatorX = ObjectAnimator.ofFloat(
            lv_left_head,
            View.TRANSLATION_X,
            0f,
            -resources.getDimension(R.dimen.training_couple_dance_head_x_animation_move)
        )
        leftAnimatorX.interpolator = CubicBezierInterpolator(0.33f, 0f, 0.25f, 1f)
        val rightAnimatorX = ObjectAnimator.ofFloat(
            lv_right_head,
            View.TRANSLATION_X,
            0f,
            resources.getDimension(R.dimen.training_couple_dance_head_x_animation_move)
        )
        rightAnimatorX.interpolator = CubicBezierInterpolator(0.33f, 0f, 0.25f, 1f)
        val animatorAlpha = ObjectAnimator.ofFloat(tv_score, View.ALPHA, 0f, 1f)
        animatorAlpha.interpolator = CubicBezierInterpolator(0.33f, 0f, 0.25f, 1f)
        // Clears any upward offset left by startCompleteAnimation, so the score fades in at its
        // base position.
        tv_score.translationY = 0f

        currentAnimator?.cancel()
        val set = AnimatorSet()
        set.duration = DURATION_DEFAULT
        currentAnimator = set
        set.playTogether(
            leftAnimatorX,
            rightAnimatorX,
            animatorAlpha
        )
        currentAnimator?.start()
    }

    /**
     * Mirrors the expand animation: both heads return from the offset to 0 and the score fades
     * out. The score stays VISIBLE at alpha 0 rather than being hidden.
     */
    fun startUnexpandedAnimation() {
        if (!expanded) return
        expanded = false
        tv_score.visibility = View.VISIBLE
        val leftAnimatorX = ObjectAnimator.ofFloat(
            lv_left_head,
            View.TRANSLATION_X,
            -resources.getDimension(R.dimen.training_couple_dance_head_x_animation_move),
            0f
        )
        leftAnimatorX.interpolator = CubicBezierInterpolator(0.33f, 0f, 0.25f, 1f)
        val rightAnimatorX = ObjectAnimator.ofFloat(
            lv_right_head,
            View.TRANSLATION_X,
            resources.getDimension(R.dimen.training_couple_dance_head_x_animation_move),
            0f
        )
        rightAnimatorX.interpolator = CubicBezierInterpolator(0.33f, 0f, 0.25f, 1f)
        val animatorAlpha = ObjectAnimator.ofFloat(tv_score, View.ALPHA, 1f, 0f)
        animatorAlpha.interpolator = CubicBezierInterpolator(0.33f, 0f, 0.25f, 1f)

        currentAnimator?.cancel()
        val set = AnimatorSet()
        set.duration = DURATION_DEFAULT
        currentAnimator = set
        set.playTogether(
            leftAnimatorX,
            rightAnimatorX,
            animatorAlpha
        )
        currentAnimator?.start()
    }

    /**
     * Needs at least two players. Index 0 gets the left avatar and index 1 the right, each with a
     * 2f border in its own colour. With fewer players nothing changes.
     */
    fun show(playerList: List<PlayerEntity>) {
        if (playerList.size >= 2) {
            lv_left_head.setImageBitmap(
                DrawableUtils.createBorder(
                    playerList[0].avatarBitmap, ContextCompat.getColor(
                        context, R.color.color_585cfa
                    ), 2f
                )
            )
            lv_right_head.setImageBitmap(
                DrawableUtils.createBorder(
                    playerList[1].avatarBitmap, ContextCompat.getColor(
                        context, R.color.color_EF6362
                    ), 2f
                )
            )
        }
    }

    /**
     * myScore is only the number shown. The two level arguments drive all of the feedback. Levels
     * 0, 8, 10 and 15 pick feedback clips, and a negative level skips that side's clip.
     */
    fun updateScore(myScore: Int, myScoreLevel: Int, scoreLevel: Int) {
        AppLog.d(
            TAG,
            "left score :$myScoreLevel, right score $scoreLevel"
        )
        // For example, levels 10, 15, 10, 15 take the left count to 1, 2 and 3, and the ripple
        // first plays on the fourth update. A level of 0 or 8 then resets the count to 0.
        if (myScoreLevel == 10 || myScoreLevel == 15) {
            if (leftScoreGoodCount >= 3) {
                leftScoreGoodCount = 3
                startLeftRippleAnimation()
            } else {
                leftScoreGoodCount++
            }
        } else {
            leftScoreGoodCount = 0
        }

        if (scoreLevel == 10 || scoreLevel == 15) {
            if (rightScoreGoodCount >= 3) {
                rightScoreGoodCount = 3
                startRightRippleAnimation()
            } else {
                rightScoreGoodCount++
            }
        } else {
            rightScoreGoodCount = 0
        }

        tv_score.text = myScore.toString()

        // The good and bad teamwork streaks exclude each other. Extending one resets the other,
        // and its animation method hides the opposite clip.
        if (myScoreLevel == 15 && scoreLevel == 15) {
            teamworkGoodStreak++
            teamworkBadStreak = 0
            startTeamworkGoodAnimation()
        } else if (myScoreLevel == 8 && scoreLevel == 8) {
            teamworkBadStreak++
            teamworkGoodStreak = 0
            startTeamworkBadAnimation()
        } else {
            // On a mixed pair both streaks reset and both teamwork clips rewind to frame 0 and
            // hide. The next matching pair then starts again from the first segment.
            teamworkBadStreak = 0
            teamworkGoodStreak = 0
            lottie_team_work_bad.apply {
                progress = 0f
                cancelAnimation()
                visibility = View.GONE
            }

            lottie_team_work_good.apply {
                progress = 0f
                cancelAnimation()
                visibility = View.GONE
            }
        }

        if (myScoreLevel >= 0) {
            updateLeftFeedbackAnimation(myScoreLevel)
        }

        if (scoreLevel >= 0) {
            updateRightFeedbackAnimation(scoreLevel)
        }
    }

    /**
     * Shows the left feedback view and plays the clip for the level. A level other than 0, 8, 10
     * or 15 still makes the view visible but neither loads nor plays a clip.
     */
    private fun updateLeftFeedbackAnimation(scoreLevel: Int) {
        lv_left_head_feedback_animation.visibility = View.VISIBLE
        when (scoreLevel) {
            0 -> {
                lv_left_head_feedback_animation.setAnimation(R.raw.training_couple_dance_left_feedback_1)
                lv_left_head_feedback_animation.playAnimation()
            }
            8 -> {
                lv_left_head_feedback_animation.setAnimation(R.raw.training_couple_dance_left_feedback_2)
                lv_left_head_feedback_animation.playAnimation()
            }
            10 -> {
                lv_left_head_feedback_animation.setAnimation(R.raw.training_couple_dance_left_feedback_3)
                lv_left_head_feedback_animation.playAnimation()
            }
            15 -> {
                lv_left_head_feedback_animation.setAnimation(R.raw.training_couple_dance_left_feedback_4)
                lv_left_head_feedback_animation.playAnimation()
            }
        }
    }

    private fun updateRightFeedbackAnimation(scoreLevel: Int) {
        lv_right_head_feedback_animation.visibility = View.VISIBLE
        when (scoreLevel) {
            0 -> {
                lv_right_head_feedback_animation.setAnimation(R.raw.training_couple_dance_right_feedback_1)
                lv_right_head_feedback_animation.playAnimation()
            }
            8 -> {
                lv_right_head_feedback_animation.setAnimation(R.raw.training_couple_dance_right_feedback_2)
                lv_right_head_feedback_animation.playAnimation()
            }
            10 -> {
                lv_right_head_feedback_animation.setAnimation(R.raw.training_couple_dance_right_feedback_3)
                lv_right_head_feedback_animation.playAnimation()
            }
            15 -> {
                lv_right_head_feedback_animation.setAnimation(R.raw.training_couple_dance_right_feedback_4)
                lv_right_head_feedback_animation.playAnimation()
            }
        }
    }

    /**
     * Plays the left ripple clip and hides it again when the clip ends.
     */
    private fun startLeftRippleAnimation() {
        lv_left_head_animation.apply {
            visibility = View.VISIBLE
            playAnimation()
            // A new listener is added on each call, and each hides the same view when the clip
            // ends.
            addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    lv_left_head_animation.visibility = View.GONE
                }
            })
        }
    }

    private fun startRightRippleAnimation() {
        lv_right_head_animation.apply {
            visibility = View.VISIBLE
            playAnimation()
            addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    lv_right_head_animation.visibility = View.GONE
                }
            })
        }
    }

    /**
     * Restarts the good teamwork clip on the segment for the current streak, after stopping it and
     * hiding the bad clip.
     */
    private fun startTeamworkGoodAnimation() {
        AppLog.i(
            TAG,
            "startTeamworkGoodAnimation: $teamworkGoodStreak"
        )
        lottie_team_work_good.apply {
            cancelAnimation()
        }
        lottie_team_work_bad.apply {
            progress = 0f
            cancelAnimation()
            visibility = View.GONE
        }
        // the streak length selects the frame segment to play
        when (teamworkGoodStreak) {
            // The three segments run back to back: streaks 1, 2 and 3 play frames 0-58, 58-116 and
            // 116-179. For a streak above 3 no case matches, so the range set on the previous call
            // is played again.
            1 -> {
                lottie_team_work_good.setMinAndMaxFrame(0, 58)
            }
            2 -> {
                lottie_team_work_good.setMinAndMaxFrame(58, 116)
            }
            3 -> {
                lottie_team_work_good.setMinAndMaxFrame(116, 179)
            }
        }
        lottie_team_work_good.apply {
            visibility = View.VISIBLE
            playAnimation()
        }
    }

    /**
     * Same steps as the good teamwork path, with the roles of the two Lottie views swapped and the
     * bad streak choosing the segment.
     */
    private fun startTeamworkBadAnimation() {
        AppLog.i(TAG, "startTeamworkBadAnimation: $teamworkBadStreak")
        lottie_team_work_bad.apply {
            cancelAnimation()
        }
        lottie_team_work_good.apply {
            progress = 0f
            cancelAnimation()
            visibility = View.GONE
        }

        // the streak length selects the frame segment to play
        when (teamworkBadStreak) {
            1 -> {
                lottie_team_work_bad.setMinAndMaxFrame(0, 58)
            }
            2 -> {
                lottie_team_work_bad.setMinAndMaxFrame(58, 116)
            }
            3 -> {
                lottie_team_work_bad.setMinAndMaxFrame(116, 179)
            }
        }
        lottie_team_work_bad.apply {
            visibility = View.VISIBLE
            playAnimation()
        }
    }

    /**
     * Closes the layout only if it is expanded. It hides the teamwork and feedback clips and
     * forces the score fully opaque, because a collapse may have left its alpha at 0.
     */
    fun startCompleteAnimation() {
        if (!expanded) return
        expanded = false
        lottie_team_work_good.visibility = View.GONE
        lottie_team_work_bad.visibility = View.GONE
        lv_left_head_feedback_animation.visibility = View.GONE
        lv_right_head_feedback_animation.visibility = View.GONE
        tv_score.visibility = View.VISIBLE
        tv_score.alpha = 1f

        val leftAnimatorX = ObjectAnimator.ofFloat(
            lv_left_head,
            View.TRANSLATION_X,
            -resources.getDimension(R.dimen.training_couple_dance_head_x_animation_move),
            0f
        )
        leftAnimatorX.interpolator = CubicBezierInterpolator(0.33f, 0f, 0.25f, 1f)
        val rightAnimatorX = ObjectAnimator.ofFloat(
            lv_right_head,
            View.TRANSLATION_X,
            resources.getDimension(R.dimen.training_couple_dance_head_x_animation_move),
            0f
        )
        rightAnimatorX.interpolator = CubicBezierInterpolator(0.33f, 0f, 0.25f, 1f)
        // Instead of fading out, the score lifts by the second dimen. The next expand resets
        // translationY to 0 before fading in.
        val animatorY = ObjectAnimator.ofFloat(
            tv_score,
            View.TRANSLATION_Y,
            0f,
            -resources.getDimension(R.dimen.training_couple_dance_score_y_animation_move)
        );
        animatorY.interpolator = CubicBezierInterpolator(0.33f, 0f, 0.25f, 1f)

        // This path does not cancel the previous set before replacing the reference, unlike the
        // expand and collapse paths.
        val set = AnimatorSet()
        set.duration = DURATION_DEFAULT
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            // The flower clip starts only after the heads and score finish moving.
            override fun onAnimationEnd(animation: Animator) {
                lottie_complete_flower.playAnimation()
            }

            override fun onAnimationCancel(animation: Animator) {
            }
        })

        currentAnimator = set
        set.playTogether(
            leftAnimatorX,
            rightAnimatorX,
            animatorY
        )
        currentAnimator?.start()
    }

    /**
     * Stops whichever set is current and clears the reference. The view and Lottie states are left
     * where the cancel stops them.
     */
    fun exit() {
        currentAnimator?.cancel()
        currentAnimator = null
    }
}
