/*
 * Collector for start-room events; each event is received and ignored, since emit has no body.
 */
package com.sysato.taurus.ui.course.viewModel

import com.sysato.taurus_common.message.BaseRoomMessage
import com.sysato.taurus_common.proto.StartRoomEvent
import kotlinx.coroutines.flow.FlowCollector

object StartRoomEventCollector : FlowCollector<BaseRoomMessage<StartRoomEvent>> {
    override suspend fun emit(value: BaseRoomMessage<StartRoomEvent>) {

    }
}
