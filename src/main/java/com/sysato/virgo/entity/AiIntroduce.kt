/*
 * Serializable title paired with an optional, mutable body text.
 */
package com.sysato.virgo.entity

import java.io.Serializable

class AiIntroduce(
    val title: String,
    var body: String?,
) : Serializable
