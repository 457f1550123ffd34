/*
 * A FrameLayout that watches each touch release inside itself. It passes the release coordinates
 * and itself to ControlGuideHelper.removeControlGuideView, then dispatches the event as usual.
 */
package com.sysato.taurus.ui.course.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.sysato.taurus.ui.course.guide.ControlGuideHelper

class VoiceGuidFrameLayout : FrameLayout {
    constructor(context: Context) : super(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet, -1)

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_UP) {
            ControlGuideHelper.removeControlGuideView(ev.x, ev.y,this)
        }
        // The guide check never consumes the event, so children still receive it.
        return super.dispatchTouchEvent(ev)
    }
}
