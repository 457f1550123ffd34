/*
 * Holds a nullable current Player and a mutable list of untyped group entries, both shown by
 * toString.
 */
package unnamed

import com.sysato.virgo.training.digital.model.Player
import com.sysato.virgo.utils.KeepField

@KeepField
class RoomMemberState {
    var currentUser: Player? = null
    val groups: MutableList<Any> = mutableListOf()

    override fun toString(): String {
        return "RoomItemBothPK(groups=$groups, currentUser=$currentUser)"
    }
}
