/*
 * Supplies a fixed-size rounded-rectangle outline whose corner radius is read from the owning
 * ScaleAnimViewConstraint each time the outline is requested.
 */
package com.sysato.taurus_common.widget

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RoundRectOutlineProvider(
    private val width: Int,
    private val height: Int,
    private val constraint: ScaleAnimViewConstraint
) : ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline?) {
        if (view != null) {
            outline?.setRoundRect(0, 0, width, height, constraint.cornerRadius)
        }
    }
}
