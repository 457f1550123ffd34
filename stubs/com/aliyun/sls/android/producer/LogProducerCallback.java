// Stand-in for the Aliyun Log Service producer (com.aliyun.sls.android.producer), which Maven Central does not serve: told the outcome of each send.
package com.aliyun.sls.android.producer;

public interface LogProducerCallback {
    void onCall(int resultCode, String reqId, String errorMessage, int logBytes, int compressedBytes);
}
