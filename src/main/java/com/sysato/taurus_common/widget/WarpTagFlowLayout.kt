/*
 * A TagFlowLayout that measures itself so that tags whose inner view is GONE take up no space. A
 * first pass hides each TagView wrapper whose inner tag view is gone and shows it again once it is
 * not. A second pass places the visible children left to right in lines, starting a new line when
 * the next child would exceed the width inside the padding. It keeps the widest line and the sum
 * of line heights. Only measuring is overridden; positioning is left to the superclass.
 */
package com.sysato.taurus_common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.zhy.view.flowlayout.TagFlowLayout
import com.zhy.view.flowlayout.TagView

class WarpTagFlowLayout : TagFlowLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = 0
        var height = 0

        var lineWidth = 0
        var lineHeight = 0

        val cCount = childCount
        // hide wrappers whose inner tag view is gone, and show them again once it is not
        for (i in 0 until cCount) {
            val child = getChildAt(i)
            // Every child is cast to TagView, so any other child type throws ClassCastException.
            val childTag = (child as TagView).tagView
            if (child.visibility != View.GONE) {
                if (childTag.visibility == View.GONE) {
                    child.setVisibility(View.GONE)
                }
            } else if (childTag.visibility != View.GONE) {
                child.setVisibility(View.VISIBLE)
            }
        }

        for (i in 0 until cCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) {
                // When the last child is gone, the open line must still be closed here, or its
                // width and height would be dropped.
                if (i == cCount - 1) {
                    width = Math.max(lineWidth, width)
                    height += lineHeight
                }
                continue
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val lp = child.layoutParams as ViewGroup.MarginLayoutParams
            val childWidth = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val childHeight = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // With an UNSPECIFIED width the layout never wraps. Otherwise, with 300px available, a
            // lineWidth of 250 and a child of 80, the total of 330 exceeds 300. The line is then
            // closed at width 250 and a new line starts at 80.
            if (View.MeasureSpec.getMode(widthMeasureSpec) != View.MeasureSpec.UNSPECIFIED &&
                lineWidth + childWidth > View.MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
            ) {
                width = Math.max(width, lineWidth)
                lineWidth = childWidth
                height += lineHeight
                lineHeight = childHeight
            } else {
                lineWidth += childWidth
                lineHeight = Math.max(lineHeight, childHeight)
            }

            // The last child closes the final line; with no children the size stays at just the
            // padding.
            if (i == cCount - 1) {
                width = Math.max(lineWidth, width)
                height += lineHeight
            }
        }

        val modeW = View.MeasureSpec.getMode(widthMeasureSpec)
        val sizeW = View.MeasureSpec.getSize(widthMeasureSpec)
        val modeH = View.MeasureSpec.getMode(heightMeasureSpec)
        val sizeH = View.MeasureSpec.getSize(heightMeasureSpec)
        // For EXACTLY the spec size is used as given; for AT_MOST and UNSPECIFIED the size is the
        // content plus padding.
        val realWidth = if (modeW == View.MeasureSpec.EXACTLY) {
            sizeW
        } else {
            width + paddingLeft + paddingRight
        }

        val realHeight = if (modeH == View.MeasureSpec.EXACTLY) {
            sizeH
        } else {
            height + paddingTop + paddingBottom
        }

        setMeasuredDimension(realWidth, realHeight)
    }
}
