/*
 * Sets TextView text by joining pieces with a " · " separator, drawn in the view's text color at
 * alpha 128.
 */
package unnamed

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.graphics.ColorUtils

/**
 * Null or blank pieces are skipped, so ("a", null, " ", "b") shows "a · b".
 */
fun TextView.setLinkString(vararg res: String?) {
    val span = SpannableStringBuilder()
    res.forEach { s ->
        if (!s.isNullOrBlank()) {
            if (span.isNotEmpty() && !span.endsWith(" · ")) {
                val start = span.length
                span.append(" · ")
                val end = span.length
                span.setSpan(
                    ForegroundColorSpan(ColorUtils.setAlphaComponent(currentTextColor, 128)),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            span.append(s)
        }
    }
    text = span
}

fun TextView.setLinks(links: List<String>) {
    val span = SpannableStringBuilder()
    links.forEachIndexed { i, s ->
        if (i != 0 && !span.endsWith(" · ")) {
            val start = span.length
            span.append(" · ")
            val end = span.length
            span.setSpan(
                ForegroundColorSpan(ColorUtils.setAlphaComponent(currentTextColor, 128)),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        span.append(s)
    }
    text = span
}
