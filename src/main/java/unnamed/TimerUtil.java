/*
 * Runs registered interval tasks on one shared Timer thread. A repeating check every 3000 ms runs
 * each task whose interval has passed since its last run. The task set is shared between register,
 * unregister and that thread, guarded by locking the set itself.
 */
package unnamed;

import android.os.SystemClock;

import java.util.HashSet;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public final class TimerUtil {
    private static final Timer timer = new Timer("TimerUtil");
    private static final Set<IntervalTask> registeredTasks = new HashSet<>();

    static {
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                synchronized (registeredTasks) {
                    for (IntervalTask task : registeredTasks.toArray(new IntervalTask[0])) {
                        // Intervals are checked only on each 3000 ms tick. A 5000 ms task created
                        // at time 0 therefore runs at about 6000 and 12000, not at 5000 and 10000.
                        // An interval of 0 or less runs on every tick.
                        if (SystemClock.elapsedRealtime() - task.lastRunTime >= task.intervalMillis) {
                            task.lastRunTime = SystemClock.elapsedRealtime();
                            // Runs on the timer thread while holding the set's lock; a task may
                            // call register or unregister from run(), since the loop walks a
                            // copy of the set.
                            try {
                                task.run();
                            } catch (RuntimeException ignored) {
                                // Keep the shared timer thread alive for the other tasks.
                            }
                        }
                    }
                }
            }
        }, 3000, 3000);
    }

    public static void register(IntervalTask task) {
        if (task == null) {
            return;
        }
        synchronized (TimerUtil.registeredTasks) {
            // A HashSet, so adding an instance already present keeps a single entry.
            TimerUtil.registeredTasks.add(task);
        }
    }

    public static void unregister(IntervalTask task) {
        if (task == null) {
            return;
        }
        synchronized (TimerUtil.registeredTasks) {
            TimerUtil.registeredTasks.remove(task);
        }
    }

    public static abstract class IntervalTask implements Runnable {
        long lastRunTime;
        long intervalMillis;

        /**
         * The interval clock starts at construction, not at register, so a task built well before
         * it is registered can run on the first tick.
         */
        public IntervalTask(long intervalMillis) {
            this.intervalMillis = intervalMillis;
            this.lastRunTime = SystemClock.elapsedRealtime();
        }
    }
}
