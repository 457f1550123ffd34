/*
 * Shows no screen of its own. When created, it opens MipcaActivityCapture and waits for its
 * result. It then passes that result to ScanResultHandler and closes itself.
 */
package com.sysato.taurus.scan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;

import com.sysato.taurus.R;
import com.qrcode.activity.MipcaActivityCapture;

/*
 * 透明的Activity，启动扫码页并处理扫码结果后关闭。
 */
public final class TransparentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this,MipcaActivityCapture.class);
        // With CLEAR_TOP, an existing capture activity in this task is brought forward and those
        // above it are removed, rather than stacking a second one. The request code comes back in
        // onActivityResult and is forwarded unchanged.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, 0x1111);
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        setContentView(R.layout.layout_space);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on with its codes, including a cancelled scan whose data may be
        // null. finish then closes this activity in every case.
        ScanResultHandler.handleResult(this, data, requestCode, resultCode);
        finish();
    }
}
