/*
 * Maps a player-enter event to a player option message with the action set to READY. The first
 * player in the payload supplies the account, enter order, name, avatar, first role and player
 * type. An event whose player lookup yields null produces no message.
 */
package com.sysato.taurus.ui.official

import com.sysato.taurus.entity.RoomPlayerMqttEntity
import com.sysato.taurus_common.message.BaseRoomMessage
import com.sysato.taurus_common.proto.PlayerEnterEvent

import kotlinx.coroutines.flow.FlowCollector

import unnamed.AppLog
import unnamed.getSafe

/**
 * 用户进入房间通知
 */
class UserEnterRoomCollector(
    private val viewModel: OfficialPracticingDetailViewModel
) : FlowCollector<BaseRoomMessage<PlayerEnterEvent>> {
    override suspend fun emit(value: BaseRoomMessage<PlayerEnterEvent>) {
        AppLog.i("dev userEnterRoomEvent $value")
        // Only the first listed player is read; when that lookup yields null, no message is sent.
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
                "READY",
                "MULTIPLAYER_USER_OPTION_V2"
            )
            viewModel.assembleMqttMsg(
                "MULTIPLAYER_USER_OPTION_V2",
                roomPlayerEntity
            )
        }
    }
}
