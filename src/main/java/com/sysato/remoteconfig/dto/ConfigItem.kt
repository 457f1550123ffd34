/*
 * Holds one configuration entry as a mutable pair of key and value strings.
 */
package com.sysato.remoteconfig.dto

import androidx.annotation.Keep

@Keep
data class ConfigItem(
    var key: String,
    var value: String
)
