/*
 * Converts grouping-room player records into room user entities.
 */
package unnamed

import com.sysato.virgo.entity.Group
import com.sysato.virgo.entity.RoomUserEntity
import com.sysato.virgo.proto.EntryGroupingRoomPlayer

class RoomViewFactory : TrainingHelperApi {

    companion object {
        fun createRoomUserEntity(player: EntryGroupingRoomPlayer, group: Group): RoomUserEntity {
            return player.run {
                // The account id becomes a string; the first five values go in by position, and
                // group, age and gender go in by name.
                RoomUserEntity(accountId.toString(), username, enterOrder, avatar, location,
                    group = group, age = age, gender = gender)
            }
        }
    }
}
