// Stand-in for the bundled QR-code scanner (com.qrcode.activity), whose library is not in the tree or on Maven Central:
// a plain stand-in for a camera device. With no camera to scan from it returns at once with RESULT_CANCELED.
package com.qrcode.activity;

import android.app.Activity;
import android.os.Bundle;

public class MipcaActivityCapture extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
