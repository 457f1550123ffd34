/*
 * Serializable series guide data whose fields all default to zero, null or false.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class SeriesGuide(
        val seriesId: Long = 0L,
        val guideText: String? = null,
        val popupImage: String? = null,
        val showGuide: Boolean = false
): Serializable
