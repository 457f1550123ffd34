/*
 * Minimal view model behind the BLE device list fragment. backFinish just forwards to the base
 * class finish() so a binding or caller can close the screen.
 */
package com.sysato.taurus.ui.ble.fragment;

import android.app.Application;

import com.sysato.mvvm.base.BaseViewModel;
import com.sysato.mvvm.base.ViewModelOwner;

public class BleViewModel extends BaseViewModel{
    public BleViewModel(Application application) {
        super(application);
    }

    public BleViewModel(Application application, ViewModelOwner managedOwner) {
        super(application, managedOwner);
    }

    public void backFinish() {
        finish();
    }
}
