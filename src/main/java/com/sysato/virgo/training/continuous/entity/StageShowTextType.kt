/*
 * Labels a stage user's show text, each constant with a reassignable desc.
 */
package com.sysato.virgo.training.continuous.entity

enum class StageShowTextType(var desc: String) {
    NEW_FRIEND("新人say hi"),
    PRE_MINUTE_BAST("上分钟王者"),
    LUCKY_ONE("镜选之人"),
    RANK_PLAY("排名展示")
}
