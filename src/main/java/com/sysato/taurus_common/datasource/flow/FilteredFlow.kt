/*
 * Wraps an upstream flow so that each collection passes its values through a new FilterCollector,
 * which keeps nulls from the caller's collector.
 */
package com.sysato.taurus_common.datasource.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilteredFlow(
    private val upstream: Flow<Any?>,
    private val handleNullData: ((Any?) -> Unit)?
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(
            FilterCollector(collector, handleNullData)
        )
    }
}
