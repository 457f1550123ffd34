/*
 * Promotes a running work item to the foreground: setForegroundAsync returns a future at once and
 * does the work on the task executor's thread. There it looks up the WorkSpec, tells the
 * foreground task manager to start it, then sends a notify intent built from the WorkSpec's
 * generational id to a service via startService, and completes the future with null or with the
 * thrown error.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.work.impl.WorkDatabase;

import java.util.UUID;

/**
 * Moves a running WorkSpec into the foreground and updates its notification.
 */
public class WorkForegroundUpdater implements ForegroundUpdater {
    private static final String TAG = WorkLogger.tagWithPrefix("WMFgUpdater");

    final WorkSpecDao workSpecDao;
    final ForegroundTaskManager foregroundProcessor;
    private final WorkTaskExecutor taskExecutor;

    public WorkForegroundUpdater(
            @NonNull WorkDatabase workDatabase,
            @NonNull ForegroundTaskManager processor,
            @NonNull WorkTaskExecutor workTaskExecutor) {
        this.foregroundProcessor = processor;
        this.taskExecutor = workTaskExecutor;
        this.workSpecDao = workDatabase.workSpecDao();
    }

    @NonNull
    @Override
    public FutureResult<Void> setForegroundAsync(
            @NonNull final Context context,
            @NonNull final UUID id,
            @NonNull final ForegroundInfo foregroundInfo) {

        final SettableFutureResult<Void> future = SettableFutureResult.create();
        taskExecutor.executeOnTaskThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A cancelled future skips all work but still reaches future.set(null) below.
                    if (!future.isCancelled()) {
                        String workSpecId = id.toString();
                        WorkSpec workSpec = workSpecDao.getWorkSpec(workSpecId);
                        // A missing or finished WorkSpec means the worker already returned its
                        // result, so the call fails the future with IllegalStateException.
                        if (workSpec == null || workSpec.state.isFinished()) {
                            throw new IllegalStateException("Calls to setForegroundAsync() must complete"
                                    + " before a ListenableWorker"
                                    + " signals completion of work by returning an"
                                    + " instance of Result.");
                        }
                        foregroundProcessor.startForeground(workSpecId, foregroundInfo);
                        Intent intent = androidx.work.impl.foreground.SystemForegroundDispatcher.createNotifyIntent(
                                context, WorkSpecUtils.generationalId(workSpec), foregroundInfo);
                        context.startService(intent);
                    }
                    future.set(null);
                } catch (Throwable throwable) {
                    future.setException(throwable);
                }
            }
        });
        return future;
    }
}
