/*
 * Carries calls on a 52-method service contract across the Android Binder boundary, each method
 * tagged by a fixed integer transaction code. Stub.asInterface gives a client the Stub itself when
 * the service object lives in the same process, and a Proxy wrapping the remote binder otherwise.
 * A Proxy method writes the interface token, then the arguments in declaration order, calls
 * transact and reads an exception header and any result back. Stub.onTransact reads the same
 * fields in the same order, calls the concrete method and writes the reply. The two sides must
 * therefore agree field for field on codes, argument order and null markers.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Every method takes a caller string first, and both sides place it straight after the interface
 * token. Each method declares RemoteException because a Proxy call can fail in transport or
 * rethrow an exception that the service side recorded in its reply.
 */
public interface IFsfRemoteService extends IInterface {
    /**
     * The result may be null. On the wire a leading int of 1 or 0 tells the reader whether Bundle
     * contents follow, and the same marker guards the args Bundle sent in the other direction.
     */
    Bundle callLoostoneTuningMethod(String caller, String method, Bundle args) throws RemoteException;

    void cancelDownload(String caller, String taskId) throws RemoteException;

    void cancelRegisterMessageChannel(String caller, String channel, FsfListener listener) throws RemoteException;

    void cancelUpdate(String caller, String updateId) throws RemoteException;

    /**
     * The reply for this call carries only an exception header. The listener reaches the service
     * as a binder inside the request.
     */
    void checkUpdate(String caller, FsfListener listener) throws RemoteException;

    void configBleDevice(String caller, String deviceId, Bundle config) throws RemoteException;

    void connectBleAdvDevice(String caller, String deviceId, FsfListener listener) throws RemoteException;

    void connectBleGattDevice(String caller, String deviceId, FsfListener listener) throws RemoteException;

    /**
     * The boolean crosses the wire as an int, 1 for true and 0 for false. The Proxy turns any
     * nonzero int back into true.
     */
    boolean containsProperty(String caller, String key) throws RemoteException;

    void deviceSetup(String caller, FsfListener listener) throws RemoteException;

    void disconnectBle(String caller, String deviceId) throws RemoteException;

    void distribute(String caller, String target, String payload, FsfListener listener) throws RemoteException;

    void downloadUpdate(String caller, String updateId, FsfListener listener) throws RemoteException;

    void enableNotification(String caller, String deviceId, String serviceUuid, String characteristicUuid, FsfListener listener) throws RemoteException;

    void executeProvision(String caller) throws RemoteException;

    Bundle getAccount(String caller) throws RemoteException;

    int getCommState(String caller) throws RemoteException;

    String getConnectReq(String caller) throws RemoteException;

    /**
     * Codes 711 and 712 are separate transactions. The variant below also sends a filter string
     * after the type int, so the two layouts are not interchangeable.
     */
    Bundle getConnectedBleDevices(String caller, int type) throws RemoteException;

    Bundle getConnectedBleDevices1(String caller, int type, String filter) throws RemoteException;

    Bundle getDistributionData(String caller, String target, String key) throws RemoteException;

    Bundle getLastUpdateInfo(String caller) throws RemoteException;

    Bundle getLatestUpdateInfo(String caller) throws RemoteException;

    Bundle getPeerAddress(String caller) throws RemoteException;

    /**
     * defaultValue travels to the service together with the key. The Proxy returns whatever string
     * the reply holds, so a null written by the service comes back as null.
     */
    String getProperty(String caller, String key, String defaultValue) throws RemoteException;

    String getSessionId(String caller) throws RemoteException;

    int getVersion(String caller) throws RemoteException;

    /**
     * startTime and endTime are sent as two longs in that order. Both are the same type, so
     * swapping them on either side compiles and runs without any error.
     */
    void installUpdate(String caller, String updateId, long startTime, long endTime, FsfListener listener) throws RemoteException;

    void installUpdateSilently(String caller, String updateId, long startTime, long endTime, FsfListener listener) throws RemoteException;

    void isMessageChannelRegistered(String caller, String channel, FsfListener listener) throws RemoteException;

    void readData(String caller, String deviceId, String serviceUuid, String characteristicUuid, FsfListener listener) throws RemoteException;

    void registerCallback(String caller, FsfRemoteServiceCallback callback) throws RemoteException;

    void registerMessageChannel(String caller, String channel, FsfListener listener) throws RemoteException;

    /**
     * This is the only method that takes a listener and also returns a value. The channel list
     * goes out with writeStringList, so a null list arrives at the service as null rather than as
     * an empty list.
     */
    String registerMultiMessageChannels(String caller, List<String> channels, FsfListener listener) throws RemoteException;

    void removeBleDevice(String caller, String deviceId) throws RemoteException;

    void removeProperty(String caller, String key) throws RemoteException;

    /**
     * Thirteen arguments go onto the Parcel in exactly this order. qos is an int and timestamp a
     * long, sitting between the fifth and sixth strings, and the case for code 101 must read them
     * back in the same sequence.
     */
    void sendMessage(String caller, String topic, String messageId, String messageType, String payload, int qos, long timestamp, String channel, String destination, String source, String traceId, String extra, FsfListener listener) throws RemoteException;

    void sendMessageByChannel(String caller, String channel, String message, Bundle extras, FsfListener listener) throws RemoteException;

    void setAccount(String caller, Bundle account) throws RemoteException;

    void setConnectReq(String caller, String connectReq) throws RemoteException;

    void setHbPayload(String caller, String payload) throws RemoteException;

    void setPeerAddress(String caller, Bundle address) throws RemoteException;

    void setProperty(String caller, String key, String value) throws RemoteException;

    /**
     * Two string lists are written back to back, names first. Each list carries its own length
     * prefix, which is how the reader finds where the second list begins.
     */
    void startBleScan(String caller, List<String> nameFilters, List<String> addressFilters, FsfListener listener) throws RemoteException;

    void stopBleScan(String caller) throws RemoteException;

    void subscribeTopic(String caller, String topic, int qos, FsfListener listener) throws RemoteException;

    void unregisterAllMessageChannel(String caller, FsfListener listener) throws RemoteException;

    void unregisterCallback(String caller, FsfRemoteServiceCallback callback) throws RemoteException;

    void unregisterMessageChannel(String caller, String channel, FsfListener listener) throws RemoteException;

    void unsubscribeTopic(String caller, String topic, FsfListener listener) throws RemoteException;

    void uploadEventMQTT(String caller, long timestamp, String event, Bundle params) throws RemoteException;

    /**
     * writeType is passed through as a plain int. This layer attaches no meaning to it and checks
     * no range.
     */
    void writeData(String caller, String deviceId, String serviceUuid, String characteristicUuid, String value, int writeType, FsfListener listener) throws RemoteException;

    /**
     * Service-side base class. A concrete service extends it and implements the interface methods,
     * and onTransact turns each incoming Parcel into a call on one of them. Because it is a
     * Binder, the same instance is the IBinder that clients receive.
     */
    public abstract static class Stub extends Binder implements IFsfRemoteService {
        /**
         * The Proxy sends these codes, but onTransact switches on the same numbers written as
         * literals. Changing a value here without changing its case sends that call to the default
         * branch. The codes fall into blocks of hundreds that follow the method names, from 1 up
         * to 901.
         */
        static final int TRANSACTION_callLoostoneTuningMethod = 801;
        static final int TRANSACTION_cancelDownload = 602;
        static final int TRANSACTION_cancelRegisterMessageChannel = 117;
        static final int TRANSACTION_cancelUpdate = 306;
        static final int TRANSACTION_checkUpdate = 301;
        static final int TRANSACTION_configBleDevice = 701;
        static final int TRANSACTION_connectBleAdvDevice = 704;
        static final int TRANSACTION_connectBleGattDevice = 705;
        static final int TRANSACTION_containsProperty = 404;
        static final int TRANSACTION_deviceSetup = 501;
        static final int TRANSACTION_disconnectBle = 706;
        static final int TRANSACTION_distribute = 601;
        static final int TRANSACTION_downloadUpdate = 302;
        static final int TRANSACTION_enableNotification = 707;
        static final int TRANSACTION_executeProvision = 901;
        static final int TRANSACTION_getAccount = 201;
        static final int TRANSACTION_getCommState = 102;
        static final int TRANSACTION_getConnectReq = 109;
        static final int TRANSACTION_getConnectedBleDevices = 711;
        static final int TRANSACTION_getConnectedBleDevices1 = 712;
        static final int TRANSACTION_getDistributionData = 603;
        static final int TRANSACTION_getLastUpdateInfo = 305;
        static final int TRANSACTION_getLatestUpdateInfo = 304;
        static final int TRANSACTION_getPeerAddress = 107;
        static final int TRANSACTION_getProperty = 402;
        static final int TRANSACTION_getSessionId = 103;
        /**
         * Code 1, the lowest in the set, shares the first block with the register and unregister
         * callback codes 2 and 3.
         */
        static final int TRANSACTION_getVersion = 1;
        static final int TRANSACTION_installUpdate = 303;
        static final int TRANSACTION_installUpdateSilently = 307;
        static final int TRANSACTION_isMessageChannelRegistered = 115;
        static final int TRANSACTION_readData = 708;
        static final int TRANSACTION_registerCallback = 2;
        static final int TRANSACTION_registerMessageChannel = 112;
        static final int TRANSACTION_registerMultiMessageChannels = 118;
        static final int TRANSACTION_removeBleDevice = 710;
        static final int TRANSACTION_removeProperty = 403;
        static final int TRANSACTION_sendMessage = 101;
        static final int TRANSACTION_sendMessageByChannel = 116;
        static final int TRANSACTION_setAccount = 202;
        static final int TRANSACTION_setConnectReq = 110;
        static final int TRANSACTION_setHbPayload = 104;
        static final int TRANSACTION_setPeerAddress = 108;
        static final int TRANSACTION_setProperty = 401;
        static final int TRANSACTION_startBleScan = 702;
        static final int TRANSACTION_stopBleScan = 703;
        static final int TRANSACTION_subscribeTopic = 105;
        static final int TRANSACTION_unregisterAllMessageChannel = 114;
        static final int TRANSACTION_unregisterCallback = 3;
        static final int TRANSACTION_unregisterMessageChannel = 113;
        static final int TRANSACTION_unsubscribeTopic = 106;
        static final int TRANSACTION_uploadEventMQTT = 111;
        static final int TRANSACTION_writeData = 709;

