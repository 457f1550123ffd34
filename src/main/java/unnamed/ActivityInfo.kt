/*
 * Holds one activity's key, texts, optional time window, status and resources; it counts as opened
 * only when status equals "OPENED" exactly.
 */
package unnamed

import com.sysato.virgo.utils.KeepField

@KeepField
data class ActivityInfo(
    val keyCode: String?,
    val name: String?,
    val description: String?,
    val startTime: Long?,
    val endTime: Long?,
    val status: String,
    val resources: ActivityResources
) {
    var isNeedShowAnimation: Boolean = true

    fun isOpened(): Boolean {
        return status == "OPENED"
    }
}
