package com.sysato.taurus.ui.main.widget

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * A list that pages one item at a time (the home live card carousel) and tells a listener which
 * page is shown and which one left.
 */
class HomeViewPagerLayoutManager(
    context: Context,
    orientation: Int = RecyclerView.HORIZONTAL
) : LinearLayoutManager(context, orientation, false) {

    interface OnViewPagerListener {
        fun onInitComplete(position: Int, v: View)
        fun onPageSelected(position: Int, isBottom: Boolean, v: View)
        fun onPageRelease(isNext: Boolean, position: Int, v: View)
    }

    private val snapHelper = PagerSnapHelper()
    private var listener: OnViewPagerListener? = null
    private var recyclerView: RecyclerView? = null
    private var drift = 0

    private val attachListener = object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {
            if (childCount == 1) {
                listener?.onInitComplete(getPosition(view), view)
            }
        }

        override fun onChildViewDetachedFromWindow(view: View) {
            listener?.onPageRelease(drift >= 0, getPosition(view), view)
        }
    }

    fun setOnViewPagerListener(listener: OnViewPagerListener?) {
        this.listener = listener
    }

    /** The page the snap helper has settled on, or null while no child is attached. */
    val selectedView: View?
        get() = snapHelper.findSnapView(this)

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        recyclerView = view
        snapHelper.attachToRecyclerView(view)
        view.addOnChildAttachStateChangeListener(attachListener)
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        super.onDetachedFromWindow(view, recycler)
        view.removeOnChildAttachStateChangeListener(attachListener)
        snapHelper.attachToRecyclerView(null)
        recyclerView = null
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            val view = snapHelper.findSnapView(this) ?: return
            val position = getPosition(view)
            listener?.onPageSelected(position, position == itemCount - 1, view)
        }
    }

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?
    ): Int {
        drift = dx
        return super.scrollHorizontallyBy(dx, recycler, state)
    }

    override fun scrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?
    ): Int {
        drift = dy
        return super.scrollVerticallyBy(dy, recycler, state)
    }
}
