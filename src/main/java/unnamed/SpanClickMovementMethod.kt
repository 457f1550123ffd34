/*
 * Handles touches on text that has DebouncedClickSpan regions. A press highlights and selects the
 * span under the finger, and a release within 500 ms of that press calls the span's onClick. A
 * slower release, or a cancel, only clears the highlight and the selection. Touches outside any
 * such span go to standard Touch scrolling, and other actions go to LinkMovementMethod. One
 * instance is created lazily and returned by get(), so the press time and highlight span are
 * shared by every widget that uses it. On a CustomSpannableTextView it sets mLinkHitFlag: true on
 * a span hit, otherwise the opposite of mPenetrationClick.
 */
package unnamed

import android.graphics.Color
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.method.Touch
import android.text.style.BackgroundColorSpan
import android.view.MotionEvent
import android.widget.TextView

import com.sysato.taurus_common.widget.CustomSpannableTextView

class SpanClickMovementMethod private constructor() : LinkMovementMethod() {
    private val clickTimeoutMs = 500L
    private var lastClickTime = 0L
    private var pressSpan: BackgroundColorSpan? = null

    private fun clearPressSpan(buffer: Spannable) {
        pressSpan?.let { buffer.removeSpan(it) }
        pressSpan = null
    }

    companion object {
        private var instance: SpanClickMovementMethod? = null

        fun get(): SpanClickMovementMethod {
            return getInstance()!!
        }

        private fun getInstance(): SpanClickMovementMethod? {
            if (instance == null) {
                instance = SpanClickMovementMethod()
            }

            return instance
        }
    }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
            return super.onTouchEvent(widget, buffer, event)
        }

        // Converts the touch point from view coordinates to layout coordinates by removing padding
        // and adding scroll, so it can be mapped to a character offset.
        var x = event.x
        var y = event.y
        x -= widget.totalPaddingLeft
        y -= widget.totalPaddingTop
        x += widget.scrollX
        y += widget.scrollY

        val layout = widget.layout
        val line = layout.getLineForVertical(y.toInt())
        val off = layout.getOffsetForHorizontal(line, x)

        // Only the first span found at the touched offset is used.
        val link = buffer.getSpans(off, off, DebouncedClickSpan::class.java)

        if (link.isNotEmpty()) {
            val start = buffer.getSpanStart(link[0])
            val end = buffer.getSpanEnd(link[0])

            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    lastClickTime = System.currentTimeMillis()
                    // The press highlight comes from the colour recorded for this span start, with
                    // transparent as fallback, also when the widget is not a
                    // CustomSpannableTextView.
                    var mBackgroundColor = (widget as? CustomSpannableTextView)?.mBgSpanColors?.get(start) ?: Color.TRANSPARENT
                    if (mBackgroundColor == 0)
                        mBackgroundColor = Color.TRANSPARENT
                    // The earlier highlight is removed first, so the buffer holds only one press
                    // span at a time.
                    clearPressSpan(buffer)
                    pressSpan = BackgroundColorSpan(mBackgroundColor)
                    buffer.setSpan(pressSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    Selection.setSelection(buffer, start, end)
                }
                MotionEvent.ACTION_UP -> {
                    // A release 300 ms after the press triggers the click, while one after 600 ms
                    // counts as a long hold and does nothing.
                    if (System.currentTimeMillis() - lastClickTime < clickTimeoutMs) {
                        link[0].onClick(widget)
                    }
                    // Release clears the press highlight of the pressed span.
                    clearPressSpan(buffer)
                    Selection.removeSelection(buffer)
                }
                MotionEvent.ACTION_CANCEL -> {
                    clearPressSpan(buffer)
                    Selection.removeSelection(buffer)
                }
            }

            if (widget is CustomSpannableTextView) {
                widget.mLinkHitFlag = true
            }

            return true
        } else {
            // Returns false so the event is not consumed when no span was hit.
            widget.isSelected = action == MotionEvent.ACTION_DOWN
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                clearPressSpan(buffer)
            }
            Selection.removeSelection(buffer)
            Touch.onTouchEvent(widget, buffer, event)
            if (widget is CustomSpannableTextView) {
                widget.mLinkHitFlag = !widget.mPenetrationClick
            }
            return false
        }
    }
}
