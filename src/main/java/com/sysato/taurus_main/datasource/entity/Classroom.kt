/*
 * A serializable classroom record holding only roomId, which defaults to 0.
 */
package com.sysato.taurus_main.datasource.entity

import java.io.Serializable

data class Classroom(
    val roomId: Long = 0,
) : Serializable
