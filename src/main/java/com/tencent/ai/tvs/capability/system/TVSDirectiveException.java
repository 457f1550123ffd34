/*
 * Checked exception that carries a type string beside its message; getExceptionType returns the
 * type exactly as it was passed to the constructor.
 */
package com.tencent.ai.tvs.capability.system;

public class TVSDirectiveException extends Exception {
    private String exceptionType;

    public TVSDirectiveException(String type, String message) {
        super(message);
        this.exceptionType = type;
    }

    public String getExceptionType(){
        return exceptionType;
    }
}
