/*
 * Wraps a possibly null list of ChannelTopic entries as one batch.
 */
package com.sysato.virgo.entity

import androidx.annotation.Keep

@Keep
class BatchChannelTopic(val channels: List<ChannelTopic>?)
