/*
 * Backs a screen for renaming a BLE device: it holds a public DeviceInfo and a nested observable
 * clear flag, and forwards finishing to the base class. Code shown here never resets the flag to
 * false.
 */
package com.sysato.taurus.ui.ble;

import android.app.Application;

import androidx.databinding.ObservableBoolean;

import com.sysato.mvvm.base.BaseViewModel;
import com.sysato.mvvm.base.ViewModelOwner;
import com.sysato.taurus.entity.DeviceInfo;

public class BleUpdateDeviceNameViewModel extends BaseViewModel {

    public ClearState state = new ClearState();

    public DeviceInfo deviceInfo;

    public BleUpdateDeviceNameViewModel(Application application) {
        super(application);
    }

    public BleUpdateDeviceNameViewModel(Application application, ViewModelOwner managedOwner) {
        super(application, managedOwner);
    }

    public void finishActivity() {
        finish();
    }

    /**
     * Sets the cleared flag to true, which notifies any data-bound views observing
     * ClearState.cleared.
     */
    public void clearData() {
        state.cleared.set(true);
    }

    public class ClearState {

        public ObservableBoolean cleared = new ObservableBoolean(false);

    }

}
