package com.sysato.taurus.ui.ble.fragment;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.sysato.taurus.R;
import com.sysato.taurus_base.base.BaseLazyFragment;

import unnamed.BleDeviceUtils;
import unnamed.BleNotOpenBinding;

/**
 * Shown during device setup while Bluetooth is off: the button asks the system to turn it on, and
 * once it is on the scan starts again.
 */
public class BleOpenFragment extends BaseLazyFragment<BleNotOpenBinding, BleViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_ble_not_open;
    }

    @Override
    public int initVariableId() {
        return 81;
    }

    @Override
    public void initData() {
        binding.titleText.setText(R.string.bluetooth_not_open);
        binding.subtitleText.setText(R.string.ble_open_tips);
        binding.confirmButton.setOnClickListener(v -> startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)));
    }

    @Override
    protected void onLazyResume() {
        super.onLazyResume();
        if (getActivity() != null && BleDeviceUtils.isOpenBluetooth(getActivity())) {
            openFragment(new BleScanFragment(), null);
        }
    }
}
