/*
 * Serializable wrapper around a nullable, untyped list of partake entries.
 */
package com.sysato.virgo.entity

import java.io.Serializable

class RankEntity :Serializable {
    var partakeList: List<Any>? = null
}
