/*
 * Asks the WorkManager processor to stop the work named by a token, using the foreground-specific
 * stop when requested, and logs whether a stop happened.
 */
package unnamed;

import androidx.work.impl.WorkManagerImpl;

public class StopWorkRunnable implements Runnable {

    private static final String TAG = Logger.tagWithPrefix("StopWorkRunnable");

    private final WorkManagerImpl processor;
    private final WorkToken token;
    private final boolean stopInForeground;

    public StopWorkRunnable(WorkManagerImpl processor,
                                       WorkToken token,
                                       boolean stopInForeground) {
        this.processor = processor;
        this.token = token;
        this.stopInForeground = stopInForeground;
    }

    @Override
    public void run() {
        // The returned flag is only logged here; no further action depends on it.
        boolean isStopped = stopInForeground
                ? processor.getProcessor().stopForegroundWork(token)
                : processor.getProcessor().stopWork(token);
        Logger.get().debug(TAG, "StopWorkRunnable for " + token.getId().getWorkSpecId() +
                "; Processor.stopWork = " + isStopped);
    }
}
