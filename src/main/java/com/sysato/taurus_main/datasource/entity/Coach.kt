/*
 * A serializable coach record holding only a nullable short name.
 */
package com.sysato.taurus_main.datasource.entity

import java.io.Serializable

data class Coach(
    val shortName: String? = null,
) : Serializable
