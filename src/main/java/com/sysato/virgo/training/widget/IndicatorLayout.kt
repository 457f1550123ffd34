/*
 * Draws a capsule with a downward triangular pointer as the background of a ConstraintLayout, with
 * a fill and a border that are each a solid colour or a two-colour linear gradient. Colour setters
 * rebuild only their own shader. Size setters and onSizeChanged rebuild both shaders and both
 * paths, because gradient endpoints and path coordinates depend on the current width and height.
 * draw paints these shapes first and then lets super.draw render the layout over them. The fill
 * and border passes share one Paint, so the border pass restores the style and stroke width it
 * changes.
 */
package com.sysato.virgo.training.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet

import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout

import unnamed.dp2px

import kotlin.math.sqrt

/**
 * 支持渐变色的指示器外观，带有三角形指示器
 */
class IndicatorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    
    /**
     * Shared by the fill and border passes; each pass swaps in its own shader, and anti-aliasing
     * smooths the arcs and the pointer's edges.
     */
    private val paint = Paint().apply {
        isAntiAlias = true
    }
    
    /**
     * A colour setter or update() assigns these, and each assignment replaces the previous
     * gradient.
     */
    private lateinit var fillShader: Shader
    private lateinit var borderShader: Shader
    
    /**
     * calculate() rebuilds both outlines; the border pass strokes borderPath and the fill pass
     * fills fillPath.
     */
    private val fillPath = Path()
    private val borderPath = Path()
    
    /**
     * Choose between the solid colour and the start/end pair: each solid-colour setter clears its
     * flag, and each start or end setter sets it.
     */
    private var fillUseGradient: Boolean = true
    private var borderUseGradient: Boolean = true
    
    /**
     * 内区颜色
     */
    var fillColor: Int = Color.WHITE
        set(value) {
            field = value
            fillUseGradient = false
            updateFillColor()
            invalidate()
        }
    
    /**
     * 内区渐变色开始颜色
     */
    var fillColorStart: Int = 0x334049CB
        set(value) {
            field = value
            fillUseGradient = true
            updateFillColor()
            invalidate()
        }
    
    /**
     * 内区渐变色结束颜色
     */
    var fillColorEnd: Int = 0x33EF6362
        set(value) {
            field = value
            fillUseGradient = true
            updateFillColor()
            invalidate()
        }
    
    /**
     * 内区渐变色方向
     */
    var fillColorDirection: GradientDirection = GradientDirection.LeftToRight
        set(value) {
            field = value
            updateFillColor()
            invalidate()
        }
    
    /**
     * 边框色
     */
    var borderColor: Int = Color.WHITE
        set(value) {
            field = value
            borderUseGradient = false
            updateBorderColor()
            invalidate()
        }
    
    /**
     * 边框渐变色开始颜色
     */
    var borderColorStart: Int = 0xFF4049CB.toInt()
        set(value) {
            field = value
            borderUseGradient = true
            updateBorderColor()
            invalidate()
        }
    
    /**
     * 边框渐变色结束颜色
     */
    var borderColorEnd: Int = 0xFFEF6362.toInt()
        set(value) {
            field = value
            borderUseGradient = true
            updateBorderColor()
            invalidate()
        }
    
    /**
     * 边框渐变色方向
     */
    var borderColorDirection: GradientDirection = GradientDirection.LeftToRight
        set(value) {
            field = value
            updateBorderColor()
            invalidate()
        }
    
    /**
     * 边框宽度
     */
    var borderWidth: Float = DEFAULT_BORDER_WIDTH.toFloat()
        set(value) {
            field = value
            // A geometry change needs the paths and both shaders rebuilt, which update() does.
            update()
        }
    
    /**
     * 指示器高度
     */
    var indicatorHeight: Float = DEFAULT_INDICATOR_HEIGHT.toFloat()
        set(value) {
            field = value
            update()
        }
    
    /**
     * 指示器百分比
     */
    var indicatorPercent: Float = 0.5F
        set(value) {
            // Fraction of the width where the pointer tip sits: 0.5 on a 300px-wide view puts the
            // tip at x = 150.
            field = value
            update()
        }
    
    init {
        // A ViewGroup skips draw() by default, so the draw override below would not run unless
        // this flag is cleared.
        setWillNotDraw(false)
        setLayerType(LAYER_TYPE_SOFTWARE, paint)
    }
    
    /**
     * 计算路径
     */
    private fun calculate() {
        // B is √2−1 ≈ 0.414. At the pointer's 90° tip, a mitred stroke reaches halfWidth·√2 past
        // the vertex. Pulling the border outline's tip in by B·halfBorderWidth therefore puts the
        // stroke's outer edge exactly on the bottom. With height 60, indicatorHeight 13 and
        // borderWidth 2, the tip sits at 45 + 1 + 12.586 = 58.586, and the stroke ends at 58.586 +
        // 1.414 = 60.
        val B = sqrt(2F) - 1
        
        val halfBorderWidth = borderWidth / 2F
        val fillRatio = indicatorHeight - B * halfBorderWidth
        val borderRatio = indicatorHeight - B * borderWidth
        
        // Height of the capsule body, which is also the diameter of each end circle; the pointer
        // and the border take the remaining height.
        val bodyHeight = height - indicatorHeight - borderWidth
        
        // Inset by half the border width, so a stroke centred on borderPath stays inside the view.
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
        
        // 内区路径基准点
        val fillPointA = PointF(width * indicatorPercent - fillRatio, bodyHeight + halfBorderWidth)
        val fillPointB = PointF(width * indicatorPercent, bodyHeight + halfBorderWidth + fillRatio)
        val fillPointC = PointF(width * indicatorPercent + fillRatio, bodyHeight + halfBorderWidth)
        
        // The outline runs clockwise: the left arc goes from its bottom (90°) over the top, and
        // the right arc goes from its top (270°) down to its bottom. It then crosses the pointer C
        // → B → A, and close returns to the left arc's start.
        borderPath.reset()
        borderPath.arcTo(fillCircleLeft, 90F, 180F)
        borderPath.arcTo(fillCircleRight, 270F, 180F)
        borderPath.lineTo(fillPointC.x, fillPointC.y)
        borderPath.lineTo(fillPointB.x, fillPointB.y)
        borderPath.lineTo(fillPointA.x, fillPointA.y)
        borderPath.close()
        
        // Inset by the full border width, which matches the inner edge of the stroke drawn on
        // borderPath, so fillPath sits just inside the border.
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
        
        // 边框路径基准点
        val borderPointA = PointF(width * indicatorPercent - borderRatio, bodyHeight)
        val borderPointB = PointF(width * indicatorPercent, bodyHeight + borderRatio)
        val borderPointC = PointF(width * indicatorPercent + borderRatio, bodyHeight)
        
        // Traced in the same clockwise order as borderPath, so the two outlines line up.
        fillPath.reset()
        fillPath.arcTo(borderCircleLeft, 90F, 180F)
        fillPath.arcTo(borderCircleRight, 270F, 180F)
        fillPath.lineTo(borderPointC.x, borderPointC.y)
        fillPath.lineTo(borderPointB.x, borderPointB.y)
        fillPath.lineTo(borderPointA.x, borderPointA.y)
        fillPath.close()
    }
    
    private fun createLinearGradient(
        @ColorInt startColor: Int,
        @ColorInt endColor: Int,
        gradientDirection: GradientDirection
    ): LinearGradient {
        // The gradient spans the whole view along one axis, and CLAMP holds the end colours beyond
        // it. For example, LeftToRight on a 300px-wide view runs from (0,0) to (300,0).
        var x0 = 0F
        var y0 = 0F
        var x1 = 0F
        var y1 = 0F
        when (gradientDirection) {
            GradientDirection.LeftToRight -> {
                x1 = width.toFloat()
            }
            GradientDirection.TopToBottom -> {
                y1 = height.toFloat()
            }
            GradientDirection.RightToLeft -> {
                x0 = width.toFloat()
            }
            GradientDirection.BottomToTop -> {
                y0 = height.toFloat()
            }
        }
        return LinearGradient(x0, y0, x1, y1, startColor, endColor, Shader.TileMode.CLAMP)
    }
    
    private fun drawBorder(canvas: Canvas, useFillColor: Boolean = false) {
        paint.shader = borderShader
        
        // Saved and restored because drawFill relies on the shared paint's style, which is FILL
        // unless changed here.
        val oldStyle = paint.style
        val oldStrokeWidth = paint.strokeWidth
        
        // FILL_AND_STROKE lets a single pass paint both the interior and the border when their
        // colours match.
        paint.style = if (useFillColor) Paint.Style.FILL_AND_STROKE else Paint.Style.STROKE
        paint.strokeWidth = borderWidth
        canvas.drawPath(borderPath, paint)
        
        paint.style = oldStyle
        paint.strokeWidth = oldStrokeWidth
    }
    
    private fun drawFill(canvas: Canvas) {
        paint.shader = fillShader
        canvas.drawPath(fillPath, paint)
    }
    
    private fun isFillAndBorderUseSameColor(): Boolean {
        // Compares the effective colours for the four solid/gradient combinations; a solid colour
        // matches a gradient only when both gradient ends equal it.
        return when {
            fillUseGradient && borderUseGradient -> {
                fillColorStart == borderColorStart && fillColorEnd == borderColorEnd
            }
            !fillUseGradient && borderUseGradient -> {
                fillColor == borderColorStart && fillColor == borderColorEnd
            }
            fillUseGradient && !borderUseGradient -> {
                fillColorStart == borderColor && fillColorEnd == borderColor
            }
            else -> {
                fillColor == borderColor
            }
        }
    }
    
    /**
     * Rebuilds both shaders against the current size, recomputes both paths and requests a redraw.
     */
    private fun update() {
        updateFillColor()
        updateBorderColor()
        calculate()
        invalidate()
    }
    
    private fun updateBorderColor() {
        // A solid colour is passed as equal start and end colours, so every fill and border still
        // draws through a shader.
        borderShader = createLinearGradient(
            if (borderUseGradient) borderColorStart else borderColor,
            if (borderUseGradient) borderColorEnd else borderColor,
            borderColorDirection
        )
    }
    
    private fun updateFillColor() {
        fillShader = createLinearGradient(
            if (fillUseGradient) fillColorStart else fillColor,
            if (fillUseGradient) fillColorEnd else fillColor,
            fillColorDirection
        )
    }
    
    override fun draw(canvas: Canvas) {
        // 当内区颜色与边框颜色相同时，直接绘制带填充的边框
        if (isFillAndBorderUseSameColor()) {
            drawBorder(canvas, true)
        } else {
            // 绘制内区
            drawFill(canvas)
            // 绘制边框
            drawBorder(canvas)
        }
        // Runs after the shapes are painted, so the layout's own background and its children are
        // drawn over them.
        super.draw(canvas)
    }
    
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A new size moves both the gradient endpoints and every path coordinate.
        update()
    }
    
    /**
     * Each case chooses which end of the gradient axis in createLinearGradient holds the start
     * colour.
     */
    sealed class GradientDirection {
        object LeftToRight : GradientDirection()
        object TopToBottom : GradientDirection()
        object RightToLeft : GradientDirection()
        object BottomToTop : GradientDirection()
    }
    
    companion object {
        private val DEFAULT_INDICATOR_HEIGHT = dp2px(6.5F)
        private val DEFAULT_BORDER_WIDTH = dp2px(1F)
    }
}
