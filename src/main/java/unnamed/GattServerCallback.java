/*
 * Callback contract for a GATT server, told when it is ready and when devices connect or
 * disconnect.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;

public abstract interface GattServerCallback
{
  public abstract void onDeviceConnectedToServer(BluetoothDevice device);
  
  public abstract void onDeviceDisconnectedFromServer(BluetoothDevice device);
  
  public abstract void onServerReady();
}
