/*
 * Binder IPC contract with a single call, execute, which passes an Intent and a ShellCallback
 * across processes. Stub is the receiving side: onTransact unpacks incoming transactions and calls
 * the subclass's execute. Proxy2 is the calling side: it writes the same arguments into a Parcel
 * and sends them through the remote IBinder. asInterface chooses between the two, and both sides
 * must agree on DESCRIPTOR and on the argument order.
 */
package unnamed;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ShellService extends IInterface
{
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends Binder implements ShellService
    {
        /**
         * Calling-side proxy, used when the IBinder offers no local ShellService, as for a binder
         * from another process.
         */
        private static class Proxy2 implements ShellService
        {
            private IBinder remote;
            Proxy2(IBinder remote)
            {
                this.remote = remote;
            }

            public IBinder asBinder()
            {
                return remote;
            }

            public String getInterfaceDescriptor()
            {
                return DESCRIPTOR;
            }

            // 服务执行方法
            public void execute(Intent commandLine, ShellCallback callback) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    // Wire format, read back in the same order by onTransact: interface token, a
                    // presence flag 1 or 0, the Intent if present, then the callback binder or
                    // null.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((commandLine != null))
                    {
                        _data.writeInt(1);
                        commandLine.writeToParcel(_data, 0);
                    }
                    else
                    {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    // Flags 0 make the call synchronous, waiting for the reply; a false result
                    // falls back to defaultImpl if one is set, otherwise the reply is still read.
                    boolean _status = remote.transact(Stub.TRANSACTION_execute, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null)
                    {
                        getDefaultImpl().execute(commandLine, callback);
                        return;
                    }
                    // Rethrows any exception that the receiving side wrote into the reply.
                    _reply.readException();
                }
                finally
                {
                    // Both parcels came from Parcel.obtain and go back to the pool even when
                    // transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public static ShellService defaultImpl;
        }

        private static final String DESCRIPTOR = "com.sysato.virgo.aidl.IShellBinder";

        static final int TRANSACTION_execute = (IBinder.FIRST_CALL_TRANSACTION + 0);

        /** Construct the stub and attach it to the interface. */
        public Stub()
        {
            // Registers this object under DESCRIPTOR so that asInterface in the same process
            // returns it directly.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into a ShellService
         * interface, generating a proxy if needed.
         */
        public static ShellService asInterface(IBinder obj)
        {
            if ((obj == null))
            {
                return null;
            }
            // A non-null ShellService result means obj is this process's own Stub, so calls skip
            // marshalling; otherwise a proxy wraps obj.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof ShellService)))
            {
                return ((ShellService) iin);
            }
            return new Proxy2(obj);
        }

        public IBinder asBinder()
        {
            return this;
        }

        public static ShellService getDefaultImpl()
        {
            return Proxy2.defaultImpl;
        }

        /**
         * The fallback can be set only once: a later call throws whatever its argument, and null
         * leaves it unset and returns false.
         */
        public static boolean setDefaultImpl(ShellService impl)
        {
            if (Proxy2.defaultImpl != null)
            {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null)
            {
                Proxy2.defaultImpl = impl;
                return true;
            }
            return false;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            switch (code)
            {
            case INTERFACE_TRANSACTION:
            {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Reads the arguments in the order Proxy2 wrote them; enforceInterface throws
            // SecurityException when the token is not DESCRIPTOR.
            case TRANSACTION_execute:
            {
                data.enforceInterface(DESCRIPTOR);
                Intent _arg0;
                if ((0 != data.readInt()))
                {
                    _arg0 = Intent.CREATOR.createFromParcel(data);
                }
                else
                {
                    _arg0 = null;
                }
                ShellCallback _arg1 = ShellCallback.Stub.asInterface(data.readStrongBinder());
                this.execute(_arg0, _arg1);
                reply.writeNoException();
                return true;
            }
            default:
            {
                return super.onTransact(code, data, reply, flags);
            }
            }
        }

        // 服务执行方法
        public abstract void execute(Intent commandLine, ShellCallback callback) throws RemoteException;
    }

    // 服务执行方法
    public void execute(Intent commandLine, ShellCallback callback) throws RemoteException;
}
