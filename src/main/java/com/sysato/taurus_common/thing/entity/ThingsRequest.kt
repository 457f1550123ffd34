/*
 * Request naming a module and its service map; version is declared in the body, so it starts at 1
 * and is left out of equals and toString.
 */
package com.sysato.taurus_common.thing.entity

import androidx.annotation.Keep

@Keep
data class ThingsRequest(var module: String, var service: Map<String, Any?>?) {
    var version = 1
}
