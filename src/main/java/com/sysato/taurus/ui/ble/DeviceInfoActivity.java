package com.sysato.taurus.ui.ble;

import android.os.Bundle;
import android.view.View;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.Setting;
import com.sysato.taurus.entity.SportNotificationEntity;
import com.sysato.taurus.ui.personal.SportNotifySettingActivity;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_common.datasource.entity.DeviceListInfo;

import unnamed.CommonDialog;
import unnamed.DeviceInfoBinding;
import unnamed.DeviceMirrorViewModel;

/**
 * Device details: name, serial and version of the "KeyExtras" device. The switch row shows whether
 * this device is the one sport reminders go to (the "deviceName" entry of the sport notification
 * settings); it is removed when those settings can't be had, and a click on it opens the sport
 * reminder settings. The delete entry unbinds the device after a confirmation.
 */
public class DeviceInfoActivity extends BaseActivity<DeviceInfoBinding, DeviceMirrorViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_device_info;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initData() {
        DeviceListInfo deviceListInfo = getIntent().getParcelableExtra("KeyExtras");
        viewModel.setDeviceListInfo(deviceListInfo);
        binding.titleBar.mTitleTxt.setText(R.string.device_info_title);
        if (deviceListInfo != null) {
            binding.tvDeviceName.setText(deviceListInfo.deviceName);
            binding.tvDeviceSn.setText(deviceListInfo.deviceSN);
        }
        binding.tvVersionName.setText(viewModel.getDeviceVersionName());
        binding.layoutMirror.setVisibility(View.GONE);
        binding.switchMirror.setVisibility(View.GONE);
        binding.switchMirror.setOnClickListener(v -> {
            viewModel.logClickScreen(binding.switchMirror.isChecked());
            startActivity(SportNotifySettingActivity.class);
        });
        binding.tvDelete.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                new CommonDialog.CommonDialogBuilder(DeviceInfoActivity.this)
                        .setContent(R.string.unbinding_device)
                        .setPositiveButton(R.string.dg_btn_ok, (dg) -> viewModel.deleteBindMirror())
                        .show();
            }
        });
        viewModel.logScreenPageView();
        viewModel.getSportNotificationConfig();
    }

    @Override
    public void initViewObservable() {
        viewModel.getSportNotificationEntityEvent().observe(this, this::showMirrorSwitch);
        viewModel.getRemoveMirrorEvent().observe(this, remove -> {
            binding.layoutMirror.setVisibility(View.GONE);
            binding.switchMirror.setVisibility(View.GONE);
        });
    }

    private void showMirrorSwitch(SportNotificationEntity entity) {
        boolean checked = false;
        DeviceListInfo deviceListInfo = viewModel.getDeviceListInfo();
        if (entity.getSettings() != null && deviceListInfo != null) {
            for (Setting setting : entity.getSettings()) {
                if (setting != null && "deviceName".equals(setting.getField()) && setting.getValue() != null
                        && setting.getValue().toString().equals(deviceListInfo.deviceName)) {
                    checked = true;
                }
            }
        }
        binding.switchMirror.setChecked(checked);
        binding.layoutMirror.setVisibility(View.VISIBLE);
        binding.switchMirror.setVisibility(View.VISIBLE);
    }
}
