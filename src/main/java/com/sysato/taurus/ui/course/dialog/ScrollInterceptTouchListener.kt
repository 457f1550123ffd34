/*
 * Stops the parent from stealing touches on the comment field, so the field itself can scroll, and
 * lets the parent intercept again on ACTION_UP.
 */
package com.sysato.taurus.ui.course.dialog

import android.view.MotionEvent
import android.view.View
import com.sysato.taurus.R

internal object ScrollInterceptTouchListener: View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (v.id == R.id.comment_input) {
            v.parent.requestDisallowInterceptTouchEvent(true)
            if (event.action == MotionEvent.ACTION_UP) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // Returning false lets the field still handle the touch as usual.
        return false
    }
}
