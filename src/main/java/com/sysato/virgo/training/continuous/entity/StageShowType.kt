/*
 * Names the stages of a show, each with a reassignable desc.
 */
package com.sysato.virgo.training.continuous.entity

enum class StageShowType(var desc:String) {
    EGGS_TIME("彩蛋时间"),
    BATTLE_TIME("竞技时间"),
    ROUND_RANKING("本轮排名"),
    SHOW_CAM("互动环节"),
    START_WAITING("等待开场")
}
