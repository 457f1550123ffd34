/*
 * Serializable config that holds filter tags as code and name pairs; the list may be null.
 */
package com.sysato.taurus.ui.main.datasource.entity

import java.io.Serializable

data class PlanConfig(
    val plan_pgc_app_filter_tags: List<PlainConfigItem>?
) : Serializable {
    data class PlainConfigItem(
        val code: String,
        val name: String
    ) : Serializable
}
