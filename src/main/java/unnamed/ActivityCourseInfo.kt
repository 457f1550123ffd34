/*
 * Plain data holder pairing a status guideline text with an optional content id.
 */
package unnamed

import com.sysato.virgo.utils.KeepField

@KeepField
data class ActivityCourseInfo (
        val statusGuideline: String,
        val contentId: String?
)
