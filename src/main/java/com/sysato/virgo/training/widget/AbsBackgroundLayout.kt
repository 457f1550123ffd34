/*
 * Paints a filled shape and an outlined border behind the layout's children; subclasses supply
 * both shapes through createFillPath and createBorderPath. Fill and border each use either one
 * solid color or a two-color linear gradient across the view's width or height. Setting a solid
 * color puts that part in solid mode, and setting a start or end color puts it back in gradient
 * mode. Color setters rebuild only the paint shaders, while size changes and border-width changes
 * go through update, which rebuilds shaders, stroke width and both paths. The paths are first
 * created in onSizeChanged, so draw depends on a size change having happened first.
 */
package com.sysato.virgo.training.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.dp2px

abstract class AbsBackgroundLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * One dp converted by dp2px, computed once for the class rather than per instance.
         */
        private val defaultBorderWidth = 1f.dp2px()
    }

    protected val fillPaint = Paint().apply {
        isAntiAlias = true
    }

    protected val borderPaint = Paint().apply {
        isAntiAlias = true
    }

    /**
     * Picks which edge the start color sits on; the cases are singleton objects, so the == checks
     * in createLinearGradient and isFillAndBorderUseSameColor match by identity.
     */
    sealed class GradientDirection {
        object LeftToRight : GradientDirection()
        object RightToLeft : GradientDirection()
        object TopToBottom : GradientDirection()
        object BottomToTop : GradientDirection()
    }

    private lateinit var fillPath: Path
    private lateinit var borderPath: Path
    /**
     * True means the start/end pair is used and false means the single color; both parts start in
     * gradient mode.
     */
    private var fillUseGradient = true
    private var borderUseGradient = true

    var fillColor: Int = Color.WHITE
        set(value) {
            field = value
            fillUseGradient = false
            updateFillColor()
            invalidate()
        }

    var fillColorStart: Int = 0x334049CB
        set(value) {
            field = value
            fillUseGradient = true
            updateFillColor()
            invalidate()
        }

    var fillColorEnd: Int = 0x33EF6362
        set(value) {
            field = value
            fillUseGradient = true
            updateFillColor()
            invalidate()
        }

    /**
     * Changing the direction keeps the current solid or gradient mode.
     */
    var fillColorDirection: GradientDirection = GradientDirection.LeftToRight
        set(value) {
            field = value
            updateFillColor()
            invalidate()
        }

    var borderColor: Int = Color.WHITE
        set(value) {
            field = value
            borderUseGradient = false
            updateBorderColor()
            invalidate()
        }

    /**
     * Hex literals whose top byte is FF exceed Int.MAX_VALUE and are typed as Long in Kotlin,
     * hence toInt(); the fill defaults fit in Int as written.
     */
    var borderColorStart: Int = 0xFF4049CB.toInt()
        set(value) {
            field = value
            borderUseGradient = true
            updateBorderColor()
            invalidate()
        }

    var borderColorEnd: Int = 0xFFEF6362.toInt()
        set(value) {
            field = value
            borderUseGradient = true
            updateBorderColor()
            invalidate()
        }

    var borderColorDirection: GradientDirection = GradientDirection.LeftToRight
        set(value) {
            field = value
            updateBorderColor()
            invalidate()
        }

    /**
     * Unlike the color setters, this goes through update, so both paths are also rebuilt via
     * calculate.
     */
    var borderWidth: Float = defaultBorderWidth.toFloat()
        set(value) {
            field = value
            update()
        }

    init {
        // ViewGroups set willNotDraw by default; clearing it makes sure the view's own drawing
        // pass runs the draw override.
        setWillNotDraw(false)
        setLayerType(LAYER_TYPE_SOFTWARE, fillPaint)
    }

    private fun createLinearGradient(
        startColor: Int,
        endColor: Int,
        gradientDirection: GradientDirection
    ): LinearGradient {
        var x0 = 0f
        var x1 = 0f
        var y0 = 0f
        var y1 = 0f

        // Example: LeftToRight on a 200-pixel-wide view runs from (0,0) to (200,0). Only x or only
        // y varies, so the gradient is horizontal or vertical, and CLAMP extends the end colors
        // beyond the endpoints.
        if (gradientDirection == GradientDirection.LeftToRight) {
            x0 = 0f
            y0 = 0f
            x1 = width.toFloat()
            y1 = 0f
        } else if (gradientDirection == GradientDirection.RightToLeft) {
            x0 = width.toFloat()
            y0 = 0f
            x1 = 0f
            y1 = 0f
        } else if (gradientDirection == GradientDirection.TopToBottom) {
            x0 = 0f
            y0 = 0f
            x1 = 0f
            y1 = height.toFloat()
        } else if (gradientDirection == GradientDirection.BottomToTop) {
            x0 = 0f
            y0 = height.toFloat()
            x1 = 0f
            y1 = 0f
        }

        return LinearGradient(
            x0, y0, x1, y1,
            startColor, endColor,
            Shader.TileMode.CLAMP
        )
    }

    /**
     * Returns true when fill and border would paint the same uniform color or the same gradient,
     * checking each solid/gradient pairing. A solid fill X matches a gradient border only when
     * both border ends are X, and direction is ignored when either side is solid.
     */
    private fun isFillAndBorderUseSameColor(): Boolean {
        if (fillUseGradient && borderUseGradient) {
            if (fillColorStart == borderColorStart && fillColorEnd == borderColorEnd &&
                fillColorDirection == borderColorDirection) {
                return true
            }
        } else if (!fillUseGradient && borderUseGradient) {
            if (fillColor == borderColorStart && fillColor == borderColorEnd) {
                return true
            }
        } else if (fillUseGradient && !borderUseGradient) {
            if (fillColorStart == borderColor && fillColorEnd == borderColor) {
                return true
            }
        } else {
            if (fillColor == borderColor) {
                return true
            }
        }

        return false
    }

    /**
     * Rebuilds everything that depends on size or border width, then invalidates so the next draw
     * uses the new paints and paths.
     */
    private fun update() {
        updateFillColor()
        updateBorderColor()
        updateBorderWidth()

        calculate()

        invalidate()
    }

    private fun updateBorderColor() {
        // Solid mode still builds a gradient, with equal ends, so the paint always carries a
        // shader.
        val start = if (borderUseGradient) borderColorStart else borderColor
        val end = if (borderUseGradient) borderColorEnd else borderColor

        borderPaint.shader = createLinearGradient(
            start, end, borderColorDirection)
    }

    private fun updateBorderWidth() {
        borderPaint.strokeWidth = borderWidth
    }

    /**
     * Endpoints come from the current width and height; shaders built before layout have zero
     * length until update rebuilds them in onSizeChanged.
     */
    private fun updateFillColor() {
        val start = if (fillUseGradient) fillColorStart else fillColor
        val end = if (fillUseGradient) fillColorEnd else fillColor

        fillPaint.shader =
            createLinearGradient(start, end, fillColorDirection)
    }

    /**
     * Called only from calculate, which runs from update once a size is known.
     */
    protected abstract fun createBorderPath(): Path
    protected abstract fun createFillPath(): Path

    protected fun calculate() {
        fillPath = createFillPath()
        borderPath = createBorderPath()
    }

    override fun draw(canvas: Canvas) {
        // When colors match, one FILL_AND_STROKE pass over the border path covers both fill and
        // outline and the fill path is skipped. Otherwise the fill is drawn first and the stroke
        // after it, so the border sits on top.
        if (isFillAndBorderUseSameColor()) {
            borderPaint.style = Paint.Style.FILL_AND_STROKE
            canvas.drawPath(borderPath, borderPaint)
        } else {
            canvas.drawPath(fillPath, fillPaint)

            borderPaint.style = Paint.Style.STROKE
            canvas.drawPath(borderPath, borderPaint)
        }

        // Called last so that children and the standard view drawing appear above the custom
        // background.
        super.draw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // This first call to update initializes the lateinit paths that draw requires.
        update()
    }
}
