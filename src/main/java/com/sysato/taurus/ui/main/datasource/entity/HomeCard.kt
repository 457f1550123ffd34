package com.sysato.taurus.ui.main.datasource.entity

import java.io.Serializable

/**
 * @Description : 首页卡片
 */
data class HomeCard (
    val id: Long = 0,
    val code: String? = null,
    val name: String? = null,
    val link: String? = null,
    val bgImgUrl: String? = null
) : Serializable
