/*
 * Receives room end events from the message flow and passes each one to the view model as a
 * MULTIPLAYER_ROOM_END message.
 */
package com.sysato.taurus.ui.official

import com.sysato.taurus_common.message.BaseRoomMessage
import com.sysato.taurus_common.proto.EndRoomEvent

import kotlinx.coroutines.flow.FlowCollector

import unnamed.AppLog

/**
 * 结束房间通知
 */
class EndRoomEventCollector(
    private val viewModel: OfficialPracticingDetailViewModel
) : FlowCollector<BaseRoomMessage<EndRoomEvent>> {
    override suspend fun emit(value: BaseRoomMessage<EndRoomEvent>) {
        AppLog.i("dev endRoomEvent $value")
        // The player argument is null for this room-wide event, and the payload's end reason goes
        // in as the third argument.
        viewModel.assembleMqttMsg(
            "MULTIPLAYER_ROOM_END",
            null,
            value.payload.endReason
        )
    }
}
