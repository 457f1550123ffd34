/*
 * Names the room operations: ready toggle, exit, enter, the cancel-ready result and owner
 * transfer.
 */
package com.sysato.virgo.entity

enum class OperationType {
    /**
     * 准备/取消准备
     */
    READY,
    /**
     * 退出房间
     */
    EXIT,
    /**
     * 进入房间
     */
    ENTER,
    /**
     * 取消准备之后的结果
     */
    CANCEL_READY ,
    /**
     * 房主转让
     */
    ROOM_OWNER_TRANSFER
}
