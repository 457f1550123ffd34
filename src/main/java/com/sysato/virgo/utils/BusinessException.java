/*
 * Unchecked exception that carries a business error code and message; the int constructor looks
 * the message up as a string resource through the app context.
 */
package com.sysato.virgo.utils;

import unnamed.AppContext;

/**
 * 预期的业务异常错误
 */
public class BusinessException extends RuntimeException {

    public final String errorCode; //业务错误码
    public final String errorMsg; //业务错误信息

    public BusinessException(String errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public BusinessException(String errorCode, int resId) {
        this(errorCode, AppContext.getContext().getString(resId));
    }

    /**
     * The constructors pass no message to RuntimeException, so this method supplies the text,
     * combining the code and the message.
     */
    @Override
    public String getLocalizedMessage() {
        return "BusinessException errorCode: " + errorCode + ", errorMsg: " + errorMsg;
    }
}
