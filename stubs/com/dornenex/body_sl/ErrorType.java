package com.dornenex.body_sl;

/**
 * Stand-in for the error enum of the native body-fat library (libsl) that LFBody binds to; the
 * native side is not available. Only the value its callers read is declared.
 */
public enum ErrorType {
    BD_NONE(0);

    private final int value;

    ErrorType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
