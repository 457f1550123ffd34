/*
 * Drives a time display, made of a text view and two stacked Lottie layers, from sub-section state
 * updates. onChange animates both layers to the state's progress and shows the elapsed time
 * whenever it reaches a new whole second. Each new second highlights the display: the text turns
 * green and the cover layer fades in. A delayed message then fades the highlight out once two
 * seconds pass without a new second. All work runs on the main looper.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView

import com.sysato.virgo.R
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.training2.SubSectionAiHandler
import com.sysato.virgo.utils.Formatter
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView

import kotlin.math.round

class SubSectionTimeView(
    val view: View,
    val subsection: CourseInfo.SubSection
) : ValueChangeListener {
    /**
     * The normal layer and the active cover always receive the same progress; the cover is shown
     * or hidden only through its alpha and visibility.
     */
    private var normalEffect: FontDelegateLottieAnimationView =
        view.findViewById<FontDelegateLottieAnimationView>(
            R.id.lottie_time_effect
        )
    private var activeEffect: FontDelegateLottieAnimationView =
        view.findViewById<FontDelegateLottieAnimationView>(
            R.id.lottie_time_effect_cover
        )
    private var timeText: TextView = view.findViewById(R.id.tv_time_for_time)
    private var runningAnimator: Animator? = null
    /**
     * Only ever increases, so repeated or earlier times are ignored. Because it starts at 0, a
     * time that rounds to 0 leaves the initial text unchanged.
     */
    private var lastShownSecond: Int = 0

    // Message 1000 fades the highlight out once no new time arrived for a while
    private val handler = Handler(Looper.getMainLooper()) {
        if (it.what == 1000) {
            deactive()
        }
        false
    }

    init {
        normalEffect.setAnimation(R.raw.lottie_combination_score_time_for_time_normal)
        activeEffect.setAnimation(R.raw.lottie_combination_score_time_for_time_active)
        activeEffect.alpha = 0f
        normalEffect.progress = 0f
        activeEffect.progress = 0f
        activeEffect.alpha = 0f
        normalEffect.cancelAnimation()
        activeEffect.cancelAnimation()
        timeText.visibility = View.VISIBLE
        timeText.text = Formatter.formatLeftMSTime(0)
        timeText.setTextColor(
            AppContext.getContext().getColor(R.color.color_474747)
        )
    }


    /**
     * The 2000 ms timeout is re-armed on every new second, so the highlight lasts while seconds
     * keep coming. The visibility check stops the fade-in from restarting while the cover is
     * already shown.
     */
    private fun active() {
        handler.removeMessages(1000)
        handler.sendEmptyMessageDelayed(1000, 2000)
        if (activeEffect.visibility == View.VISIBLE) {
            return
        }
        val animator = ObjectAnimator.ofObject(
            timeText, "textColor", ArgbEvaluator(),
            timeText.currentTextColor,
            timeText.context.getColor(R.color.color_01944D)
        )
        animator.duration = 200L
        animator.start()

        activeEffect.visibility = View.VISIBLE
        val animator2 = ObjectAnimator.ofFloat(activeEffect, "alpha", 0f, 1f)
        animator2.duration = 200L
        animator2.start()
    }

    /**
     * Visibility is set to INVISIBLE only after the fade ends, so active sees VISIBLE until then.
     */
    private fun deactive() {
        val animator = ObjectAnimator.ofObject(
            timeText, "textColor", ArgbEvaluator(),
            timeText.currentTextColor,
            timeText.context.getColor(R.color.color_474747)
        )
        animator.duration = 200L
        animator.start()

        val animator2 = ObjectAnimator.ofFloat(activeEffect, "alpha", 1f, 0f)
        animator2.duration = 200L
        animator2.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                activeEffect.visibility = View.INVISIBLE
            }
        })
        animator2.start()
    }

    /**
     * Cancels any running tween and starts from the current progress, so jumps in progress are
     * smoothed over 200 ms.
     */
    private fun setPlayProgress(value: Float) {
        runningAnimator?.takeIf {
            it.isRunning
        }?.let {
            it.cancel()
        }
        runningAnimator = ValueAnimator.ofFloat(normalEffect.progress, value).apply {
            addUpdateListener {
                normalEffect.setProgress(it.animatedValue as Float)
                activeEffect.setProgress(it.animatedValue as Float)
            }
            duration = 200L
            interpolator = LinearInterpolator()
            start()
        }
    }

    private fun setTime(time: Long) {
        // Rounds to the nearest second, with ties going to the even number. For example, 1499 ms
        // gives 1, 2500 ms gives 2 and 3500 ms gives 4.
        val second = round(time / 1000f).toInt()
        if (second <= lastShownSecond) {
            return
        }
        lastShownSecond = second
        timeText.text = Formatter.formatLeftMSTime(second.toLong())
        active()
    }

    override fun onChange(subSectionResult: SubSectionAiHandler.SubSectionState) {
        // States with no sub-section are ignored.
        subSectionResult.subSection?:return
        setPlayProgress(subSectionResult.progress.get())
        setTime(subSectionResult.timeMillis.get())
    }
}
