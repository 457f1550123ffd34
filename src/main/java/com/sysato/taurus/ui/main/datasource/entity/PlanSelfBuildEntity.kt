/*
 * One page of plan records, with page size, current page, page count and total.
 */
package com.sysato.taurus.ui.main.datasource.entity

import java.io.Serializable

data class PlanSelfBuildEntity(
    val size: Int,
    val current: Int,
    val pages: Int,
    val total: Int,
    val records: List<PlanRecords>?
) : Serializable
