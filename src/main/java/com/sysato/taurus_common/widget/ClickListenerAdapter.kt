package com.sysato.taurus_common.widget

import android.view.View
import unnamed.Callback1

/**
 * Click listener that hands the clicked view to a [Callback1].
 */
class ClickListenerAdapter(private val callback: Callback1<View>) : View.OnClickListener {

    override fun onClick(v: View) {
        callback(v)
    }
}
