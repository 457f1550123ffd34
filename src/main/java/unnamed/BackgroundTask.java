/*
 * Abstract LaterTask that leaves run to subclasses and answers true to runOnMainThread.
 */
package unnamed;

public abstract class BackgroundTask extends LaterTask {

    @Override
    public abstract void run();

    @Override
    public boolean runOnMainThread() {
        return true;
    }
}
