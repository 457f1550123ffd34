/*
 * One feedback entry: key, repeat count and type; toString labels it Feedback.
 */
package unnamed

import com.sysato.virgo.utils.KeepField

@KeepField
data class FeedbackItem(
    val key: String? = null,
    val repeats: Int = 0,
    val type: String? = null
) {
    override fun toString(): String {
        return "Feedback(key=$key, repeats=$repeats, type=$type)"
    }
}
