/*
 * Wraps a list of ConfigItem entries, where the list itself may be null.
 */
package com.sysato.remoteconfig.dto

import androidx.annotation.Keep

@Keep
data class Configs(
    var configs: List<ConfigItem>?
)
