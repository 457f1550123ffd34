/*
 * Shows a horizontally scrolling row of graph columns that snaps to items and picks a selected
 * column once scrolling stops. refreshGraphData finds the largest drawn value across the columns,
 * updates each column's selected flag and then hands both to the one adapter built with this view.
 * setGraphData binds the view model, jumps to the last window of five columns and sends that
 * window's centre column to the view model. The two scroll methods reuse one smooth scroller, with
 * targets chosen so that a column lands in the middle of five.
 */
package com.sysato.taurus.ui.record

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.ui.record.fragment.RecordTrainStatisticViewModel
import unnamed.SlowLinearSmoothScroller
import unnamed.RecordGraphAdapter

class RecordGraphContainer : RecyclerView {

    constructor(context: Context) : super(context) {
        initParam()
    }

    constructor(context: Context, attributeSet: AttributeSet)
            : super(context, attributeSet) {
        initParam()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int)
            : super(context, attributeSet, defStyle) {
        initParam()
    }

    private var layoutManager: LinearLayoutManager? = null

    private var smoothScroller: SlowLinearSmoothScroller? = null

    /**
     * The adapter is built in a property initializer, so it exists before the constructor body
     * calls initParam and setAdapter.
     */
    private val adapter: RecordGraphAdapter = RecordGraphAdapter(this)

    private fun initParam() {
        overScrollMode = View.OVER_SCROLL_NEVER
        itemAnimator = null
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        setLayoutManager(layoutManager)
        androidx.recyclerview.widget.LinearSnapHelper().attachToRecyclerView(this@RecordGraphContainer)
        setAdapter(adapter)
        smoothScroller = SlowLinearSmoothScroller(context)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // 0 is RecyclerView.SCROLL_STATE_IDLE, so selection runs only after a fling or
                // drag has fully settled.
                if (newState == 0) {
                    val lm = recyclerView.layoutManager as LinearLayoutManager
                    val lastVisibleItemPosition = lm.findLastVisibleItemPosition()
                    val firstVisibleItemPosition = lm.findFirstVisibleItemPosition()
                    // If the visible span is 3 to 7, the difference is 4 and column 5 is selected.
                    // Wider spans leave the selection unchanged.
                    if (lastVisibleItemPosition - firstVisibleItemPosition < 5) {
                        // select the item in the middle of the visible ones
                        adapter.refreshSelectItem(firstVisibleItemPosition+2)
                    }
                }
            }
        })
    }

    /**
     * The default position is read from the adapter at call time. Passing null leaves every
     * selected flag as it is. If a column has both flags set, only its barValue counts. For
     * example, bars of 30 and 120 and a fold of 80 give a max of 120. Because max starts at 0,
     * negative values never raise it.
     */
    fun refreshGraphData(graphData: List<RecordGraphEntity>, position: Int? = adapter.mSelectPosition) {
        if (graphData.isEmpty()) return
        var max = 0L
        graphData.forEachIndexed { index, it ->
            if (it.drawBar) {
                max = max.coerceAtLeast(it.barValue)
            }else if (it.drawFold) {
                max = max.coerceAtLeast(it.foldValue.toLong())
            }
            if (position != null) {
                it.selected = index == position
            }
        }
        adapter.setMaxValue(max)
        adapter.setGraphData(graphData)
    }

    fun scrollToCurrentPosition() {
        // With 12 columns the target is 7, so the last five columns fill the row.
        if (adapter.itemCount < 5) return

        smoothScroller?.targetPosition = adapter.itemCount - 5
        layoutManager?.startSmoothScroll(smoothScroller)
    }

    fun scrollToSelectPosition(position: Int) {
        // Position 6 targets 4, which puts column 6 in the middle of the five columns from 4 to 8.
        // Positions 0 and 1 both go to 0.
        var targetPosition = position - 2
        if (targetPosition < 0) targetPosition = 0
        smoothScroller?.targetPosition = targetPosition
        layoutManager?.startSmoothScroll(smoothScroller)
    }

    fun setGraphData(graphData: List<RecordGraphEntity>, recordTrainStatisticViewModel: RecordTrainStatisticViewModel) {
        adapter.setBaseViewModel(recordTrainStatisticViewModel)
        refreshGraphData(graphData, null)
        // This scroll has no animation. With ten columns it lands at index 5, and with five or
        // fewer it lands at 0.
        scrollToPosition((graphData.size - 5).coerceAtLeast(0))
        // The third item from the end is the centre of that last window. With ten items this is
        // index 7; with fewer than three items there is no such centre and nothing is set.
        if (graphData.size >= 3) {
            recordTrainStatisticViewModel.setRecordGraphData(graphData[graphData.size - 3])
        }
    }

}
