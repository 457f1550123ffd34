/*
 * Runs the QQ login step for one request. onCreate reads the request id from the launching
 * intent's "REQ_ID" extra and hands this activity to QQLoginHandler. onActivityResult later passes
 * a QQ login result back under that same id and then closes the activity. A missing or negative id
 * sends error event 20008 and closes the activity before any login starts.
 */
package com.tencent.ai.tvs.core.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.ai.tvs.LoginProxy;

import unnamed.QQLoginHandler;
import unnamed.LoginEventSender;
import unnamed.AccountLogger;
import unnamed.LoginErrorEvent;

/**
 * QQ登录专用Activity.
 */
public class QQLoginActivity extends Activity {

    private static final String TAG = "QQLoginActivity";

    /**
     * Stays -1 until onCreate reads the extra, and -1 is also the fallback when the extra is
     * absent.
     */
    public int requestId = -1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AccountLogger.i(TAG, "onActivityResult: requestCode = [" + requestCode + "], resultCode = [" + resultCode + "]");
        if (LoginProxy.getInstance().isQQRequestLogin(requestCode)) { //是qq的结果
            QQLoginHandler.onQQLoginActivityResult(requestId, requestCode, resultCode, data);
        }
        // Reached for every request code, so a result that is not a QQ login result also closes
        // the activity without forwarding it.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AccountLogger.i(TAG, "onCreate");

        Intent intent = getIntent();
        if (intent != null) {
            requestId = intent.getIntExtra("REQ_ID", -1);
        }
        if (requestId < 0) {
            LoginEventSender.getInstance().send(new LoginErrorEvent(20008, "reqId < 0"));
            finish();
            return;
        }
        QQLoginHandler.onQQLoginActivityCreate(requestId, this);
    }
}
