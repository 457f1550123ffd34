/*
 * Decodes grouping events, finds the group holding the current user and stores that group's
 * players in RoomUsersCache before reposting the event through postByRx.
 */
package com.sysato.virgo.training.message.convert

import com.sysato.extension.postByRx
import com.sysato.virgo.entity.RoomUserEntity
import com.sysato.virgo.proto.EntryGroupingEvent
import com.sysato.virgo.proto.EntryRoomPlayerGroup
import com.sysato.virgo.training.continuous.cache.RoomUsersCache
import com.sysato.virgo.training.message.BaseRoomMessage
import com.sysato.virgo.training.message.IMsgConvert
import com.google.protobuf.ByteString
import com.google.protobuf.InvalidProtocolBufferException
import unnamed.RoomViewFactory
import unnamed.UserSession

class EntryGroupingEventConvert : IMsgConvert<EntryGroupingEvent>() {
    override suspend fun emit(roomMessage: BaseRoomMessage<EntryGroupingEvent>) {
        super.emit(roomMessage)
        val latestUserId = UserSession.getInstance().latestUserId
        // Only the first group whose players include the session's latest user id is used; account
        // ids are compared as text.
        val first: EntryRoomPlayerGroup? = roomMessage.payload.groupsList.find {
            it.playersList.any { player -> player.accountId.toString() == latestUserId }
        }
        // If the user is in no group, the cache stays unchanged and nothing is reposted, though
        // flow collectors already got the event.
        if (first == null) {
            return
        }
        val roomUserEntityList = arrayListOf<RoomUserEntity>()
        // Every player of the found group, the user included, gets this same Group built from the
        // group's code, sequence and id.
        val group = com.sysato.virgo.entity.Group(
            first.code,
            first.sequence,
            first.id
        )
        first.playersList.forEach {
            roomUserEntityList.add(
                RoomViewFactory.createRoomUserEntity(
                    it,
                    group
                )
            )
        }
        RoomUsersCache.updateUserGroup(roomUserEntityList)
        roomMessage.payload.postByRx()
    }

    @Throws(InvalidProtocolBufferException::class)
    override fun parseData(payload: ByteString): EntryGroupingEvent {
        return EntryGroupingEvent.parseFrom(payload)
    }
}
