/*
 * Pairs a Header with a MessageBody payload, and either one may be null. CapabilityContext and
 * Event extend it without changing these fields.
 */
package com.tencent.ai.tvs.core.data;

import java.io.Serializable;

public class TVSBaseMessage implements Serializable {
    private Header header;
    private MessageBody payload;

    public TVSBaseMessage(Header header, MessageBody payload) {
        this.header = header;
        this.payload = payload;
    }

    public Header getHeader() {
        return header;
    }

    public MessageBody getPayload() {
        return payload;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public void setPayload(MessageBody payload) {
        this.payload = payload;
    }

    @Override
    public String toString() {
        // Prints only the namespace and name, never the payload, and prints "null" when there is
        // no header.
        if (header != null) {
            return header.getNamespace() + ", " + header.getName();
        }
        return "null";
    }
}
