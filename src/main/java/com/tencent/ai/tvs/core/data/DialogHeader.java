/*
 * Extends UUIDHeader with a dialog request id, a session id and a user tag. The three-argument
 * constructor sets only the dialog request id, so sessionId and userTag stay null until their
 * setters run. toString appends all three, plus the message id, to the parent's text.
 */
package com.tencent.ai.tvs.core.data;

public class DialogHeader extends UUIDHeader {

    private String dialogRequestId;

    /**
     * 会话标识
     */
    private String sessionId;

    private String userTag;

    public DialogHeader() {

    }

    public DialogHeader(String namespace, String name, String dialogRequestId) {
        super(namespace, name);
        this.dialogRequestId = dialogRequestId;
    }

    /**
     * The accessors marked final cannot be overridden by subclasses; getUserTag is the only one
     * left open.
     */
    public final String getDialogRequestId() {
        return dialogRequestId;
    }

    public final String getSessionId() {
        return sessionId;
    }

    public String getUserTag() {
        return userTag;
    }

    public final void setDialogRequestId(String dialogRequestId) {
        this.dialogRequestId = dialogRequestId;
    }

    public final void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public final void setUserTag(String userTag) {
        this.userTag = userTag;
    }

    @Override
    public String toString() {
        return String.format("%1$s, dialogRequestId:%2$s, userTag:%3$s, sessionId:%4$s, messageId:%5$s", super.toString(),
                dialogRequestId,
                userTag, sessionId, getMessageId());
    }
}
