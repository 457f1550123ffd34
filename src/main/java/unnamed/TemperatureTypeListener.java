package unnamed;

import android.bluetooth.BluetoothDevice;

/**
 * Callback that receives the temperature type reported by a Bluetooth device.
 */
public interface TemperatureTypeListener {
  /**
   * Called when the temperature type has been received.
   *
   * @param device
   *            The remote device.
   *
   * @param type
   *            The temperature type.
   */
  void onTemperatureTypeReceived(final BluetoothDevice device, int type);
}
