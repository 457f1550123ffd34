package com.sysato.taurus.ui.ble;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.Observable;

import com.sysato.mvvm.base.BaseActivity;
import com.sysato.socket.bean.BaseRes;
import com.sysato.taurus.R;
import com.sysato.taurus.entity.DeviceInfo;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.datasource.entity.DeviceListInfo;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BleUpdateDeviceNameBinding;
import unnamed.DataSender;
import unnamed.DeviceCacheManager;
import unnamed.EventBus;
import unnamed.SocketResponseListener;
import unnamed.StringUtils2;

/**
 * Renames the connected device: the new name is sent to the device with "set_device_info" under
 * "btName", the key its "get_device_info" reply carries the name in. On success the name cache is
 * updated, the device list screens get the renamed device, and the caller gets the new name as the
 * "KeyExtras" result. The device comes as "KeyExtras": a DeviceListInfo, or a DeviceInfo from the
 * older manager screen.
 */
public class BleUpateDeviceNameActivity extends BaseActivity<BleUpdateDeviceNameBinding, BleUpdateDeviceNameViewModel> {

    private DeviceListInfo mDeviceListInfo;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_ble_update_device_name;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initData() {
        Object extra = getIntent().getExtras() == null ? null : getIntent().getExtras().get("KeyExtras");
        String name = null;
        if (extra instanceof DeviceListInfo) {
            mDeviceListInfo = (DeviceListInfo) extra;
            name = mDeviceListInfo.deviceName;
        } else if (extra instanceof DeviceInfo) {
            viewModel.deviceInfo = (DeviceInfo) extra;
            name = viewModel.deviceInfo.deviceName;
        }
        binding.titleBar.mTitleTxt.setText(R.string.device_name_title);
        binding.etDeviceName.setText(name);
        binding.ivClear.setOnClickListener(v -> viewModel.clearData());
        binding.tvSave.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                save(binding.etDeviceName.getText().toString().trim());
            }
        });
    }

    @Override
    public void initViewObservable() {
        viewModel.state.cleared.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.state.cleared.get()) {
                    binding.etDeviceName.setText("");
                    viewModel.state.cleared.set(false);
                }
            }
        });
    }

    private void save(String name) {
        if (StringUtils2.isEmpty(name)) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("btName", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showDialog();
        DataSender.startSendData("set_device_info", json.toString(), new SocketResponseListener() {
            @Override
            public void onSucc(BaseRes baseRes) {
                dismissDialog();
                if (!baseRes.isSucc()) {
                    ToastUtils.showToast(baseRes.errorMsg);
                    return;
                }
                onRenamed(name);
            }

            @Override
            public void onError(String code, String message) {
                dismissDialog();
                ToastUtils.showToast(R.string.device_tips_connect_error);
            }
        });
    }

    private void onRenamed(String name) {
        if (mDeviceListInfo != null) {
            mDeviceListInfo.deviceName = name;
            DeviceCacheManager.getInstance().updateDeviceName(mDeviceListInfo.deviceId, mDeviceListInfo.deviceSN, name);
            EventBus.getDefault().post(mDeviceListInfo);
        } else if (viewModel.deviceInfo != null) {
            viewModel.deviceInfo.deviceName = name;
            DeviceCacheManager.getInstance().updateDeviceName(viewModel.deviceInfo.deviceId, null, name);
        }
        setResult(RESULT_OK, new Intent().putExtra("KeyExtras", name));
        viewModel.finishActivity();
    }
}
