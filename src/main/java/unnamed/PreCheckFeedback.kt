/*
 * Turns a pre-check code into a user prompt and an icon resource, and tells whether a code belongs
 * to the pre-check set. Codes 110 and 112 share one prompt and one icon. Any unlisted code yields
 * a prompt containing the code and icon 0, which isPreCheckFeedback can screen out beforehand.
 */
package unnamed

import com.sysato.virgo.R

object PreCheckFeedback {

    /**
     * Holds exactly the codes that both when blocks handle, so a new code must be added here and
     * in both blocks.
     */
    private val preCheckCodes = arrayOf(
        99, //有效身体信息
        100,
        101,
        102, //人体没有保持直立
        108, // 请向右移动
        109, // 请向左移动
        110, // 请向后移动
        111, // 请向前移动
        112, // 请向后移动
    )

    @JvmStatic
    fun getFeedbackMessage(code: Int): String =
        when (code) {
            99 -> "请保持在识别范围内"
            100 -> "请面对屏幕"
            101 -> "请侧对屏幕"
            102 -> "请保持直立"
            108 -> "请往右一点"
            109 -> "请往左一点"
            110, 112 -> "请靠后一点"
            111 -> "请往前一点"
            else -> "未知检测码 $code"
        }

    @JvmStatic
    fun getFeedbackIcon(code: Int): Int =
        when (code) {
            99 -> R.drawable.ic_feedback_precheck_valid_body
            100 -> R.drawable.ic_feedback_precheck_face_slim
            101 -> R.drawable.ic_feedback_precheck_sideway_slim
            102 -> R.drawable.ic_feedback_precheck_keep_straight
            108 -> R.drawable.ic_feedback_precheck_close_to_right
            109 -> R.drawable.ic_feedback_precheck_close_to_left
            110, 112 -> R.drawable.ic_feedback_precheck_move_backward
            111 -> R.drawable.ic_feedback_precheck_move_forward
            else -> 0
        }

    @JvmStatic
    fun isPreCheckFeedback(feedback: Int): Boolean =
        preCheckCodes.contains(feedback)
}
