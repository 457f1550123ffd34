// Stand-in for the Tencent TVS SDK (com.tencent.ai.tvs), which Maven Central does not serve; plain stand-in for a voice-service host:
// a header with a fresh message id.
package com.tencent.ai.tvs.core.data;

import java.util.UUID;

public class UUIDHeader extends Header {
    private final String messageId = UUID.randomUUID().toString();

    public UUIDHeader() {
    }

    public UUIDHeader(String namespace, String name) {
        super(namespace, name);
    }

    public String getMessageId() {
        return messageId;
    }
}
