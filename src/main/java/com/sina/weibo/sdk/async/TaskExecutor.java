/*
 * Runs AsyncTask instances on one shared thread pool, refusing any task whose status is not
 * PENDING. execute marks the task RUNNING, copies its params and priority into the task's worker,
 * and submits the task's future to the pool.
 */
package com.sina.weibo.sdk.async;

import java.util.Comparator;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutor {
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    /**
     * With 4 processors this gives 5 core threads and, from MAX_POOL_SIZE, at most 9; idle threads
     * beyond the core count end after 1 second.
     */
    private static final int CORE_POOL_SIZE = (CPU_COUNT + 1);

    private ThreadPoolExecutor mExecutor = null;
    // Every pair of tasks compares as equal.
    private static final Comparator<Runnable> POOL_COMPARATOR = new Comparator<Runnable>() {
        @Override
        public final int compare(Runnable first, Runnable second) {
            return 0;
        }
    };
    
    private static final int MAX_POOL_SIZE = (CPU_COUNT * 2 + 1);

    public TaskExecutor() {
        if (this.mExecutor == null) {
            this.mExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 1, TimeUnit.SECONDS, new PriorityBlockingQueue(5, POOL_COMPARATOR));
        }
    }

    public final void execute(AsyncTask task) {
        switch (task.mStatus) {
            case AsyncTask.Status.PENDING:
                break;
            case AsyncTask.Status.RUNNING:
                throw new IllegalStateException("Cannot execute task: the task is already running.");
            case AsyncTask.Status.FINISHED:
                throw new IllegalStateException("Cannot execute task: the task has already been executed (a task can be executed only once)");
            default:
                break;
        }
        // Set before submitting, so a second execute on the same task throws even while the first
        // is still queued.
        task.mStatus = AsyncTask.Status.RUNNING;
        task.mWorker.mParams = task.mParams;
        task.mWorker.mPriority = task.mThreadPriority;
        this.mExecutor.execute(task.mFuture);
    }
}
