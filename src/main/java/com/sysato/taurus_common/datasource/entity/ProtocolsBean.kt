/*
 * Serializable protocol record whose fields are all mutable and nullable, defaulting to null.
 */
package com.sysato.taurus_common.datasource.entity

import java.io.Serializable

data class ProtocolsBean(
    var name: String? = null,
    var scene: String? = null,
    var version: String? = null,
    var protocol: String? = null
) : Serializable {
}
