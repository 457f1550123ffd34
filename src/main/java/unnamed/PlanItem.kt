/*
 * Pairs a content id with a schedule id as plain data.
 */
package unnamed

import com.sysato.virgo.utils.KeepField

@KeepField
data class PlanItem(
    val contentId: String,
    val scheduleId: String
) {
}
