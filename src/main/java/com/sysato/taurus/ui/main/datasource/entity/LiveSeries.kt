/*
 * Carries only a numeric id, defaulting to 0, and is Serializable.
 */
package com.sysato.taurus.ui.main.datasource.entity

import java.io.Serializable

data class LiveSeries(
  val id: Long = 0
) : Serializable
