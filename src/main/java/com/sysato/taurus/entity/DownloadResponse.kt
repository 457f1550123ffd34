/*
 * Serializable result pairing a mutable list of Long ids with an integer state.
 */
package com.sysato.taurus.entity

import java.io.Serializable
import java.util.ArrayList

data class DownloadResponse(
    val cids: ArrayList<Long>,
    val state: Int,
) : Serializable
