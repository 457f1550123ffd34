/*
 * When the animation starts, sets the course status text to the come-to-start string and sets the
 * live status row to GONE, so it no longer takes up layout space.
 */
package com.sysato.virgo.live

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.sysato.virgo.R

class LiveComeToStartListener(private val view: LiveTrainingView) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        view.findViewById<TextView>(R.id.tv_live_course_status).text = view.resources.getString(R.string.live_come_to_start)
        view.findViewById<LinearLayout>(R.id.ll_live_status).visibility = View.GONE
    }
}
