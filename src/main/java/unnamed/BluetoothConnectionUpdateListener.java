/*
 * Deprecated functional listener that redeclares the inherited callback reporting a device's old
 * state, new state and error code.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;

@Deprecated
@FunctionalInterface
public interface BluetoothConnectionUpdateListener extends BluetoothConnectionCallback {
  @Override
  void onConnectionUpdated(BluetoothDevice device, int oldState, int newState, int errorCode);
}
