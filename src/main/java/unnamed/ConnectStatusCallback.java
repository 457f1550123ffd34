/*
 * Turns a generic synchronous invoke into a typed status callback taking the target string and
 * integer status.
 */
package unnamed;

public abstract class ConnectStatusCallback extends SyncInvokeCallback {
    public ConnectStatusCallback() {
    }

    public abstract void onConnectStatusChanged(String target, int status);

    @Override
    public void onSyncInvoke(Object... args) {
        this.onConnectStatusChanged((String)args[0], (Integer)args[1]);
    }
}
