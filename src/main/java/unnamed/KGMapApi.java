/*
 * Binder interface with four remote operations that take a command string or a list of names:
 * synchronous execute, one-way executeAsync with a callback, and registering or unregistering an
 * event listener. Stub is the service side. asInterface gives callers either the local object or a
 * Proxy2 that marshals each call into a Parcel, and onTransact unmarshals by transaction code 1 to
 * 4 and calls the abstract method. Both sides must write and read fields in the same order, and
 * every Bundle is preceded by an int flag that is 1 when the Bundle is present and 0 for null.
 * When transact returns false, Proxy2 hands the call to a process-wide default implementation if
 * one was set.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface KGMapApi extends IInterface {

    Bundle execute(String str, Bundle bundle) throws RemoteException;

    void executeAsync(String str, Bundle bundle, KGMapApiCallback callback) throws RemoteException;

    Bundle registerEventListener(List<String> list, KGMapEventListener listener) throws RemoteException;

    Bundle unregisterEventListener(List<String> list, KGMapEventListener listener) throws RemoteException;

    public static abstract class Stub extends Binder implements KGMapApi {

        public Stub() {
            // Registers this object under the interface descriptor, so asInterface in the same
            // process finds it through queryLocalInterface and skips marshalling.
            attachInterface(this, "com.zaltatro.android.opensdk.IKGMapApi");
        }

        public static KGMapApi asInterface(IBinder iBinder) {
            KGMapApi kGMapApi;
            // A null binder yields null rather than a proxy.
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.zaltatro.android.opensdk.IKGMapApi");
            // A binder from another process, or a local interface of another type, is wrapped in a
            // Proxy2 that talks over transact.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof KGMapApi)) {
                return new Proxy2(iBinder);
            } else {
                kGMapApi = (KGMapApi) queryLocalInterface;
            }
            return kGMapApi;
        }

        public static KGMapApi getDefaultImpl() {
            return Proxy2.defaultImpl;
        }

        /**
         * The default implementation can be set only once: a second call throws
         * IllegalStateException, and a null argument is refused with false and changes nothing.
         */
        public static boolean setDefaultImpl(KGMapApi kGMapApi) {
            if (Proxy2.defaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (kGMapApi == null) {
                return false;
            } else {
                Proxy2.defaultImpl = kGMapApi;
                return true;
            }
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Dispatches on transaction code i: 1 is execute, 2 executeAsync, 3 registerEventListener
         * and 4 unregisterEventListener. For the code handled in the innermost branch, the reply
         * receives the descriptor string, and any other code goes to Binder's default handling.
         */
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            if (i != 1) {
                Bundle bundle = null;
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            if (i != 1598968902) {
                                return super.onTransact(i, parcel, parcel2, i2);
                            }
                            parcel2.writeString("com.zaltatro.android.opensdk.IKGMapApi");
                            return true;
                        }
                        // enforceInterface checks the token the proxy wrote and throws on a
                        // mismatch, before any argument is read.
                        parcel.enforceInterface("com.zaltatro.android.opensdk.IKGMapApi");
                        Bundle unregisterEventListener = unregisterEventListener(parcel.createStringArrayList(), KGMapEventListener.Stub.asInterface(parcel.readStrongBinder()));
                        // Writes the no-exception header that the proxy's readException consumes
                        // before it reads the result.
                        parcel2.writeNoException();
                        if (unregisterEventListener != null) {
                            parcel2.writeInt(1);
                            // A result Bundle is preceded by flag 1; null is sent as a lone 0,
                            // matching the proxy's readInt check.
                            unregisterEventListener.writeToParcel(parcel2, 1);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    }
                    parcel.enforceInterface("com.zaltatro.android.opensdk.IKGMapApi");
                    Bundle registerEventListener = registerEventListener(parcel.createStringArrayList(), KGMapEventListener.Stub.asInterface(parcel.readStrongBinder()));
                    parcel2.writeNoException();
                    if (registerEventListener != null) {
                        parcel2.writeInt(1);
                        registerEventListener.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                parcel.enforceInterface("com.zaltatro.android.opensdk.IKGMapApi");
                String readString = parcel.readString();
                if (parcel.readInt() != 0) {
                    bundle = (Bundle) Bundle.CREATOR.createFromParcel(parcel);
                }
                // No reply is written for executeAsync, because the proxy sends it one-way without
                // a reply parcel.
                executeAsync(readString, bundle, KGMapApiCallback.Stub.asInterface(parcel.readStrongBinder()));
                return true;
            }
            parcel.enforceInterface("com.zaltatro.android.opensdk.IKGMapApi");
            // Arguments are read in the proxy's write order: command string, presence flag, then
            // the Bundle only when the flag is non-zero.
            Bundle execute = execute(parcel.readString(), parcel.readInt() != 0 ? (Bundle) Bundle.CREATOR.createFromParcel(parcel) : null);
            parcel2.writeNoException();
            if (execute != null) {
                parcel2.writeInt(1);
                execute.writeToParcel(parcel2, 1);
            } else {
                parcel2.writeInt(0);
            }
            return true;
        }

        @Override
        public abstract Bundle execute(String str, Bundle bundle) throws RemoteException;

        @Override
        public abstract void executeAsync(String str, Bundle bundle, KGMapApiCallback callback) throws RemoteException;

        @Override
        public abstract Bundle registerEventListener(List<String> list, KGMapEventListener listener) throws RemoteException;

        @Override
        public abstract Bundle unregisterEventListener(List<String> list, KGMapEventListener listener) throws RemoteException;

        private static class Proxy2 implements KGMapApi {

            /**
             * Static, so one fallback serves every proxy in the process; it is set through
             * Stub.setDefaultImpl.
             */
            public static KGMapApi defaultImpl;
            private IBinder remote;

            Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return "com.zaltatro.android.opensdk.IKGMapApi";
            }

            @Override
            public Bundle execute(String str, Bundle bundle) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.zaltatro.android.opensdk.IKGMapApi");
                    obtain.writeString(str);
                    if (bundle != null) {
                        obtain.writeInt(1);
                        bundle.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    // transact returns false when the remote did not handle the code; in that
                    // case, if a default implementation exists, the call runs locally with the
                    // same arguments instead.
                    if (!this.remote.transact(1, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().execute(str, bundle);
                    }
                    // Rethrows any exception the remote side recorded ahead of its result.
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? (Bundle) Bundle.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    // Both parcels come from a pool and are returned in finally, including on an
                    // exception or an early return.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void executeAsync(String str, Bundle bundle, KGMapApiCallback callback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.zaltatro.android.opensdk.IKGMapApi");
                    obtain.writeString(str);
                    if (bundle != null) {
                        obtain.writeInt(1);
                        bundle.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Flag 1 is Binder's one-way flag, so there is no reply parcel and no
                    // readException, and a null callback travels as a null binder; the default
                    // implementation is used only when transact returns false.
                    if (this.remote.transact(2, obtain, null, 1) || Stub.getDefaultImpl() == null) {
                        return;
                    }
                    Stub.getDefaultImpl().executeAsync(str, bundle, callback);
                } finally {
                    obtain.recycle();
                }
            }

            @Override
            public Bundle registerEventListener(List<String> list, KGMapEventListener listener) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.zaltatro.android.opensdk.IKGMapApi");
                    // The name list goes first and the listener binder second, the order in which
                    // onTransact reads them for code 3.
                    obtain.writeStringList(list);
                    obtain.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    if (!this.remote.transact(3, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().registerEventListener(list, listener);
                    }
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? (Bundle) Bundle.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public Bundle unregisterEventListener(List<String> list, KGMapEventListener listener) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.zaltatro.android.opensdk.IKGMapApi");
                    obtain.writeStringList(list);
                    // Same layout as registration, but sent under code 4 so the service calls
                    // unregisterEventListener.
                    obtain.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    if (!this.remote.transact(4, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().unregisterEventListener(list, listener);
                    }
                    obtain2.readException();
                    return obtain2.readInt() != 0 ? (Bundle) Bundle.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
