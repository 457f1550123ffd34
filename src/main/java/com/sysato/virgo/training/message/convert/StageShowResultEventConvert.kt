/*
 * Rebuilds a StageShowResultEvent as a StageUserMessage and posts it through postByRx once the
 * base emit has run. parseData decodes the raw bytes. emit copies the show type, room item id,
 * sequence, selected users and room id into the new message.
 */
package com.sysato.virgo.training.message.convert

import com.sysato.extension.postByRx
import com.sysato.virgo.proto.StageShowResultEvent
import com.sysato.virgo.training.continuous.entity.StageShowType
import com.sysato.virgo.training.continuous.entity.StageUser
import com.sysato.virgo.training.continuous.entity.StageUserMessage
import com.sysato.virgo.training.message.BaseRoomMessage
import com.sysato.virgo.training.message.IMsgConvert
import com.google.protobuf.ByteString

class StageShowResultEventConvert : IMsgConvert<StageShowResultEvent>() {
    override suspend fun emit(roomMessage: BaseRoomMessage<StageShowResultEvent>) {
        super.emit(roomMessage)
        roomMessage.payload.run {
            // showType is matched exactly against the StageShowType constant names. An unknown or
            // differently cased string gives a null type instead of throwing as valueOf would.
            StageUserMessage(
                StageShowType.values().firstOrNull { it.name == showType },
                roomItemId,
                sequence,
                selectedUsersList.map {
                    // Each selected user's numeric account id becomes a string, and username,
                    // avatar URL and order are copied. The other fields are fixed at null, false
                    // and 0. The list keeps the order of selectedUsersList.
                    StageUser(
                        it.accountId.toString(),
                        it.username,
                        it.avatarUrl,
                        null,
                        false,
                        0,
                        it.order
                    )
                }.toMutableList(),
                0L,
                roomId,
            ).postByRx()
        }
    }

    override fun parseData(payload: ByteString): StageShowResultEvent {
        return StageShowResultEvent.parseFrom(payload)
    }
}
