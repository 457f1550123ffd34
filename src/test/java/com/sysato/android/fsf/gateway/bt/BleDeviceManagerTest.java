package com.sysato.android.fsf.gateway.bt;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import no.nordicsemi.android.support.v18.scanner.ScanResult;

import com.sysato.android.fsf.bluetooth.DiscoveredBluetoothDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.OperationError;
import unnamed.BluetoothUuidsKt;
import unnamed.ScanSupport;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BleDeviceManagerTest {

    @Test
    public void notificationOnADeviceNotConnectedReportsAFailure() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BluetoothDevice device = app.getSystemService(android.bluetooth.BluetoothManager.class)
                .getAdapter().getRemoteDevice("00:11:22:33:44:55");
        DiscoveredBluetoothDevice discovered = new DiscoveredBluetoothDevice(
                device, new ScanResult(device, null, 0, 0), null, 0, 0, 0, device.getAddress(), null);
        AtomicReference<OperationError> failure = new AtomicReference<>();
        CountDownLatch completed = new CountDownLatch(1);

        BleDeviceManager.Companion.getInstance(app).enableNotification(discovered,
                BluetoothUuidsKt.getBatteryServiceUuid(), new ScanSupport.DataCallback() {
                    @Override
                    public void onDataReceived(DiscoveredBluetoothDevice d, String value) {
                    }

                    @Override
                    public void onFailed(DiscoveredBluetoothDevice d, OperationError error) {
                        failure.set(error);
                    }

                    @Override
                    public void onComplete(Throwable throwable) {
                        completed.countDown();
                    }
                });

        assertTrue(completed.await(5, TimeUnit.SECONDS));
        assertTrue(String.valueOf(failure.get()), failure.get() instanceof OperationError.DeviceDisconnected);
    }
}
