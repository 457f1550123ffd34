/*
 * A selectable training goal with two resource ids, select and enable flags, and a value.
 */
package com.sysato.taurus_common.datasource.entity

data class TrainGoal(
    val name: String,
    val resIdNor: Int,
    val resIdSel: Int,
    var select: Boolean = false/*是否选中*/,
    var enable: Boolean = true/*是否可选*/,
    val value: String
)
