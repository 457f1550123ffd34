/*
 * Builds the capsule-shaped border and fill paths that this AbsBackgroundLayout subclass supplies
 * to its parent class, and starts with default gradient colours for both.
 */
package com.sysato.virgo.training.widget

import android.content.Context
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet

/**
 * 支持渐变色的圆角背景
 */
class RadiusGradientBgLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsBackgroundLayout(context, attrs, defStyleAttr) {
    
    init {
        borderColorStart = 0xFEEF6362.toInt()
        borderColorEnd = 0xFF4049CB.toInt()
        
        fillColorStart = 0x4DEF6362
        fillColorEnd = 0x4D4049CB
    }
    
    override fun createBorderPath(): Path {
        // Each end circle's diameter is the height minus one border width. The outline is inset by
        // half a border, so a stroke centred on it fits in the view; with height 40 and border 2,
        // each circle spans y 1 to 39.
        val halfBorderWidth = borderWidth / 2F
        
        val bodyHeight = height - borderWidth
        
        val fillCircleLeft = RectF().apply {
            left = halfBorderWidth
            top = halfBorderWidth
            right = bodyHeight + halfBorderWidth
            bottom = bodyHeight + halfBorderWidth
        }
        
        val fillCircleRight = RectF().apply {
            left = width - bodyHeight - halfBorderWidth
            top = halfBorderWidth
            right = width - halfBorderWidth
            bottom = bodyHeight + halfBorderWidth
        }
        
        val path = Path()
        path.reset()
        // On an empty path, arcTo starts at the left arc's bottom. The two arcs trace the capsule
        // clockwise, and close joins the right arc's bottom back to the start.
        path.arcTo(fillCircleLeft, 90F, 180F)
        path.arcTo(fillCircleRight, 270F, 180F)
        path.close()
        return path
    }
    
    override fun createFillPath(): Path {
        // Inset by a full border width, so the fill sits inside the stroke's inner edge; in the
        // same example, the end circles span y 2 to 38.
        val bodyHeight = height - borderWidth
        
        val borderCircleLeft = RectF().apply {
            top = borderWidth
            left = borderWidth
            right = bodyHeight
            bottom = bodyHeight
        }
        
        val borderCircleRight = RectF().apply {
            left = width - bodyHeight
            top = borderWidth
            right = width - borderWidth
            bottom = bodyHeight
        }
        
        val path = Path()
        path.reset()
        path.arcTo(borderCircleLeft, 90F, 180F)
        path.arcTo(borderCircleRight, 270F, 180F)
        path.close()
        return path
    }
    
}
