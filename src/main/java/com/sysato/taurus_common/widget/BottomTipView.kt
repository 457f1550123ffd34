package com.sysato.taurus_common.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.sysato.taurus_common.R
import com.sysato.taurus_common.datasource.entity.MainPageBottomTipData

/**
 * The tip bubble that the home screen shows above the bottom tabs (e.g. news in the community
 * tab). A click on it runs the listener and closes it; switching tabs closes it too.
 */
class BottomTipView(private val context: Context) {

    interface OnClickTipListener {
        fun onClick()
    }

    private var mOnClickTipListener: OnClickTipListener? = null
    private var parent: ViewGroup? = null
    private var tipView: View? = null

    fun setMOnClickTipListener(listener: OnClickTipListener?) {
        mOnClickTipListener = listener
    }

    /**
     * Adds the tip with the data's hint text to the bottom of parent; data without a hint text
     * shows nothing.
     */
    fun initView(data: MainPageBottomTipData, parent: ViewGroup) {
        val hint = data.resources?.hintText
        if (hint.isNullOrEmpty()) {
            return
        }
        clear()
        val density = context.resources.displayMetrics.density
        val root = LayoutInflater.from(context)
            .inflate(R.layout.layout_bottom_tipview, parent, false) as FrameLayout
        val text = TextView(context).apply {
            text = hint
            setTextColor(Color.WHITE)
            textSize = 13f
            gravity = Gravity.CENTER
            val padH = (12 * density).toInt()
            val padV = (6 * density).toInt()
            setPadding(padH, padV, padH, padV)
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#FF3D7BFF"))
                cornerRadius = 16 * density
            }
            setOnClickListener {
                mOnClickTipListener?.onClick()
                clear()
            }
        }
        root.addView(
            text,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            ).apply { bottomMargin = (64 * density).toInt() }
        )
        parent.addView(
            root,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            )
        )
        this.parent = parent
        tipView = root
    }

    /**
     * Closes the tip when a tab is selected.
     */
    fun disMissView(itemId: Int) {
        clear()
    }

    fun clear() {
        tipView?.let { parent?.removeView(it) }
        tipView = null
        parent = null
    }
}
