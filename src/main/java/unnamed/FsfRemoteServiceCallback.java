/*
 * Defines a cross-process callback contract over Android Binder. A caller holding an IBinder gets
 * an FsfRemoteServiceCallback from Stub.asInterface. Each call is then packed by the nested proxy
 * into a Parcel, sent with a numeric transaction code, and unpacked by Stub.onTransact on the
 * receiving side, which invokes the matching abstract method. Every request starts with the
 * interface token, followed by the arguments in declaration order, and each nullable Bundle is
 * preceded by a 1 or 0 presence int. Some calls are one-way and return without waiting, while
 * others block for a reply carrying any exception and, for getVersion and getAppState, an int
 * result.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Every method declares RemoteException because a proxy caller can see Binder transport failures
 * or an exception reported back by the receiver.
 */
public interface FsfRemoteServiceCallback extends IInterface {
    int getAppState() throws RemoteException;

    int getVersion() throws RemoteException;

    void messageArrived(String message) throws RemoteException;

    void onAccountChanged(Bundle oldUser, Bundle newUser) throws RemoteException;

    void onBizMessageArrived(int bizType, String data) throws RemoteException;

    void onBizMessageArrived2(int bizType, String data) throws RemoteException;

    void onBleAdvDataReceived(Bundle bleAdvData) throws RemoteException;

    void onBleBatteryLevelReceived(Bundle bleBatteryLevel) throws RemoteException;

    void onBleConnectionStateReceived(Bundle bleConnectionState) throws RemoteException;

    void onBleGattDataReceived(Bundle bleGattData) throws RemoteException;

    void onDownloadProgressReceived(long downloaded, long total, Bundle downloadInfo) throws RemoteException;

    void onLoostoneTuningDataReceived(String address, Bundle tuningData) throws RemoteException;

    void onPeerAddressChanged(Bundle oldPeer, Bundle newPeer) throws RemoteException;

    void onPreKillApp() throws RemoteException;

    void onStateChanged(int previousState, int currentState) throws RemoteException;

    void onStateInfoReceived(int state, Bundle stateInfo) throws RemoteException;

    void onUpdateInfoReceived(boolean checking, Bundle updateInfo) throws RemoteException;

    /**
     * Receiving side of the contract: a subclass supplies the callback methods, and onTransact
     * decodes incoming Parcels into calls on them.
     */
    public static abstract class Stub extends Binder implements FsfRemoteServiceCallback {
        /**
         * Written as the first item of every request and checked by enforceInterface on receipt,
         * so both processes must use the same string or every transaction is rejected.
         */
        private static final String DESCRIPTOR = "com.sysato.android.fsf.aidl.IFsfRemoteServiceCallback";
        /**
         * Codes are the wire identity of each method and must agree between sender and receiver.
         * Several proxy methods pass literal numbers instead of these constants, so editing a
         * constant alone does not change what those methods send.
         */
        static final int TRANSACTION_getAppState = 304;
        static final int TRANSACTION_getVersion = 1;
        static final int TRANSACTION_messageArrived = 101;
        static final int TRANSACTION_onAccountChanged = 201;
        static final int TRANSACTION_onBizMessageArrived = 104;
        static final int TRANSACTION_onBizMessageArrived2 = 105;
        static final int TRANSACTION_onBleAdvDataReceived = 501;
        static final int TRANSACTION_onBleBatteryLevelReceived = 504;
        static final int TRANSACTION_onBleConnectionStateReceived = 503;
        static final int TRANSACTION_onBleGattDataReceived = 502;
        static final int TRANSACTION_onDownloadProgressReceived = 302;
        static final int TRANSACTION_onLoostoneTuningDataReceived = 601;
        static final int TRANSACTION_onPeerAddressChanged = 103;
        static final int TRANSACTION_onPreKillApp = 401;
        static final int TRANSACTION_onStateChanged = 102;
        static final int TRANSACTION_onStateInfoReceived = 303;
        static final int TRANSACTION_onUpdateInfoReceived = 301;

        /**
         * Sender side, used when the IBinder belongs to another process. It turns each interface
         * call into one transact on mRemote.
         */
        private static class FsfRemoteServiceCallbackProxy implements FsfRemoteServiceCallback {
            /**
             * Static, so one fallback implementation is shared by every proxy instance; it is only
             * used when transact returns false.
             */
            public static FsfRemoteServiceCallback sDefaultImpl;
            /**
             * Binder handle that all transactions go through and that asBinder hands back.
             */
            private IBinder mRemote;

            FsfRemoteServiceCallbackProxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            /**
             * Two-way call: it sends only the token and waits for the reply, which holds an
             * exception marker followed by the int result.
             */
            public int getVersion() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The default implementation is consulted only when transact returns false and
                    // one has been registered; otherwise the reply is read. On a normal call
                    // transact returns true, readException rethrows anything the receiver
                    // reported, then readInt yields the version.
                    if (this.mRemote.transact(1, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int _result = _reply.readInt();
                        return _result;
                    }
                    int version = Stub.getDefaultImpl().getVersion();
                    return version;
                } finally {
                    // Both parcels are recycled in finally, so they go back to the pool even when
                    // readException or the fallback throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * One-way (flag 1, null reply): the call returns as soon as the data is queued, so the
             * receiver's exceptions never come back to this caller.
             */
            public void messageArrived(String message) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(message);
                    if (this.mRemote.transact(101, _data, null, 1) || Stub.getDefaultImpl() == null) {
                        return;
                    }
                    Stub.getDefaultImpl().messageArrived(message);
                } finally {
                    _data.recycle();
                }
            }

            public void onStateChanged(int previousState, int currentState) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(previousState);
                    _data.writeInt(currentState);
                    if (this.mRemote.transact(102, _data, null, 1) || Stub.getDefaultImpl() == null) {
                        return;
                    }
                    Stub.getDefaultImpl().onStateChanged(previousState, currentState);
                } finally {
                    _data.recycle();
                }
            }

            /**
             * Each Bundle is preceded by 1 if present or 0 if null, and only a present Bundle
             * writes its contents. For example, a null oldPeer with a non-null newPeer writes 0,
             * then 1, then the newPeer data, which the receiver reads back in the same order.
             */
            public void onPeerAddressChanged(Bundle oldPeer, Bundle newPeer) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (oldPeer != null) {
                        _data.writeInt(1);
                        oldPeer.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (newPeer != null) {
                        _data.writeInt(1);
                        newPeer.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (this.mRemote.transact(103, _data, null, 1) || Stub.getDefaultImpl() == null) {
                        return;
                    }
                    Stub.getDefaultImpl().onPeerAddressChanged(oldPeer, newPeer);
                } finally {
                    _data.recycle();
                }
            }

            public void onBizMessageArrived(int bizType, String data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(bizType);
                    _data.writeString(data);
                    if (this.mRemote.transact(104, _data, null, 1) || Stub.getDefaultImpl() == null) {
                        return;
                    }
                    Stub.getDefaultImpl().onBizMessageArrived(bizType, data);
                } finally {
                    _data.recycle();
                }
            }

            /**
             * Unlike onBizMessageArrived with the same arguments, this variant is two-way: the
             * caller blocks until the receiver finishes, and readException rethrows any failure it
             * reported.
             */
            public void onBizMessageArrived2(int bizType, String data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(bizType);
                    _data.writeString(data);
                    if (this.mRemote.transact(105, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().onBizMessageArrived2(bizType, data);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void onAccountChanged(Bundle oldUser, Bundle newUser) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (oldUser != null) {
                        _data.writeInt(1);
                        oldUser.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (newUser != null) {
                        _data.writeInt(1);
                        newUser.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (this.mRemote.transact(201, _data, null, 1) || Stub.getDefaultImpl() == null) {
                        return;
                    }
                    Stub.getDefaultImpl().onAccountChanged(oldUser, newUser);
                } finally {
                    _data.recycle();
                }
            }

            /**
             * Two-way with no arguments, so the caller waits until the receiver has handled the
             * notice before continuing.
             */
            public void onPreKillApp() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (this.mRemote.transact(401, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().onPreKillApp();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * The boolean goes on the wire as an int, 1 for true and 0 for false, and the receiver
             * treats any non-zero value as true.
             */
            public void onUpdateInfoReceived(boolean checking, Bundle updateInfo) throws RemoteException {
                int i;
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (checking) {
                        i = 1;
                    } else {
                        i = 0;
                    }
                    _data.writeInt(i);
                    if (updateInfo != null) {
                        _data.writeInt(1);
                        updateInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (this.mRemote.transact(301, _data, null, 1) || Stub.getDefaultImpl() == null) {
                        return;
                    }
                    Stub.getDefaultImpl().onUpdateInfoReceived(checking, updateInfo);
                } finally {
                    _data.recycle();
                }
            }

            /**
             * The two longs come before the Bundle marker; onTransact reads downloaded, then
             * total, then the marker, so this order must not change.
             */
            public void onDownloadProgressReceived(long downloaded, long total, Bundle downloadInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeLong(downloaded);
                    _data.writeLong(total);
                    if (downloadInfo != null) {
                        _data.writeInt(1);
                        downloadInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (this.mRemote.transact(302, _data, null, 1) || Stub.getDefaultImpl() == null) {
                        return;
                    }
                    Stub.getDefaultImpl().onDownloadProgressReceived(downloaded, total, downloadInfo);
                } finally {
                    _data.recycle();
                }
            }

            public void onStateInfoReceived(int state, Bundle stateInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(state);
                    if (stateInfo != null) {
                        _data.writeInt(1);
                        stateInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (this.mRemote.transact(303, _data, null, 1) || Stub.getDefaultImpl() == null) {
                        return;
                    }
                    Stub.getDefaultImpl().onStateInfoReceived(state, stateInfo);
                } finally {
                    _data.recycle();
                }
            }

            public int getAppState() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The reply holds the exception marker first and then the state int, matching
                    // what onTransact writes for this code.
                    if (this.mRemote.transact(Stub.TRANSACTION_getAppState, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int _result = _reply.readInt();
                        return _result;
                    }
                    int appState = Stub.getDefaultImpl().getAppState();
                    return appState;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * The Bundle is sent with the same presence marker as the one-way methods, but the
             * call waits for a reply and rethrows any reported exception.
             */
            public void onBleAdvDataReceived(Bundle bleAdvData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (bleAdvData != null) {
                        _data.writeInt(1);
                        bleAdvData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (this.mRemote.transact(Stub.TRANSACTION_onBleAdvDataReceived, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().onBleAdvDataReceived(bleAdvData);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void onBleGattDataReceived(Bundle bleGattData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (bleGattData != null) {
                        _data.writeInt(1);
                        bleGattData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (this.mRemote.transact(Stub.TRANSACTION_onBleGattDataReceived, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().onBleGattDataReceived(bleGattData);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * The only one of the four BLE callbacks sent one-way; the receiver's case for this
             * code writes no reply, which matches.
             */
            public void onBleConnectionStateReceived(Bundle bleConnectionState) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (bleConnectionState != null) {
                        _data.writeInt(1);
                        bleConnectionState.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (this.mRemote.transact(Stub.TRANSACTION_onBleConnectionStateReceived, _data, null, 1) || Stub.getDefaultImpl() == null) {
                        return;
                    }
                    Stub.getDefaultImpl().onBleConnectionStateReceived(bleConnectionState);
                } finally {
                    _data.recycle();
                }
            }

            public void onBleBatteryLevelReceived(Bundle bleBatteryLevel) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (bleBatteryLevel != null) {
                        _data.writeInt(1);
                        bleBatteryLevel.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (this.mRemote.transact(Stub.TRANSACTION_onBleBatteryLevelReceived, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().onBleBatteryLevelReceived(bleBatteryLevel);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * The address string is written before the Bundle marker, and onTransact reads them in
             * that same order.
             */
            public void onLoostoneTuningDataReceived(String address, Bundle tuningData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(address);
                    if (tuningData != null) {
                        _data.writeInt(1);
                        tuningData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (this.mRemote.transact(Stub.TRANSACTION_onLoostoneTuningDataReceived, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().onLoostoneTuningDataReceived(address, tuningData);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Registering this object under DESCRIPTOR lets queryLocalInterface find it, so
         * asInterface returns it directly when the Binder is local.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null input gives null. A Binder whose local interface is this type is returned as-is, so
         * in-process calls skip parceling. Anything else is wrapped in a new proxy.
         */
        public static FsfRemoteServiceCallback asInterface(IBinder iin) {
            if (iin == null) {
                return null;
            }
            IInterface iInterface = iin.queryLocalInterface(DESCRIPTOR);
            if (iInterface == null || !(iInterface instanceof FsfRemoteServiceCallback)) {
                return new FsfRemoteServiceCallbackProxy(iin);
            }
            return (FsfRemoteServiceCallback) iInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Dispatches by code through nested switches. Each case checks the token, reads the
         * arguments in the order the proxy wrote them, calls the method, and writes a reply only
         * for two-way codes.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // This one code is answered by writing the descriptor string into the reply, without
            // checking the token or calling any method.
            if (code != 1598968902) {
                switch (code) {
                    case 1:
                        data.enforceInterface(DESCRIPTOR);
                        // If getVersion throws, writeNoException and the result are never written,
                        // and the exception propagates out of onTransact instead of being placed
                        // in the reply.
                        int _result = getVersion();
                        // The no-exception marker must come before the result, because the proxy
                        // calls readException before readInt.
                        reply.writeNoException();
                        reply.writeInt(_result);
                        return true;
                    default:
                        switch (code) {
                            case TRANSACTION_getAppState /*304*/:
                                data.enforceInterface(DESCRIPTOR);
                                int appState = getAppState();
                                reply.writeNoException();
                                reply.writeInt(appState);
                                return true;
                            case TRANSACTION_onBleAdvDataReceived /*501*/:
                                data.enforceInterface(DESCRIPTOR);
                                onBleAdvDataReceived(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                                reply.writeNoException();
                                return true;
                            case TRANSACTION_onBleGattDataReceived /*502*/:
                                data.enforceInterface(DESCRIPTOR);
                                onBleGattDataReceived(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                                reply.writeNoException();
                                return true;
                            case TRANSACTION_onBleConnectionStateReceived /*503*/:
                                data.enforceInterface(DESCRIPTOR);
                                // No writeNoException here, because this code arrives one-way and
                                // has no reply to fill.
                                onBleConnectionStateReceived(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                                return true;
                            case TRANSACTION_onBleBatteryLevelReceived /*504*/:
                                data.enforceInterface(DESCRIPTOR);
                                onBleBatteryLevelReceived(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                                reply.writeNoException();
                                return true;
                            default:
                                switch (code) {
                                    case 101:
                                        data.enforceInterface(DESCRIPTOR);
                                        // One-way cases such as this one return true without
                                        // touching reply.
                                        messageArrived(data.readString());
                                        return true;
                                    case 102:
                                        data.enforceInterface(DESCRIPTOR);
                                        onStateChanged(data.readInt(), data.readInt());
                                        return true;
                                    case 103:
                                        data.enforceInterface(DESCRIPTOR);
                                        // Java evaluates arguments left to right, so the first
                                        // marker and Bundle are read before the second, matching
                                        // the proxy's write order for oldPeer and newPeer.
                                        onPeerAddressChanged(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null, data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                                        return true;
                                    case 104:
                                        data.enforceInterface(DESCRIPTOR);
                                        onBizMessageArrived(data.readInt(), data.readString());
                                        return true;
                                    case 105:
                                        data.enforceInterface(DESCRIPTOR);
                                        // Same arguments as code 104, but this case writes a reply
                                        // marker because the sender waits for it.
                                        onBizMessageArrived2(data.readInt(), data.readString());
                                        reply.writeNoException();
                                        return true;
                                    default:
                                        switch (code) {
                                            case 201:
                                                data.enforceInterface(DESCRIPTOR);
                                                onAccountChanged(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null, data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                                                return true;
                                            case 401:
                                                data.enforceInterface(DESCRIPTOR);
                                                onPreKillApp();
                                                reply.writeNoException();
                                                return true;
                                            default:
                                                switch (code) {
                                                    case 301:
                                                        data.enforceInterface(DESCRIPTOR);
                                                        // The boolean is read into a local first so that it
                                                        // is consumed before the Bundle marker that follows
                                                        // it.
                                                        boolean _arg0 = data.readInt() != 0;
                                                        onUpdateInfoReceived(_arg0, data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                                                        return true;
                                                    case 302:
                                                        data.enforceInterface(DESCRIPTOR);
                                                        long downloaded = data.readLong();
                                                        long total = data.readLong();
                                                        onDownloadProgressReceived(downloaded, total, data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                                                        return true;
                                                    case 303:
                                                        data.enforceInterface(DESCRIPTOR);
                                                        onStateInfoReceived(data.readInt(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                                                        return true;
                                                    default:
                                                        switch (code) {
                                                            case TRANSACTION_onLoostoneTuningDataReceived /*601*/:
                                                                data.enforceInterface(DESCRIPTOR);
                                                                onLoostoneTuningDataReceived(data.readString(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                                                                reply.writeNoException();
                                                                return true;
                                                            default:
                                                                // Codes matched by no case go to Binder's default
                                                                // handling.
                                                                return super.onTransact(code, data, reply, flags);
                                                        }
                                                }
                                        }
                                }
                        }
                }
            } else {
                reply.writeString(DESCRIPTOR);
                return true;
            }
        }

        /**
         * Returns null until setDefaultImpl has stored an implementation.
         */
        public static FsfRemoteServiceCallback getDefaultImpl() {
            return FsfRemoteServiceCallbackProxy.sDefaultImpl;
        }

        /**
         * Can succeed only once per process: a second call after a successful one throws
         * IllegalStateException, and a null argument returns false without storing anything.
         */
        public static boolean setDefaultImpl(FsfRemoteServiceCallback impl) {
            if (FsfRemoteServiceCallbackProxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl == null) {
                return false;
            } else {
                FsfRemoteServiceCallbackProxy.sDefaultImpl = impl;
                return true;
            }
        }
    }
}
