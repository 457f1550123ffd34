/*
 * Holds one batch of channel topics.
 */
package com.sysato.taurus.entity

/**
 * Omitting channels gives an empty list.
 */
data class ExchangeBatch(
    val channels: List<ChannelTopic> = listOf()
)
