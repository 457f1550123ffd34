/*
 * Serializable category record; id defaults to zero, code and name to null.
 */
package com.sysato.taurus.ui.main.datasource.entity

import java.io.Serializable

data class Category(
    val code: String? = null,
    val id: Int = 0,
    val name: String? = null
) : Serializable
