/*
 * Serializable value holding a business mark, its identifier list and a player token.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class ChannelTopic(
    val bizMark: String,
    val bizIdentifiers: List<String>,
    val playerToken: String
) : Serializable
