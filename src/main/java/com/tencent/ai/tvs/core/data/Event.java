/*
 * A TVSBaseMessage sent as an event, carrying a transient disableLog flag.
 */
package com.tencent.ai.tvs.core.data;

/**
 * 事件.
 */
public class Event extends TVSBaseMessage {

    public transient boolean disableLog = false;

    public Event(Header header, MessageBody payload) {
        super(header, payload);
    }

}
