/*
 * Defines a one-method binder interface that carries an error message string across processes. On
 * the receiving side, Stub's onTransact checks the interface token, reads the string and calls
 * callback. asInterface returns the local object for an in-process binder. Otherwise it wraps the
 * binder in Proxy, which writes the token and string into a parcel and sends TRANSACTION_callback.
 * A default implementation can be installed once and is used when transact returns false.
 */
package unnamed;

/**
 * shell 命令的回调接口
 */
public interface ShellCallback extends android.os.IInterface {
    public void callback(String errorMessage) throws android.os.RemoteException;

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends android.os.Binder implements ShellCallback {
        /**
         * The proxy writes this token and onTransact enforces it, so both sides must use the same
         * string or enforceInterface throws.
         */
        private static final java.lang.String DESCRIPTOR = "com.sysato.virgo.aidl.IShellCallback";

        public Stub() {
            // Registers this object under DESCRIPTOR so queryLocalInterface finds it when
            // asInterface is given this binder.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into a ShellCallback interface,
         * generating a proxy if needed.
         */
        public static ShellCallback asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof ShellCallback))) {
                return ((ShellCallback) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        public static ShellCallback getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public static boolean setDefaultImpl(ShellCallback impl) {
            // Only one default may be set; a null impl is refused and returns false without
            // changing anything.
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Answers descriptor queries by writing the token into the reply.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_callback: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    this.callback(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements ShellCallback {
            public static ShellCallback sDefaultImpl;
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void callback(String errorMessage) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(errorMessage);
                    // Flag 0 makes a synchronous call. If transact returns false and a default is
                    // set, the call goes to the default instead. Otherwise readException rethrows
                    // any exception the remote side reported.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_callback, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().callback(errorMessage);
                        return;
                    }
                    _reply.readException();
                } finally {
                    // Both parcels come from a pool and are returned in finally, including when an
                    // exception is thrown.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * The first code available to user transactions, used by this interface's only method.
         */
        static final int TRANSACTION_callback = (FIRST_CALL_TRANSACTION + 0);
    }
}
