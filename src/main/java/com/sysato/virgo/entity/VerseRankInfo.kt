/*
 * Mutable holder for one ranking result: calories, duration, score, own position, and world and
 * room rankings, all zero or null until set.
 */
package com.sysato.virgo.entity

import androidx.annotation.Keep

@Keep
class VerseRankInfo {

    // 热量
    var calories = 0

    // 全球排名信息
    var worldRank: MutableList<RankItem>? = null

    var myRanksForRoomItemSections: List<SectionRankItem>? = null

    // 房间信息
    var roomPlayers: List<RoomPlayer>? = null

    // 分数
    var myScore: String? = null

    var myPosition: Int? = null

    // 时长
    var duration: Long = 0
}
