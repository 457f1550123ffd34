/*
 * Serializable project record; its mutable order is left out of equals, hashCode and copy.
 */
package com.sysato.taurus.entity

import java.io.Serializable

/**
 *
 * Describe:关联项目
 */
data class RelatedProject(val id: Long, val name: String, val trainingCount: Int): Serializable {
    var order = 0
}
