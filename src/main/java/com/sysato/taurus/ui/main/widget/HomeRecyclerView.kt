/*
 * Reports a home metric once, on the first draw after logging is armed. mHomeRecyclerViewLogged
 * has three states: null before initLogTag, false while armed, and true after the report. Each
 * measure pass while armed prepares the metric, and the first draw reports it.
 */
package com.sysato.taurus.ui.main.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import unnamed.HomeMetricLogger

/**
 *包名: com.sysato.taurus.ui.main.widget
 */
class HomeRecyclerView : RecyclerView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Because it stays null until initLogTag is called, neither measure nor draw logs anything.
     */
    var mHomeRecyclerViewLogged: Boolean? = null

    private fun initLogParams() {
        // Runs on every measure while armed, so several measure passes before the first draw each
        // call initParams with the same key.
        if (mHomeRecyclerViewLogged == false) {
            HomeMetricLogger.initParams("h_r_v_l")
        }
    }

    private fun setLogParamsData() {
        if (mHomeRecyclerViewLogged == false) {
            // The state is set to true before reporting, so every later draw skips the report.
            mHomeRecyclerViewLogged = true
            HomeMetricLogger.setParams("h_r_v_l", report = true)
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        setLogParamsData()
    }

    fun initLogTag() {
        // Once the report has happened, arming again is ignored, so the report is made at most
        // once per instance.
        if (mHomeRecyclerViewLogged == true) {
            return
        }
        mHomeRecyclerViewLogged = false
    }


    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        initLogParams()
        super.onMeasure(widthSpec, heightSpec)
    }

}
