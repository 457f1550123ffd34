/*
 * Maps a player-join event to an ENTER player option message built from the first player in the
 * payload. It copies that player's account, enter order, name, avatar, first role and player type.
 * An event whose player lookup yields null produces no message.
 */
package com.sysato.taurus.ui.official

import com.sysato.taurus.entity.RoomPlayerMqttEntity
import com.sysato.taurus_common.message.BaseRoomMessage
import com.sysato.taurus_common.proto.PlayerJoinEvent

import kotlinx.coroutines.flow.FlowCollector

import unnamed.AppLog
import unnamed.getSafe

/**
 * 用户加入房间通知
 */
class UserJoinRoomCollector(
    private val viewModel: OfficialPracticingDetailViewModel
) : FlowCollector<BaseRoomMessage<PlayerJoinEvent>> {
    override suspend fun emit(value: BaseRoomMessage<PlayerJoinEvent>) {
        AppLog.i("dev userJoinRoomEvent $value")
        // Only the first listed player is read, even if the payload lists more, and a null lookup
        // skips the message.
        value.payload.playersList.getSafe(0)?.let {
            val roomPlayerEntity = RoomPlayerMqttEntity(
                it.accountId,
                it.enterOrder,
                it.userName,
                "",
                it.avatarUrl,
                mutableListOf(it.getRoles(0)),
                it.roomPlayerType,
                false,
                "ENTER",
                "MULTIPLAYER_USER_OPTION_V2"
            )
            // Uses the same message type as the enter, cancel-ready and exit collectors; only the
            // action field differs.
            viewModel.assembleMqttMsg(
                "MULTIPLAYER_USER_OPTION_V2",
                roomPlayerEntity
            )
        }
    }
}
