/*
 * Serializable pairing of a play action with its content text.
 */
package com.sysato.taurus_common.datasource.entity

import java.io.Serializable

data class PlayInstruction(val action: String, val content: String) : Serializable
