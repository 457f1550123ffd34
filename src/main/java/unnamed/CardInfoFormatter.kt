/*
 * Builds card labels by joining optional pieces (a formatted time, a course level derived from an
 * intensity, a coach name, a lesson count) with a " · " separator, and shows such a label in a
 * TextView. The label builders return StringBuilders that callers can keep extending, while
 * getLinkString returns a String. The TextView helpers build their text with getCommonCardInfo and
 * hide the view when that text is blank.
 */
package unnamed

import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes

/**
 * 卡片信息格式化工具类
 * 统一处理各种卡片中的时间、强度、教练等信息格式化
 */
object CardInfoFormatter {

    /** Separator between the pieces of a card label, as DiaryTeamMultiplayer's label uses. */
    private const val linkSymbol = " · "

    /**
     * 获取通用卡片信息文本
     * @param period 时间
     * @param coachName 教练姓名
     * @param intensity 强度值
     * @return 格式化后的通用卡片信息文本
     */
    fun getCommonCardInfo(period: Long?, coachName: String?, intensity: Int): StringBuilder {
        // Pieces go in the fixed order time, level, coach, and a separator comes before a piece
        // only when text is already present; for example, no time, level X and coach C give "X ·
        // C".
        return StringBuilder().apply {
            // 处理时间
            period?.takeIf { it > 0 }?.let {
                append(DateFormatter.formatCardTime(it))
            }
            // 处理强度
            NumberFormatUtils.getCourseLevel(intensity).takeIf { it.isNotBlank() }?.let {
                if (length > 0 && !endsWith(linkSymbol)) {
                    append(linkSymbol)
                }
                append(it)
            }

            // 处理教练姓名
            coachName?.takeIf { it.isNotBlank() }?.let {
                if (length > 0 && !endsWith(linkSymbol)) {
                    append(linkSymbol)
                }
                append(it)
            }

        }
    }

    fun getLinkString(vararg res: String?) =
            StringBuilder().apply {
                res.forEachIndexed { index, any ->
                    any?.takeIf { it.isNotBlank() }?.let {
                        // Null and blank entries are skipped, and whether a separator is added
                        // depends on the index, so ("a", null, "b") gives "a · b".
                        if (index != 0 && !endsWith(linkSymbol)) {
                            append(linkSymbol)
                        }
                        append(it)
                    }
                }
            }.toString()

    fun getMultiplayerLabel(duration: Long, contentCount: Int, intensity: Int): StringBuilder {

        return StringBuilder().apply {
            // 处理时间
            append(DateFormatter.formatCardTime(duration))
            // The time and the lesson count are always written, so a count of 3 yields "<time> ·
            // 3节课" before any level is added.
            append(linkSymbol)

            // 处理节数
            append("$contentCount" + "节课")

            // 处理强度
            NumberFormatUtils.getCourseLevel(intensity).takeIf { it.isNotBlank() }?.let {
                if (!endsWith(linkSymbol)) {
                    append(linkSymbol)
                }
                append(it)
            }
        }
    }

    /**
     * 设置通用卡片信息到TextView
     * @param period 时间
     * @param coachName 教练姓名
     * @param intensity 强度
     * @param color 文本颜色
     * @param size 文本字体大小
     */
    @JvmName("setUpCommonCardInfoOf")
    fun setUpCommonCardInfo(textView: TextView, period: Long?, coachName: String?, intensity: Int,
                            @ColorRes color: Int? = R.color.color_99ffffff,
                            @DimenRes size: Int? = R.dimen.dp_13) =
            textView.setUpCommonCardInfo(period, coachName, intensity, color, size)

    fun TextView.setUpCommonCardInfo(period: Long?,
                                     coachName: String?,
                                     intensity: Int,
                                     @ColorRes color: Int? = R.color.color_99ffffff,
                                     @DimenRes size: Int? = R.dimen.dp_13) {
        val text =
                CardInfoFormatter.getCommonCardInfo(period, coachName, intensity)
        // A blank label arises, for example, when period is null or not positive, the level is
        // blank, and the coach is null or blank.
        if (text.isBlank()) {
            gone()
        } else {
            visible()
            // A null size or colour keeps the view's current value, and the size is applied as a
            // raw pixel value rather than as scaled sp.
            if (size != null) {
                // 使用 px 单位设置字体大小
                setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceHelper.getDimension(size))
            }
            color?.let { setTextColor(ResourceHelper.getColor(it)) }

            setText(text)
        }


    }
}
