/*
 * Builds the title bar for bottom dialogs by inflating a shared layout into this ConstraintLayout
 * and exposing its close button, title, right text and top views as fields.
 */
package com.sysato.taurus_common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.sysato.taurus_common.R

class CommonBottomDialogTitle @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    lateinit var mCloseBtn: ImageView
    lateinit var mRightTxt: TextView
    lateinit var mTitleView: TextView
    lateinit var mTopDividerView: View
    lateinit var mTopView: View
    init {
        initUI()
    }

    private fun initUI() {
        // Clearing first keeps a re-run from stacking a second copy; afterwards the fields point
        // at fresh views, so earlier text or visibility changes are lost and old references go
        // stale.
        this.removeAllViews()
        LayoutInflater.from(getContext()).inflate(
            R.layout.common_bottom_title_view,
            this
        )
        mCloseBtn = findViewById(R.id.fl_close)
        mTitleView = findViewById(R.id.tv_title)
        mTopDividerView = findViewById(R.id.top_divider)
        mTopView = findViewById(R.id.top_view)
        mRightTxt = findViewById(R.id.right_txt)
    }

    fun restoreNormal() {
        initUI()
    }
}
