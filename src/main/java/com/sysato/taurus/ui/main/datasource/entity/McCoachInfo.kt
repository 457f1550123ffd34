/*
 * Describes a coach with an id, short name, avatar and description, plus tag and style string
 * lists, all nullable.
 */
package com.sysato.taurus.ui.main.datasource.entity

import java.io.Serializable

data class McCoachInfo(
  val id: String? = null,
  val shortName: String? = null,
  val avatar: String? = null,
  val tags: List<String>? = null,
  val mcStyles: List<String>? = null,
  val description: String? = null
) : Serializable {

}
