/*
 * Receives the worker's completion, failure or cancellation through done() and turns it into a
 * message for the owning task's main-thread handler.
 */
package com.sina.weibo.sdk.async;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

final class TaskFuture extends AsyncTask.PriorityFuture {
    final AsyncTask owner;

    TaskFuture(AsyncTask asyncTask, AsyncTask.WorkerCallable workerCallable) {
        // Qualified super call: PriorityFuture is an inner class, so it needs the owning AsyncTask
        // as its enclosing instance.
        asyncTask.super(workerCallable);
        this.owner = asyncTask;
    }

    protected final void done() {
        Object result;
        try {
            // Does not block, since FutureTask calls done only after completing.
            result = get();
        } catch (InterruptedException e) {
            throw new RuntimeException("An error occur while execute doInBackground().");
        } catch (ExecutionException e2) {
            throw new RuntimeException("An error occur while execute doInBackground().");
        } catch (CancellationException e3) {
            // Sends message 3 with null data; the cast makes the varargs array itself null.
            this.owner.mHandler.obtainMessage(3, new AsyncTask.TaskResult(this.owner, (Object[]) null)).sendToTarget();
            return;
        } catch (Throwable th) {
            throw new RuntimeException("An error occur while execute doInBackground().");
        }
        this.owner.mHandler.obtainMessage(1, new AsyncTask.TaskResult(this.owner, new Object[]{result})).sendToTarget();
    }

    @Override
    public final int compareTo(Object o) {
        return 0;
    }
}
