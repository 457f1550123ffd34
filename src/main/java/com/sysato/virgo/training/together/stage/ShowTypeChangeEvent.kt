package com.sysato.virgo.training.together.stage

import androidx.annotation.Keep

import com.sysato.virgo.entity.RankItem

/**
 * 普通展示类型变更
 */
@Keep
data class ShowTypeChangeEvent(
    val showType: TogetherBodyView.ShowType,
    val topList: List<RankItem>? = null
)
