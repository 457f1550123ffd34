/*
 * Serializable coach record holding only a nullable short name.
 */
package com.sysato.taurus.ui.main.datasource.entity

import java.io.Serializable

data class Coach (
    val shortName: String? = null
) : Serializable
