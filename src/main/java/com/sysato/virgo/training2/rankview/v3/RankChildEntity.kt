package com.sysato.virgo.training2.rankview.v3

import com.sysato.virgo.utils.KeepField
import java.io.Serializable

/**
 * 单个人得分详情
 */
@KeepField
class RankChildEntity(
    var scoreList: ArrayList<Int> = ArrayList(), //动作打分
    var tsList: ArrayList<Long> = ArrayList(),//动作打分时间戳
    var total: Int = 0, //总分
    var scores: String?, //动作标签
    var aid: String?,//参与训练的人
    var aurl: String?,//参与训练人的头像url
    val tag: ArrayList<Int>?,//动作标签
    var rank: Int //排名
) : Serializable {
}
