/*
 * Limits a text field's counted length, measured by StringUtils.getCharCount, to LIMIT_COUNT.
 * mExistNameCount is set through setLimitCharCount and holds the length of an existing name. When
 * that length is above the limit, the filter lets the name be kept or shortened but never
 * lengthened. Each shortening lowers the allowance until it falls within LIMIT_COUNT, and then it
 * is cleared.
 */
package unnamed

import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils

/*
*编辑框输入长度过滤
*
* */
class LengthLimitInputFilter : InputFilter {
    /**
     *  原用户名
     */
    var mOriginUserName: String? = null

    /**
     * 已存在名称的字符数量
     */
    var mExistNameCount: Int = 0

    /**
     * 初始长度是否超出限定值
     */
    private var overLimit = false

    override fun filter(
        source: CharSequence?,
        start: Int, end: Int,
        dest: Spanned?,
        dstart: Int, dend: Int
    ): CharSequence? {
        overLimit = false
        // Returning null tells InputFilter to accept the input unchanged; the stored length is
        // reset as well.
        if (source == null || dest == null) {
            setLimitCharCount(null)
            return null
        }
        val sourceStr = source.toString()
        // Builds the text as it will be after the edit by replacing dest's dstart..dend range with
        // the input, so deletions and replacements are counted too.
        val destStr = dest.toString().replaceRange(dstart, dend, sourceStr).toString()
        if (destStr.isEmpty()) {
            setLimitCharCount(null)
            return null
        }

        // 本次输入内容的字符数
        val sourceCharCount = StringUtils.getCharCount(sourceStr)
        // 输入框输入后的长度
        val destCharCount = StringUtils.getCharCount(destStr)

        // 初始长度小于等于限定值，正常处理
        return if (mExistNameCount <= LIMIT_COUNT) {
            // Clearing the stored length means later edits are judged only against LIMIT_COUNT.
            mExistNameCount = 0
            if (destCharCount <= LIMIT_COUNT) {
                overLimit = false
                source
            } else {
                // needCount is the share of the input that still fits. With a limit of 16, a
                // result of 18 and input counting 4, it gives 4-(18-16)=2.
                val needCount = sourceCharCount - (destCharCount - LIMIT_COUNT)
                // With no room left, the whole input is dropped and an empty sequence is returned.
                if (needCount <= 0) {
                    val newStr = sourceStr.replaceRange(0, sourceStr.length, "").toString()
                    handleCharSequenceCopySpans(newStr, source = source, sourceStr.length, true)
                } else {
                    val count = getLimitCharIndex(sourceStr, needCount)
                    val newStr = sourceStr.substring(0, count)
                    handleCharSequenceCopySpans(newStr, source = source, count, false)
                }
            }
        } else {
            // 初始长度大于限定，输入后超过初始长度，则截断输入内容
            (if (destCharCount > mExistNameCount) {
                // Same cut as above, but measured against the existing name's length instead of
                // LIMIT_COUNT.
                val needCount = sourceCharCount - (destCharCount - mExistNameCount)
                if (needCount <= 0) {
                    val newStr = sourceStr.replaceRange(0, sourceStr.length, "").toString()
                    handleCharSequenceCopySpans(newStr, source = source, sourceStr.length, true)
                } else {
                    val count = getLimitCharIndex(sourceStr, needCount)
                    val newStr = sourceStr.substring(0, count)
                    handleCharSequenceCopySpans(
                        newStr,
                        source = source,
                        count,
                        false
                    )
                }
            } else {
                // 初始长度大于限定，输入后未超过初始长度，保留输入并记录当前长度
                val diff = mExistNameCount - destCharCount
                // This leaves mExistNameCount equal to destCharCount, e.g. 20 becomes 18 after two
                // are deleted, so the allowance only shrinks.
                mExistNameCount -= diff
                source
            }).also { overLimit = true }
        }
    }

    /**
     * 截取输入内容, 输入为 [Spannable] 时保留其样式
     */
    private fun handleCharSequenceCopySpans(
        sourceStr: String,
        source: CharSequence,
        lastIndex: Int,
        replaceStr: Boolean
    ): CharSequence {
        // Spannable input keeps its styles: spans over the kept range are copied onto a new
        // builder. Other input is trimmed directly.
        return if (source is Spannable) {
            val sp = SpannableStringBuilder(sourceStr)
            TextUtils.copySpansFrom(
                source,
                0,
                if (replaceStr) sourceStr.length else lastIndex,
                null,
                sp,
                0
            )
            sp
        } else {
            if (replaceStr) source.replaceRange(0, lastIndex, "") else source.subSequence(
                0,
                lastIndex
            )
        }
    }

    /**
     * 根据给定字符串设置已存在名称的字符数量, 为 null 时置 0
     */
    fun setLimitCharCount(string: String? = null) {
        mExistNameCount = StringUtils.getCharCount(string)
    }

    /**
     * The number of leading characters of str whose counted length (see [StringUtils.getCharCount])
     * stays within limitCount, e.g. "ab中文" with 4 gives 3.
     */
    private fun getLimitCharIndex(str: String, limitCount: Int): Int {
        var count = 0
        for (i in str.indices) {
            // Returns the index of the first char that pushes the running count past limitCount,
            // which becomes the substring cut point.
            count += StringUtils.getCharCount(str.substring(i, i + 1))
            if (count > limitCount) {
                return i
            }
        }
        return str.length
    }

    /**
     * 是否存在长名字
     */
    fun existLongName(): Boolean = mExistNameCount > LIMIT_COUNT

    companion object {
        /**
         * Maximum counted length accepted for names that start within the limit.
         */
        const val LIMIT_COUNT = 16
    }
}
