/*
 * Same head-image row as its parent, but initView inflates view_launcher_multi_user_head_2, which
 * must supply the five head ids and fl_shadow_layout that setData looks up.
 */
package com.sysato.virgo.ui.launcher.widget

import android.content.Context
import android.util.AttributeSet
import com.sysato.virgo.R

class MultiUserHeadView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : MultiUserHeadView(context, attrs) {

    override fun initView() {
        inflate(context, R.layout.view_launcher_multi_user_head_2, this)
        headList = mutableListOf(findViewById(R.id.iv_head_1), findViewById(R.id.iv_head_2), findViewById(R.id.iv_head_3), findViewById(R.id.iv_head_4), findViewById(R.id.iv_head_5))
    }
}
