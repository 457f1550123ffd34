/*
 * Receives room start events and hands each one to the view model as a MULTIPLAYER_ROOM_START
 * message with no player attached. The event payload itself is only logged.
 */
package com.sysato.taurus.ui.official

import com.sysato.taurus_common.message.BaseRoomMessage
import com.sysato.taurus_common.proto.StartRoomEvent

import kotlinx.coroutines.flow.FlowCollector

import unnamed.AppLog

/**
 * 开始房间通知
 */
class StartRoomEventCollector(
    private val viewModel: OfficialPracticingDetailViewModel
) : FlowCollector<BaseRoomMessage<StartRoomEvent>> {
    override suspend fun emit(value: BaseRoomMessage<StartRoomEvent>) {
        AppLog.i("dev startRoomEvent $value")
        viewModel.assembleMqttMsg("MULTIPLAYER_ROOM_START", null)
    }
}
