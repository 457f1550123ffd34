/*
 * Read-only detail screen for a power device: it takes a DeviceAddInfo from the "KeyExtras" extra
 * and shows its last login time, serial number and version name.
 */
package com.sysato.taurus.ui.device;

import android.os.Bundle;

import com.sysato.mvvm.base.BaseViewModel;
import com.sysato.taurus_base.base.data.DeviceAddInfo;
import com.sysato.taurus.R;
import com.sysato.taurus.app.TBaseActivity;

import unnamed.ActivityPowerDeviceInfoBinding;
import unnamed.TimeFormatUtils;

public class PowerDeviceInfoActivity extends TBaseActivity<ActivityPowerDeviceInfoBinding, BaseViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_power_device_info;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initData() {
        DeviceAddInfo powerAddInfo = (DeviceAddInfo) getIntent().getSerializableExtra("KeyExtras");
        // Without the extra there is nothing to show, so the screen closes before touching the
        // binding.
        if (powerAddInfo == null) {
            finish();
            return;
        }
        // The pattern prints year, month and day with their Chinese unit characters, then hours in
        // 24-hour form and minutes.
        binding.tvLastLoginTime.setText(TimeFormatUtils.format(powerAddInfo.lastLoginTime, "yyyy年MM月dd日 HH:mm"));
        binding.tvDeviceSn.setText(powerAddInfo.deviceSN);
        binding.tvVersionName.setText(powerAddInfo.versionName);
    }
}
