/*
 * Immutable holder for one grouping entry with its id, code, sequence, players and channels.
 */
package unnamed

import com.sysato.virgo.entity.RoomUserEntity
import com.sysato.virgo.utils.KeepField

@KeepField
data class EntryGroupingItemResource(
    val id: Long,
    val code: String,
    val sequence: Int,
    val players: List<RoomUserEntity>,
    val channels: List<TopicSuffix>
)
