/*
 * Test screen that shows and changes the API environment stored in the persist.usr.global.api_env
 * system property, then reboots the device so the new value takes effect; each of the three public
 * handlers calls switchTo with one name.
 */
package com.sysato.virgo.test;

import android.content.Context;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.sysato.virgo.R;

import unnamed.SystemPropertyUtils;
import unnamed.ThreadUtils2;

public class TestSwitchEnvActivity extends BaseTestActivity {

    private String getEnv() {
        String env = SystemPropertyUtils.getSystemProperty("persist.usr.global.api_env", null);
        // Only the three known names pass through; null, an unset property or any other value such
        // as "STAGING" is reported as PROD.
        if("PROD".equals(env) || "QA".equals(env) || "DEV".equals(env)) {
            return env;
        }
        return "PROD";
    }

    private void switchTo(String env) {
        if(env.equals(getEnv())) {
            Toast.makeText(this, "当前已是 " + env, Toast.LENGTH_SHORT).show();
        } else {
            SystemPropertyUtils.setSystemProperty("persist.usr.global.api_env", env);
            Toast.makeText(this, "切换成功，即将重启系统", Toast.LENGTH_SHORT).show();
            // The reboot is delayed 3000 ms so the toast can be seen, and the persist. prefix
            // keeps the property across that reboot.
            ThreadUtils2.postToUiThreadDelayed(() -> {
                PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
                powerManager.reboot("");
            }, 3000L);
            // Reads the property back, so the label already shows the new environment before the
            // reboot happens.
            updateEnvInfo();
        }
    }

    private void updateEnvInfo() {
        TextView tvEnv = findViewById(R.id.tv_env);
        tvEnv.setText("当前环境 " + getEnv());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_switch_env);
        updateEnvInfo();
    }

    public void switchToQA(View view) {
        switchTo("QA");
    }

    public void switchToPROD(View view) {
        switchTo("PROD");
    }

    public void switchToDEV(View view) {
        switchTo("DEV");
    }
}
