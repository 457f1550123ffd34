/*
 * Carries one capability's state as a header and payload message.
 */
package com.tencent.ai.tvs.core.data;

/**
 * 能力状态上下文.
 */
public class CapabilityContext extends TVSBaseMessage {

    public CapabilityContext(Header header, MessageBody payload) {
        super(header, payload);
    }
}
