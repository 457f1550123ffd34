/*
 * Rank categories, each pairing a numeric code with a description.
 */
package com.sysato.virgo.training2.rankview.v3

/**
 * 排名类型
 */
enum class RankTypeEnum(var code: Int, var desc: String) {
    FOLLWERS(1, "我关注的用户"),
    COCAH(2, "教练"),
    TOP(3, "top用户"),
    RULES(4, "标尺用户"),
}
