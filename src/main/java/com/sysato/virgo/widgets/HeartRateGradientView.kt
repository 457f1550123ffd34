package com.sysato.virgo.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import unnamed.HeartRateZones

/**
 * Bar of the heart-rate zones of one age in six equal slots, from light to hard; HeartRateSeekView
 * puts its heart icon on it by the zone of the current rate. load must come before getPosition.
 */
class HeartRateGradientView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val zones = HeartRateZones()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun load(age: Int) {
        zones.init(age)
        invalidate()
    }

    fun getPosition(heartRate: Int): HeartRateZones.ZoneInfo = zones.findLevel(heartRate)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val slot = width / SLOT_COLORS.size.toFloat()
        SLOT_COLORS.forEachIndexed { i, color ->
            paint.color = color
            canvas.drawRect(i * slot, 0f, (i + 1) * slot, height.toFloat(), paint)
        }
    }

    companion object {
        private val SLOT_COLORS = intArrayOf(
            Color.parseColor("#8FD3FF"), Color.parseColor("#5AD7A0"), Color.parseColor("#C8E05A"),
            Color.parseColor("#FFC24A"), Color.parseColor("#FF8A3D"), Color.parseColor("#F2484B")
        )
    }
}
