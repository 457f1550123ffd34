package com.sysato.android.fsf.gateway.bt.data

/**
 * A connection state change of a device: the PeripheralState code and, for a disconnection, its
 * reason code and message.
 */
data class ConnectionStateData(
    val name: String,
    val mac: String,
    val state: Int,
    val reason: Int = 0,
    val reasonMessage: String? = null,
)
