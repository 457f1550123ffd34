/*
 * Gson model holding optional room items by JSON key; each field stays null when its key is
 * absent.
 */
package unnamed

import com.sysato.virgo.training.digital.model.RoomItemCollective
import com.sysato.virgo.utils.KeepField
import com.google.gson.annotations.SerializedName

@KeepField
class RoomItemBundle {
    @SerializedName("ENTRY_GROUPING")
    var entryGrouping: EntryGroupingItemResource? = null

    @SerializedName("COLLECTIVE_CHALLENGE")
    var roomItemCollective: RoomItemCollective? = null

    @SerializedName("BOTH_PK")
    var roomItemBothPK: RoomMemberState? = null

}
