package unnamed;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import com.sysato.bluetooth.base.BluetoothState;

import java.util.Locale;
import java.util.UUID;

/**
 * One GATT connection to a BLE device. Once connected it discovers the services, turns on
 * notifications of the given characteristic in the given service and hands every notified value
 * to the callback as space-separated hex bytes (e.g. "16 4B").
 */
@SuppressLint("MissingPermission")
public class BleGattHelper {

    /**
     * Callbacks of one GATT connection.
     */
    public interface BleGattCallback {
        void onServicesDiscovered(BluetoothGatt gatt, int status);

        void onConnectStateChanged(BluetoothGatt gatt, BluetoothState state);

        void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, String reading);

        void onReadSuccess(String characteristicUuid);

        void onWriteSuccess(String characteristicUuid);

        void onReadFailed(String errorMsg, String characteristicUuid);

        void onWriteFailed(String errorMsg, String characteristicUuid);
    }

    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final Context context;
    private final UUID serviceUuid;
    private final UUID notifyUuid;
    private final UUID deviceInfoServiceUuid;
    private final BleGattCallback callback;
    private BluetoothGatt gatt;

    public BleGattHelper(Context context, UUID serviceUuid, UUID notifyUuid, UUID deviceInfoServiceUuid, BleGattCallback callback) {
        this.context = context.getApplicationContext();
        this.serviceUuid = serviceUuid;
        this.notifyUuid = notifyUuid;
        this.deviceInfoServiceUuid = deviceInfoServiceUuid;
        this.callback = callback;
    }

    public synchronized void connectGatt(BluetoothDevice device, boolean autoConnect) {
        closeConnection();
        gatt = device.connectGatt(context, autoConnect, gattCallback);
    }

    public synchronized void closeConnection() {
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
            gatt = null;
        }
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            BluetoothState state;
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                state = BluetoothState.CONNECTED;
            } else if (newState == BluetoothProfile.STATE_CONNECTING) {
                state = BluetoothState.CONNECTING;
            } else {
                state = BluetoothState.DISCONNECTED;
            }
            callback.onConnectStateChanged(gatt, state);
            if (state == BluetoothState.CONNECTED) {
                gatt.discoverServices();
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            callback.onServicesDiscovered(gatt, status);
            if (status != BluetoothGatt.GATT_SUCCESS) {
                return;
            }
            BluetoothGattService service = gatt.getService(serviceUuid);
            BluetoothGattCharacteristic characteristic = service == null ? null : service.getCharacteristic(notifyUuid);
            if (characteristic == null) {
                callback.onReadFailed("characteristic not found", String.valueOf(notifyUuid));
                return;
            }
            gatt.setCharacteristicNotification(characteristic, true);
            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
            if (descriptor != null) {
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                gatt.writeDescriptor(descriptor);
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            String uuid = String.valueOf(descriptor.getCharacteristic().getUuid());
            if (status == BluetoothGatt.GATT_SUCCESS) {
                callback.onWriteSuccess(uuid);
                readDeviceInfo(gatt);
            } else {
                callback.onWriteFailed("status: " + status, uuid);
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            String uuid = String.valueOf(characteristic.getUuid());
            if (status == BluetoothGatt.GATT_SUCCESS) {
                callback.onReadSuccess(uuid);
            } else {
                callback.onReadFailed("status: " + status, uuid);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            callback.onCharacteristicChanged(gatt, characteristic, toHex(characteristic.getValue()));
        }
    };

    /**
     * Reads the first readable characteristic of the device information service, if it has one.
     */
    private void readDeviceInfo(BluetoothGatt gatt) {
        BluetoothGattService info = gatt.getService(deviceInfoServiceUuid);
        if (info == null) {
            return;
        }
        for (BluetoothGattCharacteristic characteristic : info.getCharacteristics()) {
            if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_READ) != 0) {
                gatt.readCharacteristic(characteristic);
                return;
            }
        }
    }

    private static String toHex(byte[] value) {
        if (value == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (byte b : value) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(String.format(Locale.ENGLISH, "%02X", b));
        }
        return builder.toString();
    }
}
