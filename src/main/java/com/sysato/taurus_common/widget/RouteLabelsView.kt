/*
 * Arranges inflated tag views left to right and wraps them onto new rows when a row runs out of
 * width. measureMultiLine sizes the group from the children's measured sizes, and onLayout then
 * places them row by row, with horizontalSpacing between tags and verticalSpacing between rows.
 * addSingleLabel appends one tag view and its text, and resetLabels removes both. Every
 * constructor calls init, which must run before addSingleLabel because labels is lateinit.
 */
package com.sysato.taurus_common.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.sysato.taurus_common.R
import unnamed.DensityUtils
import unnamed.LambdaClickListener

class RouteLabelsView : ViewGroup {
    /**
     * Label texts in the order they were added, kept in step with the child views.
     */
    private lateinit var labels: ArrayList<Any>
    private var horizontalSpacing = 0
    private var verticalSpacing = 0

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        init(context)
    }

    constructor(context: Context, attributeSet: AttributeSet?, i: Int) : super(
        context,
        attributeSet,
        i
    ) {
        init(context)
    }

    private fun init(context: Context) {
        labels = ArrayList()
        horizontalSpacing = DensityUtils.dp2px(context, 5)
        verticalSpacing = DensityUtils.dp2px(context, 8)
    }

    /**
     * Places children in add order, starting at the padding corner. A child whose right edge plus
     * paddingRight would pass the view's width starts a new row. Example: with width 200, padding
     * 10, 80-wide children and spacing 5, the first two children go at x 10 and 95. A third child
     * would start at 180 and reach 270, so it wraps.
     */
    override fun onLayout(z: Boolean, i: Int, i2: Int, i3: Int, i4: Int) {
        val paddingLeft = paddingLeft
        val paddingTop = paddingTop
        val measuredWidth = right - left
        val maxHeight = 0
        val childCount = childCount
        var maxHeight2 = maxHeight
        var paddingTop2 = paddingTop
        var paddingLeft2 = paddingLeft
        for (i5 in 0 until childCount) {
            val childAt = getChildAt(i5)
            if (measuredWidth < paddingRight + paddingLeft2 + childAt.measuredWidth) {
                paddingLeft2 = paddingLeft
                paddingTop2 += verticalSpacing + maxHeight2
                maxHeight2 = 0
            }
            childAt.layout(
                paddingLeft2,
                paddingTop2,
                paddingLeft2 + childAt.measuredWidth,
                paddingTop2 + childAt.measuredHeight
            )
            paddingLeft2 += childAt.measuredWidth + horizontalSpacing
            maxHeight2 = Math.max(maxHeight2, childAt.measuredHeight)
        }
    }

    override fun onMeasure(i: Int, i2: Int) {
        measureMultiLine(i, i2)
    }

    /**
     * maxWidth holds the child index and paddingTop the current row width. paddingTop2 holds the
     * current row height, paddingTop3 the height of finished rows with their spacing, and
     * paddingTop4 the widest finished row. size is the width left inside the padding.
     */
    private fun measureMultiLine(i: Int, i2: Int) {
        val childCount = childCount
        val size = MeasureSpec.getSize(i) - paddingLeft - paddingRight
        var maxWidth = 0
        var paddingTop = 0
        var paddingTop2 = 0
        var paddingTop3 = 0
        var paddingTop4 = 0
        while (true) {
            val i3 = 0
            if (maxWidth < childCount) {
                val childAt = getChildAt(maxWidth)
                measureChild(childAt, i, i2)
                // A child that would overflow the current row closes that row first, adding the
                // row's height plus verticalSpacing and recording its width.
                if (paddingTop + childAt.measuredWidth > size) {
                    paddingTop3 += paddingTop2 + verticalSpacing
                    paddingTop4 = Math.max(paddingTop4, paddingTop)
                    paddingTop2 = i3
                    paddingTop = i3
                }
                paddingTop += childAt.measuredWidth
                paddingTop2 = Math.max(paddingTop2, childAt.measuredHeight)
                // No spacing after the last child
                if (maxWidth != childCount - 1) {
                    // Spacing is added only if it still fits; otherwise the row closes now.
                    // Example: with size 170, 80-wide tags and spacing 5, the width goes to 85,
                    // then to 165, and 165 plus 5 still fits as 170, so the third tag wraps.
                    if (paddingTop + horizontalSpacing <= size) {
                        paddingTop += horizontalSpacing
                    } else {
                        paddingTop3 += paddingTop2 + verticalSpacing
                        paddingTop4 = Math.max(paddingTop4, paddingTop)
                        paddingTop2 = i3
                        paddingTop = i3
                    }
                }
                maxWidth++
            } else {
                // The last row is still open, so its width and height are counted here along with
                // the padding.
                setMeasuredDimension(
                    measureSize(
                        i,
                        Math.max(paddingTop4, paddingTop) + paddingLeft + paddingRight
                    ),
                    measureSize(i2, paddingTop3 + paddingTop2 + this.paddingTop + paddingBottom)
                )
                return
            }
        }
    }

    /**
     * Uses the spec size for mode 1073741824, the smaller of desired and spec size for mode
     * -2147483648, and the desired size for any other mode. The result is raised to
     * suggestedMinimumWidth on both axes. Example: desired 300 with spec size 250 under the
     * capping mode gives 250.
     */
    private fun measureSize(i: Int, i2: Int): Int {
        val mode = MeasureSpec.getMode(i)
        val size = MeasureSpec.getSize(i)
        return ViewGroup.resolveSizeAndState(
            Math.max(
                if (mode == 1073741824) {
                    size
                } else {
                    if (mode == -2147483648) Math.min(i2, size) else i2
                },
                suggestedMinimumWidth
            ), i, 0
        )
    }

    fun addSingleLabel(
        labelContent: String?,
        courseTagBitmap: Drawable? = null,
        routeCallback: (() -> Unit)? = null
    ) {
        // Null content adds nothing, neither a text nor a view.
        if (labelContent != null) {
            labels.add(labelContent)
            val inflate =
                LayoutInflater.from(getContext()).inflate(R.layout.label_course_tag, null as ViewGroup?)
            val courseTag = inflate.findViewById<LinearLayout>(R.id.course_tag)
            val courseTagTxt = inflate.findViewById<TextView>(R.id.course_tag_txt)
            courseTag.background = courseTagBitmap
            courseTagTxt.text = labelContent
            courseTag.setOnClickListener(
                LambdaClickListener {
                    // A tap does nothing when no routeCallback was passed.
                    routeCallback?.invoke()
                }

            )
            // Wrap-content sizing lets measureMultiLine measure each tag at its own content size.
            addView(
                inflate,
                ViewGroup.LayoutParams.WRAP_CONTENT as Int,
                ViewGroup.LayoutParams.WRAP_CONTENT as Int
            )
        }
    }

    fun resetLabels() {
        labels.clear()
        removeAllViews()
    }
}
