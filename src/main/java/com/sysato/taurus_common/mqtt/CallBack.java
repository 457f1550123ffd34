/*
 * Declares listener methods for a connection's start, success, errors and closing, and for string
 * data received on a topic.
 */
package com.sysato.taurus_common.mqtt;

import com.sysato.taurus_common.mqtt.entity.IotConfig;

public interface CallBack {
    abstract void onConnectMqttSuccess(IotConfig iotConfig);
    abstract void onConnectStart();
    abstract void onRevData(String topic, String data);
    abstract void onConnectSucc(String topic);
    abstract void onConnectError(String errorMessage);
    abstract void onClosed();
}
