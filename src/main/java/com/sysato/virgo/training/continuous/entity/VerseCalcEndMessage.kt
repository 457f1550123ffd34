package com.sysato.virgo.training.continuous.entity

import androidx.annotation.Keep

/**
 * @ClassName VerseCalcEndMessage
 * @Description 单课程积分统计消息
 **/
@Keep
class VerseCalcEndMessage(
    val verseId:Long,
    val curTimestamp:Long
)
