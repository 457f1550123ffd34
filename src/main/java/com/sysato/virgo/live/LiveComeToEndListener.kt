/*
 * When the animation starts, sets the course status text of the given LiveTrainingView to the
 * come-to-end string resource.
 */
package com.sysato.virgo.live

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.TextView
import com.sysato.virgo.R

class LiveComeToEndListener(
    private val view: LiveTrainingView
) :AnimatorListenerAdapter (){
    override fun onAnimationStart(animation: Animator) {
        view.findViewById<TextView>(R.id.tv_live_course_status).text = view.resources.getString(R.string.live_come_to_end)
    }
}
