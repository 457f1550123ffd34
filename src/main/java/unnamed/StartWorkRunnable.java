package unnamed;

import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;

/**
 * Defers starting a unit of work so it runs on whatever executor this runnable is handed to, not
 * the caller's thread.
 */
public class StartWorkRunnable implements Runnable {
    private WorkManagerImpl mWorkManagerImpl;
    private WorkToken mWorkToken;
    private WorkerParameters.RuntimeExtras mRuntimeExtras;

    /**
     * @param processor     the {@link WorkManagerImpl} whose processor starts the work
     * @param workToken     the work to start
     * @param runtimeExtras the runtime extras handed to the processor
     */
    public StartWorkRunnable(WorkManagerImpl processor, WorkToken workToken, WorkerParameters.RuntimeExtras runtimeExtras) {
        mWorkManagerImpl = processor;
        mWorkToken = workToken;
        mRuntimeExtras = runtimeExtras;
    }

    @Override
    public void run() {
        // The processor is fetched at run time, not at construction, and receives the token and
        // extras unchanged.
        mWorkManagerImpl.getProcessor().startWork(mWorkToken, mRuntimeExtras);
    }
}
