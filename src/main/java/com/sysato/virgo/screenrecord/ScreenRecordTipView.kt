/*
 * Shows a tip for the current screen recording state by inflating one layout per status into this
 * view.
 */
package com.sysato.virgo.screenrecord

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysato.virgo.R
import unnamed.ScreenRecordState

class ScreenRecordTipView constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    fun setState(state: ScreenRecordState) {
        // Clears the previous tip and restores visibility first, because each call inflates a
        // fresh layout and a silent stop may have hidden the view.
        removeAllViews()
        visibility = VISIBLE
        when (state.status) {
            ScreenRecordState.Status.Waiting -> {
                val root = inflate(context, R.layout.view_screen_record_tip_waiting, this)
                // The Waiting layout shows state.duration as its countdown text.
                root.findViewById<TextView>(R.id.count_down_tv).text = "${state.duration}"
            }
            ScreenRecordState.Status.Recording -> {
                inflate(context, R.layout.view_screen_record_tip_recording, this)
            }
            ScreenRecordState.Status.Ended -> {
                if (state.stopBy == ScreenRecordState.StopBy.Silent) {
                    // A silent stop shows no tip; INVISIBLE still keeps the view's space in the
                    // layout, unlike GONE.
                    visibility = INVISIBLE
                } else {
                    inflate(context, R.layout.view_screen_record_tip_ended, this)
                }
            }
        }
    }
}
