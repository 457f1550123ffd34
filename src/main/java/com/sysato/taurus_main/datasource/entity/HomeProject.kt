package com.sysato.taurus_main.datasource.entity

import java.io.Serializable

/**
 * 首页项目
 */
data class HomeProject(
    val current: Int = 0,
    val records: List<Record>? = null,
    val size: Int = 0,
    val total: Int = 0
) : Serializable
