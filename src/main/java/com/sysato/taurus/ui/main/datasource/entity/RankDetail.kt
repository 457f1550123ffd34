/*
 * Serializable rank data whose fields are all nullable strings defaulting to null, so any may be
 * absent.
 */
package com.sysato.taurus.ui.main.datasource.entity

import java.io.Serializable

data class RankDetail(
    val code: String? = null,
    val name: String? = null,
    val refreshPeriod: String? = null,
    val description: String? = null,
    val bgImage: String? = null,//榜单背景图
    val bgDynamicEffect: String? = null //动态背景链接
) : Serializable
