/*
 * A network failure, as an IOException, that carries an integer result code and an error code next
 * to either a message or a wrapped cause.
 */
package com.tencent.ai.tvs.http.network.exceptions;

import java.io.IOException;

public class TVSNetworkException extends IOException {
    private int mErrCode;
    private int mResultCode;

    public TVSNetworkException( int resultCode,  int errCode, String errMsg) {
        super(errMsg);
        this.init(resultCode, errCode);
    }

    public TVSNetworkException( int resultCode,  int errCode,  Exception e) {
        super(e);
        this.init(resultCode, errCode);
    }

    /**
     * Shared by both constructors so the two codes are stored the same way.
     */
    private void init(int resultCode, int errCode) {
        this.mResultCode = resultCode;
        this.mErrCode = errCode;
    }

    public int getErrCode() {
        return this.mErrCode;
    }

    public int getResultCode() {
        return this.mResultCode;
    }
}
