/*
 * Builds a row of one to ten line indicators and highlights one of them. initItem replaces the
 * children with fresh BottomBarIndicatorTransverseLineView items, and indicate then shows the
 * foreground of the child at the given index and hides it on every other child.
 */
package com.sysato.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class BottomBarIndicatorContainerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    companion object {
        val TAG = BottomBarIndicatorContainerView::class.simpleName
    }

    private var currentItemCount = -1

    fun indicate(index: Int) {
        // Indexes outside 0..9 are ignored; an index at or past the child count, such as 5 with
        // three children, leaves every child unhighlighted.
        if (index >= 0 && index <= 9) {
            val count = childCount
            for (i in 0 until count) {
                // The cast expects every child to be a line view; any other child type throws
                // ClassCastException.
                val child = getChildAt(i) as BottomBarIndicatorTransverseLineView
                if (i == index) {
                    if (!child.isIndicate())
                        child.indicate()
                } else {
                    if (child.isIndicate())
                        child.notIndicate()
                }
            }
        }
    }

    fun initItem(itemCount: Int) {

        var itemCount = itemCount

        if (currentItemCount != -1 && currentItemCount == itemCount) {
            return
        }

        removeItems()

        // The count is clamped to 1..10, so 15 builds ten items and 0 builds one.
        if (itemCount > 10) {
            itemCount = 10
        } else if (itemCount < 1) {
            itemCount = 1
        }

        for (i in 0 until itemCount) {
            val itemView = BottomBarIndicatorTransverseLineView(context)
            addView(itemView)
        }
    }

    fun removeItems() {
        if (childCount > 0)
            removeAllViews()
    }

}
