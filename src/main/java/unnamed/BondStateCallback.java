/*
 * Adapts generic varargs callbacks into onBondStateChanged, casting the first argument to String
 * and the second to Integer.
 */
package unnamed;

public abstract class BondStateCallback extends SyncHandlerBase {
    @Override
    public String getName() {
        return BondStateCallback.class.getSimpleName();
    }
    protected abstract void onBondStateChanged(String address, int state);
    @Override
    public void onInvoke(Object... objects) {
        onBondStateChanged((String) objects[0], (Integer) objects[1]);
    }
}
