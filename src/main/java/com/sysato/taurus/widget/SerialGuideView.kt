/*
 * Builds a vertical column of count dot views, each 2 dp square with the selector_dot background
 * and 5 dp between dots; setting count removes the old dots and rebuilds.
 */
package com.sysato.taurus.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.sysato.taurus.R
import unnamed.DimensionUtils

class SerialGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var count: Int = 6
        set(value) {
            field = value
            initData()
        }


    /**
     * The count initializer does not call its setter, so this first build uses the default of 6.
     */
    init {
        initData()
        orientation = VERTICAL
    }


    private fun initData() {
        removeAllViews()
        for (i in 0 until count) {
            val view = View(context)
            view.setBackgroundResource(R.drawable.selector_dot)
            val layoutParams = LayoutParams(
                DimensionUtils.getDp(2),
                DimensionUtils.getDp(2)
            )
            if (i > 0) {
                layoutParams.topMargin = DimensionUtils.getDp(5)
            }
            addView(view, layoutParams)
        }
    }


}
