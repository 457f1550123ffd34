/*
 * Installs a SafeClickListener that forwards onSafeClick to the given listener, passing the
 * receiver view.
 */
@file:JvmName("ViewExtendsKt")

package com.sysato.taurus.widget

import android.view.View

fun View.safeClick(listener: View.OnClickListener?) {
    setOnClickListener(object : SafeClickListener() {
        override fun onSafeClick() {
            listener?.onClick(this@safeClick)
        }
    })
}
