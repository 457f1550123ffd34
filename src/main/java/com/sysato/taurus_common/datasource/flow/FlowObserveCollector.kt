/*
 * Forwards each collected value to a suspend action.
 */
package com.sysato.taurus_common.datasource.flow

import kotlinx.coroutines.flow.FlowCollector

internal class FlowObserveCollector<T>(
    private val action: suspend (value: T) -> Unit
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Throws NullPointerException on null, so nulls must be filtered out upstream.
        action(value!!)
    }
}
