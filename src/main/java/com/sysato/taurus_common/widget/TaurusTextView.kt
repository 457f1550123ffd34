/*
 * Text view that draws each character for which isEn() returns true in a font chosen by the
 * enFontFamily attribute. The constructor resolves the font into typeface, then calls setText
 * again. This is needed because the overridden setText adds one CustomTypefaceSpan per matching
 * character, but only once typeface is set.
 */
package com.sysato.taurus_common.widget

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.sysato.taurus_common.R
import unnamed.isEn

class TaurusTextView : AppCompatTextView {

    private var typeface: Typeface? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, -1)
    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    ) {
        val ta = context.theme.obtainStyledAttributes(
            attributeSet,
            R.styleable.TaurusTextStyle,
            defStyle,
            0
        )

        // Values 0 to 8 each pick a font. Any other value, including the -1 default when the
        // attribute is absent, falls back to gotham_book.
        typeface =
            when (ta.getInt(R.styleable.TaurusTextStyle_enFontFamily, -1)) {
                0 -> ResourcesCompat.getFont(context, R.font.gotham_bold)
                1 -> ResourcesCompat.getFont(context, R.font.gotham_bold_italic)
                2 -> ResourcesCompat.getFont(context, R.font.gotham_book)
                3 -> ResourcesCompat.getFont(context, R.font.gotham_book_italic)
                4 -> ResourcesCompat.getFont(context, R.font.gotham_light)
                5 -> ResourcesCompat.getFont(context, R.font.gotham_light_italic)
                6 -> ResourcesCompat.getFont(context, R.font.gotham_medium)
                7 -> ResourcesCompat.getFont(context, R.font.gotham_medium_italic)
                8 -> ResourcesCompat.getFont(context, R.font.sysato_new)
                else -> ResourcesCompat.getFont(context, R.font.gotham_book)
            }

        ta.recycle()
        // The super constructor already set the XML text through the override while typeface was
        // still null, so no spans were added. Setting the text again now applies them.
        setText(text)
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // Empty or null text is passed on unchanged, with no spans.
        if (TextUtils.isEmpty(text)) {
            super.setText(text, type)
        } else {
            val ss = SpannableString(text ?: "")
            typeface?.apply {
                val textString = text.toString()
                val count = textString.length
                val chars: CharArray = textString.toCharArray()
                // Each match gets its own span over [index, index + 1). In a four-character text
                // where indexes 0 and 2 match, two spans are set and indexes 1 and 3 keep the
                // default font.
                for (index in 0 until count) {
                    if (chars[index].toString().isEn()) {
                        ss.setSpan(
                            CustomTypefaceSpan(this),
                            index,
                            index + 1,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
            super.setText(ss, type)
        }
    }


}
