package com.sysato.taurus.ui.ble.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.sysato.taurus.R;
import com.sysato.taurus_base.base.BaseLazyFragment;

import unnamed.FragmentBleDeviceNotFoundBinding;

/**
 * Shown when the device scan ends without a device; the button scans again.
 */
public class BleDeviceNotFoundFragment extends BaseLazyFragment<FragmentBleDeviceNotFoundBinding, BleViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_ble_device_not_found;
    }

    @Override
    public int initVariableId() {
        return 81;
    }

    @Override
    public void initData() {
        binding.buttonContainer.setOnClickListener(v -> openFragment(new BleScanFragment(), null));
    }
}
