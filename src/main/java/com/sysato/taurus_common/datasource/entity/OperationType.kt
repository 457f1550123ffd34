package com.sysato.taurus_common.datasource.entity

/**
 * Room operation types, in the same way the entries are commented.
 */
enum class OperationType {
    //准备
    READY,
    //退出
    EXIT,
    //进入
    ENTER,
    //取消准备
    CANCEL_READY,
    //房主转让
    ROOM_OWNER_TRANSFER
}
