// Stand-in for BluetoothKit (com.inuker.bluetooth.library), which Maven Central does not serve: the services a connected device offers.
package com.inuker.bluetooth.library.model;

import android.bluetooth.BluetoothGattService;

import java.util.ArrayList;
import java.util.List;

public class BleGattProfile {
    private final List<BluetoothGattService> services;

    public BleGattProfile(List<BluetoothGattService> services) {
        this.services = services == null ? new ArrayList<>() : services;
    }

    public List<BluetoothGattService> getServices() {
        return services;
    }
}
