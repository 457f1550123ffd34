/*
 * Message body carrying a single alert token, assigned by its only constructor.
 */
package com.tencent.ai.tvs.capability.alerts.data;

import com.tencent.ai.tvs.core.data.MessageBody;

/**
 * 报告具体闹钟报文
 */
public class AlertMessageBody extends MessageBody {
    public String token;

    public AlertMessageBody(String token) {
        this.token = token;
    }
}
