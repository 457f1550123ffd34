/*
 * Shows a sequence of medals, each with its name and description, using a Lottie medal animation,
 * a pulsing background, fading text and a sound. show() collects the medals and starts an
 * IO-thread load of every icon bitmap. Once all icons are loaded, playback starts at medal 0 on
 * the main thread. The listener at the end of each opening segment either runs the exit fade and
 * moves to the next medal, or, for the last medal, loops the middle segment until exit() plays the
 * closing segment.
 */
package com.sysato.virgo.widgets.complete

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.sysato.virgo.R
import com.sysato.virgo.training2.model.TrainingStatistics
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.view_medal_icon.view.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import me.jessyan.autosize.utils.AutoSizeUtils

import unnamed.AnimatorListenerBase
import unnamed.AudioPlayer
import unnamed.CubicBezierInterpolator
import unnamed.MedalViewModel

class MedalIconView constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    /**
     * Assigned only in show(); startCycleAnimation reads it, so show() must run before playback
     * reaches the last medal.
     */
    private lateinit var mViewModel: MedalViewModel

    /**
     * Kept so reset, stopBgAnimation and release can cancel the endless background pulse.
     */
    private var bgAnimator: AnimatorSet? = null
    private var enterAnimator: AnimatorSet? = null
    private var exitAnimator: AnimatorSet? = null
    /**
     * Delayed sound job, cancelled by reset and release so a stale sound does not play after the
     * medal changes.
     */
    private var delayJob: Job? = null
    private var loadDisposable: Disposable? = null

    /**
     * Playback order; both listeners compare their index with its size to tell whether a medal is
     * the last one.
     */
    val mList = ArrayList<TrainingStatistics.Medal>()
    /**
     * Guards against starting playback twice.
     */
    private var initialBound = false

    init {
        inflate(context, R.layout.view_medal_icon, this)
    }

    /**
     * Clears the previous medal's visuals before filling in the texts, so each medal fades in from
     * alpha 0.
     */
    internal fun bindSingleEntity(index: Int) {
        reset()
        tv_medal_desc.text = mList[index].description
        tv_medal_name.text = mList[index].name
        starSegAlpha(index)
    }

    /**
     * Sets no duration or interpolator; the exit AnimatorSet's 700 ms and curve apply to it.
     */
    private fun createEndAlpha(target: View): ObjectAnimator {
        return ObjectAnimator.ofFloat(target, "alpha", 1.0f, 0.0f)
    }

    private fun createStartAlpha(target: View): ObjectAnimator {
        val animator = ObjectAnimator.ofFloat(target, "alpha", 0.0f, 1.0f)
        animator.interpolator = CubicBezierInterpolator(0.33f, 0f, 0.67f, 1f)
        animator.duration = 400
        return animator
    }

    /**
     * Closes medal index by playing the last part of the Lottie, fading the other views out, then
     * binding index + 1 if one exists.
     */
    internal fun endSegAlpha(index: Int) {
        lottie_medal.apply {
            // Play the closing segment of the medal animation once
            pauseAnimation()
            // Drops the SegmentEndListener from the opening segment so it does not fire again when
            // this closing segment ends.
            removeAllAnimatorListeners()
            setMinAndMaxProgress(10f / 11 , 1f)
            loop(false)
            resumeAnimation()
        }
        // Stops the pulse and sets the background to full alpha, so its fade-out starts from 1 and
        // not from a mid-pulse value.
        stopBgAnimation()
        exitAnimator = AnimatorSet().apply {
            duration = 700
        }
        exitAnimator?.interpolator = CubicBezierInterpolator(0.33f, 0f, 0.67f, 1f)
        exitAnimator?.playTogether(
            createEndAlpha(lottie_medal_bg),
            createEndAlpha(lottie_medal_star),
            createEndAlpha(tv_medal_congratulations),
            createEndAlpha(tv_medal_name),
            createEndAlpha(tv_medal_desc),
        )
        exitAnimator?.addListener(EntityAdvanceListener(index, this))
        exitAnimator?.start()
    }

    /**
     * Cancels any running animation and sound job, and hides the five views that the enter
     * animation fades back in.
     */
    private fun reset() {
        lottie_medal_star.clearAnimation()
        tv_medal_congratulations.clearAnimation()
        tv_medal_name.clearAnimation()
        tv_medal_desc.clearAnimation()
        lottie_medal_bg.clearAnimation()
        lottie_medal_star.alpha = 0f
        tv_medal_congratulations.alpha = 0f
        tv_medal_name.alpha = 0f
        tv_medal_desc.alpha = 0f
        lottie_medal_bg.alpha = 0f
        bgAnimator?.cancel()
        delayJob?.cancel()
        delayJob = null
    }

    /**
     * Plays the opening of the medal at pos along with the staggered fade-ins. SegmentEndListener
     * then chooses between exit and looping.
     */
    private fun starSegAlpha(pos: Int) {
        val medal = mList[pos]
        // With no bitmap, the Lottie keeps whatever image it already had for that asset.
        if (medal.bitmap != null) {
            lottie_medal.updateBitmap("image_3", medal.bitmap)
        }
        lottie_medal.apply {
            // Play the opening segment of the medal animation
            setMinAndMaxProgress(0f, 0.5194805f)
            removeAllAnimatorListeners()
            addAnimatorListener(SegmentEndListener(pos, this@MedalIconView))
            playAnimation()
        }
        // Sound starts 400 ms in, on the main thread; the job is held so reset or release can
        // cancel it.
        delayJob = GlobalScope.launch(Dispatchers.Main) {
            delay(400)
            AudioPlayer.playAudio(context, R.raw.medal_show_sound, 0)
        }

        enterAnimator = AnimatorSet()
        // The explicit start of 0 resets the title's position for each medal before it moves up 54
        // dp over 800 ms.
        val animator1 =
            ObjectAnimator.ofFloat(
                tv_medal_congratulations,
                "translationY",
                0f,
                -AutoSizeUtils.dp2px(context, 54.0f).toFloat()
            )
        animator1.apply {
            duration = 800
            interpolator = CubicBezierInterpolator(0.33f, 0f, 0.23f, 1f)
        }
        // Staggered fade-ins: star and title at 0 ms, background at 400 ms, name and description
        // at 600 ms, each lasting 400 ms.
        val alpha1 = createStartAlpha(tv_medal_name).apply {
            startDelay = 600
        }
        val alpha2 = createStartAlpha(tv_medal_desc).apply {
            startDelay = 600
        }
        val alpha3 = createStartAlpha(lottie_medal_bg).apply {
            startDelay = 400
        }
        enterAnimator?.playTogether(
            alpha3,
            createStartAlpha(lottie_medal_star),
            createStartAlpha(tv_medal_congratulations),
            animator1,
            alpha1,
            alpha2,
        )
        enterAnimator?.start()

        startBgAnimation()
    }

    /**
     * Waits 1000 ms, then shrinks and fades the background to 0.63 and back, once every 3000 ms.
     * Each animator repeats forever until cancelled.
     */
    private fun startBgAnimation() {
        bgAnimator?.cancel()
        bgAnimator = AnimatorSet().apply {
            startDelay = 1000
        }
        bgAnimator!!.apply {
            duration = 3000
            val animator1 = ObjectAnimator.ofFloat(
                lottie_medal_bg,
                "scaleX",
                1.0f,
                0.63f,
                1.0f
            ).apply {
                repeatCount = ValueAnimator.INFINITE
            }
            val animator2 = ObjectAnimator.ofFloat(
                lottie_medal_bg,
                "scaleY",
                1.0f,
                0.63f,
                1.0f
            ).apply {
                repeatCount = ValueAnimator.INFINITE
            }
            val animator3 = ObjectAnimator.ofFloat(
                lottie_medal_bg,
                "alpha",
                1.0f,
                0.63f,
                1.0f
            ).apply {
                repeatCount = ValueAnimator.INFINITE
            }
            playTogether(
                animator1,
                animator2,
                animator3,
            )
            start()
        }
    }

    /**
     * Loops the segment between the opening and closing parts for the last medal, and switches the
     * view model to mode 1.
     */
    internal fun startCycleAnimation() {
        lottie_medal.apply {
            // Loop the middle segment of the medal animation
            pauseAnimation()
            setMinAndMaxProgress(0.5194805f, 10f / 11)
            loop(true)
            mViewModel.setMode(1)
            resumeAnimation()
        }
    }

    /**
     * Called before the exit fade so the background's alpha is not overwritten by the pulse.
     */
    private fun stopBgAnimation() {
        bgAnimator?.cancel()
        lottie_medal_bg.alpha = 1f
    }

    /**
     * Closes the last medal. EntityAdvanceListener then finds no next index, so nothing follows.
     */
    fun exit() {
        if (mList.isNotEmpty()) {
            endSegAlpha(mList.size - 1)
        }
    }

    @SuppressLint("CheckResult")
    fun loadOnlineMedalIcons() {
        // Loads each medal's icon at 720x720; the blocking get() runs on the IO scheduler.
        loadDisposable = Observable.fromIterable(mList)
            .subscribeOn(Schedulers.io())
            .map { medal ->
                val imageIcon = try {
                    Glide.with(context)
                        .asBitmap()
                        .load(medal.imageUrl)
                        .override(720, 720)
                        .submit()
                        .get()
                } catch (e: Exception) {
                    // Any load failure falls back to a bundled image, so every medal ends with a
                    // bitmap.
                    BitmapFactory.decodeResource(resources, R.drawable.lottie_medal_icon_img_3)
                }
                medal.bitmap = imageIcon
            }
            .toList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _ ->
                // The icons are collected into one list, so this fires once, after every medal
                // has its bitmap; the flag makes playback start only once.
                if (!initialBound) {
                    initialBound = true
                    bindSingleEntity(0)
                }
            }
    }

    /**
     * Detaching stops animations, the sound job and any load still running.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }

    fun release() {
        lottie_medal.apply {
            cancelAnimation()
            removeAllAnimatorListeners()
        }
        bgAnimator?.cancel()
        bgAnimator?.removeAllListeners()
        enterAnimator?.cancel()
        enterAnimator?.removeAllListeners()
        exitAnimator?.removeAllListeners()
        exitAnimator?.cancel()
        delayJob?.cancel()
        delayJob = null
        loadDisposable?.dispose()
    }


    /**
     * Medals are appended, not replaced; an empty list never starts a load, so nothing plays.
     */
    fun show(viewModel: MedalViewModel) {
        this.mViewModel = viewModel
        mList.addAll(viewModel.medals)
        if (mList.isNotEmpty()) {
            loadOnlineMedalIcons()
        }
    }

    /**
     * With 3 medals: index 0 and index 1 go to endSegAlpha, and index 2 goes to
     * startCycleAnimation.
     */
    class SegmentEndListener(val index: Int, val view: MedalIconView) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            if (index == view.mList.size - 1) {
                view.startCycleAnimation()
            } else {
                view.endSegAlpha(index)
            }
        }
    }

    /**
     * Attached to the exit fade; it advances to the next medal only while one remains.
     */
    class EntityAdvanceListener(val index: Int, val view: MedalIconView) : AnimatorListenerBase() {
        override fun onAnimationEnd(animation: Animator) {
            val nextIndex = index + 1
            if (nextIndex < view.mList.size) {
                view.bindSingleEntity(nextIndex)
            }
        }
    }
}
