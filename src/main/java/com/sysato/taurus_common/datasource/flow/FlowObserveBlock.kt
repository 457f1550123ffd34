package com.sysato.taurus_common.datasource.flow

import kotlinx.coroutines.flow.Flow

/**
 * Passes null values to [handleNullData] and every non-null value to [handleObserve].
 */
internal suspend fun Flow<Any?>.flowObserveBlock(
    handleNullData: ((Any?) -> Unit)? = null,
    handleObserve: suspend (value: Any?) -> Unit
) {
    // Null filtering runs before FlowObserveCollector, whose non-null assertion would otherwise
    // throw on null.
    FilteredFlow(this, handleNullData).collect(
        FlowObserveCollector(handleObserve)
    )
}
