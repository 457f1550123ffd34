/*
 * Shows live pace feedback for one training subsection. Each state passed to onChange updates the
 * rep counter; when the speed changes, it also swaps in a quality notice with an animation and
 * moves a lottie bar to a point derived from the speed. Each speed change restarts a coroutine
 * that, after paceSpeedIntervals[1] seconds, fades the notice out, brings the pace icon back and
 * eases the bar to its midpoint. isIdle and lastQuality choose between the slide-in and cross-fade
 * animations, and currentAnimator lets a new bar animation cancel the one running. init must run
 * before onChange, because moveLottie and launchGoRecognizing read the lateinit subSection.
 */
package com.sysato.virgo.training2.subsection

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.sysato.virgo.R
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.training2.SubSectionAiHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.jessyan.autosize.utils.AutoSizeUtils
import unnamed.CubicBezierInterpolator
import unnamed.TrainingSubSectionPaceBinding

class TrainingSubSectionPaceView : TrainingSubSectionScoreBase {
    /**
     * Last rep count shown, so setCount replays the counter animation only when the tracked count
     * moves.
     */
    private var count = 0
    private lateinit var subSection: CourseInfo.SubSection

    /**
     * Speed from the previous update; since it starts at 0, the first update with a nonzero speed
     * counts as a change.
     */
    private var lastSpeed = 0f
    /**
     * Bar animation in flight, cancelled before a new one starts so that two animators never write
     * paceLottie.progress at the same time.
     */
    private var currentAnimator: Animator? = null

    /**
     * Pending delayed return to the recognizing state; it is replaced on each speed change and
     * cancelled on detach.
     */
    private var recognizeJob: Job? = null

    /**
     * Set false when the notice slide-in starts and true when enterRecognizing begins, so onChange
     * plays the slide-in rather than the cross-fade after a return to idle.
     */
    private var isIdle = true

    constructor(context: Context) : super(context, null)

    private val binding = TrainingSubSectionPaceBinding.inflate(LayoutInflater.from(context), this)
    private val maxScore = 100f
    /**
     * Shares of the 100-point bar for the slow, standard and fast bands, which put the band
     * boundaries at 25 and 75 percent.
     */
    private val paceWeights = mutableListOf(25f, 50f, 25f)

    override fun init(subSection: CourseInfo.SubSection) {
        this.subSection = subSection
        mSubSectionId = subSection.id
        // The bar starts at its midpoint, the same rest position that enterRecognizing returns to.
        binding.paceLottie.progress = 0.5f
        count = 0
        binding.countView.setText("111", "0")
        binding.countView.progress = 0.7f

        // Mix and interaction courses show the hint for 4 seconds and then hide it; other courses
        // never show it.
        if (subSection.parent.isMixCourse() || subSection.parent.isInteraction()) {
            binding.hintView.visibility = View.VISIBLE
            postDelayed({
                binding.hintView.visibility = View.INVISIBLE
            }, 4000)
        } else {
            binding.hintView.visibility = View.INVISIBLE
        }
    }

    override fun onChange(subSectionResult: SubSectionAiHandler.SubSectionState) {
        setCount(subSectionResult)

        val quality = subSectionResult.paceTracker.quality
        val speed = subSectionResult.paceTracker.speed

        // Animations and the recognizing timer run only when the speed differs from the last
        // update, but lastQuality is recorded on every update.
        if (lastSpeed != speed) {
            // A lastQuality of Int.MAX_VALUE means no update has arrived yet; on that first
            // change, or while idle, the notice slides in, and otherwise the old text fades out
            // and the new text fades in.
            if (lastQuality == Int.MAX_VALUE || isIdle) {
                enterNotifyAnim(quality, subSectionResult.completeQuality)
            } else {
                notifyQualityChangeAnim(quality, subSectionResult.completeQuality)
            }
            moveLottie(subSectionResult.paceTracker)
            launchGoRecognizing()
            lastSpeed = speed
        }

        lastQuality = quality
    }

