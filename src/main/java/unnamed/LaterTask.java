package unnamed;

/**
 * One startup step, run by {@link TaskRunner} (or {@link IdleTaskQueue}) after the application
 * has been created.
 */
public abstract class LaterTask implements Runnable {

    @Override
    public abstract void run();

    /**
     * False: the runner hands the task to its background thread.
     */
    public boolean runOnMainThread() {
        return false;
    }

    /**
     * True: the task is skipped in the app's secondary processes.
     */
    public boolean onlyInMainProcess() {
        return true;
    }
}
