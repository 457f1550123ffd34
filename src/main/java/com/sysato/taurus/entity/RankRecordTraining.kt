/*
 * Serializable training-rank summary holding the user's score and positions and three
 * ChallengeRank lists.
 */
package com.sysato.taurus.entity

import java.io.Serializable
import java.util.ArrayList

class RankRecordTraining : Serializable {
    var currentVerseId: Long = 0 //当前训练组Id
    var participantCount: Long = 0 //参与人数
    var myScore: Long = 0 //我的得分
    var myPosition: Long = 0 //我的位置
    var myLastTrainingPosition: String? = null //上次训练位置
    /**
     * These three lists are non-null and start empty, so callers can append entries without
     * creating a list first.
     */
    var followRank: MutableList<ChallengeRank> = ArrayList() // 关注的好友排行
    var worldRank: MutableList<ChallengeRank> = ArrayList() // 世界排行
    var roomPlayers: MutableList<ChallengeRank> = ArrayList() // 同房间排行
}
