/*
 * Wraps performances and lists their training record ids, giving an empty list when the list is
 * null.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class MultiplayerPerformance(
    val performanceList: List<Performance>? = null)
    : Serializable {

    fun recordIdList(): List<String?> {
        return performanceList?.map {
            it.trainingRecordId
        } ?: arrayListOf()
    }
}
