package unnamed

import android.content.Context
import android.graphics.Paint
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import androidx.core.content.ContextCompat
import com.sysato.taurus_common.R
import com.sysato.taurus_common.datasource.entity.SearchUserInfo

/**
 * Marks an "@name" in the input as the mentioned user: drawn in the primary button colour, at the
 * input's text size, with the given paint style (2 = fill and stroke, a heavier weight; 0 = fill).
 */
class AtUserSpan(
    private val textSize: Float,
    context: Context,
    val user: SearchUserInfo,
    private val style: Int
) : MetricAffectingSpan() {
    private val color = ContextCompat.getColor(context, R.color.c_button_primary)

    override fun updateDrawState(tp: TextPaint) {
        apply(tp)
        tp.color = color
    }

    override fun updateMeasureState(tp: TextPaint) {
        apply(tp)
    }

    private fun apply(tp: TextPaint) {
        tp.textSize = textSize
        tp.style = Paint.Style.values().getOrElse(style) { Paint.Style.FILL }
    }
}
