/*
 * Confirmation screen for adding a power device: pressing confirm fetches the logged-in device
 * list through DataManager, and the screen closes with RESULT_OK as soon as any entry reports
 * isPower; otherwise it stays open and shows an error toast.
 */
package com.sysato.taurus.ui.device;

import android.os.Bundle;
import android.view.View;

import com.sysato.mvvm.base.BaseViewModel;
import com.sysato.taurus_base.base.data.DeviceAddInfo;
import com.sysato.taurus.R;
import com.sysato.taurus.app.TBaseActivity;
import com.sysato.taurus.data.DataManager;
import com.sysato.taurus.widget.ToastTipsView;

import java.util.List;

import unnamed.ApiCallback;
import unnamed.CollectionUtils;
import unnamed.ActivityPowerDeviceAddBinding;

public class PowerDeviceAddActivity extends TBaseActivity<ActivityPowerDeviceAddBinding, BaseViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_power_device_add;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initViewObservable() {
        // Only finish once a power device appears among the logged-in devices
        binding.btnConfirm.setOnClickListener(v -> DataManager.getInstance().getLoginDevice(new ApiCallback<List<DeviceAddInfo>>(viewModel) {
            @Override
            public void onSuccess(List<DeviceAddInfo> data) {
                // A null or empty list skips the loop and falls through to the error toast.
                if (!CollectionUtils.isEmpty(data)) {
                    for (DeviceAddInfo info : data) {
                        if (info.isPower()) {
                            setResult(RESULT_OK);
                            finish();
                            // Returning here keeps the error toast below from showing after the
                            // screen has already finished.
                            return;
                        }
                    }
                }
                ToastTipsView.showToastError(getString(R.string.toast_power_login_first));
            }
        }));
    }
}
