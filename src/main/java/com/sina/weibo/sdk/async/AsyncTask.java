/*
 * Base class for work run by TaskExecutor: mWorker sets the thread priority and calls the
 * subclass's doInBackground on a pool thread, and TaskFuture wraps mWorker and posts the result to
 * mHandler on the main looper. mHandler calls onPostExecute there and marks the task FINISHED, so
 * mStatus goes from PENDING to RUNNING to FINISHED and each instance runs once.
 */
package com.sina.weibo.sdk.async;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public abstract class AsyncTask<Params, Progress, Result> {
    protected abstract Result doInBackground();

    protected void onPostExecute(Result result) {
    }

    /**
     * Volatile because the main-thread handler writes FINISHED while execute may read it on
     * another thread; starts as PENDING.
     */
    volatile int mStatus = 1;
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        public final void handleMessage(Message msg) {
            TaskResult result = (TaskResult) msg.obj;
            // Message 1 carries the finished result; other messages are ignored.
            switch (msg.what) {
                case 1:
                    // The result is the first array element; TaskFuture builds a one-element array
                    // for message 1.
                    result.task.onPostExecute(result.mData[0]);
                    result.task.mStatus = 3;
                    msg.obj = null;
                    break;
            }
        }
    };

    static abstract class WorkerCallable<Params, Result> implements Callable<Result> {
        Params[] mParams;
        int mPriority;

        WorkerCallable() {
            this.mPriority = 10;
        }
    }

    static final class TaskResult<Data> {
        final AsyncTask task;
        final Data[] mData;

        TaskResult(AsyncTask asyncTask, Data... dataArr) {
            this.task = asyncTask;
            this.mData = dataArr;
        }
    }

    abstract class PriorityFuture extends FutureTask<Result> implements Comparable<Object> {
        int mPriority;

        public PriorityFuture(WorkerCallable workerCallable) {
            super(workerCallable);
            this.mPriority = workerCallable.mPriority;
        }
    }

    public static final class Status {
        public static final int PENDING = 1;
        public static final int RUNNING = 2;
        public static final int FINISHED = 3;
        private static final int[] VALUES = new int[]{1, 2, 3};

        public static int[] values() {
            return VALUES.clone();
        }

        protected Status() {
        }
    }

    /**
     * Declared before mFuture so it is already set when mFuture's initializer passes it on, since
     * field initializers run in declaration order.
     */
    final WorkerCallable<Params, Result> mWorker = new WorkerCallable<Params, Result>() {
        public final Result call() {
            // Reads mThreadPriority when the call runs, so a value set after construction still
            // applies.
            Process.setThreadPriority(AsyncTask.this.mThreadPriority);
            return AsyncTask.this.doInBackground();
        }
    };
    Params[] mParams;
    final FutureTask<Result> mFuture = new TaskFuture(this, this.mWorker);
    int mThreadPriority = 5;
}
