/*
 * Shows the user's vitality level after a training session: `initData` builds a still layout from
 * `TrainingStatistics.UserLevel`, and `show()` later plays a timed animation over it. Because
 * `mUserLevel` is `lateinit`, `initData` must run before `show()`. The animation is a main-thread
 * coroutine. It first counts vitality up from `lastVitality`. Only when the user was upgraded does
 * it then play the level Lottie while the old numbers fade out, and finally `upgradeData` writes
 * the new level's numbers and fades them in. Detaching cancels the coroutine, and
 * `animationStarted` keeps `show()` from starting it twice.
 */
package com.sysato.virgo.widgets.complete

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.sysato.virgo.R
import com.sysato.virgo.training2.model.TrainingStatistics
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.Showable

class TrainingCompleteLevelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs), Showable {

    /**
     * Set only by `initData`. If `show()` or any `init*` method reads it before that, Kotlin
     * throws `UninitializedPropertyAccessException`.
     */
    private lateinit var mUserLevel: TrainingStatistics.UserLevel
    /**
     * Coroutine started by `showStartAnimation`. It is cancelled and cleared in
     * `onDetachedFromWindow`.
     */
    private var animationJob: Job? = null
    /**
     * Set after the first successful `show()` and never reset, so each view instance animates at
     * most once.
     */
    private var animationStarted = false

    init {
        inflate(context, R.layout.view_training_complete_level, this)
    }

    /**
     * Integer percentage, truncated toward zero. For example, 45 of 120 gives 4500 / 120 = 37. A
     * `maxPoint` of 0 throws `ArithmeticException`.
     */
    private fun calculateProgress(curPoint: Int, maxPoint: Int): Int {
        return curPoint * 100 / maxPoint
    }

