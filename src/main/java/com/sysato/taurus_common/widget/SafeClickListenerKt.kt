/*
 * Both helpers wrap the callback in SafeClickListener2 and install it as the view's click
 * listener.
 */
package com.sysato.taurus_common.widget

import android.view.View
import unnamed.SafeClickListener2

fun onSafeClick(view: View, onSafeClick: View.OnClickListener) {
    view.setOnClickListener(SafeClickListener2 {
        onSafeClick.onClick(it)
    })
}

fun View.safeClick(onSafeClick: (View) -> Unit) {
    setOnClickListener(SafeClickListener2 {
        onSafeClick(it)
    })
}
