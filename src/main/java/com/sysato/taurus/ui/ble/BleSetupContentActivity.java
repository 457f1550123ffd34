package com.sysato.taurus.ui.ble;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sysato.taurus.R;
import com.sysato.taurus.ui.ble.fragment.BleScanFragment;
import com.sysato.taurus.ui.ble.fragment.BleScanListFragment;

import java.util.UUID;

import unnamed.ScanListConfig;

/**
 * Host of the device setup steps (scan, BLE connect, Wi-Fi list, Wi-Fi connect); each step
 * replaces the one in R.id.content. sessionId names one setup run in the reports of its steps.
 * The last step sets the result ("KeyExtras" = WifiConnect) and closes this screen.
 */
@Route(path = "/taurus/BleSetupContentActivity")
public class BleSetupContentActivity extends AppCompatActivity {

    public static String sessionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ble_setup_content);
        if (savedInstanceState == null) {
            sessionId = UUID.randomUUID().toString();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, ScanListConfig.displayScanList() ? new BleScanListFragment() : new BleScanFragment())
                    .commitAllowingStateLoss();
        }
    }
}
