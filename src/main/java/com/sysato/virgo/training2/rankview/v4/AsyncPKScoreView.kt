/*
 * Shows a two-sided PK score bar in which the widths of the self and rival halves follow each
 * side's share of the total score, clamped to 30–70%. show() stores the view model, registers
 * modeCallback on roomModel.mode, sets the avatars and runs the enter animation. Each time mode
 * changes to 4, the callback reads both current scores and calls onScoreChange on the UI thread.
 * onScoreChange counts the score texts up to the new values, cancels any running score animation
 * and starts startPKAnimation. exit() undoes show(): it unregisters the callback, hides the view
 * and cancels both animators.
 */
package com.sysato.virgo.training2.rankview.v4

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import com.sysato.virgo.R
import com.sysato.virgo.training2.TrainingViewModel
import unnamed.AnimUtils
import unnamed.CubicBezierInterpolator
import unnamed.ThreadUtils

class AsyncPKScoreView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    init {
        // Property initializers run in declaration order, so this inflation must stay above the
        // findViewById fields below, or those lookups would run against an empty layout.
        ViewGroup.inflate(context, R.layout.view_async_pk, this)
    }

    // 自己分数两侧布局
    private val selfContainer: ConstraintLayout = findViewById(R.id.cl_self)
    private val selfHead: ImageView = findViewById(R.id.lv_self_head)

    // 敌人分数两侧布局
    private val rivalContainer: ConstraintLayout = findViewById(R.id.cl_rival)
    private val rivalHead: ImageView = findViewById(R.id.lv_rival_head)

    // 自己的分数
    private val selfScoreText: TextView = findViewById(R.id.tv_self_score)

    // 敌人的分数
    private val rivalScoreText: TextView = findViewById(R.id.tv_rival_score)

    /**
     * Set by show() and used to detach modeCallback in exit(); it is null until show() is called.
     */
    private var trainingViewModel: TrainingViewModel? = null

    /**
     * Holds the width animation that is running, so that a newer score update or exit() can cancel
     * it first.
     */
    private var scoreAnimator: AnimatorSet? = null
    private var enterAnimator: AnimatorSet? = null

    // 根据新旧分数占比的差值判断 head 的移动方向
    private fun getHeadAnimationMoveDirection(selfCurScore: Int, rivalCurScore: Int): Int {
        // The new scores come from the arguments, while the old scores are parsed from the text
        // shown on screen.
        val totalScore = rivalCurScore + selfCurScore
        val totalScoreNum = rivalScoreText.text.toString().toFloat() +
                selfScoreText.text.toString().toFloat()
        val selfScoreWidthPercent =
                if (totalScore == 0)
                    .5f else selfCurScore / totalScore.toFloat()
        val selfScoreNumWidthPercent =
                if (totalScoreNum == 0f)
                    .5f else selfScoreText.text.toString().toFloat() / totalScoreNum

        // res is the old share and res2 the new share, both clamped like the bar widths. Example:
        // texts 50/50 give 0.5; new scores 80/20 give 0.8, clamped to 0.7; 0.5 − 0.7 = −0.2, so
        // the result is −1.
        val res = selfScoreNumWidthPercent.coerceAtLeast(.3f).coerceAtMost(.7f)
        val res2 = selfScoreWidthPercent.coerceAtLeast(.3f).coerceAtMost(.7f)

        return when {
            // A change of 0.02 or less either way returns 0, so the heads do not move.
            res - res2 < -.02 -> -1
            res - res2 > .02 -> 1
            else -> 0
        }
    }

    // 控制 progress 改变时自己一侧的宽
    private val progressListener =
            ValueAnimator.AnimatorUpdateListener {
                // The cast requires both containers to be children of a LinearLayout. Self shrinks
                // and rival grows by the same animated amount, so their total width stays
                // constant.
                val layoutParams =
                        selfContainer.layoutParams as LinearLayout.LayoutParams
                // Example: both bases are 300 and the target self width is 420, so the animation
                // runs 0 → −120; self ends at 300 − (−120) = 420 and rival at 300 + (−120) = 180.
                layoutParams.width =
                        selfBaseWidth - (it.animatedValue as Float).toInt()
                selfContainer.layoutParams = layoutParams

                val layoutParams2 =
                        rivalContainer.layoutParams as LinearLayout.LayoutParams
                layoutParams2.width =
                        rivalBaseWidth + (it.animatedValue as Float).toInt()
                rivalContainer.layoutParams = layoutParams2
            }


    // 计算自己一侧的宽
    private fun getSelfWidth(selfCurScore: Int, rivalCurScore: Int): Float {
        // Uses the combined current width of both halves as the full bar. When the total score is
        // zero, each side gets half.
        val totalScore = rivalCurScore + selfCurScore
        return if (totalScore == 0) {
            ((selfContainer.width + rivalContainer.width) / 2).toFloat()
        } else {
            (selfCurScore / totalScore.toFloat()).coerceAtLeast(.3f).coerceAtMost(.7f) *
                    (selfContainer.width + rivalContainer.width).toFloat()
        }
    }

    /**
     * These are the widths captured when an animation starts. progressListener applies its offset
     * to them, not to the widths that change during each frame.
     */
    private var selfBaseWidth = 0
    private var rivalBaseWidth = 0

    // 分数改变并执行宽度变化动画
    private fun onScoreChange(selfCurScore: Int, rivalCurScore: Int) {
        // The bases are taken before the animation starts, so every frame measures from the same
        // starting widths.
        selfBaseWidth = selfContainer.width
        rivalBaseWidth = rivalContainer.width

        // toInt() needs the displayed text to be a plain integer, since it is used as the starting
        // value of the count-up.
        val selfScore = selfScoreText.text.toString().toInt()
        val rivalScore = rivalScoreText.text.toString().toInt()

        AnimUtils.numberIncrease(
                selfScoreText,
                selfScore,
                selfCurScore - selfScore,
                500,
                null,
        )

        AnimUtils.numberIncrease(
                rivalScoreText,
                rivalScore,
                rivalCurScore - rivalScore,
                500,
                null,
        )

        // Cancels first so that two width animations never write layout params at the same time.
        scoreAnimator?.cancel()
        scoreAnimator = startPKAnimation(selfCurScore, rivalCurScore)
    }

    /**
     * 执行 PK 动画
     */
    private fun startPKAnimation(selfCurScore: Int, rivalCurScore: Int): AnimatorSet {
        return AnimatorSet().apply {
            // 获得 head 一侧是前进还是后退
            val headAnimationMoveDirection =
                    getHeadAnimationMoveDirection(selfCurScore, rivalCurScore)
            val headAnimationMoveDistance =
                    resources.getDimension(R.dimen.async_pk_head_margin_animation_move_distance)

            // head 将要移动到具体位置
            val headAnimationMoveTo = when (headAnimationMoveDirection) {
                -1 -> -headAnimationMoveDistance
                // The head moves in the same direction for both sides: toward the rival side when
                // self gains share (−1) and the other way when self loses share (1).
                1 -> headAnimationMoveDistance
                else -> 0F
            }

            val animator =
                    ValueAnimator.ofFloat(
                            0f,
                            (selfContainer.width - getSelfWidth(selfCurScore, rivalCurScore))
                    )
                            .apply {
                                duration = 600
                                addUpdateListener(progressListener)
                            }

            val objectAnimator =
                    ObjectAnimator.ofFloat(
                            selfHead,
                            TRANSLATION_X,
                            0F,
                            headAnimationMoveTo,
                            0F

                    ).apply {
                        duration = 600
                        interpolator = CubicBezierInterpolator(.17f, 0f, .35f, 1f)
                    }

            val objectAnimator2 =
                    ObjectAnimator.ofFloat(
                            rivalHead,
                            TRANSLATION_X,
                            0F,
                            headAnimationMoveTo,
                            0F
                    ).apply {
                        duration = 600
                        interpolator = CubicBezierInterpolator(.17f, 0f, .35f, 1f)
                    }

            playTogether(
                    objectAnimator,
                    animator,
                    objectAnimator2
            )

            addListener(
                    object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {}

                        // On Android, cancel() also triggers onAnimationEnd, so the bases are
                        // refreshed whether the animation finishes or is cancelled.
                        override fun onAnimationEnd(animation: Animator) {
                            selfBaseWidth = selfContainer.width
                            rivalBaseWidth = rivalContainer.width
                        }

                        override fun onAnimationCancel(animation: Animator) {}

                        override fun onAnimationStart(animation: Animator) {}
                    }
            )

            start()
        }
    }

    /**
     * 开始 PK 在显示 ScoreView 时执行动画
     */
    private fun startPKEnterAnimation() = AnimatorSet().apply {
        playTogether(
                ObjectAnimator.ofFloat(
                        selfContainer,
                        /* property = */ TRANSLATION_X,
                        /* values = */ -resources.getDimension(R.dimen.async_pk_animation_x_axis_move_distance),
                        0F
                ).apply {
                    interpolator = CubicBezierInterpolator(.18f, 0f, .43f, 1f)
                },

                ObjectAnimator.ofFloat(
                        rivalContainer,
                        /* property = */ TRANSLATION_X,
                        /* values = */ resources.getDimension(R.dimen.async_pk_animation_x_axis_move_distance),
                        0F
                ).apply {
                    interpolator = CubicBezierInterpolator(.18f, 0f, .43f, 1f)
                },

                ObjectAnimator.ofFloat(
                        selfContainer,
                        /* property = */ TRANSLATION_Y,
                        /* values = */ 0F,
                        resources.getDimension(R.dimen.async_pk_animation_y_axis_move_distance)
                ).apply {
                    interpolator = CubicBezierInterpolator(.18f, 0f, .43f, 1f)
                },

                ObjectAnimator.ofFloat(
                        rivalContainer,
                        /* property = */ TRANSLATION_Y,
                        /* values = */ 0F,
                        -resources.getDimension(R.dimen.async_pk_animation_y_axis_move_distance)
                ).apply {
                    interpolator = CubicBezierInterpolator(.18f, 0f, .43f, 1f)
                },

                ObjectAnimator.ofFloat(rivalContainer, /* property = */ ALPHA, 0f, 1f).apply {
                    interpolator = CubicBezierInterpolator(.18f, 0f, .43f, 1f)
                },

                ObjectAnimator.ofFloat(selfContainer, /* property = */ ALPHA, 0f, 1f).apply {
                    interpolator = CubicBezierInterpolator(.18f, 0f, .43f, 1f)
                },
        )
        duration = 400
        start()
    }

    /**
     * 结束 PK 并取消动画
     */
    fun exit() {
        // The same view model passed to show() must still be set here, or the callback stays
        // registered.
        trainingViewModel?.roomModel?.mode?.removeOnPropertyChangedCallback(modeCallback)
        visibility = GONE

        scoreAnimator?.cancel()
        scoreAnimator = null

        enterAnimator?.cancel()
        enterAnimator = null
    }


    private val modeCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(p0: Observable?, p1: Int) {
            val observeField = trainingViewModel?.roomModel?.mode
            // Callbacks from any other observable are ignored. Only a change of the mode field to
            // 4 updates the scores.
            if (p0 == observeField) {
                val mode = trainingViewModel?.roomModel?.mode?.get()
                if (mode == 4) {
                    val meRank = trainingViewModel?.roomModel?.mMeRank
                    // A rival is taken only when the room user list has exactly one entry. With
                    // zero or several entries, rivalRank is null and no update happens.
                    val rivalRank = trainingViewModel?.roomModel?.mRoomUserInfos?.let {
                        if (it.size == 1) it[0] else null
                    }
                    if (meRank != null && rivalRank != null) {
                        // The property callback may fire off the main thread, so the layout and
                        // text changes are posted to the UI thread.
                        ThreadUtils.runOnUiThread {
                            onScoreChange(meRank.curScore, rivalRank.curScore)
                        }
                    }
                }
            }
        }
    }

    /**
     * 展示 AsyncPKScoreView
     */
    fun show(viewModel: TrainingViewModel) {
        trainingViewModel = viewModel
        viewModel.roomModel?.mode?.addOnPropertyChangedCallback(modeCallback)
        val selfIcon = trainingViewModel?.roomModel?.mMeRank?.aveDrawable
        // The rival avatar comes from the first element of mEnterRanks, while the rival score
        // comes from mRoomUserInfos. Either avatar falls back to the default head when its value
        // is null.
        val rivalIcon = trainingViewModel?.roomModel?.mEnterRanks?.get(0)?.aveDrawable
        val default = ContextCompat.getDrawable(context, R.drawable.ic_head_default)
        selfHead.setImageDrawable(selfIcon ?: default)
        rivalHead.setImageDrawable(rivalIcon ?: default)
        visibility = VISIBLE
        enterAnimator = startPKEnterAnimation()
    }

}
