/*
 * One user's rank position and score in a course section.
 */
package com.sysato.virgo.entity

import androidx.annotation.Keep

@Keep
class SectionRankItem(
    //用户id
    val accountId: Long,
    //课程id
    val sectionId: Long,
    //用户排名
    val position: Int,
    //用户运动分数
    val score: Int
)
