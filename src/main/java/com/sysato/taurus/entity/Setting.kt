/*
 * Serializable field and value pair; the value is reassignable and may hold any type or null.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class Setting (
        val field: String? = null,
        var value: Any? = null
):Serializable
