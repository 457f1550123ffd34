/*
 * Turns an online-player event into an EXIT player option message for the view model, keyed on the
 * payload's current account id.
 */
package com.sysato.taurus.ui.official

import com.sysato.taurus.entity.RoomPlayerMqttEntity
import com.sysato.taurus_common.message.BaseRoomMessage
import com.sysato.taurus_common.proto.SendOnlinePlayerEvent

import kotlinx.coroutines.flow.FlowCollector

import unnamed.AppLog

/**
 * 用户退出房间通知
 */
class UserExitRoomCollector(
    private val viewModel: OfficialPracticingDetailViewModel
) : FlowCollector<BaseRoomMessage<SendOnlinePlayerEvent>> {
    override suspend fun emit(value: BaseRoomMessage<SendOnlinePlayerEvent>) {
        AppLog.i("dev userExitEvent $value")
        // Only the account id comes from the event; all other fields are zero, empty or false, and
        // the action field marks the message as an exit.
        val roomPlayerEntity = RoomPlayerMqttEntity(
            value.payload.currentAccountId,
            0,
            "",
            "",
            "",
            emptyList(),
            "",
            false,
            "EXIT",
            "MULTIPLAYER_USER_OPTION_V2"
        )
        viewModel.assembleMqttMsg(
            "MULTIPLAYER_USER_OPTION_V2",
            roomPlayerEntity
        )
    }
}
