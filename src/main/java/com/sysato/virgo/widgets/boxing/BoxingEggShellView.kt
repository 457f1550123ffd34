/*
 * Drives the layered Lottie animations of the egg-shell hitting game inside an inflated layout.
 * The host calls show() to play the opening segment of the fist clip, then playAnimation() for
 * each counted move. That call advances a ripple background by curCount/totalCount, adds a
 * move-specific clip, a random GY clip and, once the target is reached, a red or blue impact clip,
 * then plays the fist's closing segment. onTimeProgressing separately tweens a timer clip.
 * weakProgress and gradualProgress record where each ripple layer stopped so the next call resumes
 * there; reset() and end() clear them along with every spawned clip.
 */
package com.sysato.virgo.widgets.boxing

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.sysato.virgo.R
import com.sysato.virgo.entity.MultiMovementEntity
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView
import me.jessyan.autosize.utils.AutoSizeUtils
import unnamed.AppLog
import kotlin.random.Random

/**
 * @Description 敲蛋壳游戏
 */
class BoxingEggShellView : FrameLayout {

    /**
     * Last value passed to onTimeProgressing; each new timer tween starts from it.
     */
    private var lastProgress: Float = 0f
    private var progressAnimator: ValueAnimator? = null

    /**
     * lottie_weak 当前进度
     */
    private var weakProgress = 0f

    /**
     * lottie_weak_gradual 当前进度
     */
    private var gradualProgress = 0f


