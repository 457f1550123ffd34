/*
 * A serializable category with nullable code and name; id defaults to 0.
 */
package com.sysato.taurus_main.datasource.entity

import java.io.Serializable

data class Category(
    val code: String? = null,
    val id: Int = 0,
    val name: String? = null,
) : Serializable
