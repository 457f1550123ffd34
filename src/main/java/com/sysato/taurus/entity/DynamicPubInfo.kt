/*
 * Serializable record with two optional constructor values and three mutable properties assigned
 * after construction.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class DynamicPubInfo(
    val trainingCompletedCount: Int? = null,
    val randomText: String? = null,
) : Serializable {
    /**
     * Body properties sit outside equals, hashCode, copy and toString.
     */
    var coachUrl: String? = null
    var contentId: Long? = null
    var trainingRecordId: Long? = null
}
