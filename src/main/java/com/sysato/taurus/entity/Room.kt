/*
 * Serializable room reference whose identifier and type are optional and null by default.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class Room(val id: String? = null, val type: String? = null) : Serializable
