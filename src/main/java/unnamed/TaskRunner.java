package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs startup tasks: those that ask for the main thread there, the others in order on one
 * background thread. A task that throws is logged and does not stop the ones after it.
 */
public class TaskRunner implements Runnable {

    private static final String TAG = "TaskRunner";

    private static Context appContext;
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private final List<LaterTask> tasks = new ArrayList<>();

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static TaskRunner createInstance() {
        return new TaskRunner();
    }

    private TaskRunner() {
    }

    /**
     * Wraps one task, so that {@link #run()} runs it alone on the calling thread.
     */
    public TaskRunner(LaterTask task) {
        tasks.add(task);
    }

    public TaskRunner addTask(LaterTask task) {
        tasks.add(task);
        return this;
    }

    public void start() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        for (LaterTask task : new ArrayList<>(tasks)) {
            if (task.runOnMainThread()) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    runTask(task);
                } else {
                    mainHandler.post(() -> runTask(task));
                }
            } else {
                executor.execute(() -> runTask(task));
            }
        }
        tasks.clear();
    }

    @Override
    public void run() {
        for (LaterTask task : tasks) {
            runTask(task);
        }
        tasks.clear();
    }

    private static void runTask(LaterTask task) {
        if (task.onlyInMainProcess() && appContext != null && !ProcessUtils.isMainProcess(appContext)) {
            return;
        }
        long start = System.currentTimeMillis();
        try {
            task.run();
            SysatoLog.d(TAG, task.getClass().getSimpleName() + " done in " + (System.currentTimeMillis() - start) + "ms");
        } catch (Throwable e) {
            SysatoLog.e(TAG, task.getClass().getSimpleName() + " failed: " + e);
        }
    }
}
