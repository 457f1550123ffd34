/*
 * Message body that reports a directive which could not be handled: the raw directive text plus an
 * Error made of a type and a message. The constructor wraps type and message into a new Error, and
 * the setters replace either part afterwards.
 */
package com.tencent.ai.tvs.capability.system.data;

import com.tencent.ai.tvs.core.data.MessageBody;

import java.io.Serializable;

public class ExceptionEncounteredMessageBody extends MessageBody {
    /**
     * Static nested class, so an Error can be built without an enclosing message body, as setError
     * callers need.
     */
    public static class Error implements Serializable {
        public String type;
        public String message;

        public Error(String type, String message) {
            this.type = type;
            this.message = message;
        }
    }

    private String unparsedDirective;
    private Error error;

    public ExceptionEncounteredMessageBody(String unparsedDirective, String type, String message) {
        this.unparsedDirective = unparsedDirective;
        // A fresh Error is made for each body, so bodies built this way never share an Error
        // instance.
        this.error = new Error(type,message);
    }

    public Error getError() {
        return error;
    }

    public String getUnparsedDirective() {
        return unparsedDirective;
    }

    public void setError(Error error) {
        this.error = error;
    }

    public void setUnparsedDirective(String unparsedDirective) {
        this.unparsedDirective = unparsedDirective;
    }
}
