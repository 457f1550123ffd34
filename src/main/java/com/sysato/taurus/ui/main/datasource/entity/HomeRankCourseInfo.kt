/*
 * Pairs an optional RankDetail with a mutable HomeContent card list that starts empty.
 */
package com.sysato.taurus.ui.main.datasource.entity

import java.io.Serializable

data class HomeRankCourseInfo(
    val rankDetail: RankDetail? = null,
    val contentCardList: MutableList<HomeContent> = mutableListOf()
) : Serializable
