/*
 * Holds a time span as start and end times plus two display flags.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class Period(
        val startTime: Long,
        val endTime: Long,
        val includesToday: Boolean = false,
        val isDateInfoHidden: Boolean = false) : Serializable
