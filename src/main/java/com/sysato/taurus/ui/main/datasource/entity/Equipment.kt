/*
 * Describes a piece of equipment by an optional code, name and URL.
 */
package com.sysato.taurus.ui.main.datasource.entity

import java.io.Serializable

data class Equipment(
        val code: String? = null,
        val name: String? = null,
        val url: String? = null
) : Serializable
