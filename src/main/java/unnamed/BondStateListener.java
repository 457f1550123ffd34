/*
 * Turns an untyped sync callback into onBondStateChanged, casting params[0] to the address and
 * params[1] to an Integer state.
 */
package unnamed;

public abstract class BondStateListener extends SyncInvokeListener {

    public BondStateListener() {
    }

    public abstract void onBondStateChanged(String bdAddr, int state);

    @Override
    public void onSyncInvoke(Object... params) {
        onBondStateChanged((String) params[0], (Integer) params[1]);
    }
}
