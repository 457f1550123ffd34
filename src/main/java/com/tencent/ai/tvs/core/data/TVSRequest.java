/*
 * Wraps one Event and an optional list of CapabilityContext entries as a Serializable request.
 * toSimpleString gives only the event's namespace and name. toString instead converts each context
 * entry and the event to JSON through ObjectMapperUtil, writing one context entry per line.
 */
package com.tencent.ai.tvs.core.data;

import com.tencent.ai.tvs.http.util.ObjectMapperUtil;

import java.io.Serializable;
import java.util.ArrayList;

public class TVSRequest implements Serializable {
    /**
     * Null until setContext runs, because the constructor sets only the event.
     */
    private ArrayList<CapabilityContext> context;
    private Event event;

    public TVSRequest(Event event) {
        this.event = event;
    }

    public ArrayList<CapabilityContext> getContext() {
        return context;
    }

    public Event getEvent() {
        return event;
    }

    public void setContext(ArrayList<CapabilityContext> context) {
        this.context = context;
    }

    public void setEvent(Event event) {
        this.event = event;
    }


    public String toSimpleString() {
        if (this.event != null) {
            return event.toString();
        }
        return "null";
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("context - ");
        if (this.context != null) {
            for (CapabilityContext item : this.context) {
                // Each entry is converted on every call, so toString does one JSON conversion per
                // context plus one for the event.
                builder.append(ObjectMapperUtil.instance().objectToJson(item));
                builder.append("\n");
            }
        } else {
            // A null list prints "null, ", while an empty list prints nothing between "context - "
            // and "event - ".
            builder.append("null, ");
        }

        builder.append("event - ");
        if (this.event != null) {
            builder.append(ObjectMapperUtil.instance().objectToJson(this.event));
        } else {
            builder.append("null");
        }
        return builder.toString();
    }
}
