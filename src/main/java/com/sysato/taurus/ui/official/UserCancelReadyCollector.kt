/*
 * Converts a player's cancel-ready event into a player option message for the view model, filling
 * in only the account id and the CANCEL_READY action.
 */
package com.sysato.taurus.ui.official

import com.sysato.taurus.entity.RoomPlayerMqttEntity
import com.sysato.taurus_common.message.BaseRoomMessage
import com.sysato.taurus_common.proto.PlayerCancelReadyEvent

import kotlinx.coroutines.flow.FlowCollector

import unnamed.AppLog

/**
 * 取消准备通知
 */
class UserCancelReadyCollector(
    private val viewModel: OfficialPracticingDetailViewModel
) : FlowCollector<BaseRoomMessage<PlayerCancelReadyEvent>> {
    override suspend fun emit(value: BaseRoomMessage<PlayerCancelReadyEvent>) {
        AppLog.i("dev userCancelReadyEvent $value")
        // Apart from the account id, all fields are zero, empty or false, so the view model
        // receives only the player's identity together with the CANCEL_READY action and the
        // message type.
        val roomPlayerEntity = RoomPlayerMqttEntity(
            value.payload.accountId,
            0,
            "",
            "",
            "",
            emptyList(),
            "",
            false,
            "CANCEL_READY",
            "MULTIPLAYER_USER_OPTION_V2"
        )
        viewModel.assembleMqttMsg(
            "MULTIPLAYER_USER_OPTION_V2",
            roomPlayerEntity
        )
    }
}
