/*
 * RecyclerView whose four fading-edge strengths can be set by callers; until setFadingEdgeStrength
 * is called, each getter returns RecyclerView's own value.
 */
package com.sysato.virgo.widgets

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

class RecyclerViewEx(context: Context, attr: AttributeSet?) : RecyclerView(context, attr) {
    /**
     * Null means use the defaults; once set, there is no way back to null, and values are used as
     * given without range checks.
     */
    private var fadingEdges: RectF? = null

    override fun getBottomFadingEdgeStrength(): Float {
        return fadingEdges?.bottom ?: super.getBottomFadingEdgeStrength()
    }

    override fun getLeftFadingEdgeStrength(): Float {
        return fadingEdges?.left ?: super.getLeftFadingEdgeStrength()
    }

    override fun getRightFadingEdgeStrength(): Float {
        return fadingEdges?.right ?: super.getRightFadingEdgeStrength()
    }

    override fun getTopFadingEdgeStrength(): Float {
        return fadingEdges?.top ?: super.getTopFadingEdgeStrength()
    }

    /**
     * Takes effect only where fading edges are enabled on the view, e.g. (0f, 0f, 0f, 1f) gives
     * full strength at the bottom only.
     */
    fun setFadingEdgeStrength(left: Float, top: Float, right: Float, bottom: Float) {
        fadingEdges = RectF(left, top, right, bottom)
    }
}
