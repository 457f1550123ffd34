/*
 * A single indicator line inflated from view_launcher_bottom_indicator_line. Its on or off state
 * is only the visibility of the v_foreground child: indicate shows it, notIndicate sets it GONE
 * and isIndicate reads it, each looking the child up again.
 */
package com.sysato.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.sysato.virgo.R

class BottomBarIndicatorTransverseLineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        inflate(context, R.layout.view_launcher_bottom_indicator_line, this)
    }

    fun indicate() {
        val foreground = findViewById<View>(R.id.v_foreground)
        foreground.visibility = View.VISIBLE
    }

    fun isIndicate(): Boolean{
        val foreground = findViewById<View>(R.id.v_foreground)
        return foreground.visibility == View.VISIBLE
    }

    fun notIndicate() {
        val foreground = findViewById<View>(R.id.v_foreground)
        foreground.visibility = View.GONE
    }

}
