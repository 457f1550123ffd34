/*
 * Serializable holder of a single room id, which defaults to zero.
 */
package com.sysato.taurus.ui.main.datasource.entity

import java.io.Serializable

data class Classroom(
    val roomId: Long = 0
) : Serializable
