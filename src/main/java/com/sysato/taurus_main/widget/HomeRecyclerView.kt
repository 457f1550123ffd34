/*
 * A RecyclerView that records the "h_r_v_l" log parameters once. initLogTag arms it, onMeasure
 * initialises the parameters while armed, and the first draw after arming sets them and marks the
 * view as logged.
 */
package com.sysato.taurus_main.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import unnamed.LogParamsHelper

class HomeRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1) : RecyclerView(context, attrs, defStyleAttr) {
    /**
     * Null means never armed, and nothing is logged. False means armed and waiting for a draw, and
     * true means already logged.
     */
    var mHomeRecyclerViewLogged: Boolean? = null

    private fun initLogParams() {
        if (mHomeRecyclerViewLogged == false) {
            LogParamsHelper.initParams("h_r_v_l")
        }
    }

    private fun setLogParamsData() {
        if (mHomeRecyclerViewLogged == false) {
            mHomeRecyclerViewLogged = true
            // Flipped to true before the call, so later draws skip this even if the call throws.
            LogParamsHelper.setParams("h_r_v_l", null, true)
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        setLogParamsData()
    }

    fun initLogTag() {
        // Once the view is logged, it cannot be armed again.
        if (mHomeRecyclerViewLogged == true) return
        mHomeRecyclerViewLogged = false
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // Runs before super on every measure while armed, so initParams may repeat until the first
        // draw.
        initLogParams()
        super.onMeasure(widthSpec, heightSpec)
    }
}
