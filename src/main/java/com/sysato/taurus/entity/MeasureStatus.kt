/*
 * Serializable measure state where only status is mutable, with an optional time and a restart
 * flag.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class MeasureStatus(val measureId: Long, var status: String, val measureTime: Long? = null, val needRestart: Boolean = false) : Serializable
