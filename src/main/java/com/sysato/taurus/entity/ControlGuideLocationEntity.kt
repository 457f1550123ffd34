/*
 * Layout measurements for placing a guide view, identified by controlGuideViewKey; every
 * measurement defaults to zero.
 */
package com.sysato.taurus.entity

data class ControlGuideLocationEntity(
    val locationMarginLeft: Int = 0,
    val locationMarginRight: Int = 0,
    val locationMarginY: Int = 0,
    val offsetX: Int = 0,
    val viewHeight: Int = 0,
    val controlGuideViewKey: String
)
