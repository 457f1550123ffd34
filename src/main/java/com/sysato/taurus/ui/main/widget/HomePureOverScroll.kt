/*
 * While HomeGuideViewHelper.mAllowDispatch is false, every touch event is claimed at both dispatch
 * and intercept, so no child or scroll handling sees it. Otherwise both calls fall back to
 * TaurusPureOverScroll.
 */
package com.sysato.taurus.ui.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.sysato.taurus.ui.main.utils.HomeGuideViewHelper
import com.sysato.taurus_common.widget.refresh.TaurusPureOverScroll

/**
 *包名: com.sysato.taurus.ui.main.widget
 */
class HomePureOverScroll: TaurusPureOverScroll {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Returning true without calling super consumes the event. A swallowed ACTION_DOWN keeps
        // the rest of the gesture routed here as well.
        return if(!HomeGuideViewHelper.mAllowDispatch)true else super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if(!HomeGuideViewHelper.mAllowDispatch)true else super.onInterceptTouchEvent(ev)
    }
}
