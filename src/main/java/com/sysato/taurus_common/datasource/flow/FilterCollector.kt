/*
 * Collector that sends null values only to the optional handleNullData callback and forwards
 * non-null values downstream.
 */
package com.sysato.taurus_common.datasource.flow

import kotlinx.coroutines.flow.FlowCollector

internal class FilterCollector(
    private val downstream: FlowCollector<Any?>,
    private val handleNullData: ((Any?) -> Unit)?
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value == null) {
            handleNullData?.invoke(value)
        }
        // A null is dropped even when no handler is set.
        if (value != null) {
            downstream.emit(value)
        }
    }
}
