/*
 * Runs runnables on the shared AsyncTask thread pool and times each run. Each executeRunnableAsync
 * overload wraps the runnable in a TimedRunnable, calls it from doInBackground, and passes the
 * task to executeParallel. executeParallel returns null instead of throwing when the pool rejects
 * the task. TimedRunnable reads the static slowThreshold and blockThreshold on every run, so
 * changes to them apply to later runs. The Dialog overload shows the dialog before the background
 * work and dismisses it afterwards on the main thread.
 */
package unnamed;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Locale;
import java.util.concurrent.RejectedExecutionException;

public final class AsyncTaskUtils {

    private static final String TAG = "AsyncTaskUtils";

    /**
     * Time limit in milliseconds, matching the elapsedRealtime difference; a finished run that
     * took at least this long is logged as too slow. Zero or below, including the default -1,
     * turns the check off.
     */
    public static long slowThreshold = -1;
    /**
     * Delay in milliseconds after which the main thread logs the runnable as blocked if it has not
     * finished yet. Zero or below turns the check off.
     */
    public static long blockThreshold = -1;

    private AsyncTaskUtils() {
    }

    /**
     * 用 AsyncTask.THREAD_POOL_EXECUTOR 执行任务，使任务并行执行，而不是在默认的串行执行器中排队。 <br>
     * Executes the task on {@link AsyncTask#THREAD_POOL_EXECUTOR} so that it runs in parallel instead of being queued.
     * Returns null if the executor rejects the task.
     */
    public static <Params, Progress, Result> AsyncTask<Params, Progress, Result> executeParallel(AsyncTask<Params, Progress, Result> task,
                                                                                                 Params... obj) {
        if (task == null) {
            throw new IllegalArgumentException("task can not be null");
        }
        try {
            return task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, obj);
        } catch (RejectedExecutionException e) {
            // 线程池拒绝任务时不崩溃，只记录错误并返回 null
            AppLog.e(TAG, "executeRunnableAsync error", e);
            AnalyticsTracker.Companion.logE(TAG, ErrorLogger.getStackTraceString(e));
        }
        return null;
    }

    public static AsyncTask<Void, Void, Void> executeRunnableAsync(final Runnable runnable) {
        return executeParallel(new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                new TimedRunnable(runnable).run();
                return null;
            }
        });
    }

    /**
     * The dialog is shown in onPreExecute, which runs on the thread calling executeOnExecutor, so
     * AsyncTask requires this call to come from the main thread.
     */
    public static AsyncTask<Void, Void, Void> executeRunnableAsync(final Runnable runnable, final Dialog dialog) {
        return executeParallel(new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                dialog.show();
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Any exception from isShowing or dismiss is caught and printed, so it never
                // reaches the main thread.
                try {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected Void doInBackground(Void... params) {
                new TimedRunnable(runnable).run();
                return null;
            }
        });
    }

    private static class TimedRunnable implements Runnable {
        private static final Handler mainHandler = new Handler(Looper.getMainLooper());

        private final Runnable target;

        public TimedRunnable(Runnable target) {
            this.target = target;
        }

        /**
         * Posts a logging runnable to the main looper after blockThreshold ms and returns it so
         * run can remove it. With a 500 ms threshold, a 300 ms run removes it before it fires,
         * while an 800 ms run lets it log at 500 ms.
         */
        private Runnable checkBlocked(final long blockThreshold) {
            if (blockThreshold <= 0) {
                return null;
            }
            Runnable checkRunnable = () -> {
                final String logMsg = "performanceIssue, AsyncTask Blocked, runnable: " + target;
                AppLog.d(TAG, logMsg);
                AnalyticsTracker.Companion.logE(TAG, logMsg);
            };
            mainHandler.postDelayed(checkRunnable, blockThreshold);
            return checkRunnable;
        }

        /**
         * 检查耗时
         */
        private void checkSlow(final long slowThreshold, final long costTime) {
            // The comparison is inclusive: with a 200 ms threshold, costs of 200 and 250 are
            // logged and 199 is not.
            if (slowThreshold > 0 && costTime >= slowThreshold) {
                final String logMsg = String.format(Locale.ENGLISH, "performanceIssue, AsyncTask CostTooMuch, cost: %s, runnable: %s", costTime, target);
                AppLog.d(TAG, logMsg);
                AnalyticsTracker.Companion.logE(TAG, logMsg);
            }

        }

        @Override
        public void run() {
            // elapsedRealtime is monotonic, so changes to the wall clock do not skew the measured
            // cost.
            final long begin = SystemClock.elapsedRealtime();
            final Runnable checkRunnable = checkBlocked(blockThreshold);
            // If the target throws, the two lines below are skipped, so a pending blocked check
            // still fires and no slow check is made.
            TimedRunnable.this.target.run();
            mainHandler.removeCallbacks(checkRunnable);
            checkSlow(slowThreshold, SystemClock.elapsedRealtime() - begin);
        }
    }
}
