/*
 * Shows a countdown overlay driven by a coroutine from CountDown.countDownCoroutines. Each tick is
 * written into tv_time, and start and finish are passed on to an optional CountDownCallback.
 * countDownJob holds the current job; cancelCountDown, dismiss and detaching from the window all
 * hide the view and cancel it.
 */
package com.sysato.virgo.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AlphaAnimation
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.sysato.virgo.R
import com.sysato.virgo.utils.CountDown

import kotlinx.coroutines.Job

import unnamed.CountDownCallback
import unnamed.EmptyCoroutineScope

open class TrainingReportCountDownView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    init {
        inflate(context, R.layout.view_training_countdown, this)
    }

    private var listener: CountDownCallback? = null

    private var countDownJob: Job? = null

    fun setListener(listener: CountDownCallback) {
        this.listener = listener
    }

    fun startCountDown(from: Int) {
        // Any running countdown is cancelled first, so two jobs never write into tv_time at once.
        if (countDownJob?.isActive == true) countDownJob?.cancel()

        // Declared before the call so the onFinish lambda can check the job it belongs to once it
        // has been assigned.
        var job: Job? = null
        job = CountDown.countDownCoroutines(
            from,
            EmptyCoroutineScope,
            onTick = {
                findViewById<TextView>(R.id.tv_time).text = it.toString()
            },
            onStart = {
                visibility = VISIBLE
                listener?.onStart()
            },
            onFinish = {
                if (job?.isCancelled == false) {
                    // Reached only when the job is assigned and not cancelled, so a countdown
                    // stopped by a restart or by cancelCountDown neither hides the view nor
                    // reports onFinished.
                    visibility = GONE
                    listener?.onFinished()
                }
            },
        )
        countDownJob = job
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelCountDown()
    }

    fun show() {
        visibility = VISIBLE
        val anim = AlphaAnimation(0.0f, 1.0f)
        anim.duration = 500
        startAnimation(anim)
    }

    fun dismiss() {
        cancelCountDown()
    }

    fun cancelCountDown() {
        visibility = GONE
        countDownJob?.cancel()
        countDownJob = null
    }
}
