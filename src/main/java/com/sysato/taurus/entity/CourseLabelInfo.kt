/*
 * Holds a serializable key/value label with a mutable isSelect flag.
 */
package com.sysato.taurus.entity

import java.io.Serializable

class CourseLabelInfo(
    val key: String?,
    val value: String?,
    var isSelect: Boolean = false
):Serializable
