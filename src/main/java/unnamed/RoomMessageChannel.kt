/*
 * Pairs a bizId and bizType with a list of TopicSuffix values.
 */
package unnamed

import com.sysato.virgo.utils.KeepField

@KeepField
data class RoomMessageChannel(
    val bizId: String,
    val bizType: String,
    val channels: List<TopicSuffix>
)
