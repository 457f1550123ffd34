/*
 * Binder interface that hands a DataBuffer to a listener, and can throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import cn.asus.push.DataBuffer;

public interface DataBufferListener  extends IInterface {
     void call(DataBuffer buffer) throws RemoteException;
}
