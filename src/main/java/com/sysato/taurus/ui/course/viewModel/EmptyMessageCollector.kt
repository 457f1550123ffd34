/*
 * Collector for empty room messages; it receives each one and discards it without action.
 */
package com.sysato.taurus.ui.course.viewModel

import com.sysato.taurus_common.message.BaseRoomMessage
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ParsedMessage

object EmptyMessageCollector : FlowCollector<BaseRoomMessage<ParsedMessage>> {
    override suspend fun emit(value: BaseRoomMessage<ParsedMessage>) {

    }

}
