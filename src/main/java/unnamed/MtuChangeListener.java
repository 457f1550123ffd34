package unnamed;

import android.bluetooth.BluetoothDevice;

/**
 * Callback for a change of the MTU of a device connection.
 */
@FunctionalInterface
public interface MtuChangeListener {

  /**
   * Callback indicating the MTU for a given device connection has changed.
   *
   * @param targetDevice the device on which MTU has changed
   * @param mtu          the new MTU for the connection
   */
  void onMtuChanged(BluetoothDevice targetDevice, int mtu);
}
