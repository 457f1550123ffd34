package com.sysato.virgo.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

class AutoSplitTextView : CustomFontTextView {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)


    /**
     * Inserts line breaks so each line fits the content width, measured one character at a time.
     */
    private fun adaptiveText(textView: TextView): String {
        val src = textView.text.toString()
        val paint = textView.paint
        val viewWidth = (textView.width - textView.paddingLeft).toFloat() - textView.paddingRight
        // Before layout the width is 0, so the text is returned unchanged.
        if (viewWidth <= 0) {
            return src
        }
        val processedSrc = src.replace("\r".toRegex(), "")
        // Splitting drops the newlines, so the loop appends one between original lines to keep
        // them apart.
        val split = processedSrc.split("\n".toRegex()).toTypedArray()
        val strAdaptive = StringBuilder()
        for ((index, splitItem) in split.withIndex()) {
            if (index > 0) {
                strAdaptive.append("\n")
            }
            val lineWidth = paint.measureText(splitItem)
            if (lineWidth <= viewWidth) {
                strAdaptive.append(splitItem)
            } else {
                var tempWidth = 0F
                var i = 0
                while (i != splitItem.length) {
                    val cur = splitItem[i]
                    val charWidth = paint.measureText(cur.toString())
                    tempWidth += charWidth
                    // a character wider than the view still takes a line of its own
                    if (tempWidth <= viewWidth || tempWidth == charWidth) {
                        strAdaptive.append(cur)
                    } else {
                        strAdaptive.append("\n")
                        // Step back so the character that overflowed starts the new line.
                        i--
                        tempWidth = 0.0f
                    }
                    i++
                }
            }
        }
        return strAdaptive.toString()
    }

    fun setAdaptiveText(text: String?) {
        // Set the raw text first because adaptiveText reads it back from the view.
        setText(text)
        setText(adaptiveText(this@AutoSplitTextView))
    }

}