        /**
         * Registers this object under the descriptor so that queryLocalInterface on this binder
         * returns it. asInterface relies on that to skip marshalling for callers in the same
         * process.
         */
        public Stub() {
            this.attachInterface(this, "com.sysato.android.fsf.aidl.IFsfRemoteService");
        }

        /**
         * Turns a raw binder into something callable through this interface. A null binder yields
         * null, and a local object registered under the descriptor is returned as is. Any other
         * binder is wrapped in a new Proxy on each call.
         */
        public static IFsfRemoteService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface localInterface = binder.queryLocalInterface("com.sysato.android.fsf.aidl.IFsfRemoteService");
                // The instanceof test covers a local object registered under this descriptor that
                // does not implement the interface. Such a binder is wrapped in a Proxy rather
                // than cast, which avoids a ClassCastException.
                return localInterface != null && localInterface instanceof IFsfRemoteService ? (IFsfRemoteService) localInterface : new Proxy(binder);
            }
        }

        /**
         * Returns the process-wide fallback that Proxy methods use when transact returns false. It
         * stays null until setDefaultImpl succeeds.
         */
        public static IFsfRemoteService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Installs the fallback at most once. Once a fallback is set, any further call throws
         * IllegalStateException, even when passed null. With nothing set, a null argument returns
         * false and leaves the slot empty.
         */
        public static boolean setDefaultImpl(IFsfRemoteService impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        /**
         * The Stub is its own binder, so the service object and the IBinder handed to clients are
         * the same instance.
         */
        public IBinder asBinder() {
            return this;
        }

        /**
         * Entry point for each incoming call. Each method case checks the token, reads arguments
         * in the order the matching Proxy method wrote them, calls the concrete method, writes the
         * no-exception header and then any result, and returns true.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Scratch variable reused by every case that returns a Bundle, and by case 701 for its
            // incoming config. It carries nothing from one call to the next.
            Bundle bundle;
            switch(code) {
                case 1: {
                    // enforceInterface reads the token that the Proxy wrote first and throws
                    // SecurityException on a mismatch. A Parcel meant for another interface is
                    // therefore rejected before any argument is read.
                    data.enforceInterface("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    String caller = data.readString();
                    int version = this.getVersion(caller);
                    reply.writeNoException();
                    // The version goes after the exception header because the Proxy calls
                    // readException before readInt. Writing the int first would make the Proxy
                    // take the version for the header.
                    reply.writeInt(version);
                    return true;
                }
                case 2: {
                    data.enforceInterface("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    String caller = data.readString();
                    // The callback arrives as a strong binder and is turned into a callable object
                    // by the callback type's own asInterface. A callback living in another process
                    // is reached through that wrapper.
                    FsfRemoteServiceCallback callback = FsfRemoteServiceCallback.Stub.asInterface(data.readStrongBinder());
                    this.registerCallback(caller, callback);
                    reply.writeNoException();
                    return true;
                }
                // Reads the callback binder exactly as case 2 does. The same client object
                // therefore reaches registerCallback and unregisterCallback in the same form.
                case 3: {
                    data.enforceInterface("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    String caller = data.readString();
                    FsfRemoteServiceCallback callback = FsfRemoteServiceCallback.Stub.asInterface(data.readStrongBinder());
                    this.unregisterCallback(caller, callback);
                    reply.writeNoException();
                    return true;
                }
                // Reads the thirteen sendMessage fields. The int qos and the long timestamp sit
                // between payload and channel, matching Proxy.sendMessage, and the listener binder
                // comes last. Reading any field out of turn would misparse every field after it.
                case 101: {
                    data.enforceInterface("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    String caller = data.readString();
                    String topic = data.readString();
                    String messageId = data.readString();
                    String messageType = data.readString();
                    String payload = data.readString();
                    int qos = data.readInt();
                    long timestamp = data.readLong();
                    String channel = data.readString();
                    String destination = data.readString();
                    String source = data.readString();
                    String traceId = data.readString();
                    String extra = data.readString();
                    FsfListener listener = FsfListener.Stub.asInterface(data.readStrongBinder());
                    this.sendMessage(caller, topic, messageId, messageType, payload, qos, timestamp, channel, destination, source, traceId, extra, listener);
                    reply.writeNoException();
                    return true;
                }
                // getCommState's int result follows the exception header, with the same layout as
                // case 1.
                case 102: {
                    data.enforceInterface("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    String caller = data.readString();
                    int commState = this.getCommState(caller);
                    reply.writeNoException();
                    reply.writeInt(commState);
                    return true;
                }
                // A null session id is written as a null string and reaches the Proxy as null, not
                // as an empty string.
                case 103: {
                    data.enforceInterface("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    String caller = data.readString();
                    String sessionId = this.getSessionId(caller);
                    reply.writeNoException();
                    reply.writeString(sessionId);
                    return true;
                }
                // The payload string reaches setHbPayload unchanged. Only the exception header
                // goes back.
                case 104: {
                    data.enforceInterface("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    String caller = data.readString();
                    String payload = data.readString();
                    this.setHbPayload(caller, payload);
                    reply.writeNoException();
                    return true;
                }
                // qos is read as an int between topic and listener. No range check happens here,
                // so any int value reaches subscribeTopic.
                case 105: {
                    data.enforceInterface("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    String caller = data.readString();
                    String topic = data.readString();
                    int qos = data.readInt();
                    FsfListener listener = FsfListener.Stub.asInterface(data.readStrongBinder());
                    this.subscribeTopic(caller, topic, qos, listener);
                    reply.writeNoException();
                    return true;
                }
                // Same layout as case 105 without the qos int. The two cases differ only in code
                // and in that one field.
                case 106: {
                    data.enforceInterface("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    String caller = data.readString();
                    String topic = data.readString();
                    FsfListener listener = FsfListener.Stub.asInterface(data.readStrongBinder());
                    this.unsubscribeTopic(caller, topic, listener);
                    reply.writeNoException();
                    return true;
                }
                case 107: {
                    data.enforceInterface("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    String caller = data.readString();
                    // A null result is sent as a lone int 0. Otherwise int 1 is followed by the
                    // Bundle contents. The Proxy reads that int to decide whether to unparcel
                    // anything, so both sides must use the same marker.
                    bundle = this.getPeerAddress(caller);
                    reply.writeNoException();
                    if (bundle != null) {
                        reply.writeInt(1);
                        // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which marks this
                        // write as a return value. The Proxy writes its Bundle arguments with flag
                        // 0.
                        bundle.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                }
                case 108: {
                    data.enforceInterface("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    String caller = data.readString();
                    Bundle address = null;
                    // A zero marker means the client passed null, so setPeerAddress receives null.
                    // A nonzero marker means Bundle contents follow, and they are rebuilt through
                    // Bundle.CREATOR.
                    if (data.readInt() != 0) {
                        address = Bundle.CREATOR.createFromParcel(data);
                    }

                    this.setPeerAddress(caller, address);
                    reply.writeNoException();
                    return true;
                }
                // The getter and setter pair 109 and 110 exchange the same single string. One
                // returns it after the header, the other reads it as the second argument.
                case 109: {
                    data.enforceInterface("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    String caller = data.readString();
                    String connectReq = this.getConnectReq(caller);
                    reply.writeNoException();
                    reply.writeString(connectReq);
                    return true;
                }
                case 110: {
                    data.enforceInterface("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    String caller = data.readString();
                    String connectReq = data.readString();
                    this.setConnectReq(caller, connectReq);
                    reply.writeNoException();
                    return true;
                }
                case 111: {
                    data.enforceInterface("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    String caller = data.readString();
                    // timestamp is read as a long straight after caller and before the event name,
                    // mirroring Proxy.uploadEventMQTT. The params Bundle after it is optional and
                    // guarded by its own marker.
                    long timestamp = data.readLong();
                    String event = data.readString();
                    Bundle params = null;
                    if (data.readInt() != 0) {
                        params = Bundle.CREATOR.createFromParcel(data);
                    }

                    this.uploadEventMQTT(caller, timestamp, event, params);
                    reply.writeNoException();
                    return true;
                }
                // Cases 112, 113, 115 and 117 share the layout caller, channel, listener binder.
                // Only the code decides which method runs.
                case 112: {
                    data.enforceInterface("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    String caller = data.readString();
                    String channel = data.readString();
                    FsfListener listener = FsfListener.Stub.asInterface(data.readStrongBinder());
                    this.registerMessageChannel(caller, channel, listener);
                    reply.writeNoException();
                    return true;
                }
                case 113: {
                    data.enforceInterface("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    String caller = data.readString();
                    String channel = data.readString();
                    FsfListener listener = FsfListener.Stub.asInterface(data.readStrongBinder());
                    this.unregisterMessageChannel(caller, channel, listener);
                    reply.writeNoException();
                    return true;
                }
                // Unlike the other channel cases, no channel string is read here. The listener
                // binder follows caller directly.
                case 114: {
                    data.enforceInterface("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    String caller = data.readString();
                    FsfListener listener = FsfListener.Stub.asInterface(data.readStrongBinder());
                    this.unregisterAllMessageChannel(caller, listener);
                    reply.writeNoException();
                    return true;
                }
                case 115: {
                    data.enforceInterface("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    String caller = data.readString();
                    String channel = data.readString();
                    FsfListener listener = FsfListener.Stub.asInterface(data.readStrongBinder());
                    // isMessageChannelRegistered is void, so no answer is written after the
                    // header. The reply holds only the no-exception marker.
                    this.isMessageChannelRegistered(caller, channel, listener);
                    reply.writeNoException();
                    return true;
                }
                case 116: {
                    data.enforceInterface("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    String caller = data.readString();
                    String channel = data.readString();
                    String message = data.readString();
                    // The optional extras Bundle sits between the message string and the listener
                    // binder. Its marker must be read even when extras is null, or the listener
                    // read would start at the wrong position.
                    Bundle extras = null;
                    if (data.readInt() != 0) {
                        extras = Bundle.CREATOR.createFromParcel(data);
                    }

                    FsfListener listener = FsfListener.Stub.asInterface(data.readStrongBinder());
                    this.sendMessageByChannel(caller, channel, message, extras, listener);
                    reply.writeNoException();
                    return true;
                }
                case 117: {
                    data.enforceInterface("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    String caller = data.readString();
                    String channel = data.readString();
                    FsfListener listener = FsfListener.Stub.asInterface(data.readStrongBinder());
                    this.cancelRegisterMessageChannel(caller, channel, listener);
                    reply.writeNoException();
                    return true;
                }
                case 118: {
                    data.enforceInterface("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    String caller = data.readString();
                    // createStringArrayList reads the length prefix written by writeStringList. A
                    // length of -1 produces null, which the service then receives as the channel
                    // list.
                    List<String> channels = data.createStringArrayList();
                    FsfListener listener = FsfListener.Stub.asInterface(data.readStrongBinder());
                    String result = this.registerMultiMessageChannels(caller, channels, listener);
                    reply.writeNoException();
                    // The string result follows the exception header and may be null.
                    reply.writeString(result);
                    return true;
                }
                case 201: {
                    data.enforceInterface("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    String caller = data.readString();
                    // Returns the account Bundle with the same 1-or-0 marker used by every Bundle
                    // result in this switch.
                    bundle = this.getAccount(caller);
                    reply.writeNoException();
                    if (bundle != null) {
                        reply.writeInt(1);
                        bundle.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                }
                case 202: {
                    data.enforceInterface("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    String caller = data.readString();
                    Bundle account = null;
                    // Mirrors Proxy.setAccount. For example, a request of token, caller and int 0
                    // hands setAccount null.
                    if (data.readInt() != 0) {
                        account = Bundle.CREATOR.createFromParcel(data);
                    }

                    this.setAccount(caller, account);
                    reply.writeNoException();
                    return true;
                }
                case 301: {
                    data.enforceInterface("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    String caller = data.readString();
                    // checkUpdate takes no identifier, only caller and the listener binder.
                    FsfListener listener = FsfListener.Stub.asInterface(data.readStrongBinder());
                    this.checkUpdate(caller, listener);
                    reply.writeNoException();
                    return true;
                }
                case 302: {
                    data.enforceInterface("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    String caller = data.readString();
                    String updateId = data.readString();
                    FsfListener listener = FsfListener.Stub.asInterface(data.readStrongBinder());
                    this.downloadUpdate(caller, updateId, listener);
                    reply.writeNoException();
                    return true;
                }
                case 303: {
                    data.enforceInterface("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    String caller = data.readString();
                    String updateId = data.readString();
                    // Two longs are read in start-then-end order. Case 307 uses the identical
                    // layout, and only the method called differs.
                    long startTime = data.readLong();
                    long endTime = data.readLong();
                    FsfListener listener = FsfListener.Stub.asInterface(data.readStrongBinder());
                    this.installUpdate(caller, updateId, startTime, endTime, listener);
                    reply.writeNoException();
                    return true;
                }
                case 304: {
                    data.enforceInterface("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    String caller = data.readString();
                    // Code 304 calls getLatestUpdateInfo, while code 305 just below calls
                    // getLastUpdateInfo. Their names differ by one word, but each result goes back
                    // with its own Bundle marker.
                    bundle = this.getLatestUpdateInfo(caller);
                    reply.writeNoException();
                    if (bundle != null) {
                        reply.writeInt(1);
                        bundle.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                }
                case 305: {
                    data.enforceInterface("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    String caller = data.readString();
                    bundle = this.getLastUpdateInfo(caller);
                    reply.writeNoException();
                    if (bundle != null) {
                        reply.writeInt(1);
                        bundle.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                }
                case 306: {
                    data.enforceInterface("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    String caller = data.readString();
                    String updateId = data.readString();
                    // Sends nothing back but the header. No listener is read, unlike the download
                    // and install cases.
                    this.cancelUpdate(caller, updateId);
                    reply.writeNoException();
                    return true;
                }
                case 307: {
                    data.enforceInterface("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    String caller = data.readString();
                    String updateId = data.readString();
                    long startTime = data.readLong();
                    long endTime = data.readLong();
                    FsfListener listener = FsfListener.Stub.asInterface(data.readStrongBinder());
                    this.installUpdateSilently(caller, updateId, startTime, endTime, listener);
                    reply.writeNoException();
                    return true;
                }
                case 401: {
                    data.enforceInterface("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    String caller = data.readString();
                    // Key is read before value. A Proxy that wrote them the other way round would
                    // hand setProperty the two strings reversed.
                    String key = data.readString();
                    String value = data.readString();
                    this.setProperty(caller, key, value);
                    reply.writeNoException();
                    return true;
                }
                case 402: {
                    data.enforceInterface("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    String caller = data.readString();
                    String key = data.readString();
                    // The default value is read as a third string and passed to getProperty.
                    // Whatever string that returns is written after the header.
                    String defaultValue = data.readString();
                    String property = this.getProperty(caller, key, defaultValue);
                    reply.writeNoException();
                    reply.writeString(property);
                    return true;
                }
                case 403: {
                    data.enforceInterface("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    String caller = data.readString();
                    String key = data.readString();
                    this.removeProperty(caller, key);
                    reply.writeNoException();
                    return true;
                }
                case 404: {
                    data.enforceInterface("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    String caller = data.readString();
                    String key = data.readString();
                    boolean contains = this.containsProperty(caller, key);
                    reply.writeNoException();
                    // The boolean is encoded as int 1 or 0, and the Proxy reads it back with
                    // readInt.
                    reply.writeInt(contains ? 1 : 0);
                    return true;
                }
                case 501: {
                    data.enforceInterface("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    String caller = data.readString();
                    // deviceSetup receives only the caller and a listener.
                    FsfListener listener = FsfListener.Stub.asInterface(data.readStrongBinder());
                    this.deviceSetup(caller, listener);
                    reply.writeNoException();
                    return true;
                }
                case 601: {
                    data.enforceInterface("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    String caller = data.readString();
                    // target is read before payload, the same order Proxy.distribute writes them.
                    String target = data.readString();
                    String payload = data.readString();
                    FsfListener listener = FsfListener.Stub.asInterface(data.readStrongBinder());
                    this.distribute(caller, target, payload, listener);
                    reply.writeNoException();
                    return true;
                }
                case 602: {
                    data.enforceInterface("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    String caller = data.readString();
                    // cancelDownload has code 602 in the 600 block, beside distribute and
                    // getDistributionData, not in the 300 block with downloadUpdate.
                    String taskId = data.readString();
                    this.cancelDownload(caller, taskId);
                    reply.writeNoException();
                    return true;
                }
                case 603: {
                    data.enforceInterface("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    String caller = data.readString();
                    String target = data.readString();
                    String key = data.readString();
                    // Two key strings, target then key, select the Bundle that goes back after the
                    // marker.
                    bundle = this.getDistributionData(caller, target, key);
                    reply.writeNoException();
                    if (bundle != null) {
                        reply.writeInt(1);
                        bundle.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                }
                case 701: {
                    data.enforceInterface("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    String caller = data.readString();
                    String deviceId = data.readString();
                    // Set to null first so the variable is definitely assigned when the marker is
                    // zero. In this case bundle carries the incoming config rather than a result.
                    bundle = null;
                    if (data.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(data);
                    }

                    this.configBleDevice(caller, deviceId, bundle);
                    reply.writeNoException();
                    return true;
                }
                case 702: {
                    data.enforceInterface("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    String caller = data.readString();
                    // Name filters are read before address filters. Each list carries its own
                    // length, so the second read starts where the first list ends.
                    List<String> nameFilters = data.createStringArrayList();
                    List<String> addressFilters = data.createStringArrayList();
                    FsfListener listener = FsfListener.Stub.asInterface(data.readStrongBinder());
                    this.startBleScan(caller, nameFilters, addressFilters, listener);
                    reply.writeNoException();
                    return true;
                }
                case 703: {
                    data.enforceInterface("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    String caller = data.readString();
                    // stopBleScan needs nothing beyond the caller string.
                    this.stopBleScan(caller);
                    reply.writeNoException();
                    return true;
                }
                case 704: {
                    data.enforceInterface("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    String caller = data.readString();
                    String deviceId = data.readString();
                    FsfListener listener = FsfListener.Stub.asInterface(data.readStrongBinder());
                    // Cases 704 and 705 share the layout caller, deviceId, listener. The service
                    // tells the two connection kinds apart only by code.
                    this.connectBleAdvDevice(caller, deviceId, listener);
                    reply.writeNoException();
                    return true;
                }
                case 705: {
                    data.enforceInterface("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    String caller = data.readString();
                    String deviceId = data.readString();
                    FsfListener listener = FsfListener.Stub.asInterface(data.readStrongBinder());
                    this.connectBleGattDevice(caller, deviceId, listener);
                    reply.writeNoException();
                    return true;
                }
                case 706: {
                    data.enforceInterface("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    String caller = data.readString();
                    String deviceId = data.readString();
                    // disconnectBle takes no listener, so only the exception header reports the
                    // outcome.
                    this.disconnectBle(caller, deviceId);
                    reply.writeNoException();
                    return true;
                }
                case 707: {
                    data.enforceInterface("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    String caller = data.readString();
                    String deviceId = data.readString();
                    // The device id and both UUIDs arrive as plain strings. No format check
                    // happens at this layer, and case 708 reads the identical layout.
                    String serviceUuid = data.readString();
                    String characteristicUuid = data.readString();
                    FsfListener listener = FsfListener.Stub.asInterface(data.readStrongBinder());
                    this.enableNotification(caller, deviceId, serviceUuid, characteristicUuid, listener);
                    reply.writeNoException();
                    return true;
                }
                case 708: {
                    data.enforceInterface("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    String caller = data.readString();
                    String deviceId = data.readString();
                    String serviceUuid = data.readString();
                    String characteristicUuid = data.readString();
                    FsfListener listener = FsfListener.Stub.asInterface(data.readStrongBinder());
                    this.readData(caller, deviceId, serviceUuid, characteristicUuid, listener);
                    reply.writeNoException();
                    return true;
                }
                case 709: {
                    data.enforceInterface("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    String caller = data.readString();
                    String deviceId = data.readString();
                    String serviceUuid = data.readString();
                    String characteristicUuid = data.readString();
                    // The value string comes before the writeType int, and the listener binder
                    // closes the request.
                    String value = data.readString();
                    int writeType = data.readInt();
                    FsfListener listener = FsfListener.Stub.asInterface(data.readStrongBinder());
                    this.writeData(caller, deviceId, serviceUuid, characteristicUuid, value, writeType, listener);
                    reply.writeNoException();
                    return true;
                }
                case 710: {
                    data.enforceInterface("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    String caller = data.readString();
                    String deviceId = data.readString();
                    // removeBleDevice reads just the device id after the caller.
                    this.removeBleDevice(caller, deviceId);
                    reply.writeNoException();
                    return true;
                }
                case 711: {
                    data.enforceInterface("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    String caller = data.readString();
                    // The type int is read straight after caller and passed on unchanged.
                    int type = data.readInt();
                    bundle = this.getConnectedBleDevices(caller, type);
                    reply.writeNoException();
                    if (bundle != null) {
                        reply.writeInt(1);
                        bundle.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                }
                case 712: {
                    data.enforceInterface("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    String caller = data.readString();
                    int type = data.readInt();
                    // Reads the extra filter string after the type int. Apart from that field and
                    // the code, the layout matches case 711.
                    String filter = data.readString();
                    bundle = this.getConnectedBleDevices1(caller, type, filter);
                    reply.writeNoException();
                    if (bundle != null) {
                        reply.writeInt(1);
                        bundle.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                }
                case 801: {
                    data.enforceInterface("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    String caller = data.readString();
                    String method = data.readString();
                    // Both the args Bundle in and the result Bundle out use the 1-or-0 marker, so
                    // either direction may carry null.
                    Bundle args = null;
                    if (data.readInt() != 0) {
                        args = Bundle.CREATOR.createFromParcel(data);
                    }

                    bundle = this.callLoostoneTuningMethod(caller, method, args);
                    reply.writeNoException();
                    if (bundle != null) {
                        reply.writeInt(1);
                        bundle.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                }
                case 901: {
                    data.enforceInterface("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    String caller = data.readString();
                    // executeProvision takes only the caller string.
                    this.executeProvision(caller);
                    reply.writeNoException();
                    return true;
                }
                // This code is IBinder.INTERFACE_TRANSACTION, which the platform sends to ask a
                // binder for its descriptor. It is answered with the descriptor string alone, with
                // no enforceInterface and no exception header.
                case 1598968902:
                    reply.writeString("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    return true;
                // Codes not listed fall through to Binder.onTransact, which returns false for
                // codes it does not know. A false result reaches the Proxy's transact as false,
                // and the Proxy treats that as the cue to try the default implementation.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client-side implementation for a service in another process. Each method takes a request
         * and a reply Parcel from the pool, writes the token and arguments, and makes a blocking
         * transact with flags 0. Both Parcels are recycled in a finally block, even when the
         * fallback path returns early.
         */
        private static class Proxy implements IFsfRemoteService {
            /**
             * Process-wide fallback set through Stub.setDefaultImpl. One static value serves every
             * Proxy, and it is read only after transact has returned false.
             */
            public static IFsfRemoteService sDefaultImpl;
            /**
             * The remote binder that every call goes through, fixed at construction.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            /**
             * Returns the wrapped remote binder rather than the Proxy, so passing this object into
             * another binder call sends the original remote reference.
             */
            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Sends caller, method and an optional args Bundle, and receives an optional Bundle.
             * In both directions the marker is int 1 followed by the contents, or int 0 alone for
             * null.
             */
            public Bundle callLoostoneTuningMethod(String caller, String method, Bundle args) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Bundle result;
                try {
                    data.writeInterfaceToken("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    data.writeString(caller);
                    data.writeString(method);
                    if (args != null) {
                        data.writeInt(1);
                        // Arguments are written with flag 0. Only the service side writes its
                        // return values with PARCELABLE_WRITE_RETURN_VALUE.
                        args.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // transact returns false when the receiving side did not handle the code. Only
                    // then, and only with a fallback installed, does the default implementation
                    // get the original arguments. The finally block still recycles both Parcels on
                    // that path.
                    if (!this.mRemote.transact(Stub.TRANSACTION_callLoostoneTuningMethod, data, reply, 0) && IFsfRemoteService.Stub.getDefaultImpl() != null) {
                        Bundle defaultResult = IFsfRemoteService.Stub.getDefaultImpl().callLoostoneTuningMethod(caller, method, args);
                        return defaultResult;
                    }

                    // readException consumes the header written by writeNoException, or rethrows
                    // the exception the service side recorded. It must come before any result is
                    // read.
                    reply.readException();
                    // Reads the marker the service wrote. A value of 0 means the service returned
                    // null, and no Bundle contents follow.
                    if (reply.readInt() != 0) {
                        result = Bundle.CREATOR.createFromParcel(reply);
                    } else {
                        result = null;
                    }
                } finally {
                    // Both Parcels are released here whichever path returns. result is assigned
                    // inside the try block so it is ready before the Parcels are recycled.
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            /**
             * Two strings and no listener, so the reply carries only the exception header, which
             * readException checks.
             */
            public void cancelDownload(String caller, String taskId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    data.writeString(caller);
                    data.writeString(taskId);
                    if (!this.mRemote.transact(Stub.TRANSACTION_cancelDownload, data, reply, 0) && IFsfRemoteService.Stub.getDefaultImpl() != null) {
                        IFsfRemoteService.Stub.getDefaultImpl().cancelDownload(caller, taskId);
                        return;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * Uses the same layout as registerMessageChannel (caller, channel, listener binder)
             * but sends code 117.
             */
            public void cancelRegisterMessageChannel(String caller, String channel, FsfListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    data.writeString(caller);
                    data.writeString(channel);
                    // asBinder exposes the listener's binder so the service can reach it across
                    // processes. The null check lets a null listener go out as a null binder
                    // instead of throwing here.
                    IBinder binder;
                    if (listener != null) {
                        binder = listener.asBinder();
                    } else {
                        binder = null;
                    }

                    data.writeStrongBinder(binder);
                    if (!this.mRemote.transact(Stub.TRANSACTION_cancelRegisterMessageChannel, data, reply, 0) && IFsfRemoteService.Stub.getDefaultImpl() != null) {
                        IFsfRemoteService.Stub.getDefaultImpl().cancelRegisterMessageChannel(caller, channel, listener);
                        return;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * Sends only the update id. Any failure surfaces through readException, since nothing
             * else is returned.
             */
            public void cancelUpdate(String caller, String updateId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    data.writeString(caller);
                    data.writeString(updateId);
                    if (!this.mRemote.transact(Stub.TRANSACTION_cancelUpdate, data, reply, 0) && IFsfRemoteService.Stub.getDefaultImpl() != null) {
                        IFsfRemoteService.Stub.getDefaultImpl().cancelUpdate(caller, updateId);
                        return;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * Caller and listener binder make up the whole request for code 301.
             */
            public void checkUpdate(String caller, FsfListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    data.writeString(caller);
                    IBinder binder;
                    if (listener != null) {
                        binder = listener.asBinder();
                    } else {
                        binder = null;
                    }

                    data.writeStrongBinder(binder);
                    if (!this.mRemote.transact(Stub.TRANSACTION_checkUpdate, data, reply, 0) && IFsfRemoteService.Stub.getDefaultImpl() != null) {
                        IFsfRemoteService.Stub.getDefaultImpl().checkUpdate(caller, listener);
                        return;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * The optional config Bundle follows deviceId, and case 701 reads its marker straight
             * after that string. Passing null writes only int 0.
             */
            public void configBleDevice(String caller, String deviceId, Bundle config) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    data.writeString(caller);
                    data.writeString(deviceId);
                    if (config != null) {
                        data.writeInt(1);
                        config.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if (!this.mRemote.transact(Stub.TRANSACTION_configBleDevice, data, reply, 0) && IFsfRemoteService.Stub.getDefaultImpl() != null) {
                        IFsfRemoteService.Stub.getDefaultImpl().configBleDevice(caller, deviceId, config);
                        return;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * The layout is caller, deviceId, listener binder, sent with code 704.
             */
            public void connectBleAdvDevice(String caller, String deviceId, FsfListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    data.writeString(caller);
                    data.writeString(deviceId);
                    IBinder binder;
                    if (listener != null) {
                        binder = listener.asBinder();
                    } else {
                        binder = null;
                    }

                    data.writeStrongBinder(binder);
                    if (!this.mRemote.transact(Stub.TRANSACTION_connectBleAdvDevice, data, reply, 0) && IFsfRemoteService.Stub.getDefaultImpl() != null) {
                        IFsfRemoteService.Stub.getDefaultImpl().connectBleAdvDevice(caller, deviceId, listener);
                        return;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * Identical layout to connectBleAdvDevice but sent with code 705. Calling the wrong
             * one compiles and runs the other connection method on the service.
             */
            public void connectBleGattDevice(String caller, String deviceId, FsfListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    data.writeString(caller);
                    data.writeString(deviceId);
                    IBinder binder;
                    if (listener != null) {
                        binder = listener.asBinder();
                    } else {
                        binder = null;
                    }

                    data.writeStrongBinder(binder);
                    if (!this.mRemote.transact(Stub.TRANSACTION_connectBleGattDevice, data, reply, 0) && IFsfRemoteService.Stub.getDefaultImpl() != null) {
                        IFsfRemoteService.Stub.getDefaultImpl().connectBleGattDevice(caller, deviceId, listener);
                        return;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * Returns false unless the reply int is nonzero.
             */
            public boolean containsProperty(String caller, String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean result;
                try {
                    // fallback only seeds result with false. result stays false when the reply int
                    // is 0, and becomes true for any other value, such as the 1 that onTransact
                    // writes for a true answer.
                    boolean fallback = false;
                    data.writeInterfaceToken("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    data.writeString(caller);
                    data.writeString(key);
                    if (!this.mRemote.transact(Stub.TRANSACTION_containsProperty, data, reply, 0) && IFsfRemoteService.Stub.getDefaultImpl() != null) {
                        result = IFsfRemoteService.Stub.getDefaultImpl().containsProperty(caller, key);
                        return result;
                    }

                    reply.readException();
                    result = fallback;
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            /**
             * Sends caller and listener binder for code 501. The reply holds only the header.
             */
            public void deviceSetup(String caller, FsfListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    data.writeString(caller);
                    IBinder binder;
                    if (listener != null) {
                        binder = listener.asBinder();
                    } else {
                        binder = null;
                    }

                    data.writeStrongBinder(binder);
                    if (!this.mRemote.transact(Stub.TRANSACTION_deviceSetup, data, reply, 0) && IFsfRemoteService.Stub.getDefaultImpl() != null) {
                        IFsfRemoteService.Stub.getDefaultImpl().deviceSetup(caller, listener);
                        return;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * Not declared by the interface. It returns the same descriptor that each call writes
             * as its token and that enforceInterface checks on the receiving side.
             */
            public String getInterfaceDescriptor() {
                return "com.sysato.android.fsf.aidl.IFsfRemoteService";
            }

            /**
             * Caller and device id only. The BLE disconnect takes no listener.
             */
            public void disconnectBle(String caller, String deviceId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    data.writeString(caller);
                    data.writeString(deviceId);
                    if (!this.mRemote.transact(Stub.TRANSACTION_disconnectBle, data, reply, 0) && IFsfRemoteService.Stub.getDefaultImpl() != null) {
                        IFsfRemoteService.Stub.getDefaultImpl().disconnectBle(caller, deviceId);
                        return;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * target and payload are written in that order after caller, then the listener binder,
             * matching case 601.
             */
            public void distribute(String caller, String target, String payload, FsfListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    data.writeString(caller);
                    data.writeString(target);
                    data.writeString(payload);
                    IBinder binder;
                    if (listener != null) {
                        binder = listener.asBinder();
                    } else {
                        binder = null;
                    }

                    data.writeStrongBinder(binder);
                    if (!this.mRemote.transact(Stub.TRANSACTION_distribute, data, reply, 0) && IFsfRemoteService.Stub.getDefaultImpl() != null) {
                        IFsfRemoteService.Stub.getDefaultImpl().distribute(caller, target, payload, listener);
                        return;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * The update id precedes the listener binder, as case 302 expects.
             */
            public void downloadUpdate(String caller, String updateId, FsfListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    data.writeString(caller);
                    data.writeString(updateId);
                    IBinder binder;
                    if (listener != null) {
                        binder = listener.asBinder();
                    } else {
                        binder = null;
                    }

                    data.writeStrongBinder(binder);
                    if (!this.mRemote.transact(Stub.TRANSACTION_downloadUpdate, data, reply, 0) && IFsfRemoteService.Stub.getDefaultImpl() != null) {
                        IFsfRemoteService.Stub.getDefaultImpl().downloadUpdate(caller, updateId, listener);
                        return;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * The device id and both UUIDs are written as plain strings, so no format check
             * happens here. readData sends the same layout under code 708.
             */
            public void enableNotification(String caller, String deviceId, String serviceUuid, String characteristicUuid, FsfListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    data.writeString(caller);
                    data.writeString(deviceId);
                    data.writeString(serviceUuid);
                    data.writeString(characteristicUuid);
                    IBinder binder;
                    if (listener != null) {
                        binder = listener.asBinder();
                    } else {
                        binder = null;
                    }

                    data.writeStrongBinder(binder);
                    if (!this.mRemote.transact(Stub.TRANSACTION_enableNotification, data, reply, 0) && IFsfRemoteService.Stub.getDefaultImpl() != null) {
                        IFsfRemoteService.Stub.getDefaultImpl().enableNotification(caller, deviceId, serviceUuid, characteristicUuid, listener);
                        return;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * Sends only the caller. Because flags are 0, the call blocks until the service's
             * executeProvision returns.
             */
            public void executeProvision(String caller) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    data.writeString(caller);
                    if (!this.mRemote.transact(Stub.TRANSACTION_executeProvision, data, reply, 0) && IFsfRemoteService.Stub.getDefaultImpl() != null) {
                        IFsfRemoteService.Stub.getDefaultImpl().executeProvision(caller);
                        return;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * The account Bundle comes back behind the 1-or-0 marker, so this can return null.
             */
            public Bundle getAccount(String caller) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                Bundle result;
                try {
                    data.writeInterfaceToken("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    data.writeString(caller);
                    if (!this.mRemote.transact(Stub.TRANSACTION_getAccount, data, reply, 0) && IFsfRemoteService.Stub.getDefaultImpl() != null) {
                        Bundle defaultResult = IFsfRemoteService.Stub.getDefaultImpl().getAccount(caller);
                        return defaultResult;
                    }

                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = Bundle.CREATOR.createFromParcel(reply);
                    } else {
                        result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            /**
             * The int result is read straight after the exception header. It is whatever
             * getCommState returned on the service side, with no mapping here.
             */
            public int getCommState(String caller) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    data.writeString(caller);
                    if (!this.mRemote.transact(Stub.TRANSACTION_getCommState, data, reply, 0) && IFsfRemoteService.Stub.getDefaultImpl() != null) {
                        int defaultResult = IFsfRemoteService.Stub.getDefaultImpl().getCommState(caller);
                        return defaultResult;
                    }

                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            /**
             * Returns the string read after the header, which is null if the service returned
             * null.
             */
            public String getConnectReq(String caller) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;
                try {
                    data.writeInterfaceToken("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    data.writeString(caller);
                    if (!this.mRemote.transact(Stub.TRANSACTION_getConnectReq, data, reply, 0) && IFsfRemoteService.Stub.getDefaultImpl() != null) {
                        String defaultResult = IFsfRemoteService.Stub.getDefaultImpl().getConnectReq(caller);
                        return defaultResult;
                    }

                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            /**
             * type is written as an int after caller. The returned Bundle may be null.
             */
            public Bundle getConnectedBleDevices(String caller, int type) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                Bundle result;
                try {
                    data.writeInterfaceToken("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    data.writeString(caller);
                    data.writeInt(type);
                    if (!this.mRemote.transact(Stub.TRANSACTION_getConnectedBleDevices, data, reply, 0) && IFsfRemoteService.Stub.getDefaultImpl() != null) {
                        Bundle defaultResult = IFsfRemoteService.Stub.getDefaultImpl().getConnectedBleDevices(caller, type);
                        return defaultResult;
                    }

                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = Bundle.CREATOR.createFromParcel(reply);
                    } else {
                        result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            /**
             * Writes filter after type. Case 712 reads exactly those two extra fields.
             */
            public Bundle getConnectedBleDevices1(String caller, int type, String filter) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                Bundle result;
                try {
                    data.writeInterfaceToken("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    data.writeString(caller);
                    data.writeInt(type);
                    data.writeString(filter);
                    if (!this.mRemote.transact(Stub.TRANSACTION_getConnectedBleDevices1, data, reply, 0) && IFsfRemoteService.Stub.getDefaultImpl() != null) {
                        Bundle defaultResult = IFsfRemoteService.Stub.getDefaultImpl().getConnectedBleDevices1(caller, type, filter);
                        return defaultResult;
                    }

                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = Bundle.CREATOR.createFromParcel(reply);
                    } else {
                        result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            /**
             * target and key are sent as two strings, and a null Bundle result is possible.
             */
            public Bundle getDistributionData(String caller, String target, String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                Bundle result;
                try {
                    data.writeInterfaceToken("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    data.writeString(caller);
                    data.writeString(target);
                    data.writeString(key);
                    if (!this.mRemote.transact(Stub.TRANSACTION_getDistributionData, data, reply, 0) && IFsfRemoteService.Stub.getDefaultImpl() != null) {
                        Bundle defaultResult = IFsfRemoteService.Stub.getDefaultImpl().getDistributionData(caller, target, key);
                        return defaultResult;
                    }

                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = Bundle.CREATOR.createFromParcel(reply);
                    } else {
                        result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            /**
             * Uses code 305. getLatestUpdateInfo below uses 304, and the two share one layout.
             */
            public Bundle getLastUpdateInfo(String caller) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                Bundle result;
                try {
                    data.writeInterfaceToken("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    data.writeString(caller);
                    if (!this.mRemote.transact(Stub.TRANSACTION_getLastUpdateInfo, data, reply, 0) && IFsfRemoteService.Stub.getDefaultImpl() != null) {
                        Bundle defaultResult = IFsfRemoteService.Stub.getDefaultImpl().getLastUpdateInfo(caller);
                        return defaultResult;
                    }

                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = Bundle.CREATOR.createFromParcel(reply);
                    } else {
                        result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            /**
             * Uses code 304 with the same marker handling as getLastUpdateInfo.
             */
            public Bundle getLatestUpdateInfo(String caller) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                Bundle result;
                try {
                    data.writeInterfaceToken("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    data.writeString(caller);
                    if (!this.mRemote.transact(Stub.TRANSACTION_getLatestUpdateInfo, data, reply, 0) && IFsfRemoteService.Stub.getDefaultImpl() != null) {
                        Bundle defaultResult = IFsfRemoteService.Stub.getDefaultImpl().getLatestUpdateInfo(caller);
                        return defaultResult;
                    }

                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = Bundle.CREATOR.createFromParcel(reply);
                    } else {
                        result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            /**
             * The peer address comes back as an optional Bundle behind the usual marker.
             */
            public Bundle getPeerAddress(String caller) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                Bundle result;
                try {
                    data.writeInterfaceToken("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    data.writeString(caller);
                    if (!this.mRemote.transact(Stub.TRANSACTION_getPeerAddress, data, reply, 0) && IFsfRemoteService.Stub.getDefaultImpl() != null) {
                        Bundle defaultResult = IFsfRemoteService.Stub.getDefaultImpl().getPeerAddress(caller);
                        return defaultResult;
                    }

                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = Bundle.CREATOR.createFromParcel(reply);
                    } else {
                        result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            /**
             * defaultValue goes to the service with the key. This side does not substitute it, so
             * the returned string is exactly what the reply holds.
             */
            public String getProperty(String caller, String key, String defaultValue) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;
                try {
                    data.writeInterfaceToken("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    data.writeString(caller);
                    data.writeString(key);
                    data.writeString(defaultValue);
                    if (!this.mRemote.transact(Stub.TRANSACTION_getProperty, data, reply, 0) && IFsfRemoteService.Stub.getDefaultImpl() != null) {
                        result = IFsfRemoteService.Stub.getDefaultImpl().getProperty(caller, key, defaultValue);
                        return result;
                    }

                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            /**
             * The session id is read as a string after the header and may be null.
             */
            public String getSessionId(String caller) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;
                try {
                    data.writeInterfaceToken("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    data.writeString(caller);
                    if (!this.mRemote.transact(Stub.TRANSACTION_getSessionId, data, reply, 0) && IFsfRemoteService.Stub.getDefaultImpl() != null) {
                        String defaultResult = IFsfRemoteService.Stub.getDefaultImpl().getSessionId(caller);
                        return defaultResult;
                    }

                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            /**
             * Uses code 1. The int result follows the exception header.
             */
            public int getVersion(String caller) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    data.writeString(caller);
                    if (!this.mRemote.transact(Stub.TRANSACTION_getVersion, data, reply, 0) && IFsfRemoteService.Stub.getDefaultImpl() != null) {
                        int defaultResult = IFsfRemoteService.Stub.getDefaultImpl().getVersion(caller);
                        return defaultResult;
                    }

                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            /**
             * startTime and endTime are written as two longs after the update id. Case 303 reads
             * them back in the same order.
             */
            public void installUpdate(String caller, String updateId, long startTime, long endTime, FsfListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    data.writeString(caller);
                    data.writeString(updateId);
                    data.writeLong(startTime);
                    data.writeLong(endTime);
                    IBinder binder;
                    if (listener != null) {
                        binder = listener.asBinder();
                    } else {
                        binder = null;
                    }

                    data.writeStrongBinder(binder);
                    if (!this.mRemote.transact(Stub.TRANSACTION_installUpdate, data, reply, 0) && IFsfRemoteService.Stub.getDefaultImpl() != null) {
                        IFsfRemoteService.Stub.getDefaultImpl().installUpdate(caller, updateId, startTime, endTime, listener);
                        return;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * Same layout as installUpdate but code 307, which is how the service tells the two
             * install calls apart.
             */
            public void installUpdateSilently(String caller, String updateId, long startTime, long endTime, FsfListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    data.writeString(caller);
                    data.writeString(updateId);
                    data.writeLong(startTime);
                    data.writeLong(endTime);
                    IBinder binder;
                    if (listener != null) {
                        binder = listener.asBinder();
                    } else {
                        binder = null;
                    }

                    data.writeStrongBinder(binder);
                    if (!this.mRemote.transact(Stub.TRANSACTION_installUpdateSilently, data, reply, 0) && IFsfRemoteService.Stub.getDefaultImpl() != null) {
                        IFsfRemoteService.Stub.getDefaultImpl().installUpdateSilently(caller, updateId, startTime, endTime, listener);
                        return;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * The method is void, so the reply brings back nothing but the exception header.
             */
            public void isMessageChannelRegistered(String caller, String channel, FsfListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    data.writeString(caller);
                    data.writeString(channel);
                    IBinder binder;
                    if (listener != null) {
                        binder = listener.asBinder();
                    } else {
                        binder = null;
                    }

                    data.writeStrongBinder(binder);
                    if (!this.mRemote.transact(Stub.TRANSACTION_isMessageChannelRegistered, data, reply, 0) && IFsfRemoteService.Stub.getDefaultImpl() != null) {
                        IFsfRemoteService.Stub.getDefaultImpl().isMessageChannelRegistered(caller, channel, listener);
                        return;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * Device id, service UUID, characteristic UUID and listener binder, read by case 708
             * in that order.
             */
            public void readData(String caller, String deviceId, String serviceUuid, String characteristicUuid, FsfListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    data.writeString(caller);
                    data.writeString(deviceId);
                    data.writeString(serviceUuid);
                    data.writeString(characteristicUuid);
                    IBinder binder;
                    if (listener != null) {
                        binder = listener.asBinder();
                    } else {
                        binder = null;
                    }

                    data.writeStrongBinder(binder);
                    if (!this.mRemote.transact(Stub.TRANSACTION_readData, data, reply, 0) && IFsfRemoteService.Stub.getDefaultImpl() != null) {
                        IFsfRemoteService.Stub.getDefaultImpl().readData(caller, deviceId, serviceUuid, characteristicUuid, listener);
                        return;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * Sends the callback's binder so the service can call back into it. unregisterCallback
             * sends the same binder under code 3.
             */
            public void registerCallback(String caller, FsfRemoteServiceCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    data.writeString(caller);
                    IBinder binder;
                    if (callback != null) {
                        binder = callback.asBinder();
                    } else {
                        binder = null;
                    }

                    data.writeStrongBinder(binder);
                    if (!this.mRemote.transact(Stub.TRANSACTION_registerCallback, data, reply, 0) && IFsfRemoteService.Stub.getDefaultImpl() != null) {
                        IFsfRemoteService.Stub.getDefaultImpl().registerCallback(caller, callback);
                        return;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * Code 112, with layout caller, channel, listener binder.
             */
            public void registerMessageChannel(String caller, String channel, FsfListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    data.writeString(caller);
                    data.writeString(channel);
                    IBinder binder;
                    if (listener != null) {
                        binder = listener.asBinder();
                    } else {
                        binder = null;
                    }

                    data.writeStrongBinder(binder);
                    if (!this.mRemote.transact(Stub.TRANSACTION_registerMessageChannel, data, reply, 0) && IFsfRemoteService.Stub.getDefaultImpl() != null) {
                        IFsfRemoteService.Stub.getDefaultImpl().registerMessageChannel(caller, channel, listener);
                        return;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * writeStringList writes a length prefix, or -1 for a null list, before the strings.
             * The returned string follows the exception header.
             */
            public String registerMultiMessageChannels(String caller, List<String> channels, FsfListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;
                try {
                    data.writeInterfaceToken("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    data.writeString(caller);
                    data.writeStringList(channels);
                    IBinder binder;
                    if (listener != null) {
                        binder = listener.asBinder();
                    } else {
                        binder = null;
                    }

                    data.writeStrongBinder(binder);
                    if (!this.mRemote.transact(Stub.TRANSACTION_registerMultiMessageChannels, data, reply, 0) && IFsfRemoteService.Stub.getDefaultImpl() != null) {
                        result = IFsfRemoteService.Stub.getDefaultImpl().registerMultiMessageChannels(caller, channels, listener);
                        return result;
                    }

                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            /**
             * Only the device id follows the caller.
             */
            public void removeBleDevice(String caller, String deviceId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    data.writeString(caller);
                    data.writeString(deviceId);
                    if (!this.mRemote.transact(Stub.TRANSACTION_removeBleDevice, data, reply, 0) && IFsfRemoteService.Stub.getDefaultImpl() != null) {
                        IFsfRemoteService.Stub.getDefaultImpl().removeBleDevice(caller, deviceId);
                        return;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * The key is the only argument after the caller. Nothing comes back but the header.
             */
            public void removeProperty(String caller, String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    data.writeString(caller);
                    data.writeString(key);
                    if (!this.mRemote.transact(Stub.TRANSACTION_removeProperty, data, reply, 0) && IFsfRemoteService.Stub.getDefaultImpl() != null) {
                        IFsfRemoteService.Stub.getDefaultImpl().removeProperty(caller, key);
                        return;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * Writes thirteen fields in declaration order, qos as an int and timestamp as a long.
             * Case 101 must read them back in this order, and any added field has to go in at the
             * same position on both sides.
             */
            public void sendMessage(String caller, String topic, String messageId, String messageType, String payload, int qos, long timestamp, String channel, String destination, String source, String traceId, String extra, FsfListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    data.writeString(caller);
                    data.writeString(topic);
                    data.writeString(messageId);
                    data.writeString(messageType);
                    data.writeString(payload);
                    data.writeInt(qos);
                    data.writeLong(timestamp);
                    data.writeString(channel);
                    data.writeString(destination);
                    data.writeString(source);
                    data.writeString(traceId);
                    data.writeString(extra);
                    IBinder binder;
                    if (listener != null) {
                        binder = listener.asBinder();
                    } else {
                        binder = null;
                    }

                    data.writeStrongBinder(binder);
                    if (!this.mRemote.transact(Stub.TRANSACTION_sendMessage, data, reply, 0) && IFsfRemoteService.Stub.getDefaultImpl() != null) {
                        IFsfRemoteService.Stub.getDefaultImpl().sendMessage(caller, topic, messageId, messageType, payload, qos, timestamp, channel, destination, source, traceId, extra, listener);
                        return;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * The extras marker is written even when extras is null. This keeps the listener
             * binder at the position where case 116 expects it.
             */
            public void sendMessageByChannel(String caller, String channel, String message, Bundle extras, FsfListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    data.writeString(caller);
                    data.writeString(channel);
                    data.writeString(message);
                    if (extras != null) {
                        data.writeInt(1);
                        extras.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    IBinder binder;
                    if (listener != null) {
                        binder = listener.asBinder();
                    } else {
                        binder = null;
                    }

                    data.writeStrongBinder(binder);
                    if (!this.mRemote.transact(Stub.TRANSACTION_sendMessageByChannel, data, reply, 0) && IFsfRemoteService.Stub.getDefaultImpl() != null) {
                        IFsfRemoteService.Stub.getDefaultImpl().sendMessageByChannel(caller, channel, message, extras, listener);
                        return;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * With account null the request is token, caller, int 0. With a Bundle it is token,
             * caller, int 1, then the Bundle contents.
             */
            public void setAccount(String caller, Bundle account) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    data.writeString(caller);
                    if (account != null) {
                        data.writeInt(1);
                        account.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if (!this.mRemote.transact(Stub.TRANSACTION_setAccount, data, reply, 0) && IFsfRemoteService.Stub.getDefaultImpl() != null) {
                        IFsfRemoteService.Stub.getDefaultImpl().setAccount(caller, account);
                        return;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * Sends the string that getConnectReq returns on the other code of the pair.
             */
            public void setConnectReq(String caller, String connectReq) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    data.writeString(caller);
                    data.writeString(connectReq);
                    if (!this.mRemote.transact(Stub.TRANSACTION_setConnectReq, data, reply, 0) && IFsfRemoteService.Stub.getDefaultImpl() != null) {
                        IFsfRemoteService.Stub.getDefaultImpl().setConnectReq(caller, connectReq);
                        return;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * The payload string follows the caller. No listener is involved.
             */
            public void setHbPayload(String caller, String payload) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    data.writeString(caller);
                    data.writeString(payload);
                    if (!this.mRemote.transact(Stub.TRANSACTION_setHbPayload, data, reply, 0) && IFsfRemoteService.Stub.getDefaultImpl() != null) {
                        IFsfRemoteService.Stub.getDefaultImpl().setHbPayload(caller, payload);
                        return;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * The address Bundle is optional and marked with int 1 or 0 before its contents.
             */
            public void setPeerAddress(String caller, Bundle address) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    data.writeString(caller);
                    if (address != null) {
                        data.writeInt(1);
                        address.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if (!this.mRemote.transact(Stub.TRANSACTION_setPeerAddress, data, reply, 0) && IFsfRemoteService.Stub.getDefaultImpl() != null) {
                        IFsfRemoteService.Stub.getDefaultImpl().setPeerAddress(caller, address);
                        return;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * key then value, the order case 401 reads them.
             */
            public void setProperty(String caller, String key, String value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    data.writeString(caller);
                    data.writeString(key);
                    data.writeString(value);
                    if (!this.mRemote.transact(Stub.TRANSACTION_setProperty, data, reply, 0) && IFsfRemoteService.Stub.getDefaultImpl() != null) {
                        IFsfRemoteService.Stub.getDefaultImpl().setProperty(caller, key, value);
                        return;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * Name filters go out before address filters. Either list may be null and arrives as
             * null.
             */
            public void startBleScan(String caller, List<String> nameFilters, List<String> addressFilters, FsfListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    data.writeString(caller);
                    data.writeStringList(nameFilters);
                    data.writeStringList(addressFilters);
                    IBinder binder;
                    if (listener != null) {
                        binder = listener.asBinder();
                    } else {
                        binder = null;
                    }

                    data.writeStrongBinder(binder);
                    if (!this.mRemote.transact(Stub.TRANSACTION_startBleScan, data, reply, 0) && IFsfRemoteService.Stub.getDefaultImpl() != null) {
                        IFsfRemoteService.Stub.getDefaultImpl().startBleScan(caller, nameFilters, addressFilters, listener);
                        return;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * Sends only the caller for code 703.
             */
            public void stopBleScan(String caller) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    data.writeString(caller);
                    if (!this.mRemote.transact(Stub.TRANSACTION_stopBleScan, data, reply, 0) && IFsfRemoteService.Stub.getDefaultImpl() != null) {
                        IFsfRemoteService.Stub.getDefaultImpl().stopBleScan(caller);
                        return;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * The qos int sits between topic and listener binder, as case 105 reads it.
             */
            public void subscribeTopic(String caller, String topic, int qos, FsfListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    data.writeString(caller);
                    data.writeString(topic);
                    data.writeInt(qos);
                    IBinder binder;
                    if (listener != null) {
                        binder = listener.asBinder();
                    } else {
                        binder = null;
                    }

                    data.writeStrongBinder(binder);
                    if (!this.mRemote.transact(Stub.TRANSACTION_subscribeTopic, data, reply, 0) && IFsfRemoteService.Stub.getDefaultImpl() != null) {
                        IFsfRemoteService.Stub.getDefaultImpl().subscribeTopic(caller, topic, qos, listener);
                        return;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * Sends no channel string, only the listener binder after the caller.
             */
            public void unregisterAllMessageChannel(String caller, FsfListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    data.writeString(caller);
                    IBinder binder;
                    if (listener != null) {
                        binder = listener.asBinder();
                    } else {
                        binder = null;
                    }

                    data.writeStrongBinder(binder);
                    if (!this.mRemote.transact(Stub.TRANSACTION_unregisterAllMessageChannel, data, reply, 0) && IFsfRemoteService.Stub.getDefaultImpl() != null) {
                        IFsfRemoteService.Stub.getDefaultImpl().unregisterAllMessageChannel(caller, listener);
                        return;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * Sends the callback binder under code 3, mirroring registerCallback.
             */
            public void unregisterCallback(String caller, FsfRemoteServiceCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    data.writeString(caller);
                    IBinder binder;
                    if (callback != null) {
                        binder = callback.asBinder();
                    } else {
                        binder = null;
                    }

                    data.writeStrongBinder(binder);
                    if (!this.mRemote.transact(Stub.TRANSACTION_unregisterCallback, data, reply, 0) && IFsfRemoteService.Stub.getDefaultImpl() != null) {
                        IFsfRemoteService.Stub.getDefaultImpl().unregisterCallback(caller, callback);
                        return;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * Code 113, using the same caller, channel, listener layout as the register call.
             */
            public void unregisterMessageChannel(String caller, String channel, FsfListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    data.writeString(caller);
                    data.writeString(channel);
                    IBinder binder;
                    if (listener != null) {
                        binder = listener.asBinder();
                    } else {
                        binder = null;
                    }

                    data.writeStrongBinder(binder);
                    if (!this.mRemote.transact(Stub.TRANSACTION_unregisterMessageChannel, data, reply, 0) && IFsfRemoteService.Stub.getDefaultImpl() != null) {
                        IFsfRemoteService.Stub.getDefaultImpl().unregisterMessageChannel(caller, channel, listener);
                        return;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * topic then listener binder, with no qos, unlike subscribeTopic.
             */
            public void unsubscribeTopic(String caller, String topic, FsfListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    data.writeString(caller);
                    data.writeString(topic);
                    IBinder binder;
                    if (listener != null) {
                        binder = listener.asBinder();
                    } else {
                        binder = null;
                    }

                    data.writeStrongBinder(binder);
                    if (!this.mRemote.transact(Stub.TRANSACTION_unsubscribeTopic, data, reply, 0) && IFsfRemoteService.Stub.getDefaultImpl() != null) {
                        IFsfRemoteService.Stub.getDefaultImpl().unsubscribeTopic(caller, topic, listener);
                        return;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * timestamp is written as a long before the event string. The optional params Bundle
             * closes the request behind its marker.
             */
            public void uploadEventMQTT(String caller, long timestamp, String event, Bundle params) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    data.writeString(caller);
                    data.writeLong(timestamp);
                    data.writeString(event);
                    if (params != null) {
                        data.writeInt(1);
                        params.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if (!this.mRemote.transact(Stub.TRANSACTION_uploadEventMQTT, data, reply, 0) && IFsfRemoteService.Stub.getDefaultImpl() != null) {
                        IFsfRemoteService.Stub.getDefaultImpl().uploadEventMQTT(caller, timestamp, event, params);
                        return;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * Strings for device, service, characteristic and value come first, then the writeType
             * int, then the listener binder. Case 709 reads them in this order.
             */
            public void writeData(String caller, String deviceId, String serviceUuid, String characteristicUuid, String value, int writeType, FsfListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.sysato.android.fsf.aidl.IFsfRemoteService");
                    data.writeString(caller);
                    data.writeString(deviceId);
                    data.writeString(serviceUuid);
                    data.writeString(characteristicUuid);
                    data.writeString(value);
                    data.writeInt(writeType);
                    IBinder binder;
                    if (listener != null) {
                        binder = listener.asBinder();
                    } else {
                        binder = null;
                    }

                    data.writeStrongBinder(binder);
                    if (!this.mRemote.transact(Stub.TRANSACTION_writeData, data, reply, 0) && IFsfRemoteService.Stub.getDefaultImpl() != null) {
                        IFsfRemoteService.Stub.getDefaultImpl().writeData(caller, deviceId, serviceUuid, characteristicUuid, value, writeType, listener);
                        return;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }
        }
    }
}
