/*
 * Plan states with a code and a label; COMPLETED and CANCELED share one label.
 */
package com.sysato.virgo.enum_

enum class PlanStatusEnum(
    var code: String,
    var desc: String
) {
    PROGRESSING("PROGRESSING", "进行中"),
    COMPLETED("COMPLETED", "已结束"),
    CANCELED("CANCELED", "已结束");
}
