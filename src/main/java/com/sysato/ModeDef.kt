package com.sysato

/**
 * Connection modes: online, LAN supported, or offline.
 */
enum class ModeDef {
    ONLINE,     //在线模式
    LAN_SUPPORT, //支持局域网
    OFFLINE     //离线模式
}
