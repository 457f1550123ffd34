/*
 * MessageBody subtype adding a token string; DialogIdMessageBody builds on it.
 */
package com.tencent.ai.tvs.core.report.message;

import com.tencent.ai.tvs.core.data.MessageBody;

public class TokenMessageBody extends MessageBody {

    /**
     * token
     */
    public String token;
}
