package com.sysato.virgo.training.together.stage

import androidx.annotation.Keep

import com.sysato.virgo.entity.RankItem

/**
 * Magic模式展示类型发生变更
 */
@Keep
data class MagicShowTypeChangeEvent(
    val showType: MagicGroupBodyView.ShowType,
    val topList: List<RankItem>? = null
)
