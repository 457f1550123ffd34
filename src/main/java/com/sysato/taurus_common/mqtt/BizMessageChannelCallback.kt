/*
 * Receiver for business messages and connection progress, with a text reason when connecting
 * fails.
 */
package com.sysato.taurus_common.mqtt

import com.sysato.taurus_common.mqtt.entity.MessageEntity

interface BizMessageChannelCallback {
    fun onBizMessageArrived(topic: String, message: String, entity: MessageEntity)
    fun onConnectSuccess()
    fun onConnectFailed(reason: String)
    fun onConnecting()
}
