/*
 * Wraps the default BluetoothAdapter to scan for devices, pair them, drive A2DP connections and
 * report events to one Listener. resume registers a BroadcastReceiver for adapter, discovery,
 * bond, pairing and A2DP intents, and requests headset, A2DP and health profile proxies, which
 * arrive later in onServiceConnected. pause cancels discovery, unregisters that receiver and
 * closes the proxies, so each pause must follow a resume. The receiver turns intents into Listener
 * calls and answers pairing requests itself only for the device last passed to bond, or when a
 * request names no device. The A2DP methods reach the proxy through reflection and do nothing
 * until that proxy has arrived.
 */
package unnamed;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothHealth;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class BluetoothController implements BluetoothProfile.ServiceListener {

  private static final String TAG = BluetoothController.class.getSimpleName();

  /**
   * Null on hardware without Bluetooth. The methods that use the adapter check for null first and
   * return false or null instead of calling it.
   */
  private BluetoothAdapter bluetoothAdapter;
  /**
   * The profile proxies are set only in onServiceConnected and cleared in onServiceDisconnected
   * and pause. They are therefore null until the requests made in resume are answered.
   */
  public BluetoothA2dp a2dpProfile;
  public BluetoothHeadset headsetProfile;
  public BluetoothHealth healthProfile;

  /**
   * resume registers the receiver on this context and pause unregisters it from the same context.
   */
  private Context context;

  private Listener listener;

  /**
   * Marks the device whose pairing requests this class answers. bond sets it, and it is cleared
   * once a bond-state broadcast shows that device in a state other than BOND_BONDING.
   */
  private BluetoothDevice bondingDevice;

  /**
   * getDefaultAdapter returns null when there is no Bluetooth. Nothing is registered here, so no
   * broadcasts or proxies arrive before resume.
   */
  public BluetoothController(Context context) {
    this.context = context;
    bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
  }

  /**
   * The listener is read when each broadcast arrives and during resume. Set it before resume to
   * receive the immediate onEnabled or onNoSupportBluetooth call.
   */
  public void setListener(Listener listener) {
    this.listener = listener;
  }

  /**
   * device bond with the {@code device}
   *
   * @param device target device
   */
  public void bond(BluetoothDevice device) {
    if (device != null) {
      // Recorded before createBond so the pairing-request broadcast that follows can be matched to
      // this device. A later bond call replaces it, so only one pairing is tracked at a time.
      bondingDevice = device;
      BluetoothPairingUtils.createBond(device);
    }
  }

  /**
   * cancel search connectable device.
   *
   * @see #search()
   */
  public boolean cancelSearch() {
    // Returns false without an adapter; otherwise it returns the adapter's own result.
    return bluetoothAdapter != null && bluetoothAdapter.cancelDiscovery();
  }

  /**
   * connect to {@code device}
   *
   * @param device target device
   */
  public void connect(BluetoothDevice device) {
    // connect is looked up on the proxy class by reflection. Lookup or call failures are only
    // printed, so the caller gets no signal, and before the A2DP proxy has arrived nothing
    // happens. Any change of state is reported later through ACTION_CONNECTION_STATE_CHANGED.
    if (device != null) {
      try {
        if (a2dpProfile != null) {
          Method method = a2dpProfile.getClass()
              .getDeclaredMethod("connect", BluetoothDevice.class);
          method.invoke(a2dpProfile, device);
        }
      } catch (NoSuchMethodException exception) {
        exception.printStackTrace();
      } catch (IllegalAccessException exception) {
        exception.printStackTrace();
      } catch (InvocationTargetException exception) {
        exception.printStackTrace();
      }
    }
  }

  /**
   * disable bluetooth
   */
  public boolean disable() {
    return bluetoothAdapter != null && bluetoothAdapter.disable();
  }

  /**
   * Mirrors connect but calls disconnect reflectively, with the same silent no-op cases.
   */
  public void disconnect(BluetoothDevice device) {
    if (device != null) {
      try {
        if (a2dpProfile != null) {
          Method method = a2dpProfile.getClass()
              .getDeclaredMethod("disconnect", BluetoothDevice.class);
          method.invoke(a2dpProfile, device);
        }
      } catch (NoSuchMethodException exception) {
        exception.printStackTrace();
      } catch (IllegalAccessException exception) {
        exception.printStackTrace();
      } catch (InvocationTargetException exception) {
        exception.printStackTrace();
      }
    }
  }

  /**
   * enable bluetooth
   */
  public boolean enable() {
    return bluetoothAdapter != null && bluetoothAdapter.enable();
  }

  public int getA2dpConnectionState(BluetoothDevice device) {
    // Starts at STATE_DISCONNECTED and keeps that value for a null device, a missing proxy or any
    // reflection failure. A disconnected result therefore cannot tell a failure from a real
    // disconnect.
    int connectionState = BluetoothProfile.STATE_DISCONNECTED;
    if (device != null) {
      try {
        if (a2dpProfile != null) {
          Method method = a2dpProfile.getClass()
              .getDeclaredMethod("getConnectionState", BluetoothDevice.class);
          // invoke returns a boxed Integer, which the int cast unboxes.
          connectionState = (int) method.invoke(a2dpProfile, device);
        }
      } catch (NoSuchMethodException exception) {
        exception.printStackTrace();
      } catch (IllegalAccessException exception) {
        exception.printStackTrace();
      } catch (InvocationTargetException exception) {
        exception.printStackTrace();
      }
    }
    return connectionState;
  }

  /**
   * get active a2dp device
   *
   * @return the active device, may be {@code null}
   */
  public BluetoothDevice getActiveA2dpDevice() {
    // Catching Throwable turns any failure, including a missing method or a bad cast, into a null
    // result.
    BluetoothDevice device = null;
    try {
      if (a2dpProfile != null) {
        Method method = a2dpProfile.getClass().getDeclaredMethod("getActiveDevice");
        device = (BluetoothDevice) method.invoke(a2dpProfile);
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
    return device;
  }

  /**
   * get bond devices
   */
  public List<BluetoothDevice> getBondedDevices() {
    // Returns null without an adapter. Otherwise it returns a new ArrayList copied from the
    // adapter's Set, so callers may modify it, and its order follows the set's iteration order.
    List<BluetoothDevice> bondedDevices = null;
    if (bluetoothAdapter != null) {
      bondedDevices = new ArrayList<>(bluetoothAdapter.getBondedDevices());
    }
    return bondedDevices;
  }

  /**
   * Queries the adapter directly, so it works before any proxy has arrived. It is true when A2DP,
   * headset or health reports STATE_CONNECTED.
   */
  public boolean isConnected() {
    if (bluetoothAdapter == null) {
      return false;
    }
    int a2dpState = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.A2DP);
    // BluetoothHeadset.HEADSET is the constant inherited from BluetoothProfile, the same value
    // that pause and resume use as BluetoothProfile.HEADSET.
    int headsetState = bluetoothAdapter.getProfileConnectionState(BluetoothHeadset.HEADSET);
    int healthState = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEALTH);
    return a2dpState == BluetoothProfile.STATE_CONNECTED
        || headsetState == BluetoothProfile.STATE_CONNECTED
        || healthState == BluetoothProfile.STATE_CONNECTED;
  }

  /**
   * check bluetooth is enabled or not
   */
  public boolean isEnabled() {
    return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
  }

  public boolean isSearching() {
    return bluetoothAdapter != null && bluetoothAdapter.isDiscovering();
  }

  @Override
  public void onServiceConnected(int profile, BluetoothProfile proxy) {
    switch (profile) {
      case BluetoothProfile.A2DP:
        a2dpProfile = ((BluetoothA2dp) proxy);
        break;
      case BluetoothHeadset.HEADSET:
        headsetProfile = ((BluetoothHeadset) proxy);
        break;
      case BluetoothProfile.HEALTH:
        healthProfile = ((BluetoothHealth) proxy);
        break;
      default:
        break;
    }
  }

  @Override
  public void onServiceDisconnected(int profile) {
    switch (profile) {
      case BluetoothProfile.A2DP:
        a2dpProfile = null;
        break;
      case BluetoothHeadset.HEADSET:
        headsetProfile = null;
        break;
      case BluetoothProfile.HEALTH:
        healthProfile = null;
        break;
      default:
        break;
    }
  }

  public void pause() {
    // Stops discovery first. unregisterReceiver throws if resume has not registered the receiver
    // on this context, so calls must alternate resume, pause.
    cancelSearch();
    context.unregisterReceiver(receiver);
    if (bluetoothAdapter != null) {
      if (headsetProfile != null) {
        // Each closed proxy is nulled so the reflective A2DP methods fall back to their defaults
        // until the next resume.
        bluetoothAdapter.closeProfileProxy(BluetoothProfile.HEADSET, headsetProfile);
        headsetProfile = null;
      }
      if (a2dpProfile != null) {
        bluetoothAdapter.closeProfileProxy(BluetoothProfile.A2DP, a2dpProfile);
        a2dpProfile = null;
      }
      if (healthProfile != null) {
        bluetoothAdapter.closeProfileProxy(BluetoothProfile.HEALTH, healthProfile);
        healthProfile = null;
      }
    }
  }

  public void resume() {
    // The filter covers exactly the eight actions the receiver switches on.
    IntentFilter filter = new IntentFilter();
    filter.addAction(BluetoothDevice.ACTION_FOUND);
    filter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);
    filter.addAction(BluetoothA2dp.ACTION_PLAYING_STATE_CHANGED);
    filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
    filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
    filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
    filter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
    filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
    // Registered even without an adapter, so pause can always unregister it.
    context.registerReceiver(receiver, filter);
    if (bluetoothAdapter == null) {
      if (listener != null) {
        listener.onNoSupportBluetooth();
      }
    }
    if (bluetoothAdapter != null) {
      // the proxies arrive in onServiceConnected
      bluetoothAdapter.getProfileProxy(context, this, BluetoothProfile.HEADSET);
      bluetoothAdapter.getProfileProxy(context, this, BluetoothProfile.A2DP);
      bluetoothAdapter.getProfileProxy(context, this, BluetoothProfile.HEALTH);
      if (listener != null) {
        // Reports the current on/off state at once; later changes arrive through
        // ACTION_STATE_CHANGED.
        listener.onEnabled(isEnabled());
      }
    }
  }

  /**
   * search bluetooth devices around your device
   */
  public boolean search() {
    // Discovery runs asynchronously. Results arrive as ACTION_FOUND, onScanStart and onScanFinish
    // mark its start and end, and the method returns false without an adapter or when
    // startDiscovery fails.
    return bluetoothAdapter != null && bluetoothAdapter.startDiscovery();
  }

  /**
   * No Handler is given to registerReceiver, so onReceive and every listener call it makes run on
   * the main thread.
   */
  private BroadcastReceiver receiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      if (action == null) {
        return;
      }
      switch (action) {
        case BluetoothAdapter.ACTION_STATE_CHANGED:
          // Only STATE_OFF and STATE_ON are forwarded. Transitional states, and the default of 0
          // used when the extra is missing, are dropped.
          int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
          switch (state) {
            case BluetoothAdapter.STATE_OFF:
              if (listener != null) {
                listener.onEnabled(false);
              }
              break;
            case BluetoothAdapter.STATE_ON:
              if (listener != null) {
                listener.onEnabled(true);
              }
              break;
          }
          break;
        case BluetoothDevice.ACTION_PAIRING_REQUEST:
          // Integer.MIN_VALUE marks a missing extra. A missing variant leads to error 0 below,
          // while the key is only logged.
          int pairingKey = intent.getIntExtra(BluetoothDevice.EXTRA_PAIRING_KEY, Integer.MIN_VALUE);
          int pairingVariant = intent
              .getIntExtra(BluetoothDevice.EXTRA_PAIRING_VARIANT, Integer.MIN_VALUE);
          AppLog.i(TAG, "ACTION_PAIRING_REQUEST:" + pairingVariant + ":" + pairingKey);
          BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
          if (device != null && !device.equals(bondingDevice)) {
            // pairing not started by bond(): leave it to the system dialog
            break;
          }
          // abortBroadcast is called before the extras are checked, so the request is claimed even
          // when the error 0 path follows.
          abortBroadcast();
          if (pairingVariant == Integer.MIN_VALUE || device == null) {
            if (listener != null) {
              // 0: pairing variant or device missing
              listener.onBondError(0);
            }
          } else {
            // Only the two listed variants are confirmed. Any other variant has already been
            // aborted and gets neither an answer nor a listener call.
            switch (pairingVariant) {
              // consent
              case 3:
              case BluetoothDevice.PAIRING_VARIANT_PASSKEY_CONFIRMATION:
                try {
                  // Any exception from the confirmation is reported as error 1 rather than thrown
                  // out of onReceive.
                  BluetoothPairingUtils.setPairingConfirmation(device, true);
                } catch (Exception exception) {
                  if (listener != null) {
                    // 1: confirmation failed
                    listener.onBondError(1);
                  }
                }
                break;
            }
          }
          break;
        case BluetoothDevice.ACTION_BOND_STATE_CHANGED:
          BluetoothDevice deviceE = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
          // Stops tracking once the tracked device reaches bonded or none, and a missing extra
          // counts as none. After that, pairing requests for the device are left to the system.
          if (deviceE != null && deviceE.equals(bondingDevice)
              && intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE)
              != BluetoothDevice.BOND_BONDING) {
            bondingDevice = null;
          }
          // The listener hears bond changes for every device, not only the tracked one.
          if (listener != null && deviceE != null) {
            AppLog.i(TAG, "action ACTION_BOND_STATE_CHANGED device " + deviceE.toString());
            listener.onBondChanged(deviceE);
          }
          break;
        case BluetoothDevice.ACTION_FOUND:
          BluetoothDevice device1 = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
          // -1 remains only when the intent has no extras at all. A bundle without EXTRA_RSSI
          // yields 0, which is Bundle.getShort's default.
          short rssi = -1;
          if (intent.getExtras() != null) {
            rssi = intent.getExtras().getShort(BluetoothDevice.EXTRA_RSSI);
          }
          BluetoothDeviceInfo info = new BluetoothDeviceInfo(rssi);
          AppLog.i(TAG, "action ACTION_FOUND device rssi: " + rssi);
          // A found intent without a device is only logged.
          if (listener != null && device1 != null) {
            AppLog.i(TAG, "action ACTION_FOUND device a2dp: %s rssi:%s distance:%s",
                device1.toString(), info.rssi, DistanceUtils.getDistance(info.rssi));
            listener.onDeviceFound(device1, info);
          }
          break;
        case BluetoothA2dp.ACTION_PLAYING_STATE_CHANGED:
          // state is the variable declared in the ACTION_STATE_CHANGED case. Switch cases share
          // one scope, so it is reassigned here, and this case only logs.
          state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1);
          switch (state) {
            case BluetoothA2dp.STATE_PLAYING:
              AppLog.i(TAG, "state: playing.");
              break;
            case BluetoothA2dp.STATE_NOT_PLAYING:
              AppLog.i(TAG, "state: not playing");
              break;
            default:
              AppLog.i(TAG, "state: unkown");
              break;
          }
          break;
        case BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED:
          // BluetoothHeadset.EXTRA_STATE is the inherited BluetoothProfile.EXTRA_STATE key. The -1
          // default for a missing extra matches no case and is ignored.
          int stateC = intent
              .getIntExtra(BluetoothHeadset.EXTRA_STATE, -1);
          BluetoothDevice deviceC;
          switch (stateC) {
            case BluetoothProfile.STATE_CONNECTING:
              deviceC = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
              if (listener != null) {
                listener.onDeviceConnecting(deviceC);
              }
              AppLog.i(TAG, "device: " + deviceC.getName() + " connecting");
              break;
            case BluetoothProfile.STATE_CONNECTED:
              deviceC = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
              if (listener != null) {
                listener.onDeviceConnected(deviceC);
              }
              AppLog.i(TAG, "device: " + deviceC.getName() + " connected");
              break;
            case BluetoothProfile.STATE_DISCONNECTING:
              deviceC = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
              if (listener != null) {
                listener.onDeviceDisConnecting(deviceC);
              }
              AppLog.i(TAG, "device: " + deviceC.getName() + " disconnecting");
              break;
            case BluetoothProfile.STATE_DISCONNECTED:
              deviceC = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
              if (listener != null) {
                listener.onDeviceDisConnected(deviceC);
              }
              AppLog.i(TAG, "device: " + deviceC.getName() + " disconnected");
              break;
          }
          break;
        case BluetoothAdapter.ACTION_DISCOVERY_STARTED:
          // Discovery start and finish are forwarded whether or not search began the scan.
          if (listener != null) {
            listener.onScanStart();
          }
          break;
        case BluetoothAdapter.ACTION_DISCOVERY_FINISHED:
          if (listener != null) {
            listener.onScanFinish();
          }
          break;
      }
    }
  };

  /**
   * Leaves bondingDevice untouched, and the resulting bond-state broadcast reaches onBondChanged
   * like any other.
   */
  public void unbond(BluetoothDevice device) {
    if (device != null) {
      BluetoothPairingUtils.removeBond(device);
    }
  }

  /**
   * Every callback comes from resume or the receiver. onBondError gets 0 when a pairing request
   * lacks its variant or device, and 1 when the confirmation throws.
   */
  public interface Listener {

    void onBondChanged(BluetoothDevice device);

    void onBondError(int error);

    void onDeviceConnected(BluetoothDevice d);

    void onDeviceConnecting(BluetoothDevice d);

    void onDeviceDisConnected(BluetoothDevice d);

    void onDeviceDisConnecting(BluetoothDevice d);

    void onDeviceFound(BluetoothDevice d, BluetoothDeviceInfo info);

    void onEnabled(boolean enabled);

    void onNoSupportBluetooth();

    void onScanFinish();

    void onScanStart();
  }
}
