/*
 * Carries one directive from the server together with bookkeeping about it. This covers the tag
 * linking it to its request, whether it is the first or last directive of the reply, the session
 * id and a down-channel flag. Only directive takes part in Java serialization. The other fields
 * are transient, so a deserialized copy has a null tag and session id and all three flags false.
 */
package com.tencent.ai.tvs.core.data;

import java.io.Serializable;

public class TVSResponse implements Serializable {

    private Directive directive;
    private transient String requestTag;//记录response请求ID，跟request做关联
    private transient boolean isFirstDirective;
    private transient boolean isLastDirective;
    private transient String sessionId;//回复的服务的sessionid
    private transient boolean isDownChannel;//内部处理用

    public Directive getDirective() {
        return directive;
    }

    public String getRequestTag() {
        return requestTag;
    }

    public String getSessionId() {
        return sessionId;
    }

    public boolean isDownChannel() {
        return isDownChannel;
    }

    public boolean isFirstDirective() {
        return isFirstDirective;
    }

    public boolean isLastDirective() {
        return isLastDirective;
    }

    public void setDirective(Directive directive) {
        this.directive = directive;
    }

    public void setIsDownChannel(boolean isDownChannel) {
        this.isDownChannel = isDownChannel;
    }

    public void setIsFirstDirective(boolean isFirstDirective) {
        this.isFirstDirective = isFirstDirective;
    }

    public void setIsLastDirective(boolean isLastDirective) {
        this.isLastDirective = isLastDirective;
    }

    public void setRequestTag(String requestTag) {
        this.requestTag = requestTag;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // A missing tag prints a marker text, whereas a missing sessionId is printed as plain
        // null.
        if (this.requestTag == null) {
            builder.append("requestTag is NULL");
        } else {
            builder.append(this.requestTag);
        }

        builder.append(",isFirst : " + this.isFirstDirective);
        builder.append(",isLast : " + this.isLastDirective);
        builder.append(",sessionId : " + this.sessionId);
        builder.append(",isDownChannel : " + this.isDownChannel);

        builder.append(",directive : ");
        if (this.directive == null) {
            builder.append("null");
        } else {
            // Prints only the directive's name, without its namespace or payload; getName reads
            // the header, so a directive here must have one.
            builder.append(this.directive.getName());
        }
        return builder.toString();
    }
}
