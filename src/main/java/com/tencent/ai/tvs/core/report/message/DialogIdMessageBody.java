/*
 * Message body carrying a dialog request id alongside the inherited token.
 */
package com.tencent.ai.tvs.core.report.message;

public class DialogIdMessageBody extends TokenMessageBody {

    public String dialogRequestId;

}
