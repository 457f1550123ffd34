/*
 * Serializable holder for an optional room id, null by default.
 */
package com.sysato.taurus_common.datasource.entity

import java.io.Serializable

data class Classroom(val roomId: Long? = null) : Serializable
