/*
 * Adjusts the app bar's scroll behavior so that a new touch or nested scroll halts any fling the
 * app bar is running. It also ignores nested scroll events for a gesture that began while a
 * non-touch scroll was flagged. stopAppbarLayoutFling reaches private fling fields of the base
 * behavior through reflection. flinging turns true on a non-touch pre-scroll, and previousFlinging
 * copies it on each intercepted touch event and gates onNestedPreScroll and onNestedScroll.
 * onStopNestedScroll clears both.
 */
package com.sysato.taurus_main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.OverScroller
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout
import java.lang.reflect.Field

class PlanCustomBehavior(context: Context, attrs: AttributeSet?) : AppBarLayout.Behavior(context, attrs) {

    companion object

    /**
     * Set during TYPE_NON_TOUCH pre-scrolls and cleared only in onStopNestedScroll.
     */
    var flinging = false
    var previousFlinging = false

    /**
     * Looks two classes above this one for a field named mFlingRunnable, then three classes above
     * for flingRunnable. If the second lookup also throws, the exception reaches the catch in
     * stopAppbarLayoutFling.
     */
    private fun getFlingRunnableField(): Field? {
        val clazzBaseBehavior: Class<*>? = PlanCustomBehavior::class.java.superclass

        return try {
            clazzBaseBehavior?.superclass?.getDeclaredField("mFlingRunnable")
        } catch (e: Exception) {
            clazzBaseBehavior?.superclass?.superclass?.getDeclaredField("flingRunnable")
        }
    }

    /**
     * Uses the same two-step lookup for the OverScroller, first as mScroller and then as scroller.
     */
    private fun getScrollerField(): Field? {
        val clazzBaseBehavior: Class<*>? = PlanCustomBehavior::class.java.superclass
        return try {
            clazzBaseBehavior?.superclass?.getDeclaredField("mScroller")
        } catch (e: Exception) {
            e.printStackTrace()
            clazzBaseBehavior?.superclass?.superclass?.getDeclaredField("scroller")

        }
    }

    /**
     * Removing the posted runnable and nulling the field stops further fling steps, and aborting
     * the scroller ends the animation. Any reflection failure is swallowed, which leaves the fling
     * running.
     */
    private fun stopAppbarLayoutFling(appBarLayout: AppBarLayout) {
        try {
            val flingRunnableField = getFlingRunnableField()
            val scrollerField = getScrollerField()
            flingRunnableField?.isAccessible = true
            scrollerField?.isAccessible = true
            val flingRunnable: Runnable? = if (flingRunnableField != null) flingRunnableField.get(this) as Runnable? else null
            val scroller: OverScroller? = if (scrollerField != null) scrollerField.get(this) as OverScroller else null
            if (flingRunnable != null) {
                appBarLayout.removeCallbacks(flingRunnable)
                flingRunnableField?.set(this, null)
            }

            if (scroller != null && !scroller.isFinished) {
                scroller.abortAnimation()
            }
        } catch (e: Exception) {
        }
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent): Boolean {
        // Captured before super handles the event, so it records whether a non-touch scroll was
        // still flagged when this gesture's events arrived.
        previousFlinging = flinging
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            stopAppbarLayoutFling(child)
        }
        return super.onInterceptTouchEvent(parent, child, ev)
    }

    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: AppBarLayout, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            flinging = true
        }
        // While previousFlinging is true, the app bar neither moves nor consumes any dy for this
        // nested scroll.
        if (!previousFlinging) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        }
    }

    override fun onNestedScroll(coordinatorLayout: CoordinatorLayout, child: AppBarLayout, target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int) {
        if (!previousFlinging) {
            super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type)
        }
    }

    override fun onStartNestedScroll(parent: CoordinatorLayout, child: AppBarLayout, directTargetChild: View, target: View, nestedScrollAxes: Int, type: Int): Boolean {
        //开始嵌套滚动前停止 appbarLayout 的惯性滚动
        stopAppbarLayoutFling(child)
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type)
    }

    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, abl: AppBarLayout, target: View, type: Int) {
        //结束滚动再改变flinging为false
        super.onStopNestedScroll(coordinatorLayout, abl, target, type)
        // Both flags are cleared after the superclass finishes, so the next gesture starts with
        // scroll handling enabled.
        flinging = false
        previousFlinging = false
    }
}
