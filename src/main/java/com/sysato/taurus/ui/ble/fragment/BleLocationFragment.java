package com.sysato.taurus.ui.ble.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.sysato.taurus.R;
import com.sysato.taurus_base.base.BaseLazyFragment;

import unnamed.FragmentBleGpsNoOpenBinding;
import unnamed.GpsUtils;

/**
 * Shown during device setup while location is off (the BLE scan needs it): the button opens the
 * system's location settings, and once location is on the scan starts again.
 */
public class BleLocationFragment extends BaseLazyFragment<FragmentBleGpsNoOpenBinding, BleViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_ble_gps_no_open;
    }

    @Override
    public int initVariableId() {
        return 81;
    }

    @Override
    public void initData() {
        binding.confirmButton.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)));
    }

    @Override
    protected void onLazyResume() {
        super.onLazyResume();
        if (getActivity() != null && !GpsUtils.needGpsOpen(getActivity())) {
            openFragment(new BleScanFragment(), null);
        }
    }
}
