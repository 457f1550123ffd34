package com.sysato.taurus.ui.main.datasource.entity

/**
 *
 * 首页 Guide GuideView 位置
 *
 */
data class HomeGuideViewLocationEntity(
    val locationMarginLeft: Int = 0,
    val locationMarginRight: Int = 0,
    val locationMarginY: Int = 0,
    val offsetX: Int = 0,
    val viewHeight: Int = 0,
    val controlGuideViewKey: String
)
