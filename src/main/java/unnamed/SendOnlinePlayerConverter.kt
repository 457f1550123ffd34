/*
 * Turns a SendOnlinePlayerEvent room message into room-user updates. parseData decodes the
 * protobuf bytes. emit maps each listed player to an online RoomUserEntity, marks the current
 * account's cached user as exited, then registers the new list and reposts the payload.
 */
package unnamed

import com.sysato.extension.enumFrom
import com.sysato.extension.postByRx
import com.sysato.taurus_common.proto.SendOnlinePlayerEvent
import com.sysato.virgo.entity.ClassroomTypeEnum
import com.sysato.virgo.entity.PlayerStatus
import com.sysato.virgo.entity.PlayerType
import com.sysato.virgo.entity.RoomUserEntity
import com.sysato.virgo.entity.RoomUserStatus
import com.sysato.virgo.training.continuous.cache.RoomUsersCache
import com.sysato.virgo.training.message.BaseRoomMessage
import com.sysato.virgo.training.message.IMsgConvert
import com.google.protobuf.ByteString
import com.google.protobuf.InvalidProtocolBufferException

class SendOnlinePlayerConverter : IMsgConvert<SendOnlinePlayerEvent>() {
    override suspend fun emit(roomMessage: BaseRoomMessage<SendOnlinePlayerEvent>) {
        val datas = roomMessage.payload.playersList.map { data ->
            val accountId = data.accountId.toString()
            return@map RoomUserEntity(accountId, data.username, data.enterOrder,
                    data.avatar, data.location, playerType = enumFrom<PlayerType>(data.roomPlayerType),
                    status = RoomUserStatus.ONLINE, age = data.age, gender = data.gender, roles = data.rolesList)
        }

        // Account ids are compared as strings, so the numeric currentAccountId is turned into text
        // to match the ids built above; when nothing matches, the exit step is skipped.
        val currentUser =
                RoomUsersCache.realUsersArray.value.firstOrNull { it.accountId == "${roomMessage.payload.currentAccountId}" }
        currentUser?.apply {
            // A delayed UI notice is requested only when the message tags equal the MAGIC_GROUP
            // enum name.
            val needDelayNotifyUI = roomMessage.tags == ClassroomTypeEnum.MAGIC_GROUP.name
            playerStatus = PlayerStatus.EXITED
            RoomUsersCache.onRoomUserExit(this, needDelayNotifyUI)
        }

        RoomUsersCache.onRoomUserEnter(datas)
        roomMessage.payload.postByRx()
    }

    @Throws(InvalidProtocolBufferException::class)
    override fun parseData(payload: ByteString): SendOnlinePlayerEvent =
            SendOnlinePlayerEvent.parseFrom(payload)
}
