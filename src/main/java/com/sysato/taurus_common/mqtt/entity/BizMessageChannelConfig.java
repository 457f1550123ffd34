/*
 * Public fields holding a business identifier and mark with its publish and subscribe topics;
 * @Keep stops shrinking.
 */
package com.sysato.taurus_common.mqtt.entity;

import androidx.annotation.Keep;

@Keep
public class BizMessageChannelConfig {
    public String bizIdentifier;
    public String bizMark;
    public String pubTopic;
    public String subBroadcastTopic;
    public String subTopic;
}
