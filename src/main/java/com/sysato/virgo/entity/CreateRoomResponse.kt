/*
 * Serializable wrapper around a single non-null room identifier string.
 */
package com.sysato.virgo.entity

import java.io.Serializable

data class CreateRoomResponse(
        val roomId: String,
): Serializable
