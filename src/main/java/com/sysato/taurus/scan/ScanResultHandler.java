package com.sysato.taurus.scan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.sysato.taurus_common.router.TaurusRouter;

/**
 * Handles what the QR scanner returns to TransparentActivity: a scanned text (the scanner's
 * "result" extra) is opened through the app's router; a cancelled scan does nothing.
 */
public final class ScanResultHandler {

    private ScanResultHandler() {
    }

    public static void handleResult(Activity activity, Intent data, int requestCode, int resultCode) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        Bundle extras = data.getExtras();
        String result = extras == null ? null : extras.getString("result");
        if (!TextUtils.isEmpty(result)) {
            TaurusRouter.Companion.open(activity, result);
        }
    }
}
