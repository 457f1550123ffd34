/*
 * Shows a countdown as hours:minutes:seconds plus tenths, driven by a linear ValueAnimator that
 * steps once per 100 ms while the text is rebuilt from the steps left. initData must run first,
 * because it sets the separator, the zero string and the finish callback that the animator's
 * listeners read, then starts a fresh animator. When the animator ends, onCountDownFinish runs.
 */
package com.sysato.taurus_common.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatTextView

class CountDownTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {
    var totalCount = 0
    var currentCount = 0
    var leftCount = 0
    var anim: ValueAnimator? = null
    lateinit var zeroTimeStr: String
    lateinit var onCountDownFinish: () -> Unit

    private fun initAnimator() {
        // Listeners are removed before cancel so that cancelling the previous animator does not
        // fire its end listener and call the old finish callback.
        anim?.removeAllUpdateListeners()
        anim?.removeAllListeners()
        anim?.cancel()
        // Each step is 100 ms: for 5,250 ms, totalCount is 52, so the value runs 0..52 over 5,200
        // ms and the shown time falls from 5,200 ms to 0.
        anim = ValueAnimator.ofInt(0, totalCount)
        anim?.duration = totalCount * 100L
        anim?.addUpdateListener {
            leftCount = totalCount - (it.animatedValue as Int)
            countDownText(leftCount * 100.toLong())
        }
        anim?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                onCountDownFinish()
            }
        })
        anim?.interpolator = LinearInterpolator()
        anim?.start()
    }

    private fun initTime(millisUntilFinished: Long) {
        zeroTimeStr = "00${divide}00${divide}00${msDivide}0"
        countDownText(millisUntilFinished)
    }

    val msDivide = "."
    var divide = ":"
    private fun countDownText(time: Long) {
        text = secToTime(time)
    }

    private fun secToTime(time: Long): String {
        if (time <= 0) {
            return zeroTimeStr
        }
        var minute = time / 60000
        var second = time - (minute * 60000)
        val hour = minute / 60
        minute %= 60
        second /= 1000
        // Example: 3,723,400 ms gives hour 1, minute 2, second 3 and 400 ms left, shown as the
        // tenth 4, so the text is "01:02:03.4".
        val millis = (time - (hour * 3600000) - (minute * 60000) - (second * 1000)) / 100
        return unitFormat(hour) + divide + unitFormat(minute) + divide + unitFormat(second) + msDivide + millis
    }

    private fun unitFormat(i: Long): String {
        var retStr: String
        if (i in 0..9) {
            retStr = "0$i"
        } else {
            retStr = "" + i
        }
        return retStr
    }

    fun initData(millisUntilFinished: Long = 0, onCountDownFinish: () -> Unit, divide: String = ":") {
        totalCount = (millisUntilFinished / 100).toInt()
        this.divide = divide
        currentCount = 0
        this.onCountDownFinish = onCountDownFinish
        initTime(millisUntilFinished)
        initAnimator()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Ending the animator runs the end listener, so onCountDownFinish also fires when the view
        // is detached.
        anim?.end()
    }

    companion object
}
