// Stand-in for the Weibo SDK's WbShareHandler (com.sina.weibo.sdk.share), which the served Weibo SDK 11.x no longer
// has: a plain stand-in for a share service. It registers nothing with a Weibo client and reads the share result
// that the client returns in the intent, reporting it to the served WbShareCallback.
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.common.UiError;

public class WbShareHandler {
    public static final String EXTRA_RESULT_CODE = "_weibo_resp_errcode";
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_CANCEL = 1;
    public static final int RESULT_FAIL = 2;

    private final Activity activity;
    private boolean registered;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    public boolean registerApp() {
        registered = activity != null;
        return registered;
    }

    public void doResultIntent(Intent intent, WbShareCallback callback) {
        if (callback == null || intent == null || !intent.hasExtra(EXTRA_RESULT_CODE)) {
            return;
        }
        int code = intent.getIntExtra(EXTRA_RESULT_CODE, RESULT_FAIL);
        if (code == RESULT_SUCCESS) {
            callback.onComplete();
        } else if (code == RESULT_CANCEL) {
            callback.onCancel();
        } else {
            callback.onError(new UiError(code, "share failed", null));
        }
    }
}
