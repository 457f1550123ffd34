/*
 * Keeps one list of bonded and discovered Bluetooth devices whose major class is 0X400, and drives
 * scan, bond, connect, disconnect and unbond through a BluetoothController. Controller callbacks
 * turn each device into a fresh BltDevice and pass it to modifyDeviceList, which merges it into
 * the list and reports changes through ConnectionManager messages and a local broadcast. A
 * main-looper Handler runs three delayed jobs: message 1000 restarts a scan, 2000 pushes the whole
 * list, and 9999 reports a connect timeout. init must run first, because every other path uses
 * profileProxy, which init creates. connect tracks one targetDevice at a time.
 */
package unnamed;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.sysato.socket.bean.BaseRes;
import com.sysato.virgo.external.audio.BltDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class AudioBluetoothManager implements BluetoothController.Listener, Handler.Callback {
  /**
   * Eager singleton. The constructor only builds the handler, list and callback; Bluetooth work
   * starts in init.
   */
  private static final AudioBluetoothManager instance = new AudioBluetoothManager();

  private final AudioDeviceCallback listener;
  private final Handler handler;
  /**
   * Changed only through modifyDeviceList, scan and init. getAudioBluetoothDevices hands out
   * copies of it.
   */
  private final List<BltDevice> devices;
  /**
   * The device of the current connect or bond attempt, taken from the list. It is null when no
   * attempt is running, and is cleared on timeout or on a reported failure.
   */
  private BltDevice targetDevice;
  /**
   * Set by connect when the target is already connected. connect then disconnects it itself, and
   * the next disconnect callback for that target must not count as a failure.
   */
  private boolean pendingReconnect;
  private BluetoothController profileProxy;

  private AudioBluetoothManager() {
    // Delayed jobs run on the main thread, whatever thread scheduled them.
    handler = new Handler(Looper.getMainLooper(), this);
    targetDevice = null;
    devices = new ArrayList<>();
    listener = new AudioDeviceCallback();
  }

  /**
   * 取消扫描
   */
  private void cancelScan() {
    // A queued 1000 message is dropped before the search stops, so a rescan scheduled by
    // onServiceConnected does not restart it.
    BluetoothResetManager.getInstance().scanReset("audio");
    listener.onCancelScan();
    handler.removeMessages(1000);
    profileProxy.cancelSearch();
  }

  /**
   * 取消连接超时检查
   */
  private void clearCheckConnectTimeout() {
    if (handler.hasMessages(9999)) {
      handler.removeMessages(9999);
    }
  }

  /**
   * Debounce: each call replaces the pending 2000 message with one due 10000 ms later. Calls at 0
   * s, 3 s and 5 s give a single notifyDeviceFound at 15 s.
   */
  private void delayToSyncLatestDevices() {
    if (handler.hasMessages(2000)) {
      handler.removeMessages(2000);
    }
    handler.sendEmptyMessageDelayed(2000, 10000);
  }

  /**
   * 找设备
   */
  private BltDevice findDevice(String address) {
    // Returns the first entry with the same address. TextUtils.equals also treats two null
    // addresses as equal.
    for (BltDevice device : devices) {
      if (TextUtils.equals(device.address, address)) {
        return device;
      }
    }
    return null;
  }

  private List<BltDevice> getBondedDevices() {
    List<BltDevice> bondedDevices = new ArrayList<>();
    for (BluetoothDevice bluetoothDevice : profileProxy.getBondedDevices()) {
      if (!isAudioDevice(bluetoothDevice)) {
        continue;
      }
      bondedDevices.add(BltDevice.newInstance(bluetoothDevice));
    }
    return bondedDevices;
  }

  public static AudioBluetoothManager getInstance() {
    return instance;
  }

  public static boolean isAudioDevice(BluetoothDevice bluetoothDevice) {
    return bluetoothDevice != null && bluetoothDevice.getBluetoothClass() != null && 0X400 == bluetoothDevice.getBluetoothClass().getMajorDeviceClass();
  }

  private void launchCheckConnectTimeout() {
    // Clears any earlier timeout first, so at most one 9999 message is pending and it fires 20000
    // ms after the latest attempt.
    clearCheckConnectTimeout();
    handler.sendEmptyMessageDelayed(9999, 20000);
  }

  /**
   * With isRssi false the full status merge runs, not just the signal update.
   */
  private synchronized BltDevice modifyDeviceList(BltDevice bltDevice, String from) {
    return modifyDeviceList(bltDevice, false, from);
  }

  private void notifyAudioChanged() {
    AppLog.d("AudioBluetoothManager", "[notifyAudioChanged]");
    final Intent intent = new Intent("com.sysato.virgo.action.audio_connect_changed");
    LocalBroadcastManager.getInstance(AppContext.getContext()).sendBroadcast(intent);
  }

  private void notifyConnectStatusChanged(BltDevice bltDevice) {
    BaseRes baseRes = new BaseRes("SUCC");
    // nanoTime gives each outgoing message its own increasing number within this process.
    baseRes.number = System.nanoTime();
    baseRes.ac = "sync_connect_audio_result";
    baseRes.content = JsonUtils.toJson(bltDevice);
    AppLog.d("AudioBluetoothManager", "[notifyConnectStatusChanged] " + baseRes.content);
    ConnectionManager.getInstance().sendMessage(baseRes);
    // The connected flag is worked out from the whole list after the change, not from bltDevice
    // alone.
    BluetoothResetManager.getInstance().updateAudioConnected(getConnectedAudioBluetoothDevice() != null);
  }

  private void notifyDeviceFound() {
    BaseRes baseRes = new BaseRes("SUCC");
    baseRes.number = System.nanoTime();
    baseRes.ac = "sync_search_audio_result";
    baseRes.content = JsonUtils.toJson(getAudioBluetoothDevices());
    AppLog.d("AudioBluetoothManager", "[notifyDeviceFound] " + baseRes.content);
    ConnectionManager.getInstance().sendMessage(baseRes);
    BluetoothResetManager.getInstance().updateAudioConnected(getConnectedAudioBluetoothDevice() != null);
  }

  /**
   * 更新已存在的设备蓝牙状态
   */
  private boolean updateExistBltDevicesStatus(BltDevice bltDevice) {
    // The stored entry is updated in every case. The method returns true only when status or
    // bonded changed, so an rssi-only change counts as no change. It returns false when the
    // address is absent.
    for (int i = 0; i < devices.size(); i++) {
      BltDevice bltDeviceExist = devices.get(i);
      if (TextUtils.equals(bltDeviceExist.address, bltDevice.address)) {
        boolean stateChanged = (!TextUtils.equals(bltDeviceExist.status, bltDevice.status) || bltDeviceExist.bonded != bltDevice.bonded);
        bltDeviceExist.updateState(bltDevice);
        return stateChanged;
      }
    }
    return false;
  }

  /**
   * 连接设备
   */
  public synchronized void connect(String address) {
    // The previous attempt's target and reconnect flag are dropped first. For an unknown address
    // both stay cleared and no timeout starts.
    targetDevice = null;
    pendingReconnect = false;
    for (BltDevice bltDevice : devices) {
      if (TextUtils.equals(bltDevice.address, address)) {
        targetDevice = bltDevice;
        break;
      }
    }
    if (targetDevice == null) {
      LogUtil.e("AudioBluetoothManager", String.format(Locale.ENGLISH, "[connect] not found, address: %s", address));
    } else {
      LogUtil.i("AudioBluetoothManager", String.format(Locale.ENGLISH, "[connect] %s", targetDevice));
      // A bonded device is connected, or reconnected after a forced disconnect. An unbonded one is
      // bonded first, and the bond result arrives through onBondChanged.
      if (targetDevice.bonded) {
        if (targetDevice.connected) {
          pendingReconnect = true;
          this.disconnect(targetDevice.address);
        }
        listener.onStartConnect(targetDevice, "connect");
        profileProxy.connect(targetDevice.bluetoothDevice);
      } else {
        listener.onStartConnect(targetDevice, "bond");
        profileProxy.bond(targetDevice.bluetoothDevice);
      }
      launchCheckConnectTimeout();
    }
    // The list push is scheduled even when the address was not found.
    delayToSyncLatestDevices();
  }

  /**
   * 断开连接
   */
  public synchronized void disconnect(String address) {
    BltDevice disconnectedDevice = null;
    // Without a break, the last matching entry wins.
    for (BltDevice device : devices) {
      if (TextUtils.equals(device.address, address)) {
        disconnectedDevice = device;
      }
    }
    if (disconnectedDevice == null) {
      LogUtil.e("AudioBluetoothManager", String.format(Locale.ENGLISH, "[disconnect] not found, address: %s", address));
    } else {
      LogUtil.i("AudioBluetoothManager", String.format(Locale.ENGLISH, "[disconnect] %s", disconnectedDevice));
      listener.onStartDisconnect(disconnectedDevice);
      profileProxy.disconnect(disconnectedDevice.bluetoothDevice);
      delayToSyncLatestDevices();
    }
  }

  /**
   * 获取音频设备列表
   */
  public synchronized List<BltDevice> getAudioBluetoothDevices() {
    // A new list lets callers iterate without the lock, but the BltDevice entries are the shared
    // ones.
    return new ArrayList<BltDevice>(devices);
  }

  public String getAudioDeviceConnectStatus(BluetoothDevice btd) {
    // 1024 equals 0X400, so this is the same class test as isAudioDevice. Unlike there, btd and
    // its BluetoothClass must be non-null.
    if (btd.getBluetoothClass().getMajorDeviceClass() == 1024) {
      // Device is an audio device
      int profileConn = profileProxy.getA2dpConnectionState(btd);
      if (profileConn == BluetoothProfile.STATE_CONNECTED) {
        return "connected";
      } else if (profileConn == BluetoothProfile.STATE_CONNECTING || btd.getBondState() == BluetoothDevice.BOND_BONDING) {
        return "connecting";
      } else {
        return "none";
      }
    }
    return "none";
  }

  /**
   * 获取已连接的设备
   */
  public synchronized BltDevice getConnectedAudioBluetoothDevice() {
    for (BltDevice bltDevice : devices) {
      if (bltDevice.isConnected()) {
        return bltDevice;
      }
    }
    return null;
  }

  public synchronized BltDevice getDevice(String address) {
    for (BltDevice bltDevice : devices) {
      if (TextUtils.equals(address, bltDevice.address)) {
        return bltDevice;
      }
    }
    return null;
  }

  @Override
  public boolean handleMessage(Message msg) {
    // Returns true in every case, so the Handler treats each message as handled.
    switch (msg.what) {
      case 1000:
        scan(String.valueOf(msg.obj));
        break;
      case 2000:
        notifyDeviceFound();
        break;
      case 9999:
        // Reports a timeout only if an attempt is still tracked. onDeviceConnected clears the
        // timeout when the target connects.
        if (targetDevice != null) {
          listener.onConnectFail(targetDevice, "timeout");
          targetDevice = null;
        }
        break;
      default:
        break;
    }
    return true;
  }

  public void init() {
    // Each profile service connection replaces any pending rescan with one due 1000 ms later. Two
    // services connecting 200 ms apart therefore yield one scan.
    profileProxy = new BluetoothController(AppContext.getContext()) {
      @Override
      public void onServiceConnected(int profile, BluetoothProfile proxy) {
        super.onServiceConnected(profile, proxy);
        if (handler.hasMessages(1000)) {
          handler.removeMessages(1000);
        }
        Message message = handler.obtainMessage(1000);
        message.obj = "onServiceConnected";
        handler.sendMessageDelayed(message, 1000);
      }
    };
    profileProxy.resume();
    profileProxy.setListener(this);
    // Bonded devices are added directly, without modifyDeviceList, so init sends no messages.
    final List<BltDevice> bondedDevices = getBondedDevices();
    devices.addAll(bondedDevices);
    if (!profileProxy.isEnabled()) {
      // If the adapter was off, the scan starts later from onEnabled(true).
      profileProxy.enable();
    }
  }

  /**
   * 判断设备是否连接激活中的
   */
  public boolean isActive(BluetoothDevice device) {
    // False for null, or when the device is not the active A2DP device.
    return device != null && device.equals(profileProxy.getActiveA2dpDevice());
  }

  /**
   * 是否连接中
   */
  public boolean isConnecting() {
    // True from connect until onDeviceConnected marks the target as connected.
    return targetDevice != null && !targetDevice.connected;
  }

  @Override
  public synchronized void onBondChanged(BluetoothDevice bluetoothDevice) {
    if (!isAudioDevice(bluetoothDevice)) {
      return;
    }
    BltDevice bltDevice = BltDevice.newInstance(bluetoothDevice);
    BltDevice finalBltDevice = modifyDeviceList(bltDevice, "onBondChanged");
    listener.onStateChange(finalBltDevice, "onBondChanged");
  }

  @Override
  public void onBondError(int code) {
    LogUtil.e("AudioBluetoothManager", "onBondError " + code);
  }

  @Override
  public synchronized void onDeviceConnected(BluetoothDevice bluetoothDevice) {
    if (!isAudioDevice(bluetoothDevice)) {
      return;
    }
    BltDevice bltDevice = BltDevice.newInstance(bluetoothDevice);
    BltDevice finalBltDevice = modifyDeviceList(bltDevice, "onDeviceConnected");
    // Success is reported only when the merged entry is connected. If it is the target, its
    // timeout is cancelled, but targetDevice stays set.
    if (finalBltDevice.connected) {
      if (targetDevice != null && targetDevice.equals(finalBltDevice)) {
        targetDevice.connected = true;
        clearCheckConnectTimeout();
      }
      listener.onConnectSuccess(finalBltDevice);
    }
  }

  @Override
  public synchronized void onDeviceConnecting(BluetoothDevice bluetoothDevice) {
    if (!isAudioDevice(bluetoothDevice)) {
      return;
    }
    BltDevice bltDevice = BltDevice.newInstance(bluetoothDevice);
    // Forcing "connecting" before the merge makes updateExistBltDevicesStatus see a change. While
    // any entry holds that status, modifyDeviceList also withholds notifyAudioChanged.
    bltDevice.status = "connecting";
    BltDevice finalBltDevice = modifyDeviceList(bltDevice, "onDeviceConnecting");
    listener.onStateChange(finalBltDevice, "onDeviceConnecting");
  }

  @Override
  public void onDeviceDisConnected(BluetoothDevice bluetoothDevice) {
    if (!isAudioDevice(bluetoothDevice)) {
      return;
    }
    BltDevice bltDevice = BltDevice.newInstance(bluetoothDevice);
    BltDevice finalBltDevice = modifyDeviceList(bltDevice, "onDeviceDisConnected");
    listener.onStateChange(finalBltDevice, "onDeviceDisConnected");
    // Compares by identity with the entry that modifyDeviceList returned.
    if (targetDevice != null && finalBltDevice == targetDevice) {
      // Absorbs exactly one disconnect, the one caused by connect itself. A later disconnect of
      // the target is reported as a failure.
      if (pendingReconnect) {
        pendingReconnect = false;
      } else {
        clearCheckConnectTimeout();
        listener.onConnectFail(finalBltDevice, "fail");
        targetDevice = null;
      }
    }
  }

  @Override
  public void onDeviceDisConnecting(BluetoothDevice bluetoothDevice) {
    if (!isAudioDevice(bluetoothDevice)) {
      return;
    }
    BltDevice bltDevice = BltDevice.newInstance(bluetoothDevice);
    // Forced to "disconnecting" for the same reason as "connecting" in onDeviceConnecting.
    bltDevice.status = "disconnecting";
    BltDevice finalBltDevice = modifyDeviceList(bltDevice, "onDeviceDisConnecting");
    listener.onStateChange(finalBltDevice, "onDeviceDisConnecting");
  }

  @Override
  public void onDeviceFound(BluetoothDevice device, BluetoothDeviceInfo deviceInfo) {
    // Devices without a name or outside the audio class are ignored. A known device gets only its
    // signal strength updated.
    if (!TextUtils.isEmpty(device.getName()) && isAudioDevice(device)) {
      BltDevice bltDevice = BltDevice.newInstance(device, deviceInfo.rssi);
      bltDevice = modifyDeviceList(bltDevice, true, "onDeviceFound");
      listener.onFoundDevice(bltDevice);
    }
  }

  @Override
  public void onEnabled(boolean enable) {
    if (enable) {
      scan("bluetoothEnabled");
    }
  }

  @Override
  public void onNoSupportBluetooth() {
  }

  @Override
  public void onScanFinish() {
    // The list always holds at least the bonded devices that scan re-added, so a non-empty result
    // does not mean anything new was found.
    BluetoothResetManager.getInstance().scanComplete("audio", !devices.isEmpty());
    listener.onScanFinish();
  }



  @Override
  public void onScanStart() {
  }

  public synchronized void pause() {
    AppLog.d("AudioBluetoothManager", "[pause]");
    // A failure in pause is only logged, never rethrown.
    try {
      profileProxy.pause();
    } catch (Exception e) {
      AppLog.d("AudioBluetoothManager", "[pause] exception: " + e.getMessage());
    }
  }

  public synchronized void resume() {
    AppLog.d("AudioBluetoothManager", "[resume]");
    profileProxy.resume();
  }

  public synchronized void scan(String from) {
    if (profileProxy.isSearching()) {
      LogUtil.i("AudioBluetoothManager", "[scan] cancel existing searching, from: %s", from);
      cancelScan();
    }
    // Clearing drops discovered devices and replaces every entry with a new object. A targetDevice
    // held from before is no longer in the list.
    devices.clear();
    final List<BltDevice> bondedDevices = getBondedDevices();
    LogUtil.i("AudioBluetoothManager", "[scan] from: %s, bonded count: %d", from, bondedDevices.size());
    for (BltDevice bltDevice : bondedDevices) {
      // Each bonded device is absent from the cleared list, so each merge appends it and pushes
      // the list at once.
      modifyDeviceList(bltDevice, "scan");
    }
    delayToSyncLatestDevices();

    // The search starts only once BluetoothResetManager calls back, and it is then posted to the
    // UI thread. onStartScan receives the list as it is at that moment.
    BluetoothResetManager.getInstance().scanStartAsync(from, "audio-scan", () -> ThreadUtils2.postToUiThread(() -> {
      profileProxy.search();
      listener.onStartScan(getAudioBluetoothDevices());
    }));
  }

  public synchronized void unbind(String address) {
    BltDevice unboundDevice = null;
    // The unbond result is not applied here; it comes back through onBondChanged.
    for (BltDevice device : devices) {
      if (TextUtils.equals(device.address, address)) {
        unboundDevice = device;
      }
    }
    if (unboundDevice == null) {
      AppLog.e("AudioBluetoothManager", String.format(Locale.ENGLISH, "[unbind] not found, address: %s", address));
    } else {
      LogUtil.i("AudioBluetoothManager", String.format(Locale.ENGLISH, "[unbind] %s", unboundDevice));
      profileProxy.unbond(unboundDevice.bluetoothDevice);
    }
    delayToSyncLatestDevices();
  }

  /**
   * 更新设备信息
   *
   * @param bltDevice 最新 device 信息
   * @return 修改后的 device
   */
  private synchronized BltDevice modifyDeviceList(BltDevice bltDevice, boolean isRssi, String from) {
    // At most one entry may stay "connected". If A is connected and B reports connected, A is set
    // to "none" and reported before B is merged.
    if ("connected".equals(bltDevice.status)) {
      for (BltDevice device : devices) {
        if ("connected".equals(device.status) && !TextUtils.equals(device.address, bltDevice.address)) {
          LogUtil.i("AudioBluetoothManager", "remove expired connected device: %s", device);
          device.status = "none";
          notifyConnectStatusChanged(device);
        }
      }
    }
    delayToSyncLatestDevices();
    BltDevice device = findDevice(bltDevice.address);
    LogUtil.i("AudioBluetoothManager", "[modifyDeviceList] from: %s, device: %s", from, bltDevice);
    if (device != null) {
      // RSSI updates change only the signal value and send nothing besides the debounced push.
      if (isRssi) {
        device.updateRssi(bltDevice);
      } else if (updateExistBltDevicesStatus(bltDevice)) {
        /**
         * 设备连接状态出现变化
         */
        notifyConnectStatusChanged(device);

        boolean existConnectingDevice = false;
        List<BltDevice> audioBluetoothDevices = getAudioBluetoothDevices();
        boolean connectTag=false;

        for (int i = 0; i < audioBluetoothDevices.size(); i++) {
          BltDevice device1 = audioBluetoothDevices.get(i);
          // The checked copy already includes the device just merged. A device entering
          // "connecting" therefore suppresses its own broadcast until every entry settles.
          if ("connecting".equals(device1.status) || "disconnecting".equals(device1.status)) {
            connectTag=true;
            break;
          }
        }
        if (connectTag){
          existConnectingDevice=true;
        }

        if (!existConnectingDevice) {
          notifyAudioChanged();
        }
      }
    } else {
      // An unknown device's snapshot becomes the list entry itself, and the whole list is pushed
      // at once instead of a connect-status message.
      devices.add(bltDevice);
      notifyDeviceFound();
      device = bltDevice;
    }
    return device;
  }
}
