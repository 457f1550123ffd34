/*
 * Wraps the raw string map returned by a payment call, keeping only the resultStatus, result and
 * memo entries. A null map, or a map lacking a key, leaves the matching field null; the getters
 * then return null.
 */
package com.sysato.taurus.entity;

import android.text.TextUtils;

import java.util.Map;

public class PayResult {
    private String mResultStatus;
    private String mResult;
    private String mMemo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }

        // Keys other than these three are ignored, and TextUtils.equals compares null keys without
        // throwing.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                mResultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                mResult = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                mMemo = rawResult.get(key);
            }
        }
    }

    @Override
    public String toString() {
        // For logging; null fields print as the text null inside the braces.
        return "mResultStatus={" + mResultStatus + "};mMemo={" + mMemo + "};mResult={" + mResult + "}";
    }

    /**
     * @return the resultStatus
     */
    public String getResultStatus() {
        return mResultStatus;
    }

    /**
     * @return the memo
     */
    public String getMemo() {
        return mMemo;
    }

    /**
     * @return the result
     */
    public String getResult() {
        return mResult;
    }
}
