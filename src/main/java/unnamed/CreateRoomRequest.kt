/*
 * Holds a nullable content id and a required classroom type.
 */
package unnamed

import com.sysato.virgo.utils.KeepField

@KeepField
data class CreateRoomRequest(
    val contentId: String?,
    val classroomType: String
)
