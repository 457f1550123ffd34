/*
 * Serializable wrapper around a nullable list of Setting values.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class SportNotificationEntity(
  val settings: List<Setting>? = null
): Serializable
