package com.sysato.taurus.share;

/**
 * Outcome of one share started through {@link ShareUtils}.
 */
public interface ShareCallback {

    void onComplete();

    void onError(String errorMessage);

    void onCancel();
}
