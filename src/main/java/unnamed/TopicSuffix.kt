/*
 * Gson-mapped topic descriptor whose type may arrive under either JSON key, with helpers that
 * decide broadcast status and whether to subscribe.
 */
package unnamed

import com.sysato.virgo.entity.RoomChannelType
import com.sysato.virgo.entity.TopicType
import com.sysato.virgo.utils.KeepField
import com.google.gson.annotations.SerializedName

@KeepField
data class TopicSuffix(
    @SerializedName(value = "type", alternate = ["channelType"])
    val type: String?,
    val roomChannelType: String,
    val topicSuffix: String
) {
    fun getNeedSubscribe(): Boolean {
        // Subscribe unless the topic is write-only or is a broadcast on a coach channel; e.g.
        // BROADCAST on COACH gives false, BROADCAST on any other channel gives true, and a null
        // type gives true.
        return !((roomChannelType == RoomChannelType.COACH.name) && isBroadcast()) && type != TopicType.WRITE_ONLY.name
    }

    fun isBroadcast(): Boolean {
        return type == TopicType.BROADCAST.name
    }

    override fun toString(): String {
        return "TopicSuffix(type=$type, roomChannelType='$roomChannelType', topicSuffix='$topicSuffix')"
    }
}
