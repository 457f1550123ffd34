/*
 * Debug screen that polls the current Wi-Fi connection on a TimerUtil interval task and writes its
 * SSID, frequency, RSSI and link speed into tv_content; onCreate registers the task and onDestroy
 * unregisters it.
 */
package com.sysato.virgo.test;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sysato.virgo.R;

import java.util.Locale;

import unnamed.AppContext;
import unnamed.TimerUtil;
import unnamed.ThreadUtils2;

public class TestWifiInfoActivity extends AppCompatActivity {

    private TimerUtil.IntervalTask intervalTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_wifi_info);
        // Created with an interval argument of 1000L; the anonymous subclass captures this
        // activity so it can call findViewById.
        intervalTask = new TimerUtil.IntervalTask(1000L) {
            @Override
            public void run() {
                WifiManager wifiManager = (WifiManager) AppContext.getContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                if(wifiInfo != null) {
                    // Locale.ENGLISH keeps the numbers in ASCII digits whatever the device
                    // language is.
                    String content = String.format(Locale.ENGLISH, "name: %s\nfrequency: %s\nrssid: %s\nlinkSpeed: %s",
                            wifiInfo.getSSID(), wifiInfo.getFrequency(), wifiInfo.getRssi(), wifiInfo.getLinkSpeed());
                    // The text view is updated through postToUiThread because views may only be
                    // changed on the UI thread.
                    ThreadUtils2.postToUiThread(new Runnable() {
                        @Override
                        public void run() {
                            TextView view = findViewById(R.id.tv_content);
                            view.setText(content);
                        }
                    });
                }
            }
        };
        TimerUtil.register(intervalTask);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the registered task would keep polling and keep the destroyed activity
        // reachable.
        TimerUtil.unregister(intervalTask);
    }
}