    /**
     * Inflates the layout into this FrameLayout; every id looked up below belongs to that layout.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.view_boxing_egg_shell, this)
    }

    /**
     * 重置参数
     */
    fun reset() {
        // Hides the fist and timer clips and removes all clips spawned into the three groups.
        // lastProgress is left unchanged, so the next timer tween still starts from the last
        // reported value.
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_fist).visibility = View.GONE
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_fist).clearAnimation()
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_time).visibility = View.GONE
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_time).clearAnimation()
        findViewById<FrameLayout>(R.id.fl_action_group).removeAllViews()
        findViewById<FrameLayout>(R.id.fl_gy_group).removeAllViews()
        findViewById<FrameLayout>(R.id.fl_impact_group).removeAllViews()
        // Zeroing both fields makes the ripple layers start from their first frame on the next
        // playAnimation.
        weakProgress = 0f
        gradualProgress = 0f
    }

    /**
     * 开始
     */
    fun show() {
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_fist).visibility = View.VISIBLE
        // Plays only the opening part of the fist clip, up to about 63% of its progress.
        // fistExitAnimation later plays the closing part from about 94% to the end.
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_fist).setMinAndMaxProgress(
            0f, 0.62827224f
        )
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_fist).playAnimation()
    }

    /**
     * 结束
     */
    fun end() {
        reset()
    }

    fun playAnimation(
        totalCount: Int,
        curCount: Int,
        entity: MultiMovementEntity?,
        viewModel: BoxingViewModel
    ) {
        // Avoids dividing by zero; a zero current count also plays nothing.
        if (totalCount == 0 || curCount == 0) {
            return
        }
        val percent = (curCount.toFloat() / totalCount)
        val wh = when {
            percent in 0.3f..1.0f -> {
                val whIng = 90f * percent
                if (whIng < 32f) {
                    32f
                } else {
                    whIng
                }
            }
            percent >= 1.0f -> {
                90f
            }
            else -> {
                32f
            }
        }

        AppLog.i(
            "BoxingEggShellView",
            "percent:$percent wh: $wh totalCount $totalCount curCount:$curCount"
        )
        //背景波纹修改
        changeRippleBg(totalCount, curCount)
        //拳打脚踢动画
        actionAnimation(entity, percent)
        //GY大帧动画
        gyAnimation()
        //敲打大气泡动画
        impactAnimation(totalCount, curCount)
        //拳头退出动画
        fistExitAnimation()
        //播放音频
        viewModel.playCourseSound()
    }

    /**
     * Ignores repeated equal values, so the timer clip is only tweened on a real change.
     */
    fun onTimeProgressing(progress: Float) {
        if (lastProgress == progress) {
            return
        }
        // Cancels a running tween so that only one animator writes progress to the timer view at a
        // time.
        progressAnimator?.let {
            if (it.isRunning) {
                it.cancel()
            }
        }
        // Moves linearly from the last requested value to the new one over 200 ms; for example,
        // 0.2 then 0.3 sweeps through 0.2 to 0.3.
        progressAnimator = ValueAnimator.ofFloat(lastProgress, progress)
        progressAnimator?.let { animator ->
            animator.addUpdateListener {
                val view = findViewById<LottieAnimationView>(R.id.lottie_time)
                view.progress = it.animatedValue as Float
            }
            animator.duration = 200
            animator.interpolator = LinearInterpolator()
            animator.start()
        }
        lastProgress = progress
    }

    /**
     * 根据完成度改变大气泡
     */
    private fun changeRippleBg(totalCount: Int, curCount: Int) {
        // Up to the target, lottie_weak plays from where it last stopped to the new fraction. For
        // example, with totalCount 10, going from 3 to 4 plays progress 0.3 to 0.4.
        val newCompletion = curCount / totalCount.toFloat()
        if (newCompletion <= 1) {
            findViewById<FontDelegateLottieAnimationView>(R.id.lottie_weak).setMinAndMaxProgress(
                weakProgress, newCompletion
            )
            findViewById<FontDelegateLottieAnimationView>(R.id.lottie_weak).playAnimation()
            weakProgress = newCompletion
        } else {
            // The gradual layer becomes visible the first time the count passes totalCount.
            if (findViewById<FontDelegateLottieAnimationView>(R.id.lottie_weak_gradual).visibility == View.GONE) {
                findViewById<FontDelegateLottieAnimationView>(R.id.lottie_weak_gradual).visibility =
                    View.VISIBLE
            }
            // Counts above the target are measured against an extra half of totalCount. For
            // example, totalCount 10 and curCount 13 give 3 / 5 = 0.6.
            val newTotalCount = totalCount * 0.5f
            val newCurCount = curCount - totalCount
            val newCompletion = newCurCount / newTotalCount
            AppLog.i(
                "BoxingEggShellView", "【changeRippleBg】" +
                        "newCompletion:$newCompletion newTotalCount $newTotalCount newCurCount:$newCurCount"
            )
            // Past 1.5 × totalCount the fraction exceeds 1, and neither ripple layer advances any
            // further.
            if (newCompletion <= 1) {
                findViewById<FontDelegateLottieAnimationView>(R.id.lottie_weak_gradual).setMinAndMaxProgress(
                    gradualProgress, newCompletion
                )
                findViewById<FontDelegateLottieAnimationView>(R.id.lottie_weak_gradual).playAnimation()
                gradualProgress = newCompletion
            }
        }
    }

    /**
     * 出拳，踢腿
     */
    private fun actionAnimation(entity: MultiMovementEntity?, percent: Float) {
        // A null entity skips only the move clip; the other animations still run.
        entity ?: return
        // The clip size runs from 40 to 56 dp. At percent 0.5, 56 × 0.5 = 28, which is clamped up
        // to 40. At 0.8 it is 44.8. At 1.0 or above it is 56. Below about 0.714 the size stays at
        // 40.
        val wh = when {
            percent in 0.3f..1.0f -> {
                val whIng = 56f * percent
                if (whIng < 40f) {
                    40f
                } else {
                    whIng
                }
            }
            percent >= 1.0f -> {
                56f
            }
            else -> {
                40f
            }
        }
        // This is the fallback clip when classify or direction matches none of the three types or
        // the two directions.
        var resId = R.raw.lottie_boxing_eggshell_other_hit
        val classify = entity.classify
        val direction = entity.direction
        when (classify) {
            BoxingActionTypeEnum.FIST.code -> {
                when (direction) {
                    BoxingDirectionEnum.LEFT.code -> {
                        resId = R.raw.lottie_boxing_eggshell_straght_left
                    }
                    BoxingDirectionEnum.RIGHT.code -> {
                        resId = R.raw.lottie_boxing_eggshell_straght_right
                    }
                }
            }
            BoxingActionTypeEnum.LEG.code -> {
                when (direction) {
                    BoxingDirectionEnum.LEFT.code -> {
                        resId = R.raw.lottie_boxing_eggshell_whip_leg_left
                    }
                    BoxingDirectionEnum.RIGHT.code -> {
                        resId = R.raw.lottie_boxing_eggshell_whip_leg_right
                    }
                }
            }
            BoxingActionTypeEnum.FLICKER.code -> {
                when (direction) {
                    BoxingDirectionEnum.LEFT.code -> {
                        resId = R.raw.lottie_boxing_eggshell_dodge_left
                    }
                    BoxingDirectionEnum.RIGHT.code -> {
                        resId = R.raw.lottie_boxing_eggshell_dodge_right
                    }
                }
            }
        }
        //超过三个时移除最早的一个
        if (findViewById<FrameLayout>(R.id.fl_action_group).childCount > 3) {
            findViewById<FrameLayout>(R.id.fl_action_group).removeViewAt(0)
        }
        val view =
            FontDelegateLottieAnimationView(findViewById<FrameLayout>(R.id.fl_action_group).context)
        // Converts the dp size to pixels with AutoSizeUtils before building centered square layout
        // params.
        val size = AutoSizeUtils.dp2px(context, wh)
        AppLog.i("BoxingEggShellView", "[actionAnimation] wh:$wh size:$size")
        val params = LayoutParams(size, size).apply {
            this.gravity = Gravity.CENTER
        }
        findViewById<FrameLayout>(R.id.fl_action_group).addView(view, params)
        view.setAnimation(resId)
        // When a clip finishes, it removes the group's first (oldest) child rather than itself,
        // and only while another child remains. As a result, the newest clip stays in the group
        // after it ends.
        view.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                if (findViewById<FrameLayout>(R.id.fl_action_group).childCount > 1) {
                    val childAt = findViewById<FrameLayout>(R.id.fl_action_group).getChildAt(0)
                    findViewById<FrameLayout>(R.id.fl_action_group).removeView(childAt)
                }
            }
        })
        view.playAnimation()
    }

    /**
     * 拳头退出
     */
    private fun fistExitAnimation() {
        // Runs only while the fist is showing, that is, after show() and before a previous exit
        // segment has hidden it.
        if (findViewById<FontDelegateLottieAnimationView>(R.id.lottie_fist).visibility == View.VISIBLE) {
            findViewById<FontDelegateLottieAnimationView>(R.id.lottie_fist).setMinAndMaxProgress(
                0.9424084f,
                1f
            )
            findViewById<FontDelegateLottieAnimationView>(R.id.lottie_fist).addAnimatorListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                        // Hides the fist once the exit segment finishes, so later calls skip this
                        // exit.
                        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_fist).visibility =
                            View.GONE
                    }
                })
            findViewById<FontDelegateLottieAnimationView>(R.id.lottie_fist).playAnimation()
        }
    }

    /**
     * GY 动效，随机选取三个资源之一
     */
    private fun gyAnimation() {
        // Looks up one of three raw resources by the name suffix 1, 2 or 3, using a Random seeded
        // with the current time.
        val resId =
            resources.getIdentifier("lottie_boxing_eggshell_gy_${Random(System.currentTimeMillis()).nextInt(3) + 1}",
                "raw",
                context.packageName)
        // Before adding, the group is capped by dropping its oldest child once it holds more than
        // three. The removal on end then keeps the latest clip.
        if (findViewById<FrameLayout>(R.id.fl_gy_group).childCount > 3) {
            findViewById<FrameLayout>(R.id.fl_gy_group).removeViewAt(0)
        }
        val view =
            FontDelegateLottieAnimationView(findViewById<FrameLayout>(R.id.fl_gy_group).context)
        // GY clips fill the whole group, unlike the sized move clips.
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        findViewById<FrameLayout>(R.id.fl_gy_group).addView(view, params)
        view.setAnimation(resId)
        view.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                if (findViewById<FrameLayout>(R.id.fl_gy_group).childCount > 1) {
                    val childAt = findViewById<FrameLayout>(R.id.fl_gy_group).getChildAt(0)
                    findViewById<FrameLayout>(R.id.fl_gy_group).removeView(childAt)
                }
            }
        })
        view.playAnimation()
    }

    /**
     * 打气泡
     */
    private fun impactAnimation(totalCount: Int, curCount: Int) {
        // resourceId stays null until curCount reaches totalCount, so no impact clip plays before
        // the target.
        var resourceId: Int? = null
        val rnd = Random(System.currentTimeMillis()).nextInt(3) + 1
        val newCompletion = curCount / totalCount.toFloat()
        // Beyond the target, the overflow is measured against half of totalCount. With totalCount
        // 10, curCount 12 gives 2 / 5 = 0.4 and picks blue. curCount 15 gives 1.0 and picks red.
        if (newCompletion >= 1) {
            val newTotalCount = totalCount * 0.5f
            val newCurCount = curCount - totalCount
            val newCompletion = newCurCount / newTotalCount
            resourceId = if (newCompletion >= 1) {
                //超出部分也已完成：红色波纹
                resources.getIdentifier("lottie_boxing_ripple_red_$rnd",
                    "raw",
                    context.packageName)
            } else {
                //已完成但超出部分未完成：蓝色波纹
                resources.getIdentifier("lottie_boxing_ripple_blue_$rnd",
                    "raw",
                    context.packageName)
            }
        }
        if (resourceId != null) {
            // Applies the same cap and oldest-first cleanup as the move and GY groups.
            if (findViewById<FrameLayout>(R.id.fl_impact_group).childCount > 3) {
                findViewById<FrameLayout>(R.id.fl_impact_group).removeViewAt(0)
            }
            val view =
                FontDelegateLottieAnimationView(findViewById<FrameLayout>(R.id.fl_impact_group).context)
            val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            findViewById<FrameLayout>(R.id.fl_impact_group).addView(view, params)
            view.setAnimation(resourceId)
            view.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                    if (findViewById<FrameLayout>(R.id.fl_impact_group).childCount > 1) {
                        val childAt = findViewById<FrameLayout>(R.id.fl_impact_group).getChildAt(0)
                        findViewById<FrameLayout>(R.id.fl_impact_group).removeView(childAt)
                    }
                }
            })
            view.playAnimation()
        }
    }

    companion object
}
