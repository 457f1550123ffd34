/*
 * Pairs a nullable TimeNodeType with a nullable millis value; both fields may be null.
 */
package com.sysato.virgo.entity

import androidx.annotation.Keep
import com.sysato.virgo.training.continuous.data.TimeNodeType
import java.io.Serializable

@Keep
data class PageTimeConfig( val pageName: TimeNodeType?, val millis: Long?) : Serializable
