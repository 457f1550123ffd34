/*
 * Unwraps each CallState from an untyped source into a device set for the wrapped collector,
 * turning failures into BleScanException.
 */
package com.sysato.android.fsf.gateway.bt

import com.sysato.android.fsf.bluetooth.DiscoveredBluetoothDevice
import com.sysato.android.fsf.gateway.exception.BleScanException
import kotlinx.coroutines.flow.FlowCollector
import unnamed.CallState

class StartBleScanMapCollector(
    private val collector: FlowCollector<Set<DiscoveredBluetoothDevice>>
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        // A value that is not a CallState fails this cast with ClassCastException.
        when (val state = value as CallState<*>) {
            is CallState.Success -> {
                collector.emit(state.data as Set<DiscoveredBluetoothDevice>)
            }

            is CallState.Failure -> {
                // The throw ends upstream collection and carries the error to whoever collects the
                // mapped flow.
                throw BleScanException(state.error)
            }

            is CallState.Completion -> collector.emit(state.data as Set<DiscoveredBluetoothDevice>)
            else -> collector.emit(emptySet())
        }
    }
}
