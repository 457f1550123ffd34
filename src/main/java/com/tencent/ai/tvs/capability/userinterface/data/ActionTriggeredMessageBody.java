/*
 * Message body that records a triggered action as three strings: domain, type and parameter.
 */
package com.tencent.ai.tvs.capability.userinterface.data;

import com.tencent.ai.tvs.core.data.MessageBody;

public class ActionTriggeredMessageBody extends MessageBody {

    public String actionDomain;
    public String actionType;
    public String actionParam;

    /**
     * Stores each argument as given, with no checks, so null values pass through.
     */
    public ActionTriggeredMessageBody(String actionDomain, String actionType, String actionParam) {
        this.actionDomain = actionDomain;
        this.actionType = actionType;
        this.actionParam = actionParam;
    }
}
