/*
 * Holds a nullable material URL and a nullable material type.
 */
package unnamed

import com.sysato.virgo.utils.KeepField

@KeepField
data class AnimationInfo(
    val materialUrl: String?,
    val materialType: String?
)
