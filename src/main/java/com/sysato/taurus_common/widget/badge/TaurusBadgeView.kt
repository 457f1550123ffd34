package com.sysato.taurus_common.widget.badge

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A red badge (count, text or bare dot) drawn over the top-right corner of a target view.
 * bindTarget puts the target and the badge into one FrameLayout in the target's place.
 */
class TaurusBadgeView(context: Context) : View(context) {

    private val density = context.resources.displayMetrics.density
    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFFF3B30") }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        textSize = 10 * density
    }
    private var badgeNumber = 0
    private var badgeText: String? = null
    private var badgePadding = 4 * density
    private var offsetX = 0f
    private var offsetY = 0f
    private var target: View? = null

    fun bindTarget(targetView: View): TaurusBadgeView {
        if (target === targetView) {
            return this
        }
        (parent as? ViewGroup)?.removeView(this)
        target = targetView
        val targetParent = targetView.parent as? ViewGroup ?: return this
        if (targetParent is BadgeContainer) {
            targetParent.addView(this)
            return this
        }
        val index = targetParent.indexOfChild(targetView)
        val params = targetView.layoutParams
        targetParent.removeView(targetView)
        val container = BadgeContainer(context)
        container.addView(targetView, FrameLayout.LayoutParams(params.width, params.height))
        container.addView(this, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        targetParent.addView(container, index, params)
        return this
    }

    fun setBadgeNumber(number: Int): TaurusBadgeView {
        badgeNumber = number
        badgeText = null
        visibility = if (number != 0) VISIBLE else GONE
        invalidate()
        return this
    }

    fun getBadgeNumber(): Int = badgeNumber

    fun setBadgeText(text: String?): TaurusBadgeView {
        badgeText = text
        visibility = if (text != null) VISIBLE else GONE
        invalidate()
        return this
    }

    fun setBadgeTextSize(size: Float, isDpValue: Boolean): TaurusBadgeView {
        textPaint.textSize = if (isDpValue) size * density else size
        invalidate()
        return this
    }

    fun setBadgePadding(padding: Int, isDpValue: Boolean): TaurusBadgeView {
        badgePadding = if (isDpValue) padding * density else padding.toFloat()
        invalidate()
        return this
    }

    fun setGravityOffset(x: Int, y: Int, isDpValue: Boolean): TaurusBadgeView {
        offsetX = if (isDpValue) x * density else x.toFloat()
        offsetY = if (isDpValue) y * density else y.toFloat()
        invalidate()
        return this
    }

    /** Clears the badge, e.g. after it has been dragged away. */
    fun reset() {
        setBadgeNumber(0)
    }

    private fun content(): String = badgeText
        ?: if (badgeNumber < 0) "" else if (badgeNumber > 99) "99+" else badgeNumber.toString()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val text = content()
        if (badgeText == null && badgeNumber == 0) {
            return
        }
        val textWidth = if (text.isBlank()) 0f else textPaint.measureText(text)
        val textHeight = if (text.isBlank()) 0f else textPaint.descent() - textPaint.ascent()
        val height = if (textHeight == 0f) badgePadding * 2 else textHeight + badgePadding
        val width = maxOf(height, textWidth + badgePadding * 2)
        val right = width - offsetX.coerceAtLeast(0f) + (this.width - width)
        val top = offsetY
        val left = right - width
        canvas.drawRoundRect(left, top, right, top + height, height / 2, height / 2, bgPaint)
        if (textWidth > 0) {
            val baseline = top + height / 2 - (textPaint.descent() + textPaint.ascent()) / 2
            canvas.drawText(text, (left + right) / 2, baseline, textPaint)
        }
    }

    /** Holds a target view and its badge. */
    private class BadgeContainer(context: Context) : FrameLayout(context)
}
