/*
 * Serializable holder for an equipment name and two optional image URLs.
 */
package com.sysato.taurus.ui.main.datasource.entity

import java.io.Serializable

data class PlanEquipment(
    val name: String? = null,
    val url: String? = null,
    val whiteIconUrl: String? = null
) : Serializable {
}
