/*
 * Base for timed pages that subclasses fill in through show, nextPage and showCountDown. countDown
 * runs a coroutine countdown of PAGE_STAY_TIME seconds, three by default, reports each tick to
 * showCountDown and calls nextPage when it finishes. cancelCountDown, exit and detaching all
 * cancel the countdown.
 */
package com.sysato.virgo.training.continuous

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.sysato.virgo.utils.CountDown

import kotlinx.coroutines.Job

import unnamed.NodeTimeCalculator
import unnamed.EmptyCoroutineScope

open class StadiumPageView(context: Context, attrs: AttributeSet?): ConstraintLayout(context, attrs) {
    open val PAGE_STAY_TIME : Int = 3 //单页停留显示3s,秒为单位

    private var countDownJob: Job? = null
    var mPage : Int = -1

    open fun show(viewModel: NodeTimeCalculator, index: Int) { //显示页面

    }

    open fun show(viewModel: NodeTimeCalculator, top: ViewGroup, index: Int) {


    }

    open fun nextPage() { //页面自动执行，跳转下一个页面
        
    }

    open fun showCountDown(count: Int) { //显示倒计时

    }

    open fun cancelCountDown() {
        countDownJob?.cancel()
    }

    fun countDown() {
        countDown(PAGE_STAY_TIME)
    }

    //关闭页面
    fun exit() {
        cancelCountDown()
    }

    fun countDown(time: Int) {
        // Only one countdown drives the page, so any earlier one is cancelled first.
        countDownJob?.cancel()
        var job: Job? = null
        job = CountDown.countDownCoroutines(time, EmptyCoroutineScope, {
            showCountDown(it)
        }, {

        }, {
            // If job is still null here, the comparison is false and nextPage is skipped, as it is
            // for a cancelled job.
            if (job?.isCancelled == false) {
                nextPage()
            }
        })
        countDownJob = job
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        exit()
    }
}