    /**
     * Unmatched level codes keep the level-one animation set as the default above. LV_0005 and
     * LV_0006 map to the same resource.
     */
    private fun initLottie(levelCode: String) {
        var animRes = R.raw.lottie_level_one
        when (levelCode) {
            TrainingStatistics.LevelEnum.LV_0001.code -> {
                animRes = R.raw.lottie_level_one
            }
            TrainingStatistics.LevelEnum.LV_0002.code -> {
                animRes = R.raw.lottie_level_two
            }
            TrainingStatistics.LevelEnum.LV_0003.code -> {
                animRes = R.raw.lottie_level_three
            }
            TrainingStatistics.LevelEnum.LV_0004.code -> {
                animRes = R.raw.lottie_level_four
            }
            TrainingStatistics.LevelEnum.LV_0005.code -> {
                animRes = R.raw.lottie_level_five
            }
            TrainingStatistics.LevelEnum.LV_0006.code -> {
                animRes = R.raw.lottie_level_five
            }
        }
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_level).setAnimation(animRes)
    }

    /**
     * Still layout for a user already at the top level. The denominator is the level's
     * `lowerVitality`, the progress bar is gone and the "full" label is shown. The level Lottie is
     * frozen and the max-level Lottie plays with a `repeatCount` of 1.
     */
    private fun initMaxLevel() {
        initLottie(mUserLevel.levelCode)
        findViewById<TextView>(R.id.tv_cur_vitality).text = mUserLevel.vitality.toString()
        findViewById<TextView>(R.id.tv_max_vitality).text =
            mUserLevel.currentLevel.lowerVitality.toString()
        findViewById<ProgressBar>(R.id.v_progress).visibility = View.GONE
        findViewById<TextView>(R.id.tv_level_full).alpha = 1f
        // Setting min and max to the same frame, 134, shows one still frame instead of playing the
        // level animation.
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_level).setMinAndMaxFrame(134, 134)
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_max_level).alpha = 1f
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_max_level).repeatCount = 1
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_max_level).playAnimation()
    }

    /**
     * Used when today's vitality cap was reached. It first applies the current level's bar and
     * Lottie and swaps the increase text for the max-today label. The branches below can then
     * override that: `initMaxLevel` redraws the max layout, and `initUpgradeVitality` reapplies
     * the bar and Lottie for `lastLevelCode`.
     */
    private fun initMaxTodayVitality() {
        initProgress(mUserLevel.levelCode)
        initLottie(mUserLevel.levelCode)
        findViewById<TextView>(R.id.tv_increase_vitality).visibility = View.GONE
        findViewById<TextView>(R.id.tv_max_today).visibility = View.VISIBLE
        when {
            mUserLevel.isMaxLevelLastTime() -> {
                initMaxLevel()
            }
            mUserLevel.upgraded -> {
                initUpgradeVitality()
            }
            else -> {
                // At the top level the denominator is `lowerVitality`. So vitality 500 with
                // `lowerVitality` 500 fills the bar to 100.
                val max = if (mUserLevel.isMaxLevel()) {
                    mUserLevel.currentLevel.lowerVitality
                } else {
                    mUserLevel.currentLevel.upperVitality
                }
                findViewById<TextView>(R.id.tv_cur_vitality).text = mUserLevel.vitality.toString()
                findViewById<TextView>(R.id.tv_max_vitality).text = max.toString()
                findViewById<ProgressBar>(R.id.v_progress).progress =
                    calculateProgress(mUserLevel.vitality, max)
            }
        }
    }

    /**
     * Chooses the progress-bar drawable for a level code. Unmatched codes keep the level-one
     * drawable.
     */
    private fun initProgress(levelCode: String) {
        var progressDes = R.drawable.layer_level_progressbar_one
        when (levelCode) {
            TrainingStatistics.LevelEnum.LV_0001.code -> {
                progressDes = R.drawable.layer_level_progressbar_one
            }
            TrainingStatistics.LevelEnum.LV_0002.code -> {
                progressDes = R.drawable.layer_level_progressbar_two
            }
            TrainingStatistics.LevelEnum.LV_0003.code -> {
                progressDes = R.drawable.layer_level_progressbar_three
            }
            TrainingStatistics.LevelEnum.LV_0004.code -> {
                progressDes = R.drawable.layer_level_progressbar_four
            }
            TrainingStatistics.LevelEnum.LV_0005.code -> {
                progressDes = R.drawable.layer_level_progressbar_five
            }
            TrainingStatistics.LevelEnum.LV_0006.code -> {
                progressDes = R.drawable.layer_level_progressbar_six
            }
        }
        val progress = findViewById<ProgressBar>(R.id.v_progress)
        progress.progressDrawable = resources.getDrawable(progressDes)
    }

    /**
     * Layout for the protected state. It shows current vitality against `upperVitality`, or
     * against `lowerVitality` with a frozen Lottie frame at the top level. `dayUppermost` decides
     * which of the two hint texts is visible.
     */
    private fun initProtected() {
        initProgress(mUserLevel.levelCode)
        initLottie(mUserLevel.levelCode)
        var max = mUserLevel.currentLevel.upperVitality
        if (mUserLevel.isMaxLevel()) {
            max = mUserLevel.currentLevel.lowerVitality
            findViewById<FontDelegateLottieAnimationView>(R.id.lottie_level).setMinAndMaxFrame(
                134,
                134
            )
        }
        if (mUserLevel.dayUppermost) {
            findViewById<TextView>(R.id.tv_increase_vitality).visibility = View.GONE
            findViewById<TextView>(R.id.tv_max_today).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tv_increase_vitality).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_max_today).visibility = View.GONE
        }
        findViewById<TextView>(R.id.tv_cur_vitality).text = mUserLevel.vitality.toString()
        findViewById<TextView>(R.id.tv_max_vitality).text = max.toString()
        findViewById<ProgressBar>(R.id.v_progress).progress =
            calculateProgress(mUserLevel.vitality, max)
    }

    /**
     * Starting frame for the count-up animation. It uses the previous level's drawable, Lottie and
     * `lastVitality`, so `startProgressAnimation` starts from what the user had before. When
     * upgraded, the denominator is the new level's `lowerVitality`: for example, last 80 over 100
     * shows 80.
     */
    private fun initUpgradeVitality() {
        initProgress(mUserLevel.lastLevelCode)
        initLottie(mUserLevel.lastLevelCode)
        findViewById<TextView>(R.id.tv_cur_vitality).text = mUserLevel.lastVitality.toString()
        val max = if (mUserLevel.upgraded) {
            mUserLevel.currentLevel.lowerVitality
        } else {
            mUserLevel.currentLevel.upperVitality
        }
        findViewById<TextView>(R.id.tv_max_vitality).text = max.toString()
        findViewById<ProgressBar>(R.id.v_progress).progress =
            calculateProgress(mUserLevel.lastVitality, max)
    }

    /**
     * Timeline: wait 100 ms, then count up for 1000 ms. For upgrades only, the Lottie and fade-out
     * start at 1800 ms and the fade-in at 5900 ms. Cancelling the job during a `delay` skips the
     * later steps, but animators that have already started are not stopped by it.
     */
    private fun showStartAnimation() {
        animationJob = GlobalScope.launch(Dispatchers.Main) {
            delay(100)
            startProgressAnimation()
            // Non-upgraded users only see the count-up, so the coroutine ends here.
            if (!mUserLevel.upgraded) return@launch

            delay(1700)
            startLottieAndFadeOut()
            delay(4100)
            startAlphaFadeIn()
        }
    }

    /**
     * `upgradeData` runs first so the views fade in already showing the new level's numbers. Every
     * view faded out in `startLottieAndFadeOut` is animated back from 0 to 1 here, except at the
     * top level. There the "full" label and max-level Lottie fade in instead, and the progress bar
     * stays at alpha 0.
     */
    private fun startAlphaFadeIn() {
        upgradeData()
        // A duration set on an `AnimatorSet` applies to every child animator, so all fades take
        // 300 ms.
        val animatorSet = AnimatorSet().apply {
            duration = 300
        }

        val list = mutableListOf<Animator>()
        ObjectAnimator.ofFloat(findViewById<TextView>(R.id.tv_increase), "alpha", 0f, 1f)
            .apply {
                list.add(this)
            }
        ObjectAnimator.ofFloat(
            findViewById<TextView>(R.id.tv_increase_vitality),
            "alpha",
            0f,
            1f
        )
            .apply {
                list.add(this)
            }
        // Matches the `dayUppermost` branch in `startLottieAndFadeOut`, so the same view that
        // faded out fades back in.
        if (mUserLevel.dayUppermost) {
            ObjectAnimator.ofFloat(findViewById<TextView>(R.id.tv_max_today), "alpha", 0f, 1f)
                .apply {
                    list.add(this)
                }
        } else {
            ObjectAnimator.ofFloat(findViewById<TextView>(R.id.tv_cur_vitality), "alpha", 0f, 1f)
                .apply {
                    list.add(this)
                }
        }
        ObjectAnimator.ofFloat(findViewById<TextView>(R.id.tv_vitality_line), "alpha", 0f, 1f)
            .apply {
                list.add(this)
            }
        ObjectAnimator.ofFloat(findViewById<TextView>(R.id.tv_max_vitality), "alpha", 0f, 1f)
            .apply {
                list.add(this)
            }
        if (mUserLevel.isMaxLevel()) {
            ObjectAnimator.ofFloat(findViewById<TextView>(R.id.tv_level_full), "alpha", 0f, 1f)
                .apply {
                    list.add(this)
                }
            ObjectAnimator.ofFloat(
                findViewById<FontDelegateLottieAnimationView>(R.id.lottie_max_level),
                "alpha",
                0f,
                1f
            )
                .apply {
                    list.add(this)
                }
        } else {
            ObjectAnimator.ofFloat(findViewById<ProgressBar>(R.id.v_progress), "alpha", 0f, 1f)
                .apply {
                    list.add(this)
                }
        }

        animatorSet.playTogether(list)
        animatorSet.start()
    }

    /**
     * Plays the level Lottie that `initUpgradeVitality` loaded for `lastLevelCode`. At the same
     * time it fades the numbers, hint text and progress bar to 0 over 300 ms, leaving space for
     * the level-up animation.
     */
    private fun startLottieAndFadeOut() {
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_level).playAnimation()
        val animatorSet = AnimatorSet().apply {
            duration = 300
        }

        val list = mutableListOf<Animator>()
        ObjectAnimator.ofFloat(findViewById<TextView>(R.id.tv_increase), "alpha", 1f, 0f)
            .apply {
                list.add(this)
            }
        ObjectAnimator.ofFloat(
            findViewById<TextView>(R.id.tv_increase_vitality),
            "alpha",
            1f,
            0f
        )
            .apply {
                list.add(this)
            }
        if (mUserLevel.dayUppermost) {
            ObjectAnimator.ofFloat(findViewById<TextView>(R.id.tv_max_today), "alpha", 1f, 0f)
                .apply {
                    list.add(this)
                }
        } else {
            ObjectAnimator.ofFloat(findViewById<TextView>(R.id.tv_cur_vitality), "alpha", 1f, 0f)
                .apply {
                    list.add(this)
                }
        }
        ObjectAnimator.ofFloat(findViewById<TextView>(R.id.tv_vitality_line), "alpha", 1f, 0f)
            .apply {
                list.add(this)
            }
        ObjectAnimator.ofFloat(findViewById<TextView>(R.id.tv_max_vitality), "alpha", 1f, 0f)
            .apply {
                list.add(this)
            }
        ObjectAnimator.ofFloat(findViewById<ProgressBar>(R.id.v_progress), "alpha", 1f, 0f)
            .apply {
                list.add(this)
            }

        animatorSet.playTogether(list)
        animatorSet.start()
    }

    /**
     * Counts from `lastVitality` to a target value and updates the bar and number on each frame.
     * When upgraded, both the target and the denominator are the new level's `lowerVitality`, so
     * the bar ends full: for example, last 80 with lower 100 goes from 80% to 100%. Otherwise it
     * goes to `vitality` over `upperVitality`: last 40, vitality 55 and upper 100 goes from 40% to
     * 55%.
     */
    private fun startProgressAnimation() {
        val start = if (mUserLevel.upgraded) mUserLevel.currentLevel.lowerVitality
        else mUserLevel.vitality
        val max = if (mUserLevel.upgraded) mUserLevel.currentLevel.lowerVitality
        else mUserLevel.currentLevel.upperVitality
        val valueAnimator = ValueAnimator.ofInt(mUserLevel.lastVitality, start)
        valueAnimator.duration = 1000
        valueAnimator.addUpdateListener {
            val value = it.animatedValue as Int
            findViewById<ProgressBar>(R.id.v_progress).progress = calculateProgress(value, max)
            findViewById<TextView>(R.id.tv_cur_vitality).text = value.toString()
        }
        valueAnimator.start()
    }

    /**
     * Writes the new level's values before the fade-in. The denominator is `lowerVitality` for the
     * five-to-six step and `upperVitality` otherwise. At the top level the bar is left as it is,
     * because `startAlphaFadeIn` does not fade it back in.
     */
    private fun upgradeData() {
        val max = if (mUserLevel.isFiveToSixLevel()) mUserLevel.currentLevel.lowerVitality
        else mUserLevel.currentLevel.upperVitality
        if (!mUserLevel.isMaxLevel()) {
            initProgress(mUserLevel.levelCode)
            findViewById<ProgressBar>(R.id.v_progress).progress =
                calculateProgress(mUserLevel.vitality, max)
        }
        findViewById<TextView>(R.id.tv_cur_vitality).text = mUserLevel.vitality.toString()
        findViewById<TextView>(R.id.tv_max_vitality).text = max.toString()
    }

    /**
     * Must be called before `show()`. The branches are checked in order, so protected wins over
     * the daily cap, and that wins over a max level from last time. The `else` branch covers both
     * upgraded and plain progress, since `initUpgradeVitality` picks its denominator from
     * `upgraded`.
     */
    fun initData(info: TrainingStatistics) {
        mUserLevel = info.userLevel
        findViewById<TextView>(R.id.tv_increase_vitality).text = resources.getString(
            R.string.training_complete_level_increase_point,
            mUserLevel.workoutRecordVitality
        )
        when {
            mUserLevel.isProtected() -> initProtected()
            mUserLevel.dayUppermost -> initMaxTodayVitality()
            mUserLevel.isMaxLevelLastTime() -> initMaxLevel()
            else -> initUpgradeVitality()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // `GlobalScope` is not tied to the view, so this is the only place the pending steps are
        // cancelled before they touch a detached view.
        animationJob?.cancel(CancellationException("TrainingCompleteLevelView has destroyed"))
        animationJob = null
    }

    /**
     * Does nothing on a second call, or when the user was already at the top level last time,
     * because `initMaxLevel` has already drawn a finished layout. The flag is set only after the
     * coroutine is launched.
     */
    override fun show() {
        if (animationStarted) return
        if (mUserLevel.isMaxLevelLastTime()) return

        showStartAnimation()
        animationStarted = true
    }
}
