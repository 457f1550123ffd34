/*
 * Builds styled copies of text, with spans placed on the first match of a substring, on every run
 * of ASCII digits, on a given index range, or over the whole text. spanNumber is the shared core,
 * and fontNumber and fontAndSizeNumber build a style list and pass it to spanNumber. The typeface
 * helpers style text only on Android P and later and otherwise return the text as given.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan

object SpanUtils {
    fun span(text: CharSequence, target: CharSequence, vararg spans: CharacterStyle): CharSequence {
        val spannableString = SpannableString(text)
        // Only the first occurrence gets the spans, and target has to occur in text, because a
        // missing match gives -1 as the span start.
        val index = text.indexOf(target.toString())
        for (characterStyle in spans) {
            spannableString.setSpan(characterStyle, index, index+target.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return spannableString
    }

    //将字符串中的数字设置为指定的样式
    @JvmStatic
    fun spanNumber(text: CharSequence?, spans: List<CharacterStyle>): CharSequence {
        // A digit run opens at its first digit and closes at the next non-digit or at the end of
        // the text. Once both ends are known, the styles are applied and the markers reset. For
        // "a12b3", the spans cover 1..3 and 4..5.
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(text ?: "")
        val length = spannableStringBuilder.length
        var startIndex = -1
        var endIndex = -1
        for (index in 0 until length) {
            if (isNumber(spannableStringBuilder[index])) {
                if (startIndex == -1) {
                    startIndex = index
                }
                if (index == spannableStringBuilder.length - 1) {
                    endIndex = spannableStringBuilder.length
                }
            } else {
                if (startIndex != -1 && endIndex == -1) {
                    endIndex = index
                }
            }
            if (startIndex != -1 && endIndex != -1) {
                //找到数字
                for (characterStyle in spans) {
                    // wrap makes a fresh span object for each run, because one CharacterStyle
                    // instance can cover only a single region of a Spanned.
                    spannableStringBuilder.setSpan(CharacterStyle.wrap(characterStyle), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                }
                startIndex = -1
                endIndex = -1
            }
        }
        return spannableStringBuilder
    }

    fun setColor(text: CharSequence, color: Int, startIndex: Int, endIndex: Int): CharSequence {
        val spannableStringBuilder = SpannableStringBuilder(text)
        // With exclusive-exclusive flags, text inserted later at either edge is not colored, and
        // the indices must lie within the text.
        spannableStringBuilder.setSpan(ForegroundColorSpan(color), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableStringBuilder
    }

    private fun isNumber(c: Char): Boolean {
        // Only ASCII digits count, so "3.5" becomes two runs and full-width digits stay unstyled.
        return c in '0'..'9'
    }

    @JvmStatic
    fun fontNumber(context: Context, fontName: String, text: CharSequence?): CharSequence? {
        if (TextUtils.isEmpty(text)) {
            return text
        }
        //android P版本开始支持
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val characterStyles: MutableList<CharacterStyle> = ArrayList()
            characterStyles.add(TypefaceSpan(FontLoader.getFont(context, fontName)))
            spanNumber(text, characterStyles)
        } else {
            text
        }
    }

    @JvmStatic
    fun fontAndSizeNumber(context: Context, size: Int, fontName: String, text: CharSequence?): CharSequence? {
        if (TextUtils.isEmpty(text)) {
            return text
        }
        //android P版本开始支持
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val characterStyles: MutableList<CharacterStyle> = ArrayList()
            characterStyles.add(TypefaceSpan(FontLoader.getFont(context, fontName)))
            // The single-argument AbsoluteSizeSpan reads size as pixels.
            characterStyles.add(AbsoluteSizeSpan(size))
            spanNumber(text, characterStyles)
        } else {
            text
        }
    }

    @JvmStatic
    fun font(context: Context, fontName: String, targetText: String, rawText: CharSequence?): CharSequence? {
        if (TextUtils.isEmpty(rawText) || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return rawText
        }
        val spannableString = SpannableString(rawText)
        val startIndex = rawText!!.indexOf(targetText)
        // A missing target leaves the text unstyled, and otherwise only the first match is styled.
        if (startIndex<0){
            return rawText
        }
        val endIndex = startIndex+targetText.length
        spannableString.setSpan(TypefaceSpan(FontLoader.getFont(context, fontName)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        return spannableString
    }

    @JvmStatic
    fun monospaceNumber(text: CharSequence?): CharSequence? {
        if (TextUtils.isEmpty(text)) {
            return text
        }
        val spannableString = SpannableString(text)
        val monospaceSpan = MonospaceSpan()
        // One MonospaceSpan covers the whole text, digits or not, with no flags set.
        spannableString.setSpan(monospaceSpan, 0, text!!.length, 0)
        return spannableString
    }
}
