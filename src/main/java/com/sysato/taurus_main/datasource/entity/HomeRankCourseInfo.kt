/*
 * Pairs optional rank details with a content card list that defaults to empty.
 */
package com.sysato.taurus_main.datasource.entity

import java.io.Serializable

data class HomeRankCourseInfo(
    val rankDetail: RankDetail? = null,
    val contentCardList: List<HomeContent> = ArrayList(),
) : Serializable
