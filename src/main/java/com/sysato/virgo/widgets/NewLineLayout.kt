package com.sysato.virgo.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * Lays its children out left to right and starts a new line when the next child no longer fits.
 * Display mode 2 centres each line; any other mode keeps lines at the start.
 */
class NewLineLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    private var displayMode = 0

    fun setDisplayMode(mode: Int) {
        displayMode = mode
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var lineWidth = 0
        var lineHeight = 0
        var width = 0
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            if (lineWidth > 0 && lineWidth + child.measuredWidth > maxWidth) {
                width = maxOf(width, lineWidth)
                height += lineHeight
                lineWidth = 0
                lineHeight = 0
            }
            lineWidth += child.measuredWidth
            lineHeight = maxOf(lineHeight, child.measuredHeight)
        }
        width = maxOf(width, lineWidth) + paddingLeft + paddingRight
        height += lineHeight + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxWidth = r - l - paddingLeft - paddingRight
        val line = mutableListOf<View>()
        var lineWidth = 0
        var top = paddingTop
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            if (line.isNotEmpty() && lineWidth + child.measuredWidth > maxWidth) {
                top += layoutLine(line, lineWidth, maxWidth, top)
                line.clear()
                lineWidth = 0
            }
            line.add(child)
            lineWidth += child.measuredWidth
        }
        if (line.isNotEmpty()) layoutLine(line, lineWidth, maxWidth, top)
    }

    /**
     * Places one line and returns its height.
     */
    private fun layoutLine(line: List<View>, lineWidth: Int, maxWidth: Int, top: Int): Int {
        var left = paddingLeft + if (displayMode == 2) maxOf(0, (maxWidth - lineWidth) / 2) else 0
        var lineHeight = 0
        for (child in line) {
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
            left += child.measuredWidth
            lineHeight = maxOf(lineHeight, child.measuredHeight)
        }
        return lineHeight
    }
}
