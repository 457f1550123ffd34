/*
 * Joins the room message service for a channel. Only when the join succeeds does it subscribe,
 * start collecting messages and refresh the practicing detail.
 */
package com.sysato.taurus.ui.official

import com.sysato.taurus.entity.JoinPracticingRoomEntity
import com.sysato.taurus_common.message.RoomMessageService

suspend fun OfficialPracticingDetailViewModel.registerMqtt2Topic(channel: JoinPracticingRoomEntity.Channel) {
    // Throws if the channel has no bizType.
    val bizType = channel.bizType!!
    val bizId = "${channel.bizId}"
    val userId = channel.bizType
    
    // 加入房间
    val joinResult = RoomMessageService.joinRoom(bizType, bizId, userId, messageHandler)
    // On a failed join nothing further happens, and no error is raised here.
    if (joinResult) {
        // 订阅通道
        RoomMessageService.subscribeChannel(arrayListOf("c"))

        collectMessage()
        
        updatePracticingDetail()
    }
}
