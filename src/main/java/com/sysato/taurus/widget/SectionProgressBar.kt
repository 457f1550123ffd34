/*
 * Draws a horizontal bar split into segments with fixed gaps, coloring each segment by whether it
 * comes before, at or after segmentIndex. setSections turns section durations into integer weights
 * from 1 to 5 and stores each weight's share of the total. onDraw divides the width left after the
 * gaps in proportion to those shares. Changing segmentIndex or the sections redraws the bar.
 */
package com.sysato.taurus.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.sysato.taurus.R
import com.sysato.taurus.entity.Sections
import unnamed.SkinManager

class SectionProgressBar @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = -1
) : View(context, attributeSet, defStyleAttr) {
    /**
     * At -1 every segment uses the unfinished color; lower indices are finished and the matching
     * index is current.
     */
    var segmentIndex = -1
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Raw pixels, not dp.
     */
    private val gap = 6f
    private val percents = mutableListOf<Float>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        isDither = true
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        var total = measuredWidth
        if (percents.size > 0) {
            // Gaps come off the width first; 300 px with 4 segments leaves 300 - 18 = 282 px to
            // share.
            total -= (gap * (percents.size - 1)).toInt()
            var start = 0f
            percents.forEachIndexed { index, percent ->
                paint.strokeWidth = height.toFloat()
                paint.color = if (index < segmentIndex) {
                    ContextCompat.getColor(
                        context,
                        SkinManager.getResId(
                            "key_color_section_progress_finished",
                            R.color.section_progress_bar_finished
                        )
                    )
                } else if (index == segmentIndex) {
                    ContextCompat.getColor(
                        context,
                        SkinManager.getResId(
                            "key_color_section_progress_current",
                            R.color.section_progress_bar_current
                        )
                    )
                } else {
                    ContextCompat.getColor(
                        context,
                        SkinManager.getResId(
                            "key_color_section_progress_unfinished",
                            R.color.section_back_line
                        )
                    )
                }
                // Each segment gets its share of the remaining width; shares of 1/3 and 2/3 of 282
                // px give 94 px and 188 px.
                val end = start + total * percent
                canvas?.drawLine(
                    start,
                    height / 2f,
                    end,
                    height / 2f,
                    paint
                )
                start = end + gap
            }
        }
    }

    fun sectionIsNull(): Boolean {
        return percents.isEmpty()
    }

    fun setSections(sections: List<Sections>?) {
        // A null list keeps the previous segments; an empty list clears them, because no fraction
        // is computed and no division by the zero total happens.
        sections?.let {
            var totalWeight = 0
            val segments = mutableListOf<Int>()
            it.forEach { section ->
                val segment = when (section.duration) {
                    in Long.MIN_VALUE..60 * 1000 -> 1
                    in 60 * 1000 + 1..60 * 3 * 1000 -> 2
                    in 60 * 3 * 1000 + 1..60 * 5 * 1000 -> 3
                    in 60 * 5 * 1000 + 1..60 * 10 * 1000 -> 4
                    else -> 5
                }
                totalWeight += segment
                segments.add(segment)
            }
            percents.clear()
            segments.forEach { weight ->
                percents.add(weight.toFloat() / totalWeight)
            }
            invalidate()
        }
    }
}
