package com.sysato.taurus_common.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

/**
 * Shows a blurred copy of another view (the part under this one): the view is drawn into a
 * bitmap an eighth of its size, and that bitmap is stretched back with filtering.
 */
class BlurringView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var blurredView: View? = null
    private var bitmap: Bitmap? = null
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val dst = Rect()

    fun setBlurredView(view: View?) {
        blurredView = view
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val target = blurredView ?: return
        if (target.width <= 0 || target.height <= 0 || width <= 0 || height <= 0) {
            return
        }
        val w = maxOf(1, width / DOWNSAMPLE)
        val h = maxOf(1, height / DOWNSAMPLE)
        val small = bitmap?.takeIf { it.width == w && it.height == h }
            ?: Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also { bitmap = it }
        small.eraseColor(0)
        val smallCanvas = Canvas(small)
        smallCanvas.scale(1f / DOWNSAMPLE, 1f / DOWNSAMPLE)
        // The part of the target that lies under this view.
        smallCanvas.translate((target.left - left).toFloat(), (target.top - top).toFloat())
        target.draw(smallCanvas)
        dst.set(0, 0, width, height)
        canvas.drawBitmap(small, null, dst, paint)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        bitmap?.recycle()
        bitmap = null
    }

    private companion object {
        const val DOWNSAMPLE = 8
    }
}