    override fun onDetachedFromWindow() {
        // Stops the pending enterRecognizing from animating a detached view.
        recognizeJob?.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Puts the icon and notice back to their state before the slide-in and empties the bar, unlike
     * init, which sets the bar to its midpoint.
     */
    override fun reset() {
        binding.paceIcon.translationX = 0f
        binding.paceIcon.alpha = 1f
        binding.noticeText.alpha = 0f
        binding.paceLottie.progress = 0f
    }

    private fun setCount(subSectionResult: SubSectionAiHandler.SubSectionState) {
        val actualCount = subSectionResult.count.get()
        if (actualCount == count) return
        count = actualCount

        binding.countView.setText("111", count.toString())
        // Plays only the first 70 percent of the counter animation, matching the 0.7 progress that
        // init shows.
        binding.countView.setMinAndMaxProgress(0f, 0.7f)
        binding.countView.playAnimation()
    }

    private fun notifyQualityChangeAnim(
        paceQuality: Int,
        completeQuality: SubSectionAiHandler.CompleteQuality
    ) {
        val animSet = AnimatorSet()
        val tv1Alpha = ObjectAnimator.ofFloat(binding.noticeText, View.ALPHA, 1f, 0f)
        tv1Alpha.duration = 333
        tv1Alpha.interpolator = CubicBezierInterpolator(0.13f, 0f, 0.39f, 1f)
        val bt = animSet.play(tv1Alpha)

        val tv2Alpha = ObjectAnimator.ofFloat(binding.noticeText, View.ALPHA, 0f, 1f)
        tv2Alpha.duration = 333
        tv2Alpha.interpolator = CubicBezierInterpolator(0.46f, 0f, 0.51f, 1f)
        // The text is swapped when the fade-in starts, which is after the 333 ms fade-out, so the
        // change happens while the notice is invisible.
        tv2Alpha.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                binding.noticeText.text = getQualityNotice(paceQuality, completeQuality)
            }
        })

        bt.before(tv2Alpha)
        animSet.start()
    }

    // Alternates between the two texts of each array by the per-quality counter
    private fun getQualityNotice(
        paceQuality: Int,
        completeQuality: SubSectionAiHandler.CompleteQuality
    ): String {
        // Qualities -2 to 2 pick the array from too slow to too fast, and any other value falls
        // back to the too-slow array; for example, a standard count of 3 gives index 1.
        val texts = when (paceQuality) {
            -2 -> resources.getStringArray(R.array.pace_too_slow)[completeQuality.tooSlow % 2]
            -1 -> resources.getStringArray(R.array.pace_slow)[completeQuality.slow % 2]
            0 -> resources.getStringArray(R.array.pace_standard)[completeQuality.standard % 2]
            1 -> resources.getStringArray(R.array.pace_fast)[completeQuality.fast % 2]
            2 -> resources.getStringArray(R.array.pace_too_fast)[completeQuality.tooFast % 2]
            else -> resources.getStringArray(R.array.pace_too_slow)[completeQuality.tooSlow % 2]
        }

        return texts
    }

    // Maps the speed onto the lottie progress; each quality band fills its weighted share of the bar
    private fun moveLottie(paceTracker: SubSectionAiHandler.PaceTracker) {
        val result: Float
        when (paceTracker.quality) {
            -2 -> {
                // The too-slow and too-fast bands pin the bar to its ends instead of
                // interpolating.
                result = 0f
            }
            -1 -> {
                val minSpeed = subSection.paceSpeedIntervals[0]
                val slowSpeed = subSection.paceSpeedIntervals[1]
                // The position within the band is linear between its two interval bounds; with
                // intervals 4, 3, 2, 1 and speed 3.5, progress is (4-3.5)/(4-3)=0.5, giving
                // 25*0.5=12.5 and a bar value of 0.125.
                val progress = (minSpeed - paceTracker.speed) / (minSpeed - slowSpeed)
                val realProgress = paceWeights[0] * progress
                result = realProgress / maxScore
            }
            0 -> {
                val slowSpeed = subSection.paceSpeedIntervals[1]
                val standardSpeed = subSection.paceSpeedIntervals[2]
                val progress = (slowSpeed - paceTracker.speed) / (slowSpeed - standardSpeed)
                // The standard band is offset by the slow share; with the same intervals and speed
                // 2.5, progress is 0.5, giving 25+50*0.5=50 and a bar value of 0.5.
                val realProgress = paceWeights[0] + paceWeights[1] * progress
                result = realProgress / maxScore
            }
            1 -> {
                val standardSpeed = subSection.paceSpeedIntervals[2]
                val fastSpeed = subSection.paceSpeedIntervals[3]
                val progress = (standardSpeed - paceTracker.speed) / (standardSpeed - fastSpeed)
                // The fast band fills the range from 75 to 100, so speed 1.5 gives 75+12.5=87.5
                // and a bar value of 0.875.
                val realProgress = paceWeights[0] + paceWeights[1] + paceWeights[2] * progress
                result = realProgress / maxScore
            }
            2 -> {
                result = 1f
            }
            else -> {
                result = 0f
            }
        }
        currentAnimator?.cancel()
        // The animation starts from the current progress, so a cancelled animation continues from
        // wherever it stopped instead of jumping.
        val animator = ValueAnimator.ofFloat(binding.paceLottie.progress, result).apply {
            duration = 500
            addUpdateListener {
                val value = it.animatedValue as Float
                binding.paceLottie.progress = value
            }
        }
        animator.start()
        currentAnimator = animator
    }

    private fun enterNotifyAnim(
        paceQuality: Int,
        completeQuality: SubSectionAiHandler.CompleteQuality
    ) {
        // Slide distances are given in dp and converted to pixels for the translation animators.
        val speedOffset = AutoSizeUtils.dp2px(context, 30f).toFloat()
        val noticeOffset = AutoSizeUtils.dp2px(context, 20f).toFloat()

        val animRes = AnimatorSet()

        val noticeTextTransX =
            ObjectAnimator.ofFloat(binding.noticeText, View.TRANSLATION_X, noticeOffset, 0f)
        noticeTextTransX.interpolator = CubicBezierInterpolator(0.33f, 0f, 0.67f, 1f)
        noticeTextTransX.duration = 333
        var builder = animRes.play(noticeTextTransX)

        val noticeTextAlpha = ObjectAnimator.ofFloat(binding.noticeText, View.ALPHA, 0f, 1f)
        noticeTextAlpha.interpolator = CubicBezierInterpolator(0.46f, 0f, 0.51f, 1f)
        noticeTextAlpha.duration = 333
        builder.with(noticeTextAlpha)

        // The notice waits 167 ms while the pace icon slides left by 30 dp and fades out straight
        // away; the two sets are played together below.
        animRes.startDelay = 167
        animRes.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                binding.noticeText.text = getQualityNotice(paceQuality, completeQuality)
                isIdle = false
            }
        })

        val animSpeed = AnimatorSet()

        val speedTransX = ObjectAnimator.ofFloat(binding.paceIcon, View.TRANSLATION_X, 0f, -speedOffset)
        speedTransX.interpolator = CubicBezierInterpolator(0.13f, 0f, 0.39f, 1f)
        speedTransX.duration = 333
        builder = animSpeed.play(speedTransX)

        val speedAlpha = ObjectAnimator.ofFloat(binding.paceIcon, View.ALPHA, 1f, 0f)
        speedAlpha.interpolator = CubicBezierInterpolator(0.13f, 0f, 0.39f, 1f)
        speedAlpha.duration = 333
        builder.with(speedAlpha)


        val set = AnimatorSet()
        set.playTogether(animSpeed, animRes)
        set.start()
    }

    private fun enterRecognizing() {
        // Clears the -30 dp offset left by the slide-in, so the icon fades back in at its home
        // position while the notice fades out.
        binding.paceIcon.translationX = 0f
        val animSpeed = AnimatorSet()
        val speedAlpha = ObjectAnimator.ofFloat(binding.paceIcon, View.ALPHA, 0f, 1f)
        speedAlpha.interpolator = CubicBezierInterpolator(0.13f, 0f, 0.39f, 1f)
        speedAlpha.duration = 333

        val speedExit = ObjectAnimator.ofFloat(binding.noticeText, View.ALPHA, 1f, 0f)
        speedExit.interpolator = CubicBezierInterpolator(0.46f, 0f, 0.51f, 1f)
        speedExit.duration = 333

        animSpeed.playTogether(speedAlpha, speedExit)
        animSpeed.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                isIdle = true
            }
        })
        animSpeed.start()

        currentAnimator?.cancel()

        // Eases the bar back to its 0.5 midpoint over 500 ms, cancelling any speed animation
        // first.
        val animator = ValueAnimator.ofFloat(binding.paceLottie.progress, 0.5f).apply {
            duration = 500
            addUpdateListener {
                val value = it.animatedValue as Float
                binding.paceLottie.progress = value
            }
        }
        animator.start()
        currentAnimator = animator
    }

    /**
     * Int.MAX_VALUE marks that no quality has been received yet.
     */
    private var lastQuality = Int.MAX_VALUE

    private fun launchGoRecognizing() {
        recognizeJob?.cancel()
        // Runs on the main dispatcher because enterRecognizing touches views. With
        // paceSpeedIntervals[1] equal to 3, it waits 3000 ms. Since each speed change restarts the
        // job, the idle state comes only after no speed change for that long.
        recognizeJob = CoroutineScope(Dispatchers.Main).launch {
            delay((subSection.paceSpeedIntervals[1] * 1000).toLong())
            enterRecognizing()
        }
    }

    override fun showMultiHit(doubleHit: Int) {
        // A zero or negative value fades the view out over 200 ms and then sets it GONE.
        if (doubleHit <= 0) {
            if (binding.multiHitView.visibility == this.visibility) {
                val animator = ObjectAnimator.ofFloat(binding.multiHitView, "alpha", 1f, 0f)
                animator.duration = 200
                animator.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        binding.multiHitView.visibility = View.GONE
                    }
                })
                animator.start()
            }
            return
        } else if (binding.multiHitView.visibility == View.GONE || binding.multiHitView.alpha == 0f) {
            binding.multiHitView.alpha = 1f
            binding.multiHitView.visibility = View.VISIBLE
        }

        if (doubleHit < 10) {
            // The animation resource is swapped only at 2 and at 10, the first values of each
            // range; other values keep the loaded animation and update only the text.
            if (doubleHit == 2) {
                binding.multiHitView.setAnimation(R.raw.lottie_count_double_hit_bit)
            }
            binding.multiHitView.setText("5", doubleHit.toString())
        } else {
            if (doubleHit == 10) {
                binding.multiHitView.setAnimation(R.raw.lottie_double_hit_count_ten)
            }
            binding.multiHitView.setText("15", doubleHit.toString())
        }
        binding.multiHitView.setMinAndMaxProgress(0f, 1f)
        binding.multiHitView.playAnimation()
    }

    companion object
}
