/*
 * Serializable label group with a star level, text and key/value labels.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class AppraisalLabel(
    val labelGroup: String? = null,
    val starLevel: String? = null,
    val randomText: String? = null,
    val labels: List<Label>? = null
) : Serializable {
    data class Label(
        val key: String? = null,
        val value: String? = null
    ) : Serializable {
        /**
         * Declared in the body, so equals, hashCode and copy ignore it.
         */
        var isSelect: Boolean = false
    }
}
