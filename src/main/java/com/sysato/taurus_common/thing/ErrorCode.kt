/*
 * Enum that pairs each error with a numeric code from 1 to 4 and a message string.
 */
package com.sysato.taurus_common.thing

enum class ErrorCode(var code: Int, var msg: String) {
    PARAMETER_ERROR(1, "参数错误"),
    CONNECT_ERROR(2, "连接异常"),
    UNCONNECTED(3, "未连接到目标设备"),
    TIME_OUT(4, "请求超时")
}
