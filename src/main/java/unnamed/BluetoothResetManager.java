/*
 * Process-wide singleton that power-cycles the Bluetooth adapter after repeated fruitless user
 * scans. scanStartAsync runs on a background task: it counts user-triggered starts made while
 * Wi-Fi is connected, then calls the callback once the adapter is enabled. scanComplete reboots
 * the adapter when that count has reached 3. A scan that finds something, scanReset, or a
 * connected audio or heart-rate device sets the count back to zero. bluetoothEnabled is shared by
 * the controller listener, rebootBluetooth and the wait loop in scanStartAsync.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicInteger;

public class BluetoothResetManager {

  /**
   * JVM class initialization builds the instance once, on the first getInstance call.
   */
  private static final class SingletonHolder {
    static final BluetoothResetManager instance = new BluetoothResetManager();
  }

  /**
   * Atomic because the background task in scanStartAsync and caller threads both update it.
   */
  private final AtomicInteger resetCounter = new AtomicInteger(0);
  private final BluetoothController bluetoothController;
  /**
   * Volatile because it is written by the listener and rebootBluetooth while the wait loop in
   * scanStartAsync reads it on another thread.
   */
  private volatile boolean bluetoothEnabled;
  private boolean audioConnected = false;
  private boolean heartRateConnected = false;

  public interface SuccessCallback {
    void onSuccess();
  }

  public static BluetoothResetManager getInstance() {
    return BluetoothResetManager.SingletonHolder.instance;
  }

  private BluetoothResetManager() {
    bluetoothController = new BluetoothController(AppContext.getContext());
    // Seeded from the adapter's current state so the flag is valid before any onEnabled callback
    // arrives.
    bluetoothEnabled = bluetoothController.isEnabled();
    bluetoothController.resume();
    bluetoothController.setListener(new BluetoothScanAdapter() {
      @Override
      public void onEnabled(boolean result) {
        bluetoothEnabled = result;
      }
    });
  }

  private void rebootBluetooth() {
    // Cleared first so a scan start that arrives during the reboot waits for the listener to
    // report re-enable.
    bluetoothEnabled = false;
    AsyncTaskUtils.executeRunnableAsync(() -> {
      LogUtil.i("BluetoothReset", "bluetooth_reboot");
      bluetoothController.disable();
      try {
        // Pause between disable and enable; if interrupted, the stack trace is printed and enable
        // still runs.
        Thread.sleep(200);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
      bluetoothController.enable();
    });
  }

  public void scanComplete(String from, boolean has) {
    AppLog.i("BluetoothReset", "scanComplete from=%s, count=%d, has=%s, audio_connect=%s, hr_connect=%s", from, resetCounter.get(), has, audioConnected, heartRateConnected);
    // A scan with results clears the count, so the check below cannot fire on the same call.
    if (has) {
      resetCounter.set(0);
    }

    // Example: three user scans on Wi-Fi with no resets push the count to 3, and the next
    // scanComplete zeroes it and reboots.
    if (resetCounter.get() >= 3) {
      resetCounter.set(0);
      rebootBluetooth();
    }
  }

  public void scanReset(String from) {
    AppLog.i("BluetoothReset", "scanReset from=%s", from);
    resetCounter.set(0);
  }

  public void scanStartAsync(String trigger, String from, SuccessCallback callback) {
    AppLog.i("BluetoothReset", "scanStartAsync trigger=%s, from=%s, count=%s", trigger, from, resetCounter.get());
    AsyncTaskUtils.executeRunnableAsync(() -> {
      // Only user-triggered starts with Wi-Fi connected count toward a reboot.
      if ("user".equals(trigger)) {
        final boolean isWifiConnected = WifiConnectionManager.getInstance().isConnected();
        if (isWifiConnected) {
          resetCounter.incrementAndGet();
        }
      }

      // A connected audio or heart-rate device keeps the count at zero.
      if (audioConnected || heartRateConnected) {
        resetCounter.set(0);
      }

      if (bluetoothController.isEnabled()) {
        callback.onSuccess();
      } else {
        // If the adapter stays disabled for 3.5 s, the callback is never invoked and only a metric
        // is reported.
        long start = SystemClock.elapsedRealtime();
        AppLog.i("BluetoothReset", "scanStart is-disable");
        // Busy-wait up to 3.5 s for the adapter to report it is enabled
        while (true) {
          // Spins without sleeping until the listener sets bluetoothEnabled or the deadline
          // passes.
          if (bluetoothEnabled || SystemClock.elapsedRealtime() - start >= 3500) {
            break;
          }
        }
        AppLog.i("BluetoothReset", "scanStart continue enable=%s", bluetoothEnabled);
        if (bluetoothEnabled) {
          callback.onSuccess();
        } else {
          MetricReporter.newTrackEvent("bluetooth_enable_fail").report();
        }
      }
    });
  }

  public void updateAudioConnected(boolean connected) {
    AppLog.i("BluetoothReset", "updateAudioConnected=%s", connected);
    audioConnected = connected;
    // Only connecting clears the count; a disconnect leaves it unchanged.
    if (connected) {
      resetCounter.set(0);
    }
  }

  public void updateHeartRateConnected(boolean connected) {
    AppLog.i("BluetoothReset", "updateHeartRateConnected=%s", connected);
    heartRateConnected = connected;
    if (connected) {
      resetCounter.set(0);
    }
  }
}
