/*
 * Serializable wrapper around a single room id, which defaults to 0.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class Classroom(
    val roomId: Long = 0
) : Serializable
