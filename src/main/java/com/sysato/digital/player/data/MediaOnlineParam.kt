/*
 * Online parameters that turn HTTP DNS on separately for the Vod and Live groups, each with a
 * device list and an integer rate.
 */
package com.sysato.digital.player.data

import androidx.annotation.Keep

@Keep
data class MediaOnlineParam(
        val httpDnsVodGrayEnable: Boolean,
        val httpDnsVodDevices: List<String>,
        val httpDnsVodGrayRate: Int,
        val httpDnsLiveGrayEnable: Boolean,
        val httpDnsLiveDevices: List<String>,
        val httpDnsLiveGrayRate: Int
)
