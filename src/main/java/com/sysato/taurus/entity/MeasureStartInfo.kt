/*
 * Serializable pair of measure id and content id, both required.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class MeasureStartInfo(val measureId: Long, val contentId: Long) : Serializable
