package com.sysato.taurus.ui.main.datasource.entity

import com.sysato.taurus_common.datasource.entity.DynamicInfo
import java.io.Serializable

/**
 * One page of community posts (the plan's sentiment list); records is empty past the last page.
 */
data class DynamicListInfo(
    val records: List<DynamicInfo> = emptyList()
) : Serializable
