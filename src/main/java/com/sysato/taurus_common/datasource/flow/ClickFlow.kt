/*
 * Builds a cold flow that emits the single value true, then completes.
 */
package com.sysato.taurus_common.datasource.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun clickFlow(): Flow<Any?> {
    return flow {
        emit(true)
    }
}
