/*
 * Carries two integer online parameters about retrying when live data is absent.
 */
package com.sysato.digital.player.data

import androidx.annotation.Keep

@Keep
data class ConnectionOnlineParam(val liveNoDataRetryGrayRate: Int, val liveNoDataRetryDelay: Int) {
}
