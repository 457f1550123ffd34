/*
 * A ConstraintLayout that, when its flag is false, asks its parent on each ACTION_DOWN it receives
 * to resume intercepting touches, then handles the event as a normal ConstraintLayout.
 */
package com.sysato.taurus.ui.main.widget.dynamic

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

class DynamicImageContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1): ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Defaults to true, which leaves the parent's interception untouched; DynamicMultiGraphAdapter
     * sets it per cell while binding.
     */
    var mRequestDisallowInterceptTouchEvent: Boolean = true

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!mRequestDisallowInterceptTouchEvent) {
            if (event?.action == MotionEvent.ACTION_DOWN) {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.onTouchEvent(event)
    }
}
