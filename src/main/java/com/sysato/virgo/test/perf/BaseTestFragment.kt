/*
 * Base fragment that overlays a performance readout near the bottom of a subclass's container and
 * refreshes it every 2 seconds while the fragment is resumed. A subclass must call
 * addTestDisplayView for anything to show. Until then tvPerf stays null and refreshPerf updates
 * only performanceData.
 */
package com.sysato.virgo.test.perf

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.sysato.virgo.R
import com.sysato.virgo.microscope.PerformanceData
import kotlinx.coroutines.delay
import unnamed.MiscExtensionUtils

open class BaseTestFragment : Fragment() {

    var tvPerf: TextView? = null
    var performanceData = PerformanceData()
    /**
     * The text spans the full width, pinned to the container's bottom, 50dp above the edge.
     */
    fun addTestDisplayView(container: FrameLayout) {
        tvPerf = TextView(context, null).apply {
            textSize = 18f
            this.setTextColor(resources.getColor(R.color.color_8E1212))
        }
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.BOTTOM
            bottomMargin = MiscExtensionUtils.dp2px(50f)
        }
        container.addView(tvPerf, layoutParams)
    }

    fun refreshPerf() {
        // Refreshes the measurements with the hosting activity before reading cpuUsage,
        // appCpuUsage and memoryInMB into one line.
        performanceData.refresh(activity)
        tvPerf?.text =
            "perf: cpuUsage:${performanceData.cpuUsage}-appCpuUsage:${performanceData.appCpuUsage}-memoryInMB:${performanceData.memoryInMB}"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // launchWhenResumed suspends the loop while the fragment is not resumed, and the loop ends
        // when the fragment is destroyed. The Integer.MAX_VALUE bound at 2 seconds per pass makes
        // it effectively endless.
        lifecycleScope.launchWhenResumed {
            for (i in 0 until Integer.MAX_VALUE) {
                delay(2000)
                refreshPerf()
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
