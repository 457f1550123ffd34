package com.sysato.virgo.entity

import java.io.Serializable

/**
 * 实时数据
 */
class VerseRealtimeData(
    val contentId: String?, // 内容Id
    val verseId: String?, // 当前段落id
    val trainingRecordId: String?, // 训练记录ID
    val accountId: String?, // 用户id
    val calories: Int?, // 卡路里
    val score: Float?, // 成绩
    val unit: String?, // 成绩对应的单位
    val duration: Long?, // 训练时长
    val playDuration: Long?, // 播放时长
    val effectiveDuration: Long?,  // 有效时长
    val wearHrmEffectiveDuration: Long?, // 佩戴心率设备的有效时长
    val currentTimestamp: Long? // 当前时间戳
) : Serializable
