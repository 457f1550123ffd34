package unnamed;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * GATT link used while setting up a mirror over BLE: connects to one device, finds the setup
 * service, turns on notifications of the notify characteristic, writes strings to the write
 * characteristic and reads the notify characteristic. Every outcome goes to the listener; the
 * connect and the service discovery each run against a timer.
 */
@SuppressLint("MissingPermission")
public class BleClient {

    private static final long CONNECT_TIMEOUT_SECONDS = 15;
    private static final long DISCOVER_TIMEOUT_SECONDS = 10;
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private static volatile BleClient instance;

    private BluetoothGatt mGatt;
    private UUID mServiceUuid;
    private UUID mWriteUuid;
    private UUID mNotifyUuid;
    private volatile BleClientEventListener mListener;
    private volatile boolean mConnected;
    private Disposable mConnectTimer;
    private Disposable mDiscoverTimer;

    public static BleClient getInstance() {
        if (instance == null) {
            synchronized (BleClient.class) {
                if (instance == null) {
                    instance = new BleClient();
                }
            }
        }
        return instance;
    }

    public void setBleClientEventListener(BleClientEventListener listener) {
        mListener = listener;
    }

    public boolean isConnected() {
        return mConnected;
    }

    /**
     * Drops any earlier link first; the listener hears onBleConnectTimeOut when the device does not
     * connect in time.
     */
    public synchronized void connect(BluetoothDevice device, UUID serviceUuid, UUID writeUuid, UUID notifyUuid,
                                     BleClientEventListener listener) {
        stopConnect();
        mServiceUuid = serviceUuid;
        mWriteUuid = writeUuid;
        mNotifyUuid = notifyUuid;
        mListener = listener;
        mConnectTimer = Observable.timer(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS).subscribe(t -> {
            stopConnect();
            BleClientEventListener l = mListener;
            if (l != null) {
                l.onBleConnectTimeOut();
            }
        });
        mGatt = device.connectGatt(AppContext.getContext(), false, mGattCallback, BluetoothDevice.TRANSPORT_LE);
    }

    public synchronized boolean write(String data) {
        BluetoothGattCharacteristic characteristic = getCharacteristic(mWriteUuid);
        if (characteristic == null || data == null) {
            return false;
        }
        characteristic.setValue(data.getBytes(StandardCharsets.UTF_8));
        return mGatt.writeCharacteristic(characteristic);
    }

    public synchronized boolean read() {
        BluetoothGattCharacteristic characteristic = getCharacteristic(mNotifyUuid);
        return characteristic != null && mGatt.readCharacteristic(characteristic);
    }

    public synchronized void stopConnect() {
        disposableAllTimer();
        mConnected = false;
        if (mGatt != null) {
            mGatt.disconnect();
            mGatt.close();
            mGatt = null;
        }
    }

    public synchronized void disposableAllTimer() {
        if (mConnectTimer != null) {
            mConnectTimer.dispose();
            mConnectTimer = null;
        }
        if (mDiscoverTimer != null) {
            mDiscoverTimer.dispose();
            mDiscoverTimer = null;
        }
    }

    private BluetoothGattCharacteristic getCharacteristic(UUID uuid) {
        if (mGatt == null || !mConnected || uuid == null) {
            return null;
        }
        BluetoothGattService service = mGatt.getService(mServiceUuid);
        return service == null ? null : service.getCharacteristic(uuid);
    }

    private static String text(BluetoothGattCharacteristic characteristic) {
        byte[] value = characteristic.getValue();
        return value == null ? "" : new String(value, StandardCharsets.UTF_8);
    }

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            BleClientEventListener l = mListener;
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                synchronized (BleClient.this) {
                    mConnected = true;
                    if (mConnectTimer != null) {
                        mConnectTimer.dispose();
                        mConnectTimer = null;
                    }
                    mDiscoverTimer = Observable.timer(DISCOVER_TIMEOUT_SECONDS, TimeUnit.SECONDS).subscribe(t -> {
                        BleClientEventListener listener = mListener;
                        if (listener != null) {
                            listener.onDiscoverServerFailed();
                        }
                    });
                }
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED || status != BluetoothGatt.GATT_SUCCESS) {
                stopConnect();
                if (l != null) {
                    l.onBleConnectFailed();
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            synchronized (BleClient.this) {
                if (mDiscoverTimer != null) {
                    mDiscoverTimer.dispose();
                    mDiscoverTimer = null;
                }
            }
            BleClientEventListener l = mListener;
            BluetoothGattCharacteristic notify = getCharacteristic(mNotifyUuid);
            if (status != BluetoothGatt.GATT_SUCCESS || notify == null) {
                if (l != null) {
                    l.onDiscoverServerFailed();
                }
                return;
            }
            gatt.setCharacteristicNotification(notify, true);
            BluetoothGattDescriptor descriptor = notify.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
            if (descriptor != null) {
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                gatt.writeDescriptor(descriptor);
            }
            if (l != null) {
                l.onServicesDiscovered(gatt, status);
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            BleClientEventListener l = mListener;
            if (l == null) {
                return;
            }
            if (status == BluetoothGatt.GATT_SUCCESS) {
                l.onReadSuccess(text(characteristic));
            } else {
                l.onReadFailed(String.valueOf(status), text(characteristic));
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            BleClientEventListener l = mListener;
            if (l != null) {
                l.onReadSuccess(text(characteristic));
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            BleClientEventListener l = mListener;
            if (l == null) {
                return;
            }
            if (status == BluetoothGatt.GATT_SUCCESS) {
                l.onWriteSuccess(text(characteristic));
            } else {
                l.onWriteFailed(String.valueOf(status), text(characteristic));
            }
        }
    };
}
