/*
 * Carries one page of Record items with current, size and total, which all default to zero.
 */
package com.sysato.taurus.ui.main.datasource.entity

import java.io.Serializable

data class HomeProject(
    val current: Int = 0,
    val records: List<Record>? = null,
    val size: Int = 0,
    val total: Int = 0
) : Serializable
