/*
 * Data class holding a module's events and tags maps with a version and a timestamp; @Keep keeps
 * it from being removed during shrinking.
 */
package com.sysato.taurus_common.thing.entity

import androidx.annotation.Keep

@Keep
data class ThingsEvent(
    var version: Int,
    var module: String,
    var events: Map<String, Any>?,
    var tags: Map<String, Any>?,
    var ts: Long
)
