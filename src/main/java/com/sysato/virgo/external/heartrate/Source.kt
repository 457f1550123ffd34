/*
 * Labels where a heart-rate record comes from; HistoryHeartRate defaults to LOCAL.
 */
package com.sysato.virgo.external.heartrate

enum class Source {
    LOCAL,
    REMOTE // 通过Fsf获取心率
}
